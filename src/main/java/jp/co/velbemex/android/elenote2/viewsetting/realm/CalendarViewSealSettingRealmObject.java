package jp.co.velbemex.android.elenote2.viewsetting.realm;

import io.realm.RealmObject;

/**
 * カレンダーの「印」設定用クラス
 *
 */
public class CalendarViewSealSettingRealmObject extends RealmObject{

    /** カレンダーの表示ビュー */
    private long calendarViewId;

    /** 印のサイズ */
    private int sealSize;

    /** 印のアルファ値 */
    private int alpha;

    /** イベント/ToDoの件名を表示するかどうか（表示しない：false, 表示する:true） */
    private boolean isVisibleEventName;

    /** 件名の長さの自動調整 */
    private boolean isAutoTriming;

    /**
     * New seals start with size 5, alpha 127, titles visible and trimming on. Neither this
     * constructor nor the setters check the range of size or alpha.
     */
    public CalendarViewSealSettingRealmObject() {
        super();
        this.sealSize = 5;
        this.alpha = 127;
        this.isVisibleEventName = true;
        this.isAutoTriming = true;
    }

    public long getCalendarViewId() {
        return calendarViewId;
    }

    public void setCalendarViewId(long calendarViewId) {
        this.calendarViewId = calendarViewId;
    }

    public int getSealSize() {
        return sealSize;
    }

    public void setSealSize(int sealSize) {
        this.sealSize = sealSize;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public boolean isVisibleEventName() {
        return isVisibleEventName;
    }

    public void setIsVisibleEventName(boolean visibleEventName) {
        isVisibleEventName = visibleEventName;
    }

    public boolean isAutoTriming() {
        return isAutoTriming;
    }

    public void setIsAutoTriming(boolean autoTriming) {
        isAutoTriming = autoTriming;
    }
}
