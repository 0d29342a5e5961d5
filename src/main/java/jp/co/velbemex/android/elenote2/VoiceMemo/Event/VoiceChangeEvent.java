/*
 * Holds a memo id and, optionally, a title; the one-argument constructor leaves the title null, so
 * callers of getVoiceTitle must allow for null.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Event;

public class VoiceChangeEvent {
    private long voiceId;
    private String voiceTitle;

    public VoiceChangeEvent(long id) {
        voiceId = id;
    }

    public VoiceChangeEvent(long id, String title) {
        voiceId = id;
        voiceTitle = title;
    }

    public long getVoiceMemoId() {
        return voiceId;
    }

    public String getVoiceTitle() {
        return voiceTitle;
    }
}
