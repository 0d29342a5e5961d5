/*
 * Edits which toolbar buttons one calendar view shows and their order. On start it loads the
 * toolbar rows whose calendarType equals the toolbar_type extra, sorted by order, and copies them
 * into plain ToolbarCheckItem objects for ToolbarAdapter. It also enables drag reordering. Edits
 * stay in those copies until onSaveButtonClicked writes each item's position and checked flag back
 * to Realm in one transaction and finishes with RESULT_OK; leaving through the home button saves
 * nothing.
 */
package jp.co.velbemex.android.elenote2.viewsetting.toolbar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;

@EActivity(R.layout.activity_toolbar_setting)
public class ToolbarSettingActivity extends AppCompatActivity {

    Realm mRealm;

    @Extra("toolbar_type")
    int mToolbarType;
    @Extra("calendarview_id")
    long mCalendarViewId;
    CalendarViewRealmObject mCalendarViewRealmObject;
    ToolbarAdapter mToolbarAdapter;

    //ビュー系
    @ViewById(R.id.toolbar)
    Toolbar mToolbar;
    @ViewById(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Realm is opened here and closed in onDestroy, so every query and the save run on
        // this one instance.
        mRealm = RealmUtil.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RealmUtil.close(mRealm);
    }

    @AfterViews
    public void initialize() {
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //realmオブジェクトの取得
        mCalendarViewRealmObject = CalendarViewHelper.
                findCalendarView(mRealm, mCalendarViewId);

        //realmオブジェクトのリストを取得する。
        RealmResults<ToolbarSettingRealmObject> results = mCalendarViewRealmObject
                .getToolbarSettingRealmObjects().where()
                .equalTo("calendarType", mToolbarType).sort("order").findAll();

        // Copying into plain objects lets the adapter toggle and reorder freely without write
        // transactions, and leaving the screen drops every change.
        List<ToolbarAdapter.ToolbarCheckItem> checkItems = new ArrayList<>();
        for (int i=0; i<results.size(); i++) {
            ToolbarAdapter.ToolbarCheckItem checkItem = new ToolbarAdapter.ToolbarCheckItem();
            checkItem.type = results.get(i).getType();
            checkItem.checked = results.get(i).isChecked();
            checkItems.add(checkItem);
        }

        //アダプター
        mToolbarAdapter = new ToolbarAdapter(this, mRealm, checkItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mToolbarAdapter);

        // Dragging up or down reorders. RIGHT is passed as the swipe direction, but
        // isItemViewSwipeEnabled returns false, so swiping never starts and onSwiped stays empty.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                final int FROM = viewHolder.getAdapterPosition();
                final int TO = target.getAdapterPosition();
                mToolbarAdapter.itemMoved(FROM, TO);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
        });
        touchHelper.attachToRecyclerView(mRecyclerView);

    }

    public void onSaveButtonClicked(View view) {
        List<ToolbarAdapter.ToolbarCheckItem> checkItems =
                mToolbarAdapter.getToolbarCheckItems();

        // Each row is found again by its calendarType and type, so every such pair is expected to
        // match exactly one stored row. The list index becomes the new order; for example, items
        // with types 3, 1, 2 get orders 0, 1, 2.
        mRealm.beginTransaction();
        for (int i=0; i<checkItems.size(); i++) {
            //type でそのオブジェクトを取得
            ToolbarSettingRealmObject object = mCalendarViewRealmObject
                    .getToolbarSettingRealmObjects().where()
                    .equalTo("calendarType", mToolbarType)
                    .equalTo("type", checkItems.get(i).type)
                    .findFirst();
            object.setOrder(i);
            object.setChecked(checkItems.get(i).checked);
        }
        mRealm.commitTransaction();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Backing out finishes without setResult, so the caller gets the default
            // RESULT_CANCELED and no edits are written.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
