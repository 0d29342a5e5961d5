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
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.velbemex.android.todolib.realm.ToDoRealmData;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxy extends ToDoRealmData
    implements RealmObjectProxy, jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface {

    /**
     * Holds one native column key per persisted field, resolved by column name against the live
     * schema. Every accessor and every insert path indexes the row with these keys, so a field
     * missing here can't be read or written. There are 16 key fields, matching the 16 properties
     * declared in createExpectedObjectSchemaInfo.
     */
    static final class ToDoRealmDataColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column, which the JSON and copy paths pass to findFirstLong or
         * nativeFindFirstInt to locate an existing row by id.
         */
        long idColKey;
        long titleColKey;
        long contentTextColKey;
        long priorityColKey;
        long statusColKey;
        long executionDateColKey;
        long expirationDateColKey;
        long checkedColKey;
        long deleteFlagColKey;
        long syncFlagColKey;
        long sortOrderColKey;
        long groupIdColKey;
        long tagIdColKey;
        long syncIdColKey;
        long syncListIdColKey;
        long notifyTimeColKey;

        /**
         * Resolves all keys from a schema snapshot. The 16 given to super sizes the base
         * ColumnInfo for exactly the 16 addColumnDetails calls below, so adding a column means
         * changing this count as well.
         */
        ToDoRealmDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ToDoRealmData");
            // Each call receives the Java field name and the internal column name, which are
            // identical for every field here, and returns that column's key.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.contentTextColKey = addColumnDetails("contentText", "contentText", objectSchemaInfo);
            this.priorityColKey = addColumnDetails("priority", "priority", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.executionDateColKey = addColumnDetails("executionDate", "executionDate", objectSchemaInfo);
            this.expirationDateColKey = addColumnDetails("expirationDate", "expirationDate", objectSchemaInfo);
            this.checkedColKey = addColumnDetails("checked", "checked", objectSchemaInfo);
            this.deleteFlagColKey = addColumnDetails("deleteFlag", "deleteFlag", objectSchemaInfo);
            this.syncFlagColKey = addColumnDetails("syncFlag", "syncFlag", objectSchemaInfo);
            this.sortOrderColKey = addColumnDetails("sortOrder", "sortOrder", objectSchemaInfo);
            this.groupIdColKey = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.tagIdColKey = addColumnDetails("tagId", "tagId", objectSchemaInfo);
            this.syncIdColKey = addColumnDetails("syncId", "syncId", objectSchemaInfo);
            this.syncListIdColKey = addColumnDetails("syncListId", "syncListId", objectSchemaInfo);
            this.notifyTimeColKey = addColumnDetails("notifyTime", "notifyTime", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). super copies the base class's state and the
         * mutability flag, and then copy(src, this) carries over the 16 typed keys, which the base
         * class does not know about.
         */
        ToDoRealmDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ToDoRealmDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ToDoRealmDataColumnInfo src = (ToDoRealmDataColumnInfo) rawSrc;
            final ToDoRealmDataColumnInfo dst = (ToDoRealmDataColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.titleColKey = src.titleColKey;
            dst.contentTextColKey = src.contentTextColKey;
            dst.priorityColKey = src.priorityColKey;
            dst.statusColKey = src.statusColKey;
            dst.executionDateColKey = src.executionDateColKey;
            dst.expirationDateColKey = src.expirationDateColKey;
            dst.checkedColKey = src.checkedColKey;
            dst.deleteFlagColKey = src.deleteFlagColKey;
            dst.syncFlagColKey = src.syncFlagColKey;
            dst.sortOrderColKey = src.sortOrderColKey;
            dst.groupIdColKey = src.groupIdColKey;
            dst.tagIdColKey = src.tagIdColKey;
            dst.syncIdColKey = src.syncIdColKey;
            dst.syncListIdColKey = src.syncListIdColKey;
            dst.notifyTimeColKey = src.notifyTimeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes and then shared by every caller of
     * getExpectedObjectSchemaInfo, so the builder calls run a single time per process.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor, hashCode and
     * equals dereferences them, so no proxy method may run before injection has happened.
     */
    private ToDoRealmDataColumnInfo columnInfo;
    private ProxyState<ToDoRealmData> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * before this line runs. Marking construction finished switches every setter from its
     * default-value branch to the normal validated write path.
     */
    jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context comes from a ThreadLocal, so it only holds what code on this same thread
        // stored there. Constructing a proxy with no context set would therefore pick up stale or
        // empty values.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ToDoRealmDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ToDoRealmData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The id column can't be rewritten. During construction the call is dropped. Any later call,
     * even one passing the current id, runs the realm validity check and then always throws
     * RealmException.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * While under construction, the value is written only if the context allowed default values.
     * It then goes through the Table with a trailing true that marks it as a default-value write.
     * After construction, the realm is validated and the value is written through the row, with
     * null stored via setNull, since setString is only given non-null values.
     */
    public void realmSet$title(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, for example when the proxy wraps an existing row,
            // the model's initial value is ignored so the stored title is not overwritten during
            // construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the write is checked against the realm's state first. A write made
        // while the realm can't accept it fails here before the row changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$contentText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentTextColKey);
    }

    /**
     * Same two-branch pattern as realmSet$title: a construction-time default write through the
     * Table, gated by acceptDefaultValue, or a validated write through the row, with null written
     * as setNull.
     */
    public void realmSet$contentText(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.contentTextColKey, row.getObjectKey(), true);
                return;
            }            row.getTable().setString(columnInfo.contentTextColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentTextColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$priority() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.priorityColKey);
    }

    /**
     * priority is a required column, so the setter has no null branch. The int is widened to long
     * for setLong, so every int value round-trips unchanged.
     */
    public void realmSet$priority(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.priorityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.priorityColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.statusColKey);
    }

    /**
     * Construction-time writes go through the Table as defaults when allowed. Later writes are
     * validated and go through the row. No null case exists for a primitive boolean.
     */
    public void realmSet$status(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.statusColKey, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$executionDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.executionDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.executionDateColKey);
    }

    /**
     * A null Date clears the cell with setNull in both branches. A non-null Date is stored with
     * setDate, either as a construction-time default or as a validated row write.
     */
    public void realmSet$executionDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.executionDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.executionDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.executionDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.executionDateColKey, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$expirationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expirationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.expirationDateColKey);
    }

    /**
     * Mirrors realmSet$executionDate for the expiration column: null becomes setNull, anything
     * else setDate, with the construction branch gated by acceptDefaultValue.
     */
    public void realmSet$expirationDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expirationDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.expirationDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expirationDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.expirationDateColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$checked() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.checkedColKey);
    }

    /**
     * Same required-boolean setter pattern as status: a default write through the Table during
     * construction, otherwise a validated setBoolean on the row.
     */
    public void realmSet$checked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.checkedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.checkedColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$deleteFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.deleteFlagColKey);
    }

    /**
     * Boolean setter with the usual split between a gated construction-time default write and a
     * validated row write.
     */
    public void realmSet$deleteFlag(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.deleteFlagColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.deleteFlagColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$syncFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.syncFlagColKey);
    }

    /**
     * Writes syncFlag either as a construction-time default, if allowed, or as a validated row
     * update.
     */
    public void realmSet$syncFlag(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.syncFlagColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.syncFlagColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$sortOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortOrderColKey);
    }

    /**
     * The int is widened to long for storage. The construction branch writes only when default
     * values are accepted.
     */
    public void realmSet$sortOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortOrderColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortOrderColKey, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.groupIdColKey);
    }

    /**
     * Required long column. The setter has no null handling and follows the gated-default or
     * validated-write split.
     */
    public void realmSet$groupId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.groupIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.groupIdColKey, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$tagId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagIdColKey);
    }

    /**
     * Nullable string setter: null is written as setNull and anything else as setString, in both
     * the construction branch and the validated branch.
     */
    public void realmSet$tagId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.tagIdColKey, row.getObjectKey(), true);
                return;
            }            row.getTable().setString(columnInfo.tagIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tagIdColKey, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$syncId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.syncIdColKey);
    }

    /**
     * Same nullable-string pattern as tagId, applied to the syncId column.
     */
    public void realmSet$syncId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.syncIdColKey, row.getObjectKey(), true);
                return;
            }            row.getTable().setString(columnInfo.syncIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.syncIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.syncIdColKey, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$syncListId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.syncListIdColKey);
    }

    /**
     * Writes syncListId as null or as a string, with construction-time writes allowed only when
     * the context accepts default values.
     */
    public void realmSet$syncListId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.syncListIdColKey, row.getObjectKey(), true);
                return;
            }            row.getTable().setString(columnInfo.syncListIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.syncListIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.syncListIdColKey, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$notifyTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notifyTimeColKey);
    }

    /**
     * Nullable string setter for notifyTime, with the same gated construction branch and validated
     * normal branch as the other string fields.
     */
    public void realmSet$notifyTime(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.notifyTimeColKey, row.getObjectKey(), true);
                return;
            }            row.getTable().setString(columnInfo.notifyTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notifyTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notifyTimeColKey, value);
    }

    /**
     * Declares the table layout this class expects: 16 persisted properties, matching the 16
     * passed to the builder. The id property has its primary-key flag set. The final flag is true
     * for exactly the fields whose JSON paths reject null (id, the integers and the booleans) and
     * false for the strings and dates, which the setters allow to be null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ToDoRealmData", false, 16, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "contentText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "priority", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "status", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "executionDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "expirationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "checked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "deleteFlag", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "syncFlag", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "sortOrder", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "groupId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "tagId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "syncId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "syncListId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notifyTime", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialization. Callers all share the same instance
     * rather than rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Produces column keys for a concrete opened schema. Keys depend on that schema, so they are
     * resolved per schema rather than stored statically.
     */
    public static ToDoRealmDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ToDoRealmDataColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal name used to look up the object schema and the table.
     */
    public static String getSimpleClassName() {
        return "ToDoRealmData";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ToDoRealmData";
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update set, an existing row whose
     * id matches is wrapped in a proxy. Otherwise a new row is created with the JSON id as primary
     * key. Then each key present in the JSON is applied through the proxy's setters, and keys that
     * are absent leave the column untouched.
     */
    @SuppressWarnings("cast")
    public static ToDoRealmData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list means no fields are excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ToDoRealmData.class);
            ToDoRealmDataColumnInfo columnInfo = (ToDoRealmDataColumnInfo) realm.getSchema().getColumnInfo(ToDoRealmData.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so both a missing id and a
            // JSON null id skip the lookup and leave rowIndex at NO_MATCH.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only for the constructor call and cleared in finally, so an
                // exception during construction can't leave this row's context on the thread for
                // the next proxy built here.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false for acceptDefaultValue makes setter calls during construction
                    // return early, so the existing row keeps its stored values until the fields
                    // below overwrite them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ToDoRealmData.class), false, Collections.<String> emptyList());
                    obj = new jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A present id, even a null one, creates a
        // new object. A missing id key throws, including in update mode when the lookup was
        // skipped for that reason.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on as a null primary key, and createObjectInternal
                    // decides whether the id column accepts it.
                    obj = (jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxy) realm.createObjectInternal(ToDoRealmData.class, null, true, excludeFields);
                } else {
                    obj = (jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxy) realm.createObjectInternal(ToDoRealmData.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // The created or found proxy is driven through the accessor interface, so each write below
        // takes the proxy's validated post-construction path.
        final jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface objProxy = (jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) obj;
        // For nullable string fields, JSON null clears the column. getString also turns non-string
        // values into text, so a JSON number 42 is stored as "42".
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((java.lang.String) json.getString("title"));
            }
        }
        if (json.has("contentText")) {
            if (json.isNull("contentText")) {
                objProxy.realmSet$contentText(null);
            } else {
                objProxy.realmSet$contentText((java.lang.String) json.getString("contentText"));
            }
        }
        // Required fields reject an explicit JSON null with IllegalArgumentException. Fields
        // applied before this point stay written, because nothing here undoes them.
        if (json.has("priority")) {
            if (json.isNull("priority")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'priority' to null.");
            } else {
                objProxy.realmSet$priority((int) json.getInt("priority"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((boolean) json.getBoolean("status"));
            }
        }
        // Dates accept either a string, parsed by JsonUtils.stringToDate, or a number read as
        // milliseconds since the epoch. For example, 86400000 becomes one day after
        // 1970-01-01T00:00Z.
        if (json.has("executionDate")) {
            if (json.isNull("executionDate")) {
                objProxy.realmSet$executionDate(null);
            } else {
                Object timestamp = json.get("executionDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$executionDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$executionDate(new Date(json.getLong("executionDate")));
                }
            }
        }
        // Same string-or-number handling as executionDate. A JSON null clears the column instead
        // of throwing, because the date is nullable.
        if (json.has("expirationDate")) {
            if (json.isNull("expirationDate")) {
                objProxy.realmSet$expirationDate(null);
            } else {
                Object timestamp = json.get("expirationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$expirationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$expirationDate(new Date(json.getLong("expirationDate")));
                }
            }
        }
        // checked, deleteFlag and syncFlag are required booleans, so a present-but-null value
        // throws and an absent key leaves the stored value as it is.
        if (json.has("checked")) {
            if (json.isNull("checked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'checked' to null.");
            } else {
                objProxy.realmSet$checked((boolean) json.getBoolean("checked"));
            }
        }
        if (json.has("deleteFlag")) {
            if (json.isNull("deleteFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleteFlag' to null.");
            } else {
                objProxy.realmSet$deleteFlag((boolean) json.getBoolean("deleteFlag"));
            }
        }
        if (json.has("syncFlag")) {
            if (json.isNull("syncFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'syncFlag' to null.");
            } else {
                objProxy.realmSet$syncFlag((boolean) json.getBoolean("syncFlag"));
            }
        }
        // sortOrder is read with getInt, so the value must fit in an int before it is widened
        // again for storage.
        if (json.has("sortOrder")) {
            if (json.isNull("sortOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortOrder' to null.");
            } else {
                objProxy.realmSet$sortOrder((int) json.getInt("sortOrder"));
            }
        }
        // groupId is read with getLong and keeps full 64-bit range.
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
            } else {
                objProxy.realmSet$groupId((long) json.getLong("groupId"));
            }
        }
        // The remaining string fields follow the same rule as title: absent means untouched, null
        // means cleared, anything else is stored as text.
        if (json.has("tagId")) {
            if (json.isNull("tagId")) {
                objProxy.realmSet$tagId(null);
            } else {
                objProxy.realmSet$tagId((java.lang.String) json.getString("tagId"));
            }
        }
        if (json.has("syncId")) {
            if (json.isNull("syncId")) {
                objProxy.realmSet$syncId(null);
            } else {
                objProxy.realmSet$syncId((java.lang.String) json.getString("syncId"));
            }
        }
        if (json.has("syncListId")) {
            if (json.isNull("syncListId")) {
                objProxy.realmSet$syncListId(null);
            } else {
                objProxy.realmSet$syncListId((java.lang.String) json.getString("syncListId"));
            }
        }
        if (json.has("notifyTime")) {
            if (json.isNull("notifyTime")) {
                objProxy.realmSet$notifyTime(null);
            } else {
                objProxy.realmSet$notifyTime((java.lang.String) json.getString("notifyTime"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ToDoRealmData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ToDoRealmData obj = new ToDoRealmData();
        final jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface objProxy = (jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before the exception is thrown, leaving the
                // reader past this value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
                objProxy.realmSet$id((long) reader.nextLong());
                // Records that an id was seen. Without it the object is rejected after endObject,
                // even if every other field was valid.
                jsonHasPrimaryKey = true;
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((java.lang.String) reader.nextString());
                }
            } else if (name.equals("contentText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contentText(null);
                } else {
                    objProxy.realmSet$contentText((java.lang.String) reader.nextString());
                }
            } else if (name.equals("priority")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'priority' to null.");
                }
                objProxy.realmSet$priority((int) reader.nextInt());
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                }
                objProxy.realmSet$status((boolean) reader.nextBoolean());
            } else if (name.equals("executionDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$executionDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$executionDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$executionDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("expirationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$expirationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$expirationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$expirationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("checked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'checked' to null.");
                }
                objProxy.realmSet$checked((boolean) reader.nextBoolean());
            } else if (name.equals("deleteFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deleteFlag' to null.");
                }
                objProxy.realmSet$deleteFlag((boolean) reader.nextBoolean());
            } else if (name.equals("syncFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'syncFlag' to null.");
                }
                objProxy.realmSet$syncFlag((boolean) reader.nextBoolean());
            } else if (name.equals("sortOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortOrder' to null.");
                }
                objProxy.realmSet$sortOrder((int) reader.nextInt());
            } else if (name.equals("groupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
                }
                objProxy.realmSet$groupId((long) reader.nextLong());
            } else if (name.equals("tagId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tagId(null);
                } else {
                    objProxy.realmSet$tagId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("syncId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$syncId(null);
                } else {
                    objProxy.realmSet$syncId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("syncListId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$syncListId(null);
                } else {
                    objProxy.realmSet$syncListId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("notifyTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notifyTime(null);
                } else {
                    objProxy.realmSet$notifyTime((java.lang.String) reader.nextString());
                }
            } else {
                // Unrecognised names have their value skipped, so extra JSON keys don't break
                // parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Because this is copyToRealmOrUpdate, an existing row with the same id is updated in
        // place rather than causing a duplicate-key error.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting this thread's object context for the
     * duration of the constructor and then clearing it. acceptDefaultValue is false, so
     * construction-time setter calls leave the row's values unchanged.
     */
    static jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ToDoRealmData.class), false, Collections.<String> emptyList());
        jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxy proxyObject = new jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Turns an object into its managed counterpart in this realm. A live proxy from a realm on
     * another thread is rejected. A live proxy already belonging to a realm with the same path is
     * returned as is. Frozen objects skip both checks and get copied. Otherwise, an existing row
     * with the same id is updated when update is set, and a new row is created in all other cases.
     */
    public static ToDoRealmData copyOrUpdate(Realm realm, ToDoRealmDataColumnInfo columnInfo, ToDoRealmData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Proxies are bound to their realm's thread, so copying across threads throws
                // instead of reading the source row from the wrong thread.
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
        // proxies, so the same source object is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ToDoRealmData) cachedRealmObject;
        }

        ToDoRealmData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ToDoRealmData.class);
            long pkColumnKey = columnInfo.idColKey;
            // The lookup uses the source's id. When no row matches, canUpdate drops to false and
            // the call falls through to copy, which creates a new row.
            long rowIndex = table.findFirstLong(pkColumnKey, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxy();
                    // The proxy is cached before update runs, so the cache already maps this
                    // source to its managed counterpart while update writes the fields.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source in one step: all 16 values are staged in an
     * OsObjectBuilder and written by createNewObject, and the returned row is wrapped with
     * newProxyInstance. A cached source returns its earlier copy instead of creating a second row.
     */
    public static ToDoRealmData copy(Realm realm, ToDoRealmDataColumnInfo columnInfo, ToDoRealmData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ToDoRealmData) cachedRealmObject;
        }

        jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) newObject;

        Table table = realm.getTable(ToDoRealmData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.contentTextColKey, realmObjectSource.realmGet$contentText());
        builder.addInteger(columnInfo.priorityColKey, realmObjectSource.realmGet$priority());
        builder.addBoolean(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addDate(columnInfo.executionDateColKey, realmObjectSource.realmGet$executionDate());
        builder.addDate(columnInfo.expirationDateColKey, realmObjectSource.realmGet$expirationDate());
        builder.addBoolean(columnInfo.checkedColKey, realmObjectSource.realmGet$checked());
        builder.addBoolean(columnInfo.deleteFlagColKey, realmObjectSource.realmGet$deleteFlag());
        builder.addBoolean(columnInfo.syncFlagColKey, realmObjectSource.realmGet$syncFlag());
        builder.addInteger(columnInfo.sortOrderColKey, realmObjectSource.realmGet$sortOrder());
        builder.addInteger(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());
        builder.addString(columnInfo.tagIdColKey, realmObjectSource.realmGet$tagId());
        builder.addString(columnInfo.syncIdColKey, realmObjectSource.realmGet$syncId());
        builder.addString(columnInfo.syncListIdColKey, realmObjectSource.realmGet$syncListId());
        builder.addString(columnInfo.notifyTimeColKey, realmObjectSource.realmGet$notifyTime());

        // Create the underlying object and cache it
        jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The new proxy is cached under the source object, so later references to the same source
        // in this operation reuse this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through native setters without building a proxy,
     * and returns the row's object key. An object already managed by a realm with the same path
     * just returns its key. An id that is already present raises a duplicate primary key exception
     * instead of overwriting.
     */
    public static long insert(Realm realm, ToDoRealmData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ToDoRealmData.class);
        long tableNativePtr = table.getNativePtr();
        ToDoRealmDataColumnInfo columnInfo = (ToDoRealmDataColumnInfo) realm.getSchema().getColumnInfo(ToDoRealmData.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created with the id already set, so the primary key column is filled before
        // any other value is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached under the source object, so collection inserts and linked objects
        // resolve this object to the same row.
        cache.put(object, rowIndex);
        String realmGet$title = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$title();
        // Null strings and dates are skipped rather than written, so those columns keep whatever
        // the new row started with. Required primitives are always written.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$contentText = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$contentText();
        if (realmGet$contentText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentTextColKey, rowIndex, realmGet$contentText, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.priorityColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$priority(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.statusColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$status(), false);
        java.util.Date realmGet$executionDate = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$executionDate();
        if (realmGet$executionDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.executionDateColKey, rowIndex, realmGet$executionDate.getTime(), false);
        }
        java.util.Date realmGet$expirationDate = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$expirationDate();
        if (realmGet$expirationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationDateColKey, rowIndex, realmGet$expirationDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$checked(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteFlagColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$deleteFlag(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncFlagColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$syncFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$sortOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$groupId(), false);
        String realmGet$tagId = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$tagId();
        if (realmGet$tagId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagIdColKey, rowIndex, realmGet$tagId, false);
        }
        String realmGet$syncId = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$syncId();
        if (realmGet$syncId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncIdColKey, rowIndex, realmGet$syncId, false);
        }
        String realmGet$syncListId = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$syncListId();
        if (realmGet$syncListId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncListIdColKey, rowIndex, realmGet$syncListId, false);
        }
        String realmGet$notifyTime = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$notifyTime();
        if (realmGet$notifyTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notifyTimeColKey, rowIndex, realmGet$notifyTime, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of the single-object insert that looks up the table, native pointer and column
     * keys once for the whole iterator. Objects already in the cache are skipped, so a duplicate
     * in the sequence is written only once. Same-realm managed objects have their existing key
     * recorded and are not rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ToDoRealmData.class);
        long tableNativePtr = table.getNativePtr();
        ToDoRealmDataColumnInfo columnInfo = (ToDoRealmDataColumnInfo) realm.getSchema().getColumnInfo(ToDoRealmData.class);
        long pkColumnKey = columnInfo.idColKey;
        ToDoRealmData object = null;
        while (objects.hasNext()) {
            object = (ToDoRealmData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) object).realmGet$id());
                }
                // As in the single insert, a matching id throws through
                // throwDuplicatePrimaryKeyException, and nothing later in the loop is written for
                // that object.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The row key is cached before the field writes, so this object is marked as
                // handled even though its columns are filled afterwards.
                cache.put(object, rowIndex);
                String realmGet$title = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }
                String realmGet$contentText = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$contentText();
                if (realmGet$contentText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentTextColKey, rowIndex, realmGet$contentText, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.priorityColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$priority(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.statusColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$status(), false);
                java.util.Date realmGet$executionDate = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$executionDate();
                if (realmGet$executionDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.executionDateColKey, rowIndex, realmGet$executionDate.getTime(), false);
                }
                java.util.Date realmGet$expirationDate = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$expirationDate();
                if (realmGet$expirationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationDateColKey, rowIndex, realmGet$expirationDate.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$checked(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteFlagColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$deleteFlag(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncFlagColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$syncFlag(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$sortOrder(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$groupId(), false);
                String realmGet$tagId = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$tagId();
                if (realmGet$tagId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagIdColKey, rowIndex, realmGet$tagId, false);
                }
                String realmGet$syncId = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$syncId();
                if (realmGet$syncId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.syncIdColKey, rowIndex, realmGet$syncId, false);
                }
                String realmGet$syncListId = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$syncListId();
                if (realmGet$syncListId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.syncListIdColKey, rowIndex, realmGet$syncListId, false);
                }
                String realmGet$notifyTime = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$notifyTime();
                if (realmGet$notifyTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notifyTimeColKey, rowIndex, realmGet$notifyTime, false);
                }
            }
        }
    }

    /**
     * Like insert, except a row whose id matches is reused rather than rejected. Every column is
     * then written, and nulls are stored explicitly. For example, if the stored title is "a" and
     * the object's title is null, the title becomes null instead of staying "a".
     */
    public static long insertOrUpdate(Realm realm, ToDoRealmData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ToDoRealmData.class);
        long tableNativePtr = table.getNativePtr();
        ToDoRealmDataColumnInfo columnInfo = (ToDoRealmDataColumnInfo) realm.getSchema().getColumnInfo(ToDoRealmData.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) object).realmGet$id());
        }
        // Only when no row has this id is a new one created. Otherwise the found key is kept and
        // its columns are overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$title = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$contentText = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$contentText();
        if (realmGet$contentText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentTextColKey, rowIndex, realmGet$contentText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentTextColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.priorityColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$priority(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.statusColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$status(), false);
        java.util.Date realmGet$executionDate = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$executionDate();
        if (realmGet$executionDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.executionDateColKey, rowIndex, realmGet$executionDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.executionDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$expirationDate = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$expirationDate();
        if (realmGet$expirationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationDateColKey, rowIndex, realmGet$expirationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expirationDateColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$checked(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteFlagColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$deleteFlag(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncFlagColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$syncFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$sortOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$groupId(), false);
        String realmGet$tagId = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$tagId();
        if (realmGet$tagId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagIdColKey, rowIndex, realmGet$tagId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagIdColKey, rowIndex, false);
        }
        String realmGet$syncId = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$syncId();
        if (realmGet$syncId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncIdColKey, rowIndex, realmGet$syncId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncIdColKey, rowIndex, false);
        }
        String realmGet$syncListId = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$syncListId();
        if (realmGet$syncListId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncListIdColKey, rowIndex, realmGet$syncListId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncListIdColKey, rowIndex, false);
        }
        String realmGet$notifyTime = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$notifyTime();
        if (realmGet$notifyTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notifyTimeColKey, rowIndex, realmGet$notifyTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notifyTimeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate with the same per-object rules: cached objects are skipped,
     * same-realm managed objects record their key, a matching id reuses its row, and nullable
     * fields are either set or explicitly nulled.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ToDoRealmData.class);
        long tableNativePtr = table.getNativePtr();
        ToDoRealmDataColumnInfo columnInfo = (ToDoRealmDataColumnInfo) realm.getSchema().getColumnInfo(ToDoRealmData.class);
        long pkColumnKey = columnInfo.idColKey;
        ToDoRealmData object = null;
        while (objects.hasNext()) {
            object = (ToDoRealmData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) object).realmGet$id());
                }
                // A missing id creates the row with that key. An existing id leaves rowIndex
                // pointing at the found row for the overwrites below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$title = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }
                String realmGet$contentText = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$contentText();
                if (realmGet$contentText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentTextColKey, rowIndex, realmGet$contentText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentTextColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.priorityColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$priority(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.statusColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$status(), false);
                java.util.Date realmGet$executionDate = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$executionDate();
                if (realmGet$executionDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.executionDateColKey, rowIndex, realmGet$executionDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.executionDateColKey, rowIndex, false);
                }
                java.util.Date realmGet$expirationDate = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$expirationDate();
                if (realmGet$expirationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationDateColKey, rowIndex, realmGet$expirationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expirationDateColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$checked(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteFlagColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$deleteFlag(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncFlagColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$syncFlag(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$sortOrder(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, rowIndex, ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$groupId(), false);
                String realmGet$tagId = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$tagId();
                if (realmGet$tagId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagIdColKey, rowIndex, realmGet$tagId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagIdColKey, rowIndex, false);
                }
                String realmGet$syncId = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$syncId();
                if (realmGet$syncId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.syncIdColKey, rowIndex, realmGet$syncId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.syncIdColKey, rowIndex, false);
                }
                String realmGet$syncListId = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$syncListId();
                if (realmGet$syncListId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.syncListIdColKey, rowIndex, realmGet$syncListId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.syncListIdColKey, rowIndex, false);
                }
                String realmGet$notifyTime = ((jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface)object).realmGet$notifyTime();
                if (realmGet$notifyTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notifyTimeColKey, rowIndex, realmGet$notifyTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notifyTimeColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy of a managed object, or null when the object is null or
     * currentDepth is past maxDepth. With maxDepth 0, depth 0 is copied and depth 1 returns null.
     * The cache makes repeated visits return the same unmanaged instance. None of the 16 fields is
     * a link, so each copy is a flat field-by-field transfer.
     */
    public static ToDoRealmData createDetachedCopy(ToDoRealmData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ToDoRealmData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ToDoRealmData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ToDoRealmData)cachedObject.object;
            }
            unmanagedObject = (ToDoRealmData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface unmanagedCopy = (jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) unmanagedObject;
        jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface realmSource = (jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$contentText(realmSource.realmGet$contentText());
        unmanagedCopy.realmSet$priority(realmSource.realmGet$priority());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$executionDate(realmSource.realmGet$executionDate());
        unmanagedCopy.realmSet$expirationDate(realmSource.realmGet$expirationDate());
        unmanagedCopy.realmSet$checked(realmSource.realmGet$checked());
        unmanagedCopy.realmSet$deleteFlag(realmSource.realmGet$deleteFlag());
        unmanagedCopy.realmSet$syncFlag(realmSource.realmGet$syncFlag());
        unmanagedCopy.realmSet$sortOrder(realmSource.realmGet$sortOrder());
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
        unmanagedCopy.realmSet$tagId(realmSource.realmGet$tagId());
        unmanagedCopy.realmSet$syncId(realmSource.realmGet$syncId());
        unmanagedCopy.realmSet$syncListId(realmSource.realmGet$syncListId());
        unmanagedCopy.realmSet$notifyTime(realmSource.realmGet$notifyTime());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values,
     * staged in an OsObjectBuilder and applied by updateExistingTopLevelObject, and returns the
     * same realmObject proxy. The target interface cast is not used for the writes, which all go
     * through the builder.
     */
    static ToDoRealmData update(Realm realm, ToDoRealmDataColumnInfo columnInfo, ToDoRealmData realmObject, ToDoRealmData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface realmObjectTarget = (jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) realmObject;
        jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface) newObject;
        Table table = realm.getTable(ToDoRealmData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is staged too, but the row was found by this same id, so the primary key value
        // does not change.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.contentTextColKey, realmObjectSource.realmGet$contentText());
        builder.addInteger(columnInfo.priorityColKey, realmObjectSource.realmGet$priority());
        builder.addBoolean(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addDate(columnInfo.executionDateColKey, realmObjectSource.realmGet$executionDate());
        builder.addDate(columnInfo.expirationDateColKey, realmObjectSource.realmGet$expirationDate());
        builder.addBoolean(columnInfo.checkedColKey, realmObjectSource.realmGet$checked());
        builder.addBoolean(columnInfo.deleteFlagColKey, realmObjectSource.realmGet$deleteFlag());
        builder.addBoolean(columnInfo.syncFlagColKey, realmObjectSource.realmGet$syncFlag());
        builder.addInteger(columnInfo.sortOrderColKey, realmObjectSource.realmGet$sortOrder());
        builder.addInteger(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());
        builder.addString(columnInfo.tagIdColKey, realmObjectSource.realmGet$tagId());
        builder.addString(columnInfo.syncIdColKey, realmObjectSource.realmGet$syncId());
        builder.addString(columnInfo.syncListIdColKey, realmObjectSource.realmGet$syncListId());
        builder.addString(columnInfo.notifyTimeColKey, realmObjectSource.realmGet$notifyTime());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ToDoRealmData = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        // Nullable fields call their getter twice, once for the null test and once for the value,
        // so each goes back to the row twice.
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentText:");
        stringBuilder.append(realmGet$contentText() != null ? realmGet$contentText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priority:");
        stringBuilder.append(realmGet$priority());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{executionDate:");
        stringBuilder.append(realmGet$executionDate() != null ? realmGet$executionDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expirationDate:");
        stringBuilder.append(realmGet$expirationDate() != null ? realmGet$expirationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checked:");
        stringBuilder.append(realmGet$checked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleteFlag:");
        stringBuilder.append(realmGet$deleteFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncFlag:");
        stringBuilder.append(realmGet$syncFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortOrder:");
        stringBuilder.append(realmGet$sortOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagId:");
        stringBuilder.append(realmGet$tagId() != null ? realmGet$tagId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncId:");
        stringBuilder.append(realmGet$syncId() != null ? realmGet$syncId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncListId:");
        stringBuilder.append(realmGet$syncListId() != null ? realmGet$syncListId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifyTime:");
        stringBuilder.append(realmGet$notifyTime() != null ? realmGet$notifyTime() : "null");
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

        jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxy aToDoRealmData = (jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxy)o;

        BaseRealm otherRealm = aToDoRealmData.proxyState.getRealm$realm();
        BaseRealm realm = this.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs means proxies for the same row taken from realms at different
        // versions, for example a frozen snapshot and a live realm, are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aToDoRealmData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row identity is decided last, by object key, after the cheaper realm and table checks
        // have already ruled out mismatches.
        if (proxyState.getRow$realm().getObjectKey() != aToDoRealmData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
