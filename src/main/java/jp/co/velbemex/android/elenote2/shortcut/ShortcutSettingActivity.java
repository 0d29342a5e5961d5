/*
 * Lets the user pick and order the app's launcher shortcuts. On view setup it reads the stored
 * settings sorted by order, copies them into editable items for ShortcutAdapter, and attaches a
 * drag helper that reorders them. Saving writes each item's list position and checked flag back in
 * one Realm transaction. It then replaces the app's dynamic shortcuts with the checked ones in
 * that order. The Realm instance opened in onCreate serves both steps and is closed in onDestroy.
 */
package jp.co.velbemex.android.elenote2.shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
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
import org.androidannotations.annotations.ViewById;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.util.RealmUtil;

@EActivity(R.layout.activity_shortcut_setting)
public class ShortcutSettingActivity extends AppCompatActivity {
    @ViewById(R.id.toolbar)
    Toolbar mToolbar;
    @ViewById(R.id.recycler_view)
    RecyclerView mRecyclerView;
    ShortcutAdapter mShortcutAdapter;
    int mToolbarType;
    long mCalendarViewId;
    Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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

        // Rows come back in saved order, so list position 0 is the first shortcut the user
        // arranged.
        List<ShortcutSettingRealmObject> realmObjects = mRealm.where(ShortcutSettingRealmObject.class).sort("order").findAll();

        // The adapter edits these copies rather than the Realm objects, so nothing is written
        // until save, and leaving by the close button drops the edits.
        List<ShortcutAdapter.ToolbarCheckItem> toolbarCheckItems = new ArrayList<>();
        for(int i = 0; i < realmObjects.size(); i++) {
            ShortcutAdapter.ToolbarCheckItem item = new ShortcutAdapter.ToolbarCheckItem();
            item.index = realmObjects.get(i).getIndex();
            item.checked = realmObjects.get(i).isChecked();
            toolbarCheckItems.add(item);
        }

        mShortcutAdapter = new ShortcutAdapter(this, mRealm, toolbarCheckItems);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mShortcutAdapter);

        // Dragging up or down reorders rows; RIGHT is declared, but swiping is turned off below,
        // so rows cannot be swiped away by touch.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {

            // 並び変え操作を担う
            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder source,
                                  RecyclerView.ViewHolder target) {
                int fromPos = source.getAdapterPosition();
                int toPos = target.getAdapterPosition();

                // Moves the row in the adapter's list at every drag step; returning true tells the
                // helper the move was accepted.
                mShortcutAdapter.itemMoved(fromPos,toPos);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {}

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
        });
        helper.attachToRecyclerView(mRecyclerView);
    }

    public void onSaveButtonClicked(View view) {
        List<ShortcutAdapter.ToolbarCheckItem> toolbarCheckItems = mShortcutAdapter.getToolbarCheckItems();

        mRealm.beginTransaction();

        ShortcutManager shortcutManager = (ShortcutManager)(getSystemService(Context.SHORTCUT_SERVICE));

        List<ShortcutInfo> shortcutInfos = new ArrayList<>();

        for(int i = 0; i < toolbarCheckItems.size();i++) {
            // Each row is found by its index key and given the item's list position as its new
            // order.
            ShortcutSettingRealmObject settingRealmObject = mRealm.where(ShortcutSettingRealmObject.class).equalTo("index",toolbarCheckItems.get(i).index).findFirst();
            settingRealmObject.setOrder(i);
            settingRealmObject.setChecked(toolbarCheckItems.get(i).checked);

            if(settingRealmObject.isChecked()) {
                // Rank counts only checked items: if positions 0, 2 and 5 are checked, they get
                // ranks 0, 1 and 2.
                ShortcutInfo shortcutInfo = ShortcutUtil.createShortcutByIndex(this, toolbarCheckItems.get(i).index, shortcutInfos.size());
                shortcutInfos.add(shortcutInfo);
            }
        }

        mRealm.commitTransaction();

        // Publishing runs after the commit and replaces the whole dynamic set, so unchecked
        // shortcuts disappear from the launcher.
        shortcutManager.removeAllDynamicShortcuts();
        shortcutManager.addDynamicShortcuts(shortcutInfos);

        // Reports a saved change to the activity that started this one.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // The close icon acts as back, leaving without saving.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
