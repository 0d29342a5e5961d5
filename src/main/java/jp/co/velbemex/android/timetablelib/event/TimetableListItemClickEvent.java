/*
 * Carries the id of the timetable whose list row was tapped.
 */
package jp.co.velbemex.android.timetablelib.event;

public class TimetableListItemClickEvent {
    private long id;

    public TimetableListItemClickEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
