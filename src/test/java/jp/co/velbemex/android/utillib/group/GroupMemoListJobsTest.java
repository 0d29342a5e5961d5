/*
 * Tests the edit and select modes of the group-page memo lists, using the text memo list for edit
 * mode and the to-do list for select mode. Both tests seed Realm directly, build the activity,
 * check the whole page through the toolbar's all_check box and then use the mode's action button.
 * Shared work such as resetting the stores, idling and answering dialogs goes through
 * TextMemoJobsTest helpers.
 */
package jp.co.velbemex.android.utillib.group;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import java.util.Date;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.textmemo.TextMemoActivity;
import jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoRealmHelper;
import jp.co.velbemex.android.todolib.ToDoActivity;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;

/** The edit and select modes that the group-page memo lists share (AbstGroupMemoListActivity). */
@RunWith(RobolectricTestRunner.class)
public class GroupMemoListJobsTest {

    @Before
    public void setUp() throws Exception {
        TextMemoJobsTest.freshStores();
    }

    /**
     * Runs pending work through TextMemoJobsTest.idle before reading the toolbar menu, then
     * returns the all_check item's action view as a CheckBox.
     */
    private static CheckBox allCheck(Activity list) {
        TextMemoJobsTest.idle();
        return (CheckBox) ((Toolbar) list.findViewById(R.id.tool_bar)).getMenu().findItem(R.id.all_check).getActionView();
    }

    @Test
    public void editModeChecksAllOfThePageAndDeletesThem() {
        Realm realm = TextMemoRealmHelper.openRealm(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        // Two memos, ids 1 and 2, each with both dates set.
        for (long id = 1; id <= 2; id++) {
            TextMemoRealmData memo = realm.createObject(TextMemoRealmData.class, id);
            memo.setCreateDate(new Date());
            memo.setUpdateAt(new Date());
        }
        realm.commitTransaction();
        TextMemoActivity list = Robolectric.buildActivity(TextMemoActivity.class).setup().get();
        View delete = list.findViewById(R.id.deleteButton);

        // Entering edit mode shows the delete button but keeps it disabled until something is
        // checked, and hides the create button.
        shadowOf(list).clickMenuItem(R.id.menu_edit);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertFalse(delete.isEnabled());
        assertEquals(View.GONE, list.findViewById(R.id.create_memo_button).getVisibility());
        allCheck(list).performClick();
        assertTrue(delete.isEnabled());
        delete.performClick();
        // -1 is the value of DialogInterface.BUTTON_POSITIVE, used here to confirm the delete.
        TextMemoJobsTest.answerDialog(-1);
        // The realm opened before the activity must see no memos left.
        assertEquals(0, realm.where(TextMemoRealmData.class).count());

        // back leaves the edit mode instead of closing the list
        list.onBackPressed();
        assertFalse(list.isFinishing());
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.create_memo_button).getVisibility());
        realm.close();
    }

    @Test
    public void selectModeHandsBackTheCheckedToDosButNotDeletedOnes() {
        Realm realm = TodoRealmHelper.realmOpen(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        for (long id = 1; id <= 2; id++) {
            // To-do 2 is flagged deleted and to-do 1 is not.
            realm.createObject(ToDoRealmData.class, id).setDeleteFlag(id == 2);
        }
        realm.commitTransaction();
        // This extra opens the to-do list in select mode, which shows insertButton.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ToDoActivity.class).putExtra("is_exinfo_select_mode", true);
        ToDoActivity list = Robolectric.buildActivity(ToDoActivity.class, pick).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.insertButton).getVisibility());

        // Checking all happens on the page as shown; the insert button then finishes the list with
        // a result.
        allCheck(list).performClick();
        list.findViewById(R.id.insertButton).performClick();
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        // memoType 4 marks the ids handed back as to-dos.
        assertEquals(4, result.getIntExtra("memoType", -1));
        // Only id 1 comes back: the deleted to-do is not among the ids returned.
        assertArrayEquals(new long[]{1}, result.getLongArrayExtra("memoIds"));
        realm.close();
    }
}
