/*
 * Realm record for one dated entry with a title, a shown/hidden flag and a public-holiday flag.
 * HolidayLoadTask replaces the rows whose public flag is set, and HolidayUtil reads rows by date,
 * checking the shown flag.
 */
package jp.co.velbemex.android.elenote2.appsetting.realm;

import io.realm.RealmObject;

/**
 * 祝日のスキーマ.
 */
public class HolidayRealmObject extends RealmObject {

    /**
     * 日付のUTC時間.
     */
    private long date;

    /**
     * 行事のタイトル.
     */
    private String title;

    /**
     * 表示/非表示.
     */
    private boolean isOn;

    /**
     * 祝日
     */
    private boolean isPublicHoliday;

    /**
     * コンストラクタ.
     */
    public HolidayRealmObject() {
        // Every object made with new starts shown and public, so the parsers in HolidayLoadTask
        // need not set the flags. The copies in HolidayUtil overwrite both flags from the stored
        // row.
        setIsOn(true);
        setIsPublicHoliday(true);
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setIsOn(boolean isOn) {
        this.isOn = isOn;
    }

    public boolean isPublicHoliday() {
        return isPublicHoliday;
    }

    public void setIsPublicHoliday(boolean isPublicHoliday) {
        this.isPublicHoliday = isPublicHoliday;
    }
}
