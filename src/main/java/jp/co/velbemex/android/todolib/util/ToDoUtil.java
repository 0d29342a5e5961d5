package jp.co.velbemex.android.todolib.util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.velbemex.android.todolib.R;
import jp.co.velbemex.android.todolib.realm.ToDoGroupRealmData;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

/**
 * ToDoリストのUtil
 */
public class ToDoUtil {

    public static List<ToDoRealmData> getDataInSpan(final Context context, final Date beginDate, final Date lastDate, final boolean showCompletedTodo) {
        final Realm tempRealm = TodoRealmHelper.realmOpen(context);

        final RealmQuery<ToDoRealmData> query = tempRealm.where(ToDoRealmData.class);

        // The group brackets the OR so that the later conditions apply to both date tests.
        query.beginGroup();
        query.between("executionDate", beginDate, lastDate)
                .or().between("expirationDate", beginDate, lastDate);
        query.endGroup();

        // notEqualTo true rather than equalTo false, so every row whose flag is not true passes.
        query.notEqualTo("deleteFlag", Boolean.valueOf(true));

        // 完了したものを表示しない設定であれば、完了したものは取得しない。
        if (!showCompletedTodo) {
            query.notEqualTo("status", Boolean.valueOf(true));
        }

        final RealmResults<ToDoRealmData> date = query.findAll();

        final List<ToDoRealmData> toDoLists = new ArrayList<>();
        if (date.size() != 0) {
            for (ToDoRealmData todoView:  date) {
                toDoLists.add(ToDoUtil.createCopyData(todoView));
            }
        }
        tempRealm.close();

        return toDoLists;
    }

    /**
     * Like the other overload, but the span can be turned off with isSpan and the results can be
     * limited to one group and sorted. sortKey and sortCond are parallel arrays, for example
     * {"expirationDate"} with {Sort.ASCENDING}.
     */
    public static List<ToDoRealmData> getDataInSpan(Context context, Date beginDate, Date lastDate
                                                    , long groupId
                                                    , boolean completed
                                                    , String[] sortKey
                                                    , Sort[] sortCond
                                                    , boolean isSpan) {
        final Realm tempRealm = TodoRealmHelper.realmOpen(context);

        final RealmQuery<ToDoRealmData> query = tempRealm.where(ToDoRealmData.class);

        /** 期間指定を使う場合 */
        if (isSpan) {
            query.beginGroup();
            query.between("executionDate", beginDate, lastDate)
                    .or().between("expirationDate", beginDate, lastDate);
            query.endGroup();
        }

        // 削除フラグ
        query.notEqualTo("deleteFlag", Boolean.valueOf(true));

        // 完了したものを表示しない設定であれば、完了したものは取得しない。
        if (!completed) {
            query.notEqualTo("status", Boolean.valueOf(true));
        }
        // 全グループ(-1)以外が指定された場合はグループで絞り込む
        if (groupId != -1L) {
            query.equalTo("groupId", groupId);
        }
        final RealmResults<ToDoRealmData> date = query.findAll().sort(sortKey, sortCond);

        final List<ToDoRealmData> toDoLists = new ArrayList<>();
        if (date.size() != 0) {
            for (ToDoRealmData todoView:  date) {
                toDoLists.add(ToDoUtil.createCopyData(todoView));
            }
        }
        tempRealm.close();

        return toDoLists;
    }

    public static List<ToDoRealmData> searchTodoByKeyWordAndTag(final Context context, final String keyWord, final long[] tagIdArray) {

        final Realm tempRealm = TodoRealmHelper.realmOpen(context);

        final RealmQuery<ToDoRealmData> query = tempRealm.where(ToDoRealmData.class);

        query.notEqualTo("deleteFlag", Boolean.valueOf(true));

        if (keyWord != null && !keyWord.isEmpty()) {
            query.beginGroup();
            query.contains("title", keyWord)
                    .or().contains("contentText", keyWord);
            query.endGroup();
        }

        if (tagIdArray != null && tagIdArray.length != 0) {
            for (long tag : tagIdArray) {
                // Each tag adds another AND condition on the stored tag string; the braces keep
                // tag 1 from matching "{12}". For example tags {3,12} need both "{3}" and "{12}"
                // in tagId.
                query.contains("tagId", "{" + String.valueOf(tag) + "}");
            }
        }

        final RealmResults<ToDoRealmData> date = query.findAll().sort("expirationDate");

        final List<ToDoRealmData> toDoLists = new ArrayList<>();
        if (date.size() != 0) {
            for (ToDoRealmData todoView:  date) {
                toDoLists.add(ToDoUtil.createCopyData(todoView));
            }
        }
        tempRealm.close();

        return toDoLists;
    }

    /**
     * ToDoRealmData のコピーデータを作成する
     *
     * @param copyData ToDoRealmData
     * @return ToDoRealmData のコピーデータ
     */
    public static ToDoRealmData createCopyData(final ToDoRealmData copyData) {

        final ToDoRealmData data = new ToDoRealmData();
        data.setSyncListId(copyData.getSyncListId());
        data.setSyncId(copyData.getSyncId());
        data.setSyncFlag(copyData.isSyncFlag());
        data.setGroupId(copyData.getGroupId());
        data.setExpirationDate(copyData.getExpirationDate());
        data.setContentText(copyData.getContentText());
        data.setDeleteFlag(copyData.isDeleteFlag());
        data.setPriority(copyData.getPriority());
        data.setSortOrder(copyData.getSortOrder());
        data.setExecutionDate(copyData.getExecutionDate());
        data.setTagId(copyData.getTagId());
        data.setStatus(copyData.isStatus());
        data.setTitle(copyData.getTitle());
        data.setId(copyData.getId());
        data.setChecked(copyData.isChecked());

        return data;
    }

    /**
     * 指定されたrealmからグループデータのコピーを作成する
     *
     * @param realm realm
     * @param groupId グループID
     * @return ToDoGroupRealmData
     */
    public static ToDoGroupRealmData createCopyGroupData(final Realm realm, long groupId) {

        ToDoGroupRealmData groupRealmData = realm.where(ToDoGroupRealmData.class).equalTo("id", groupId).findFirst();

        final ToDoGroupRealmData tempToDoGroupRealmData = new ToDoGroupRealmData();

        if(groupRealmData != null) {
            tempToDoGroupRealmData.setId(groupRealmData.getId());
            tempToDoGroupRealmData.setGroupName(groupRealmData.getGroupName());
            tempToDoGroupRealmData.setSyncFlag(groupRealmData.isSyncFlag());

            LogUtil.logDebug("getGroupdata1 syncId="+groupRealmData.getSyncId()+" id="+groupId);
            tempToDoGroupRealmData.setSyncId(groupRealmData.getSyncId());
        } else {
            tempToDoGroupRealmData.setId(-1L);
        }
        return tempToDoGroupRealmData;
    }

    /**
     * ToDoGroupRealmData のコピーデータを作成する
     *
     * @param targetData ToDoGroupRealmData
     * @return ToDoGroupRealmData のコピーデータ
     */
    public static ToDoGroupRealmData createCopyGroupData(final ToDoGroupRealmData targetData) {
        // A null argument yields a new object with its default field values.
        final ToDoGroupRealmData tempToDoGroupRealmData = new ToDoGroupRealmData();

        if(targetData != null) {
            tempToDoGroupRealmData.setId(targetData.getId());
            tempToDoGroupRealmData.setDeleteFlg(targetData.isDeleteFlg());
            tempToDoGroupRealmData.setSyncId(targetData.getSyncId());
            tempToDoGroupRealmData.setGroupName(targetData.getGroupName());
            tempToDoGroupRealmData.setSyncFlag(targetData.isSyncFlag());
        }
        return tempToDoGroupRealmData;
    }

    /**
     * Dateオブジェクトを文字に変換する
     *
     * @param date
     * @param context
     * @return
     */
    public static String dateToString(final Date date, final Context context) {

        String tmpDateStr;

        // 指定された日付が存在する場合には設定
        if (date != null) {
            final DateFormat dformat = new SimpleDateFormat(context.getString(R.string.ToDo_DateFormat));

            tmpDateStr = dformat.format(date);
        } else {
            tmpDateStr =  context.getString(R.string.NonSet2);
        }

        return tmpDateStr;
    }

    /**
     * ToDoの期日切れのものの表示/非表示状態を取得する
     *
     * @param context
     * @return true:表示する、false:表示しない
     */
    public static boolean isShowExpirationTodo(final Context context) {
        return PreferenceHelper.read(context, "expiration_date_visible", true);
    }

    /**
     * ToDoの開始日未来のものの表示/非表示状態を取得する
     *
     * @param context
     * @return true:表示する、false:表示しない
     */
    public static boolean isShowExecuteDateTodo(final Context context) {
        return PreferenceHelper.read(context, "execute_date_visible", true);
    }

    /**
     * ToDoの完了したものの表示/非表示状態を取得する
     *
     * @param context
     * @return true:表示する、false:表示しない
     */
    public static boolean isShowCompletedTodo(final Context context) {
        return PreferenceHelper.read(context, "completed_visible", true);
    }

    /**
     * 自動実行の設定がOnかOffかを取得する
     *
     * @param context Context
     * @return true:自動実行/false:手動
     */
    public static boolean isAutoSyncEnable(final Context context) {
        // Defaults to off when nothing has been saved.
        return PreferenceHelper.read(context, "auto_sync_enable", false);
    }

    public static long getAutoSyncTime(final Context context) {
        // The value is stored as a string and parsed on each read, defaulting to "60"; a stored
        // value that is not numeric makes Long.parseLong throw.
        return Long.parseLong(PreferenceHelper.read(context, "auto_sync_time", "60"));
    }
}
