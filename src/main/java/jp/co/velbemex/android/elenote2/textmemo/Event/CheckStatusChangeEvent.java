/*
 * Carries no data; RecyclerAdapter posts it right after toggling a memo's checked flag.
 */
package jp.co.velbemex.android.elenote2.textmemo.Event;

public class CheckStatusChangeEvent {

    public CheckStatusChangeEvent() {}

}
