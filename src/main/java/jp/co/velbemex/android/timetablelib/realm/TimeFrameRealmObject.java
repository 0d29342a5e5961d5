/*
 * Realm model for one period of a timetable, with integer begin and end times and the id of the
 * owning timetable.
 */
package jp.co.velbemex.android.timetablelib.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TimeFrameRealmObject extends RealmObject {

    @PrimaryKey
    private long id;
    /**
     * Plain ints with no unit set here; this class enforces no order between begin and end.
     */
    private int beginTime;
    private int endTime;
    private long timetableId;

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimetableId() {
        return timetableId;
    }

    public void setTimetableId(long timetableId) {
        this.timetableId = timetableId;
    }
}
