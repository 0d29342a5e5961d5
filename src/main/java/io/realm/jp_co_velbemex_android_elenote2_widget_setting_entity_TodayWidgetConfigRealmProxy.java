/*
 * Stores TodayWidgetConfig objects in a Realm table of 33 columns, keyed by the long primary key
 * id. A proxy subclass sends its getters and setters to the current row through one ProxyState,
 * and static helpers create, copy, insert, upsert, detach and read JSON into rows.
 * TodayWidgetConfigColumnInfo resolves the column keys once per schema, and every accessor and
 * bulk writer reuses them. Each proxy built here is constructed right after the caller fills the
 * thread-local BaseRealm.objectContext, which realm$injectObjectContext reads and the caller
 * clears afterwards. While construction is unfinished, setters write default values or nothing;
 * after it, they write through and the primary key can no longer change.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

import jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 今日の予定ウィジェットの設定情報を保持しています。
 */
@SuppressWarnings("all")
public class jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy extends TodayWidgetConfig
    implements RealmObjectProxy, jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface {

    /**
     * Holds the native column key of each of the 33 persisted fields, looked up by name once, so
     * accessors address row cells by key instead of by name on every call. createColumnInfo builds
     * a fresh instance for each OsSchemaInfo, and copies made through copy(boolean) carry the same
     * key values.
     */
    static final class TodayWidgetConfigColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Besides the id accessors, the JSON, copy and insert
         * helpers use it to search for an existing row with a given id.
         */
        long idColKey;
        /**
         * Column key of appwidgetId, the only non-key long field; its accessors read and write it
         * without narrowing.
         */
        long appwidgetIdColKey;
        /**
         * The first of the four optional string columns; the setter, insert writers and toString
         * branch on null for these.
         */
        long googleGroupColKey;
        long localGroupColKey;
        long colorColKey;
        long transparencyColKey;
        long rokuyoColKey;
        long fontSizeColKey;
        long isBoldColKey;
        /**
         * The next seven keys cover the NotAllday event columns. The Allday and Holiday groups
         * that follow repeat the same seven-field pattern, so the three groups appear in the same
         * order in every method below.
         */
        long eventLabelTypeNotAlldayColKey;
        long eventBackgroundTypeNotAlldayColKey;
        long eventBackgroundColorNotAlldayColKey;
        long eventBorderTypeNotAlldayColKey;
        long eventBorderColorNotAlldayColKey;
        long eventFontColorTypeNotAlldayColKey;
        long eventFontColorNotAlldayColKey;
        long eventLabelTypeAlldayColKey;
        long eventBackgroundTypeAlldayColKey;
        long eventBackgroundColorAlldayColKey;
        long eventBorderTypeAlldayColKey;
        long eventBorderColorAlldayColKey;
        long eventFontColorTypeAlldayColKey;
        long eventFontColorAlldayColKey;
        long eventLabelTypeHolidayColKey;
        long eventBackgroundTypeHolidayColKey;
        long eventBackgroundColorHolidayColKey;
        long eventBorderTypeHolidayColKey;
        long eventBorderColorHolidayColKey;
        long eventFontColorTypeHolidayColKey;
        long eventFontColorHolidayColKey;
        /**
         * Sits between the Holiday group and the two font strings, and is written and read like
         * the other int columns.
         */
        long todoFontColorColKey;
        /**
         * eventFontName and eventFontPath are optional strings, handled with the same null
         * branches as googleGroup and localGroup.
         */
        long eventFontNameColKey;
        long eventFontPathColKey;

        /**
         * Resolves every key from the schema entry named TodayWidgetConfig. The 33 given to super
         * matches the number of addColumnDetails calls below, one per persisted field.
         */
        TodayWidgetConfigColumnInfo(OsSchemaInfo schemaInfo) {
            super(33);
            // The class name here must match createExpectedObjectSchemaInfo and
            // getSimpleClassName; with a mismatch the keys would be looked up in a different
            // schema entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TodayWidgetConfig");
            // Each call pairs the Java field name with the stored column name and returns the
            // column key. Both names are the same for all 33 columns, in line with the NO_ALIAS
            // entries of the expected schema.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.appwidgetIdColKey = addColumnDetails("appwidgetId", "appwidgetId", objectSchemaInfo);
            this.googleGroupColKey = addColumnDetails("googleGroup", "googleGroup", objectSchemaInfo);
            this.localGroupColKey = addColumnDetails("localGroup", "localGroup", objectSchemaInfo);
            this.colorColKey = addColumnDetails("color", "color", objectSchemaInfo);
            this.transparencyColKey = addColumnDetails("transparency", "transparency", objectSchemaInfo);
            this.rokuyoColKey = addColumnDetails("rokuyo", "rokuyo", objectSchemaInfo);
            this.fontSizeColKey = addColumnDetails("fontSize", "fontSize", objectSchemaInfo);
            this.isBoldColKey = addColumnDetails("isBold", "isBold", objectSchemaInfo);
            this.eventLabelTypeNotAlldayColKey = addColumnDetails("eventLabelTypeNotAllday", "eventLabelTypeNotAllday", objectSchemaInfo);
            this.eventBackgroundTypeNotAlldayColKey = addColumnDetails("eventBackgroundTypeNotAllday", "eventBackgroundTypeNotAllday", objectSchemaInfo);
            this.eventBackgroundColorNotAlldayColKey = addColumnDetails("eventBackgroundColorNotAllday", "eventBackgroundColorNotAllday", objectSchemaInfo);
            this.eventBorderTypeNotAlldayColKey = addColumnDetails("eventBorderTypeNotAllday", "eventBorderTypeNotAllday", objectSchemaInfo);
            this.eventBorderColorNotAlldayColKey = addColumnDetails("eventBorderColorNotAllday", "eventBorderColorNotAllday", objectSchemaInfo);
            this.eventFontColorTypeNotAlldayColKey = addColumnDetails("eventFontColorTypeNotAllday", "eventFontColorTypeNotAllday", objectSchemaInfo);
            this.eventFontColorNotAlldayColKey = addColumnDetails("eventFontColorNotAllday", "eventFontColorNotAllday", objectSchemaInfo);
            this.eventLabelTypeAlldayColKey = addColumnDetails("eventLabelTypeAllday", "eventLabelTypeAllday", objectSchemaInfo);
            this.eventBackgroundTypeAlldayColKey = addColumnDetails("eventBackgroundTypeAllday", "eventBackgroundTypeAllday", objectSchemaInfo);
            this.eventBackgroundColorAlldayColKey = addColumnDetails("eventBackgroundColorAllday", "eventBackgroundColorAllday", objectSchemaInfo);
            this.eventBorderTypeAlldayColKey = addColumnDetails("eventBorderTypeAllday", "eventBorderTypeAllday", objectSchemaInfo);
            this.eventBorderColorAlldayColKey = addColumnDetails("eventBorderColorAllday", "eventBorderColorAllday", objectSchemaInfo);
            this.eventFontColorTypeAlldayColKey = addColumnDetails("eventFontColorTypeAllday", "eventFontColorTypeAllday", objectSchemaInfo);
            this.eventFontColorAlldayColKey = addColumnDetails("eventFontColorAllday", "eventFontColorAllday", objectSchemaInfo);
            this.eventLabelTypeHolidayColKey = addColumnDetails("eventLabelTypeHoliday", "eventLabelTypeHoliday", objectSchemaInfo);
            this.eventBackgroundTypeHolidayColKey = addColumnDetails("eventBackgroundTypeHoliday", "eventBackgroundTypeHoliday", objectSchemaInfo);
            this.eventBackgroundColorHolidayColKey = addColumnDetails("eventBackgroundColorHoliday", "eventBackgroundColorHoliday", objectSchemaInfo);
            this.eventBorderTypeHolidayColKey = addColumnDetails("eventBorderTypeHoliday", "eventBorderTypeHoliday", objectSchemaInfo);
            this.eventBorderColorHolidayColKey = addColumnDetails("eventBorderColorHoliday", "eventBorderColorHoliday", objectSchemaInfo);
            this.eventFontColorTypeHolidayColKey = addColumnDetails("eventFontColorTypeHoliday", "eventFontColorTypeHoliday", objectSchemaInfo);
            this.eventFontColorHolidayColKey = addColumnDetails("eventFontColorHoliday", "eventFontColorHoliday", objectSchemaInfo);
            this.todoFontColorColKey = addColumnDetails("todoFontColor", "todoFontColor", objectSchemaInfo);
            this.eventFontNameColKey = addColumnDetails("eventFontName", "eventFontName", objectSchemaInfo);
            this.eventFontPathColKey = addColumnDetails("eventFontPath", "eventFontPath", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the given mutability. super(src, mutable) copies what the base
         * class holds, then copy(src, this) moves over the 33 typed key fields, which only this
         * subclass knows.
         */
        TodayWidgetConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info without knowing its subtype, for example to get an
         * instance with mutable set to false.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TodayWidgetConfigColumnInfo(this, mutable);
        }

        /**
         * Copies all 33 keys one by one. Both arguments must be TodayWidgetConfigColumnInfo or the
         * casts throw ClassCastException. A new model field needs a line here as well as in the
         * constructor, or copies would not carry its key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TodayWidgetConfigColumnInfo src = (TodayWidgetConfigColumnInfo) rawSrc;
            final TodayWidgetConfigColumnInfo dst = (TodayWidgetConfigColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.appwidgetIdColKey = src.appwidgetIdColKey;
            dst.googleGroupColKey = src.googleGroupColKey;
            dst.localGroupColKey = src.localGroupColKey;
            dst.colorColKey = src.colorColKey;
            dst.transparencyColKey = src.transparencyColKey;
            dst.rokuyoColKey = src.rokuyoColKey;
            dst.fontSizeColKey = src.fontSizeColKey;
            dst.isBoldColKey = src.isBoldColKey;
            dst.eventLabelTypeNotAlldayColKey = src.eventLabelTypeNotAlldayColKey;
            dst.eventBackgroundTypeNotAlldayColKey = src.eventBackgroundTypeNotAlldayColKey;
            dst.eventBackgroundColorNotAlldayColKey = src.eventBackgroundColorNotAlldayColKey;
            dst.eventBorderTypeNotAlldayColKey = src.eventBorderTypeNotAlldayColKey;
            dst.eventBorderColorNotAlldayColKey = src.eventBorderColorNotAlldayColKey;
            dst.eventFontColorTypeNotAlldayColKey = src.eventFontColorTypeNotAlldayColKey;
            dst.eventFontColorNotAlldayColKey = src.eventFontColorNotAlldayColKey;
            dst.eventLabelTypeAlldayColKey = src.eventLabelTypeAlldayColKey;
            dst.eventBackgroundTypeAlldayColKey = src.eventBackgroundTypeAlldayColKey;
            dst.eventBackgroundColorAlldayColKey = src.eventBackgroundColorAlldayColKey;
            dst.eventBorderTypeAlldayColKey = src.eventBorderTypeAlldayColKey;
            dst.eventBorderColorAlldayColKey = src.eventBorderColorAlldayColKey;
            dst.eventFontColorTypeAlldayColKey = src.eventFontColorTypeAlldayColKey;
            dst.eventFontColorAlldayColKey = src.eventFontColorAlldayColKey;
            dst.eventLabelTypeHolidayColKey = src.eventLabelTypeHolidayColKey;
            dst.eventBackgroundTypeHolidayColKey = src.eventBackgroundTypeHolidayColKey;
            dst.eventBackgroundColorHolidayColKey = src.eventBackgroundColorHolidayColKey;
            dst.eventBorderTypeHolidayColKey = src.eventBorderTypeHolidayColKey;
            dst.eventBorderColorHolidayColKey = src.eventBorderColorHolidayColKey;
            dst.eventFontColorTypeHolidayColKey = src.eventFontColorTypeHolidayColKey;
            dst.eventFontColorHolidayColKey = src.eventFontColorHolidayColKey;
            dst.todoFontColorColKey = src.todoFontColorColKey;
            dst.eventFontNameColKey = src.eventFontNameColKey;
            dst.eventFontPathColKey = src.eventFontPathColKey;
        }
    }

    /**
     * Shared first argument of every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialisation and handed out by getExpectedObjectSchemaInfo. It
     * describes the schema this proxy expects, apart from any open Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the object context. Every accessor addresses the row
     * through these keys, so they must come from the same schema as the row.
     */
    private TodayWidgetConfigColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then holds the owning Realm, the row, the
     * default-value flag and the excluded fields for this proxy.
     */
    private ProxyState<TodayWidgetConfig> proxyState;

    /**
     * Package-private; in this file, instances are made only by the static helpers, which fill
     * BaseRealm.objectContext first. The body dereferences proxyState, so
     * realm$injectObjectContext must already have filled it. Once construction is marked finished,
     * setters stop treating writes as defaults and realmSet$id starts throwing.
     */
    jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy: column keys, Realm, row, whether
     * defaults may be written, and excluded fields. The early return makes repeated calls
     * harmless, and the first context seen wins. Each helper in this file sets the context just
     * before construction and clears it just after, so the values belong to exactly one proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // objectContext is per thread, so constructions running at the same time on other threads
        // cannot mix their rows into this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TodayWidgetConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TodayWidgetConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws before any read when the Realm is closed or used from the wrong thread,
     * so a stale proxy fails at once instead of returning a value. The id column is a required
     * INTEGER, returned as a long with no narrowing.
     */
    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The row's creation fixes the primary key, so a set during construction is dropped silently
     * and any later set throws RealmException. The validity check comes first, so a closed Realm
     * reports that problem rather than the key error.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the full 64-bit value. Unlike the int fields further down, there is no narrowing
     * cast.
     */
    @Override
    public long realmGet$appwidgetId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.appwidgetIdColKey);
    }

    /**
     * Three cases. Under construction with defaults refused, as in newProxyInstance and the lookup
     * branches that pass false, the value is dropped. Under construction with defaults accepted,
     * it goes through the table with the trailing true marking it as a default. After
     * construction, it is checked and written to the row. Every other non-key setter in this class
     * uses this same pattern.
     */
    @Override
    public void realmSet$appwidgetId(long value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here keeps construction-time writes away from a row that already holds
            // data; newProxyInstance wraps existing rows with this flag off.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.appwidgetIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        // Outside construction, each write first checks the Realm, so writing through a proxy of a
        // closed Realm throws before anything is stored.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.appwidgetIdColKey, value);
    }

    /**
     * A nullable STRING column: returns null when the row holds no value, so callers must handle
     * null.
     */
    @Override
    public String realmGet$googleGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.googleGroupColKey);
    }

    /**
     * Follows the construction logic of realmSet$appwidgetId, with a null branch on each path
     * because the column is optional. Null becomes a setNull call, whether as a default or as a
     * live update.
     */
    @Override
    public void realmSet$googleGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Null goes to setNull so the column is cleared rather than written as text; the same
            // split appears again in the live path below.
            if (value == null) {
                // default value of the field is used.
                row$realm.getTable().setNull(columnInfo.googleGroupColKey, row$realm.getObjectKey(), true);
                return;
            }
            // default value of the field is used.
            row$realm.getTable().setString(columnInfo.googleGroupColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Live path for null: clears the stored string, so a later realmGet$googleGroup returns
        // null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.googleGroupColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.googleGroupColKey, value);
    }

    /**
     * Optional like googleGroup; returns null for a column that holds no string.
     */
    @Override
    public String realmGet$localGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localGroupColKey);
    }

    /**
     * Same as realmSet$googleGroup, applied to the localGroup column key, including the setNull
     * branches for a null value.
     */
    @Override
    public void realmSet$localGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // default value of the field is used.
                row$realm.getTable().setNull(columnInfo.localGroupColKey, row$realm.getObjectKey(), true);
                return;
            }
            // default value of the field is used.
            row$realm.getTable().setString(columnInfo.localGroupColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localGroupColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.localGroupColKey, value);
    }

    /**
     * Reads the 64-bit INTEGER column and narrows it to int. Values written through realmSet$color
     * always fit, so they come back unchanged; for example, -16777216 is stored and read back as
     * the same number.
     */
    @Override
    public int realmGet$color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.colorColKey);
    }

    /**
     * The int is widened to long for the INTEGER column. During construction it is written only
     * when defaults are accepted, as described at realmSet$appwidgetId.
     */
    @Override
    public void realmSet$color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.colorColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.colorColKey, value);
    }

    /**
     * Same int narrowing as realmGet$color, applied to the transparency column.
     */
    @Override
    public int realmGet$transparency() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.transparencyColKey);
    }

    /**
     * Widened to long for storage; a value set during construction is written with the default
     * flag, or dropped when defaults are refused.
     */
    @Override
    public void realmSet$transparency(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.transparencyColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.transparencyColKey, value);
    }

    /**
     * One of the two BOOLEAN columns. It is required, so a stored row always has a value and no
     * null handling is needed.
     */
    @Override
    public boolean realmGet$rokuyo() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.rokuyoColKey);
    }

    /**
     * Boolean form of the int setters: setBoolean on the table during construction, on the row
     * afterwards.
     */
    @Override
    public void realmSet$rokuyo(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setBoolean(columnInfo.rokuyoColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.rokuyoColKey, value);
    }

    /**
     * Reads the fontSize column and narrows it to int, like the other int getters.
     */
    @Override
    public int realmGet$fontSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fontSizeColKey);
    }

    /**
     * Stores fontSize as a long; a JSON null for this key is rejected before this setter is ever
     * reached.
     */
    @Override
    public void realmSet$fontSize(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.fontSizeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fontSizeColKey, value);
    }

    /**
     * The second BOOLEAN column, read after the same validity check as every getter.
     */
    @Override
    public boolean realmGet$isBold() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBoldColKey);
    }

    /**
     * Writes isBold with setBoolean; the construction rules match realmSet$rokuyo.
     */
    @Override
    public void realmSet$isBold(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setBoolean(columnInfo.isBoldColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBoldColKey, value);
    }

    /**
     * First of the seven NotAllday columns; read and narrowed to int like realmGet$color.
     */
    @Override
    public int realmGet$eventLabelTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventLabelTypeNotAlldayColKey);
    }

    /**
     * Writes the NotAllday label type; during construction only when defaults are accepted.
     */
    @Override
    public void realmSet$eventLabelTypeNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventLabelTypeNotAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventLabelTypeNotAlldayColKey, value);
    }

    /**
     * NotAllday background type, narrowed from the 64-bit column.
     */
    @Override
    public int realmGet$eventBackgroundTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundTypeNotAlldayColKey);
    }

    /**
     * Same pattern as realmSet$eventLabelTypeNotAllday, applied to the background-type key.
     */
    @Override
    public void realmSet$eventBackgroundTypeNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventBackgroundTypeNotAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBackgroundTypeNotAlldayColKey, value);
    }

    /**
     * NotAllday background colour, returned as int. Any int written by the setter round-trips
     * exactly, including negative values.
     */
    @Override
    public int realmGet$eventBackgroundColorNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundColorNotAlldayColKey);
    }

    /**
     * Widens the colour int to long; after construction it writes straight to the row.
     */
    @Override
    public void realmSet$eventBackgroundColorNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventBackgroundColorNotAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBackgroundColorNotAlldayColKey, value);
    }

    /**
     * NotAllday border type, read after the validity check.
     */
    @Override
    public int realmGet$eventBorderTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderTypeNotAlldayColKey);
    }

    /**
     * Writes the border type. A construction-time write that is refused leaves whatever the row
     * already holds.
     */
    @Override
    public void realmSet$eventBorderTypeNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventBorderTypeNotAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBorderTypeNotAlldayColKey, value);
    }

    /**
     * NotAllday border colour, narrowed to int.
     */
    @Override
    public int realmGet$eventBorderColorNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderColorNotAlldayColKey);
    }

    /**
     * Stores the border colour as a long in its required INTEGER column.
     */
    @Override
    public void realmSet$eventBorderColorNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventBorderColorNotAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBorderColorNotAlldayColKey, value);
    }

    /**
     * NotAllday font-colour type column.
     */
    @Override
    public int realmGet$eventFontColorTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorTypeNotAlldayColKey);
    }

    /**
     * Writes the font-colour type, treated as a default during construction when defaults are
     * accepted.
     */
    @Override
    public void realmSet$eventFontColorTypeNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventFontColorTypeNotAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventFontColorTypeNotAlldayColKey, value);
    }

    /**
     * Last of the NotAllday group: the font colour.
     */
    @Override
    public int realmGet$eventFontColorNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorNotAlldayColKey);
    }

    /**
     * Writes the NotAllday font colour; outside construction the Realm must be valid or the call
     * throws.
     */
    @Override
    public void realmSet$eventFontColorNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventFontColorNotAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventFontColorNotAlldayColKey, value);
    }

    /**
     * First of the seven Allday columns, in the same order as the NotAllday group.
     */
    @Override
    public int realmGet$eventLabelTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventLabelTypeAlldayColKey);
    }

    /**
     * Writes the Allday label type, with the same construction handling as its NotAllday
     * counterpart.
     */
    @Override
    public void realmSet$eventLabelTypeAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventLabelTypeAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventLabelTypeAlldayColKey, value);
    }

    /**
     * Allday background type, narrowed to int.
     */
    @Override
    public int realmGet$eventBackgroundTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundTypeAlldayColKey);
    }

    /**
     * Widens and stores the Allday background type.
     */
    @Override
    public void realmSet$eventBackgroundTypeAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventBackgroundTypeAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBackgroundTypeAlldayColKey, value);
    }

    /**
     * Allday background colour.
     */
    @Override
    public int realmGet$eventBackgroundColorAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundColorAlldayColKey);
    }

    /**
     * Writes the Allday background colour; JSON input reaches it through getInt or nextInt.
     */
    @Override
    public void realmSet$eventBackgroundColorAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventBackgroundColorAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBackgroundColorAlldayColKey, value);
    }

    /**
     * Allday border type.
     */
    @Override
    public int realmGet$eventBorderTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderTypeAlldayColKey);
    }

    /**
     * Writes the Allday border type, following the same three-way construction check as the other
     * setters.
     */
    @Override
    public void realmSet$eventBorderTypeAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventBorderTypeAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBorderTypeAlldayColKey, value);
    }

    /**
     * Allday border colour, read from its INTEGER column.
     */
    @Override
    public int realmGet$eventBorderColorAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderColorAlldayColKey);
    }

    /**
     * Stores the Allday border colour as a long.
     */
    @Override
    public void realmSet$eventBorderColorAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventBorderColorAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBorderColorAlldayColKey, value);
    }

    /**
     * Allday font-colour type.
     */
    @Override
    public int realmGet$eventFontColorTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorTypeAlldayColKey);
    }

    /**
     * Writes the Allday font-colour type.
     */
    @Override
    public void realmSet$eventFontColorTypeAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventFontColorTypeAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventFontColorTypeAlldayColKey, value);
    }

    /**
     * Last Allday column: the font colour.
     */
    @Override
    public int realmGet$eventFontColorAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorAlldayColKey);
    }

    /**
     * Writes the Allday font colour; a refused default during construction leaves the row
     * untouched.
     */
    @Override
    public void realmSet$eventFontColorAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventFontColorAlldayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventFontColorAlldayColKey, value);
    }

    /**
     * First of the seven Holiday columns, again in the same order as the other two groups.
     */
    @Override
    public int realmGet$eventLabelTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventLabelTypeHolidayColKey);
    }

    /**
     * Writes the Holiday label type.
     */
    @Override
    public void realmSet$eventLabelTypeHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventLabelTypeHolidayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventLabelTypeHolidayColKey, value);
    }

    /**
     * Holiday background type, narrowed to int.
     */
    @Override
    public int realmGet$eventBackgroundTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundTypeHolidayColKey);
    }

    /**
     * Stores the Holiday background type.
     */
    @Override
    public void realmSet$eventBackgroundTypeHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventBackgroundTypeHolidayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBackgroundTypeHolidayColKey, value);
    }

    /**
     * Holiday background colour.
     */
    @Override
    public int realmGet$eventBackgroundColorHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundColorHolidayColKey);
    }

    /**
     * Writes the Holiday background colour as a long.
     */
    @Override
    public void realmSet$eventBackgroundColorHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventBackgroundColorHolidayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBackgroundColorHolidayColKey, value);
    }

    /**
     * Holiday border type.
     */
    @Override
    public int realmGet$eventBorderTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderTypeHolidayColKey);
    }

    /**
     * Writes the Holiday border type, with the same construction rules.
     */
    @Override
    public void realmSet$eventBorderTypeHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventBorderTypeHolidayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBorderTypeHolidayColKey, value);
    }

    /**
     * Holiday border colour.
     */
    @Override
    public int realmGet$eventBorderColorHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderColorHolidayColKey);
    }

    /**
     * Stores the Holiday border colour.
     */
    @Override
    public void realmSet$eventBorderColorHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventBorderColorHolidayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBorderColorHolidayColKey, value);
    }

    /**
     * Holiday font-colour type.
     */
    @Override
    public int realmGet$eventFontColorTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorTypeHolidayColKey);
    }

    /**
     * Writes the Holiday font-colour type.
     */
    @Override
    public void realmSet$eventFontColorTypeHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventFontColorTypeHolidayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventFontColorTypeHolidayColKey, value);
    }

    /**
     * Last Holiday column: the font colour.
     */
    @Override
    public int realmGet$eventFontColorHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorHolidayColKey);
    }

    /**
     * Writes the Holiday font colour; the Holiday group ends here in every method of this class.
     */
    @Override
    public void realmSet$eventFontColorHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.eventFontColorHolidayColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventFontColorHolidayColKey, value);
    }

    /**
     * Required int column that follows the three event groups; read and narrowed like the others.
     */
    @Override
    public int realmGet$todoFontColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.todoFontColorColKey);
    }

    @Override
    public void realmSet$todoFontColor(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // default value of the field is used.
            row$realm.getTable().setLong(columnInfo.todoFontColorColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.todoFontColorColKey, value);
    }

    /**
     * Optional string; returns null when no font name is stored.
     */
    @Override
    public String realmGet$eventFontName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventFontNameColKey);
    }

    /**
     * Nullable setter like realmSet$googleGroup: null clears the column on every path instead of
     * writing text.
     */
    @Override
    public void realmSet$eventFontName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // default value of the field is used.
                row$realm.getTable().setNull(columnInfo.eventFontNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            // default value of the field is used.
            row$realm.getTable().setString(columnInfo.eventFontNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventFontNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventFontNameColKey, value);
    }

    /**
     * Optional string, last column of the schema; may return null.
     */
    @Override
    public String realmGet$eventFontPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventFontPathColKey);
    }

    /**
     * Nullable setter for the font path, with the same null and construction handling as
     * realmSet$eventFontName.
     */
    @Override
    public void realmSet$eventFontPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // default value of the field is used.
                row$realm.getTable().setNull(columnInfo.eventFontPathColKey, row$realm.getObjectKey(), true);
                return;
            }
            // default value of the field is used.
            row$realm.getTable().setString(columnInfo.eventFontPathColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventFontPathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventFontPathColKey, value);
    }

    /**
     * Describes the table this proxy expects: class TodayWidgetConfig with 33 persisted and no
     * computed properties. id is the only primary key and no property is indexed. Every integer
     * and boolean property is required, while googleGroup, localGroup, eventFontName and
     * eventFontPath are optional strings. Names must stay in line with
     * TodayWidgetConfigColumnInfo, which looks up keys by these same names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TodayWidgetConfig", false, 33, 0);
        // Primary key on a required INTEGER column. It cannot hold null, and every lookup by id in
        // this class searches it.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "appwidgetId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // An optional STRING: without Property.REQUIRED the column may hold null, which is why its
        // setter, the insert writers and toString check for null.
        builder.addPersistedProperty(NO_ALIAS, "googleGroup", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "localGroup", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "color", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "transparency", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // BOOLEAN and required, so the boolean getters never meet a missing value.
        builder.addPersistedProperty(NO_ALIAS, "rokuyo", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "fontSize", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isBold", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // Start of the 21 required INTEGER event columns, seven for each of the NotAllday, Allday
        // and Holiday groups.
        builder.addPersistedProperty(NO_ALIAS, "eventLabelTypeNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventBackgroundTypeNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventBackgroundColorNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventBorderTypeNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventBorderColorNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventFontColorTypeNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventFontColorNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventLabelTypeAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventBackgroundTypeAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventBackgroundColorAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventBorderTypeAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventBorderColorAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventFontColorTypeAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventFontColorAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventLabelTypeHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventBackgroundTypeHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventBackgroundColorHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventBorderTypeHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventBorderColorHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventFontColorTypeHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventFontColorHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "todoFontColor", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // The two font strings are optional, like the group strings above.
        builder.addPersistedProperty(NO_ALIAS, "eventFontName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "eventFontPath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared description built during class initialisation; each call hands back the
     * same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys from a given schema. The keys depend on that schema's tables, so
     * they are resolved per schema rather than kept in the static description.
     */
    public static TodayWidgetConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TodayWidgetConfigColumnInfo(schemaInfo);
    }

    /**
     * Must equal the class name used in the schema description and in the column lookup.
     */
    public static String getSimpleClassName() {
        return "TodayWidgetConfig";
    }

    /**
     * Offers the same name as a compile-time constant, usable where a constant expression is
     * required.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TodayWidgetConfig";
    }

    /**
     * Writes a JSON object into a managed TodayWidgetConfig. With update set, an existing row
     * whose id matches is wrapped and overwritten; otherwise, or when no row matches, a new object
     * is created with that id. Keys missing from the JSON leave the field as it is. A JSON null is
     * stored for the four nullable strings and rejected with IllegalArgumentException for every
     * other field, and keys that are not fields are ignored.
     */
    @SuppressWarnings("cast")
    public static TodayWidgetConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // No field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        TodayWidgetConfig obj = null;
        if (update) {
            Table table = realm.getTable(TodayWidgetConfig.class);
            final TodayWidgetConfigColumnInfo columnInfo = (TodayWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(TodayWidgetConfig.class);
            long pkColumnKey = columnInfo.idColKey;
            long colKey = Table.NO_MATCH;
            // isNull is true both for a JSON null and for a missing key. Either case leaves colKey
            // at NO_MATCH and falls through to creation, where a missing id is rejected and a null
            // id is passed on as a null key.
            if (!json.isNull("id")) {
                // findFirstLong returns the object key of the first row whose id equals the JSON
                // value, or NO_MATCH. For example, {"id": 7} with a stored row 7 yields that row's
                // key.
                colKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (colKey != Table.NO_MATCH) {
                // The context is filled only while the constructor runs and is cleared in finally,
                // so an exception during construction cannot leave a stale row for the next proxy
                // built on this thread. The false flag stops construction from writing defaults
                // over the existing row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(TodayWidgetConfig.class), false, Collections.<String> emptyList());
                    obj = new io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update was false or no row matched the id.
        if (obj == null) {
            // With update false, this is the first place the id key is examined; a missing key
            // stops the import before anything is written.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // A JSON null id is passed on as a null primary-key value.
            if (json.isNull("id")) {
              obj = realm.createObjectInternal(TodayWidgetConfig.class, null, true, excludeFields);
            } else {
              // The true argument lets default values be written while the new object is
              // constructed; the id is set at row creation.
              obj = realm.createObjectInternal(TodayWidgetConfig.class, json.getLong("id"), true, excludeFields);
            }
        }

        // From here fields go through the proxy's setters after construction has finished, so each
        // write updates the row. id is not set again because the row already carries it.
        final jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) obj;
        // Required-field pattern: a missing key leaves the value unchanged, null throws, and any
        // other value is read with getLong. When a later field throws, the fields before it in
        // this method are already written.
        if (json.has("appwidgetId")) {
            if (json.isNull("appwidgetId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appwidgetId' to null.");
            } else {
                objProxy.realmSet$appwidgetId((long) json.getLong("appwidgetId"));
            }
        }
        // Nullable pattern: a JSON null clears the column instead of throwing.
        if (json.has("googleGroup")) {
            if (json.isNull("googleGroup")) {
                objProxy.realmSet$googleGroup(null);
            } else {
                objProxy.realmSet$googleGroup((String) json.getString("googleGroup"));
            }
        }
        if (json.has("localGroup")) {
            if (json.isNull("localGroup")) {
                objProxy.realmSet$localGroup(null);
            } else {
                objProxy.realmSet$localGroup((String) json.getString("localGroup"));
            }
        }
        // getInt converts the JSON value to int and throws JSONException when the value cannot be
        // read as a number.
        if (json.has("color")) {
            if (json.isNull("color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
            } else {
                objProxy.realmSet$color((int) json.getInt("color"));
            }
        }
        if (json.has("transparency")) {
            if (json.isNull("transparency")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transparency' to null.");
            } else {
                objProxy.realmSet$transparency((int) json.getInt("transparency"));
            }
        }
        // getBoolean accepts JSON booleans and the strings true and false; anything else throws
        // JSONException.
        if (json.has("rokuyo")) {
            if (json.isNull("rokuyo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rokuyo' to null.");
            } else {
                objProxy.realmSet$rokuyo((boolean) json.getBoolean("rokuyo"));
            }
        }
        if (json.has("fontSize")) {
            if (json.isNull("fontSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fontSize' to null.");
            } else {
                objProxy.realmSet$fontSize((int) json.getInt("fontSize"));
            }
        }
        if (json.has("isBold")) {
            if (json.isNull("isBold")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBold' to null.");
            } else {
                objProxy.realmSet$isBold((boolean) json.getBoolean("isBold"));
            }
        }
        // The NotAllday group starts here; each of its seven keys follows the required int pattern
        // of color.
        if (json.has("eventLabelTypeNotAllday")) {
            if (json.isNull("eventLabelTypeNotAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventLabelTypeNotAllday' to null.");
            } else {
                objProxy.realmSet$eventLabelTypeNotAllday((int) json.getInt("eventLabelTypeNotAllday"));
            }
        }
        if (json.has("eventBackgroundTypeNotAllday")) {
            if (json.isNull("eventBackgroundTypeNotAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundTypeNotAllday' to null.");
            } else {
                objProxy.realmSet$eventBackgroundTypeNotAllday((int) json.getInt("eventBackgroundTypeNotAllday"));
            }
        }
        if (json.has("eventBackgroundColorNotAllday")) {
            if (json.isNull("eventBackgroundColorNotAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundColorNotAllday' to null.");
            } else {
                objProxy.realmSet$eventBackgroundColorNotAllday((int) json.getInt("eventBackgroundColorNotAllday"));
            }
        }
        if (json.has("eventBorderTypeNotAllday")) {
            if (json.isNull("eventBorderTypeNotAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderTypeNotAllday' to null.");
            } else {
                objProxy.realmSet$eventBorderTypeNotAllday((int) json.getInt("eventBorderTypeNotAllday"));
            }
        }
        if (json.has("eventBorderColorNotAllday")) {
            if (json.isNull("eventBorderColorNotAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderColorNotAllday' to null.");
            } else {
                objProxy.realmSet$eventBorderColorNotAllday((int) json.getInt("eventBorderColorNotAllday"));
            }
        }
        if (json.has("eventFontColorTypeNotAllday")) {
            if (json.isNull("eventFontColorTypeNotAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorTypeNotAllday' to null.");
            } else {
                objProxy.realmSet$eventFontColorTypeNotAllday((int) json.getInt("eventFontColorTypeNotAllday"));
            }
        }
        if (json.has("eventFontColorNotAllday")) {
            if (json.isNull("eventFontColorNotAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorNotAllday' to null.");
            } else {
                objProxy.realmSet$eventFontColorNotAllday((int) json.getInt("eventFontColorNotAllday"));
            }
        }
        // The Allday group, handled like the NotAllday group above.
        if (json.has("eventLabelTypeAllday")) {
            if (json.isNull("eventLabelTypeAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventLabelTypeAllday' to null.");
            } else {
                objProxy.realmSet$eventLabelTypeAllday((int) json.getInt("eventLabelTypeAllday"));
            }
        }
        if (json.has("eventBackgroundTypeAllday")) {
            if (json.isNull("eventBackgroundTypeAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundTypeAllday' to null.");
            } else {
                objProxy.realmSet$eventBackgroundTypeAllday((int) json.getInt("eventBackgroundTypeAllday"));
            }
        }
        if (json.has("eventBackgroundColorAllday")) {
            if (json.isNull("eventBackgroundColorAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundColorAllday' to null.");
            } else {
                objProxy.realmSet$eventBackgroundColorAllday((int) json.getInt("eventBackgroundColorAllday"));
            }
        }
        if (json.has("eventBorderTypeAllday")) {
            if (json.isNull("eventBorderTypeAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderTypeAllday' to null.");
            } else {
                objProxy.realmSet$eventBorderTypeAllday((int) json.getInt("eventBorderTypeAllday"));
            }
        }
        if (json.has("eventBorderColorAllday")) {
            if (json.isNull("eventBorderColorAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderColorAllday' to null.");
            } else {
                objProxy.realmSet$eventBorderColorAllday((int) json.getInt("eventBorderColorAllday"));
            }
        }
        if (json.has("eventFontColorTypeAllday")) {
            if (json.isNull("eventFontColorTypeAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorTypeAllday' to null.");
            } else {
                objProxy.realmSet$eventFontColorTypeAllday((int) json.getInt("eventFontColorTypeAllday"));
            }
        }
        if (json.has("eventFontColorAllday")) {
            if (json.isNull("eventFontColorAllday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorAllday' to null.");
            } else {
                objProxy.realmSet$eventFontColorAllday((int) json.getInt("eventFontColorAllday"));
            }
        }
        // The Holiday group, handled the same way.
        if (json.has("eventLabelTypeHoliday")) {
            if (json.isNull("eventLabelTypeHoliday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventLabelTypeHoliday' to null.");
            } else {
                objProxy.realmSet$eventLabelTypeHoliday((int) json.getInt("eventLabelTypeHoliday"));
            }
        }
        if (json.has("eventBackgroundTypeHoliday")) {
            if (json.isNull("eventBackgroundTypeHoliday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundTypeHoliday' to null.");
            } else {
                objProxy.realmSet$eventBackgroundTypeHoliday((int) json.getInt("eventBackgroundTypeHoliday"));
            }
        }
        if (json.has("eventBackgroundColorHoliday")) {
            if (json.isNull("eventBackgroundColorHoliday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundColorHoliday' to null.");
            } else {
                objProxy.realmSet$eventBackgroundColorHoliday((int) json.getInt("eventBackgroundColorHoliday"));
            }
        }
        if (json.has("eventBorderTypeHoliday")) {
            if (json.isNull("eventBorderTypeHoliday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderTypeHoliday' to null.");
            } else {
                objProxy.realmSet$eventBorderTypeHoliday((int) json.getInt("eventBorderTypeHoliday"));
            }
        }
        if (json.has("eventBorderColorHoliday")) {
            if (json.isNull("eventBorderColorHoliday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderColorHoliday' to null.");
            } else {
                objProxy.realmSet$eventBorderColorHoliday((int) json.getInt("eventBorderColorHoliday"));
            }
        }
        if (json.has("eventFontColorTypeHoliday")) {
            if (json.isNull("eventFontColorTypeHoliday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorTypeHoliday' to null.");
            } else {
                objProxy.realmSet$eventFontColorTypeHoliday((int) json.getInt("eventFontColorTypeHoliday"));
            }
        }
        if (json.has("eventFontColorHoliday")) {
            if (json.isNull("eventFontColorHoliday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorHoliday' to null.");
            } else {
                objProxy.realmSet$eventFontColorHoliday((int) json.getInt("eventFontColorHoliday"));
            }
        }
        if (json.has("todoFontColor")) {
            if (json.isNull("todoFontColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'todoFontColor' to null.");
            } else {
                objProxy.realmSet$todoFontColor((int) json.getInt("todoFontColor"));
            }
        }
        // The font strings use the nullable pattern, so null clears them.
        if (json.has("eventFontName")) {
            if (json.isNull("eventFontName")) {
                objProxy.realmSet$eventFontName(null);
            } else {
                objProxy.realmSet$eventFontName((String) json.getString("eventFontName"));
            }
        }
        if (json.has("eventFontPath")) {
            if (json.isNull("eventFontPath")) {
                objProxy.realmSet$eventFontPath(null);
            } else {
                objProxy.realmSet$eventFontPath((String) json.getString("eventFontPath"));
            }
        }
        // Returns the managed object, either newly created or the wrapped existing row.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into an unmanaged TodayWidgetConfig, then
     * stores it with copyToRealmOrUpdate, so this path always upserts by id. Unlike the JSONObject
     * variant, id is read like any other field, and its presence is checked only after the whole
     * object is consumed. A null for id or for any other required field throws
     * IllegalArgumentException at once.
     */
    @SuppressWarnings("cast")
    public static TodayWidgetConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain TodayWidgetConfig, not this proxy; its values reach the database only through
        // copyToRealmOrUpdate at the end.
        final TodayWidgetConfig obj = new TodayWidgetConfig();
        final jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) obj;
        // Records whether an id value was seen, since a primitive id field cannot show that it was
        // absent.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Names may come in any order; each is matched against the known fields and its value is
        // consumed once.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek checks for null without consuming it, and skipValue then consumes the null
                // token before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextLong also accepts a numeric string; a value that is not numeric or does
                    // not fit in a long throws NumberFormatException.
                    objProxy.realmSet$id((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            }
            else if (name.equals("appwidgetId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appwidgetId' to null.");
                } else {
                    objProxy.realmSet$appwidgetId((long) reader.nextLong());
                }
            }
            else if (name.equals("googleGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For the nullable strings, a null is consumed and stored as null.
                    objProxy.realmSet$googleGroup(null);
                } else {
                    objProxy.realmSet$googleGroup((String) reader.nextString());
                }
            }
            else if (name.equals("localGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$localGroup(null);
                } else {
                    objProxy.realmSet$localGroup((String) reader.nextString());
                }
            }
            else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
                } else {
                    // nextInt throws NumberFormatException when the value cannot be represented
                    // exactly as an int, for example 3000000000 or 1.5.
                    objProxy.realmSet$color((int) reader.nextInt());
                }
            }
            else if (name.equals("transparency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'transparency' to null.");
                } else {
                    objProxy.realmSet$transparency((int) reader.nextInt());
                }
            }
            else if (name.equals("rokuyo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rokuyo' to null.");
                } else {
                    // nextBoolean needs a JSON boolean token; a string such as "true" is rejected
                    // with IllegalStateException.
                    objProxy.realmSet$rokuyo((boolean) reader.nextBoolean());
                }
            }
            else if (name.equals("fontSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fontSize' to null.");
                } else {
                    objProxy.realmSet$fontSize((int) reader.nextInt());
                }
            }
            else if (name.equals("isBold")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBold' to null.");
                } else {
                    objProxy.realmSet$isBold((boolean) reader.nextBoolean());
                }
            }
            else if (name.equals("eventLabelTypeNotAllday")) {
                // The 21 event fields below repeat the required int handling of color, in the
                // schema's group order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventLabelTypeNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventLabelTypeNotAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventBackgroundTypeNotAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundTypeNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventBackgroundTypeNotAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventBackgroundColorNotAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundColorNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventBackgroundColorNotAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventBorderTypeNotAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderTypeNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventBorderTypeNotAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventBorderColorNotAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderColorNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventBorderColorNotAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventFontColorTypeNotAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorTypeNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventFontColorTypeNotAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventFontColorNotAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventFontColorNotAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventLabelTypeAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventLabelTypeAllday' to null.");
                } else {
                    objProxy.realmSet$eventLabelTypeAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventBackgroundTypeAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundTypeAllday' to null.");
                } else {
                    objProxy.realmSet$eventBackgroundTypeAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventBackgroundColorAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundColorAllday' to null.");
                } else {
                    objProxy.realmSet$eventBackgroundColorAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventBorderTypeAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderTypeAllday' to null.");
                } else {
                    objProxy.realmSet$eventBorderTypeAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventBorderColorAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderColorAllday' to null.");
                } else {
                    objProxy.realmSet$eventBorderColorAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventFontColorTypeAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorTypeAllday' to null.");
                } else {
                    objProxy.realmSet$eventFontColorTypeAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventFontColorAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorAllday' to null.");
                } else {
                    objProxy.realmSet$eventFontColorAllday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventLabelTypeHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventLabelTypeHoliday' to null.");
                } else {
                    objProxy.realmSet$eventLabelTypeHoliday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventBackgroundTypeHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundTypeHoliday' to null.");
                } else {
                    objProxy.realmSet$eventBackgroundTypeHoliday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventBackgroundColorHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundColorHoliday' to null.");
                } else {
                    objProxy.realmSet$eventBackgroundColorHoliday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventBorderTypeHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderTypeHoliday' to null.");
                } else {
                    objProxy.realmSet$eventBorderTypeHoliday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventBorderColorHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderColorHoliday' to null.");
                } else {
                    objProxy.realmSet$eventBorderColorHoliday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventFontColorTypeHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorTypeHoliday' to null.");
                } else {
                    objProxy.realmSet$eventFontColorTypeHoliday((int) reader.nextInt());
                }
            }
            else if (name.equals("eventFontColorHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorHoliday' to null.");
                } else {
                    objProxy.realmSet$eventFontColorHoliday((int) reader.nextInt());
                }
            }
            else if (name.equals("todoFontColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'todoFontColor' to null.");
                } else {
                    objProxy.realmSet$todoFontColor((int) reader.nextInt());
                }
            }
            else if (name.equals("eventFontName")) {
                // The font strings use the nullable handling of googleGroup.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eventFontName(null);
                } else {
                    objProxy.realmSet$eventFontName((String) reader.nextString());
                }
            }
            else if (name.equals("eventFontPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eventFontPath(null);
                } else {
                    objProxy.realmSet$eventFontPath((String) reader.nextString());
                }
            }
            else {
                // Unknown names are skipped together with their whole value, including any nested
                // object or array.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the caller's reader just after this
        // object.
        reader.endObject();
        // Checked only after the whole object is read, so id may appear anywhere, even last.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate updates the row with this id if one exists and creates it otherwise.
        // The managed copy it returns is what callers get, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row of any Realm in a new proxy. The thread-local context is filled with
     * that Realm, the row, its column info, defaults refused and no excluded fields; the
     * constructor picks these up through realm$injectObjectContext; then the context is cleared
     * for the next construction.
     */
    static jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // default values are not applied to a row that already exists
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from otherRealm's schema, so the keys match the row's own table.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(TodayWidgetConfig.class), false, Collections.<String> emptyList());
        io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy obj = new io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into realm, updating an existing row when update is set. A
     * live proxy already in this Realm is returned as is, and one from another thread is rejected.
     * Anything else is matched by id when updating, then either updated in place or copied into a
     * new row. The cache maps each source object to its result within one pass, so an object met
     * twice gives the same managed copy.
     */
    public static TodayWidgetConfig copyOrUpdate(Realm realm, TodayWidgetConfigColumnInfo columnInfo, TodayWidgetConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Proxies that carry no Realm fall through to the copy below.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Threads are compared before paths, so a proxy from another thread is rejected
                // even when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object is already managed here, so nothing is
                // copied. A proxy of a different file on this thread is copied below.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this same source object was handled earlier in the pass.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TodayWidgetConfig) cachedRealmObject;
        }

        TodayWidgetConfig realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TodayWidgetConfig.class);
            final long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // realmGet$id returns a primitive long, so the boxed key is never null and the lookup
            // always runs.
            Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = table.findFirstLong(pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has this id, so the object is inserted as a new row through copy.
                canUpdate = false;
            } else {
                try {
                    // The proxy is cached before update runs, so a repeated reference to this
                    // object in the pass resolves to the same proxy. The finally block clears the
                    // context even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every column of the matched row, while copy creates a new row. For
        // example, with update true and id 3 stored, update runs; with update true and id 3
        // absent, copy runs; with update false, copy runs whatever is stored.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 33 values of newObject in one step through OsObjectBuilder,
     * then wraps it with newProxyInstance and caches it. No existing id is looked up here;
     * copyOrUpdate makes that choice before calling this.
     */
    public static TodayWidgetConfig copy(Realm realm, TodayWidgetConfigColumnInfo columnInfo, TodayWidgetConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TodayWidgetConfig) cachedRealmObject;
        }

        jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) newObject;

        Table table = realm.getTable(TodayWidgetConfig.class);
        // The builder gathers values by column key and writes them together when createNewObject
        // runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.appwidgetIdColKey, realmObjectSource.realmGet$appwidgetId());
        // Null strings are passed to the builder as null, so the new row's optional column gets no
        // text.
        builder.addString(columnInfo.googleGroupColKey, realmObjectSource.realmGet$googleGroup());
        builder.addString(columnInfo.localGroupColKey, realmObjectSource.realmGet$localGroup());
        builder.addInteger(columnInfo.colorColKey, realmObjectSource.realmGet$color());
        builder.addInteger(columnInfo.transparencyColKey, realmObjectSource.realmGet$transparency());
        builder.addBoolean(columnInfo.rokuyoColKey, realmObjectSource.realmGet$rokuyo());
        builder.addInteger(columnInfo.fontSizeColKey, realmObjectSource.realmGet$fontSize());
        builder.addBoolean(columnInfo.isBoldColKey, realmObjectSource.realmGet$isBold());
        builder.addInteger(columnInfo.eventLabelTypeNotAlldayColKey, realmObjectSource.realmGet$eventLabelTypeNotAllday());
        builder.addInteger(columnInfo.eventBackgroundTypeNotAlldayColKey, realmObjectSource.realmGet$eventBackgroundTypeNotAllday());
        builder.addInteger(columnInfo.eventBackgroundColorNotAlldayColKey, realmObjectSource.realmGet$eventBackgroundColorNotAllday());
        builder.addInteger(columnInfo.eventBorderTypeNotAlldayColKey, realmObjectSource.realmGet$eventBorderTypeNotAllday());
        builder.addInteger(columnInfo.eventBorderColorNotAlldayColKey, realmObjectSource.realmGet$eventBorderColorNotAllday());
        builder.addInteger(columnInfo.eventFontColorTypeNotAlldayColKey, realmObjectSource.realmGet$eventFontColorTypeNotAllday());
        builder.addInteger(columnInfo.eventFontColorNotAlldayColKey, realmObjectSource.realmGet$eventFontColorNotAllday());
        builder.addInteger(columnInfo.eventLabelTypeAlldayColKey, realmObjectSource.realmGet$eventLabelTypeAllday());
        builder.addInteger(columnInfo.eventBackgroundTypeAlldayColKey, realmObjectSource.realmGet$eventBackgroundTypeAllday());
        builder.addInteger(columnInfo.eventBackgroundColorAlldayColKey, realmObjectSource.realmGet$eventBackgroundColorAllday());
        builder.addInteger(columnInfo.eventBorderTypeAlldayColKey, realmObjectSource.realmGet$eventBorderTypeAllday());
        builder.addInteger(columnInfo.eventBorderColorAlldayColKey, realmObjectSource.realmGet$eventBorderColorAllday());
        builder.addInteger(columnInfo.eventFontColorTypeAlldayColKey, realmObjectSource.realmGet$eventFontColorTypeAllday());
        builder.addInteger(columnInfo.eventFontColorAlldayColKey, realmObjectSource.realmGet$eventFontColorAllday());
        builder.addInteger(columnInfo.eventLabelTypeHolidayColKey, realmObjectSource.realmGet$eventLabelTypeHoliday());
        builder.addInteger(columnInfo.eventBackgroundTypeHolidayColKey, realmObjectSource.realmGet$eventBackgroundTypeHoliday());
        builder.addInteger(columnInfo.eventBackgroundColorHolidayColKey, realmObjectSource.realmGet$eventBackgroundColorHoliday());
        builder.addInteger(columnInfo.eventBorderTypeHolidayColKey, realmObjectSource.realmGet$eventBorderTypeHoliday());
        builder.addInteger(columnInfo.eventBorderColorHolidayColKey, realmObjectSource.realmGet$eventBorderColorHoliday());
        builder.addInteger(columnInfo.eventFontColorTypeHolidayColKey, realmObjectSource.realmGet$eventFontColorTypeHoliday());
        builder.addInteger(columnInfo.eventFontColorHolidayColKey, realmObjectSource.realmGet$eventFontColorHoliday());
        builder.addInteger(columnInfo.todoFontColorColKey, realmObjectSource.realmGet$todoFontColor());
        builder.addString(columnInfo.eventFontNameColKey, realmObjectSource.realmGet$eventFontName());
        builder.addString(columnInfo.eventFontPathColKey, realmObjectSource.realmGet$eventFontPath());

        // createNewObject inserts the row with every collected value, id included, and the result
        // is wrapped in a proxy bound to realm.
        io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object, so later references to it in this pass reuse this copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object without building a proxy and returns the row's object key. A managed
     * object from the same file returns its own key. Otherwise the id must not exist yet, or
     * throwDuplicatePrimaryKeyException stops the insert. Columns are written one at a time
     * through native table calls with the default flag false.
     */
    public static long insert(Realm realm, TodayWidgetConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Matching on path alone: a live proxy of the same file is already stored, so its key
            // is returned and nothing is written.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TodayWidgetConfig.class);
        // The native table pointer lets each column write go straight to the table without
        // building a Row object.
        long tableNativePtr = table.getNativePtr();
        TodayWidgetConfigColumnInfo columnInfo = (TodayWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(TodayWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id();
        // Always true for the boxed primitive id, as in copyOrUpdate.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey adds the row with the id already set, so the id column is
            // not written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id());
        } else {
            // An existing id is an error for plain insert. For example, inserting id 4 twice
            // throws on the second call, before any other column is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records the row's key for this source object before its columns are filled in.
        cache.put(object, rowIndex);
        // The trailing false marks these as ordinary values, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$appwidgetId(), false);
        String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$googleGroup();
        // A null optional string is skipped, leaving the column as it is on the new row.
        if (realmGet$googleGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
        }
        String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$localGroup();
        if (realmGet$localGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$transparency(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$rokuyo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$fontSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$isBold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$todoFontColor(), false);
        String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontName();
        if (realmGet$eventFontName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
        }
        String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontPath();
        if (realmGet$eventFontPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
        }
        // The object key of the new row, also stored in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column keys are resolved once, then each
     * object is inserted in turn. Objects already in the cache are skipped, and managed objects of
     * the same file are cached with their own key instead of being inserted again, so a repeated
     * instance never reaches the duplicate-key check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TodayWidgetConfig.class);
        long tableNativePtr = table.getNativePtr();
        TodayWidgetConfigColumnInfo columnInfo = (TodayWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(TodayWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        TodayWidgetConfig object = null;
        while (objects.hasNext()) {
            object = (TodayWidgetConfig) objects.next();
            // Skips an instance met earlier in this iterator, or in an earlier call that shares
            // the cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recorded so that a later repeat of the same instance stops at the
                    // containsKey check.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Holds the object key of the matching or new row for this object.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id());
            } else {
                // Two distinct objects with the same id in one batch throw here; rows inserted
                // earlier in the loop are already written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$appwidgetId(), false);
            String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$googleGroup();
            if (realmGet$googleGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
            }
            String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$localGroup();
            if (realmGet$localGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$color(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$transparency(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$rokuyo(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$fontSize(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$isBold(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$todoFontColor(), false);
            String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontName();
            if (realmGet$eventFontName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
            }
            String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontPath();
            if (realmGet$eventFontPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
            }
        }
    }

    /**
     * Upserts one object by id without building a proxy. An existing row with the same id is
     * reused, otherwise one is created, and every non-key column is then overwritten. Unlike
     * insert, null optional strings are written as explicit nulls, because a reused row may still
     * hold an old string. Returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, TodayWidgetConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TodayWidgetConfig.class);
        long tableNativePtr = table.getNativePtr();
        TodayWidgetConfigColumnInfo columnInfo = (TodayWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(TodayWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id());
        }
        // A match raises no exception here: the found key is reused and its columns are
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$appwidgetId(), false);
        String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$googleGroup();
        if (realmGet$googleGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
        } else {
            // Clears an older value on a reused row; a row holding a googleGroup string becomes
            // null when the new object has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, false);
        }
        String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$localGroup();
        if (realmGet$localGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localGroupColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$transparency(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$rokuyo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$fontSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$isBold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$todoFontColor(), false);
        String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontName();
        if (realmGet$eventFontName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, false);
        }
        String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontPath();
        if (realmGet$eventFontPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, false);
        }
        // Returns the key of the reused or newly created row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache and same-file shortcuts as the bulk insert.
     * Two objects with the same id in one batch do not throw; the later one overwrites the row
     * written for the earlier one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TodayWidgetConfig.class);
        long tableNativePtr = table.getNativePtr();
        TodayWidgetConfigColumnInfo columnInfo = (TodayWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(TodayWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        TodayWidgetConfig object = null;
        while (objects.hasNext()) {
            object = (TodayWidgetConfig) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Holds the object key of the row this object will write to.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id());
            }
            // Creates a row only when the id is new; otherwise the found row is overwritten.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$appwidgetId(), false);
            String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$googleGroup();
            if (realmGet$googleGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
            } else {
                // An explicit null, so a reused row does not keep its previous string.
                Table.nativeSetNull(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, false);
            }
            String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$localGroup();
            if (realmGet$localGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localGroupColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$color(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$transparency(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$rokuyo(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$fontSize(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$isBold(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$todoFontColor(), false);
            String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontName();
            if (realmGet$eventFontName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, false);
            }
            String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) object).realmGet$eventFontPath();
            if (realmGet$eventFontPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged TodayWidgetConfig holding the current values of realmObject. A
     * currentDepth beyond maxDepth, or a null source, returns null. The cache maps each source to
     * its copy and the smallest depth it was copied at. A source reached again at a shallower
     * depth reuses the same instance but refreshes its fields, while a repeat at the same or a
     * deeper level returns the cached copy untouched.
     */
    public static TodayWidgetConfig createDetachedCopy(TodayWidgetConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, maxDepth 0 with currentDepth 0 copies, while currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TodayWidgetConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TodayWidgetConfig();
            // Registered under the current depth before any field is copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, cached at depth 1 and now asked at depth 2: since 2 >= 1, the existing
            // copy is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (TodayWidgetConfig) cachedObject.object;
            }
            // Cached at depth 2 and now asked at depth 1: the same instance is refilled and its
            // recorded depth drops to 1.
            unmanagedObject = (TodayWidgetConfig) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // unmanagedObject is a plain TodayWidgetConfig, not this proxy, so the setter calls below
        // do not go through the primary-key guard of realmSet$id.
        jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface unmanagedCopy = (jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) unmanagedObject;
        jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface realmSource = (jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // When realmSource is a proxy, each of its getters checks Realm validity, so a closed
        // source throws partway through the copy.
        unmanagedCopy.realmSet$appwidgetId(realmSource.realmGet$appwidgetId());
        unmanagedCopy.realmSet$googleGroup(realmSource.realmGet$googleGroup());
        unmanagedCopy.realmSet$localGroup(realmSource.realmGet$localGroup());
        unmanagedCopy.realmSet$color(realmSource.realmGet$color());
        unmanagedCopy.realmSet$transparency(realmSource.realmGet$transparency());
        unmanagedCopy.realmSet$rokuyo(realmSource.realmGet$rokuyo());
        unmanagedCopy.realmSet$fontSize(realmSource.realmGet$fontSize());
        unmanagedCopy.realmSet$isBold(realmSource.realmGet$isBold());
        unmanagedCopy.realmSet$eventLabelTypeNotAllday(realmSource.realmGet$eventLabelTypeNotAllday());
        unmanagedCopy.realmSet$eventBackgroundTypeNotAllday(realmSource.realmGet$eventBackgroundTypeNotAllday());
        unmanagedCopy.realmSet$eventBackgroundColorNotAllday(realmSource.realmGet$eventBackgroundColorNotAllday());
        unmanagedCopy.realmSet$eventBorderTypeNotAllday(realmSource.realmGet$eventBorderTypeNotAllday());
        unmanagedCopy.realmSet$eventBorderColorNotAllday(realmSource.realmGet$eventBorderColorNotAllday());
        unmanagedCopy.realmSet$eventFontColorTypeNotAllday(realmSource.realmGet$eventFontColorTypeNotAllday());
        unmanagedCopy.realmSet$eventFontColorNotAllday(realmSource.realmGet$eventFontColorNotAllday());
        unmanagedCopy.realmSet$eventLabelTypeAllday(realmSource.realmGet$eventLabelTypeAllday());
        unmanagedCopy.realmSet$eventBackgroundTypeAllday(realmSource.realmGet$eventBackgroundTypeAllday());
        unmanagedCopy.realmSet$eventBackgroundColorAllday(realmSource.realmGet$eventBackgroundColorAllday());
        unmanagedCopy.realmSet$eventBorderTypeAllday(realmSource.realmGet$eventBorderTypeAllday());
        unmanagedCopy.realmSet$eventBorderColorAllday(realmSource.realmGet$eventBorderColorAllday());
        unmanagedCopy.realmSet$eventFontColorTypeAllday(realmSource.realmGet$eventFontColorTypeAllday());
        unmanagedCopy.realmSet$eventFontColorAllday(realmSource.realmGet$eventFontColorAllday());
        unmanagedCopy.realmSet$eventLabelTypeHoliday(realmSource.realmGet$eventLabelTypeHoliday());
        unmanagedCopy.realmSet$eventBackgroundTypeHoliday(realmSource.realmGet$eventBackgroundTypeHoliday());
        unmanagedCopy.realmSet$eventBackgroundColorHoliday(realmSource.realmGet$eventBackgroundColorHoliday());
        unmanagedCopy.realmSet$eventBorderTypeHoliday(realmSource.realmGet$eventBorderTypeHoliday());
        unmanagedCopy.realmSet$eventBorderColorHoliday(realmSource.realmGet$eventBorderColorHoliday());
        unmanagedCopy.realmSet$eventFontColorTypeHoliday(realmSource.realmGet$eventFontColorTypeHoliday());
        unmanagedCopy.realmSet$eventFontColorHoliday(realmSource.realmGet$eventFontColorHoliday());
        unmanagedCopy.realmSet$todoFontColor(realmSource.realmGet$todoFontColor());
        unmanagedCopy.realmSet$eventFontName(realmSource.realmGet$eventFontName());
        unmanagedCopy.realmSet$eventFontPath(realmSource.realmGet$eventFontPath());

        // The returned copy is the instance stored in the cache for this source.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing row with newObject's values and returns the managed
     * realmObject it was given. All 33 values, id included, are collected and written in one call.
     * The id equals the row's own id because copyOrUpdate found the row by it.
     */
    static TodayWidgetConfig update(Realm realm, TodayWidgetConfigColumnInfo columnInfo, TodayWidgetConfig realmObject, TodayWidgetConfig newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface realmObjectTarget = (jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) realmObject;
        jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxyInterface) newObject;
        Table table = realm.getTable(TodayWidgetConfig.class);
        // A fresh builder gathers the new values for the one write at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.appwidgetIdColKey, realmObjectSource.realmGet$appwidgetId());
        builder.addString(columnInfo.googleGroupColKey, realmObjectSource.realmGet$googleGroup());
        builder.addString(columnInfo.localGroupColKey, realmObjectSource.realmGet$localGroup());
        builder.addInteger(columnInfo.colorColKey, realmObjectSource.realmGet$color());
        builder.addInteger(columnInfo.transparencyColKey, realmObjectSource.realmGet$transparency());
        builder.addBoolean(columnInfo.rokuyoColKey, realmObjectSource.realmGet$rokuyo());
        builder.addInteger(columnInfo.fontSizeColKey, realmObjectSource.realmGet$fontSize());
        builder.addBoolean(columnInfo.isBoldColKey, realmObjectSource.realmGet$isBold());
        builder.addInteger(columnInfo.eventLabelTypeNotAlldayColKey, realmObjectSource.realmGet$eventLabelTypeNotAllday());
        builder.addInteger(columnInfo.eventBackgroundTypeNotAlldayColKey, realmObjectSource.realmGet$eventBackgroundTypeNotAllday());
        builder.addInteger(columnInfo.eventBackgroundColorNotAlldayColKey, realmObjectSource.realmGet$eventBackgroundColorNotAllday());
        builder.addInteger(columnInfo.eventBorderTypeNotAlldayColKey, realmObjectSource.realmGet$eventBorderTypeNotAllday());
        builder.addInteger(columnInfo.eventBorderColorNotAlldayColKey, realmObjectSource.realmGet$eventBorderColorNotAllday());
        builder.addInteger(columnInfo.eventFontColorTypeNotAlldayColKey, realmObjectSource.realmGet$eventFontColorTypeNotAllday());
        builder.addInteger(columnInfo.eventFontColorNotAlldayColKey, realmObjectSource.realmGet$eventFontColorNotAllday());
        builder.addInteger(columnInfo.eventLabelTypeAlldayColKey, realmObjectSource.realmGet$eventLabelTypeAllday());
        builder.addInteger(columnInfo.eventBackgroundTypeAlldayColKey, realmObjectSource.realmGet$eventBackgroundTypeAllday());
        builder.addInteger(columnInfo.eventBackgroundColorAlldayColKey, realmObjectSource.realmGet$eventBackgroundColorAllday());
        builder.addInteger(columnInfo.eventBorderTypeAlldayColKey, realmObjectSource.realmGet$eventBorderTypeAllday());
        builder.addInteger(columnInfo.eventBorderColorAlldayColKey, realmObjectSource.realmGet$eventBorderColorAllday());
        builder.addInteger(columnInfo.eventFontColorTypeAlldayColKey, realmObjectSource.realmGet$eventFontColorTypeAllday());
        builder.addInteger(columnInfo.eventFontColorAlldayColKey, realmObjectSource.realmGet$eventFontColorAllday());
        builder.addInteger(columnInfo.eventLabelTypeHolidayColKey, realmObjectSource.realmGet$eventLabelTypeHoliday());
        builder.addInteger(columnInfo.eventBackgroundTypeHolidayColKey, realmObjectSource.realmGet$eventBackgroundTypeHoliday());
        builder.addInteger(columnInfo.eventBackgroundColorHolidayColKey, realmObjectSource.realmGet$eventBackgroundColorHoliday());
        builder.addInteger(columnInfo.eventBorderTypeHolidayColKey, realmObjectSource.realmGet$eventBorderTypeHoliday());
        builder.addInteger(columnInfo.eventBorderColorHolidayColKey, realmObjectSource.realmGet$eventBorderColorHoliday());
        builder.addInteger(columnInfo.eventFontColorTypeHolidayColKey, realmObjectSource.realmGet$eventFontColorTypeHoliday());
        builder.addInteger(columnInfo.eventFontColorHolidayColKey, realmObjectSource.realmGet$eventFontColorHoliday());
        builder.addInteger(columnInfo.todoFontColorColKey, realmObjectSource.realmGet$todoFontColor());
        builder.addString(columnInfo.eventFontNameColKey, realmObjectSource.realmGet$eventFontName());
        builder.addString(columnInfo.eventFontPathColKey, realmObjectSource.realmGet$eventFontPath());

        // Writes all collected values to the existing row with the matching primary key in one
        // step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Formats each field as {name:value} inside TodayWidgetConfig = proxy[...], comma-separated in
     * schema order; a row with id 1, appwidgetId 12 and no googleGroup starts TodayWidgetConfig =
     * proxy[{id:1},{appwidgetId:12},{googleGroup:null},... An invalid object, such as one deleted
     * or from a closed Realm, prints Invalid object instead of throwing from the getters.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TodayWidgetConfig = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appwidgetId:");
        stringBuilder.append(realmGet$appwidgetId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{googleGroup:");
        // Optional strings print the word null. Each getter runs twice here, once for the test and
        // once for the value.
        stringBuilder.append(realmGet$googleGroup() != null ? realmGet$googleGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localGroup:");
        stringBuilder.append(realmGet$localGroup() != null ? realmGet$localGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transparency:");
        stringBuilder.append(realmGet$transparency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rokuyo:");
        stringBuilder.append(realmGet$rokuyo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fontSize:");
        stringBuilder.append(realmGet$fontSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBold:");
        stringBuilder.append(realmGet$isBold());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventLabelTypeNotAllday:");
        stringBuilder.append(realmGet$eventLabelTypeNotAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventBackgroundTypeNotAllday:");
        stringBuilder.append(realmGet$eventBackgroundTypeNotAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventBackgroundColorNotAllday:");
        stringBuilder.append(realmGet$eventBackgroundColorNotAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventBorderTypeNotAllday:");
        stringBuilder.append(realmGet$eventBorderTypeNotAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventBorderColorNotAllday:");
        stringBuilder.append(realmGet$eventBorderColorNotAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventFontColorTypeNotAllday:");
        stringBuilder.append(realmGet$eventFontColorTypeNotAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventFontColorNotAllday:");
        stringBuilder.append(realmGet$eventFontColorNotAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventLabelTypeAllday:");
        stringBuilder.append(realmGet$eventLabelTypeAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventBackgroundTypeAllday:");
        stringBuilder.append(realmGet$eventBackgroundTypeAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventBackgroundColorAllday:");
        stringBuilder.append(realmGet$eventBackgroundColorAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventBorderTypeAllday:");
        stringBuilder.append(realmGet$eventBorderTypeAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventBorderColorAllday:");
        stringBuilder.append(realmGet$eventBorderColorAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventFontColorTypeAllday:");
        stringBuilder.append(realmGet$eventFontColorTypeAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventFontColorAllday:");
        stringBuilder.append(realmGet$eventFontColorAllday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventLabelTypeHoliday:");
        stringBuilder.append(realmGet$eventLabelTypeHoliday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventBackgroundTypeHoliday:");
        stringBuilder.append(realmGet$eventBackgroundTypeHoliday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventBackgroundColorHoliday:");
        stringBuilder.append(realmGet$eventBackgroundColorHoliday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventBorderTypeHoliday:");
        stringBuilder.append(realmGet$eventBorderTypeHoliday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventBorderColorHoliday:");
        stringBuilder.append(realmGet$eventBorderColorHoliday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventFontColorTypeHoliday:");
        stringBuilder.append(realmGet$eventFontColorTypeHoliday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventFontColorHoliday:");
        stringBuilder.append(realmGet$eventFontColorHoliday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{todoFontColor:");
        stringBuilder.append(realmGet$todoFontColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventFontName:");
        stringBuilder.append(realmGet$eventFontName() != null ? realmGet$eventFontName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventFontPath:");
        stringBuilder.append(realmGet$eventFontPath() != null ? realmGet$eventFontPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state so the static helpers can reach another proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row, not the field values: Realm path, table name and
     * object key are combined with the usual 17/31 scheme, so editing fields leaves the hash
     * unchanged. Proxies that equals counts as equal share path, table and key, so they hash
     * alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its two halves; key 5 gives 5, and key
        // 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for two proxies of this exact class that point at the same row: same Realm path,
     * same frozen state, same version, same table and same object key. A live proxy and a frozen
     * copy of one row, or proxies read at different versions, are therefore unequal; field values
     * are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rejects plain TodayWidgetConfig instances, so an unmanaged copy
        // never equals its managed source.
        if (o == null || getClass() != o.getClass()) return false;

        jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy aTodayWidgetConfig = (jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy)o;

        BaseRealm otherRealm = aTodayWidgetConfig.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions differ even when they point at the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTodayWidgetConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The final test compares object keys, the same value hashCode folds into its result.
        return proxyState.getRow$realm().getObjectKey() == aTodayWidgetConfig.proxyState.getRow$realm().getObjectKey();
    }
}
