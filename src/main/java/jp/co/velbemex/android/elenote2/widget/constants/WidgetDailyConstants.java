/*
 * Holds the shape codes, dp borders and broadcast strings for the daily calendar widget; every
 * value is a fixed literal.
 */
package jp.co.velbemex.android.elenote2.widget.constants;

public class WidgetDailyConstants {
    /**
     * Height shape codes run 10 to 14, clear of the button shape codes 1 to 3, so a value from one
     * group never equals a value from the other.
     */
    public static final int SHAPE_HEIGHT_SAME = 10;
    public static final int SHAPE_HEIGHT_SMALL = 11;
    public static final int SHAPE_HEIGHT_MIDDLE = 12;
    public static final int SHAPE_HEIGHT_LARGE = 13;
    public static final int SHAPE_HEIGHT_VERY_LARGE = 14;

    public static final int SHAPE_HIDE_BUTTON = 1;
    public static final int SHAPE_SHOW_BUTTON = 2;
    public static final int SHAPE_SHOW_BUTTON_BIGGER_WIDTH = 3;

    /**
     * Width borders 100 and 240 and height borders 100, 220, 350 and 470 each rise in order.
     */
    public static final int BORDER_WIDTH_DIP = 100;

    public static final int BORDER_BIGGER_WIDTH_DIP = 240;

    public static final int BORDER_HEIGHT_SMALL = 100;

    public static final int BORDER_HEIGHT_MIDDLE = 220;

    public static final int BORDER_HEIGHT_LARGE = 350;

    public static final int BORDER_HEIGHT_VERY_LARGE = 470;

    public static final String ACTION_SETTING_COMPLETE = "jp.co.velbemex.android.elenote2.widget.calendar.daily.ACTION_SETTING_COMPLETE_DAILY";
    /**
     * Same text as ACTION_WIDGET_UPDATE_ALL in every other constants class here, so all of them
     * compare equal to one broadcast action.
     */
    public static final String ACTION_WIDGET_UPDATE_ALL = "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL";
    public static final String KEY_CURRENT_CALENDAR = "KEY_CURRENT_CALENDAR";
    public static final String COLUMN_APP_WIDGET_ID = "appwidgetId";
}
