/*
 * Carries no fields, so posting an instance is the whole message.
 */
package jp.co.velbemex.android.photomemolib.event;

public class CheckStatusChangeEvent {

    public CheckStatusChangeEvent() {
    }
}
