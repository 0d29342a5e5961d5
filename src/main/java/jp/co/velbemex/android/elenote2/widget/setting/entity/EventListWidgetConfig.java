/*
 * Holds one event-list widget's display settings as a Realm-persisted record, looked up by its
 * primary key id. The constructor fills in defaults for three parallel groups of event-label
 * styling: events that are not all-day, all-day events and holidays. Each group has seven fields:
 * label type, background type, background colour, border type, border colour, font-colour type and
 * font colour. copy() builds a new instance from another by passing every field through its
 * setter, and toString() prints every field for logging.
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
 * Each style field is a plain int or String with no range check, so callers must pass enum values
 * or ARGB colours that the widget rendering code can read.
 */
public class EventListWidgetConfig extends RealmObject {
    /**
     * Realm keys stored rows by this id, so two configs saved with the same id are the same stored
     * row.
     */
    @PrimaryKey
    private long id;
    /**
     * Kept as a long even though Android widget ids are ints, so callers widen or narrow when they
     * convert.
     */
    private long appwidgetId;               // AppWidget ID
    private String googleGroup;             // グーグルグループ
    private String localGroup;              // ローカルグループ
    /**
     * No default is set in the constructor, so a new config starts at 0; as an ARGB int that is
     * fully transparent black.
     */
    private int color;                      // 画面の背景色
    private int transparency;               // 画面の透過率
    private boolean rokuyo;                 // 六曜表示
    private int fontSize;                   // フォントサイズ
    /**
     * The constructor sets this to 7; the setter accepts any int, including zero or negatives.
     */
    private int eventRange;
    private boolean isBold;
    /**
     * The seven NotAllday fields mirror the Allday and Holiday groups one for one. Each type field
     * stores the int from the matching enum's getValue(), because Realm persists primitives rather
     * than these enums. Reading code must map the int back to the enum.
     */
    private int eventLabelTypeNotAllday;
    private int eventBackgroundTypeNotAllday;
    private int eventBackgroundColorNotAllday;
    private int eventBorderTypeNotAllday;
    private int eventBorderColorNotAllday;
    private int eventFontColorTypeNotAllday;
    private int eventFontColorNotAllday;
    /**
     * Same layout as the NotAllday group; the constructor gives it different defaults.
     */
    private int eventLabelTypeAllday;
    private int eventBackgroundTypeAllday;
    private int eventBackgroundColorAllday;
    private int eventBorderTypeAllday;
    private int eventBorderColorAllday;
    private int eventFontColorTypeAllday;
    private int eventFontColorAllday;
    /**
     * Same layout again; only this group's constructor defaults use the COLOR variant for
     * background and border.
     */
    private int eventLabelTypeHoliday;
    private int eventBackgroundTypeHoliday;
    private int eventBackgroundColorHoliday;
    private int eventBorderTypeHoliday;
    private int eventBorderColorHoliday;
    private int eventFontColorTypeHoliday;
    private int eventFontColorHoliday;
    /**
     * Plain ARGB int, set by the constructor to opaque black, like the three event font colours.
     */
    private int todoFontColor;              // ToDo項目文字色
    /**
     * The constructor never assigns eventFontName or eventFontPath, so both start null until set.
     * copy() carries the null across.
     */
    private String eventFontName;           // 予定文字フォント名
    private String eventFontPath;           // 予定文字フォントパス

    /**
     * Realm needs a public no-argument constructor, and this one also sets the defaults. A config
     * created with new and then saved keeps these values unless the caller overrides them.
     */
    public EventListWidgetConfig() {
        this.googleGroup = "";
        this.localGroup = "";
        this.eventRange = 7;
        this.isBold = false;
        this.eventLabelTypeNotAllday = EventLabelType.LABEL.getValue();
        this.eventBackgroundTypeNotAllday = EventLabelBackgroundType.GROUP.getValue();
        // Color.argb(0xFF, 0, 0, 0) packs to 0xFF000000, which is opaque black and the same value
        // as the font-colour literal below.
        this.eventBackgroundColorNotAllday = Color.argb(0xFF, 0x00, 0x00, 0x00);
        this.eventBorderTypeNotAllday = EventLabelBorderType.GROUP.getValue();
        // Alpha 0x00 makes this 0x00000000, a fully transparent border colour for non-all-day
        // events.
        this.eventBorderColorNotAllday = Color.argb(0x00, 0x00, 0x00, 0x00);
        this.eventFontColorTypeNotAllday = EventLabelColorType.COLOR.getValue();
        // As a Java int, 0xFF000000 is negative (-16777216) because the alpha byte sets the sign
        // bit. Comparisons with other colours must use the int value, not its unsigned hex.
        this.eventFontColorNotAllday = 0xFF000000;

        // All-day events default to WHOLE, while non-all-day events default to LABEL.
        this.eventLabelTypeAllday = EventLabelType.WHOLE.getValue();
        this.eventBackgroundTypeAllday = EventLabelBackgroundType.GROUP.getValue();
        // Color.argb(0x7F, 0, 0, 0) gives 0x7F000000, black at alpha 127/255, about 50% opacity.
        this.eventBackgroundColorAllday = Color.argb(0x7F, 0x00, 0x00, 0x00);
        this.eventBorderTypeAllday = EventLabelBorderType.GROUP.getValue();
        // Unlike the non-all-day default, this border colour is opaque black, 0xFF000000.
        this.eventBorderColorAllday = Color.argb(0xFF, 0x00, 0x00, 0x00);
        this.eventFontColorTypeAllday = EventLabelColorType.COLOR.getValue();
        this.eventFontColorAllday = 0xFF000000;

        this.eventLabelTypeHoliday = EventLabelType.WHOLE.getValue();
        // The background and border types default to COLOR here, where the other two groups
        // default to GROUP.
        this.eventBackgroundTypeHoliday = EventLabelBackgroundType.COLOR.getValue();
        // Color.argb(0x7F, 0xFF, 0, 0) gives 0x7FFF0000, red at about 50% opacity.
        this.eventBackgroundColorHoliday = Color.argb(0x7F, 0xFF, 0x00, 0x00);
        this.eventBorderTypeHoliday = EventLabelBorderType.COLOR.getValue();
        // The hex literal 0xFFFF0000 is opaque red; as an int it is -65536.
        this.eventBorderColorHoliday = 0xFFFF0000;
        this.eventFontColorTypeHoliday = EventLabelColorType.COLOR.getValue();
        this.eventFontColorHoliday = 0xFF000000;
        this.todoFontColor = 0xFF000000;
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

    public int getEventRange() {
        return eventRange;
    }

    public void setEventRange(int eventRange) {
        this.eventRange = eventRange;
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

    public void setTodoFontColor(int todoFontColor) {
        this.todoFontColor = todoFontColor;
    }

    public int getTodoFontColor() {
        return todoFontColor;
    }

    public String getEventFontName() {
        return this.eventFontName;
    }

    public void setEventFontName(String eventFontName) {
        this.eventFontName = eventFontName;
    }

    public String getEventFontPath() {
        return this.eventFontPath;
    }

    public void setEventFontPath(String eventFontPath) {
        this.eventFontPath = eventFontPath;
    }

    /**
     * Builds a new instance with new and then overwrites every default through the setters. An
     * object made this way is not managed by Realm, so it can be changed outside a write
     * transaction. If data is a managed object, its getters read from its Realm, so the call must
     * be made where that Realm is open and usable. A null argument throws NullPointerException at
     * the first getter. A new field must be added here as well; otherwise copies silently keep the
     * constructor default.
     */
    public static EventListWidgetConfig copy(final EventListWidgetConfig data) {
        EventListWidgetConfig copy = new EventListWidgetConfig();
        // The id is copied too. Saving the copy with an insert-or-update therefore overwrites the
        // source's stored row rather than creating a new one.
        copy.setId(data.getId());
        copy.setAppwidgetId(data.getAppwidgetId());
        // The Strings are passed by reference; this is harmless because Java Strings are
        // immutable.
        copy.setGoogleGroup(data.getGoogleGroup());
        copy.setLocalGroup(data.getLocalGroup());
        copy.setColor(data.getColor());
        copy.setTransparency(data.getTransparency());
        copy.setRokuyo(data.isRokuyo());
        copy.setFontSize(data.getFontSize());
        copy.setEventRange(data.getEventRange());
        copy.setBold(data.isBold());
        copy.setEventLabelTypeNotAllday(data.getEventLabelTypeNotAllday());
        copy.setEventBackgroundTypeNotAllday(data.getEventBackgroundTypeNotAllday());
        copy.setEventBackgroundColorNotAllday(data.getEventBackgroundColorNotAllday());
        copy.setEventBorderTypeNotAllday(data.getEventBorderTypeNotAllday());
        copy.setEventBorderColorNotAllday(data.getEventBorderColorNotAllday());
        copy.setEventFontColorTypeNotAllday(data.getEventFontColorTypeNotAllday());
        copy.setEventFontColorNotAllday(data.getEventFontColorNotAllday());
        copy.setEventLabelTypeAllday(data.getEventLabelTypeAllday());
        copy.setEventBackgroundTypeAllday(data.getEventBackgroundTypeAllday());
        copy.setEventBackgroundColorAllday(data.getEventBackgroundColorAllday());
        copy.setEventBorderTypeAllday(data.getEventBorderTypeAllday());
        copy.setEventBorderColorAllday(data.getEventBorderColorAllday());
        copy.setEventFontColorTypeAllday(data.getEventFontColorTypeAllday());
        copy.setEventFontColorAllday(data.getEventFontColorAllday());
        copy.setEventLabelTypeHoliday(data.getEventLabelTypeHoliday());
        copy.setEventBackgroundTypeHoliday(data.getEventBackgroundTypeHoliday());
        copy.setEventBackgroundColorHoliday(data.getEventBackgroundColorHoliday());
        copy.setEventBorderTypeHoliday(data.getEventBorderTypeHoliday());
        copy.setEventBorderColorHoliday(data.getEventBorderColorHoliday());
        copy.setEventFontColorTypeHoliday(data.getEventFontColorTypeHoliday());
        copy.setEventFontColorHoliday(data.getEventFontColorHoliday());
        copy.setTodoFontColor(data.getTodoFontColor());
        // Font name and path are copied as they are, so a null in the source stays null in the
        // copy instead of getting a default.
        copy.setEventFontName(data.getEventFontName());
        copy.setEventFontPath(data.getEventFontPath());

        // Every field the class declares has been set by this point, so the result holds the same
        // values as data.
        return copy;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters. Colours print as signed
        // decimal ints, so the opaque black default appears as -16777216, not as hex. A new field
        // must be added here too, or it will be missing from the output.
        return "EventListWidgetConfig{" +
                "id=" + id +
                ", appwidgetId=" + appwidgetId +
                ", googleGroup='" + googleGroup + '\'' +
                ", localGroup='" + localGroup + '\'' +
                ", color=" + color +
                ", transparency=" + transparency +
                ", rokuyo=" + rokuyo +
                ", fontSize=" + fontSize +
                ", eventRange=" + eventRange +
                ", isBold=" + isBold +
                ", eventLabelTypeNotAllday=" + eventLabelTypeNotAllday +
                ", eventBackgroundTypeNotAllday=" + eventBackgroundTypeNotAllday +
                ", eventBackgroundColorNotAllday=" + eventBackgroundColorNotAllday +
                ", eventBorderTypeNotAllday=" + eventBorderTypeNotAllday +
                ", eventBorderColorNotAllday=" + eventBorderColorNotAllday +
                ", eventFontColorTypeNotAllday=" + eventFontColorTypeNotAllday +
                ", eventFontColorNotAllday=" + eventFontColorNotAllday +
                ", eventLabelTypeAllday=" + eventLabelTypeAllday +
                ", eventBackgroundTypeAllday=" + eventBackgroundTypeAllday +
                ", eventBackgroundColorAllday=" + eventBackgroundColorAllday +
                ", eventBorderTypeAllday=" + eventBorderTypeAllday +
                ", eventBorderColorAllday=" + eventBorderColorAllday +
                ", eventFontColorTypeAllday=" + eventFontColorTypeAllday +
                ", eventFontColorAllday=" + eventFontColorAllday +
                ", eventLabelTypeHoliday=" + eventLabelTypeHoliday +
                ", eventBackgroundTypeHoliday=" + eventBackgroundTypeHoliday +
                ", eventBackgroundColorHoliday=" + eventBackgroundColorHoliday +
                ", eventBorderTypeHoliday=" + eventBorderTypeHoliday +
                ", eventBorderColorHoliday=" + eventBorderColorHoliday +
                ", eventFontColorTypeHoliday=" + eventFontColorTypeHoliday +
                ", eventFontColorHoliday=" + eventFontColorHoliday +
                ", todoFontColor=" + todoFontColor +
                ", eventFontName='" + eventFontName + '\'' +
                ", eventFontPath='" + eventFontPath + '\'' +
                '}';
    }
}
