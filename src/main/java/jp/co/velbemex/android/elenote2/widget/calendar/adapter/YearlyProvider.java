/*
 * Supplies a twelve-cell collection widget in which each cell is a pre-rendered month calendar for
 * the selected year. onDataSetChanged first reads the stored year and week-start day from Realm,
 * then rebuilds the month list, drawing each month through WidgetMonthView into a bitmap.
 * getViewAt wraps a month's bitmap in a RemoteViews with a click intent that opens
 * CalendarActivity_ on the first of that month, and caches the result on the list item. Both the
 * rebuild and the row creation lock the shared month list, and onDestroy recycles the bitmaps.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.adapter;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempYearlyWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.view.WidgetMonthView;
import jp.co.velbemex.android.elenote2.widget.calendar.viewsetting.WidgetYearlyViewSetting;
import jp.co.velbemex.android.elenote2.widget.setting.entity.YearlyWidgetConfig;
import jp.co.velbemex.android.utillib.LogUtil;

public class YearlyProvider implements RemoteViewsService.RemoteViewsFactory {
    /** コンテキスト */
    private Context mContext = null;

    /** 選択中年 */
    private int mYear;

    /** ウィジェットID */
    private int mAppWidgetId;

    /** 週の開始曜日 */
    private int mWeekStart = Calendar.MONDAY;

    /** 各月ビットマップリスト */
    private List<GridItem> mMonthList = new ArrayList<>();

    /** １ヶ月のBitmap幅 */
    private int MONTH_BITMAP_WIDTH;

    /** カレンダーセル、イベント文字列の設定 */
    private WidgetYearlyViewSetting mWidgetYearlyViewSetting;

    /**
     * yearly ウィジェットコンストラクタ
     * @param context
     * @param intent
     * @param widgetYearlyViewSetting
     */
    public YearlyProvider(Context context, Intent intent, WidgetYearlyViewSetting widgetYearlyViewSetting) {
        mContext = context;

        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // The intent's year is only the starting value; getRealmData replaces it with the year
        // saved in TempYearlyWidget whenever that row exists.
        mYear = intent.getIntExtra("KEY_CURRENT_YEAR", CalendarDay.today().getYear());
        mWidgetYearlyViewSetting = widgetYearlyViewSetting;

        // Every month bitmap uses this fixed width from resources, while its height comes from its
        // WidgetMonthView.
        MONTH_BITMAP_WIDTH = context.getResources().getDimensionPixelSize(R.dimen.widget_yearly_month_width);
    }

    @Override
    public void onCreate() {
        LogUtil.logDebug("GridProvider onCreate!");
    }

    @Override
    public void onDataSetChanged() {
        LogUtil.logDebug("GridProvider onDataSetChanged!");

        // DBから設定情報を取得
        getRealmData();

        // カレンダー画像作成
        createMonthView(mYear);
    }

    private void createMonthView(int year){

        // Locks the list so getViewAt cannot read it while it is being cleared and refilled.
        synchronized (mMonthList){
            // Widget設定情報から必要な情報を取得
            Realm realm = RealmUtil.getInstance(mContext);
            YearlyWidgetConfig widgetConfig = realm.where(YearlyWidgetConfig.class)
                    .equalTo("appwidgetId", mAppWidgetId)
                    .findFirst();
            // Without a config row, the view setting keeps whatever design it already had.
            if (widgetConfig != null) {
                mWidgetYearlyViewSetting.changeDesign(widgetConfig.getColor());
            }

            mMonthList.clear();

            // The params carry the month as 0..11, while GridItem.monthNum stores month + 1.
            for(int month = 0; month < 12; month ++){

                HashMap<String, Integer> params = new HashMap<>();
                params.put("year", year);
                params.put("month", month);
                params.put("week_start", mWeekStart);

                WidgetMonthView widgetMonthView = new WidgetMonthView(mContext, mWidgetYearlyViewSetting);
                widgetMonthView.setMonthParams(params);

                GridItem grid = new GridItem();
                grid.monthNum = month + 1;
                grid.bitmap = createWidgetMonthBitmap(widgetMonthView);
                mMonthList.add(grid);
            }

            RealmUtil.close(realm);
        }
    }

    /**
     * １ヶ月分のBitmap生成
     * @param widgetMonthView
     * @return １ヶ月分のBitmap
     */
    private Bitmap createWidgetMonthBitmap(WidgetMonthView widgetMonthView){
        // The title, day labels and day numbers are drawn in that order onto one canvas sized to
        // the month view.
        Bitmap bitmap = Bitmap.createBitmap(MONTH_BITMAP_WIDTH, widgetMonthView.getCanvasHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        widgetMonthView.drawMonthTitle(canvas);
        widgetMonthView.drawMonthDayLabels(canvas);
        widgetMonthView.drawMonthNums(canvas);
        return bitmap;
    }

    @Override
    public int getCount() {
        return mMonthList.size();

    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Ids equal positions, and the list is always rebuilt with the twelve months in the same
        // order, so they can be declared stable.
        return true;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        LogUtil.logDebug("getViewAt=" + position);
        synchronized (mMonthList) {
            GridItem gridItem = mMonthList.get(position);

            // A cached RemoteViews is reused as is; because each refresh fills the list with new
            // items, the cache only lasts until the next data change.
            if (gridItem.monthView != null) {
                return gridItem.monthView;
            }

            RemoteViews row = new RemoteViews(mContext.getPackageName(), R.layout.widget_grid_item_yearly);

            row.setImageViewBitmap(R.id.custom_month_view, gridItem.bitmap);

            Calendar calendar = Calendar.getInstance();
            // The day is fixed at 1, then the month is set to monthNum and moved back by one,
            // giving the first of the zero-based month; for monthNum 12, MONTH 12 rolls over to
            // January of the next year and the subtraction lands on December 1 of mYear.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, mYear);
            calendar.set(Calendar.MONTH, gridItem.monthNum);
            calendar.add(Calendar.MONTH, -1);

            Intent intent = new Intent(mContext, CalendarActivity_.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("KEY_CALENDAR_TYPE", 1);
            intent.putExtra("select_calendarday", calendar.getTimeInMillis());
            row.setOnClickFillInIntent(R.id.widget_yearly_row, intent);

            gridItem.monthView = row;

            mMonthList.set(position, gridItem);

            return row;
        }
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    /**
     * DBから必要な情報を取得
     */
    private void getRealmData() {
        // Each lookup is optional: a missing row leaves mYear or mWeekStart at its current value.
        Realm realm = RealmUtil.getInstance(mContext);
        TempYearlyWidget tempYearlyWidget
                = realm.where(TempYearlyWidget.class)
                .equalTo("appwidgetId",mAppWidgetId)
                .findFirst();
        if(tempYearlyWidget != null){
            mYear = tempYearlyWidget.getYear();
        }

        YearlyWidgetConfig yearlyWidgetConfig
                = realm.where(YearlyWidgetConfig.class)
                .equalTo("appwidgetId", mAppWidgetId)
                .findFirst();
        if (yearlyWidgetConfig != null) {
            mWeekStart = yearlyWidgetConfig.getStartDow();
        }

        RealmUtil.close(realm);
    }

    private void release(){
        // Recycling frees each month's bitmap memory, and the list reference is then set to null.
        for(GridItem item : mMonthList){
            if(item.bitmap != null){
                item.bitmap.recycle();
                item.bitmap = null;
            }
        }
        mMonthList = null;
    }

    @Override
    public void onDestroy() {
        release();
    }

    /**
     * A per-month entry that pairs the one-based month number with its rendered bitmap and, once
     * built, the cached row view.
     */
    private class GridItem{
        /** 月 */
        public int monthNum;

        /** Bitmap */
        public Bitmap bitmap = null;

        /** 月の更新領域 */
        public RemoteViews monthView = null;
    }
}
