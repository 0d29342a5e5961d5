/*
 * Stores picked Google account names in a dedicated Realm file and reads them back. Every method
 * opens its own Realm through createRealmObject and closes it before returning. For that reason,
 * lists and saved records are handed back as unmanaged copies that stay readable after the close.
 */
package jp.co.velbemex.android.utillib.account;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.utillib.RealmAutoIncrement;

public class GoogleAccountUtil {
    /**
     * Built on first use and shared by all later calls.
     */
    private static RealmConfiguration sRealmConfiguration = null;

    public static String getFirstGoogleAccount(Context c) {
        String ret = "";
        Realm realm = createRealmObject(c);
        RealmResults<GoogleAccountRealmObject> results = realm.where(GoogleAccountRealmObject.class)
            .sort("id", Sort.DESCENDING).findAll();
        if (results.size() > 0) {
            ret = results.get(0).getAccountName();
        }
        realm.close();
        return ret;
    }

    public static GoogleAccountRealmObject saveAccount(Context c, String accountName) {
        Realm realm = createRealmObject(c);
        realm.beginTransaction();
        // The name is looked up inside the transaction, so saving an existing name keeps its id
        // instead of adding a duplicate row.
        GoogleAccountRealmObject obj =
            realm.where(GoogleAccountRealmObject.class).equalTo("accountName", accountName).findFirst();
        if (obj == null) {
            obj = realm.createObject(
                GoogleAccountRealmObject.class, RealmAutoIncrement.newId(realm, GoogleAccountRealmObject.class));
        }
        obj.setAccountName(accountName);
        realm.commitTransaction();

        // Copied before close because a managed object stops being usable once its Realm is
        // closed.
        GoogleAccountRealmObject ret = new GoogleAccountRealmObject();
        ret.setAccountName(obj.getAccountName());
        ret.setId(obj.getId());
        realm.close();
        return ret;
    }

    public static void removeAccount(Context c, long id) {
        Realm realm = createRealmObject(c);
        realm.beginTransaction();
        GoogleAccountRealmObject obj =
            realm.where(GoogleAccountRealmObject.class).equalTo("id", Long.valueOf(id)).findFirst();
        // An unknown id deletes nothing, but the transaction is still committed, ending it before
        // the close.
        if (obj != null) {
            obj.deleteFromRealm();
        }
        realm.commitTransaction();
        realm.close();
    }

    public static List<GoogleAccountRealmObject> getGoogleAccountList(Context c) {
        Realm realm = createRealmObject(c);
        RealmResults<GoogleAccountRealmObject> results = realm.where(GoogleAccountRealmObject.class).findAll();

        List<GoogleAccountRealmObject> retList = new ArrayList<GoogleAccountRealmObject>();
        for (int i=0; i<results.size(); i++) {
            GoogleAccountRealmObject ret = new GoogleAccountRealmObject();
            ret.setAccountName(results.get(i).getAccountName());
            ret.setId(results.get(i).getId());
            retList.add(ret);
        }
        realm.close();
        return retList;
    }

    public static boolean existGoogleAccount(Context c, String accountName) {
        Realm realm = createRealmObject(c);
        boolean ret = true;
        RealmResults<GoogleAccountRealmObject> results =
            realm.where(GoogleAccountRealmObject.class).equalTo("accountName", accountName).findAll();

        if (results.size() == 0) {
            ret = false;
        }
        realm.close();
        return ret;
    }

    public static Realm createRealmObject(Context c) {
        // Realm.init runs once, on the first call, before the configuration that names
        // account.realm and limits it to the classes in AccountModule.
        if (sRealmConfiguration == null) {
            Realm.init(c);
            sRealmConfiguration = new RealmConfiguration.Builder()
                .name("account.realm")
                .modules(new AccountModule())
                .build();
        }
        return Realm.getInstance(sRealmConfiguration);
    }
}
