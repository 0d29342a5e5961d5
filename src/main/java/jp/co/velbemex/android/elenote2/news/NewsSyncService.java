/*
 * Background worker that downloads news JSON, merges it into Realm and reports the outcome over
 * EventBus. doWork sets "news_loading_flag", fetches NewsConstants.URL_GET_NEWS with GET, and
 * parses the "news" array into NewsItem objects. It hands them to updateNewsList, records the load
 * time and posts NewsShowEvent. Any exception, including a non-200 status, posts
 * NewsShowErrorMsgEvent instead. The flag is then cleared, and the worker reports success either
 * way.
 */
package jp.co.velbemex.android.elenote2.news;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fasterxml.jackson.core.type.TypeReference;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.news.constants.NewsConstants;
import jp.co.velbemex.android.elenote2.news.entity.NewsItem;
import jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem;
import jp.co.velbemex.android.elenote2.news.event.NewsShowErrorMsgEvent;
import jp.co.velbemex.android.elenote2.news.event.NewsShowEvent;
import jp.co.velbemex.android.elenote2.news.util.NewsUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.HttpUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

public class NewsSyncService extends Worker {
    /**
     * Holds the most recent parse result; it is reset to an empty list at the start of each run.
     */
    private List<NewsItem> items;

    public NewsSyncService(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Inserts or updates by news_id in one transaction: new ids become unread rows, while existing
     * rows keep their read state. Ids that match more than one row are left alone. A null or empty
     * list opens no Realm.
     */
    protected void updateNewsList(Context context, List<NewsItem> items) {
        LogUtil.logDebug("");
        if (items != null && items.size() != 0) {
            Realm realm = RealmUtil.getInstance(context);
            try {
            realm.beginTransaction();
            for (NewsItem item : items) {
                if (item != null) {
                    RealmResults<NewsRealmItem> results = realm.where(NewsRealmItem.class)
                            .equalTo("news_id", Long.valueOf(item.getNews_id()))
                            .findAll();
                    if (results.size() == 0) {
                        // The primary key is passed at creation, so only the other fields are set
                        // afterwards.
                        NewsRealmItem newsRealmItem = realm.createObject(NewsRealmItem.class, Long.valueOf(item.getNews_id()));
                        newsRealmItem.setTitle(item.getTitle());
                        newsRealmItem.setUrl(item.getUrl());
                        newsRealmItem.setDate(NewsUtil.convertDateToLong(item.getDate()));
                        newsRealmItem.setAlreadyRead(false);
                    } else if (results.size() == 1) {
                        NewsRealmItem newsRealmItem = results.first();
                        newsRealmItem.setUrl(item.getUrl());
                        newsRealmItem.setTitle(item.getTitle());
                        newsRealmItem.setDate(NewsUtil.convertDateToLong(item.getDate()));
                    }
                }
            }
            realm.commitTransaction();
            } catch (RuntimeException e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                throw e;
            } finally {
                // Closes the Realm on success and on failure.
                RealmUtil.close(realm);
            }
            LogUtil.logDebug("");
        }
    }

    @Override
    public Result doWork() {
        // A stopped worker does nothing and leaves the loading flag untouched.
        if (isStopped()) {
            return Result.success();
        }
        LogUtil.logDebug("");

        // Lets NewsListActivity show progress even if it opens during the sync.
        PreferenceHelper.write(getApplicationContext(), "news_loading_flag", true);
        items = new ArrayList<>();

        HttpURLConnection conn = null;

        try {
            URL url = new URL(NewsConstants.URL_GET_NEWS);
            LogUtil.logDebug("getNews url=" + NewsConstants.URL_GET_NEWS);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("charset", "UTF-8");
            conn.connect();
            // Any status other than 200 is thrown so it reaches the shared error path.
            if (200 != conn.getResponseCode()) {
                throw new Exception();
            }

            String response = HttpUtil.InputStreamToString(conn.getInputStream());
            items = (List<NewsItem>) NewsUtil.getJsonArrayToList(response, "news", new TypeReference<List<NewsItem>>() {});
            updateNewsList(getApplicationContext(), items);
            // Recorded only after a successful merge.
            PreferenceHelper.write(getApplicationContext(), "news_last_load_time", System.currentTimeMillis());
            EventBus.getDefault().post(new NewsShowEvent());

        } catch (Exception e) {
            LogUtil.logDebug(e);
            EventBus.getDefault().post(new NewsShowErrorMsgEvent());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached after both success and caught exceptions, so the list screen's progress bar is
        // not shown again on its next resume.
        PreferenceHelper.write(getApplicationContext(), "news_loading_flag", false);
        LogUtil.logDebug("");

        // Success is returned even after errors, so WorkManager does not retry; failures show up
        // only through the error event.
        return Result.success();
    }
}
