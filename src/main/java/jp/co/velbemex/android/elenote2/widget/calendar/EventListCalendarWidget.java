/*
 * Runs a home-screen widget that lists events over a run of days starting at a chosen day. The
 * broadcast entry points (onUpdate, onReceive, onDeleted, onAppWidgetOptionsChanged) set the start
 * day in mCurrentDay and keep per-widget layout state in TempEventListWidget rows: a column type
 * and a height type. They then call movePager. movePager builds a new RemoteViews with the header
 * text, a list adapter served by WidgetEventListService, click intents and the color theme from
 * EventListWidgetConfig, and pushes it to AppWidgetManager. The helpers read and write the shared
 * fields rather than taking them as arguments, so mCurrentDay must be set before movePager runs.
 * An update-all alarm is registered on enable and again each time that action is handled, so the
 * range restarts at today.
 */
package jp.co.velbemex.android.elenote2.widget.calendar;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import io.realm.Realm;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.calendar.EditEventActivity_;
import jp.co.velbemex.android.elenote2.calendar.ViewEventActivity_;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempEventListWidget;
import jp.co.velbemex.android.elenote2.widget.service.WidgetEventListService;
import jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingEventList;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LogUtil;

public class EventListCalendarWidget extends AppWidgetProvider {
    /**
     * Start day of the shown range. setHeaderLabel, setRemoteAdapter and the click intents all
     * read it, so it must be non-null before movePager runs; each entry point assigns it first.
     */
    private Calendar mCurrentDay;
    /**
     * Views being built for the current update. Every setter appends actions to whatever instance
     * this holds, which is why setHeaderLabel and setProperty return early while it is null.
     */
    private RemoteViews mRemoteViews = null;

    private Realm mRealm = null;

    @Override
    public void onEnabled(Context context) {
        // Asks WidgetUtil to schedule the update-all broadcast for this provider class; onReceive
        // handles it by resetting the start day to today.
        WidgetUtil.registerAlarm(context, "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL",getClass());
        super.onEnabled(context);
    }

    /**
     * ヘッダ表示
     * @param context
     * @param rokuyo
     * @param showRange
     */
    private void setHeaderLabel(Context context, boolean rokuyo,int showRange){
        if (mRemoteViews == null) {
            return;
        }

        // Calendar months are zero-based, hence the +1; month_1 and day_1 show the start day.
        mRemoteViews.setTextViewText(R.id.month_1,String.valueOf(mCurrentDay.get(Calendar.MONTH)+1));
        mRemoteViews.setTextViewText(R.id.day_1,String.valueOf(mCurrentDay.get(Calendar.DAY_OF_MONTH)));
        // Cloned so the end-day arithmetic leaves mCurrentDay untouched. The last shown day is
        // start + showRange - 1: a start on the 30th of a 31-day month with showRange 7 gives the
        // 5th of the next month.
        Calendar tmpCal = (Calendar) mCurrentDay.clone();
        tmpCal.add(Calendar.DAY_OF_MONTH,showRange-1);

        String strDow =
                WidgetUtil.getDayOfTheWeekStr(context, mCurrentDay.get(Calendar.DAY_OF_WEEK));
        // Both labels get an empty second format argument. The top label uses the start day's
        // weekday and the bottom label the end day's.
        String topLabel = String.format(context.getString(R.string.format_daily_header_title_onlyweek),strDow,"");
        strDow = WidgetUtil.getDayOfTheWeekStr(context, tmpCal.get(Calendar.DAY_OF_WEEK));
        String bottomLabel =  String.format(context.getString(R.string.format_daily_header_title),strDow,"");

        // Only the end date's day of month is appended after the separator character, so a range
        // that crosses into a new month shows just that day number.
        mRemoteViews.setTextViewText(R.id.monthday2, topLabel + "\uff5e" + tmpCal.get(Calendar.DAY_OF_MONTH));
        mRemoteViews.setTextViewText(R.id.dow2, bottomLabel);

        // tv_empty_grid replaces the list whenever the adapter reports no items.
        mRemoteViews.setEmptyView(R.id.grid_daily_calendar,R.id.tv_empty_grid);

    }

    private void setRemoteAdapter(final Context context, final int appWidgetId) {
        // The service gets the widget id and the start day as extras, so it can build the rows for
        // that widget's range.
        final Intent intent = new Intent(context, WidgetEventListService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("KEY_CURRENT_CALENDAR", mCurrentDay);

        // 毎回異なるデータURIにして、古いアダプタが再利用されないようにする
        intent.setData(Uri.parse("data://" + context.getPackageName() + ".appwidget.daily/" +
                System.currentTimeMillis() + "/" + appWidgetId));

        // Restricts the intent to this app's own package.
        intent.setPackage(context.getPackageName());

        // Binds the list to the service on the current mRemoteViews, so that field must already
        // hold the instance movePager will push.
        mRemoteViews.setRemoteAdapter(R.id.grid_daily_calendar, intent);

        LogUtil.logDebug("setRemoteAdapter appWidgetId=" + appWidgetId +
                " current=" + mCurrentDay);
    }

    /**
     * Widget Shape
     * @param context
     */
    private void initShape(Context context, int[] appWidgetIds){
        // Gives each widget that has no TempEventListWidget row a default column type of 2, so
        // later getColumnType calls find a row.
        mRealm = RealmUtil.getInstance(context);
        for (int appWidgetId : appWidgetIds) {
            TempEventListWidget tm =
                    mRealm.where(TempEventListWidget.class).equalTo("appwidgetId", appWidgetId).findFirst();
            if (tm == null) {
                updateDailyWidgetById(context,appWidgetId,2);
            }
        }
        RealmUtil.close(mRealm);
    }



    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Reset to today before any redraw, because movePager's helpers read mCurrentDay.
        mCurrentDay = Calendar.getInstance();
        initShape(context,appWidgetIds);
        // Passing true makes updateWidgetsAll rewrite each widget's column type before redrawing
        // it.
        updateWidgetsAll(context, true);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // ウィジェット削除による、ウィジェットIDの削除
        for (int i=0; i < appWidgetIds.length; i++){
            // Deletes the stored layout row of each removed widget; an id without a row is skipped
            // inside removeDailyWidgetById.
            removeDailyWidgetById(context,appWidgetIds[i]);
        }
        // WidgetUtil decides whether the shared update alarm is still needed after this removal.
        WidgetUtil.unregisterAlarmIfNeeded(context);
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.logDebug(" *** onReceive *** :" + intent.getAction());
        // super dispatches the standard widget broadcasts to onUpdate, onDeleted and the other
        // callbacks before the custom actions below are checked.
        super.onReceive(context, intent);
        if ("jp.co.velbemex.android.elenote2.widget.calendar.eventlist.ACTION_SETTING_COMPLETE_DAILY".equals(intent.getAction())) {
            // The settings screen's completion broadcast carries the widget id and the start day
            // to redraw with. A missing id falls back to INVALID_APPWIDGET_ID, and movePager then
            // builds the views but does not push them.
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            mCurrentDay = (Calendar) intent.getSerializableExtra("KEY_CURRENT_CALENDAR");
            movePager(context,appWidgetId,R.layout.widget_eventlist_calendar);
        }else if ("jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL".equals(intent.getAction())||
                Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())||
                intent.getBooleanExtra("isUpdateAppWidget",false)||
                Intent.ACTION_TIME_CHANGED.equals(intent.getAction())){
            // Alarm, time, time-zone and explicit refresh requests all restart the range at today
            // and redraw without changing column types. The next alarm is then scheduled.
            mCurrentDay = Calendar.getInstance();
            updateWidgetsAll(context,false);
            WidgetUtil.registerAlarm(context, "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL",getClass());
        }
    }

    /**
     * Widgetを更新
     */
    private void updateWidgetsAll(Context context,boolean isChangePager){
        // Finds every placed instance of this provider through its ComponentName and redraws each
        // one.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context.getPackageName(),EventListCalendarWidget.class.getName());
        int[] appWidgetIds;
        int i=0,len;
        int columnType;

        appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        for(len=appWidgetIds.length;i<len;i++) {

            columnType = getColumnType(context,appWidgetIds[i]);
            // Column types of 2 and above are kept as stored. Anything lower, including the 0
            // returned when no row exists, is written back as 1 when isChangePager is true. Both
            // branches then redraw with the same layout.
            if (2 <= columnType) {

                if (isChangePager) {
                    updateDailyWidgetById(context,appWidgetIds[i],columnType);
                }
                movePager(context,appWidgetIds[i],R.layout.widget_eventlist_calendar);
            }else {

                if (isChangePager) {
                    updateDailyWidgetById(context,appWidgetIds[i],1);
                }
                movePager(context,appWidgetIds[i],R.layout.widget_eventlist_calendar);
            }
        }
    }



    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Sizes come from the options bundle in dp; only the minimum width and height are used.
        int newWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int newHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int columnType;
        int typeResId = 10;
        // Height type is first reset to 10, the value changeDesign treats as "choose drawables by
        // column type". setHeightForDesign may overwrite it further down.
        updateHeightType(context,appWidgetId,typeResId);

        mRealm = RealmUtil.getInstance(context);
        TempEventListWidget vs = mRealm.where(TempEventListWidget.class).equalTo("appwidgetId", appWidgetId).findFirst();
        // With no stored row, the resize changes nothing beyond that height-type write.
        if (vs != null) {
            mCurrentDay = Calendar.getInstance();
            // Column type steps by width: 1 becomes 2 at 100 dp or more, 2 becomes 1 below 100 or
            // 3 at 240 or more, and 3 becomes 2 below 240. For example, type 2 resized to 250 dp
            // fails the first two tests and becomes 3. Any other combination keeps its type and
            // only recomputes the height type.
            if (1 == vs.getColumnType()
                    && 100 <= newWidth) {
                columnType = 2;
                updateDailyWidgetById(context,appWidgetId,columnType);
                movePager(context,appWidgetId,R.layout.widget_eventlist_calendar);
            } else if (2 == vs.getColumnType()
                    && newWidth < 100) {
                columnType = 1;
                updateDailyWidgetById(context,appWidgetId,columnType);
                movePager(context,appWidgetId,R.layout.widget_eventlist_calendar);
            }else if ((2 == vs.getColumnType()) && (240 <= newWidth)){
                columnType = 3;
                updateDailyWidgetById(context,appWidgetId,columnType);
                // Between types 2 and 3 the widget is redrawn only when its configured color is a
                // design theme; changeDesign reads the column type only inside its theme branch.
                int code = getDesignColor(context,appWidgetId);
                if(WidgetUtil.isDesignTheme(code)) {
                    movePager(context,appWidgetId,R.layout.widget_eventlist_calendar);
                }
            } else if ((3 == vs.getColumnType()) && (newWidth < 240)){
                columnType = 2;
                updateDailyWidgetById(context,appWidgetId,columnType);
                int code = getDesignColor(context,appWidgetId);

                if(WidgetUtil.isDesignTheme(code)) {
                    movePager(context,appWidgetId,R.layout.widget_eventlist_calendar);
                }

            }else{
                setHeightForDesign(context,appWidgetId,newHeight,vs.getColumnType());
            }
        }
        RealmUtil.close(mRealm);
    }


    private void setHeightForDesign(Context context,int appWidgetId , int newHeight, int columnType){
        int typeResId;
        // Height thresholds in dp map to height types 14 (over 470), 13 (over 350), 12 (over 220)
        // and 11 (over 100), so 300 dp gives 12. At 100 dp or less nothing is written, and the 10
        // set earlier stays.
        if (newHeight > 470) {
            typeResId = 14;
            updateHeightType(context,appWidgetId,typeResId);
        }else if(newHeight > 350)
        {
            typeResId = 13;
            updateHeightType(context,appWidgetId,typeResId);
        } else if (newHeight > 220) {
            typeResId = 12;

            updateHeightType(context,appWidgetId,typeResId);
        } else if (newHeight > 100) {
            typeResId = 11;
            updateHeightType(context,appWidgetId,typeResId);
        }
        int code = getDesignColor(context,appWidgetId);
        // changeDesign uses the height type only for design themes, so other colors are not
        // redrawn here.
        if(WidgetUtil.isDesignTheme(code)) {
            movePager(context,appWidgetId,R.layout.widget_eventlist_calendar);
        }
    }

    /**
     * Widgetをページ送りする
     * @param context
     * @param appWidgetId
     * @param design
     */
    private synchronized void movePager(Context context,int appWidgetId,int design){
        // RemoteViewsが未生成なら作成する

        if (mRemoteViews == null) {
            mRemoteViews = new RemoteViews(context.getPackageName(),design);
        }
        mRemoteViews.removeAllViews(R.id.daily_header);
        mRemoteViews.removeAllViews(R.id.grid_daily_calendar);
        // A fresh RemoteViews replaces the previous one on every call, so actions queued for an
        // earlier widget id or theme are not carried into this update. Every setter below,
        // including setHeaderLabel and setProperty, writes to this new instance.
        mRemoteViews = new RemoteViews(context.getPackageName(), design);
        // ヘッダ
        boolean rokuyo = isRokuyo(context,appWidgetId);
        // The header needs the configured number of days to compute its end date.
        int showRange = getShowRange(context,appWidgetId);
        setHeaderLabel(context, rokuyo,showRange);

        // Setup an Adapeter
        setRemoteAdapter(context, appWidgetId);

        // Setup the Intent
        setPendingIntent(context, appWidgetId);

        // The design is applied last, so its color and image actions land on the same instance as
        // the header and intents before the push.
        setProperty(context,appWidgetId);

        // Update the widget
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            // updateAppWidget sends the built views. notifyAppWidgetViewDataChanged then makes the
            // list's factory reload its rows for the new range.
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, mRemoteViews);
            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId,
                    R.id.grid_daily_calendar);
        }
    }

    /**
     * カスタマイズ設定を適応する。
     * @param mContext
     * @param appWidgetId
     */
    private void setProperty(Context mContext,int appWidgetId){
        if (mRemoteViews == null) {
            return;
        }
        // Without an EventListWidgetConfig row for this widget, the layout's own colors stay in
        // place.
        mRealm = RealmUtil.getInstance(mContext);
        EventListWidgetConfig ec = mRealm.where(EventListWidgetConfig.class).equalTo("appwidgetId",
                appWidgetId).findFirst();
        if (ec != null) {
            changeDesign(mContext,ec,appWidgetId);
        }
        RealmUtil.close(mRealm);
    }

    /**
     * デザインテーマ変更
     * @param context
     * @param wwc
     * @param appWidgetId
     */
    private void changeDesign(Context context , EventListWidgetConfig wwc,int appWidgetId){
        // Both theme images are first cleared and made fully transparent. Non-theme colors then
        // show no image, and themes 100 and 400 show no body image.
        mRemoteViews.setInt(R.id.header_img,"setImageResource",0);
        mRemoteViews.setInt(R.id.header_img,"setImageAlpha",0);
        mRemoteViews.setInt(R.id.body_img,"setImageResource",0);
        mRemoteViews.setInt(R.id.body_img,"setImageAlpha",0);
        int[] themeDrawables;
        if (WidgetUtil.isDesignTheme(wwc.getColor())) {

            // Height type 10 picks drawables by column type and any other value picks them by
            // height type. getHeightType returns 0 when no row exists, which takes the height
            // path.
            int heightType = getHeightType(context, appWidgetId);
            int columntype = getColumnType(context, appWidgetId);
            // WidgetUtil converts the stored transparency to the 0–255 alpha that setImageAlpha
            // takes.
            int alpha = WidgetUtil.convertToBase255(wwc.getTransparency());
            if (heightType == 10) {
                themeDrawables = WidgetUtil.getDailyThemeDrawable(wwc.getColor(),columntype);
            }else{
                themeDrawables = WidgetUtil.getDailyThemeDrawableForHeight(wwc.getColor(),heightType);
            }
            // Element 0 is the header image for every theme. Element 1 is used as a body image
            // only by themes 200 and 300.
            mRemoteViews.setInt(R.id.header_img,"setImageResource",themeDrawables[0]);
            mRemoteViews.setInt(R.id.header_img,"setImageAlpha",alpha);
            if (wwc.getColor() == 400) {
                setColor(R.id.daily_entire, "setBackgroundColor", wwc.getTransparency(),ContextCompat.getColor(context, R.color.white1));
            }else if(wwc.getColor() == 100) {
                setColor(R.id.daily_entire, "setBackgroundColor", wwc.getTransparency(),ContextCompat.getColor(context, R.color.yellow5));
            }
            else if(wwc.getColor() == 200) {
                setColor(R.id.daily_entire, "setBackgroundColor", wwc.getTransparency(),ContextCompat.getColor(context, R.color.white1));
                mRemoteViews.setInt(R.id.body_img,"setImageResource",themeDrawables[1]);
                mRemoteViews.setInt(R.id.body_img,"setImageAlpha",alpha);
            }
            else if(wwc.getColor() == 300) {
                setColor(R.id.daily_entire, "setBackgroundColor", wwc.getTransparency(),ContextCompat.getColor(context, R.color.white1));
                mRemoteViews.setInt(R.id.body_img,"setImageResource",themeDrawables[1]);
                mRemoteViews.setInt(R.id.body_img,"setImageAlpha",alpha);
            }
        }
        // Defaults for every color: white header text, white setting and add buttons, and a white
        // body mixed with transparency 0. The chain below overrides these per color.
        setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
        setColor(R.id.daily_body, "setBackgroundColor", 0,ContextCompat.getColor(context, R.color.white1));
        mRemoteViews.setImageViewResource(R.id.settingBtn,R.drawable.btn_widget_setting_s_white);
        mRemoteViews.setImageViewResource(R.id.newtaskBtn,R.drawable.btn_widget_add_s_white);
        // Colors 10, 40, 30 and 50 are plain backgrounds and set both the outer and the body
        // color. 100, 400, 200 and 300 are design themes whose backgrounds were set above, so here
        // they only pick text, separator and button colors.
        if (wwc.getColor() == 10) {
            setColor(R.id.daily_entire, "setBackgroundColor", wwc.getTransparency(),ContextCompat.getColor(context, R.color.black));
            setColor(R.id.daily_body, "setBackgroundColor", wwc.getTransparency(),ContextCompat.getColor(context, R.color.black));
            mRemoteViews.setInt(R.id.separator_line,"setBackgroundColor", WidgetUtil.getTransMixedColor(wwc.getTransparency(), ContextCompat.getColor(context, R.color.white1)));
        }else if(wwc.getColor() == 40){
            setColor(R.id.daily_entire, "setBackgroundColor", wwc.getTransparency(),ContextCompat.getColor(context, R.color.navyblue4));
            setColor(R.id.daily_body, "setBackgroundColor", wwc.getTransparency(),ContextCompat.getColor(context, R.color.navyblue4));
            mRemoteViews.setInt(R.id.separator_line,"setBackgroundColor", WidgetUtil.getTransMixedColor(wwc.getTransparency(), ContextCompat.getColor(context, R.color.blue11)));
        }else if(wwc.getColor() == 30){
            setColor(R.id.daily_entire, "setBackgroundColor", wwc.getTransparency(),ContextCompat.getColor(context, R.color.pink4));
            setColor(R.id.daily_body, "setBackgroundColor", wwc.getTransparency(),ContextCompat.getColor(context, R.color.pink5));
            mRemoteViews.setInt(R.id.separator_line,"setBackgroundColor", WidgetUtil.getTransMixedColor(wwc.getTransparency(), ContextCompat.getColor(context, R.color.pink4)));
        }
        else if(wwc.getColor() == 50){
            setColor(R.id.daily_entire, "setBackgroundColor", wwc.getTransparency(),ContextCompat.getColor(context, R.color.yellow4));
            setColor(R.id.daily_body, "setBackgroundColor", wwc.getTransparency(),ContextCompat.getColor(context, R.color.yellow5));
            // The yellow background takes black header text and black buttons.
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            mRemoteViews.setInt(R.id.separator_line,"setBackgroundColor", WidgetUtil.getTransMixedColor(wwc.getTransparency(), ContextCompat.getColor(context, R.color.yellow4)));
            mRemoteViews.setImageViewResource(R.id.settingBtn,R.drawable.btn_widget_setting_s_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn,R.drawable.btn_widget_add_s_black);
        }
        else if(wwc.getColor() == 100) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setInt(R.id.separator_line,"setBackgroundColor", WidgetUtil.getTransMixedColor(wwc.getTransparency(), ContextCompat.getColor(context, R.color.yellow5)));
        }
        // デザインテーマ背景が白の場合は文字色を黒に変える。
        else if(wwc.getColor() == 400) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            mRemoteViews.setInt(R.id.separator_line,"setBackgroundColor", WidgetUtil.getTransMixedColor(wwc.getTransparency(), ContextCompat.getColor(context, R.color.white1)));

            mRemoteViews.setImageViewResource(R.id.settingBtn,R.drawable.btn_widget_setting_s_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn,R.drawable.btn_widget_add_s_black);
        }
        else if(wwc.getColor() == 200) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setInt(R.id.separator_line,"setBackgroundColor", WidgetUtil.getTransMixedColor(wwc.getTransparency(), ContextCompat.getColor(context, R.color.darkgray4)));
        }
        else if(wwc.getColor() == 300) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setInt(R.id.separator_line,"setBackgroundColor", WidgetUtil.getTransMixedColor(wwc.getTransparency(), ContextCompat.getColor(context, R.color.darkgray4)));
        }else {
            // Any other color code falls back to a white outer background with black text and
            // black buttons.
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            setColor(R.id.daily_entire, "setBackgroundColor", wwc.getTransparency(),ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setInt(R.id.separator_line,"setBackgroundColor", WidgetUtil.getTransMixedColor(wwc.getTransparency(), ContextCompat.getColor(context, R.color.darkgray4)));
            mRemoteViews.setImageViewResource(R.id.settingBtn,R.drawable.btn_widget_setting_s_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn,R.drawable.btn_widget_add_s_black);
        }
    }

    /**
     * 色を設定する。
     * @param id
     * @param method
     * @param transparency
     * @param color
     */
    private void setColor(int id,String method,int transparency,int color){
        // WidgetUtil mixes the transparency into the color, and the result is passed to the named
        // int setter on the view, such as setBackgroundColor.
        mRemoteViews.setInt(id,method
                ,WidgetUtil.getTransMixedColor(transparency,
                        color));
    }
    /**
     * 文字色を設定する。
     * @param color
     */
    private void setHeaderFontColor(int color){
        // All six header text views are set together, so a theme changes them as one.
        mRemoteViews.setTextColor(R.id.monthday2, color);
        mRemoteViews.setTextColor(R.id.month_1, color);
        mRemoteViews.setTextColor(R.id.day_1,color);
        mRemoteViews.setTextColor(R.id.month_tag,color);
        mRemoteViews.setTextColor(R.id.day_tag,color);
        mRemoteViews.setTextColor(R.id.dow2,color);
    }

    /**
     * PendingIntentを設定する。
     * @param context
     * @param appWidgetId
     */
    private void setPendingIntent(final Context context, final int appWidgetId) {

        // All four PendingIntents use the widget id as request code. They stay distinct because
        // their intents target different components, and FLAG_UPDATE_CURRENT refreshes their
        // extras, such as the start day, on each redraw.
        startActivity(context, mRemoteViews, appWidgetId,
                R.id.settingBtn, WidgetSettingEventList.class);
        startActivity(context, mRemoteViews, appWidgetId,
                R.id.newtaskBtn, EditEventActivity_.class);
        setOnItemButtonClick(context, mRemoteViews, appWidgetId,
                R.id.grid_daily_calendar, ViewEventActivity_.class);

        setIntentForDaily(context, mRemoteViews, appWidgetId);

    }

    private void startActivity(final Context context, final RemoteViews remoteViews,
                               final int appWidgetId, final int button, Class<?> cls) {
        final Intent intent = new Intent(context, cls);
        if (cls == ViewEventActivity_.class){
            intent.putExtra("extra_event_id", -1L);
        }
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // 現在表示中の日付を渡す
        intent.putExtra("KEY_CURRENT_CALENDAR", mCurrentDay);
        // NEW_TASK lets the activity start from the widget host, which is outside any activity
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The widget id as request code gives each widget instance its own PendingIntent for the
        // same target.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | WidgetUtil.getMutableIntentFlag());

        remoteViews.setOnClickPendingIntent(button, pendingIntent);
    }

    private void setOnItemButtonClick(final Context context, final RemoteViews remoteViews,
                                      final int appWidgetId, final int grid, Class cls) {
        final Intent ev = new Intent(context, cls);
        ev.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        ev.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // This is a template for the list rows: each row's fill-in intent is merged into it, which
        // requires a mutable PendingIntent, hence WidgetUtil's mutable flag.
        final PendingIntent pe = PendingIntent.getActivity(context, appWidgetId,
                ev, WidgetUtil.getMutableIntentFlag() | PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setPendingIntentTemplate(grid, pe);
    }

    private void setIntentForDaily(final Context context, final RemoteViews remoteViews,
                                   final int appWidgetId) {

        final Intent intent = new Intent(context, CalendarActivity_.class);
        // Tapping the header date opens the calendar in the view selected by CALENDAR_TYPE_DETAILS
        // 3, at the shown start day passed as epoch milliseconds.
        intent.putExtra("CALENDAR_TYPE_DETAILS", 3);
        intent.putExtra("select_calendarday", mCurrentDay.getTimeInMillis());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId,
                intent, WidgetUtil.getMutableIntentFlag() | PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.header_date, pendingIntent);
    }

    /**
     * Widgetのタイプを更新する
     * @param context
     * @param appWidgetId
     * @param columnType
     */
    private synchronized void updateDailyWidgetById(Context context, long appWidgetId, int columnType){
        // Upserts the column type. The row is queried first; then a single transaction creates it,
        // keyed by the widget id, if it is missing, and sets the type. Callers' int ids widen to
        // long.
        mRealm = RealmUtil.getInstance(context);
        TempEventListWidget ws = mRealm.where(TempEventListWidget.class).equalTo("appwidgetId",
                appWidgetId).findFirst();
        Realm realm = mRealm;
        realm.beginTransaction();
        if (ws == null) {
            // createObject with the id as primary key must run inside the transaction opened
            // above.
            ws = realm.createObject(TempEventListWidget.class, appWidgetId);
        }
        ws.setColumnType(columnType);
        realm.commitTransaction();
        RealmUtil.close(mRealm);
    }

    /**
     * 高さタイプを保存する
     * @param context
     * @param appWidgetId
     * @param heightType
     */
    private void updateHeightType(Context context, long appWidgetId, int heightType) {
        // Same upsert as updateDailyWidgetById but for the height type, using a local Realm
        // instead of the field.
        Realm realm = RealmUtil.getInstance(context);
        TempEventListWidget ws = realm.where(TempEventListWidget.class).equalTo("appwidgetId",
                appWidgetId).findFirst();
        realm.beginTransaction();
        if (ws == null){
            ws = realm.createObject(TempEventListWidget.class,appWidgetId);
        }
        ws.setHeightType(heightType);
        realm.commitTransaction();
        RealmUtil.close(realm);
    }

    private int getHeightType(Context context,long appWidgetId) {
        // Returns 0 when the widget has no row.
        int ret = 0;
        Realm realm = RealmUtil.getInstance(context);
        TempEventListWidget ws = realm.where(TempEventListWidget.class).equalTo("appwidgetId",
                appWidgetId).findFirst();
        if (ws != null) {
            ret = ws.getHeightType();
        }
        RealmUtil.close(realm);
        return ret;
    }

    /**
     * Widgetのタイプを削除する
     * @param context
     * @param appWidgetId
     */
    private void removeDailyWidgetById(Context context, long appWidgetId) {
        mRealm = RealmUtil.getInstance(context);
        TempEventListWidget ws = mRealm.where(TempEventListWidget.class).equalTo("appwidgetId",
                appWidgetId).findFirst();
        Realm realm = mRealm;
        // Nothing is written when no row exists, so removing an unknown id does nothing.
        if (ws != null) {
            realm.beginTransaction();
            ws.deleteFromRealm();
            realm.commitTransaction();
        }
        RealmUtil.close(mRealm);
    }

    /**
     * Widgetのタイプを取得する
     * @param context
     * @param appWidgetId
     * @return
     */
    private int getColumnType(Context context,long appWidgetId) {
        // Returns 0 when no row exists; callers treat that as below 2.
        int ret = 0;
        mRealm = RealmUtil.getInstance(context);
        TempEventListWidget ws = mRealm.where(TempEventListWidget.class).equalTo("appwidgetId",
                appWidgetId).findFirst();
        if (ws != null) {
            ret = ws.getColumnType();
        }
        RealmUtil.close(mRealm);
        return ret;
    }

    /**
     * 六曜を表示するかを取得する
     * @param context
     * @param appWidgetId
     * @return
     */
    private boolean isRokuyo(Context context,long appWidgetId) {
        mRealm = RealmUtil.getInstance(context);
        EventListWidgetConfig wc = mRealm.where(EventListWidgetConfig.class).equalTo("appwidgetId",
                appWidgetId).findFirst();
        // Returns false when there is no config row.
        boolean ret = false;
        if (wc != null) {
            ret = wc.isRokuyo();
        }
        RealmUtil.close(mRealm);
        return ret;
    }

    /**
     * 表示日数を取得する
     * @param context
     * @param appWidgetId
     * @return
     */
    private int getShowRange(Context context,long appWidgetId) {
        mRealm = RealmUtil.getInstance(context);
        EventListWidgetConfig wc = mRealm.where(EventListWidgetConfig.class).equalTo("appwidgetId",
                appWidgetId).findFirst();
        // Defaults to 7 days without a config row. The header's end date is start + this value -
        // 1, so 7 shows one week.
        int ret  = 7;
        if (wc != null) {
            ret = wc.getEventRange();
        }
        RealmUtil.close(mRealm);
        return ret;
    }

    /**
     * デザイン背景色を取得する
     * @param context
     * @param appWidgetId
     * @return
     */
    private int getDesignColor(Context context,long appWidgetId) {
        Realm realm = RealmUtil.getInstance(context);
        EventListWidgetConfig wc = realm.where(EventListWidgetConfig.class).equalTo("appwidgetId"
                , appWidgetId).findFirst();
        // Returns 0 when there is no config row. Callers pass the result to
        // WidgetUtil.isDesignTheme to decide whether to redraw.
        int ret  = 0;
        if (wc != null) {
            ret = wc.getColor();
        }
        RealmUtil.close(realm);
        return ret;
    }
}
