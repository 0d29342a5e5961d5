/*
 * Lets the user tick groups to share and passes the ticked ones to the share screen. After the
 * views are bound, initialize fills the list from GroupLoadManager and registers with EventBus.
 * Each GroupShareButtonEnableEvent then turns the share button on or off. A click on the button
 * sends the adapter's checked items onward and closes this screen. The EventBus registration lasts
 * until onDestroy.
 */
package jp.co.velbemex.android.elenote2.calendartools.group;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import de.greenrobot.event.EventBus;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendartools.group.adapter.CalendarGroupSelectAdapter;
import jp.co.velbemex.android.elenote2.calendartools.group.event.GroupShareButtonEnableEvent;

/**
 * Picks the Google groups (owned calendars of the saved accounts) to share, then opens the share
 * screen with their owner accounts.
 */
@EActivity(R.layout.activity_group_share_select)
public class GroupShareSelectActivity extends AppCompatActivity {

    @ViewById(R.id.toolbar)
    Toolbar mToolbar;
    @ViewById(R.id.rv_list)
    RecyclerView mRecyclerView;
    @ViewById(R.id.bt_share)
    Button mShareButton;

    CalendarGroupSelectAdapter mAdapter;

    @AfterViews
    public void initialize() {
        mToolbar.setTitle(R.string.title_group_share);
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the check state that getCheckedItems reads when the user shares.
        mAdapter = new CalendarGroupSelectAdapter(this, GroupLoadManager.getLoginnedLabelWithGroupList(this, 700));
        mRecyclerView.setAdapter(mAdapter);
        // Registered after the adapter and button are ready, so events only reach a fully set-up
        // screen; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this, found by its name onEvent, for each posted GroupShareButtonEnableEvent.
     */
    public void onEvent(GroupShareButtonEnableEvent event) {
        mShareButton.setEnabled(event.isEnable());
    }

    @Click(R.id.bt_share)
    public void onShareButtonClicked(View view) {
        Intent intent = new Intent(this, GroupShareActivity_.class);
        // The checked items go to the share screen as the string list extra "group_share_id".
        intent.putStringArrayListExtra("group_share_id", mAdapter.getCheckedItems());
        startActivity(intent);
        // Finishing here means Back from the share screen does not return to this picker.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // onBackPressed closes the screen, and the item is still passed on to super, whose
            // result is returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
