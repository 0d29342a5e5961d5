package jp.co.velbemex.android.elenote2.widget.setting.entity;

import android.graphics.Color;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBackgroundType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBorderType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelColorType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelType;

/**
 * 週ウィジェットの設定
 *
 */
public class WeeklyWidgetConfig extends RealmObject {
    /**
     * Realm allows only one stored object per value of this key. Nothing in this class assigns it,
     * so a new instance holds 0 until setId is called.
     */
    @PrimaryKey
    private long id;
    private long appwidgetId;       // widgetID
    /**
     * The group ids have no default and start as null; copy passes a null value through unchanged.
     */
    private String googleGroup;     // 設定グループID
    private String localGroup;      // ローカルグループID
    private int color;              // ウィジェットの文字色
    private int transparency;       // ウィジェットの透過率
    /**
     * No default is given in the constructor, so the start day, like color, transparency,
     * showWeekType and fontSize, starts at 0.
     */
    private int startDow;           // 週の開始曜日
    private boolean weekNumber;     // 週の通算値の表示有無
    private boolean rokuyo;         // 六曜の表示有無
    private int showWeekType;       // 表示期間
    private int fontSize;           // フォントサイズ設定
    private boolean isVisibleHeader; // 年月と曜日のヘッダ表示・非表示
    /**
     * This field does get a default in the constructor (80), unlike most other numeric fields
     * here.
     */
    private int bitmapSize;			// 週ウィジェットのサイズ
    private boolean isBold;			// 太字表示の強制

    // 非終日イベント設定
    private int eventLabelTypeNotAllday;           // 「ラベル・タイトル」のタイプ
    /**
     * Each type field holds the int from an enum's getValue() rather than the enum itself, because
     * Realm cannot store Java enum fields directly. These ints are stored as given, with no check
     * that they match an enum value.
     */
    private int eventBackgroundTypeNotAllday;      // 背景のタイプ「なし・グループ・色」
    private int eventBackgroundColorNotAllday;     // 背景色の色（タイプが色の場合のみ）
    private int eventBorderTypeNotAllday;          // 枠線のタイプ「なし・グループ・色」
    private int eventBorderColorNotAllday;         // 枠線の色（タイプが色の場合のみ）
    private int eventFontColorTypeNotAllday;       // 文字色のタイプ「色」
    private int eventFontColorNotAllday;          // 文字色

    // 終日イベント設定
    private int eventLabelTypeAllday;           // 「ラベル・タイトル」のタイプ
    private int eventBackgroundTypeAllday;      // 背景のタイプ「なし・グループ・色」
    private int eventBackgroundColorAllday;     // 背景色の色（タイプが色の場合のみ）
    private int eventBorderTypeAllday;          // 枠線のタイプ「なし・グループ・色」
    private int eventBorderColorAllday;         // 枠線の色（タイプが色の場合のみ）
    private int eventFontColorTypeAllday;       // 文字色のタイプ「色」
    private int eventFontColorAllday;          // 文字色

    // 祝日設定
    private int eventLabelTypeHoliday;           // 「ラベル・タイトル」のタイプ
    private int eventBackgroundTypeHoliday;      // 背景のタイプ「なし・グループ・色」
    private int eventBackgroundColorHoliday;     // 背景色の色（タイプが色の場合のみ）
    private int eventBorderTypeHoliday;          // 枠線のタイプ「なし・グループ・色」
    private int eventBorderColorHoliday;         // 枠線の色（タイプが色の場合のみ）
    private int eventFontColorTypeHoliday;       // 文字色のタイプ「色」
    private int eventFontColorHoliday;          // 文字色

    /**
     * Defaults to Color.BLACK in the constructor.
     */
    private int todoFontColor;                   // ToDoの文字色

    /**
     * Name and path have no defaults and stay null until set.
     */
    private String eventFontName;          //イベントの使用フォント名
    private String eventFontPath;          //イベントの使用フォントパス

    /**
     * Realm needs a public no-argument constructor to build instances of a RealmObject subclass.
     * The defaults set here apply to every new object, including the one copy creates before it
     * overwrites them.
     */
    public WeeklyWidgetConfig() {
        // Header shown, size 80, bold not forced. These are the only non-styling fields given a
        // value here.
        isVisibleHeader = true;
        bitmapSize = 80;
        isBold = false;

        // 非終日イベント設定初期化
        eventLabelTypeNotAllday = EventLabelType.LABEL.getValue();
        eventBackgroundTypeNotAllday = EventLabelBackgroundType.GROUP.getValue();
        eventBackgroundColorNotAllday = Color.argb(255, 0, 0, 0);
        eventBorderTypeNotAllday = EventLabelBorderType.GROUP.getValue();
        eventBorderColorNotAllday = Color.argb(0, 0, 0, 0);
        eventFontColorTypeNotAllday = EventLabelColorType.COLOR.getValue();
        eventFontColorNotAllday = Color.BLACK;

        // 終日イベント設定初期化
        eventLabelTypeAllday = EventLabelType.WHOLE.getValue();
        eventBackgroundTypeAllday = EventLabelBackgroundType.GROUP.getValue();
        eventBackgroundColorAllday = Color.argb(127, 0, 0, 0);
        eventBorderTypeAllday = EventLabelBorderType.GROUP.getValue();
        eventBorderColorAllday = Color.argb(255, 0, 0, 0);
        eventFontColorTypeAllday = EventLabelColorType.COLOR.getValue();
        eventFontColorAllday = Color.BLACK;

        // 祝日イベント設定初期化
        eventLabelTypeHoliday = EventLabelType.WHOLE.getValue();
        eventBackgroundTypeHoliday = EventLabelBackgroundType.COLOR.getValue();
        eventBackgroundColorHoliday = Color.argb(127, 255, 0, 0);
        eventBorderTypeHoliday = EventLabelBorderType.COLOR.getValue();
        eventBorderColorHoliday = Color.argb(255, 255, 0, 0);
        eventFontColorTypeHoliday = EventLabelColorType.COLOR.getValue();
        eventFontColorHoliday = Color.BLACK;

        // Color.BLACK is the same int as argb(255, 0, 0, 0), 0xFF000000.
        todoFontColor = Color.BLACK;

    }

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

    public boolean isRokuyo() { return rokuyo; }

    public void setRokuyo(boolean rokuyo) {
        this.rokuyo = rokuyo;
    }

    public int getShowWeekType() {
        return showWeekType;
    }

    public void setShowWeekType(int showWeekType) {
        this.showWeekType = showWeekType;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isVisibleHeader() {
        return isVisibleHeader;
    }

    /**
     * The setter is named setVisibleHeader but writes isVisibleHeader; copy uses this pair to move
     * the header flag.
     */
    public void setVisibleHeader(boolean visibleHeader) {
        isVisibleHeader = visibleHeader;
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
     * The setter name drops the field's "is" prefix, so the pair is isBold and setBold.
     */
    public void setBold(boolean isBold) {
        this.isBold = isBold;
    }

    // 非終日イベント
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

    // 終日イベント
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

    // 祝日イベント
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

    // ToDo
    public void setTodoFontColor(int todoFontColor) {
        this.todoFontColor = todoFontColor;
    }

    public int getTodoFontColor() {
        return todoFontColor;
    }

    public String getEventFontName() {
        return eventFontName;
    }

    public void setEventFontName(String eventFontName) {
        this.eventFontName = eventFontName;
    }

    public String getEventFontPath() {
        return eventFontPath;
    }

    public void setEventFontPath(String eventFontPath) {
        this.eventFontPath = eventFontPath;
    }


    /**
     * Builds a new object with the constructor, so it is not tied to a Realm instance, then copies
     * every field across through the getter and setter pairs. Because all fields are copied, none
     * of the constructor defaults survive and the result matches the original value for value. A
     * null original throws NullPointerException at the first getter call. The String fields are
     * copied by reference, which is harmless because strings cannot change.
     */
    public static WeeklyWidgetConfig copy(WeeklyWidgetConfig original){
        // The constructor defaults set here are all replaced by the setter calls that follow.
        WeeklyWidgetConfig config = new WeeklyWidgetConfig();
        // The id is kept, so the copy has the same primary key as the original.
        config.setId(original.getId());
        config.setAppwidgetId(original.getAppwidgetId());
        config.setGoogleGroup(original.getGoogleGroup());
        config.setLocalGroup(original.getLocalGroup());
        config.setColor(original.getColor());
        config.setTransparency(original.getTransparency());
        config.setStartDow(original.getStartDow());
        config.setWeekNumber(original.isWeekNumber());
        config.setRokuyo(original.isRokuyo());
        config.setShowWeekType(original.getShowWeekType());
        config.setFontSize(original.getFontSize());
        config.setVisibleHeader(original.isVisibleHeader());
        config.setBitmapSize(original.getBitmapSize());
        config.setBold(original.isBold());

        // 非終日イベント設定
        config.setEventLabelTypeNotAllday(original.getEventLabelTypeNotAllday());
        config.setEventBackgroundTypeNotAllday(original.getEventBackgroundTypeNotAllday());
        config.setEventBackgroundColorNotAllday(original.getEventBackgroundColorNotAllday());
        config.setEventBorderTypeNotAllday(original.getEventBorderTypeNotAllday());
        config.setEventBorderColorNotAllday(original.getEventBorderColorNotAllday());
        config.setEventFontColorTypeNotAllday(original.getEventFontColorTypeNotAllday());
        config.setEventFontColorNotAllday(original.getEventFontColorNotAllday());

        // 終日イベント設定
        config.setEventLabelTypeAllday(original.getEventLabelTypeAllday());
        config.setEventBackgroundTypeAllday(original.getEventBackgroundTypeAllday());
        config.setEventBackgroundColorAllday(original.getEventBackgroundColorAllday());
        config.setEventBorderTypeAllday(original.getEventBorderTypeAllday());
        config.setEventBorderColorAllday(original.getEventBorderColorAllday());
        config.setEventFontColorTypeAllday(original.getEventFontColorTypeAllday());
        config.setEventFontColorAllday(original.getEventFontColorAllday());

        //祝日イベント設定
        config.setEventLabelTypeHoliday(original.getEventLabelTypeHoliday());
        config.setEventBackgroundTypeHoliday(original.getEventBackgroundTypeHoliday());
        config.setEventBackgroundColorHoliday(original.getEventBackgroundColorHoliday());
        config.setEventBorderTypeHoliday(original.getEventBorderTypeHoliday());
        config.setEventBorderColorHoliday(original.getEventBorderColorHoliday());
        config.setEventFontColorTypeHoliday(original.getEventFontColorTypeHoliday());
        config.setEventFontColorHoliday(original.getEventFontColorHoliday());

        //ToDo
        config.setTodoFontColor(original.getTodoFontColor());

        // The font strings come last. A field added to the class but left out of this method would
        // keep its constructor default, or 0 or null, in the copy without any error.
        config.setEventFontName(original.getEventFontName());
        config.setEventFontPath(original.getEventFontPath());
        // The returned copy is a separate object, so changing it does not change the original.
        return config;
    }

}
