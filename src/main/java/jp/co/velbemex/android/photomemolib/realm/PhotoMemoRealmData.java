/*
 * Realm-persisted record for one photo memo: an id primary key, a title, paths to the image file
 * and its thumbnail, create and update dates, a group id, a tag string and a checked flag that
 * starts false. Queries in PhotoMemoUtil and MemoLoadManager name the fields id, title and tagId
 * as strings and sort by updateDate, so renaming any of these fields breaks those queries without
 * a compile error.
 */
package jp.co.velbemex.android.photomemolib.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class PhotoMemoRealmData extends RealmObject{
    /**
     * Primary key; lookups by id use findFirst, so at most one record matches.
     */
    @PrimaryKey
    private long id;
    private String title;
    private String filePath;
    private String thumbPath;

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    private Date updateDate;
    private long groupId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Tag ids are packed into this one string as {id} tokens and matched by substring search.
     */
    private String tagId;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    private Date createDate;
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
    private boolean checked = false;
    public boolean isChecked() {
        return checked;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
