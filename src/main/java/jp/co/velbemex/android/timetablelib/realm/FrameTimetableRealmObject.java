/*
 * Realm model for one cell of a timetable grid, located by a day number and a time number and
 * holding a subject link. It refers to its timetable only through the stored timetableId, not
 * through a link.
 */
package jp.co.velbemex.android.timetablelib.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FrameTimetableRealmObject extends RealmObject{
    /**
     * Primary key, so no two stored cells can share an id.
     */
    @PrimaryKey
    private long id;
    //Day of week
    private int dayNumber;
    //timeNumber of day
    private int timeNumber;
    /**
     * Realm links may be null, so readers must handle a cell without a subject.
     */
    private SubjectRealmObject subject;
    private long timetableId;

    public int getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTimeNumber() {
        return timeNumber;
    }

    public void setTimeNumber(int timeNumber) {
        this.timeNumber = timeNumber;
    }

    public SubjectRealmObject getSubject() {
        return subject;
    }

    public void setSubject(SubjectRealmObject subject) {
        this.subject = subject;
    }

    public long getTimetableId() {
        return timetableId;
    }

    public void setTimetableId(long timetableId) {
        this.timetableId = timetableId;
    }
}
