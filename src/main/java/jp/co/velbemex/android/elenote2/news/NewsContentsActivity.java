/*
 * Shows one stored news item in a WebView, with previous and next arrows that step through all
 * stored items. After views bind, initialize calls getNewsContents, which queries Realm (opened in
 * onCreate) and sets up the WebView, its scroll-driven header and the arrow handlers. It then
 * calls showNewsContents, which marks the item read, loads its URL and fills in the title and
 * date. An empty URL, going offline, a load error or a page with an unexpected title all lead to
 * showNewsNoContents. Every exit goes through setFinishResult, which reports "visited" with
 * RESULT_OK only if some item was marked read.
 */
package jp.co.velbemex.android.elenote2.news;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem;
import jp.co.velbemex.android.elenote2.news.util.NewsUtil;
import jp.co.velbemex.android.elenote2.news.view.ObservableWebView;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.HttpUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_news_contents)
public class NewsContentsActivity extends AppCompatActivity {

    @ViewById
    Toolbar mToolbar;

    /**
     * WebView subclass that exposes a scroll-change listener; it drives hiding and showing the
     * header.
     */
    @ViewById
    ObservableWebView mNewsContents;
    @ViewById
    TextView mNewsContentsTitle;
    @ViewById
    TextView mNewsContentsDate;

    @ViewById
    ImageView mNewsPrevious;
    @ViewById
    ImageView mNewsNext;

    @ViewById
    LinearLayout mNewsHeader;

    /**
     * Index into mNewsList, passed in as an extra and moved by the arrows; it must be a valid
     * index when the list is not empty, because getNewsContents reads the item at it.
     */
    @Extra
    int mPosition;

    private Realm mRealm;

    /**
     * Uses the same query and sort as NewsListActivity.getNewsList, so both screens see the items
     * in the same order.
     */
    private RealmResults<NewsRealmItem> mNewsList;
    private NewsRealmItem mNewsItem = null;

    /**
     * Posts the delayed flag flips that debounce the header toggling.
     */
    private final Handler handler = new Handler();
    /**
     * The header toggles only when this flag agrees with its current visibility, and the flag
     * follows 800 ms later, so a reversal of the scroll within that window does not flip the
     * header back at once.
     */
    private boolean isSwitchVisible = true;

    /**
     * Set once any item is marked read; setFinishResult uses it to decide whether to return a
     * result.
     */
    private boolean mIsChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be open before initialize runs its query; it is closed in onDestroy.
        mRealm = RealmUtil.getInstance(getApplicationContext());
    }


    @Override
    protected void onDestroy() {
        RealmUtil.close(mRealm);

        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar close icon goes through onBackPressed, so the result is set and the
            // activity finishes.
            case android.R.id.home: {
                onBackPressed();
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @AfterViews
    public void initialize() {
        mToolbar.setTitle(R.string.activity_title_news_list);
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);

        // Must run first, because it fills mNewsList and mNewsItem; with an empty list mNewsItem
        // stays null and showNewsContents returns at once.
        getNewsContents();
        showNewsContents(mNewsItem);
        // Hides the arrows at the ends; for example, with 3 items and mPosition 2, only the
        // previous arrow stays visible.
        if (mPosition <= 0) {
            mNewsPrevious.setVisibility(View.INVISIBLE);
        }
        if (mPosition >= mNewsList.size() - 1) {
            mNewsNext.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super; setFinishResult finishes the activity itself.
        setFinishResult();
    }


    private void getNewsContents() {
        mNewsList = mRealm.where(NewsRealmItem.class)
                .findAll()
                .sort("news_id", Sort.DESCENDING,
                        "date", Sort.DESCENDING);
        // The WebView and its listeners are set up only when there is at least one item.
        if (mNewsList != null && mNewsList.size() > 0) {
            mNewsItem = mNewsList.get(mPosition);
            mNewsContents.getSettings().setJavaScriptEnabled(true);
            mNewsContents.getSettings().setLoadWithOverviewMode(true);
            mNewsContents.getSettings().setUseWideViewPort(true);
            WebViewClient webViewClient = new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    String title = (null != view) ? view.getTitle() : null;
                    LogUtil.logDebug("onPageFinished title=" + title);
                    if(null == url
                            || url.isEmpty()
                            || null == title
                            || title.isEmpty()
                            || !"VELBEMEX Apps News".equals(title)) {
                        showNewsNoContents();
                    }
                }


                // Legacy error callback, used on older platforms; it sends the user to the
                // no-contents screen.
                @SuppressWarnings("deprecation")
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    LogUtil.logDebug("[News] onReceivedError[deprecation], errorCode="+errorCode+", description="+description+", failingUrl="+failingUrl);
                    showNewsNoContents();
                }

                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    LogUtil.logDebug("[News] onReceivedError, getErrorCode="+error.getErrorCode()+", getDescription="+error.getDescription());
                    onReceivedError(view, error.getErrorCode(),error.getDescription().toString(),  request.getUrl().toString());
                    showNewsNoContents();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    SimpleDialogUtil.createOpenBrowserDialog(NewsContentsActivity.this, Uri.parse(url)).show();
                    return true;
                }
            };
            mNewsContents.setWebViewClient(webViewClient);

            mNewsContents.setOnScrollChangeListener(new ObservableWebView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(WebView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolling down (scrollY grows) hides the header, and scrolling up shows it
                    // again.
                    if (isSwitchVisible && mNewsHeader.getVisibility() == View.VISIBLE && scrollY > oldScrollY) {
                        mNewsHeader.setVisibility(View.GONE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isSwitchVisible = false;
                            }
                        }, 800);
                    } else if ((!isSwitchVisible) && mNewsHeader.getVisibility() == View.GONE && scrollY < oldScrollY) {
                        mNewsHeader.setVisibility(View.VISIBLE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isSwitchVisible = true;
                            }
                        }, 800);
                    }
                }
            });
        }

        // Going back re-shows the next arrow, then hides the previous arrow once index 0 is
        // reached; for example, from 1 to 0.
        mNewsPrevious.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mNewsNext.getVisibility() == View.INVISIBLE) {
                    mNewsNext.setVisibility(View.VISIBLE);
                }
                mPosition--;
                changeContents(mPosition);

                if (mPosition <= 0) {
                    mNewsPrevious.setVisibility(View.INVISIBLE);
                } else {
                    mNewsPrevious.setVisibility(View.VISIBLE);
                }
            }
        });

        // Going forward re-shows the previous arrow, then hides the next arrow on the last index;
        // for example, with 3 items, from 1 to 2.
        mNewsNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mNewsPrevious.getVisibility() == View.INVISIBLE) {
                    mNewsPrevious.setVisibility(View.VISIBLE);
                }
                mPosition++;
                changeContents(mPosition);
                if (mPosition >= mNewsList.size() - 1) {
                    mNewsNext.setVisibility(View.INVISIBLE);
                } else {
                    mNewsNext.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void changeContents(int position) {
        // Reads from the live sorted results, so the position indexes the current sort order.
        NewsRealmItem newsItem = mNewsList.get(position);
        mNewsItem = newsItem;
        showNewsContents(mNewsItem);
    }

    private void showNewsContents(NewsRealmItem newsItem) {
        if (newsItem == null) {
            return;
        }
        // Realm changes to a managed object need a write transaction; the change also updates the
        // list screen's live results.
        if (!newsItem.isAlreadyRead()) {
            mRealm.beginTransaction();
            newsItem.setAlreadyRead(true);
            mRealm.commitTransaction();
            mIsChanged = true;
        }
        // An empty URL goes straight to the no-contents screen; a null URL matches neither branch,
        // so no page is loaded.
        if (null != newsItem.getUrl() && newsItem.getUrl().isEmpty()) {
            // URLなしでエラー表示になるので, ここで処理する.
            LogUtil.logDebug("[News] item.getUrl().isEmpty()");
            showNewsNoContents();
        } else if (null != newsItem.getUrl() && newsItem.getUrl().length() > 0) {
            // Offline is checked before loading so that no WebView error page appears.
            if (HttpUtil.isOnline(getApplicationContext())) {
                mNewsContents.loadUrl(newsItem.getUrl());
            } else {
                LogUtil.logDebug("[News] isOnline=False");
                showNewsNoContents();
            }
        }
        if (newsItem.getTitle() != null) {
            mNewsContentsTitle.setText(newsItem.getTitle());
        }
        mNewsContentsDate.setText(NewsUtil.dateToString(
                getApplicationContext(), newsItem.getDate()));
    }

    /**
     * Finishes this screen (setting any result) before starting the no-contents screen, so going
     * back from there skips this one.
     */
    public void showNewsNoContents() {
        setFinishResult();
        startActivity(new Intent(
                        getApplicationContext(),
                        NewsNoContentsActivity_.class)
        );
    }

    private void setFinishResult() {
        // With no item newly read, no result is set and the caller gets the default canceled
        // result.
        if (mIsChanged) {
            Intent i = new Intent();
            i.putExtra("visited", mIsChanged);
            setResult(RESULT_OK, i);
        }

        this.finish();
    }
}
