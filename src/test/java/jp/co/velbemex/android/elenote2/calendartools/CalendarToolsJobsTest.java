/*
 * Robolectric tests that drive the free-time search screens (input, day picker, result list) and
 * the multi-event day picker through real clicks, then check the texts shown, the check marks, the
 * shared text and the events left in Realm. setUp runs before each test: it selects the local save
 * location, records the first local editable group's id, clears events and creates a calendar
 * view. Activities are chained by hand: the intent an activity started is taken from its shadow,
 * used to build the next activity, and any result is handed back with receiveResult. Static
 * helpers run the paused main looper, find calendar cells by their Date tag and read rows and
 * check-mark drawables.
 */
package jp.co.velbemex.android.elenote2.calendartools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;

import io.realm.Realm;
import io.realm.RealmResults;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.autocheck.ApplicationFirstDataUtil;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.util.EditEventHelper;
import jp.co.velbemex.android.elenote2.calendartools.freetime.FreeTimeDaySelectActivity;
import jp.co.velbemex.android.elenote2.calendartools.freetime.FreeTimeSearchInputActivity_;
import jp.co.velbemex.android.elenote2.calendartools.freetime.FreeTimeSearchResultActivity_;
import jp.co.velbemex.android.elenote2.calendartools.multievent.MultiEventDaySelectActivity;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject;
import jp.co.velbemex.android.elenote2.search.SearchJobsTest;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/** Free-time search and multi-event placement, opened from the drawer's tools. */
@RunWith(RobolectricTestRunner.class)
public class CalendarToolsJobsTest {

    /**
     * Robolectric's application, used as the context for preferences, Realm and every intent built
     * here.
     */
    Application app;
    /**
     * Id of the first local editable group; setUp fills it, the free-time event is put into it,
     * and placed multi-events are expected to land in it.
     */
    long groupId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Written before the group lookup so that lookup and the event writes that follow use the
        // local store.
        PreferenceHelper.write(app, "SAVE_LOCATION", "local");
        // get(0) requires at least one local editable group; with none this throws
        // IndexOutOfBoundsException and every test fails in setup.
        groupId = GroupLoadManager.loadLocalEditableGroup(app).get(0).getGroupId();
        SearchJobsTest.clearEvents(app);
        // The Realm instance is opened only to create the calendar view and closed again, so no
        // instance stays open across the test.
        Realm realm = RealmUtil.getInstance(app);
        CalendarViewHelper.createCalendarView(app, realm);
        RealmUtil.close(realm);
    }

    /**
     * Today's year and month with the given day and hour, with minutes down to milliseconds zeroed
     * so two calls give equal Dates, which clickDay's equals against a cell tag needs. Example:
     * day(15, 10) during March 2024 gives 2024-03-15 10:00:00.000 local time. A day past the
     * month's end rolls into the next month, since Calendar is lenient by default.
     */
    public static Calendar day(int dayOfMonth, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** The row at pos, laid out again after the adapter changed. */
    static View row(RecyclerView list, int pos) {
        // Running the looper first lets a pending layout pass bind the row; without it
        // findViewHolderForAdapterPosition can return null and itemView throws
        // NullPointerException.
        idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void idle() {
        // Runs every task queued on the paused main looper, including posted layouts and results
        // of background work posted back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first calendar cell (tagged with its Date) that shows the given day. */
    static boolean clickDay(View v, Date date) {
        // Depth-first search that stops at the first match; a view must carry an equal Date tag
        // and a click listener, so a tagged view without a listener is skipped and its children
        // are still searched.
        if (date.equals(v.getTag()) && v.hasOnClickListeners()) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickDay(((ViewGroup) v).getChildAt(i), date)) return true;
            }
        }
        return false;
    }

    /**
     * Robolectric records the resource id a drawable was created from, so the row's state is
     * compared with R.drawable.checkbox_on or checkbox_off.
     */
    static int mark(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.result_mark)).getDrawable()).getCreatedFromResId();
    }

    static View content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if it is
     * absent.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job 5: input → day select (the 15th) → result; an event 10:00-11:00 leaves 9:00-10:00 and 11:00-18:00, a checked slot is shared as text. */
    @Test
    public void freeTimeIsComputedAroundTheDaysEvents() throws Exception {
        // One event on the 15th from 10:00 to 11:00 local time in setUp's group; the expected free
        // slots are the gaps on either side of it.
        EventRealmObject e = new EventRealmObject();
        e.setTitle("Meeting");
        e.setGroupId(groupId);
        e.setDtStart(day(15, 10).getTimeInMillis());
        e.setDtEnd(day(15, 11).getTimeInMillis());
        e.setEventTimeZone(java.util.TimeZone.getDefault().getID());
        EditEventHelper.insertOrUpdateEvent(app, e);

        Activity input = Robolectric.buildActivity(FreeTimeSearchInputActivity_.class,
                new Intent(app, FreeTimeSearchInputActivity_.class)).setup().get();
        input.findViewById(R.id.tv_select_date).performClick();
        // The day picker is started for a result; its intent is kept so the picker's answer can be
        // routed back to the input screen at receiveResult.
        Intent toDays = shadowOf(input).getNextStartedActivityForResult().intent;
        assertEquals(FreeTimeDaySelectActivity.class.getName(), toDays.getComponent().getClassName());

        // visible() attaches the window so the calendar cells are laid out and clicks reach them.
        Activity days = Robolectric.buildActivity(FreeTimeDaySelectActivity.class, toDays).setup().visible().get();
        idle();
        // Midnight of the 15th, the value the cell is tagged with.
        assertTrue(clickDay(content(days), day(15, 0).getTime()));
        days.findViewById(R.id.bt_ok).performClick();
        // Hands the picker's result intent to the input screen as onActivityResult would.
        shadowOf(input).receiveResult(toDays, Activity.RESULT_OK, shadowOf(days).getResultIntent());
        // the input screen counts the picked days and the groups searched
        assertEquals("1 date(s)", text(input, R.id.tv_select_date));
        assertEquals("1 group(s)", text(input, R.id.tv_select_calendar_group));

        input.findViewById(R.id.bt_search).performClick();
        Intent toResult = shadowOf(input).getNextStartedActivityForResult().intent;
        assertEquals(FreeTimeSearchResultActivity_.class.getName(), toResult.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(FreeTimeSearchResultActivity_.class, toResult).setup().visible().get();
        RecyclerView list = result.findViewById(R.id.recycler_view);
        // The adapter is set only once the search has finished, so the loop waits up to 600 rounds
        // of 50 ms, about 30 seconds; if it never arrives the next line throws
        // NullPointerException.
        for (int i = 0; i < 600 && list.getAdapter() == null; i++) { idle(); Thread.sleep(50); }
        // Two gaps, before and after the meeting, and no slot overlaps 10:00-11:00.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.result_time_span)).getText().toString().endsWith(" 09:00 ～ 10:00"));
        assertTrue(((TextView) row(list, 1).findViewById(R.id.result_time_span)).getText().toString().endsWith(" 11:00 ～ 18:00"));
        // every slot found starts checked; a tap on the first row unchecks that row only
        row(list, 0).performClick();
        assertEquals(R.drawable.checkbox_off, mark(row(list, 0)));
        assertEquals(R.drawable.checkbox_on, mark(row(list, 1)));
        result.findViewById(R.id.btn_share).performClick();
        // The share button starts an activity with the slot text in EXTRA_TEXT.
        String text = shadowOf(result).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // the one checked slot between the header and the footer
        assertTrue(text, text.matches("(?s)[^～]*\n\n2\\d{3}/\\d\\d/15\\(\\w+\\) 11:00～18:00\n\n[^～]*"));
        row(list, 1).performClick();
        // With the second row unchecked too no slot is checked, and sharing is disabled.
        assertFalse(result.findViewById(R.id.btn_share).isEnabled());
        // the group dialog unticks the one group: the count follows
        input.findViewById(R.id.tv_select_calendar_group).performClick();
        idle();
        AlertDialog groups = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 toggles the first group in the dialog's list; the expected count of 0 means
        // only one group was listed and it was checked.
        groups.getListView().performItemClick(null, 0, 0);
        groups.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("0 group(s)", text(input, R.id.tv_select_calendar_group));
    }

    /** A quick second tap on a slot, before the list is laid out again, is ignored: the result screen stays and the first tap counts. */
    @Test
    public void freeTimeSlotDoubleTapIsIgnored() throws Exception {
        Activity input = Robolectric.buildActivity(FreeTimeSearchInputActivity_.class,
                new Intent(app, FreeTimeSearchInputActivity_.class)).setup().get();
        input.findViewById(R.id.tv_select_date).performClick();
        Intent toDays = shadowOf(input).getNextStartedActivityForResult().intent;
        Activity days = Robolectric.buildActivity(FreeTimeDaySelectActivity.class, toDays).setup().visible().get();
        idle();
        assertTrue(clickDay(content(days), day(15, 0).getTime()));
        days.findViewById(R.id.bt_ok).performClick();
        shadowOf(input).receiveResult(toDays, Activity.RESULT_OK, shadowOf(days).getResultIntent());

        input.findViewById(R.id.bt_search).performClick();
        Intent toResult = shadowOf(input).getNextStartedActivityForResult().intent;
        Activity result = Robolectric.buildActivity(FreeTimeSearchResultActivity_.class, toResult).setup().visible().get();
        RecyclerView list = result.findViewById(R.id.recycler_view);
        for (int i = 0; i < 600 && list.getAdapter() == null; i++) { idle(); Thread.sleep(50); }
        // The same View is tapped twice with no looper run between, so no layout pass happens; the
        // mark read after idling must show one toggle, off, not two.
        View slot = row(list, 0);
        slot.performClick();
        slot.performClick();
        assertEquals(R.drawable.checkbox_off, mark(row(list, 0)));
    }

    /** A preset with its own group and one without, with no editable group in the last shown view: OK saves nothing, so a second OK makes no duplicates. */
    @Test
    public void multiEventWithoutGroupSavesNoneOfThePickedDays() {
        // Loads the initial data, which must include presets, since presets.get(0) below is used.
        ApplicationFirstDataUtil.loadFirstData(app);
        Realm realm = RealmUtil.getInstance(app);
        long viewId = CalendarViewHelper.createCalendarView(app, realm);
        RealmResults<MultiEventRealmObject> presets = realm.where(MultiEventRealmObject.class).findAll();
        realm.beginTransaction();
        // The view keeps no groups, and that view is saved as the last shown below, so the preset
        // without a group has no group to fall back on.
        CalendarViewHelper.findCalendarView(realm, viewId).getRelationCalendarAndGroupRealmList().clear();
        presets.get(0).setGroupId(groupId);
        realm.commitTransaction();
        ApplicationSettingUtil.saveLastCalendarViewId(app, viewId);
        // The preset's group is reset and Realm closed even when an assertion fails.
        try {
            // The days are saved in HashMap order: the day met first gets the preset with a group.
            java.util.HashMap<Long, Integer> order = new java.util.HashMap<>();
            order.put(CalendarUtils.switchLocalTimeToUTC(day(15, 0)), 15);
            order.put(CalendarUtils.switchLocalTimeToUTC(day(16, 0)), 16);
            // Both keys are UTC midnights of the two days; iterating this map tells which day
            // comes first, and that day is given the preset with a group.
            int first = order.values().iterator().next();
            int second = first == 15 ? 16 : 15;

            MultiEventDaySelectActivity a = Robolectric.buildActivity(MultiEventDaySelectActivity.class,
                    new Intent(app, MultiEventDaySelectActivity.class)).setup().visible().get();
            idle();
            // Icon row 0 selects preset 0 (with the group) before the first day is tapped; row 1
            // selects the group-less preset for the second day.
            row(a.findViewById(R.id.rv_icons), 0).performClick();
            assertTrue(clickDay(content(a), day(first, 0).getTime()));
            row(a.findViewById(R.id.rv_icons), 1).performClick();
            assertTrue(clickDay(content(a), day(second, 0).getTime()));
            a.findViewById(R.id.bt_ok).performClick();

            // The screen stays open and no event is stored: the day with a grouped preset is not
            // saved either, which is what keeps a second OK from making duplicates.
            assertFalse(a.isFinishing());
            assertEquals(0, realm.where(EventRealmObject.class).findAll().size());
        } finally {
            realm.beginTransaction();
            presets.get(0).setGroupId(-1);
            realm.commitTransaction();
            RealmUtil.close(realm);
        }
    }

    /** Job 6: pick the first preset, tap the 15th and 16th, OK: one event of the preset on each day. */
    @Test
    public void multiEventPlacesThePresetOnThePickedDays() {
        ApplicationFirstDataUtil.loadFirstData(app);
        MultiEventDaySelectActivity a = Robolectric.buildActivity(MultiEventDaySelectActivity.class,
                new Intent(app, MultiEventDaySelectActivity.class)).setup().visible().get();
        idle();
        // The first preset is chosen before both days are tapped, so both days get it.
        row(a.findViewById(R.id.rv_icons), 0).performClick();
        assertTrue(clickDay(content(a), day(15, 0).getTime()));
        assertTrue(clickDay(content(a), day(16, 0).getTime()));
        a.findViewById(R.id.bt_ok).performClick();
        // Finishing after OK is the sign the placement was saved.
        assertTrue(a.isFinishing());

        Realm realm = RealmUtil.getInstance(app);
        RealmResults<EventRealmObject> events = realm.where(EventRealmObject.class).findAll();
        assertEquals(2, events.size());
        String title = events.get(0).getTitle();
        assertEquals(title, events.get(1).getTitle());
        // The window runs from one day before midnight of the 15th to midnight of the 17th, in ms:
        // a start in [d15 − 86,400,000, d17) passes, allowing for an earlier time zone shift of up
        // to a day.
        long d15 = day(15, 0).getTimeInMillis(), d17 = day(17, 0).getTimeInMillis();
        for (EventRealmObject ev : events) {
            assertTrue(ev.getDtStart() >= d15 - 86_400_000L && ev.getDtStart() < d17);
            // The placed events go into setUp's group.
            assertEquals(groupId, ev.getGroupId());
        }
        RealmUtil.close(realm);
    }
}
