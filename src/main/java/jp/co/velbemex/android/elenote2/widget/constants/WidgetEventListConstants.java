/*
 * Holds the shape codes, dp borders and broadcast strings for the event list widget, with the same
 * numeric values as the daily constants.
 */
package jp.co.velbemex.android.elenote2.widget.constants;

public class WidgetEventListConstants {
    /**
     * Height shape codes 10 to 14 never overlap the button shape codes 1 to 3.
     */
    public static final int SHAPE_HEIGHT_SAME = 10;
    public static final int SHAPE_HEIGHT_SMALL = 11;
    public static final int SHAPE_HEIGHT_MIDDLE = 12;
    public static final int SHAPE_HEIGHT_LARGE = 13;
    public static final int SHAPE_HEIGHT_VERY_LARGE = 14;

    public static final int SHAPE_HIDE_BUTTON = 1;
    public static final int SHAPE_SHOW_BUTTON = 2;
    public static final int SHAPE_SHOW_BUTTON_BIGGER_WIDTH = 3;

    public static final int BORDER_WIDTH_DIP = 100;

    public static final int BORDER_BIGGER_WIDTH_DIP = 240;

    public static final int BORDER_HEIGHT_SMALL = 100;

    public static final int BORDER_HEIGHT_MIDDLE = 220;

    public static final int BORDER_HEIGHT_LARGE = 350;
    public static final int BORDER_HEIGHT_VERY_LARGE = 470;

    /**
     * Differs from the daily class's setting-complete action in its package segment, so the two
     * broadcasts stay distinct strings.
     */
    public static final String ACTION_SETTING_COMPLETE = "jp.co.velbemex.android.elenote2.widget.calendar.eventlist.ACTION_SETTING_COMPLETE_DAILY";
    /**
     * Shared text with the other classes' update-all action; KEY_CURRENT_CALENDAR and
     * COLUMN_APP_WIDGET_ID also match theirs.
     */
    public static final String ACTION_WIDGET_UPDATE_ALL = "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL";
    public static final String KEY_CURRENT_CALENDAR = "KEY_CURRENT_CALENDAR";
    public static final String COLUMN_APP_WIDGET_ID = "appwidgetId";
}
