/*
 * Holds the height and column shape codes, dp borders, click and setting actions, and bundle keys
 * for the yearly calendar widget.
 */
package jp.co.velbemex.android.elenote2.widget.constants;

public class WidgetYearlyConstants {

    /**
     * 年間カレンダーの高さの区分
     */
    public static final int SHAPE_HEIGHT_SAME = 10;
    public static final int SHAPE_HEIGHT_SMALL = 11;
    public static final int SHAPE_HEIGHT_MIDDLE = 12;
    public static final int SHAPE_HEIGHT_LARGE = 13;
    /**
     * Twelve months, kept apart from the height codes above even though SHAPE_HEIGHT_MIDDLE has
     * the same value.
     */
    public static final int MONTHS_PER_YEAR = 12;

    /**
     * Left, right and item clicks each have their own action string, all under the yearly package
     * segment.
     */
    public static final String ACTION_LEFT_CLICK = "jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_LEFT_CLICK_YEARLY";
    public static final String ACTION_RIGHT_CLICK = "jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_RIGHT_CLICK_YEARLY";
    public static final String ACTION_ITEM_CLICK = "jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_ITEM_CLICK_YEARLY";

    public static final String ACTION_SETTING_COMPLETE = "jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_SETTING_COMPLETE_YEARLY";
    public static final String ACTION_WIDGET_UPDATE_ALL = "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL";
    /**
     * Three keys with distinct texts, so a year, a calendar type and a calendar can travel
     * together in one extras set.
     */
    public static final String KEY_CURRENT_YEAR = "KEY_CURRENT_YEAR";
    public static final String KEY_CALENDAR_TYPE = "KEY_CALENDAR_TYPE";
    public static final String KEY_CURRENT_CALENDAR = "KEY_CURRENT_CALENDAR";

    /**
     * The same text as the column key in the other constants classes.
     */
    public static final String COLUMN_APP_WIDGET_ID = "appwidgetId";

    /**
     * １列表示
     */
    public static final int SHAPE_1COLS = 1;
    /**
     * ２列表示に変更するWidgetの「幅」のサイズ区切り(dp)
     */
    public static final int BORDER_WIDTH_DIP = 240;
    /**
     * ２列表示
     */
    public static final int SHAPE_2COLS = 2;
    /**
     * 幅が広い時の２列表示
     */
    public static final int SHAPE_2COLS_BIGGER_WIDTH = 3;

    /**
     * Widgetの「高さ」のサイズ区切り1(dp)
     */
    public static final int BORDER_HEIGHT_SMALL = 220;
    /**
     * Widgetの「高さ」のサイズ区切り2(dp)
     */
    public static final int BORDER_HEIGHT_MIDDLE = 350;
    /**
     * Widgetの「高さ」のサイズ区切り3(dp)
     */
    public static final int BORDER_HEIGHT_LARGE = 470;
    /**
     * 幅が広い２列表示に変更するWidgetの「幅」のサイズ区切り(dp)
     */
    public static final int BORDER_BIGGER_WIDTH_DIP = 330;
}
