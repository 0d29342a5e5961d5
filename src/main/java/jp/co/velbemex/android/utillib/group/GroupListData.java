package jp.co.velbemex.android.utillib.group;

/**
 * One row of the group edit list. id -1 means not set.
 */
public class GroupListData {

    private long id = -1;
    private String groupName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
