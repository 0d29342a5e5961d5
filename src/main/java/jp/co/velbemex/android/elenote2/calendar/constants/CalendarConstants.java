/*
 * Collects shared constant values for the calendar screens: view type codes, activity request
 * codes and intent extra keys, toolbar icon colours, year offset limits, and recurrence rule keys
 * with their lookup arrays. Only static fields are declared, and each nested class serves as a
 * namespace for one group.
 */
package jp.co.velbemex.android.elenote2.calendar.constants;

public class CalendarConstants {

    /**
     * View type codes; TAG names the key these values go under.
     */
    public static class CALENDAR_TYPES {

        public static final int MONTHLY = 1;
        public static final int WEEKLY = 2;
        public static final int DAILY = 3;
        public static final int YEARLY = 4;

        public static final String TAG = "CALENDAR_TYPE";
    }

    /**
     * Finer view types that reuse the basic codes. DAILY_WEEKLY is 4, the same number as
     * CALENDAR_TYPES.YEARLY, so a stored value can only be read against the group whose TAG it was
     * stored under.
     */
    public static class CALENDAR_TYPE_DETAILS {
        public static final int MONTHLY = CALENDAR_TYPES.MONTHLY;
        public static final int WEEKLY = CALENDAR_TYPES.WEEKLY;
        public static final int DAILY_MONTHLY = CALENDAR_TYPES.DAILY;
        public static final int DAILY_WEEKLY = DAILY_MONTHLY + 1;
        public static final String TAG = "CALENDAR_TYPE_DETAILS";
    }

    /**
     * ActivityからのリクエストコードとFragmentへのデータ連携に使用するキー
     */
    public static class ACTIVITY_REQUEST {

        /**
         * 設定画面呼出用のリクエストコード
         */
        public static final int REQUEST_CODE_SETTING = 1;

        /**
         * イベント編集画面呼出用のリクエストコード
         */
        public static final int REQUEST_EDIT_EVENT = 2;

        /**
         * 印影選択画面呼出用のリクエストコード
         */
        public static final int REQUEST_CODE_SEAL = 3;

        /**
         * TODO編集画面呼出用のリクエストコード
         */
        public static final int REQUEST_EDIT_TODO = 4;

        /**
         * 予定表グループ編集画面呼出用のリクエストコード
         */
        public static final int REQUEST_EDIT_CALENDAR_GROUP = 5;

        /**
         * 日記帳編集画面呼出用のリクエストコード
         */
        public static final int REQUEST_EDIT_DIARY = 6;

        /**
         * カレンダーIDインテントエキストラタグ
         */
        public static final String EXTRA_TAG_CALENDARVIEW_ID = "calendarview_id";

        /**
         * カレンダータイプインテントエキストラタグ
         */
        public static final String EXTRA_TAG_CALENDARVIEW_CHANGED = "calendarview_changed";

        /**
         * 印影ファイルインテントエキストラタグ
         */
        public static final String EXTRA_TAG_EVENT_SEAL_PATH = "extra_event_seal_path";

        /**
         * 印影IDインテントエキストラタグ
         */
        public static final String EXTRA_TAG_EVENT_SEAL_ID = "extra_event_seal_id";

        /**
         * 予定ID(複数)インテントエキストラタグ
         */
        public static final String EXTRA_TAG_EDIT_EVENT_IDS = "extra_edit_event_ids";

        /**
         * 予定IDインテントエキストラタグ
         */
        public static final String EXTRA_TAG_EVENT_ID = "extra_event_id";

        /**
         * イベント編集モード
         */
        public static final String EXTRA_TAG_EDIT_EVENT_MULTIEVENT_MODE = "extra_edit_event_multievent_mode";

        /**
         * Key paired with the multi-event mode extra above.
         */
        public static final String EXTRA_TAG_EDIT_EVENT_MULTIEVENT_ID = "extra_edit_event_multievent_id";

        public static final String EXTRA_TAG_EVENT_IS_HOLIDAY = "extra_edit_event_isHoliday";

        public static final String EXTRA_TAG_TOOLBAR_TYPE = "toolbar_type";

        public static final String EXTRA_TAG_EVENT_OBJECT = "extra_event_object";
        
        public static final String EXTRA_TAG_EVENT_STARTTIME = "extra_event_starttime";

        public static final String EXTRA_TAG_EVENT_ENDTIME = "extra_event_endtime;";

    }

    public static final String SELECT_CALENDARDAY = "select_calendarday";

    public static final int PAGE_CHANGE_RATE = 1;
    public static final String KEY_DAILY_CURRENT_DATE = "current_date";

    //Toolbarアイコン
    public static final int TOOLBAR_ICON_COLOR_BLACK = 0;
    public static final int TOOLBAR_ICON_COLOR_WHITE = 1;

    /**カレンダー年の最小オフセット値*/
    public static final int YEAR_MIN_LIMIT = -200;

    /**カレンダー年の最大オフセット値*/
    public static final int YEAR_MAX_LIMIT = 200;

    /**
     * Keys for recurrence rules in the iCalendar RRULE text form, such as
     * FREQ=WEEKLY;INTERVAL=2;BYDAY=MO.
     */
    public static class RRULE {
        /**
         * 繰り返しタイププロパティキー
         */
        public static final String FREQ_TYPES[] = {"FREQ=DAILY","FREQ=WEEKLY","FREQ=MONTHLY","FREQ=YEARLY"};

        /**
         * 繰り返し間隔プロパティキー
         */
        public static final String INTERVAL = "INTERVAL";

        /**
         * 繰り返し回数プロパティキー
         */
        public static final String COUNT = "COUNT";

        /**
         * 繰り返し期限プロパティキー
         */
        public static final String UNTIL = "UNTIL";

        /**
         * 繰り返しタイプ別曜日プロパティキー
         */
        public static final String BYDAY = "BYDAY";

        /**
         * 繰り返しタイプ別月プロパティキー
         */
        public static final String BYMONTH = "BYMONTH";

        /**
         * 繰り返しタイプ別日プロパティキー
         */
        public static final String BYMONTHDAY = "BYMONTHDAY";

        /**
         * These indexes select from FREQ_TYPES: FREQ_TYPES[FREQ_TYPE_MONTHLY] is "FREQ=MONTHLY",
         * so the array order must stay in step with these values.
         */
        public static final int FREQ_TYPE_DAILY = 0;
        public static final int FREQ_TYPE_WEEKLY = 1;
        public static final int FREQ_TYPE_MONTHLY = 2;
        public static final int FREQ_TYPE_YEARLY = 3;

        /**
         * Two-letter weekday codes from Sunday at index 0 to Saturday at index 6, so a
         * java.util.Calendar DAY_OF_WEEK value, where Sunday is 1, finds its code at that value
         * minus 1.
         */
        public static final String BYDAY_STRINGS[] = {
                "SU",
                "MO",
                "TU",
                "WE",
                "TH",
                "FR",
                "SA"};
    }
}
