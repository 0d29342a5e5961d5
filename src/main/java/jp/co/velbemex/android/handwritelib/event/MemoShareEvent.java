/*
 * Carries a file path string, set once at construction and exposed read-only.
 */
package jp.co.velbemex.android.handwritelib.event;

public class MemoShareEvent {
    private String filePath;

    public MemoShareEvent(String filePath){
        this.filePath = filePath;
    }

    public String getFilePath(){ return filePath; }
}
