/*
 * Builds and holds the Paint objects, colors and sizes a yearly calendar widget draws with. The
 * constructor reads colors and pixel sizes from resources through the context, and builds every
 * paint once in initPaint. changeDesign then recolors a fixed subset of those same Paint instances
 * in place, picked by a numeric design code. The getters return the live field instances. A view
 * that keeps a returned Paint therefore sees later changeDesign calls, and any change a caller
 * makes to a returned Paint is seen by every other caller of that getter.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.viewsetting;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.paints.AbstViewSetting;
import jp.co.velbemex.android.elenote2.calendar.view.yearly.TypefaceHelper;

/**
 *
 * Widget yearly paint setting - Calendar View Setting
 */
public class WidgetYearlyViewSetting extends AbstViewSetting {

    /**
     * Used for every resource lookup, both in initPaint and again in each changeDesign call, so it
     * must stay valid for as long as designs can change.
     */
    private Context mContext;

    /**
     * Both separator paints are 4-pixel strokes; changeDesign recolors both in every case, so
     * their colors after construction depend on the last design applied.
     */
    private Paint mSeparatorLinePaint;
    private Paint mSeparatorTodayLinePaint;

    private Paint mMonthBackgroundPaint;
    private Paint mMonthTodayBackgroundPaint;
    /**
     * Base template for the five day-number paints copied from it in initPaint. The copies take
     * its attributes at that moment, so later changes to this paint do not reach them, and
     * changeDesign never touches it.
     */
    private Paint mMonthNumPaint;
    private Paint mMonthTitlePaint;
    private Paint mMonthTodayTitlePaint;
    /**
     * Filled, anti-aliased paint whose color comes from the today-number color at construction;
     * changeDesign replaces that color in every case.
     */
    private Paint mSelectedCirclePaint;
    private Paint mMonthDayLabelPaint;
    private Paint mMonthSaturdayLabelPaint;
    private Paint mMonthSundayLabelPaint;

    private Paint mMonthNumSelectedDayPaint;
    private Paint mMonthNumTodayPaint;
    private Paint mMonthNumDayPaint;
    private Paint mMonthNumSaturDayPaint;
    private Paint mMonthNumSundayPaint;

    /**
     * Pixel size from the widget date-size dimension, shared by the base number paint and so by
     * every copy of it.
     */
    private int mDayNumberTextSize;

    /**
     * The only plain color that changeDesign rewrites. No paint uses it; it is handed out only
     * through getMonthDayTextColor.
     */
    private int mMonthDayTextColor;
    private int mMonthDaySaturdayTextColor;
    private int mMonthDaySundayTextColor;
    private int mMonthLabelTextSize;
    private int mMonthBackgroundColor;

    private int mSaturDayTextColor;
    private int mSunDayTextColor;

    private int mMonthTodayBackgroundColor;
    private int mDayTextColor;
    private int mMonthTodayTextColor;
    private int mSelectedDayTextColor;
    private int mTodayNumberColor;

    private int mMonthDayLabelTextSize;

    /**
     * Fixed at 1 and never reassigned; it is independent of the 4-pixel stroke width set on the
     * separator paints.
     */
    private int mDaySeparatorWidth = 1;
    /**
     * Full opacity on the 0 to 255 alpha scale.
     */
    private static final int SELECTED_CIRCLE_ALPHA = 255;

    /**
     * Stores the context before initPaint runs, because initPaint resolves every color and
     * dimension through it.
     */
    public WidgetYearlyViewSetting(Context context) {
        mContext = context;
        initPaint();
    }

    /**
     * Resolves the colors and sizes first, then builds the base paints, then copies them into the
     * variants. A variant made with new Paint(base) takes the base's size, typeface, alignment and
     * style as they are at that moment, and then only its color is changed.
     */
    private void initPaint() {
        Resources res = mContext.getResources();

        /* Separator */
        mSeparatorLinePaint = new Paint(); //grid line paint
        // Default grid color; changeDesign overwrites it in every case, including default with
        // gray4.
        mSeparatorLinePaint.setColor(ContextCompat.getColor(mContext, R.color.gray3));
        mSeparatorLinePaint.setStyle(Style.STROKE);
        mSeparatorLinePaint.setStrokeWidth(4f);

        mSeparatorTodayLinePaint = new Paint(); //grid line paint
        // Starts with the same color as mMonthTodayTextColor, so the separator and the title for
        // the current month match before any design is applied.
        mSeparatorTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.blue4));
        mSeparatorTodayLinePaint.setStyle(Style.STROKE);
        mSeparatorTodayLinePaint.setStrokeWidth(4f);

        /* Get color */
        mMonthDayTextColor = ContextCompat.getColor(mContext, R.color.gray3);
        // The Saturday and Sunday label colors read the same resources as the Saturday and Sunday
        // number colors below, so labels and numbers match unless one of them is recolored.
        mMonthDaySaturdayTextColor = ContextCompat.getColor(mContext,
                R.color.calendar_text_date_saturday);
        mMonthDaySundayTextColor =
                ContextCompat.getColor(mContext, R.color.calendar_text_date_sunday);

        mSaturDayTextColor = ContextCompat.getColor(mContext,
                R.color.calendar_text_date_saturday);
        mSunDayTextColor = ContextCompat.getColor(mContext, R.color.calendar_text_date_sunday);
        // getDimensionPixelSize gives whole pixels, rounded from the dimension resource for the
        // current screen density.
        mMonthLabelTextSize = res.getDimensionPixelSize(
                R.dimen.widget_yearly_month_label_size);
        mMonthBackgroundColor = ContextCompat.getColor(mContext, R.color.white1);
        mMonthTodayBackgroundColor = ContextCompat.getColor(mContext, R.color.white1);
        mDayTextColor = ContextCompat.getColor(mContext, R.color.calendar_text_date_normalday);
        mMonthTodayTextColor = ContextCompat.getColor(mContext, R.color.blue4);
        mSelectedDayTextColor = ContextCompat.getColor(mContext, R.color.white1);
        // Used only as the starting color of the selected circle paint.
        mTodayNumberColor = ContextCompat.getColor(mContext, R.color.navyblue1);

        mMonthDayLabelTextSize = res.getDimensionPixelSize(
                R.dimen.widget_yearly_dayofweek_text_size);

        /*
         * day of week's color in yearly
         */
        int mTextColor_DayOfWeek =
                ContextCompat.getColor(mContext, R.color.yearly_text_dayofweek_normalday);

        /*
         * date number's size in yearly
         */
        mDayNumberTextSize = res.getDimensionPixelSize(
                R.dimen.widget_yearly_date_text_size);

        // Numbers are drawn centered on their x coordinate because of Align.CENTER, so callers
        // pass the cell's horizontal center.
        mMonthNumPaint = new Paint();
        mMonthNumPaint.setAntiAlias(true);
        mMonthNumPaint.setTextSize(mDayNumberTextSize);
        mMonthNumPaint.setStyle(Style.FILL);
        mMonthNumPaint.setTextAlign(Align.CENTER);
        // Explicitly off so numbers draw in the normal weight of the default typeface.
        mMonthNumPaint.setFakeBoldText(false);
        mMonthNumPaint.setColor(mDayTextColor);

        // Month titles use the month label size and the normal day text color until changeDesign
        // sets a design color.
        mMonthTitlePaint = new Paint();
        mMonthTitlePaint.setAntiAlias(true);
        mMonthTitlePaint.setTextSize(mMonthLabelTextSize);
        mMonthTitlePaint.setColor(mDayTextColor);
        mMonthTitlePaint.setTextAlign(Align.CENTER);
        mMonthTitlePaint.setStyle(Style.FILL);

        // Differs from the title paint only in color, marking the month that contains today.
        mMonthTodayTitlePaint = new Paint();
        mMonthTodayTitlePaint.setAntiAlias(true);
        mMonthTodayTitlePaint.setTextSize(mMonthLabelTextSize);
        mMonthTodayTitlePaint.setColor(mMonthTodayTextColor);
        mMonthTodayTitlePaint.setTextAlign(Align.CENTER);
        mMonthTodayTitlePaint.setStyle(Style.FILL);

        // The normal and current-month backgrounds both start as white1, and changeDesign never
        // recolors either, so they stay the same in every design.
        mMonthBackgroundPaint = new Paint();
        mMonthBackgroundPaint.setColor(mMonthBackgroundColor);
        mMonthBackgroundPaint.setStyle(Style.FILL);

        mMonthTodayBackgroundPaint = new Paint();
        mMonthTodayBackgroundPaint.setColor(mMonthTodayBackgroundColor);
        mMonthTodayBackgroundPaint.setStyle(Style.FILL);

        // The day-of-week label paint is finished, with typeface included, before the Saturday and
        // Sunday copies are made, so the copies inherit the typeface.
        mMonthDayLabelPaint = new Paint();
        mMonthDayLabelPaint.setAntiAlias(true);
        mMonthDayLabelPaint.setTextSize(mMonthDayLabelTextSize);
        mMonthDayLabelPaint.setColor(mTextColor_DayOfWeek);
        // Typeface loaded through TypefaceHelper by name; whatever it returns is set on the label
        // paint and carried into both copies.
        Typeface mRoboto_Medium = TypefaceHelper.get(mContext, "Roboto-Medium");
        mMonthDayLabelPaint.setTypeface(mRoboto_Medium);
        mMonthDayLabelPaint.setStyle(Style.FILL);
        mMonthDayLabelPaint.setTextAlign(Align.CENTER);

        // Same size, typeface and centering as the normal label paint, but with the Saturday
        // color; changeDesign never recolors it.
        mMonthSaturdayLabelPaint = new Paint(mMonthDayLabelPaint);
        mMonthSaturdayLabelPaint.setColor(mMonthDaySaturdayTextColor);

        mMonthSundayLabelPaint = new Paint(mMonthDayLabelPaint);
        mMonthSundayLabelPaint.setColor(mMonthDaySundayTextColor);

        // The selected-day and today number paints both start white1, a color meant to sit on the
        // filled circle. Only the today paint is later recolored by changeDesign.
        mMonthNumSelectedDayPaint = new Paint(mMonthNumPaint);
        mMonthNumSelectedDayPaint.setColor(mSelectedDayTextColor);

        mMonthNumTodayPaint = new Paint(mMonthNumPaint);
        mMonthNumTodayPaint.setColor(mSelectedDayTextColor);

        mMonthNumDayPaint = new Paint(mMonthNumPaint);
        mMonthNumDayPaint.setColor(mDayTextColor);

        // The weekend number paints keep their resource colors in every design because
        // changeDesign does not touch them.
        mMonthNumSaturDayPaint = new Paint(mMonthNumPaint);
        mMonthNumSaturDayPaint.setColor(mSaturDayTextColor);

        mMonthNumSundayPaint = new Paint(mMonthNumPaint);
        mMonthNumSundayPaint.setColor(mSunDayTextColor);

        // Text alignment has no effect on circle drawing; the fill style is what makes the
        // selection a solid disc.
        mSelectedCirclePaint = new Paint();
        mSelectedCirclePaint.setAntiAlias(true);
        mSelectedCirclePaint.setColor(mTodayNumberColor);
        mSelectedCirclePaint.setTextAlign(Align.CENTER);
        mSelectedCirclePaint.setStyle(Style.FILL);
        // Paint.setColor later replaces the whole ARGB value, so a color from changeDesign also
        // replaces this alpha with the color's own.
        mSelectedCirclePaint.setAlpha(SELECTED_CIRCLE_ALPHA);
    }

    /**
     * Every case, default included, sets the same eight targets: today title, today separator,
     * title, separator, day number, selected circle and today number paints, plus
     * mMonthDayTextColor. A new design therefore fully replaces the previous one for those
     * targets, and all other paints keep their values. Unknown codes fall to default. Example:
     * desType 100 gives a green3 today title and separator, a darkyellow5 title and separator,
     * black day numbers, a green4 circle, and green5 for mMonthDayTextColor, the only case not
     * using gray3.
     */
    public void changeDesign(int desType) {
        switch(desType) {

            case 30:
                mMonthTodayTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.pink6));
                mSeparatorTodayLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.pink6));

                mMonthTitlePaint.setColor(ContextCompat.getColor(mContext, R.color.black));
                mSeparatorLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.pink7));

                mMonthNumDayPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
                mSelectedCirclePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.pink6));
                mMonthNumTodayPaint.setColor(
                        ContextCompat.getColor(mContext, R.color.white1));
                mMonthDayTextColor = ContextCompat.getColor(mContext, R.color.gray3);
                break;
            case 100:
                mMonthTodayTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.green3));
                mSeparatorTodayLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.green3));

                mMonthTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.darkyellow5));
                mSeparatorLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.darkyellow5));

                mMonthNumDayPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
                mSelectedCirclePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.green4));
                mMonthNumTodayPaint.setColor(
                        ContextCompat.getColor(mContext, R.color.white1));
                mMonthDayTextColor = ContextCompat.getColor(mContext, R.color.green5);
                break;
            case 10:
                mMonthTodayTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.blue7));
                mSeparatorTodayLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.blue7));

                mMonthTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.darkgray5));
                mSeparatorLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.darkgray5));

                // Codes 10 and 40 draw normal day numbers in white1 instead of black, unlike the
                // other numbered cases.
                mMonthNumDayPaint.setColor(
                        ContextCompat.getColor(mContext, R.color.white1));
                mSelectedCirclePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.blue8));
                mMonthNumTodayPaint.setColor(
                        ContextCompat.getColor(mContext, R.color.white1));
                mMonthDayTextColor = ContextCompat.getColor(mContext, R.color.gray3);
                break;

            case 300:
                mMonthTodayTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.orange5));
                mSeparatorTodayLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.orange5));

                mMonthTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.orange4));
                mSeparatorLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.orange4));

                mMonthNumDayPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
                mSelectedCirclePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.orange5));
                mMonthNumTodayPaint.setColor(
                        ContextCompat.getColor(mContext, R.color.white1));
                mMonthDayTextColor = ContextCompat.getColor(mContext, R.color.gray3);
                break;

            case 400:
                mMonthTodayTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.purple4));
                mSeparatorTodayLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.purple4));

                mMonthTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.purple3));
                mSeparatorLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.purple3));

                mMonthNumDayPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
                mSelectedCirclePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.purple5));
                mMonthNumTodayPaint.setColor(
                        ContextCompat.getColor(mContext, R.color.white1));
                mMonthDayTextColor = ContextCompat.getColor(mContext, R.color.gray3);
                break;

            case 50:
                mMonthTodayTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.darkyellow2));
                mSeparatorTodayLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.darkyellow2));

                mMonthTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.darkyellow1));
                mSeparatorLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.darkyellow1));

                mMonthNumDayPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
                mSelectedCirclePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.darkyellow2));
                mMonthNumTodayPaint.setColor(
                        ContextCompat.getColor(mContext, R.color.white1));
                mMonthDayTextColor = ContextCompat.getColor(mContext, R.color.gray3);
                break;
            case 40:
                mMonthTodayTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.blue9));
                mSeparatorTodayLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.blue9));

                mMonthTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.blue10));
                mSeparatorLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.blue10));

                mMonthNumDayPaint.setColor(
                        ContextCompat.getColor(mContext, R.color.white1));
                // Code 40 draws a white1 circle with navyblue4 numbers on it, while every other
                // case uses a colored circle with white1 or the selected-day color on top.
                mSelectedCirclePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.white1));
                mMonthNumTodayPaint.setColor(
                        ContextCompat.getColor(mContext, R.color.navyblue4));
                mMonthDayTextColor = ContextCompat.getColor(mContext, R.color.gray3);
                break;

            case 200:
                mMonthTodayTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.blue14));
                mSeparatorTodayLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.blue14));

                mMonthTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.blue7));
                mSeparatorLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.blue7));

                mMonthNumDayPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
                mSelectedCirclePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.blue14));
                mMonthNumTodayPaint.setColor(
                        ContextCompat.getColor(mContext, R.color.white1));
                mMonthDayTextColor = ContextCompat.getColor(mContext, R.color.gray3);
                break;

            // Default does not return to the constructor's state. Day numbers and today numbers
            // get back their initial colors, but titles become black, separators gray4, the today
            // marker skyblue5 and the circle blue6.
            default:
                mMonthTodayTitlePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.skyblue5));
                mSeparatorTodayLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.skyblue5));

                mMonthTitlePaint.setColor(ContextCompat.getColor(mContext, R.color.black));
                mSeparatorLinePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.gray4));

                mMonthNumDayPaint.setColor(mDayTextColor);
                mSelectedCirclePaint.setColor(
                        ContextCompat.getColor(mContext, R.color.blue6));
                mMonthNumTodayPaint.setColor(mSelectedDayTextColor);
                mMonthDayTextColor = ContextCompat.getColor(mContext, R.color.gray3);
                break;
        }
    }

    public Paint getSeparatorLinePaint() {
        return mSeparatorLinePaint;
    }

    public Paint getSeparatorTodayLinePaint() {
        return mSeparatorTodayLinePaint;
    }

    public Paint getMonthBackgroundPaint() {
        return mMonthBackgroundPaint;
    }

    public Paint getMonthTodayBackgroundPaint() {
        return mMonthTodayBackgroundPaint;
    }

    /**
     * Returns the template paint, which keeps its construction color in every design.
     */
    public Paint getMonthNumPaint() {
        return mMonthNumPaint;
    }

    public Paint getMonthTitlePaint() {
        return mMonthTitlePaint;
    }

    /**
     * Recolored by every changeDesign case, so read it after choosing the design.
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
     * Returns the value most recently set by changeDesign, or gray3 from initPaint.
     */
    public int getMonthDayTextColor() {
        return mMonthDayTextColor;
    }

    public int getMonthDayLabelTextSize() {
        return mMonthDayLabelTextSize;
    }

    /**
     * Always 1 with the shown code.
     */
    public int getDaySeparatorWidth() {
        return mDaySeparatorWidth;
    }

    /**
     * Shares the typeface and size with the normal label paint through the copy made in initPaint.
     */
    public Paint getMonthDaySaturdayLabelPaint() {
        return mMonthSaturdayLabelPaint;
    }

    public Paint getMonthDaySundayLabelPaint() {
        return mMonthSundayLabelPaint;
    }

    /**
     * Keeps white1 in every design, because changeDesign never recolors it.
     */
    public Paint getMonthNumSelectedDayPaint() {
        return mMonthNumSelectedDayPaint;
    }

    /**
     * Recolored by every changeDesign case; code 40 is the only case where it is not white1 or the
     * selected-day color.
     */
    public Paint getMonthNumTodayPaint() {
        return mMonthNumTodayPaint;
    }

    /**
     * Follows the design: black, white1 or the normal day color, depending on the last code
     * applied.
     */
    public Paint getMonthNumDayPaint() {
        return mMonthNumDayPaint;
    }

    /**
     * Keeps its resource color in every design.
     */
    public Paint getMonthNumSaturDayPaint() {
        return mMonthNumSaturDayPaint;
    }

    public Paint getMonthNumSundayPaint() {
        return mMonthNumSundayPaint;
    }
}
