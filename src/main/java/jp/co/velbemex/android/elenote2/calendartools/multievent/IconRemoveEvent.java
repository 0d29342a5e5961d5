/*
 * Carries no data, so subscribers can react only to its type.
 */
package jp.co.velbemex.android.elenote2.calendartools.multievent;

public class IconRemoveEvent {
}
