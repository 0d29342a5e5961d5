package io.realm;

/**
 * Declares a getter and a setter for each stored setting of a weekly widget, and Realm's proxy
 * uses them to read and write the managed record. Its layout follows the monthly config, with the
 * same ids, colors, group Strings, startDow, weekNumber, eighteen event styling pairs and font
 * block. In place of currentTime and showMonth it has a boolean isVisibleHeader and an int
 * showWeekType.
 */
public interface jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$appwidgetId();
    public void realmSet$appwidgetId(long value);
    public int realmGet$transparency();
    public void realmSet$transparency(int value);
    public int realmGet$color();
    public void realmSet$color(int value);
    /**
     * isVisibleHeader is a two-state boolean, unlike the int bitmapSize next to it, which the
     * monthly config also has.
     */
    public boolean realmGet$isVisibleHeader();
    public void realmSet$isVisibleHeader(boolean value);
    public int realmGet$bitmapSize();
    public void realmSet$bitmapSize(int value);
    public boolean realmGet$rokuyo();
    public void realmSet$rokuyo(boolean value);
    /**
     * showWeekType is an int placed after rokuyo and has no counterpart in the monthly config.
     */
    public int realmGet$showWeekType();
    public void realmSet$showWeekType(int value);
    public String realmGet$localGroup();
    public void realmSet$localGroup(String value);
    public String realmGet$googleGroup();
    public void realmSet$googleGroup(String value);
    /**
     * startDow and weekNumber match the monthly config's fields in both name and type.
     */
    public int realmGet$startDow();
    public void realmSet$startDow(int value);
    public boolean realmGet$weekNumber();
    public void realmSet$weekNumber(boolean value);
    /**
     * Six int styling values repeat for Allday, NotAllday and Holiday events, giving eighteen
     * pairs in a fixed category order.
     */
    public int realmGet$eventFontColorAllday();
    public void realmSet$eventFontColorAllday(int value);
    public int realmGet$eventBackgroundColorAllday();
    public void realmSet$eventBackgroundColorAllday(int value);
    public int realmGet$eventBackgroundTypeAllday();
    public void realmSet$eventBackgroundTypeAllday(int value);
    public int realmGet$eventLabelTypeAllday();
    public void realmSet$eventLabelTypeAllday(int value);
    public int realmGet$eventBorderColorAllday();
    public void realmSet$eventBorderColorAllday(int value);
    public int realmGet$eventBorderTypeAllday();
    public void realmSet$eventBorderTypeAllday(int value);
    public int realmGet$eventFontColorNotAllday();
    public void realmSet$eventFontColorNotAllday(int value);
    public int realmGet$eventBackgroundColorNotAllday();
    public void realmSet$eventBackgroundColorNotAllday(int value);
    public int realmGet$eventBackgroundTypeNotAllday();
    public void realmSet$eventBackgroundTypeNotAllday(int value);
    public int realmGet$eventLabelTypeNotAllday();
    public void realmSet$eventLabelTypeNotAllday(int value);
    public int realmGet$eventBorderColorNotAllday();
    public void realmSet$eventBorderColorNotAllday(int value);
    public int realmGet$eventBorderTypeNotAllday();
    public void realmSet$eventBorderTypeNotAllday(int value);
    public int realmGet$eventFontColorHoliday();
    public void realmSet$eventFontColorHoliday(int value);
    public int realmGet$eventBackgroundColorHoliday();
    public void realmSet$eventBackgroundColorHoliday(int value);
    public int realmGet$eventBackgroundTypeHoliday();
    public void realmSet$eventBackgroundTypeHoliday(int value);
    public int realmGet$eventLabelTypeHoliday();
    public void realmSet$eventLabelTypeHoliday(int value);
    public int realmGet$eventBorderColorHoliday();
    public void realmSet$eventBorderColorHoliday(int value);
    public int realmGet$eventBorderTypeHoliday();
    public void realmSet$eventBorderTypeHoliday(int value);
    /**
     * One eventFontColorType int for each category follows, outside the eighteen-pair block.
     */
    public int realmGet$eventFontColorTypeAllday();
    public void realmSet$eventFontColorTypeAllday(int value);
    public int realmGet$eventFontColorTypeNotAllday();
    public void realmSet$eventFontColorTypeNotAllday(int value);
    public int realmGet$eventFontColorTypeHoliday();
    public void realmSet$eventFontColorTypeHoliday(int value);
    public String realmGet$eventFontName();
    public void realmSet$eventFontName(String value);
    public String realmGet$eventFontPath();
    public void realmSet$eventFontPath(String value);
    public int realmGet$fontSize();
    public void realmSet$fontSize(int value);
    public boolean realmGet$isBold();
    public void realmSet$isBold(boolean value);
    public int realmGet$todoFontColor();
    public void realmSet$todoFontColor(int value);
}
