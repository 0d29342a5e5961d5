/*
 * Stores a memo id; the constructor unboxes its Long argument, so passing null throws
 * NullPointerException.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Event;

public class VoiceShareEvent {
    private long voiceMemoId;

    public long getVoiceMemoId() {
        return voiceMemoId;
    }

    public VoiceShareEvent(Long id) {
        voiceMemoId = id;
    }
}
