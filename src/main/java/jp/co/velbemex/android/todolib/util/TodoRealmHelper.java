package jp.co.velbemex.android.todolib.util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import jp.co.velbemex.android.todolib.realm.ToDoModule;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;

public class TodoRealmHelper {
    /**
     * Built lazily on the first open, after Realm.init, and reused by every later call.
     */
    private static RealmConfiguration configuration = null;

    public static Realm realmOpen(Context context) {
        if (configuration == null) {
            Realm.init(context);
            configuration = new RealmConfiguration.Builder()
                    .name("todo.realm")
                    .modules(new ToDoModule())
                    .build();
        }
        // Each call returns a new instance that the caller must close.
        Realm realm = Realm.getInstance(configuration);
        return realm;
    }

    public static ToDoRealmData findDataById(Context context, long id) {
        Realm realm = realmOpen(context);
        ToDoRealmData realmData = realm.where(ToDoRealmData.class)
                .equalTo("id", id)
                .equalTo("deleteFlag", false).findFirst();

        ToDoRealmData backupData = null;
        if (realmData != null) {
            backupData = ToDoUtil.createCopyData(realmData);
        }
        realm.close();
        return backupData;
    }
}
