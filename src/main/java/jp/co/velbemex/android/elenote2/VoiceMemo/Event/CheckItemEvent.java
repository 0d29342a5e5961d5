/*
 * An empty class: an instance carries no data, only its type.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Event;

public class CheckItemEvent {
}
