package jp.co.velbemex.android.timetablelib.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for a whole timetable: a name, grid size as days and timeCount, and two lists, one
 * of grid cells and one of time periods. The pager adapter sorts these by id and builds one page
 * per object.
 */
public class TimetableRealmObject extends RealmObject {

    @PrimaryKey
    private long id;
    private String name;
    private int days;
    private int timeCount;
    /**
     * Ordered Realm list of cells; each cell also stores this timetable's id separately.
     */
    private RealmList<FrameTimetableRealmObject> timetable;
    /**
     * List of periods; nothing here ties its length to timeCount.
     */
    private RealmList<TimeFrameRealmObject> frametime;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    public RealmList<FrameTimetableRealmObject> getTimetable() {
        return timetable;
    }

    public void setTimetable(RealmList<FrameTimetableRealmObject> timetable) {
        this.timetable = timetable;
    }

    public RealmList<TimeFrameRealmObject> getFrametime() {
        return frametime;
    }

    public void setFrametime(RealmList<TimeFrameRealmObject> frametime) {
        this.frametime = frametime;
    }
}
