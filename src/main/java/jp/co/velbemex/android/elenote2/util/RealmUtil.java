/*
 * Builds one shared RealmConfiguration and hands out Realm instances from it, seeding event label
 * defaults whenever an instance finds no EventLabelSettingRealmObject rows. getInstance records
 * each returned Realm in instanceHash together with a description of its caller, close removes
 * that entry, and getStacks lists the entries that remain. Callers must release instances through
 * close for that list to stay accurate.
 */
package jp.co.velbemex.android.elenote2.util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.HashMap;

import jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;

public class RealmUtil {


    static RealmConfiguration sRealmConfiguration;
    static HashMap<Realm,String> instanceHash = new HashMap<Realm,String>();
    static AppRealmMigration appRealmMigration = new AppRealmMigration();
        /**
         * Given to the builder together with appRealmMigration, and read only when the
         * configuration is first built.
         */
        static int SCHEMA_VERSION = 7;

    public static final RealmConfiguration getConfigration(Context context){
        // Realm.init and the build run only on the first call. Later calls return the cached
        // configuration whatever context is passed.
        if(sRealmConfiguration == null) {
            Realm.init(context);

            sRealmConfiguration = new RealmConfiguration.Builder()
                    .modules(Realm.getDefaultModule())
                    .schemaVersion(SCHEMA_VERSION)
                    .migration(appRealmMigration)
                    .build();
        }
        return sRealmConfiguration;
    }

    public static final Realm getInstance(Context context){
        synchronized (instanceHash){
            Realm r = Realm.getInstance(getConfigration(context));
            synchronized (r){
                RealmResults<EventLabelSettingRealmObject> results = r.where(EventLabelSettingRealmObject.class).findAll();

                // An empty label table triggers updateData on this instance before it is returned,
                // so the caller receives seeded data.
                if(results.size() == 0){
                    LogUtil.logDebug("RealmUtil updateData call");
                    EventLabelFirstDataTransaction.updateData(context,r);
                }
            }

            instanceHash.put(r,"hash=" + Integer.toHexString(r.hashCode()) + " class=" + getStackTraceClassName());
            return r;
        }
    }

    public static final void close(Realm realm){
        synchronized (instanceHash) {
            instanceHash.remove(realm);
            realm.close();
        }
    }

    public static String getStacks(){
        synchronized (instanceHash) {
            String result = "";
            Object[] objects = instanceHash.keySet().toArray();
            for (int i = 0; i < objects.length; i++) {
                result += instanceHash.get(objects[i]) + "\n";
            }
            return result;
        }
    }

    private static String getStackTraceClassName(){
        StackTraceElement[] stackTraceElement = Thread.currentThread().getStackTrace();
        StackTraceElement element = stackTraceElement[Math.min(5, stackTraceElement.length - 1)];
        String name = element.getClassName();
        int split = name.lastIndexOf(".");
        name = name.substring(split+1,name.length());
        name += "#" + element.getMethodName() + ":" + element.getLineNumber() + ">> ";
        return name;
    }

}
