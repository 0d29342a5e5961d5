/*
 * Static accessors for app-wide settings kept in preferences: storage location, holiday name
 * display, last calendar view and type, and a version stamp. Most go through PreferenceHelper. The
 * last calendar view ID is read and written directly on the default SharedPreferences, so its
 * getter and saver must keep using that store and the "last_calendar_view" key.
 */
package jp.co.velbemex.android.elenote2.appsetting.util;

import android.content.Context;
import android.preference.PreferenceManager;

import io.realm.Realm;

import java.util.List;

import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.BroadcastUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

/**
 * アプリ情報を取得・保存するユーティリティ.
 */
public class ApplicationSettingUtil {

    /**
     * 保存場所をGoogleにするかの判定.
     *
     * @param context コンテキスト
     * @return trueの場合、保存場所はグーグル、falseの場合、保存場所は端末.
     */
    public static boolean isSaveLocationGoogle(Context context) {
        // The default is "google", so an unset preference counts as storing in Google; any other
        // saved value means the device.
        return "google".equals(PreferenceHelper.read(
                context, "SAVE_LOCATION", "google"));
    }

    /**
     * 祝日名を設定から表示の判定.
     *
     * @param context コンテキスト
     * @return trueの場合、祝日名を表示する、falseの場合、祝日名を表示しない.
     */
    public static boolean isShowHolidayName(Context context) {
        return PreferenceHelper.read(context, "IS_SHOW_HOLIDAY_NAME", true);
    }

    /**
     * 最終カレンダービューのIDを取得.
     *
     * @param context コンテキスト
     * @return 最終カレンダービューのID
     */
    public static long getLastCalendarViewId(Context context) {
        // -1 means nothing was saved. In that case the first view from
        // CalendarViewHelper.getAllCalendarView is used, and that fallback is returned but not
        // written back.
        long lastCalendarViewId = PreferenceManager.getDefaultSharedPreferences(context).getLong(
                "last_calendar_view", -1);
        if (lastCalendarViewId == -1) {
            final Realm realm = RealmUtil.getInstance(context);
            List<CalendarViewRealmObject> calendarViewRealmObjects = CalendarViewHelper
                    .getAllCalendarView(context, realm, true);
            lastCalendarViewId = calendarViewRealmObjects.get(0).getId();
            // The Realm instance is closed only after the ID has been read, since the record
            // belongs to that instance.
            RealmUtil.close(realm);
        }
        return lastCalendarViewId;
    }

    /**
     * 設定から選択した場所を保存.
     *
     * @param context  コンテキスト
     * @param location 選択した場所
     */
    public static void saveLocation(Context context, String location) {
        PreferenceHelper.write(
                context, "SAVE_LOCATION", location);

        // ウィジェットを更新
        BroadcastUtil.sendWidgetUpdateBroadcast(context);
    }

    /**
     * 最終カレンダービューのIDを保存.
     *
     * @param context        コンテキスト
     * @param calendarViewId カレンダービューのID
     */
    public static void saveLastCalendarViewId(Context context, long calendarViewId) {
        // commit writes synchronously, so the new ID is stored before this returns and the next
        // getLastCalendarViewId sees it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(
                "last_calendar_view", calendarViewId).commit();
    }

    public static void saveLastCalendarTypeDetails(Context context, int calendarTypeDetails) {
        PreferenceHelper.write(context, "CALENDAR_TYPE_DETAILS", calendarTypeDetails);
    }

    public static int getLastCalendarTypeDetails(Context context) {
        // Returns 1 when nothing has been saved yet.
        return PreferenceHelper.read(context, "CALENDAR_TYPE_DETAILS", 1);
    }

    /**
     * アプリの更新バージョンを保存.
     * @param context コンテキスト
     */
    public static long saveApplicationVersion(Context context) {
        // The version is the current time in milliseconds. It is returned so the caller gets
        // exactly the value that was stored.
        long time = System.currentTimeMillis();
        PreferenceHelper.write(
                context, "application_version", time);
        return time;
    }

    /**
     * アプリの更新バージョンを取得.
     * @param context コンテキスト
     * @return 最後のアプリ更新バージョン.
     */
    public static long getApplicationVersion(Context context) {
        long version = PreferenceHelper.read(context, "application_version", -1l);
        // On the first read nothing is stored, so the time of that read becomes the version and
        // every later read returns the same value.
        if (version == -1l) {
            version = saveApplicationVersion(context);
        }
        return version;
    }
}
