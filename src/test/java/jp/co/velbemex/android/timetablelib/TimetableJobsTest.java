/*
 * Tests the timetable screens under Robolectric against a Realm that is emptied before each test.
 * create() takes the create-screen intent that TimetableActivity started for a result, fills in
 * the form, and hands the result back so the new table is shown. cell() reads a grid cell from the
 * pager's current page. press() and waitUntil() pump the main looper so that dialog clicks and
 * background saves land. One test makes, shares and re-imports a table; the other checks that
 * Sunday is stored as day 6 and is dropped when the table shrinks to 6 days.
 */
package jp.co.velbemex.android.timetablelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.velbemex.android.timetablelib.realm.FrameTimetableRealmObject;
import jp.co.velbemex.android.timetablelib.realm.SubjectRealmObject;
import jp.co.velbemex.android.timetablelib.realm.TimeFrameRealmObject;
import jp.co.velbemex.android.timetablelib.realm.TimetableRealmObject;
import jp.co.velbemex.android.timetablelib.util.TimetableUtil;
import jp.co.velbemex.android.timetablelib.view.TimetableGridView;

@RunWith(RobolectricTestRunner.class)
public class TimetableJobsTest {

    private Realm realm;

    /**
     * Deletes all four object types in one transaction, so the counts and findFirst calls in each
     * test see only that test's own data.
     */
    @Before
    public void clear() {
        realm = TimetableUtil.openRealm(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        realm.where(FrameTimetableRealmObject.class).findAll().deleteAllFromRealm();
        realm.where(SubjectRealmObject.class).findAll().deleteAllFromRealm();
        realm.where(TimeFrameRealmObject.class).findAll().deleteAllFromRealm();
        realm.where(TimetableRealmObject.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Polls up to 1500 times with 20 ms sleeps, about 30 seconds, idling the main looper each
     * round so that posted results are delivered; the final assert fails the test if the condition
     * never held.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Presses a dialog button; the dialog hands the click on through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        // AlertDialog button clicks are posted, so without the idle the handler would not have run
        // when the caller reads the next dialog.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Creates a timetable through the create screen as the timetable screen asks for it; returns its id. */
    private long create(Activity main, String name, int weekendItem) throws Exception {
        // Must be called right after the timetable screen is set up or asks for a new table, since
        // it consumes the next started-for-result intent.
        Intent createIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(TimetableCreateActivity.class.getName(), createIntent.getComponent().getClassName());
        TimetableCreateActivity create = Robolectric.buildActivity(TimetableCreateActivity.class, createIntent).setup().get();
        ((EditText) create.findViewById(R.id.edit_name)).setText(name);
        // weekendItem is the position in the weekend dialog: in these tests 0 gives a 5-day table,
        // 1 a 6-day table and 2 a 7-day one.
        create.onWeekendAreaClicked(null);
        latestDialog().getListView().performItemClick(null, weekendItem, weekendItem);
        create.onCreateButtonClicked(null);
        // Creation completes asynchronously; the result intent is only read once the activity is
        // finishing.
        waitUntil(create::isFinishing);
        Intent result = shadowOf(create).getResultIntent();
        // Delivering the result makes the main screen show the new table, which cell() then reads.
        shadowOf(main).receiveResult(createIntent, Activity.RESULT_OK, result);
        return result.getLongExtra("timetableId", -1);
    }

    private static View cell(TimetableActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.vp_timetable);
        // The grid is taken from the pager child whose index equals the current item.
        TimetableGridView grid = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.timetableGridView);
        // Cells are counted row by row: in a 5-day table, index 5 = 1 * 5 + 0.
        return grid.getChildAt(index);
    }

    /** From the drawer: make a timetable, give a period a new subject, share it and receive it back as a copy. */
    @Test
    public void makeShareAndReceiveTimetable() throws Exception {
        TimetableActivity main = Robolectric.buildActivity(TimetableActivity.class).setup().get();
        long id = create(main, "Class 1A", 0);
        TimetableRealmObject table = realm.where(TimetableRealmObject.class).equalTo("id", id).findFirst();
        assertEquals(5, table.getDays());
        assertEquals(6, table.getTimeCount());   // periods of defaultTime.json
        assertEquals(850, table.getFrametime().get(0).getBeginTime());

        // Tap Monday's 2nd period (row 1, column 0), add the subject "Math" from the picker.
        cell(main, 5).performClick();
        // The positive button of the subject picker opens the subject edit dialog, fetched next as
        // the latest dialog.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        AlertDialog edit = latestDialog();
        ((EditText) edit.findViewById(R.id.edit_name)).setText("Math");
        ((EditText) edit.findViewById(R.id.edit_location)).setText("Room 3");
        press(edit, DialogInterface.BUTTON_POSITIVE);
        // The table has only this one filled period, so findFirst by timetableId finds it.
        FrameTimetableRealmObject math = realm.where(FrameTimetableRealmObject.class).equalTo("timetableId", id).findFirst();
        assertEquals(0, math.getDayNumber());
        assertEquals(1, math.getTimeNumber());
        assertEquals("Math", math.getSubject().getName());

        // Share: a .sstmtbl file goes out through the chooser.
        shadowOf(main).clickMenuItem(R.id.action_share);
        // The chooser wraps the real send intent in EXTRA_INTENT; its stream URI is what gets
        // shared.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.getPath().endsWith("timetable.sstmtbl"));

        // Receive it (a content URI from the file provider) as another timetable.
        Intent view = new Intent(Intent.ACTION_VIEW, stream);
        TimetableReceiveActivity receive = Robolectric.buildActivity(TimetableReceiveActivity.class, view).setup().get();
        // Confirming starts the import, which completes asynchronously, hence waiting until a
        // second table exists.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> realm.where(TimetableRealmObject.class).findAll().size() == 2);
        TimetableRealmObject copy = realm.where(TimetableRealmObject.class).notEqualTo("id", id).findFirst();
        assertEquals("Class 1A", copy.getName());
        FrameTimetableRealmObject copied = copy.getTimetable().get(0);
        assertEquals("Math", copied.getSubject().getName());
        assertEquals("Room 3", copied.getSubject().getLocation());
        assertEquals(1, copied.getTimeNumber());
        // The copy gets a subject of its own instead of pointing at the original one.
        assertNotEquals(math.getSubject().getId(), copied.getSubject().getId());
        // The six period times are copied along with the periods.
        assertEquals(6, copy.getFrametime().size());
    }

    /** A 7-day table shows Sunday first but stores it as day 6; shrinking it to 6 days drops Sunday's periods. */
    @Test
    public void sundayColumnAndShrinkingDays() throws Exception {
        TimetableActivity main = Robolectric.buildActivity(TimetableActivity.class).setup().get();
        long id = create(main, "Week", 2);
        // In the 7-day table, cell 0 is Sunday's first period, because Sunday is shown first.
        cell(main, 0).performClick();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        AlertDialog edit = latestDialog();
        ((EditText) edit.findViewById(R.id.edit_name)).setText("Club");
        press(edit, DialogInterface.BUTTON_POSITIVE);
        // Sunday is shown in the first column but stored as day 6.
        assertEquals(6, realm.where(FrameTimetableRealmObject.class).equalTo("timetableId", id).findFirst().getDayNumber());

        Intent settingIntent = new Intent(main, TimetableSettingActivity.class).putExtra("timetableId", id);
        TimetableSettingActivity setting = Robolectric.buildActivity(TimetableSettingActivity.class, settingIntent).setup().get();
        setting.onWeekendAreaClicked(null);
        // Item 1 of the weekend dialog makes the table 6 days long.
        latestDialog().getListView().performItemClick(null, 1, 1);
        // Pressing back saves the setting and sets RESULT_OK, which the next line checks.
        setting.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals(6, realm.where(TimetableRealmObject.class).equalTo("id", id).findFirst().getDays());
        // The only period was on Sunday (day 6), so it is gone once the table has days 0 to 5.
        assertNull(realm.where(FrameTimetableRealmObject.class).equalTo("timetableId", id).findFirst());
    }
}
