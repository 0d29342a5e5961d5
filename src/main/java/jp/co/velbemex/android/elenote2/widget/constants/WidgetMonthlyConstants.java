/*
 * Holds the size types, weekend transparency values, resize border and broadcast strings for the
 * monthly calendar widget.
 */
package jp.co.velbemex.android.elenote2.widget.constants;

public class WidgetMonthlyConstants {
    /**
     * Same values as the weekly and timetable size types, 1 for default and 2 for big.
     */
    public static final int SIZE_TYPE_DEFAULT = 1;
    public static final int SIZE_TYPE_BIG = 2;

    public static final int TRANSPARENCY_WEEKEND_TYPE1 = 90;
    public static final int TRANSPARENCY_WEEKEND_TYPE2 = 97;

    public static final int RESIZE_BORDER_HEIGHT_DIP = 380;

    /**
     * Paging actions for moving the monthly view back or forward; the two strings differ only in
     * their last word.
     */
    public static final String MONTHLY_PREV = "jp.co.velbemex.android.charis.widget.calendar.monthly.ACTION_MONTHLY_PREV";
    public static final String MONTHLY_NEXT = "jp.co.velbemex.android.charis.widget.calendar.monthly.ACTION_MONTHLY_NEXT";

    public static final String ACTION_SETTING_COMPLETE = "jp.co.velbemex.android.elenote2.widget.calendar.monthly.ACTION_SETTING_COMPLETE_MONTHLY";
    public static final String ACTION_WIDGET_UPDATE_ALL = "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL";
    public static final String KEY_CURRENT_CALENDAR = "KEY_CURRENT_CALENDAR";

    public static final String COLUMN_APP_WIDGET_ID = "appwidgetId";
}
