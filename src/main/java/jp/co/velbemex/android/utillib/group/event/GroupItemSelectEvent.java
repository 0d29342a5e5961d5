/*
 * Carries the id of the group tapped in normal mode.
 */
package jp.co.velbemex.android.utillib.group.event;

public class GroupItemSelectEvent {

    private long id;

    public long getId() {
        return id;
    }

    public GroupItemSelectEvent(long id){
        this.id = id;
    }
}
