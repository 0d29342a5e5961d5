/*
 * Realm-persisted record of one voice memo, keyed by id, holding its recording's path, text,
 * grouping, timing data and a checked flag that the list's selection mode flips. RecyclerAdapter
 * queries and sorts by the field names "title", "createDate" and "updateDateTime" as strings, so
 * renaming those fields breaks search and sorting without a compile error. The constructor fills
 * text fields with empty strings and dates with null, leaving id, group and tag at Java defaults.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * 音声メモ管理クラス
 */
public class VoiceMemo extends RealmObject {
    /**
     * Primary key, so no two stored memos share an id; list lookups and most adapter events
     * identify a memo by this value.
     */
    @PrimaryKey
    private long id;
    private boolean checked;
    private String title;
    private String filePath;
    private Date updateDateTime;
    private long groupId;
    private String tag;
    private int order;
    private int duration;
    private Date createDate;

    /**
     * Dates start as null, so a memo must get an update time before the list formats it.
     */
    public VoiceMemo() {
        setTitle("");
        setFilePath("");
        setCreateDate(null);
        setUpdateDateTime(null);
        setOrder(0);
        setDuration(0);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
