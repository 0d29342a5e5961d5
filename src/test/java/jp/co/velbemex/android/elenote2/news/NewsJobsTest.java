/*
 * Runs the news sync worker directly against the local server and checks the stored items, their
 * order in the list, read marking on opening, and merging on a second sync. The second test checks
 * that the receive switch writes its preference and enqueues the unique sync work. The server is
 * started once for the class in a @BeforeClass method. Both tests share the application's Realm
 * and preferences.
 */
package jp.co.velbemex.android.elenote2.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import java.util.List;
import java.util.UUID;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem;
import jp.co.velbemex.android.elenote2.news.util.NewsUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @BeforeClass
    public static void server() {
        // One server serves every test in this class.
        LocalServer.startForApp();
    }

    /** The sync stores the server's news; the list shows the fetched news; opening one marks it read. */
    @Test
    public void syncedNewsListedAndReadingMarksRead() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // the sync work as WorkManager runs it
        assertEquals(ListenableWorker.Result.success(), sync(ctx).doWork());
        // A successful sync records its load time, so the stored time is positive afterwards.
        assertTrue(PreferenceHelper.read(ctx, "news_last_load_time", 0L) > 0L);
        Activity list = Robolectric.buildActivity(NewsListActivity_.class).setup().get();
        // Drains the main looper so the list has loaded what the sync stored.
        shadowOf(Looper.getMainLooper()).idle();
        Realm realm = RealmUtil.getInstance(ctx);
        // The server supplies three items, all of them stored.
        assertEquals(3, realm.where(NewsRealmItem.class).findAll().size());

        // the newest news is the first row; tapping it opens its contents
        androidx.recyclerview.widget.RecyclerView rv = ((NewsListActivity) list).mRecyclerView;
        // Measure and layout create the rows that getChildAt reads below.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        // The first row is the newest item.
        assertEquals("Version 1.6.4 is out",
                ((TextView) rv.getChildAt(0).findViewById(R.id.tv_news_title)).getText().toString());
        // The click starts the contents screen; its intent is taken to build that screen.
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        Activity contents = Robolectric.buildActivity(NewsContentsActivity_.class, open).setup().get();
        assertEquals("Version 1.6.4 is out", ((NewsContentsActivity) contents).mNewsContentsTitle.getText().toString());
        // Opening marks item 3 read, while item 2 stays unread, which shows only the opened item
        // changes.
        NewsRealmItem item = realm.where(NewsRealmItem.class).equalTo("news_id", 3L).findFirst();
        assertTrue(item.isAlreadyRead());
        assertFalse(realm.where(NewsRealmItem.class).equalTo("news_id", 2L).findFirst().isAlreadyRead());
        // Going back returns RESULT_OK with "visited" set.
        contents.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(contents).getResultCode());
        assertTrue(shadowOf(contents).getResultIntent().getBooleanExtra("visited", false));

        // receiving again merges by news_id: no duplicates, and the read one stays read
        sync(ctx).doWork();
        // Still three rows after the second sync, so items merge by news_id.
        assertEquals(3, realm.where(NewsRealmItem.class).findAll().size());
        assertTrue(realm.where(NewsRealmItem.class).equalTo("news_id", 3L).findFirst().isAlreadyRead());
        // The date is the server's date string as converted by convertDateToLong, the same
        // conversion used here.
        assertEquals(NewsUtil.convertDateToLong("2024-05-01"),
                realm.where(NewsRealmItem.class).equalTo("news_id", 3L).findFirst().getDate());
        RealmUtil.close(realm);
    }

    /** The receive switch: on enqueues the unique sync work, off turns receiving off. */
    @Test
    public void receiveSwitchStartsAndStopsTheSync() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // WorkManager can be initialized only once per process; a second call throws
        // IllegalStateException. The no-op executor records enqueued work without ever running it.
        if (!WorkManager.isInitialized()) {
            // work is recorded, never run (the sync itself is run above)
            WorkManager.initialize(ctx, new Configuration.Builder().setExecutor(r -> { }).build());
        }
        // The switch starts off, so the first click turns it on.
        PreferenceHelper.write(ctx, "KEY_NEWS_RECEIVE", false);
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity_.class).setup().get();
        assertFalse(list.mReceiveNews.isChecked());
        list.mReceiveNews.performClick();
        assertTrue(PreferenceHelper.read(ctx, "KEY_NEWS_RECEIVE", false));
        // Exactly one record under the unique name shows the sync was enqueued once.
        assertEquals(1, WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("NEWS_SYNC_WORKER").get().size());
        list.mReceiveNews.performClick();
        // The default passed is true, so a false result proves the preference was written false.
        assertFalse(PreferenceHelper.read(ctx, "KEY_NEWS_RECEIVE", true));
    }

    /**
     * Builds the worker with a fresh UUID, empty input and no tags. The Runnable::run executor
     * runs any task on the caller's thread, and the null arguments leave the remaining
     * collaborators unset.
     */
    private static NewsSyncService sync(Context ctx) {
        return new NewsSyncService(ctx, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null));
    }
}
