/*
 * Base fragment for voice memo lists that opens and closes a Realm for subclasses and offers a
 * newest-first query filtered by group and a delete-by-id helper.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;

public abstract class VoiceHomeFragment extends Fragment {
	protected Context mContext;
	
	protected Realm mRealm = null;

	/**
	 * Realmを開く
	 */
	 protected Realm openRealmDB(Context context, String path){
		 return VoiceUtil.openRealmDB(context);
	}

	/**
	 * Realmを閉じる
	 */
	protected void closeRealmDB(){
		// Closes only a Realm that a subclass has stored in mRealm; openRealmDB does not set it.
		if(mRealm != null){
			mRealm.close();
		}
	}

	/**
	 * A groupId of -1 selects memos of every group, and any other value keeps only that group's
	 * memos. Results are sorted by updateDateTime, latest first, and a null realm gives null.
	 */
	protected RealmResults<VoiceMemo> selectAllVoiceMemo(Realm realm, long groupId) {
		if (realm == null) {
			return null;
		}
		RealmQuery<VoiceMemo> query =  realm.where(VoiceMemo.class);
        if (groupId != -1) {
        	query.equalTo("groupId", groupId);
        }
		return query.sort("updateDateTime", Sort.DESCENDING).findAll();
	}

	protected void deleteVoiceMemoById(Realm realm, long id) {
		RealmResults<VoiceMemo> deleteItem = realm.where(VoiceMemo.class)
                .equalTo("id", id)
                .findAll();

		// The delete has to run inside a write transaction, and only the first memo matching the
		// id is removed.
		realm.beginTransaction();
		deleteItem.deleteFirstFromRealm();
		realm.commitTransaction();
	}
}
