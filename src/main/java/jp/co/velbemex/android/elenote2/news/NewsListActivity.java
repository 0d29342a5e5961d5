/*
 * Lists stored news items in a RecyclerView backed by a live, sorted Realm query, with a switch
 * for receiving news. Turning the switch on saves the preference, shows the progress bar and
 * queues a unique NewsSyncService work request that replaces any pending one. The worker reports
 * back through EventBus events, which arrive on the main thread: they refresh the list, or hide
 * the progress bar and show an error snackbar. Registration in onCreate and unregistration in
 * onDestroy bound that delivery. The "news_loading_flag" preference, written by the worker, brings
 * the progress bar back when the screen is shown while a sync is still running.
 */
package jp.co.velbemex.android.elenote2.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.news.adapter.NewsListAdapter;
import jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem;
import jp.co.velbemex.android.elenote2.news.event.NewsShowErrorMsgEvent;
import jp.co.velbemex.android.elenote2.news.event.NewsShowEvent;
import jp.co.velbemex.android.elenote2.news.event.NewsUpdateEvent;
import jp.co.velbemex.android.elenote2.calendar.view.DividerItemDecoration;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_news_list)
public class NewsListActivity extends AppCompatActivity {

    @ViewById
    Toolbar mToolbar;

    @ViewById
    RecyclerView mRecyclerView;

    @ViewById
    SwitchCompat mReceiveNews;

    private NewsListAdapter mAdapter;

    private Realm mRealm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers before any event can be posted, including the NewsShowEvent posted in
        // onResume.
        EventBus.getDefault().register(this);
        StatUtil.sendScreenView(getApplicationContext(), "News");
        // The adapter's results come from this Realm, so it stays open until onDestroy.
        mRealm = RealmUtil.getInstance(getApplicationContext());
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        RealmUtil.close(mRealm);

        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar close icon acts as back.
            case android.R.id.home: {
                onBackPressed();
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // news content activityから帰って来た時の処理
        super.onActivityResult(requestCode, resultCode, data);
        // After the content screen has marked items read, redraws the rows so that read state
        // shows; the live results already hold the change.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                boolean isChanged = data.getBooleanExtra("visited", false);
                if (isChanged) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @AfterViews
    public void initialize() {
        mToolbar.setTitle(R.string.activity_title_news_list);
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);

        // RecyclerView setting
        setRecyclerView();
        // Receiving news is on by default when the key has never been written.
        mReceiveNews.setChecked(PreferenceHelper.read(getApplicationContext(), "KEY_NEWS_RECEIVE", true));
        mReceiveNews.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            PreferenceHelper.write(getApplicationContext(), "KEY_NEWS_RECEIVE", true);
                            findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                            // Shows progress at once; it is hidden by NewsShowEvent or
                            // NewsShowErrorMsgEvent from the worker.
                            OneTimeWorkRequest syncLineRequest = new OneTimeWorkRequest.Builder(NewsSyncService.class)
                                .addTag("NEWS_SYNC_WORKER")
                                .build();
                            // REPLACE under one unique name means repeated toggles leave at most
                            // one sync queued.
                            WorkManager.getInstance(NewsListActivity.this).enqueueUniqueWork(
                                "NEWS_SYNC_WORKER", ExistingWorkPolicy.REPLACE, syncLineRequest);
                        } else {
                            // Turning off only stores the preference; work already queued is not
                            // cancelled here.
                            PreferenceHelper.write(getApplicationContext(), "KEY_NEWS_RECEIVE", false);
                        }
                    }
                }
        );
        // Shows progress if a sync started elsewhere is still running.
        if (PreferenceHelper.read(this, "news_loading_flag", false)) {
            findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to this registered activity hides the progress bar and refreshes the list; the
        // flag check that follows must come after, to show the bar again if a sync is still
        // running.
        EventBus.getDefault().post(new NewsShowEvent());
        if (PreferenceHelper.read(this, "news_loading_flag", false)) {
            findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        }
    }

    private void setRecyclerView() {
        mAdapter = new NewsListAdapter(this, getNewsList());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.color.gray12));
        // Row count changes do not resize the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sent by the worker after a successful sync, and by onResume.
     */
    public void onEventMainThread(NewsShowEvent event) {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sorted by news_id, then by date, both newest first; NewsContentsActivity relies on the same
     * order.
     */
    private RealmResults<NewsRealmItem> getNewsList() {
        return mRealm.where(NewsRealmItem.class)
                .findAll()
                .sort("news_id", Sort.DESCENDING,
                        "date", Sort.DESCENDING);
    }

    public void onEventMainThread(NewsUpdateEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sent by the worker when fetching or parsing fails.
     */
    public void onEventMainThread(NewsShowErrorMsgEvent event) {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        WidgetUtil.showSnackbar(mRecyclerView, getString(R.string.can_not_get_the_news));
    }
}
