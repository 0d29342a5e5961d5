/*
 * Opens the library's Realm database and copies records out of it. openRealm builds the shared
 * configuration on first use; findDataById opens a Realm, copies the matching record into an
 * unmanaged object with copyRealmData, then closes the Realm, so the returned object stays
 * readable after the close.
 */
package jp.co.velbemex.android.photomemolib.util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import jp.co.velbemex.android.photomemolib.realm.PhotoMemoModule;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;

public class PhotoMemoRealmHelper {
    private static RealmConfiguration sRealmConfiguration;

    public static Realm openRealm(Context context) {
        // The first call initializes Realm and caches the configuration in this static field;
        // later calls reuse it and only open a new Realm instance, which the caller must close.
        if (sRealmConfiguration == null) {
            Realm.init(context);
            sRealmConfiguration = new RealmConfiguration.Builder().name("photomemo.realm")
                    .modules(new PhotoMemoModule())
                    .build();
        }
        Realm realm = Realm.getInstance(sRealmConfiguration);
        return realm;
    }

    /**
     * Field-by-field copy into an object made with new, which Realm does not manage; a field added
     * to the model must be copied here too or it is lost.
     */
    public static PhotoMemoRealmData copyRealmData(PhotoMemoRealmData data) {
        PhotoMemoRealmData newData = new PhotoMemoRealmData();
        newData.setId(data.getId());
        newData.setTitle(data.getTitle());
        newData.setFilePath(data.getFilePath());
        newData.setThumbPath(data.getThumbPath());
        newData.setUpdateDate(data.getUpdateDate());
        newData.setCreateDate(data.getCreateDate());
        newData.setGroupId(data.getGroupId());
        newData.setTagId(data.getTagId());
        newData.setChecked(data.isChecked());
        return newData;
    }

    public static PhotoMemoRealmData findDataById(Context context, long id) {
        Realm realm = openRealm(context);
        PhotoMemoRealmData realmData = realm.where(PhotoMemoRealmData.class).equalTo("id", id).findFirst();
        PhotoMemoRealmData data = null;
        if (realmData != null) {
            data = copyRealmData(realmData);
        }

        // The Realm is closed before returning, which is why the copy is needed: a live result
        // would no longer be usable after close.
        realm.close();

        return data;
    }
}
