/*
 * Holds the colors, typefaces and event text size used to draw the daily calendar view, all
 * resolved once at construction. The constructor that takes a settings object reads them in init()
 * from that object's font setting. The context-only constructor fills the same fields in
 * initDefault() from color resources, black and the default typeface. Sunday and Saturday colors
 * and all rokuyo colors come from resources on both paths, and the getters only return stored
 * values, so a changed setting needs a new instance.
 */
package jp.co.velbemex.android.elenote2.calendar.paints;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.utillib.TypefaceUtils;

/**
 * 日の設定クラス
 */
public class DailyViewSetting extends AbstViewSetting {

    //dateが日曜日のときの色
    private int mDateTextSundayColor;

    //dateが平日のときの色
    private int mDateTextNormalDayColor;

    //dateが土曜日のときの色
    private int mDateTextSaturdayColor;

    //曜日が日曜日のときの色
    private int mDayOfWeekTextSundayColor;

    //曜日が平日のときの色
    private int mDayOfWeekTextNormalDayColor;

    //曜日が土曜日のときの色
    private int mDayOfWeekTextSaturdayColor;

    //六輝が日曜日のときの色
    private int mRokuyoTextSundayColor;

    //六輝が平日のときの色
    private int mRokuyoTextNormalDayColor;

    //六輝が土曜日のときの色
    private int mRokuyoTextSaturdayColor;

    //日付のフォント
    private Typeface mDateNumberTypeface;

    //曜日のフォント
    private Typeface mDowTypeface;

    //イベントのフォント
    private Typeface mEventTextTypeface;

    //終日の文字色
    private int mAlldayTextColor;

    //終日でない文字色
    private int mNotAlldayTextColor;

    //祝日の文字色
    private int mHolidayTextColor;

    //TODOの文字色
    private int mTodoTextColor;

    //イベントのテキストサイズ
    private int mEventTextSize;

    //イベントのテキストをボールドにするか
    private boolean mEventTextIsBold;
    /**
     * Kept for the ContextCompat color lookups and set before init or initDefault runs, since
     * super does not store it.
     */
    private Context mContext;

    /**
     * コンストラクタ
     *
     * @param context
     * @param calendarViewRealmObject
     */
    public DailyViewSetting(Context context, CalendarViewRealmObject calendarViewRealmObject) {
        // init reads the font setting object without null checks, so calendarViewRealmObject and
        // its font setting must both be non-null here.
        super(context, calendarViewRealmObject);
        this.mContext = context;
        init();
    }

    /**
     * デフォルト値でセットするコンストラクタ
     *
     * @param context
     */
    public DailyViewSetting(Context context) {
        // Passing null leaves the base settings object unset, so getDayOfWeekColor returns 0 for
        // every day.
        super(context, null);
        this.mContext = context;
        initDefault();
    }

    /**
     * Fills each field without reading any stored setting; the text size uses the same formula as
     * init with a level offset of 0, which gives 15.
     */
    private void initDefault() {
        //dateが日曜日のときの色
        mDateTextSundayColor = ContextCompat.getColor(mContext, R.color.daily_text_date_sunday);

        //dateが平日のときの色
        mDateTextNormalDayColor = Color.BLACK;

        //dateが土曜日のときの色
        mDateTextSaturdayColor = ContextCompat.getColor(mContext, R.color.daily_text_date_saturday);

        //曜日が日曜日のときの色
        mDayOfWeekTextSundayColor = ContextCompat.getColor(mContext, R.color.daily_text_dayofweek_sunday);

        //曜日が平日のときの色
        mDayOfWeekTextNormalDayColor = Color.BLACK;

        //曜日が土曜日のときの色
        mDayOfWeekTextSaturdayColor = ContextCompat.getColor(mContext, R.color.daily_text_dayofweek_saturday);

        //六輝が日曜日のときの色
        mRokuyoTextSundayColor = ContextCompat.getColor(mContext, R.color.daily_text_rokuyo_sunday);

        //六輝が平日のときの色
        mRokuyoTextNormalDayColor = ContextCompat.getColor(mContext, R.color.daily_text_rokuyo_normalday);

        //六輝が土曜日のときの色
        mRokuyoTextSaturdayColor = ContextCompat.getColor(mContext, R.color.daily_text_rokuyo_saturday);

        //日付のフォント
        mDateNumberTypeface = mDefaultTypeface;

        //曜日のフォント
        mDowTypeface = mDefaultTypeface;

        //イベントのフォント
        mEventTextTypeface = mDefaultTypeface;

        //終日の文字色
        mAlldayTextColor = Color.BLACK;
        //終日でない文字色
        mNotAlldayTextColor = Color.BLACK;

        //祝日の文字色
        mHolidayTextColor = Color.BLACK;

        //TODOの文字色
        mTodoTextColor = Color.BLACK;

        //イベントのテキストサイズ
        // 標準は15sp
        mEventTextSize = (int) (float) (15.0 + 0.1 * 15.0 * 0.0F);

        //イベントのテキストをボールドにするか
        mEventTextIsBold = false;
    }

    /**
     * The weekday date and day-of-week colors and the event colors, size and boldness come from
     * the font setting, while the other colors come from resources.
     */
    private void init(){
        //dateが日曜日のときの色
        mDateTextSundayColor = ContextCompat.getColor(mContext, R.color.daily_text_date_sunday);

        //dateが平日のときの色
        mDateTextNormalDayColor = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontColor();

        //dateが土曜日のときの色
        mDateTextSaturdayColor = ContextCompat.getColor(mContext, R.color.daily_text_date_saturday);

        //曜日が日曜日のときの色
        mDayOfWeekTextSundayColor = ContextCompat.getColor(mContext, R.color.daily_text_dayofweek_sunday);

        //曜日が平日のときの色
        mDayOfWeekTextNormalDayColor = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontColor();

        //曜日が土曜日のときの色
        mDayOfWeekTextSaturdayColor = ContextCompat.getColor(mContext, R.color.daily_text_dayofweek_saturday);

        //六輝が日曜日のときの色
        mRokuyoTextSundayColor = ContextCompat.getColor(mContext, R.color.daily_text_rokuyo_sunday);

        //六輝が平日のときの色
        mRokuyoTextNormalDayColor = ContextCompat.getColor(mContext, R.color.daily_text_rokuyo_normalday);

        //六輝が土曜日のときの色
        mRokuyoTextSaturdayColor = ContextCompat.getColor(mContext, R.color.daily_text_rokuyo_saturday);

        // A custom font is used only when its path is non-empty and the file exists; otherwise the
        // default typeface is used, and the day-of-week and event fonts below follow the same
        // rule.
        if(!TextUtils.isEmpty(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath()) &&
                new File(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath()).exists()){
            mDateNumberTypeface = TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath());
        } else{
            mDateNumberTypeface = mDefaultTypeface;
        }

        if(!TextUtils.isEmpty(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontPath()) &&
                new File(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontPath()).exists()){
            mDowTypeface = TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontPath());
        } else{
            mDowTypeface = mDefaultTypeface;
        }
        if(!TextUtils.isEmpty(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontPath()) &&
                new File(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontPath()).exists()){
            mEventTextTypeface = TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontPath());
        } else{
            mEventTextTypeface = mDefaultTypeface;
        }

        //終日の文字色
        mAlldayTextColor = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDailyEventFontColorAllday();
        //終日でない文字色
        mNotAlldayTextColor = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDailyEventFontColorNotAllday();
        //祝日の文字色
        mHolidayTextColor = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDailyEventFontColorHoliday();
        //TODOの文字色
        mTodoTextColor = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDailyEventFontColorTodo();
        //イベントのテキストサイズ
        // 標準は15sp
        float fontSizeLevel = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontSize() - 2;
        // Each level step adds 10% of 15 (1.5) around level 2. Level 2 gives 15, level 4 gives 18
        // and level 0 gives 12, while level 3 gives 16.5, which the int cast truncates to 16.
        mEventTextSize = (int) (float) (15.0 + 0.1 * 15.0 * fontSizeLevel);

        //イベントのテキストをボールドにするか
        mEventTextIsBold = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().isEventFontBold();
    }

    /**
     * Every getter returns the value fixed at construction.
     */
    public int getDateTextSundayColor() {
        return mDateTextSundayColor;
    }

    /**
     * In init this comes from the stored date font color; in defaults it is black.
     */
    public int getDateTextNormalDayColor() {
        return mDateTextNormalDayColor;
    }

    public int getDateTextSaturdayColor() {
        return mDateTextSaturdayColor;
    }

    public int getDayOfWeekTextSundayColor() {
        return mDayOfWeekTextSundayColor;
    }

    /**
     * In init this comes from the stored day-of-week font color; in defaults it is black.
     */
    public int getDayOfWeekTextNormalDayColor() {
        return mDayOfWeekTextNormalDayColor;
    }

    public int getDayOfWeekTextSaturdayColor() {
        return mDayOfWeekTextSaturdayColor;
    }

    public int getRokuyoTextSundayColor() {
        return mRokuyoTextSundayColor;
    }

    public int getRokuyoTextNormalDayColor() {
        return mRokuyoTextNormalDayColor;
    }

    public int getRokuyoTextSaturdayColor() {
        return mRokuyoTextSaturdayColor;
    }

    /**
     * Holds the default typeface when no usable font file was set.
     */
    public Typeface getDateNumberTypeface() {
        return mDateNumberTypeface;
    }

    public Typeface getDowTypeface() {
        return mDowTypeface;
    }

    public Typeface getEventTextTypeface() {
        return mEventTextTypeface;
    }

    /**
     * A whole number from the level formula, in sp according to the comment in init.
     */
    public int getEventTextSize() {
        return mEventTextSize;
    }

    public boolean isEventTextIsBold() {
        return mEventTextIsBold;
    }

    /**
     * All four event text colors are black in defaults and read from the font setting otherwise.
     */
    public int getAlldayTextColor() {
        return mAlldayTextColor;
    }

    public int getNotAlldayTextColor() {
        return mNotAlldayTextColor;
    }

    public int getHolidayTextColor() {
        return mHolidayTextColor;
    }

    public int getTodoTextColor() {
        return mTodoTextColor;
    }
}
