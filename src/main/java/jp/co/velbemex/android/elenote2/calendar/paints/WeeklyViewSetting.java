/*
 * Builds and holds everything a weekly calendar view needs to draw: Paint objects for grid lines,
 * today markers, day backgrounds, event labels and overflow labels, plus text colors, typefaces,
 * to-do icon bitmaps and one label setting per kind of event. The constructor turns the font
 * settings of the passed CalendarViewRealmObject into three EventLabelSetting instances and a
 * to-do text color. It then calls initPaint, which configures the Paints from that same object,
 * from app color and dimension resources and from the inherited mDefaultTypeface. The Paint fields
 * are created once at field initialization and the getters return those same instances each time,
 * so a caller that changes a returned Paint changes it for every other caller too.
 */
package jp.co.velbemex.android.elenote2.calendar.paints;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventFontSettingType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelSetting;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.utillib.TypefaceUtils;

public class WeeklyViewSetting extends AbstViewSetting {

    /**
     * Assigned in the constructor before initPaint runs, because initPaint reaches resources and
     * colors through it straight away.
     */
    private Context mContext;

    // 画面用 のペイント
    private Paint mGridVerticalLinePaint = new Paint();//グリッドの縦線用描画オブジェクト
    private Paint mGridHorizontalLinePaint = new Paint();//グリッドの横線用描画オブジェクト
    /**
     * Only style and anti-aliasing are set here and no color is given, so this paint keeps the
     * default Paint color until whoever draws with it sets one.
     */
    private Paint mColorBackgroundPaint = new Paint();
    private Paint mTodayLinePaint = new Paint();
    private Paint mTodayBoxPaint = new Paint();


    private Paint mEventLabelPaint = new Paint();
    /**
     * Both icon bitmaps are decoded in initPaint, not at field initialization.
     */
    private Bitmap mTodoCompleteIconBitmap;
    private Bitmap mTodoNotCompleteBitmap;
    private Paint mEventLabelBackgroundPaint = new Paint();
    private Paint mEventLabelBackgroundBorderPaint = new Paint();
    private Paint mEventOverLabelPaint = new Paint();
    private Paint mEventOverBackgroundPaint = new Paint();
    private Paint mEventOverBackgroundBorderPaint = new Paint();

    /**
     * Only the normal date color comes from the user's font settings; the Saturday, Sunday and
     * today date colors and all four rokuyo colors come from fixed color resources.
     */
    private int mDateNumberTextColor;
    private int mDateNumberSaturdayTextColor;
    private int mDateNumberSundayTextColor;
    private int mDateNumberTodayTextColor;
    private int mRokuyoTextColor;
    private int mRokuyoSaturdayTextColor;
    private int mRokuyoSundayTextColor;
    private int mRokuyoTodayTextColor;

    private Paint mSealPaint = new Paint();

    private Typeface mDateNumberTypeface;
    private Typeface mDowTypeface;

    /**
     * One label setting per event kind, each built from the same font-setting object with a
     * different EventFontSettingType; they are created only in the constructor, so calling
     * initPaint again does not refresh them.
     */
    EventLabelSetting notAlldayLabelSetting;
    EventLabelSetting alldayLabelSetting;
    EventLabelSetting holidayLabelSetting;

    /**
     * Read once in the constructor from the to-do font color; like the label settings it is not
     * refreshed by initPaint.
     */
    int todoTextColor;

    /**
     * initPaint reads the inherited mCalendarViewRealmObject and mDefaultTypeface and dereferences
     * mContext, so it is called last, after super(...) and after mContext is assigned.
     */
    public WeeklyViewSetting(Context context, CalendarViewRealmObject calendarViewRealmObject) {
        super(context, calendarViewRealmObject);
        mContext = context;

        notAlldayLabelSetting = new EventLabelSetting(
                EventFontSettingType.NOT_ALLDAY
                , calendarViewRealmObject.getCalendarViewFontSettingRealmObject()
        );
        alldayLabelSetting = new EventLabelSetting(
                EventFontSettingType.ALLDAY
                , calendarViewRealmObject.getCalendarViewFontSettingRealmObject()
        );
        holidayLabelSetting = new EventLabelSetting(
                EventFontSettingType.HOLIDAY
                , calendarViewRealmObject.getCalendarViewFontSettingRealmObject()
        );

        todoTextColor = calendarViewRealmObject.getCalendarViewFontSettingRealmObject().getTodoFontColor();

        initPaint();
    }

    /**
     * Public and callable again: each call reapplies the current settings to the same Paint
     * instances and decodes the two to-do bitmaps anew. It only calls setters, so any attribute
     * not set here keeps whatever value it already had.
     */
    public void initPaint() {

        Resources resources = mContext.getResources();

        // Grid line
        mGridVerticalLinePaint.setAntiAlias(true);
        mGridVerticalLinePaint.setColor(ContextCompat.getColor(mContext, R.color.gray4));
        mGridHorizontalLinePaint.setAntiAlias(true);
        mGridHorizontalLinePaint.setColor(ContextCompat.getColor(mContext, R.color.gray3));

        mDateNumberTextColor = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontColor();
        mDateNumberSaturdayTextColor = ContextCompat.getColor(mContext, R.color.calendar_text_date_saturday);
        mDateNumberSundayTextColor = ContextCompat.getColor(mContext, R.color.calendar_text_date_sunday);
        mDateNumberTodayTextColor = ContextCompat.getColor(mContext, R.color.calendar_text_date_today);
        mRokuyoTextColor = ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_normalday);
        mRokuyoSaturdayTextColor = ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_saturday);
        mRokuyoSundayTextColor = ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_sunday);
        mRokuyoTodayTextColor = ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_today);

        mTodayLinePaint.setStyle(Paint.Style.STROKE);
        mTodayLinePaint.setAntiAlias(true);
        // Stroke width comes from a pixel-offset dimension; the event label border below reuses
        // the same dimension, so both outlines stay the same thickness.
        mTodayLinePaint.setStrokeWidth(resources.getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width));
        mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.navyblue1));

        // FILL_AND_STROKE in the same navy color as the today line, so a box drawn with it is
        // solid with no visible outline of another color.
        mTodayBoxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTodayBoxPaint.setAntiAlias(true);
        mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.navyblue1));

        // Day background
        mColorBackgroundPaint.setStyle(Paint.Style.FILL);
        mColorBackgroundPaint.setAntiAlias(true);

        // Event Labels
        mEventLabelPaint.setColor(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontColor());
        // The default typeface is set first and replaced below only when the custom event font
        // path is non-empty and the file exists; a null or empty path or a missing file keeps the
        // default.
        mEventLabelPaint.setTypeface(mDefaultTypeface);

        if (!TextUtils.isEmpty(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontPath())
                && new File(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontPath()).exists()) {
            mEventLabelPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontPath()));
        }

        // Base height of a label line in pixels; the user's event font size scales it below.
        float labelTextHeight = resources.getDimensionPixelOffset(R.dimen.weekly_label_text_height);
        float labelTextSize = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontSize() - 2;
        // Grows the base height by 10% for each font-size step above 2. Example: base 20 px and
        // font size 5 give 3 steps, so 20 + 20 * 0.1 * 3 = 26 px; font size 2 gives exactly 20 px,
        // and smaller sizes shrink it (size 0 gives 16 px).
        float adjustLabelTextSize = (float)(labelTextHeight + (labelTextHeight * 0.1 * labelTextSize));

        mEventLabelPaint.setAntiAlias(true);
        mEventLabelPaint.setTextSize(adjustLabelTextSize);
        // Boldness is simulated with fake bold on whatever typeface was chosen above, so it works
        // for custom font files that have no bold face.
        mEventLabelPaint.setFakeBoldText(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().isEventFontBold());

        mEventLabelBackgroundPaint.setStyle(Paint.Style.FILL);
        mEventLabelBackgroundPaint.setAntiAlias(true);

        // No color is set on the border paint here, so it keeps the default Paint color until
        // whoever draws with it sets one.
        mEventLabelBackgroundBorderPaint.setStyle(Paint.Style.STROKE);
        mEventLabelBackgroundBorderPaint.setStrokeWidth(resources.getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width));
        mEventLabelBackgroundBorderPaint.setAntiAlias(true);

        // Over Labels
        mEventOverLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.over_text_color));
        mEventOverLabelPaint.setAntiAlias(true);
        mEventOverLabelPaint.setTextSize(resources.getDimensionPixelOffset(R.dimen.weekly_over_text_height));
        // Centered alignment makes the x passed to drawText the middle of the text rather than its
        // left edge.
        mEventOverLabelPaint.setTextAlign(Paint.Align.CENTER);

        mEventOverBackgroundPaint.setStyle(Paint.Style.FILL);
        mEventOverBackgroundPaint.setAntiAlias(true);
        mEventOverBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
        // setAlpha must follow setColor because setColor also replaces the alpha channel; 191 of
        // 255 leaves the white overflow background about 75% opaque.
        mEventOverBackgroundPaint.setAlpha(191);

        mEventOverBackgroundBorderPaint.setStyle(Paint.Style.STROKE);
        // A fixed 1 px width, not taken from a dimension resource, so it does not scale with
        // screen density.
        mEventOverBackgroundBorderPaint.setStrokeWidth(1);
        mEventOverBackgroundBorderPaint.setColor(ContextCompat.getColor(mContext, R.color.gray4));
        mEventOverBackgroundBorderPaint.setAntiAlias(true);

        // To Do Icon
        mTodoCompleteIconBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_list_deadline);
        mTodoNotCompleteBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_list_plan);

        mSealPaint.setAntiAlias(true);
        // The seal transparency from the seal settings applies to everything drawn with this
        // paint.
        mSealPaint.setAlpha(mCalendarViewRealmObject.getCalendarViewSealSettingRealmObject().getAlpha());

        // Same rule as the event font: a custom date font file is used only when its path is
        // non-empty and the file exists, otherwise the inherited default typeface.
        if (!TextUtils.isEmpty(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath())
                && new File(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath()).exists()) {
            mDateNumberTypeface = TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath());
        } else {
            mDateNumberTypeface = mDefaultTypeface;
        }

        // Day-of-week typeface follows the same path-and-existence rule, falling back to the
        // default typeface.
        if (!TextUtils.isEmpty(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontPath())
                && new File(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontPath()).exists()) {
            mDowTypeface  = TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontPath());
        } else {
            mDowTypeface  = mDefaultTypeface;
        }
    }

    public Paint getGridVerticalLinePaint() {
        return mGridVerticalLinePaint;
    }

    public Paint getGridHorizontalLinePaint() {
        return mGridHorizontalLinePaint;
    }

    public Paint getTodayLinePaint() {
        return mTodayLinePaint;
    }

    public Paint getTodayBoxPaint() {
        return mTodayBoxPaint;
    }

    /**
     * The returned paint carries the scaled text size and the optional custom font and bold
     * setting chosen in initPaint.
     */
    public Paint getEventLabelPaint() {
        return mEventLabelPaint;
    }

    public Paint getEventLabelBackgroundPaint() {
        return mEventLabelBackgroundPaint;
    }

    public Paint getEventLabelBackgroundBorderPaint() {
        return mEventLabelBackgroundBorderPaint;
    }

    public Paint getEventOverLabelPaint() {
        return mEventOverLabelPaint;
    }

    public Paint getEventOverBackgroundPaint() {
        return mEventOverBackgroundPaint;
    }

    public Paint getEventOverBackgroundBorderPaint() {
        return mEventOverBackgroundBorderPaint;
    }

    public Paint getColorBackgroundPaint() {
        return mColorBackgroundPaint;
    }

    /**
     * May be null when decodeResource could not decode the drawable.
     */
    public Bitmap getTodoCompleteIconBitmap() {
        return mTodoCompleteIconBitmap;
    }

    public Bitmap getTodoNotCompleteBitmap() {
        return mTodoNotCompleteBitmap;
    }

    public int getDateNumberTextColor() {
        return mDateNumberTextColor;
    }

    public int getDateNumberSaturdayTextColor() {
        return mDateNumberSaturdayTextColor;
    }

    public int getDateNumberSundayTextColor() {
        return mDateNumberSundayTextColor;
    }

    public int getDateNumberTodayTextColor() {
        return mDateNumberTodayTextColor;
    }

    public int getRokuyoTextColor() {
        return mRokuyoTextColor;
    }

    public int getRokuyoSaturdayTextColor() {
        return mRokuyoSaturdayTextColor;
    }

    public int getRokuyoSundayTextColor() {
        return mRokuyoSundayTextColor;
    }

    public int getRokuyoTodayTextColor() {
        return mRokuyoTodayTextColor;
    }

    public Paint getSealPaint() {
        return mSealPaint;
    }

    public Typeface getDateNumberTypeface() {
        return mDateNumberTypeface;
    }

    public Typeface getDowTypeface() {
        return mDowTypeface;
    }

    /**
     * Returns the instance built in the constructor; initPaint does not replace it.
     */
    public EventLabelSetting getNotAlldayLabelSetting() {
        return notAlldayLabelSetting;
    }

    public EventLabelSetting getAlldayLabelSetting() {
        return alldayLabelSetting;
    }

    public EventLabelSetting getHolidayLabelSetting() {
        return holidayLabelSetting;
    }

    /**
     * Value captured in the constructor, not in initPaint.
     */
    public int getTodoTextColor() {
        return todoTextColor;
    }
}
