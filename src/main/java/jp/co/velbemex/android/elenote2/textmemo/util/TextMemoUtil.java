/*
 * Searches text memos by keyword and tags and returns unmanaged copies sorted by update time. A
 * null or empty keyword, or tag array, skips that filter, so with neither the search returns every
 * memo.
 */
package jp.co.velbemex.android.elenote2.textmemo.util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;

public class TextMemoUtil {

    public static List<TextMemoRealmData> searchTextMemoByKeyWordAndTag(Context context, String keyWord, long[] tagIds) {
        Realm realm = TextMemoRealmHelper.openRealm(context);

        RealmQuery<TextMemoRealmData> query = realm.where(TextMemoRealmData.class);

        //検索ワードでデータフィルタ
        if (keyWord != null && !keyWord.isEmpty()) {
            // Grouping the OR keeps it from binding to the tag conditions added after it; a
            // keyword matches in either the text or the title.
            query.beginGroup();
            query.contains("memoText", keyWord).or().contains("title", keyWord);
            query.endGroup();
        }

        //検索タグでデータフィルタ
        if (tagIds != null && tagIds.length != 0) {
            // Each tag adds an implicit AND, so a memo must carry every tag. For example, tags 3
            // and 7 require both "{3}" and "{7}"; the braces keep 3 from matching 13.
            for (long tagId:tagIds) {
                query.contains("tag", "{" + String.valueOf(tagId) + "}");
            }
        }

        RealmResults<TextMemoRealmData> results = query.findAll();
        // Sorts by update time in ascending order, oldest first.
        results = results.sort("updateAt"); //更新日時順にソート

        List<TextMemoRealmData> prepareDisplayList = new ArrayList<>();

        if (results.size() != 0) {
            for (TextMemoRealmData result:results) {
                // Copies are made before the Realm is closed so that the returned list stays
                // readable.
                prepareDisplayList.add(TextMemoRealmHelper.copyRealmData(result)); //realmデータをコピー
            }
        }

        realm.close();

        return prepareDisplayList;
    }
}
