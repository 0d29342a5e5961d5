/*
 * Declares Realm accessor pairs for one calendar view's font and color settings, keyed by the long
 * calendarViewId. Fields come in groups per screen element: colors are ints, fonts are String
 * paths or names, and event labels are split into Holiday, NotAllday and Allday variants that
 * share one set of seven int fields. Each setter on a managed object writes to the database, so it
 * must be called inside a write transaction.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxyInterface {
    public long realmGet$calendarViewId();
    public void realmSet$calendarViewId(long value);
    /**
     * Month dow text has three fields: a color, a font path and a font name.
     */
    public int realmGet$monthDowFontColor();
    public void realmSet$monthDowFontColor(int value);
    public String realmGet$monthDowFontPath();
    public void realmSet$monthDowFontPath(String value);
    public String realmGet$monthDowFontName();
    public void realmSet$monthDowFontName(String value);
    /**
     * The year-month group keeps its font in a field named yearMonthFont, not yearMonthFontPath,
     * so callers cannot rely on a uniform Path suffix.
     */
    public int realmGet$yearMonthFontColor();
    public void realmSet$yearMonthFontColor(int value);
    public String realmGet$yearMonthFont();
    public void realmSet$yearMonthFont(String value);
    public String realmGet$yearMonthFontName();
    public void realmSet$yearMonthFontName(String value);
    public int realmGet$dowFontColor();
    public void realmSet$dowFontColor(int value);
    public String realmGet$dowFontPath();
    public void realmSet$dowFontPath(String value);
    public String realmGet$dowFontName();
    public void realmSet$dowFontName(String value);
    public int realmGet$dateFontColor();
    public void realmSet$dateFontColor(int value);
    public String realmGet$dateFontPath();
    public void realmSet$dateFontPath(String value);
    public String realmGet$dateFontName();
    public void realmSet$dateFontName(String value);
    /**
     * Event text carries the most options: color, size, bold flag, font path and font name;
     * eventFontSize is an int with no range stated here.
     */
    public int realmGet$eventFontColor();
    public void realmSet$eventFontColor(int value);
    public int realmGet$eventFontSize();
    public void realmSet$eventFontSize(int value);
    public boolean realmGet$eventFontBold();
    public void realmSet$eventFontBold(boolean value);
    public String realmGet$eventFontPath();
    public void realmSet$eventFontPath(String value);
    public String realmGet$eventFontName();
    public void realmSet$eventFontName(String value);
    public int realmGet$todoFontColor();
    public void realmSet$todoFontColor(int value);
    /**
     * The menu group mirrors the year-month one: a name, a color and a font field without the Path
     * suffix.
     */
    public String realmGet$menuFontName();
    public void realmSet$menuFontName(String value);
    public int realmGet$menuFontColor();
    public void realmSet$menuFontColor(int value);
    public String realmGet$menuFont();
    public void realmSet$menuFont(String value);
    /**
     * Holiday event labels come first: font, background and border colors, then the matching font
     * color, background and border types, then a label type; the NotAllday and Allday groups below
     * repeat these seven fields in the same order.
     */
    public int realmGet$eventFontColorHoliday();
    public void realmSet$eventFontColorHoliday(int value);
    public int realmGet$eventBackgroundColorHoliday();
    public void realmSet$eventBackgroundColorHoliday(int value);
    public int realmGet$eventBorderColorHoliday();
    public void realmSet$eventBorderColorHoliday(int value);
    public int realmGet$eventFontColorTypeHoliday();
    public void realmSet$eventFontColorTypeHoliday(int value);
    public int realmGet$eventBackgroundTypeHoliday();
    public void realmSet$eventBackgroundTypeHoliday(int value);
    public int realmGet$eventBorderTypeHoliday();
    public void realmSet$eventBorderTypeHoliday(int value);
    public int realmGet$eventLabelTypeHoliday();
    public void realmSet$eventLabelTypeHoliday(int value);
    /**
     * The same seven fields as the holiday group, for the NotAllday variant.
     */
    public int realmGet$eventFontColorNotAllday();
    public void realmSet$eventFontColorNotAllday(int value);
    public int realmGet$eventBackgroundColorNotAllday();
    public void realmSet$eventBackgroundColorNotAllday(int value);
    public int realmGet$eventBorderColorNotAllday();
    public void realmSet$eventBorderColorNotAllday(int value);
    public int realmGet$eventFontColorTypeNotAllday();
    public void realmSet$eventFontColorTypeNotAllday(int value);
    public int realmGet$eventBackgroundTypeNotAllday();
    public void realmSet$eventBackgroundTypeNotAllday(int value);
    public int realmGet$eventBorderTypeNotAllday();
    public void realmSet$eventBorderTypeNotAllday(int value);
    public int realmGet$eventLabelTypeNotAllday();
    public void realmSet$eventLabelTypeNotAllday(int value);
    /**
     * The same seven fields again, for the Allday variant.
     */
    public int realmGet$eventFontColorAllday();
    public void realmSet$eventFontColorAllday(int value);
    public int realmGet$eventBackgroundColorAllday();
    public void realmSet$eventBackgroundColorAllday(int value);
    public int realmGet$eventBorderColorAllday();
    public void realmSet$eventBorderColorAllday(int value);
    public int realmGet$eventFontColorTypeAllday();
    public void realmSet$eventFontColorTypeAllday(int value);
    public int realmGet$eventBackgroundTypeAllday();
    public void realmSet$eventBackgroundTypeAllday(int value);
    public int realmGet$eventBorderTypeAllday();
    public void realmSet$eventBorderTypeAllday(int value);
    public int realmGet$eventLabelTypeAllday();
    public void realmSet$eventLabelTypeAllday(int value);
    public int realmGet$dailyEventFontColorHoliday();
    public void realmSet$dailyEventFontColorHoliday(int value);
    public int realmGet$dailyEventFontColorNotAllday();
    public void realmSet$dailyEventFontColorNotAllday(int value);
    public int realmGet$dailyEventFontColorAllday();
    public void realmSet$dailyEventFontColorAllday(int value);
    public int realmGet$dailyEventFontColorTodo();
    public void realmSet$dailyEventFontColorTodo(int value);
}
