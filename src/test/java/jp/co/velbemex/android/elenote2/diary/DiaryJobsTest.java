/*
 * Walks a diary entry through the diary screens: the list, opened with "open_edit", starts the
 * editor for a new entry, the saved entry shows in the list, search filters it, the same day
 * reopens it for editing, and the row menu deletes it. clear empties DiaryData before each test,
 * so list counts start from zero. Robolectric does not pass results between activities, so the
 * test hands the editor's result to the list itself.
 */
package jp.co.velbemex.android.elenote2.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.util.RealmUtil;

@RunWith(RobolectricTestRunner.class)
public class DiaryJobsTest {

    @Before
    public void clear() {
        // Deletes every diary entry in one transaction so earlier tests leave nothing behind.
        Realm realm = RealmUtil.getInstance(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        realm.where(DiaryData.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        RealmUtil.close(realm);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as adapter updates after a result or a
        // dialog click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Writes an entry through the editor the list opens (shortcut "open_edit"), finds it by search and deletes it. */
    @Test
    public void writeFindAndDeleteDiary() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DiaryListActivity.class).putExtra("open_edit", true);
        DiaryListActivity list = Robolectric.buildActivity(DiaryListActivity.class, open).setup().get();
        // During setup the list has already started the editor for a result because of the
        // "open_edit" extra.
        Intent editIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(DiaryEditActivity.class.getName(), editIntent.getComponent().getClassName());
        assertTrue(editIntent.getBooleanExtra("KEY_DIARY_NEW", false));

        DiaryEditActivity edit = Robolectric.buildActivity(DiaryEditActivity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.diary_body)).setText("Picnic by the river");
        // The save handler is called directly with a null view.
        edit.onSaveButtonClicked(null);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Delivers the editor's result intent back to the list so it reloads its entries.
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        idle();

        RecyclerView rv = list.findViewById(R.id.diary_list);
        assertEquals(1, rv.getAdapter().getItemCount());
        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // Submits a word the body lacks; the list filters to nothing.
        search.setQuery("mountain", true);
        assertEquals(0, rv.getAdapter().getItemCount());
        // The query is cleared without submitting before the matching word is searched.
        search.setQuery("", false);
        search.setQuery("river", true);
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());

        // Today's entry opens again for editing from the day (one entry a day).
        Intent day = new Intent(list, DiaryEditActivity.class).putExtra("KEY_DIARY_UPDATE_YMD", Calendar.getInstance());
        // An intent carrying today's Calendar under "KEY_DIARY_UPDATE_YMD" loads the saved entry
        // into the editor.
        DiaryEditActivity again = Robolectric.buildActivity(DiaryEditActivity.class, day).setup().get();
        assertEquals("Picnic by the river", ((EditText) again.findViewById(R.id.diary_body)).getText().toString());

        // Row menu → Delete → confirm.
        rv.measure(0, 0);
        // Layout creates the view holder, so findViewHolderForAdapterPosition(0) does not return
        // null.
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_item_menu).performClick();
        // Clicks list item 1 of the row menu, the Delete entry.
        latestDialog().getListView().performItemClick(null, 1, 1);
        idle();
        // Confirms the deletion in the dialog that follows.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The Realm is read directly to show the entry was removed from storage, not just from the
        // list.
        Realm realm = RealmUtil.getInstance(list);
        assertEquals(0, realm.where(DiaryData.class).findAll().size());
        RealmUtil.close(realm);
    }
}
