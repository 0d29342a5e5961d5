package jp.co.velbemex.android.elenote2.widget.constants;

public class WidgetTodoConstants {
    public static final String TODO_ID = "rowId";
    public static final int GROUP_ALL = -1;

    /**
     * Sort codes come in pairs: each ascending code is odd and its descending partner is the next
     * even number, so priority is 1 and 2 and expiration date is 7 and 8.
     */
    public static final int SORT_PRIORITY_ASCENDING = 1;
    public static final int SORT_PRIORITY_DESCENDING = 2;
    public static final int SORT_STATUS_ASCENDING = 3;
    public static final int SORT_STATUS_DESCENDING = 4;
    public static final int SORT_EXECUTIONDATE_ASCENDING = 5;
    public static final int SORT_EXECUTIONDATE_DESCENDING = 6;
    public static final int SORT_EXPIRATIONDATE_ASCENDING = 7;
    public static final int SORT_EXPIRATIONDATE_DESCENDING = 8;

    /**
     * Button shape codes 1 to 3 reuse the same numbers as the sort codes, so the two groups can
     * only be told apart by where they are used.
     */
    public static final int SHAPE_HIDE_BUTTON = 1;
    public static final int SHAPE_SHOW_BUTTON = 2;
    public static final int SHAPE_SHOW_BUTTON_BIGGER_WIDTH = 3;

    /**
     * The width borders rise from 100 to 240.
     */
    public static final int BORDER_WIDTH_DIP = 100;
    public static final int BORDER_BIGGER_WIDTH_DIP = 240;

    public static final String ACTION_SETTING_COMPLETE = "jp.co.velbemex.android.elenote2.widget.calendar.todo.ACTION_SETTING_COMPLETE_TODO";
    public static final String ACTION_WIDGET_UPDATE_ALL = "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL";
    public static final String KEY_CURRENT_CALENDAR = "KEY_CURRENT_CALENDAR";
    public static final String COLUMN_APP_WIDGET_ID = "appwidgetId";
}
