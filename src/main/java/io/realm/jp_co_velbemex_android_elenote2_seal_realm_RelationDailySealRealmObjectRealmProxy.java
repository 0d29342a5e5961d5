/*
 * Subclasses RelationDailySealRealmObject so that its three fields (the integer primary key
 * utcDate, the stamp link to a DailySealRealmObject and the nullable string filePath) read and
 * write a row of a Realm table instead of Java fields. A nested ColumnInfo maps each field to its
 * column key. realm$injectObjectContext takes the Realm, row and column keys from the thread-local
 * BaseRealm.objectContext, so callers set that context before constructing a proxy and clear it
 * afterward. Static helpers declare the expected schema, create or update rows from JSON, copy
 * unmanaged objects into a Realm, bulk-insert using a cache map that breaks link cycles, and build
 * detached copies. Nested stamp objects are handed to the DailySealRealmObject proxy's matching
 * helper.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every accessor goes through columnInfo and proxyState, which stay null until
 * realm$injectObjectContext runs; the constructor dereferences proxyState, so injection must
 * already have happened when its body executes, and that needs the object context to be set on the
 * current thread.
 */
@SuppressWarnings("all")
public class jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy extends RelationDailySealRealmObject
        implements RealmObjectProxy, jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface {

    /**
     * Holds the runtime column keys of the three persisted fields, looked up by name in the open
     * Realm's schema rather than fixed in code, so getters and setters index the row correctly for
     * whatever file layout is actually open.
     */
    static final class RelationDailySealRealmObjectColumnInfo extends ColumnInfo {
        long utcDateColKey;
        long stampColKey;
        long filePathColKey;

        RelationDailySealRealmObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for exactly the three columns registered below; adding a persisted
            // field means raising this count and adding a matching addColumnDetails call.
            super(3);
            // The lookup name must match the internal class name used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, or no schema
            // entry is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RelationDailySealRealmObject");
            this.utcDateColKey = addColumnDetails("utcDate", "utcDate", objectSchemaInfo);
            this.stampColKey = addColumnDetails("stamp", "stamp", objectSchemaInfo);
            this.filePathColKey = addColumnDetails("filePath", "filePath", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared state, then copy(src, this) fills in the three
         * keys, giving a snapshot that can be made mutable or immutable independently of src.
         */
        RelationDailySealRealmObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RelationDailySealRealmObjectColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the ColumnInfo belongs to this model; passing the ColumnInfo of
            // another class fails with a ClassCastException.
            final RelationDailySealRealmObjectColumnInfo src = (RelationDailySealRealmObjectColumnInfo) rawSrc;
            final RelationDailySealRealmObjectColumnInfo dst = (RelationDailySealRealmObjectColumnInfo) rawDst;
            dst.utcDateColKey = src.utcDateColKey;
            dst.stampColKey = src.stampColKey;
            dst.filePathColKey = src.filePathColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are null on a fresh instance and are filled only by realm$injectObjectContext.
     */
    private RelationDailySealRealmObjectColumnInfo columnInfo;
    private ProxyState<RelationDailySealRealmObject> proxyState;

    jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second injection returns early, so an already bound proxy keeps its original Realm and
        // row.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local; it is populated by objectContext.set in newProxyInstance,
        // copyOrUpdate and createOrUpdateUsingJsonObject just before they construct a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RelationDailySealRealmObjectColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RelationDailySealRealmObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values decide whether setters called during construction write the model's
        // default field values (see realmSet$stamp and realmSet$filePath).
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$utcDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.utcDateColKey);
    }

    /**
     * While the proxy is under construction the call is ignored, so a default primary key from the
     * model's constructor never overwrites the key the row was created with; once construction
     * finishes, every call validates the Realm and then throws, making utcDate fixed for the life
     * of the row.
     */
    public void realmSet$utcDate(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'utcDate' cannot be changed after object was created.");
    }

    public DailySealRealmObject realmGet$stamp() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link yields null instead of a proxy for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.stampColKey)) {
            return null;
        }
        // Wraps the linked row's key in a DailySealRealmObject proxy, with default values disabled
        // and no excluded fields.
        return proxyState.getRealm$realm().get(DailySealRealmObject.class, proxyState.getRow$realm().getLink(columnInfo.stampColKey), false, Collections.<String>emptyList());
    }

    /**
     * Has two modes: during construction it may write the model's default value, marked as a
     * default; afterwards it writes the link directly, and the value must already be a managed
     * object, because its row key is read to form the link.
     */
    public void realmSet$stamp(DailySealRealmObject value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // When the proxy wraps an existing row (acceptDefaultValue false), the model's
            // constructor default must not overwrite the stored link.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes "stamp" when the JSON supplies it, so the
            // default value is not copied into the Realm only to be replaced a moment later.
            if(proxyState.getExcludeFields$realm().contains("stamp")) {
                return;
            }
            // An unmanaged default has no row key to link to, so it is first copied into this
            // Realm; an existing row with the same primary key is updated rather than duplicated.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (DailySealRealmObject) realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.stampColKey);
            } else {
                proxyState.checkValidObject(value);
                // The final true flags this write as a default value rather than an explicit user
                // change.
                row.getTable().setLink(columnInfo.stampColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.stampColKey);
            return;
        }
        // checkValidObject vets the value before its row key is used for the link.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.stampColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());

    }

    public String realmGet$filePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.filePathColKey);
    }

    public void realmSet$filePath(String value) {
        // Unlike stamp, filePath has no excluded-field check, so during construction it is written
        // whenever defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is allowed here because the schema declares filePath as not required.
                row.getTable().setNull(columnInfo.filePathColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.filePathColKey, row.getObjectKey(), value, true);
            }

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filePathColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.filePathColKey, value);
        }

    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares one class with three persisted properties and no computed ones; the argument
        // order is alias, internal name, embedded flag and the two capacities.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RelationDailySealRealmObject", false, 3, 0);
        // The three flags are primary key, indexed and required: utcDate is a required primary
        // key, while filePath below is none of these and therefore nullable.
        builder.addPersistedProperty(NO_ALIAS, "utcDate", RealmFieldType.INTEGER, true, false, true);
        // stamp is a single-object link whose target class is DailySealRealmObject.
        builder.addPersistedLinkProperty(NO_ALIAS, "stamp", RealmFieldType.OBJECT, "DailySealRealmObject");
        builder.addPersistedProperty(NO_ALIAS, "filePath", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh ColumnInfo from the schema of the Realm being opened; the keys can differ
     * between Realm files.
     */
    public static RelationDailySealRealmObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RelationDailySealRealmObjectColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RelationDailySealRealmObject";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RelationDailySealRealmObject";
    }

    /**
     * Finds or creates the row keyed by the JSON "utcDate", then applies "stamp" and "filePath"
     * only if those keys are present. For example, with update true and
     * {"utcDate":5,"filePath":"a"}, an existing row with key 5 keeps its stamp and gets filePath
     * "a"; otherwise a new row 5 is created with the model's default stamp.
     */
    @SuppressWarnings("cast")
    public static RelationDailySealRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        RelationDailySealRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(RelationDailySealRealmObject.class);
            jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy.RelationDailySealRealmObjectColumnInfo columnInfo = (jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy.RelationDailySealRealmObjectColumnInfo) realm.getSchema().getColumnInfo(RelationDailySealRealmObject.class);
            long pkColumnKey = columnInfo.utcDateColKey;
            long colKey = Table.NO_MATCH;
            // colKey receives the key of the first row whose utcDate equals the JSON value, or
            // stays Table.NO_MATCH when the key is null or absent.
            if (!json.isNull("utcDate")) {
                colKey = table.findFirstLong(pkColumnKey, json.getLong("utcDate"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the proxy to the found row with default values refused, so
                    // constructing it cannot overwrite stored fields; the finally block clears the
                    // thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(RelationDailySealRealmObject.class), false, Collections.<String> emptyList());
                    obj = new io.realm.jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no matching row exists, so a new row is created.
        if (obj == null) {
            if (json.has("stamp")) {
                // Keeps realmSet$stamp from copying the model's default stamp into the Realm,
                // since the JSON value is applied below anyway.
                excludeFields.add("stamp");
            }
            if (json.has("utcDate")) {
                if (json.isNull("utcDate")) {
                    // A JSON null key is passed on as a null primary key; default values are
                    // accepted for the new row, apart from the excluded fields.
                    obj = (io.realm.jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy) realm.createObjectInternal(RelationDailySealRealmObject.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy) realm.createObjectInternal(RelationDailySealRealmObject.class, json.getLong("utcDate"), true, excludeFields);
                }
            } else {
                // A missing key is rejected only on this creation path; with update true and no
                // key, no row is found, so this is reached as well.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'utcDate'.");
            }
        }

        final jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) obj;
        // Only keys present in the JSON are written; absent keys leave the existing or default
        // value untouched.
        if (json.has("stamp")) {
            if (json.isNull("stamp")) {
                objProxy.realmSet$stamp(null);
            } else {
                // The nested object goes through the same create-or-update logic with the same
                // update flag before it is linked.
                DailySealRealmObject stampObj = jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("stamp"), update);
                objProxy.realmSet$stamp(stampObj);
            }
        }
        if (json.has("filePath")) {
            if (json.isNull("filePath")) {
                objProxy.realmSet$filePath(null);
            } else {
                objProxy.realmSet$filePath((String) json.getString("filePath"));
            }
        }
        return obj;
    }

    /**
     * Reads the JSON stream into an unmanaged object first and copies it in at the end with
     * copyToRealmOrUpdate, so an existing row with the same utcDate is updated rather than
     * rejected. Unknown names are skipped, and field order in the stream does not matter.
     */
    @SuppressWarnings("cast")
    public static RelationDailySealRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RelationDailySealRealmObject obj = new RelationDailySealRealmObject();
        final jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("utcDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'utcDate' to null.");
                } else {
                    objProxy.realmSet$utcDate((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("stamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stamp(null);
                } else {
                    // The nested object is parsed from the same reader, which must be positioned
                    // at its opening brace.
                    DailySealRealmObject stampObj = jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$stamp(stampObj);
                }
            } else if (name.equals("filePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$filePath(null);
                } else {
                    objProxy.realmSet$filePath((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, because utcDate may appear after the other
        // fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'utcDate'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Binds the new proxy to the given row so its constructor can inject Realm, row and column
        // keys; the context is cleared right after construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RelationDailySealRealmObject.class), false, Collections.<String>emptyList());
        jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy obj = new jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live managed object already in a Realm at the
     * same path is returned as is, one from another thread is rejected, and frozen or unmanaged
     * objects are copied. With update true, a row with the same utcDate is overwritten through
     * update(); otherwise, or when no such row exists, copy() inserts a new row.
     */
    public static RelationDailySealRealmObject copyOrUpdate(Realm realm, RelationDailySealRealmObjectColumnInfo columnInfo, RelationDailySealRealmObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this copy run returns its earlier result, which
        // stops infinite recursion on link cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RelationDailySealRealmObject) cachedRealmObject;
        }

        RelationDailySealRealmObject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RelationDailySealRealmObject.class);
            long pkColumnKey = columnInfo.utcDateColKey;
            // For example, if the object's utcDate is 100 and a row with key 100 exists, a proxy
            // for that row is cached and update() rewrites its fields; if none exists, canUpdate
            // turns false and copy() creates a new row.
            long colKey = table.findFirstLong(pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$utcDate());
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy();
                    // Caching before update() runs lets nested links that lead back to this object
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy() still receives the original update flag, so nested objects may be updated even
        // when this one is newly created.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RelationDailySealRealmObject copy(Realm realm, RelationDailySealRealmObjectColumnInfo columnInfo, RelationDailySealRealmObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RelationDailySealRealmObject) cachedRealmObject;
        }

        jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface unmanagedSource = (jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) newObject;

        Table table = realm.getTable(RelationDailySealRealmObject.class);
        // Scalar columns are gathered in the builder and written in one step when the row is
        // created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.utcDateColKey, unmanagedSource.realmGet$utcDate());
        builder.addString(columnInfo.filePathColKey, unmanagedSource.realmGet$filePath());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built after construction has finished, so realmSet$stamp below takes its
        // direct-write path and needs a managed value, which the cache or copyOrUpdate provides.
        jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        DailySealRealmObject stampObj = unmanagedSource.realmGet$stamp();
        if (stampObj == null) {
            realmObjectCopy.realmSet$stamp(null);
        } else {
            DailySealRealmObject cachedstamp = (DailySealRealmObject) cache.get(stampObj);
            if (cachedstamp != null) {
                realmObjectCopy.realmSet$stamp(cachedstamp);
            } else {
                // The nested object is copied or updated with the same update flag and cache, so
                // shared or circular references map to a single row.
                realmObjectCopy.realmSet$stamp(jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.DailySealRealmObjectColumnInfo) realm.getSchema().getColumnInfo(DailySealRealmObject.class), stampObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object and returns its row key; a live managed object from a Realm at the same
     * path is not written again, and its existing key is returned. A row that already has the same
     * utcDate causes a duplicate primary key exception, so this method never overwrites.
     */
    public static long insert(Realm realm, RelationDailySealRealmObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RelationDailySealRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        RelationDailySealRealmObjectColumnInfo columnInfo = (RelationDailySealRealmObjectColumnInfo) realm.getSchema().getColumnInfo(RelationDailySealRealmObject.class);
        long pkColumnKey = columnInfo.utcDateColKey;
        jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface object2 = (jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object2.realmGet$utcDate();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$utcDate());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key already set, as the key cannot be set later.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$utcDate());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the link is followed, so a cycle that leads back here finds
        // this row instead of inserting it twice.
        cache.put(object, rowIndex);
        DailySealRealmObject stampObj = object2.realmGet$stamp();
        // A null stamp or null filePath is simply not written, leaving the new row's column at its
        // empty default.
        if (stampObj != null) {
            Long cachestamp = cache.get(stampObj);
            if (cachestamp == null) {
                // Inserts the linked object first when it has not been seen in this run, then
                // links to its row key.
                cachestamp = jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.insert(realm, stampObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.stampColKey, rowIndex, cachestamp, false);
        }
        String realmGet$filePath = object2.realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathColKey, rowIndex, realmGet$filePath, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: resolves the table and column keys once and then applies the same
     * per-object steps. Objects already in the cache are skipped, and managed ones from a Realm at
     * the same path only have their existing key recorded. A duplicate primary key throws partway
     * through, after the earlier objects of the iterator have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RelationDailySealRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        RelationDailySealRealmObjectColumnInfo columnInfo = (RelationDailySealRealmObjectColumnInfo) realm.getSchema().getColumnInfo(RelationDailySealRealmObject.class);
        long pkColumnKey = columnInfo.utcDateColKey;
        RelationDailySealRealmObject object = null;
        while (objects.hasNext()) {
            object = (RelationDailySealRealmObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$utcDate();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$utcDate());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$utcDate());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                DailySealRealmObject stampObj = ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$stamp();
                if (stampObj != null) {
                    Long cachestamp = cache.get(stampObj);
                    if (cachestamp == null) {
                        cachestamp = jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.insert(realm, stampObj, cache);
                    }
                    table.setLink(columnInfo.stampColKey, rowIndex, cachestamp, false);
                }
                String realmGet$filePath = ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$filePath();
                if (realmGet$filePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filePathColKey, rowIndex, realmGet$filePath, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same utcDate is reused instead of rejected, and
     * every column is written, including a null stamp or null filePath. For example, re-saving
     * utcDate 7 with filePath null clears the stored path that insert would have left in place.
     */
    public static long insertOrUpdate(Realm realm, RelationDailySealRealmObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RelationDailySealRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        RelationDailySealRealmObjectColumnInfo columnInfo = (RelationDailySealRealmObjectColumnInfo) realm.getSchema().getColumnInfo(RelationDailySealRealmObject.class);
        long pkColumnKey = columnInfo.utcDateColKey;
        jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface object2 = (jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object2.realmGet$utcDate();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$utcDate());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$utcDate());
        }
        cache.put(object, rowIndex);
        DailySealRealmObject stampObj = object2.realmGet$stamp();
        if (stampObj != null) {
            Long cachestamp = cache.get(stampObj);
            if (cachestamp == null) {
                cachestamp = jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.insertOrUpdate(realm, stampObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.stampColKey, rowIndex, cachestamp, false);
        } else {
            // Clearing the link is needed because a reused row may still hold a stamp from an
            // earlier write.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.stampColKey, rowIndex);
        }
        String realmGet$filePath = object2.realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathColKey, rowIndex, realmGet$filePath, false);
        } else {
            // Likewise, a reused row may hold an old path, so null is written explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.filePathColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules, skipping objects already in the
     * cache; nested stamp objects are also inserted or updated through the shared cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RelationDailySealRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        RelationDailySealRealmObjectColumnInfo columnInfo = (RelationDailySealRealmObjectColumnInfo) realm.getSchema().getColumnInfo(RelationDailySealRealmObject.class);
        long pkColumnKey = columnInfo.utcDateColKey;
        RelationDailySealRealmObject object = null;
        while (objects.hasNext()) {
            object = (RelationDailySealRealmObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$utcDate();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$utcDate());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$utcDate());
                }
                cache.put(object, rowIndex);
                DailySealRealmObject stampObj = ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$stamp();
                if (stampObj != null) {
                    Long cachestamp = cache.get(stampObj);
                    if (cachestamp == null) {
                        cachestamp = jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.insertOrUpdate(realm, stampObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.stampColKey, rowIndex, cachestamp, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.stampColKey, rowIndex);
                }
                String realmGet$filePath = ((jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) object).realmGet$filePath();
                if (realmGet$filePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filePathColKey, rowIndex, realmGet$filePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.filePathColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth. For example, with maxDepth 0
     * the root at depth 0 is copied, but its stamp would be at depth 1, which exceeds 0, so the
     * copy's stamp is null. A null input also yields null.
     */
    public static RelationDailySealRealmObject createDetachedCopy(RelationDailySealRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RelationDailySealRealmObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RelationDailySealRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RelationDailySealRealmObject)cachedObject.object;
            }
            unmanagedObject = (RelationDailySealRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface unmanagedCopy = (jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) unmanagedObject;
        jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface realmSource = (jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) realmObject;

        // Deep copy of utcDate
        unmanagedCopy.realmSet$utcDate(realmSource.realmGet$utcDate());

        // Deep copy of stamp
        unmanagedCopy.realmSet$stamp(jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.createDetachedCopy(realmSource.realmGet$stamp(), currentDepth + 1, maxDepth, cache));

        // Deep copy of filePath
        unmanagedCopy.realmSet$filePath(realmSource.realmGet$filePath());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row realmObject with every field of newObject in a single
     * builder write, and returns realmObject itself.
     */
    static RelationDailySealRealmObject update(Realm realm, RelationDailySealRealmObjectColumnInfo columnInfo, RelationDailySealRealmObject realmObject, RelationDailySealRealmObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface realmObjectTarget = (jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) realmObject;
        jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface) newObject;
        Table table = realm.getTable(RelationDailySealRealmObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.utcDateColKey, realmObjectSource.realmGet$utcDate());

        DailySealRealmObject stampObj = realmObjectSource.realmGet$stamp();
        // A null source stamp clears the link on the existing row.
        if (stampObj == null) {
            builder.addNull(columnInfo.stampColKey);
        } else {
            DailySealRealmObject cachestamp = (DailySealRealmObject) cache.get(stampObj);
            if (cachestamp != null) {
                builder.addObject(columnInfo.stampColKey, cachestamp);
            } else {
                // Nested objects are always copied or updated with update forced true, whatever
                // flag the caller started with.
                builder.addObject(columnInfo.stampColKey, jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.DailySealRealmObjectColumnInfo) realm.getSchema().getColumnInfo(DailySealRealmObject.class), stampObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.filePathColKey, realmObjectSource.realmGet$filePath());

        // Writes the gathered values to the row that has the same primary key.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy whose row or Realm is no longer valid prints a fixed marker instead of reading
        // fields, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RelationDailySealRealmObject = proxy[");
        stringBuilder.append("{utcDate:");
        stringBuilder.append(realmGet$utcDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stamp:");
        // Only the linked class name is printed, which keeps output short and avoids recursing
        // through links.
        stringBuilder.append(realmGet$stamp() != null ? "DailySealRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filePath:");
        stringBuilder.append(realmGet$filePath() != null ? realmGet$filePath() : "null");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy aRelationDailySealRealmObject = (jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy)o;

        BaseRealm otherRealm = aRelationDailySealRealmObject.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs separates snapshots of one file taken at different points in time.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRelationDailySealRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRelationDailySealRealmObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
