/*
 * Lists the saved entries of one event field (title, location or memo), lets the user pick one,
 * add fixed entries and delete checked ones, all stored as EventHistoryRealmObject rows in Realm.
 * The "type" extra picks the field as 1, 3 or 5 for the history tab; the fixed tab uses that value
 * plus one, and mCurrentMode switches between the two so every query filters on it. The adapter
 * holds the edit, check and sort state, and the menu, delete button and toolbar are refreshed from
 * it after each change. Picking an entry stamps its lastUsed time and returns its id as the
 * activity result.
 */
package jp.co.velbemex.android.elenote2.calendar.history;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject;
import jp.co.velbemex.android.elenote2.calendar.view.DividerItemDecoration;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

/**
 * イベント追加、及び編集時の履歴一覧
 */
@EActivity(R.layout.activity_event_history)
public class EventHistoryActivity extends AppCompatActivity {


    /**
     * Values of the "type" extra, one per field; each field's fixed-tab rows use the next integer
     * (2, 4, 6), so these must stay two apart.
     */
    private static final int MODE_TITLE = 1;
    private static final int MODE_LOCATION = 3;
    private static final int MODE_MEMO = 5;

    /**
     * Sort orders passed to the adapter's listSort; mSortMode keeps the last one so adds and
     * deletes can re-apply it.
     */
    private static final int SORT_NAME = 1;
    private static final int SORT_USE = 2;

    /**
     * Filled from the "type" extra by AndroidAnnotations; it is also the Realm "type" value
     * currently shown, odd on the history tab and one higher on the fixed tab.
     */
    @Extra("type")
    int mCurrentMode;

    @ViewById(R.id.tv_tab_history)
    TextView mTabHistoryView;
    @ViewById(R.id.tv_tab_fixed)
    TextView mTabFixedView;

    @ViewById(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Which tab is shown; changeTabMode and changeEdit read it to decide the title and whether the
     * add button is visible.
     */
    private static final int TAB_MODE_HISTORY = 1;
    private static final int TAB_MODE_FIXED = 2;

    /**
     * Opened in onCreate and closed in onDestroy; every query and write of the activity goes
     * through it.
     */
    private Realm mRealm;
    /**
     * The history tab is shown first (see Initialize).
     */
    private int mCurrentTabMode = TAB_MODE_HISTORY;
    /**
     * Created in Initialize; the menu and click callbacks dereference it, so they rely on
     * Initialize having run.
     */
    private EventHistoryListAdapter mAdapter;
    /**
     * Starts as SORT_USE although listSort is not called on load; the first list order comes from
     * the lastUsed-descending query.
     */
    private int mSortMode = SORT_USE;
    @ViewById(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize, which AndroidAnnotations runs once the views are bound, queries mRealm right
        // away, so the Realm has to be open by then.
        mRealm = RealmUtil.getInstance(getApplicationContext());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The onEventMainThread handlers get events only while registered, between onStart and
        // onStop, and EventBus runs them on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Rebuilt on each invalidateOptionsMenu call, so the menu resource and the check icon
        // follow the adapter's current edit and all-checked state.
        if (mAdapter.isEdit()) {
            getMenuInflater().inflate(R.menu.menu_history_editmode, menu);
            MenuItem checkMenuItem = menu.findItem(R.id.action_check);
            if (mAdapter.isAllChecked()) {
                checkMenuItem.setIcon(R.drawable.checkbox_over_on);
            } else {
                checkMenuItem.setIcon(R.drawable.checkbox_over_off);
            }
        } else {
            getMenuInflater().inflate(R.menu.menu_history_normalmode, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Routed through onBackPressed so that in edit mode Up only leaves edit mode instead
            // of closing the screen.
            case android.R.id.home:
                // back button pressed
                onBackPressed();
                break;

            case R.id.sort_name:
                // The mode is stored as well as applied so later adds and deletes sort the same
                // way.
                mSortMode = SORT_NAME;
                mAdapter.listSort(SORT_NAME);
                break;

            case R.id.sort_use:
                mSortMode = SORT_USE;
                mAdapter.listSort(SORT_USE);
                break;

            case R.id.select_delete:
                changeEdit(true);
                break;

            case R.id.action_check:
                // Toggles: if every item is checked all are cleared, otherwise all are checked;
                // the delete button and check icon are then synced to the new count.
                mAdapter.allCheck(!mAdapter.isAllChecked());
                mAdapter.notifyDataSetChanged();

                if (mAdapter.getCheckCount() > 0) {
                    findViewById(R.id.btn_delete).setEnabled(true);
                } else {
                    findViewById(R.id.btn_delete).setEnabled(false);
                }
                invalidateOptionsMenu();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // 選択モード中は編集モードを解除するだけ。戻るのは実行しない。
        if (mAdapter.isEdit()) {
            changeEdit(false);
            return;
        }
        super.onBackPressed();
    }

    public void onEventMainThread(HistoryItemClickEvent event) {

        // The row is found by the clicked id; because it is a managed object its lastUsed must be
        // written inside a transaction, and the new time puts it first in the lastUsed-descending
        // list next time.
        EventHistoryRealmObject realmObject = mRealm.where(EventHistoryRealmObject.class).equalTo("id", event.getId()).findFirst();

        mRealm.beginTransaction();
        realmObject.setLastUsed(System.currentTimeMillis());
        mRealm.commitTransaction();

        // The caller gets RESULT_OK with the chosen row's id under "id", and this screen closes.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("id", event.getId());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    public void onEventMainThread(HistoryItemCheckEvent event) {

        // Runs after an item's check changes: delete is enabled only while at least one item is
        // checked, and the menu is rebuilt so the all-check icon matches.
        if (mAdapter.getCheckCount() > 0) {
            findViewById(R.id.btn_delete).setEnabled(true);
        } else {
            findViewById(R.id.btn_delete).setEnabled(false);
        }

        invalidateOptionsMenu();
    }

    @AfterViews
    public void Initialize() {

        // A mode other than 1, 3 or 5 leaves the toolbar title unchanged.
        switch (mCurrentMode) {
            case MODE_TITLE:
                mToolbar.setTitle(R.string.event_title);
                break;
            case MODE_LOCATION:
                mToolbar.setTitle(R.string.event_location);
                break;
            case MODE_MEMO:
                mToolbar.setTitle(R.string.event_memo);
                break;
        }

        // 閉じるボタンを表示するためにDrawableオブジェクトを指定
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        // The navigation icon is set before the toolbar becomes the action bar; tapping it then
        // arrives in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        createRecyclerView();
        // The tabs start on history, matching the initial value of mCurrentTabMode.
        mTabHistoryView.setSelected(true);
        mTabFixedView.setSelected(false);
        //taglevelで色を変える
        mTabHistoryView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white1));
        mTabFixedView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.search_tab_disable_text_color));
    }

    private void createRecyclerView() {
        // Only rows of the current type, newest lastUsed first.
        RealmResults<EventHistoryRealmObject> list = mRealm.where(EventHistoryRealmObject.class)
                .equalTo("type", mCurrentMode)
                .findAll()
                .sort("lastUsed", Sort.DESCENDING);

        mAdapter = new EventHistoryListAdapter(this,list,mCurrentMode);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.color.gray12, 1));

    }

    private void changeTabMode(int type) {
        // The guard keeps mCurrentMode inside its pair: opened with type 3, the fixed tab gives 4
        // and the history tab returns to 3, whereas without it a second fixed-tab click would step
        // 4 to 5 and show the memo list.
        if (mCurrentTabMode != type) {
            mCurrentTabMode = type;
            if (type == TAB_MODE_HISTORY) {
                mTabHistoryView.setSelected(true);
                mTabFixedView.setSelected(false);
                // tablevelによってtextcolorの色を変える
                mTabHistoryView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white1));
                mTabFixedView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.search_tab_disable_text_color));
                // The add button exists only for fixed entries.
                findViewById(R.id.btn_add).setVisibility(View.GONE);
                mCurrentMode--;
            } else {
                mTabHistoryView.setSelected(false);
                mTabFixedView.setSelected(true);
                // tablevelによってtextcolorの色を変える
                mTabHistoryView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.search_tab_disable_text_color));
                mTabFixedView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white1));
                findViewById(R.id.btn_add).setVisibility(View.VISIBLE);
                mCurrentMode++;
            }

            // Re-query for the new type and hand it to the existing adapter instead of building a
            // new one.
            RealmResults<EventHistoryRealmObject> list = mRealm.where(EventHistoryRealmObject.class)
                    .equalTo("type", mCurrentMode)
                    .findAll()
                    .sort("lastUsed", Sort.DESCENDING);

            mAdapter.setDataSet(list, mCurrentMode);
        }
    }

    private void changeEdit(boolean isEdit) {
        // Edit mode hides the tab strip, so mCurrentTabMode and mCurrentMode cannot change while
        // items are checked; the delete button appears but stays disabled until something is
        // checked.
        mAdapter.setEditMode(isEdit);
        if (isEdit) {
            findViewById(R.id.tab).setVisibility(View.GONE);
            findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_delete).setEnabled(false);
            // ツールバーの背景色を変更
            mToolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.gray10));
            if (mCurrentTabMode == TAB_MODE_FIXED) {
                findViewById(R.id.btn_add).setVisibility(View.GONE);
                mToolbar.setTitle(R.string.event_fixed_edit);
            } else {
                mToolbar.setTitle(R.string.event_history_edit);
            }

        } else {
            // ツールバーの背景色を変更
            mToolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.navyblue3));
            findViewById(R.id.btn_delete).setVisibility(View.GONE);
            findViewById(R.id.tab).setVisibility(View.VISIBLE);
            // Leaving edit mode restores the add button only on the fixed tab, where entering edit
            // mode hid it.
            if (mCurrentTabMode == TAB_MODE_FIXED) {
                findViewById(R.id.btn_add).setVisibility(View.VISIBLE);
            }

            // Both values of each pair map to one title, e.g. 3 and 4 both show the location
            // title.
            switch (mCurrentMode) {
                case MODE_TITLE:
                case MODE_TITLE + 1:
                    mToolbar.setTitle(R.string.event_title);
                    break;
                case MODE_LOCATION:
                case MODE_LOCATION + 1:
                    mToolbar.setTitle(R.string.event_location);
                    break;
                case MODE_MEMO:
                case MODE_MEMO + 1:
                    mToolbar.setTitle(R.string.event_memo);
                    break;
            }
        }

        // Rebuilds the menu so it swaps between the edit-mode and normal-mode resource.
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate.
        RealmUtil.close(mRealm);
        super.onDestroy();
    }

    /**
     * Public with one View parameter, the signature Android needs for a layout onClick handler;
     * both tab handlers just delegate to changeTabMode, which ignores a click on the tab already
     * shown.
     */
    public void onHistoryTabClicked(View view) {
        changeTabMode(TAB_MODE_HISTORY);
    }

    public void onFixedTabClicked(View view) {
        changeTabMode(TAB_MODE_FIXED);
    }

    public void onAddButtonClicked(View view) {

        // The dialog's input field, read only when yes is pressed.
        final EditText edText = new EditText(this);

        new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                .setTitle(R.string.new_add)
                .setView(edText)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The text is used as typed, with no trimming or length check.
                        String txt = edText.getText().toString();

                        // A row with the same text and type is reused, so adding an existing entry
                        // only refreshes its lastUsed instead of creating a second row.
                        EventHistoryRealmObject realmObject = mRealm.where(EventHistoryRealmObject.class)
                                .equalTo("text", txt)
                                .equalTo("type", mCurrentMode)
                                .findFirst();

                        if (realmObject == null) {
                            // A new row starts unmanaged, so its type and id can be set before the
                            // transaction; an existing row is managed and may only be changed
                            // inside it.
                            realmObject = new EventHistoryRealmObject();
                            realmObject.setType(mCurrentMode);
                            realmObject.setId(RealmAutoIncrement.newId(mRealm, EventHistoryRealmObject.class));
                        }

                        mRealm.beginTransaction();
                        realmObject.setText(txt);
                        // 日付を追加
                        realmObject.setLastUsed(System.currentTimeMillis());

                        // Inserts the new object, or writes the existing one back.
                        mRealm.copyToRealmOrUpdate(realmObject);
                        mRealm.commitTransaction();

                        // Re-applies the chosen sort so the new entry is placed by the current
                        // order.
                        mAdapter.listSort(mSortMode);
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public void onDeleteButtonClicked(View view) {
        new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                .setMessage(R.string.deleteMessage)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 選択されたイベントを取得
                        List<Long> ids = mAdapter.getCheckedId();
                        // The query has no type filter and relies on the ids alone; ids must be
                        // non-empty, since with no equalTo the query matches every row of every
                        // type, and the delete button is enabled only while getCheckCount() > 0.
                        RealmQuery<EventHistoryRealmObject> query = mRealm.where(EventHistoryRealmObject.class);
                        // Builds an OR chain, e.g. ids [7, 9, 12] gives id == 7 OR id == 9 OR id
                        // == 12, calling or() only between terms so the chain never ends on a
                        // dangling OR.
                        for (int i = 0; i < ids.size(); i++) {
                            // idを指定
                            query = query.equalTo("id", ids.get(i));

                            // 次の要素に対して検索するために「 OR 」で検索。
                            if (i != ids.size() - 1) {
                                query = query.or();
                            }
                        }
                        // 処理した要素を削除
                        RealmResults<EventHistoryRealmObject> res = query.findAll();
                        // Deleting rows must run inside a write transaction.
                        mRealm.beginTransaction();
                        res.deleteAllFromRealm();
                        mRealm.commitTransaction();

                        //再セット
                        RealmResults<EventHistoryRealmObject> list = mRealm.where(EventHistoryRealmObject.class)
                                .equalTo("type", mCurrentMode)
                                .findAll()
                                .sort("lastUsed", Sort.DESCENDING);
                        // Checks are cleared before the new data set is applied and the stored
                        // sort re-applied; with nothing checked the delete button is disabled and
                        // the menu rebuilt so the check icon resets, while edit mode stays on.
                        mAdapter.allCheck(false);
                        mAdapter.setDataSet(list, mCurrentMode);
                        mAdapter.listSort(mSortMode);
                        findViewById(R.id.btn_delete).setEnabled(false);
                        invalidateOptionsMenu();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
