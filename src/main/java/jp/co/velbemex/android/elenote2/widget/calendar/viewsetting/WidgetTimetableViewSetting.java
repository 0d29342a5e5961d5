/*
 * Builds and holds the Paint objects used to draw a calendar grid: grid lines, day-of-the-week
 * headers, date numbers, rokuyo text, week numbers, weekend, holiday and today backgrounds, and
 * event labels. The constructor sets up every paint once from the app's color and dimension
 * resources. After that, changeDesign recolors a fixed group of paints for a design id,
 * setWeekEndBackgroundColor derives the Saturday and Sunday fill from a base color and a
 * transparency percentage, and changeFontSize rescales the two event label text sizes by the
 * stored font size. The paints are shared mutable state: the getters hand out the same instances,
 * so any change made here or by a caller shows up in every later draw that uses them.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.viewsetting;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.paints.AbstViewSetting;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;

public class WidgetTimetableViewSetting extends AbstViewSetting {
    /**
     * Kept for initPaint and for the later resource lookups in changeFontSize and changeDesign.
     * Every color and size is resolved through it, so it must stay usable for as long as those
     * methods may be called.
     */
    private Context mContext;
    /**
     * Each Paint is created at its declaration, which Java runs before the constructor body.
     * initPaint therefore only configures existing objects, and no getter can return null.
     */
    private Paint mGridVerticalLinePaint = new Paint();
    private Paint mGridHorizontalLinePaint = new Paint();
    private Paint mDayoftheWeekTextPaint = new Paint();
    private Paint mDayoftheWeekSaturdayTextPaint = new Paint();
    private Paint mDayoftheWeekSundayTextPaint = new Paint();
    private Paint mDayoftheWeekBackgroundPaint = new Paint();
    private Paint mDateNumberTextPaint = new Paint();
    private Paint mDateNumberSaturdayTextPaint = new Paint();
    private Paint mDateNumberSundayTextPaint = new Paint();
    private Paint mDateNumberTodayTextPaint = new Paint();
    private Paint mRokuyoTextPaint = new Paint();
    private Paint mRokuyoSaturdayTextPaint = new Paint();
    private Paint mRokuyoSundayTextPaint = new Paint();
    private Paint mRokuyoTodayTextPaint = new Paint();
    private Paint mWeekNumberTextPaint = new Paint();
    private Paint mSundayBackgroundPaint = new Paint();
    private Paint mSaturdayBackgroundPaint = new Paint();
    private Paint mHolidayBackgroundPaint = new Paint();
    private Paint mColorBackgroundPaint = new Paint();
    private Paint mTodayLinePaint = new Paint();
    private Paint mTodayBoxPaint = new Paint();

    /**
     * The event label group has a text paint plus a fill paint and a border paint. The fill and
     * border get a style but no color below.
     */
    private Paint mEventLabelPaint = new Paint();
    private Paint mEventLabelBackgroundPaint = new Paint();
    private Paint mEventLabelBackgroundBorderPaint = new Paint();

    /**
     * The event over group has text, a translucent fill and a thin border. changeDesign never
     * touches any of these three.
     */
    private Paint mEventOverLabelPaint = new Paint();
    private Paint mEventOverBackgroundPaint = new Paint();
    private Paint mEventOverBackgroundBorderPaint = new Paint();

    /**
     * These three are plain stored values that stay zero until their setters run. Of the three,
     * only mFontSize is read inside this class, by changeFontSize.
     */
    private int mDesignColor;
    private int mTransparency;
    private int mFontSize;

    /**
     * All paints are set up at once, so the object can be drawn with right after construction.
     * Design colors and font scaling take effect only when changeDesign or changeFontSize is
     * called afterwards.
     */
    public WidgetTimetableViewSetting(Context context) {
        mContext = context;
        initPaint();
    }

    /**
     * Each paint gets anti-aliasing, a style where it fills or strokes, and a color. Text paints
     * also get a size. getDimensionPixelOffset converts a dimension resource to whole pixels for
     * the current screen density, dropping any fraction.
     */
    private void initPaint(){
        Resources res = mContext.getResources();

        /*
         * グリッド線ペイント(縦線)
         */
        mGridVerticalLinePaint.setAntiAlias(true);
        // The grid paints keep the default Paint stroke width of zero, which draws one-pixel
        // hairlines whatever the canvas scale. No method in this class recolors them later.
        mGridVerticalLinePaint.setColor(ContextCompat.getColor(mContext, R.color.gray4));

        /*
         * グリッド線ペイント(横線)
         */
        mGridHorizontalLinePaint.setAntiAlias(true);
        mGridHorizontalLinePaint.setColor(ContextCompat.getColor(mContext, R.color.gray3));

        /*
         * 曜日の行のテキストペイント
         */
        int dayoftheWeekTextSize = res.getDimensionPixelOffset(R.dimen.monthly_date_panel_title_text_height);
        // The size read just above is shared by the three day-of-the-week paints and also by the
        // four date number paints below. Changing that one dimension resource resizes both rows
        // together.
        mDayoftheWeekTextPaint.setAntiAlias(true);
        mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.gray12));
        mDayoftheWeekTextPaint.setTextSize(dayoftheWeekTextSize);

        mDayoftheWeekSaturdayTextPaint.setAntiAlias(true);
        mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color48));
        mDayoftheWeekSaturdayTextPaint.setTextSize(dayoftheWeekTextSize);

        mDayoftheWeekSundayTextPaint.setAntiAlias(true);
        mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color49));
        mDayoftheWeekSundayTextPaint.setTextSize(dayoftheWeekTextSize);

        // This header fill is set only here. changeDesign does not recolor it, so it keeps white1
        // under every design.
        mDayoftheWeekBackgroundPaint.setStyle(Paint.Style.FILL);
        mDayoftheWeekBackgroundPaint.setAntiAlias(true);
        mDayoftheWeekBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));

        /*
         * 日付数字ペイント
         */
        mDateNumberTextPaint.setAntiAlias(true);
        // The four date number colors set here hold only until the first changeDesign call, since
        // every branch there sets all four.
        mDateNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_normalday));
        mDateNumberTextPaint.setTextSize(dayoftheWeekTextSize);

        mDateNumberSaturdayTextPaint.setAntiAlias(true);
        mDateNumberSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_saturday));
        mDateNumberSaturdayTextPaint.setTextSize(dayoftheWeekTextSize);

        mDateNumberSundayTextPaint.setAntiAlias(true);
        mDateNumberSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_sunday));
        mDateNumberSundayTextPaint.setTextSize(dayoftheWeekTextSize);

        mDateNumberTodayTextPaint.setAntiAlias(true);
        mDateNumberTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_today));
        mDateNumberTodayTextPaint.setTextSize(dayoftheWeekTextSize);

        /*
         * 六曜ペイント
         */
        int rokuyoTextSize = res.getDimensionPixelOffset(R.dimen.monthly_rokuyo_panel_title_text_height);

        // RIGHT alignment makes the x passed to drawText the right end of the text. The text
        // therefore ends at that x whatever its width, which suits labels pinned to a cell's right
        // edge.
        mRokuyoTextPaint.setAntiAlias(true);
        mRokuyoTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_normalday));
        mRokuyoTextPaint.setTextSize(rokuyoTextSize);
        // setAlpha must follow setColor, because setColor replaces the whole ARGB value including
        // alpha. 200 of 255 is about 78 percent opacity. A later setColor, such as the ones in
        // changeDesign, replaces this alpha with the new color's own.
        mRokuyoTextPaint.setAlpha(200);

        mRokuyoSaturdayTextPaint.setAntiAlias(true);
        mRokuyoSaturdayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_saturday));
        mRokuyoSaturdayTextPaint.setTextSize(rokuyoTextSize);
        mRokuyoSaturdayTextPaint.setAlpha(200);

        mRokuyoSundayTextPaint.setAntiAlias(true);
        mRokuyoSundayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_sunday));
        mRokuyoSundayTextPaint.setTextSize(rokuyoTextSize);
        mRokuyoSundayTextPaint.setAlpha(200);

        mRokuyoTodayTextPaint.setAntiAlias(true);
        mRokuyoTodayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_today));
        mRokuyoTodayTextPaint.setTextSize(rokuyoTextSize);
        mRokuyoTodayTextPaint.setAlpha(200);

        /*
         * 週番号ペイント
         */
        mWeekNumberTextPaint.setAntiAlias(true);
        // The week number paint borrows the rokuyo size, right alignment and 200 alpha, so it
        // lines up with the rokuyo text.
        mWeekNumberTextPaint.setTextAlign(Paint.Align.RIGHT);
        mWeekNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
        mWeekNumberTextPaint.setTextSize(rokuyoTextSize);
        mWeekNumberTextPaint.setAlpha(200);

        /*
         * 本日の線ペイント
         */
        mTodayLinePaint.setStyle(Paint.Style.STROKE);
        mTodayLinePaint.setAntiAlias(true);
        // STROKE draws only an outline, with its width taken from a dimension resource in whole
        // pixels. The stroke is centered on the shape's edge, so half of it falls outside the
        // rectangle drawn.
        mTodayLinePaint.setStrokeWidth(res.getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width));
        mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));


        /*
         * 本日の背景ペイント
         */
        mTodayBoxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // FILL_AND_STROKE with the default stroke width of zero draws essentially a fill. This
        // paint and the today line paint both start on blue6, and every changeDesign branch sets
        // them to one shared color.
        mTodayBoxPaint.setAntiAlias(true);
        mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));

        /*
         * 日曜の背景ペイント
         */
        mSundayBackgroundPaint.setStyle(Paint.Style.FILL);
        mSundayBackgroundPaint.setAntiAlias(true);
        // The Saturday and Sunday fills start from their own resources. Any call to
        // setWeekEndBackgroundColor, including the one in each changeDesign branch, replaces both
        // with a single derived color.
        mSundayBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.monthly_background_sunday));

        /*
         * 土曜の背景ペイント
         */
        mSaturdayBackgroundPaint.setStyle(Paint.Style.FILL);
        mSaturdayBackgroundPaint.setAntiAlias(true);
        mSaturdayBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.monthly_background_saturday));

        /*
         * 祝日の背景ペイント
         */
        mHolidayBackgroundPaint.setStyle(Paint.Style.FILL);
        mHolidayBackgroundPaint.setAntiAlias(true);
        // The holiday fill uses the same color resource as the Sunday fill. It is not part of
        // setWeekEndBackgroundColor or changeDesign, so after a design change it keeps this color
        // while the Sunday fill changes.
        mHolidayBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.monthly_background_sunday));

        /*
         * 色指定の背景ペイント
         */
        mColorBackgroundPaint.setStyle(Paint.Style.FILL);
        // No color is set here, so this fill stays at the Paint default of opaque black until a
        // caller sets one through the getter.
        mColorBackgroundPaint.setAntiAlias(true);

        /*
         * イベントラベルの文字ペイント
         */
        mEventLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
        mEventLabelPaint.setAntiAlias(true);

        // This base size is replaced by changeFontSize, which reads the same dimension resource
        // and scales it by mFontSize.
        int eventLabelTextSize = res.getDimensionPixelOffset(R.dimen.monthly_label_text_height);
        mEventLabelPaint.setTextSize(eventLabelTextSize);

        /*
         * イベントラベルの背景ペイント
         */
        mEventLabelBackgroundPaint.setStyle(Paint.Style.FILL);
        // No color is set for the label fill, so a caller must set one before drawing, or it draws
        // in the default opaque black.
        mEventLabelBackgroundPaint.setAntiAlias(true);

        /*
         * イベントラベルの枠ペイント
         */
        mEventLabelBackgroundBorderPaint.setStyle(Paint.Style.STROKE);
        // The label border reuses the today outline's stroke width resource, so both outlines
        // change thickness together. Its color is likewise left for callers to set.
        mEventLabelBackgroundBorderPaint.setStrokeWidth(res.getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width));
        mEventLabelBackgroundBorderPaint.setAntiAlias(true);

        /*
         * イベントオーバーのラベルの文字ペイント
         */
        mEventOverLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.color59));
        mEventOverLabelPaint.setAntiAlias(true);
        // CENTER alignment makes the x passed to drawText the middle of the text, so the over
        // label stays centered however many characters it has.
        mEventOverLabelPaint.setTextSize(res.getDimensionPixelOffset(R.dimen.monthly_over_text_height));
        mEventOverLabelPaint.setTextAlign(Paint.Align.CENTER);

        /*
         * イベントオーバーのラベルの背景ペイント
         */
        mEventOverBackgroundPaint.setStyle(Paint.Style.FILL);
        mEventOverBackgroundPaint.setAntiAlias(true);
        mEventOverBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
        // 191 of 255 is about 75 percent opacity. It is set after setColor for the same reason as
        // the rokuyo alpha.
        mEventOverBackgroundPaint.setAlpha(191);

        /*
         * イベントオーバーのラベルの枠ペイント
         */
        mEventOverBackgroundBorderPaint.setStyle(Paint.Style.STROKE);
        // This is a fixed width of one pixel, not a dimension resource, so unlike the other
        // outlines it does not scale with screen density.
        mEventOverBackgroundBorderPaint.setStrokeWidth(1);
        mEventOverBackgroundBorderPaint.setColor(ContextCompat.getColor(mContext, R.color.gray4));
        mEventOverBackgroundBorderPaint.setAntiAlias(true);
    }

    /**
     * Reads the base sizes from resources on every call rather than from the paints, so repeated
     * calls do not compound the scaling. It uses mFontSize as it stands, so setFontSize must run
     * first, or the zero default is passed on. Only the event label and event over paints are
     * resized; every other text paint keeps its resource size.
     */
    public void changeFontSize() {
        Resources res = mContext.getResources();
        int eventLabelTextSize = res.getDimensionPixelOffset(R.dimen.monthly_label_text_height);
        // The adjusted size comes from WidgetUtil.getAdjustedFontSize applied to the resource
        // pixel size and the stored font size setting.
        mEventLabelPaint.setTextSize(WidgetUtil.getAdjustedFontSize(eventLabelTextSize, mFontSize));

        int enentOverTextSize = res.getDimensionPixelOffset(R.dimen.monthly_over_text_height);
        // The event over text is scaled by the same setting as the event label text, so the two
        // stay in proportion.
        mEventOverLabelPaint.setTextSize(WidgetUtil.getAdjustedFontSize(enentOverTextSize, mFontSize));
    }

    /**
     * Picks exactly one branch by comparing the id with 10, 40, 30, 50, 100, 400, 200 and 300; any
     * other value takes the final else. Every branch sets the same fifteen paint colors and calls
     * setWeekEndBackgroundColor, so the most recent call fully decides those colors. Grid lines,
     * header fill, holiday fill, color fill, event label fill and border, and the event over
     * paints are left as they were.
     */
    public void changeDesign(int designId) {
        // Ids 10 and 40 are the only ones whose normal date, rokuyo, week number and event label
        // text are white. They are also the only ones that derive the weekend fill from white at
        // 90 rather than from black at 97.
        if (designId == 10) {
            mDateNumberTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue9));
            mDateNumberSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color50));
            mRokuyoTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue9));
            mRokuyoSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color50));
            mWeekNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mEventLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));

            // With transparency 90, setWeekEndBackgroundColor passes (100 - 90) / 100f = 0.1 to
            // adjustAlpha along with white1.
            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.white1),
                    90);

            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.blue8));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.blue8));
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.gray12));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue9));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color50));
        } else if (designId == 40) {
            // Unlike id 10, this branch draws today's date and rokuyo in blue6 and the today box
            // and line in white1.
            mDateNumberTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mDateNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue8));
            mDateNumberSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color50));
            mRokuyoTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mRokuyoTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue8));
            mRokuyoSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color50));
            mWeekNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mEventLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.white1),
                    90);

            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue11));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color52));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color50));

        } else if (designId == 30) {
            // From here on, every branch derives the weekend fill from black at 97 and draws week
            // numbers and event labels in black.
            mDateNumberTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.purple1));
            mDateNumberSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mDateNumberSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color51));
            mRokuyoTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint.setColor(ContextCompat.getColor(mContext, R.color.gray3));
            mRokuyoSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mRokuyoSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color51));
            mWeekNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.black));

            // With transparency 97, the factor is (100 - 97) / 100f = 0.03, giving the weekends
            // only a faint tint.
            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),
                    97);

            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.pink6));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.pink6));
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.pink5));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color51));
        } else if (designId == 50) {
            // Ids 50 and 100 set identical date number and rokuyo colors. They differ only in the
            // today box and line colors and the day-of-the-week header colors.
            mDateNumberTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mDateNumberSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color53));
            mDateNumberSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color54));
            mRokuyoTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mRokuyoSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color53));
            mRokuyoSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color54));
            mWeekNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.black));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),
                    97);

            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.darkyellow2));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.darkyellow2));
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.darkyellow1));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color53));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color54));
        } else if (designId == 100) {
            mDateNumberTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mDateNumberSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color53));
            mDateNumberSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color54));
            mRokuyoTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mRokuyoSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color53));
            mRokuyoSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color54));
            mWeekNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.black));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),
                    97);

            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.green4));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.green4));
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.yellow5));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color55));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color56));
        } else if (designId == 400) {
            // This branch and the one for id 200 share color57 for Saturday text. They differ in
            // Sunday text, today colors and header colors.
            mDateNumberTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mDateNumberSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color57));
            mDateNumberSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color58));
            mRokuyoTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mRokuyoSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color57));
            mRokuyoSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color58));
            mWeekNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.black));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),
                    97);

            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.purple5));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.purple5));
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.purple3));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color57));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color58));

        } else if (designId == 200) {
            // Here Sunday date and rokuyo text use pink6, the same resource that id 30 uses for
            // its today box and line.
            mDateNumberTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mDateNumberSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color57));
            mDateNumberSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.pink6));
            mRokuyoTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mRokuyoSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color57));
            mRokuyoSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.pink6));
            mWeekNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.black));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),
                    97);

            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.blue14));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.blue14));
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color55));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color56));

        } else if (designId == 300) {
            // In this branch the today box, today line and weekday header text all share orange5.
            mDateNumberTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mDateNumberSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color53));
            mDateNumberSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color49));
            mRokuyoTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mRokuyoSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color53));
            mRokuyoSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color49));
            mWeekNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.black));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),
                    97);

            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.orange5));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.orange5));
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.orange5));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color53));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color49));
        } else {
            // Any id not matched above lands here, so unknown values get these colors rather than
            // an error. The header and today colors set here equal the ones initPaint sets.
            mDateNumberTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mDateNumberSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color48));
            mDateNumberSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color49));
            mRokuyoTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint.setColor(ContextCompat.getColor(mContext, R.color.gray3));
            mRokuyoSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color48));
            mRokuyoSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color49));
            mWeekNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.black));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),
                    97);

            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.gray12));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color48));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color49));
        }
    }

    /**
     * transparency is a percentage where a larger value means more see-through. For example, 0
     * gives an alpha factor of 1.0, 100 gives 0.0, and 97 gives 0.03. Callers can use this
     * directly to override the weekend fill that changeDesign chose, until the next changeDesign
     * call.
     */
    public void setWeekEndBackgroundColor(int color, int transparency) {
        // The 100f literal forces float division. Without it, (100 - 90) / 100 would be integer 0
        // and every weekend fill would become fully transparent.
        int weekEndBackground = WidgetUtil.adjustAlpha(color, (100 - transparency) / 100f);
        mSundayBackgroundPaint.setColor(weekEndBackground);
        mSaturdayBackgroundPaint.setColor(weekEndBackground);
    }

    /**
     * The getters return the live instances, not copies. Anything a caller changes on a returned
     * Paint persists for every other caller, until changeDesign or changeFontSize overwrite the
     * fields they manage.
     */
    public Paint getGridVerticalLinePaint() {
        return mGridVerticalLinePaint;
    }

    public Paint getGridHorizontalLinePaint() {
        return mGridHorizontalLinePaint;
    }
    public Paint getDateNumberTextPaint() {
        return mDateNumberTextPaint;
    }
    /**
     * The Saturday and Sunday getters return two distinct Paint objects, but after any
     * setWeekEndBackgroundColor call they carry the same color.
     */
    public Paint getSundayBackgroundPaint() {
        return mSundayBackgroundPaint;
    }
    public Paint getSaturdayBackgroundPaint() {
        return mSaturdayBackgroundPaint;
    }

    public Paint getTodayLinePaint() {
        return mTodayLinePaint;
    }

    public Paint getTodayBoxPaint() {
        return mTodayBoxPaint;
    }

    public Paint getEventLabelPaint() {
        return mEventLabelPaint;
    }

    public Paint getEventLabelBackgroundPaint() {
        return mEventLabelBackgroundPaint;
    }

    public Paint getEventLabelBackgroundBorderPaint() {
        return mEventLabelBackgroundBorderPaint;
    }

    /**
     * Returns the holiday fill, which keeps its initPaint color under every design.
     */
    public Paint getHolidayBackgroundPaint() {
        return mHolidayBackgroundPaint;
    }

    public Paint getDateNumberSaturdayTextPaint() {
        return mDateNumberSaturdayTextPaint;
    }

    public Paint getDateNumberSundayTextPaint() {
        return mDateNumberSundayTextPaint;
    }

    /**
     * The rokuyo paints are right-aligned and start at alpha 200. After changeDesign they carry
     * the alpha of their new colors instead.
     */
    public Paint getRokuyoTextPaint() {
        return mRokuyoTextPaint;
    }

    public Paint getRokuyoTodayTextPaint() {
        return mRokuyoTodayTextPaint;
    }

    public Paint getRokuyoSaturdayTextPaint() {
        return mRokuyoSaturdayTextPaint;
    }

    public Paint getRokuyoSundayTextPaint() {
        return mRokuyoSundayTextPaint;
    }

    /**
     * This paint is recolored by every changeDesign branch, white1 in all but id 40.
     */
    public Paint getDateNumberTodayTextPaint() {
        return mDateNumberTodayTextPaint;
    }

    /**
     * The over label is center-aligned, so callers pass the horizontal middle of the area as x.
     */
    public Paint getEventOverLabelPaint() {
        return mEventOverLabelPaint;
    }

    public Paint getEventOverBackgroundPaint() {
        return mEventOverBackgroundPaint;
    }

    public Paint getEventOverBackgroundBorderPaint() {
        return mEventOverBackgroundBorderPaint;
    }

    /**
     * Returns a fill with no color set by this class; callers set the color they need before
     * drawing.
     */
    public Paint getColorBackgroundPaint() {
        return mColorBackgroundPaint;
    }

    public Paint getDayoftheWeekTextPaint() {
        return mDayoftheWeekTextPaint;
    }

    public Paint getDayoftheWeekSaturdayTextPaint() {
        return mDayoftheWeekSaturdayTextPaint;
    }

    public Paint getDayoftheWeekSundayTextPaint() {
        return mDayoftheWeekSundayTextPaint;
    }

    /**
     * Returns the header fill, which is set only in initPaint.
     */
    public Paint getDayoftheWeekBackgroundPaint() {
        return mDayoftheWeekBackgroundPaint;
    }

    /**
     * Returns the week number paint, which is right-aligned like the rokuyo text.
     */
    public Paint getWeekNumberTextPaint() {
        return mWeekNumberTextPaint;
    }

    /**
     * This value is only stored and returned. changeDesign takes its id as a parameter and does
     * not read this field.
     */
    public int getDesignColor() {
        return mDesignColor;
    }

    public void setDesignColor(int designColor) {
        this.mDesignColor = designColor;
    }

    /**
     * This value is only stored and returned. setWeekEndBackgroundColor takes its own transparency
     * argument and does not read this field.
     */
    public int getTransparency() {
        return mTransparency;
    }

    public void setTransparency(int transparency) {
        this.mTransparency = transparency;
    }

    /**
     * Returns the font size setting that changeFontSize scales the event label sizes by.
     */
    public int getFontSize() {
        return mFontSize;
    }

    /**
     * Storing a new value does not resize anything by itself; changeFontSize must be called
     * afterwards to apply it.
     */
    public void setFontSize(int fontSize) {
        this.mFontSize = fontSize;
    }
}
