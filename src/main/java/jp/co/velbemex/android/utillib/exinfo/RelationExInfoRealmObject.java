/*
 * Holds one stored link between an event and a memo, plus the save-location flag. ExInfoHelper
 * queries these fields by their names as strings, so renaming a field needs matching changes
 * there.
 */
package jp.co.velbemex.android.utillib.exinfo;

import io.realm.RealmObject;

/**
 * イベント付加情報
 */
public class RelationExInfoRealmObject extends RealmObject {
    /**
     * Kept as text, so ExInfoHelper's removals match it against String.valueOf of a long id.
     */
    private String memoId;
    private int memoType;

    //保存先が"google"の場合はtrue (key:SAVE_LOCATIONにより)
    private boolean saveLocationIsGoogle;
    //イベントID
    private long eventId;

    public String getMemoId() {
        return memoId;
    }

    public void setMemoId(String memoId) {
        this.memoId = memoId;
    }

    public int getMemoType() {
        return memoType;
    }

    public void setMemoType(int memoType) {
        this.memoType = memoType;
    }

    public boolean isSaveLocationIsGoogle() {
        return saveLocationIsGoogle;
    }

    public void setSaveLocationIsGoogle(boolean saveLocationIsGoogle) {
        this.saveLocationIsGoogle = saveLocationIsGoogle;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }
}
