/*
 * Robolectric tests of event search: the search bar hands a keyword to the result screen, which
 * loads matching events in the background and lists them under day headers, while edit mode checks
 * and deletes rows. Events are written through EditEventHelper with SAVE_LOCATION set to local,
 * after clearEvents has removed every event left in Realm by earlier tests. Because the list fills
 * asynchronously, waitFor alternates idling the main looper and sleeping until the adapter or a
 * view reaches the wanted state. The row helper forces a layout before it reads a view holder.
 */
package jp.co.velbemex.android.elenote2.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.util.EditEventHelper;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    public static long addEvent(Application app, String title, long start) {
        // A one-hour event: its end is start plus 3,600,000 ms.
        return addEvent(app, title, start, start + 3_600_000L);
    }

    public static long addEvent(Application app, String title, long start, long end) {
        EventRealmObject e = new EventRealmObject();
        e.setTitle(title);
        // Uses the first local editable group, so at least one must exist or get(0) throws.
        e.setGroupId(GroupLoadManager.loadLocalEditableGroup(app).get(0).getGroupId());
        e.setDtStart(start);
        e.setDtEnd(end);
        e.setEventTimeZone("UTC");
        return EditEventHelper.insertOrUpdateEvent(app, e);
    }

    /** Events of earlier tests stay in the Realm files; each event test starts without them. */
    public static void clearEvents(Application app) {
        // deleteAllFromRealm removes the rows outright, and the instance opened only for this is
        // closed again afterwards.
        Realm realm = RealmUtil.getInstance(app);
        realm.beginTransaction();
        realm.where(EventRealmObject.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        RealmUtil.close(realm);
    }

    /** The row at pos, laid out again after the adapter changed. */
    static View row(RecyclerView list, int pos) {
        // Exact 480x1600 specs; without a new measure and layout after the adapter changes,
        // findViewHolderForAdapterPosition finds no holder for pos.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The search result for keyword over the week from start, as SearchActivity sends it. */
    static Intent resultIntent(Application app, String keyword, long start) {
        // The end extra is start plus 7 × 86,400,000 ms, one week after start.
        return new Intent(app, SearchResultActivity_.class)
                .putExtra("SEARCH_KEYWORD", keyword)
                .putExtra("extra_event_starttime", start)
                .putExtra("extra_event_endtime;", start + 7 * 86_400_000L);
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds of idling plus 50 ms sleep, about 30 seconds; on timeout it returns
        // without failing and leaves the caller's assert to report it.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle after the condition holds, so work posted in the same round also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 4: the event editor opens the search with "search_title"; the result lists it, and a checked row is deleted. */
    @Test
    public void searchFindsTheEventByTitleAndDeletesTheCheckedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Selects local saving before any event is written or searched.
        PreferenceHelper.write(app, "SAVE_LOCATION", "local");
        clearEvents(app);
        long now = System.currentTimeMillis();
        // Both events fall a day ahead and only one title matches the keyword, so an extra row
        // would mean Groceries matched too.
        addEvent(app, "Dentist", now + 86_400_000L);
        addEvent(app, "Groceries", now + 86_400_000L);

        // The search_title extra pre-fills the query the way the event editor opens the search.
        SearchActivity search = Robolectric.buildActivity(SearchActivity_.class,
                new Intent(app, SearchActivity_.class).putExtra("search_title", "Dentist")).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        SearchView sv = (SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        EditText plate = sv.findViewById(androidx.appcompat.R.id.search_src_text);
        assertEquals("Dentist", plate.getText().toString());
        // Sending the IME search action submits the query, which starts the result screen.
        plate.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent sent = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity_.class.getName(), sent.getComponent().getClassName());

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity_.class, sent).setup().get();
        RecyclerView list = result.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount()); // day header + the event
        assertEquals("Dentist", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());

        // The first action_check switches to edit mode, where a row click checks the row instead
        // of opening it.
        result.onOptionsItemSelected(new RoboMenuItem(R.id.action_check)); // edit mode
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.findViewById(R.id.btn_delete).isEnabled());
        result.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tv_empty becomes visible once the list reloads with no rows left.
        waitFor(() -> result.findViewById(R.id.tv_empty).getVisibility() == android.view.View.VISIBLE);

        Realm realm = RealmUtil.getInstance(app);
        // Only rows not flagged isDeleted are counted, so a kept but flagged row counts as gone;
        // the unchecked Groceries stays.
        assertEquals(0, realm.where(EventRealmObject.class).equalTo("title", "Dentist").notEqualTo("isDeleted", true).count());
        assertEquals(1, realm.where(EventRealmObject.class).equalTo("title", "Groceries").notEqualTo("isDeleted", true).count());
        RealmUtil.close(realm);
    }

    /** An event that began three days before the searched range is listed once, under the range's first day. */
    @Test
    public void searchListsAnEventBegunBeforeTheRangeOnlyUnderTheRangesFirstDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.write(app, "SAVE_LOCATION", "local");
        clearEvents(app);
        Calendar from = Calendar.getInstance();
        // from becomes today's local midnight.
        CalendarUtils.setToDayHead(from);
        // Trip starts 36,000,000 ms (10 hours) into the day three days before from and ends 10
        // hours into from, so it overlaps the range only on its first day.
        addEvent(app, "Trip", from.getTimeInMillis() - 3 * 86_400_000L + 36_000_000L, from.getTimeInMillis() + 36_000_000L);

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity_.class, resultIntent(app, "Trip", from.getTimeInMillis())).setup().get();
        RecyclerView list = result.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount()); // the range's first day header + the event
        // The single header shows the range's first day as yyyy/MM/dd, not the event's own start
        // day.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(from.getTime()),
                ((TextView) row(list, 0).findViewById(R.id.tv_date)).getText().toString());
    }

    /** A permission grant runs Initialize again while the loader holds the results; the list still shows them. */
    @Test
    public void searchResultKeepsTheListWhenAPermissionGrantInitializesAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.write(app, "SAVE_LOCATION", "local");
        clearEvents(app);
        long now = System.currentTimeMillis();
        addEvent(app, "Dentist", now + 86_400_000L);

        // Kept as a controller so the same activity can be paused and resumed.
        ActivityController<SearchResultActivity_> controller = Robolectric.buildActivity(SearchResultActivity_.class, resultIntent(app, "Dentist", now)).setup();
        SearchResultActivity result = controller.get();
        RecyclerView list = result.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount()); // day header + the event

        controller.pause(); // the permission dialog is in front
        // 99 is a request code picked by the test; the granted calendar permission is what sends
        // the activity through its initialization again.
        result.onRequestPermissionsResult(99, new String[]{Manifest.permission.READ_CALENDAR}, new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Still two rows: the second initialization must not empty the adapter while the loader's
        // earlier result is the only one.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** In edit mode, the one found event checked by hand counts as all checked: the check action then clears it. */
    @Test
    public void searchEditModeCheckAllClearsWhenEveryEventIsCheckedByHand() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.write(app, "SAVE_LOCATION", "local");
        clearEvents(app);
        addEvent(app, "Dentist", System.currentTimeMillis() + 86_400_000L);

        SearchActivity search = Robolectric.buildActivity(SearchActivity_.class,
                new Intent(app, SearchActivity_.class).putExtra("search_title", "Dentist")).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        SearchView sv = (SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        ((EditText) sv.findViewById(androidx.appcompat.R.id.search_src_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity_.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        RecyclerView list = result.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount()); // day header + the event

        // Pressing action_check again while every listed event is checked clears the checks
        // instead of checking all, and with nothing checked the delete button turns off.
        result.onOptionsItemSelected(new RoboMenuItem(R.id.action_check)); // edit mode
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.findViewById(R.id.btn_delete).isEnabled());
        result.onOptionsItemSelected(new RoboMenuItem(R.id.action_check)); // all are checked: clear them
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!((android.widget.CheckBox) row(list, 1).findViewById(R.id.chk_edit)).isChecked());
        assertTrue(!result.findViewById(R.id.btn_delete).isEnabled());
    }
}
