/*
 * Persists, through Realm, the display settings of a widget that lists today's events, one record
 * per primary key and carrying an app widget id. Event styling is kept as three parallel groups
 * (not-all-day, all-day, holiday), each with a label type, a background type and color, a border
 * type and color, and a font color type and color. Type fields hold the int from the matching
 * enum's getValue(), and color fields hold Android ARGB color ints. The constructor writes
 * defaults, and copy rebuilds a detached instance field by field.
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
 * 今日イベントeventWidget用の設定
 */
public class TodayWidgetConfig extends RealmObject {
    /**
     * Realm keeps this key unique, and copy carries it over unchanged, so a copy names the same
     * stored record as its source.
     */
    @PrimaryKey
    private long id;
    /**
     * Kept apart from id; nothing in this class ties the two values together or checks either one.
     */
    private long appwidgetId;
    /**
     * Starts as an empty string from the constructor rather than null; copy passes whatever the
     * source holds, null included.
     */
    private String googleGroup;
    private String localGroup;
    /**
     * The constructor never sets this, so it stays 0 until set, which as an ARGB int is fully
     * transparent black.
     */
    private int color;
    /**
     * The constructor does not set this either, so it defaults to 0; the setter accepts any int
     * without a range check.
     */
    private int transparency;
    /**
     * The constructor leaves this false.
     */
    private boolean rokuyo;
    /**
     * Defaults to 0 because the constructor never sets it.
     */
    private int fontSize;
    /**
     * The Realm field is isBold while the accessors are isBold()/setBold(), so renaming the field
     * also changes the stored column name.
     */
    private boolean isBold;

    //not allday event label
    private int eventLabelTypeNotAllday;

    //not allday event label background
    private int eventBackgroundTypeNotAllday;   // int -> EventLabelBackgroundType
    /**
     * Raw ARGB int; it is stored next to eventBackgroundTypeNotAllday and is never checked against
     * it here.
     */
    private int eventBackgroundColorNotAllday;  // int -> color int

    //not allday event label border
    private int eventBorderTypeNotAllday;       // int -> EventLabelBorderType
    /**
     * ARGB int; its default alpha is 0, so it has no visible effect until a color with non-zero
     * alpha is stored.
     */
    private int eventBorderColorNotAllday;      // int -> color int

    //not allday event label font
    private int eventFontColorTypeNotAllday;    // int -> EventLabelColorType
    /**
     * ARGB int, paired with eventFontColorTypeNotAllday.
     */
    private int eventFontColorNotAllday;        // int -> color int

    //allday event label
    private int eventLabelTypeAllday;

    //allday event label background
    private int eventBackgroundTypeAllday;
    /**
     * ARGB int; the constructor gives it half alpha.
     */
    private int eventBackgroundColorAllday;

    //allday event label border
    private int eventBorderTypeAllday;
    /**
     * ARGB int, opaque black by default.
     */
    private int eventBorderColorAllday;

    //allday event label font
    private int eventFontColorTypeAllday;
    /**
     * ARGB int, paired with eventFontColorTypeAllday.
     */
    private int eventFontColorAllday;

    //holiday event label
    private int eventLabelTypeHoliday;

    //holiday event label background
    private int eventBackgroundTypeHoliday;
    /**
     * ARGB int; its half-transparent red default sets it apart from the other two groups.
     */
    private int eventBackgroundColorHoliday;

    //holiday event label border
    private int eventBorderTypeHoliday;
    /**
     * ARGB int, opaque red by default.
     */
    private int eventBorderColorHoliday;

    //holiday event label font
    private int eventFontColorTypeHoliday;
    /**
     * ARGB int, paired with eventFontColorTypeHoliday.
     */
    private int eventFontColorHoliday;

    //todo
    private int todoFontColor;

    /**
     * Not set in the constructor, so it stays null until assigned.
     */
    private String eventFontName;
    /**
     * Also null by default and set apart from eventFontName; nothing here keeps the two
     * consistent.
     */
    private String eventFontPath;

    /**
     * Sets defaults through the setters; any field not named here keeps Java's zero, false or
     * null. Every instance made by copy also passes through this constructor before it is
     * overwritten.
     */
    public TodayWidgetConfig() {
        this.setGoogleGroup("");
        this.setLocalGroup("");
        this.setBold(false);

        //not allday
        this.setEventLabelTypeNotAllday(EventLabelType.LABEL.getValue());

        //not allday  background
        this.setEventBackgroundTypeNotAllday(EventLabelBackgroundType.GROUP.getValue());
        // Alpha 255 and RGB 0 give 0xFF000000, the same value as Color.BLACK.
        this.setEventBackgroundColorNotAllday(Color.argb(255, 0, 0, 0));

        //not allday  border
        this.setEventBorderTypeNotAllday(EventLabelBorderType.GROUP.getValue());
        // Alpha 0 gives the int 0, a color that draws nothing.
        this.setEventBorderColorNotAllday(Color.argb(0, 0, 0, 0));

        //not allday  font
        this.setEventFontColorTypeNotAllday(EventLabelColorType.COLOR.getValue());
        // Opaque black, 0xFF000000.
        this.setEventFontColorNotAllday(Color.argb(255, 0, 0, 0));

        //allday
        this.setEventLabelTypeAllday(EventLabelType.WHOLE.getValue());

        //allday  background
        this.setEventBackgroundTypeAllday(EventLabelBackgroundType.GROUP.getValue());
        // Alpha 127 of 255 gives 0x7F000000, black at about 50% opacity.
        this.setEventBackgroundColorAllday(Color.argb(127, 0, 0, 0));

        //allday  border
        this.setEventBorderTypeAllday(EventLabelBorderType.GROUP.getValue());
        // Opaque black, 0xFF000000.
        this.setEventBorderColorAllday(Color.argb(255, 0, 0, 0));

        //allday  font
        this.setEventFontColorTypeAllday(EventLabelColorType.COLOR.getValue());
        // Same value as Color.argb(255, 0, 0, 0) used above.
        this.setEventFontColorAllday(Color.BLACK);

        //holiday
        this.setEventLabelTypeHoliday(EventLabelType.WHOLE.getValue());

        //holiday  background
        this.setEventBackgroundTypeHoliday(EventLabelBackgroundType.COLOR.getValue());
        // Alpha 127 with red 255 gives 0x7FFF0000, red at about 50% opacity.
        this.setEventBackgroundColorHoliday(Color.argb(127, 255, 0, 0));

        //holiday  border
        this.setEventBorderTypeHoliday(EventLabelBorderType.COLOR.getValue());
        // Color.RED is 0xFFFF0000, the opaque form of the background red above.
        this.setEventBorderColorHoliday(Color.RED);

        //holiday  font
        this.setEventFontColorTypeHoliday(EventLabelColorType.COLOR.getValue());
        // Holiday text defaults to black, like the other two groups.
        this.setEventFontColorHoliday(Color.BLACK);

        //todo
        this.setTodoFontColor(Color.BLACK);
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

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    public int getEventLabelTypeNotAllday() {
        return eventLabelTypeNotAllday;
    }

    /**
     * Any int is accepted; a value that no EventLabelType reports through getValue() is stored as
     * given.
     */
    public void setEventLabelTypeNotAllday(int eventLabelType) {
        this.eventLabelTypeNotAllday = eventLabelType;
    }

    public int getEventBackgroundTypeNotAllday() {
        return eventBackgroundTypeNotAllday;
    }

    /**
     * Expects an EventLabelBackgroundType value, but nothing here checks it.
     */
    public void setEventBackgroundTypeNotAllday(int eventBackgroundType) {
        this.eventBackgroundTypeNotAllday = eventBackgroundType;
    }

    public int getEventBackgroundColorNotAllday() {
        return eventBackgroundColorNotAllday;
    }

    public void setEventBackgroundColorNotAllday(int eventBackgroundColor) {
        this.eventBackgroundColorNotAllday = eventBackgroundColor;
    }

    public int getEventBorderTypeNotAllday() {
        return eventBorderTypeNotAllday;
    }

    /**
     * Expects an EventLabelBorderType value, but nothing here checks it.
     */
    public void setEventBorderTypeNotAllday(int eventBorderType) {
        this.eventBorderTypeNotAllday = eventBorderType;
    }

    public int getEventBorderColorNotAllday() {
        return eventBorderColorNotAllday;
    }

    public void setEventBorderColorNotAllday(int eventBorderColor) {
        this.eventBorderColorNotAllday = eventBorderColor;
    }

    public int getEventFontColorTypeNotAllday() {
        return eventFontColorTypeNotAllday;
    }

    /**
     * Expects an EventLabelColorType value, but nothing here checks it.
     */
    public void setEventFontColorTypeNotAllday(int eventFontColorType) {
        this.eventFontColorTypeNotAllday = eventFontColorType;
    }

    public int getEventFontColorNotAllday() {
        return eventFontColorNotAllday;
    }

    public void setEventFontColorNotAllday(int eventFontColor) {
        this.eventFontColorNotAllday = eventFontColor;
    }

    public int getEventLabelTypeAllday() {
        return eventLabelTypeAllday;
    }

    public void setEventLabelTypeAllday(int eventLabelType) {
        this.eventLabelTypeAllday = eventLabelType;
    }

    public int getEventBackgroundTypeAllday() {
        return eventBackgroundTypeAllday;
    }

    public void setEventBackgroundTypeAllday(int eventBackgroundType) {
        this.eventBackgroundTypeAllday = eventBackgroundType;
    }

    public int getEventBackgroundColorAllday() {
        return eventBackgroundColorAllday;
    }

    public void setEventBackgroundColorAllday(int eventBackgroundColor) {
        this.eventBackgroundColorAllday = eventBackgroundColor;
    }

    public int getEventBorderTypeAllday() {
        return eventBorderTypeAllday;
    }

    public void setEventBorderTypeAllday(int eventBorderType) {
        this.eventBorderTypeAllday = eventBorderType;
    }

    public int getEventBorderColorAllday() {
        return eventBorderColorAllday;
    }

    public void setEventBorderColorAllday(int eventBorderColor) {
        this.eventBorderColorAllday = eventBorderColor;
    }

    public int getEventFontColorTypeAllday() {
        return eventFontColorTypeAllday;
    }

    public void setEventFontColorTypeAllday(int eventFontColorType) {
        this.eventFontColorTypeAllday = eventFontColorType;
    }

    public int getEventFontColorAllday() {
        return eventFontColorAllday;
    }

    public void setEventFontColorAllday(int eventFontColor) {
        this.eventFontColorAllday = eventFontColor;
    }

    public int getEventLabelTypeHoliday() {
        return eventLabelTypeHoliday;
    }

    public void setEventLabelTypeHoliday(int eventLabelType) {
        this.eventLabelTypeHoliday = eventLabelType;
    }

    public int getEventBackgroundTypeHoliday() {
        return eventBackgroundTypeHoliday;
    }

    public void setEventBackgroundTypeHoliday(int eventBackgroundType) {
        this.eventBackgroundTypeHoliday = eventBackgroundType;
    }

    public int getEventBackgroundColorHoliday() {
        return eventBackgroundColorHoliday;
    }

    public void setEventBackgroundColorHoliday(int eventBackgroundColor) {
        this.eventBackgroundColorHoliday = eventBackgroundColor;
    }

    public int getEventBorderTypeHoliday() {
        return eventBorderTypeHoliday;
    }

    public void setEventBorderTypeHoliday(int eventBorderType) {
        this.eventBorderTypeHoliday = eventBorderType;
    }

    public int getEventBorderColorHoliday() {
        return eventBorderColorHoliday;
    }

    public void setEventBorderColorHoliday(int eventBorderColor) {
        this.eventBorderColorHoliday = eventBorderColor;
    }

    public int getEventFontColorTypeHoliday() {
        return eventFontColorTypeHoliday;
    }

    public void setEventFontColorTypeHoliday(int eventFontColorType) {
        this.eventFontColorTypeHoliday = eventFontColorType;
    }

    public int getEventFontColorHoliday() {
        return eventFontColorHoliday;
    }

    public void setEventFontColorHoliday(int eventFontColor) {
        this.eventFontColorHoliday = eventFontColor;
    }

    /**
     * Unlike the rest of the class, the setter is declared before its getter.
     */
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
     * Builds a new object with new, so the result is unmanaged even when config comes from Realm.
     * If config is managed, each getter reads the stored value, so the call must run while that
     * Realm is open on the current thread. A null config throws NullPointerException at the first
     * getter. All 33 fields are copied, so a field added later must also be added here, or the
     * copy silently keeps the constructor default.
     */
    public static TodayWidgetConfig copy(TodayWidgetConfig config) {
        TodayWidgetConfig todayWidgetConfig = new TodayWidgetConfig();
        // The copy keeps the source's primary key instead of getting a new one.
        todayWidgetConfig.setId(config.getId());
        todayWidgetConfig.setAppwidgetId(config.getAppwidgetId());
        todayWidgetConfig.setGoogleGroup(config.getGoogleGroup());
        todayWidgetConfig.setLocalGroup(config.getLocalGroup());
        todayWidgetConfig.setColor(config.getColor());
        todayWidgetConfig.setTransparency(config.getTransparency());
        todayWidgetConfig.setRokuyo(config.isRokuyo());
        todayWidgetConfig.setFontSize(config.getFontSize());
        todayWidgetConfig.setBold(config.isBold());
        todayWidgetConfig.setEventLabelTypeNotAllday(config.getEventLabelTypeNotAllday());
        todayWidgetConfig.setEventBackgroundTypeNotAllday(config.getEventBackgroundTypeNotAllday());
        todayWidgetConfig.setEventBackgroundColorNotAllday(config.getEventBackgroundColorNotAllday());
        todayWidgetConfig.setEventBorderTypeNotAllday(config.getEventBorderTypeNotAllday());
        todayWidgetConfig.setEventBorderColorNotAllday(config.getEventBorderColorNotAllday());
        todayWidgetConfig.setEventFontColorTypeNotAllday(config.getEventFontColorTypeNotAllday());
        todayWidgetConfig.setEventFontColorNotAllday(config.getEventFontColorNotAllday());
        todayWidgetConfig.setEventLabelTypeAllday(config.getEventLabelTypeAllday());
        todayWidgetConfig.setEventBackgroundTypeAllday(config.getEventBackgroundTypeAllday());
        todayWidgetConfig.setEventBackgroundColorAllday(config.getEventBackgroundColorAllday());
        todayWidgetConfig.setEventBorderTypeAllday(config.getEventBorderTypeAllday());
        todayWidgetConfig.setEventBorderColorAllday(config.getEventBorderColorAllday());
        todayWidgetConfig.setEventFontColorTypeAllday(config.getEventFontColorTypeAllday());
        todayWidgetConfig.setEventFontColorAllday(config.getEventFontColorAllday());
        todayWidgetConfig.setEventLabelTypeHoliday(config.getEventLabelTypeHoliday());
        todayWidgetConfig.setEventBackgroundTypeHoliday(config.getEventBackgroundTypeHoliday());
        todayWidgetConfig.setEventBackgroundColorHoliday(config.getEventBackgroundColorHoliday());
        todayWidgetConfig.setEventBorderTypeHoliday(config.getEventBorderTypeHoliday());
        todayWidgetConfig.setEventBorderColorHoliday(config.getEventBorderColorHoliday());
        todayWidgetConfig.setEventFontColorTypeHoliday(config.getEventFontColorTypeHoliday());
        todayWidgetConfig.setEventFontColorHoliday(config.getEventFontColorHoliday());
        todayWidgetConfig.setTodoFontColor(config.getTodoFontColor());
        // Strings are immutable, so sharing the source's references is enough; a null font name or
        // path stays null.
        todayWidgetConfig.setEventFontName(config.getEventFontName());
        // The last field copied; the copy now matches config in every field.
        todayWidgetConfig.setEventFontPath(config.getEventFontPath());
        // Changes to the returned object do not reach config or any stored record until it is
        // written back to Realm.
        return todayWidgetConfig;
    }
}
