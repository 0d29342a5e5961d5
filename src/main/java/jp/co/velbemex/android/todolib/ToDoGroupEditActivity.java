package jp.co.velbemex.android.todolib;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import jp.co.velbemex.android.todolib.realm.ToDoGroupRealmData;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.sync.TodoUpdateSyncThread;
import jp.co.velbemex.android.todolib.util.ToDoUtil;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.group.GroupEditActivity;
import jp.co.velbemex.android.utillib.group.GroupListData;
import jp.co.velbemex.android.utillib.group.event.GroupItemDeleteEvent;

public class ToDoGroupEditActivity extends GroupEditActivity {

    /**
     * {@inheritDoc}
     */
    @Override
    public Realm realmGetInstance(Context context) {
        return TodoRealmHelper.realmOpen(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEvent(final GroupItemDeleteEvent event) {

        // Captured as final so the confirm listener below can still use it once the dialog is
        // answered; nothing changes until the user presses yes.
        final long groupId = event.getId();

        // ダイヤログ(確認ポップアップ)を表示
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(R.string.GroupEditTitle);
        alertDialog.setMessage(R.string.deleteTodoSyncGroupMessage);
        alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                final ToDoGroupRealmData realmData = realm.where(ToDoGroupRealmData.class).equalTo("id", groupId).findFirst();
                if (realmData != null) {

                    // Taken before the transaction because in the branch without a sync ID
                    // realmData is deleted from Realm and can no longer be read, so
                    // startGroupDelete gets this record instead.
                    ToDoGroupRealmData syncGroup = ToDoUtil.createCopyGroupData(realm, groupId);

                    realm.beginTransaction();
                    // グループデータの論理削除
                    realmData.setDeleteFlg(true);
                    // 紐づくToDoデータの削除(Todo同期IDが無いデータは即時物理削除)
                    if(TextUtils.isEmpty(realmData.getSyncId())) {
                        // TextUtils.isEmpty treats both a null and an empty sync ID as no sync ID,
                        // so either case takes this branch.
                        final RealmResults<ToDoRealmData> childResult = realm.where(ToDoRealmData.class).equalTo("groupId", groupId).findAll();
                        childResult.deleteAllFromRealm();

                        realmData.deleteFromRealm();
                    }else{
                        // 紐づくToDoデータの削除(Todo同期IDがあるデータは論理削除)
                        final RealmResults<ToDoRealmData> childResult = realm.where(ToDoRealmData.class).equalTo("groupId", groupId).findAll();
                        final int size = childResult.size();
                        for (int i = 0; i < size; i++) {
                            childResult.get(i).setDeleteFlag(true);
                        }
                    }
                    realm.commitTransaction();

                    // The adapter row is removed by id only after the commit, and the sync request
                    // is started last with the record taken before the change.
                    mRecyclerAdapter.removeItemFromId(groupId);
                    TodoUpdateSyncThread todoUpdateSyncThread = new TodoUpdateSyncThread(getApplicationContext());
                    todoUpdateSyncThread.startGroupDelete(syncGroup);
                }
                // 編集中のグループの場合、グループ未選択状態にする
                if (mId == groupId) {
                    // Runs even when the group row was not found; -1 is also the value realmSave
                    // treats as a new group.
                    mId = -1;
                }
                // Set on every confirmed delete, whether or not the row was found.
                mChangedFlg = true;
            }
        });
        alertDialog.setNegativeButton(R.string.no, null);
        alertDialog.show();

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected long realmSave(Realm realm, String groupName, long id, int sort) {

        // An empty name saves nothing and returns -1, the same value used for an unsaved id.
        if (groupName.isEmpty()) {
            return -1;
        }
        // Realmに保存
        ToDoGroupRealmData data = new ToDoGroupRealmData();

        // Read before the write, so for an existing id its values are the ones stored before this
        // save; its sync ID decides below whether a sync update is sent.
        ToDoGroupRealmData realmData = ToDoUtil.createCopyGroupData(realm,id);

        // A new group gets its id from RealmAutoIncrement and no sync ID; an existing id keeps its
        // stored sync ID and delete flag on the new object.
        if (id == -1) {
            // idが-1のときは新規登録 idは自動生成する
            id = RealmAutoIncrement.newId(realm, ToDoGroupRealmData.class);
        } else {
            //既存のエントリーならSyncIDを引き継ぐ
            data.setSyncId(realmData.getSyncId());
            data.setDeleteFlg(realmData.isDeleteFlg());
        }
        data.setId(id);
        data.setGroupName(groupName);

        realm.beginTransaction();
        // copyToRealmOrUpdate writes the whole unmanaged object, so fields not set above are
        // stored with their default values; this is why the sync ID and delete flag are copied
        // over first.
        realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();

        if (realmData.getSyncId() != null) {
            TodoUpdateSyncThread todoUpdateSyncThread = new TodoUpdateSyncThread(getApplicationContext());
            // The name on the earlier record is replaced before it goes to startGroupUpdate, so
            // the update carries the renamed group.
            realmData.setGroupName(groupName);
            todoUpdateSyncThread.startGroupUpdate(realmData);
        }
        return id;
    }

    @Override
    protected ArrayList<GroupListData> realmWordSearch(Realm realm, String key){
        // Realm's contains matches a substring case-sensitively by default, e.g. key "Shop"
        // matches "Shopping" but not "shopping"; deleted groups are dropped afterwards by the
        // converter.
        final RealmResults<ToDoGroupRealmData> results = realm.where(ToDoGroupRealmData.class).contains("groupName", key).findAll();
        return realmResultsToListDataForToDo(results);
    }

    @Override
    protected ArrayList<GroupListData> realmAllQuery(Realm realm){
        // Loads every group row; deleted ones are removed by the converter, not by the query.
        final RealmResults<ToDoGroupRealmData> results = realm.where(ToDoGroupRealmData.class).findAll();
        return realmResultsToListDataForToDo(results);
    }

    /**
     * Copies the id and name of each group whose deleteFlg is false into plain GroupListData,
     * keeping Realm's result order; an empty result gives an empty list.
     */
    private ArrayList<GroupListData> realmResultsToListDataForToDo(RealmResults<ToDoGroupRealmData> results){
        final ArrayList<GroupListData> listAll = new ArrayList<>();
        GroupListData data;
        //　削除フラグの立っているものは除外してArrayListに格納
        for (ToDoGroupRealmData realmData : results) {
            if(!realmData.isDeleteFlg()){
                data = new GroupListData();
                data.setId(realmData.getId());
                data.setGroupName(realmData.getGroupName());
                listAll.add(data);

            }
        }
        return listAll;
    }

    @Override
    protected boolean checkIfValidId(Realm realm, long id){
        // Checks only that the row exists, not its flag, so a group marked deleted still counts as
        // a valid id.
        final ToDoGroupRealmData realmData = realm.where(ToDoGroupRealmData.class).equalTo("id", id).findFirst();
        if(realmData != null){
            return true;
        }else{
            return false;
        }
    }

}
