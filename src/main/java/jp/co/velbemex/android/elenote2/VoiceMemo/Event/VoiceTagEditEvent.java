/*
 * Holds one memo id fixed at construction and read through getVoiceId.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Event;

public class VoiceTagEditEvent {
    private long voiceId;

    public long getVoiceId() {
        return voiceId;
    }

    public VoiceTagEditEvent(long id) {
        voiceId = id;
    }
}
