/*
 * Holds the size types, weekend transparency values, resize border, week-span codes and broadcast
 * strings used by WeeklyCalendarWidget and its draw job.
 */
package jp.co.velbemex.android.elenote2.widget.constants;

public class WidgetWeeklyConstants {
    public static final int SIZE_TYPE_DEFAULT = 1;
    public static final int SIZE_TYPE_BIG = 2;

    public static final int TRANSPARENCY_WEEKEND_TYPE1 = 90;
    public static final int TRANSPARENCY_WEEKEND_TYPE2 = 97;

    /**
     * A minimum height at or above this value selects SIZE_TYPE_BIG in onAppWidgetOptionsChanged,
     * so 380 is big and 379 is default.
     */
    public static final int RESIZE_BORDER_HEIGHT_DIP = 380;

    /**
     * １週間の表示
     */
    public static final int SHOW_TYPE_1WEEK = 1;
    /**
     * ２週間の表示
     */
    public static final int SHOW_TYPE_2WEEK = 2;

    public static final String ACTION_SETTING_COMPLETE = "jp.co.velbemex.android.elenote2.widget.calendar.weekly.ACTION_SETTING_COMPLETE_WEEKLY";
    public static final String ACTION_WIDGET_UPDATE_ALL = "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL";
    public static final String KEY_CURRENT_CALENDAR = "KEY_CURRENT_CALENDAR";

    /**
     * Used both as the Realm field name in TempWeeklyWidget queries and as the key for the widget
     * id in the draw job's bundle.
     */
    public static final String COLUMN_APP_WIDGET_ID = "appwidgetId";
}
