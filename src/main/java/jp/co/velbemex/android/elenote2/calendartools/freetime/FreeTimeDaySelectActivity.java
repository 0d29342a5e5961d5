/*
 * Lets the user check days on a monthly pager and hands the checked days back to the caller. Group
 * ids and already checked dates arrive as long arrays in the starting intent and go into a
 * FreetimeDateCheckManager, which the SimpleMonthlyPagerView shares. OK copies the manager's
 * checked dates into the result; close only finishes. Permission requests arrive as
 * RequestPermissionEvent on the EventBus, and a full grant rebuilds the pager with the same
 * manager, so the checks are kept.
 */
package jp.co.velbemex.android.elenote2.calendartools.freetime;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.List;

import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendartools.freetime.view.SimpleMonthlyPagerView;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.permission.event.RequestPermissionEvent;

public class FreeTimeDaySelectActivity extends AppCompatActivity {
    long[] mSelectGroupIds;
    FreetimeDateCheckManager mFreetimeDateCheckManager;
    Realm mRealm;
    SimpleMonthlyPagerView mSimpleMonthlyPagerView;

    /**
     * True from the moment a request is issued until its result arrives, so further events are
     * ignored in between.
     */
    boolean mPermissionRequesting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set early, so leaving through close or back still reports RESULT_OK, but with no data
        // intent and so no selected_date_array extra.
        setResult(RESULT_OK);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);

        mSelectGroupIds = getIntent().getLongArrayExtra("select_group_ids");

        mRealm = RealmUtil.getInstance(this);

        mFreetimeDateCheckManager = new FreetimeDateCheckManager();

        mFreetimeDateCheckManager.setSelectGroupIds(mSelectGroupIds);

        long[] selectDate = getIntent().getLongArrayExtra("select_date");

        // A missing select_date extra simply starts with nothing checked.
        if (selectDate != null) {
            for (int i = 0; i < selectDate.length; i++) {
                mFreetimeDateCheckManager.addChecked(selectDate[i]);
            }
        }


        CalendarViewManager calendarViewManager = new CalendarViewManager(this, mRealm);

        mSimpleMonthlyPagerView = new SimpleMonthlyPagerView(this, CalendarDay.today(), calendarViewManager, mFreetimeDateCheckManager);

        setContentView(mSimpleMonthlyPagerView);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Closed last; CalendarViewManager instances built from mRealm must not be used after
        // this.
        RealmUtil.close(mRealm);
    }

    public void onCloseButtonClicked(View v) {
        finish();
    }

    public void onOkButtonClicked(View v) {
        Intent intent = new Intent();

        List<Long> selectedList = mFreetimeDateCheckManager.getCheckedDates();

        // Unboxes each Long into the primitive array the caller reads from selected_date_array.
        long[] selectedDateArray = new long[selectedList.size()];
        for (int i = 0; i < selectedList.size(); i++) {
            selectedDateArray[i] = selectedList.get(i);
        }
        intent.putExtra("selected_date_array", selectedDateArray);
        setResult(RESULT_OK, intent);

        finish();
    }


    /**
     * EventBus calls this on the main thread. Runtime requests exist only from Android M on, yet
     * the flag is set either way.
     */
    public void onEventMainThread(RequestPermissionEvent event) {
        if (mPermissionRequesting) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the one permission named in the event is requested, under request code 99.
            requestPermissions(new String[]{event.getRequestPermission()}, 99);
        }
        mPermissionRequesting = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionRequesting = false;
        // The request code is not checked, and an empty grantResults array leaves isAllGranted
        // true.
        boolean isAllGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PermissionChecker.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
        }
        if (isAllGranted) {
            //権限あったのでカレンダー再表示
            CalendarViewManager calendarViewManager = new CalendarViewManager(this, mRealm);
            // Rebuilds from today with the same check manager, so days checked earlier stay
            // checked.
            mSimpleMonthlyPagerView = new SimpleMonthlyPagerView(this, CalendarDay.today(), calendarViewManager, mFreetimeDateCheckManager);
            setContentView(mSimpleMonthlyPagerView);
        }
    }
}
