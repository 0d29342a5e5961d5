/*
 * Backs a TemplateRealmObject with a row of the "TemplateRealmObject" table: each
 * realmGet$/realmSet$ accessor checks the owning realm, then reads or writes one of twenty columns
 * through a key held in TemplateRealmObjectColumnInfo. An instance takes its realm, row and column
 * keys from a thread-local object context that newProxyInstance fills before construction and
 * clears afterwards. Static helpers describe the expected schema, build objects from JSON, copy or
 * bulk-insert unmanaged objects into a realm, and make detached copies. Identity for equals and
 * hashCode is realm path, table name and object key.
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

import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A proxy subclass of TemplateRealmObject whose accessors go to the row rather than to Java
 * fields; columnInfo and proxyState are its only instance state, and both stay null until
 * realm$injectObjectContext has run.
 */
@SuppressWarnings("all")
public class jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy extends TemplateRealmObject
    implements RealmObjectProxy, jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface {

    /**
     * Maps each of the twenty persisted properties to the column key that the opened file assigns
     * it. Keys are looked up by name when the object is built rather than fixed in code, so
     * accessors keep working whatever key each column has; the two copy methods let the realm
     * duplicate this mapping as mutable or immutable.
     */
    static final class TemplateRealmObjectColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds the key of the column named like the field without the ColKey
         * suffix; all twenty are set in the schema constructor and mirrored in copy(ColumnInfo,
         * ColumnInfo), so a new property needs a field, an addColumnDetails line and a copy line.
         */
        long calendarViewIdColKey;
        long headerImagePathColKey;
        long headerColorColKey;
        long headerImageAlphaColKey;
        long calendarImagePathColKey;
        long calendarColorColKey;
        long calendarImageAlphaColKey;
        long footerImagePathColKey;
        long footerColorColKey;
        long footerImageAlphaColKey;
        long isTemplateChangedColKey;
        long onePointPathColKey;
        long purchaseIdColKey;
        long templateNameColKey;
        long templateThumbnailPathColKey;
        long menuBackgroundImagePathColKey;
        long menuBackgroundImageAlphaColKey;
        long menuBackgroundColorColKey;
        long themeColorColKey;
        long themeColorModeColKey;

        /**
         * Builds the mapping from the schema of an opened realm; it is reached through
         * createColumnInfo.
         */
        TemplateRealmObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The 20 passed to the base class matches the twenty addColumnDetails calls below and
            // the property count given to the schema builder in createExpectedObjectSchemaInfo;
            // adding or removing a property means changing all three together.
            super(20);
            // Looks the class up under the same internal name used by getSimpleClassName and
            // ClassNameHelper, so all three strings must stay identical for the lookup to find
            // this table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TemplateRealmObject");
            // Both name arguments are the same for every column here, so the Java field name and
            // the stored column name never differ in this model.
            this.calendarViewIdColKey = addColumnDetails("calendarViewId", "calendarViewId", objectSchemaInfo);
            this.headerImagePathColKey = addColumnDetails("headerImagePath", "headerImagePath", objectSchemaInfo);
            this.headerColorColKey = addColumnDetails("headerColor", "headerColor", objectSchemaInfo);
            this.headerImageAlphaColKey = addColumnDetails("headerImageAlpha", "headerImageAlpha", objectSchemaInfo);
            this.calendarImagePathColKey = addColumnDetails("calendarImagePath", "calendarImagePath", objectSchemaInfo);
            this.calendarColorColKey = addColumnDetails("calendarColor", "calendarColor", objectSchemaInfo);
            this.calendarImageAlphaColKey = addColumnDetails("calendarImageAlpha", "calendarImageAlpha", objectSchemaInfo);
            this.footerImagePathColKey = addColumnDetails("footerImagePath", "footerImagePath", objectSchemaInfo);
            this.footerColorColKey = addColumnDetails("footerColor", "footerColor", objectSchemaInfo);
            this.footerImageAlphaColKey = addColumnDetails("footerImageAlpha", "footerImageAlpha", objectSchemaInfo);
            this.isTemplateChangedColKey = addColumnDetails("isTemplateChanged", "isTemplateChanged", objectSchemaInfo);
            this.onePointPathColKey = addColumnDetails("onePointPath", "onePointPath", objectSchemaInfo);
            this.purchaseIdColKey = addColumnDetails("purchaseId", "purchaseId", objectSchemaInfo);
            this.templateNameColKey = addColumnDetails("templateName", "templateName", objectSchemaInfo);
            this.templateThumbnailPathColKey = addColumnDetails("templateThumbnailPath", "templateThumbnailPath", objectSchemaInfo);
            this.menuBackgroundImagePathColKey = addColumnDetails("menuBackgroundImagePath", "menuBackgroundImagePath", objectSchemaInfo);
            this.menuBackgroundImageAlphaColKey = addColumnDetails("menuBackgroundImageAlpha", "menuBackgroundImageAlpha", objectSchemaInfo);
            this.menuBackgroundColorColKey = addColumnDetails("menuBackgroundColor", "menuBackgroundColor", objectSchemaInfo);
            this.themeColorColKey = addColumnDetails("themeColor", "themeColor", objectSchemaInfo);
            this.themeColorModeColKey = addColumnDetails("themeColorMode", "themeColorMode", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean): the base class copies its own state with
         * the mutability flag, then copy(src, this) fills in the twenty keys, which the base class
         * does not know about.
         */
        TemplateRealmObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance rather than this, so a holder of the mutable copy and a
            // holder of the immutable one never share the same key fields.
            return new TemplateRealmObjectColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is the ColumnInfo of another
            // model, so this copy only works between two TemplateRealmObjectColumnInfo instances.
            final TemplateRealmObjectColumnInfo src = (TemplateRealmObjectColumnInfo) rawSrc;
            final TemplateRealmObjectColumnInfo dst = (TemplateRealmObjectColumnInfo) rawDst;
            // Keys are copied one by one; a key left out here would keep the Java default of 0 in
            // the destination and no longer match the schema.
            dst.calendarViewIdColKey = src.calendarViewIdColKey;
            dst.headerImagePathColKey = src.headerImagePathColKey;
            dst.headerColorColKey = src.headerColorColKey;
            dst.headerImageAlphaColKey = src.headerImageAlphaColKey;
            dst.calendarImagePathColKey = src.calendarImagePathColKey;
            dst.calendarColorColKey = src.calendarColorColKey;
            dst.calendarImageAlphaColKey = src.calendarImageAlphaColKey;
            dst.footerImagePathColKey = src.footerImagePathColKey;
            dst.footerColorColKey = src.footerColorColKey;
            dst.footerImageAlphaColKey = src.footerImageAlphaColKey;
            dst.isTemplateChangedColKey = src.isTemplateChangedColKey;
            dst.onePointPathColKey = src.onePointPathColKey;
            dst.purchaseIdColKey = src.purchaseIdColKey;
            dst.templateNameColKey = src.templateNameColKey;
            dst.templateThumbnailPathColKey = src.templateThumbnailPathColKey;
            dst.menuBackgroundImagePathColKey = src.menuBackgroundImagePathColKey;
            dst.menuBackgroundImageAlphaColKey = src.menuBackgroundImageAlphaColKey;
            dst.menuBackgroundColorColKey = src.menuBackgroundColorColKey;
            dst.themeColorColKey = src.themeColorColKey;
            dst.themeColorModeColKey = src.themeColorModeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialisation by createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo hands out this same object on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this instance's realm, taken from the object context; every accessor reads
     * its key from here, so it must be set before any get or set is made.
     */
    private TemplateRealmObjectColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields of this instance; it is null
     * until realm$injectObjectContext runs, and its under-construction flag decides which branch
     * each setter takes.
     */
    private ProxyState<TemplateRealmObject> proxyState;

    /**
     * proxyState has to be non-null when this body runs, so realm$injectObjectContext must already
     * have filled it while the superclass part was being constructed; marking construction
     * finished switches every setter from the default-value branch to the normal write branch.
     */
    jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column keys and flags found in the thread-local context;
     * newProxyInstance populates that context on the same thread just before constructing the
     * proxy, and that order is required.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns at once on a second call, so a proxy already bound to a row is never rebound to
        // another row or realm.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so only the values newProxyInstance stored on this same
        // thread are seen here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TemplateRealmObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TemplateRealmObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false, so setter calls made while this proxy is still under
        // construction are dropped instead of written to the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Kept with the rest of the state; newProxyInstance passes an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the required INTEGER column; calendarViewId is the only property kept as a Java long,
     * so it needs no narrowing, and as a required column it has no null case.
     */
    @SuppressWarnings("cast")
    public long realmGet$calendarViewId() {
        // checkIfValid runs before the read, so use of a closed realm or use from the wrong thread
        // fails with an exception before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.calendarViewIdColKey);
    }

    /**
     * Two branches: while the proxy is under construction it writes only when the context accepted
     * default values, and then through the table with the default flag; once construction has
     * finished it checks the realm and writes through the row.
     */
    public void realmSet$calendarViewId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With default values refused, the call has no effect, so a value assigned during
                // construction never replaces what the row already holds.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this write as a default value, unlike the plain Row.setLong
            // used once construction has finished.
            row.getTable().setLong(columnInfo.calendarViewIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction the realm is checked before writing, the same guard the getters use.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.calendarViewIdColKey, value);
    }

    /**
     * headerImagePath is a nullable STRING column (not required in the schema), so this can return
     * null and callers must allow for it.
     */
    public String realmGet$headerImagePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.headerImagePathColKey);
    }

    /**
     * Same two branches as the numeric setters, each with an extra null case because a String
     * argument can be null.
     */
    public void realmSet$headerImagePath(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null value goes through setNull rather than setString; the column accepts it
            // because the schema marks it as not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.headerImagePathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.headerImagePathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column through the row; any other String is stored as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.headerImagePathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.headerImagePathColKey, value);
    }

    /**
     * headerColor is a required INTEGER column; the stored long is narrowed to int on the way out.
     */
    @SuppressWarnings("cast")
    public int realmGet$headerColor() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast keeps the low 32 bits: a stored 4294967297 (2^32 + 1) would come back as 1, but
        // a value written through realmSet$headerColor comes from an int and round-trips
        // unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.headerColorColKey);
    }

    /**
     * The int argument widens to long for setLong with its sign kept, e.g. -1 is stored as the
     * long -1 and read back as the int -1.
     */
    public void realmSet$headerColor(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.headerColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.headerColorColKey, value);
    }

    /**
     * headerImageAlpha is another required INTEGER column narrowed to int; no range is enforced
     * anywhere in this class.
     */
    @SuppressWarnings("cast")
    public int realmGet$headerImageAlpha() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.headerImageAlphaColKey);
    }

    /**
     * Follows the int setter pattern with no range check, so values such as 300 or -5 are written
     * exactly as given.
     */
    public void realmSet$headerImageAlpha(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.headerImageAlphaColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.headerImageAlphaColKey, value);
    }

    /**
     * calendarImagePath is a nullable STRING column; the result is null when the column holds
     * null.
     */
    public String realmGet$calendarImagePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.calendarImagePathColKey);
    }

    /**
     * Mirrors realmSet$headerImagePath for the calendarImagePath column, null case included.
     */
    public void realmSet$calendarImagePath(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction a null is written with the default flag, just like a non-null
            // value.
            if (value == null) {
                row.getTable().setNull(columnInfo.calendarImagePathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.calendarImagePathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.calendarImagePathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.calendarImagePathColKey, value);
    }

    /**
     * calendarColor is a required INTEGER column read back through the same long-to-int cast as
     * the other int properties.
     */
    @SuppressWarnings("cast")
    public int realmGet$calendarColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.calendarColorColKey);
    }

    /**
     * Writes calendarColor through the table with the default flag only while under construction
     * and defaults are accepted, otherwise through the row after the realm check.
     */
    public void realmSet$calendarColor(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.calendarColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.calendarColorColKey, value);
    }

    /**
     * calendarImageAlpha: required INTEGER, returned as int with no null case.
     */
    @SuppressWarnings("cast")
    public int realmGet$calendarImageAlpha() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.calendarImageAlphaColKey);
    }

    /**
     * Same int setter shape; a value outside any expected alpha range is stored unchanged.
     */
    public void realmSet$calendarImageAlpha(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.calendarImageAlphaColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.calendarImageAlphaColKey, value);
    }

    /**
     * footerImagePath is a nullable STRING column; callers can receive null.
     */
    public String realmGet$footerImagePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.footerImagePathColKey);
    }

    /**
     * Null and non-null values take separate calls in both branches, because setString is never
     * handed null here.
     */
    public void realmSet$footerImagePath(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.footerImagePathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.footerImagePathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.footerImagePathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.footerImagePathColKey, value);
    }

    /**
     * footerColor: required INTEGER column returned as int through the narrowing cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$footerColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.footerColorColKey);
    }

    /**
     * Writes footerColor; the widened long always fits back into an int on read.
     */
    public void realmSet$footerColor(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.footerColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.footerColorColKey, value);
    }

    /**
     * footerImageAlpha: required INTEGER column returned as int.
     */
    @SuppressWarnings("cast")
    public int realmGet$footerImageAlpha() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.footerImageAlphaColKey);
    }

    /**
     * Same shape as the other int setters for the footerImageAlpha column.
     */
    public void realmSet$footerImageAlpha(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.footerImageAlphaColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.footerImageAlphaColKey, value);
    }

    /**
     * isTemplateChanged is the only BOOLEAN column; it is required, so getBoolean never faces a
     * null.
     */
    public boolean realmGet$isTemplateChanged() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTemplateChangedColKey);
    }

    /**
     * Uses setBoolean in both branches; the construction branch passes the default flag as true
     * like the other setters.
     */
    public void realmSet$isTemplateChanged(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTemplateChangedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isTemplateChangedColKey, value);
    }

    /**
     * onePointPath is a nullable STRING column; the getter returns null when it is unset.
     */
    public String realmGet$onePointPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.onePointPathColKey);
    }

    /**
     * Standard nullable-string setter for onePointPath with the construction and normal branches.
     */
    public void realmSet$onePointPath(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onePointPathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.onePointPathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onePointPathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.onePointPathColKey, value);
    }

    /**
     * purchaseId is a nullable STRING column, so null is a legal result here.
     */
    public String realmGet$purchaseId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.purchaseIdColKey);
    }

    /**
     * Null clears the purchaseId column; a non-null String replaces its content.
     */
    public void realmSet$purchaseId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchaseIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.purchaseIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchaseIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.purchaseIdColKey, value);
    }

    /**
     * templateName is a nullable STRING column; null comes back when it holds no value.
     */
    public String realmGet$templateName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.templateNameColKey);
    }

    /**
     * Same nullable-string setter pattern applied to templateName.
     */
    public void realmSet$templateName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.templateNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.templateNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.templateNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.templateNameColKey, value);
    }

    /**
     * templateThumbnailPath is a nullable STRING column read through the row after the realm
     * check.
     */
    public String realmGet$templateThumbnailPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.templateThumbnailPathColKey);
    }

    /**
     * Writes templateThumbnailPath through setString or setNull, chosen by whether value is null.
     */
    public void realmSet$templateThumbnailPath(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.templateThumbnailPathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.templateThumbnailPathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.templateThumbnailPathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.templateThumbnailPathColKey, value);
    }

    /**
     * menuBackgroundImagePath is a nullable STRING column; null is a normal result.
     */
    public String realmGet$menuBackgroundImagePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.menuBackgroundImagePathColKey);
    }

    /**
     * Standard two-branch nullable-string setter for menuBackgroundImagePath.
     */
    public void realmSet$menuBackgroundImagePath(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.menuBackgroundImagePathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.menuBackgroundImagePathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.menuBackgroundImagePathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.menuBackgroundImagePathColKey, value);
    }

    /**
     * menuBackgroundImageAlpha is a required INTEGER column returned as int.
     */
    @SuppressWarnings("cast")
    public int realmGet$menuBackgroundImageAlpha() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.menuBackgroundImageAlphaColKey);
    }

    /**
     * Int setter for menuBackgroundImageAlpha; no range is checked before writing.
     */
    public void realmSet$menuBackgroundImageAlpha(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.menuBackgroundImageAlphaColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.menuBackgroundImageAlphaColKey, value);
    }

    /**
     * menuBackgroundColor: required INTEGER column returned as int through the narrowing cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$menuBackgroundColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.menuBackgroundColorColKey);
    }

    /**
     * Writes menuBackgroundColor with the same construction and normal branches as the other int
     * setters.
     */
    public void realmSet$menuBackgroundColor(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.menuBackgroundColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.menuBackgroundColorColKey, value);
    }

    /**
     * themeColor is a required INTEGER column, returned as int.
     */
    @SuppressWarnings("cast")
    public int realmGet$themeColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.themeColorColKey);
    }

    /**
     * Int setter for themeColor following the shared two-branch pattern.
     */
    public void realmSet$themeColor(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.themeColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.themeColorColKey, value);
    }

    /**
     * themeColorMode is a required INTEGER column; the values it may take are not limited in this
     * class.
     */
    @SuppressWarnings("cast")
    public int realmGet$themeColorMode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.themeColorModeColKey);
    }

    /**
     * Any int is written to themeColorMode as given, with no validation.
     */
    public void realmSet$themeColorMode(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.themeColorModeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.themeColorModeColKey, value);
    }

    /**
     * Describes the table this proxy expects: twenty persisted properties and no computed ones. In
     * each addPersistedProperty call the two false flags mean the property is neither primary key
     * nor indexed, and the final flag marks it required: true for every INTEGER and the BOOLEAN,
     * false for every STRING, which is why only the string setters accept null. Because no
     * property is a primary key, no helper below can match an existing row.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 20 and 0 are the persisted and computed property counts; 20 must equal the number of
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TemplateRealmObject", false, 20, 0);
        builder.addPersistedProperty("", "calendarViewId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "headerImagePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "headerColor", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "headerImageAlpha", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "calendarImagePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "calendarColor", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "calendarImageAlpha", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "footerImagePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "footerColor", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "footerImageAlpha", RealmFieldType.INTEGER, false, false, true);
        // The one BOOLEAN property, required like the integers.
        builder.addPersistedProperty("", "isTemplateChanged", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "onePointPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "purchaseId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "templateName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "templateThumbnailPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "menuBackgroundImagePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "menuBackgroundImageAlpha", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "menuBackgroundColor", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "themeColor", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "themeColorMode", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Every call returns the single instance built at class load, so all callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Unlike the expected schema, this reads column keys from the schema of the realm actually
     * opened, so the keys reflect the file in use.
     */
    public static TemplateRealmObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TemplateRealmObjectColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table name, the same string used by the schema builder and by
     * TemplateRealmObjectColumnInfo.
     */
    public static String getSimpleClassName() {
        return "TemplateRealmObject";
    }

    /**
     * Offers the same table name as a constant, reachable without a method call.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TemplateRealmObject";
    }

    /**
     * Creates a managed object first, then copies each known key found in the JSON onto it through
     * the proxy setters; absent keys leave a column at its initial value and unknown keys are
     * ignored. With no primary key, no existing row is looked up, and update is not read in this
     * method. It writes to the realm at once, so it must run inside a write transaction.
     */
    public static TemplateRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list, so no field is held back at creation.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The result is a proxy already tied to a new row, so every realmSet$ call below writes
        // straight to the realm.
        TemplateRealmObject obj = realm.createObjectInternal(TemplateRealmObject.class, true, excludeFields);
        // calendarViewId goes through getLong, so a value beyond int range such as 3000000000 is
        // kept whole, unlike the int properties.
        if (json.has("calendarViewId")) {
            // A JSON null on a required property throws IllegalArgumentException; the object
            // already exists, so columns set before it stay written in the open transaction unless
            // the caller cancels that transaction.
            if (json.isNull("calendarViewId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'calendarViewId' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$calendarViewId((long) json.getLong("calendarViewId"));
            }
        }
        // getString turns a non-string JSON value into text, e.g. the number 5 is stored as "5".
        if (json.has("headerImagePath")) {
            // For a nullable string, JSON null maps to a null setter call that clears the column
            // instead of throwing.
            if (json.isNull("headerImagePath")) {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$headerImagePath(null);
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$headerImagePath((String) json.getString("headerImagePath"));
            }
        }
        // JSONObject.getInt coerces: 7 gives 7, the string "7" gives 7 and 7.9 is truncated to 7;
        // a value that is neither a number nor a numeric string raises JSONException.
        if (json.has("headerColor")) {
            if (json.isNull("headerColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'headerColor' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$headerColor((int) json.getInt("headerColor"));
            }
        }
        if (json.has("headerImageAlpha")) {
            if (json.isNull("headerImageAlpha")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'headerImageAlpha' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$headerImageAlpha((int) json.getInt("headerImageAlpha"));
            }
        }
        // Same null-or-string handling as headerImagePath, applied to calendarImagePath.
        if (json.has("calendarImagePath")) {
            if (json.isNull("calendarImagePath")) {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$calendarImagePath(null);
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$calendarImagePath((String) json.getString("calendarImagePath"));
            }
        }
        if (json.has("calendarColor")) {
            if (json.isNull("calendarColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'calendarColor' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$calendarColor((int) json.getInt("calendarColor"));
            }
        }
        if (json.has("calendarImageAlpha")) {
            if (json.isNull("calendarImageAlpha")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'calendarImageAlpha' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$calendarImageAlpha((int) json.getInt("calendarImageAlpha"));
            }
        }
        if (json.has("footerImagePath")) {
            if (json.isNull("footerImagePath")) {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$footerImagePath(null);
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$footerImagePath((String) json.getString("footerImagePath"));
            }
        }
        if (json.has("footerColor")) {
            if (json.isNull("footerColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'footerColor' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$footerColor((int) json.getInt("footerColor"));
            }
        }
        if (json.has("footerImageAlpha")) {
            if (json.isNull("footerImageAlpha")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'footerImageAlpha' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$footerImageAlpha((int) json.getInt("footerImageAlpha"));
            }
        }
        // getBoolean accepts true and false, and also the strings "true" and "false" in any letter
        // case; anything else raises JSONException.
        if (json.has("isTemplateChanged")) {
            if (json.isNull("isTemplateChanged")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTemplateChanged' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$isTemplateChanged((boolean) json.getBoolean("isTemplateChanged"));
            }
        }
        if (json.has("onePointPath")) {
            if (json.isNull("onePointPath")) {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$onePointPath(null);
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$onePointPath((String) json.getString("onePointPath"));
            }
        }
        // purchaseId is a nullable string, so JSON null is accepted and clears the column.
        if (json.has("purchaseId")) {
            if (json.isNull("purchaseId")) {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$purchaseId(null);
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$purchaseId((String) json.getString("purchaseId"));
            }
        }
        if (json.has("templateName")) {
            if (json.isNull("templateName")) {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$templateName(null);
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$templateName((String) json.getString("templateName"));
            }
        }
        if (json.has("templateThumbnailPath")) {
            if (json.isNull("templateThumbnailPath")) {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$templateThumbnailPath(null);
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$templateThumbnailPath((String) json.getString("templateThumbnailPath"));
            }
        }
        if (json.has("menuBackgroundImagePath")) {
            if (json.isNull("menuBackgroundImagePath")) {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$menuBackgroundImagePath(null);
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$menuBackgroundImagePath((String) json.getString("menuBackgroundImagePath"));
            }
        }
        // The remaining int properties follow the same rule: null throws, anything else goes
        // through getInt's coercion.
        if (json.has("menuBackgroundImageAlpha")) {
            if (json.isNull("menuBackgroundImageAlpha")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menuBackgroundImageAlpha' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$menuBackgroundImageAlpha((int) json.getInt("menuBackgroundImageAlpha"));
            }
        }
        if (json.has("menuBackgroundColor")) {
            if (json.isNull("menuBackgroundColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'menuBackgroundColor' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$menuBackgroundColor((int) json.getInt("menuBackgroundColor"));
            }
        }
        if (json.has("themeColor")) {
            if (json.isNull("themeColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'themeColor' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$themeColor((int) json.getInt("themeColor"));
            }
        }
        if (json.has("themeColorMode")) {
            if (json.isNull("themeColorMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'themeColorMode' to null.");
            } else {
                ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj).realmSet$themeColorMode((int) json.getInt("themeColorMode"));
            }
        }
        // Returns the managed proxy from createObjectInternal itself, not a copy.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged TemplateRealmObject and only then copies it into the
     * realm, so a thrown exception leaves the realm untouched. Unknown names are skipped, and a
     * name that appears twice ends up with its later value.
     */
    @SuppressWarnings("cast")
    public static TemplateRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance; nothing reaches the realm until copyToRealm at the end.
        final TemplateRealmObject obj = new TemplateRealmObject();
        final jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) obj;
        // beginObject throws unless the next token opens an object, so the reader must be
        // positioned at one.
        reader.beginObject();
        // Loops until the closing brace of this object; nested values are consumed by the branch
        // that reads them.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("calendarViewId")) {
                // A null on a required property is consumed before throwing, so the reader is not
                // left sitting on the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'calendarViewId' to null.");
                } else {
                    // nextLong takes a number or numeric string whose value fits a long exactly,
                    // otherwise it throws NumberFormatException.
                    objProxy.realmSet$calendarViewId((long) reader.nextLong());
                }
            } else if (name.equals("headerImagePath")) {
                // A null for a nullable string is consumed and turned into a null setter call
                // rather than an error.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$headerImagePath(null);
                } else {
                    // nextString also accepts a number token and returns its text, so 5 becomes
                    // "5".
                    objProxy.realmSet$headerImagePath((String) reader.nextString());
                }
            } else if (name.equals("headerColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'headerColor' to null.");
                } else {
                    // JsonReader.nextInt is stricter than JSONObject.getInt: 7 and "7" give 7, but
                    // 7.5 or 3000000000 throw NumberFormatException instead of being truncated.
                    objProxy.realmSet$headerColor((int) reader.nextInt());
                }
            } else if (name.equals("headerImageAlpha")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'headerImageAlpha' to null.");
                } else {
                    objProxy.realmSet$headerImageAlpha((int) reader.nextInt());
                }
            } else if (name.equals("calendarImagePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$calendarImagePath(null);
                } else {
                    objProxy.realmSet$calendarImagePath((String) reader.nextString());
                }
            } else if (name.equals("calendarColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'calendarColor' to null.");
                } else {
                    objProxy.realmSet$calendarColor((int) reader.nextInt());
                }
            } else if (name.equals("calendarImageAlpha")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'calendarImageAlpha' to null.");
                } else {
                    objProxy.realmSet$calendarImageAlpha((int) reader.nextInt());
                }
            } else if (name.equals("footerImagePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$footerImagePath(null);
                } else {
                    objProxy.realmSet$footerImagePath((String) reader.nextString());
                }
            } else if (name.equals("footerColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'footerColor' to null.");
                } else {
                    objProxy.realmSet$footerColor((int) reader.nextInt());
                }
            } else if (name.equals("footerImageAlpha")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'footerImageAlpha' to null.");
                } else {
                    objProxy.realmSet$footerImageAlpha((int) reader.nextInt());
                }
            } else if (name.equals("isTemplateChanged")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTemplateChanged' to null.");
                } else {
                    // nextBoolean needs a literal true or false token; a quoted "true" raises
                    // IllegalStateException here, unlike the JSONObject path.
                    objProxy.realmSet$isTemplateChanged((boolean) reader.nextBoolean());
                }
            } else if (name.equals("onePointPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$onePointPath(null);
                } else {
                    objProxy.realmSet$onePointPath((String) reader.nextString());
                }
            } else if (name.equals("purchaseId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$purchaseId(null);
                } else {
                    objProxy.realmSet$purchaseId((String) reader.nextString());
                }
            } else if (name.equals("templateName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$templateName(null);
                } else {
                    objProxy.realmSet$templateName((String) reader.nextString());
                }
            } else if (name.equals("templateThumbnailPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$templateThumbnailPath(null);
                } else {
                    objProxy.realmSet$templateThumbnailPath((String) reader.nextString());
                }
            } else if (name.equals("menuBackgroundImagePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$menuBackgroundImagePath(null);
                } else {
                    objProxy.realmSet$menuBackgroundImagePath((String) reader.nextString());
                }
            } else if (name.equals("menuBackgroundImageAlpha")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'menuBackgroundImageAlpha' to null.");
                } else {
                    objProxy.realmSet$menuBackgroundImageAlpha((int) reader.nextInt());
                }
            } else if (name.equals("menuBackgroundColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'menuBackgroundColor' to null.");
                } else {
                    objProxy.realmSet$menuBackgroundColor((int) reader.nextInt());
                }
            } else if (name.equals("themeColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'themeColor' to null.");
                } else {
                    objProxy.realmSet$themeColor((int) reader.nextInt());
                }
            } else if (name.equals("themeColorMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'themeColorMode' to null.");
                } else {
                    objProxy.realmSet$themeColorMode((int) reader.nextInt());
                }
            } else {
                // skipValue drops the whole value, nested objects and arrays included, so an
                // unknown key never derails the loop.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for the caller.
        reader.endObject();
        // copyToRealm needs an active write transaction; the managed copy is returned and the
        // unmanaged obj is discarded.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy: fills the thread-local context with this realm, the row
     * and its column info, constructs the proxy so it picks that context up, then clears it.
     */
    static jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false to refuse default values, so setter calls during construction do not
        // overwrite the stored row, together with an empty exclude list.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TemplateRealmObject.class), false, Collections.<String> emptyList());
        jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy obj = new jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy();
        // Clearing keeps a later proxy construction on this thread from picking up this realm and
        // row.
        objectContext.clear();
        return obj;
    }

    /**
     * Decides whether object needs copying: a live managed object from this realm file is returned
     * as is, one bound to another thread is rejected, and everything else, whether unmanaged,
     * frozen, or managed by another file on this thread, goes through the cache and then copy.
     */
    public static TemplateRealmObject copyOrUpdate(Realm realm, TemplateRealmObjectColumnInfo columnInfo, TemplateRealmObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block even when managed by this realm, so they are copied into
        // a new row unless already cached.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Checked before the path, so an object of the same file bound to another thread still
            // throws IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this realm; returning it avoids a
            // duplicate row.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in the same operation, so an object
        // met twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TemplateRealmObject) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from every property of newObject through OsObjectBuilder, wraps it with
     * newProxyInstance and records it in cache. With no primary key no existing row is matched,
     * and update is passed in but not read here.
     */
    public static TemplateRealmObject copy(Realm realm, TemplateRealmObjectColumnInfo columnInfo, TemplateRealmObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache lookup because copy can be reached without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TemplateRealmObject) cachedRealmObject;
        }

        // Reading through the interface works for both an unmanaged source and a managed one from
        // another realm file, each using its own getters.
        jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) newObject;

        Table table = realm.getTable(TemplateRealmObject.class);
        // Values are gathered in the builder and nothing is written until createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.calendarViewIdColKey, realmObjectSource.realmGet$calendarViewId());
        // String values may be null here; every string column is nullable, so that is accepted.
        builder.addString(columnInfo.headerImagePathColKey, realmObjectSource.realmGet$headerImagePath());
        builder.addInteger(columnInfo.headerColorColKey, realmObjectSource.realmGet$headerColor());
        builder.addInteger(columnInfo.headerImageAlphaColKey, realmObjectSource.realmGet$headerImageAlpha());
        builder.addString(columnInfo.calendarImagePathColKey, realmObjectSource.realmGet$calendarImagePath());
        builder.addInteger(columnInfo.calendarColorColKey, realmObjectSource.realmGet$calendarColor());
        builder.addInteger(columnInfo.calendarImageAlphaColKey, realmObjectSource.realmGet$calendarImageAlpha());
        builder.addString(columnInfo.footerImagePathColKey, realmObjectSource.realmGet$footerImagePath());
        builder.addInteger(columnInfo.footerColorColKey, realmObjectSource.realmGet$footerColor());
        builder.addInteger(columnInfo.footerImageAlphaColKey, realmObjectSource.realmGet$footerImageAlpha());
        builder.addBoolean(columnInfo.isTemplateChangedColKey, realmObjectSource.realmGet$isTemplateChanged());
        builder.addString(columnInfo.onePointPathColKey, realmObjectSource.realmGet$onePointPath());
        builder.addString(columnInfo.purchaseIdColKey, realmObjectSource.realmGet$purchaseId());
        builder.addString(columnInfo.templateNameColKey, realmObjectSource.realmGet$templateName());
        builder.addString(columnInfo.templateThumbnailPathColKey, realmObjectSource.realmGet$templateThumbnailPath());
        builder.addString(columnInfo.menuBackgroundImagePathColKey, realmObjectSource.realmGet$menuBackgroundImagePath());
        builder.addInteger(columnInfo.menuBackgroundImageAlphaColKey, realmObjectSource.realmGet$menuBackgroundImageAlpha());
        builder.addInteger(columnInfo.menuBackgroundColorColKey, realmObjectSource.realmGet$menuBackgroundColor());
        builder.addInteger(columnInfo.themeColorColKey, realmObjectSource.realmGet$themeColor());
        builder.addInteger(columnInfo.themeColorModeColKey, realmObjectSource.realmGet$themeColorMode());

        // createNewObject writes the row in one step; newProxyInstance then binds a proxy to it
        // with default values refused.
        jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source object, so a later request for the same source returns this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object to a new row through native table setters without creating a proxy, and
     * returns the row's object key; a live object already managed by this realm file is not
     * written again, and its existing key is returned.
     */
    public static long insert(Realm realm, TemplateRealmObject object, Map<RealmModel,Long> cache) {
        // Frozen objects fail this test and fall through, so they are inserted as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TemplateRealmObject.class);
        // The native pointer is taken once and reused by every Table.native call below.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's own schema here, whereas copy receives them as a
        // parameter.
        TemplateRealmObjectColumnInfo columnInfo = (TemplateRealmObjectColumnInfo) realm.getSchema().getColumnInfo(TemplateRealmObject.class);
        // createRow adds an empty row and returns its key; the columns are filled one by one
        // afterwards.
        long objKey = OsObject.createRow(table);
        // The key is cached as soon as the row exists, so it is recorded even if a later write
        // throws.
        cache.put(object, objKey);
        // The trailing false marks a normal write rather than a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.calendarViewIdColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarViewId(), false);
        String realmGet$headerImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$headerImagePath();
        // A null string is skipped rather than written, leaving that column at the new row's
        // initial value.
        if (realmGet$headerImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headerImagePathColKey, objKey, realmGet$headerImagePath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.headerColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$headerColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.headerImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$headerImageAlpha(), false);
        String realmGet$calendarImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarImagePath();
        if (realmGet$calendarImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.calendarImagePathColKey, objKey, realmGet$calendarImagePath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.calendarColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.calendarImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarImageAlpha(), false);
        String realmGet$footerImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$footerImagePath();
        if (realmGet$footerImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.footerImagePathColKey, objKey, realmGet$footerImagePath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.footerColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$footerColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.footerImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$footerImageAlpha(), false);
        // isTemplateChanged is the one column written through nativeSetBoolean.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTemplateChangedColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$isTemplateChanged(), false);
        String realmGet$onePointPath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$onePointPath();
        if (realmGet$onePointPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onePointPathColKey, objKey, realmGet$onePointPath, false);
        }
        String realmGet$purchaseId = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$purchaseId();
        if (realmGet$purchaseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseIdColKey, objKey, realmGet$purchaseId, false);
        }
        String realmGet$templateName = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$templateName();
        if (realmGet$templateName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateNameColKey, objKey, realmGet$templateName, false);
        }
        String realmGet$templateThumbnailPath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$templateThumbnailPath();
        if (realmGet$templateThumbnailPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateThumbnailPathColKey, objKey, realmGet$templateThumbnailPath, false);
        }
        String realmGet$menuBackgroundImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$menuBackgroundImagePath();
        if (realmGet$menuBackgroundImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menuBackgroundImagePathColKey, objKey, realmGet$menuBackgroundImagePath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.menuBackgroundImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$menuBackgroundImageAlpha(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menuBackgroundColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$menuBackgroundColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.themeColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$themeColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.themeColorModeColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$themeColorMode(), false);
        // Returns the key created above for the new row.
        return objKey;
    }

    /**
     * Bulk insert: table, pointer and column info are fetched once for all objects; an object
     * already in the cache is skipped, a live one from this realm file has its existing key
     * cached, and every other one is written to a new row the way single insert does.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TemplateRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        TemplateRealmObjectColumnInfo columnInfo = (TemplateRealmObjectColumnInfo) realm.getSchema().getColumnInfo(TemplateRealmObject.class);
        // Each element must be a TemplateRealmObject, or the cast inside the loop throws
        // ClassCastException.
        TemplateRealmObject object = null;
        while (objects.hasNext()) {
            object = (TemplateRealmObject) objects.next();
            // An object already present as a key in cache, such as the same instance listed twice,
            // produces no second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from this file gets its existing key cached instead of a new
                // row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            // Cached before the columns are written, as in single insert.
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.calendarViewIdColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarViewId(), false);
            String realmGet$headerImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$headerImagePath();
            if (realmGet$headerImagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.headerImagePathColKey, objKey, realmGet$headerImagePath, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.headerColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$headerColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.headerImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$headerImageAlpha(), false);
            String realmGet$calendarImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarImagePath();
            if (realmGet$calendarImagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.calendarImagePathColKey, objKey, realmGet$calendarImagePath, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.calendarColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.calendarImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarImageAlpha(), false);
            String realmGet$footerImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$footerImagePath();
            if (realmGet$footerImagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.footerImagePathColKey, objKey, realmGet$footerImagePath, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.footerColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$footerColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.footerImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$footerImageAlpha(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTemplateChangedColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$isTemplateChanged(), false);
            String realmGet$onePointPath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$onePointPath();
            if (realmGet$onePointPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.onePointPathColKey, objKey, realmGet$onePointPath, false);
            }
            String realmGet$purchaseId = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$purchaseId();
            if (realmGet$purchaseId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchaseIdColKey, objKey, realmGet$purchaseId, false);
            }
            String realmGet$templateName = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$templateName();
            if (realmGet$templateName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.templateNameColKey, objKey, realmGet$templateName, false);
            }
            String realmGet$templateThumbnailPath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$templateThumbnailPath();
            if (realmGet$templateThumbnailPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.templateThumbnailPathColKey, objKey, realmGet$templateThumbnailPath, false);
            }
            String realmGet$menuBackgroundImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$menuBackgroundImagePath();
            if (realmGet$menuBackgroundImagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.menuBackgroundImagePathColKey, objKey, realmGet$menuBackgroundImagePath, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.menuBackgroundImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$menuBackgroundImageAlpha(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.menuBackgroundColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$menuBackgroundColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.themeColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$themeColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.themeColorModeColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$themeColorMode(), false);
        }
    }

    /**
     * Like single insert except that null strings are written explicitly with nativeSetNull; with
     * no primary key no existing row is matched, so an object not managed by this realm file is
     * written to a freshly created row.
     */
    public static long insertOrUpdate(Realm realm, TemplateRealmObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TemplateRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        TemplateRealmObjectColumnInfo columnInfo = (TemplateRealmObjectColumnInfo) realm.getSchema().getColumnInfo(TemplateRealmObject.class);
        long objKey = OsObject.createRow(table);
        // Cached right after row creation, so the mapping exists before any column write.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.calendarViewIdColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarViewId(), false);
        String realmGet$headerImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$headerImagePath();
        if (realmGet$headerImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headerImagePathColKey, objKey, realmGet$headerImagePath, false);
        } else {
            // Explicit null write, where insert leaves the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.headerImagePathColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.headerColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$headerColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.headerImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$headerImageAlpha(), false);
        String realmGet$calendarImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarImagePath();
        if (realmGet$calendarImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.calendarImagePathColKey, objKey, realmGet$calendarImagePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.calendarImagePathColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.calendarColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.calendarImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarImageAlpha(), false);
        String realmGet$footerImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$footerImagePath();
        if (realmGet$footerImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.footerImagePathColKey, objKey, realmGet$footerImagePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.footerImagePathColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.footerColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$footerColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.footerImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$footerImageAlpha(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTemplateChangedColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$isTemplateChanged(), false);
        String realmGet$onePointPath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$onePointPath();
        if (realmGet$onePointPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onePointPathColKey, objKey, realmGet$onePointPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onePointPathColKey, objKey, false);
        }
        String realmGet$purchaseId = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$purchaseId();
        if (realmGet$purchaseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseIdColKey, objKey, realmGet$purchaseId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseIdColKey, objKey, false);
        }
        String realmGet$templateName = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$templateName();
        if (realmGet$templateName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateNameColKey, objKey, realmGet$templateName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.templateNameColKey, objKey, false);
        }
        String realmGet$templateThumbnailPath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$templateThumbnailPath();
        if (realmGet$templateThumbnailPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateThumbnailPathColKey, objKey, realmGet$templateThumbnailPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.templateThumbnailPathColKey, objKey, false);
        }
        String realmGet$menuBackgroundImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$menuBackgroundImagePath();
        if (realmGet$menuBackgroundImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.menuBackgroundImagePathColKey, objKey, realmGet$menuBackgroundImagePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.menuBackgroundImagePathColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.menuBackgroundImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$menuBackgroundImageAlpha(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menuBackgroundColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$menuBackgroundColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.themeColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$themeColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.themeColorModeColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$themeColorMode(), false);
        return objKey;
    }

    /**
     * Bulk form with the same skip rules as the bulk insert and the same explicit null writes as
     * the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TemplateRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        TemplateRealmObjectColumnInfo columnInfo = (TemplateRealmObjectColumnInfo) realm.getSchema().getColumnInfo(TemplateRealmObject.class);
        TemplateRealmObject object = null;
        while (objects.hasNext()) {
            object = (TemplateRealmObject) objects.next();
            // Objects already present in cache are skipped, so each produces at most one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live object from this realm file contributes its existing key instead of a new
            // row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.calendarViewIdColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarViewId(), false);
            String realmGet$headerImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$headerImagePath();
            if (realmGet$headerImagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.headerImagePathColKey, objKey, realmGet$headerImagePath, false);
            } else {
                // As in the single form, a null string column is cleared explicitly.
                Table.nativeSetNull(tableNativePtr, columnInfo.headerImagePathColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.headerColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$headerColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.headerImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$headerImageAlpha(), false);
            String realmGet$calendarImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarImagePath();
            if (realmGet$calendarImagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.calendarImagePathColKey, objKey, realmGet$calendarImagePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.calendarImagePathColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.calendarColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.calendarImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$calendarImageAlpha(), false);
            String realmGet$footerImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$footerImagePath();
            if (realmGet$footerImagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.footerImagePathColKey, objKey, realmGet$footerImagePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.footerImagePathColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.footerColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$footerColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.footerImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$footerImageAlpha(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTemplateChangedColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$isTemplateChanged(), false);
            String realmGet$onePointPath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$onePointPath();
            if (realmGet$onePointPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.onePointPathColKey, objKey, realmGet$onePointPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.onePointPathColKey, objKey, false);
            }
            String realmGet$purchaseId = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$purchaseId();
            if (realmGet$purchaseId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.purchaseIdColKey, objKey, realmGet$purchaseId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.purchaseIdColKey, objKey, false);
            }
            String realmGet$templateName = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$templateName();
            if (realmGet$templateName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.templateNameColKey, objKey, realmGet$templateName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.templateNameColKey, objKey, false);
            }
            String realmGet$templateThumbnailPath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$templateThumbnailPath();
            if (realmGet$templateThumbnailPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.templateThumbnailPathColKey, objKey, realmGet$templateThumbnailPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.templateThumbnailPathColKey, objKey, false);
            }
            String realmGet$menuBackgroundImagePath = ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$menuBackgroundImagePath();
            if (realmGet$menuBackgroundImagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.menuBackgroundImagePathColKey, objKey, realmGet$menuBackgroundImagePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.menuBackgroundImagePathColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.menuBackgroundImageAlphaColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$menuBackgroundImageAlpha(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.menuBackgroundColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$menuBackgroundColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.themeColorColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$themeColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.themeColorModeColKey, objKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface)object).realmGet$themeColorMode(), false);
        }
    }

    /**
     * Copies a managed object into a new unmanaged TemplateRealmObject, reading every column
     * through the proxy getters. The cache maps each source to its copy and the smallest depth at
     * which it was met; this model has no links to other objects, so depth only decides whether
     * the top-level copy is made at all.
     */
    public static TemplateRealmObject createDetachedCopy(TemplateRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies and one at depth 1 returns null; a null source
        // also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TemplateRealmObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TemplateRealmObject();
            // Cached before the columns are copied, with the depth it was first met at.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a greater depth: the earlier copy is returned
                // unchanged.
                return (TemplateRealmObject)cachedObject.object;
            }
            // Met at a smaller depth than before: the same instance is refilled and its recorded
            // depth lowered, so no second object is created.
            unmanagedObject = (TemplateRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface unmanagedCopy = (jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) unmanagedObject;
        // Reads from a managed realmSource pass each getter's realm check, so a closed realm makes
        // this copy throw.
        jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface realmSource = (jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface) realmObject;

        // Deep copy of calendarViewId
        unmanagedCopy.realmSet$calendarViewId(realmSource.realmGet$calendarViewId());

        // Deep copy of headerImagePath
        unmanagedCopy.realmSet$headerImagePath(realmSource.realmGet$headerImagePath());

        // Deep copy of headerColor
        unmanagedCopy.realmSet$headerColor(realmSource.realmGet$headerColor());

        // Deep copy of headerImageAlpha
        unmanagedCopy.realmSet$headerImageAlpha(realmSource.realmGet$headerImageAlpha());

        // Deep copy of calendarImagePath
        unmanagedCopy.realmSet$calendarImagePath(realmSource.realmGet$calendarImagePath());

        // Deep copy of calendarColor
        unmanagedCopy.realmSet$calendarColor(realmSource.realmGet$calendarColor());

        // Deep copy of calendarImageAlpha
        unmanagedCopy.realmSet$calendarImageAlpha(realmSource.realmGet$calendarImageAlpha());

        // Deep copy of footerImagePath
        unmanagedCopy.realmSet$footerImagePath(realmSource.realmGet$footerImagePath());

        // Deep copy of footerColor
        unmanagedCopy.realmSet$footerColor(realmSource.realmGet$footerColor());

        // Deep copy of footerImageAlpha
        unmanagedCopy.realmSet$footerImageAlpha(realmSource.realmGet$footerImageAlpha());

        // Deep copy of isTemplateChanged
        unmanagedCopy.realmSet$isTemplateChanged(realmSource.realmGet$isTemplateChanged());

        // Deep copy of onePointPath
        unmanagedCopy.realmSet$onePointPath(realmSource.realmGet$onePointPath());

        // Deep copy of purchaseId
        unmanagedCopy.realmSet$purchaseId(realmSource.realmGet$purchaseId());

        // Deep copy of templateName
        unmanagedCopy.realmSet$templateName(realmSource.realmGet$templateName());

        // Deep copy of templateThumbnailPath
        unmanagedCopy.realmSet$templateThumbnailPath(realmSource.realmGet$templateThumbnailPath());

        // Deep copy of menuBackgroundImagePath
        unmanagedCopy.realmSet$menuBackgroundImagePath(realmSource.realmGet$menuBackgroundImagePath());

        // Deep copy of menuBackgroundImageAlpha
        unmanagedCopy.realmSet$menuBackgroundImageAlpha(realmSource.realmGet$menuBackgroundImageAlpha());

        // Deep copy of menuBackgroundColor
        unmanagedCopy.realmSet$menuBackgroundColor(realmSource.realmGet$menuBackgroundColor());

        // Deep copy of themeColor
        unmanagedCopy.realmSet$themeColor(realmSource.realmGet$themeColor());

        // Deep copy of themeColorMode
        unmanagedCopy.realmSet$themeColorMode(realmSource.realmGet$themeColorMode());

        // The result holds plain values with no tie to the realm, so later changes on either side
        // do not reach the other.
        return unmanagedObject;
    }

    /**
     * An invalid object gives "Invalid object" without touching its row; otherwise the text looks
     * like "TemplateRealmObject = proxy[{calendarViewId:3},{headerImagePath:null},...]" with
     * properties in schema order.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TemplateRealmObject = proxy[");
        stringBuilder.append("{calendarViewId:");
        stringBuilder.append(realmGet$calendarViewId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerImagePath:");
        // A null string column prints as the text null; the getter runs twice here, each time with
        // its own realm check.
        stringBuilder.append(realmGet$headerImagePath() != null ? realmGet$headerImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerColor:");
        stringBuilder.append(realmGet$headerColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerImageAlpha:");
        stringBuilder.append(realmGet$headerImageAlpha());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calendarImagePath:");
        stringBuilder.append(realmGet$calendarImagePath() != null ? realmGet$calendarImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calendarColor:");
        stringBuilder.append(realmGet$calendarColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calendarImageAlpha:");
        stringBuilder.append(realmGet$calendarImageAlpha());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{footerImagePath:");
        stringBuilder.append(realmGet$footerImagePath() != null ? realmGet$footerImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{footerColor:");
        stringBuilder.append(realmGet$footerColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{footerImageAlpha:");
        stringBuilder.append(realmGet$footerImageAlpha());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTemplateChanged:");
        // The boolean is appended as true or false.
        stringBuilder.append(realmGet$isTemplateChanged());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onePointPath:");
        stringBuilder.append(realmGet$onePointPath() != null ? realmGet$onePointPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseId:");
        stringBuilder.append(realmGet$purchaseId() != null ? realmGet$purchaseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateName:");
        stringBuilder.append(realmGet$templateName() != null ? realmGet$templateName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateThumbnailPath:");
        stringBuilder.append(realmGet$templateThumbnailPath() != null ? realmGet$templateThumbnailPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuBackgroundImagePath:");
        stringBuilder.append(realmGet$menuBackgroundImagePath() != null ? realmGet$menuBackgroundImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuBackgroundImageAlpha:");
        stringBuilder.append(realmGet$menuBackgroundImageAlpha());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuBackgroundColor:");
        stringBuilder.append(realmGet$menuBackgroundColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{themeColor:");
        stringBuilder.append(realmGet$themeColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{themeColorMode:");
        stringBuilder.append(realmGet$themeColorMode());
        stringBuilder.append("}");
        // Closes the bracket opened by the prefix; the braces around each property are separated
        // by commas.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers above, such as copyOrUpdate and insert, access to this object's
     * realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes realm path, table name and object key, matching three of the parts equals compares;
     * equals also checks frozen state and version, so equal objects always hash the same while
     * views of one row at different versions may share a hash.
     */
    @Override
    public int hashCode() {
        // Reads proxyState without a realm check, so it needs an injected proxyState but not an
        // open realm.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Classic 17 and 31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, key 4294967296 (2^32) gives 4294967297
        // after the xor and then 1 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of this exact class, come from the same realm path
     * with the same frozen state and version, and point at the same table and object key; column
     * values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // getClass is compared, so an unmanaged TemplateRealmObject never equals a proxy even with
        // identical values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy other = (jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy)o;

        final BaseRealm otherRealm = other.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        // Null-safe path comparison; two null paths count as matching.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions must match too, so views of one row taken from different snapshot versions
        // compare unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely, like the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same object key in the same table of the same realm version means the same row.
        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
