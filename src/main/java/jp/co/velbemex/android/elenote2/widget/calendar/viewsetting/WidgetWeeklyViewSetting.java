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
import jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.TypefaceUtils;

/**
 * All paints are allocated once as field initializers and afterwards only reconfigured in place,
 * never replaced, so a Paint reference obtained from a getter stays the one that changeDesign and
 * changeFontSize update.
 */
public class WidgetWeeklyViewSetting extends AbstViewSetting {

    /**
     * The vertical and horizontal grid line paints get different gray resources in initPaint, and
     * no other method changes them, so every design keeps these grid colors.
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
    /**
     * The rokuyo paints and the week number paint below are right-aligned in initPaint, so the x
     * passed to drawText marks the right end of the text, not its start.
     */
    private Paint mRokuyoTextPaint = new Paint();
    private Paint mRokuyoSaturdayTextPaint = new Paint();
    private Paint mRokuyoSundayTextPaint = new Paint();
    private Paint mRokuyoTodayTextPaint = new Paint();
    private Paint mWeekNumberTextPaint = new Paint(); //週番号テキストペイント
    /**
     * Sunday and Saturday backgrounds start with separate colors from initPaint, but
     * setWeekEndBackgroundColor gives both the same color, so after any changeDesign call they are
     * identical.
     */
    private Paint mSundayBackgroundPaint = new Paint();
    private Paint mSaturdayBackgroundPaint = new Paint();
    /**
     * The holiday background reuses the Sunday background color resource in initPaint, and
     * changeDesign never touches it, so it keeps that color under every design.
     */
    private Paint mHolidayBackgroundPaint = new Paint();
    /**
     * Only the FILL style and anti-aliasing are set on this paint here; no method in this class
     * gives it a color, so whoever draws with it must set one first.
     */
    private Paint mColorBackgroundPaint = new Paint();
    private Paint mTodayLinePaint = new Paint();
    private Paint mTodayBoxPaint = new Paint();
    private Paint mEventLabelPaint = new Paint();
    private Paint mEventLabelBackgroundPaint = new Paint();
    private Paint mEventLabelBackgroundBorderPaint = new Paint();
    private Paint mEventOverLabelPaint = new Paint();
    private Paint mEventOverBackgroundPaint = new Paint();
    private Paint mEventOverBackgroundBorderPaint = new Paint();

    private Bitmap mTodoCompleteIconBitmap;
    private Bitmap mTodoNotCompleteBitmap;

    private int mDesignColor;
    private int mTransparency;
    /**
     * mFontSize and isBold keep their Java defaults (0 and false) until setFontSize and setBold
     * are called, and only changeFontSize reads them.
     */
    private int mFontSize;
    private boolean isBold;
    /**
     * The three label settings are each built from the widget config in the constructor with their
     * own EventFontSettingType; the setters further down replace them whole.
     */
    EventLabelSetting notAlldayLabelSetting;
    EventLabelSetting alldayLabelSetting;
    EventLabelSetting holidayLabelSetting;
    /**
     * A plain int copied from the config at construction, so a later change to the config object
     * does not reach this field unless setTodoFontColor is called.
     */
    int todoFontColor;

    /**
     * Kept so initPaint, changeFontSize and changeDesign can resolve color and dimension resources
     * after construction.
     */
    private Context mContext;

    /**
     * Path of an optional font file for event labels; changeFontSize falls back to
     * Typeface.DEFAULT when this is null, empty or the file does not exist.
     */
    String mEventFontPath;

    /**
     * mContext must be assigned before initPaint runs, because initPaint resolves every resource
     * through it. Font size and bold are not taken from the config here, so event label paints
     * keep their initPaint sizes until the caller sets them and calls changeFontSize.
     */
    public WidgetWeeklyViewSetting(Context context, WeeklyWidgetConfig widgetConfig) {
        mContext = context;

        notAlldayLabelSetting = new EventLabelSetting(EventFontSettingType.NOT_ALLDAY, widgetConfig);
        alldayLabelSetting = new EventLabelSetting(EventFontSettingType.ALLDAY, widgetConfig);
        holidayLabelSetting = new EventLabelSetting(EventFontSettingType.HOLIDAY, widgetConfig);
        todoFontColor = widgetConfig.getTodoFontColor();

        this.mEventFontPath = widgetConfig.getEventFontPath();
        initPaint();
    }

    /**
     * Sets the default look of every paint from resources; text sizes come from pixel dimensions,
     * so they follow the device density.
     */
    private void initPaint() {

        final Resources res = mContext.getResources();

        mGridVerticalLinePaint.setAntiAlias(true);
        mGridVerticalLinePaint.setColor(ContextCompat.getColor(mContext, R.color.gray4));

        mGridHorizontalLinePaint.setAntiAlias(true);
        mGridHorizontalLinePaint.setColor(ContextCompat.getColor(mContext, R.color.gray3));

        // textHeight is reused: this first value sizes the day-of-week and date number text, and
        // the reassignment further down sizes the rokuyo and week number text.
        int textHeight = res.getDimensionPixelOffset(R.dimen.monthly_date_panel_title_text_height);

        // 曜日
        mDayoftheWeekTextPaint.setAntiAlias(true);
        mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.gray12));
        mDayoftheWeekTextPaint.setTextSize(textHeight);

        // 土曜の曜日
        mDayoftheWeekSaturdayTextPaint.setAntiAlias(true);
        mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color48));
        mDayoftheWeekSaturdayTextPaint.setTextSize(textHeight);

        // 日曜の曜日
        mDayoftheWeekSundayTextPaint.setAntiAlias(true);
        mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color49));
        mDayoftheWeekSundayTextPaint.setTextSize(textHeight);

        // 曜日ペイントの背景
        mDayoftheWeekBackgroundPaint.setStyle(Paint.Style.FILL);
        mDayoftheWeekBackgroundPaint.setAntiAlias(true);
        mDayoftheWeekBackgroundPaint
                .setColor(ContextCompat.getColor(mContext, R.color.white1));

        //セルの日付数字用
        mDateNumberTextPaint.setAntiAlias(true);
        mDateNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_normalday));
        mDateNumberTextPaint.setTextSize(textHeight);

        //セルの土曜日用
        mDateNumberSaturdayTextPaint.setAntiAlias(true);
        mDateNumberSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_saturday));
        mDateNumberSaturdayTextPaint.setTextSize(textHeight);

        //セルの日曜日用
        mDateNumberSundayTextPaint.setAntiAlias(true);
        mDateNumberSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_sunday));
        mDateNumberSundayTextPaint.setTextSize(textHeight);

        //セルの今日用
        mDateNumberTodayTextPaint.setAntiAlias(true);
        mDateNumberTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_today));
        mDateNumberTodayTextPaint.setTextSize(textHeight);

        // From here on textHeight holds the rokuyo dimension, so the paints below no longer share
        // the date number size.
        textHeight = res.getDimensionPixelOffset(R.dimen.monthly_rokuyo_panel_title_text_height);

        //セルの六曜用
        mRokuyoTextPaint.setAntiAlias(true);
        mRokuyoTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_normalday));
        mRokuyoTextPaint.setTextSize(textHeight);
        // Alpha 200 of 255 makes the text about 78% opaque. It is set after setColor because
        // setColor replaces alpha with the color's own; changeDesign reapplies it for the same
        // reason.
        mRokuyoTextPaint.setAlpha(200);

        //セルの六曜用(土曜日)
        mRokuyoSaturdayTextPaint.setAntiAlias(true);
        mRokuyoSaturdayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_saturday));
        mRokuyoSaturdayTextPaint.setTextSize(textHeight);
        mRokuyoSaturdayTextPaint.setAlpha(200);

        //セルの六曜用(日曜日)
        mRokuyoSundayTextPaint.setAntiAlias(true);
        mRokuyoSundayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_sunday));
        mRokuyoSundayTextPaint.setTextSize(textHeight);
        mRokuyoSundayTextPaint.setAlpha(200);

        //今日の六曜用
        mRokuyoTodayTextPaint.setAntiAlias(true);
        mRokuyoTodayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_today));
        mRokuyoTodayTextPaint.setTextSize(textHeight);
        mRokuyoTodayTextPaint.setAlpha(200);

        //セルの週番号用
        mWeekNumberTextPaint.setAntiAlias(true);
        mWeekNumberTextPaint.setTextAlign(Paint.Align.RIGHT);
        mWeekNumberTextPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
        mWeekNumberTextPaint.setTextSize(textHeight);
        mWeekNumberTextPaint.setAlpha(200);

        // 当日線色
        mTodayLinePaint.setStyle(Paint.Style.STROKE);
        mTodayLinePaint.setAntiAlias(true);
        // The today outline stroke width comes from a dimension resource; the event label border
        // below reuses the same dimension, so both outlines share one thickness.
        mTodayLinePaint.setStrokeWidth(res.getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width));
        mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));

        // 当日BOX色
        mTodayBoxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTodayBoxPaint.setAntiAlias(true);
        mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));

        // 土日背景色
        mSundayBackgroundPaint.setStyle(Paint.Style.FILL);
        mSundayBackgroundPaint.setAntiAlias(true);
        mSundayBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.monthly_background_sunday));

        mSaturdayBackgroundPaint.setStyle(Paint.Style.FILL);
        mSaturdayBackgroundPaint.setAntiAlias(true);
        mSaturdayBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.monthly_background_saturday));

        // 祝日背景色
        mHolidayBackgroundPaint.setStyle(Paint.Style.FILL);
        mHolidayBackgroundPaint.setAntiAlias(true);
        // Same color resource as the Sunday background, so holidays are tinted like Sundays.
        mHolidayBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.monthly_background_sunday));

        //カラー背景
        mColorBackgroundPaint.setStyle(Paint.Style.FILL);
        mColorBackgroundPaint.setAntiAlias(true);

        // イベントラベル用
        mEventLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.black));
        mEventLabelPaint.setAntiAlias(true);
        // This initial size comes straight from the dimension; changeFontSize later replaces it
        // with a size adjusted from the same dimension.
        mEventLabelPaint.setTextSize(res.getDimensionPixelOffset(R.dimen.monthly_label_text_height));

        mEventLabelBackgroundPaint.setStyle(Paint.Style.FILL);
        // No color is set on the event label background or border paints in this class; only their
        // style and, for the border, stroke width are fixed here.
        mEventLabelBackgroundPaint.setAntiAlias(true);

        mEventLabelBackgroundBorderPaint.setStyle(Paint.Style.STROKE);
        mEventLabelBackgroundBorderPaint.setStrokeWidth(res.getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width));
        mEventLabelBackgroundBorderPaint.setAntiAlias(true);

        // イベントオーバーラベル用
        mEventOverLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.color59));
        mEventOverLabelPaint.setAntiAlias(true);
        mEventOverLabelPaint.setTextSize(res.getDimensionPixelOffset(R.dimen.monthly_over_text_height));
        // Center alignment makes the x passed to drawText the middle of the overflow label text.
        mEventOverLabelPaint.setTextAlign(Paint.Align.CENTER);

        mEventOverBackgroundPaint.setStyle(Paint.Style.FILL);
        mEventOverBackgroundPaint.setAntiAlias(true);
        mEventOverBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
        // Alpha 191 of 255 is about 75% opacity. It has to follow setColor, which would otherwise
        // reset alpha to the opaque value of the color resource.
        mEventOverBackgroundPaint.setAlpha(191);

        mEventOverBackgroundBorderPaint.setStyle(Paint.Style.STROKE);
        // A fixed width of 1 pixel, not a dimension resource, so this border does not scale with
        // screen density.
        mEventOverBackgroundBorderPaint.setStrokeWidth(1);
        mEventOverBackgroundBorderPaint.setColor(ContextCompat.getColor(mContext, R.color.gray4));
        mEventOverBackgroundBorderPaint.setAntiAlias(true);

        //ToDo画像セット
        mTodoCompleteIconBitmap = BitmapFactory.decodeResource(res, R.drawable.icon_list_deadline);
        mTodoNotCompleteBitmap = BitmapFactory.decodeResource(res, R.drawable.icon_list_plan);
    }


    /**
     * 選択したスケジュールフォントのサイズ、太文字に設定を変更する
     */
    public void changeFontSize() {
        // Both sizes are recomputed from the base dimension on every call rather than from the
        // paints' current size, so calling this more than once does not compound the adjustment.
        Resources res = mContext.getResources();
        mEventLabelPaint.setTextSize(WidgetUtil.getAdjustedFontSize(res.getDimensionPixelOffset(R.dimen.monthly_label_text_height), mFontSize));
        mEventOverLabelPaint.setTextSize(WidgetUtil.getAdjustedFontSize(res.getDimensionPixelOffset(R.dimen.monthly_over_text_height), mFontSize));
        // Bold is applied as fake bold, which thickens whatever typeface is set, including a
        // custom one loaded below.
        mEventLabelPaint.setFakeBoldText(isBold);
        mEventOverLabelPaint.setFakeBoldText(isBold);
        // The typeface is reset to DEFAULT before the file check, so a custom font from an earlier
        // call does not linger once the path is empty or the file has gone. Only the event label
        // paint gets the custom font; the overflow label paint keeps its typeface.
        mEventLabelPaint.setTypeface(Typeface.DEFAULT);
        // TextUtils.isEmpty covers both null and an empty path, so a missing path skips File
        // entirely. The exists check prevents an attempt to load a file that is no longer on disk.
        if (!TextUtils.isEmpty(mEventFontPath) && new File(mEventFontPath).exists()) {
            mEventLabelPaint.setTypeface(TypefaceUtils.createFromFile(mEventFontPath));
        }
    }


    /**
     * デザイン番号に応じて各ペイントの色を切り替える
     */
    public void changeDesign(int designNo) {
        // Each branch, including the final else, sets the same fifteen paint colors and also calls
        // setWeekEndBackgroundColor, so switching designs fully overwrites the previous one for
        // those paints. The grid, day-of-week background, holiday, color background, event label
        // background and border, and overflow paints are never changed here. Any designNo other
        // than 10, 40, 30, 50, 100, 400, 200 or 300 falls to the else palette.
        if(designNo==10){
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
            // Designs 10 and 40 tint weekends with white at transparency 90, so the alpha factor
            // is (100 - 90) / 100.0f = 0.1; the other branches use black at 97, giving 0.03.
            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.white1),90);
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.blue8));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.blue8));
            //曜日色
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.gray12));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue9));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color50));

        } else if(designNo==40){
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
            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.white1),90);
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            //曜日色
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue11));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color52));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color50));
        } else if(designNo==30) {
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
            // Black at transparency 97 gives the weekend background an alpha factor of (100 - 97)
            // / 100.0f = 0.03, a faint darkening.
            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),97);
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.pink6));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.pink6));
            //曜日色
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.pink5));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color51));

        } else if(designNo==50){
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
            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),97);
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.darkyellow2));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.darkyellow2));
            //曜日色
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.darkyellow1));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color53));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color54));
        } else if(designNo==100){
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
            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),97);
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.green4));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.green4));
            //曜日色
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.yellow5));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color55));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color56));
        } else if(designNo==400){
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
            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),97);
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.purple5));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.purple5));
            //曜日色
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.purple3));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color57));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color58));
        } else if(designNo==200){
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
            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),97);
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.blue14));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.blue14));
            //曜日色
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color55));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color56));
        } else if(designNo==300){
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
            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),97);
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.orange5));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.orange5));
            //曜日色
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.orange5));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color53));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color49));
        } else{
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
            setWeekEndBackgroundColor(ContextCompat.getColor(mContext, R.color.black),97);
            mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));
            mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.blue6));
            //曜日色
            mDayoftheWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.gray12));
            mDayoftheWeekSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color48));
            mDayoftheWeekSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color49));
        }
        // Every setColor call above replaced these paints' alpha with the resource color's alpha,
        // so the 200 from initPaint is applied again here to keep the rokuyo and week number text
        // translucent in every design.
        mRokuyoTextPaint.setAlpha(200);
        mRokuyoSaturdayTextPaint.setAlpha(200);
        mRokuyoSundayTextPaint.setAlpha(200);
        mRokuyoTodayTextPaint.setAlpha(200);
        mWeekNumberTextPaint.setAlpha(200);

    }

    /**
     * transparency is a percentage: (100 - transparency) / 100.0f turns 0 into a factor of 1.0 and
     * 100 into 0.0, and that factor goes to WidgetUtil.adjustAlpha together with the color. The
     * integer subtraction happens before the float division, so no precision is lost for whole
     * percentages. Both weekend paints get the same color, which is why Saturday and Sunday look
     * alike after this runs.
     */
    public void setWeekEndBackgroundColor(int color, int transparency) {
        // 透過率(%)をアルファ値に変換して土日背景に適用する
        int adjustcolor = WidgetUtil.adjustAlpha(color, (100 - transparency) / 100.0f);
        mSundayBackgroundPaint.setColor(adjustcolor);
        mSaturdayBackgroundPaint.setColor(adjustcolor);

    }

    /**
     * Like every getter below, this returns the field itself, so changes made by the caller to the
     * Paint persist in this setting and in later draws.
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
     * After any changeDesign or setWeekEndBackgroundColor call this paint shares its color with
     * the Saturday background paint.
     */
    public Paint getSundayBackgroundPaint() { return mSundayBackgroundPaint; }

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
     * This paint keeps the Sunday background color resource from initPaint under every design,
     * because changeDesign never recolors it.
     */
    public Paint getHolidayBackgroundPaint() { return mHolidayBackgroundPaint; }

    public Paint getDateNumberSaturdayTextPaint() {
        return mDateNumberSaturdayTextPaint;
    }

    public Paint getDateNumberSundayTextPaint() {
        return mDateNumberSundayTextPaint;
    }

    /**
     * The four rokuyo paints are right-aligned and keep alpha 200 through design changes, since
     * changeDesign reapplies it after recoloring.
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

    public Paint getDateNumberTodayTextPaint() {
        return mDateNumberTodayTextPaint;
    }

    /**
     * Text size follows mFontSize and bold follows isBold once changeFontSize has run; the
     * typeface is left alone there, so it never uses the custom event font.
     */
    public Paint getEventOverLabelPaint() {
        return mEventOverLabelPaint;
    }

    /**
     * Its 75% opaque white fill is set once in initPaint; no design change alters it.
     */
    public Paint getEventOverBackgroundPaint() {
        return mEventOverBackgroundPaint;
    }

    public Paint getEventOverBackgroundBorderPaint() {
        return mEventOverBackgroundBorderPaint;
    }

    /**
     * Returned without any color from this class; the caller is expected to set one before
     * drawing.
     */
    public Paint getColorBackgroundPaint() {
        return mColorBackgroundPaint;
    }

    public Paint getDayoftheWeekTextPaint() { return mDayoftheWeekTextPaint; }
    public Paint getDayoftheWeekSaturdayTextPaint() { return mDayoftheWeekSaturdayTextPaint; }
    public Paint getDayoftheWeekSundayTextPaint() { return mDayoftheWeekSundayTextPaint; }
    public Paint getDayoftheWeekBackgroundPaint() { return mDayoftheWeekBackgroundPaint; }
    /**
     * Right-aligned like the rokuyo paints and sized from the rokuyo dimension; its alpha is reset
     * to 200 after every design change.
     */
    public Paint getWeekNumberTextPaint() {
        return mWeekNumberTextPaint;

    }

    public int getDesignColor() {
        return mDesignColor;
    }

    public void setDesignColor(int mDesignColor) {
        this.mDesignColor = mDesignColor;
    }

    public int getTransparency() {
        return mTransparency;
    }

    public void setTransparency(int mTransparency) {
        this.mTransparency = mTransparency;
    }

    /**
     * Stored for changeFontSize, which feeds it with the base dimension into
     * WidgetUtil.getAdjustedFontSize.
     */
    public int getFontSize() { return mFontSize; }

    /**
     * Setting the size alone changes no paint; changeFontSize must be called afterwards to apply
     * it.
     */
    public void setFontSize(int mFontSize) { this.mFontSize = mFontSize; }
    /**
     * Both bitmaps come from initPaint and are the same instances on every call.
     */
    public Bitmap getTodoCompleteIconBitmap() { return mTodoCompleteIconBitmap; }
    public Bitmap getTodoNotCompleteBitmap() { return mTodoNotCompleteBitmap; }
    /**
     * Like setFontSize, this only records the flag; the paints become bold or not when
     * changeFontSize next runs.
     */
    public void setBold(boolean isBold) {
        this.isBold = isBold;
    }
    /**
     * Built from the widget config with EventFontSettingType.NOT_ALLDAY in the constructor, unless
     * replaced by the setter below.
     */
    public EventLabelSetting getNotAlldayLabelSetting() {
        return notAlldayLabelSetting;
    }

    public void setNotAlldayLabelSetting(EventLabelSetting notAlldayLabelSetting) {
        this.notAlldayLabelSetting = notAlldayLabelSetting;
    }

    /**
     * Built in the constructor with EventFontSettingType.ALLDAY from the same widget config.
     */
    public EventLabelSetting getAlldayLabelSetting() {
        return alldayLabelSetting;
    }

    public void setAlldayLabelSetting(EventLabelSetting alldayLabelSetting) {
        this.alldayLabelSetting = alldayLabelSetting;
    }

    /**
     * Built in the constructor with EventFontSettingType.HOLIDAY from the same widget config.
     */
    public EventLabelSetting getHolidayLabelSetting() {
        return holidayLabelSetting;
    }

    public void setHolidayLabelSetting(EventLabelSetting holidayLabelSetting) {
        this.holidayLabelSetting = holidayLabelSetting;
    }
    /**
     * Returns the color copied from the widget config at construction, or the last value passed to
     * setTodoFontColor.
     */
    public int getTodoFontColor() {
        return todoFontColor;
    }

    public void setTodoFontColor(int todoFontColor) {
        this.todoFontColor = todoFontColor;
    }

}
