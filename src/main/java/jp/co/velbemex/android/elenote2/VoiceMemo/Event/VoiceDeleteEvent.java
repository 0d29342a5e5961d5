/*
 * Holds the id of a memo; SearchVoiceMemoViewUtil posts it just before deleting that record.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Event;

public class VoiceDeleteEvent {
    private long voiceId;

    public long getVoiceId() {
        return voiceId;
    }

    public VoiceDeleteEvent(long id) {
        voiceId = id;
    }
}
