/*
 * Lets the user delete a group from the group edit screen and decides what happens to the
 * handwritten memos assigned to it. A memo Realm is opened in onCreate and closed in onDestroy,
 * and the delete-event handler uses it in between. A delete event first asks for confirmation. If
 * no memo carries the group's id, the group is removed at once; otherwise a second dialog either
 * deletes those memos or moves them to group id 0 before removing the group. Every path then calls
 * invalidateListItem to update the list and the selection.
 */
package jp.co.velbemex.android.handwritelib;

import android.content.DialogInterface;
import android.os.Bundle;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.handwritelib.util.HandwriteQueryUtil;
import jp.co.velbemex.android.utillib.group.GroupEditActivity;
import jp.co.velbemex.android.utillib.group.GroupUtil;
import jp.co.velbemex.android.utillib.group.event.GroupItemDeleteEvent;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class HandwriteGroupEditActivity extends GroupEditActivity{

	/**
	 * Owned by this activity and only usable between onCreate and onDestroy, so dialog callbacks
	 * must fire before the activity is destroyed.
	 */
	Realm mMemoRealm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMemoRealm = HandwriteMemoRealmHelper.openRealm(this);
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		mMemoRealm.close();
	}

	@Override
	public void onEvent(final GroupItemDeleteEvent event){
		// The negative button gets a null listener, so answering "no" only dismisses the dialog.
		SimpleDialogUtil.createSimpleDialog(mContext,
				getString(R.string.deleteMessage),
				getString(R.string.yes),
				getString(R.string.no),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// メモがグループ内に存在しない場合、グループ削除
						if (mMemoRealm.where(HandwriteMemoRealmData.class).equalTo("groupId", event.getId()).findAll().size() == 0) {
							HandwriteQueryUtil.removeMemo(mContext, mMemoRealm, mMemoRealm.where(HandwriteMemoRealmData.class).equalTo("groupId", event.getId()));
							GroupUtil.removeGroupFromRealm(mContext, event.getId());
							invalidateListItem(event.getId());

							return;
						}

						// グループ内にメモが存在する場合は再度確認(中のメモを削除するか、グループから外すか)
						SimpleDialogUtil.createSimpleDialog(mContext,
								getString(R.string.group_content_delete_message),
								getString(R.string.yes), getString(R.string.no),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// グループ内のメモを削除
										HandwriteQueryUtil.removeMemo(mContext, mMemoRealm, mMemoRealm.where(HandwriteMemoRealmData.class).equalTo("groupId", event.getId()));
										GroupUtil.removeGroupFromRealm(mContext, event.getId());
										invalidateListItem(event.getId());
									}
								}, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// グループ削除のみ
										RealmResults<HandwriteMemoRealmData> memoRealmDataList = mMemoRealm.where(HandwriteMemoRealmData.class)
												.equalTo("groupId", event.getId()).findAll();
										// Reassigning groupId writes to Realm objects, so all the
										// updates are grouped in a single transaction.
										mMemoRealm.beginTransaction();
										// Walks backward so that indexes still to visit stay valid
										// even if the live results drop a memo once its groupId no
										// longer matches.
										for (int i = memoRealmDataList.size() - 1; i >= 0; i--) {
											// Memos are kept and moved to group id 0 rather than
											// deleted.
											memoRealmDataList.get(i).setGroupId(0L);
										}
										mMemoRealm.commitTransaction();

										GroupUtil.removeGroupFromRealm(mContext, event.getId());
										invalidateListItem(event.getId());
									}
								}
						).show();

					}
				}, null).show();

	}

	/**
	 * Drops the row for the deleted group and sets the inherited change flag; if that group was
	 * the current selection mId, it is reset to -1.
	 */
	private void invalidateListItem(long id) {
		mRecyclerAdapter.removeItemFromId(id);

		mChangedFlg = true;
		if (mId == id){
			mId = -1;
		}
	}


}
