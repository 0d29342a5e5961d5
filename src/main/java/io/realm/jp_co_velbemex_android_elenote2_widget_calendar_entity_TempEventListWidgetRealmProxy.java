/*
 * Binds TempEventListWidget model objects to rows of a Realm table with three required integer
 * columns: appwidgetId as primary key, plus columnType and heightType. The nested column-info
 * class resolves each column's key once per schema, and every proxy instance reads and writes its
 * own row through a ProxyState. That ProxyState is filled by realm$injectObjectContext from the
 * thread-local BaseRealm.objectContext, which callers must set before constructing a proxy and
 * clear afterwards. Static entry points copy or update unmanaged objects into a realm, build
 * objects from JSON, insert rows through native table calls, and make detached unmanaged copies.
 * Equality and hashing depend on where the row lives, not on its field values.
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

import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempEventListWidget;

import org.json.JSONException;
import org.json.JSONObject;

public class jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy extends TempEventListWidget
    implements RealmObjectProxy, jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface {

    /**
     * Holds the numeric column keys for the three columns, looked up by column name in the realm's
     * schema so the accessors never search by name on each read or write.
     */
    static final class TempEventListWidgetColumnInfo extends ColumnInfo {
        long appwidgetIdColKey;
        long columnTypeColKey;
        long heightTypeColKey;

        TempEventListWidgetColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for exactly three column entries, one for each addColumnDetails call
            // below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TempEventListWidget");
            this.appwidgetIdColKey = addColumnDetails("appwidgetId", "appwidgetId", objectSchemaInfo);
            this.columnTypeColKey = addColumnDetails("columnType", "columnType", objectSchemaInfo);
            this.heightTypeColKey = addColumnDetails("heightType", "heightType", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); it duplicates the three keys from src so the new
         * instance resolves the same columns as the original.
         */
        TempEventListWidgetColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TempEventListWidgetColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be this concrete class, or the casts throw ClassCastException;
            // only the three key fields are transferred.
            final TempEventListWidgetColumnInfo src = (TempEventListWidgetColumnInfo) rawSrc;
            final TempEventListWidgetColumnInfo dst = (TempEventListWidgetColumnInfo) rawDst;
            dst.appwidgetIdColKey = src.appwidgetIdColKey;
            dst.columnTypeColKey = src.columnTypeColKey;
            dst.heightTypeColKey = src.heightTypeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * every time rather than rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, so any accessor called before
     * injection fails with a NullPointerException.
     */
    private TempEventListWidgetColumnInfo columnInfo;
    private ProxyState<TempEventListWidget> proxyState;

    jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy() {
        // proxyState must already be non-null when this body runs; every construction path in this
        // class first fills BaseRealm.objectContext, from which realm$injectObjectContext builds
        // the state.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call returns here, so a proxy that is already bound keeps its original realm
        // and row instead of taking on whatever the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // The context is a per-thread slot, so it only holds meaningful values between a caller's
        // objectContext.set and objectContext.clear on this same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TempEventListWidgetColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TempEventListWidget>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    public long realmGet$appwidgetId() {
        // Checks the owning realm before touching the row; the column key comes from columnInfo,
        // which was injected alongside the row.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.appwidgetIdColKey);
    }

    public void realmSet$appwidgetId(long value) {
        // The primary key is written when the row is created; later changes are rejected.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field \'appwidgetId\' cannot be changed after object was created.");
        }
    }

    public int realmGet$columnType() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast narrows it to int, so a stored value of
        // 4294967301 (2^32 + 5) reads back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.columnTypeColKey);
    }

    public void realmSet$columnType(int value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and the primary-key lookups in this class set the accept-default
            // flag to false, so any assignment made while such a proxy is being built is dropped
            // and the stored value stays as it is.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The object is still being created, so the value is written as a default.
            Row row = proxyState.getRow$realm();
            Table table = row.getTable();
            table.setLong(columnInfo.columnTypeColKey, row.getObjectKey(), value, true);
        } else {
            // Outside construction, the realm is checked before the write, and the int is widened
            // to the long the column stores.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.columnTypeColKey, value);
        }
    }

    public int realmGet$heightType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.heightTypeColKey);
    }

    public void realmSet$heightType(int value) {
        if (proxyState.isUnderConstruction()) {
            // Same rule as for columnType: with the accept-default flag off, a write during
            // construction is dropped and the row keeps its existing value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The object is still being created, so the value is written as a default.
            Row row = proxyState.getRow$realm();
            Table table = row.getTable();
            table.setLong(columnInfo.heightTypeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.heightTypeColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a non-embedded class with room for three persisted properties and no computed
        // ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TempEventListWidget", false, 3, 0);
        // The three flags mark appwidgetId as the primary key, not indexed, and required. The
        // other two columns are required but are neither key nor indexed, which is why the JSON
        // readers reject null for every field.
        builder.addPersistedProperty(NO_ALIAS, "appwidgetId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "columnType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "heightType", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh set of column keys for the given schema; copy(boolean) is what duplicates an
     * existing set.
     */
    public static TempEventListWidgetColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TempEventListWidgetColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "TempEventListWidget";
    }

    public static final class ClassNameHelper {
        /**
         * Holds the same table name that getSimpleClassName returns and that the schema builder
         * registers.
         */
        public static final String INTERNAL_CLASS_NAME = "TempEventListWidget";
    }

    @SuppressWarnings("cast")
    public static TempEventListWidget createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TempEventListWidget.class);
            TempEventListWidgetColumnInfo columnInfo = (TempEventListWidgetColumnInfo) realm.getSchema().getColumnInfo(TempEventListWidget.class);
            long pkColumnKey = columnInfo.appwidgetIdColKey;
            // Starts as NO_MATCH, so a null key in the JSON skips the lookup and falls through to
            // creating a new object.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("appwidgetId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("appwidgetId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The accept-default flag is false here, so field assignments made while the
                    // proxy is being built do not overwrite the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TempEventListWidget.class), false, Collections.<String> emptyList());
                    obj = new io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread-local context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing key is rejected, while an explicit JSON null reaches createObjectInternal
            // as a null key.
            if (!json.has("appwidgetId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'appwidgetId'.");
            }
            if (json.isNull("appwidgetId")) {
                obj = (jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy) realm.createObjectInternal(TempEventListWidget.class, null, true, excludeFields);
            } else {
                obj = (jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy) realm.createObjectInternal(TempEventListWidget.class, json.getLong("appwidgetId"), true, excludeFields);
            }
        }

        // A present non-null value goes through getInt, which throws JSONException if it cannot be
        // read as a number; an absent key leaves the column unchanged.
        if (json.has("columnType")) {
            if (json.isNull("columnType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'columnType' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) obj).realmSet$columnType((int) json.getInt("columnType"));
            }
        }
        if (json.has("heightType")) {
            if (json.isNull("heightType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'heightType' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) obj).realmSet$heightType((int) json.getInt("heightType"));
            }
        }
        return obj;
    }

    public static TempEventListWidget createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TempEventListWidget obj = new TempEventListWidget();
        // The plain model object is driven through the same accessor interface the proxy
        // implements, so these setters act on the object's own fields rather than on a row.
        final jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Names are matched exactly; any other name has its value skipped, whether it is a scalar
        // or a nested structure.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("appwidgetId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appwidgetId' to null.");
                } else {
                    objProxy.realmSet$appwidgetId((long) reader.nextLong());
                }
                // Marked only after a non-null value has been read, because a null value throws
                // above before reaching this line.
                jsonHasPrimaryKey = true;
            } else if (name.equals("columnType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'columnType' to null.");
                } else {
                    objProxy.realmSet$columnType((int) reader.nextInt());
                }
            } else if (name.equals("heightType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'heightType' to null.");
                } else {
                    objProxy.realmSet$heightType((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after endObject, so a stream that never contains appwidgetId is read
        // to the end before being rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'appwidgetId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Context must be set before the constructor runs and cleared after it, because
        // realm$injectObjectContext reads it during construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TempEventListWidget.class), false, Collections.<String> emptyList());
        io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy obj = new io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static TempEventListWidget copyOrUpdate(Realm realm, TempEventListWidgetColumnInfo columnInfo, TempEventListWidget object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live, non-frozen proxy owned by the same realm file is returned unchanged. One owned
        // by another thread is rejected. Frozen objects and objects from other realm files fall
        // through and are copied by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((BaseRealm) proxy.realmGet$proxyState().getRealm$realm());
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their managed
        // results, so a source seen twice produces one row.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TempEventListWidget) cachedRealmObject;
        }

        TempEventListWidget realmObject = null;
        boolean canUpdate = update;
        // When update is requested but no row has the source's key, canUpdate turns false and the
        // method falls back to copy. For example, a source with appwidgetId 3 and no row 3 creates
        // a new row 3.
        if (canUpdate) {
            Table table = realm.getTable(TempEventListWidget.class);
            long pkColumnKey = columnInfo.appwidgetIdColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$appwidgetId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy();
                    // The cache entry is stored before update runs, so any later reference to the
                    // same source inside this operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The update path writes onto the existing managed row; the copy path creates a new row
        // and returns a new proxy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static TempEventListWidget copy(Realm realm, TempEventListWidgetColumnInfo columnInfo, TempEventListWidget newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already made for this source in the current operation instead of
        // creating a second row.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TempEventListWidget) cachedRealmObject;
        }

        jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) newObject;

        Table table = realm.getTable(TempEventListWidget.class);
        // The builder collects all column values first and applies them, along with the import
        // flags, when the object is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.appwidgetIdColKey, realmObjectSource.realmGet$appwidgetId());
        builder.addInteger(columnInfo.columnTypeColKey, realmObjectSource.realmGet$columnType());
        builder.addInteger(columnInfo.heightTypeColKey, realmObjectSource.realmGet$heightType());

        // Create the underlying object and cache it
        io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static long insert(Realm realm, TempEventListWidget object, Map<RealmModel, Long> cache) {
        // Writes a row straight through native table calls without creating a proxy, and returns
        // its object key. An object already managed by a realm at the same path returns its
        // existing key instead. A row that already has the same appwidgetId causes
        // throwDuplicatePrimaryKeyException.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TempEventListWidget.class);
        long tableNativePtr = table.getNativePtr();
        TempEventListWidgetColumnInfo columnInfo = (TempEventListWidgetColumnInfo) realm.getSchema().getColumnInfo(TempEventListWidget.class);
        long pkColumnKey = columnInfo.appwidgetIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$appwidgetId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$appwidgetId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$appwidgetId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache is filled before the remaining columns are written, mapping the source object
        // to its row key.
        cache.put(object, rowIndex);
        // The final false writes the value as an ordinary value, unlike the construction-time
        // setters, which pass true.
        Table.nativeSetLong(tableNativePtr, columnInfo.columnTypeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$columnType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heightTypeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$heightType(), false);
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, column info and the native pointer are resolved once before the loop rather than
        // once per object.
        Table table = realm.getTable(TempEventListWidget.class);
        long tableNativePtr = table.getNativePtr();
        TempEventListWidgetColumnInfo columnInfo = (TempEventListWidgetColumnInfo) realm.getSchema().getColumnInfo(TempEventListWidget.class);
        long pkColumnKey = columnInfo.appwidgetIdColKey;
        TempEventListWidget object = null;
        while (objects.hasNext()) {
            object = (TempEventListWidget) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is inserted only once and never hits the duplicate-key exception against
            // itself.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from a realm at the same path is only recorded with its
                        // existing key; nothing is written for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$appwidgetId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$appwidgetId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$appwidgetId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.columnTypeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$columnType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.heightTypeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$heightType(), false);
            }
        }
    }

    /**
     * Same as insert, except that an existing row with the same appwidgetId is reused and
     * overwritten instead of raising a duplicate-key error. For example, a row keyed 4 whose
     * columnType is 1 gets columnType 2 when the source holds 2.
     */
    public static long insertOrUpdate(Realm realm, TempEventListWidget object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TempEventListWidget.class);
        long tableNativePtr = table.getNativePtr();
        TempEventListWidgetColumnInfo columnInfo = (TempEventListWidgetColumnInfo) realm.getSchema().getColumnInfo(TempEventListWidget.class);
        long pkColumnKey = columnInfo.appwidgetIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$appwidgetId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$appwidgetId());
        }
        // Only a missing row is created. A found row keeps its key, and both non-key columns are
        // then overwritten from the source.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$appwidgetId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.columnTypeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$columnType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heightTypeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$heightType(), false);
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Iterator version of insertOrUpdate: already-cached objects are skipped, same-realm
        // managed objects are recorded with their existing keys, and every other object is created
        // or overwritten by appwidgetId.
        Table table = realm.getTable(TempEventListWidget.class);
        long tableNativePtr = table.getNativePtr();
        TempEventListWidgetColumnInfo columnInfo = (TempEventListWidgetColumnInfo) realm.getSchema().getColumnInfo(TempEventListWidget.class);
        long pkColumnKey = columnInfo.appwidgetIdColKey;
        TempEventListWidget object = null;
        while (objects.hasNext()) {
            object = (TempEventListWidget) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$appwidgetId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$appwidgetId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$appwidgetId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.columnTypeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$columnType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.heightTypeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) object).realmGet$heightType(), false);
            }
        }
    }

    public static TempEventListWidget createDetachedCopy(TempEventListWidget realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null beyond maxDepth, or for a null input. The cache records the shallowest
        // depth at which each source was copied; a source seen again at the same or greater depth
        // gets the existing copy back. For example, a source cached at depth 2 and met again at
        // depth 1 has its fields copied again and its minDepth lowered to 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        TempEventListWidget unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TempEventListWidget();
            // The new unmanaged copy is cached before its fields are filled, so a later lookup of
            // the same source during this copy finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (TempEventListWidget) cachedObject.object;
            }
            unmanagedObject = (TempEventListWidget) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface unmanagedCopy = (jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) unmanagedObject;
        jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface realmSource = (jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) realmObject;
        // These setters belong to the unmanaged copy, so the primary-key rule of this proxy's
        // realmSet$appwidgetId does not apply here.
        unmanagedCopy.realmSet$appwidgetId(realmSource.realmGet$appwidgetId());
        unmanagedCopy.realmSet$columnType(realmSource.realmGet$columnType());
        unmanagedCopy.realmSet$heightType(realmSource.realmGet$heightType());
        return unmanagedObject;
    }

    static TempEventListWidget update(Realm realm, TempEventListWidgetColumnInfo columnInfo, TempEventListWidget realmObject, TempEventListWidget newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // realmObject is the managed target found by primary key in copyOrUpdate, and newObject is
        // the source whose values are written onto it.
        jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface realmObjectTarget = (jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) realmObject;
        jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface) newObject;
        Table table = realm.getTable(TempEventListWidget.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key value is written as well; it equals the target's key because the target was
        // found by that same value.
        builder.addInteger(columnInfo.appwidgetIdColKey, realmObjectSource.realmGet$appwidgetId());
        builder.addInteger(columnInfo.columnTypeColKey, realmObjectSource.realmGet$columnType());
        builder.addInteger(columnInfo.heightTypeColKey, realmObjectSource.realmGet$heightType());
        builder.updateExistingTopLevelObject();
        // Returns the managed target, not the source, so callers continue with the realm-backed
        // object.
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose realm is closed, prints as "Invalid object" instead of
        // throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as TempEventListWidget =
        // proxy[{appwidgetId:5},{columnType:1},{heightType:0}].
        StringBuilder stringBuilder = new StringBuilder("TempEventListWidget = proxy[");
        stringBuilder.append("{appwidgetId:");
        stringBuilder.append(realmGet$appwidgetId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{columnType:");
        stringBuilder.append(realmGet$columnType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heightType:");
        stringBuilder.append(realmGet$heightType());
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
        // The hash comes from the realm path, table name and object key, which are also the
        // identity checks in equals, so equal proxies always hash the same.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR-ing its high and low halves; for the key
        // 5 the high half is zero, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy that = (io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = that.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs separates snapshots of the same row taken at different versions of
        // the realm, for example frozen copies made at different times.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = that.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != that.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
