/*
 * Shows keyword search results over a time range passed in the launching Intent, with an edit mode
 * for deleting several events at once. Initialize wires the toolbar and adapter and starts a
 * SearchEventLoader; onLoadFinished hands the rows to the adapter and scrolls to the first event
 * starting today or later. Row toggles reach this activity as SearchItemCheckedEvent over the
 * EventBus, registered only between onResume and onPause, and drive the delete button and
 * select-all icon. A deletion, a RESULT_OK from the detail screen and a permission grant each
 * reload through the same loader id.
 */
package jp.co.velbemex.android.elenote2.search;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.ViewEventActivity_;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.util.DeleteEventHelper;
import jp.co.velbemex.android.utillib.BroadcastUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.permission.event.RequestPermissionEvent;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;

@EActivity(R.layout.activity_search_result)
public class SearchResultActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<SearchLabelDetail>> {

    /**
     * ツールバー
     */
    @ViewById(R.id.toolbar) Toolbar mToolbar;

    /**
     * なかみ
     */
    @ViewById(R.id.recycler_view) RecyclerView mRecyclerView;

    @ViewById(R.id.tv_empty) TextView mEmptyTv;

    // 処理中ダイアログ
    AppProgressDialog mAppProgressDialog;

    /**
     * アダプター
     */
    SearchRecyclerAdapter mSearchRecyclerAdapter;

    /**
     * 検索キーワード
     */
    @Extra("SEARCH_KEYWORD") String mSearchKeyword;
    @Extra("extra_event_starttime") long mExtraStartTime;
    @Extra("extra_event_endtime;") long mExtraEndTime;

    /**
     * Set while a runtime permission dialog is pending so repeated RequestPermissionEvent posts
     * start only one request; cleared in onRequestPermissionsResult.
     */
    boolean mPermissionRequesting = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Initialize and the reload paths show and dismiss this dialog, so it is created up front.
        super.onCreate(savedInstanceState);

        //プログレスの準備
        mAppProgressDialog = new AppProgressDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause so the default bus does not keep delivering to this
        // activity while it is in the background.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    // 編集モードのチェック通知
    public void onEventMainThread(SearchItemCheckedEvent item){
        //削除ボタンの有効無効切替
        if(mSearchRecyclerAdapter.getCheckCount() > 0){
            // Delete is enabled only while the adapter counts at least one checked row.
            findViewById(R.id.btn_delete).setEnabled(true);
        }else{
            findViewById(R.id.btn_delete).setEnabled(false);
        }
        // Rebuilding the menu re-runs onCreateOptionsMenu so the select-all icon follows
        // isAllChecked.
        invalidateOptionsMenu();
    }

    private void startEditEvent(long eventId, long startMillis, long endMillis, EventInstanceResult eventInstanceResult) {
        LogUtil.logDebug();
        Intent intent = new Intent(this, ViewEventActivity_.class);
        intent.putExtra("extra_event_id", eventId); // eventIdをセット
        intent.putExtra("extra_event_starttime", eventInstanceResult.getDtstart().getTimeInMillis());
        intent.putExtra("extra_event_endtime;", eventInstanceResult.getDtend().getTimeInMillis());
        // Request code 2 matches the adapter's row click; onActivityResult reloads on RESULT_OK.
        startActivityForResult(intent, 2);
    }

    /*
    初期設定をまとめる
     */
    @AfterViews
    public void Initialize(){
        // Toolbarを利用する
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);

        // Non-null here because the toolbar was just set as the support action bar.
        ActionBar ab = getSupportActionBar();
        //戻るボタンを表示する
        ab.setDisplayHomeAsUpEnabled(true);

        //アダプタの準備
        mSearchRecyclerAdapter = new SearchRecyclerAdapter(this);
        //LayoutManager必須
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSearchRecyclerAdapter);

        //ローダーを初期化して開始
        mAppProgressDialog.show();
        // The loader id is this activity's hashCode. The restartLoader calls use the same id, so
        // reloads replace this loader. A loader that already holds results (Initialize again after
        // a permission grant) hands them over at once, so the adapter is set before this.
        getSupportLoaderManager().initLoader(hashCode(), null, this);
    }

    //非同期処理の開始
    @Override
    public Loader<List<SearchLabelDetail>> onCreateLoader(int id, Bundle args) {
        // Called for each start or restart of the loader id, so every reload reads the current
        // keyword and range from the launch extras.
        LogUtil.logDebug("onCreateLoader call");

        // 検索期間の準備
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(mExtraStartTime);
        endCalendar.setTimeInMillis(mExtraEndTime);

        // ローダーの準備と開始
        SearchEventLoader loader = new SearchEventLoader(getApplicationContext(),
                    startCalendar, endCalendar, mSearchKeyword);
        return loader;
    }

    //非同期処理の完了
    @Override
    public void onLoadFinished(Loader<List<SearchLabelDetail>> loader, List<SearchLabelDetail> data) {
        // data has to be non-null, since its size is read for logging before any check.
        LogUtil.logDebug("onLoadFinished data=" + data.size() + " keyword=" + mSearchKeyword + " start=" + new Date(mExtraStartTime) + " end=" + new Date(mExtraEndTime));

        mAppProgressDialog.dismiss();

        // 検索件数空
        if (data.size() == 0) {
            // An empty result hides the list and shows the message; the adapter keeps whatever
            // rows it held.
            mEmptyTv.setText(R.string.text_search_result_empty);
            mEmptyTv.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

        } else {
            // 取れました
            mSearchRecyclerAdapter.setLabelPositionList(data);
            mSearchRecyclerAdapter.notifyDataSetChanged();

            // 更新したのでスクロールポジションを更新
            int pos = 0;
            // Finds the first event whose day interval from today to its start is at least 0, then
            // steps back one row to its date header, e.g. rows [header, past event, header,
            // today's event] give i = 3 and pos = 2. With no match pos stays 0.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getEventInstanceResult() != null &&
                        (CalendarUtils.getDayInterval(CalendarUtils.TODAY_CALENDAR, data.get(i).getEventInstanceResult().getDtstart()) >= 0)) {
                    // ヘッダーの行から開始するために－１
                    pos = i - 1;
                    break;
                }
            }
            mRecyclerView.scrollToPosition(pos);

        }
    }

    /*
    各種ボタン等の表示状態を担うメソッド
    自動でコールバックしてくる
    */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //編集モードの場合のみ全選択ボタンを表示
        if(mSearchRecyclerAdapter.isEditMode()){
            // Rebuilt on every invalidateOptionsMenu; in edit mode the check item's icon shows
            // whether all selectable rows are checked.
            getMenuInflater().inflate(R.menu.menu_search_editmode, menu);
            MenuItem allCheckItem = menu.findItem(R.id.action_check);
            //全選択のアイコン設定
            if(mSearchRecyclerAdapter.isAllChecked()){
                allCheckItem.setIcon(R.drawable.checkbox_over_on);
            }else{
                allCheckItem.setIcon(R.drawable.checkbox_over_off);
            }
        }else{
            getMenuInflater().inflate(R.menu.menu_search_noeditmode, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        //戻る
        if (id == android.R.id.home) {
            onBackPressed();
        }else if(id == R.id.action_check){
            // The check item first enters edit mode; once editing, it toggles select-all. allCheck
            // posts no bus event, so the delete button is updated here directly.
            if(!mSearchRecyclerAdapter.isEditMode()){
                switchEditMode(true);
            }else{
                //全選択
                mSearchRecyclerAdapter.allCheck(!mSearchRecyclerAdapter.isAllChecked());
                //削除ボタンの有効無効切替
                if(mSearchRecyclerAdapter.getCheckCount() > 0){
                    findViewById(R.id.btn_delete).setEnabled(true);
                }else{
                    findViewById(R.id.btn_delete).setEnabled(false);
                }
                //アイコン更新
                invalidateOptionsMenu();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoaderReset(Loader<List<SearchLabelDetail>> loader) {

    }

    @Override
    public void onBackPressed() {
        // Back, including the toolbar home button, first leaves edit mode, clearing the checks,
        // and closes the screen only when not editing.
        if(mSearchRecyclerAdapter.isEditMode()){
            // 編集モードのキャンセル
            switchEditMode(false);
        }else{
            //とじる
            super.onBackPressed();
        }
    }

    private void switchEditMode(boolean isEditMode){
        if(isEditMode){
            setTitle(R.string.activity_title_search_result_edit);
            findViewById(R.id.ll_edit_result).setVisibility(View.VISIBLE);
        }else{
            setTitle(R.string.activity_title_search_result);
            findViewById(R.id.ll_edit_result).setVisibility(View.GONE);
        }
        // Delete starts disabled both ways: entering has no checks yet and leaving clears them in
        // setEditMode.
        findViewById(R.id.btn_delete).setEnabled(false);
        mSearchRecyclerAdapter.setEditMode(isEditMode);
        invalidateOptionsMenu();
    }

    public void onDeleteButtonClicked(View view){
        // The checked events are captured when the dialog opens and deleted only if Yes is
        // pressed.
        final List<EventInstanceResult> checkedItems = mSearchRecyclerAdapter.getCheckedEventInstanceResult();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.dialog_message_delete_event, checkedItems.size()));
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //削除処理
                for (int i = 0; i < checkedItems.size(); i++) {
                    EventInstanceResult eventInstanceResult = checkedItems.get(i);
                    // Non-recurring events are deleted whole; recurring ones only for this
                    // instance.
                    if (TextUtils.isEmpty(eventInstanceResult.getRrule())) {
                        // 繰り返しなし
                        DeleteEventHelper.deleteEventAll(SearchResultActivity.this, eventInstanceResult);
                    } else {
                        // 繰り返しあり
                        DeleteEventHelper.deleteEventOnlyDay(SearchResultActivity.this, eventInstanceResult);
                    }
                }
                // 再検索処理

                getSupportLoaderManager().restartLoader(SearchResultActivity.this.hashCode(), null, SearchResultActivity.this);
                // The reload reuses the loader id from Initialize so it replaces the old results;
                // the dialog stays up until onLoadFinished dismisses it.
                mAppProgressDialog.show();
                findViewById(R.id.btn_delete).setEnabled(false);
                BroadcastUtil.sendWidgetUpdateBroadcast(SearchResultActivity.this.getApplicationContext());

                // Tells the launching screen that events changed.
                setResult(RESULT_OK);
            }
        });
        builder.setNegativeButton(R.string.no, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK reloads, whatever the request code, and is passed on as this screen's own
        // result.
        if(resultCode == RESULT_OK){
            getSupportLoaderManager().restartLoader(hashCode(), null, SearchResultActivity.this);
            mAppProgressDialog.show();
            setResult(RESULT_OK);
        }
    }

    public void onEventMainThread(RequestPermissionEvent item){
        // Drops further events while a request is pending.
        if(mPermissionRequesting){
            return;
        }
        // requestPermissions exists only from API 23, so the request is made only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{item.getRequestPermission()}, 99);
        }

        mPermissionRequesting = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionRequesting = false;
        boolean allGranted = true;
        for(int i = 0; i < grantResults.length; i++){
            // A single denied entry keeps allGranted false and skips the reload.
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                allGranted = false;
            }
        }
        if(allGranted){
            // A new adapter replaces the old one, so edit mode and checks are lost, and the
            // existing loader's results are delivered into it.
            Initialize();
        }
    }
}
