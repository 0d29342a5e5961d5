/*
 * Finds a memo by id in the caller's Realm, returning null if absent; the Realm stays open.
 */
package jp.co.velbemex.android.photomemolib.util;

import io.realm.Realm;

import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;

public class MemoLoadManager {
    public static PhotoMemoRealmData realmIdSearch(Realm realm, long memoId) {
        return realm.where(PhotoMemoRealmData.class).equalTo("id", memoId).findFirst();
    }
}
