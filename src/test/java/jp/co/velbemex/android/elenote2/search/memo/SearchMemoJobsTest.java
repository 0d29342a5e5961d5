package jp.co.velbemex.android.elenote2.search.memo;

import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

import io.realm.Realm;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.textmemo.EditTextMemo;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoRealmHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchMemoJobsTest {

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
    public void memoTabSearchListsMatchesByKeywordAndTagAndOpensThem() {
        Application app = RuntimeEnvironment.getApplication();
        Realm realm = TextMemoRealmHelper.openRealm(app);
        addTextMemo(realm, 1, "Dentist", "{3},");
        addTextMemo(realm, 2, "Dentist bill", "{4},");
        addTextMemo(realm, 3, "Groceries", "{3},");
        realm.close();

        // the intent SearchActivity's memo tab sends
        Intent intent = new Intent(app, SearchMemoResultActivity_.class)
                .putExtra("tag_ids", new long[]{3}).putExtra("search_key", "Dentist");
        SearchMemoResultActivity_ result = Robolectric.buildActivity(SearchMemoResultActivity_.class, intent).setup().get();
        for (int i = 0; i < 20 && ((RecyclerView) result.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 0; i++) {
            idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { }
        }
        RecyclerView list = result.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent opened = shadowOf(result).getNextStartedActivity();
        assertEquals(EditTextMemo.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getLongExtra("rowId", -1));
    }
}
