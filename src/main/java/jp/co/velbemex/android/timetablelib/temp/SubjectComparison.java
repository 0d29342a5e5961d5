/*
 * Pairs a subject's new id with its old id, which TimetableJsonSaveTools uses to remap imported
 * subject references.
 */
package jp.co.velbemex.android.timetablelib.temp;

public class SubjectComparison {
    private long newId;
    private long oldId;

    public SubjectComparison(long newId, long oldId) {
        this.newId = newId;
        this.oldId = oldId;
    }

    public long getNewId() {
        return newId;
    }

    public long getOldId() {
        return oldId;
    }
}
