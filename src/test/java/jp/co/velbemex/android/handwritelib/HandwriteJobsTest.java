/*
 * Robolectric tests of handwritten memo pages, following them through the list activity, the
 * editor and the preview. Screens are chained by hand: each test takes the intent an activity
 * started, builds the next activity from it, and feeds results back with receiveResult. The stored
 * page is then read back from its file through types, and its row from Realm. setUp resets the
 * stores before every test. savePage writes a page directly without the editor, and addIcon or
 * addBrokenIcon stores one custom icon row with key 1; each test adds at most one, because the key
 * repeats.
 */
package jp.co.velbemex.android.handwritelib;

import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.freshStores;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.ausmart.handwrite.paper.DrawUnit;
import jp.co.velbemex.android.ausmart.handwrite.paper.ModulePaper;
import jp.co.velbemex.android.handwritelib.editor.ActEditor;
import jp.co.velbemex.android.handwritelib.preview.ActPreview;
import jp.co.velbemex.android.handwritelib.realm.HandwriteIconData;
import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.utillib.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Handwritten memos: the page (write, save, reopen, edit) and the list (find, share, delete, select). */
@RunWith(RobolectricTestRunner.class)
public class HandwriteJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        freshStores();
        // Marks the storage upgrade as done before any activity opens.
        PreferenceHelper.write(app, "upgrade_storage_completed", true);
    }

    @Test
    public void writeAPageFromTheShortcutThenReopenAndEditIt() throws Exception {
        addIcon();
        // shortcut 7: the list opens the editor for a new page at once
        Intent shortcut = new Intent(Intent.ACTION_MAIN, null, app, HandWriteListActivity.class).putExtra("open_edit", true);
        Activity list = Robolectric.buildActivity(HandWriteListActivity.class, shortcut).setup().get();
        Intent toEditor = shadowOf(list).getNextStartedActivity();
        assertEquals(ActEditor.class.getName(), toEditor.getComponent().getClassName());

        ActEditor editor = Robolectric.buildActivity(ActEditor.class, toEditor).setup().get();
        stroke(editor.findViewById(R.id.inputmemo));
        // After one stroke the test presses decide, then space, then opens the icon zone and taps
        // its first icon.
        editor.findViewById(R.id.editor_btn_decide).performClick();
        editor.findViewById(R.id.editor_btn_space).performClick();
        editor.findViewById(R.id.editor_btn_icon).performClick();
        ViewGroup icons = editor.findViewById(R.id.iconzone);
        ((ViewGroup) icons.getChildAt(0)).getChildAt(0).performClick();
        // Back from a new page saves it at once and starts the preview with the new row id.
        editor.onBackPressed();

        // a new page is saved at once and shown in the preview
        Intent toPreview = shadowOf(editor).getNextStartedActivity();
        long rowId = toPreview.getLongExtra("rowid", -1);
        HandwriteMemoRealmData memo = HandwriteMemoRealmHelper.findDataById(app, rowId);
        assertTrue(new File(memo.getBaseObjectPath()).exists());
        assertTrue(new File(memo.getLineThumbnailPath()).exists());
        // The saved file holds the units in the order they were made. Type 4 comes last, from the
        // icon tap; the broken-icon tests below check that it is missing.
        assertEquals("[0, 1, 2, 4]", types(memo.getBaseObjectPath()).toString());

        ActPreview preview = Robolectric.buildActivity(ActPreview.class, toPreview).setup().get();
        preview.findViewById(R.id.preview_btn_enter).performClick();
        // the editor gets the page through the temp paper and hands it back
        preview.findViewById(R.id.preview_btn_editor).performClick();
        Intent toEditor2 = shadowOf(preview).getNextStartedActivity();
        ActivityController<ActEditor> editor2 = Robolectric.buildActivity(ActEditor.class, toEditor2).setup();
        editor2.get().findViewById(R.id.editor_btn_icon).performClick();
        ViewGroup icons2 = editor2.get().findViewById(R.id.iconzone);
        ((ViewGroup) icons2.getChildAt(0)).getChildAt(0).performClick();
        editor2.get().onBackPressed();
        editor2.pause();
        // The editor result is built by hand with modify=true, the flag the preview reads to know
        // the page changed.
        shadowOf(preview).receiveResult(toEditor2, Activity.RESULT_OK, new Intent().putExtra("modify", true));
        preview.findViewById(R.id.preview_btn_save).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(rowId, shadowOf(preview).getResultIntent().getLongExtra("rowid", -1));
        // Saving appends the second editor's units to the same file, in this case 3 and then 4.
        assertEquals("[0, 1, 2, 4, 3, 4]", types(memo.getBaseObjectPath()).toString());
    }

    /** Edits made before the editor was paused (screen off and on) still count: the preview asks before dropping them. */
    @Test
    public void editsMadeBeforeTheEditorPausedStillMarkThePreviewChanged() throws Exception {
        addIcon();
        ActPreview preview = openPreview(savePage("Trip"));
        preview.findViewById(R.id.preview_btn_editor).performClick();
        Intent toEditor = shadowOf(preview).getNextStartedActivity();
        ActivityController<ActEditor> editor = Robolectric.buildActivity(ActEditor.class, toEditor).setup();
        editor.get().findViewById(R.id.editor_btn_icon).performClick();
        ViewGroup icons = editor.get().findViewById(R.id.iconzone);
        ((ViewGroup) icons.getChildAt(0)).getChildAt(0).performClick();
        // The activity is paused and resumed after the icon tap, so the edit happened before a
        // pause.
        editor.pause().resume();
        editor.get().onBackPressed();
        editor.pause();
        // Here the editor's real result code and intent are passed back, not ones made by hand.
        shadowOf(preview).receiveResult(toEditor, shadowOf(editor.get()).getResultCode(), shadowOf(editor.get()).getResultIntent());

        // Back in the preview must show a dialog, which shows that the edit from before the pause
        // still counts as unsaved.
        preview.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** A custom icon whose file is no picture adds nothing to a new page, and the page still saves. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a file that is no picture decodes to null, as on a device
    public void aCustomIconThatIsNoPictureAddsNothingInTheEditor() throws Exception {
        addBrokenIcon();
        ActEditor editor = Robolectric.buildActivity(ActEditor.class, new Intent(app, ActEditor.class)).setup().get();
        editor.findViewById(R.id.editor_btn_icon).performClick();
        ViewGroup icons = editor.findViewById(R.id.iconzone);
        ((ViewGroup) icons.getChildAt(0)).getChildAt(0).performClick();
        editor.onBackPressed();

        long rowId = shadowOf(editor).getNextStartedActivity().getLongExtra("rowid", -1);
        // The page still saves, but none of its units has type 4.
        assertFalse(types(HandwriteMemoRealmHelper.findDataById(app, rowId).getBaseObjectPath()).contains(4));
    }

    /** The same icon tapped in the preview leaves the saved page as it was. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a file that is no picture decodes to null, as on a device
    public void aCustomIconThatIsNoPictureAddsNothingInThePreview() throws Exception {
        addBrokenIcon();
        long rowId = savePage("Trip");
        String path = HandwriteMemoRealmHelper.findDataById(app, rowId).getBaseObjectPath();
        List<Integer> before = types(path);
        ActPreview preview = openPreview(rowId);
        preview.findViewById(R.id.preview_btn_icon).performClick();
        ViewGroup icons = preview.findViewById(R.id.iconzone);
        ((ViewGroup) icons.getChildAt(0)).getChildAt(0).performClick();
        preview.findViewById(R.id.preview_btn_save).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // After saving, the unit types in the file are unchanged.
        assertEquals(before, types(path));
    }

    /** The preview as a row of the list opens it. */
    private ActPreview openPreview(long rowId) {
        HandwriteMemoRealmData memo = HandwriteMemoRealmHelper.findDataById(app, rowId);
        // The same extras the list puts on the preview intent: file path, title and row id.
        return Robolectric.buildActivity(ActPreview.class, new Intent(app, ActPreview.class)
                .putExtra("filename", memo.getBaseObjectPath())
                .putExtra("titlename", memo.getTitle())
                .putExtra("rowid", rowId)).setup().get();
    }

    /** A custom icon whose file holds text, not a picture. */
    private void addBrokenIcon() throws Exception {
        File txt = new File(app.getFilesDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(txt)) {
            // A file that cannot be decoded as an image, under the same name addIcon uses.
            out.write("not a picture".getBytes("UTF-8"));
        }
        Realm realm = HandwriteMemoRealmHelper.openRealm(app);
        realm.beginTransaction();
        // Icon row with primary key 1 pointing to the file. A second call in the same store would
        // repeat that key.
        realm.createObject(HandwriteIconData.class, 1L).setFileUri(txt.getPath());
        realm.commitTransaction();
        realm.close();
    }

    @Test
    public void theListFindsSharesDeletesAndSelectsPages() {
        savePage("Shopping");
        long trip = savePage("Trip");
        // from the calendar's drawer
        HandWriteListActivity list = Robolectric.buildActivity(HandWriteListActivity.class,
                new Intent(app, HandWriteListActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Both saved pages are listed.
        assertEquals(2, rv.getAdapter().getItemCount());

        // row menu: share the page as a picture
        rowMenu(rv, 0, 5);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());

        // row menu: delete, then confirm
        rowMenu(rv, 0, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count());
        // One row is left in Realm and one in the adapter.
        assertEquals(1, rv.getAdapter().getItemCount());

        // select mode from an event's attachment picker returns the checked pages
        HandWriteListActivity select = Robolectric.buildActivity(HandWriteListActivity.class,
                new Intent(app, HandWriteListActivity.class).putExtra("is_exinfo_select_mode", true)).setup().get();
        RecyclerView srv = select.findViewById(R.id.recyclerview);
        layout(srv);
        // Clicking the first row checks it. Insert then returns memo type 5 and the checked row
        // ids.
        srv.getChildAt(0).performClick();
        select.findViewById(R.id.insertButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(5, result.getIntExtra("memoType", -1));
        assertEquals(1, result.getLongArrayExtra("memoIds").length);
        // The page left is "Trip", so row 0, which was shared and deleted, was "Shopping".
        assertEquals(trip, result.getLongArrayExtra("memoIds")[0]);
    }

    @Test
    public void searchAndSortNarrowAndOrderTheList() {
        savePage("Trip");
        savePage("Shopping");
        savePage("Shop list");
        HandWriteListActivity list = Robolectric.buildActivity(HandWriteListActivity.class,
                new Intent(app, HandWriteListActivity.class)).setup().get();
        // Sorts by name, descending.
        shadowOf(list).clickMenuItem(R.id.sort_nameDown);
        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.tool_bar)).getMenu().findItem(R.id.action_search).getActionView();
        // Submits "Shop", which matches "Shopping" and "Shop list" but not "Trip".
        search.setQuery("Shop", true);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        layout(rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // In descending order "Shopping" comes before "Shop list", because 'p' sorts after a
        // space.
        assertEquals("Shopping", ((TextView) rv.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
        // the page name opens the group editor for handwritten memos (type 5)
        list.findViewById(R.id.page_name).performClick();
        Intent toGroups = shadowOf(list).getNextStartedActivity();
        assertEquals(5, toGroups.getIntExtra("memoType", -1));
        // Checks only that the group editor opens with that intent.
        Robolectric.buildActivity(HandwriteGroupEditActivity.class, toGroups).setup();
    }

    private void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        // One stroke: down at (20, 20), moves through (60, 80) to (100, 40), and lifts there, over
        // 30 ms.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 40, 0));
    }

    private List<Integer> types(String path) {
        List<Integer> types = new ArrayList<>();
        // Reloads the page from its file and lists each draw unit's type in stored order.
        for (DrawUnit unit : ModulePaper.createInstance(app, path).mDrawUnitList) {
            types.add(unit.mType);
        }
        return types;
    }

    private long savePage(String title) {
        // A 480×800 page with the default background and one space unit, saved through the helper
        // without the editor. Returns the new row id.
        ModulePaper paper = new ModulePaper(app, 1f);
        paper.setPaperBgDef();
        paper.setSize(480, 800);
        paper.addSpaceUnit();
        HandwriteMemoRealmHelper helper = new HandwriteMemoRealmHelper(app);
        helper.setMemoTitleName(title);
        return helper.saveData(paper);
    }

    private long count() {
        Realm realm = HandwriteMemoRealmHelper.openRealm(app);
        // Counts the memo rows and closes the Realm it opened.
        long n = realm.where(HandwriteMemoRealmData.class).count();
        realm.close();
        return n;
    }

    private void addIcon() throws Exception {
        File png = new File(app.getFilesDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A blank 16×16 PNG, a valid picture for the icon row.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Realm realm = HandwriteMemoRealmHelper.openRealm(app);
        realm.beginTransaction();
        realm.createObject(HandwriteIconData.class, 1L).setFileUri(png.getPath());
        realm.commitTransaction();
        realm.close();
    }

    private void layout(RecyclerView rv) {
        // Measures and lays out the list at exactly 480×800, so the RecyclerView creates row
        // views. Without it, getChildAt returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }

    private void rowMenu(RecyclerView rv, int row, int item) {
        layout(rv);
        rv.getChildAt(row).findViewById(R.id.item_menu).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the menu item at that index, then idles the main looper so the item's action runs
        // before the caller asserts.
        items.performItemClick(items.getChildAt(item), item, item);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(items);
    }
}
