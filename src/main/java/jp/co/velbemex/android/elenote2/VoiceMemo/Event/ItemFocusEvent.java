/*
 * Wraps one VoiceMemo reference given to the constructor and returns that same reference, with no
 * null check.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Event;

import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;

public class ItemFocusEvent {
    private VoiceMemo voiceMemo;

    public VoiceMemo getVoiceMemo() {
        return voiceMemo;
    }

    public ItemFocusEvent(VoiceMemo voiceMemo) {
        this.voiceMemo = voiceMemo;
    }
}
