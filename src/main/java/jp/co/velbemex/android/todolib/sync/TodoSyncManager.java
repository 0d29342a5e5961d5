/*
 * Keeps local Realm to-do groups and items in step with Google Tasks lists and tasks. The
 * constructor builds the Tasks client only when a sync account name is saved in preferences, and
 * isSyncable reports whether it did. Every public start method needs that client. Each start
 * method opens a Realm into the shared mRealm field, runs one private operation and closes it, so
 * an instance should run one call at a time. Push operations call the server first and write the
 * local row only afterwards, marking it synced. startGetAll first retries pending local changes,
 * then pulls every list and task and removes local rows the server no longer has.
 */
package jp.co.velbemex.android.todolib.sync;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.tasks.Tasks;
import com.google.api.services.tasks.model.Task;
import com.google.api.services.tasks.model.TaskList;
import com.google.api.services.tasks.model.TaskLists;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import jp.co.velbemex.android.todolib.realm.ToDoGroupRealmData;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

public class TodoSyncManager {
    GoogleAccountCredential mCredential;
    /**
     * Stays null when no account is saved, so callers check isSyncable before calling any start
     * method.
     */
    private Tasks mService = null;
    private Context mContext;
    /**
     * Reopened by each start method and used by every private helper; it is only open during one
     * start call.
     */
    private Realm mRealm;

    public TodoSyncManager(Context context) {
        mContext = context;
        // When the preference is missing or empty, both the credential and the service stay null.
        String syncAccountName = PreferenceHelper.read(mContext, "todo_sync_account", "");
        if (!TextUtils.isEmpty(syncAccountName)) {
            List<String> scopes = Collections.singletonList("https://www.googleapis.com/auth/tasks");
            mCredential = GoogleAccountCredential.usingOAuth2(context, scopes)
                    .setSelectedAccountName(syncAccountName);

            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            mService = new Tasks.Builder(
                    transport, jsonFactory, mCredential)
                    .setApplicationName("ScheduleStreet")
                    .build();
        }
    }

    public void startInsert(ToDoRealmData data, ToDoGroupRealmData updateGroupRealmData) throws Exception {
        mRealm = getRealm();
        insertData(data, updateGroupRealmData);
        mRealm.close();
    }

    public void startUpdate(ToDoRealmData data, ToDoGroupRealmData updateGroupRealmData) throws Exception {
        mRealm = getRealm();
        updateData(data, updateGroupRealmData);
        mRealm.close();
    }

    public void startDelete(ToDoRealmData data) throws Exception {
        mRealm = getRealm();
        deleteData(data);
        mRealm.close();
    }

    public void startGetAll() throws Exception {
        mRealm = getRealm();
        // On success and on failure alike, the finally block cancels any transaction an exception
        // left open and then closes the Realm.
        try {
            syncAll();
        } finally {
            if (mRealm.isInTransaction()) {
                mRealm.cancelTransaction();
            }
            mRealm.close();
        }
    }

    /**
     * A move is a delete followed by an insert, so the moved task gets a new syncId from the
     * server in the target list. Only the server task is deleted: the local row (same id) is the
     * one insertData updates.
     */
    public void startMove(ToDoRealmData deleteRealmData, ToDoRealmData insertRealmData, ToDoGroupRealmData updateGroupRealmData) throws Exception {
        mRealm = getRealm();
        mService.tasks().delete(deleteRealmData.getSyncListId(), deleteRealmData.getSyncId()).execute();
        insertData(insertRealmData, updateGroupRealmData);
        mRealm.close();
    }

    public void startUpdateGroup(ToDoGroupRealmData updateGroupRealmData) throws Exception {
        mRealm = getRealm();
        updateGroup(updateGroupRealmData);
        mRealm.close();
    }

    public void startDeleteGroup(ToDoGroupRealmData deleteGroupRealmData) throws Exception {
        mRealm = getRealm();
        deleteGroup(deleteGroupRealmData);
        mRealm.close();
    }

    public boolean isSyncable() {
        return mCredential != null;
    }


    /**
     * Works as mark and sweep. Every synced group and item is unmarked; each list and task the
     * server returns re-marks or creates its row; groups still unmarked at the end are removed
     * with their items. incompleteItemSync must run before the unmark step, because it finds
     * pending rows by syncFlag false, and after the reset every synced item would look pending.
     */
    private void syncAll() throws Exception {
        // 同期ミスの修復等
        incompleteItemSync();
        // 既に同期されているDB項目のフラグを一旦全てfalseにする
        RealmResults results = mRealm.where(ToDoGroupRealmData.class).isNotNull("syncId").findAll();
        RealmResults itemResults = mRealm.where(ToDoRealmData.class).isNotNull("syncId").findAll();
        mRealm.beginTransaction();
        for (int i = 0; i < results.size(); i++) {
            ((ToDoGroupRealmData) results.get(i)).setSyncFlag(false);
        }
        for (int i = 0; i < itemResults.size(); i++) {
            ((ToDoRealmData) itemResults.get(i)).setSyncFlag(false);
        }
        mRealm.commitTransaction();
        // 全取得
        TaskLists result = mService.tasklists().list().execute();
        if (result != null) {
            for (TaskList tl : result.getItems()) {
                // リスト情報の追加
                String listId = tl.getId();
                // Each server list is matched to a local group by syncId, and an unknown list gets
                // a new row with an id from RealmAutoIncrement. The group is committed before its
                // tasks are fetched, so getTodoEntries can store its id as each item's groupId.
                ToDoGroupRealmData updateGroupRealmData = mRealm.where(ToDoGroupRealmData.class).equalTo("syncId", listId).findFirst();
                mRealm.beginTransaction();
                if (updateGroupRealmData != null) {
                    updateGroupRealmData.setSyncFlag(true);
                    updateGroupRealmData.setGroupName(tl.getTitle());
                } else {
                    updateGroupRealmData = mRealm.createObject(ToDoGroupRealmData.class, RealmAutoIncrement.newId(mRealm, ToDoGroupRealmData.class));
                    updateGroupRealmData.setGroupName(tl.getTitle());
                    updateGroupRealmData.setSyncFlag(true);
                    LogUtil.logDebug("set group syncId=" + listId);
                    updateGroupRealmData.setSyncId(listId);
                }
                LogUtil.logDebug("TodoUpdateSync get all tasklist updateGroupRealmData=" + updateGroupRealmData);
                mRealm.commitTransaction();
                // 削除済の項目の処理
                getDeletedEntries(tl.getId());
                // Toodリストの取得と作成・更新
                getTodoEntries(updateGroupRealmData.getId(), tl.getId());
            }
        }

        // syncFlagがfalseのものはローカルのみの要素なので削除する（もちろん同期済のものだけ）
        results = mRealm.where(ToDoGroupRealmData.class).equalTo("syncFlag", false).isNotNull("syncId").findAll();
        // Only groups with a syncId are swept, so groups created locally and not yet pushed
        // survive.
        mRealm.beginTransaction();
        // Walks backwards because deleting a group removes it from the live results and shifts the
        // later indexes down.
        for (int i = results.size() - 1; i >= 0; i--) {
            RealmResults rs = mRealm.where(ToDoRealmData.class).equalTo("groupId", ((ToDoGroupRealmData) results.get(i)).getId()).findAll();
            for (int j = 0; j < rs.size(); j++) {
                rs.deleteAllFromRealm();
            }
            ((ToDoGroupRealmData) results.get(i)).deleteFromRealm();
        }
        mRealm.commitTransaction();

    }

    /****************************************************************************
     * 途中で落ちたり、やエラーが出たりして同期が定期的に中断される場合を補正
     *****************************************************************************/
    private void incompleteItemSync() throws Exception {
        // Pushes local changes left pending by an earlier run that failed: rows with syncFlag
        // false or deleteFlag true that already belong to a server list. A row with a syncId is
        // deleted or updated on the server, and a row without one is inserted. Each push either
        // marks the row synced or removes it, so the row drops out of the live result; walking
        // from the end keeps the remaining indexes valid. An exception from any push stops the
        // loop and the whole sync.
        int upd = 0;
        int ins = 0;
        int del = 0;
        int all = 0;
        RealmResults result = mRealm.where(ToDoRealmData.class)
                .beginGroup().equalTo("syncFlag", false).or().equalTo("deleteFlag", true)
                .endGroup()
                .isNotNull("syncListId")
                .findAll();
        if (result != null) {
            for (int i = result.size() - 1; i >= 0; i--) {
                all++;
                ToDoRealmData item = (ToDoRealmData) result.get(i);
                // The group supplies the syncId of the target list for update and insert.
                ToDoGroupRealmData group = mRealm.where(ToDoGroupRealmData.class).equalTo("id", item.getGroupId()).findFirst();
                if (item.getSyncId() != null) {
                    // 更新
                    if (item.isDeleteFlag()) {
                        // 削除
                        del++;
                        deleteData(item);
                    } else {
                        upd++;
                        // 更新
                        updateData(item, group);
                    }
                } else {
                    // 新規
                    ins++;
                    insertData(item, group);
                }
            }
        }

        LogUtil.logDebug("incompleteItemSync all=" + all + " insert=" + ins + " update=" + upd + " delete=" + del);
    }


    // 削除済のTodoを取得 Googleから取得できないIDはローカルで削除
    private void getDeletedEntries(String listId) throws Exception {
        // When the server returns no items, every row in listId is deleted locally.
        List<Task> items = getAllTasks(listId);
        // テーブルのsyncIdがtaskにないものは削除されたものなのでテーブルの対応するものを削除
        RealmQuery query = mRealm.where(ToDoRealmData.class);
        // The notEqualTo conditions are ANDed, so the query keeps rows whose syncId matches none
        // of the server ids. For example, server ids A and B against local rows A, B and C in this
        // list leave only C to delete.
        for (int i = 0; i < items.size(); i++) {
            final Task task = items.get(i);
            query = query.notEqualTo("syncId", task.getId());
        }
        query = query.equalTo("syncListId", listId);
        mRealm.beginTransaction();
        query.findAll().deleteAllFromRealm();
        mRealm.commitTransaction();
    }

    // 引数のリストIDに該当するTodoを全取得し、ローカルに作成・更新する
    private void getTodoEntries(long groupId, String listId) throws Exception {
        // Upserts each server task by syncId, one transaction per task. It overwrites title,
        // notes, status, due date and group link, and sets syncFlag so the final sweep in syncAll
        // keeps the row.
        List<Task> items = getAllTasks(listId);
        for (Task task : items) {
            ToDoRealmData item = mRealm.where(ToDoRealmData.class).equalTo("syncId", task.getId()).findFirst();
            mRealm.beginTransaction();
            if (item == null) {
                item = mRealm.createObject(ToDoRealmData.class, RealmAutoIncrement.newId(mRealm, ToDoRealmData.class));
            }
            item.setSyncFlag(true);
            item.setTitle(task.getTitle());
            item.setSyncId(task.getId());
            item.setContentText(task.getNotes());
            // Only the status completed maps to done; any other value, such as needsAction, maps
            // to not done.
            item.setStatus(task.getStatus().equals("completed"));
            if (task.getDue() != null) {
                // Subtracts the raw offset of the default zone, the reverse of getTaskData. With
                // +9 h (32,400,000 ms), the stored time is 32,400,000 ms below the server value,
                // and pushing it back adds the same amount, so a round trip keeps the millis. The
                // raw offset ignores daylight saving.
                item.setExpirationDate(new Date(task.getDue().getValue() - TimeZone.getDefault().getRawOffset()));
            } else {
                // Clears a due date that was removed on the server.
                item.setExpirationDate(null);
            }
            item.setGroupId(groupId);
            item.setSyncListId(listId);

            mRealm.commitTransaction();

        }
    }

    private List<Task> getAllTasks(String listId) throws Exception {
        // Follows nextPageToken. The first request has a null token, and the loop ends when the
        // server returns no next token or no response; a page without items adds nothing.
        List<Task> all = new ArrayList<>();
        String pageToken = null;
        do {
            com.google.api.services.tasks.model.Tasks tasks = mService.tasks().list(listId).setPageToken(pageToken).execute();
            if (tasks == null) {
                break;
            }
            if (tasks.getItems() != null) {
                all.addAll(tasks.getItems());
            }
            pageToken = tasks.getNextPageToken();
        } while (pageToken != null);
        return all;
    }


    private void deleteGroup(ToDoGroupRealmData deleteGroupRealmData) throws Exception {
        // The server delete runs first, so if it throws, the local group and its items stay
        // unchanged.
        mService.tasklists().delete(deleteGroupRealmData.getSyncId()).execute();
        mRealm.beginTransaction();
        mRealm.where(ToDoGroupRealmData.class).equalTo("id", deleteGroupRealmData.getId()).findFirst().deleteFromRealm();
        // グループ内のTodoアイテムも一緒に削除する
        mRealm.where(ToDoRealmData.class).equalTo("groupId", deleteGroupRealmData.getId()).findAll().deleteAllFromRealm();
        mRealm.commitTransaction();
    }

    private void updateGroup(ToDoGroupRealmData updateGroupRealmData) throws Exception {
        // Only the id and the title are sent; on success the local group, re-read by id, is marked
        // synced.
        TaskList taskList = new TaskList();
        taskList.setId(updateGroupRealmData.getSyncId());
        taskList.setTitle(updateGroupRealmData.getGroupName());
        TaskList ret = mService.tasklists().update(updateGroupRealmData.getSyncId(), taskList).execute();
        ToDoGroupRealmData stateData = mRealm.where(ToDoGroupRealmData.class).equalTo("id", updateGroupRealmData.getId()).findFirst();
        mRealm.beginTransaction();
        stateData.setSyncFlag(true);
        mRealm.commitTransaction();
        LogUtil.logDebug("ToodUpdateSync updateGroup title=" + updateGroupRealmData.getGroupName() + " ret=" + ret.getId() + " syncbaseId=" + updateGroupRealmData.getSyncId() + " retTitle=" + ret.getTitle());
    }

    private void deleteData(ToDoRealmData deleteRealmData) throws Exception {
        // If the server call throws, the local row stays, so a row with deleteFlag true is retried
        // by the next incompleteItemSync.
        mService.tasks().delete(deleteRealmData.getSyncListId(), deleteRealmData.getSyncId()).execute();
        mRealm.beginTransaction();
        mRealm.where(ToDoRealmData.class)
                .equalTo("id", deleteRealmData.getId()).findFirst()
                .deleteFromRealm();
        mRealm.commitTransaction();
    }

    private void updateData(ToDoRealmData updateRealmData, ToDoGroupRealmData updateGroupRealmData) throws Exception {
        // The task goes to the group's list, and after success syncListId is rewritten to that
        // list. A failure leaves syncFlag false, so incompleteItemSync retries the row when its
        // syncListId is set.
        Task task = getTaskData(updateRealmData);
        task.setId(updateRealmData.getSyncId());
        Task ret = mService.tasks().update(updateGroupRealmData.getSyncId(), updateRealmData.getSyncId(), task).execute();
        ToDoRealmData stateData = mRealm.where(ToDoRealmData.class).equalTo("id", updateRealmData.getId()).findFirst();
        mRealm.beginTransaction();
        stateData.setSyncFlag(true);
        stateData.setSyncListId(updateGroupRealmData.getSyncId());
        mRealm.commitTransaction();
        LogUtil.logDebug("ToodUpdateSync updateData listId=" + updateGroupRealmData.getSyncId() + " taskId=" + stateData.getSyncId() + " baseSyncId=" + updateRealmData.getSyncId() + " title=" + ret.getTitle() + " baseTitle=" + updateRealmData.getTitle());
    }

    private void insertData(ToDoRealmData insertRealmData, ToDoGroupRealmData updateGroupRealmData) throws Exception {
        // The server assigns the task id. It is stored as syncId so later updates and deletes
        // address the same task, and syncListId records which list holds it.
        Task task = getTaskData(insertRealmData);
        Task ret = null;
        ret = mService.tasks().insert(updateGroupRealmData.getSyncId(), task).execute();
        ToDoRealmData stateData = mRealm.where(ToDoRealmData.class).equalTo("id", insertRealmData.getId()).findFirst();
        mRealm.beginTransaction();
        stateData.setSyncFlag(true);
        stateData.setSyncId(ret.getId());
        stateData.setSyncListId(updateGroupRealmData.getSyncId());
        mRealm.commitTransaction();
        LogUtil.logDebug("ToodUpdateSync insertData listId=" + updateGroupRealmData.getSyncId() + " taskId=" + stateData.getSyncId() + " baseSyncId=" + insertRealmData.getSyncId());
    }

    /****************************************************************************
     * TodoAndroidデータをGoogleデータに変換
     ***************************************************************************/
    private Task getTaskData(ToDoRealmData data) {
        // Builds a new Task without an id: updateData sets the id itself, and insertData leaves it
        // to the server.
        Task task = new Task();
        task.setTitle(data.getTitle());
        if (data.isStatus()) {
            task.setStatus("completed");
        } else {
            task.setStatus("needsAction");
        }
        if (data.getExpirationDate() != null) {
            Date d = new Date();
            // Adds the raw offset back, mirroring the subtraction in getTodoEntries.
            d.setTime(data.getExpirationDate().getTime() + TimeZone.getDefault().getRawOffset());
            DateTime dateTime = new DateTime(d, TimeZone.getDefault());
            task.setDue(dateTime);
        }
        // Notes are left unset rather than set to null when the local text is absent.
        if (data.getContentText() != null) {
            task.setNotes(data.getContentText());
        }
        return task;
    }

    private Realm getRealm() {
        return TodoRealmHelper.realmOpen(mContext);
    }

}
