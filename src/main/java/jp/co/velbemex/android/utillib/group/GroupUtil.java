/*
 * Static helpers that open the group Realm and read or delete memo groups outside the editing
 * screen. Each reading or deleting method opens its own instance through realmGetInstance and
 * closes it before returning, handing back plain GroupData copies instead of managed objects.
 * realmGetInstance builds the configuration on its first call, for the "group.realm" file limited
 * to GroupModule, and reuses it afterwards; GroupEditActivity opens its Realm through the same
 * method.
 */
package jp.co.velbemex.android.utillib.group;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.utillib.R;
import jp.co.velbemex.android.utillib.group.realm.GroupModule;
import jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData;

public class GroupUtil {

    /**
     * Built on the first realmGetInstance call and shared by all later callers.
     */
    private static RealmConfiguration sRealmConfiguration;

    public static GroupData getGroupData(long groupId , Context context) {
        Realm realm = realmGetInstance(context);
        GroupData groupData = null;

            MemoGroupRealmData data = realm.where(MemoGroupRealmData.class)
                    .equalTo("id", groupId)
                    .findFirst();

            // A missing group yields a GroupData with id -1 rather than null, so callers check the
            // id.
            groupData = new GroupData();
            if(data != null) {
                groupData.setId(data.getId());
                groupData.setGroupName(data.getGroupName());
            } else {
                groupData.setId(-1);
            }
        realm.close();
        return groupData;
    }

    public static List<GroupData> getGroupList(Context context ,int memoType) {


        Realm realm = realmGetInstance(context);

            // Sorted by ascending id, so older groups come first when ids are allocated in
            // increasing order.
            RealmResults<MemoGroupRealmData> groupRealmData = realm.where(MemoGroupRealmData.class)
                    .equalTo("memoType", memoType)
                    .findAll()
                    .sort("id", Sort.ASCENDING);

            List<GroupData> groupDataList = new ArrayList<GroupData>();
            // No matching groups gives an empty list, never null.
            if (groupRealmData != null && groupRealmData.size() != 0) {
                for (MemoGroupRealmData memoGroup : groupRealmData) {
                    GroupData groupData = new GroupData();
                    groupData.setId(memoGroup.getId());
                    groupData.setGroupName(memoGroup.getGroupName());
                    groupDataList.add(groupData);
                }
            }
        realm.close();
        return groupDataList;
    }

    public static List<GroupData> getGroupListWithAll(Context context ,int memoType) {

        List<GroupData> groupDataList = getGroupList(context ,memoType);
        GroupData allData = new GroupData();
        allData.setId(-1);
        allData.setGroupName(context.getString(R.string.group_name_all));
        // The "all" entry goes first with id -1, the same value used elsewhere for no group;
        // groups with ids 1 and 2 give [-1 all, 1, 2].
        groupDataList.add(0, allData);

        return groupDataList;
    }

    /**
     * グループをRealmから削除
     * @param context
     * @param groupId
     * @return
     */
    public static boolean removeGroupFromRealm(Context context, long groupId){
        // -1 stands for no group, so it is refused before any Realm is opened.
        if(groupId==-1){
            return false;
        }

        boolean isSuccess = false;
        Realm realm = realmGetInstance(context);

        MemoGroupRealmData groupData = realm.where(MemoGroupRealmData.class)
                .equalTo("id", groupId)
                .findFirst();
        if (groupData != null) {

            realm.beginTransaction();
            groupData.deleteFromRealm();
            realm.commitTransaction();

            isSuccess = true;
        }

        realm.close();

        return isSuccess;
    }


    public static Realm realmGetInstance(Context context) {
        // Realm.init and the configuration run only on the first call; later calls just open an
        // instance with the saved configuration.
        if (sRealmConfiguration == null) {
            Realm.init(context);
            sRealmConfiguration = new RealmConfiguration.Builder()
                    .name("group.realm")
                    .modules(new GroupModule())
                    .build();
        }

        return Realm.getInstance(sRealmConfiguration);
    }
}
