/*
 * Backs each managed PackRealmData object with a database row: its getters and setters read and
 * write that row's columns through a ProxyState, using column keys held in
 * PackRealmDataColumnInfo. Static entry points bring objects into a Realm from a JSONObject, from
 * a JsonReader stream, from an unmanaged object (copyOrUpdate and copy), or by writing raw row
 * values (insert and insertOrUpdate). createDetachedCopy goes the other way and builds an
 * unmanaged copy down to a chosen depth. In every creating path the packChildDatas list is handled
 * after the scalar columns, and each list element is handed to the matching PackChildData proxy
 * method. newProxyInstance builds a proxy by placing the Realm, row and column info in the
 * thread-local object context only for the length of the constructor call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import jp.co.velbemex.android.elenote2.premium.realm.PackChildData;
import jp.co.velbemex.android.elenote2.premium.realm.PackRealmData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a managed object can be used wherever PackRealmData is expected. Each
 * overridden accessor sends field access to the row held in proxyState instead of to the model's
 * own Java fields.
 */
@SuppressWarnings("all")
public class jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy extends PackRealmData
    implements RealmObjectProxy, jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface {

    /**
     * Maps each of the eleven PackRealmData properties to the column key it has in the opened
     * schema. The accessors and the static writers read every column key from here and never use a
     * fixed number.
     */
    static final class PackRealmDataColumnInfo extends ColumnInfo {
        long pack_nameColKey;
        long purchased_idColKey;
        long freetimeSearchAvailableColKey;
        long contactSearchAvailableColKey;
        long timetableAvailableColKey;
        long multiEventCreateAvailableColKey;
        long backgroundSettingAvailableColKey;
        long adHideColKey;
        long isAutoRenewingColKey;
        long isAllFreeColKey;
        long packChildDatasColKey;

        PackRealmDataColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes 11, one for each addColumnDetails call below: ten scalar properties plus the
            // packChildDatas list.
            super(11);
            // Looks the class up by its internal name, the same string that getSimpleClassName and
            // ClassNameHelper.INTERNAL_CLASS_NAME return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PackRealmData");
            // Each call pairs a Java field name with its internal column name, identical for every
            // property here, and returns the key that later Row and Table calls take.
            this.pack_nameColKey = addColumnDetails("pack_name", "pack_name", objectSchemaInfo);
            this.purchased_idColKey = addColumnDetails("purchased_id", "purchased_id", objectSchemaInfo);
            this.freetimeSearchAvailableColKey = addColumnDetails("freetimeSearchAvailable", "freetimeSearchAvailable", objectSchemaInfo);
            this.contactSearchAvailableColKey = addColumnDetails("contactSearchAvailable", "contactSearchAvailable", objectSchemaInfo);
            this.timetableAvailableColKey = addColumnDetails("timetableAvailable", "timetableAvailable", objectSchemaInfo);
            this.multiEventCreateAvailableColKey = addColumnDetails("multiEventCreateAvailable", "multiEventCreateAvailable", objectSchemaInfo);
            this.backgroundSettingAvailableColKey = addColumnDetails("backgroundSettingAvailable", "backgroundSettingAvailable", objectSchemaInfo);
            this.adHideColKey = addColumnDetails("adHide", "adHide", objectSchemaInfo);
            this.isAutoRenewingColKey = addColumnDetails("isAutoRenewing", "isAutoRenewing", objectSchemaInfo);
            this.isAllFreeColKey = addColumnDetails("isAllFree", "isAllFree", objectSchemaInfo);
            this.packChildDatasColKey = addColumnDetails("packChildDatas", "packChildDatas", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor receives the mutable flag, and copy(src,
         * this) then moves the eleven keys across. A property added to this class has to be added
         * both here and in the schema constructor, or its key stays zero in copies.
         */
        PackRealmDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PackRealmDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts need PackRealmDataColumnInfo arguments; column info for another model
            // type fails here with ClassCastException.
            final PackRealmDataColumnInfo src = (PackRealmDataColumnInfo) rawSrc;
            final PackRealmDataColumnInfo dst = (PackRealmDataColumnInfo) rawDst;
            dst.pack_nameColKey = src.pack_nameColKey;
            dst.purchased_idColKey = src.purchased_idColKey;
            dst.freetimeSearchAvailableColKey = src.freetimeSearchAvailableColKey;
            dst.contactSearchAvailableColKey = src.contactSearchAvailableColKey;
            dst.timetableAvailableColKey = src.timetableAvailableColKey;
            dst.multiEventCreateAvailableColKey = src.multiEventCreateAvailableColKey;
            dst.backgroundSettingAvailableColKey = src.backgroundSettingAvailableColKey;
            dst.adHideColKey = src.adHideColKey;
            dst.isAutoRenewingColKey = src.isAutoRenewingColKey;
            dst.isAllFreeColKey = src.isAllFreeColKey;
            dst.packChildDatasColKey = src.packChildDatasColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized, so getExpectedObjectSchemaInfo hands out the same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext and read by every accessor to find column keys.
     */
    private PackRealmDataColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded field names. Every
     * accessor goes through it, and a non-null value also marks the context as already injected.
     */
    private ProxyState<PackRealmData> proxyState;
    /**
     * Filled on first access by realmGet$packChildDatas, so later calls return the same RealmList
     * wrapper over the row's link list.
     */
    private RealmList<PackChildData> packChildDatasRealmList;

    /**
     * proxyState has no field initializer, so a value assigned before this body runs, for example
     * by realm$injectObjectContext, is not reset here. If it is still null, this line throws
     * NullPointerException. Marking construction finished moves every setter from the
     * default-value branch to the validated write branch.
     */
    jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early so a second call cannot replace the state from the first. Only the first
        // call on an instance reads the thread-local context.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so this has to run on the thread that called
        // objectContext.set and before that thread calls clear, as newProxyInstance arranges.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries PackRealmData column info, which newProxyInstance
        // looks up for exactly this class.
        this.columnInfo = (PackRealmDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PackRealmData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called while the object is still under construction
        // write their value or drop it. newProxyInstance always passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$pack_name() {
        // The owning Realm is validated before the row is touched; every getter below follows the
        // same order.
        proxyState.getRealm$realm().checkIfValid();
        // The schema marks this string column as not required, so the result may be null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pack_nameColKey);
    }

    @Override
    public void realmSet$pack_name(String value) {
        // While under construction, the write goes straight to the table with the row's object key
        // and skips checkIfValid. After construction it goes through the row after validation.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted the value is dropped, so assignments made while the
            // object is being built leave the row as it is. Proxies from newProxyInstance always
            // take this branch.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null becomes an explicit null in the column instead of being passed to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.pack_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pack_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal path: validate first, then write through the row. Null again maps to setNull.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pack_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pack_nameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$purchased_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Like pack_name, this column is not required, so a row with no value returns null here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purchased_idColKey);
    }

    @Override
    public void realmSet$purchased_id(String value) {
        // Same two-branch scheme as realmSet$pack_name; only the column key differs.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchased_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.purchased_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchased_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.purchased_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$freetimeSearchAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required in the schema, so getBoolean always has a value to return and the
        // getter has no null case.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.freetimeSearchAvailableColKey);
    }

    @Override
    public void realmSet$freetimeSearchAvailable(boolean value) {
        // Same construction check as the string setters, but without a null branch, since a
        // primitive boolean cannot be null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with the row's object key, as the string setters do during
            // construction.
            row.getTable().setBoolean(columnInfo.freetimeSearchAvailableColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the row itself performs the write, once the Realm has passed
        // checkIfValid.
        proxyState.getRow$realm().setBoolean(columnInfo.freetimeSearchAvailableColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$contactSearchAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        // Maps to the contactSearchAvailable key the column info resolved from the schema.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.contactSearchAvailableColKey);
    }

    @Override
    public void realmSet$contactSearchAvailable(boolean value) {
        // Identical in shape to realmSet$freetimeSearchAvailable; only the column key differs.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.contactSearchAvailableColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.contactSearchAvailableColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$timetableAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        // Another required boolean column; the JSON loaders refuse null for it.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.timetableAvailableColKey);
    }

    @Override
    public void realmSet$timetableAvailable(boolean value) {
        // Under construction the value is written only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.timetableAvailableColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.timetableAvailableColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$multiEventCreateAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the multiEventCreateAvailable key; the getter validates the Realm first, like the
        // others.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.multiEventCreateAvailableColKey);
    }

    @Override
    public void realmSet$multiEventCreateAvailable(boolean value) {
        // Same construction check and two write paths as the other boolean setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.multiEventCreateAvailableColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.multiEventCreateAvailableColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$backgroundSettingAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean column resolved through backgroundSettingAvailableColKey.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.backgroundSettingAvailableColKey);
    }

    @Override
    public void realmSet$backgroundSettingAvailable(boolean value) {
        // Follows the same construction and validation order as the other boolean setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.backgroundSettingAvailableColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.backgroundSettingAvailableColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$adHide() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the adHide key; the value is a plain boolean with no null state.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.adHideColKey);
    }

    @Override
    public void realmSet$adHide(boolean value) {
        // Same pattern as the other boolean setters; only adHideColKey differs.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.adHideColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.adHideColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isAutoRenewing() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean read through isAutoRenewingColKey.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAutoRenewingColKey);
    }

    @Override
    public void realmSet$isAutoRenewing(boolean value) {
        // Same construction check and write paths as the other boolean setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isAutoRenewingColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAutoRenewingColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isAllFree() {
        proxyState.getRealm$realm().checkIfValid();
        // Last scalar column; toString, copy and every insert method read it through this getter.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAllFreeColKey);
    }

    @Override
    public void realmSet$isAllFree(boolean value) {
        // Same pattern as the other boolean setters, keyed by isAllFreeColKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isAllFreeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAllFreeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<PackChildData> realmGet$packChildDatas() {
        // Validation runs even when the list is cached, so a cached list on an unusable Realm
        // still fails here and is not returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (packChildDatasRealmList != null) {
            return packChildDatasRealmList;
        } else {
            //noinspection UnnecessaryLocalVariable
            final Class<PackChildData> clazz = PackChildData.class;
            // getModelList gives the native link list for this row's column. The RealmList wraps
            // it, so adding to or clearing the returned list changes the stored links directly.
            final OsList osList = proxyState.getRow$realm().getModelList(columnInfo.packChildDatasColKey);
            packChildDatasRealmList = new RealmList<PackChildData>(clazz, osList, proxyState.getRealm$realm());
            return packChildDatasRealmList;
        }
    }

    @Override
    public void realmSet$packChildDatas(RealmList<PackChildData> value) {
        // Unlike the scalar setters, this construction branch has no return after the value is
        // prepared. It falls through and writes the list the same way a normal call does.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts packChildDatas in the excluded fields whenever
            // its JSON has that key. A list assigned while the object is built is then skipped,
            // and the JSON list is written afterward.
            if (proxyState.getExcludeFields$realm().contains("packChildDatas")) {
                return;
            }
            // An unmanaged list is rebuilt so that only managed objects or nulls reach the link
            // list. Null and managed items are kept as they are, and each unmanaged item is copied
            // into this Realm. Example: [managedA, unmanagedB] becomes [managedA, copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PackChildData> original = value;
                value = new RealmList<PackChildData>();
                for (PackChildData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Sits after the construction branch, so both paths validate before the link list is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        final OsList links = proxyState.getRow$realm().getModelList(columnInfo.packChildDatasColKey);
        // Equal sizes overwrite the links in place by position; any other size clears the list and
        // appends. Example: a stored list of 3 given 3 items gets setRow at 0, 1 and 2. Given 2
        // items it is emptied and 2 rows are added. Given null it is emptied and left empty.
        if (value != null && value.size() == links.size()) {
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject runs on each item before its object key is read. The cast on
                // the next line needs the item to be a managed proxy.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the columns this class expects: two strings whose final flag is false and eight
     * booleans whose final flag is true. Those eight are exactly the fields the JSON loaders
     * refuse to set to null. The last entry is a list that links to PackChildData rows.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 11 matches the number of addPersisted calls below. It has to be kept in step when a
        // property is added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PackRealmData", false, 11, 0);
        builder.addPersistedProperty("", "pack_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "purchased_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "freetimeSearchAvailable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "contactSearchAvailable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "timetableAvailable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "multiEventCreateAvailable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "backgroundSettingAvailable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "adHide", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isAutoRenewing", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isAllFree", RealmFieldType.BOOLEAN, false, false, true);
        // The link target is given by its internal class name, so it has to match the name the
        // PackChildData proxy registers.
        builder.addPersistedLinkProperty("", "packChildDatas", RealmFieldType.LIST, "PackChildData");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built when the class was initialized; it is not rebuilt on each
        // call.
        return expectedObjectSchemaInfo;
    }

    public static PackRealmDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves fresh column keys from the given schema each time it is called.
        return new PackRealmDataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Same internal name that is used for the schema lookup and the builder above.
        return "PackRealmData";
    }

    public static final class ClassNameHelper {
        /**
         * Constant form of the internal class name, for use where a compile-time value is needed.
         */
        public static final String INTERNAL_CLASS_NAME = "PackRealmData";
    }

    @SuppressWarnings("cast")
    public static PackRealmData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 fits the only field that can ever be excluded here.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("packChildDatas")) {
            excludeFields.add("packChildDatas");
        }
        // The row exists before any JSON value is read. If a later key throws, the row stays with
        // whatever fields were set up to that point.
        PackRealmData obj = realm.createObjectInternal(PackRealmData.class, true, excludeFields);

        final jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface) obj;
        if (json.has("pack_name")) {
            if (json.isNull("pack_name")) {
                objProxy.realmSet$pack_name(null);
            } else {
                objProxy.realmSet$pack_name((String) json.getString("pack_name"));
            }
        }
        if (json.has("purchased_id")) {
            if (json.isNull("purchased_id")) {
                objProxy.realmSet$purchased_id(null);
            } else {
                objProxy.realmSet$purchased_id((String) json.getString("purchased_id"));
            }
        }
        // For the required booleans, a JSON null throws IllegalArgumentException, while a missing
        // key leaves the column unchanged.
        if (json.has("freetimeSearchAvailable")) {
            if (json.isNull("freetimeSearchAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'freetimeSearchAvailable' to null.");
            } else {
                // org.json getBoolean accepts a boolean, or the string "true" or "false" in any
                // case. Any other value throws JSONException.
                objProxy.realmSet$freetimeSearchAvailable((boolean) json.getBoolean("freetimeSearchAvailable"));
            }
        }
        if (json.has("contactSearchAvailable")) {
            if (json.isNull("contactSearchAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contactSearchAvailable' to null.");
            } else {
                objProxy.realmSet$contactSearchAvailable((boolean) json.getBoolean("contactSearchAvailable"));
            }
        }
        if (json.has("timetableAvailable")) {
            if (json.isNull("timetableAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timetableAvailable' to null.");
            } else {
                objProxy.realmSet$timetableAvailable((boolean) json.getBoolean("timetableAvailable"));
            }
        }
        if (json.has("multiEventCreateAvailable")) {
            if (json.isNull("multiEventCreateAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'multiEventCreateAvailable' to null.");
            } else {
                objProxy.realmSet$multiEventCreateAvailable((boolean) json.getBoolean("multiEventCreateAvailable"));
            }
        }
        if (json.has("backgroundSettingAvailable")) {
            if (json.isNull("backgroundSettingAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'backgroundSettingAvailable' to null.");
            } else {
                objProxy.realmSet$backgroundSettingAvailable((boolean) json.getBoolean("backgroundSettingAvailable"));
            }
        }
        if (json.has("adHide")) {
            if (json.isNull("adHide")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'adHide' to null.");
            } else {
                objProxy.realmSet$adHide((boolean) json.getBoolean("adHide"));
            }
        }
        if (json.has("isAutoRenewing")) {
            if (json.isNull("isAutoRenewing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAutoRenewing' to null.");
            } else {
                objProxy.realmSet$isAutoRenewing((boolean) json.getBoolean("isAutoRenewing"));
            }
        }
        if (json.has("isAllFree")) {
            if (json.isNull("isAllFree")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAllFree' to null.");
            } else {
                objProxy.realmSet$isAllFree((boolean) json.getBoolean("isAllFree"));
            }
        }
        if (json.has("packChildDatas")) {
            if (json.isNull("packChildDatas")) {
                // A JSON null reaches the setter's null case, which removes every link.
                objProxy.realmSet$packChildDatas(null);
            } else {
                // Existing links are cleared first, so the JSON array replaces the list instead of
                // extending it. Elements are built by the PackChildData loader with the same
                // update flag and appended in array order. Example: an array of 2 objects leaves
                // exactly 2 links.
                objProxy.realmGet$packChildDatas().clear();
                JSONArray array = json.getJSONArray("packChildDatas");
                for (int i = 0; i < array.length(); i++) {
                    PackChildData item = jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$packChildDatas().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged PackRealmData, then copies it into
     * the Realm in one step at the end. If parsing stops early, this object's row is never
     * created.
     */
    public static PackRealmData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final PackRealmData obj = new PackRealmData();
        final jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pack_name")) {
                // The null token is consumed with skipValue before the field is set, so the reader
                // moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pack_name(null);
                } else {
                    objProxy.realmSet$pack_name((String) reader.nextString());
                }
            } else if (name.equals("purchased_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$purchased_id(null);
                } else {
                    objProxy.realmSet$purchased_id((String) reader.nextString());
                }
            } else if (name.equals("freetimeSearchAvailable")) {
                // The null is consumed before the throw; the exception ends parsing of this object
                // in any case.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'freetimeSearchAvailable' to null.");
                } else {
                    objProxy.realmSet$freetimeSearchAvailable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("contactSearchAvailable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'contactSearchAvailable' to null.");
                } else {
                    objProxy.realmSet$contactSearchAvailable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("timetableAvailable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timetableAvailable' to null.");
                } else {
                    objProxy.realmSet$timetableAvailable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("multiEventCreateAvailable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'multiEventCreateAvailable' to null.");
                } else {
                    objProxy.realmSet$multiEventCreateAvailable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("backgroundSettingAvailable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'backgroundSettingAvailable' to null.");
                } else {
                    objProxy.realmSet$backgroundSettingAvailable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("adHide")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'adHide' to null.");
                } else {
                    objProxy.realmSet$adHide((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isAutoRenewing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAutoRenewing' to null.");
                } else {
                    objProxy.realmSet$isAutoRenewing((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isAllFree")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAllFree' to null.");
                } else {
                    objProxy.realmSet$isAllFree((boolean) reader.nextBoolean());
                }
            } else if (name.equals("packChildDatas")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$packChildDatas(null);
                } else {
                    // A fresh unmanaged list is set first so the getter below returns it and the
                    // loop can append to it. Each array element is handed to the PackChildData
                    // stream loader with the same reader.
                    objProxy.realmSet$packChildDatas(new RealmList<PackChildData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PackChildData item = jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$packChildDatas().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their values, so extra keys in the input
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged object, with the children collected above, into managed
        // data and returns the managed object.
        return realm.copyToRealm(obj);
    }

    static jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The Realm, the row, the PackRealmData column info, a false default-value flag and an
        // empty exclude list are what realm$injectObjectContext copies into the proxy.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PackRealmData.class), false, Collections.<String> emptyList());
        jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy obj = new jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy();
        // Cleared right after construction so an object built later on this thread cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already a live, unfrozen managed object in a Realm at
     * the same path. Otherwise it returns a copy already made in this operation, or makes a new
     * one.
     */
    public static PackRealmData copyOrUpdate(Realm realm, PackRealmDataColumnInfo columnInfo, PackRealmData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread is refused before the paths are compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this Realm. A frozen
                // object, or a live one from a Realm at another path, falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the copy already made in this operation, so an
        // object reached twice through lists is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PackRealmData) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Always creates a new row for newObject. The update flag is used only when PackChildData
     * items are copied.
     */
    public static PackRealmData copy(Realm realm, PackRealmDataColumnInfo columnInfo, PackRealmData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PackRealmData) cachedRealmObject;
        }

        final jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface) newObject;

        Table table = realm.getTable(PackRealmData.class);
        // The builder collects the ten scalar values and writes them in one createNewObject call;
        // flags is handed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.pack_nameColKey, realmObjectSource.realmGet$pack_name());
        builder.addString(columnInfo.purchased_idColKey, realmObjectSource.realmGet$purchased_id());
        builder.addBoolean(columnInfo.freetimeSearchAvailableColKey, realmObjectSource.realmGet$freetimeSearchAvailable());
        builder.addBoolean(columnInfo.contactSearchAvailableColKey, realmObjectSource.realmGet$contactSearchAvailable());
        builder.addBoolean(columnInfo.timetableAvailableColKey, realmObjectSource.realmGet$timetableAvailable());
        builder.addBoolean(columnInfo.multiEventCreateAvailableColKey, realmObjectSource.realmGet$multiEventCreateAvailable());
        builder.addBoolean(columnInfo.backgroundSettingAvailableColKey, realmObjectSource.realmGet$backgroundSettingAvailable());
        builder.addBoolean(columnInfo.adHideColKey, realmObjectSource.realmGet$adHide());
        builder.addBoolean(columnInfo.isAutoRenewingColKey, realmObjectSource.realmGet$isAutoRenewing());
        builder.addBoolean(columnInfo.isAllFreeColKey, realmObjectSource.realmGet$isAllFree());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<PackChildData> packChildDatasList = realmObjectSource.realmGet$packChildDatas();
        // A null source list leaves the new row's list as created. Otherwise the copy's list is
        // cleared and refilled in source order.
        if (packChildDatasList != null) {
            RealmList<PackChildData> packChildDatasRealmList = realmObjectCopy.realmGet$packChildDatas();
            packChildDatasRealmList.clear();
            for (int i = 0; i < packChildDatasList.size(); i++) {
                PackChildData packChildDatasItem = packChildDatasList.get(i);
                // A child already in the cache, including one copied earlier in this same call, is
                // linked instead of being copied again.
                PackChildData cachedpackChildDatas = (PackChildData) cache.get(packChildDatasItem);
                if (cachedpackChildDatas != null) {
                    packChildDatasRealmList.add(cachedpackChildDatas);
                } else {
                    // Uncached children go through the PackChildData copyOrUpdate with that
                    // class's own column info. That call returns a child that is already managed
                    // in this Realm unchanged.
                    packChildDatasRealmList.add(jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.PackChildDataColumnInfo) realm.getSchema().getColumnInfo(PackChildData.class), packChildDatasItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes raw column values without creating a proxy and returns the new object key. An object
     * already managed by a Realm at this path is not written again; its existing key is returned.
     */
    public static long insert(Realm realm, PackRealmData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PackRealmData.class);
        long tableNativePtr = table.getNativePtr();
        PackRealmDataColumnInfo columnInfo = (PackRealmDataColumnInfo) realm.getSchema().getColumnInfo(PackRealmData.class);
        // The key goes into the cache before any column is written, so later lookups of this
        // object in the same operation reuse it.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface) object;
        String realmGet$pack_name = objProxy.realmGet$pack_name();
        // A null string is skipped instead of written, which leaves the new row's initial value in
        // place. insertOrUpdate writes an explicit null instead.
        if (realmGet$pack_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pack_nameColKey, objKey, realmGet$pack_name, false);
        }
        String realmGet$purchased_id = objProxy.realmGet$purchased_id();
        if (realmGet$purchased_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchased_idColKey, objKey, realmGet$purchased_id, false);
        }
        // Booleans are written without a null check because the primitive getters cannot return
        // null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.freetimeSearchAvailableColKey, objKey, objProxy.realmGet$freetimeSearchAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.contactSearchAvailableColKey, objKey, objProxy.realmGet$contactSearchAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.timetableAvailableColKey, objKey, objProxy.realmGet$timetableAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.multiEventCreateAvailableColKey, objKey, objProxy.realmGet$multiEventCreateAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.backgroundSettingAvailableColKey, objKey, objProxy.realmGet$backgroundSettingAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.adHideColKey, objKey, objProxy.realmGet$adHide(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutoRenewingColKey, objKey, objProxy.realmGet$isAutoRenewing(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllFreeColKey, objKey, objProxy.realmGet$isAllFree(), false);

        RealmList<PackChildData> packChildDatasList = objProxy.realmGet$packChildDatas();
        // A null list writes no links. Otherwise each child key comes from the cache, or from
        // inserting that child, and is appended in list order.
        if (packChildDatasList != null) {
            OsList packChildDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.packChildDatasColKey);
            for (PackChildData packChildDatasItem : packChildDatasList) {
                Long cacheItemIndexpackChildDatas = cache.get(packChildDatasItem);
                if (cacheItemIndexpackChildDatas == null) {
                    cacheItemIndexpackChildDatas = jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.insert(realm, packChildDatasItem, cache);
                }
                packChildDatasOsList.addRow(cacheItemIndexpackChildDatas);
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insert. It looks up the table, native pointer and column info once, then
     * handles each object the same way. Objects already in the cache are skipped entirely, so an
     * object that appears twice in the iterator produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PackRealmData.class);
        long tableNativePtr = table.getNativePtr();
        PackRealmDataColumnInfo columnInfo = (PackRealmDataColumnInfo) realm.getSchema().getColumnInfo(PackRealmData.class);
        PackRealmData object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (PackRealmData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // An object already managed at this path is recorded with its existing key
                        // and skipped, so list entries met later that point to it reuse that key.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface) object;
                String realmGet$pack_name = objProxy.realmGet$pack_name();
                if (realmGet$pack_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pack_nameColKey, objKey, realmGet$pack_name, false);
                }
                String realmGet$purchased_id = objProxy.realmGet$purchased_id();
                if (realmGet$purchased_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchased_idColKey, objKey, realmGet$purchased_id, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.freetimeSearchAvailableColKey, objKey, objProxy.realmGet$freetimeSearchAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.contactSearchAvailableColKey, objKey, objProxy.realmGet$contactSearchAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.timetableAvailableColKey, objKey, objProxy.realmGet$timetableAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.multiEventCreateAvailableColKey, objKey, objProxy.realmGet$multiEventCreateAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.backgroundSettingAvailableColKey, objKey, objProxy.realmGet$backgroundSettingAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.adHideColKey, objKey, objProxy.realmGet$adHide(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutoRenewingColKey, objKey, objProxy.realmGet$isAutoRenewing(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllFreeColKey, objKey, objProxy.realmGet$isAllFree(), false);

                RealmList<PackChildData> packChildDatasList = objProxy.realmGet$packChildDatas();
                if (packChildDatasList != null) {
                    OsList packChildDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.packChildDatasColKey);
                    for (PackChildData packChildDatasItem : packChildDatasList) {
                        Long cacheItemIndexpackChildDatas = cache.get(packChildDatasItem);
                        if (cacheItemIndexpackChildDatas == null) {
                            cacheItemIndexpackChildDatas = jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.insert(realm, packChildDatasItem, cache);
                        }
                        packChildDatasOsList.addRow(cacheItemIndexpackChildDatas);
                    }
                }

            }
        }
    }

    /**
     * Differs from insert in two ways: null strings are written as explicit nulls, and the child
     * list is reconciled instead of only appended, with children passed to the PackChildData
     * insertOrUpdate. A new row is still created for every object not already managed at this
     * path.
     */
    public static long insertOrUpdate(Realm realm, PackRealmData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PackRealmData.class);
        long tableNativePtr = table.getNativePtr();
        PackRealmDataColumnInfo columnInfo = (PackRealmDataColumnInfo) realm.getSchema().getColumnInfo(PackRealmData.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface) object;
        String realmGet$pack_name = objProxy.realmGet$pack_name();
        if (realmGet$pack_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pack_nameColKey, objKey, realmGet$pack_name, false);
        } else {
            // Writing null explicitly means the column ends up null whatever value it started
            // with.
            Table.nativeSetNull(tableNativePtr, columnInfo.pack_nameColKey, objKey, false);
        }
        String realmGet$purchased_id = objProxy.realmGet$purchased_id();
        if (realmGet$purchased_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchased_idColKey, objKey, realmGet$purchased_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchased_idColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.freetimeSearchAvailableColKey, objKey, objProxy.realmGet$freetimeSearchAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.contactSearchAvailableColKey, objKey, objProxy.realmGet$contactSearchAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.timetableAvailableColKey, objKey, objProxy.realmGet$timetableAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.multiEventCreateAvailableColKey, objKey, objProxy.realmGet$multiEventCreateAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.backgroundSettingAvailableColKey, objKey, objProxy.realmGet$backgroundSettingAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.adHideColKey, objKey, objProxy.realmGet$adHide(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutoRenewingColKey, objKey, objProxy.realmGet$isAutoRenewing(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllFreeColKey, objKey, objProxy.realmGet$isAllFree(), false);

        // The link list is opened before the source list is read because its size picks the
        // branch: equal sizes overwrite links by index, any other size clears and appends.
        // Example: a null source list takes the second branch, removeAll runs, and no links are
        // added.
        OsList packChildDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.packChildDatasColKey);
        RealmList<PackChildData> packChildDatasList = objProxy.realmGet$packChildDatas();
        if (packChildDatasList != null && packChildDatasList.size() == packChildDatasOsList.size()) {
            int objectCount = packChildDatasList.size();
            for (int i = 0; i < objectCount; i++) {
                PackChildData packChildDatasItem = packChildDatasList.get(i);
                // A child already inserted in this operation reuses its cached key; otherwise it
                // is inserted or updated now and the key it returns is used.
                Long cacheItemIndexpackChildDatas = cache.get(packChildDatasItem);
                if (cacheItemIndexpackChildDatas == null) {
                    cacheItemIndexpackChildDatas = jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.insertOrUpdate(realm, packChildDatasItem, cache);
                }
                packChildDatasOsList.setRow(i, cacheItemIndexpackChildDatas);
            }
        } else {
            packChildDatasOsList.removeAll();
            if (packChildDatasList != null) {
                for (PackChildData packChildDatasItem : packChildDatasList) {
                    Long cacheItemIndexpackChildDatas = cache.get(packChildDatasItem);
                    if (cacheItemIndexpackChildDatas == null) {
                        cacheItemIndexpackChildDatas = jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.insertOrUpdate(realm, packChildDatasItem, cache);
                    }
                    packChildDatasOsList.addRow(cacheItemIndexpackChildDatas);
                }
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. It has the same cache skip and same-path shortcut as the bulk
     * insert, and writes null strings explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PackRealmData.class);
        long tableNativePtr = table.getNativePtr();
        PackRealmDataColumnInfo columnInfo = (PackRealmDataColumnInfo) realm.getSchema().getColumnInfo(PackRealmData.class);
        PackRealmData object = null;
        while (objects.hasNext()) {
            object = (PackRealmData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects at this path are not rewritten; only their keys are
                        // recorded for later list links.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface) object;
                String realmGet$pack_name = objProxy.realmGet$pack_name();
                if (realmGet$pack_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pack_nameColKey, objKey, realmGet$pack_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pack_nameColKey, objKey, false);
                }
                String realmGet$purchased_id = objProxy.realmGet$purchased_id();
                if (realmGet$purchased_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchased_idColKey, objKey, realmGet$purchased_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.purchased_idColKey, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.freetimeSearchAvailableColKey, objKey, objProxy.realmGet$freetimeSearchAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.contactSearchAvailableColKey, objKey, objProxy.realmGet$contactSearchAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.timetableAvailableColKey, objKey, objProxy.realmGet$timetableAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.multiEventCreateAvailableColKey, objKey, objProxy.realmGet$multiEventCreateAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.backgroundSettingAvailableColKey, objKey, objProxy.realmGet$backgroundSettingAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.adHideColKey, objKey, objProxy.realmGet$adHide(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutoRenewingColKey, objKey, objProxy.realmGet$isAutoRenewing(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllFreeColKey, objKey, objProxy.realmGet$isAllFree(), false);

                // Same size test and two branches as the single-object insertOrUpdate.
                OsList packChildDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.packChildDatasColKey);
                RealmList<PackChildData> packChildDatasList = objProxy.realmGet$packChildDatas();
                if (packChildDatasList != null && packChildDatasList.size() == packChildDatasOsList.size()) {
                    int objectCount = packChildDatasList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PackChildData packChildDatasItem = packChildDatasList.get(i);
                        Long cacheItemIndexpackChildDatas = cache.get(packChildDatasItem);
                        if (cacheItemIndexpackChildDatas == null) {
                            cacheItemIndexpackChildDatas = jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.insertOrUpdate(realm, packChildDatasItem, cache);
                        }
                        packChildDatasOsList.setRow(i, cacheItemIndexpackChildDatas);
                    }
                } else {
                    packChildDatasOsList.removeAll();
                    if (packChildDatasList != null) {
                        for (PackChildData packChildDatasItem : packChildDatasList) {
                            Long cacheItemIndexpackChildDatas = cache.get(packChildDatasItem);
                            if (cacheItemIndexpackChildDatas == null) {
                                cacheItemIndexpackChildDatas = jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.insertOrUpdate(realm, packChildDatasItem, cache);
                            }
                            packChildDatasOsList.addRow(cacheItemIndexpackChildDatas);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth levels. The cache maps each
     * source object to its copy together with the shallowest depth at which it was copied.
     */
    public static PackRealmData createDetachedCopy(PackRealmData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, the scalars are copied and packChildDatas becomes null. With
        // maxDepth 1, each child is copied at depth 1 by the PackChildData method. A null source
        // also returns null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PackRealmData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PackRealmData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object cached at depth 2 and reached again at depth 1 is refilled, and its
                // minDepth drops to 1 so its links can go one level deeper. Reached again at depth
                // 2 or deeper, the cached copy is returned as it is.
                return (PackRealmData)cachedObject.object;
            }
            unmanagedObject = (PackRealmData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface unmanagedCopy = (jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface) unmanagedObject;
        jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface realmSource = (jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface) realmObject;
        // Scalars are copied through the accessor interface on both sides: the getter reads the
        // managed row, and the setter writes the unmanaged object.
        unmanagedCopy.realmSet$pack_name(realmSource.realmGet$pack_name());
        unmanagedCopy.realmSet$purchased_id(realmSource.realmGet$purchased_id());
        unmanagedCopy.realmSet$freetimeSearchAvailable(realmSource.realmGet$freetimeSearchAvailable());
        unmanagedCopy.realmSet$contactSearchAvailable(realmSource.realmGet$contactSearchAvailable());
        unmanagedCopy.realmSet$timetableAvailable(realmSource.realmGet$timetableAvailable());
        unmanagedCopy.realmSet$multiEventCreateAvailable(realmSource.realmGet$multiEventCreateAvailable());
        unmanagedCopy.realmSet$backgroundSettingAvailable(realmSource.realmGet$backgroundSettingAvailable());
        unmanagedCopy.realmSet$adHide(realmSource.realmGet$adHide());
        unmanagedCopy.realmSet$isAutoRenewing(realmSource.realmGet$isAutoRenewing());
        unmanagedCopy.realmSet$isAllFree(realmSource.realmGet$isAllFree());

        // Deep copy of packChildDatas
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list.
            unmanagedCopy.realmSet$packChildDatas(null);
        } else {
            RealmList<PackChildData> managedpackChildDatasList = realmSource.realmGet$packChildDatas();
            RealmList<PackChildData> unmanagedpackChildDatasList = new RealmList<PackChildData>();
            // The empty list is attached before it is filled, so a cached copy reached again
            // through a cycle already points at this list.
            unmanagedCopy.realmSet$packChildDatas(unmanagedpackChildDatasList);
            int nextDepth = currentDepth + 1;
            int size = managedpackChildDatasList.size();
            for (int i = 0; i < size; i++) {
                // Each child is copied one level deeper. Whatever the child method returns, null
                // included, is added, so positions follow the source list.
                PackChildData item = jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.createDetachedCopy(managedpackChildDatasList.get(i), nextDepth, maxDepth, cache);
                unmanagedpackChildDatasList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Every field is read through the getters, which need a valid object. An invalid one
        // yields "Invalid object" instead of throwing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PackRealmData = proxy[");
        stringBuilder.append("{pack_name:");
        // A null string is printed as the text null.
        stringBuilder.append(realmGet$pack_name() != null ? realmGet$pack_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchased_id:");
        stringBuilder.append(realmGet$purchased_id() != null ? realmGet$purchased_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{freetimeSearchAvailable:");
        stringBuilder.append(realmGet$freetimeSearchAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactSearchAvailable:");
        stringBuilder.append(realmGet$contactSearchAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timetableAvailable:");
        stringBuilder.append(realmGet$timetableAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{multiEventCreateAvailable:");
        stringBuilder.append(realmGet$multiEventCreateAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundSettingAvailable:");
        stringBuilder.append(realmGet$backgroundSettingAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adHide:");
        stringBuilder.append(realmGet$adHide());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAutoRenewing:");
        stringBuilder.append(realmGet$isAutoRenewing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAllFree:");
        stringBuilder.append(realmGet$isAllFree());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packChildDatas:");
        // The list appears only as its size; for example, 3 children print as
        // RealmList<PackChildData>[3].
        stringBuilder.append("RealmList<PackChildData>[").append(realmGet$packChildDatas().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the static methods above access to this object's Realm and row, where they read
        // its path, thread and object key.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, table name and object key, the same identity that equals checks
        // apart from frozen state and version.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Example: key 5 gives 5. Key 4294967299 (2^32 + 3)
        // gives (int)(4294967299 ^ 1) = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared, an unmanaged PackRealmData is never equal to a proxy, even
        // when its field values match.
        if (o == null || getClass() != o.getClass()) return false;

        jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy aPackRealmData = (jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPackRealmData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null path on one side matches only a null path on the other.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row in Realms at different versions are not equal, even when the
        // path and object key match.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPackRealmData.proxyState.getRow$realm().getTable().getName();
        // Same null handling as the path check, applied to the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, once the Realm and table are known to match.
        if (proxyState.getRow$realm().getObjectKey() != aPackRealmData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
