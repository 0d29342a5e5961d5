/*
 * Shows every stored diary entry, ordered by descending updateYmd, in a searchable list and opens
 * the edit screen for a tapped entry or a new one. onCreate builds one Realm query, hands it to
 * DiaryListAdapter and wires up the list. The SearchView listeners swap the adapter's filtered
 * query and force a redraw. Edit screens are started with request code 1001, and onActivityResult
 * refreshes the list and passes RESULT_OK up to this screen's own caller. Delete requests arrive
 * as DiaryDeleteEvent over EventBus between onStart and onStop and are confirmed in a dialog
 * before the adapter deletes the row.
 */
package jp.co.velbemex.android.elenote2.diary;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.view.DividerItemDecoration;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.calendar.view.DividerItemDecoration;
import jp.co.velbemex.android.utillib.PreferenceHelper;

/** 日記一覧アクティビティ */
public class DiaryListActivity extends AppCompatActivity {

    /** コンテキスト */
    private Context mContext;

    /** Realm */
    private Realm mRealm;

    /** ツールバー */
    private Toolbar mToolbar;

    /** RecyclerView */
    private RecyclerView mRecyclerView;

    /** リストアダプタ */
    private DiaryListAdapter mAdapter;

    //---- 検索関連 ----

    /** 検索ワード */
    private String mSearchWord = "";

    /** 検索ビュー */
    private SearchView mSearchView;

    /** OnCloseListener */
    private SearchView.OnCloseListener onSearchCloseListener = new SearchView.OnCloseListener() {
        // Returning false lets SearchView run its default close handling; the filter itself is
        // cleared through onQueryTextChange once the query text is empty.
        @Override
        public boolean onClose() {
            return false;
        }
    };

    /** OnQueryTextListener */
    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Filtering happens only on submit, not per keystroke; an empty query or one equal to
            // the current word is ignored, so submitting "rain" twice queries only once.
            if (query != null && !query.equals("") && !query.equals(mSearchWord)) {
                mSearchWord = query;
                DiaryListAdapter adapter = (DiaryListAdapter) mRecyclerView.getAdapter();
                adapter.setFilter(query);
                // The adapter's filtered results are replaced rather than updated, so a full
                // refresh is needed for the rows to follow the new query.
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
            // Returning true marks the submit as handled, so SearchView does nothing further with
            // it.
            return true;
        }
        @Override
        public boolean onQueryTextChange(String newText) {
            // Only the change to empty text is acted on, which restores the unfiltered list; other
            // edits wait for a submit.
            if (newText.isEmpty()) {
                mSearchWord = "";
                DiaryListAdapter adapter = (DiaryListAdapter) mRecyclerView.getAdapter();
                adapter.flushFilter();
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_list);

        // コンテキスト設定
        mContext = this;

        // インスタンスを取得
        mRealm = RealmUtil.getInstance(this);

        // ツールバーを設定
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.header_title_diary);
        setSupportActionBar(mToolbar);

        // リストデータの取得
        RealmResults<DiaryData> diaryList = mRealm.where(DiaryData.class).sort("updateYmd", Sort.DESCENDING).findAll();
		// The adapter keeps this query as its master list and derives the displayed list from it;
		// its context must be this Activity because the row menu casts it to start the edit
		// screen.
		mAdapter = new DiaryListAdapter(mContext, mRealm, diaryList);
		// Tapping a row opens the edit screen for that row's diary id.
		mAdapter.setOnItemClickListener(new DiaryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DiaryListAdapter adapter, int position, DiaryData diaryData) {
                // 画面遷移
                jumpToEditDiary(diaryData.getId());
            }
        });

        // RecyclerView初期化
        mRecyclerView = (RecyclerView)findViewById(R.id.diary_list);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        mRecyclerView.setHasFixedSize(true);

        // LayoutManagerの設定
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        // ItemAnimatorの設定
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // アダプタを設定
        mRecyclerView.setAdapter(mAdapter);

        // 追加ボタン
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        // FAB透過率を設定から反映
        int alpha = 100;
        // The preference is a percentage with 100 passed as the default; a stored 60 becomes an
        // alpha of 0.6 on the next line.
        alpha = PreferenceHelper.read(this, "fab_alpha", alpha);
        fab.setAlpha((float) alpha / 100F);

        // 解析
        StatUtil.sendScreenView(getApplicationContext(), "DailyComment");

        // 指定がある場合は日記編集画面をすぐに開く
        Intent startIntent = getIntent();
        // With open_edit=true the screen simulates a tap on the add button after the list is fully
        // set up, running whatever click handler the button has.
        boolean openEdit = startIntent.getBooleanExtra("open_edit", false);
        if(openEdit) {
            fab.performClick();
        }
    }

    /**
     * 編集画面に遷移
     *
     * @param id 編集対象の日記ID
     */
    private void jumpToEditDiary(long id) {

        // Request code 1001 is shared with the add button and the adapter's row menu, so
        // onActivityResult handles all three alike.
        Intent intent = new Intent(mContext, DiaryEditActivity.class);

        // ID指定がある場合は日記IDを連携
        if(id > 0) {
            // A positive id selects an existing entry; zero or less is marked as a new entry
            // instead.
            intent.putExtra("KEY_DIARY_DATA", id);
        }
        // IDが指定されていない場合は、新規作成としてマーク
        else {
            intent.putExtra("KEY_DIARY_NEW", true);
        }

        // 編集画面に遷移
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Each of the three outcomes below means diary data may have changed: the list is redrawn
        // and RESULT_OK is passed back to whoever started this screen. A cancel without either
        // extra changes nothing.
        if (requestCode == 1001) {
            // 編集画面からの戻り
            if (resultCode == RESULT_OK) {
                mAdapter.notifyDataSetChanged();
                setResult(RESULT_OK);
            } else if (resultCode == RESULT_CANCELED
                    && intent != null && intent.hasExtra("KEY_REALM_TRAN_TYPE")) {
                mAdapter.notifyDataSetChanged();
                setResult(RESULT_OK);
            } else if (resultCode == RESULT_CANCELED
                    && intent != null && intent.hasExtra("KEY_DAILY_SEAL_SELECTED")) {
                // 日替わりスタンプ選択
                mAdapter.notifyDataSetChanged();
                setResult(RESULT_OK);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while the screen is started, so delete events posted after onStop are
        // not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The adapter's results belong to this Realm, so they must not be read after this point.
        RealmUtil.close(mRealm);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // アクションバーから検索ビューを取得
        MenuItem menuSearch = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) menuSearch.getActionView();

        // 虫眼鏡メニューのアイコンを検索ビューで表示する
        mSearchView.setIconifiedByDefault(true);

        // 虫眼鏡選択時のボタンを非表示
        mSearchView.setSubmitButtonEnabled(false);

        // アクティビティ再生成の場合に前回検索条件を保持する
        if (!mSearchWord.equals("")) {
            // Restores the last search word; false keeps this from firing onQueryTextSubmit again.
            mSearchView.setQuery(mSearchWord, false);
        } else {
            String searchHint = getString(R.string.action_search_hint);
            mSearchView.setQueryHint(searchHint);
        }

        // 文字列入力時内容取得
        mSearchView.setOnQueryTextListener(onQueryTextListener);

        // クローズボタン
        mSearchView.setOnCloseListener(onSearchCloseListener);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // ホームボタンで画面を閉じる
        if (id == android.R.id.home) {
            // After finishing, the call still falls through to the superclass.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by EventBus for each DiaryDeleteEvent while registered; nothing is deleted unless the
     * user confirms.
     */
    public void onEvent(final DiaryDeleteEvent event) {

        // 確認ダイアログ
        new AlertDialog.Builder(mContext).setTitle(R.string.dialog_title)
                .setMessage(R.string.dialog_delete)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    // The position is the one captured when the row was bound and indexes the
                    // adapter's current display list; the master list's change listener redraws
                    // after the delete.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // リストからアイテム削除
                        mAdapter.removeDiaryData(event.getItemPosition());
                    }
                })
                .setNegativeButton(R.string.dialog_no, null)
                .show();
    }

    /**
     * 追加ボタン押下
     *
     * @param view 画面
     */
    public void onCreateButtonClicked(View view) {

        // Always opens a blank entry; it is public and takes a View so it can be bound as a click
        // handler from the layout.
        Intent intent = new Intent(mContext, DiaryEditActivity.class);
        intent.putExtra("KEY_DIARY_NEW", true);
        startActivityForResult(intent, 1001);
    }
}
