package jp.co.velbemex.android.elenote2.seal.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Preset or purchased event icon; fileUri holds the image's URI. */
public class IconRealmObject extends RealmObject {

    @PrimaryKey
    private long id;
    private boolean isDeleted;
    private boolean isPreset;
    private long tabNo;
    private String fileUri;
    private long createdDate;
    private long updateDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean isPreset() {
        return isPreset;
    }

    public void setIsPreset(boolean isPreset) {
        this.isPreset = isPreset;
    }

    public long getTabNo() {
        return tabNo;
    }

    public void setTabNo(long tabNo) {
        this.tabNo = tabNo;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
