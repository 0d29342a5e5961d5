/*
 * Connects the CalendarViewRealmObject model to a stored Realm table row. Instances of this proxy
 * read and write every property straight through a Row, using column keys that the nested
 * column-info class resolves from the schema. The static methods move objects into rows by several
 * routes: JSON objects, JSON streams, the copyOrUpdate/copy/update group (which returns managed
 * proxies), and the insert/insertOrUpdate group (which writes through native table calls and
 * returns only row keys). createDetachedCopy turns a stored object back into an unmanaged one.
 * Nested setting objects and lists are handed to their own proxies' matching static methods, with
 * a cache map passed along so shared or cyclic references are written once. A proxy is usable only
 * after a thread-local object context has been set, read by realm$injectObjectContext during
 * construction, and cleared; setters behave differently while construction is still in progress.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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

import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so callers can hold it as a CalendarViewRealmObject, while each accessor
 * below is overridden to read or write the database row instead of calling the model's own code.
 * The three RealmList fields are the only per-instance copies of stored data that this proxy
 * keeps.
 */
@SuppressWarnings("all")
public class jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy extends CalendarViewRealmObject
    implements RealmObjectProxy, jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface {

    /**
     * Holds the column keys for the eleven stored properties, resolved once per schema. Each
     * accessor can then address a column by a long key rather than by looking up its name on every
     * call.
     */
    static final class CalendarViewRealmObjectColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field below holds the key that addColumnDetails returned for the property
         * of the same name. The fields are filled by the schema constructor or copied by copy(src,
         * dst), and nothing else in this file assigns them.
         */
        long idColKey;
        long isSaveLocationGoogleColKey;
        long isVisibleTodoColKey;
        long nameColKey;
        long relationCalendarAndGroupRealmListColKey;
        long toolbarSettingRealmObjectsColKey;
        long calendarViewSealSettingRealmObjectColKey;
        long templateRealmObjectColKey;
        long dayOfWeekColorSettingRealmObjectsColKey;
        long calendarViewFontSettingRealmObjectColKey;
        long calendarViewDisplaySettingRealmObjectColKey;

        CalendarViewRealmObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 passed to the superclass matches the eleven addColumnDetails calls below and
            // the property count given to the schema builder in createExpectedObjectSchemaInfo.
            // Adding a stored property means changing all three places, plus the key field,
            // copy(src, dst) and the proxy accessors.
            super(11);
            // Looks the class up under its internal name, the same string that getSimpleClassName
            // and ClassNameHelper return. Each addColumnDetails call then maps a Java field name
            // to the column with that name in this class's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CalendarViewRealmObject");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.isSaveLocationGoogleColKey = addColumnDetails("isSaveLocationGoogle", "isSaveLocationGoogle", objectSchemaInfo);
            this.isVisibleTodoColKey = addColumnDetails("isVisibleTodo", "isVisibleTodo", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.relationCalendarAndGroupRealmListColKey = addColumnDetails("relationCalendarAndGroupRealmList", "relationCalendarAndGroupRealmList", objectSchemaInfo);
            this.toolbarSettingRealmObjectsColKey = addColumnDetails("toolbarSettingRealmObjects", "toolbarSettingRealmObjects", objectSchemaInfo);
            this.calendarViewSealSettingRealmObjectColKey = addColumnDetails("calendarViewSealSettingRealmObject", "calendarViewSealSettingRealmObject", objectSchemaInfo);
            this.templateRealmObjectColKey = addColumnDetails("templateRealmObject", "templateRealmObject", objectSchemaInfo);
            this.dayOfWeekColorSettingRealmObjectsColKey = addColumnDetails("dayOfWeekColorSettingRealmObjects", "dayOfWeekColorSettingRealmObjects", objectSchemaInfo);
            this.calendarViewFontSettingRealmObjectColKey = addColumnDetails("calendarViewFontSettingRealmObject", "calendarViewFontSettingRealmObject", objectSchemaInfo);
            this.calendarViewDisplaySettingRealmObjectColKey = addColumnDetails("calendarViewDisplaySettingRealmObject", "calendarViewDisplaySettingRealmObject", objectSchemaInfo);
        }

        /**
         * Creates a copy of existing column info with the given mutability. The superclass
         * constructor takes care of the base state, and copy(src, this) transfers the eleven key
         * fields, which only this subclass declares.
         */
        CalendarViewRealmObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CalendarViewRealmObjectColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CalendarViewRealmObjectColumnInfo src = (CalendarViewRealmObjectColumnInfo) rawSrc;
            final CalendarViewRealmObjectColumnInfo dst = (CalendarViewRealmObjectColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.isSaveLocationGoogleColKey = src.isSaveLocationGoogleColKey;
            dst.isVisibleTodoColKey = src.isVisibleTodoColKey;
            dst.nameColKey = src.nameColKey;
            dst.relationCalendarAndGroupRealmListColKey = src.relationCalendarAndGroupRealmListColKey;
            dst.toolbarSettingRealmObjectsColKey = src.toolbarSettingRealmObjectsColKey;
            dst.calendarViewSealSettingRealmObjectColKey = src.calendarViewSealSettingRealmObjectColKey;
            dst.templateRealmObjectColKey = src.templateRealmObjectColKey;
            dst.dayOfWeekColorSettingRealmObjectsColKey = src.dayOfWeekColorSettingRealmObjectsColKey;
            dst.calendarViewFontSettingRealmObjectColKey = src.calendarViewFontSettingRealmObjectColKey;
            dst.calendarViewDisplaySettingRealmObjectColKey = src.calendarViewDisplaySettingRealmObjectColKey;
        }
    }

    /**
     * Passed as the first argument for the class and for each property when
     * createExpectedObjectSchemaInfo builds the expected schema.
     */
    private static final String NO_ALIAS = "";
    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext. Every getter and setter depends on it, so it must be set before
     * the first accessor call.
     */
    private CalendarViewRealmObjectColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the under-construction flag and the default-value and
     * excluded-field settings for this proxy. It stays null until realm$injectObjectContext runs,
     * and that null test is also what stops a second injection.
     */
    private ProxyState<CalendarViewRealmObject> proxyState;
    /**
     * Lazily built wrappers around the stored lists. The matching getter creates each one on its
     * first call and returns it afterwards; since the wrapper is built over the row's OsList
     * rather than over a snapshot, returning the same instance later still reflects the stored
     * contents.
     */
    private RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmListRealmList;
    private RealmList<ToolbarSettingRealmObject> toolbarSettingRealmObjectsRealmList;
    private RealmList<DayOfWeekColorSettingRealmObject> dayOfWeekColorSettingRealmObjectsRealmList;

    /**
     * proxyState has no initializer, so it must already be set when this body runs, or this line
     * throws NullPointerException. It is set by realm$injectObjectContext, which reads the
     * thread-local context that newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
     * fill just before calling this constructor. Marking construction finished switches every
     * setter from its construction branch to its normal branch.
     */
    jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context only describes this object while a caller has set it for this construction.
        // Outside that window it may be empty or belong to another object, which is why every
        // caller in this file clears it right after the constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CalendarViewRealmObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CalendarViewRealmObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded fields are consulted only by setters, and only
        // while isUnderConstruction is true; after construction they have no effect.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isSaveLocationGoogle() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSaveLocationGoogleColKey);
    }

    @Override
    public void realmSet$isSaveLocationGoogle(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject set
            // acceptDefaultValue to false. For proxies built by them, any setter call made while
            // the proxy is still under construction leaves the stored value as it is.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSaveLocationGoogleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSaveLocationGoogleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isVisibleTodo() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isVisibleTodoColKey);
    }

    @Override
    public void realmSet$isVisibleTodo(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isVisibleTodoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isVisibleTodoColKey, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    public RealmList<RelationCalendarAndGroupRealmObject> realmGet$relationCalendarAndGroupRealmList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (relationCalendarAndGroupRealmListRealmList != null) {
            return relationCalendarAndGroupRealmListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.relationCalendarAndGroupRealmListColKey);
            relationCalendarAndGroupRealmListRealmList = new RealmList<RelationCalendarAndGroupRealmObject>(RelationCalendarAndGroupRealmObject.class, osList, proxyState.getRealm$realm());
            return relationCalendarAndGroupRealmListRealmList;
        }
    }

    @Override
    public void realmSet$relationCalendarAndGroupRealmList(RealmList<RelationCalendarAndGroupRealmObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Excluded fields are filled by the caller after construction.
            // createOrUpdateUsingJsonObject excludes the lists it finds in the JSON, for example,
            // so no default is written here first.
            if (proxyState.getExcludeFields$realm().contains("relationCalendarAndGroupRealmList")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so it is rebuilt. Null items and items
            // already managed are kept as they are, and each unmanaged item is copied into the
            // Realm with copyToRealm. A managed list is used unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RelationCalendarAndGroupRealmObject> original = value;
                value = new RealmList<RelationCalendarAndGroupRealmObject>();
                for (RelationCalendarAndGroupRealmObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.relationCalendarAndGroupRealmListColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject rejects an element that this Realm cannot link to before the
                // element's object key is read through the cast to RealmObjectProxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // This branch runs when the sizes differ or value is null. The stored list is emptied
            // first; then, for a non-null value, each element's object key is appended in order.
            // Example: stored size 2, new size 4 gives removeAll followed by 4 addRow calls.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<ToolbarSettingRealmObject> realmGet$toolbarSettingRealmObjects() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (toolbarSettingRealmObjectsRealmList != null) {
            return toolbarSettingRealmObjectsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.toolbarSettingRealmObjectsColKey);
            toolbarSettingRealmObjectsRealmList = new RealmList<ToolbarSettingRealmObject>(ToolbarSettingRealmObject.class, osList, proxyState.getRealm$realm());
            return toolbarSettingRealmObjectsRealmList;
        }
    }

    @Override
    public void realmSet$toolbarSettingRealmObjects(RealmList<ToolbarSettingRealmObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("toolbarSettingRealmObjects")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ToolbarSettingRealmObject> original = value;
                value = new RealmList<ToolbarSettingRealmObject>();
                for (ToolbarSettingRealmObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.toolbarSettingRealmObjectsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public CalendarViewSealSettingRealmObject realmGet$calendarViewSealSettingRealmObject() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.calendarViewSealSettingRealmObjectColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CalendarViewSealSettingRealmObject.class, proxyState.getRow$realm().getLink(columnInfo.calendarViewSealSettingRealmObjectColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$calendarViewSealSettingRealmObject(CalendarViewSealSettingRealmObject value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field skips this block and reaches the return below without touching the
            // row, so the caller can set the link later.
            if (!proxyState.getExcludeFields$realm().contains("calendarViewSealSettingRealmObject")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.calendarViewSealSettingRealmObjectColKey);
                    return;
                }
                proxyState.checkValidObject(value);
                // Writes the link through the Table with the default-value flag set, because this
                // is the construction branch. The normal branch below uses Row.setLink instead.
                row.getTable().setLink(columnInfo.calendarViewSealSettingRealmObjectColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                return;
            }

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null clears the link with nullifyLink. A non-null value must
        // already be managed by this Realm, which checkValidObject enforces, because this branch
        // makes no copy.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.calendarViewSealSettingRealmObjectColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.calendarViewSealSettingRealmObjectColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public TemplateRealmObject realmGet$templateRealmObject() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.templateRealmObjectColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TemplateRealmObject.class, proxyState.getRow$realm().getLink(columnInfo.templateRealmObjectColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$templateRealmObject(TemplateRealmObject value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("templateRealmObject")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.templateRealmObjectColKey);
                    return;
                }
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.templateRealmObjectColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                return;
            }

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.templateRealmObjectColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.templateRealmObjectColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmList<DayOfWeekColorSettingRealmObject> realmGet$dayOfWeekColorSettingRealmObjects() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dayOfWeekColorSettingRealmObjectsRealmList != null) {
            return dayOfWeekColorSettingRealmObjectsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dayOfWeekColorSettingRealmObjectsColKey);
            dayOfWeekColorSettingRealmObjectsRealmList = new RealmList<DayOfWeekColorSettingRealmObject>(DayOfWeekColorSettingRealmObject.class, osList, proxyState.getRealm$realm());
            return dayOfWeekColorSettingRealmObjectsRealmList;
        }
    }

    @Override
    public void realmSet$dayOfWeekColorSettingRealmObjects(RealmList<DayOfWeekColorSettingRealmObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("dayOfWeekColorSettingRealmObjects")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DayOfWeekColorSettingRealmObject> original = value;
                value = new RealmList<DayOfWeekColorSettingRealmObject>();
                for (DayOfWeekColorSettingRealmObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dayOfWeekColorSettingRealmObjectsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public CalendarViewFontSettingRealmObject realmGet$calendarViewFontSettingRealmObject() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.calendarViewFontSettingRealmObjectColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CalendarViewFontSettingRealmObject.class, proxyState.getRow$realm().getLink(columnInfo.calendarViewFontSettingRealmObjectColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$calendarViewFontSettingRealmObject(CalendarViewFontSettingRealmObject value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("calendarViewFontSettingRealmObject")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.calendarViewFontSettingRealmObjectColKey);
                    return;
                }
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.calendarViewFontSettingRealmObjectColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                return;
            }

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.calendarViewFontSettingRealmObjectColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.calendarViewFontSettingRealmObjectColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public CalendarViewDisplaySettingRealmObject realmGet$calendarViewDisplaySettingRealmObject() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.calendarViewDisplaySettingRealmObjectColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CalendarViewDisplaySettingRealmObject.class, proxyState.getRow$realm().getLink(columnInfo.calendarViewDisplaySettingRealmObjectColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$calendarViewDisplaySettingRealmObject(CalendarViewDisplaySettingRealmObject value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("calendarViewDisplaySettingRealmObject")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.calendarViewDisplaySettingRealmObjectColKey);
                    return;
                }
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.calendarViewDisplaySettingRealmObjectColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                return;
            }

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.calendarViewDisplaySettingRealmObjectColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.calendarViewDisplaySettingRealmObjectColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes the schema this proxy expects: eleven persisted properties and no computed ones,
     * in the same order as the column-info constructor. For scalar properties the three booleans
     * are primary key, indexed and required, in that order; link properties name their target
     * class instead.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CalendarViewRealmObject", false, 11, 0);
        // id is the primary key, is required and is not indexed. This is why every write path here
        // insists on an id and why the id setter refuses changes.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isSaveLocationGoogle", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isVisibleTodo", RealmFieldType.BOOLEAN, false, false, true);
        // name is the only property declared as not required, so it is the only scalar that
        // accepts null; the two booleans and id reject null in the JSON readers.
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        // The schema has three LIST links and four OBJECT links. The lists correspond to the
        // RealmList fields and list accessors, and the objects to the single-link getters and
        // setters.
        builder.addPersistedLinkProperty(NO_ALIAS, "relationCalendarAndGroupRealmList", RealmFieldType.LIST, "RelationCalendarAndGroupRealmObject");
        builder.addPersistedLinkProperty(NO_ALIAS, "toolbarSettingRealmObjects", RealmFieldType.LIST, "ToolbarSettingRealmObject");
        builder.addPersistedLinkProperty(NO_ALIAS, "calendarViewSealSettingRealmObject", RealmFieldType.OBJECT, "CalendarViewSealSettingRealmObject");
        builder.addPersistedLinkProperty(NO_ALIAS, "templateRealmObject", RealmFieldType.OBJECT, "TemplateRealmObject");
        builder.addPersistedLinkProperty(NO_ALIAS, "dayOfWeekColorSettingRealmObjects", RealmFieldType.LIST, "DayOfWeekColorSettingRealmObject");
        builder.addPersistedLinkProperty(NO_ALIAS, "calendarViewFontSettingRealmObject", RealmFieldType.OBJECT, "CalendarViewFontSettingRealmObject");
        builder.addPersistedLinkProperty(NO_ALIAS, "calendarViewDisplaySettingRealmObject", RealmFieldType.OBJECT, "CalendarViewDisplaySettingRealmObject");
        return builder.build();
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against a concrete schema. The static methods below later fetch
     * this result back through realm.getSchema().getColumnInfo and cast it to this column-info
     * type.
     */
    public static CalendarViewRealmObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CalendarViewRealmObjectColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same string used for the schema lookup and in
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "CalendarViewRealmObject";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CalendarViewRealmObject";
    }

    /**
     * Creates or updates one object from a JSONObject. With update true and a non-null id matching
     * an existing row, that row is reused; otherwise a new object is created with the JSON id as
     * its primary key. Each property present in the JSON is then written through the proxy
     * setters, and nested objects recurse into their own proxies with the same update flag.
     */
    public static CalendarViewRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 7 equals the number of link and list properties, which are the only
        // names this exclusion list can receive.
        final List<String> excludeFields = new ArrayList<String>(7);
        CalendarViewRealmObject obj = null;
        if (update) {
            Table table = realm.getTable(CalendarViewRealmObject.class);
            final CalendarViewRealmObjectColumnInfo columnInfo = (CalendarViewRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CalendarViewRealmObject.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A null or absent id skips the lookup and leaves rowIndex at NO_MATCH, so the code
            // below creates a new object, or throws if the id key is missing altogether.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads the thread-local context, so the context is set just
                // before construction with defaults off. The finally block clears it even if
                // construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CalendarViewRealmObject.class), false, Collections.<String> emptyList());
                    obj = new io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // New-object branch. Links and lists present in the JSON are excluded so their defaults
        // are not written during construction; they are filled from the JSON further down.
        if (obj == null) {
            if (json.has("relationCalendarAndGroupRealmList")) {
                excludeFields.add("relationCalendarAndGroupRealmList");
            }
            if (json.has("toolbarSettingRealmObjects")) {
                excludeFields.add("toolbarSettingRealmObjects");
            }
            if (json.has("calendarViewSealSettingRealmObject")) {
                excludeFields.add("calendarViewSealSettingRealmObject");
            }
            if (json.has("templateRealmObject")) {
                excludeFields.add("templateRealmObject");
            }
            if (json.has("dayOfWeekColorSettingRealmObjects")) {
                excludeFields.add("dayOfWeekColorSettingRealmObjects");
            }
            if (json.has("calendarViewFontSettingRealmObject")) {
                excludeFields.add("calendarViewFontSettingRealmObject");
            }
            if (json.has("calendarViewDisplaySettingRealmObject")) {
                excludeFields.add("calendarViewDisplaySettingRealmObject");
            }
            // The id key must be present. A JSON null is passed on as a null primary key, a number
            // becomes the key, and a missing id throws IllegalArgumentException before any row is
            // created.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy) realm.createObjectInternal(CalendarViewRealmObject.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy) realm.createObjectInternal(CalendarViewRealmObject.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on, the reused-row case and the new-object case share one path. Every write
        // goes through the proxy interface setters, so the managed setter rules above apply.
        final jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) obj;
        // The boolean fields are non-nullable: a JSON null throws IllegalArgumentException, while
        // a missing key leaves the stored value untouched.
        if (json.has("isSaveLocationGoogle")) {
            if (json.isNull("isSaveLocationGoogle")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSaveLocationGoogle' to null.");
            } else {
                objProxy.realmSet$isSaveLocationGoogle((boolean) json.getBoolean("isSaveLocationGoogle"));
            }
        }
        if (json.has("isVisibleTodo")) {
            if (json.isNull("isVisibleTodo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isVisibleTodo' to null.");
            } else {
                objProxy.realmSet$isVisibleTodo((boolean) json.getBoolean("isVisibleTodo"));
            }
        }
        // name accepts null, so a JSON null clears it instead of throwing.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("relationCalendarAndGroupRealmList")) {
            // A JSON null empties the stored list through the setter. An array clears the list and
            // then appends one object per element, each created or updated by the element class's
            // own JSON method. Example: an array of two objects leaves exactly those two in the
            // stored list, in array order.
            if (json.isNull("relationCalendarAndGroupRealmList")) {
                objProxy.realmSet$relationCalendarAndGroupRealmList(null);
            } else {
                objProxy.realmGet$relationCalendarAndGroupRealmList().clear();
                JSONArray array = json.getJSONArray("relationCalendarAndGroupRealmList");
                for (int i = 0; i < array.length(); i++) {
                    RelationCalendarAndGroupRealmObject item = jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$relationCalendarAndGroupRealmList().add(item);
                }
            }
        }
        // Handles null or an array in the same way as the relation list, for toolbar entries.
        if (json.has("toolbarSettingRealmObjects")) {
            if (json.isNull("toolbarSettingRealmObjects")) {
                objProxy.realmSet$toolbarSettingRealmObjects(null);
            } else {
                objProxy.realmGet$toolbarSettingRealmObjects().clear();
                JSONArray array = json.getJSONArray("toolbarSettingRealmObjects");
                for (int i = 0; i < array.length(); i++) {
                    ToolbarSettingRealmObject item = jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$toolbarSettingRealmObjects().add(item);
                }
            }
        }
        // A JSON null unlinks the seal setting. A JSON object is converted by its own proxy with
        // the same update flag and then linked through the managed setter.
        if (json.has("calendarViewSealSettingRealmObject")) {
            if (json.isNull("calendarViewSealSettingRealmObject")) {
                objProxy.realmSet$calendarViewSealSettingRealmObject(null);
            } else {
                CalendarViewSealSettingRealmObject calendarViewSealSettingRealmObjectObj = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("calendarViewSealSettingRealmObject"), update);
                objProxy.realmSet$calendarViewSealSettingRealmObject(calendarViewSealSettingRealmObjectObj);
            }
        }
        // Handles null or an object in the same way as the seal-setting link, for the template
        // link.
        if (json.has("templateRealmObject")) {
            if (json.isNull("templateRealmObject")) {
                objProxy.realmSet$templateRealmObject(null);
            } else {
                TemplateRealmObject templateRealmObjectObj = jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("templateRealmObject"), update);
                objProxy.realmSet$templateRealmObject(templateRealmObjectObj);
            }
        }
        // Handles null or an array in the same way as the relation list, for day-of-week colour
        // entries.
        if (json.has("dayOfWeekColorSettingRealmObjects")) {
            if (json.isNull("dayOfWeekColorSettingRealmObjects")) {
                objProxy.realmSet$dayOfWeekColorSettingRealmObjects(null);
            } else {
                objProxy.realmGet$dayOfWeekColorSettingRealmObjects().clear();
                JSONArray array = json.getJSONArray("dayOfWeekColorSettingRealmObjects");
                for (int i = 0; i < array.length(); i++) {
                    DayOfWeekColorSettingRealmObject item = jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$dayOfWeekColorSettingRealmObjects().add(item);
                }
            }
        }
        // Handles null or an object in the same way as the seal-setting link, for the font link.
        if (json.has("calendarViewFontSettingRealmObject")) {
            if (json.isNull("calendarViewFontSettingRealmObject")) {
                objProxy.realmSet$calendarViewFontSettingRealmObject(null);
            } else {
                CalendarViewFontSettingRealmObject calendarViewFontSettingRealmObjectObj = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("calendarViewFontSettingRealmObject"), update);
                objProxy.realmSet$calendarViewFontSettingRealmObject(calendarViewFontSettingRealmObjectObj);
            }
        }
        // Handles null or an object in the same way as the seal-setting link, for the display
        // link.
        if (json.has("calendarViewDisplaySettingRealmObject")) {
            if (json.isNull("calendarViewDisplaySettingRealmObject")) {
                objProxy.realmSet$calendarViewDisplaySettingRealmObject(null);
            } else {
                CalendarViewDisplaySettingRealmObject calendarViewDisplaySettingRealmObjectObj = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("calendarViewDisplaySettingRealmObject"), update);
                objProxy.realmSet$calendarViewDisplaySettingRealmObject(calendarViewDisplaySettingRealmObjectObj);
            }
        }
        // Returns the managed proxy, which is either the reused row or the newly created object.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged CalendarViewRealmObject, then stores
     * it with copyToRealmOrUpdate, so an existing row with the same id is updated rather than
     * rejected. Keys may arrive in any order, and keys that match no property are skipped.
     */
    @SuppressWarnings("cast")
    public static CalendarViewRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final CalendarViewRealmObject obj = new CalendarViewRealmObject();
        final jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether an id was read. The check happens only after the whole object is
        // consumed, so a missing id is reported after every other key has been parsed.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null for a non-nullable field is first consumed from the reader and then
                // rejected with IllegalArgumentException. The nullable name stores null instead.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("isSaveLocationGoogle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSaveLocationGoogle' to null.");
                } else {
                    objProxy.realmSet$isSaveLocationGoogle((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isVisibleTodo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isVisibleTodo' to null.");
                } else {
                    objProxy.realmSet$isVisibleTodo((boolean) reader.nextBoolean());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("relationCalendarAndGroupRealmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$relationCalendarAndGroupRealmList(null);
                } else {
                    // A fresh unmanaged list is installed before the array is read. Each element,
                    // parsed by the element proxy's stream method, is then appended through the
                    // getter.
                    objProxy.realmSet$relationCalendarAndGroupRealmList(new RealmList<RelationCalendarAndGroupRealmObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RelationCalendarAndGroupRealmObject item = jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$relationCalendarAndGroupRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("toolbarSettingRealmObjects")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$toolbarSettingRealmObjects(null);
                } else {
                    objProxy.realmSet$toolbarSettingRealmObjects(new RealmList<ToolbarSettingRealmObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ToolbarSettingRealmObject item = jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$toolbarSettingRealmObjects().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("calendarViewSealSettingRealmObject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$calendarViewSealSettingRealmObject(null);
                } else {
                    // Nested objects are parsed by their own proxy's stream method and attached to
                    // the unmanaged object; they are stored only by the final copyToRealmOrUpdate.
                    CalendarViewSealSettingRealmObject calendarViewSealSettingRealmObjectObj = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$calendarViewSealSettingRealmObject(calendarViewSealSettingRealmObjectObj);
                }
            } else if (name.equals("templateRealmObject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$templateRealmObject(null);
                } else {
                    TemplateRealmObject templateRealmObjectObj = jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$templateRealmObject(templateRealmObjectObj);
                }
            } else if (name.equals("dayOfWeekColorSettingRealmObjects")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dayOfWeekColorSettingRealmObjects(null);
                } else {
                    objProxy.realmSet$dayOfWeekColorSettingRealmObjects(new RealmList<DayOfWeekColorSettingRealmObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DayOfWeekColorSettingRealmObject item = jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$dayOfWeekColorSettingRealmObjects().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("calendarViewFontSettingRealmObject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$calendarViewFontSettingRealmObject(null);
                } else {
                    CalendarViewFontSettingRealmObject calendarViewFontSettingRealmObjectObj = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$calendarViewFontSettingRealmObject(calendarViewFontSettingRealmObjectObj);
                }
            } else if (name.equals("calendarViewDisplaySettingRealmObject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$calendarViewDisplaySettingRealmObject(null);
                } else {
                    CalendarViewDisplaySettingRealmObject calendarViewDisplaySettingRealmObjectObj = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$calendarViewDisplaySettingRealmObject(calendarViewDisplaySettingRealmObjectObj);
                }
            } else {
                // A key that matches no property has its value consumed and ignored, so the reader
                // stays positioned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Stores the unmanaged object, together with the nested objects it holds, in one call and
        // returns the managed result rather than the parsed object.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Creates a proxy for an existing row. The context is set, the proxy is constructed so
     * realm$injectObjectContext picks it up, and then the context is cleared. This order is
     * required because the constructor reads the context and nothing else passes the row in.
     */
    static jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CalendarViewRealmObject.class), false, Collections.<String>emptyList());
        jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy obj = new io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the one given. A live object already in a Realm with the same
     * path is returned as is, and an object found in the cache is returned from it. Otherwise the
     * object is merged into an existing row with the same id (when update is true and that id
     * exists) or copied into a new row.
     */
    public static CalendarViewRealmObject copyOrUpdate(Realm realm, CalendarViewRealmObjectColumnInfo columnInfo, CalendarViewRealmObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go through the cache and copy path like unmanaged
        // ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object from a Realm on another thread is rejected with
                // IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this Realm file, so no copy is
                // needed. A different path on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies already produced in this operation.
        // An object reached twice, or through a cycle, therefore yields the same managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CalendarViewRealmObject) cachedRealmObject;
        }

        CalendarViewRealmObject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CalendarViewRealmObject.class);
            long pkColumnKey = columnInfo.idColKey;
            // Looks up the row whose id equals the source id. When there is no match, the update
            // turns into a plain copy.
            long rowIndex = table.findFirstLong(pkColumnKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // A proxy for the found row is built under the thread-local context and cached
                    // before update runs, so nested objects that refer back to this one resolve to
                    // the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the row that was found, and copy creates a new one; both return a
        // managed proxy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject and returns its proxy. Scalars go into an OsObjectBuilder;
     * links and lists are set afterwards on the managed proxy, recursing into the nested proxies'
     * copyOrUpdate with the same update flag, cache and import flags.
     */
    public static CalendarViewRealmObject copy(Realm realm, CalendarViewRealmObjectColumnInfo columnInfo, CalendarViewRealmObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CalendarViewRealmObject) cachedRealmObject;
        }

        final jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface unmanagedSource = (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) newObject;

        Table table = realm.getTable(CalendarViewRealmObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id goes into the builder together with the other scalars, so the row is created with its
        // primary key already set; the id setter would refuse it later.
        builder.addInteger(columnInfo.idColKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) newObject).realmGet$id());
        builder.addBoolean(columnInfo.isSaveLocationGoogleColKey, unmanagedSource.realmGet$isSaveLocationGoogle());
        builder.addBoolean(columnInfo.isVisibleTodoColKey, unmanagedSource.realmGet$isVisibleTodo());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy managedCopy = newProxyInstance(realm, row);
        // Example: if a nested setting object links back to newObject, its own copy finds
        // managedCopy here in the cache and links to it, which ends the recursion instead of
        // starting a second copy.
        cache.put(newObject, managedCopy);

        // A null source list leaves the new row's list as created. A non-null list is written in
        // order, using cached managed items where present and copying or updating the rest.
        RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmListList = unmanagedSource.realmGet$relationCalendarAndGroupRealmList();
        if (relationCalendarAndGroupRealmListList != null) {
            RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmListManagedList = managedCopy.realmGet$relationCalendarAndGroupRealmList();
            // The managed list is cleared before appending, so the result holds exactly the source
            // items and nothing else.
            relationCalendarAndGroupRealmListManagedList.clear();
            for (int i = 0; i < relationCalendarAndGroupRealmListList.size(); i++) {
                RelationCalendarAndGroupRealmObject relationCalendarAndGroupRealmListItem = relationCalendarAndGroupRealmListList.get(i);
                RelationCalendarAndGroupRealmObject cacherelationCalendarAndGroupRealmList = (RelationCalendarAndGroupRealmObject) cache.get(relationCalendarAndGroupRealmListItem);
                if (cacherelationCalendarAndGroupRealmList != null) {
                    relationCalendarAndGroupRealmListManagedList.add(cacherelationCalendarAndGroupRealmList);
                } else {
                    relationCalendarAndGroupRealmListManagedList.add(jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.RelationCalendarAndGroupRealmObjectColumnInfo) realm.getSchema().getColumnInfo(RelationCalendarAndGroupRealmObject.class), relationCalendarAndGroupRealmListItem, update, cache, flags));
                }
            }
        }

        RealmList<ToolbarSettingRealmObject> toolbarSettingRealmObjectsList = unmanagedSource.realmGet$toolbarSettingRealmObjects();
        if (toolbarSettingRealmObjectsList != null) {
            RealmList<ToolbarSettingRealmObject> toolbarSettingRealmObjectsManagedList = managedCopy.realmGet$toolbarSettingRealmObjects();
            toolbarSettingRealmObjectsManagedList.clear();
            for (int i = 0; i < toolbarSettingRealmObjectsList.size(); i++) {
                ToolbarSettingRealmObject toolbarSettingRealmObjectsItem = toolbarSettingRealmObjectsList.get(i);
                ToolbarSettingRealmObject cachetoolbarSettingRealmObjects = (ToolbarSettingRealmObject) cache.get(toolbarSettingRealmObjectsItem);
                if (cachetoolbarSettingRealmObjects != null) {
                    toolbarSettingRealmObjectsManagedList.add(cachetoolbarSettingRealmObjects);
                } else {
                    toolbarSettingRealmObjectsManagedList.add(jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.ToolbarSettingRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ToolbarSettingRealmObject.class), toolbarSettingRealmObjectsItem, update, cache, flags));
                }
            }
        }

        // A null source link is written as null. Otherwise the cached managed object is reused, or
        // the linked object is copied or updated through its own proxy.
        CalendarViewSealSettingRealmObject calendarViewSealSettingRealmObjectObj = unmanagedSource.realmGet$calendarViewSealSettingRealmObject();
        if (calendarViewSealSettingRealmObjectObj == null) {
            managedCopy.realmSet$calendarViewSealSettingRealmObject(null);
        } else {
            CalendarViewSealSettingRealmObject cachecalendarViewSealSettingRealmObject = (CalendarViewSealSettingRealmObject) cache.get(calendarViewSealSettingRealmObjectObj);
            if (cachecalendarViewSealSettingRealmObject != null) {
                managedCopy.realmSet$calendarViewSealSettingRealmObject(cachecalendarViewSealSettingRealmObject);
            } else {
                managedCopy.realmSet$calendarViewSealSettingRealmObject(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.CalendarViewSealSettingRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CalendarViewSealSettingRealmObject.class), calendarViewSealSettingRealmObjectObj, update, cache, flags));
            }
        }

        TemplateRealmObject templateRealmObjectObj = unmanagedSource.realmGet$templateRealmObject();
        if (templateRealmObjectObj == null) {
            managedCopy.realmSet$templateRealmObject(null);
        } else {
            TemplateRealmObject cachetemplateRealmObject = (TemplateRealmObject) cache.get(templateRealmObjectObj);
            if (cachetemplateRealmObject != null) {
                managedCopy.realmSet$templateRealmObject(cachetemplateRealmObject);
            } else {
                managedCopy.realmSet$templateRealmObject(jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.TemplateRealmObjectColumnInfo) realm.getSchema().getColumnInfo(TemplateRealmObject.class), templateRealmObjectObj, update, cache, flags));
            }
        }

        RealmList<DayOfWeekColorSettingRealmObject> dayOfWeekColorSettingRealmObjectsList = unmanagedSource.realmGet$dayOfWeekColorSettingRealmObjects();
        if (dayOfWeekColorSettingRealmObjectsList != null) {
            RealmList<DayOfWeekColorSettingRealmObject> dayOfWeekColorSettingRealmObjectsManagedList = managedCopy.realmGet$dayOfWeekColorSettingRealmObjects();
            dayOfWeekColorSettingRealmObjectsManagedList.clear();
            for (int i = 0; i < dayOfWeekColorSettingRealmObjectsList.size(); i++) {
                DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObjectsItem = dayOfWeekColorSettingRealmObjectsList.get(i);
                DayOfWeekColorSettingRealmObject cachedayOfWeekColorSettingRealmObjects = (DayOfWeekColorSettingRealmObject) cache.get(dayOfWeekColorSettingRealmObjectsItem);
                if (cachedayOfWeekColorSettingRealmObjects != null) {
                    dayOfWeekColorSettingRealmObjectsManagedList.add(cachedayOfWeekColorSettingRealmObjects);
                } else {
                    dayOfWeekColorSettingRealmObjectsManagedList.add(jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.DayOfWeekColorSettingRealmObjectColumnInfo) realm.getSchema().getColumnInfo(DayOfWeekColorSettingRealmObject.class), dayOfWeekColorSettingRealmObjectsItem, update, cache, flags));
                }
            }
        }

        CalendarViewFontSettingRealmObject calendarViewFontSettingRealmObjectObj = unmanagedSource.realmGet$calendarViewFontSettingRealmObject();
        if (calendarViewFontSettingRealmObjectObj == null) {
            managedCopy.realmSet$calendarViewFontSettingRealmObject(null);
        } else {
            CalendarViewFontSettingRealmObject cachecalendarViewFontSettingRealmObject = (CalendarViewFontSettingRealmObject) cache.get(calendarViewFontSettingRealmObjectObj);
            if (cachecalendarViewFontSettingRealmObject != null) {
                managedCopy.realmSet$calendarViewFontSettingRealmObject(cachecalendarViewFontSettingRealmObject);
            } else {
                managedCopy.realmSet$calendarViewFontSettingRealmObject(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.CalendarViewFontSettingRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CalendarViewFontSettingRealmObject.class), calendarViewFontSettingRealmObjectObj, update, cache, flags));
            }
        }

        CalendarViewDisplaySettingRealmObject calendarViewDisplaySettingRealmObjectObj = unmanagedSource.realmGet$calendarViewDisplaySettingRealmObject();
        if (calendarViewDisplaySettingRealmObjectObj == null) {
            managedCopy.realmSet$calendarViewDisplaySettingRealmObject(null);
        } else {
            CalendarViewDisplaySettingRealmObject cachecalendarViewDisplaySettingRealmObject = (CalendarViewDisplaySettingRealmObject) cache.get(calendarViewDisplaySettingRealmObjectObj);
            if (cachecalendarViewDisplaySettingRealmObject != null) {
                managedCopy.realmSet$calendarViewDisplaySettingRealmObject(cachecalendarViewDisplaySettingRealmObject);
            } else {
                managedCopy.realmSet$calendarViewDisplaySettingRealmObject(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.CalendarViewDisplaySettingRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CalendarViewDisplaySettingRealmObject.class), calendarViewDisplaySettingRealmObjectObj, update, cache, flags));
            }
        }

        // Returns the proxy built over the new row, not newObject itself.
        return managedCopy;
    }

    /**
     * Writes one object with native table calls and returns its row key without building proxies.
     * A live object already in this Realm simply returns its own key. Otherwise a new row is
     * created with the id as primary key, and an existing row with that id makes the call throw.
     * Links and lists are written by recursing into the nested proxies' insert with the shared key
     * cache.
     */
    public static long insert(Realm realm, CalendarViewRealmObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CalendarViewRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        CalendarViewRealmObjectColumnInfo columnInfo = (CalendarViewRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CalendarViewRealmObject.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$id());
        }
        // With no row holding this id, a new row is created with the id as its key. A match means
        // the id is taken and throwDuplicatePrimaryKeyException reports it. Example: inserting two
        // objects that both have id 5 creates a row for the first and throws on the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before any link is written, so a nested object that refers back to
        // this one reuses this row instead of inserting it again.
        cache.put(object, rowIndex);
        // The final false in these native writes marks the values as ordinary, not as defaults.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSaveLocationGoogleColKey, rowIndex, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$isSaveLocationGoogle(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleTodoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$isVisibleTodo(), false);
        String realmGet$name = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$name();
        // A null name is not written, so the new row keeps whatever its name column holds on
        // creation.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }

        RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmListList = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$relationCalendarAndGroupRealmList();
        if (relationCalendarAndGroupRealmListList != null) {
            // The row is new, so its list starts empty and items are only appended. Each item's
            // row key comes from the cache, or from inserting that item first through its own
            // proxy.
            OsList relationCalendarAndGroupRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.relationCalendarAndGroupRealmListColKey);
            for (RelationCalendarAndGroupRealmObject relationCalendarAndGroupRealmListItem : relationCalendarAndGroupRealmListList) {
                Long cacheItemIndexrelationCalendarAndGroupRealmList = cache.get(relationCalendarAndGroupRealmListItem);
                if (cacheItemIndexrelationCalendarAndGroupRealmList == null) {
                    cacheItemIndexrelationCalendarAndGroupRealmList = jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.insert(realm, relationCalendarAndGroupRealmListItem, cache);
                }
                relationCalendarAndGroupRealmListOsList.addRow(cacheItemIndexrelationCalendarAndGroupRealmList);
            }
        }

        RealmList<ToolbarSettingRealmObject> toolbarSettingRealmObjectsList = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$toolbarSettingRealmObjects();
        if (toolbarSettingRealmObjectsList != null) {
            OsList toolbarSettingRealmObjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.toolbarSettingRealmObjectsColKey);
            for (ToolbarSettingRealmObject toolbarSettingRealmObjectsItem : toolbarSettingRealmObjectsList) {
                Long cacheItemIndextoolbarSettingRealmObjects = cache.get(toolbarSettingRealmObjectsItem);
                if (cacheItemIndextoolbarSettingRealmObjects == null) {
                    cacheItemIndextoolbarSettingRealmObjects = jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.insert(realm, toolbarSettingRealmObjectsItem, cache);
                }
                toolbarSettingRealmObjectsOsList.addRow(cacheItemIndextoolbarSettingRealmObjects);
            }
        }

        // Single links are written only when non-null; a null link leaves the new row's link cell
        // as it was created.
        CalendarViewSealSettingRealmObject calendarViewSealSettingRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$calendarViewSealSettingRealmObject();
        if (calendarViewSealSettingRealmObjectObj != null) {
            Long cachecalendarViewSealSettingRealmObject = cache.get(calendarViewSealSettingRealmObjectObj);
            if (cachecalendarViewSealSettingRealmObject == null) {
                cachecalendarViewSealSettingRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.insert(realm, calendarViewSealSettingRealmObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.calendarViewSealSettingRealmObjectColKey, rowIndex, cachecalendarViewSealSettingRealmObject, false);
        }

        TemplateRealmObject templateRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$templateRealmObject();
        if (templateRealmObjectObj != null) {
            Long cachetemplateRealmObject = cache.get(templateRealmObjectObj);
            if (cachetemplateRealmObject == null) {
                cachetemplateRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.insert(realm, templateRealmObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.templateRealmObjectColKey, rowIndex, cachetemplateRealmObject, false);
        }

        RealmList<DayOfWeekColorSettingRealmObject> dayOfWeekColorSettingRealmObjectsList = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$dayOfWeekColorSettingRealmObjects();
        if (dayOfWeekColorSettingRealmObjectsList != null) {
            OsList dayOfWeekColorSettingRealmObjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayOfWeekColorSettingRealmObjectsColKey);
            for (DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObjectsItem : dayOfWeekColorSettingRealmObjectsList) {
                Long cacheItemIndexdayOfWeekColorSettingRealmObjects = cache.get(dayOfWeekColorSettingRealmObjectsItem);
                if (cacheItemIndexdayOfWeekColorSettingRealmObjects == null) {
                    cacheItemIndexdayOfWeekColorSettingRealmObjects = jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.insert(realm, dayOfWeekColorSettingRealmObjectsItem, cache);
                }
                dayOfWeekColorSettingRealmObjectsOsList.addRow(cacheItemIndexdayOfWeekColorSettingRealmObjects);
            }
        }

        CalendarViewFontSettingRealmObject calendarViewFontSettingRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$calendarViewFontSettingRealmObject();
        if (calendarViewFontSettingRealmObjectObj != null) {
            Long cachecalendarViewFontSettingRealmObject = cache.get(calendarViewFontSettingRealmObjectObj);
            if (cachecalendarViewFontSettingRealmObject == null) {
                cachecalendarViewFontSettingRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.insert(realm, calendarViewFontSettingRealmObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.calendarViewFontSettingRealmObjectColKey, rowIndex, cachecalendarViewFontSettingRealmObject, false);
        }

        CalendarViewDisplaySettingRealmObject calendarViewDisplaySettingRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$calendarViewDisplaySettingRealmObject();
        if (calendarViewDisplaySettingRealmObjectObj != null) {
            Long cachecalendarViewDisplaySettingRealmObject = cache.get(calendarViewDisplaySettingRealmObjectObj);
            if (cachecalendarViewDisplaySettingRealmObject == null) {
                cachecalendarViewDisplaySettingRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.insert(realm, calendarViewDisplaySettingRealmObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.calendarViewDisplaySettingRealmObjectColKey, rowIndex, cachecalendarViewDisplaySettingRealmObject, false);
        }

        return rowIndex;
    }

    /**
     * Batch version of insert for objects of this class. The table, native table pointer and
     * column info are fetched once, then each object is handled like the single-object insert,
     * with one cache shared across the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CalendarViewRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        CalendarViewRealmObjectColumnInfo columnInfo = (CalendarViewRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CalendarViewRealmObject.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            // Objects already in the cache were written earlier in this batch or reached through a
            // link, so they are skipped instead of being written twice.
            if (cache.containsKey(object)) {
                continue;
            }
            // A live object already in this Realm is not rewritten. Its existing row key is
            // recorded so later links to it resolve without a new row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$id());
            } else {
                // As in the single-object insert, an id that already exists throws.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSaveLocationGoogleColKey, rowIndex, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$isSaveLocationGoogle(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleTodoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$isVisibleTodo(), false);
            String realmGet$name = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }

            RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmListList = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$relationCalendarAndGroupRealmList();
            if (relationCalendarAndGroupRealmListList != null) {
                OsList relationCalendarAndGroupRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.relationCalendarAndGroupRealmListColKey);
                for (RelationCalendarAndGroupRealmObject relationCalendarAndGroupRealmListItem : relationCalendarAndGroupRealmListList) {
                    Long cacheItemIndexrelationCalendarAndGroupRealmList = cache.get(relationCalendarAndGroupRealmListItem);
                    if (cacheItemIndexrelationCalendarAndGroupRealmList == null) {
                        cacheItemIndexrelationCalendarAndGroupRealmList = jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.insert(realm, relationCalendarAndGroupRealmListItem, cache);
                    }
                    relationCalendarAndGroupRealmListOsList.addRow(cacheItemIndexrelationCalendarAndGroupRealmList);
                }
            }

            RealmList<ToolbarSettingRealmObject> toolbarSettingRealmObjectsList = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$toolbarSettingRealmObjects();
            if (toolbarSettingRealmObjectsList != null) {
                OsList toolbarSettingRealmObjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.toolbarSettingRealmObjectsColKey);
                for (ToolbarSettingRealmObject toolbarSettingRealmObjectsItem : toolbarSettingRealmObjectsList) {
                    Long cacheItemIndextoolbarSettingRealmObjects = cache.get(toolbarSettingRealmObjectsItem);
                    if (cacheItemIndextoolbarSettingRealmObjects == null) {
                        cacheItemIndextoolbarSettingRealmObjects = jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.insert(realm, toolbarSettingRealmObjectsItem, cache);
                    }
                    toolbarSettingRealmObjectsOsList.addRow(cacheItemIndextoolbarSettingRealmObjects);
                }
            }

            CalendarViewSealSettingRealmObject calendarViewSealSettingRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$calendarViewSealSettingRealmObject();
            if (calendarViewSealSettingRealmObjectObj != null) {
                Long cachecalendarViewSealSettingRealmObject = cache.get(calendarViewSealSettingRealmObjectObj);
                if (cachecalendarViewSealSettingRealmObject == null) {
                    cachecalendarViewSealSettingRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.insert(realm, calendarViewSealSettingRealmObjectObj, cache);
                }
                // In this batch version, single links are written through table.setLink, with the
                // default flag false.
                table.setLink(columnInfo.calendarViewSealSettingRealmObjectColKey, rowIndex, cachecalendarViewSealSettingRealmObject, false);
            }

            TemplateRealmObject templateRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$templateRealmObject();
            if (templateRealmObjectObj != null) {
                Long cachetemplateRealmObject = cache.get(templateRealmObjectObj);
                if (cachetemplateRealmObject == null) {
                    cachetemplateRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.insert(realm, templateRealmObjectObj, cache);
                }
                table.setLink(columnInfo.templateRealmObjectColKey, rowIndex, cachetemplateRealmObject, false);
            }

            RealmList<DayOfWeekColorSettingRealmObject> dayOfWeekColorSettingRealmObjectsList = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$dayOfWeekColorSettingRealmObjects();
            if (dayOfWeekColorSettingRealmObjectsList != null) {
                OsList dayOfWeekColorSettingRealmObjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayOfWeekColorSettingRealmObjectsColKey);
                for (DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObjectsItem : dayOfWeekColorSettingRealmObjectsList) {
                    Long cacheItemIndexdayOfWeekColorSettingRealmObjects = cache.get(dayOfWeekColorSettingRealmObjectsItem);
                    if (cacheItemIndexdayOfWeekColorSettingRealmObjects == null) {
                        cacheItemIndexdayOfWeekColorSettingRealmObjects = jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.insert(realm, dayOfWeekColorSettingRealmObjectsItem, cache);
                    }
                    dayOfWeekColorSettingRealmObjectsOsList.addRow(cacheItemIndexdayOfWeekColorSettingRealmObjects);
                }
            }

            CalendarViewFontSettingRealmObject calendarViewFontSettingRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$calendarViewFontSettingRealmObject();
            if (calendarViewFontSettingRealmObjectObj != null) {
                Long cachecalendarViewFontSettingRealmObject = cache.get(calendarViewFontSettingRealmObjectObj);
                if (cachecalendarViewFontSettingRealmObject == null) {
                    cachecalendarViewFontSettingRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.insert(realm, calendarViewFontSettingRealmObjectObj, cache);
                }
                table.setLink(columnInfo.calendarViewFontSettingRealmObjectColKey, rowIndex, cachecalendarViewFontSettingRealmObject, false);
            }

            CalendarViewDisplaySettingRealmObject calendarViewDisplaySettingRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$calendarViewDisplaySettingRealmObject();
            if (calendarViewDisplaySettingRealmObjectObj != null) {
                Long cachecalendarViewDisplaySettingRealmObject = cache.get(calendarViewDisplaySettingRealmObjectObj);
                if (cachecalendarViewDisplaySettingRealmObject == null) {
                    cachecalendarViewDisplaySettingRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.insert(realm, calendarViewDisplaySettingRealmObjectObj, cache);
                }
                table.setLink(columnInfo.calendarViewDisplaySettingRealmObjectColKey, rowIndex, cachecalendarViewDisplaySettingRealmObject, false);
            }
        }
    }

    /**
     * Works like insert, but an existing row with the same id is overwritten instead of causing an
     * error. Nulls are written explicitly so old data is cleared: a null name becomes null, null
     * links are nullified and null lists are emptied.
     */
    public static long insertOrUpdate(Realm realm, CalendarViewRealmObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CalendarViewRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        CalendarViewRealmObjectColumnInfo columnInfo = (CalendarViewRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CalendarViewRealmObject.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row; a match reuses that row for every write below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSaveLocationGoogleColKey, rowIndex, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$isSaveLocationGoogle(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleTodoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$isVisibleTodo(), false);
        String realmGet$name = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null name is written as null, because the row may still hold an
            // older name.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }

        // The row may already hold a list. When the source has the same length, positions are
        // overwritten in place; otherwise the list is emptied and refilled, and a null source
        // leaves it empty. Example: stored size 2 and source size 3 gives removeAll followed by 3
        // appends.
        OsList relationCalendarAndGroupRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.relationCalendarAndGroupRealmListColKey);
        RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmListList = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$relationCalendarAndGroupRealmList();
        if (relationCalendarAndGroupRealmListList != null && relationCalendarAndGroupRealmListList.size() == relationCalendarAndGroupRealmListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = relationCalendarAndGroupRealmListList.size();
            for (int i = 0; i < objects; i++) {
                RelationCalendarAndGroupRealmObject relationCalendarAndGroupRealmListItem = relationCalendarAndGroupRealmListList.get(i);
                Long cacheItemIndexrelationCalendarAndGroupRealmList = cache.get(relationCalendarAndGroupRealmListItem);
                if (cacheItemIndexrelationCalendarAndGroupRealmList == null) {
                    // Nested items go through their element proxy's insertOrUpdate with the same
                    // cache, so an item met twice is written once.
                    cacheItemIndexrelationCalendarAndGroupRealmList = jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.insertOrUpdate(realm, relationCalendarAndGroupRealmListItem, cache);
                }
                relationCalendarAndGroupRealmListOsList.setRow(i, cacheItemIndexrelationCalendarAndGroupRealmList);
            }
        } else {
            relationCalendarAndGroupRealmListOsList.removeAll();
            if (relationCalendarAndGroupRealmListList != null) {
                for (RelationCalendarAndGroupRealmObject relationCalendarAndGroupRealmListItem : relationCalendarAndGroupRealmListList) {
                    Long cacheItemIndexrelationCalendarAndGroupRealmList = cache.get(relationCalendarAndGroupRealmListItem);
                    if (cacheItemIndexrelationCalendarAndGroupRealmList == null) {
                        cacheItemIndexrelationCalendarAndGroupRealmList = jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.insertOrUpdate(realm, relationCalendarAndGroupRealmListItem, cache);
                    }
                    relationCalendarAndGroupRealmListOsList.addRow(cacheItemIndexrelationCalendarAndGroupRealmList);
                }
            }
        }

        OsList toolbarSettingRealmObjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.toolbarSettingRealmObjectsColKey);
        RealmList<ToolbarSettingRealmObject> toolbarSettingRealmObjectsList = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$toolbarSettingRealmObjects();
        if (toolbarSettingRealmObjectsList != null && toolbarSettingRealmObjectsList.size() == toolbarSettingRealmObjectsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = toolbarSettingRealmObjectsList.size();
            for (int i = 0; i < objects; i++) {
                ToolbarSettingRealmObject toolbarSettingRealmObjectsItem = toolbarSettingRealmObjectsList.get(i);
                Long cacheItemIndextoolbarSettingRealmObjects = cache.get(toolbarSettingRealmObjectsItem);
                if (cacheItemIndextoolbarSettingRealmObjects == null) {
                    cacheItemIndextoolbarSettingRealmObjects = jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.insertOrUpdate(realm, toolbarSettingRealmObjectsItem, cache);
                }
                toolbarSettingRealmObjectsOsList.setRow(i, cacheItemIndextoolbarSettingRealmObjects);
            }
        } else {
            toolbarSettingRealmObjectsOsList.removeAll();
            if (toolbarSettingRealmObjectsList != null) {
                for (ToolbarSettingRealmObject toolbarSettingRealmObjectsItem : toolbarSettingRealmObjectsList) {
                    Long cacheItemIndextoolbarSettingRealmObjects = cache.get(toolbarSettingRealmObjectsItem);
                    if (cacheItemIndextoolbarSettingRealmObjects == null) {
                        cacheItemIndextoolbarSettingRealmObjects = jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.insertOrUpdate(realm, toolbarSettingRealmObjectsItem, cache);
                    }
                    toolbarSettingRealmObjectsOsList.addRow(cacheItemIndextoolbarSettingRealmObjects);
                }
            }
        }

        CalendarViewSealSettingRealmObject calendarViewSealSettingRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$calendarViewSealSettingRealmObject();
        if (calendarViewSealSettingRealmObjectObj != null) {
            Long cachecalendarViewSealSettingRealmObject = cache.get(calendarViewSealSettingRealmObjectObj);
            if (cachecalendarViewSealSettingRealmObject == null) {
                cachecalendarViewSealSettingRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.insertOrUpdate(realm, calendarViewSealSettingRealmObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.calendarViewSealSettingRealmObjectColKey, rowIndex, cachecalendarViewSealSettingRealmObject, false);
        } else {
            // A null link is cleared explicitly, because an existing row may still link to an
            // older object.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.calendarViewSealSettingRealmObjectColKey, rowIndex);
        }

        TemplateRealmObject templateRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$templateRealmObject();
        if (templateRealmObjectObj != null) {
            Long cachetemplateRealmObject = cache.get(templateRealmObjectObj);
            if (cachetemplateRealmObject == null) {
                cachetemplateRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.insertOrUpdate(realm, templateRealmObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.templateRealmObjectColKey, rowIndex, cachetemplateRealmObject, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.templateRealmObjectColKey, rowIndex);
        }

        OsList dayOfWeekColorSettingRealmObjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayOfWeekColorSettingRealmObjectsColKey);
        RealmList<DayOfWeekColorSettingRealmObject> dayOfWeekColorSettingRealmObjectsList = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$dayOfWeekColorSettingRealmObjects();
        if (dayOfWeekColorSettingRealmObjectsList != null && dayOfWeekColorSettingRealmObjectsList.size() == dayOfWeekColorSettingRealmObjectsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = dayOfWeekColorSettingRealmObjectsList.size();
            for (int i = 0; i < objects; i++) {
                DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObjectsItem = dayOfWeekColorSettingRealmObjectsList.get(i);
                Long cacheItemIndexdayOfWeekColorSettingRealmObjects = cache.get(dayOfWeekColorSettingRealmObjectsItem);
                if (cacheItemIndexdayOfWeekColorSettingRealmObjects == null) {
                    cacheItemIndexdayOfWeekColorSettingRealmObjects = jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.insertOrUpdate(realm, dayOfWeekColorSettingRealmObjectsItem, cache);
                }
                dayOfWeekColorSettingRealmObjectsOsList.setRow(i, cacheItemIndexdayOfWeekColorSettingRealmObjects);
            }
        } else {
            dayOfWeekColorSettingRealmObjectsOsList.removeAll();
            if (dayOfWeekColorSettingRealmObjectsList != null) {
                for (DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObjectsItem : dayOfWeekColorSettingRealmObjectsList) {
                    Long cacheItemIndexdayOfWeekColorSettingRealmObjects = cache.get(dayOfWeekColorSettingRealmObjectsItem);
                    if (cacheItemIndexdayOfWeekColorSettingRealmObjects == null) {
                        cacheItemIndexdayOfWeekColorSettingRealmObjects = jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.insertOrUpdate(realm, dayOfWeekColorSettingRealmObjectsItem, cache);
                    }
                    dayOfWeekColorSettingRealmObjectsOsList.addRow(cacheItemIndexdayOfWeekColorSettingRealmObjects);
                }
            }
        }

        CalendarViewFontSettingRealmObject calendarViewFontSettingRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$calendarViewFontSettingRealmObject();
        if (calendarViewFontSettingRealmObjectObj != null) {
            Long cachecalendarViewFontSettingRealmObject = cache.get(calendarViewFontSettingRealmObjectObj);
            if (cachecalendarViewFontSettingRealmObject == null) {
                cachecalendarViewFontSettingRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.insertOrUpdate(realm, calendarViewFontSettingRealmObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.calendarViewFontSettingRealmObjectColKey, rowIndex, cachecalendarViewFontSettingRealmObject, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.calendarViewFontSettingRealmObjectColKey, rowIndex);
        }

        CalendarViewDisplaySettingRealmObject calendarViewDisplaySettingRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$calendarViewDisplaySettingRealmObject();
        if (calendarViewDisplaySettingRealmObjectObj != null) {
            Long cachecalendarViewDisplaySettingRealmObject = cache.get(calendarViewDisplaySettingRealmObjectObj);
            if (cachecalendarViewDisplaySettingRealmObject == null) {
                cachecalendarViewDisplaySettingRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.insertOrUpdate(realm, calendarViewDisplaySettingRealmObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.calendarViewDisplaySettingRealmObjectColKey, rowIndex, cachecalendarViewDisplaySettingRealmObject, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.calendarViewDisplaySettingRealmObjectColKey, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate. The shared table lookups are done once, then each object
     * not yet in the cache is upserted by the same rules as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CalendarViewRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        CalendarViewRealmObjectColumnInfo columnInfo = (CalendarViewRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CalendarViewRealmObject.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // A live object already in this Realm is only recorded by its row key, not rewritten;
            // later links to it resolve through the cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSaveLocationGoogleColKey, rowIndex, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$isSaveLocationGoogle(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleTodoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$isVisibleTodo(), false);
            String realmGet$name = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }

            OsList relationCalendarAndGroupRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.relationCalendarAndGroupRealmListColKey);
            RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmListList = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$relationCalendarAndGroupRealmList();
            if (relationCalendarAndGroupRealmListList != null && relationCalendarAndGroupRealmListList.size() == relationCalendarAndGroupRealmListOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsSize = relationCalendarAndGroupRealmListList.size();
                // The count is held in objectsSize because the name objects already refers to this
                // method's iterator parameter.
                for (int i = 0; i < objectsSize; i++) {
                    RelationCalendarAndGroupRealmObject relationCalendarAndGroupRealmListItem = relationCalendarAndGroupRealmListList.get(i);
                    Long cacheItemIndexrelationCalendarAndGroupRealmList = cache.get(relationCalendarAndGroupRealmListItem);
                    if (cacheItemIndexrelationCalendarAndGroupRealmList == null) {
                        cacheItemIndexrelationCalendarAndGroupRealmList = jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.insertOrUpdate(realm, relationCalendarAndGroupRealmListItem, cache);
                    }
                    relationCalendarAndGroupRealmListOsList.setRow(i, cacheItemIndexrelationCalendarAndGroupRealmList);
                }
            } else {
                relationCalendarAndGroupRealmListOsList.removeAll();
                if (relationCalendarAndGroupRealmListList != null) {
                    for (RelationCalendarAndGroupRealmObject relationCalendarAndGroupRealmListItem : relationCalendarAndGroupRealmListList) {
                        Long cacheItemIndexrelationCalendarAndGroupRealmList = cache.get(relationCalendarAndGroupRealmListItem);
                        if (cacheItemIndexrelationCalendarAndGroupRealmList == null) {
                            cacheItemIndexrelationCalendarAndGroupRealmList = jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.insertOrUpdate(realm, relationCalendarAndGroupRealmListItem, cache);
                        }
                        relationCalendarAndGroupRealmListOsList.addRow(cacheItemIndexrelationCalendarAndGroupRealmList);
                    }
                }
            }

            OsList toolbarSettingRealmObjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.toolbarSettingRealmObjectsColKey);
            RealmList<ToolbarSettingRealmObject> toolbarSettingRealmObjectsList = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$toolbarSettingRealmObjects();
            if (toolbarSettingRealmObjectsList != null && toolbarSettingRealmObjectsList.size() == toolbarSettingRealmObjectsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsSize = toolbarSettingRealmObjectsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    ToolbarSettingRealmObject toolbarSettingRealmObjectsItem = toolbarSettingRealmObjectsList.get(i);
                    Long cacheItemIndextoolbarSettingRealmObjects = cache.get(toolbarSettingRealmObjectsItem);
                    if (cacheItemIndextoolbarSettingRealmObjects == null) {
                        cacheItemIndextoolbarSettingRealmObjects = jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.insertOrUpdate(realm, toolbarSettingRealmObjectsItem, cache);
                    }
                    toolbarSettingRealmObjectsOsList.setRow(i, cacheItemIndextoolbarSettingRealmObjects);
                }
            } else {
                toolbarSettingRealmObjectsOsList.removeAll();
                if (toolbarSettingRealmObjectsList != null) {
                    for (ToolbarSettingRealmObject toolbarSettingRealmObjectsItem : toolbarSettingRealmObjectsList) {
                        Long cacheItemIndextoolbarSettingRealmObjects = cache.get(toolbarSettingRealmObjectsItem);
                        if (cacheItemIndextoolbarSettingRealmObjects == null) {
                            cacheItemIndextoolbarSettingRealmObjects = jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.insertOrUpdate(realm, toolbarSettingRealmObjectsItem, cache);
                        }
                        toolbarSettingRealmObjectsOsList.addRow(cacheItemIndextoolbarSettingRealmObjects);
                    }
                }
            }

            CalendarViewSealSettingRealmObject calendarViewSealSettingRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$calendarViewSealSettingRealmObject();
            if (calendarViewSealSettingRealmObjectObj != null) {
                Long cachecalendarViewSealSettingRealmObject = cache.get(calendarViewSealSettingRealmObjectObj);
                if (cachecalendarViewSealSettingRealmObject == null) {
                    cachecalendarViewSealSettingRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.insertOrUpdate(realm, calendarViewSealSettingRealmObjectObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.calendarViewSealSettingRealmObjectColKey, rowIndex, cachecalendarViewSealSettingRealmObject, false);
            } else {
                // As in the single-object upsert, a null link is cleared so an older link does not
                // remain.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.calendarViewSealSettingRealmObjectColKey, rowIndex);
            }

            TemplateRealmObject templateRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$templateRealmObject();
            if (templateRealmObjectObj != null) {
                Long cachetemplateRealmObject = cache.get(templateRealmObjectObj);
                if (cachetemplateRealmObject == null) {
                    cachetemplateRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.insertOrUpdate(realm, templateRealmObjectObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.templateRealmObjectColKey, rowIndex, cachetemplateRealmObject, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.templateRealmObjectColKey, rowIndex);
            }

            OsList dayOfWeekColorSettingRealmObjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayOfWeekColorSettingRealmObjectsColKey);
            RealmList<DayOfWeekColorSettingRealmObject> dayOfWeekColorSettingRealmObjectsList = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$dayOfWeekColorSettingRealmObjects();
            if (dayOfWeekColorSettingRealmObjectsList != null && dayOfWeekColorSettingRealmObjectsList.size() == dayOfWeekColorSettingRealmObjectsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsSize = dayOfWeekColorSettingRealmObjectsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObjectsItem = dayOfWeekColorSettingRealmObjectsList.get(i);
                    Long cacheItemIndexdayOfWeekColorSettingRealmObjects = cache.get(dayOfWeekColorSettingRealmObjectsItem);
                    if (cacheItemIndexdayOfWeekColorSettingRealmObjects == null) {
                        cacheItemIndexdayOfWeekColorSettingRealmObjects = jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.insertOrUpdate(realm, dayOfWeekColorSettingRealmObjectsItem, cache);
                    }
                    dayOfWeekColorSettingRealmObjectsOsList.setRow(i, cacheItemIndexdayOfWeekColorSettingRealmObjects);
                }
            } else {
                dayOfWeekColorSettingRealmObjectsOsList.removeAll();
                if (dayOfWeekColorSettingRealmObjectsList != null) {
                    for (DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObjectsItem : dayOfWeekColorSettingRealmObjectsList) {
                        Long cacheItemIndexdayOfWeekColorSettingRealmObjects = cache.get(dayOfWeekColorSettingRealmObjectsItem);
                        if (cacheItemIndexdayOfWeekColorSettingRealmObjects == null) {
                            cacheItemIndexdayOfWeekColorSettingRealmObjects = jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.insertOrUpdate(realm, dayOfWeekColorSettingRealmObjectsItem, cache);
                        }
                        dayOfWeekColorSettingRealmObjectsOsList.addRow(cacheItemIndexdayOfWeekColorSettingRealmObjects);
                    }
                }
            }

            CalendarViewFontSettingRealmObject calendarViewFontSettingRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$calendarViewFontSettingRealmObject();
            if (calendarViewFontSettingRealmObjectObj != null) {
                Long cachecalendarViewFontSettingRealmObject = cache.get(calendarViewFontSettingRealmObjectObj);
                if (cachecalendarViewFontSettingRealmObject == null) {
                    cachecalendarViewFontSettingRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.insertOrUpdate(realm, calendarViewFontSettingRealmObjectObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.calendarViewFontSettingRealmObjectColKey, rowIndex, cachecalendarViewFontSettingRealmObject, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.calendarViewFontSettingRealmObjectColKey, rowIndex);
            }

            // The last link is handled like the others. After it, the loop moves on to the next
            // object, with the cache now holding this object's row key for any later references.
            CalendarViewDisplaySettingRealmObject calendarViewDisplaySettingRealmObjectObj = ((jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) object).realmGet$calendarViewDisplaySettingRealmObject();
            if (calendarViewDisplaySettingRealmObjectObj != null) {
                Long cachecalendarViewDisplaySettingRealmObject = cache.get(calendarViewDisplaySettingRealmObjectObj);
                if (cachecalendarViewDisplaySettingRealmObject == null) {
                    cachecalendarViewDisplaySettingRealmObject = jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.insertOrUpdate(realm, calendarViewDisplaySettingRealmObjectObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.calendarViewDisplaySettingRealmObjectColKey, rowIndex, cachecalendarViewDisplaySettingRealmObject, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.calendarViewDisplaySettingRealmObjectColKey, rowIndex);
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links up to maxDepth. Lists are cut
     * off (set to null) once currentDepth reaches maxDepth, and single links are handed to the
     * nested proxies at one level deeper. The cache maps each managed object to its copy and to
     * the shallowest depth at which it was copied.
     */
    public static CalendarViewRealmObject createDetachedCopy(CalendarViewRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CalendarViewRealmObject unmanagedObject;
        // Example: an object first copied at depth 2 and reached again at depth 1 is refilled in
        // place with its minDepth lowered to 1, so its links can be followed one level further. If
        // it is reached again at depth 3, the cached copy is returned unchanged.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CalendarViewRealmObject) cachedObject.object;
            } else {
                unmanagedObject = (CalendarViewRealmObject) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new CalendarViewRealmObject();
            // The new copy is cached before its fields are filled, so a cycle that leads back to
            // this object returns the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Both sides are used through the proxy interface: reads come from the managed source, and
        // writes go to the new unmanaged instance.
        jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface unmanagedCopy = (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) unmanagedObject;
        jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface realmSource = (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) realmObject;

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of isSaveLocationGoogle
        unmanagedCopy.realmSet$isSaveLocationGoogle(realmSource.realmGet$isSaveLocationGoogle());

        // Deep copy of isVisibleTodo
        unmanagedCopy.realmSet$isVisibleTodo(realmSource.realmGet$isVisibleTodo());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of relationCalendarAndGroupRealmList
        if (currentDepth == maxDepth) {
            // At the depth limit the list itself is set to null rather than filled. Example: with
            // maxDepth 0, the top-level copy has all three lists null while its scalars are
            // filled.
            unmanagedCopy.realmSet$relationCalendarAndGroupRealmList(null);
        } else {
            RealmList<RelationCalendarAndGroupRealmObject> managedrelationCalendarAndGroupRealmListList = realmSource.realmGet$relationCalendarAndGroupRealmList();
            RealmList<RelationCalendarAndGroupRealmObject> unmanagedrelationCalendarAndGroupRealmListList = new RealmList<RelationCalendarAndGroupRealmObject>();
            unmanagedCopy.realmSet$relationCalendarAndGroupRealmList(unmanagedrelationCalendarAndGroupRealmListList);
            // Items are copied one level deeper through the element proxy, sharing the same cache,
            // so an item reached by two paths keeps one copy.
            int nextDepth = currentDepth + 1;
            int size = managedrelationCalendarAndGroupRealmListList.size();
            for (int i = 0; i < size; i++) {
                RelationCalendarAndGroupRealmObject item = jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.createDetachedCopy(managedrelationCalendarAndGroupRealmListList.get(i), nextDepth, maxDepth, cache);
                unmanagedrelationCalendarAndGroupRealmListList.add(item);
            }
        }

        // Deep copy of toolbarSettingRealmObjects
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$toolbarSettingRealmObjects(null);
        } else {
            RealmList<ToolbarSettingRealmObject> managedtoolbarSettingRealmObjectsList = realmSource.realmGet$toolbarSettingRealmObjects();
            RealmList<ToolbarSettingRealmObject> unmanagedtoolbarSettingRealmObjectsList = new RealmList<ToolbarSettingRealmObject>();
            unmanagedCopy.realmSet$toolbarSettingRealmObjects(unmanagedtoolbarSettingRealmObjectsList);
            int nextDepth = currentDepth + 1;
            int size = managedtoolbarSettingRealmObjectsList.size();
            for (int i = 0; i < size; i++) {
                ToolbarSettingRealmObject item = jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.createDetachedCopy(managedtoolbarSettingRealmObjectsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtoolbarSettingRealmObjectsList.add(item);
            }
        }

        // Deep copy of calendarViewSealSettingRealmObject
        unmanagedCopy.realmSet$calendarViewSealSettingRealmObject(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.createDetachedCopy(realmSource.realmGet$calendarViewSealSettingRealmObject(), currentDepth + 1, maxDepth, cache));

        // Deep copy of templateRealmObject
        unmanagedCopy.realmSet$templateRealmObject(jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.createDetachedCopy(realmSource.realmGet$templateRealmObject(), currentDepth + 1, maxDepth, cache));

        // Deep copy of dayOfWeekColorSettingRealmObjects
        if (currentDepth == maxDepth) {
            // Same depth rule as the relation list: null at the limit, otherwise a new list filled
            // with copies made one level deeper.
            unmanagedCopy.realmSet$dayOfWeekColorSettingRealmObjects(null);
        } else {
            RealmList<DayOfWeekColorSettingRealmObject> manageddayOfWeekColorSettingRealmObjectsList = realmSource.realmGet$dayOfWeekColorSettingRealmObjects();
            RealmList<DayOfWeekColorSettingRealmObject> unmanageddayOfWeekColorSettingRealmObjectsList = new RealmList<DayOfWeekColorSettingRealmObject>();
            unmanagedCopy.realmSet$dayOfWeekColorSettingRealmObjects(unmanageddayOfWeekColorSettingRealmObjectsList);
            int nextDepth = currentDepth + 1;
            int size = manageddayOfWeekColorSettingRealmObjectsList.size();
            for (int i = 0; i < size; i++) {
                DayOfWeekColorSettingRealmObject item = jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.createDetachedCopy(manageddayOfWeekColorSettingRealmObjectsList.get(i), nextDepth, maxDepth, cache);
                unmanageddayOfWeekColorSettingRealmObjectsList.add(item);
            }
        }

        // Deep copy of calendarViewFontSettingRealmObject
        unmanagedCopy.realmSet$calendarViewFontSettingRealmObject(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.createDetachedCopy(realmSource.realmGet$calendarViewFontSettingRealmObject(), currentDepth + 1, maxDepth, cache));

        // Deep copy of calendarViewDisplaySettingRealmObject
        unmanagedCopy.realmSet$calendarViewDisplaySettingRealmObject(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.createDetachedCopy(realmSource.realmGet$calendarViewDisplaySettingRealmObject(), currentDepth + 1, maxDepth, cache));

        // Returns the copy, which may be a cached instance that was refilled at a shallower depth.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every property of newObject, collected
     * in one OsObjectBuilder and applied by updateExistingTopLevelObject. Nested objects are
     * resolved through the cache or through their proxies' copyOrUpdate with update forced to
     * true. Missing lists become empty lists and missing links become null, so the old row keeps
     * nothing for those fields.
     */
    static CalendarViewRealmObject update(Realm realm, CalendarViewRealmObjectColumnInfo columnInfo, CalendarViewRealmObject realmObject, CalendarViewRealmObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface realmObjectTarget = (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) realmObject;
        jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface) newObject;
        Table table = realm.getTable(CalendarViewRealmObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The source id is the one that copyOrUpdate matched, so writing it leaves the key
        // unchanged.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addBoolean(columnInfo.isSaveLocationGoogleColKey, realmObjectSource.realmGet$isSaveLocationGoogle());
        builder.addBoolean(columnInfo.isVisibleTodoColKey, realmObjectSource.realmGet$isVisibleTodo());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());

        RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmListList = realmObjectSource.realmGet$relationCalendarAndGroupRealmList();
        if (relationCalendarAndGroupRealmListList != null) {
            // Items are collected into a new unmanaged RealmList of managed objects, then handed
            // to the builder as the complete new contents of the list.
            RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmListManagedList = new RealmList<RelationCalendarAndGroupRealmObject>();
            for (int i = 0; i < relationCalendarAndGroupRealmListList.size(); i++) {
                RelationCalendarAndGroupRealmObject relationCalendarAndGroupRealmListItem = relationCalendarAndGroupRealmListList.get(i);
                RelationCalendarAndGroupRealmObject cacherelationCalendarAndGroupRealmList = (RelationCalendarAndGroupRealmObject) cache.get(relationCalendarAndGroupRealmListItem);
                if (cacherelationCalendarAndGroupRealmList != null) {
                    relationCalendarAndGroupRealmListManagedList.add(cacherelationCalendarAndGroupRealmList);
                } else {
                    relationCalendarAndGroupRealmListManagedList.add(jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.RelationCalendarAndGroupRealmObjectColumnInfo) realm.getSchema().getColumnInfo(RelationCalendarAndGroupRealmObject.class), relationCalendarAndGroupRealmListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.relationCalendarAndGroupRealmListColKey, relationCalendarAndGroupRealmListManagedList);
        } else {
            // A null source list is written as an empty list, clearing whatever the row held.
            builder.addObjectList(columnInfo.relationCalendarAndGroupRealmListColKey, new RealmList<RelationCalendarAndGroupRealmObject>());
        }

        RealmList<ToolbarSettingRealmObject> toolbarSettingRealmObjectsList = realmObjectSource.realmGet$toolbarSettingRealmObjects();
        if (toolbarSettingRealmObjectsList != null) {
            RealmList<ToolbarSettingRealmObject> toolbarSettingRealmObjectsManagedList = new RealmList<ToolbarSettingRealmObject>();
            for (int i = 0; i < toolbarSettingRealmObjectsList.size(); i++) {
                ToolbarSettingRealmObject toolbarSettingRealmObjectsItem = toolbarSettingRealmObjectsList.get(i);
                ToolbarSettingRealmObject cachetoolbarSettingRealmObjects = (ToolbarSettingRealmObject) cache.get(toolbarSettingRealmObjectsItem);
                if (cachetoolbarSettingRealmObjects != null) {
                    toolbarSettingRealmObjectsManagedList.add(cachetoolbarSettingRealmObjects);
                } else {
                    toolbarSettingRealmObjectsManagedList.add(jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.ToolbarSettingRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ToolbarSettingRealmObject.class), toolbarSettingRealmObjectsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.toolbarSettingRealmObjectsColKey, toolbarSettingRealmObjectsManagedList);
        } else {
            builder.addObjectList(columnInfo.toolbarSettingRealmObjectsColKey, new RealmList<ToolbarSettingRealmObject>());
        }

        CalendarViewSealSettingRealmObject calendarViewSealSettingRealmObjectObj = realmObjectSource.realmGet$calendarViewSealSettingRealmObject();
        if (calendarViewSealSettingRealmObjectObj == null) {
            // A null source link is written as null, unlinking any older object.
            builder.addNull(columnInfo.calendarViewSealSettingRealmObjectColKey);
        } else {
            CalendarViewSealSettingRealmObject cachecalendarViewSealSettingRealmObject = (CalendarViewSealSettingRealmObject) cache.get(calendarViewSealSettingRealmObjectObj);
            if (cachecalendarViewSealSettingRealmObject != null) {
                builder.addObject(columnInfo.calendarViewSealSettingRealmObjectColKey, cachecalendarViewSealSettingRealmObject);
            } else {
                builder.addObject(columnInfo.calendarViewSealSettingRealmObjectColKey, jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.CalendarViewSealSettingRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CalendarViewSealSettingRealmObject.class), calendarViewSealSettingRealmObjectObj, true, cache, flags));
            }
        }

        TemplateRealmObject templateRealmObjectObj = realmObjectSource.realmGet$templateRealmObject();
        if (templateRealmObjectObj == null) {
            builder.addNull(columnInfo.templateRealmObjectColKey);
        } else {
            TemplateRealmObject cachetemplateRealmObject = (TemplateRealmObject) cache.get(templateRealmObjectObj);
            if (cachetemplateRealmObject != null) {
                builder.addObject(columnInfo.templateRealmObjectColKey, cachetemplateRealmObject);
            } else {
                builder.addObject(columnInfo.templateRealmObjectColKey, jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.TemplateRealmObjectColumnInfo) realm.getSchema().getColumnInfo(TemplateRealmObject.class), templateRealmObjectObj, true, cache, flags));
            }
        }

        RealmList<DayOfWeekColorSettingRealmObject> dayOfWeekColorSettingRealmObjectsList = realmObjectSource.realmGet$dayOfWeekColorSettingRealmObjects();
        if (dayOfWeekColorSettingRealmObjectsList != null) {
            RealmList<DayOfWeekColorSettingRealmObject> dayOfWeekColorSettingRealmObjectsManagedList = new RealmList<DayOfWeekColorSettingRealmObject>();
            for (int i = 0; i < dayOfWeekColorSettingRealmObjectsList.size(); i++) {
                DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObjectsItem = dayOfWeekColorSettingRealmObjectsList.get(i);
                DayOfWeekColorSettingRealmObject cachedayOfWeekColorSettingRealmObjects = (DayOfWeekColorSettingRealmObject) cache.get(dayOfWeekColorSettingRealmObjectsItem);
                if (cachedayOfWeekColorSettingRealmObjects != null) {
                    dayOfWeekColorSettingRealmObjectsManagedList.add(cachedayOfWeekColorSettingRealmObjects);
                } else {
                    dayOfWeekColorSettingRealmObjectsManagedList.add(jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.DayOfWeekColorSettingRealmObjectColumnInfo) realm.getSchema().getColumnInfo(DayOfWeekColorSettingRealmObject.class), dayOfWeekColorSettingRealmObjectsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.dayOfWeekColorSettingRealmObjectsColKey, dayOfWeekColorSettingRealmObjectsManagedList);
        } else {
            builder.addObjectList(columnInfo.dayOfWeekColorSettingRealmObjectsColKey, new RealmList<DayOfWeekColorSettingRealmObject>());
        }

        CalendarViewFontSettingRealmObject calendarViewFontSettingRealmObjectObj = realmObjectSource.realmGet$calendarViewFontSettingRealmObject();
        if (calendarViewFontSettingRealmObjectObj == null) {
            builder.addNull(columnInfo.calendarViewFontSettingRealmObjectColKey);
        } else {
            CalendarViewFontSettingRealmObject cachecalendarViewFontSettingRealmObject = (CalendarViewFontSettingRealmObject) cache.get(calendarViewFontSettingRealmObjectObj);
            if (cachecalendarViewFontSettingRealmObject != null) {
                builder.addObject(columnInfo.calendarViewFontSettingRealmObjectColKey, cachecalendarViewFontSettingRealmObject);
            } else {
                builder.addObject(columnInfo.calendarViewFontSettingRealmObjectColKey, jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.CalendarViewFontSettingRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CalendarViewFontSettingRealmObject.class), calendarViewFontSettingRealmObjectObj, true, cache, flags));
            }
        }

        CalendarViewDisplaySettingRealmObject calendarViewDisplaySettingRealmObjectObj = realmObjectSource.realmGet$calendarViewDisplaySettingRealmObject();
        if (calendarViewDisplaySettingRealmObjectObj == null) {
            builder.addNull(columnInfo.calendarViewDisplaySettingRealmObjectColKey);
        } else {
            CalendarViewDisplaySettingRealmObject cachecalendarViewDisplaySettingRealmObject = (CalendarViewDisplaySettingRealmObject) cache.get(calendarViewDisplaySettingRealmObjectObj);
            if (cachecalendarViewDisplaySettingRealmObject != null) {
                builder.addObject(columnInfo.calendarViewDisplaySettingRealmObjectColKey, cachecalendarViewDisplaySettingRealmObject);
            } else {
                builder.addObject(columnInfo.calendarViewDisplaySettingRealmObjectColKey, jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.CalendarViewDisplaySettingRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CalendarViewDisplaySettingRealmObject.class), calendarViewDisplaySettingRealmObjectObj, true, cache, flags));
            }
        }

        // The collected values are written to the existing row here; no earlier line in this
        // method changes the row.
        builder.updateExistingTopLevelObject();
        // Returns the proxy for the existing row that copyOrUpdate created and cached, not
        // newObject.
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CalendarViewRealmObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSaveLocationGoogle:");
        stringBuilder.append(realmGet$isSaveLocationGoogle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVisibleTodo:");
        stringBuilder.append(realmGet$isVisibleTodo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // A null name is printed as the text null.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relationCalendarAndGroupRealmList:");
        stringBuilder.append("RealmList<RelationCalendarAndGroupRealmObject>[").append(realmGet$relationCalendarAndGroupRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toolbarSettingRealmObjects:");
        stringBuilder.append("RealmList<ToolbarSettingRealmObject>[").append(realmGet$toolbarSettingRealmObjects().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calendarViewSealSettingRealmObject:");
        stringBuilder.append(realmGet$calendarViewSealSettingRealmObject() != null ? "CalendarViewSealSettingRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateRealmObject:");
        stringBuilder.append(realmGet$templateRealmObject() != null ? "TemplateRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayOfWeekColorSettingRealmObjects:");
        stringBuilder.append("RealmList<DayOfWeekColorSettingRealmObject>[").append(realmGet$dayOfWeekColorSettingRealmObjects().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calendarViewFontSettingRealmObject:");
        stringBuilder.append(realmGet$calendarViewFontSettingRealmObject() != null ? "CalendarViewFontSettingRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calendarViewDisplaySettingRealmObject:");
        stringBuilder.append(realmGet$calendarViewDisplaySettingRealmObject() != null ? "CalendarViewDisplaySettingRealmObject" : "null");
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
        jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy aCalendarViewRealmObject = (jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCalendarViewRealmObject.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions are compared too, so frozen snapshots of the same row taken at different
        // versions compare as unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCalendarViewRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCalendarViewRealmObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
