/*
 * Handles deleting a group in the group editor and decides what becomes of the photo memos filed
 * under it. A first dialog confirms the deletion, and on yes the group is removed. If memos still
 * carry its id, a second dialog either deletes them along with their image files and extra data,
 * or moves them to group id -1. Every path ends in invalidateListItem, which updates the inherited
 * list state. The memo Realm is opened in onCreate, used by the dialog callbacks and closed in
 * onDestroy.
 */
package jp.co.velbemex.android.photomemolib;

import android.content.DialogInterface;
import android.os.Bundle;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;

import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoRealmHelper;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;
import jp.co.velbemex.android.utillib.group.GroupEditActivity;
import jp.co.velbemex.android.utillib.group.GroupUtil;
import jp.co.velbemex.android.utillib.group.event.GroupItemDeleteEvent;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class PhotoMemoGroupEditActivity extends GroupEditActivity {

    /**
     * Realm holding the photo memos, valid only between onCreate and onDestroy.
     */
    Realm mMemoRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMemoRealm = PhotoMemoRealmHelper.openRealm(PhotoMemoGroupEditActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMemoRealm.close();
    }

    @Override
    public void onEvent(final GroupItemDeleteEvent event) {
        SimpleDialogUtil.createSimpleDialog(
                mContext,
                getString(R.string.deleteMessage),
                getString(R.string.yes),
                getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The group is removed before its memos are counted, so it is gone
                        // whichever answer the second dialog gets.
                        GroupUtil.removeGroupFromRealm(mContext, event.getId());

                        long num = mMemoRealm
                                .where(PhotoMemoRealmData.class)
                                .equalTo("groupId", event.getId())
                                .findAll()
                                .size();
                        // With no memos under the group, only the list needs updating and no
                        // second question is asked.
                        if(num == 0) {
                            invalidateListItem(event.getId());
                        } else {
                            // 写真メモが紐づいていればコンテンツ削除処理をする
                            SimpleDialogUtil.createSimpleDialog(
                                    mContext,
                                    getString(R.string.group_content_delete_message),
                                    getString(R.string.yes),
                                    getString(R.string.no),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // コンテンツ削除
                                            RealmResults<PhotoMemoRealmData> results = mMemoRealm
                                                    .where(PhotoMemoRealmData.class)
                                                    .equalTo("groupId", event.getId())
                                                    .findAll();
                                            realmResultsRemove(results);

                                            invalidateListItem(event.getId());
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // コンテンツ退避
                                            RealmResults<PhotoMemoRealmData> results = mMemoRealm
                                                    .where(PhotoMemoRealmData.class)
                                                    .equalTo("groupId", event.getId())
                                                    .findAll();
                                            mMemoRealm.beginTransaction();
                                            // Walking from the last index down means that, if the
                                            // live results drop an item once its groupId changes,
                                            // the indexes still to visit stay valid.
                                            for(int i = results.size() - 1; i >= 0; i--) {
                                                // The fragment treats group id -1 as no group
                                                // filter, so these memos still appear in the
                                                // all-groups view.
                                                results.get(i).setGroupId(-1);
                                            }
                                            mMemoRealm.commitTransaction();

                                            invalidateListItem(event.getId());
                                        }
                                    }
                            ).show();
                        }
                    }
                },
                null
        ).show();
    }

    /**
     * Removes the group's row from the inherited adapter, marks the list as changed and resets mId
     * to -1 when it named the deleted group.
     */
    private void invalidateListItem(long leftGroupId){
        mRecyclerAdapter.removeItemFromId(leftGroupId);
        mChangedFlg = true;
        if(mId == leftGroupId) mId = -1;
    }

    /**
     * File paths are read and the files deleted before the records go, because Realm objects can
     * no longer be read after deleteAllFromRealm.
     */
    private void realmResultsRemove(RealmResults<PhotoMemoRealmData> results) {
        //グループに含まれいるメモを全てリスト削除する
        for(PhotoMemoRealmData photoMemoRealmData : results){
            File imageFile = new File(photoMemoRealmData.getFilePath());
            if(imageFile.exists()) imageFile.delete();
            File thumbFile = new File(photoMemoRealmData.getThumbPath());
            if(thumbFile.exists()) thumbFile.delete();
            // Extra info stored under each memo's id is removed while that id is still readable.
            ExInfoHelper.removeExInfoDataFromMemoId(mContext, 1, photoMemoRealmData.getId());
        }

        // All of the group's records are deleted in a single transaction.
        mMemoRealm.beginTransaction();
        results.deleteAllFromRealm();
        mMemoRealm.commitTransaction();
    }
}
