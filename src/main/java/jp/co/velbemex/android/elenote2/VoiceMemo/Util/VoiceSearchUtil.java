/*
 * Queries voice memos in Realm and returns unmanaged copies, which stay usable after the Realm is
 * closed. searchVoiceMemoByKeyWordAndTag filters by title and tags, and getVoiceMemoDataFromId
 * fetches one memo or null. Both copy each result through createCopyData before closing the
 * database.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;

/**
 * ボイスメモ検索ユーティリティ
 *
 */
public class VoiceSearchUtil {

    /**
     * ボイスメモ検索メソッド
     *
     * @param context コンテキスト
     * @param key 検索ワード
     * @param tag タグID
     */
    public static List<VoiceMemo> searchVoiceMemoByKeyWordAndTag(Context context, String key, long[] tag ) {

        List<VoiceMemo> outputList = new ArrayList<VoiceMemo>();

        // データベースオープン
        Realm realm = VoiceUtil.openRealmDB(context);
        RealmQuery<VoiceMemo> query = realm.where(VoiceMemo.class);

        // タイトルの検索
        if( key != null && !key.isEmpty() ) {
            // Title match is a substring test using Realm's default case-sensitive contains.
            query.contains("title",key);
        }

        // タグの検索
        if( tag != null && tag.length != 0 ) {
            for ( long tid: tag ) {
                // Each tag id adds its own contains condition, and the conditions combine with
                // AND, so a memo must hold every requested tag. The braces make id 1 match "{1}"
                // but not "{12}".
                query.contains("tag", "{" + String.valueOf(tid) + "}");
            }
        }

        // With neither a key nor tags, no condition is added and every memo is returned.
        RealmResults<VoiceMemo> result = query.findAll();

        // ソート
        result = result.sort("updateDateTime");

        if (result.size() != 0) {
            for (VoiceMemo item : result) {
                VoiceMemo copyData = createCopyData(item);
                outputList.add(copyData);
            }
        }
        // データベースを閉じる
        realm.close();
        return outputList;
    }

    public static VoiceMemo getVoiceMemoDataFromId(Context context, long id) {
        VoiceMemo voiceMemo = null;
        Realm realm = VoiceUtil.openRealmDB(context);
        VoiceMemo data = (VoiceMemo) realm.where(VoiceMemo.class).equalTo("id", id).findFirst();
        if (data != null) {
            voiceMemo = createCopyData(data);
        }
        realm.close();
        return voiceMemo;
    }

    /**
     * Copies each field by hand into a new unmanaged VoiceMemo; an entity field not listed here is
     * dropped from every result.
     */
    public static VoiceMemo createCopyData(VoiceMemo data) {
        VoiceMemo item = new VoiceMemo();
        item.setId(data.getId());
        item.setTitle(data.getTitle());
        item.setFilePath(data.getFilePath());
        item.setCreateDate(data.getCreateDate());
        item.setUpdateDateTime(data.getUpdateDateTime());
        item.setGroupId(data.getGroupId());
        item.setTag(data.getTag());
        item.setOrder(data.getOrder());
        item.setDuration(data.getDuration());
        return item;
    }
}
