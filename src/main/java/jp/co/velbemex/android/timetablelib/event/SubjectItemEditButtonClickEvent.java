/*
 * Carries the id of the subject whose edit icon was tapped.
 */
package jp.co.velbemex.android.timetablelib.event;

public class SubjectItemEditButtonClickEvent {
    private long id;

    public SubjectItemEditButtonClickEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
