package jp.co.velbemex.android.todolib.util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.todolib.R;
import jp.co.velbemex.android.todolib.realm.ToDoGroupRealmData;
import jp.co.velbemex.android.utillib.group.GroupData;

/**
 * ToDoGroupを取得する
 */
public class ToDoGroupUtil {

    /**
     * Realm
     */
    private static Realm realm;

    /**
     * realm objectを取得する
     *
     * @param context context
     * @return realm
     */
    private static Realm realmGetInstance(final Context context) {
        return TodoRealmHelper.realmOpen(context);
    }

    /**
     * ToDoリストのグループのリストを取得する
     *
     * @param context context
     * @return ToDoリストのグループ
     */
    public static List<GroupData> getGroupList(final Context context) {

        // The copy loop must finish before close, since the query results cannot be read after the
        // Realm is closed.
        final Realm tempRealm = ToDoGroupUtil.realmGetInstance(context);

        final RealmResults<ToDoGroupRealmData> toDoGroupRealmData =
                tempRealm.where(ToDoGroupRealmData.class).equalTo("deleteFlg", Boolean.valueOf(false)).findAll();
        List<GroupData> groupList = new ArrayList<>();

        if (toDoGroupRealmData != null && toDoGroupRealmData.size() != 0) {
            for (final ToDoGroupRealmData tempToDoGroupRealmData :  toDoGroupRealmData) {
                final GroupData tempToDoGroupData = new GroupData();
                tempToDoGroupData.setId(tempToDoGroupRealmData.getId());
                tempToDoGroupData.setSyncId(tempToDoGroupRealmData.getSyncId());
                tempToDoGroupData.setGroupName(tempToDoGroupRealmData.getGroupName());

                groupList.add(tempToDoGroupData);
            }
        }

        tempRealm.close();
        return groupList;
    }

    public static List<GroupData> getGroupListWithAll(final Context context) {

        List<GroupData> groupList = ToDoGroupUtil.getGroupList(context);

        GroupData groupData = new GroupData();
        groupData.setId(-1L);
        groupData.setGroupName(context.getString(R.string.group_name_all));

        groupList.add(0, groupData);

        return groupList;
    }
}
