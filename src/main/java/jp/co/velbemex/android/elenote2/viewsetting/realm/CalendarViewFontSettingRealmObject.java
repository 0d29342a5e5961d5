/*
 * Holds one calendar view's font and color choices as a persisted Realm record, keyed by
 * calendarViewId. The constructor fills every color, size and label-style field with defaults, so
 * a fresh instance can be drawn before the user changes anything. Other code then reads and writes
 * these fields through plain getters and setters, none of which checks its input. Event styling is
 * split into three parallel groups (not all-day, all-day and holiday), and each group stores enum
 * choices as their integer values next to packed ARGB colors. toString gives a text dump for
 * logging.
 */
package jp.co.velbemex.android.elenote2.viewsetting.realm;

import android.graphics.Color;

import io.realm.RealmObject;

import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBackgroundType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBorderType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelColorType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelType;

/**
 * Realm persists the private fields below, so renaming, removing or retyping one changes the
 * stored schema rather than just the Java class. Each field is reached only through its getter and
 * setter.
 */
public class CalendarViewFontSettingRealmObject extends RealmObject {
	/**
	 * Links this record to its calendar view. The constructor never sets it, so a new instance has
	 * 0 until setCalendarViewId is called.
	 */
	private long calendarViewId;
	/**
	 * The three path fields and the three name fields below form pairs for the date, day-of-week
	 * and event text. None is set in the constructor, so each stays null until something assigns
	 * it, and callers reading them must handle null.
	 */
	private String dateFontPath;
	private String dowFontPath;
	private String eventFontPath;
	private String dateFontName;
	private String dowFontName;
	private String eventFontName;
	/**
	 * Colors here and in the other int color fields are packed Android ARGB ints, the form that
	 * Color.BLACK and Color.argb produce.
	 */
	private int dateFontColor;
	private int dowFontColor;
	private int eventFontColor;
	/**
	 * Stored as a plain int with no range check. The constructor's default of 2 is kept as given.
	 */
	private int eventFontSize;
	private boolean eventFontBold;
	/**
	 * This seven-field group styles timed events. The Allday and Holiday groups below repeat the
	 * same seven slots. Each Type field stores the integer from the matching enum's getValue(),
	 * and each Color field next to it stores an ARGB int.
	 */
	private int eventLabelTypeNotAllday;
	private int eventBackgroundTypeNotAllday;
	private int eventBackgroundColorNotAllday;
	private int eventBorderTypeNotAllday;
	private int eventBorderColorNotAllday;
	private int eventFontColorTypeNotAllday;
	private int eventFontColorNotAllday;
	/**
	 * Same layout as the NotAllday group, for all-day events.
	 */
	private int eventLabelTypeAllday;
	private int eventBackgroundTypeAllday;
	private int eventBackgroundColorAllday;
	private int eventBorderTypeAllday;
	private int eventBorderColorAllday;
	private int eventFontColorTypeAllday;
	private int eventFontColorAllday;
	/**
	 * Same layout again, for holidays.
	 */
	private int eventLabelTypeHoliday;
	private int eventBackgroundTypeHoliday;
	private int eventBackgroundColorHoliday;
	private int eventBorderTypeHoliday;
	private int eventBorderColorHoliday;
	private int eventFontColorTypeHoliday;
	private int eventFontColorHoliday;
	/**
	 * This field and the four daily fields below hold plain colors with no type selector beside
	 * them, unlike the event groups.
	 */
	private int todoFontColor;
	private int dailyEventFontColorNotAllday;
	private int dailyEventFontColorAllday;
	private int dailyEventFontColorHoliday;
	private int dailyEventFontColorTodo;

	/**
	 * The year-month, menu and month day-of-week fields are not printed by toString.
	 */
	private int yearMonthFontColor;
	private int menuFontColor;

    private int monthDowFontColor;

    /**
     * This field and menuFont have no Path or Name suffix, although they are typed String like the
     * other font fields.
     */
    private String yearMonthFont;
	private String menuFont;
	private String yearMonthFontName;
	private String menuFontName;
	private String monthDowFontName;
    private String monthDowFontPath;

	/**
	 * Because every default is assigned here, any code that builds a record with this constructor
	 * starts from the same styling without reading stored data.
	 */
	public CalendarViewFontSettingRealmObject(){
		super();

		//デフォルト設定値
		this.dateFontColor = Color.BLACK;
		this.dowFontColor = Color.BLACK;
		this.eventFontColor = Color.BLACK;
		this.eventFontSize = 2;
		this.eventFontBold = false;
		// Each enum is converted to its integer with getValue() before storing, so the enum values
		// must stay stable, or saved records will decode to a different choice.
		this.eventLabelTypeNotAllday = EventLabelType.LABEL.getValue();
		this.eventBackgroundTypeNotAllday = EventLabelBackgroundType.GROUP.getValue();
		// Color.argb(255, 0, 0, 0) is opaque black: alpha 255 is fully opaque, and red, green and
		// blue are all 0.
		this.eventBackgroundColorNotAllday = Color.argb(255, 0, 0, 0);
		this.eventBorderTypeNotAllday = EventLabelBorderType.GROUP.getValue();
		// Alpha 0 makes this border fully transparent, so its RGB part has no visible effect.
		this.eventBorderColorNotAllday = Color.argb(0, 0, 0, 0);
		this.eventFontColorTypeNotAllday = EventLabelColorType.COLOR.getValue();
		this.eventFontColorNotAllday = Color.BLACK;
		// All-day events default to WHOLE rather than the LABEL style that timed events get.
		this.eventLabelTypeAllday = EventLabelType.WHOLE.getValue();
		this.eventBackgroundTypeAllday = EventLabelBackgroundType.GROUP.getValue();
		// An alpha of 127 out of 255 gives roughly half-opaque black behind all-day events.
		this.eventBackgroundColorAllday = Color.argb(127, 0, 0, 0);
		this.eventBorderTypeAllday = EventLabelBorderType.GROUP.getValue();
		this.eventBorderColorAllday = Color.argb(255, 0, 0, 0);
		this.eventFontColorTypeAllday = EventLabelColorType.COLOR.getValue();
		this.eventFontColorAllday = Color.BLACK;
		this.eventLabelTypeHoliday = EventLabelType.WHOLE.getValue();
		// Holidays default to the COLOR background and border types, while the other two groups
		// default to GROUP.
		this.eventBackgroundTypeHoliday = EventLabelBackgroundType.COLOR.getValue();
		// This is roughly half-opaque red: alpha 127 with red 255 and green and blue 0.
		this.eventBackgroundColorHoliday = Color.argb(127, 255, 0, 0);
		this.eventBorderTypeHoliday = EventLabelBorderType.COLOR.getValue();
		// Color.RED is opaque red, so the holiday border defaults to a solid version of the
		// background's hue.
		this.eventBorderColorHoliday = Color.RED;
		this.eventFontColorTypeHoliday = EventLabelColorType.COLOR.getValue();
		this.eventFontColorHoliday = Color.BLACK;
		this.todoFontColor = Color.BLACK;
		this.dailyEventFontColorNotAllday = Color.BLACK;
		this.dailyEventFontColorAllday = Color.BLACK;
		this.dailyEventFontColorHoliday = Color.BLACK;
		this.dailyEventFontColorTodo = Color.BLACK;

		// The year-month, menu and month day-of-week text default to white, unlike the black
		// defaults above.
		this.yearMonthFontColor = Color.WHITE;
		this.menuFontColor = Color.WHITE;
        this.monthDowFontColor = Color.WHITE;
	}

	public long getCalendarViewId() {
		return calendarViewId;
	}

	/**
	 * No check is made that the id refers to an existing calendar view. Duplicates are not
	 * rejected here either.
	 */
	public void setCalendarViewId(long calendarViewId) {
		this.calendarViewId = calendarViewId;
	}

	/**
	 * Returns null unless a path has been set, since the constructor leaves it unset.
	 */
	public String getDateFontPath() {
		return dateFontPath;
	}

	public void setDateFontPath(String dateFontPath) {
		this.dateFontPath = dateFontPath;
	}

	public String getDowFontPath() {
		return dowFontPath;
	}

	public void setDowFontPath(String dowFontPath) {
		this.dowFontPath = dowFontPath;
	}

	public String getEventFontPath() {
		return eventFontPath;
	}

	public void setEventFontPath(String eventFontPath) {
		this.eventFontPath = eventFontPath;
	}

	public int getDateFontColor() {
		return dateFontColor;
	}

	public void setDateFontColor(int dateFontColor) {
		this.dateFontColor = dateFontColor;
	}

	public int getDowFontColor() {
		return dowFontColor;
	}

	public void setDowFontColor(int dowFontColor) {
		this.dowFontColor = dowFontColor;
	}

	public int getEventFontColor() {
		return eventFontColor;
	}

	public void setEventFontColor(int eventFontColor) {
		this.eventFontColor = eventFontColor;
	}

	/**
	 * Returns the size as stored, which is 2 unless it was changed.
	 */
	public int getEventFontSize() {
		return eventFontSize;
	}

	/**
	 * Any int is accepted, including 0 or negative values, so range limits must be enforced by the
	 * caller.
	 */
	public void setEventFontSize(int eventFontSize) {
		this.eventFontSize = eventFontSize;
	}

	public String getDateFontName() {
		return dateFontName;
	}

	public void setDateFontName(String dateFontName) {
		this.dateFontName = dateFontName;
	}

	public String getDowFontName() {
		return dowFontName;
	}

	public void setDowFontName(String dowFontName) {
		this.dowFontName = dowFontName;
	}

	public String getEventFontName() {
		return eventFontName;
	}

	public void setEventFontName(String eventFontName) {
		this.eventFontName = eventFontName;
	}

	/**
	 * Defaults to false from the constructor.
	 */
	public boolean isEventFontBold() {
		return eventFontBold;
	}

	public void setEventFontBold(boolean eventFontBold) {
		this.eventFontBold = eventFontBold;
	}

	/**
	 * Returns a raw integer. To turn it back into an EventLabelType, it must be matched against
	 * getValue() results.
	 */
	public int getEventLabelTypeNotAllday() {
		return eventLabelTypeNotAllday;
	}

	/**
	 * No check is made that the int matches an EventLabelType value. The same holds for every Type
	 * setter in this class.
	 */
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

	/**
	 * The value is stored unchanged. Passing alpha 0 here gives a fully transparent background, as
	 * the default border color shows.
	 */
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


	/**
	 * The four daily colors all default to black and are independent of the matching event group's
	 * font color fields.
	 */
	public int getDailyEventFontColorNotAllday() {
		return dailyEventFontColorNotAllday;
	}

	public void setDailyEventFontColorNotAllday(int dailyEventFontColorNotAllday) {
		this.dailyEventFontColorNotAllday = dailyEventFontColorNotAllday;
	}

	public int getDailyEventFontColorAllday() {
		return dailyEventFontColorAllday;
	}

	public void setDailyEventFontColorAllday(int dailyEventFontColorAllday) {
		this.dailyEventFontColorAllday = dailyEventFontColorAllday;
	}

	public int getDailyEventFontColorHoliday() {
		return dailyEventFontColorHoliday;
	}

	public void setDailyEventFontColorHoliday(int dailyEventFontColorHoliday) {
		this.dailyEventFontColorHoliday = dailyEventFontColorHoliday;
	}

	public int getDailyEventFontColorTodo() {
		return dailyEventFontColorTodo;
	}

	public void setDailyEventFontColorTodo(int dailyEventFontColorTodo) {
		this.dailyEventFontColorTodo = dailyEventFontColorTodo;
	}

	/**
	 * Defaults to white from the constructor.
	 */
	public int getMenuFontColor() {
		return menuFontColor;
	}

	public int getYearMonthFontColor() {
		return yearMonthFontColor;
	}

	public void setMenuFontColor(int menuFontColor) {
		this.menuFontColor = menuFontColor;
	}

	public void setYearMonthFontColor(int yearMonthFontColor) {
		this.yearMonthFontColor = yearMonthFontColor;
	}

	/**
	 * Returns null until set, because the constructor leaves this string unset.
	 */
	public String getYearMonthFont() {
		return yearMonthFont;
	}

	public void setYearMonthFont(String yearMonthFont) {
		this.yearMonthFont = yearMonthFont;
	}

	public String getMenuFont() {
		return menuFont;
	}

	public void setMenuFont(String menuFont) {
		this.menuFont = menuFont;
	}

	public String getYearMonthFontName() {
		return yearMonthFontName;
	}

	public void setYearMonthFontName(String yearMonthFontName) {
		this.yearMonthFontName = yearMonthFontName;
	}

	public String getMenuFontName() {
		return menuFontName;
	}

	public void setMenuFontName(String menuFontName) {
		this.menuFontName = menuFontName;
	}

	/**
	 * This name and the path below are also null by default, although monthDowFontColor is given
	 * white.
	 */
	public String getMonthDowFontName() {
		return monthDowFontName;
	}

	public void setMonthDowFontName(String monthDowFontName) {
		this.monthDowFontName = monthDowFontName;
	}

	public String getMonthDowFontPath() {
		return monthDowFontPath;
	}

	public void setMonthDowFontPath(String monthDowFontPath) {
		this.monthDowFontPath = monthDowFontPath;
	}

	/**
	 * Unlike the day-of-week color above, this one defaults to white.
	 */
	public int getMonthDowFontColor() {
		return monthDowFontColor;
	}

	public void setMonthDowFontColor(int monthDowFontColor) {
		this.monthDowFontColor = monthDowFontColor;
	}

	@Override
	public String toString() {
		// The dump ends at dailyEventFontColorTodo, so the yearMonth, menu and monthDow fields
		// never appear in it. Null strings print as 'null' between the quotes.
		return "CalendarViewFontSettingRealmObject{" +
				"calendarViewId=" + calendarViewId +
				", dateFontPath='" + dateFontPath + '\'' +
				", dowFontPath='" + dowFontPath + '\'' +
				", eventFontPath='" + eventFontPath + '\'' +
				", dateFontName='" + dateFontName + '\'' +
				", dowFontName='" + dowFontName + '\'' +
				", eventFontName='" + eventFontName + '\'' +
				", dateFontColor=" + dateFontColor +
				", dowFontColor=" + dowFontColor +
				", eventFontColor=" + eventFontColor +
				", eventFontSize=" + eventFontSize +
				", eventFontBold=" + eventFontBold +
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
				", dailyEventFontColorNotAllday=" + dailyEventFontColorNotAllday +
				", dailyEventFontColorAllday=" + dailyEventFontColorAllday +
				", dailyEventFontColorHoliday=" + dailyEventFontColorHoliday +
				", dailyEventFontColorTodo=" + dailyEventFontColorTodo +
				'}';
	}
}
