/*
 * Carries the id of the group a delete tap asked to remove.
 */
package jp.co.velbemex.android.utillib.group.event;

public class GroupItemDeleteEvent {

    private long id;

    public long getId() {
        return id;
    }

    public GroupItemDeleteEvent(long id){
        this.id = id;
    }
}
