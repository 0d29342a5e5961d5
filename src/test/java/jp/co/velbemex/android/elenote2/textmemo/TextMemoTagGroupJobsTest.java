/*
 * Tests that a tag and a group picked from the text memo editor are stored on the saved memo, and
 * that the list screen and search use them. The editor starts the tag and group editors for a
 * result. Each child is built from the started intent, a new entry is added through its "new" row,
 * and its result code and intent are handed back to the editor with receiveResult. Stores are
 * reset through TextMemoJobsTest.freshStores, and posted work is flushed with its idle.
 */
package jp.co.velbemex.android.elenote2.textmemo;

import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.idle;
import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.freshStores;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import io.realm.Realm;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.textmemo.adapter.TextMemoPagerAdapter;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoRealmHelper;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoUtil;
import jp.co.velbemex.android.utillib.group.GroupEditActivity;
import jp.co.velbemex.android.utillib.tag.TagEditActivity;

/** Tags and groups picked from the text memo editor (utillib TagEditActivity / GroupEditActivity). */
@RunWith(RobolectricTestRunner.class)
public class TextMemoTagGroupJobsTest {

    /** Adds an entry in a tag or group editor by its "new" row, and returns the editor's list. */
    private static RecyclerView addEntry(Activity editor, int areaId, int editId, int finishId, String name) {
        // Clicking the area opens the name field, and the finish button commits the typed name.
        // idle lets the list pick up the new row before it is measured.
        editor.findViewById(areaId).performClick();
        ((EditText) editor.findViewById(editId)).setText(name);
        editor.findViewById(finishId).performClick();
        idle();
        RecyclerView list = editor.findViewById(R.id.recycler);
        // The list is measured and laid out so that callers can reach row view holders, which are
        // null without a layout pass.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static void returnResult(Activity caller, Intent started, Activity child) {
        ShadowActivity shadowChild = shadowOf(child);
        // Activities built separately with Robolectric do not pass results to each other, so the
        // child's result code and intent are delivered to the caller by hand.
        shadowOf(caller).receiveResult(started, shadowChild.getResultCode(), shadowChild.getResultIntent());
    }

    @Test
    public void editorPicksNewTagAndGroupAndSearchFindsByTag() throws Exception {
        // This class has no @Before, so the stores are reset here before the first activity is
        // built.
        freshStores();
        // Built without an intent, the editor works on a new memo.
        EditTextMemo editor = Robolectric.buildActivity(EditTextMemo.class).setup().get();
        ((EditText) editor.findViewById(R.id.title)).setText("Trip");
        ((EditText) editor.findViewById(R.id.text)).setText("passport");

        // The click handler is called directly with a null view, and it starts the tag editor.
        editor.onTagSelectAreaClicked(null);
        Intent tagIntent = shadowOf(editor).getNextStartedActivity();
        TagEditActivity tags = Robolectric.buildActivity(TagEditActivity.class, tagIntent).setup().get();
        // a new tag starts out checked
        addEntry(tags, R.id.new_tag_area, R.id.edit_tagName, R.id.new_tag_finish, "travel");
        // Back finishes the tag editor, and the test reads the checked tag ids from its result
        // intent under "id".
        tags.onBackPressed();
        assertTrue(tags.isFinishing());
        returnResult(editor, tagIntent, tags);
        // The new tag is the only checked one, so index 0 is its id.
        long tagId = shadowOf(tags).getResultIntent().getLongArrayExtra("id")[0];

        editor.onGroupSelectAreaClicked(null);
        Intent groupIntent = shadowOf(editor).getNextStartedActivity();
        GroupEditActivity groups = Robolectric.buildActivity(GroupEditActivity.class, groupIntent).setup().get();
        RecyclerView groupList = addEntry(groups, R.id.new_group_area, R.id.edit_groupName, R.id.new_group_finish, "Holidays");
        // Row 0 is the group just added. Tapping it sets RESULT_OK with a "groupId" extra.
        groupList.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(groups).getResultCode());
        returnResult(editor, groupIntent, groups);

        editor.findViewById(R.id.ok).performClick();
        Realm realm = TextMemoRealmHelper.openRealm(editor);
        TextMemoRealmData memo = realm.where(TextMemoRealmData.class).findFirst();
        // Tags are stored as a string with each id in braces followed by a comma. For example, tag
        // id 3 is stored as "{3},".
        assertEquals("{" + tagId + "},", memo.getTag());
        // Defaulting to -1 means a missing extra would only match a memo with no group.
        assertEquals(shadowOf(groups).getResultIntent().getLongExtra("groupId", -1), memo.getGroupId());
        realm.close();

        // the list screen gets a page for the new group, and search finds the memo by its tag
        TextMemoActivity list = Robolectric.buildActivity(TextMemoActivity.class).setup().get();
        // The list screen is built fresh, so its pager adapter reads the groups that exist now.
        TextMemoPagerAdapter pages = (TextMemoPagerAdapter) ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.viewPager)).getAdapter();
        // Page 1 holds the new group, after page 0.
        assertEquals("Holidays", pages.getGroupName(1));
        // With an empty keyword only the tag filter applies. The real tag id finds the one memo,
        // and id + 1, which names no tag, finds none.
        assertEquals(1, TextMemoUtil.searchTextMemoByKeyWordAndTag(editor, "", new long[]{tagId}).size());
        assertEquals(0, TextMemoUtil.searchTextMemoByKeyWordAndTag(editor, "", new long[]{tagId + 1}).size());
    }
}
