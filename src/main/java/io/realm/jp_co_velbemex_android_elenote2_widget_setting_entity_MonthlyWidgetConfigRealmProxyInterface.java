/*
 * Declares paired Realm accessors for a monthly widget's settings. It follows the event list
 * widget config but has no eventRange and adds calendar layout fields. A third long, currentTime,
 * follows the two long ids. Display values and the week layout come next, then the same styling
 * for each event category and the same font block. Each getter has a setter of the same type.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$appwidgetId();
    public void realmSet$appwidgetId(long value);
    /**
     * currentTime is a long, the same width as the id fields, so it can hold values beyond the int
     * range.
     */
    public long realmGet$currentTime();
    public void realmSet$currentTime(long value);
    public int realmGet$transparency();
    public void realmSet$transparency(int value);
    public int realmGet$color();
    public void realmSet$color(int value);
    /**
     * showMonth is an int rather than a boolean, so it can take more than two values.
     */
    public int realmGet$showMonth();
    public void realmSet$showMonth(int value);
    public int realmGet$bitmapSize();
    public void realmSet$bitmapSize(int value);
    public boolean realmGet$rokuyo();
    public void realmSet$rokuyo(boolean value);
    public String realmGet$localGroup();
    public void realmSet$localGroup(String value);
    public String realmGet$googleGroup();
    public void realmSet$googleGroup(String value);
    /**
     * startDow is an int and weekNumber is a boolean; the yearly widget config also keeps startDow
     * but has no weekNumber.
     */
    public int realmGet$startDow();
    public void realmSet$startDow(int value);
    public boolean realmGet$weekNumber();
    public void realmSet$weekNumber(boolean value);
    /**
     * These are the same eighteen int styling pairs as in the other event widget configs: six
     * values each for Allday, NotAllday and Holiday events, in that order.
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
     * eventFontColorType comes once for each category, after all eighteen styling pairs.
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
