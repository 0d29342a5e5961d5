package jp.co.velbemex.android.elenote2.seal.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A tab of day stamps (a preset or purchased set). */
public class DailySealTabObject extends RealmObject {

    @PrimaryKey
    private long id;
    private String billingId;
    private String selectImagePath;
    private String deselectImagePath;
    private boolean isPreset;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBillingId() {
        return billingId;
    }

    public void setBillingId(String billingId) {
        this.billingId = billingId;
    }

    public String getSelectImagePath() {
        return selectImagePath;
    }

    public void setSelectImagePath(String selectImagePath) {
        this.selectImagePath = selectImagePath;
    }

    public String getDeselectImagePath() {
        return deselectImagePath;
    }

    public void setDeselectImagePath(String deselectImagePath) {
        this.deselectImagePath = deselectImagePath;
    }

    public boolean isPreset() {
        return isPreset;
    }

    public void setIsPreset(boolean isPreset) {
        this.isPreset = isPreset;
    }
}
