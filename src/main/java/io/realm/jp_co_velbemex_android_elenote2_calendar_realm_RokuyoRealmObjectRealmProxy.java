/*
 * Binds the RokuyoRealmObject model to a Realm table with two columns, a required integer utcDate
 * and a nullable string rokuyo. newProxyInstance stores the realm, row and column info in the
 * thread's object context before calling the constructor, and realm$injectObjectContext moves them
 * into proxyState and columnInfo, which every accessor then reads. The static methods move data
 * between plain objects, JSON and the table: copyOrUpdate and copy build a managed row with
 * OsObjectBuilder, insert and insertOrUpdate write cells directly through the table's native
 * pointer, and createDetachedCopy copies a managed row back into a plain object. equals and
 * hashCode identify a proxy by realm path, table name and object key, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject;

import org.json.JSONException;
import org.json.JSONObject;

public class jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy extends jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject
    implements RealmObjectProxy, jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface {

    /**
     * Holds the table column keys for the two fields, looked up by name in the RokuyoRealmObject
     * schema. The accessors and the insert methods pass these keys to every row and table call.
     */
    static final class RokuyoRealmObjectColumnInfo extends ColumnInfo {
        long utcDateColKey;
        long rokuyoColKey;

        RokuyoRealmObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RokuyoRealmObject");
            this.utcDateColKey = addColumnDetails("utcDate", "utcDate", objectSchemaInfo);
            this.rokuyoColKey = addColumnDetails("rokuyo", "rokuyo", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The super call takes the mutability flag, and copy(src, this)
         * then transfers both column keys.
         */
        RokuyoRealmObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RokuyoRealmObjectColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RokuyoRealmObjectColumnInfo src = (RokuyoRealmObjectColumnInfo) rawSrc;
            final RokuyoRealmObjectColumnInfo dst = (RokuyoRealmObjectColumnInfo) rawDst;
            dst.utcDateColKey = src.utcDateColKey;
            dst.rokuyoColKey = src.rokuyoColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so a proxy is unusable before injection.
     */
    private RokuyoRealmObjectColumnInfo columnInfo;
    private ProxyState<jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject> proxyState;

    jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy() {
        // proxyState must already be non-null when this body runs, which means it was filled from
        // the thread's object context that newProxyInstance sets just before construction.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState is set, so the context is read only on the first call and
        // a later context cannot overwrite this proxy's row.
        if (proxyState != null) {
            return;
        }
        // The thread-local context carries the realm, row, column info, default-value flag and
        // excluded fields that newProxyInstance stored before this object was built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RokuyoRealmObjectColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the owning realm before every read, then reads the long stored at utcDateColKey in
     * this proxy's row.
     */
    @SuppressWarnings("cast")
    public long realmGet$utcDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.utcDateColKey);
    }

    public void realmSet$utcDate(long value) {
        // While the proxy is still under construction, writes such as field initializers are
        // applied only if the context accepts default values, and they go through the table with
        // the trailing true marking them as defaults. When defaults are not accepted, as in
        // newProxyInstance, they are dropped and the stored value is kept.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.utcDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.utcDateColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$rokuyo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rokuyoColKey);
    }

    public void realmSet$rokuyo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            // A null rokuyo is stored as a null cell, which the schema permits because this column
            // is not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.rokuyoColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.rokuyoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the same null handling applies, but the write goes through the row
        // and only after the realm is validated.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rokuyoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rokuyoColKey, value);
    }

    /**
     * Describes the table this proxy expects: class RokuyoRealmObject with two persisted and zero
     * computed properties. utcDate is INTEGER and required (last flag true), while rokuyo is
     * STRING and nullable. Neither is a primary key or indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RokuyoRealmObject", false, 2, 0);
        builder.addPersistedProperty("", "utcDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "rokuyo", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RokuyoRealmObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RokuyoRealmObjectColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject obj = realm.createObjectInternal(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class, true, excludeFields);
        final jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface) obj;
        if (json.has("utcDate")) {
            if (json.isNull("utcDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'utcDate' to null.");
            } else {
                objProxy.realmSet$utcDate((long) json.getLong("utcDate"));
            }
        }
        if (json.has("rokuyo")) {
            if (json.isNull("rokuyo")) {
                objProxy.realmSet$rokuyo(null);
            } else {
                objProxy.realmSet$rokuyo((String) json.getString("rokuyo"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject obj = new jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject();
        final jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("utcDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'utcDate' to null.");
                } else {
                    objProxy.realmSet$utcDate((long) reader.nextLong());
                }
            } else if (name.equals("rokuyo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rokuyo(null);
                } else {
                    objProxy.realmSet$rokuyo((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped, so extra JSON fields are tolerated rather than
                // rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * The context must be set before the constructor runs and cleared afterwards, because the
     * proxy reads its realm, row and column info from it while it is being built.
     * acceptDefaultValue is false here, so initializer writes are ignored and the row keeps its
     * stored values.
     */
    static jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class), false, Collections.<String> emptyList());
        jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy obj = new jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it is already a non-frozen proxy of a realm at the same path.
     * It throws if the object belongs to a realm on another thread. Otherwise it reuses a copy
     * already made in this pass's cache, or else delegates to copy. With no primary key there is
     * no existing row to look up, so update is only passed along.
     */
    public static jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject copyOrUpdate(Realm realm, RokuyoRealmObjectColumnInfo columnInfo, jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject copy(Realm realm, RokuyoRealmObjectColumnInfo columnInfo, jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checking the cache again makes an object reached twice in one copy pass map to a single
        // managed row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject) cachedRealmObject;
        }

        final jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface unmanagedSource = (jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface) newObject;

        Table table = realm.getTable(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class);
        // Values are gathered in the builder and the row is created in one step by
        // createNewObject, instead of being set cell by cell.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.utcDateColKey, unmanagedSource.realmGet$utcDate());
        builder.addString(columnInfo.rokuyoColKey, unmanagedSource.realmGet$rokuyo());

        jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // The source is cached under its new managed proxy, so later references to the same source
        // return this copy.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes object as a new row and returns its object key. An object already managed by a realm
     * at the same path returns its existing key without writing anything. A null rokuyo is simply
     * not written, so that cell stays as the new row was created.
     */
    public static long insert(Realm realm, jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        RokuyoRealmObjectColumnInfo columnInfo = (RokuyoRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the cells are written, so the caller's map already links this
        // object to its row.
        cache.put(object, objKey);
        long utcDateColKey = columnInfo.utcDateColKey;
        long realmGet$utcDate = ((jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface) object).realmGet$utcDate();
        Table.nativeSetLong(tableNativePtr, utcDateColKey, objKey, realmGet$utcDate, false);
        String realmGet$rokuyo = ((jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface) object).realmGet$rokuyo();
        if (realmGet$rokuyo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rokuyoColKey, objKey, realmGet$rokuyo, false);
        }
        return objKey;
    }

    /**
     * Looks up the table, native pointer and column info once and reuses them for every element.
     * Objects already in cache are skipped, so an object that appears twice in the iterator yields
     * one row. Managed objects from a realm at the same path are recorded with their existing key
     * instead of being written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        RokuyoRealmObjectColumnInfo columnInfo = (RokuyoRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class);
        jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject object = null;
        while (objects.hasNext()) {
            object = (jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                long utcDateColKey = columnInfo.utcDateColKey;
                long realmGet$utcDate = ((jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface) object).realmGet$utcDate();
                Table.nativeSetLong(tableNativePtr, utcDateColKey, objKey, realmGet$utcDate, false);
                String realmGet$rokuyo = ((jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface) object).realmGet$rokuyo();
                if (realmGet$rokuyo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rokuyoColKey, objKey, realmGet$rokuyo, false);
                }
            }
        }
    }

    /**
     * Works like the single insert, except that a null rokuyo is written explicitly as null.
     * Without a primary key nothing is looked up, so every call on an unmanaged object creates a
     * fresh row.
     */
    public static long insertOrUpdate(Realm realm, jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        RokuyoRealmObjectColumnInfo columnInfo = (RokuyoRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        long utcDateColKey = columnInfo.utcDateColKey;
        long realmGet$utcDate = ((jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface) object).realmGet$utcDate();
        Table.nativeSetLong(tableNativePtr, utcDateColKey, objKey, realmGet$utcDate, false);
        String realmGet$rokuyo = ((jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface) object).realmGet$rokuyo();
        if (realmGet$rokuyo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rokuyoColKey, objKey, realmGet$rokuyo, false);
        } else {
            // Here the null is written explicitly, unlike insert, so the cell always reflects the
            // object's field.
            Table.nativeSetNull(tableNativePtr, columnInfo.rokuyoColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * The bulk form of insertOrUpdate, with the same cache-based skipping of repeats and
     * same-realm objects as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        RokuyoRealmObjectColumnInfo columnInfo = (RokuyoRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class);
        jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject object = null;
        while (objects.hasNext()) {
            object = (jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                long utcDateColKey = columnInfo.utcDateColKey;
                long realmGet$utcDate = ((jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface) object).realmGet$utcDate();
                Table.nativeSetLong(tableNativePtr, utcDateColKey, objKey, realmGet$utcDate, false);
                String realmGet$rokuyo = ((jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface) object).realmGet$rokuyo();
                if (realmGet$rokuyo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rokuyoColKey, objKey, realmGet$rokuyo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rokuyoColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache maps each managed object to its
     * plain copy and the smallest depth it was seen at. A repeat visit at the same or a greater
     * depth returns the cached copy, while a shallower visit refills it and lowers minDepth.
     * Example: an object first seen at depth 2 and later at depth 1 gives 1 < 2, so its fields are
     * copied again and minDepth becomes 1; a later visit at depth 3 returns the copy as it is.
     */
    public static jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject createDetachedCopy(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject) cachedObject.object;
            }
            unmanagedObject = (jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface unmanagedCopy = (jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface) unmanagedObject;
        jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface realmSource = (jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface) realmObject;
        // The values are read through the managed getters, so the source realm must still be valid
        // at this point.
        unmanagedCopy.realmSet$utcDate(realmSource.realmGet$utcDate());
        unmanagedCopy.realmSet$rokuyo(realmSource.realmGet$rokuyo());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy whose row was deleted or whose realm was closed prints a fixed text instead of
        // reading fields that would fail. A valid row with utcDate 5 and no rokuyo prints
        // RokuyoRealmObject = proxy[{utcDate:5},{rokuyo:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RokuyoRealmObject = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("utcDate");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$utcDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("rokuyo");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$rokuyo() != null ? realmGet$rokuyo() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, table name and object key rather than the field values, so every
        // proxy of the same row hashes alike, consistent with equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves. For key 5 the high
        // half is 0, so this term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when class, realm path, frozen state, realm version, table
        // name and object key all match. Field contents are never compared, so two rows holding
        // the same values are unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy aRokuyoRealmObject = (jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRokuyoRealmObject.proxyState.getRealm$realm();

        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row taken at different realm versions, such as frozen snapshots,
        // compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRokuyoRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRokuyoRealmObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Must match the class name used in the schema and in the column info lookup above.
     */
    public static String getSimpleClassName() {
        return "RokuyoRealmObject";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RokuyoRealmObject";
    }
}
