/*
 * Robolectric tests that drive the daily stamp screen, own-stamp import and removal, and the event
 * icon picker through their real activities and Realm storage. Before each test, firstStart writes
 * the first-start data and then removes every day-to-stamp relation and every own stamp (tabNo
 * -1). This keeps counts asserted here from being changed by Realm state that another test left
 * behind. The helpers open a screen the way a host does (menu dialog, then the started intent),
 * lay out the current gallery page so a row can be clicked, and turn a day of month into local
 * midnight. The load threads run on the test thread with run(), and the main looper is idled
 * afterwards so that anything they post to the main thread runs before the asserts.
 */
package jp.co.velbemex.android.elenote2.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.autocheck.ApplicationFirstDataUtil;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.calendar.temp.MonthlyLabelPosition;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventSealButton;
import jp.co.velbemex.android.elenote2.diary.DiaryEditActivity;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.util.DailySealLoadThread;
import jp.co.velbemex.android.elenote2.seal.util.DailySealUtil;
import jp.co.velbemex.android.elenote2.seal.util.IconLoadThread;
import jp.co.velbemex.android.elenote2.seal.util.IconUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;

@RunWith(RobolectricTestRunner.class)
public class SealJobsTest {

    /**
     * The Robolectric application, fetched again before each test.
     */
    private Application app;
    /**
     * Opened in firstStart and used by the tests to read and write stamps, relations and icons
     * directly.
     */
    private Realm realm;

    /** The first start's data (preset stamps and icons, a calendar view), as the splash and the tutorial write them. */
    @Before
    public void firstStart() {
        app = RuntimeEnvironment.getApplication();
        // Granted before the first-start data and any screen exist, so every test runs with both
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ApplicationFirstDataUtil.loadFirstData(app);
        realm = RealmUtil.getInstance(app);
        // Called only for its effect on the stored views; the returned list is dropped.
        CalendarViewHelper.getAllCalendarView(app, realm, true);
        realm.beginTransaction();
        // Relations and own stamps are wiped in one transaction, so each test starts with no day
        // carrying a stamp and with no own stamp; the two loaded bitmaps and the single own stamp
        // found by findFirst rely on this.
        realm.where(RelationDailySealRealmObject.class).findAll().deleteAllFromRealm();
        realm.where(DailySealRealmObject.class).equalTo("tabNo", -1L).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    private static void idle() {
        // Runs the work queued on the main looper so far; under Robolectric's looper, posted work
        // waits until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View item(Activity activity, ViewPager pager, int index) {
        // Idled first so the pager has built its pages before the lookup.
        idle();
        RecyclerView rv = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.rv_gallery);
        // Forced measure and a fixed 1080x1500 layout: without a layout pass,
        // findViewHolderForAdapterPosition finds no holder and the next line would fail.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1500);
        return rv.findViewHolderForAdapterPosition(index).itemView;
    }

    private static long day(int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // Year and month are fixed, so day(1) and day(31) bound one whole month for the grid load;
        // the time of day is zeroed here and the milliseconds on the next line, giving local
        // midnight.
        c.set(2025, Calendar.MAY, dayOfMonth, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Opens the stamp screen for a day from the stamp menu (first item) of a host screen. */
    private DailySealSelectActivity openSelect(Activity host, long time) {
        // Shows the host's stamp menu with the day's current stamp path; clicking item 0 makes the
        // host start the select screen for a result.
        DailySealSelectActivity.showSelectDailySeal(host, DailySealUtil.getSealPath(app, time), time);
        ((ListView) ((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(null, 0, 0);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        // The day travels as the current_date extra; a 0 here would mean the time never reached
        // the intent.
        assertEquals(time, intent.getLongExtra("current_date", 0));
        // The captured intent is replayed into the generated DailySealSelectActivity_ so the
        // screen is built exactly as the host asked.
        return Robolectric.buildActivity(DailySealSelectActivity_.class, intent).setup().get();
    }

    /** A preset stamp on one day, an own photo (auto-trimmed square) on another; removing one clears only that day. */
    @Test
    public void presetAndOwnStampsOnDays() throws Exception {
        long may1 = day(1), may2 = day(2);
        Intent diary = new Intent(app, DiaryEditActivity.class).putExtra("KEY_DIARY_UPDATE_YMD", Calendar.getInstance());
        // The diary editor only serves as the host that shows menus and receives results; it is
        // built for the current day.
        Activity host = Robolectric.buildActivity(DiaryEditActivity.class, diary).setup().get();

        DailySealSelectActivity select = openSelect(host, may1);
        ViewPager pager = select.findViewById(R.id.vp_seal);
        // Clicking the first stamp of the first page finishes with RESULT_OK and stores that
        // preset asset path for the first day.
        item(select, pager, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("file:///android_asset/daily_seal/basic1/stamp_01.png", DailySealUtil.getSealPath(app, may1));

        // Own stamp: last page, add from the gallery; a 300x200 photo becomes a 200x200 stamp.
        select = openSelect(host, may2);
        pager = select.findViewById(R.id.vp_seal);
        // Jumps to the last page, which holds own stamps and the add button; false skips the
        // scroll so that page is current at once.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 300x200 PNG; the asserts below expect it cut to a square of its shorter
            // side, 200x200.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Opens the add dialog; its item 1 starts a gallery pick with ACTION_GET_CONTENT.
        select.onAddStampButtonClicked(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returning the file URI as the pick result makes the screen import the photo as a new own
        // stamp; firstStart left none, so findFirst finds this one.
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        DailySealRealmObject own = realm.where(DailySealRealmObject.class).equalTo("tabNo", -1L).findFirst();
        // The stored path is a file URI, so only its path part is decoded to check the trimmed
        // size.
        Bitmap stamp = android.graphics.BitmapFactory.decodeFile(Uri.parse(own.getFilaPath()).getPath());
        assertEquals(200, stamp.getWidth());
        assertEquals(200, stamp.getHeight());
        // The new own stamp sits at position 0 of the last page and is picked for the second day.
        item(select, pager, 0).performClick();
        assertEquals(own.getFilaPath(), DailySealUtil.getSealPath(app, may2));
        // The month grid loads both days' stamps for May.
        Calendar start = Calendar.getInstance(), end = Calendar.getInstance();
        start.setTimeInMillis(day(1));
        end.setTimeInMillis(day(31));
        HashMap<String, Bitmap> loaded = new HashMap<>();
        // Loads the month's stamps at 100x100 with a default view setting; the callback collects
        // bitmaps keyed by path, so the preset and the own photo give two entries.
        new DailySealLoadThread(app, start, end, 100, 100, new CalendarViewSealSettingRealmObject(),
                (paths, bitmaps) -> loaded.putAll(bitmaps)).run();
        idle();
        assertEquals(2, loaded.size());

        // Last menu item: remove the first day's stamp.
        DailySealSelectActivity.showSelectDailySeal(host, DailySealUtil.getSealPath(app, may1), may1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        assertNull(DailySealUtil.getSealPath(app, may1));
        assertEquals(own.getFilaPath(), DailySealUtil.getSealPath(app, may2));
    }

    /** An own stamp deleted in edit mode while a day uses it stays on that day; its file goes with the day's stamp. */
    @Test
    public void deletedOwnStampStaysUntilItsDayIsCleared() throws Exception {
        long may3 = day(3);
        // A real empty file stands in for the own stamp image so its deletion can be checked at
        // the end.
        File file = new File(app.getFilesDir(), "stamp/own.jpg");
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        realm.beginTransaction();
        // Id 9001 is set by hand and is the key of the later lookup.
        DailySealRealmObject own = realm.createObject(DailySealRealmObject.class, 9001L);
        own.setTabNo(-1);
        own.setFilaPath(Uri.fromFile(file).toString());
        RelationDailySealRealmObject relation = new RelationDailySealRealmObject();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(may3);
        // The day is stored as its local midnight converted to UTC, the form under which
        // getSealPath below finds it.
        relation.setUtcDate(jp.co.velbemex.android.utillib.datetime.CalendarUtils.switchLocalTimeToUTC(c));
        relation.setStamp(own);
        // The relation keeps its own copy of the path besides the stamp link, so the day still
        // resolves a path once the stamp is only marked deleted.
        relation.setFilePath(own.getFilaPath());
        realm.copyToRealmOrUpdate(relation);
        realm.commitTransaction();

        // While a day points at it, removing the stamp from the list only marks it deleted: the
        // day keeps its path and the query of live own stamps finds none.
        DailySealUtil.removeSealObject(realm, own);
        assertTrue(own.isDeleted());
        assertEquals(own.getFilaPath(), DailySealUtil.getSealPath(app, may3));
        assertEquals(0, realm.where(DailySealRealmObject.class).equalTo("tabNo", -1L).equalTo("isDeleted", false).findAll().size());

        // Clearing the day's relation is what drops the marked stamp row and deletes its file.
        DailySealUtil.removeRelationObject(app, may3);
        assertNull(realm.where(DailySealRealmObject.class).equalTo("id", 9001L).findFirst());
        assertFalse(file.exists());
    }

    /** The editor's icon button opens the icon screen; the picked icon is stored with the event, and removing clears it. */
    @Test
    public void eventIconPickedAndStored() {
        // Built without extras; it is the button's context and the activity that starts the icon
        // screen.
        Activity editor = Robolectric.buildActivity(DiaryEditActivity.class).setup().get();
        EditEventSealButton button = new EditEventSealButton(editor);
        // With no icon set yet, the click starts the icon screen for a result.
        button.performClick();
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        EventIconSelectActivity icons = Robolectric.buildActivity(EventIconSelectActivity_.class, intent).setup().get();
        ViewPager pager = icons.findViewById(R.id.vp_seal);
        item(icons, pager, 0).performClick();
        // The picked icon returns as an id extra; -1 would mean none was sent, and the lookup
        // below would then give null.
        long iconId = shadowOf(icons).getResultIntent().getLongExtra("extra_event_seal_id", -1);
        IconRealmObject icon = realm.where(IconRealmObject.class).equalTo("id", iconId).findFirst();
        assertTrue(icon.getFileUri().startsWith("file:///android_asset/event_icon/"));

        button.setIconId(iconId);
        assertEquals(icon.getFileUri(), button.getIconUri());
        // 4711 is an event id chosen by the test; the relation maps it to the icon id and back to
        // the icon's URI.
        IconUtil.saveRelationObject(app, 4711L, iconId);
        assertEquals(icon.getFileUri(), IconUtil.getIconPath(app, 4711L));
        // The month view's labels load the event's icon at half the cell size.
        EventInstanceResult event = new EventInstanceResult();
        event.setEventIconUri(IconUtil.getIconData(realm, app, 4711L).getFileUri());
        event.setDtstart(Calendar.getInstance());
        event.setDtend(Calendar.getInstance());
        List<LabelPosition> labels = new ArrayList<>();
        Calendar monthStart = Calendar.getInstance(), monthEnd = Calendar.getInstance();
        // The window runs from a week back to four weeks ahead, so today's event falls inside and
        // gets a label position.
        monthStart.add(Calendar.DATE, -7);
        monthEnd.add(Calendar.DATE, 28);
        MonthlyLabelPosition.addLabelPosition(labels, event, monthStart, monthEnd);
        HashMap<String, Bitmap> loaded = new HashMap<>();
        // The cell passed is 80x80; the assert checks that the icon came back no wider than 40,
        // half the cell.
        new IconLoadThread(app, labels, 80, 80, loaded::putAll).run();
        idle();
        assertTrue(loaded.get(icon.getFileUri()).getWidth() <= 40);

        // With an icon set, the screen offers removal: RESULT_OK without data.
        button.performClick();
        intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(icon.getFileUri(), intent.getStringExtra("extra_event_seal_path"));
        icons = Robolectric.buildActivity(EventIconSelectActivity_.class, intent).setup().get();
        // Delete finishes with RESULT_OK and no result intent, which is how a removal differs from
        // a pick.
        shadowOf(icons).clickMenuItem(R.id.action_delete);
        assertEquals(Activity.RESULT_OK, shadowOf(icons).getResultCode());
        assertNull(shadowOf(icons).getResultIntent());
    }
}
