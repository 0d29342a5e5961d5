package jp.co.velbemex.android.elenote2.seal.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** The day stamp put on one day (utcDate: the day's head in UTC). */
public class RelationDailySealRealmObject extends RealmObject {

    @PrimaryKey
    private long utcDate;
    private DailySealRealmObject stamp;
    private String filePath;

    public long getUtcDate() {
        return utcDate;
    }

    public void setUtcDate(long utcDate) {
        this.utcDate = utcDate;
    }

    public DailySealRealmObject getStamp() {
        return stamp;
    }

    public void setStamp(DailySealRealmObject stamp) {
        this.stamp = stamp;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
