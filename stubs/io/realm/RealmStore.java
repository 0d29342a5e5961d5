// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build. This file holds the data of one Realm file: one shared store per file path,
// kept in memory and written to the file as JSON on every commit.
package io.realm;

import io.realm.ModelInfo.Kind;
import io.realm.ModelInfo.Prop;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.CRC32;

/**
 * The rows of one Realm file. Managed objects are the model instances held here; links are plain
 * references between them and lists are managed {@link RealmList}s. In the file, every row has an
 * "_id", links hold the target's "_id" and lists an array of them.
 */
final class RealmStore {
    /** One store per file path. Also the lock for opening, closing and deleting. */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Object NULL_KEY = new Object();

    /** The rows of one class. They stay as JSON from the file until the app first uses the class. */
    static final class Table {
        final String name;
        ModelInfo info;
        JSONObject fields = new JSONObject();
        String pkName;
        List<JSONObject> raw = new ArrayList<>();
        final ArrayList<RealmObject> rows = new ArrayList<>();
        final Map<Object, RealmObject> pkIndex = new HashMap<>();

        Table(String name) {
            this.name = name;
        }
    }

    /** Everything a cancelled transaction must put back. */
    private static final class Snapshot {
        final Map<Table, ArrayList<RealmObject>> rows = new IdentityHashMap<>();
        final Map<RealmObject, Object[]> values = new IdentityHashMap<>();
        final Map<RealmList<Object>, ArrayList<Object>> lists = new IdentityHashMap<>();
        final List<RealmObject> created = new ArrayList<>();
    }

    /** A change listener on results, called on the thread that added it. */
    private static final class Listener {
        final RealmResults<?> results;
        final RealmChangeListener<RealmResults<?>> listener;
        final Thread thread = Thread.currentThread();
        final Object looper = myLooper();

        Listener(RealmResults<?> results, RealmChangeListener<RealmResults<?>> listener) {
            this.results = results;
            this.listener = listener;
        }
    }

    final File file;
    final Map<String, Table> tables = new LinkedHashMap<>();
    /** Bumped on every change a query can see; results re-evaluate when it has moved. */
    long version;
    long schemaVersion;
    volatile int openCount;
    final ReentrantLock writeLock = new ReentrantLock();
    private long nextId = 1;
    private long savedCrc = -1;
    private final Map<Long, RealmObject> byId = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private Snapshot snapshot;

    private RealmStore(File file) {
        this.file = file;
    }

    // ---------------------------------------------------------------- opening and closing

    static RealmStore open(RealmConfiguration config) {
        synchronized (STORES) {
            String path = config.getPath();
            RealmStore s = STORES.get(path);
            // While the store is open, a configuration with another schema version reuses it
            // unchanged, whereas Realm throws IllegalArgumentException when a file that is already
            // open is opened with a different configuration.
            if (s != null && s.openCount == 0
                    && (s.schemaVersion != config.getSchemaVersion() || !s.fileUnchanged())) {
                s = null;
            }
            if (s == null) {
                s = new RealmStore(new File(path));
                long target = config.getSchemaVersion();
                // Only the schema version is compared with the configuration: the fields kept in
                // the file are never checked against the model classes, whereas Realm throws
                // RealmMigrationNeededException when they differ and no migration runs.
                if (!s.load()) {
                    s.schemaVersion = target;
                    s.save();
                } else if (s.schemaVersion > target) {
                    throw new IllegalArgumentException("Provided schema version " + target
                            + " is less than last set version " + s.schemaVersion + ".");
                } else if (s.schemaVersion < target) {
                    if (config.getMigration() == null) {
                        throw new RealmMigrationNeededException(path, "RealmMigration must be provided.");
                    }
                    config.getMigration().migrate(new DynamicRealm(s), s.schemaVersion, target);
                    s.schemaVersion = target;
                    s.save();
                }
                STORES.put(path, s);
            }
            s.openCount++;
            return s;
        }
    }

    static void release(RealmStore s) {
        synchronized (STORES) {
            s.openCount--;
        }
    }

    static boolean delete(RealmConfiguration config) {
        synchronized (STORES) {
            String path = config.getPath();
            RealmStore s = STORES.get(path);
            if (s != null && s.openCount > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated "
                        + "with an open Realm. Remove all references to the Realm before deleting it: "
                        + path);
            }
            STORES.remove(path);
            boolean ok = true;
            for (String suffix : new String[] {"", ".lock", ".note", ".management"}) {
                ok &= deleteTree(new File(path + suffix));
            }
            return ok;
        }
    }

    private static boolean deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) deleteTree(c);
        }
        return !f.exists() || f.delete();
    }

    boolean isOpen() {
        return openCount > 0;
    }

    // ---------------------------------------------------------------- file

    private static long crc(byte[] bytes) {
        CRC32 c = new CRC32();
        c.update(bytes);
        return c.getValue();
    }

    /** True when the file still holds what this store last read or wrote. */
    private boolean fileUnchanged() {
        try {
            return file.isFile() && crc(Files.readAllBytes(file.toPath())) == savedCrc;
        } catch (IOException e) {
            return false;
        }
    }

    /** Reads the file; false when there is none. */
    private boolean load() {
        if (!file.exists()) return false;
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            JSONObject root = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            schemaVersion = root.getLong("schemaVersion");
            nextId = root.getLong("nextId");
            JSONObject classes = root.getJSONObject("classes");
            for (Iterator<String> it = classes.keys(); it.hasNext(); ) {
                String name = it.next();
                JSONObject c = classes.getJSONObject(name);
                Table t = new Table(name);
                t.fields = c.getJSONObject("fields");
                t.pkName = c.has("primaryKey") ? c.getString("primaryKey") : null;
                JSONArray rows = c.getJSONArray("rows");
                for (int i = 0; i < rows.length(); i++) t.raw.add(rows.getJSONObject(i));
                tables.put(name, t);
            }
            savedCrc = crc(bytes);
            return true;
        } catch (IOException | JSONException e) {
            throw new RealmException("Cannot read the Realm file " + file, e);
        }
    }

    /** Writes every table to the file, through a temporary file. */
    void save() {
        // The whole file is written as JSON on each save, not in Realm's own file format, so Realm
        // cannot open it and this stub cannot read a file written by Realm.
        try {
            JSONObject root = new JSONObject();
            root.put("format", "io.realm stand-in 1");
            root.put("schemaVersion", schemaVersion);
            root.put("nextId", nextId);
            JSONObject classes = new JSONObject();
            for (Table t : tables.values()) {
                JSONObject c = new JSONObject();
                JSONArray rows = new JSONArray();
                if (t.info == null) {
                    c.put("fields", t.fields);
                    if (t.pkName != null) c.put("primaryKey", t.pkName);
                    for (JSONObject r : t.raw) rows.put(r);
                } else {
                    JSONObject fields = new JSONObject();
                    for (Prop p : t.info.props) fields.put(p.name, p.typeName());
                    c.put("fields", fields);
                    if (t.info.pk != null) c.put("primaryKey", t.info.pk.name);
                    for (RealmObject o : t.rows) rows.put(toJson(t.info, o));
                }
                c.put("rows", rows);
                classes.put(t.name, c);
            }
            root.put("classes", classes);
            byte[] bytes = root.toString().getBytes(StandardCharsets.UTF_8);
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) dir.mkdirs();
            File tmp = new File(file.getPath() + ".tmp");
            Files.write(tmp.toPath(), bytes);
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            savedCrc = crc(bytes);
        } catch (IOException | JSONException e) {
            throw new RealmException("Cannot write the Realm file " + file, e);
        }
    }

    private static JSONObject toJson(ModelInfo info, RealmObject o) throws JSONException {
        JSONObject r = new JSONObject();
        r.put("_id", o.realm$rowId);
        for (Prop p : info.props) {
            Object v = p.get(o);
            if (v == null) {
                r.put(p.name, JSONObject.NULL);
                continue;
            }
            switch (p.kind) {
                case INTEGER: r.put(p.name, ((Number) v).longValue()); break;
                case FLOAT: r.put(p.name, ((Number) v).doubleValue()); break;
                case DATE: r.put(p.name, ((Date) v).getTime()); break;
                case LINK: r.put(p.name, ((RealmObject) v).realm$rowId); break;
                case LIST:
                    JSONArray ids = new JSONArray();
                    for (Object e : (List<?>) v) ids.put(((RealmObject) e).realm$rowId);
                    r.put(p.name, ids);
                    break;
                default: r.put(p.name, v);
            }
        }
        return r;
    }

    /** A JSON value (from the file or from createAllFromJson) as a value for a plain field. */
    static Object plain(Prop p, Object v) {
        if (v == null || v == JSONObject.NULL) return null;
        switch (p.kind) {
            case STRING: return v.toString();
            case BOOLEAN: return v instanceof Boolean ? v : Boolean.valueOf(v.toString());
            case DATE:
                if (v instanceof Number) return new Date(((Number) v).longValue());
                String s = v.toString();
                if (s.startsWith("/Date(")) s = s.substring(6, s.indexOf(')'));
                return new Date(Long.parseLong(s));
            case FLOAT: return v instanceof Number ? v : Double.valueOf(v.toString());
            default: return v instanceof Number ? v : Long.valueOf(v.toString());
        }
    }

    // ---------------------------------------------------------------- tables

    /** The table of a model class, turning its rows from the file into objects on first use. */
    synchronized Table table(ModelInfo info) {
        Table t = tables.get(info.name);
        if (t == null) {
            t = new Table(info.name);
            t.info = info;
            t.raw = null;
            tables.put(info.name, t);
            if (snapshot != null) snap(t);
        } else if (t.info == null) {
            materialize(t, info);
        } else if (t.info != info) {
            throw new IllegalStateException("Two model classes are named " + info.name);
        }
        return t;
    }

    synchronized List<RealmObject> rows(ModelInfo info) {
        return table(info).rows;
    }

    private void materialize(Table t, ModelInfo info) {
        t.info = info;
        List<Object[]> refs = new ArrayList<>();
        for (JSONObject r : t.raw) {
            RealmObject o = info.newInstance();
            o.realm$store = this;
            o.realm$rowId = r.optLong("_id");
            for (Prop p : info.props) {
                if (p.kind == Kind.LIST) {
                    refs.add(new Object[] {o, p, r.opt(p.name)});
                } else if (r.has(p.name)) {
                    if (p.kind == Kind.LINK) refs.add(new Object[] {o, p, r.opt(p.name)});
                    else p.set(o, plain(p, r.opt(p.name)));
                }
            }
            t.rows.add(o);
            byId.put(o.realm$rowId, o);
        }
        t.raw = null;
        rebuildPk(t);
        for (Object[] ref : refs) {
            RealmObject o = (RealmObject) ref[0];
            Prop p = (Prop) ref[1];
            Object v = ref[2];
            if (p.kind == Kind.LINK) {
                p.set(o, v instanceof Number ? find(p.target, ((Number) v).longValue()) : null);
            } else {
                RealmList<Object> list = newList(o, p);
                if (v instanceof JSONArray) {
                    JSONArray ids = (JSONArray) v;
                    for (int i = 0; i < ids.length(); i++) {
                        RealmObject e = find(p.target, ids.optLong(i));
                        if (e != null) list.data.add(e);
                    }
                }
            }
        }
        if (snapshot != null) snap(t);
    }

    private RealmObject find(Class<?> cls, long id) {
        table(ModelInfo.of(cls));
        return byId.get(id);
    }

    private static Object key(Object v) {
        if (v == null) return NULL_KEY;
        if (v instanceof Number && !(v instanceof Double || v instanceof Float)) {
            return ((Number) v).longValue();
        }
        return v;
    }

    private static void rebuildPk(Table t) {
        t.pkIndex.clear();
        if (t.info.pk == null) return;
        for (RealmObject o : t.rows) t.pkIndex.put(key(t.info.pk.get(o)), o);
    }

    private static RealmObject findPk(Table t, Object key) {
        RealmObject o = t.pkIndex.get(key);
        if (o != null && !key(t.info.pk.get(o)).equals(key)) {
            rebuildPk(t);
            o = t.pkIndex.get(key);
        }
        return o;
    }

    private void register(Table t, RealmObject o) {
        o.realm$store = this;
        o.realm$rowId = nextId++;
        o.realm$deleted = false;
        t.rows.add(o);
        byId.put(o.realm$rowId, o);
        if (t.info.pk != null) t.pkIndex.put(key(t.info.pk.get(o)), o);
        if (snapshot != null) snapshot.created.add(o);
    }

    private RealmList<Object> newList(RealmObject owner, Prop p) {
        RealmList<Object> list = new RealmList<>();
        list.store = this;
        list.owner = owner;
        list.info = ModelInfo.of(p.target);
        p.set(owner, list);
        return list;
    }

    // ---------------------------------------------------------------- writes

    void requireWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized RealmObject create(ModelInfo info, boolean withPk, Object pkValue) {
        requireWrite();
        if (info.pk != null && !withPk) {
            throw new RealmException("'" + info.name + "' has a primary key, use"
                    + " 'createObject(Class<E>, Object)' instead.");
        }
        if (info.pk == null && withPk) {
            throw new RealmException("'" + info.name + "' has no primary key, use"
                    + " 'createObject(Class<E>)' instead.");
        }
        Table t = table(info);
        RealmObject o = info.newInstance();
        if (withPk) {
            info.pk.set(o, pkValue);
            if (findPk(t, key(info.pk.get(o))) != null) {
                throw new RealmPrimaryKeyConstraintException(
                        "Primary key value already exists: " + pkValue + " .");
            }
        }
        register(t, o);
        adopt(o, new IdentityHashMap<>());
        version++;
        return o;
    }

    /** copyToRealm / copyToRealmOrUpdate of one object graph. */
    synchronized RealmObject copy(RealmObject src, boolean update) {
        requireWrite();
        if (update && ModelInfo.of(src.getClass()).pk == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + src.getClass());
        }
        RealmObject o = copyIn(src, update, new IdentityHashMap<>());
        version++;
        return o;
    }

    private RealmObject copyIn(RealmObject src, boolean update, Map<RealmObject, RealmObject> done) {
        if (src.realm$store == this) {
            if (src.realm$deleted) {
                throw new IllegalArgumentException("Only valid managed objects can be copied into Realm.");
            }
            return src;
        }
        RealmObject dst = done.get(src);
        if (dst != null) return dst;
        ModelInfo info = ModelInfo.of(src.getClass());
        Table t = table(info);
        if (info.pk != null) {
            dst = findPk(t, key(info.pk.get(src)));
            if (dst != null && !update) {
                throw new RealmPrimaryKeyConstraintException(
                        "Primary key value already exists: " + info.pk.get(src) + " .");
            }
        }
        if (dst == null) {
            dst = info.newInstance();
            if (info.pk != null) info.pk.set(dst, info.pk.get(src));
            register(t, dst);
        }
        done.put(src, dst);
        for (Prop p : info.props) {
            Object v = p.get(src);
            if (p.kind == Kind.LINK) {
                p.set(dst, link(v, update, done));
            } else if (p.kind == Kind.LIST) {
                RealmList<Object> list = managedList(dst, p);
                List<Object> items = v == null ? Collections.emptyList() : new ArrayList<>((List<?>) v);
                list.data.clear();
                for (Object e : items) {
                    RealmObject m = link(e, update, done);
                    if (m != null) list.data.add(m);
                }
            } else if (p != info.pk) {
                p.set(dst, v);
            }
        }
        return dst;
    }

    /** A managed counterpart for a value put in a link or a list; unmanaged ones are copied in. */
    private RealmObject link(Object v, boolean update, Map<RealmObject, RealmObject> done) {
        if (v == null) return null;
        RealmObject o = (RealmObject) v;
        if (o.realm$store == this) return o.realm$deleted ? null : o;
        return copyIn(o, update, done);
    }

    /** Like a setter on a managed object: copied in, or upserted when it has a primary key. */
    private RealmObject adoptLink(Object v, Map<RealmObject, RealmObject> done) {
        return link(v, v != null && ModelInfo.of(v.getClass()).pk != null, done);
    }

    @SuppressWarnings("unchecked")
    private RealmList<Object> managedList(RealmObject owner, Prop p) {
        Object cur = p.get(owner);
        if (cur instanceof RealmList && ((RealmList<Object>) cur).store == this
                && ((RealmList<Object>) cur).owner == owner) {
            return (RealmList<Object>) cur;
        }
        return newList(owner, p);
    }

    /** Makes the links and lists of a managed object point at managed objects of this store. */
    private void adopt(RealmObject o, Map<RealmObject, RealmObject> done) {
        for (Prop p : ModelInfo.of(o.getClass()).refs) {
            Object v = p.get(o);
            if (p.kind == Kind.LINK) {
                Object m = adoptLink(v, done);
                if (m != v) p.set(o, m);
                continue;
            }
            RealmList<Object> list = managedList(o, p);
            List<Object> items = v == null ? Collections.emptyList() : new ArrayList<>((List<?>) v);
            list.data.clear();
            for (Object e : items) {
                RealmObject m = adoptLink(e, done);
                if (m != null) list.data.add(m);
            }
        }
    }

    synchronized void createAllFromJson(ModelInfo info, JSONArray array) throws JSONException {
        requireWrite();
        for (int i = 0; i < array.length(); i++) {
            copyIn(fromJson(info, array.getJSONObject(i)), false, new IdentityHashMap<>());
        }
        version++;
    }

    private static RealmObject fromJson(ModelInfo info, JSONObject json) throws JSONException {
        RealmObject o = info.newInstance();
        for (Prop p : info.props) {
            if (!json.has(p.name)) continue;
            Object v = json.get(p.name);
            if (p.kind == Kind.LINK) {
                p.set(o, v instanceof JSONObject ? fromJson(ModelInfo.of(p.target), (JSONObject) v) : null);
            } else if (p.kind == Kind.LIST) {
                RealmList<RealmObject> list = new RealmList<>();
                if (v instanceof JSONArray) {
                    JSONArray a = (JSONArray) v;
                    for (int i = 0; i < a.length(); i++) {
                        list.add(fromJson(ModelInfo.of(p.target), a.getJSONObject(i)));
                    }
                }
                p.set(o, list);
            } else {
                p.set(o, plain(p, v));
            }
        }
        return o;
    }

    /** Deletes objects, clearing the links to them and taking them out of every list. */
    synchronized void deleteAll(Collection<?> objects) {
        requireWrite();
        Set<Object> dead = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object x : objects) {
            RealmObject o = (RealmObject) x;
            if (o.realm$store != this) {
                throw new IllegalArgumentException("Object not managed by this Realm, so it cannot be removed.");
            }
            if (o.realm$deleted) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
            }
            dead.add(o);
        }
        if (dead.isEmpty()) return;
        for (Object x : dead) {
            RealmObject o = (RealmObject) x;
            o.realm$deleted = true;
            byId.remove(o.realm$rowId);
        }
        for (Table t : tables.values()) {
            if (t.info == null) continue;
            if (t.rows.removeIf(dead::contains)) rebuildPk(t);
            for (Prop p : t.info.refs) {
                for (RealmObject o : t.rows) {
                    Object v = p.get(o);
                    if (p.kind == Kind.LINK && v != null && dead.contains(v)) p.set(o, null);
                    if (p.kind == Kind.LIST && v instanceof RealmList) ((RealmList<?>) v).data.removeIf(dead::contains);
                }
            }
        }
        version++;
    }

    synchronized void listAdd(RealmList<Object> list, int index, Object item) {
        list.data.add(index, checkedLink(item));
        version++;
    }

    synchronized Object listSet(RealmList<Object> list, int index, Object item) {
        Object old = list.data.set(index, checkedLink(item));
        version++;
        return old;
    }

    synchronized Object listRemove(RealmList<Object> list, int index) {
        requireWrite();
        Object old = list.data.remove(index);
        version++;
        return old;
    }

    private RealmObject checkedLink(Object item) {
        requireWrite();
        if (item == null) throw new IllegalArgumentException("RealmList does not accept null values.");
        if (((RealmObject) item).realm$deleted) {
            throw new IllegalArgumentException("Only valid managed objects can be added to a list.");
        }
        return adoptLink(item, new IdentityHashMap<>());
    }

    // ---------------------------------------------------------------- transactions

    void begin() {
        // The lock is reentrant, so a second begin on a thread already in a transaction goes
        // through and replaces the snapshot, while Realm throws IllegalStateException in that
        // case.
        writeLock.lock();
        synchronized (this) {
            snapshot = new Snapshot();
            for (Table t : tables.values()) {
                if (t.info != null) snap(t);
            }
            version++;
        }
    }

    @SuppressWarnings("unchecked")
    private void snap(Table t) {
        snapshot.rows.put(t, new ArrayList<>(t.rows));
        for (RealmObject o : t.rows) {
            Object[] values = new Object[t.info.props.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = t.info.props.get(i).get(o);
                if (values[i] instanceof RealmList) {
                    RealmList<Object> list = (RealmList<Object>) values[i];
                    snapshot.lists.put(list, new ArrayList<>(list.data));
                }
            }
            snapshot.values.put(o, values);
        }
    }

    void commit() {
        try {
            synchronized (this) {
                Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
                for (Table t : new ArrayList<>(tables.values())) {
                    if (t.info == null || t.info.refs.isEmpty()) continue;
                    for (RealmObject o : new ArrayList<>(t.rows)) adopt(o, done);
                }
                snapshot = null;
                version++;
                save();
            }
        } finally {
            writeLock.unlock();
        }
        notifyListeners();
    }

    void cancel() {
        try {
            synchronized (this) {
                Snapshot s = snapshot;
                for (RealmObject o : s.created) {
                    o.realm$deleted = true;
                    byId.remove(o.realm$rowId);
                }
                for (Table t : tables.values()) {
                    if (t.info == null) continue;
                    t.rows.clear();
                    ArrayList<RealmObject> old = s.rows.get(t);
                    if (old != null) t.rows.addAll(old);
                }
                for (Map.Entry<RealmObject, Object[]> e : s.values.entrySet()) {
                    RealmObject o = e.getKey();
                    List<Prop> props = ModelInfo.of(o.getClass()).props;
                    for (int i = 0; i < props.size(); i++) props.get(i).set(o, e.getValue()[i]);
                    o.realm$deleted = false;
                    byId.put(o.realm$rowId, o);
                }
                for (Map.Entry<RealmList<Object>, ArrayList<Object>> e : s.lists.entrySet()) {
                    e.getKey().data.clear();
                    e.getKey().data.addAll(e.getValue());
                }
                for (Table t : tables.values()) {
                    if (t.info != null) rebuildPk(t);
                }
                snapshot = null;
                version++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    // ---------------------------------------------------------------- change listeners

    @SuppressWarnings("unchecked")
    synchronized void addListener(RealmResults<?> results, RealmChangeListener<?> listener) {
        listeners.add(new Listener(results, (RealmChangeListener<RealmResults<?>>) listener));
    }

    synchronized void removeListener(RealmResults<?> results, RealmChangeListener<?> listener) {
        listeners.removeIf(l -> l.results == results && l.listener == listener);
    }

    synchronized void removeListeners(Thread thread) {
        listeners.removeIf(l -> l.thread == thread);
    }

    private void notifyListeners() {
        List<Listener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Listener l : copy) {
            // Every listener is called after each commit, whether or not its results changed,
            // while Realm calls a results listener only when the results have changed.
            if (l.thread == Thread.currentThread()) {
                l.listener.onChange(l.results);
            } else if (l.looper != null) {
                new android.os.Handler((android.os.Looper) l.looper).post(() -> {
                    boolean live;
                    synchronized (this) {
                        live = listeners.contains(l);
                    }
                    if (live) l.listener.onChange(l.results);
                });
            }
        }
    }

    private static Object myLooper() {
        try {
            return android.os.Looper.myLooper();
        } catch (Throwable e) {
            return null;
        }
    }
}
