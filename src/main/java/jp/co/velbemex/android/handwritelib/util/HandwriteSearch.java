/*
 * Searches handwritten memos by title keyword and tag ids, returning unmanaged copies sorted by
 * update time so the list stays usable after its Realm is closed.
 */
package jp.co.velbemex.android.handwritelib.util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;

public class HandwriteSearch {

    /**
     * キーワードと、タグIdの一致するものを取得
     * @param keyword キーワード
     * @param tagIds タグリスト
     * @return 一致データのリスト
     */
    public static List<HandwriteMemoRealmData> searchMemoByKeyWordAndTag(Context context, String keyword, long[] tagIds){
        Realm realm = HandwriteMemoRealmHelper.openRealm(context);
        RealmQuery<HandwriteMemoRealmData> query = realm.where(HandwriteMemoRealmData.class);

        // タイトル判定
        // Empty or nullではない場合のみ
        if (keyword != null && !keyword.isEmpty()){
            query.contains("title",keyword);
        }

        // TagIdの判定
        if(tagIds != null && tagIds.length != 0) {
            // Conditions chained on a RealmQuery are ANDed, so a memo must carry every tag: for
            // tagIds {3, 7}, its tag string must contain both "{3}" and "{7}".
            for (long tag : tagIds) {
                query.contains("tag", "{" + String.valueOf(tag) + "}");
            }
        }
        // ソートをかける
        RealmResults<HandwriteMemoRealmData> searchResult = query.findAll();
        // Sorted by updateAt in ascending order, the default, so the oldest update comes first.
        searchResult = searchResult.sort("updateAt");
        List<HandwriteMemoRealmData> tmpList = new ArrayList<>();
        int size = searchResult.size();

        // Build copy data list
        if (size != 0){
            for(HandwriteMemoRealmData data : searchResult){
                tmpList.add(createCopyData(data));
            }
        }
        realm.close();
        return tmpList;
    }

    /**
     * Realm Handwrite MEMO Dataのコピーをつくる.
     * @param data コピーデータ
     * @return HandwriteMEMO
     */
    public static HandwriteMemoRealmData createCopyData(HandwriteMemoRealmData data){
        // Copies nine fields into a new unmanaged object; any field not listed keeps its default.
        HandwriteMemoRealmData tmp = new HandwriteMemoRealmData();
        tmp.setId(data.getId());
        tmp.setTitle(data.getTitle());
        tmp.setBaseObjectPath(data.getBaseObjectPath());
        tmp.setLineThumbnailPath(data.getLineThumbnailPath());
        tmp.setBoxThumbnailPath(data.getBoxThumbnailPath());
        tmp.setUpdateAt(data.getUpdateAt());
        tmp.setCreateAt(data.getCreateAt());
        tmp.setGroupId(data.getGroupId());
        tmp.setTag(data.getTag());
        return tmp;
    }

}
