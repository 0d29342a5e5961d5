/*
 * Builds and pushes the RemoteViews for one monthly calendar home-screen widget. updateWidget
 * reads the widget's size options and its MonthlyWidgetConfig row from Realm. It then draws a
 * six-week grid with event labels into an ARGB bitmap, wires the click PendingIntents, and applies
 * header colors and theme images. The fields carry state between these steps: mCurrentDay keeps
 * the requested time, while mCurrentCalendar is moved to the month's start and shared with the
 * grid and label drawers. createMonthView must run before setProperty, because the weekday header
 * colors read mWidgetMonthlyViewSetting, which only createMonthView assigns.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.monthly;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.calendar.EditEventActivity_;
import jp.co.velbemex.android.elenote2.calendar.loader.EventLoader;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.view.WidgetMonthlyGridView;
import jp.co.velbemex.android.elenote2.widget.calendar.view.WidgetMonthlyLabelDrawer;
import jp.co.velbemex.android.elenote2.widget.calendar.viewsetting.WidgetMonthlyViewSetting;
import jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingMonthlyCalendar;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * Every field except mContext holds per-update state that each updateWidget call rewrites. Later
 * steps read values left by earlier ones, so the private methods depend on the call order inside
 * updateWidget.
 */
public class MonthlyCalendarWidgetDrawer {
    /**
     * Base of the bitmap byte budget. createMonthView scales it by the config's bitmap size
     * percent; for example, 50 gives 0.5 × 13824000 = 6912000 bytes.
     */
    private static final int WIDGET_MAX_SIZE_BASE = 13824000;

    private Context mContext;
    private RemoteViews mRemoteViews;
    private WidgetMonthlyViewSetting mWidgetMonthlyViewSetting;
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    /**
     * Reset to the update time on each call, then moved by calcCalendarRange to the start of its
     * month. The grid view and label drawer receive this moved instance, not the original time.
     */
    private Calendar mCurrentCalendar = Calendar.getInstance();
    /**
     * Keeps the unmodified update time. It is used for the header month number and as the day
     * passed to the launched activities, so it must not be shared with calcCalendarRange.
     */
    private Calendar mCurrentDay;
    private int mAppWidgetId;
    private Bitmap mBitmap;
    /**
     * Pixel size of the calendar bitmap, first computed by setWidgetSize and then possibly shrunk
     * by createWidgetMonthBitmap. updateWidget's return value tests these two fields.
     */
    private int mMonthBitmapWidth;
    private int mMonthBitmapHeight;
    /**
     * Byte limit compared with width × height × 4. It is assigned only when a config row exists.
     */
    private int widgetMaxSize;

    MonthlyCalendarWidgetDrawer(Context context) {
        mContext = context;
    }

    /**
     * Method to refresh widget
     * @param appWidgetId
     * @param currentTime
     * @return Widget description is finished or not
     */
    public boolean updateWidget(final int appWidgetId, long currentTime) {
        LogUtil.logDebug("updateWidget call appWidgetId=" + appWidgetId + " currentTime=" + currentTime);
        mAppWidgetId = appWidgetId;
        // Must come after mAppWidgetId is assigned, because setWidgetSize reads the options of
        // that id.
        setWidgetSize();

        mCurrentDay = Calendar.getInstance();
        mCurrentDay.setTimeInMillis(currentTime);
        // Both calendars start from the same instant. Only mCurrentCalendar is later moved to the
        // month start.
        mCurrentCalendar.setTimeInMillis(currentTime);

        Realm realm = RealmUtil.getInstance(mContext);
        // findFirst yields null when no row matches this id. createMonthView and setProperty then
        // return early, so the pushed views carry only the month number and the click intents.
        MonthlyWidgetConfig monthlyWidgetConfig = realm.where(MonthlyWidgetConfig.class)
                .equalTo("appwidgetId", mAppWidgetId)
                .findFirst();
        mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.widget_monthly_calendar);

        // Order matters: setLabels and setPendingIntent read mCurrentDay, and setProperty's
        // weekday colors need the view setting built in createMonthView.
        setLabels();
        createMonthView(monthlyWidgetConfig);
        setPendingIntent(mContext, mAppWidgetId);
        setProperty(monthlyWidgetConfig);

        // With an invalid id the views are built but never handed to AppWidgetManager.
        if (mAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(mContext);
            widgetManager.updateAppWidget(mAppWidgetId, mRemoteViews);
        }
        LogUtil.logDebug("updateAppWidget finished mMonthBitmapWidth=" + mMonthBitmapWidth);
        // The config is a managed Realm object read by every step above, so the realm is closed
        // only after all of them.
        RealmUtil.close(realm);
        // True whenever the final bitmap size is positive. This includes the case where the config
        // was missing or the bitmap allocation failed, since neither changes the size fields.
        return (mMonthBitmapWidth > 0 && mMonthBitmapHeight > 0);
    }

    /**
     * Method to create the calendar of the month
     * @param monthlyWidgetConfig
     */
    private void createMonthView(MonthlyWidgetConfig monthlyWidgetConfig) {
        if (monthlyWidgetConfig == null) {
            return;
        }
        mWidgetMonthlyViewSetting = new WidgetMonthlyViewSetting(mContext, monthlyWidgetConfig);
        // Must run before the grid view and label drawer are given mStartCalendar, mEndCalendar
        // and mCurrentCalendar. It also moves mCurrentCalendar in place.
        calcCalendarRange(monthlyWidgetConfig.getStartDow());
        // The percent is divided as a float and the product truncated to int; for example, 75
        // gives 0.75 × 13824000 = 10368000.
        widgetMaxSize = (int) (monthlyWidgetConfig.getBitmapSize() / 100.0F * WIDGET_MAX_SIZE_BASE);
        mWidgetMonthlyViewSetting.setDesignColor(monthlyWidgetConfig.getColor());
        mWidgetMonthlyViewSetting.setTransparency(monthlyWidgetConfig.getTransparency());
        mWidgetMonthlyViewSetting.setFontSize(monthlyWidgetConfig.getFontSize());
        mWidgetMonthlyViewSetting.setBold(monthlyWidgetConfig.isBold());
        mWidgetMonthlyViewSetting.setmEventFontPath(monthlyWidgetConfig.getEventFontPath());
        mWidgetMonthlyViewSetting.changeDesign(monthlyWidgetConfig.getColor());
        mWidgetMonthlyViewSetting.changeFontSize();

        WidgetMonthlyGridView monthlyGridView = new WidgetMonthlyGridView(mContext, monthlyWidgetConfig);
        monthlyGridView.setBitmapWidth(mMonthBitmapWidth);
        monthlyGridView.setBitmapHeight(mMonthBitmapHeight);

        WidgetMonthlyLabelDrawer labelDrawer = new WidgetMonthlyLabelDrawer(mContext, monthlyWidgetConfig, mWidgetMonthlyViewSetting, mCurrentCalendar);

        // The group depends on whether the app setting selects Google storage. Either getter may
        // return null or an empty string, and the branches below treat those differently.
        String saveLocation = ApplicationSettingUtil.isSaveLocationGoogle(mContext) ? monthlyWidgetConfig.getGoogleGroup() : monthlyWidgetConfig.getLocalGroup();

        // A null group is passed through to EventLoader as is. An empty group skips loading and
        // gives the label drawer an empty list, so no event labels are drawn. Any other value
        // loads events for that group over the six-week range.
        if (saveLocation == null) {
            labelDrawer.setMonthlyLabelPositions(
                    new EventLoader(mContext, mStartCalendar, mEndCalendar, 1, saveLocation).loadInBackground());
        } else if (saveLocation.isEmpty()) {
            labelDrawer.setMonthlyLabelPositions(new ArrayList<>());
        } else {
            labelDrawer.setMonthlyLabelPositions(
                    new EventLoader(mContext, mStartCalendar, mEndCalendar, 1, saveLocation).loadInBackground());
        }

        monthlyGridView.setWidgetMonthlyViewSetting(mWidgetMonthlyViewSetting);
        monthlyGridView.setCalendar(mStartCalendar, mEndCalendar, mCurrentCalendar);

        // With a zero or negative size no bitmap is made. The image stays unset and the loading
        // view is not switched to GONE.
        if (mMonthBitmapWidth <= 0 || mMonthBitmapHeight <= 0) {
            return;
        }
        mBitmap = createWidgetMonthBitmap(monthlyGridView, labelDrawer);
        // The loading view is hidden only when a bitmap exists. A null result from an allocation
        // failure leaves it as it was.
        if (mBitmap != null) {
            mRemoteViews.setImageViewBitmap(R.id.iv_monthly_calendar, mBitmap);
            mRemoteViews.setViewVisibility(R.id.widget_loading, View.GONE);
        }
    }

    /**
     * Method to create the calendar of the month
     * @param gridView
     * @param labelDrawer
     * @return Widget calendar bitmap for the month
     */
    private Bitmap createWidgetMonthBitmap(WidgetMonthlyGridView gridView, WidgetMonthlyLabelDrawer labelDrawer) {

        LogUtil.logDebug("createWidgetMonthBitmap1" +
                " mMonthBitmapWidth=" + mMonthBitmapWidth +
                " mMonthBitmapHeight=" + mMonthBitmapHeight +
                " widgetMaxSize=" + widgetMaxSize);
        Bitmap bmp = null;

        while (true) {
            // Four bytes per pixel matches ARGB_8888. Each pass scales both sides by 0.99 and
            // truncates, keeping roughly the aspect ratio until the byte count fits widgetMaxSize.
            if (mMonthBitmapHeight * mMonthBitmapWidth * 4 <= widgetMaxSize) {
                break;
            } else {
                // The compound assignment truncates toward zero; for example, 1600 becomes 1584
                // and 1200 becomes 1188, which gives 7527168 bytes, still above a 6912000 budget,
                // so the loop repeats.
                mMonthBitmapWidth *= 0.99;
                mMonthBitmapHeight *= 0.99;
            }
        }

        // The grid view was given the pre-shrink size in createMonthView, so it must receive the
        // final size before drawing.
        gridView.setBitmapWidth(mMonthBitmapWidth);
        gridView.setBitmapHeight(mMonthBitmapHeight);

        LogUtil.logDebug("createWidgetMonthBitmap2" +
                " mMonthBitmapWidth=" + mMonthBitmapWidth +
                " mMonthBitmapHeight=" + mMonthBitmapHeight);

        try {
            bmp = Bitmap.createBitmap(mMonthBitmapWidth, mMonthBitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            // The grid is drawn first and the event labels second, so the labels appear on top of
            // the cells.
            gridView.dispatchDraw(canvas);
            labelDrawer.drawEventLabels(canvas);

        } catch (OutOfMemoryError e) {
        }
        return bmp;
    }

    /**
     * 表示する月間カレンダーの開始、終了日を計算する。
     */
    private void calcCalendarRange(int startDayOfWeek) {
        // From here on, mCurrentCalendar is the month's first day as CalendarUtils normalizes it.
        // This is also the reference point for the check below.
        CalendarUtils.setToFirstDay(mCurrentCalendar);

        CalendarUtils.setToDayHead(mCurrentCalendar);
        mStartCalendar = (Calendar) mCurrentCalendar.clone();
        mEndCalendar = (Calendar) mStartCalendar.clone();
        mEndCalendar.add(Calendar.MONTH, 1);
        mEndCalendar.set(Calendar.DATE,1);

        int dayOfWeek = mStartCalendar.get(Calendar.DAY_OF_WEEK);
        // The difference uses Calendar's 1–7 numbering; for example, a month starting on Tuesday
        // (3) with a Monday (2) start gives diff 1, so the start moves back one day.
        int diff = dayOfWeek - startDayOfWeek;
        mStartCalendar.add(Calendar.DATE, diff * ( -1));

        // A negative diff moves the start forward past the 1st; for example, a Sunday (1) 1st with
        // a Monday (2) start lands on the 2nd. Going back 7 days puts the 1st inside the first
        // row.
        if (mStartCalendar.getTimeInMillis() > mCurrentCalendar.getTimeInMillis()) {
            mStartCalendar.add( Calendar.DATE, -7 );
        }

        mEndCalendar.setTimeInMillis(mStartCalendar.getTimeInMillis());
        // 42 days is six rows of seven, so the range always covers the whole month whatever
        // weekday it starts on.
        mEndCalendar.add(Calendar.DATE, 42);

    }

    /**
     * Method to acquire the widget size
     */
    private void setWidgetSize() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
        Bundle options = appWidgetManager.getAppWidgetOptions(mAppWidgetId);

        // Portrait uses the minimum width with the maximum height. The branch below swaps these
        // for the other orientations.
        int width = options.getInt("appWidgetMinWidth");
        int height = options.getInt("appWidgetMaxHeight");
        int maxWidth = options.getInt("appWidgetMaxWidth");
        int minHeight = options.getInt("appWidgetMinHeight");

        // In landscape the widget is wider and lower
        if (mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            height = minHeight;
            width = maxWidth;
        }

        float density = mContext.getResources().getDisplayMetrics().density;
        int headerHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_monthly_header_height);
        // Widget options are in dp, so they are scaled by density; for example, 300 dp at density
        // 2.0 gives 600 px. The header height, already in pixels, is subtracted only from the
        // height.
        mMonthBitmapWidth = (int) (width * density);
        mMonthBitmapHeight = (int) (height * density) - headerHeight;
    }

    /**
     * Method to design the RemoteView
     * @param monthlyWidgetConfig
     */
    private void setProperty(MonthlyWidgetConfig monthlyWidgetConfig) {
        //mRemoteViews Configuration change
        if (mRemoteViews == null) {
            return;
        }
        if (monthlyWidgetConfig != null) {
            changeDesign(mContext, monthlyWidgetConfig);
        }
    }

    private void changeDesign(Context context, MonthlyWidgetConfig monthlyWidgetConfig) {
        //Change widget design
        setDayOfTheWeek(monthlyWidgetConfig.getStartDow());
        // Both theme images are cleared to resource 0 with alpha 0, so only the theme branch below
        // shows them.
        mRemoteViews.setInt(R.id.header_img, "setImageResource", 0);
        mRemoteViews.setInt(R.id.header_img, "setImageAlpha", 0);
        mRemoteViews.setInt(R.id.body_img, "setImageResource", 0);
        mRemoteViews.setInt(R.id.body_img, "setImageAlpha", 0);
        // The body starts as fully transparent-mixed white. Only the pink, yellow, black and blue
        // branches later give it a color.
        setColor(R.id.monthly_body, "setBackgroundColor",0, ContextCompat.getColor(context, R.color.white1) );

        // For theme colors, the header image always comes from element 0 of the theme array. Only
        // 200 and 300 also use element 1 for the body image.
        if (WidgetUtil.isDesignTheme(monthlyWidgetConfig.getColor())) {
            int[] monthlyThemeDrawable = WidgetUtil.getMonthlyThemeDrawable(monthlyWidgetConfig.getColor());
            // The config's transparency is converted by WidgetUtil.convertToBase255 and passed as
            // the image alpha. setColor instead passes the raw value to getTransMixedColor.
            int alphaNum = WidgetUtil.convertToBase255(monthlyWidgetConfig.getTransparency());
            mRemoteViews.setInt(R.id.header_img, "setImageResource", monthlyThemeDrawable[0]);
            mRemoteViews.setInt(R.id.header_img, "setImageAlpha", alphaNum);
            if (monthlyWidgetConfig.getColor() == 400) {
                setColor(R.id.monthly_entire, "setBackgroundColor", monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.white1));
            } else if (monthlyWidgetConfig.getColor() == 100) {
                setColor(R.id.monthly_entire, "setBackgroundColor", monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.yellow5));
            } else if (monthlyWidgetConfig.getColor() == 200) {
                setColor(R.id.monthly_entire, "setBackgroundColor", monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.white1));
                mRemoteViews.setInt(R.id.body_img, "setImageResource", monthlyThemeDrawable[1]);
                mRemoteViews.setInt(R.id.body_img, "setImageAlpha", alphaNum);
            } else if (monthlyWidgetConfig.getColor() == 300) {
                setColor(R.id.monthly_entire, "setBackgroundColor", monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.white1));
                mRemoteViews.setInt(R.id.body_img, "setImageResource", monthlyThemeDrawable[1]);
                mRemoteViews.setInt(R.id.body_img, "setImageAlpha", alphaNum);
            }
        }

        // White header text and white button icons are the defaults. The branches below switch
        // them to black for 50, 400 and any unlisted color.
        setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
        setColor(R.id.daily_body, "setBackgroundColor",monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.white1) );
        mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_l_white);
        mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_l_white);
        mRemoteViews.setImageViewResource(R.id.btn_next, R.drawable.btn_widget_next_white);
        mRemoteViews.setImageViewResource(R.id.btn_prev, R.drawable.btn_widget_prev_white);

        // The 100, 200 and 300 branches change only the header text, so the background set in the
        // theme block above is kept. Unlisted colors fall to the final branch, which sets a white
        // background.
        if (monthlyWidgetConfig.getColor() == 30) { //pink
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
            setColor(R.id.monthly_entire, "setBackgroundColor", monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.pink4));
            setColor(R.id.monthly_body, "setBackgroundColor", monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.pink5));

        }  else if (monthlyWidgetConfig.getColor() == 50 ) { //yellow
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            setColor(R.id.monthly_entire, "setBackgroundColor", monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.yellow4));
            setColor(R.id.monthly_body, "setBackgroundColor", monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.yellow5));
            mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_l_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_l_black);
            mRemoteViews.setImageViewResource(R.id.btn_next, R.drawable.btn_widget_next_black);
            mRemoteViews.setImageViewResource(R.id.btn_prev, R.drawable.btn_widget_prev_black);
        } else if (monthlyWidgetConfig.getColor() == 10) { //black
            setColor(R.id.monthly_entire, "setBackgroundColor", monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.black));
            setColor(R.id.monthly_body, "setBackgroundColor", monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.black));
        } else if (monthlyWidgetConfig.getColor() == 40) { //blue
            setColor(R.id.monthly_entire, "setBackgroundColor", monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.navyblue4));
            setColor(R.id.monthly_body, "setBackgroundColor", monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.navyblue4));
        } else if (monthlyWidgetConfig.getColor() == 100) {//Clear pink
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
        } else if (monthlyWidgetConfig.getColor() == 400) {//Clear-white
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_l_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_l_black);
            mRemoteViews.setImageViewResource(R.id.btn_next, R.drawable.btn_widget_next_black);
            mRemoteViews.setImageViewResource(R.id.btn_prev, R.drawable.btn_widget_prev_black);
        } else if (monthlyWidgetConfig.getColor() == 200) {//Clear grass
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
        } else if (monthlyWidgetConfig.getColor() == 300) {//Clear blue
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
        } else {//Not CustomeWidget design Basic design
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            setColor(R.id.monthly_entire, "setBackgroundColor", monthlyWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_l_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_l_black);
            mRemoteViews.setImageViewResource(R.id.btn_next, R.drawable.btn_widget_next_black);
            mRemoteViews.setImageViewResource(R.id.btn_prev, R.drawable.btn_widget_prev_black);
        }
    }

    /**
     * The second argument is the setter name that RemoteViews invokes on the view, not a color.
     * The color value is first mixed with the transparency by WidgetUtil.
     */
    private void setColor(int view,String color, int transparency, int colorInt ){
        mRemoteViews.setInt(view, color, WidgetUtil.getTransMixedColor(transparency, colorInt) );
    }

    private void setHeaderFontColor(int color) {
        mRemoteViews.setTextColor(R.id.month, color);
        mRemoteViews.setTextColor(R.id.monthLabel, color);
    }

    /**
     * Fills the seven header cells in order, starting with startDayOfWeek and advancing one
     * weekday per cell through getNextDayOfTheWeek.
     */
    private void setDayOfTheWeek(int startDayOfWeek) {
        mRemoteViews.setTextViewText(R.id.dow_1, WidgetUtil.getDayOfTheWeekStr(mContext, startDayOfWeek));
        mRemoteViews.setTextColor(R.id.dow_1, getDowFontColor(startDayOfWeek));

        startDayOfWeek = WidgetUtil.getNextDayOfTheWeek(startDayOfWeek);
        mRemoteViews.setTextViewText(R.id.dow_2, WidgetUtil.getDayOfTheWeekStr(mContext, startDayOfWeek));
        mRemoteViews.setTextColor(R.id.dow_2, getDowFontColor(startDayOfWeek));

        startDayOfWeek = WidgetUtil.getNextDayOfTheWeek(startDayOfWeek);
        mRemoteViews.setTextViewText(R.id.dow_3, WidgetUtil.getDayOfTheWeekStr(mContext, startDayOfWeek));
        mRemoteViews.setTextColor(R.id.dow_3, getDowFontColor(startDayOfWeek));

        startDayOfWeek = WidgetUtil.getNextDayOfTheWeek(startDayOfWeek);
        mRemoteViews.setTextViewText(R.id.dow_4, WidgetUtil.getDayOfTheWeekStr(mContext, startDayOfWeek));
        mRemoteViews.setTextColor(R.id.dow_4, getDowFontColor(startDayOfWeek));

        startDayOfWeek = WidgetUtil.getNextDayOfTheWeek(startDayOfWeek);
        mRemoteViews.setTextViewText(R.id.dow_5, WidgetUtil.getDayOfTheWeekStr(mContext, startDayOfWeek));
        mRemoteViews.setTextColor(R.id.dow_5, getDowFontColor(startDayOfWeek));

        startDayOfWeek = WidgetUtil.getNextDayOfTheWeek(startDayOfWeek);
        mRemoteViews.setTextViewText(R.id.dow_6, WidgetUtil.getDayOfTheWeekStr(mContext, startDayOfWeek));
        mRemoteViews.setTextColor(R.id.dow_6, getDowFontColor(startDayOfWeek));

        startDayOfWeek = WidgetUtil.getNextDayOfTheWeek(startDayOfWeek);
        mRemoteViews.setTextViewText(R.id.dow_7, WidgetUtil.getDayOfTheWeekStr(mContext, startDayOfWeek));
        mRemoteViews.setTextColor(R.id.dow_7, getDowFontColor(startDayOfWeek));
    }

    /**
     * Sunday and Saturday take their own paint colors and every other day takes the weekday paint.
     * This requires mWidgetMonthlyViewSetting to be set, which createMonthView does only when a
     * config exists.
     */
    private int getDowFontColor(int dowDayText) {
        int dowFontColor;
        switch ( dowDayText ) {
            case (Calendar.SUNDAY):
                dowFontColor = mWidgetMonthlyViewSetting.getDayoftheWeekSundayTextPaint().getColor();
                break;
            case (Calendar.SATURDAY):
                dowFontColor = mWidgetMonthlyViewSetting.getDayoftheWeekSaturdayTextPaint().getColor();
                break;
            default:
                dowFontColor = mWidgetMonthlyViewSetting.getDayoftheWeekTextPaint().getColor();
                break;
        }
        return dowFontColor;

    }

    private void setPendingIntent(Context context, int appWidgetId) {
        startActivity(context, mRemoteViews, appWidgetId, R.id.settingBtn, WidgetSettingMonthlyCalendar.class);
        startActivity(context, mRemoteViews, appWidgetId, R.id.newtaskBtn, EditEventActivity_.class);

        //callSetting calendar Setting
        Intent i = new Intent(context, CalendarActivity_.class);
        // The tap on the grid opens the calendar at the original update time, not the month start
        // in mCurrentCalendar.
        i.putExtra("select_calendarday", mCurrentDay.getTimeInMillis());
        i.putExtra("CALENDAR_TYPE", 1); //month
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The widget id as request code keeps each widget's PendingIntent separate. Matching
        // ignores extras, so with a shared request code, FLAG_UPDATE_CURRENT would overwrite the
        // extras of every other widget's intent.
        PendingIntent pi = PendingIntent.getActivity(context, appWidgetId, i, WidgetUtil.getMutableIntentFlag()|PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.iv_monthly_calendar, pi);

        Intent nextActionIntent = new Intent(context, MonthlyCalendarWidget.class);
        // The next and previous intents differ by action, so they stay distinct PendingIntents
        // even with the same request code and target class.
        nextActionIntent.setAction("jp.co.velbemex.android.charis.widget.calendar.monthly.ACTION_MONTHLY_NEXT");
        nextActionIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        PendingIntent nextIntent = PendingIntent.getBroadcast(context, appWidgetId, nextActionIntent, WidgetUtil.getMutableIntentFlag()|PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.btn_next, nextIntent);

        Intent prevActionIntent = new Intent(context, MonthlyCalendarWidget.class);
        prevActionIntent.setAction("jp.co.velbemex.android.charis.widget.calendar.monthly.ACTION_MONTHLY_PREV");
        prevActionIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        PendingIntent prevIntent = PendingIntent.getBroadcast(context, appWidgetId, prevActionIntent, WidgetUtil.getMutableIntentFlag()|PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.btn_prev, prevIntent);
    }

    /**
     * Binds viewId to launch the given activity, carrying the widget id and mCurrentDay. The
     * intents for the settings and new-event buttons differ by target class, so they do not
     * replace each other.
     */
    private void startActivity(Context context, RemoteViews viewRoot, int appWidgetId, int viewId, Class<?> activity){
        Intent i = new Intent(context,activity);
        if(activity == EditEventActivity_.class) {
            i.putExtra("extra_event_id", -1L);
        }
        i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        i.putExtra("KEY_CURRENT_CALENDAR", mCurrentDay);
        // NEW_TASK is set because the launch comes from the widget host rather than from an
        // activity of this app.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pi = PendingIntent.getActivity(context, appWidgetId, i,PendingIntent.FLAG_UPDATE_CURRENT| WidgetUtil.getMutableIntentFlag());
        viewRoot.setOnClickPendingIntent(viewId, pi);
    }

    private void setLabels() {

        if ( mRemoteViews != null ) {
            // Calendar.MONTH is zero-based, so 1 is added; for example, March gives 2 + 1 = "3".
            mRemoteViews.setTextViewText(R.id.month, String.valueOf(mCurrentDay.get(Calendar.MONTH) + 1));
        }
    }
}
