/*
 * Holds one memo id fixed at construction and read through getVoiceId.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Event;

public class VoiceGroupEditEvent {
    private long voiceId;

    public long getVoiceId() {
        return voiceId;
    }

    public VoiceGroupEditEvent(long id) {
        voiceId = id;
    }
}
