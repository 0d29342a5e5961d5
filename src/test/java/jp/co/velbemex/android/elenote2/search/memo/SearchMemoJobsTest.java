/*
 * Robolectric tests of the memo tab of search: text and voice memos are written straight into
 * their Realm stores, a keyword is submitted from the search bar, and the memo result screen is
 * checked for which rows it lists, in what order, and which screen a row opens. Each test first
 * calls freshStores from TextMemoJobsTest so that memos from other tests do not enter the counts.
 * searchFor submits the query, rebuilds the started result screen from its intent and waits for
 * its list to fill, since the results load asynchronously.
 */
package jp.co.velbemex.android.elenote2.search.memo;

import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.idle;
import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.freshStores;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import io.realm.Realm;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.elenote2.VoiceMemo.VoiceListActivity;
import jp.co.velbemex.android.elenote2.search.SearchActivity_;
import jp.co.velbemex.android.elenote2.textmemo.EditTextMemo;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoRealmHelper;
import jp.co.velbemex.android.utillib.tag.TagEditActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchMemoJobsTest {

    /**
     * Writes one text memo with an empty body, group -1 and the given tag string in its own
     * transaction; copyToRealmOrUpdate replaces any memo with the same id.
     */
    private static void addTextMemo(Realm realm, long id, String title, String tag) {
        TextMemoRealmData memo = new TextMemoRealmData();
        memo.setId(id);
        memo.setTitle(title);
        memo.setMemoText("");
        memo.setTag(tag);
        memo.setGroupId(-1);
        memo.setCreateDate(new Date());
        memo.setUpdateAt(new Date());
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(memo);
        realm.commitTransaction();
    }

    @Test
    public void memoTabSearchListsMatchesByKeywordAndTagAndOpensThem() throws Exception {
        freshStores();
        Application app = RuntimeEnvironment.getApplication();
        Realm realm = TextMemoRealmHelper.openRealm(app);
        // Memos 1 and 3 share one tag string and memo 2 has another; with tag id 3 and the keyword
        // Dentist, only memo 1 matches both, hence the single row below.
        addTextMemo(realm, 1, "Dentist", "{3},");
        addTextMemo(realm, 2, "Dentist bill", "{4},");
        addTextMemo(realm, 3, "Groceries", "{3},");
        realm.close();

        // the calendar footer's search button opens SearchActivity_; the memo tab takes a tag and a keyword
        SearchActivity_ search = Robolectric.buildActivity(SearchActivity_.class, new Intent(app, SearchActivity_.class)).setup().get();
        // Switches to the memo tab, then the tag area starts the tag picker.
        search.findViewById(R.id.tv_tab_memo).performClick();
        search.findViewById(R.id.ll_area_event_search_memo).performClick();
        Intent tags = shadowOf(search).getNextStartedActivity();
        assertEquals(TagEditActivity.class.getName(), tags.getComponent().getClassName());
        // The picker's result is an id array holding 3.
        shadowOf(search).receiveResult(tags, Activity.RESULT_OK, new Intent().putExtra("id", new long[]{3}));
        SearchMemoResultActivity_ result = searchFor(search, "Dentist");
        RecyclerView list = result.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Clicking the only row opens EditTextMemo with rowId 1, the id of the Dentist memo.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent opened = shadowOf(result).getNextStartedActivity();
        assertEquals(EditTextMemo.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getLongExtra("rowId", -1));
    }

    /** Voice memos found by the memo search are listed oldest update first, and a row opens its own memo. */
    @Test
    public void memoTabSearchListsVoiceMemosByUpdateTime() throws Exception {
        freshStores();
        Application app = RuntimeEnvironment.getApplication();
        Realm realm = VoiceUtil.openRealmDB(app);
        long now = System.currentTimeMillis();
        String[] titles = {"Dentist call", "Dentist note"};
        // The first memo is updated now and the second a day (86,400,000 ms) earlier, so oldest
        // first puts Dentist note, id 2, on top.
        long[] updated = {now, now - 86400000L};
        realm.beginTransaction();
        for (int i = 0; i < titles.length; i++) {
            // Ids are 1 and 2, taken from the loop index.
            VoiceMemo memo = realm.createObject(VoiceMemo.class, (long) (i + 1));
            memo.setTitle(titles[i]);
            // The audio paths are never written to; only the listing and the opened row are
            // checked.
            memo.setFilePath(new java.io.File(app.getFilesDir(), "v" + i + ".3gp").getPath());
            memo.setCreateDate(new Date(updated[i]));
            memo.setUpdateDateTime(new Date(updated[i]));
            memo.setGroupId(-1);
            memo.setTag("");
        }
        realm.commitTransaction();
        realm.close();

        SearchActivity_ search = Robolectric.buildActivity(SearchActivity_.class, new Intent(app, SearchActivity_.class)).setup().get();
        search.findViewById(R.id.tv_tab_memo).performClick();
        SearchMemoResultActivity_ result = searchFor(search, "Dentist");
        RecyclerView list = result.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Dentist note", ((TextView) first.findViewById(R.id.title_text)).getText().toString());
        first.performClick();
        idle();
        Intent opened = shadowOf(result).getNextStartedActivity();
        assertEquals(VoiceListActivity.class.getName(), opened.getComponent().getClassName());
        // The voice list gets the row id under the lower-case key rowid, unlike the rowId key used
        // for text memos.
        assertEquals(2L, opened.getLongExtra("rowid", -1));
    }

    /** Types the keyword into the search bar and waits for the memo result screen to list its rows. */
    private static SearchMemoResultActivity_ searchFor(SearchActivity_ search, String keyword) {
        SearchView query = (SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // Submitting with true fires the query listener, which starts the memo result screen
        // because the memo tab is selected.
        query.setQuery(keyword, true);
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchMemoResultActivity_.class.getName(), intent.getComponent().getClassName());
        SearchMemoResultActivity_ result = Robolectric.buildActivity(SearchMemoResultActivity_.class, intent).setup().get();
        // Up to 600 rounds of idle plus a 50 ms sleep while the list is empty; an interrupted
        // sleep is ignored, and on timeout the caller's count assert reports the failure.
        for (int i = 0; i < 600 && ((RecyclerView) result.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 0; i++) {
            idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { }
        }
        return result;
    }
}
