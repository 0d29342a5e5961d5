/*
 * Pairs a utcDate long with a rokuyo string; with no primary key, Realm enforces no uniqueness, so
 * one date may have several rows.
 */
package jp.co.velbemex.android.elenote2.calendar.realm;

import io.realm.RealmObject;

public class RokuyoRealmObject extends RealmObject {
    private long utcDate;
    private String rokuyo;

    public long getUtcDate() {
        return utcDate;
    }

    public void setUtcDate(long utcDate) {
        this.utcDate = utcDate;
    }

    public String getRokuyo() {
        return rokuyo;
    }

    public void setRokuyo(String rokuyo) {
        this.rokuyo = rokuyo;
    }
}
