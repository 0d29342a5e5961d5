package jp.co.velbemex.android.utillib.group;

/**
 * A memo group as shown in the group tabs. id -1 stands for "all" / no group.
 */
public class GroupData {

    private long id = -1;
    private String groupName;
    private String syncId;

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

    public String getSyncId() {
        return syncId;
    }

    public void setSyncId(String syncId) {
        this.syncId = syncId;
    }
}
