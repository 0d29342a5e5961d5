/*
 * Central access to the textmemo Realm. openRealm builds one shared configuration on first use,
 * naming the file and limiting it to TextMemoModule; every other helper in these files opens its
 * Realms through it. copyRealmData and findDataById turn managed records into unmanaged copies
 * that stay readable after the Realm is closed. removeGroup runs a two-step confirmation: it
 * deletes the group, then either deletes the group's memos along with their external info, or
 * moves them to group -1, and notifies the listener once the work is done.
 */
package jp.co.velbemex.android.elenote2.textmemo.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import io.realm.OrderedRealmCollectionSnapshot;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.textmemo.R;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoModule;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;
import jp.co.velbemex.android.utillib.group.GroupUtil;

/**
 * Realm関連のヘルパークラス.
 */
public class TextMemoRealmHelper {

    /**
     * Created once by the first openRealm call and reused for every later Realm instance.
     */
    private static RealmConfiguration sRealmConfiguration;

    /**
     * Realmのデータベースをオープンする
     *
     * @param context Realmを使うコンテキスト
     * @return Realmで使うDBのオブジェクト
     */
    public static Realm openRealm(Context context) {
        // Realm.init runs only alongside the first configuration build, so the first call must
        // come with a usable context.
        if(sRealmConfiguration == null) {
            Realm.init(context);
            sRealmConfiguration = new RealmConfiguration.Builder()
                    .name("textmemo.realm")
                    .modules(new TextMemoModule())
                    .build();
        }
        // Each call returns a new Realm reference that the caller must close, as every helper here
        // does.
        return Realm.getInstance(sRealmConfiguration);
    }

    /**
     * Realmのデータベースから取得したRealmDataをコピーする
     *
     * @param originData コピーするRealmData
     * @return コピーしたRealmData
     */
    public static TextMemoRealmData copyRealmData(TextMemoRealmData originData) {
        // The new object is unmanaged, so its setters write to plain fields and the copy stays
        // valid after its source Realm closes. Each persisted field is copied here, so a field
        // added to the model must be added here as well.
        TextMemoRealmData copyData = new TextMemoRealmData();
        copyData.setId(originData.getId());
        copyData.setMemoText(originData.getMemoText());
        copyData.setTitle(originData.getTitle());
        copyData.setGroupId(originData.getGroupId());
        copyData.setTag(originData.getTag());
        copyData.setUpdateAt(originData.getUpdateAt());
        copyData.setCreateDate(originData.getCreateDate());
        copyData.setChecked(originData.isChecked());
        copyData.setThumbPath(originData.getThumbPath());
        return copyData;
    }

    /**
     * idからRealmのデータを取得する.
     *
     * @param id idからデータを取得する
     * @return 取ってきたRealmDataを返す。見つからなかった場合はNULL
     */
    public static TextMemoRealmData findDataById(Context context, long id) {
        Realm realm = TextMemoRealmHelper.openRealm(context);
        // The copy is taken before close, because the managed result cannot be read once its Realm
        // is closed; a missing id returns null.
        TextMemoRealmData result = realm.where(TextMemoRealmData.class).equalTo("id", id).findFirst();
        if (result != null) {
            result = TextMemoRealmHelper.copyRealmData(result);
        }
        realm.close();
        return result;
    }

    /**
     * 指定されたグループの削除.
     *
     * @param realm グループに属するデータを操作するRealm
     * @param groupId 削除するグループのID
     * @param operationListener 終了の通知を受け取るリスナ
     */
    public static void removeGroup(final Context context, final Realm realm, long groupId, final OperationListener operationListener) {

        final long selectGroupId = groupId;

        AlertDialog.Builder alertGroupDialog1 = new AlertDialog.Builder(context);
        alertGroupDialog1.setMessage(R.string.group_delete_message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The group is removed as soon as the first dialog is confirmed, so
                        // choosing no on the second dialog still leaves the group deleted.
                        GroupUtil.removeGroupFromRealm(context, selectGroupId);

                        RealmResults<TextMemoRealmData> realmDatasOfGroup = realm.where(TextMemoRealmData.class).equalTo("groupId", selectGroupId).findAll();
                        // With no memos in the group, there is nothing left to decide, and the
                        // listener is called at once.
                        if (realmDatasOfGroup.size() != 0) {
                            //グループ内にデータが存在する場合
                            AlertDialog.Builder alertGroupDialog2 = new AlertDialog.Builder(context);
                            alertGroupDialog2.setMessage(R.string.group_content_delete_message)
                                    .setPositiveButton(R.string.yes,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    //グループに属するデータを全部消す
                                                    RealmResults<TextMemoRealmData> deleteMemos = realm.where(TextMemoRealmData.class).equalTo("groupId", selectGroupId).findAll();
                                                    //外部情報を削除
                                                    for (int i = 0; i < deleteMemos.size(); i++) {
                                                        // External info is removed for each memo while the
                                                        // results are still valid, before the memos
                                                        // themselves are deleted.
                                                        ExInfoHelper.removeExInfoDataFromMemoId(context, 0, deleteMemos.get(i).getId());
                                                    }
                                                    //メモを削除
                                                    realm.beginTransaction();
                                                    // Deletes every memo matched by the query in a
                                                    // single transaction.
                                                    deleteMemos.deleteAllFromRealm();
                                                    realm.commitTransaction();

                                                    //操作終了通知
                                                    operationListener.operationFinished();
                                                }
                                            })
                                    .setNegativeButton(R.string.no,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    //グループに属するデータのgroup_idを-1にする
                                                    RealmResults<TextMemoRealmData> updateFilesGroup = realm.where(TextMemoRealmData.class).equalTo("groupId",selectGroupId).findAll();
                                                    realm.beginTransaction();
                                                    // A snapshot is iterated because the live results
                                                    // drop a memo as soon as its groupId changes. For
                                                    // example, with three memos in group 5, setting the
                                                    // first to -1 shrinks the live list to two, and
                                                    // index 1 would then skip a memo.
                                                    OrderedRealmCollectionSnapshot<TextMemoRealmData> updateSnapshot = updateFilesGroup.createSnapshot();
                                                    for (int i = 0; i<updateSnapshot.size(); i++) {
                                                        updateSnapshot.get(i).setGroupId(-1);
                                                    }
                                                    realm.copyToRealmOrUpdate(updateFilesGroup);
                                                    realm.commitTransaction();

                                                    //操作終了通知
                                                    operationListener.operationFinished();
                                                }
                                            })
                                    .show();
                        } else {
                            //グループ内にデータが存在しない場合
                            //操作終了通知
                            operationListener.operationFinished();
                        }
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * 操作終了を通知するリスナ
     */
    public interface OperationListener {
        /**
         * Called once when either the delete path or the keep path completes, or at once when the
         * group had no memos.
         */
        void operationFinished();
    }
}
