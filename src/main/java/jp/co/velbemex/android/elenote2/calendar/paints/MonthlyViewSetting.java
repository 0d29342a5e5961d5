package jp.co.velbemex.android.elenote2.calendar.paints;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventFontSettingType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelSetting;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.TypefaceUtils;

/**
 * 月カレンダーのPaint管理
 * 
 */
public class MonthlyViewSetting extends AbstViewSetting {

    /**
     * initPaint is public and resolves all colors, dimensions and drawables through this context,
     * so it must be assigned before the first initPaint call, as the constructor does.
     */
    private Context mContext;

    /**
     * Decoded from drawable resources in initPaint; each further initPaint call decodes new
     * Bitmaps and replaces these references.
     */
    private Bitmap mTodoCompleteIconBitmap;
    private Bitmap mTodoNotCompleteBitmap;

    /* グリッド */
    private Paint mGridVerticalLinePaint = new Paint();
    private Paint mGridHorizontalLinePaint = new Paint();

    /* 日付 */
    private Paint mDateNumberTextPaint = new Paint();// 平日
    /**
     * The weekday, Saturday, Sunday and today date paints get the same text size and the same
     * typeface rule in initPaint; only their colors differ.
     */
    private Paint mDateNumberSaturdayTextPaint = new Paint();// 土曜
    private Paint mDateNumberSundayTextPaint = new Paint();// 日曜
    private Paint mDateNumberTodayTextPaint = new Paint();// 今日

    /* 六曜 */
    private Paint mRokuyoTextPaint = new Paint();// 平日
    /**
     * Like the weekday rokuyo paint, these are right-aligned, so the x passed to drawText is where
     * the text ends, not where it starts.
     */
    private Paint mRokuyoSaturdayTextPaint = new Paint();// 土曜
    private Paint mRokuyoSundayTextPaint = new Paint();// 日曜
    private Paint mRokuyoTodayTextPaint = new Paint();// 今日

    /**
     * initPaint sets only fill style and anti-aliasing here; the color stays at the Paint default.
     */
    private Paint mColorBackgroundPaint = new Paint();

    /* 今日 */
    private Paint mTodayLinePaint = new Paint();

    /* 選択したときの□ */
    private Paint mTodayBoxPaint = new Paint();

    /* 予定表示 */
    private Paint mEventLabelPaint = new Paint();
    /**
     * Fill and stroke pair for an event label box; initPaint sets style, width and anti-aliasing
     * but no color on either.
     */
    private Paint mEventLabelBackgroundPaint = new Paint();
    private Paint mEventLabelBackgroundBorderPaint = new Paint();
    
    /* 予定表示（超過分）*/
    private Paint mEventOverLabelPaint = new Paint();
    /**
     * Box paints for the overflow marker: a translucent white fill and a thin gray outline.
     */
    private Paint mEventOverBackgroundPaint = new Paint();
    private Paint mEventOverBackgroundBorderPaint = new Paint();
    
    /**
     * Carries only anti-aliasing and the alpha from the seal settings.
     */
    private Paint mSealPaint = new Paint();
    
    /**
     * All three read the same font setting object and differ only by the EventFontSettingType
     * passed in; initPaint does not rebuild them.
     */
    EventLabelSetting notAlldayLabelSetting; 
    EventLabelSetting alldayLabelSetting;
    EventLabelSetting holidayLabelSetting;
    
    /**
     * Copied once in the constructor; unlike the Paint fields, initPaint does not refresh it.
     */
    int todoTextColor;

    /**
     * Order matters: mContext must be set before initPaint, since initPaint resolves every
     * resource through it.
     */
    public MonthlyViewSetting(Context context, CalendarViewRealmObject calendarViewRealmObject) {
        super(context, calendarViewRealmObject);
        mContext = context;
        notAlldayLabelSetting = new EventLabelSetting(EventFontSettingType.NOT_ALLDAY,calendarViewRealmObject.getCalendarViewFontSettingRealmObject());
        alldayLabelSetting = new EventLabelSetting(EventFontSettingType.ALLDAY,calendarViewRealmObject.getCalendarViewFontSettingRealmObject());
        holidayLabelSetting = new EventLabelSetting(EventFontSettingType.HOLIDAY,calendarViewRealmObject.getCalendarViewFontSettingRealmObject());
        todoTextColor = calendarViewRealmObject.getCalendarViewFontSettingRealmObject().getTodoFontColor();
        initPaint();
    }

    /**
     * Sets values on the existing Paint objects rather than creating new ones, so Paint references
     * callers already hold stay valid after another call. Typeface and size rules for dates and
     * events come from the font settings; most other colors come from color resources.
     */
    public void initPaint() {
        Resources resources = mContext.getResources();

        // 縦線
        mGridVerticalLinePaint.setColor(ContextCompat.getColor(mContext, R.color.gray4));

        // 横線
        mGridHorizontalLinePaint.setColor(ContextCompat.getColor(mContext, R.color.gray3));

        // 日付
        mDateNumberTextPaint.setAntiAlias(true);

        // Debug log of the settings object that every later read in this method goes through.
        LogUtil.logDebug("calendarViewObject="+mCalendarViewRealmObject);

        mDateNumberTextPaint.setColor(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontColor());
        mDateNumberTextPaint.setTypeface(mDefaultTypeface);

        mDateNumberSundayTextPaint.setTypeface(mDefaultTypeface);
        mDateNumberSaturdayTextPaint.setTypeface(mDefaultTypeface);
        mDateNumberTodayTextPaint.setTypeface(mDefaultTypeface);

        // 日付のフォントパスが設定されている場合は上書き
        if (!TextUtils.isEmpty(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath())) {
            // Reached only for a non-empty path; the default typeface set just above stays in
            // place when the path is empty or names no file.
            LogUtil.logDebug("dateFontPAth="+mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath());
            // An existence check on the path keeps a missing font file from replacing the default
            // typeface.
            File file = new File(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath());
            if (file.exists()) {
                // Each of the four date paints gets the result of its own createFromFile call on
                // the same path.
                mDateNumberTextPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath()));
                mDateNumberSundayTextPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath()));
                mDateNumberSaturdayTextPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath()));
                mDateNumberTodayTextPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath()));
            }
        }

        // getDimensionPixelOffset truncates to whole pixels; this one height is applied to all
        // four date paints.
        int height = resources.getDimensionPixelOffset(R.dimen.monthly_date_panel_title_text_height);
        mDateNumberTextPaint.setTextSize(height);

        mDateNumberSaturdayTextPaint.setAntiAlias(true);
        mDateNumberSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_saturday));
        mDateNumberSaturdayTextPaint.setTextSize(height);

        mDateNumberSundayTextPaint.setAntiAlias(true);
        mDateNumberSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_sunday));
        mDateNumberSundayTextPaint.setTextSize(height);

        mDateNumberTodayTextPaint.setAntiAlias(true);
        mDateNumberTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_date_today));
        mDateNumberTodayTextPaint.setTextSize(height);

        // 六曜
        height = resources.getDimensionPixelOffset(R.dimen.monthly_rokuyo_panel_title_text_height);
        mRokuyoTextPaint.setAntiAlias(true);
        mRokuyoTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_normalday));
        mRokuyoTextPaint.setTextSize(height);
        // Alpha 200 of 255 is applied after setColor because setColor replaces the alpha channel
        // too; in the reverse order the color's own alpha would win.
        mRokuyoTextPaint.setAlpha(200);

        mRokuyoSaturdayTextPaint.setAntiAlias(true);
        mRokuyoSaturdayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoSaturdayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_saturday));
        mRokuyoSaturdayTextPaint.setTextSize(height);
        mRokuyoSaturdayTextPaint.setAlpha(200);

        mRokuyoSundayTextPaint.setAntiAlias(true);
        mRokuyoSundayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoSundayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_sunday));
        mRokuyoSundayTextPaint.setTextSize(height);
        mRokuyoSundayTextPaint.setAlpha(200);

        mRokuyoTodayTextPaint.setAntiAlias(true);
        mRokuyoTodayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mRokuyoTodayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.calendar_text_rokuyo_today));
        mRokuyoTodayTextPaint.setTextSize(height);
        mRokuyoTodayTextPaint.setAlpha(200);

        // 今日
        mTodayLinePaint.setStyle(Paint.Style.STROKE);
        mTodayLinePaint.setAntiAlias(true);
        // The same dimension is read again below as the event label border width, so both outlines
        // share one thickness.
        float todayBorderWidth = resources.getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width);
        mTodayLinePaint.setStrokeWidth(todayBorderWidth);
        mTodayLinePaint.setColor(ContextCompat.getColor(mContext, R.color.navyblue1));

        // 選択した日
        mTodayBoxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTodayBoxPaint.setAntiAlias(true);
        // Same color as the today outline; this paint fills and strokes while the today line paint
        // only strokes.
        mTodayBoxPaint.setColor(ContextCompat.getColor(mContext, R.color.navyblue1));

        // バックグランドペイント
        mColorBackgroundPaint.setStyle(Paint.Style.FILL);
        mColorBackgroundPaint.setAntiAlias(true);

        // Event text color comes from the user's font settings, not from a color resource.
        mEventLabelPaint.setColor(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontColor());
        mEventLabelPaint.setTypeface(mDefaultTypeface);
        // Same rule as the date font: a custom file replaces the default typeface only when the
        // path is non-empty and the file exists.
        if (!TextUtils.isEmpty(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontPath())) {
            File file = new File( mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontPath());
            if (file.exists()) {
                mEventLabelPaint.setTypeface(TypefaceUtils.createFromFile(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontPath()));
            }
        }

        mEventLabelPaint.setAntiAlias(true);
        // The font size setting scales this base size by 10 percent per step away from 2. For
        // example, a base of 30 px with setting 4 gives 30 + 3 × 2 = 36 px, setting 2 gives 30 px,
        // and setting 0 gives 24 px.
        float textSize = resources.getDimensionPixelOffset(R.dimen.monthly_label_text_height);
        // フォント大きさの設定値をpxに変換
        mEventLabelPaint.setTextSize( (float) (textSize + (0.1 * textSize) * (mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontSize() - 2)) );
        // Fake bold thickens the glyph strokes, so bold works with any typeface, including one
        // loaded from a file.
        mEventLabelPaint.setFakeBoldText(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().isEventFontBold());

        mEventLabelBackgroundPaint.setStyle(Paint.Style.FILL);
        mEventLabelBackgroundPaint.setAntiAlias(true);
        mEventLabelBackgroundBorderPaint.setStyle(Paint.Style.STROKE);
        // Reuses the today outline stroke width, so label borders match the today box.
        float boxBorderWidth = resources.getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width);
        mEventLabelBackgroundBorderPaint.setStrokeWidth(boxBorderWidth);
        mEventLabelBackgroundBorderPaint.setAntiAlias(true);
        
        // 予定表示（超過分）
        mEventOverLabelPaint.setColor(ContextCompat.getColor(mContext, R.color.over_text_color));
        mEventOverLabelPaint.setAntiAlias(true);
        // The overflow text size comes only from resources and ignores the user's font size
        // setting. Center alignment makes the x passed to drawText the middle of the text.
        float eventOverLabelTextSize = resources.getDimensionPixelOffset(R.dimen.monthly_over_text_height);
        mEventOverLabelPaint.setTextSize(eventOverLabelTextSize);
        mEventOverLabelPaint.setTextAlign(Paint.Align.CENTER);
        
        mEventOverBackgroundPaint.setStyle(Paint.Style.FILL);
        mEventOverBackgroundPaint.setAntiAlias(true);
        mEventOverBackgroundPaint.setColor(ContextCompat.getColor(mContext, R.color.white1));
        // 191 of 255 leaves the white fill about three quarters opaque, so it only partly covers
        // what lies beneath; set after setColor for the same reason as the rokuyo alpha.
        mEventOverBackgroundPaint.setAlpha(191);
        mEventOverBackgroundBorderPaint.setStyle(Paint.Style.STROKE);
        // A fixed one pixel width, not read from resources, so it does not scale with screen
        // density.
        float boxOverBorderWidth = 1.0f;
        mEventOverBackgroundBorderPaint.setStrokeWidth(boxOverBorderWidth);
        mEventOverBackgroundBorderPaint.setColor(ContextCompat.getColor(mContext, R.color.gray4));
        mEventOverBackgroundBorderPaint.setAntiAlias(true);

        // ToDoの完了・未完了アイコンを読み込み
        mTodoCompleteIconBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_list_deadline);
        mTodoNotCompleteBitmap  = BitmapFactory.decodeResource(resources, R.drawable.icon_list_plan);

        // シールのアルファの設定
        mSealPaint.setAntiAlias(true);
        // Paint alpha runs 0 to 255; the seal setting value is passed through unchanged.
        mSealPaint.setAlpha(mCalendarViewRealmObject.getCalendarViewSealSettingRealmObject().getAlpha());
    }

    /**
     * 縦線Paintの取得
     * 
     * @return ペイント
     */
    public Paint getGridVerticalLinePaint() {
        // Returns the shared instance; changes made through it affect every later draw that uses
        // it.
        return mGridVerticalLinePaint;
    }

    /**
     * 横線Paintの取得
     * 
     * @return ペイント
     */
    public Paint getGridHorizontalLinePaint() {
        return mGridHorizontalLinePaint;
    }

    /**
     * 日付の取得
     * 
     * @return ペイント
     */
    public Paint getDateNumberTextPaint() {
        // Typeface and text size on this paint were set in initPaint and stay in effect until it
        // is called again.
        return mDateNumberTextPaint;
    }

    /**
     * 今日Paintの取得
     * 
     * @return ペイント
     */
    public Paint getTodayLinePaint() {
        return mTodayLinePaint;
    }

    /**
     * 選択した日Paintの取得
     * 
     * @return ペイント
     */
    public Paint getTodayBoxPaint() {
        return mTodayBoxPaint;
    }

    /**
     * ラベル Paintの取得
     * 
     * @return ペイント
     */
    public Paint getEventLabelPaint() {
        // Its text size already includes the user font size scaling from initPaint.
        return mEventLabelPaint;
    }

    /**
     * ラベル背景 Paintの取得
     * 
     * @return ペイント
     */
    public Paint getEventLabelBackgroundPaint() {
        return mEventLabelBackgroundPaint;
    }

    /**
     * ラベル境界線 Paintの取得
     * 
     * @return ペイント
     */
    public Paint getEventLabelBackgroundBorderPaint() {
        return mEventLabelBackgroundBorderPaint;
    }

    /**
     * 土曜日の日付Paintの取得
     * 
     * @return ペイント
     */
    public Paint getDateNumberSaturdayTextPaint() {
        return mDateNumberSaturdayTextPaint;
    }

    /**
     * 日曜日の日付Paintの取得
     * 
     * @return ペイント
     */
    public Paint getDateNumberSundayTextPaint() {
        return mDateNumberSundayTextPaint;
    }

    public Paint getRokuyoTextPaint() {
        // Right-aligned, translucent paint for ordinary days; the Saturday, Sunday and today
        // variants below share its size and alpha.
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
     * 今日の日付の取得
     */
    public Paint getDateNumberTodayTextPaint() {
        return mDateNumberTodayTextPaint;
    }
    
    /**
     * 予定表示（超過分） 予定領域描画文字 ペイント
     */
    public Paint getEventOverLabelPaint() {
        return mEventOverLabelPaint;
    }
    
    public Paint getEventOverBackgroundPaint() {
        // Fill for the overflow marker box, drawn with partial transparency.
        return mEventOverBackgroundPaint;
    }
    
    public Paint getEventOverBackgroundBorderPaint() {
        return mEventOverBackgroundBorderPaint;
    }
    
    public Paint getColorBackgroundPaint() {
        // Carries no color of its own, as set up in initPaint.
        return mColorBackgroundPaint;
    }

    public Bitmap getTodoCompleteIconBitmap() {
        // Can be null when the drawable could not be decoded.
        return mTodoCompleteIconBitmap;
    }

    public Bitmap getTodoNotCompleteBitmap() {
        // Same rules as the completed icon: decoded in initPaint and replaced by each further
        // call.
        return mTodoNotCompleteBitmap;
    }

    public Paint getSealPaint() {
        // Only alpha and anti-aliasing are set, so it controls how transparent seals appear.
        return mSealPaint;
    }

    public EventLabelSetting getNotAlldayLabelSetting() {
        // Built once in the constructor from the font settings.
        return notAlldayLabelSetting;
    }

    public EventLabelSetting getAlldayLabelSetting() {
        return alldayLabelSetting;
    }

    public EventLabelSetting getHolidayLabelSetting() {
        // Holiday variant, built from the same font setting object as the other two.
        return holidayLabelSetting;
    }

    public int getTodoTextColor() {
        // The value copied at construction; later settings changes show up only in a new instance.
        return todoTextColor;
    }
}
