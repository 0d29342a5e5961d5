/*
 * Carries one file path string, stored exactly as given, null included, and returned unchanged.
 */
package jp.co.velbemex.android.photomemolib.event;

public class PhotoMemoShareEvent {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public PhotoMemoShareEvent(String filePath) {
        this.filePath = filePath;
    }
}
