/*
 * Extends the shared group editor so that deleting a group also handles the voice memos stored in
 * it. A separate memo Realm is opened in onCreate and closed in onDestroy. The delete handler
 * confirms with the user, then either deletes the group's memos or moves them to group 0, and in
 * both cases removes the group and updates the list.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo;

import android.content.DialogInterface;
import android.os.Bundle;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.utillib.group.GroupEditActivity;
import jp.co.velbemex.android.utillib.group.GroupUtil;
import jp.co.velbemex.android.utillib.group.event.GroupItemDeleteEvent;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class VoiceMemoGroupEditActivity extends GroupEditActivity {

    Realm mMemoRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMemoRealm = VoiceUtil.openRealmDB(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The Realm is closed after super.onDestroy, so the memo Realm stays open for anything the
        // parent does while being destroyed.
        mMemoRealm.close();
    }

    @Override
    public void onEvent(final GroupItemDeleteEvent event) {
        SimpleDialogUtil.createSimpleDialog(mContext,
            getString(R.string.deleteMessage),
            getString(R.string.yes),
            getString(R.string.no),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    RealmResults<VoiceMemo> results = mMemoRealm.where(VoiceMemo.class).equalTo("groupId", event.getId()).findAll();
                    // An empty group needs no second question: removeData runs on the empty
                    // result, and then the group row is removed.
                    if (results.size() == 0) {
                        mMemoRealm.beginTransaction();
                        VoiceUtil.removeData(mContext, mMemoRealm, mMemoRealm.where(VoiceMemo.class).equalTo("groupId", event.getId()).findAll());
                        mMemoRealm.commitTransaction();
                        GroupUtil.removeGroupFromRealm(mContext, event.getId());
                        invalidateListItem(event.getId());
                    } else {
                        SimpleDialogUtil.createSimpleDialog(mContext,
                            getString(R.string.group_content_delete_message),
                            getString(R.string.yes),
                            getString(R.string.no),
                            new DialogInterface.OnClickListener() {
                                @Override
								public void onClick(DialogInterface dialog, int which) {

                                    // Yes deletes the group's memos through VoiceUtil.removeData
                                    // inside one transaction, before the group itself is removed.
                                    mMemoRealm.beginTransaction();
                                    VoiceUtil.removeData(mContext, mMemoRealm, mMemoRealm.where(VoiceMemo.class).equalTo("groupId", event.getId()).findAll());
                                    mMemoRealm.commitTransaction();
                                    GroupUtil.removeGroupFromRealm(mContext, event.getId());

                                    invalidateListItem(event.getId());
                                }},
                            new DialogInterface.OnClickListener() {
                                @Override
		                		public void onClick(DialogInterface dialog, int which) {
                                    RealmResults<VoiceMemo> results = mMemoRealm.where(VoiceMemo.class).equalTo("groupId", event.getId()).findAll();
                                    mMemoRealm.beginTransaction();
                                    // No keeps the memos by moving them to group 0. Walking from
                                    // the end keeps the remaining indices valid even if the live
                                    // result drops rows whose groupId no longer matches.
                                    for (int index = results.size() - 1; index >= 0; index--) {
                                        results.get(index).setGroupId(0);
                                    }
                                    mMemoRealm.commitTransaction();

                                    // The group is removed in every branch; only what happens to
                                    // its memos differs.
                                    GroupUtil.removeGroupFromRealm(mContext, event.getId());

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
     * Removes the group's row from the inherited adapter and sets mChangedFlg. If mId held the
     * deleted group, it is reset to -1 so that it no longer refers to a removed group.
     */
    private void invalidateListItem(long groupId) {
        mRecyclerAdapter.removeItemFromId(groupId);

        mChangedFlg = true;

        if (mId == groupId) {
            mId = -1;
        }
    }
}
