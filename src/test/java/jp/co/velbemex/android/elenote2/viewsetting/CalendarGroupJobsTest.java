/*
 * Tests calendar views and local calendar groups by driving the calendar screen's settings drawer,
 * its dialogs and the group settings activity, then reading the results from Realm. Each test
 * starts from CalendarJobsTest.start(), builds CalendarActivity_ and opens one Realm in @Before,
 * which @After closes. Click, layout, dialog and idle helpers come statically from
 * ViewSettingJobsTest. The group settings screen is started for a result: openGroupSetting only
 * peeks at the started intent, and returnResult later takes it and feeds the screen's result code
 * back. Drawer rows are found by their title text, and RecyclerView rows by adapter position after
 * a forced layout.
 */
package jp.co.velbemex.android.elenote2.viewsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static jp.co.velbemex.android.elenote2.viewsetting.ViewSettingJobsTest.*;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.calendar.CalendarJobsTest;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.util.EditEventHelper;
import jp.co.velbemex.android.elenote2.tutorial.calendargroup.CalendarGroupSettingActivity_;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.ui.EditTextWithDeleteButton;

/** Job 1: calendar views are added, switched, renamed and deleted from the drawer, each with its own groups and display flags; local groups are added, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CalendarGroupJobsTest {

    Application app;
    /**
     * The calendar screen whose drawer, dialogs and activity results every test drives.
     */
    CalendarActivity_ activity;
    Realm realm;

    @Before
    public void openCalendar() throws Exception {
        // Keeps the application returned by start() for string lookups in the tests.
        app = CalendarJobsTest.start();
        activity = Robolectric.buildActivity(CalendarActivity_.class).setup().get();
        // Lets work posted during startup run before the Realm is opened and rows are read.
        idle();
        realm = RealmUtil.getInstance(activity);
    }

    @After
    public void close() {
        // Pairs with the getInstance call in openCalendar.
        RealmUtil.close(realm);
    }

    /** A second view keeps only the groups ticked for it: the calendar shows its groups' events only. */
    @Test
    public void secondViewShowsOnlyItsGroups() throws Exception {
        // The view shown at start, read before a second view is made and switched to.
        long firstId = ApplicationSettingUtil.getLastCalendarViewId(activity);
        CalendarGroupSettingActivity_ groups = openGroupSetting();
        addGroup(groups, "Work");
        returnResult(groups);
        // The default group is found by its localized name, so the lookup follows the current
        // string resource.
        long privateId = group(app.getString(R.string.default_calendargroup_name)).getGroupId();
        // Laundry goes to the private group and Standup to Work, both at the same hour today, so
        // both would show on today's day view unless a group is filtered out.
        addEvent("Laundry", privateId);
        addEvent("Standup", group("Work").getGroupId());

        // the list dialog adds "Work view" and switches to it
        click(row(R.string.section_calendar_view));
        AlertDialog list = latestDialog();
        list.findViewById(R.id.btn_create).performClick();
        AlertDialog name = latestDialog();
        findEditText(name.getWindow().getDecorView()).setText("Work view");
        positive(name);
        RecyclerView rv = list.findViewById(R.id.rv_calendarview_list);
        // Forces measure and layout so the RecyclerView binds its rows; without it
        // findViewHolderForAdapterPosition returns null.
        layout(rv);
        // Position 1 is the new view, after the first view at position 0.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();

        // its private group is unticked in the drawer
        View privateRow = groupRows().get(0);
        assertEquals(app.getString(R.string.default_calendargroup_name),
                ((TextView) privateRow.findViewById(R.id.tv_name)).getText().toString());
        privateRow.performClick();
        idle();
        // dayTitles waits until Standup appears, then checks on that same snapshot that Laundry is
        // missing.
        List<String> titles = dayTitles("Standup");
        assertTrue(titles.toString(), titles.contains("Standup"));
        assertFalse(titles.toString(), titles.contains("Laundry"));
        // the first view still holds both groups
        assertEquals(2, CalendarViewHelper.findCalendarView(realm, firstId).getRelationCalendarAndGroupRealmList().size());
    }

    /** A local group is renamed and recoloured, then deleted with its events; the last group cannot be deleted. */
    @Test
    public void localGroupIsEditedAndDeleted() {
        CalendarGroupSettingActivity_ groups = openGroupSetting();
        // Deleting one starting group from row 0 must leave exactly one group.
        settingRow(groups, 0).findViewById(R.id.btn_delete).performClick();
        positive(latestDialog());
        assertEquals(1, realm.where(CalendarGroupRealmObject.class).findAll().size());

        addGroup(groups, "Club");
        long clubId = group("Club").getGroupId();
        addEvent("Chess", clubId);
        // Club sits at row 1, after the one remaining group at row 0.
        settingRow(groups, 1).performClick();
        AlertDialog edit = latestDialog();
        ((EditTextWithDeleteButton) edit.findViewById(R.id.et_group)).setText("Chess club");
        edit.findViewById(R.id.iv_group_color).performClick();
        AlertDialog picker = latestDialog();
        ((SeekBar) picker.findViewById(R.id.seekbar_red)).setProgress(255);
        ((SeekBar) picker.findViewById(R.id.seekbar_green)).setProgress(0);
        ((SeekBar) picker.findViewById(R.id.seekbar_blue)).setProgress(0);
        positive(picker);
        positive(edit);
        // The id is unchanged, so the edit updated the same row rather than adding a new one.
        assertEquals(clubId, group("Chess club").getGroupId());
        assertEquals(Color.RED, group("Chess club").getColor());

        settingRow(groups, 1).findViewById(R.id.btn_delete).performClick();
        positive(latestDialog());
        assertNull(realm.where(CalendarGroupRealmObject.class).equalTo("groupId", clubId).findFirst());
        // The group's event Chess is deleted along with it.
        assertNull(realm.where(EventRealmObject.class).equalTo("title", "Chess").findFirst());
        returnResult(groups);
        // Once the result is returned the drawer is rebuilt and shows the single group left.
        assertEquals(1, groupRows().size());
    }

    /** The list renames the shown view and deletes another; the shown view can't be deleted; display flags stay per view. */
    @Test
    @Config(qualifiers = "ja-rJP")
    public void viewsAreRenamedDeletedAndKeepTheirFlags() {
        PreferenceHelper.write(app, "rokuyo_upgrade_load_finished2", true);
        long firstId = ApplicationSettingUtil.getLastCalendarViewId(activity);
        click(row(R.string.section_calendar_view));
        AlertDialog list = latestDialog();
        list.findViewById(R.id.btn_create).performClick();
        // Confirms the name dialog with its default text, giving a second view.
        positive(latestDialog());
        list.findViewById(R.id.iv_action).performClick();
        // With iv_action pressed first, tapping row 0 opens a name dialog instead of switching
        // views.
        listRow(list, 0).performClick();
        AlertDialog name = latestDialog();
        findEditText(name.getWindow().getDecorView()).setText("Home");
        positive(name);
        // The drawer's view row shows the new name of the shown view in its detail text.
        assertEquals("Home", ((TextView) ((View) row(R.string.section_calendar_view).getParent())
                .findViewById(R.id.tv_detail)).getText().toString());
        // the shown view only gets an alert
        listRow(list, 0).findViewById(R.id.iv_clear_icon).performClick();
        positive(latestDialog());
        // Both views remain after the alert.
        assertEquals(2, realm.where(CalendarViewRealmObject.class).findAll().size());

        // on the second view every display row is changed; the first keeps its defaults
        list.findViewById(R.id.iv_action).performClick();
        // After iv_action is pressed again, tapping row 1 switches to the second view, as the id
        // read next shows.
        listRow(list, 1).performClick();
        idle();
        long secondId = ApplicationSettingUtil.getLastCalendarViewId(activity);
        click(row(R.string.section_start_dow));
        // Choice 3 is zero-based, so it is stored as start day 4.
        clickItem(latestDialog(), 3);
        // Each click toggles its row's flag once on the shown view.
        for (int r : new int[]{R.string.section_show_weekno, R.string.section_show_rokuyo,
                R.string.section_show_holiday, R.string.section_todo}) {
            click(row(r));
        }
        // Compared with the first view's "2 false false true true", each of the four flags on the
        // second view is flipped and its start day is 4.
        assertEquals("4 true true false false", flags(secondId));
        assertEquals("2 false false true true", flags(firstId));

        // the first view, no longer shown, is deleted
        click(row(R.string.section_calendar_view));
        // The drawer opens a new list dialog, so the old reference is replaced.
        list = latestDialog();
        list.findViewById(R.id.iv_action).performClick();
        // Row 0 is the first view, no longer shown, so this deletion goes through.
        listRow(list, 0).findViewById(R.id.iv_clear_icon).performClick();
        positive(latestDialog());
        assertNull(CalendarViewHelper.findCalendarView(realm, firstId));
        assertEquals(1, realm.where(CalendarViewRealmObject.class).findAll().size());
    }

    // ---- helpers

    /** The drawer's create row under "groups" opens the group settings (request 5). */
    CalendarGroupSettingActivity_ openGroupSetting() {
        // The create row is the sibling right after the group rows; groupRows leaves it out, so
        // its index equals rows.size().
        List<View> rows = groupRows();
        View create = ((ViewGroup) rows.get(0).getParent()).getChildAt(rows.size());
        create.performClick();
        // Only peeks, so the intent stays queued for returnResult.
        ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        assertEquals(CalendarGroupSettingActivity_.class.getName(), started.intent.getComponent().getClassName());
        // Builds the settings screen from the captured intent, as the system would start it.
        return Robolectric.buildActivity(CalendarGroupSettingActivity_.class, started.intent).setup().get();
    }

    /**
     * Takes the intent peeked in openGroupSetting and delivers the groups screen's result code
     * with no data, then idles so the calendar can rebuild its drawer. Expects one call per
     * openGroupSetting.
     */
    void returnResult(Activity groups) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, shadowOf(groups).getResultCode(), null);
        idle();
    }

    /**
     * Opens the create dialog, types the name and confirms; works on any activity with btn_create
     * and et_group.
     */
    static void addGroup(Activity groups, String name) {
        groups.findViewById(R.id.btn_create).performClick();
        AlertDialog dialog = latestDialog();
        ((EditTextWithDeleteButton) dialog.findViewById(R.id.et_group)).setText(name);
        positive(dialog);
    }

    /**
     * Idles after the click so the work posted by the dialog's handler is done before assertions.
     */
    static void positive(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Position must be a row the forced 480x2000 layout binds, or the holder is null and itemView
     * throws.
     */
    static View settingRow(Activity groups, int position) {
        RecyclerView rv = groups.findViewById(R.id.rv_group);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static View listRow(AlertDialog list, int position) {
        // Idles first so changes to the list from the last dialog action are applied before the
        // layout.
        idle();
        RecyclerView rv = list.findViewById(R.id.rv_calendarview_list);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** start day, week numbers, rokuyo, holidays, to-dos of a view */
    String flags(long id) {
        CalendarViewRealmObject v = CalendarViewHelper.findCalendarView(realm, id);
        CalendarViewDisplaySettingRealmObject d = v.getCalendarViewDisplaySettingRealmObject();
        return d.getStartDow() + " " + d.isShowWeekNo() + " " + d.isShowRokuyo() + " " + d.isShowHoliday() + " " + v.isVisibleTodo();
    }

    CalendarGroupRealmObject group(String name) {
        // findFirst returns null when no group has the name and the first match when several do.
        return realm.where(CalendarGroupRealmObject.class).equalTo("name", name).findFirst();
    }

    /**
     * Inserts through EditEventHelper, as the app would; the event starts 10 hours after the time
     * held by today's CalendarDay calendar and lasts one hour, in UTC.
     */
    void addEvent(String title, long groupId) {
        EventRealmObject e = new EventRealmObject();
        e.setTitle(title);
        e.setGroupId(groupId);
        long start = CalendarDay.today().getCalendar().getTimeInMillis() + 10 * 3_600_000L;
        e.setDtStart(start);
        e.setDtEnd(start + 3_600_000L);
        e.setEventTimeZone("UTC");
        EditEventHelper.insertOrUpdateEvent(app, e);
    }

    /** The group rows of the drawer's SelectCalendarGroupView (the create row, last, left out). */
    List<View> groupRows() {
        // The group list lives in the expand area under the drawer's group row, as its first
        // child.
        ViewGroup expand = ((View) row(R.string.section_calendar_group).getParent()).findViewById(R.id.expand_area);
        SelectCalendarGroupView select = (SelectCalendarGroupView) expand.getChildAt(0);
        List<View> rows = new ArrayList<>();
        // Stops one short of the child count, so with three children two group rows are returned.
        for (int i = 0; i < select.getChildCount() - 1; i++) {
            rows.add(select.getChildAt(i));
        }
        return rows;
    }

    /** The clickable part of the drawer row titled with the given string. */
    View row(int title) {
        // The drawer is looked up on each call, so rows rebuilt after a view switch are still
        // found.
        ViewGroup drawer = activity.findViewById(R.id.calendar_setting_navigationview);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView tv = drawer.getChildAt(i).findViewById(R.id.tv_text);
            if (tv != null && app.getString(title).contentEquals(tv.getText())) {
                return drawer.getChildAt(i).findViewById(R.id.ll_menu);
            }
        }
        throw new AssertionError("no drawer row " + app.getString(title));
    }

    /** Taps today in the month view and returns the day view's titles once its load (on its thread) shows {@code expected}. */
    List<String> dayTitles(String expected) throws InterruptedException {
        // Today's month cell is the view tagged with today's date.
        List<View> cell = new ArrayList<>();
        walk(activity.getWindow().getDecorView(), CalendarDay.today().getDate(), cell);
        cell.get(0).performClick();
        List<String> titles = new ArrayList<>();
        // Polls up to 600 times, 50 ms apart (about 30 seconds), since the day view loads on its
        // own thread. Titles are cleared on each pass, so only the latest snapshot is returned,
        // and it may lack expected if time runs out.
        for (int i = 0; i < 600 && !titles.contains(expected); i++, Thread.sleep(50)) {
            idle();
            List<View> rows = new ArrayList<>();
            walk(activity.getWindow().getDecorView(), null, rows);
            titles.clear();
            rows.forEach(v -> titles.add(((TextView) v).getText().toString()));
        }
        return titles;
    }

    /** Views tagged with tag, or (tag null) the shown day-view titles. */
    static void walk(View v, Object tag, List<View> out) {
        // With a tag, matches views whose tag equals it; without one, collects tv_title views that
        // are shown. Children are then walked depth first, so matches come in layout order.
        if (tag != null ? tag.equals(v.getTag()) : v.getId() == R.id.tv_title && v.isShown()) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            walk(((ViewGroup) v).getChildAt(i), tag, out);
        }
    }
}
