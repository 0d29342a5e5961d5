/*
 * Loads the groups with their sharing rules in the background and lets the user stop sharing one
 * of them. initialize registers with EventBus, shows a progress dialog and starts
 * GroupAclListGetTask with a credential limited to the Calendar scope. The task's listener either
 * installs the adapter over the returned list or shows an error snackbar. A GroupShareStopEvent
 * opens GroupShareStopDialog for that row. When the dialog reports success, the whole list is
 * redrawn from the same data.
 */
package jp.co.velbemex.android.elenote2.calendartools.group;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.calendar.CalendarScopes;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendartools.group.adapter.CalendarGroupShareStopAdapter;
import jp.co.velbemex.android.elenote2.calendartools.group.event.GroupShareStopEvent;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;
import jp.co.velbemex.android.utillib.ui.AppSnackbar;

/**
 * Lists the owned Google groups with their share count (GroupAclListGetTask); tapping one opens
 * GroupShareStopDialog, which deletes the chosen ACL rules.
 */
@EActivity(R.layout.activity_group_share_stop)
public class GroupShareStopActivity extends AppCompatActivity {

    @ViewById(R.id.toolbar)
    Toolbar mToolbar;
    @ViewById(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * Shared by the load task and every stop dialog; built with only the Calendar scope.
     */
    GoogleAccountCredential mCredential;
    /**
     * Null until the task completes, and still null if loading fails.
     */
    List<GroupShareStopData> mDataList;

    @AfterViews
    public void initialize() {
        mToolbar.setTitle(R.string.calendar_share_stop_title);
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCredential = GoogleAccountCredential.usingOAuth2(getApplicationContext(), Arrays.asList(CalendarScopes.CALENDAR));
        EventBus.getDefault().register(this);

        // Final so that both listener callbacks can dismiss it, whichever way the task ends.
        final AppProgressDialog progressDialog = new AppProgressDialog(this);
        GroupAclListGetTask task = new GroupAclListGetTask(this, mCredential, GroupLoadManager.getLoginnedLabelWithGroupList(this, 700));
        // The listener is set before start() so the task already has it when it reports.
        task.setGroupAclListGetListener(new GroupAclListGetTask.GroupAclListGetListener() {
            @Override
            public void onCompleted(List<GroupShareStopData> groupShareStopDataList) {
                progressDialog.dismiss();
                mDataList = groupShareStopDataList;
                // The adapter is created only here, so after a failure the list has no adapter.
                mRecyclerView.setAdapter(new CalendarGroupShareStopAdapter(GroupShareStopActivity.this, mDataList));
            }

            @Override
            public void onFailed(Exception e) {
                progressDialog.dismiss();
                // Only the snackbar is shown; the screen stays open with an empty list.
                AppSnackbar.show(GroupShareStopActivity.this, R.string.message_error);
            }
        });
        progressDialog.show();
        task.start();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(GroupShareStopEvent event) {
        // Opens a dialog for the row's data and gives it the same credential used for loading.
        new GroupShareStopDialog(this, mCredential, event.getGroupShareStopData(), new GroupShareStopDialog.GroupShareStopListener() {
            @Override
            public void onGroupShareStopFinished() {
                // Redraws every row from mDataList; the list task is not run again here.
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onGroupShareStopFailed() {
                AppSnackbar.show(GroupShareStopActivity.this, R.string.message_error);
            }
        }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The item is still passed on to super after onBackPressed.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
