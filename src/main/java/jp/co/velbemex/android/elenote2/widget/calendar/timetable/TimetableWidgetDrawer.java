/*
 * Renders one timetable widget into RemoteViews and pushes them through AppWidgetManager.
 * updateWidget first derives the bitmap size from the widget's size options, then loads the
 * widget's TimetableWidgetConfig; without a config nothing is drawn. createMonthView builds one
 * bitmap from three parts: a day-of-week header row, a left column of period numbers from
 * createWakuBitmap, and the grid drawn by TimetableGridView. It then sets that bitmap, the set
 * name and the header visibility. setPendingIntent wires the settings button, and a tap on the
 * image opens the timetable screen for the configured set.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.timetable;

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

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.EditEventActivity_;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TimetableWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingTimetable;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.timetablelib.TimetableActivity;
import jp.co.velbemex.android.timetablelib.realm.TimetableRealmObject;
import jp.co.velbemex.android.timetablelib.util.TimetableUtil;
import jp.co.velbemex.android.timetablelib.view.TimetableGridView;
import jp.co.velbemex.android.utillib.LogUtil;

public class TimetableWidgetDrawer {
    private RemoteViews mRemoteViews;
    private int mBitmapWidth;
    private int mBitmapHeight;
    private int mAppWidgetId;
    private Context mContext;
    private Bitmap mBitmap;
    /**
     * Upper bound on bitmap width times height in pixels. createMonthView shrinks both sides until
     * the product fits.
     */
    private final static int WIDGET_MAX_SIZE = 11059200;

    TimetableWidgetDrawer(Context context) {
        mContext = context;
    }

    public boolean updateWidget(int appwidgetId) {
        mAppWidgetId = appwidgetId;

        // Must run first, because createMonthView and createWakuBitmap size their bitmaps from the
        // fields it sets.
        setWidgetSize();

        Realm realm = RealmUtil.getInstance(mContext);

        TimetableWidgetConfig widgetConfig = realm.where(TimetableWidgetConfig.class)
                .equalTo("appwidgetId", mAppWidgetId).findFirst();

        if (widgetConfig != null) {
            // Created fresh on each call, before createMonthView and setPendingIntent write into
            // it.
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.widget_timetable);
            // 全体の設定
            int color = WidgetUtil.getTransMixedColor(
                    widgetConfig.getTransparency(),
                    ContextCompat.getColor(mContext, R.color.white1));
            // 背景色設定
            mRemoteViews.setInt(R.id.timetable_entire, "setBackgroundColor", color);
            // ビットマップを作成し、widgetに貼り付けます。
            createMonthView(widgetConfig);
            // Still reached when createMonthView returned early for a missing timetable. In that
            // case the widget gets the background and click targets without a new image.
            setPendingIntent(mContext, mAppWidgetId, widgetConfig.getTimeset());

            if (mAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                AppWidgetManager wm = AppWidgetManager.getInstance(mContext);
                wm.updateAppWidget(mAppWidgetId, mRemoteViews);
            }
        }
        RealmUtil.close(realm);

        return true; // 常にtrue
    }

    private void createMonthView(TimetableWidgetConfig widgetConfig) {
        if (widgetConfig == null) {
            return;
        }
        int transparency = WidgetUtil.convertToBase255(widgetConfig.getTransparency());
        TimetableGridView timetableGridView = new TimetableGridView(
                mContext, null);

        //選択された時間割を表示
        Realm realm = TimetableUtil.openRealm(mContext);
        TimetableRealmObject timetable = realm.where(TimetableRealmObject.class)
                .equalTo("id", widgetConfig.getTimeset()).findFirst();
        // A config pointing to a timetable id that is not found leaves the widget without a new
        // image. The timetable Realm is closed on this path too.
        if (timetable == null) {
            realm.close();
            return;
        }
        timetableGridView.setTimetable(timetable, null);

        // 上限サイズに収まるまで縮小する
        while (mBitmapHeight * mBitmapWidth > WIDGET_MAX_SIZE) {
            mBitmapWidth *= 0.99;
            mBitmapHeight *= 0.99;
        }
        Bitmap b = Bitmap.createBitmap(mBitmapWidth, mBitmapHeight, Bitmap.Config.ARGB_8888); // 一意に決まったサイズのビットマップを作成

        // 枠のサイズ
        int wakuOffset = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_timetable_waku_width);
        //キャンバス設定
        Canvas canvas = new Canvas(b);
        // The period column takes wakuOffset pixels and the rest splits evenly by day. For
        // example, 1000 px wide with a 60 px column and 5 days gives 188 px cells; integer
        // division drops any remainder.
        int cellWidth = (mBitmapWidth - wakuOffset) / timetable.getDays();
        //曜日表示部
        int headerDowOffset = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_monthly_header_dow_height);

        Paint fontPaint = new Paint();
        float fontSize = 10 * mContext.getResources().getDisplayMetrics().density;
        fontPaint.setTextSize(fontSize); //タイトル部分のフォントサイズ
        // 曜日配置
        int dow = 1;
            // Seven-day sets start the header on Sunday and shorter ones on Monday; each label
            // then advances with getNextDayOfTheWeek.
            if (timetable.getDays() == 7) { // 日−土
                dow = Calendar.SUNDAY;
            } else { // 月−日
                dow = Calendar.MONDAY;
            }
        for (int i = 0; i < timetable.getDays(); i++) {
            String r = WidgetUtil.getDayOfTheWeekStr(mContext, dow);
            // Saturday and Sunday labels get their own colours. Other days use the same grey as
            // the period-column lines.
            if (dow == Calendar.SATURDAY) {
                fontPaint.setColor(ContextCompat.getColor(mContext, R.color.color48));
            } else if (dow == Calendar.SUNDAY) {
                fontPaint.setColor(ContextCompat.getColor(mContext, R.color.color49));
            } else {
                fontPaint.setColor(ContextCompat.getColor(mContext, R.color.gray12));
            }
            float oriW = fontPaint.measureText(r);
            // Centres the label in its cell: cell start, plus half a cell, minus half the text
            // width. The result is then shifted right by the period column.
            float offset = (int)(cellWidth * i + cellWidth / 2 - oriW / 2.0f);
            // Baseline y is half the header height minus the mean of descent and ascent, which
            // centres the text vertically. Ascent is negative, so a 40 px header with ascent -20
            // and descent 5 gives 27.5, drawn at 27.
            canvas.drawText(r, (int)offset + wakuOffset, (int)(headerDowOffset / 2 - (fontPaint.descent() + fontPaint.ascent()) / 2.0f), fontPaint);
            // 次へLoop
            dow = WidgetUtil.getNextDayOfTheWeek(dow);
        }

        Bitmap upper = Bitmap.createBitmap(mBitmapWidth - wakuOffset, mBitmapHeight - headerDowOffset, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(upper);
        // The grid view is given the area left after the header row and period column, the same
        // size as the bitmap it draws into.
        timetableGridView.setDummyLayoutSize(mBitmapWidth - wakuOffset, mBitmapHeight - headerDowOffset);
        timetableGridView.dispatchDraw(canvas2); // ビットマップに描画
        Bitmap timeNumber = createWakuBitmap(timetable.getTimeCount()); // ビットマップ→それぞれくっつける
        // Both the period column and the grid start below the header, and the grid starts right of
        // the column.
        canvas.drawBitmap(timeNumber, 0, headerDowOffset, null);
        canvas.drawBitmap(upper, wakuOffset, headerDowOffset, null);

        mBitmap = b;
        // Both parts have already been drawn into b and are not used after this.
        upper.recycle();
        timeNumber.recycle();

        mRemoteViews.setImageViewBitmap(R.id.iv_timetable, mBitmap);
        mRemoteViews.setInt(R.id.iv_timetable, "setImageAlpha", transparency);

        setWeeks(timetable.getDays());
        mRemoteViews.setTextViewText(R.id.tv_timetable_set_name, timetable.getName());
        realm.close();
    }

    /**
     * Draws the period-number column as a separate bitmap, as wide as the column and as tall as
     * the grid, with one equal row per period.
     */
    private Bitmap createWakuBitmap(int timeCount) {
        int headerBitmapHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_monthly_header_dow_height);
        int wakuOffset = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_timetable_waku_width);
        Bitmap timeNumber = Bitmap.createBitmap(wakuOffset, mBitmapHeight - headerBitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(timeNumber);

        // Integer row height. For example, a 600 px column with 6 periods gives 100 px rows,
        // separators at y = 100 through 500, and numbers 1 to 6. Each number is centred at half
        // the column width and vertically with the same ascent/descent offset as the header.
        int noteHeight = timeNumber.getHeight() / timeCount;

        Paint linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(mContext, R.color.gray12));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(1.0f);

        Paint noteNumberPaint = new Paint();
        //フォントサイズの設定
        noteNumberPaint.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.widget_timetable_waku_size));
        //センター揃えに設定
        noteNumberPaint.setTextAlign(Paint.Align.CENTER);

        for (int i = 0; i < timeCount; i++) {
            // No line is drawn above the first row, so n periods get n − 1 separators.
            if (i != 0) {
                float heightY = noteHeight * i;
                //区切り線を引く
                canvas.drawLine(0, heightY, wakuOffset, heightY, linePaint);
            }
            // タイムテーブルセルの中央配置
            int offsetY = (int) (noteHeight / 2 - (noteNumberPaint.descent() + noteNumberPaint.ascent()) / 2.0f);
            canvas.drawText(String.valueOf(i + 1), wakuOffset / 2, (int) (i * noteHeight + offsetY), noteNumberPaint);
        }
        return timeNumber;
    }


    /**
     * Hides fixed header cells in the layout by day count: 7 days shows all, 6 hides dow_1, and 5
     * or fewer hides both dow_1 and dow_7. Within this single pass the counter follows i through
     * 0–6, so each case is checked once.
     */
    private void setWeeks(int weekCount) {
        int count = 0;
        for (int i = 0; i < 7; i++) {
            if (count == 0) {
                if (weekCount <= 6)
                    mRemoteViews.setViewVisibility(R.id.dow_1, View.GONE);
            } else if (count == 6) {
                if (weekCount <= 5)
                    mRemoteViews.setViewVisibility(R.id.dow_7, View.GONE);
            }
            count++;
            if (count >= 7) {
                count = 0;
            }
        }
    }

    /**
     * ウィジェットサイズ取得
     * Set widget size
     */
    private void setWidgetSize() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
        Bundle options = appWidgetManager.getAppWidgetOptions(mAppWidgetId);
        int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        int maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        // Reverse MIN and MAX values when device is orientated horizontally.
        if (mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            int temp = minWidth;
            minWidth = maxWidth;
            maxWidth = temp;
            temp = minHeight;
            minHeight = maxHeight;
            maxHeight = temp;
        }

        // Options are in dp and are scaled by density, while the header dimension is already in
        // pixels. Example: density 2.0, width 300 dp, height 250 dp and a 40 px header give a 600
        // × 460 px bitmap.
        float screenDensityScale = mContext.getResources().getDisplayMetrics().density;
        int headerHeightDp = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_timetable_header_height);

        mBitmapWidth = (int) (minWidth * screenDensityScale);
        mBitmapHeight = (int) (maxHeight * screenDensityScale) - headerHeightDp;
    }

    private void setPendingIntent(Context context, int appWidgetId, long timesetId) {
        // The settings button opens WidgetSettingTimetable with this widget's id as an extra.
        startActivity(context, mRemoteViews, appWidgetId, R.id.settingBtn, WidgetSettingTimetable.class);
        // 時間割画面を時間割id指定で開く
        Intent intent = new Intent(context, TimetableActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("timetable_id", timesetId);
        LogUtil.logDebug("set timetableId=" + timesetId);
        // The widget id is the request code, so each widget keeps its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier one for the same widget and
        // target.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, WidgetUtil.getMutableIntentFlag()|PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.iv_timetable, pendingIntent);
    }

    private void startActivity(Context context, RemoteViews rv, int appWidgetId, int rvId, Class<?> classId) {
        Intent intent2 = new Intent(context, classId);
        if (classId == EditEventActivity_.class) {
            intent2.putExtra("extra_event_id", -1L);

        }
        intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Uses the same request-code scheme as setPendingIntent, keyed by widget id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent2, PendingIntent.FLAG_UPDATE_CURRENT | WidgetUtil.getMutableIntentFlag());
        rv.setOnClickPendingIntent(rvId, pendingIntent);
    }
}
