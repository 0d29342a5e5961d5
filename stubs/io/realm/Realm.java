// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An open Realm: one instance per thread and file, counted by close(). All instances of a file
 * share one store (see RealmStore); it is written to the file on every commit and read back from
 * the file when the file is opened again after all its instances were closed.
 */
public class Realm {
    private static Context context;
    private static final Object DEFAULT_MODULE = new Object();
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);

    private final RealmStore store;
    private final String path;
    private final Thread thread = Thread.currentThread();
    private int refCount = 1;
    private boolean inTransaction;

    private Realm(RealmStore store, String path) {
        this.store = store;
        this.path = path;
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        Realm.context = context;
    }

    static synchronized File filesDir() {
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return context.getFilesDir();
    }

    public static Object getDefaultModule() {
        return DEFAULT_MODULE;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        Map<String, Realm> mine = INSTANCES.get();
        String path = configuration.getPath();
        Realm realm = mine.get(path);
        if (realm != null && realm.refCount > 0) {
            realm.refCount++;
            return realm;
        }
        realm = new Realm(RealmStore.open(configuration), path);
        mine.put(path, realm);
        return realm;
    }

    /** Deletes the file; throws IllegalStateException while an instance of it is open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    public void close() {
        if (refCount <= 0 || --refCount > 0) return;
        if (inTransaction) {
            inTransaction = false;
            store.cancel();
        }
        Map<String, Realm> mine = INSTANCES.get();
        if (mine.get(path) == this) mine.remove(path);
        store.removeListeners(thread);
        RealmStore.release(store);
    }

    private void checkOpen() {
        if (refCount <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Can't commit a non-existing write transaction");
        inTransaction = false;
        store.commit();
    }

    /** Undoes every change made since beginTransaction. */
    public void cancelTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Can't cancel a non-existing write transaction");
        inTransaction = false;
        store.cancel();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Does nothing: results always re-read the store when it has changed. */
    public void setAutoRefresh(boolean autoRefresh) {
        checkOpen();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, ModelInfo.of(clazz), null);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        return (E) store.create(ModelInfo.of(clazz), false, null);
    }

    /** The key may be an Integer for a long primary key. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        return (E) store.create(ModelInfo.of(clazz), true, primaryKeyValue);
    }

    /** Copies an unmanaged object with its links and lists; a managed one is returned as it is. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        checkOpen();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        return (E) store.copy((RealmObject) object, false);
    }

    /** Like copyToRealm, but objects whose primary key is already stored update that object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        return (E) store.copy((RealmObject) object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        if (objects == null) return out;
        for (E e : toList(objects)) out.add(copyToRealmOrUpdate(e));
        return out;
    }

    private static <E> List<E> toList(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E e : objects) list.add(e);
        return list;
    }

    /** Creates one object per element of a JSON array, keyed by field name. */
    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, InputStream in) throws IOException {
        checkOpen();
        if (clazz == null || in == null) return;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        try {
            store.createAllFromJson(ModelInfo.of(clazz),
                    new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new RealmException("Failed to read JSON", e);
        }
    }
}
