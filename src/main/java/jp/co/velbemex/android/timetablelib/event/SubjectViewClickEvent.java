/*
 * Carries the id of the subject whose row was tapped.
 */
package jp.co.velbemex.android.timetablelib.event;

public class SubjectViewClickEvent {
    private long id;

    public SubjectViewClickEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
