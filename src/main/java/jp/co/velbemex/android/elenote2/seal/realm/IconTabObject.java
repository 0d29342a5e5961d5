package jp.co.velbemex.android.elenote2.seal.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A tab of event icons (a preset or purchased set). */
public class IconTabObject extends RealmObject {

    @PrimaryKey
    private long id;
    private String billingId;
    private String imagePath;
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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isPreset() {
        return isPreset;
    }

    public void setIsPreset(boolean isPreset) {
        this.isPreset = isPreset;
    }
}
