/*
 * Renders the weekly calendar home-screen widget into one bitmap and pushes it to the launcher
 * through RemoteViews. updateWidget is the entry point. It reads the widget size from the
 * AppWidgetManager options and loads the per-widget WeeklyWidgetConfig from Realm. It then shrinks
 * a shared height field in stages (header, day-of-week bar, optional second row) before
 * createWeeklyView draws each week row into the parent bitmap through mBitmapCanvas.
 * createWeeklyView also builds mWidgetWeeklyViewSetting and, via calcCalendarRange, sets
 * mStartCalendar and mEndCalendar, so the day-of-week header, click intents and colour scheme must
 * all come after it.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.weekly;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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
import jp.co.velbemex.android.elenote2.widget.calendar.view.WidgetWeeklyGridView;
import jp.co.velbemex.android.elenote2.widget.calendar.view.WidgetWeeklyLabelDrawer;
import jp.co.velbemex.android.elenote2.widget.calendar.viewsetting.WidgetWeeklyViewSetting;
import jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingWeeklyCalendar;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * ウィジェット（週間カレンダー）描画クラス
 */
public class WeeklyCalendarWidgetDrawer {
    /**
     * Height threshold in pixels: the remaining drawing height must exceed this before two week
     * rows are shown. The same test is repeated in setPendingIntent so the second click area is
     * only wired when the second row was drawn.
     */
    private final int WIDGET_2_ROW_MIN_HEIGHT = 180;
    /**
     * Byte budget for one row bitmap when the configured bitmap size is 100 percent;
     * createWeeklyView scales it by config.getBitmapSize().
     */
    private static final int WIDGET_MAX_SIZE_BASE = 13824000;
    /**
     * Byte limit for a row bitmap, recomputed on every createWeeklyView call from
     * WIDGET_MAX_SIZE_BASE.
     */
    private int widgetMaxSize;
    private RemoteViews mRemoteViews;

    /**
     * Canvas over mParentBitmap; the row bitmaps and the day-of-week bar are all drawn through it.
     */
    private Canvas mBitmapCanvas;
    private Bitmap mParentBitmap;
    /**
     * Working pixel width. setWidgetSize sets it, and the memory-limit loop in createWeeklyView
     * may shrink it. The day-of-week bar and every row bitmap use its current value.
     */
    private int mWeekBitmapWidth;
    /**
     * Working pixel height whose meaning changes during updateWidget: first the whole widget, then
     * without the header, then without the day-of-week bar, and finally one row's height when two
     * rows are shown.
     */
    private int mWeekBitmapHeight;
    private Calendar mCurrentCalendar = Calendar.getInstance();
    /**
     * First day shown by the row drawn last. Because row 1 is always drawn after row 2, this holds
     * row 1's start when the header and intents read it.
     */
    private Calendar mStartCalendar;
    /**
     * Seven days after mStartCalendar. After row 1 is drawn this equals row 2's start date, which
     * is why setPendingIntent uses it for the second click area.
     */
    private Calendar mEndCalendar;

    Context mContext;
    private int mAppWidgetId;
    private WidgetWeeklyViewSetting mWidgetWeeklyViewSetting;

    /**
     * Package-private; only stores the context, and all other state is built per call in
     * updateWidget.
     */
    WeeklyCalendarWidgetDrawer(Context context) {
        mContext = context;
    }

    /**
     * Always returns true. eventId is not read here. Call order matters: createWeeklyView must run
     * before the header drawing, setPendingIntent and setProperty, because they read the view
     * setting and date range it creates.
     */
    public boolean updateWidget(int appWidgetId, long eventId) {
        mAppWidgetId = appWidgetId;
        // Needs mAppWidgetId to be set first, because setWidgetSize looks up the options for that
        // id.
        setWidgetSize();
        // A fresh instance so setLabels and calcCalendarRange see today's date, not the time of an
        // earlier update.
        mCurrentCalendar = Calendar.getInstance();
        Realm realm = RealmUtil.getInstance(mContext);
        // Takes the first config stored for this widget id. If none exists, a default
        // WeeklyWidgetConfig is used, so the code below never sees a null config.
        WeeklyWidgetConfig config = realm.where(WeeklyWidgetConfig.class)
                .equalTo("appwidgetId", mAppWidgetId)
                .findFirst();
        if (config == null) {
            config = new WeeklyWidgetConfig();
        }
        LogUtil.logDebug("WeeklyWidgetChange mAppWidgetId=" + mAppWidgetId + " config=" + config.getStartDow());
        // リモートビューを更新する
        mRemoteViews = new RemoteViews(mContext.getPackageName(),
                R.layout.widget_weekly_calendar);

        // 週表示
        // 現在の月をラベルに設定
        setLabels();

        // 各行のサイズを計算
        if (config.isVisibleHeader()) {
            // ヘッダーあり
            mRemoteViews.setViewVisibility(R.id.weekly_header, View.VISIBLE);
            // The second header view is hidden whether or not the header is visible.
            mRemoteViews.setViewVisibility(R.id.weekly_header2, View.GONE);
            int headerHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_weekly_header_height);

            // The header height is removed from the drawable area before the parent bitmap is
            // created, so the bitmap covers only the part below the header.
            mWeekBitmapHeight= mWeekBitmapHeight- headerHeight;
        } else {
            int headerHeight = 0;
            // ヘッダーなし
            mWeekBitmapHeight = mWeekBitmapHeight - headerHeight;
            mRemoteViews.setViewVisibility(R.id.weekly_header, View.GONE);
            mRemoteViews.setViewVisibility(R.id.weekly_header2, View.GONE);
        }

        // 曜日ヘッダーの高さを設定
        int dowHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_monthly_header_dow_height);

        // ウィジェットの大きさ分のビットマップを作成する
        if (mWeekBitmapWidth <= 0) {
            // Bitmap.createBitmap rejects non-positive sizes, so a widget that reports no size
            // still gets a 1x1 bitmap instead of throwing.
            mWeekBitmapWidth = 1;
        }
        if (mWeekBitmapHeight <= 0) {
            mWeekBitmapHeight = 1;
        }

        // The parent bitmap keeps the full height below the header. Only the working height is
        // reduced afterwards, so the parent still has room for the day-of-week bar at the top.
        mParentBitmap = Bitmap.createBitmap(mWeekBitmapWidth, mWeekBitmapHeight, Bitmap.Config.ARGB_8888);
        mBitmapCanvas = new Canvas(mParentBitmap);

        // 曜日見出しの高さを差し引く
        mWeekBitmapHeight = mWeekBitmapHeight - dowHeight;

        // 1行表示のビットマップ、表示領域のビットマップ作成
        if(config.getShowWeekType() == 2){
            // 2段表示
            // 1段分の大きさを計算
            if ( WIDGET_2_ROW_MIN_HEIGHT < mWeekBitmapHeight){
                // Each row gets half the remaining height. Example: a 500 px parent with a 40 px
                // bar leaves 460 px, which exceeds 180, so each row is 230 px.
                mWeekBitmapHeight = mWeekBitmapHeight / 2;
                // 2段目のクリック領域を表示
                mRemoteViews.setViewVisibility(R.id.v_weekly_click_area_2, View.VISIBLE);

                LogUtil.logDebug("WeeklyWidget drawItem height=" + mWeekBitmapHeight);
                // Row 2 is drawn first and row 1 second, so mStartCalendar and mEndCalendar end up
                // describing row 1 for the header and the click intents.
                createWeeklyView(config, 2);
            }else{
                mRemoteViews.setViewVisibility(R.id.v_weekly_click_area_2, View.GONE);

            }
        }else{
            // 1段表示
            mRemoteViews.setViewVisibility(R.id.v_weekly_click_area_2, View.GONE);
        }
        // 1段目
        createWeeklyView(config, 1);

        // 曜日ヘッダー作成
        try {
            // Uses mWeekBitmapWidth after any shrinking in createWeeklyView, so the bar matches
            // the width of the rows.
            Bitmap dowBitmap = Bitmap.createBitmap(mWeekBitmapWidth, dowHeight, Bitmap.Config.ARGB_8888);
            Canvas dowCanvas = new Canvas(dowBitmap);

            // 開始曜日から7日分の曜日を描画
            int dow;
            // A start-day value above DOW_TODAY takes the weekday of the computed start date; any
            // other value is used directly as a Calendar weekday.
            if( config.getStartDow() > WidgetUtil.DOW_TODAY ) {
                dow = mStartCalendar.get(Calendar.DAY_OF_WEEK);
            } else {
                dow = config.getStartDow();
            }
            // Integer division leaves any remainder unused at the right edge. Example: 960 px
            // gives 137 px cells, covering 959 px.
            int gridWidth = mWeekBitmapWidth / 7;
            for (int j = 0; j < 7; j++) {
                String dayOfTheWeekStr = WidgetUtil.getDayOfTheWeekStr(mContext, dow);
                // 曜日の文字色を日付の文字色と合わせるか判定
                Paint dowTextPaint;
                // For colour codes 30, 100 and 200 the weekday names use the same paints as the
                // date numbers; all other codes use the dedicated day-of-week paints.
                if (config.getColor() == 30  || config.getColor() == 100 || config.getColor() == 200) {
                    if (dow == Calendar.SUNDAY) {
                        dowTextPaint = mWidgetWeeklyViewSetting.getDateNumberSundayTextPaint();
                    } else if (dow == Calendar.SATURDAY) {
                        dowTextPaint = mWidgetWeeklyViewSetting.getDateNumberSaturdayTextPaint();
                    } else {
                        dowTextPaint = mWidgetWeeklyViewSetting.getDateNumberTextPaint();
                    }
                } else {
                    if (dow == Calendar.SUNDAY) {
                        dowTextPaint = mWidgetWeeklyViewSetting.getDayoftheWeekSundayTextPaint();
                    } else if (dow == Calendar.SATURDAY) {
                        dowTextPaint = mWidgetWeeklyViewSetting.getDayoftheWeekSaturdayTextPaint();
                    } else {
                        dowTextPaint = mWidgetWeeklyViewSetting.getDayoftheWeekTextPaint();
                    }
                }

                // 曜日文字列を日付部分に合わせる
                dowCanvas.drawText(dayOfTheWeekStr,
                        (int) (gridWidth * j + gridWidth / 2 - dowTextPaint.measureText(dayOfTheWeekStr) / 2),
                        // 縦も合わせる（縦中央）
                        (int) (dowHeight / 2 - ((dowTextPaint.descent() + dowTextPaint.ascent()) / 2f)),
                        dowTextPaint
                );

                // 次の曜日を取得
                dow = WidgetUtil.getNextDayOfTheWeek(dow);
            }
            // 曜日バー（ヘッダー）を描画する
            mBitmapCanvas.drawBitmap(dowBitmap, 0, 0, null);
            // The bar has already been copied into the parent bitmap, so its own memory can be
            // freed at once.
            dowBitmap.recycle();
        } catch (OutOfMemoryError e) {}

        if (mParentBitmap != null) {
            // Replaces the loading indicator with the rendered calendar image.
            mRemoteViews.setImageViewBitmap(R.id.iv_weekly_calendar, mParentBitmap);
            mRemoteViews.setViewVisibility(R.id.widget_loading, View.GONE);
        }
        // Pendingintent
        setPendingIntent(mContext, mAppWidgetId, config.getShowWeekType());
        // 配色、色うすめを反映
        setProperty(config);
        // ウィジェットの描画
        if (mAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Only pushes the update when a real widget id was given; otherwise the views are
            // built but not shown.
            AppWidgetManager.getInstance(mContext).updateAppWidget(mAppWidgetId, mRemoteViews);
        }
        // The config object comes from this Realm instance, so the instance is closed only after
        // the last config read in setProperty.
        RealmUtil.close(realm);

        return true;
    }

    /**
     * Builds a fresh view setting, fits the bitmap into the memory budget, sets the date range,
     * loads events and pastes one week row into the parent bitmap. showWeekType is the row number,
     * 1 or 2, and it also shifts the date range.
     */
    private void createWeeklyView(WeeklyWidgetConfig config, int showWeekType) {
        if( config == null ) {
            return;
        }
        mWidgetWeeklyViewSetting = new WidgetWeeklyViewSetting(mContext, config);
        // ビットマップのメモリーサイズ計算
        widgetMaxSize = (int) (config.getBitmapSize() / 100f * WIDGET_MAX_SIZE_BASE);
        // ビットマップのメモリーが確実に収まるまで。ビットマップのサイズを縮小、メモリーサイズを計算。
        while (mWeekBitmapHeight * mWeekBitmapWidth * 4 > widgetMaxSize) {
            mWeekBitmapWidth = (int) (mWeekBitmapWidth * 0.99);
            mWeekBitmapHeight = (int) (mWeekBitmapHeight * 0.99);
        }

        // 表示する期間を求める（開始日、終了日）
        calcCalendarRange(config, showWeekType);
        // ウィジェットカレンダーのデザイン設定
        mWidgetWeeklyViewSetting.setDesignColor(config.getColor());
        // These setters must precede changeDesign and changeFontSize, which build the paints from
        // the stored values.
        mWidgetWeeklyViewSetting.setTransparency(config.getTransparency());
        mWidgetWeeklyViewSetting.setFontSize(config.getFontSize());
        mWidgetWeeklyViewSetting.setBold(config.isBold());
        mWidgetWeeklyViewSetting.changeDesign(config.getColor());
        mWidgetWeeklyViewSetting.changeFontSize();

        WidgetWeeklyGridView gridView = new WidgetWeeklyGridView(mContext, config, showWeekType);
        gridView.setBitmapWidth(mWeekBitmapWidth);
        gridView.setBitmapHeight(mWeekBitmapHeight);
        // 予定ラベルの描画
        WidgetWeeklyLabelDrawer labelDrawer = new WidgetWeeklyLabelDrawer(mContext, mWidgetWeeklyViewSetting);

        // グループを取得
        String groupId = ApplicationSettingUtil.isSaveLocationGoogle(mContext) ?
                config.getGoogleGroup() : config.getLocalGroup();
        // A null group means no group filter is set, so the loader is called with null. An empty
        // string means the user selected nothing, so no events are loaded.
        if (groupId == null) {
            // グループ未設定の場合
            labelDrawer.setWeeklyLabelPositions(
                    new EventLoader(mContext, mStartCalendar, mEndCalendar, 1, groupId).loadInBackground());
        } else if (groupId.isEmpty()) {
            // 一つも選択されていない場合は、イベント取得を行わない
            labelDrawer.setWeeklyLabelPositions(new ArrayList<>());
        } else {
            // loadInBackground runs synchronously here on the caller's thread.
            labelDrawer.setWeeklyLabelPositions(
                    new EventLoader(mContext, mStartCalendar, mEndCalendar, 1, groupId).loadInBackground());
        }
        gridView.setWidgetWeeklyViewSetting(mWidgetWeeklyViewSetting);
        // Must follow calcCalendarRange so the grid gets this row's dates.
        gridView.setCalendar(mStartCalendar, mEndCalendar, mCurrentCalendar);

        // 週のビットマップを描画
        if (mWeekBitmapHeight>0 && mWeekBitmapWidth>0) {
            // 曜日バーを描画するスペースを残した分、カレンダー部分を描画する。
            int mWeekBitmapHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_monthly_header_dow_height);
            // Returns null if allocation ran out of memory, in which case this row is skipped and
            // the parent keeps its blank area.
            Bitmap dowBitmap = createWidgetWeeklyBitmap(gridView, labelDrawer);
            if (dowBitmap == null) {
                return;
            }
            // Row 2 is aligned to the bottom of the parent. Example: parent 500 px and row 230 px
            // put it at y 270.
            if (showWeekType == 2) {
                // 週のビットマップを親に貼付けます。
                mBitmapCanvas.drawBitmap(dowBitmap, 0, mParentBitmap.getHeight() - dowBitmap.getHeight(), null);
            } else {
                // This local shadows the field, so here mWeekBitmapHeight is the day-of-week bar
                // height. Row 1 therefore sits directly under the bar; in the example it spans y
                // 40 to 270.
                mBitmapCanvas.drawBitmap(dowBitmap, 0, mWeekBitmapHeight, null);
            }
            // The row has been copied into the parent, so its bitmap is freed right away.
            dowBitmap.recycle();

        }
    }

    /**
     * Draws the grid first and the event labels second, so labels appear on top of the grid.
     * Returns null if the allocation throws OutOfMemoryError.
     */
    private Bitmap createWidgetWeeklyBitmap( WidgetWeeklyGridView widgetWeeklyGrid, WidgetWeeklyLabelDrawer labelDrawer) {
        Bitmap retBitmap = null;
        try {
            // Size comes from the fields as fitted by createWeeklyView, not from the shadowing
            // local in that method.
            retBitmap = Bitmap.createBitmap(
                    mWeekBitmapWidth, /* ビットマップの幅を設定(ウィジェットの幅） */
                    mWeekBitmapHeight, /* ビットマップの高さを設定（ウィジェットの高さ） */
                    // 1ドットにつき32bit(ARGB)
                    Bitmap.Config.ARGB_8888
            );// 次に、このビットマップに描画する為のcanvasを作成します。
            Canvas canvas = new Canvas(retBitmap);
            widgetWeeklyGrid.dispatchDraw(canvas);
            labelDrawer.drawEventLabels(canvas);
        } catch (OutOfMemoryError e) {
            // メモリ不足の場合
        }

        return retBitmap;
    }

    /**
     * カレンダーの表示開始日と終了日の算出
     *
     * @param config    ウィジェットの設定値
     * @param showWeekType 1段・2段
     */
    private void calcCalendarRange(WeeklyWidgetConfig config, int showWeekType) {
        // 当日
        CalendarUtils.setToDayHead(mCurrentCalendar);

        // 開始日を取得
        mStartCalendar = (Calendar) mCurrentCalendar.clone();
        // 指定曜日で表示期間の開始を決める
        if (config.getStartDow() < WidgetUtil.DOW_TODAY) {
            // Moves to the chosen weekday within the Calendar's current week. This can land after
            // today, which the next check corrects.
            mStartCalendar.set(Calendar.DAY_OF_WEEK, config.getStartDow());
            // 指定曜日が今日より未来になる場合は、先週の指定曜日から表示する
            if(mStartCalendar.getTimeInMillis() > mCurrentCalendar.getTimeInMillis()){
                // Example: today is Wednesday and the start day is Friday. The set gives this
                // Friday, which is later than today, so the start becomes last Friday and the week
                // still contains today.
                mStartCalendar.add(Calendar.DAY_OF_MONTH, -7);
            }
        }
        // 2段目は1段目の翌週から表示する
        if( showWeekType == 2 ) {
            // Row 2 begins exactly one week after the start row 1 would use, so the two rows are
            // consecutive weeks.
            mStartCalendar.add(Calendar.DAY_OF_MONTH, 7);
        }
        // 終了日を取得（開始日と同じ時間）
        mEndCalendar = (Calendar) mStartCalendar.clone();
        mEndCalendar.setTimeInMillis(mStartCalendar.getTimeInMillis());
        // 終了日を開始日から7日進める
        mEndCalendar.add(Calendar.DAY_OF_MONTH, 7);
        LogUtil.logDebug( "calcCalendarRange start=" + mStartCalendar.getTime().toLocaleString()+ " dow="+config.getStartDow());
    }

    /**
     * ウィジェットのサイズを取得する
     * ウィジェットのサイズに合わせてカレンダーの大きさを計算する
     */
    private void setWidgetSize(){
        //画像サイズの取得
        Bundle options = AppWidgetManager.getInstance(mContext).getAppWidgetOptions(mAppWidgetId);

        // Portrait and landscape read different bounds, but all four values are read for the log.
        int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        int maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

        int widgetWidth;
        int widgetHeight;
        // 縦向きと横向きとで、幅と高さを切り替え
        if (mContext.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the narrow width and tall height apply; in landscape the wide width and
            // short height apply.
            widgetWidth = minWidth;
            widgetHeight = maxHeight;
        } else {
            widgetWidth = maxWidth;
            widgetHeight = minHeight;
        }

        // dpからpxに変換
        float densityScale = mContext.getResources().getDisplayMetrics().density;
        // Example: 320 x 180 dp at density 3.0 gives 960 x 540 px.
        mWeekBitmapWidth = (int) (widgetWidth * densityScale);
        mWeekBitmapHeight = (int) (widgetHeight * densityScale);

        LogUtil.logDebug("setWidgetSize mWeekBitmapWidth=" + mWeekBitmapWidth + " mWeekBitmapHeight=" + mWeekBitmapHeight+ " density="+densityScale);
        LogUtil.logDebug("[dp] minWidth : maxWidth = " + minWidth + " : " + maxWidth);
        LogUtil.logDebug("[dp] minHeight : maxHeight = " + minHeight + " : " + maxHeight);
    }

    /**
     * カレンダーのデザイン、透過率の切り替えを実施する
     */
    private void setProperty(WeeklyWidgetConfig config) {
        // Guards against being called before updateWidget has built the views.
        if (mRemoteViews == null) return;
        if (config == null) return;

        changeDesign(mContext, config);
    }

    /**
     * Resets the theme images and backgrounds first, then applies theme images, and finally
     * applies per-colour text colours and backgrounds. Later calls override earlier ones for the
     * same view.
     */
    private void changeDesign(Context context, WeeklyWidgetConfig config){
        // 先頭曜日（１日目の曜日）
        if(config.getStartDow() > WidgetUtil.DOW_TODAY) {
            // Same start-day rule as the drawn header, so the weekday text views match the bitmap.
            setDayOfTheWeek(mStartCalendar.get(Calendar.DAY_OF_WEEK));
        } else {
            setDayOfTheWeek(config.getStartDow());
        }
        // テーマ切替
        mRemoteViews.setInt(R.id.header_img, "setImageResource", 0);
        // Clearing the image and alpha first makes sure a theme image left from an earlier colour
        // setting does not stay visible.
        mRemoteViews.setInt(R.id.header_img, "setImageAlpha", 0);
        mRemoteViews.setInt(R.id.header_img_2, "setImageResource", 0);
        mRemoteViews.setInt(R.id.header_img_2, "setImageAlpha", 0);
        mRemoteViews.setInt(R.id.body_img, "setImageResource", 0);
        mRemoteViews.setInt(R.id.body_img, "setImageAlpha", 0);

        // The body starts out white with transparency 0; only colour codes 30, 50, 10 and 40 set
        // it again below.
        setColor(R.id.weekly_body, "setBackgroundColor", 0, ContextCompat.getColor(context, R.color.white1));
        setColor(R.id.weekly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.white1));

        if(WidgetUtil.isDesignTheme(config.getColor())){
            // テーマコードを取得
            int widgetSize = WidgetUtil.getHeightTypeOfWeekly(context, mAppWidgetId);
            // Index 0 is the header image and index 1 the body image. The body image is only used
            // for codes 200 and 300.
            int[] drawableIds = WidgetUtil.getWeeklyThemeDrawable(config.getColor(), widgetSize);
            // Converts the stored transparency into the 0-255 range that setImageAlpha expects.
            int alpha = WidgetUtil.convertToBase255(config.getTransparency());
            // ヘッダー
            mRemoteViews.setInt(R.id.header_img, "setImageResource", drawableIds[0]);
            mRemoteViews.setInt(R.id.header_img, "setImageAlpha", alpha);
            mRemoteViews.setInt(R.id.header_img_2, "setImageResource", drawableIds[0]);
            mRemoteViews.setInt(R.id.header_img_2, "setImageAlpha", alpha);
            if(config.getColor() == 400){
                setColor(R.id.weekly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.white1));
            }else if(config.getColor() == 100){
                setColor(R.id.weekly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.yellow5));
            }else if(config.getColor() == 200){
                setColor(R.id.weekly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.white1));
                // ボディ
                mRemoteViews.setInt(R.id.body_img, "setImageResource", drawableIds[1]);
                mRemoteViews.setInt(R.id.body_img, "setImageAlpha", alpha);
            }else if(config.getColor() == 300){
                setColor(R.id.weekly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.white1));
                // ボディ
                mRemoteViews.setInt(R.id.body_img, "setImageResource", drawableIds[1]);
                mRemoteViews.setInt(R.id.body_img, "setImageAlpha", alpha);
            }
        }
        // ヘッダー文字色・ボタンの初期値
        setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
        // Defaults are white text and white buttons; the colour branches below switch to black
        // where needed.
        mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_l_white);
        mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_l_white);
        // 配色ごとの背景色・文字色
        if (config.getColor() == 30) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
            setColor(R.id.weekly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.pink4));
            setColor(R.id.weekly_body, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.pink5));
        } else if (config.getColor() == 50) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            setColor(R.id.weekly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.yellow4));
            setColor(R.id.weekly_body, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.yellow5));
            mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_l_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_l_black);

        } else if (config.getColor() == 10) {
            setColor(R.id.weekly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.black));
            setColor(R.id.weekly_body, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.black));
        } else if (config.getColor() == 40) {
            setColor(R.id.weekly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.navyblue4));
            setColor(R.id.weekly_body, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.navyblue4));
        } else if (config.getColor() == 100) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
        } else if (config.getColor() == 400) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_l_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_l_black);

        } else if (config.getColor() == 200) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
        } else if (config.getColor() == 300) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
        } else {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            setColor(R.id.weekly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_l_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_l_black);
        }
    }
    /**
     * Passes the colour mixed with the transparency through WidgetUtil to the named view method.
     */
    private void setColor(int viewId, String method, int transparency, int baseColor){
        mRemoteViews.setInt(viewId, method, WidgetUtil.getTransMixedColor(transparency, baseColor));
    }
    /**
     * Applies the same colour to the month number and its label so the header text stays uniform.
     */
    private void setHeaderFontColor(final int color){
        mRemoteViews.setTextColor(R.id.month, color);
        mRemoteViews.setTextColor(R.id.monthLabel, color);
    }

    /**
     * 1から始まる曜日リストのViewに文字を割り当て、
     * ラベルの色もセットする。
     *
     * @param startDow 開始曜日を1から始まる数値で指定
     */
    private void setDayOfTheWeek(int startDow) {
        // Fills both weekday rows, _1 to _7 and _1_2 to _7_2, with the same sequence, stepping
        // with getNextDayOfTheWeek from startDow.
        int dow = startDow;

        mRemoteViews.setTextViewText(R.id.dow_1, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_1, getDowFontColor(dow));

        dow = WidgetUtil.getNextDayOfTheWeek(dow);
        mRemoteViews.setTextViewText(R.id.dow_2, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_2, getDowFontColor(dow));

        dow = WidgetUtil.getNextDayOfTheWeek(dow);
        mRemoteViews.setTextViewText(R.id.dow_3, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_3, getDowFontColor(dow));

        dow = WidgetUtil.getNextDayOfTheWeek(dow);
        mRemoteViews.setTextViewText(R.id.dow_4, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_4, getDowFontColor(dow));

        dow = WidgetUtil.getNextDayOfTheWeek(dow);
        mRemoteViews.setTextViewText(R.id.dow_5, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_5, getDowFontColor(dow));

        dow = WidgetUtil.getNextDayOfTheWeek(dow);
        mRemoteViews.setTextViewText(R.id.dow_6, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_6, getDowFontColor(dow));

        dow = WidgetUtil.getNextDayOfTheWeek(dow);
        mRemoteViews.setTextViewText(R.id.dow_7, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_7, getDowFontColor(dow));

        // The second row restarts from startDow, so both rows list the same weekdays.
        dow = startDow;
        mRemoteViews.setTextViewText(R.id.dow_1_2, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_1_2, getDowFontColor(dow));

        dow = WidgetUtil.getNextDayOfTheWeek(dow);
        mRemoteViews.setTextViewText(R.id.dow_2_2, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_2_2, getDowFontColor(dow));

        dow = WidgetUtil.getNextDayOfTheWeek(dow);
        mRemoteViews.setTextViewText(R.id.dow_3_2, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_3_2, getDowFontColor(dow));

        dow = WidgetUtil.getNextDayOfTheWeek(dow);
        mRemoteViews.setTextViewText(R.id.dow_4_2, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_4_2, getDowFontColor(dow));

        dow = WidgetUtil.getNextDayOfTheWeek(dow);
        mRemoteViews.setTextViewText(R.id.dow_5_2, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_5_2, getDowFontColor(dow));

        dow = WidgetUtil.getNextDayOfTheWeek(dow);
        mRemoteViews.setTextViewText(R.id.dow_6_2, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_6_2, getDowFontColor(dow));

        dow = WidgetUtil.getNextDayOfTheWeek(dow);
        mRemoteViews.setTextViewText(R.id.dow_7_2, WidgetUtil.getDayOfTheWeekStr(mContext, dow));
        mRemoteViews.setTextColor(R.id.dow_7_2, getDowFontColor(dow));
    }

    /**
     * Reads mWidgetWeeklyViewSetting, so it must only be called after createWeeklyView has created
     * that setting. Unlike the drawn bar, it always uses the day-of-week paints.
     */
    private int getDowFontColor(final int dow){
        int dowFontColor;
        switch (dow) {
            case Calendar.SUNDAY:
                dowFontColor = mWidgetWeeklyViewSetting.getDayoftheWeekSundayTextPaint().getColor();
                break;

            case Calendar.SATURDAY:
                dowFontColor = mWidgetWeeklyViewSetting.getDayoftheWeekSaturdayTextPaint().getColor();
                break;

            default:
                dowFontColor = mWidgetWeeklyViewSetting.getDayoftheWeekTextPaint().getColor();
                break;
        }
        return dowFontColor;
    }

    /**
     * ウィジェットにPendingintentを設定する
     */
    private void setPendingIntent(Context context, int appWidgetId,int lineCount) {
        // Both buttons use the widget id as request code, but their intents target different
        // activity classes, so their PendingIntents are still kept apart.
        startActivity(context, mRemoteViews, appWidgetId, R.id.settingBtn, WidgetSettingWeeklyCalendar.class);
        startActivity(context, mRemoteViews, appWidgetId, R.id.newtaskBtn, EditEventActivity_.class);

        // Row 1 opens the calendar at its own start date.
        setWeeklyIntent(context, 1, R.id.v_weekly_click_area_1, mStartCalendar.getTimeInMillis());
        if(lineCount == 2) {
            // Repeats the height test from updateWidget: the parent height equals the height left
            // after the header, and subtracting the bar gives the same value compared there.
            if ( WIDGET_2_ROW_MIN_HEIGHT < mParentBitmap.getHeight() - context.getResources().getDimensionPixelOffset(R.dimen.widget_monthly_header_dow_height)){
                // After row 1 is drawn, mEndCalendar is row 1's start plus seven days, which is
                // row 2's start date.
                setWeeklyIntent(context, 2, R.id.v_weekly_click_area_2, mEndCalendar.getTimeInMillis());
            }
        }
    }

    private void setWeeklyIntent(Context context, int tag,int clickId, long time) {
        Intent intent = new Intent(context, CalendarActivity_.class);
        intent.putExtra("CALENDAR_TYPE", 2);
        intent.putExtra("select_calendarday", time);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Rows 1 and 2 use different request codes. PendingIntents that differ only in extras
        // would otherwise be treated as one, and FLAG_UPDATE_CURRENT would give both areas the
        // last date. The codes are negative so they never meet the widget ids that the other
        // widgets use as request codes for the same activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, -(mAppWidgetId * 2 + tag), intent, PendingIntent.FLAG_UPDATE_CURRENT|WidgetUtil.getMutableIntentFlag());
        mRemoteViews.setOnClickPendingIntent(clickId, pendingIntent);
    }

    private void startActivity(final Context context, final RemoteViews widget, int appWidgetId, final int buttonId, final Class<?> cls) {

        Intent intent = new Intent(context, cls);
        // 予定編集画面の場合は新規作成（イベントID -1）として開く
        if(cls == EditEventActivity_.class) {
            // An event id of -1 is used to open the editor for a new event.
            intent.putExtra("extra_event_id", -1L);
        }
        intent.putExtra("appWidgetId", appWidgetId);
        // Passes the date of this update, so the opened screen can start from the day the widget
        // showed.
        intent.putExtra("KEY_CURRENT_CALENDAR",mCurrentCalendar);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so each
        // redraw refreshes the passed date.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent , 0|PendingIntent.FLAG_UPDATE_CURRENT|WidgetUtil.getMutableIntentFlag());
        widget.setOnClickPendingIntent(buttonId, pendingIntent);
    }

    // タイトルを変更する
    private void setLabels() {
        // Calendar.MONTH is zero-based, hence the +1; January is shown as 1.
        if( mRemoteViews != null )
            mRemoteViews.setTextViewText(R.id.month,String.valueOf(mCurrentCalendar.get(Calendar.MONTH) + 1));
    }
}
