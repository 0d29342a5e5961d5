/*
 * Carries a group id and its edited name.
 */
package jp.co.velbemex.android.utillib.group.event;

public class GroupItemEditEvent {

    private long id;

    public long getId() {
        return id;
    }

    /**
     * The adapter reads the id back after posting and skips its local rename when it equals -1.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getGroup() {
        return group;
    }

    private String group;


    public GroupItemEditEvent(long id, String group){
        this.id = id;
        this.group = group;
    }
}
