/*
 * Stores each IconRealmObject as a row in a Realm table. Each realmGet$/realmSet$ accessor reads
 * or writes one of seven columns through the Row held in proxyState, using column keys resolved
 * once into IconRealmObjectColumnInfo. Static helpers move data in and out of the database: JSON
 * import, copy or update of plain objects through OsObjectBuilder, bulk insert through native
 * table calls keyed by the primary key id, and detached copies back to plain objects. A proxy can
 * only be built after BaseRealm.objectContext holds the realm, row and column info, because
 * realm$injectObjectContext reads that thread-local. Each proxy construction shown here fills that
 * context first and clears it afterwards. Equality and hashing follow database identity (file
 * path, table name, object key), not field values.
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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of IconRealmObject. An instance keeps no field values of its own, only
 * proxyState and columnInfo, so every accessor call goes to the database row.
 */
@SuppressWarnings("all")
public class jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy extends IconRealmObject
    implements RealmObjectProxy, jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface {

    /**
     * Holds the table column key for each of the seven persisted fields. The accessors and bulk
     * writers use these keys instead of looking columns up by name on every access.
     */
    static final class IconRealmObjectColumnInfo extends ColumnInfo {
        long idColKey;
        long fileUriColKey;
        long createdDateColKey;
        long updateDateColKey;
        long isDeletedColKey;
        long tabNoColKey;
        long isPresetColKey;

        /**
         * Resolves each key by property name from the IconRealmObject entry of the given schema.
         * The 7 passed to super matches the seven columns registered below.
         */
        IconRealmObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IconRealmObject");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.fileUriColKey = addColumnDetails("fileUri", "fileUri", objectSchemaInfo);
            this.createdDateColKey = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.updateDateColKey = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.isDeletedColKey = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.tabNoColKey = addColumnDetails("tabNo", "tabNo", objectSchemaInfo);
            this.isPresetColKey = addColumnDetails("isPreset", "isPreset", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor copies its own state with the requested
         * mutability, and copy(src, this) then transfers the seven keys.
         */
        IconRealmObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IconRealmObjectColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be IconRealmObjectColumnInfo or the casts throw ClassCastException.
         * Every one of the seven keys in dst is overwritten.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IconRealmObjectColumnInfo src = (IconRealmObjectColumnInfo) rawSrc;
            final IconRealmObjectColumnInfo dst = (IconRealmObjectColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.fileUriColKey = src.fileUriColKey;
            dst.createdDateColKey = src.createdDateColKey;
            dst.updateDateColKey = src.updateDateColKey;
            dst.isDeletedColKey = src.isDeletedColKey;
            dst.tabNoColKey = src.tabNoColKey;
            dst.isPresetColKey = src.isPresetColKey;
        }
    }

    /**
     * Passed as the alias argument to the schema builder for the class and for each property.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialisation and returned by getExpectedObjectSchemaInfo, so all
     * callers share this single instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only in realm$injectObjectContext from the thread-local context, and null until
     * then.
     */
    private IconRealmObjectColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this instance. Its non-null
     * value is what turns a second call to realm$injectObjectContext into a no-op.
     */
    private ProxyState<IconRealmObject> proxyState;

    /**
     * Expects proxyState to be set already from the thread-local object context, or this call
     * fails with a null reference. Marking construction finished switches every setter from its
     * construction branch to direct row writes, and makes realmSet$id reject changes.
     */
    jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's BaseRealm.objectContext into this proxy. Because of the early
     * return, a second call cannot replace the realm or row. Callers must therefore fill the
     * context before construction and clear it afterwards, as newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IconRealmObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IconRealmObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether values assigned while the model is being constructed reach the row; see
        // the construction branch of each setter below.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }


    @Override
    public long realmGet$id() {
        // checkIfValid runs before the row is read. The same guard precedes every getter and every
        // post-construction setter write in this class.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The id is only written when the row is created (createRowWithPrimaryKey, the builders in
     * copy and update, or createObjectInternal with the id). So during construction this setter
     * writes nothing, and afterwards every call throws RealmException after the validity check.
     */
    @Override
    public void realmSet$id(long value) {
        // Primary Key Check
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$fileUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileUriColKey);
    }

    @Override
    public void realmSet$fileUri(String value) {
        // While the proxy is under construction, a value is stored only if the context accepts
        // default values, and it is written through the table with the final flag set to true.
        // After construction, the value goes straight to the row after the validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // fileUri is the only column declared not required, so null maps to setNull instead of
            // setString here and in the post-construction branch.
            if (value == null) {
                row.getTable().setNull(columnInfo.fileUriColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fileUriColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fileUriColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.fileUriColKey, value);
        }
    }

    @Override
    public long realmGet$createdDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createdDateColKey);
    }

    @Override
    public void realmSet$createdDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Same construction rule as fileUri, without a null branch, since the column is
            // required and a long cannot be null. The remaining long and boolean setters follow
            // this exact pattern.
            row.getTable().setLong(columnInfo.createdDateColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.createdDateColKey, value);
        }
    }

    @Override
    public long realmGet$updateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updateDateColKey);
    }

    @Override
    public void realmSet$updateDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updateDateColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.updateDateColKey, value);
        }
    }

    @Override
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedColKey);
    }

    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeletedColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isDeletedColKey, value);
        }
    }

    @Override
    public long realmGet$tabNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.tabNoColKey);
    }

    @Override
    public void realmSet$tabNo(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tabNoColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.tabNoColKey, value);
        }
    }

    @Override
    public boolean realmGet$isPreset() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPresetColKey);
    }

    @Override
    public void realmSet$isPreset(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPresetColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isPresetColKey, value);
        }
    }

    /**
     * Declares the schema this class expects. id is the integer primary key, fileUri is an
     * optional string, and the other five columns are required integers or booleans. The 7 given
     * to the builder matches the seven properties added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "IconRealmObject", false, 7, 0);
        // Arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // The only property with isRequired false. This is why fileUri alone accepts null in the
        // setters, in both JSON readers and in insertOrUpdate.
        builder.addPersistedProperty(NO_ALIAS, "fileUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "createdDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "updateDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "tabNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isPreset", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys come from whatever schemaInfo is passed in, not from expectedObjectSchemaInfo.
     */
    public static IconRealmObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IconRealmObjectColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "IconRealmObject";
    }

    /**
     * Holds the same class name that IconRealmObjectColumnInfo uses for its schema lookup and that
     * getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "IconRealmObject";
    }

    /**
     * When update is true and the JSON id is non-null, an existing row with that id is wrapped in
     * a proxy; otherwise a new object is created with the JSON id. Only keys present in the JSON
     * are written, so absent fields keep their stored or initial values. An explicit null for any
     * required field throws IllegalArgumentException. Example: {"id":4,"tabNo":2} with update true
     * and a row 4 present changes only tabNo on that row.
     */
    @SuppressWarnings("cast")
    public static IconRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(IconRealmObject.class);
            // The method is static, so column keys are fetched from the realm's schema instead of
            // an instance columnInfo.
            IconRealmObjectColumnInfo columnInfo = (IconRealmObjectColumnInfo) realm.getSchema().getColumnInfo(IconRealmObject.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A null or absent id skips the lookup and leaves NO_MATCH, so the creation branch
            // below decides what happens.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the proxy constructor reads it. Clearing it
                    // in finally keeps a failed construction from leaving this thread's context
                    // pointing at this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(IconRealmObject.class), false, Collections.<String> emptyList());
                    obj = new jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id. A JSON object without an id key
        // is always rejected here, whatever update was.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            } else if (json.isNull("id")) {
                obj = (io.realm.jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy) realm.createObjectInternal(IconRealmObject.class, null, true, excludeFields);
            } else {
                obj = (io.realm.jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy) realm.createObjectInternal(IconRealmObject.class, json.getLong("id"), true, excludeFields);
            }
        }

        // has() decides whether a field is touched at all, and isNull() separates an explicit null
        // from a real value.
        final jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) obj;
        if (json.has("fileUri")) {
            if (json.isNull("fileUri")) {
                objProxy.realmSet$fileUri(null);
            } else {
                objProxy.realmSet$fileUri((String) json.getString("fileUri"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdDate' to null.");
            } else {
                objProxy.realmSet$createdDate((long) json.getLong("createdDate"));
            }
        }
        if (json.has("updateDate")) {
            if (json.isNull("updateDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            } else {
                objProxy.realmSet$updateDate((long) json.getLong("updateDate"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                objProxy.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("tabNo")) {
            if (json.isNull("tabNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tabNo' to null.");
            } else {
                objProxy.realmSet$tabNo((long) json.getLong("tabNo"));
            }
        }
        if (json.has("isPreset")) {
            if (json.isNull("isPreset")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPreset' to null.");
            } else {
                objProxy.realmSet$isPreset((boolean) json.getBoolean("isPreset"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain IconRealmObject, then stores it with copyToRealmOrUpdate,
     * so an existing row with the same id is overwritten rather than duplicated. Null for any
     * field except fileUri throws. The id check only happens after the whole object has been read;
     * for example, {"tabNo":1} is consumed in full and then rejected for lacking id.
     */
    @SuppressWarnings("cast")
    public static IconRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final IconRealmObject obj = new IconRealmObject();
        final jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) obj;
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, so the reader sits past the value.
                // The same order is used for every required field below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // obj is a plain IconRealmObject rather than a proxy, so this call reaches the
                    // model's own setter, not the proxy's primary-key guard.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                hasPrimaryKey = true;
            } else if (name.equals("fileUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fileUri(null);
                }
            } else if (name.equals("createdDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createdDate' to null.");
                } else {
                    objProxy.realmSet$createdDate((long) reader.nextLong());
                }
            } else if (name.equals("updateDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
                } else {
                    objProxy.realmSet$updateDate((long) reader.nextLong());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    objProxy.realmSet$isDeleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("tabNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tabNo' to null.");
                } else {
                    objProxy.realmSet$tabNo((long) reader.nextLong());
                }
            } else if (name.equals("isPreset")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPreset' to null.");
                } else {
                    objProxy.realmSet$isPreset((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised names are skipped, so extra JSON fields do not make the import
                // fail.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled just long enough
     * for construction to pick it up, with acceptDefaultValue false and no excluded fields, then
     * cleared so the next construction on this thread starts clean.
     */
    static jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IconRealmObject.class), false, Collections.<String> emptyList());
        jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy obj = new jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object in realm. A non-frozen proxy already owned by a
     * Realm with the same path is returned unchanged. The cache maps source objects to managed
     * copies, so an object reached twice in one operation is written once. With update true, a row
     * with the same id is overwritten through update; if there is none, update is switched off and
     * copy creates a new row.
     */
    public static IconRealmObject copyOrUpdate(Realm realm, IconRealmObjectColumnInfo columnInfo, IconRealmObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so a proxy from a Realm on another
                // thread is refused even if it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IconRealmObject) cachedRealmObject;
        }
        jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(IconRealmObject.class);
            long pkColumnKey = columnInfo.idColKey;
            // The id lookup chooses between overwriting and inserting. For example, id 12 with no
            // row holding 12 gives NO_MATCH and falls through to copy.
            long rowIndex = table.findFirstLong(pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy();
                    // Cached before update runs, so later lookups of the same source during this
                    // operation reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row from all seven values of newObject, wraps it with newProxyInstance and
     * records the source-to-copy mapping. A source already in the cache returns its earlier copy,
     * so it is not inserted twice in one operation.
     */
    public static IconRealmObject copy(Realm realm, IconRealmObjectColumnInfo columnInfo, IconRealmObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IconRealmObject) cachedRealmObject;
        }
        jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface unmanagedSource = (jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) newObject;
        Table table = realm.getTable(IconRealmObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.fileUriColKey, unmanagedSource.realmGet$fileUri());
        builder.addInteger(columnInfo.createdDateColKey, unmanagedSource.realmGet$createdDate());
        builder.addInteger(columnInfo.updateDateColKey, unmanagedSource.realmGet$updateDate());
        builder.addBoolean(columnInfo.isDeletedColKey, unmanagedSource.realmGet$isDeleted());
        builder.addInteger(columnInfo.tabNoColKey, unmanagedSource.realmGet$tabNo());
        builder.addBoolean(columnInfo.isPresetColKey, unmanagedSource.realmGet$isPreset());

        // The builder already includes the id, so the new row carries the source id from the
        // moment it is created. Creation uses the flags supplied by the caller.
        Row row = builder.createNewObject();
        jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without building a proxy and returns the row's object key. A
     * non-frozen object already managed by a Realm with the same path just returns its own key. An
     * id already present in the table goes to throwDuplicatePrimaryKeyException instead of an
     * update.
     */
    public static long insert(Realm realm, IconRealmObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IconRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        IconRealmObjectColumnInfo columnInfo = (IconRealmObjectColumnInfo) realm.getSchema().getColumnInfo(IconRealmObject.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // id is a primitive long boxed into an Object here, so the value is never null and the
        // lookup always runs.
        Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$fileUri = ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$fileUri();
        // A null fileUri is not written, so that column stays as the newly created row has it.
        if (realmGet$fileUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUriColKey, rowIndex, realmGet$fileUri, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdDateColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$createdDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateDateColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$updateDate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tabNoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$tabNo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPresetColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$isPreset(), false);
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as the single insert, with the table pointer and column keys
     * resolved once before the loop. An object already in the cache is skipped, so a source
     * repeated in the iterator yields one row. An object managed by the same Realm only records
     * its existing key. Example: [a, b, a] with new ids 1 and 2 writes two rows, and the cache
     * maps a and b to them.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(IconRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        IconRealmObjectColumnInfo columnInfo = (IconRealmObjectColumnInfo) realm.getSchema().getColumnInfo(IconRealmObject.class);
        long pkColumnKey = columnInfo.idColKey;
        IconRealmObject object = null;
        while (objects.hasNext()) {
            object = (IconRealmObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) object).realmGet$id());
                } else {
                    // Duplicate ids are rejected through this call, including two different
                    // sources that share an id in one batch, because the second lookup finds the
                    // row the first one created.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$fileUri = ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$fileUri();
                if (realmGet$fileUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileUriColKey, rowIndex, realmGet$fileUri, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createdDateColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$createdDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updateDateColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$updateDate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tabNoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$tabNo(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPresetColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$isPreset(), false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused and overwritten instead
     * of raising a duplicate-key error. Returns that row's object key.
     */
    public static long insertOrUpdate(Realm realm, IconRealmObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IconRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        IconRealmObjectColumnInfo columnInfo = (IconRealmObjectColumnInfo) realm.getSchema().getColumnInfo(IconRealmObject.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$fileUri = ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$fileUri();
        if (realmGet$fileUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUriColKey, rowIndex, realmGet$fileUri, false);
        } else {
            // Unlike insert, a null fileUri is written explicitly, because the row may be an
            // existing one that still holds an earlier URI.
            Table.nativeSetNull(tableNativePtr, columnInfo.fileUriColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdDateColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$createdDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateDateColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$updateDate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tabNoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$tabNo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPresetColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$isPreset(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Each lookup sees rows created earlier in the loop, so a later
     * source with the same id as an earlier one overwrites that row instead of adding another.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(IconRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        IconRealmObjectColumnInfo columnInfo = (IconRealmObjectColumnInfo) realm.getSchema().getColumnInfo(IconRealmObject.class);
        long pkColumnKey = columnInfo.idColKey;
        IconRealmObject object = null;
        while (objects.hasNext()) {
            object = (IconRealmObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$fileUri = ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$fileUri();
                if (realmGet$fileUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileUriColKey, rowIndex, realmGet$fileUri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileUriColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createdDateColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$createdDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updateDateColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$updateDate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tabNoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$tabNo(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPresetColKey, rowIndex, ((jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface)object).realmGet$isPreset(), false);
            }
        }
    }

    /**
     * Builds a plain IconRealmObject holding the current values of realmObject, and returns null
     * for a null source or when currentDepth exceeds maxDepth. The cache records the shallowest
     * depth at which each source was copied. A source met again at the same or a deeper level
     * reuses the earlier copy, while one met at a shallower level refills that copy and lowers
     * minDepth. Example: cached at depth 2 and met at depth 1; since 1 < 2, the fields are copied
     * again and minDepth becomes 1.
     */
    public static IconRealmObject createDetachedCopy(IconRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IconRealmObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new IconRealmObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (IconRealmObject)cachedObject.object;
            }
            unmanagedObject = (IconRealmObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // unmanagedObject is a plain model instance, so assigning id below is not blocked by the
        // proxy's primary-key guard.
        jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface unmanagedCopy = (jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) unmanagedObject;
        jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface realmSource = (jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) realmObject;

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of fileUri
        unmanagedCopy.realmSet$fileUri(realmSource.realmGet$fileUri());

        // Deep copy of createdDate
        unmanagedCopy.realmSet$createdDate(realmSource.realmGet$createdDate());

        // Deep copy of updateDate
        unmanagedCopy.realmSet$updateDate(realmSource.realmGet$updateDate());

        // Deep copy of isDeleted
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());

        // Deep copy of tabNo
        unmanagedCopy.realmSet$tabNo(realmSource.realmGet$tabNo());

        // Deep copy of isPreset
        unmanagedCopy.realmSet$isPreset(realmSource.realmGet$isPreset());

        return unmanagedObject;
    }

    /**
     * Overwrites all seven columns of the existing row with newObject's values, id included, and
     * returns realmObject itself rather than a new proxy. Values newObject still holds at their
     * Java defaults, such as 0 or false, are written like any others. updateExistingTopLevelObject
     * writes to the existing row instead of creating one.
     */
    static IconRealmObject update(Realm realm, IconRealmObjectColumnInfo columnInfo, IconRealmObject realmObject, IconRealmObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface realmObjectTarget = (jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) realmObject;
        jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface) newObject;
        Table table = realm.getTable(IconRealmObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.fileUriColKey, realmObjectSource.realmGet$fileUri());
        builder.addInteger(columnInfo.createdDateColKey, realmObjectSource.realmGet$createdDate());
        builder.addInteger(columnInfo.updateDateColKey, realmObjectSource.realmGet$updateDate());
        builder.addBoolean(columnInfo.isDeletedColKey, realmObjectSource.realmGet$isDeleted());
        builder.addInteger(columnInfo.tabNoColKey, realmObjectSource.realmGet$tabNo());
        builder.addBoolean(columnInfo.isPresetColKey, realmObjectSource.realmGet$isPreset());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy returns fixed text, so the getters below are never called on it. A
        // valid one gives text like IconRealmObject =
        // proxy[{id:3},{fileUri:null},{createdDate:0},{updateDate:0},{isDeleted:false},{tabNo:1},{isPreset:true}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IconRealmObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileUri:");
        stringBuilder.append(realmGet$fileUri() != null ? realmGet$fileUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(realmGet$updateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tabNo:");
        stringBuilder.append(realmGet$tabNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPreset:");
        stringBuilder.append(realmGet$isPreset());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives framework code access to this proxy's realm and row. Returns null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key. These are all compared by equals, which
     * also checks the frozen flag and version, so proxies that are equal always share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves. Key 5 gives 5, while key
        // 4294967297 (2^32+1) gives 4294967297 ^ 1 = 2^32, which casts to int 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same-named table, in
     * Realms with the same path, frozen state and version. Field values are never compared, so two
     * proxies with identical contents but different rows are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain IconRealmObject never equals a proxy, even when
        // every value matches.
        if (o == null || getClass() != o.getClass()) return false;
        jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy aIconRealmObject = (jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aIconRealmObject.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs keeps proxies read from different snapshots of the same file
        // apart, even when they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aIconRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aIconRealmObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
