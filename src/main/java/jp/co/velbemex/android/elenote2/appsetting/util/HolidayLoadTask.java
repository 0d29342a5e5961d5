/*
 * Downloads holidays for the previous, current and next year on a background thread and replaces
 * the stored public holidays in Realm, then reports to a listener on the main thread.
 * doInBackground builds the request URL, and loadHolidayRealmObjects fetches the body and hands it
 * to one of two JSON parsers. The results are then written in one Realm transaction. Result 1
 * means the write committed; 0 covers URL, I/O, JSON and Realm failures. onPostExecute maps the
 * result to onComplete or onFailed.
 */
package jp.co.velbemex.android.elenote2.appsetting.util;

import android.content.Context;
import android.os.AsyncTask;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HolidayLoadTask extends AsyncTask<Integer, Integer, Integer> {

    /**
     * The placeholders are the encoded calendar ID, the API key, and the start and end dates as
     * yyyy-MM-dd. Both bounds are midnight UTC, and at most 100 events are requested.
     */
    private final String URL_BASE_FORMAT = "https://www.googleapis.com/calendar/v3/calendars/%1$s/events?maxResults=100" +
            "&orderBy=startTime&singleEvents=true&key=%2$s&timeMin=%3$sT00:00:00Z&timeMax=%4$sT00:00:00Z";

    private final Context context;
    private final HolidayLoadListener callback;
    private final String url;

    /**
     * Set to UTC in the constructor, so formatting and parsing a yyyy-MM-dd string both map to
     * midnight UTC of that day.
     */
    private final SimpleDateFormat mRequestDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * コンストラクタ.
     *
     * @param context  コンテキスト
     * @param callback コールバック
     * @param url      URL
     */
    public HolidayLoadTask(Context context, HolidayLoadListener callback, String url) {
        this.context = context;
        this.url = url;
        this.callback = callback;

        mRequestDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * 祝日読み込み中.
     */
    @Override
    protected Integer doInBackground(Integer... integers) {
        // 前年の1月1日から
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The year comes from a default-zone Calendar while the rest is computed in UTC. For a
        // current year Y the start is January 1 of Y-1, and the steps below move to December 31 of
        // Y+1. Only the date part is formatted, so the time of day left in cal does not matter.
        cal.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        cal.add(Calendar.YEAR, -1);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String startDate = mRequestDateFormat.format(cal.getTime());

        // 翌年の12月31日まで
        cal.add(Calendar.YEAR, 2);
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        // getActualMaximum is read after the month is set to December, so it gives 31.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endDate = mRequestDateFormat.format(cal.getTime());

        try {
            boolean isJapaneseHoliday = false;
            URL target = null;

            // A value starting with "http" is taken as a complete URL and later parsed with the
            // feed layout. Any other value is treated as a calendar ID for the Google Calendar
            // API.
            if (url.startsWith("http")) {
                // 直接入力の場合、URLを直接指定
                target = new URL(url);
                isJapaneseHoliday = true;
            } else {
                // Google URL を作成
                String urlStr = String.format(URL_BASE_FORMAT
                        , URLEncoder.encode(url, "UTF-8")
                        , context.getString(R.string.google_calendar_browser_apikey)
                        , startDate
                        , endDate);
                // Rebuilds the same URL with "***" in the key slot, so the key text does not reach
                // the debug log.
                LogUtil.logDebug("HolidayLoadTask urlStr=" + String.format(URL_BASE_FORMAT
                        , URLEncoder.encode(url, "UTF-8")
                        , "***"
                        , startDate
                        , endDate));
                target = new URL(urlStr);
            }

            // Download and parsing finish before Realm is opened, so a network or JSON failure
            // leaves the stored holidays untouched.
            List<HolidayRealmObject> holidayRealmObjectList = loadHolidayRealmObjects(target, isJapaneseHoliday);

            final Realm realm = RealmUtil.getInstance(context);
            boolean isSuccess = true;
            try {
                // The delete and the inserts share one transaction. If any step throws,
                // cancelTransaction rolls back the delete as well and the previous holidays
                // remain.
                realm.beginTransaction();

                // 祝日をすべて削除
                realm.where(HolidayRealmObject.class)
                        .equalTo("isPublicHoliday", true)
                        .findAll()
                        .deleteAllFromRealm();

                // 既存の行事と日付が重ならない祝日のみ追加する
                for (int i = 0; i < holidayRealmObjectList.size(); i++) {
                    // Rows with isPublicHoliday false survive the delete, so a fetched holiday is
                    // skipped when such a row already has its date. Inserts are visible inside the
                    // same transaction, so a second fetched holiday with an already inserted date
                    // is also skipped, keeping at most one new row per date.
                    HolidayRealmObject holidayRealmObject = realm.where(HolidayRealmObject.class)
                            .equalTo("date", holidayRealmObjectList.get(i).getDate())
                            .findFirst();
                    if (holidayRealmObject == null) {
                        realm.copyToRealm(holidayRealmObjectList.get(i));
                    }
                }

                realm.commitTransaction();
            } catch (Exception e) {
                realm.cancelTransaction();
                isSuccess = false;
            } finally {
                RealmUtil.close(realm);
            }

            // Realm errors were turned into false above. URL, I/O and JSON errors reach the
            // catches below and end in 0 as well.
            return isSuccess ? 1 : 0;
        } catch (MalformedURLException e) {
            LogUtil.logDebug(e);
        } catch (IOException e) {
            LogUtil.logDebug(e);
        } catch (JSONException e) {
            LogUtil.logDebug(e);
        }
        return 0;
    }

    private List<HolidayRealmObject> loadHolidayRealmObjects(URL target, boolean isJapaneseHoliday) throws IOException, JSONException {
        List<HolidayRealmObject> list = new ArrayList<>();

        URLConnection httpConnection = target.openConnection();
        httpConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.2; ARM; Trident/6.0)");
        InputStream in = httpConnection.getInputStream();
        LogUtil.logDebug("HolidayLoadTask loadHolidayRealmObjects getInputStream end");

        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line;
        String jsonStr = "";
        try {
            // Lines are joined without separators. JSON needs no line breaks, so the parsers get
            // one continuous string.
            while (null != (line = reader.readLine())) {
                jsonStr += line;
                LogUtil.logDebug("HolidayLoadTask jsonStr+=" + line);
            }
            LogUtil.logDebug("HolidayLoadTask loadHolidayRealmObjects loop end");
        } finally {
            reader.close();
            in.close();
        }

        // The flag set in doInBackground picks the parser: direct URLs use the feed layout,
        // calendar IDs use the API layout.
        if (isJapaneseHoliday) {
            parseJapaneseHoliday(jsonStr, list);
        } else {
            parseGoogleHoliday(jsonStr, list);
        }
        return list;
    }

    private void parseGoogleHoliday(String jsonStr, List<HolidayRealmObject> list) throws JSONException {
        LogUtil.logDebug("HolidayLoadTask parseGoogleHoliday start");

        JSONObject json = new JSONObject(jsonStr);
        // Expects an "items" array whose entries hold "summary" and start.date. A missing key
        // throws JSONException, which fails the whole load.
        JSONArray items = json.getJSONArray("items");
        LogUtil.logDebug("HolidayLoadTask parseGoogleHoliday items=" + items.length());
        for (int i = 0; i < items.length(); i++) {
            String summary = items.getJSONObject(i).getString("summary");
            String date = items.getJSONObject(i).getJSONObject("start").getString("date");

            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            try {
                // parse reads the yyyy-MM-dd date in UTC, so each holiday is stored as midnight
                // UTC of its date.
                Date parsedDate = mRequestDateFormat.parse(date);
                calendar.setTimeInMillis(parsedDate.getTime());
            } catch (ParseException e) {
                LogUtil.logDebug(e);
            }

            HolidayRealmObject holidayRealmObject = new HolidayRealmObject();
            holidayRealmObject.setDate(calendar.getTimeInMillis());
            holidayRealmObject.setTitle(summary);
            list.add(holidayRealmObject);
        }
    }

    private void parseJapaneseHoliday(String jsonStr, List<HolidayRealmObject> list) throws JSONException {
        // Runs only when a '{' is followed somewhere by a '}'. Otherwise the list stays empty, and
        // the transaction then only deletes the public holidays.
        if (jsonStr.indexOf('{') != -1 && jsonStr.indexOf('{') < jsonStr.lastIndexOf('}') + 1) {
            // 頭と末のごみを取り除く
            jsonStr = jsonStr.substring(jsonStr.indexOf('{'), jsonStr.lastIndexOf('}') + 1);

            JSONObject json = new JSONObject(jsonStr);
            // Expects feed.entry, each with title.$t and a gd$when array. One object is added per
            // gd$when element, so an entry with two dates gives two rows with the same title.
            JSONArray items = json.getJSONObject("feed").getJSONArray("entry");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                String summary = item.getJSONObject("title").getString("$t");

                JSONArray gd$when = item.getJSONArray("gd$when");
                for (int j = 0; j < gd$when.length(); j++) {
                    String date = gd$when.getJSONObject(j).getString("startTime");

                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    try {
                        // parse reads only the leading yyyy-MM-dd of startTime, in UTC. Any time
                        // part after it is ignored, and the stored value is midnight UTC of that
                        // day.
                        Date parsedDate = mRequestDateFormat.parse(date);
                        calendar.setTimeInMillis(parsedDate.getTime());
                    } catch (ParseException e) {
                        LogUtil.logDebug(e);
                    }

                    HolidayRealmObject holidayRealmObject = new HolidayRealmObject();
                    holidayRealmObject.setDate(calendar.getTimeInMillis());
                    holidayRealmObject.setTitle(summary);
                    list.add(holidayRealmObject);
                }
            }
        }
    }

    /**
     * ダウンロードの完了.
     *
     * @param v 実行結果
     */
    @Override
    public void onPostExecute(Integer v) {
        LogUtil.logDebug("HolidayLoadTask onPostExecute v=" + v);
        // Runs on the main thread. Only 1 counts as success; any other value, including 0 from
        // caught exceptions, calls onFailed.
        if (v == 1) {
            callback.onComplete();
        } else {
            callback.onFailed();
        }
    }

    /**
     * 祝日読込イベントリスナー
     */
    public interface HolidayLoadListener {

        /**
         * 再取得完了時の処理.
         */
        void onComplete();

        /**
         * 再取得エラー時の処理.
         */
        void onFailed();
    }
}
