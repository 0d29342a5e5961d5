/*
 * Drives a home-screen widget that shows one calendar day, with a header for the date and a list
 * fed by WidgetDailyService. Each widget id keeps two Realm values in TempDailyWidget: a column
 * type (1, 2 or 3) that picks the layout, and a height type (10 to 14) that picks the theme
 * artwork. TodayWidgetConfig holds its colour, transparency and rokuyo setting. System callbacks
 * and custom broadcasts set mCurrentDay, update those values, then call movePager, which builds a
 * new RemoteViews (header, adapter, click intents, colours) and pushes it to AppWidgetManager. A
 * repeating alarm with the WIDGET_UPDATE_ALL action brings the widgets back to today's date.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.daily;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.util.RokuyoUtil;
import jp.co.velbemex.android.elenote2.seal.util.DailySealUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempDailyWidget;
import jp.co.velbemex.android.elenote2.widget.service.WidgetDailyService;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingToday;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;

/**
 * 日ウィジットのロジック処理クラス
 *
 */
public class DailyCalendarWidget extends AppWidgetProvider {

    /**
     * Views being built for one widget; movePager replaces it on every call, and every setter
     * below writes into whichever instance it holds at that moment.
     */
    private RemoteViews mRemoteViews = null;
    /**
     * Day the widget shows. Each path sets it before movePager reads it: onUpdate, onReceive and
     * onAppWidgetOptionsChanged all assign it first.
     */
    private Calendar mCurrentDay;
    /**
     * Realm handle shared by several helpers; each opens it, queries and closes it again, so it is
     * only valid inside one helper call.
     */
    private Realm mRealm = null;

    /**
     * On the first widget instance, schedules the alarm whose action onReceive handles as a full
     * refresh.
     */
    @Override
    public void onEnabled(Context context) {
        WidgetUtil.registerAlarm(context, "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL", getClass());
        super.onEnabled(context);
    }

    /**
     * ヘッダ情報の設定
     * @param context
     * @param isRokuyo 六曜を使用する場合はtrue
     */
    private void setHeaderLabel(Context context, boolean isRokuyo) {
        // Does nothing until movePager has created the views, so it must be called after that.
        if (mRemoteViews != null) {
            // Calendar.MONTH counts from zero, so March (2) is shown as "3".
            mRemoteViews.setTextViewText(R.id.month_number, String.valueOf(mCurrentDay.get(Calendar.MONTH) + 1));
            mRemoteViews.setTextViewText(R.id.day_number, String.valueOf(mCurrentDay.get(Calendar.DAY_OF_MONTH)));

            //六曜の設定
            String strRokuyo = "";
            // With rokuyo turned off the string stays empty, so the header format still gets both
            // of its arguments.
            if (isRokuyo) {
                strRokuyo = RokuyoUtil.getRokuyoFromLocalTime(context, CalendarDay.from(mCurrentDay).getCalendar().getTimeInMillis());
            }

            //曜日, 六曜
            String dayOfTheWeek = WidgetUtil.getDayOfTheWeekStr(context, mCurrentDay.get(Calendar.DAY_OF_WEEK));

            // Puts the weekday name and the rokuyo text, which may be empty, into the header
            // format string.
            String text = String.format(
                    context.getString(R.string.format_daily_header_title),
                    dayOfTheWeek,
                    strRokuyo
            );
            mRemoteViews.setTextViewText(R.id.day_dow_rokuyou, text);
        }
    }

    /**
     * リモートビューアダプター設定
     * @param context
     * @param appWidgetId
     */
    private void setRemoteAdapter(Context context, int appWidgetId) {
        // Intent to the service that fills the day's list; it carries the widget id and the shown
        // day, so the list follows mCurrentDay.
        Intent serviceIntent = new Intent(context, WidgetDailyService.class);
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        serviceIntent.putExtra("KEY_CURRENT_CALENDAR", mCurrentDay);

        //intentの共通化を防ぐ
        serviceIntent.setData(Uri.parse("data://" + context.getPackageName() + ".appwidget.daily" + "/"
                + System.currentTimeMillis() + "/"
                + appWidgetId));
        // The data URI set above includes the current time and the widget id, so
        // Intent.filterEquals sees each adapter intent as new and the list is not served from an
        // earlier binding.
        serviceIntent.setPackage(context.getPackageName());
        mRemoteViews.setRemoteAdapter(R.id.grid_daily_calendar, serviceIntent);
    }

    /**
     * 初めての呼び出し
     * @param context
     * @param appWidgetIds
     */
    private void initShape(Context context, int[] appWidgetIds) {
        // Opens Realm for the whole loop; updateDailyWidgetById opens and closes the shared handle
        // itself, and this method closes it again at the end.
        mRealm = RealmUtil.getInstance(context);

        //対象のウィジット数分、処理を行う
        for (int appId : appWidgetIds) {
            // Looks up the stored record for this widget id; only ids with no record yet count as
            // new.
            TempDailyWidget tempDailyWidget = mRealm.where(TempDailyWidget.class)
                    .equalTo("appwidgetId", appId)
                    .findFirst();

            // A new widget starts at column type 2, which selects the layout with buttons.
            if (tempDailyWidget == null) {
                //初期状態設定
                updateDailyWidgetById(context, appId, 2);
            }
        }
        RealmUtil.close(mRealm);
    }

    /**
     * Called for new and periodically updated widgets: it sets the date to now, creates missing
     * records, then redraws with isWidgetUpdate true.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        mCurrentDay = Calendar.getInstance();

        //初めての呼び出し
        initShape(context, appWidgetIds);

        // After initShape a new widget already has type 2, so updateWidgetsAll rewrites 2 and
        // picks the button layout.
        updateWidgetsAll(context, true);

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Deletes the stored column and height record of each removed id, then lets WidgetUtil decide
     * whether the refresh alarm is still needed.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            removeDailyWidgetById(context, appWidgetIds[i]);
        }
        WidgetUtil.unregisterAlarmIfNeeded(context);
        super.onDeleted(context, appWidgetIds);

    }

    /**
     * （最後のウィジットを削除したときのみのコール）
     *
     * @param context
     */
    @Override
    public void onDisabled(Context context) {
        // Adds nothing to the base class; any cleanup happens per id in onDeleted.
        super.onDisabled(context);
    }

    /**
     * super.onReceive runs first, so standard widget broadcasts reach onUpdate, onDeleted and the
     * other callbacks before the custom actions below are checked.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Sent when widget settings are saved: it redraws one widget for the day it carries,
        // without resetting it to today.
        if ("jp.co.velbemex.android.elenote2.widget.calendar.daily.ACTION_SETTING_COMPLETE_DAILY".equals(intent.getAction())) {
            int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            // The day arrives as a serialized Calendar under the same key that setRemoteAdapter
            // and startActivity send it with.
            mCurrentDay = (Calendar) intent.getSerializableExtra("KEY_CURRENT_CALENDAR");
            // getColumnType returns 0 when no record exists, so such a widget gets the layout
            // without buttons.
            if (2 <= getColumnType(context, widgetId)) {
                movePager(context, widgetId, R.layout.widget_daily_calendar);
            } else {
                movePager(context, widgetId, R.layout.widget_daily_calendar_buttonless);
            }

        } else if ("jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL".equals(intent.getAction())
                || Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())
                || intent.getBooleanExtra("isUpdateAppWidget", false)
                || Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {

            //現在日時を取得
            mCurrentDay = Calendar.getInstance();

            //ビューの更新
            updateWidgetsAll(context, false);

            //次回動作の設定
            WidgetUtil.registerAlarm(context, "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL", getClass());
        }
    }

    /**
     * 全ウィジットの更新
     * @param context
     * @param isWidgetUpdate ウィジットの変更が発生した場合はtrue
     */
    private void updateWidgetsAll(Context context, boolean isWidgetUpdate) {
        // Finds every instance of this provider, because the alarm and time-change broadcasts
        // carry no widget ids.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                new ComponentName(context.getPackageName(), DailyCalendarWidget.class.getName())
        );
        // Each id is handled on its own: its stored column type picks the layout for it.
        for (int widgetId : appWidgetIds) {
            int columnType;
            columnType = getColumnType(context, widgetId);

            if (2 <= columnType) {
                // Only true from onUpdate; a type of 2 or more is written back unchanged, so the
                // stored value stays as it is.
                if (isWidgetUpdate) {
                    updateDailyWidgetById(context, widgetId, columnType);
                }

                movePager(context, widgetId, R.layout.widget_daily_calendar);
            } else {
                if (isWidgetUpdate) {
                    // With isWidgetUpdate true, types 0 and 1 are stored as 1; for example, a
                    // widget with no record leaves here with a type-1 record and the layout
                    // without buttons.
                    updateDailyWidgetById(context, widgetId, 1);
                }

                movePager(context, widgetId, R.layout.widget_daily_calendar_buttonless);
            }
        }
    }

    /**
     * Reacts to resizing: it moves the column type between 1, 2 and 3 by minimum width, or sets
     * the height type by minimum height when the width band is the same.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        int minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

        // Resets the height type to 10 first; setHeightForDesign may raise it again, but every
        // change of column type leaves it at 10.
        updateHeightType(context, appWidgetId, 10);

        mRealm = RealmUtil.getInstance(context);

        TempDailyWidget tempDailyWidget = mRealm.where(TempDailyWidget.class)
                .equalTo("appwidgetId", appWidgetId)
                .findFirst();

        // Widgets with no stored record are not changed here.
        if (tempDailyWidget != null) {
            //現在日時を取得
            mCurrentDay = Calendar.getInstance();

            // The branches are checked in order. Type 2 at width 300 fails the first two branches
            // and becomes type 3 in the third. Type 1 at width 300 becomes only type 2, so going
            // from 1 to 3 takes two resizes.
            if (1 == tempDailyWidget.getColumnType() && 100 <= minWidth) {
                //ボタンなしタイプからボタンありタイプへ変更
                updateDailyWidgetById(context, appWidgetId, 2);

                movePager(context, appWidgetId, R.layout.widget_daily_calendar);
            } else if (2 == tempDailyWidget.getColumnType() && 100 > minWidth) {
                //ボタンありタイプからボタンなしタイプへ
                updateDailyWidgetById(context, appWidgetId, 1);

                movePager(context, appWidgetId, R.layout.widget_daily_calendar_buttonless);
            } else if (2 == tempDailyWidget.getColumnType() && 240 <= minWidth) {
                //ボタンありタイプからノート型タイプへ
                updateDailyWidgetById(context, appWidgetId, 3);
                // In the two branches between types 2 and 3 the layout stays the same, and it is
                // redrawn only for theme colours, whose artwork depends on the column type.
                if (WidgetUtil.isDesignTheme(getDesignColor(context, appWidgetId))) {
                    movePager(context, appWidgetId, R.layout.widget_daily_calendar);
                }
            } else if (3 == tempDailyWidget.getColumnType() && 240 > minWidth) {
                //ノート型タイプからボタンありタイプへ
                updateDailyWidgetById(context, appWidgetId, 2);
                if (WidgetUtil.isDesignTheme(getDesignColor(context, appWidgetId))) {
                    movePager(context, appWidgetId, R.layout.widget_daily_calendar);
                }
            } else {
                //幅に変更なし
                setHeightForDesign(context, appWidgetId, minHeight, tempDailyWidget.getColumnType());
            }
        }

        RealmUtil.close(mRealm);
    }

    /**
     * デザインの高さ設定
     * @param context
     * @param appWidgetId
     * @param minHeight
     * @param columnType
     */
    private void setHeightForDesign(Context context, int appWidgetId, int minHeight, int columnType) {
        // The first matching threshold wins. For example, height 400 is not above 470 but is above
        // 350, so it gets type 13. Heights of 100 or less match nothing and keep the 10 set just
        // before in onAppWidgetOptionsChanged.
        if (minHeight > 470) {
            updateHeightType(context, appWidgetId, 14);
        } else if (minHeight > 350) {
            updateHeightType(context, appWidgetId, 13);
        } else if (minHeight > 220) {
            updateHeightType(context, appWidgetId, 12);
        } else if (minHeight > 100) {
            updateHeightType(context, appWidgetId, 11);
        }

        // Only theme colours use height-based artwork, so other colours are not redrawn when only
        // the height changes.
        if (WidgetUtil.isDesignTheme(getDesignColor(context, appWidgetId))) {
            if (columnType >= 2) {
                movePager(context, appWidgetId, R.layout.widget_daily_calendar);
            } else {
                movePager(context, appWidgetId, R.layout.widget_daily_calendar_buttonless);
            }
        }
    }

    /**
     * ウィジットレイアウトの組み込み設定
     * @param context
     * @param appWidgetId
     * @param layoutid
     */
    private synchronized void movePager(Context context, int appWidgetId, int layoutid) {
        // Builds all widget views from scratch. Helpers call it from inside Realm-backed
        // callbacks, and it is synchronized on the provider instance.
        if (mRemoteViews == null) {
            mRemoteViews = new RemoteViews(context.getPackageName(), layoutid);
        }
        mRemoteViews.removeAllViews(R.id.daily_header);
        mRemoteViews.removeAllViews(R.id.grid_daily_calendar);
        // A new instance replaces the old one, so actions from earlier calls are not carried into
        // this update.
        mRemoteViews = new RemoteViews(context.getPackageName(), layoutid);
        // Order matters: the header, adapter, click intents and design must all be on mRemoteViews
        // before updateAppWidget sends it.
        setHeaderLabel(context, isRokuyo(context, appWidgetId));
        setRemoteAdapter(context, appWidgetId);
        setPendingIntent(context, appWidgetId);
        setProperty(context, appWidgetId);

        // The settings broadcast falls back to INVALID_APPWIDGET_ID when no id is given; in that
        // case the views are built but not pushed.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, mRemoteViews);
            // Makes the list service load its data again, so a changed day or theme shows in the
            // list as well as the header.
            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.grid_daily_calendar);
        }
    }

    /**
     * デザイン設定
     * @param context
     * @param appWidgetId
     */
    private void setProperty(Context context, int appWidgetId) {
        // Applies the stored design. Widgets with no TodayWidgetConfig keep the layout's own
        // colours.
        if (mRemoteViews == null) {
            return;
        }

        mRealm = RealmUtil.getInstance(context);

        TodayWidgetConfig todayWidgetConfig = mRealm.where(TodayWidgetConfig.class)
                .equalTo("appwidgetId", appWidgetId)
                .findFirst();

        // changeDesign reads the config object while this Realm is still open; it is closed only
        // after that returns.
        if (todayWidgetConfig != null) {
            changeDesign(context, todayWidgetConfig, appWidgetId);
        }

        RealmUtil.close(mRealm);
    }

    /**
     * デザインの変更（アイコン色や文字色の設定）
     * @param context
     * @param todayWidgetConfig
     * @param appWidgetId
     */
    private void changeDesign(Context context, TodayWidgetConfig todayWidgetConfig, int appWidgetId) {

        //テーマ画像の設定
        setImage(context, todayWidgetConfig, appWidgetId);

        //デフォルトのヘッダ文字色（白）
        setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));

        //デフォルト色を設定（白）
        setColor(R.id.daily_body, "setBackgroundColor", 0, ContextCompat.getColor(context, R.color.white1));

        //汎用的なボタン色（白色）
        mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_s_white);
        mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_s_white);

        //設定された背景色に変換
        if (todayWidgetConfig.getColor() == 10) {
            // Each colour value sets the outer and body backgrounds, the header text colour and
            // the separator; mixing them with the stored transparency goes through setColor or
            // WidgetUtil.getTransMixedColor. Any value not listed falls to the final else.
            // Branches that use dark text also switch the two buttons to their black icons.
            setColor(R.id.daily_entire, "setBackgroundColor", todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.black));
            setColor(R.id.daily_body, "setBackgroundColor", todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.black));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.white1)));
        } else if (todayWidgetConfig.getColor() == 40) {
            setColor(R.id.daily_entire, "setBackgroundColor", todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.navyblue4));
            setColor(R.id.daily_body, "setBackgroundColor", todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.navyblue4));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.blue11)));
        } else if (todayWidgetConfig.getColor() == 30) {
            setColor(R.id.daily_entire, "setBackgroundColor", todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.pink4));
            setColor(R.id.daily_body, "setBackgroundColor", todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.pink5));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.pink4)));
        } else if (todayWidgetConfig.getColor() == 50) {
            setColor(R.id.daily_entire, "setBackgroundColor", todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.yellow4));
            setColor(R.id.daily_body, "setBackgroundColor", todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.yellow5));
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.yellow4)));
            mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_s_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_s_black);
        } else if (todayWidgetConfig.getColor() == 100) {
            //背景色を設定しないので白の透過
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.yellow5)));
        } else if (todayWidgetConfig.getColor() == 400) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.white1)));
            mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_s_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_s_black);
        } else if (todayWidgetConfig.getColor() == 200) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.darkgray4)));
        } else if (todayWidgetConfig.getColor() == 300) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.darkgray4)));
        } else {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            setColor(R.id.daily_entire, "setBackgroundColor", todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.darkgray4)));
            mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_s_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_s_black);
        }
    }

    /**
     * Clears both image views first, so a widget moving off a theme colour loses its old artwork.
     */
    private void setImage(Context context, TodayWidgetConfig todayWidgetConfig, int appWidgetId) {
        mRemoteViews.setInt(R.id.header_img, "setImageResource", 0);
        mRemoteViews.setInt(R.id.header_img, "setImageAlpha", 0);
        mRemoteViews.setInt(R.id.body_img, "setImageResource", 0);
        mRemoteViews.setInt(R.id.body_img, "setImageAlpha", 0);

        // Artwork is only set for colour values that WidgetUtil counts as a design theme.
        if (WidgetUtil.isDesignTheme(todayWidgetConfig.getColor())) {
            int heightType = getHeightType(context, appWidgetId);
            int columnType = getColumnType(context, appWidgetId);

            // The 0–100 transparency is converted to the 0–255 alpha scale that setImageAlpha
            // uses.
            int alpha = WidgetUtil.convertToBase255(todayWidgetConfig.getTransparency());
            int[] res;
            // Height type 10, which is also the reset value after a column change, picks artwork
            // by column type; types 11 to 14 pick it by height. res[0] is the header image and
            // res[1] the body image.
            if (10 == heightType) {
                res = WidgetUtil.getDailyThemeDrawable(todayWidgetConfig.getColor(), columnType);
            } else {
                res = WidgetUtil.getDailyThemeDrawableForHeight(todayWidgetConfig.getColor(), heightType);
            }
            mRemoteViews.setInt(R.id.header_img, "setImageResource", res[0]);
            mRemoteViews.setInt(R.id.header_img, "setImageAlpha", alpha);

            // Two of the theme colours only set a background colour, while the other two also show
            // body artwork from res[1].
            if (todayWidgetConfig.getColor() == 400) {
                setColor(R.id.daily_entire, "setBackgroundColor", todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.white1));
            } else if (todayWidgetConfig.getColor() == 100) {
                setColor(R.id.daily_entire, "setBackgroundColor", todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.yellow5));
            } else if (todayWidgetConfig.getColor() == 200) {
                setColor(R.id.daily_entire, "setBackgroundColor", todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.white1));
                mRemoteViews.setInt(R.id.body_img, "setImageResource", res[1]);
                mRemoteViews.setInt(R.id.body_img, "setImageAlpha", alpha);
            } else if (todayWidgetConfig.getColor() == 300) {
                setColor(R.id.daily_entire, "setBackgroundColor", todayWidgetConfig.getTransparency(), ContextCompat.getColor(context, R.color.white1));
                mRemoteViews.setInt(R.id.body_img, "setImageResource", res[1]);
                mRemoteViews.setInt(R.id.body_img, "setImageAlpha", alpha);
            }
        }
    }

    /**
     * 日シール画像の設定
     * @param context
     * @param transRate 透明度(0～100)
     */
    private void setDailySeal(Context context, int transRate) {
        // Loads the seal image stored for the real current date from CalendarDay.today(), not for
        // mCurrentDay.
        Bitmap sealImage = WidgetUtil.getImageWithPath(context,
                DailySealUtil.getSealPath(context, CalendarDay.today().getCalendar().getTimeInMillis()));
        if (mRemoteViews != null && sealImage != null) {
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), sealImage);
            // Turns transparency into opacity. For example, transRate 30 becomes alpha 70.
            drawable.setAlpha(100 - transRate);
            mRemoteViews.setImageViewBitmap(R.id.widget_daily_seal, drawable.getBitmap());
        }
    }

    /**
     * 透明度を考慮して実際に表示する色を設定する
     *
     * @param id          設定するビュー
     * @param method      メソッド名
     * @param transRate   透明度(0～100)
     * @param colorString 設定したい色のセット
     */
    private void setColor(int id, String method, int transRate, int colorString) {
        // Sends the colour after mixing it with the 0–100 transparency as an int to the named view
        // method, for example setBackgroundColor.
        mRemoteViews.setInt(id, method, WidgetUtil.getTransMixedColor(transRate, colorString));
    }

    /**
     * Sets the same colour on all four header text views, so the month, day, weekday and rokuyo
     * always match.
     */
    private void setHeaderFontColor(int colorString) {
        mRemoteViews.setTextColor(R.id.month_number, colorString);
        mRemoteViews.setTextColor(R.id.month, colorString);
        mRemoteViews.setTextColor(R.id.day_number, colorString);
        mRemoteViews.setTextColor(R.id.day_dow_rokuyou, colorString);
    }

    /**
     * クリックイベントの設定
     * @param context
     * @param appWidgetId
     */
    private void setPendingIntent(Context context, int appWidgetId) {

        //設定画面に遷移させる
        startActivity(context, mRemoteViews, appWidgetId, R.id.settingBtn, WidgetSettingToday.class);

        //予定の新規作成処理へ
        startActivity(context, mRemoteViews, appWidgetId, R.id.newtaskBtn, EditEventActivity_.class);

        //リストの項目を押された時の動作設定
        setOnItemButtonClick(context, mRemoteViews, appWidgetId, R.id.grid_daily_calendar, ViewEventActivity_.class);

        //ヘッダクリック時の対応
        setIntentForDaily(context, mRemoteViews, appWidgetId);
    }

    /**
     * Sets a button to open the given screen for this widget and day. The request code is the
     * widget id, so each widget gets its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes its
     * extras on each redraw.
     */
    private void startActivity(Context context, RemoteViews views, int appWidgetId, int buttonId, Class<?> activityClass) {
        //指定画面に遷移
        Intent intent = new Intent(context, activityClass);
        // The event-view screen gets the -1 event id only when it is the target.
        if (activityClass == ViewEventActivity_.class) {
            intent.putExtra("extra_event_id", -1L);
        }
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("KEY_CURRENT_CALENDAR", mCurrentDay);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The two buttons share a request code but target different components, so filterEquals
        // keeps their PendingIntents apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | WidgetUtil.getMutableIntentFlag()
        );
        views.setOnClickPendingIntent(buttonId, pendingIntent);
    }

    /**
     * アイテムクリック時の起動処理設定
     *
     * @param context
     * @param mRemoteViews
     * @param appWidgetId
     * @param listId
     * @param activityClass
     */
    private void setOnItemButtonClick(Context context, RemoteViews mRemoteViews, int appWidgetId, int listId, Class activityClass) {
        // Template for the list rows. The collection view merges it with each row's fill-in intent
        // when a row is tapped.
        Intent clickIntent = new Intent(context, activityClass);
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        // Uses the fixed request code 2 instead of the widget id; under FLAG_UPDATE_CURRENT, the
        // last call's extras take effect for the matching intent.
        PendingIntent clickPI = PendingIntent.getActivity(
                context,
                2,
                clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | WidgetUtil.getMutableIntentFlag()
        );
        // setPendingIntentTemplate applies to collection views; plain buttons use
        // setOnClickPendingIntent instead.
        mRemoteViews.setPendingIntentTemplate(listId, clickPI);
    }

    /**
     * Tapping the header date opens the calendar screen on the shown day.
     */
    private void setIntentForDaily(Context context, RemoteViews views, int appWidgetId) {
        Intent intent = new Intent(context, CalendarActivity_.class);
        // Passes the value 3 as the calendar type extra and the shown day in milliseconds.
        intent.putExtra("CALENDAR_TYPE_DETAILS", 3);
        intent.putExtra("select_calendarday", mCurrentDay.getTimeInMillis());
        // CLEAR_TOP brings an existing calendar activity to the front instead of putting another
        // copy on top of the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | WidgetUtil.getMutableIntentFlag()
        );
        views.setOnClickPendingIntent(R.id.header_date, pendingIntent);
    }

    /**
     * 表示列タイプの更新
     * @param context
     * @param appWidgetId
     * @param columnType 表示列タイプ
     */
    private synchronized void updateDailyWidgetById(Context context, long appWidgetId, int columnType) {
        // Writes the column type and creates the record if it is missing. It is synchronized so
        // that two callbacks cannot both find no record and both create one.
        mRealm = RealmUtil.getInstance(context);
        TempDailyWidget tempDailyWidget = mRealm.where(TempDailyWidget.class)
                .equalTo("appwidgetId", appWidgetId)
                .findFirst();
        // The lookup happens outside the transaction, but createObject and the setter must run
        // inside it.
        mRealm.beginTransaction();
        if (tempDailyWidget == null) {
            // The widget id is the primary key; int ids are widened to long when passed to these
            // helpers.
            tempDailyWidget = mRealm.createObject(TempDailyWidget.class, appWidgetId);
        }
        tempDailyWidget.setColumnType(columnType);
        mRealm.commitTransaction();
        RealmUtil.close(mRealm);
    }

    /**
     * デザインの高さの更新
     * @param context
     * @param appWidgetId
     * @param heightType
     */
    private void updateHeightType(Context context, long appWidgetId, int heightType) {
        // Uses a local Realm rather than mRealm. It writes only the height type, so the stored
        // column type is kept.
        Realm realm = RealmUtil.getInstance(context);
        TempDailyWidget tempDailyWidget = realm.where(TempDailyWidget.class)
                .equalTo("appwidgetId", appWidgetId)
                .findFirst();
        realm.beginTransaction();
        if (tempDailyWidget == null) {
            tempDailyWidget = realm.createObject(TempDailyWidget.class, appWidgetId);
        }
        tempDailyWidget.setHeightType(heightType);
        realm.commitTransaction();
        RealmUtil.close(realm);
    }

    /**
     * 該当ウィジット情報の削除
     * @param context
     * @param appWidgetId
     */
    private void removeDailyWidgetById(Context context, long appWidgetId) {
        // Deleting an id that has no record does nothing.
        mRealm = RealmUtil.getInstance(context);
        TempDailyWidget tempDailyWidget = mRealm.where(TempDailyWidget.class)
                .equalTo("appwidgetId", appWidgetId)
                .findFirst();
        if (tempDailyWidget != null) {
            mRealm.beginTransaction();
            tempDailyWidget.deleteFromRealm();
            mRealm.commitTransaction();
        }
        RealmUtil.close(mRealm);
    }

    /**
     * カラムの取得
     * @param context
     * @param appWidgetId
     * @return
     */
    private int getColumnType(Context context, long appWidgetId) {
        // Returns 0 when there is no record. Callers read 0 as the layout without buttons, because
        // 0 is below 2.
        mRealm = RealmUtil.getInstance(context);
        TempDailyWidget tempDailyWidget = mRealm.where(TempDailyWidget.class)
                .equalTo("appwidgetId", appWidgetId)
                .findFirst();

        int columnType = 0;
        if (tempDailyWidget != null) {
            columnType = tempDailyWidget.getColumnType();
        }

        RealmUtil.close(mRealm);
        return columnType;
    }

    /**
     * デザイン高さの取得
     * @param context
     * @param appWidgetId
     * @return
     */
    private int getHeightType(Context context, long appWidgetId) {
        // Returns 0 when there is no record. setImage then picks artwork by height, because 0 is
        // not 10.
        Realm realm = RealmUtil.getInstance(context);
        TempDailyWidget tempDailyWidget = realm.where(TempDailyWidget.class)
                .equalTo("appwidgetId", appWidgetId)
                .findFirst();

        int heightType = 0;
        if (tempDailyWidget != null) {
            heightType = tempDailyWidget.getHeightType();
        }

        RealmUtil.close(realm);
        return heightType;
    }

    /**
     * 六曜設定の取得
     * @param context
     * @param appWidgetId
     * @return
     */
    private boolean isRokuyo(Context context, long appWidgetId) {

        // Returns false when the widget has no saved settings, so the header then shows only the
        // weekday.
        mRealm = RealmUtil.getInstance(context);
        TodayWidgetConfig todayWidgetConfig = mRealm.where(TodayWidgetConfig.class)
                .equalTo("appwidgetId", appWidgetId)
                .findFirst();

        boolean isRokuyo = false;
        if (todayWidgetConfig != null) {
            isRokuyo = todayWidgetConfig.isRokuyo();
        }

        RealmUtil.close(mRealm);
        return isRokuyo;
    }

    /**
     * ウィジットデザイン色の取得
     * @param context
     * @param appWidgetId
     * @return
     */
    private int getDesignColor(Context context, long appWidgetId) {
        // Returns 0 when the widget has no saved settings; callers pass this value to
        // WidgetUtil.isDesignTheme.
        Realm realm = RealmUtil.getInstance(context);

        TodayWidgetConfig todayWidgetConfig = realm.where(TodayWidgetConfig.class)
                .equalTo("appwidgetId", appWidgetId)
                .findFirst();

        int color = 0;
        if (todayWidgetConfig != null) {
            color = todayWidgetConfig.getColor();
        }

        RealmUtil.close(realm);
        return color;
    }
}
