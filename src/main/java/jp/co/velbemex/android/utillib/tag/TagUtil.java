/*
 * Converts between stored tag ids and TagData lists. Both getTagData overloads open "tag.realm"
 * with the same configuration as TagEditActivity, look up each id, skip -1 and ids with no stored
 * tag, and close the Realm before returning. tagIdToString and listTagDataToLongArray go the other
 * way, turning TagData lists into the string and array forms.
 */
package jp.co.velbemex.android.utillib.tag;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.utillib.tag.realm.TagModule;
import jp.co.velbemex.android.utillib.tag.realm.TagRealmData;

/**
 * Tagの取得や変換を行う.
 */
public class TagUtil {
    /**
     * TagIdListを渡して TagDataListに変換.
     *
     * @param tagIdList TagIdの入ったString {tagId},{tagId},……
     * @param context コンテキスト
     * @return TagDataListを返す TagIdのあるデータのみ
     */
    public static List<TagData> getTagData(String tagIdList, Context context) {
        List<TagData> result = new ArrayList<>();
        // Null or empty input returns an empty list without opening Realm.
        if(tagIdList == null || tagIdList.isEmpty()) return result;

        Realm.init(context);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("tag.realm")
                .modules(new TagModule())
                .build();
        Realm realm = Realm.getInstance(config);

        // For example, "{3},{7}," splits into "{3}" and "{7}" (limit 0 drops the trailing empty
        // piece), and removing the braces gives 3 and 7.
        String[] splitId = tagIdList.split(",", 0);
        for(int i=0;i<splitId.length;i++) {
            splitId[i] = splitId[i].replace("{","");
            splitId[i] = splitId[i].replace("}","");
            long id = Long.parseLong(splitId[i]);
            // -1 marks "no tag" and is skipped without a query.
            if(id != -1) {
                // Id検索
                TagRealmData realmData = realm.where(TagRealmData.class).equalTo("id", id).findFirst();
                if(realmData != null) {
                    TagData data = new TagData();
                    data.setId(id);
                    data.setTagName(realmData.getTag());
                    result.add(data);
                }
            }
        }
        realm.close();
        return result;

    }

    /**
     *  TagIdListを渡して TagDataListに変換.
     *
     * @param tagIds Long型の配列
     * @param context コンテキスト
     * @return List<TagData>タグデータのリスト
     */
    public static List<TagData> getTagData(long[] tagIds, Context context) {
        List<TagData> result = new ArrayList<>();
        // Null or empty input returns an empty list without opening Realm.
        if(tagIds == null || tagIds.length == 0) return result;
        // RealmDB取得
        Realm.init(context);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("tag.realm")
                .modules(new TagModule())
                .build();
        Realm realm = Realm.getInstance(config);
        // 検索
        for(int i=0;i<tagIds.length;i++) {
            long id = tagIds[i];
            // -1 じゃないことを確認
            if(tagIds[i] != -1) {
                // データ取得してリストに加える
                TagRealmData realmData = realm.where(TagRealmData.class).equalTo("id", id).findFirst();
                // nullでないことを確認
                if(realmData != null) {
                    TagData data = new TagData();
                    data.setId(id);
                    data.setTagName(realmData.getTag());
                    result.add(data);
                }
            }
        }
        realm.close();
        return result;
    }


    /**
     * TagDataList→TagIdList(String)に変換　-1のIdは含めない
     *
     * @param dataList タグデータのリスト
     * @return 返される形は{tagId},{tagId},……
     */
    public static String tagIdToString(List<TagData> dataList) {
        // For example, ids [3, -1, 7] give "{3},{7},", with a trailing comma, which is the form
        // the string getTagData parses.
        String idList = "";
        for(TagData data : dataList) {
            if(data.getId() != -1) {
                idList += "{" + String.valueOf(data.getId()) + "},";
            }
        }
        return idList;
    }

    /**
     * 渡されたリストをLong型配列に変換して返す.
     *
     * @param dataList タグデータのリスト
     * @return idの配列
     */
    public static long[] listTagDataToLongArray(List<TagData> dataList) {
        int listSize = dataList.size();
        // Unlike tagIdToString, -1 ids are kept here, so the array has one entry per list item.
        long[] result = new long[listSize];
        for(int i=0;i<listSize;i++) {
            result[i] = dataList.get(i).getId();
        }
        return result;
    }
}
