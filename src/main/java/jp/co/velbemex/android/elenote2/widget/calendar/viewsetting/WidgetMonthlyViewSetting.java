/*
 * Builds and holds the Paint objects and icon bitmaps that a monthly calendar widget draws with,
 * plus three EventLabelSetting objects made from a MonthlyWidgetConfig. The constructor creates
 * the label settings and then gives every paint its starting colour, size, alignment and style
 * from app resources. After that, a caller may call changeDesign to swap the text, weekend and
 * today-marker colours for a palette picked by an integer. A caller may also push a font size, a
 * bold flag and a font file path through the setters and then call changeFontSize, which reads
 * those three fields. Drawing code gets the shared, mutable Paint instances through the getters,
 * so any later change to a paint shows up in the next draw.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.viewsetting;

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
import jp.co.velbemex.android.elenote2.calendar.paints.AbstViewSetting;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventFontSettingType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelSetting;
import jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.TypefaceUtils;

/**
 * One instance keeps its paints for its whole life. changeDesign and changeFontSize change
 * existing Paint objects in place by overwriting colour, size, bold flag or typeface, rather than
 * replacing them, so references already handed out stay current.
 */
public class WidgetMonthlyViewSetting extends AbstViewSetting {

    /**
     * Every colour, dimension and drawable lookup in initPaint, changeFontSize and changeDesign
     * goes through this context, so it must be non-null by the time the constructor calls
     * initPaint.
     */
    private Context mContext;

    /**
     * Only antialiasing and colour are set on the grid paints, so their stroke width stays at the
     * Paint default hairline. Vertical lines use gray4 and horizontal lines use gray3, and
     * changeDesign never recolours either.
     */
    private Paint mGridVerticalLinePaint = new Paint();
    private Paint mGridHorizontalLinePaint = new Paint();


    /**
     * Day-of-week header paints. The normal, Saturday and Sunday text variants share the title
     * text size, and every changeDesign branch recolours all three. The background paint keeps
     * white1 from initPaint.
     */
    private Paint mDayoftheWeekTextPaint = new Paint();
    private Paint mDayoftheWeekSaturdayTextPaint = new Paint();
    private Paint mDayoftheWeekSundayTextPaint = new Paint();
    private Paint mDayoftheWeekBackgroundPaint = new Paint();
    /**
     * Date number paints for ordinary days, Saturday, Sunday and today. All four share the title
     * text size, and every changeDesign branch sets all four colours.
     */
    private Paint mDateNumberTextPaint = new Paint();
    private Paint mDateNumberSaturdayTextPaint = new Paint();
    private Paint mDateNumberSundayTextPaint = new Paint();
    private Paint mDateNumberTodayTextPaint = new Paint();
    /**
     * Rokuyo paints in the same four variants as the date numbers, drawn smaller, right-aligned
     * and with partial alpha.
     */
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
    private Paint mEventLabelPaint = new Paint();
    private Paint mEventLabelBackgroundPaint = new Paint();
    private Paint mEventLabelBackgroundBorderPaint = new Paint();
    private Paint mEventOverLabelPaint = new Paint();
    private Paint mEventOverBackgroundPaint = new Paint();
    private Paint mEventOverBackgroundBorderPaint = new Paint();

    /**
     * Decoded once in initPaint from icon_list_deadline and icon_list_plan. The getters hand out
     * the same Bitmap on every call.
     */
    private Bitmap mTodoCompleteIconBitmap;
    private Bitmap mTodoNotCompleteBitmap;
    /**
     * Plain stored values with a getter and setter each. changeDesign and
     * setWeekEndBackgroundColor take their design and transparency as arguments and do not read
     * these fields.
     */
    private int mDesignColor;
    private int mTransparency;

    /**
     * These three fields are the inputs to changeFontSize and start at 0, false and null until
     * their setters run. changeFontSize reads them at call time, so the setters have to run before
     * it.
     */
    private int mFontSize;
    private boolean isBold;
    String mEventFontPath;

    /**
     * Built from the widget config in the constructor, one for each of the NOT_ALLDAY, ALLDAY and
     * HOLIDAY font setting types. This class only creates them and returns them through the
     * getters.
     */
    EventLabelSetting notAlldayLabelSetting;
    EventLabelSetting alldayLabelSetting;
    EventLabelSetting holidayLabelSetting;

    /**
     * The config is passed only to the three EventLabelSetting constructors and is not kept.
     * initPaint then fills the paints from resources, so a new instance always starts from the
     * resource defaults, whatever design the widget uses.
     */
    public WidgetMonthlyViewSetting(Context mContext, MonthlyWidgetConfig config) {
        this.mContext = mContext;
        notAlldayLabelSetting = new EventLabelSetting(EventFontSettingType.NOT_ALLDAY, config);
        alldayLabelSetting = new EventLabelSetting(EventFontSettingType.ALLDAY, config);
        holidayLabelSetting = new EventLabelSetting(EventFontSettingType.HOLIDAY, config);
        initPaint();
    }

    /**
     * Gives every paint field its starting state. It runs once from the constructor. Dimensions
     * are read with getDimensionPixelOffset, which truncates the pixel value to an int before it
     * becomes a text size or stroke width.
     */
    private void initPaint() {
        Resources r = mContext.getResources();

        mGridVerticalLinePaint.setAntiAlias(true);
        mGridVerticalLinePaint.setColor(ContextCompat.getColor(mContext, R.color.gray4));
        mGridHorizontalLinePaint.setAntiAlias(true);
        mGridHorizontalLinePaint.setColor(ContextCompat.getColor(mContext, R.color.gray3));

        // One height is shared by the three day-of-week text paints and the four date number
        // paints, so all seven draw text at the same size.
        int titleSize = r.getDimensionPixelOffset(R.dimen.monthly_date_panel_title_text_height);

        mDayoftheWeekTextPaint.setAntiAlias(true);
        mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.gray12));
        mDayoftheWeekTextPaint.setTextSize(titleSize);
        mDayoftheWeekSaturdayTextPaint.setAntiAlias(true);
        mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color48));
        mDayoftheWeekSaturdayTextPaint.setTextSize(titleSize);
        mDayoftheWeekSundayTextPaint.setAntiAlias(true);
        mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color49));
        mDayoftheWeekSundayTextPaint.setTextSize(titleSize);

        mDayoftheWeekBackgroundPaint.setStyle(Paint.Style.FILL);
        mDayoftheWeekBackgroundPaint.setAntiAlias(true);
        mDayoftheWeekBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));

        mDateNumberTextPaint.setAntiAlias(true);
        mDateNumberTextPaint.setColor(
                ContextCompat.getColor(mContext, R.color.calendar_text_date_normalday));
        mDateNumberTextPaint.setTextSize(titleSize);
        mDateNumberSaturdayTextPaint.setAntiAlias(true);
        mDateNumberSaturdayTextPaint
                .setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_saturday));
        mDateNumberSaturdayTextPaint.setTextSize(titleSize);
        mDateNumberSundayTextPaint.setAntiAlias(true);
        mDateNumberSundayTextPaint
                .setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_sunday));
        mDateNumberSundayTextPaint.setTextSize(titleSize);
        mDateNumberTodayTextPaint.setAntiAlias(true);
        mDateNumberTodayTextPaint.setColor(
                ContextCompat.getColor(mContext, R.color.calendar_text_date_today));
        mDateNumberTodayTextPaint.setTextSize(titleSize);

        // One smaller height is shared by the four rokuyo paints and the week number paint.
        int rokuyoSize = r.getDimensionPixelOffset(R.dimen.monthly_rokuyo_panel_title_text_height);

        mRokuyoTextPaint.setAntiAlias(true);
        // With RIGHT alignment, the x passed to drawText is where the text ends. Callers therefore
        // pass the right edge of the space rather than its left edge.
        mRokuyoTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoTextPaint
                .setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_normalday));
        mRokuyoTextPaint.setTextSize(rokuyoSize);
        // setAlpha comes after setColor because setColor replaces the whole ARGB value, so the
        // other order would lose the 200 (about 78 percent of 255). For the same reason, a later
        // setColor from changeDesign replaces this 200 with the alpha of the chosen colour
        // resource.
        mRokuyoTextPaint.setAlpha(200);
        mRokuyoSaturdayTextPaint.setAntiAlias(true);
        mRokuyoSaturdayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoSaturdayTextPaint
                .setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_saturday));
        mRokuyoSaturdayTextPaint.setTextSize(rokuyoSize);
        mRokuyoSaturdayTextPaint.setAlpha(200);
        mRokuyoSundayTextPaint.setAntiAlias(true);
        mRokuyoSundayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoSundayTextPaint
                .setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_sunday));
        mRokuyoSundayTextPaint.setTextSize(rokuyoSize);
        mRokuyoSundayTextPaint.setAlpha(200);
        mRokuyoTodayTextPaint.setAntiAlias(true);
        mRokuyoTodayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoTodayTextPaint
                .setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_today));
        mRokuyoTodayTextPaint.setTextSize(rokuyoSize);
        mRokuyoTodayTextPaint.setAlpha(200);

        // Shares the rokuyo text size, right alignment and alpha 200, but starts black.
        // changeDesign recolours it, which also replaces the 200 alpha.
        mWeekNumberTextPaint.setAntiAlias(true);
        mWeekNumberTextPaint.setTextAlign(Paint.Align.RIGHT);
        mWeekNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
        mWeekNumberTextPaint.setTextSize(rokuyoSize);
        mWeekNumberTextPaint.setAlpha(200);

        // Today's outline is stroke-only. Its width comes from
        // calendar_today_background_stroke_width, the same dimension the event label border paint
        // uses.
        mTodayLinePaint.setStyle(Paint.Style.STROKE);
        mTodayLinePaint.setAntiAlias(true);
        mTodayLinePaint.setStrokeWidth(
                r.getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width));

        mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));

        // FILL_AND_STROKE with the default stroke width draws a filled box. It starts at blue6
        // like the today line, and every changeDesign branch gives the box and the line the same
        // colour.
        mTodayBoxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTodayBoxPaint.setAntiAlias(true);
        mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));

        // Saturday and Sunday backgrounds start from separate colour resources. However, every
        // changeDesign branch calls setWeekEndBackgroundColor, which sets both paints to one
        // shared colour.
        mSundayBackgroundPaint.setStyle(Paint.Style.FILL);
        mSundayBackgroundPaint.setAntiAlias(true);
        mSundayBackgroundPaint
                .setColor(ContextCompat.getColor(mContext, R.color.monthly_background_sunday));
        mSaturdayBackgroundPaint.setStyle(Paint.Style.FILL);
        mSaturdayBackgroundPaint.setAntiAlias(true);
        mSaturdayBackgroundPaint
                .setColor(ContextCompat.getColor(mContext, R.color.monthly_background_saturday));
        // Starts with the same colour resource as the Sunday background. Unlike the weekend
        // paints, changeDesign and setWeekEndBackgroundColor never touch it, so this colour stays
        // for the life of the instance.
        mHolidayBackgroundPaint.setStyle(Paint.Style.FILL);
        mHolidayBackgroundPaint.setAntiAlias(true);
        mHolidayBackgroundPaint
                .setColor(ContextCompat.getColor(mContext, R.color.monthly_background_sunday));
        // No colour is assigned to this paint anywhere in this class, so it stays at Paint's
        // default opaque black unless a caller sets one through getColorBackgroundPaint.
        mColorBackgroundPaint.setStyle(Paint.Style.FILL);
        mColorBackgroundPaint.setAntiAlias(true);

        // Starts black at monthly_label_text_height. changeFontSize later rescales this size, sets
        // its bold flag and may replace its typeface, and changeDesign recolours it.
        mEventLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
        mEventLabelPaint.setAntiAlias(true);
        mEventLabelPaint.setTextSize(r.getDimensionPixelOffset(R.dimen.monthly_label_text_height));
        // The label fill and its border get a style, antialiasing and, for the border, a stroke
        // width, but no colour. Their colour is left to whoever holds the paint.
        mEventLabelBackgroundPaint.setStyle(Paint.Style.FILL);
        mEventLabelBackgroundPaint.setAntiAlias(true);
        mEventLabelBackgroundBorderPaint.setStyle(Paint.Style.STROKE);
        mEventLabelBackgroundBorderPaint.setStrokeWidth(
                r.getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width));
        mEventLabelBackgroundBorderPaint.setAntiAlias(true);
        // The over-label paint is right-aligned at monthly_over_text_height. changeFontSize
        // rescales its size and sets its bold flag but never its typeface, and changeDesign never
        // recolours it, so color59 stays.
        mEventOverLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.color59));
        mEventOverLabelPaint.setAntiAlias(true);
        mEventOverLabelPaint
                .setTextSize(r.getDimensionPixelOffset(R.dimen.monthly_over_text_height));
        mEventOverLabelPaint.setTextAlign(Paint.Align.RIGHT);
        mEventOverBackgroundPaint.setStyle(Paint.Style.FILL);
        mEventOverBackgroundPaint.setAntiAlias(true);
        mEventOverBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
        // An alpha of 191 after white1 gives about 75 percent opacity, and it must follow setColor
        // for the same reason as the rokuyo alpha. No other method here recolours this paint, so
        // the 191 stays.
        mEventOverBackgroundPaint.setAlpha(191);

        mEventOverBackgroundBorderPaint.setStyle(Paint.Style.STROKE);
        // Its stroke width is a fixed 1 pixel rather than a dimension resource, so unlike the
        // other borders it does not change with screen density.
        mEventOverBackgroundBorderPaint.setStrokeWidth(1);
        mEventOverBackgroundBorderPaint.setColor(ContextCompat.getColor(mContext, R.color.gray4));
        mEventOverBackgroundBorderPaint.setAntiAlias(true);

        // Callers get whatever decodeResource returned, and BitmapFactory returns null when it
        // cannot decode the image.
        mTodoCompleteIconBitmap = BitmapFactory
                .decodeResource(r, R.drawable.icon_list_deadline);
        mTodoNotCompleteBitmap = BitmapFactory
                .decodeResource(r, R.drawable.icon_list_plan);

    }


    /**
     * The base sizes are read from resources on every call and passed with mFontSize through
     * WidgetUtil.getAdjustedFontSize. Repeated calls therefore start from the same base and do not
     * compound one adjustment on another. Call this after setFontSize, setBold and
     * setmEventFontPath, since it only reads their fields.
     */
    public void changeFontSize() {
        Resources res = mContext.getResources();
        mEventLabelPaint.setTextSize(WidgetUtil.getAdjustedFontSize(
                res.getDimensionPixelOffset(R.dimen.monthly_label_text_height), mFontSize));
        mEventOverLabelPaint.setTextSize(WidgetUtil.getAdjustedFontSize(
                res.getDimensionPixelOffset(R.dimen.monthly_over_text_height), mFontSize));
        // Both label paints take the flag as it is now, so calling again with isBold false turns
        // fake bold back off.
        mEventLabelPaint.setFakeBoldText(isBold);
        mEventOverLabelPaint.setFakeBoldText(isBold);

        // The typeface is reset to DEFAULT before the path is checked. That way a cleared path or
        // a deleted font file returns the label to the default typeface instead of keeping the
        // previous custom one. Only mEventLabelPaint gets a typeface, never the over-label paint.
        mEventLabelPaint.setTypeface(Typeface.DEFAULT);
        // TextUtils.isEmpty treats null and "" alike, so either one skips loading. When the path
        // is set but no file exists there, the DEFAULT assigned just above stays in place.
        if (!TextUtils.isEmpty(mEventFontPath)) {
            File mEventfontFile = new File(mEventFontPath);
            if (mEventfontFile.exists()) {
                mEventLabelPaint.setTypeface(TypefaceUtils.createFromFile(mEventFontPath));
            }
        }
    }

    /**
     * The design values 10, 40, 30, 50, 100, 400, 200 and 300 each pick a palette, and any other
     * value, 0 included, takes the final else branch. Every branch sets the same 17 paints: four
     * date number paints, four rokuyo paints, week number, event label, the Saturday and Sunday
     * backgrounds, today box and line, and three day-of-week text paints. Switching designs
     * therefore leaves no colour from the previous palette on those paints. Text sizes, typefaces
     * and all other paints are left as they are.
     */
    public void changeDesign(int design) {

        // This branch and design 40 are the only ones that pass white1 at transparency 90 for the
        // weekend tint, which gives setWeekEndBackgroundColor an alpha factor of (100 - 90) / 100
        // = 0.1. The normal day-of-week text keeps gray12, the same as initPaint.
        if (design == 10) {
            mDateNumberTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.blue9));
            mDateNumberSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color50));
            mRokuyoTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.blue9));
            mRokuyoSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color50));
            mWeekNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mEventLabelPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.white1), 90);
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.blue8));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.blue8));
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.gray12));
            mDayoftheWeekSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.blue9));

            mDayoftheWeekSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color50));


        } else if (design == 40) {
            // Design 40 is the only branch where today's date number and rokuyo use a colour other
            // than white1 (blue6). It also sets the today box and line to white1.
            mDateNumberTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mDateNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.blue8));
            mDateNumberSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color50));
            mRokuyoTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mRokuyoTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.blue8));
            mRokuyoSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color50));
            mWeekNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mEventLabelPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.white1), 90);
            //設計の値が使用するもの（今日枠、今日の線枠など）
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.white1));

            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue11));
            mDayoftheWeekSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color52));

            mDayoftheWeekSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color50));


        } else if (design == 30) {
            // Ordinary date numbers use purple1, and ordinary rokuyo uses gray3 as in the default
            // branch. The today marker and the normal day-of-week text use the pink family.
            mDateNumberTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.purple1));
            mDateNumberSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mDateNumberSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color51));
            mRokuyoTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.gray3));
            mRokuyoSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mRokuyoSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color51));

            mWeekNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));

            // From here on, every branch passes black at transparency 97, so the factor is (100 -
            // 97) / 100 = 0.03, a much fainter weekend tint than the 0.1 used by designs 10 and
            // 40.
            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black), 97);
            //設計の値が使用するもの（今日枠、今日の線枠など）
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.pink6));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.pink6));

            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.pink5));
            mDayoftheWeekSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.blue6));

            mDayoftheWeekSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color51));

        } else if (design == 50) {
            // Designs 50 and 100 give the same colours to the date number and rokuyo paints
            // (black, color53, color54). They differ only in the today marker and the three
            // day-of-week text colours.
            mDateNumberTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mDateNumberSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color53));
            mDateNumberSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color54));

            mRokuyoTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mRokuyoSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color53));
            mRokuyoSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color54));

            mWeekNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black), 97);
            //設計の値が使用するもの（今日枠、今日の線枠など）
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.darkyellow2));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.darkyellow2));

            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.darkyellow1));
            mDayoftheWeekSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color53));

            mDayoftheWeekSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color54));

        } else if (design == 100) {
            mDateNumberTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mDateNumberSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color53));
            mDateNumberSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color54));
            mRokuyoTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mRokuyoSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color53));
            mRokuyoSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color54));

            mWeekNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black), 97);
            //設計の値が使用するもの（今日枠、今日の線枠など）
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.green4));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.green4));

            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.yellow5));
            mDayoftheWeekSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color55));

            mDayoftheWeekSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color56));

        } else if (design == 400) {
            // Design 400 uses color57 for Saturday and color58 for Sunday on the date number,
            // rokuyo and day-of-week paints alike.
            mDateNumberTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));

            mDateNumberSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color57));
            mDateNumberSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color58));

            mRokuyoTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mRokuyoSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color57));
            mRokuyoSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color58));

            mWeekNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black), 97);
            //設計の値が使用するもの（今日枠、今日の線枠など）
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.purple5));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.purple5));

            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.purple3));
            mDayoftheWeekSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color57));

            mDayoftheWeekSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color58));

        } else if (design == 200) {
            // Design 200 mixes its weekend colours. Saturday date number and rokuyo use color57
            // but the Saturday header uses color55, and Sunday uses pink6 for date number and
            // rokuyo but color56 for the header. The normal day-of-week text is white1.
            mDateNumberTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));

            mDateNumberSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color57));
            mDateNumberSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.pink6));

            mRokuyoTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mRokuyoSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color57));
            mRokuyoSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.pink6));

            mWeekNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black), 97);
            //設計の値が使用するもの（今日枠、今日の線枠など）
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.blue14));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.blue14));

            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDayoftheWeekSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color55));

            mDayoftheWeekSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color56));

        } else if (design == 300) {
            // Design 300 keeps the default Sunday colour color49 and uses color53 for Saturday.
            // The today marker and the normal day-of-week text share orange5.
            mDateNumberTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));

            mDateNumberSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color53));
            mDateNumberSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color49));

            mRokuyoTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mRokuyoSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color53));
            mRokuyoSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color49));

            mWeekNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black), 97);
            //設計の値が使用するもの（今日枠、今日の線枠など）
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.orange5));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.orange5));

            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.orange5));
            mDayoftheWeekSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color53));

            mDayoftheWeekSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color49));

        } else {
            // The fallback restores the day-of-week and today-marker colours that initPaint gives
            // (gray12, color48, color49, blue6). Date numbers, however, take black, color48 and
            // color49 rather than the calendar_text_date_* resources used at construction, so the
            // two starting states differ.
            mDateNumberTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDateNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));

            mDateNumberSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color48));
            mDateNumberSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color49));

            mRokuyoTodayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.white1));
            mRokuyoTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.gray3));
            mRokuyoSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color48));
            mRokuyoSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color49));

            mWeekNumberTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));
            mEventLabelPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.black));

            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black), 97);
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));

            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.gray12));
            mDayoftheWeekSaturdayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color48));

            mDayoftheWeekSundayTextPaint
                    .setColor(ContextCompat.getColor(mContext, R.color.color49));
        }
    }

    /**
     * Reads transparency as a percentage and turns it into an alpha factor of (100 - transparency)
     * / 100, which goes to WidgetUtil.adjustAlpha with the colour. For example, 97 gives 0.03, 90
     * gives 0.1 and 0 gives 1.0. The float casts keep 3 / 100 from becoming 0 through integer
     * division. Because the method is public a caller can set the tint directly, but the next
     * changeDesign call overwrites it.
     */
    public void setWeekEndBackgroundColor(final int color, final int transparency) {
        Integer i = WidgetUtil.adjustAlpha(color, ((float) (100 - transparency) / (float) 100));
        // Saturday and Sunday get the identical value, while the holiday background paint is not
        // included and keeps its colour from initPaint.
        mSundayBackgroundPaint.setColor(i);
        mSaturdayBackgroundPaint.setColor(i);
    }

    /**
     * Like every Paint getter below, this returns the field itself. Changes a caller makes persist
     * and are seen by every other user of this instance until changeDesign or changeFontSize
     * overwrites that property.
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

    /**
     * The only paint whose typeface changeFontSize may replace. Its size is either the last
     * changeFontSize result or the resource default if that method was never called.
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

    /**
     * Its colour is set once in initPaint from the Sunday background resource and not changed
     * anywhere else in this class.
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

    public Paint getDateNumberTodayTextPaint() {
        return mDateNumberTodayTextPaint;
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

    /**
     * Comes back with only a fill style and antialiasing set, so its colour is whatever a caller
     * last assigned, or Paint's default black.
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

    public Paint getDayoftheWeekBackgroundPaint() {
        return mDayoftheWeekBackgroundPaint;
    }

    public Paint getWeekNumberTextPaint() {
        return mWeekNumberTextPaint;
    }


    /**
     * Returns the last value given to setDesignColor, or 0 if it was never called.
     */
    public int getDesignColor() {
        return mDesignColor;
    }

    public void setDesignColor(final int designColor) {
        mDesignColor = designColor;
    }

    /**
     * Returns the stored value. setWeekEndBackgroundColor takes its own transparency argument, so
     * changing this field does not change the weekend tint.
     */
    public int getTransparency() {
        return mTransparency;
    }

    public void setTransparency(final int transparency) {
        mTransparency = transparency;
    }

    public int getFontSize() {
        return mFontSize;
    }

    /**
     * Stored only, and it takes effect at the next changeFontSize call, which passes it unchanged
     * to WidgetUtil.getAdjustedFontSize together with each base size.
     */
    public void setFontSize(final int fontSize) {
        mFontSize = fontSize;
    }

    /**
     * May be null if decodeResource could not decode the drawable in initPaint.
     */
    public Bitmap getTodoNotCompleteBitmap() {
        return mTodoNotCompleteBitmap;
    }

    public Bitmap getTodoCompleteIconBitmap() {
        return mTodoCompleteIconBitmap;
    }

    /**
     * Stored only. The next changeFontSize applies it as fake bold to both the event label and the
     * over-label paints.
     */
    public void setBold(boolean bold) {
        isBold = bold;
    }

    /**
     * Read by changeFontSize. A null or empty path, or a path to no existing file, leaves the
     * event label paint on Typeface.DEFAULT.
     */
    public String getmEventFontPath() {
        return mEventFontPath;
    }

    public void setmEventFontPath(String mEventFontPath) {
        this.mEventFontPath = mEventFontPath;
    }

    /**
     * These three getters return the instances built in the constructor, which this class never
     * replaces.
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
}
