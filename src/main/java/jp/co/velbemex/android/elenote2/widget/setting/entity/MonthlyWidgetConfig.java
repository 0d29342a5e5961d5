/*
 * Holds the saved settings of one monthly calendar widget as a Realm object. These cover which
 * groups' events to show, background color and transparency, week start, week numbers, rokuyo,
 * font size and weight, widget size and month count, and label styles for timed, all-day and
 * holiday events. The constructor seeds the display defaults, plain accessors read and write each
 * field, and copy builds a new instance field by field. Nothing here checks values, so the ranges
 * and meanings of the int codes are up to the code that reads them.
 */
package jp.co.velbemex.android.elenote2.widget.setting.entity;

import android.graphics.Color;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBackgroundType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBorderType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelColorType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelType;

/**
 * カレンダーWidget設定クラス
 */
public class MonthlyWidgetConfig extends RealmObject {

    /**
     * Realm primary key, so there is at most one stored row per id value. Nothing in this class
     * assigns it, and a new instance starts at 0.
     */
    @PrimaryKey
    private long id;                //ID

    /**
     * Independent of id: nothing in this class derives one from the other, and both start at 0
     * until a caller sets them.
     */
    private long appwidgetId;       //Widget識別ID

    /**
     * Both group selections start as null because the constructor leaves them unset.
     */
    private String googleGroup;     //選択Googleグループ

    private String localGroup;      //選択LOCALグループ

    /**
     * color and transparency are kept as separate ints, and both start at 0. Nothing here combines
     * them into one ARGB value.
     */
    private int color;              //背景色
    private int transparency;       //透過度
    /**
     * Starts at 0, and no range is enforced on it here.
     */
    private int startDow;           //週開始日
    /**
     * Both flags default to false through Java field initialization, since the constructor sets
     * neither.
     */
    private boolean weekNumber;     //週番号の表示/非表示
    private boolean rokuyo;         //六曜の表示/非表示
    /**
     * Starts at 0, unlike bitmapSize and showMonth, which the constructor seeds.
     */
    private int fontSize;           //フォントサイズ
    /**
     * The constructor sets this to false explicitly, which matches the Java default; the accessors
     * are named isBold and setBold.
     */
    private boolean isBold;         //太字

    /**
     * Widgetのサイズ
     */
    private int bitmapSize;

    /**
     * 表示月数
     */
    private int showMonth;

    /**
     * A plain long that starts at 0. No method in this class refreshes it, so it only changes when
     * a caller sets it.
     */
    private long currentTime;       //データ作成時刻

    /**
     * Each of the 21 event style fields holds either the int from an enum's getValue() or a packed
     * ARGB color from Color.argb. They form three parallel blocks of seven, for timed, all-day and
     * holiday events. A Type field and its matching Color field are stored independently, and
     * nothing here keeps them consistent.
     */
    private int eventLabelTypeNotAllday;            //イベントラベル表示範囲(非終日)
    private int eventBackgroundTypeNotAllday;       //イベント背景色種類(非終日)
    private int eventBackgroundColorNotAllday;      //イベント背景色 (非終日)
    private int eventBorderTypeNotAllday;           //イベント枠色種類(非終日)
    private int eventBorderColorNotAllday;          //イベント枠色(非終日)
    private int eventFontColorTypeNotAllday;        //イベントフォント色種類(非終日)
    private int eventFontColorNotAllday;            //イベントフォント色(非終日)
    private int eventLabelTypeAllday;               //イベントラベル表示範囲(終日)
    private int eventBackgroundTypeAllday;          //イベント背景色種類(終日)
    private int eventBackgroundColorAllday;         //イベント背景色(終日)
    private int eventBorderTypeAllday;              //イベント枠色種類(終日)
    private int eventBorderColorAllday;             //イベント枠色(終日)
    private int eventFontColorTypeAllday;           //イベントフォント色種類(終日)
    private int eventFontColorAllday;               //イベントフォント色(終日)
    private int eventLabelTypeHoliday;              //イベントラベル表示範囲(祝日)
    private int eventBackgroundTypeHoliday;         //イベント背景色種類(祝日)
    private int eventBackgroundColorHoliday;        //イベント背景色(祝日)
    private int eventBorderTypeHoliday;             //イベント枠色種類(祝日)
    private int eventBorderColorHoliday;            //イベント枠色(祝日)
    private int eventFontColorTypeHoliday;          //イベントフォント色種類(祝日)
    private int eventFontColorHoliday;              //イベントフォント色(祝日)

    /**
     * Color.BLACK is 0xFF000000, the same int as Color.argb(255, 0, 0, 0) used for the event font
     * colors.
     */
    private int todoFontColor;      //Todo文字色
    /**
     * Font name and path both start as null, because the constructor provides no default font.
     */
    private String eventFontName;   //イベントフォント名
    private String eventFontPath;   //イベントフォントパス

    /**
     * Sets only display defaults. id, appwidgetId, the groups, color, transparency, startDow,
     * fontSize, currentTime and the two flags keep Java defaults (0, null, false). Realm also
     * needs a public no-argument constructor to create instances.
     */
    public MonthlyWidgetConfig() {
        this.isBold = false;
        // The widget size defaults to 80 and the number of months shown defaults to 1.
        this.bitmapSize = 80;
        this.showMonth = 1;
        //非終日イベントのデフォルト値
        this.eventLabelTypeNotAllday = EventLabelType.LABEL.getValue();
        this.eventBackgroundTypeNotAllday = EventLabelBackgroundType.GROUP.getValue();
        // Color.argb packs alpha, red, green and blue into one int, so (255, 0, 0, 0) is opaque
        // black, 0xFF000000.
        this.eventBackgroundColorNotAllday = Color.argb(255, 0, 0, 0);
        this.eventBorderTypeNotAllday = EventLabelBorderType.GROUP.getValue();
        // Alpha 0 gives a fully transparent border color, 0x00000000, which is also the int 0.
        this.eventBorderColorNotAllday = Color.argb(0, 0, 0, 0);
        this.eventFontColorTypeNotAllday = EventLabelColorType.COLOR.getValue();
        this.eventFontColorNotAllday = Color.argb(255, 0, 0, 0);
        //終日イベントのデフォルト値
        this.eventLabelTypeAllday = EventLabelType.WHOLE.getValue();
        this.eventBackgroundTypeAllday = EventLabelBackgroundType.GROUP.getValue();
        // Alpha 127 out of 255 makes the all-day background black at just under half opacity,
        // 0x7F000000.
        this.eventBackgroundColorAllday = Color.argb(127, 0, 0, 0);
        this.eventBorderTypeAllday = EventLabelBorderType.GROUP.getValue();
        this.eventBorderColorAllday = Color.argb(255, 0, 0, 0);
        this.eventFontColorTypeAllday = EventLabelColorType.COLOR.getValue();
        this.eventFontColorAllday = Color.argb(255, 0, 0, 0);
        //祝日イベントのデフォルト値
        this.eventLabelTypeHoliday = EventLabelType.WHOLE.getValue();
        // Unlike timed and all-day events, the holiday background and border default to the COLOR
        // setting rather than GROUP, paired with the red values set here.
        this.eventBackgroundTypeHoliday = EventLabelBackgroundType.COLOR.getValue();
        // (127, 255, 0, 0) is red at about half opacity, 0x7FFF0000. The border below is the same
        // red fully opaque, 0xFFFF0000.
        this.eventBackgroundColorHoliday = Color.argb(127, 255, 0, 0);
        this.eventBorderTypeHoliday = EventLabelBorderType.COLOR.getValue();
        this.eventBorderColorHoliday = Color.argb(255, 255, 0, 0);
        this.eventFontColorTypeHoliday = EventLabelColorType.COLOR.getValue();
        // All three font colors default to opaque black, whatever the label and background
        // settings are.
        this.eventFontColorHoliday = Color.argb(255, 0, 0, 0);

        // Todo文字色のデフォルト値
        this.todoFontColor = android.graphics.Color.BLACK;
    }

    /**
     * The accessors below only read or write their field, with no validation. On an instance
     * managed by Realm, the generated proxy routes them to the database, so writes then need an
     * open write transaction.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAppwidgetId() {
        return appwidgetId;
    }

    public void setAppwidgetId(long appwidgetId) {
        this.appwidgetId = appwidgetId;
    }

    public String getGoogleGroup() {
        return googleGroup;
    }

    public void setGoogleGroup(String googleGroup) {
        this.googleGroup = googleGroup;
    }

    public String getLocalGroup() {
        return localGroup;
    }

    public void setLocalGroup(String localGroup) {
        this.localGroup = localGroup;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getTransparency() {
        return transparency;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public int getStartDow() {
        return startDow;
    }

    public void setStartDow(int startDow) {
        this.startDow = startDow;
    }

    public boolean isWeekNumber() {
        return weekNumber;
    }

    public void setWeekNumber(boolean weekNumber) {
        this.weekNumber = weekNumber;
    }

    public boolean isRokuyo() {
        return rokuyo;
    }

    public void setRokuyo(boolean rokuyo) {
        this.rokuyo = rokuyo;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getBitmapSize() {
        return bitmapSize;
    }

    public void setBitmapSize(int bitmapSize) {
        this.bitmapSize = bitmapSize;
    }

    public boolean isBold() {
        return isBold;
    }

    /**
     * The parameter is named bold while the field is isBold, so the assignment needs no this
     * qualifier.
     */
    public void setBold(boolean bold) {
        isBold = bold;
    }

    public int getShowMonth() {
        return showMonth;
    }

    public void setShowMonth(int showMonth) {
        this.showMonth = showMonth;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getEventLabelTypeNotAllday() {
        return eventLabelTypeNotAllday;
    }

    public void setEventLabelTypeNotAllday(int eventLabelTypeNotAllday) {
        this.eventLabelTypeNotAllday = eventLabelTypeNotAllday;
    }

    public int getEventBackgroundTypeNotAllday() {
        return eventBackgroundTypeNotAllday;
    }

    public void setEventBackgroundTypeNotAllday(int eventBackgroundTypeNotAllday) {
        this.eventBackgroundTypeNotAllday = eventBackgroundTypeNotAllday;
    }

    public int getEventBackgroundColorNotAllday() {
        return eventBackgroundColorNotAllday;
    }

    public void setEventBackgroundColorNotAllday(int eventBackgroundColorNotAllday) {
        this.eventBackgroundColorNotAllday = eventBackgroundColorNotAllday;
    }

    public int getEventBorderTypeNotAllday() {
        return eventBorderTypeNotAllday;
    }

    public void setEventBorderTypeNotAllday(int eventBorderTypeNotAllday) {
        this.eventBorderTypeNotAllday = eventBorderTypeNotAllday;
    }

    public int getEventBorderColorNotAllday() {
        return eventBorderColorNotAllday;
    }

    public void setEventBorderColorNotAllday(int eventBorderColorNotAllday) {
        this.eventBorderColorNotAllday = eventBorderColorNotAllday;
    }

    public int getEventFontColorTypeNotAllday() {
        return eventFontColorTypeNotAllday;
    }

    public void setEventFontColorTypeNotAllday(int eventFontColorTypeNotAllday) {
        this.eventFontColorTypeNotAllday = eventFontColorTypeNotAllday;
    }

    public int getEventFontColorNotAllday() {
        return eventFontColorNotAllday;
    }

    public void setEventFontColorNotAllday(int eventFontColorNotAllday) {
        this.eventFontColorNotAllday = eventFontColorNotAllday;
    }

    public int getEventLabelTypeAllday() {
        return eventLabelTypeAllday;
    }

    public void setEventLabelTypeAllday(int eventLabelTypeAllday) {
        this.eventLabelTypeAllday = eventLabelTypeAllday;
    }

    public int getEventBackgroundTypeAllday() {
        return eventBackgroundTypeAllday;
    }

    public void setEventBackgroundTypeAllday(int eventBackgroundTypeAllday) {
        this.eventBackgroundTypeAllday = eventBackgroundTypeAllday;
    }

    public int getEventBackgroundColorAllday() {
        return eventBackgroundColorAllday;
    }

    public void setEventBackgroundColorAllday(int eventBackgroundColorAllday) {
        this.eventBackgroundColorAllday = eventBackgroundColorAllday;
    }

    public int getEventBorderTypeAllday() {
        return eventBorderTypeAllday;
    }

    public void setEventBorderTypeAllday(int eventBorderTypeAllday) {
        this.eventBorderTypeAllday = eventBorderTypeAllday;
    }

    public int getEventBorderColorAllday() {
        return eventBorderColorAllday;
    }

    public void setEventBorderColorAllday(int eventBorderColorAllday) {
        this.eventBorderColorAllday = eventBorderColorAllday;
    }

    public int getEventFontColorTypeAllday() {
        return eventFontColorTypeAllday;
    }

    public void setEventFontColorTypeAllday(int eventFontColorTypeAllday) {
        this.eventFontColorTypeAllday = eventFontColorTypeAllday;
    }

    public int getEventFontColorAllday() {
        return eventFontColorAllday;
    }

    public void setEventFontColorAllday(int eventFontColorAllday) {
        this.eventFontColorAllday = eventFontColorAllday;
    }

    public int getEventLabelTypeHoliday() {
        return eventLabelTypeHoliday;
    }

    public void setEventLabelTypeHoliday(int eventLabelTypeHoliday) {
        this.eventLabelTypeHoliday = eventLabelTypeHoliday;
    }

    public int getEventBackgroundTypeHoliday() {
        return eventBackgroundTypeHoliday;
    }

    public void setEventBackgroundTypeHoliday(int eventBackgroundTypeHoliday) {
        this.eventBackgroundTypeHoliday = eventBackgroundTypeHoliday;
    }

    public int getEventBackgroundColorHoliday() {
        return eventBackgroundColorHoliday;
    }

    public void setEventBackgroundColorHoliday(int eventBackgroundColorHoliday) {
        this.eventBackgroundColorHoliday = eventBackgroundColorHoliday;
    }

    public int getEventBorderTypeHoliday() {
        return eventBorderTypeHoliday;
    }

    public void setEventBorderTypeHoliday(int eventBorderTypeHoliday) {
        this.eventBorderTypeHoliday = eventBorderTypeHoliday;
    }

    public int getEventBorderColorHoliday() {
        return eventBorderColorHoliday;
    }

    public void setEventBorderColorHoliday(int eventBorderColorHoliday) {
        this.eventBorderColorHoliday = eventBorderColorHoliday;
    }

    public int getEventFontColorTypeHoliday() {
        return eventFontColorTypeHoliday;
    }

    public void setEventFontColorTypeHoliday(int eventFontColorTypeHoliday) {
        this.eventFontColorTypeHoliday = eventFontColorTypeHoliday;
    }

    public int getEventFontColorHoliday() {
        return eventFontColorHoliday;
    }

    public void setEventFontColorHoliday(int eventFontColorHoliday) {
        this.eventFontColorHoliday = eventFontColorHoliday;
    }

    /**
     * This setter comes before its getter, unlike the other pairs; the order has no effect.
     */
    public void setTodoFontColor(int todoFontColor) {
        this.todoFontColor = todoFontColor;
    }

    public int getTodoFontColor() {
        return todoFontColor;
    }

    /**
     * Returns null when the name was never set, since the constructor leaves it unset.
     */
    public String getEventFontName() {
        return eventFontName;
    }

    public void setEventFontName(String eventFontName) {
        this.eventFontName = eventFontName;
    }

    /**
     * Like the name, this is null until set. The two are stored separately, and nothing here
     * checks that they match.
     */
    public String getEventFontPath() {
        return eventFontPath;
    }

    public void setEventFontPath(String eventFontPath) {
        this.eventFontPath = eventFontPath;
    }

    /**
     * Copy an instance of MonthlyWidgetConfig.
     *
     * @param src instance to copy
     * @return copied instance
     */
    public static MonthlyWidgetConfig copy(MonthlyWidgetConfig src) {
        // Starts from the constructor defaults, but every one of the 38 fields is overwritten
        // below, so none of those defaults survive. The result is a new unmanaged object, so it
        // can be changed without a transaction. A null src throws NullPointerException at the
        // first getter.
        MonthlyWidgetConfig copyConfig = new MonthlyWidgetConfig();
        // Copying id keeps the primary key, so saving the copy with a Realm insert-or-update call
        // targets the source's row.
        copyConfig.setId(src.getId());
        copyConfig.setAppwidgetId(src.getAppwidgetId());
        // String fields are copied by reference, which is harmless because Strings are immutable;
        // null stays null.
        copyConfig.setGoogleGroup(src.getGoogleGroup());
        copyConfig.setLocalGroup(src.getLocalGroup());
        copyConfig.setColor(src.getColor());
        copyConfig.setTransparency(src.getTransparency());
        copyConfig.setStartDow(src.getStartDow());
        copyConfig.setWeekNumber(src.isWeekNumber());
        copyConfig.setRokuyo(src.isRokuyo());
        copyConfig.setFontSize(src.getFontSize());
        copyConfig.setBold(src.isBold());
        copyConfig.setBitmapSize(src.getBitmapSize());
        copyConfig.setShowMonth(src.getShowMonth());
        // currentTime is copied as is, not reset, so the copy reports the source's value.
        copyConfig.setCurrentTime(src.getCurrentTime());
        copyConfig.setEventLabelTypeNotAllday(src.getEventLabelTypeNotAllday());
        copyConfig.setEventBackgroundTypeNotAllday(src.getEventBackgroundTypeNotAllday());
        copyConfig.setEventBackgroundColorNotAllday(src.getEventBackgroundColorNotAllday());
        copyConfig.setEventBorderTypeNotAllday(src.getEventBorderTypeNotAllday());
        copyConfig.setEventBorderColorNotAllday(src.getEventBorderColorNotAllday());
        copyConfig.setEventFontColorTypeNotAllday(src.getEventFontColorTypeNotAllday());
        copyConfig.setEventFontColorNotAllday(src.getEventFontColorNotAllday());
        copyConfig.setEventLabelTypeAllday(src.getEventLabelTypeAllday());
        copyConfig.setEventBackgroundTypeAllday(src.getEventBackgroundTypeAllday());
        copyConfig.setEventBackgroundColorAllday(src.getEventBackgroundColorAllday());
        copyConfig.setEventBorderTypeAllday(src.getEventBorderTypeAllday());
        copyConfig.setEventBorderColorAllday(src.getEventBorderColorAllday());
        copyConfig.setEventFontColorTypeAllday(src.getEventFontColorTypeAllday());
        copyConfig.setEventFontColorAllday(src.getEventFontColorAllday());
        copyConfig.setEventLabelTypeHoliday(src.getEventLabelTypeHoliday());
        copyConfig.setEventBackgroundTypeHoliday(src.getEventBackgroundTypeHoliday());
        copyConfig.setEventBackgroundColorHoliday(src.getEventBackgroundColorHoliday());
        copyConfig.setEventBorderTypeHoliday(src.getEventBorderTypeHoliday());
        copyConfig.setEventBorderColorHoliday(src.getEventBorderColorHoliday());
        copyConfig.setEventFontColorTypeHoliday(src.getEventFontColorTypeHoliday());
        copyConfig.setEventFontColorHoliday(src.getEventFontColorHoliday());
        copyConfig.setTodoFontColor(src.getTodoFontColor());
        copyConfig.setEventFontName(src.getEventFontName());
        copyConfig.setEventFontPath(src.getEventFontPath());
        // Returned without being added to any Realm, so persisting it is up to the caller.
        return copyConfig;
    }
}
