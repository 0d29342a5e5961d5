/*
 * Holds the size types, transparency values, resize border and broadcast strings for the timetable
 * widget, numerically the same as the weekly set.
 */
package jp.co.velbemex.android.elenote2.widget.constants;

public class WidgetTimetableConstants {
    public static final int SIZE_TYPE_DEFAULT = 1;
    public static final int SIZE_TYPE_BIG = 2;

    public static final int TRANSPARENCY_WEEKEND_TYPE1 = 90;
    public static final int TRANSPARENCY_WEEKEND_TYPE2 = 97;

    public static final int RESIZE_BORDER_HEIGHT_DIP = 380;

    /**
     * The only value here that differs in text from the weekly and monthly sets.
     */
    public static final String ACTION_SETTING_COMPLETE = "jp.co.velbemex.android.elenote2.widget.calendar.timetable.ACTION_SETTING_COMPLETE_TIMETABLE";
    public static final String ACTION_WIDGET_UPDATE_ALL = "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL";
    public static final String KEY_CURRENT_CALENDAR = "KEY_CURRENT_CALENDAR";

    public static final String COLUMN_APP_WIDGET_ID = "appwidgetId";
}
