/*
 * Realm record pairing one day, stored as a UTC time value, with a background color int.
 * DateColorUtil reads these rows by date range or exact date.
 */
package jp.co.velbemex.android.elenote2.appsetting.realm;

import io.realm.RealmObject;

/**
 * 日付の背景色のスキーマ.
 */
public class ColorRealmObject extends RealmObject {

    /**
     * 日付のUTC時間.
     */
    private long date;

    /**
     * 背景色.
     */
    private int color;

    /**
     * コンストラクタ.
     */
    public ColorRealmObject() {
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
