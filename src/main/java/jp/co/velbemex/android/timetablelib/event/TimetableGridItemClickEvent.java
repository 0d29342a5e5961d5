/*
 * Immutable record of a tapped grid cell: its day and hour, the owning timetable's id, and a flag
 * the receiver reads to choose its action.
 */
package jp.co.velbemex.android.timetablelib.event;

public class TimetableGridItemClickEvent {
    private int day;
    private int hour;
    /**
     * The getter for this flag is isCreate, not getIsCreate.
     */
    private boolean isCreate;
    private long timetableId;

    public TimetableGridItemClickEvent(int day, int hour, boolean isCreate, long timetableId) {
        this.day = day;
        this.hour = hour;
        this.isCreate = isCreate;
        this.timetableId = timetableId;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public boolean isCreate() {
        return isCreate;
    }

    public long getTimetableId() {
        return timetableId;
    }
}
