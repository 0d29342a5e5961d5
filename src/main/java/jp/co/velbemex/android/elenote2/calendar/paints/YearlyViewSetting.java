/*
 * Builds the Paint objects and sizes used to draw the small month grids of a yearly calendar:
 * month titles and backgrounds, day-of-week labels, day numbers for each kind of day, and a filled
 * circle paint. initPaint runs once from the constructor. It first gathers colors from the user's
 * font settings and from color resources, and text sizes from dimension resources. It then creates
 * one base paint per group and derives the weekday, Saturday, Sunday, selected and today variants
 * from it with the Paint copy constructor. Custom day-of-week and date fonts are applied last, and
 * only when their file path is non-empty and the file exists.
 */
package jp.co.velbemex.android.elenote2.calendar.paints;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.view.yearly.TypefaceHelper;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.utillib.TypefaceUtils;

/**
 * 月カレンダーの描画用Paint管理クラス
 */
public class YearlyViewSetting extends AbstViewSetting {

    /**
     * Assigned in the constructor before initPaint, which reads resources and colors through it.
     */
    private Context mContext;

    private Paint mMonthNumPaint; //日付を書くときのペイント
    private Paint mMonthTitlePaint;
    private Paint mMonthTodayTitlePaint;
    private Paint mSelectedCirclePaint;
    private Paint mMonthNumSelectedDayPaint;
    private Paint mMonthNumTodayPaint;

    private Paint mMonthBackgroundPaint;
    private Paint mMonthTodayBackgroundPaint;

    private Paint mMonthDayLabelPaint;
    private Paint mMonthSaturdayLabelPaint;
    private Paint mMonthSundayLabelPaint;

    private Paint mMonthNumDayPaint;
    private Paint mMonthNumSaturDayPaint;
    private Paint mMonthNumSundayPaint;


    /**
     * Pixel size from a dimension resource, shared by the normal and current-month title paints.
     */
    private int mMonthLabelTextSize; //月タイトルの文字サイズ
    private int mMonthBackgroundColor; //月の背景色

    private int mMonthTodayBackgroundColor; //今月の背景色

    private int mMonthTodayTextColor; //今月のタイトルの色

    /**
     * White, used by both the selected-day and the today number paints.
     */
    private int mSelectedDayTextColor; //選択された日付のテキストの色
    /**
     * Navy; used for the current-month title and as the fill color of the selected circle paint.
     */
    private int mTodayNumberColor; //トーデイテキストカラー

    private int mSaturDayTextColor; //土曜日の日付のテキストの色
    private int mSunDayTextColor; //日曜日の日付のテキストの色

    /**
     * Resource colors for the Saturday and Sunday day-of-week labels; the weekday label color
     * comes from the user's day-of-week font color instead.
     */
    private int mMonthDaySaturdayTextColor;
    private int mMonthDaySundayTextColor;

    private int mMonthDayLabelTextSize;
    private int mMiniDayNumberTextSize;
    private int mMonthDayTextColor;
    /**
     * 255 means fully opaque; it is applied after setColor, which would otherwise reset the alpha.
     */
    private static final int SELECTED_CIRCLE_ALPHA = 255; //選択サークルのアルファ
    /**
     * Fixed at 1 and never changed within this class.
     */
    private int mDaySeparatorWidth = 1;
    private int mDayTextColor;

    public int getMonthDayTextColor() {
        return mMonthDayTextColor;
    }

    public int getMonthDayLabelTextSize() {
        return mMonthDayLabelTextSize;
    }

    public int getMiniDayNumberTextSize() {
        return mMiniDayNumberTextSize;
    }

    public int getDaySeparatorWidth() {
        return mDaySeparatorWidth;
    }



    /**
     * mContext is assigned before initPaint because initPaint dereferences it at once and also
     * reads the inherited mCalendarViewRealmObject.
     */
    public YearlyViewSetting(Context context, CalendarViewRealmObject calendarViewRealmObject) {
        super(context, calendarViewRealmObject);
        mContext = context;
        initPaint();
    }


    /**
     * Every Paint field is null until this runs; each one is created here as a new object from the
     * current settings.
     */
    private void initPaint() {
        Resources resources = mContext.getResources();

        mMonthDayTextColor = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontColor();
        mMonthDaySaturdayTextColor = ContextCompat.getColor(mContext, R.color.yearly_text_dayofweek_saturday);
        mMonthDaySundayTextColor = ContextCompat.getColor(mContext, R.color.yearly_text_dayofweek_sunday);
        mSaturDayTextColor = ContextCompat.getColor(mContext, R.color.calendar_text_date_saturday);
        mSunDayTextColor = ContextCompat.getColor(mContext, R.color.calendar_text_date_sunday);
        mSelectedDayTextColor = ContextCompat.getColor(mContext, R.color.white1);

        // getDimensionPixelSize rounds to whole pixels and gives at least 1 px for any non-zero
        // dimension.
        mMonthLabelTextSize = resources.getDimensionPixelSize(R.dimen.mdtp_month_label_size);


        resources.getString(R.string.mdtp_sans_serif);

        mMonthBackgroundColor = ContextCompat.getColor(mContext, R.color.gray7);

        mMonthTodayBackgroundColor = ContextCompat.getColor(mContext, R.color.blue1);

        // The user's date font color; it goes to the weekday number paint, not to the base number
        // paint.
        mDayTextColor = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontColor();
        mMonthTodayTextColor = ContextCompat.getColor(mContext, R.color.navyblue1);
        mTodayNumberColor = ContextCompat.getColor(mContext, R.color.navyblue1);


        mMonthDayLabelTextSize = resources.getDimensionPixelSize(R.dimen.yearly_dayofweek_text_size);
        ContextCompat.getColor(mContext, R.color.yearly_text_dayofweek_normalday);//the text label (SUN, MON, hellip;)
        mMiniDayNumberTextSize = resources.getDimensionPixelSize(R.dimen.yearly_date_text_size);

        // Prepare calendar paint
        mMonthNumPaint = new Paint();
        mMonthNumPaint.setAntiAlias(true);
        mMonthNumPaint.setTextSize(mMiniDayNumberTextSize);
        mMonthNumPaint.setStyle(Style.FILL);
        mMonthNumPaint.setTextAlign(Align.CENTER);
        mMonthNumPaint.setFakeBoldText(false);
        mMonthNumPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_normalday));


        mMonthTitlePaint = new Paint();
        mMonthTitlePaint.setAntiAlias(true);
        mMonthTitlePaint.setTextSize(mMonthLabelTextSize);
        mMonthTitlePaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_normalday));


        mMonthTitlePaint.setTextAlign(Align.CENTER);

        mMonthTitlePaint.setStyle(Style.FILL);

        mMonthTodayTitlePaint = new Paint();
        mMonthTodayTitlePaint.setAntiAlias(true);
        mMonthTodayTitlePaint.setTextSize(mMonthLabelTextSize);
        mMonthTodayTitlePaint.setColor(mMonthTodayTextColor);
        mMonthTodayTitlePaint.setTextAlign(Align.CENTER);
        mMonthTodayTitlePaint.setStyle(Style.FILL);

        mMonthBackgroundPaint = new Paint();
        mMonthBackgroundPaint.setColor(mMonthBackgroundColor);
        mMonthBackgroundPaint.setStyle(Style.FILL);


        mMonthTodayBackgroundPaint = new Paint();
        mMonthTodayBackgroundPaint.setColor(mMonthTodayBackgroundColor);
        mMonthTodayBackgroundPaint.setStyle(Style.FILL);



        mMonthDayLabelPaint = new Paint();
        mMonthDayLabelPaint.setAntiAlias(true);
        mMonthDayLabelPaint.setTextSize(mMonthDayLabelTextSize);
        mMonthDayLabelPaint.setColor(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontColor());

        // Set before the copies below are made, so the Saturday and Sunday label paints inherit
        // Roboto-Medium through the copy constructor.
        mMonthDayLabelPaint.setTypeface(TypefaceHelper.get(mContext,"Roboto-Medium"));

        mMonthDayLabelPaint.setStyle(Style.FILL);

        mMonthDayLabelPaint.setTextAlign(Align.CENTER);

        // The copy constructor takes over text size, typeface, style and alignment, so only the
        // color needs to differ; CENTER alignment is already copied.
        mMonthSaturdayLabelPaint = new Paint(mMonthDayLabelPaint);

        mMonthSaturdayLabelPaint.setColor(mMonthDaySaturdayTextColor);

        mMonthSaturdayLabelPaint.setTextAlign(Align.CENTER);

        mMonthSundayLabelPaint = new Paint(mMonthDayLabelPaint);

        mMonthSundayLabelPaint.setColor(mMonthDaySundayTextColor);

        mMonthSundayLabelPaint.setTextAlign(Align.CENTER);

        // The copies already exist at this point, so each of the three label paints needs its own
        // setTypeface call; without a usable font file all three keep Roboto-Medium.
        if (!TextUtils.isEmpty(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontPath())
                && new File(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontPath()).exists()) {
            mMonthDayLabelPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontPath()));
            mMonthSaturdayLabelPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontPath()));
            mMonthSundayLabelPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontPath()));
        }


        // Copies of the base number paint differ from it only in color, and, when a custom date
        // font exists, in typeface.
        mMonthNumSelectedDayPaint=new Paint(mMonthNumPaint);

        mMonthNumSelectedDayPaint.setColor(mSelectedDayTextColor);

        mMonthNumSelectedDayPaint.setTextAlign(Align.CENTER);

        // The today number uses the same white as the selected-day number.
        mMonthNumTodayPaint=new Paint(mMonthNumPaint);

        mMonthNumTodayPaint.setColor(mSelectedDayTextColor);

        mMonthNumTodayPaint.setTextAlign(Align.CENTER);


        // Weekday numbers take the user's date font color rather than the resource color left on
        // the base paint.
        mMonthNumDayPaint=new Paint(mMonthNumPaint);

        mMonthNumDayPaint.setColor(mDayTextColor);

        mMonthNumDayPaint.setTextAlign(Align.CENTER);

        mMonthNumSaturDayPaint=new Paint(mMonthNumPaint);

        mMonthNumSaturDayPaint.setColor(mSaturDayTextColor);

        mMonthNumSaturDayPaint.setTextAlign(Align.CENTER);

        mMonthNumSundayPaint=new Paint(mMonthNumPaint);

        mMonthNumSundayPaint.setColor(mSunDayTextColor);

        mMonthNumSundayPaint.setTextAlign(Align.CENTER);

        // Only the five copies receive the custom date font; mMonthNumPaint itself is not changed
        // here and keeps its typeface.
        if (!TextUtils.isEmpty(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath())
                && new File(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath()).exists()) {
            mMonthNumSelectedDayPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath()));
            mMonthNumTodayPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath()));
            mMonthNumDayPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath()));
            mMonthNumSaturDayPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath()));
            mMonthNumSundayPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath()));
        }

        // Filled, anti-aliased, in the navy today color at full opacity.
        mSelectedCirclePaint = new Paint();

        mSelectedCirclePaint.setAntiAlias(true);
        mSelectedCirclePaint.setColor(mTodayNumberColor);
        mSelectedCirclePaint.setTextAlign(Align.CENTER);
        mSelectedCirclePaint.setStyle(Style.FILL);
        mSelectedCirclePaint.setAlpha(SELECTED_CIRCLE_ALPHA);

    }

    public Paint getMonthBackgroundPaint() {
        return mMonthBackgroundPaint;
    }


    public Paint getMonthTodayBackgroundPaint() {
        return mMonthTodayBackgroundPaint;
    }

    public Paint getMonthNumPaint() {
        return mMonthNumPaint;
    }

    public Paint getMonthTitlePaint() {
        return mMonthTitlePaint;
    }
    /**
     * Differs from the normal title paint only in its navy color; size, alignment and style are
     * the same.
     */
    public Paint getMonthTodayTitlePaint() {
        return mMonthTodayTitlePaint;
    }

    public Paint getSelectedCirclePaint() {
        return mSelectedCirclePaint;
    }

    public Paint getMonthDayLabelPaint() {
        return mMonthDayLabelPaint;
    }

    /**
     * Same size and typeface as the weekday label paint, in the Saturday resource color.
     */
    public Paint getMonthDaySaturdayLabelPaint() {
        return mMonthSaturdayLabelPaint;
    }

    public Paint getMonthDaySundayLabelPaint() {
        return mMonthSundayLabelPaint;
    }

    public Paint getMonthNumSelectedDayPaint() {
        return mMonthNumSelectedDayPaint;
    }

    public Paint getMonthNumTodayPaint() {
        return mMonthNumTodayPaint;
    }

    public Paint getMonthNumDayPaint() {
        return mMonthNumDayPaint;
    }

    public Paint getMonthNumSaturDayPaint() {
        return mMonthNumSaturDayPaint;
    }

    /**
     * Carries the Sunday resource color and, when present, the custom date font.
     */
    public Paint getMonthNumSundayPaint() {
        return mMonthNumSundayPaint;
    }
}
