/*
 * Wraps one VoiceMemo; SearchVoiceMemoViewUtil posts it with the memo chosen through the item
 * menu's play entry.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Event;

import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;

public class VoiceMediaPlayerEvent {
    private VoiceMemo voiceMemo;

    public VoiceMediaPlayerEvent(VoiceMemo voiceMemo) {
        this.voiceMemo = voiceMemo;
    }

    public VoiceMemo getVoiceMemo() {
        return voiceMemo;
    }
}
