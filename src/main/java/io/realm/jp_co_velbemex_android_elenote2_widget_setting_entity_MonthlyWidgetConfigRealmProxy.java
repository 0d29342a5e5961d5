/*
 * Maps the MonthlyWidgetConfig entity onto a Realm table of 38 columns: an integer primary key id,
 * three booleans, four nullable strings and 30 other integers. A managed instance reads and writes
 * its row through proxyState and the column keys in MonthlyWidgetConfigColumnInfo, and
 * realm$injectObjectContext must fill both from the shared object context before the constructor
 * body runs. Static helpers move data into the table from JSON objects, JSON streams, unmanaged
 * instances (copy, copyOrUpdate, update) and bulk inserts; createDetachedCopy moves it back out to
 * an unmanaged instance. The paths that look up rows do so by id, so the primary key decides
 * whether a row is created, updated or rejected as a duplicate.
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
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed MonthlyWidgetConfig: each accessor override reads or writes one bound table row
 * instead of the entity's own fields. The static methods are the table-level side used for
 * copying, inserting, JSON import and detaching. In the code shown, instances are created only
 * while the object context is set, as in newProxyInstance, copyOrUpdate and
 * createOrUpdateUsingJsonObject.
 */
public class jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy extends MonthlyWidgetConfig
    implements RealmObjectProxy, jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface {

    /**
     * Holds the column key of each of the 38 persisted properties, resolved once from the live
     * schema so accessors can address columns by key rather than by name. Adding a property means
     * changing four places together: a field here, the lookup in the schema constructor, the field
     * copy in copy(ColumnInfo, ColumnInfo), and a property in createExpectedObjectSchemaInfo. A
     * field left out of the lookup keeps Java's default of zero.
     */
    static final class MonthlyWidgetConfigColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Every lookup by id in this class passes this key, whether
         * through findFirstLong, nativeFindFirstInt or createRowWithPrimaryKey.
         */
        long idColKey;
        /**
         * Integer column read and written as a Java long, so it keeps the full 64-bit range,
         * unlike the int-typed columns below.
         */
        long appwidgetIdColKey;
        /**
         * googleGroup and localGroup are the first two of the four nullable string columns; the
         * other two, eventFontName and eventFontPath, come at the end.
         */
        long googleGroupColKey;
        long localGroupColKey;
        /**
         * From here to showMonth the integer columns are exposed as Java int but stored as 64-bit
         * integers; weekNumber, rokuyo and isBold are the only boolean columns.
         */
        long colorColKey;
        long transparencyColKey;
        long startDowColKey;
        long weekNumberColKey;
        long rokuyoColKey;
        long fontSizeColKey;
        long isBoldColKey;
        long bitmapSizeColKey;
        long showMonthColKey;
        /**
         * Third long-typed integer column after id and appwidgetId, so reading it involves no
         * narrowing.
         */
        long currentTimeColKey;
        /**
         * Seven keys for the NotAllday variants: label type, background type and color, border
         * type and color, font color type and color. The Allday and Holiday groups below repeat
         * the same seven in the same order.
         */
        long eventLabelTypeNotAlldayColKey;
        long eventBackgroundTypeNotAlldayColKey;
        long eventBackgroundColorNotAlldayColKey;
        long eventBorderTypeNotAlldayColKey;
        long eventBorderColorNotAlldayColKey;
        long eventFontColorTypeNotAlldayColKey;
        long eventFontColorNotAlldayColKey;
        /**
         * Allday group, with the same seven-key layout as the NotAllday group above.
         */
        long eventLabelTypeAlldayColKey;
        long eventBackgroundTypeAlldayColKey;
        long eventBackgroundColorAlldayColKey;
        long eventBorderTypeAlldayColKey;
        long eventBorderColorAlldayColKey;
        long eventFontColorTypeAlldayColKey;
        long eventFontColorAlldayColKey;
        /**
         * Holiday group, the same seven-key layout again; all 21 keys in the three groups point to
         * required integer columns.
         */
        long eventLabelTypeHolidayColKey;
        long eventBackgroundTypeHolidayColKey;
        long eventBackgroundColorHolidayColKey;
        long eventBorderTypeHolidayColKey;
        long eventBorderColorHolidayColKey;
        long eventFontColorTypeHolidayColKey;
        long eventFontColorHolidayColKey;
        long todoFontColorColKey;
        /**
         * eventFontName and eventFontPath close the list as nullable string columns; their setters
         * handle null through setNull.
         */
        long eventFontNameColKey;
        long eventFontPathColKey;

        /**
         * Resolves every column key from the live schema. addColumnDetails takes the Java name,
         * the stored name and the object schema, and returns the key that goes into the matching
         * field. The two names are identical for every property here.
         */
        MonthlyWidgetConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the superclass's column details for the 38 properties registered below; the
            // number has to change whenever a property is added or removed.
            super(38);
            // The lookup uses the same class name that createExpectedObjectSchemaInfo gives the
            // schema builder and that getSimpleClassName returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MonthlyWidgetConfig");
            // The order of these calls does not matter, because each key is stored in its own
            // field rather than by position.
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.appwidgetIdColKey = this.addColumnDetails("appwidgetId", "appwidgetId", objectSchemaInfo);
            this.googleGroupColKey = this.addColumnDetails("googleGroup", "googleGroup", objectSchemaInfo);
            this.localGroupColKey = this.addColumnDetails("localGroup", "localGroup", objectSchemaInfo);
            this.colorColKey = this.addColumnDetails("color", "color", objectSchemaInfo);
            this.transparencyColKey = this.addColumnDetails("transparency", "transparency", objectSchemaInfo);
            this.startDowColKey = this.addColumnDetails("startDow", "startDow", objectSchemaInfo);
            this.weekNumberColKey = this.addColumnDetails("weekNumber", "weekNumber", objectSchemaInfo);
            this.rokuyoColKey = this.addColumnDetails("rokuyo", "rokuyo", objectSchemaInfo);
            this.fontSizeColKey = this.addColumnDetails("fontSize", "fontSize", objectSchemaInfo);
            this.isBoldColKey = this.addColumnDetails("isBold", "isBold", objectSchemaInfo);
            this.bitmapSizeColKey = this.addColumnDetails("bitmapSize", "bitmapSize", objectSchemaInfo);
            this.showMonthColKey = this.addColumnDetails("showMonth", "showMonth", objectSchemaInfo);
            this.currentTimeColKey = this.addColumnDetails("currentTime", "currentTime", objectSchemaInfo);
            this.eventLabelTypeNotAlldayColKey = this.addColumnDetails("eventLabelTypeNotAllday", "eventLabelTypeNotAllday", objectSchemaInfo);
            this.eventBackgroundTypeNotAlldayColKey = this.addColumnDetails("eventBackgroundTypeNotAllday", "eventBackgroundTypeNotAllday", objectSchemaInfo);
            this.eventBackgroundColorNotAlldayColKey = this.addColumnDetails("eventBackgroundColorNotAllday", "eventBackgroundColorNotAllday", objectSchemaInfo);
            this.eventBorderTypeNotAlldayColKey = this.addColumnDetails("eventBorderTypeNotAllday", "eventBorderTypeNotAllday", objectSchemaInfo);
            this.eventBorderColorNotAlldayColKey = this.addColumnDetails("eventBorderColorNotAllday", "eventBorderColorNotAllday", objectSchemaInfo);
            this.eventFontColorTypeNotAlldayColKey = this.addColumnDetails("eventFontColorTypeNotAllday", "eventFontColorTypeNotAllday", objectSchemaInfo);
            this.eventFontColorNotAlldayColKey = this.addColumnDetails("eventFontColorNotAllday", "eventFontColorNotAllday", objectSchemaInfo);
            this.eventLabelTypeAlldayColKey = this.addColumnDetails("eventLabelTypeAllday", "eventLabelTypeAllday", objectSchemaInfo);
            this.eventBackgroundTypeAlldayColKey = this.addColumnDetails("eventBackgroundTypeAllday", "eventBackgroundTypeAllday", objectSchemaInfo);
            this.eventBackgroundColorAlldayColKey = this.addColumnDetails("eventBackgroundColorAllday", "eventBackgroundColorAllday", objectSchemaInfo);
            this.eventBorderTypeAlldayColKey = this.addColumnDetails("eventBorderTypeAllday", "eventBorderTypeAllday", objectSchemaInfo);
            this.eventBorderColorAlldayColKey = this.addColumnDetails("eventBorderColorAllday", "eventBorderColorAllday", objectSchemaInfo);
            this.eventFontColorTypeAlldayColKey = this.addColumnDetails("eventFontColorTypeAllday", "eventFontColorTypeAllday", objectSchemaInfo);
            this.eventFontColorAlldayColKey = this.addColumnDetails("eventFontColorAllday", "eventFontColorAllday", objectSchemaInfo);
            this.eventLabelTypeHolidayColKey = this.addColumnDetails("eventLabelTypeHoliday", "eventLabelTypeHoliday", objectSchemaInfo);
            this.eventBackgroundTypeHolidayColKey = this.addColumnDetails("eventBackgroundTypeHoliday", "eventBackgroundTypeHoliday", objectSchemaInfo);
            this.eventBackgroundColorHolidayColKey = this.addColumnDetails("eventBackgroundColorHoliday", "eventBackgroundColorHoliday", objectSchemaInfo);
            this.eventBorderTypeHolidayColKey = this.addColumnDetails("eventBorderTypeHoliday", "eventBorderTypeHoliday", objectSchemaInfo);
            this.eventBorderColorHolidayColKey = this.addColumnDetails("eventBorderColorHoliday", "eventBorderColorHoliday", objectSchemaInfo);
            this.eventFontColorTypeHolidayColKey = this.addColumnDetails("eventFontColorTypeHoliday", "eventFontColorTypeHoliday", objectSchemaInfo);
            this.eventFontColorHolidayColKey = this.addColumnDetails("eventFontColorHoliday", "eventFontColorHoliday", objectSchemaInfo);
            this.todoFontColorColKey = this.addColumnDetails("todoFontColor", "todoFontColor", objectSchemaInfo);
            this.eventFontNameColKey = this.addColumnDetails("eventFontName", "eventFontName", objectSchemaInfo);
            this.eventFontPathColKey = this.addColumnDetails("eventFontPath", "eventFontPath", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The superclass copies its own state with the
         * requested mutability, and copy(src, this) then fills the 38 subclass fields that the
         * superclass does not know about.
         */
        MonthlyWidgetConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every key field in the copy would stay at zero.
            copy(src, this);
        }

        /**
         * Returns a fresh instance through the copy constructor: a snapshot of the current keys
         * whose mutability follows the argument.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MonthlyWidgetConfigColumnInfo(this, mutable);
        }

        /**
         * Copies the 38 key fields from one column-info object to another. Both arguments must be
         * instances of this class, or the casts below throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MonthlyWidgetConfigColumnInfo src = (MonthlyWidgetConfigColumnInfo) rawSrc;
            final MonthlyWidgetConfigColumnInfo dst = (MonthlyWidgetConfigColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.appwidgetIdColKey = src.appwidgetIdColKey;
            dst.googleGroupColKey = src.googleGroupColKey;
            dst.localGroupColKey = src.localGroupColKey;
            dst.colorColKey = src.colorColKey;
            dst.transparencyColKey = src.transparencyColKey;
            dst.startDowColKey = src.startDowColKey;
            dst.weekNumberColKey = src.weekNumberColKey;
            dst.rokuyoColKey = src.rokuyoColKey;
            dst.fontSizeColKey = src.fontSizeColKey;
            dst.isBoldColKey = src.isBoldColKey;
            dst.bitmapSizeColKey = src.bitmapSizeColKey;
            dst.showMonthColKey = src.showMonthColKey;
            dst.currentTimeColKey = src.currentTimeColKey;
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

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared from then on;
     * getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the row held in proxyState, taken from the object context in
     * realm$injectObjectContext; every accessor reads its column key from here.
     */
    private MonthlyWidgetConfigColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields of this instance. It is null
     * until realm$injectObjectContext runs, and that method uses the null test so it runs only
     * once.
     */
    private ProxyState<MonthlyWidgetConfig> proxyState;

    /**
     * The body dereferences proxyState, and the field has no initializer, so
     * realm$injectObjectContext must already have set it. Marking construction finished ends the
     * phase in which setters treat writes as defaults (the isUnderConstruction branch in each
     * setter), so later writes go straight to the row.
     */
    @SuppressWarnings("unused")
    jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this instance to the row, column info and flags stored in the shared object context.
     * Callers such as newProxyInstance set the context before constructing the proxy and clear it
     * afterwards, so this method has to run between those two calls to pick up the values meant
     * for this instance.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding rather than rebinding to whatever the context
        // holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this class's column info. Every caller in this
        // file does so, with getColumnInfo(MonthlyWidgetConfig.class) or with the typed columnInfo
        // passed to copyOrUpdate.
        columnInfo = (MonthlyWidgetConfigColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<MonthlyWidgetConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether setters called during construction write to the
        // row. newProxyInstance and the primary-key lookups pass false, so construction-time
        // writes are dropped for those proxies.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. checkIfValid comes first and throws when the
     * Realm is closed or accessed from another thread, so a stale proxy fails before the row is
     * touched. The cast is a no-op because the column is read as long.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Assigning the primary key is accepted only during construction, and even then the value is
     * dropped rather than written: the key is fixed when the row is created, since copy and
     * createObjectInternal pass it in. After construction any call throws RealmException, after
     * the validity check so a closed Realm reports that error instead.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the long column without narrowing, so any 64-bit value written by realmSet$appwidgetId
     * comes back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$appwidgetId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.appwidgetIdColKey);
    }

    /**
     * Shows the write pattern shared by every non-key setter here. During construction the value
     * is an entity default: it is dropped when the context refused defaults, and otherwise written
     * through the Table with a final true argument that flags it as a default. After construction
     * the Realm is validated and the value goes to the row directly. Both routes write to the same
     * column.
     */
    @Override
    public void realmSet$appwidgetId(long value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies made by newProxyInstance or by a primary-key lookup are built with defaults
            // refused, so an entity default cannot overwrite the value already stored in that row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writing through row.getTable() with the row's object key targets the same row that
            // the direct path below writes to.
            row.getTable().setLong(columnInfo.appwidgetIdColKey, row.getObjectKey(), value, true);
            return;
        }
        // Validation comes before the write, so a closed or cross-thread Realm fails without
        // changing anything.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.appwidgetIdColKey, value);
    }

    /**
     * Returns null when the column holds null, since googleGroup is one of the nullable string
     * columns; toString prints such a value as the text null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$googleGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.googleGroupColKey);
    }

    /**
     * Nullable string setter: a null value goes to setNull instead of setString, both on the
     * construction path and on the direct path. For example, realmSet$googleGroup(null) after
     * construction validates the Realm, calls setNull on the googleGroup column and returns.
     */
    @Override
    public void realmSet$googleGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null default during construction is stored as an explicit null and carries the
            // same default flag as the string branch below.
            if (value == null) {
                row.getTable().setNull(columnInfo.googleGroupColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.googleGroupColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.googleGroupColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.googleGroupColKey, value);
    }

    /**
     * The same nullable-string read as googleGroup on its own column; a stored null comes back as
     * null, not as an empty string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$localGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localGroupColKey);
    }

    /**
     * Mirrors realmSet$googleGroup for the localGroup column: construction-time values are written
     * only when defaults are accepted, null goes to setNull, and the direct path validates before
     * writing.
     */
    @Override
    public void realmSet$localGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localGroupColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.localGroupColKey, row.getObjectKey(), value, true);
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
     * The column is a 64-bit integer, but the getter narrows it to int and keeps the low 32 bits,
     * so a stored 4294967297 would read as 1. Values written by realmSet$color are ints widened to
     * long, so they round-trip exactly, negatives such as -1 included.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.colorColKey);
    }

    /**
     * Widens the int to long for the integer column; construction-time writes follow the same
     * default rules as realmSet$appwidgetId.
     */
    @Override
    public void realmSet$color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.colorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.colorColKey, value);
    }

    /**
     * A narrowing read like color. Nothing here checks the range, so any int passed to
     * realmSet$transparency comes back as written.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$transparency() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.transparencyColKey);
    }

    /**
     * Stores the int as given, with no clamping or range check; 300 or -5 would be kept as they
     * are.
     */
    @Override
    public void realmSet$transparency(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.transparencyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.transparencyColKey, value);
    }

    /**
     * Integer column read as int; nothing in this getter limits its range.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$startDow() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.startDowColKey);
    }

    /**
     * Writes the int unchanged; no interpretation of the value takes place in this class.
     */
    @Override
    public void realmSet$startDow(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startDowColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startDowColKey, value);
    }

    /**
     * Boolean column read with getBoolean; the cast is a no-op. As a required column it has no
     * null state to report.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$weekNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.weekNumberColKey);
    }

    /**
     * Boolean setter that follows the same construction and validity rules as the integer setters,
     * but writes through setBoolean.
     */
    @Override
    public void realmSet$weekNumber(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.weekNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.weekNumberColKey, value);
    }

    /**
     * Required boolean column, read the same way as weekNumber.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$rokuyo() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.rokuyoColKey);
    }

    /**
     * Boolean write. createOrUpdateUsingJsonObject reaches this setter with the result of
     * json.getBoolean, and a JSON null for rokuyo throws in that method before this setter is
     * called.
     */
    @Override
    public void realmSet$rokuyo(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.rokuyoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.rokuyoColKey, value);
    }

    /**
     * A narrowing int read of a 64-bit column, as with color.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$fontSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fontSizeColKey);
    }

    /**
     * Widens to long. A zero or negative size is stored as given, since this setter does no
     * validation.
     */
    @Override
    public void realmSet$fontSize(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fontSizeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fontSizeColKey, value);
    }

    /**
     * Third and last boolean column in the schema.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isBold() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBoldColKey);
    }

    /**
     * Boolean write under the shared construction rules; in createOrUpdateUsingJsonObject a JSON
     * null for isBold throws before this setter is reached.
     */
    @Override
    public void realmSet$isBold(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isBoldColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBoldColKey, value);
    }

    /**
     * A narrowing int read. The column can hold values larger than this getter can return intact.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$bitmapSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bitmapSizeColKey);
    }

    /**
     * Writes the int as a long. Because the int setters only ever write int values, the matching
     * int getters read them back exactly.
     */
    @Override
    public void realmSet$bitmapSize(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bitmapSizeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bitmapSizeColKey, value);
    }

    /**
     * Integer column exposed as int and read with getLong, unlike the three boolean columns.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$showMonth() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.showMonthColKey);
    }

    /**
     * Integer write. createOrUpdateUsingJsonObject passes json.getInt("showMonth") here, so a JSON
     * true or false under this key makes the JSON library throw instead of anything being stored.
     */
    @Override
    public void realmSet$showMonth(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.showMonthColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.showMonthColKey, value);
    }

    /**
     * Read as long with no narrowing, like id and appwidgetId, so a value beyond the int range
     * such as 5000000000 comes back intact.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$currentTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.currentTimeColKey);
    }

    /**
     * Long write. The JSON object import reads this key with getLong and the stream import with
     * nextLong, so large values are not cut to 32 bits on the way in.
     */
    @Override
    public void realmSet$currentTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.currentTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.currentTimeColKey, value);
    }

    /**
     * First of the seven NotAllday accessors; like each of the 21 event getters, it narrows a
     * 64-bit column to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventLabelTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventLabelTypeNotAlldayColKey);
    }

    /**
     * Writes through the NotAllday label-type key; the three label-type setters differ only in the
     * column key they use.
     */
    @Override
    public void realmSet$eventLabelTypeNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventLabelTypeNotAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventLabelTypeNotAlldayColKey, value);
    }

    /**
     * Reads the NotAllday background type with the same validity check and int narrowing as the
     * other event getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundTypeNotAlldayColKey);
    }

    /**
     * Background type for NotAllday, stored as given; no link to the matching color column is
     * enforced here.
     */
    @Override
    public void realmSet$eventBackgroundTypeNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventBackgroundTypeNotAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBackgroundTypeNotAlldayColKey, value);
    }

    /**
     * Colors are plain ints here: a negative value such as -2 is widened on write and narrowed on
     * read without change.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundColorNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundColorNotAlldayColKey);
    }

    /**
     * Writes the NotAllday background color; construction-time defaults are dropped when the
     * context refused them, as in every non-key setter.
     */
    @Override
    public void realmSet$eventBackgroundColorNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventBackgroundColorNotAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBackgroundColorNotAlldayColKey, value);
    }

    /**
     * NotAllday border type, narrowed to int on read.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBorderTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderTypeNotAlldayColKey);
    }

    /**
     * Writes the NotAllday border type without checking it against the other six values of the
     * group.
     */
    @Override
    public void realmSet$eventBorderTypeNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventBorderTypeNotAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBorderTypeNotAlldayColKey, value);
    }

    /**
     * NotAllday border color, read as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBorderColorNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderColorNotAlldayColKey);
    }

    /**
     * Writes the NotAllday border color. The JSON object import reaches it through getInt, so a
     * fractional JSON number is truncated before it gets here.
     */
    @Override
    public void realmSet$eventBorderColorNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventBorderColorNotAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBorderColorNotAlldayColKey, value);
    }

    /**
     * NotAllday font color type, read like the other event values.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventFontColorTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorTypeNotAlldayColKey);
    }

    /**
     * Font color type for NotAllday. Both JSON import methods reject a null for this key before
     * any setter runs.
     */
    @Override
    public void realmSet$eventFontColorTypeNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventFontColorTypeNotAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventFontColorTypeNotAlldayColKey, value);
    }

    /**
     * Last NotAllday value, read the same way as the rest of its group.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventFontColorNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorNotAlldayColKey);
    }

    /**
     * Writes the NotAllday font color, the last of the seven NotAllday setters.
     */
    @Override
    public void realmSet$eventFontColorNotAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventFontColorNotAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventFontColorNotAlldayColKey, value);
    }

    /**
     * Start of the Allday accessors: parallel to the NotAllday ones but bound to their own column
     * keys.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventLabelTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventLabelTypeAlldayColKey);
    }

    /**
     * Allday label type; the same write rules as realmSet$eventLabelTypeNotAllday, applied to a
     * separate column.
     */
    @Override
    public void realmSet$eventLabelTypeAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventLabelTypeAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventLabelTypeAlldayColKey, value);
    }

    /**
     * Allday background type, read as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundTypeAlldayColKey);
    }

    /**
     * Writes the Allday background type under the shared default and validity rules.
     */
    @Override
    public void realmSet$eventBackgroundTypeAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventBackgroundTypeAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBackgroundTypeAlldayColKey, value);
    }

    /**
     * Allday background color, read as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundColorAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundColorAlldayColKey);
    }

    /**
     * Writes the Allday background color; negative ints are stored as they are.
     */
    @Override
    public void realmSet$eventBackgroundColorAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventBackgroundColorAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBackgroundColorAlldayColKey, value);
    }

    /**
     * Allday border type, read as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBorderTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderTypeAlldayColKey);
    }

    /**
     * Writes the Allday border type to its own column, independent of the NotAllday and Holiday
     * border types.
     */
    @Override
    public void realmSet$eventBorderTypeAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventBorderTypeAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBorderTypeAlldayColKey, value);
    }

    /**
     * Allday border color, read as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBorderColorAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderColorAlldayColKey);
    }

    /**
     * Writes the Allday border color.
     */
    @Override
    public void realmSet$eventBorderColorAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventBorderColorAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBorderColorAlldayColKey, value);
    }

    /**
     * Allday font color type, read as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventFontColorTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorTypeAlldayColKey);
    }

    /**
     * Writes the Allday font color type.
     */
    @Override
    public void realmSet$eventFontColorTypeAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventFontColorTypeAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventFontColorTypeAlldayColKey, value);
    }

    /**
     * Last Allday value, read as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventFontColorAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorAlldayColKey);
    }

    /**
     * Writes the Allday font color, the last of the seven Allday setters.
     */
    @Override
    public void realmSet$eventFontColorAllday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventFontColorAlldayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventFontColorAlldayColKey, value);
    }

    /**
     * Start of the Holiday accessors, the third copy of the seven-value layout.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventLabelTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventLabelTypeHolidayColKey);
    }

    /**
     * Holiday label type, written under the same rules as the other two label types.
     */
    @Override
    public void realmSet$eventLabelTypeHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventLabelTypeHolidayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventLabelTypeHolidayColKey, value);
    }

    /**
     * Holiday background type, read as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundTypeHolidayColKey);
    }

    /**
     * Writes the Holiday background type.
     */
    @Override
    public void realmSet$eventBackgroundTypeHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventBackgroundTypeHolidayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBackgroundTypeHolidayColKey, value);
    }

    /**
     * Holiday background color, read as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundColorHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundColorHolidayColKey);
    }

    /**
     * Writes the Holiday background color; the value is widened to long without any change.
     */
    @Override
    public void realmSet$eventBackgroundColorHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventBackgroundColorHolidayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBackgroundColorHolidayColKey, value);
    }

    /**
     * Holiday border type, read as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBorderTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderTypeHolidayColKey);
    }

    /**
     * Writes the Holiday border type.
     */
    @Override
    public void realmSet$eventBorderTypeHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventBorderTypeHolidayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBorderTypeHolidayColKey, value);
    }

    /**
     * Holiday border color, read as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBorderColorHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderColorHolidayColKey);
    }

    /**
     * Writes the Holiday border color.
     */
    @Override
    public void realmSet$eventBorderColorHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventBorderColorHolidayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventBorderColorHolidayColKey, value);
    }

    /**
     * Holiday font color type, read as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventFontColorTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorTypeHolidayColKey);
    }

    /**
     * Writes the Holiday font color type.
     */
    @Override
    public void realmSet$eventFontColorTypeHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventFontColorTypeHolidayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventFontColorTypeHolidayColKey, value);
    }

    /**
     * Last Holiday value, read as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventFontColorHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorHolidayColKey);
    }

    /**
     * Writes the Holiday font color, the last of the 21 event setters.
     */
    @Override
    public void realmSet$eventFontColorHoliday(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventFontColorHolidayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventFontColorHolidayColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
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
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.todoFontColorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.todoFontColorColKey, value);
    }

    /**
     * Nullable string read; returns null when no font name is stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventFontName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventFontNameColKey);
    }

    /**
     * Nullable string setter for the font name, with the same null handling as
     * realmSet$googleGroup.
     */
    @Override
    public void realmSet$eventFontName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventFontNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventFontNameColKey, row.getObjectKey(), value, true);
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
     * Last column of the schema, a nullable string read like the other three.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventFontPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventFontPathColKey);
    }

    /**
     * Writes or clears the font path; a null assigned after construction calls setNull on the row.
     */
    @Override
    public void realmSet$eventFontPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventFontPathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventFontPathColKey, row.getObjectKey(), value, true);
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
     * Describes the table layout this class expects, with one persisted property per column in the
     * same order as the key fields. Each call passes the property's name and storage type, then
     * three flags: primary key, indexed, required. Only id is a primary key, no property is
     * indexed, and the four strings are the only properties not marked required, which is what
     * lets their setters and the insert paths store null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 38 is the persisted property count and 0 the computed property count; the first matches
        // the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MonthlyWidgetConfig", false, 38, 0);
        // id is declared a required INTEGER primary key, so the column cannot hold null; the
        // stream import rejects a null id for this reason.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "appwidgetId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // !Property.REQUIRED makes googleGroup nullable, whereas each INTEGER and BOOLEAN property
        // in this list is marked required.
        builder.addPersistedProperty("", "googleGroup", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "localGroup", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "color", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "transparency", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "startDow", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "weekNumber", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "rokuyo", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "fontSize", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "isBold", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "bitmapSize", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "showMonth", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "currentTime", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventLabelTypeNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventBackgroundTypeNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventBackgroundColorNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventBorderTypeNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventBorderColorNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventFontColorTypeNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventFontColorNotAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventLabelTypeAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventBackgroundTypeAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventBackgroundColorAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventBorderTypeAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventBorderColorAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventFontColorTypeAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventFontColorAllday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventLabelTypeHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventBackgroundTypeHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventBackgroundColorHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventBorderTypeHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventBorderColorHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventFontColorTypeHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventFontColorHoliday", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "todoFontColor", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "eventFontName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "eventFontPath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The result becomes the shared instance that getExpectedObjectSchemaInfo returns through
        // the static field.
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation rather than building a new one on each
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates the key holder for an opened schema; the keys it records come from that schema's
     * MonthlyWidgetConfig object schema.
     */
    public static MonthlyWidgetConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MonthlyWidgetConfigColumnInfo(schemaInfo);
    }

    /**
     * Internal class name: the same string used for the schema lookup and by ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "MonthlyWidgetConfig";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MonthlyWidgetConfig";
    }

    /**
     * Imports one JSON object. With update true, the id finds an existing row, and a match gets a
     * proxy bound to it with defaults refused; otherwise a new object is created with the JSON id
     * as key and defaults accepted. Then each known key present in the JSON is written through the
     * proxy's setters; absent keys keep the row's current or default value, and unknown keys are
     * ignored. Example: update true, {"id":3,"color":5} and an existing row 3: only color changes.
     */
    @SuppressWarnings("cast")
    public static MonthlyWidgetConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // This empty list is what createObjectInternal receives below, so no field is excluded
        // when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy obj = null;
        // The lookup runs only in update mode; with update false, every id goes straight to the
        // creation branch.
        if (update) {
            Table table = realm.getTable(MonthlyWidgetConfig.class);
            MonthlyWidgetConfigColumnInfo columnInfo = (MonthlyWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(MonthlyWidgetConfig.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true for an absent key, so a missing or null id leaves rowIndex at
            // NO_MATCH and control falls through to the creation branch.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must hold the found row, this class's column info and false for
                    // defaults before the constructor runs, because realm$injectObjectContext
                    // reads them during construction; false keeps entity defaults from overwriting
                    // stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MonthlyWidgetConfig.class), false, Collections.<String> emptyList());
                    obj = new jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy();
                } finally {
                    // Clearing in finally resets the shared context even when construction throws,
                    // so the next proxy created does not pick up this row.
                    objectContext.clear();
                }
            }
        }
        // obj is still null here when update was false or when no row had this id.
        if (obj == null) {
            // has is tested before isNull, because isNull alone cannot tell a missing key from a
            // null one: a missing id gets this error, while a null id goes on to
            // createObjectInternal with a null key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy) realm.createObjectInternal(MonthlyWidgetConfig.class, null, true, excludeFields);
            } else {
                // true tells createObjectInternal to accept the entity's default values for the
                // new row; the JSON values below then replace them where present.
                obj = (io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy) realm.createObjectInternal(MonthlyWidgetConfig.class, json.getLong("id"), true, excludeFields);
            }
        }

        // Each branch above either leaves obj non-null or throws, so the setters below always run
        // on a managed proxy.
        jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) obj;
        // For a required column, a JSON null throws IllegalArgumentException rather than storing
        // zero; the fields handled before the failing key have already been written to the row by
        // then.
        if (json.has("appwidgetId")) {
            if (json.isNull("appwidgetId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appwidgetId' to null.");
            } else {
                // getLong converts the JSON value to long: a numeric string such as "7" is
                // accepted, while a non-numeric string throws JSONException.
                objProxy.realmSet$appwidgetId((long) json.getLong("appwidgetId"));
            }
        }
        // Nullable string: a JSON null clears the column through realmSet$googleGroup(null)
        // instead of throwing.
        if (json.has("googleGroup")) {
            if (json.isNull("googleGroup")) {
                objProxy.realmSet$googleGroup(null);
            } else {
                // getString turns non-string values into text, so a JSON number 12 would be stored
                // as the string 12.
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
        if (json.has("color")) {
            if (json.isNull("color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
            } else {
                // getInt truncates fractional numbers, so 5.9 in the JSON would be stored as 5.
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
        if (json.has("startDow")) {
            if (json.isNull("startDow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDow' to null.");
            } else {
                objProxy.realmSet$startDow((int) json.getInt("startDow"));
            }
        }
        if (json.has("weekNumber")) {
            if (json.isNull("weekNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weekNumber' to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings true and false in any letter
                // case; anything else throws JSONException.
                objProxy.realmSet$weekNumber((boolean) json.getBoolean("weekNumber"));
            }
        }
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
        if (json.has("bitmapSize")) {
            if (json.isNull("bitmapSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bitmapSize' to null.");
            } else {
                objProxy.realmSet$bitmapSize((int) json.getInt("bitmapSize"));
            }
        }
        if (json.has("showMonth")) {
            if (json.isNull("showMonth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showMonth' to null.");
            } else {
                objProxy.realmSet$showMonth((int) json.getInt("showMonth"));
            }
        }
        if (json.has("currentTime")) {
            if (json.isNull("currentTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currentTime' to null.");
            } else {
                // currentTime uses getLong, so values beyond the int range survive; apart from
                // appwidgetId, every other non-key integer field goes through getInt.
                objProxy.realmSet$currentTime((long) json.getLong("currentTime"));
            }
        }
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
        // The last two keys are nullable strings like the two groups, so a JSON null clears them.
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
        // Returns the proxy itself, bound to the row that was found or created.
        return obj;
    }

    /**
     * Streams one JSON object into a fresh unmanaged MonthlyWidgetConfig, then passes it to
     * copyToRealmOrUpdate, which writes it as a new row or over the row with the same id. Unlike
     * createOrUpdateUsingJsonObject, nothing reaches the Realm until the whole object has been
     * read, so a null required field or a missing id throws before any row changes.
     */
    @SuppressWarnings("cast")
    public static MonthlyWidgetConfig createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Records whether an id key was seen, because the primary key is checked only after the
        // whole object has been read.
        boolean jsonHasPrimaryKey = false;
        // An unmanaged instance, so filling it does not touch the Realm; keys the JSON leaves out
        // keep whatever the entity's constructor set.
        MonthlyWidgetConfig obj = new MonthlyWidgetConfig();
        final jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched by a chain of equals tests, so key order in the JSON does not
            // matter, and a key that appears twice is applied twice, with the later value winning.
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null before the throw, which leaves the reader past
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // obj is a plain MonthlyWidgetConfig, so this call dispatches to the entity's
                    // own implementation, not to the override in this proxy that throws after
                    // construction.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Set only after a non-null id has been stored, since a null id has already thrown
                // above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("appwidgetId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appwidgetId' to null.");
                } else {
                    objProxy.realmSet$appwidgetId((long) reader.nextLong());
                }
            } else if (name.equals("googleGroup")) {
                // A JSON null is consumed with skipValue and stored as null, since googleGroup is
                // nullable.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$googleGroup(null);
                } else {
                    objProxy.realmSet$googleGroup((String) reader.nextString());
                }
            } else if (name.equals("localGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$localGroup(null);
                } else {
                    objProxy.realmSet$localGroup((String) reader.nextString());
                }
            } else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
                } else {
                    // nextInt accepts a numeric string such as "5" but throws
                    // NumberFormatException for a number that is not an exact int, such as 5.5.
                    objProxy.realmSet$color((int) reader.nextInt());
                }
            } else if (name.equals("transparency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'transparency' to null.");
                } else {
                    objProxy.realmSet$transparency((int) reader.nextInt());
                }
            } else if (name.equals("startDow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startDow' to null.");
                } else {
                    objProxy.realmSet$startDow((int) reader.nextInt());
                }
            } else if (name.equals("weekNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'weekNumber' to null.");
                } else {
                    // nextBoolean requires a literal true or false; a string such as "true" makes
                    // it throw IllegalStateException.
                    objProxy.realmSet$weekNumber((boolean) reader.nextBoolean());
                }
            } else if (name.equals("rokuyo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rokuyo' to null.");
                } else {
                    objProxy.realmSet$rokuyo((boolean) reader.nextBoolean());
                }
            } else if (name.equals("fontSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fontSize' to null.");
                } else {
                    objProxy.realmSet$fontSize((int) reader.nextInt());
                }
            } else if (name.equals("isBold")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBold' to null.");
                } else {
                    objProxy.realmSet$isBold((boolean) reader.nextBoolean());
                }
            } else if (name.equals("bitmapSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bitmapSize' to null.");
                } else {
                    objProxy.realmSet$bitmapSize((int) reader.nextInt());
                }
            } else if (name.equals("showMonth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showMonth' to null.");
                } else {
                    objProxy.realmSet$showMonth((int) reader.nextInt());
                }
            } else if (name.equals("currentTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'currentTime' to null.");
                } else {
                    // currentTime is read with nextLong, so a value such as 5000000000 fits, where
                    // nextInt would reject it.
                    objProxy.realmSet$currentTime((long) reader.nextLong());
                }
            } else if (name.equals("eventLabelTypeNotAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventLabelTypeNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventLabelTypeNotAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventBackgroundTypeNotAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundTypeNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventBackgroundTypeNotAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventBackgroundColorNotAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundColorNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventBackgroundColorNotAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventBorderTypeNotAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderTypeNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventBorderTypeNotAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventBorderColorNotAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderColorNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventBorderColorNotAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventFontColorTypeNotAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorTypeNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventFontColorTypeNotAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventFontColorNotAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorNotAllday' to null.");
                } else {
                    objProxy.realmSet$eventFontColorNotAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventLabelTypeAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventLabelTypeAllday' to null.");
                } else {
                    objProxy.realmSet$eventLabelTypeAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventBackgroundTypeAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundTypeAllday' to null.");
                } else {
                    objProxy.realmSet$eventBackgroundTypeAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventBackgroundColorAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundColorAllday' to null.");
                } else {
                    objProxy.realmSet$eventBackgroundColorAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventBorderTypeAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderTypeAllday' to null.");
                } else {
                    objProxy.realmSet$eventBorderTypeAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventBorderColorAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderColorAllday' to null.");
                } else {
                    objProxy.realmSet$eventBorderColorAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventFontColorTypeAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorTypeAllday' to null.");
                } else {
                    objProxy.realmSet$eventFontColorTypeAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventFontColorAllday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorAllday' to null.");
                } else {
                    objProxy.realmSet$eventFontColorAllday((int) reader.nextInt());
                }
            } else if (name.equals("eventLabelTypeHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventLabelTypeHoliday' to null.");
                } else {
                    objProxy.realmSet$eventLabelTypeHoliday((int) reader.nextInt());
                }
            } else if (name.equals("eventBackgroundTypeHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundTypeHoliday' to null.");
                } else {
                    objProxy.realmSet$eventBackgroundTypeHoliday((int) reader.nextInt());
                }
            } else if (name.equals("eventBackgroundColorHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBackgroundColorHoliday' to null.");
                } else {
                    objProxy.realmSet$eventBackgroundColorHoliday((int) reader.nextInt());
                }
            } else if (name.equals("eventBorderTypeHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderTypeHoliday' to null.");
                } else {
                    objProxy.realmSet$eventBorderTypeHoliday((int) reader.nextInt());
                }
            } else if (name.equals("eventBorderColorHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventBorderColorHoliday' to null.");
                } else {
                    objProxy.realmSet$eventBorderColorHoliday((int) reader.nextInt());
                }
            } else if (name.equals("eventFontColorTypeHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorTypeHoliday' to null.");
                } else {
                    objProxy.realmSet$eventFontColorTypeHoliday((int) reader.nextInt());
                }
            } else if (name.equals("eventFontColorHoliday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventFontColorHoliday' to null.");
                } else {
                    objProxy.realmSet$eventFontColorHoliday((int) reader.nextInt());
                }
            } else if (name.equals("todoFontColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'todoFontColor' to null.");
                } else {
                    objProxy.realmSet$todoFontColor((int) reader.nextInt());
                }
            } else if (name.equals("eventFontName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eventFontName(null);
                } else {
                    objProxy.realmSet$eventFontName((String) reader.nextString());
                }
            } else if (name.equals("eventFontPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eventFontPath(null);
                } else {
                    objProxy.realmSet$eventFontPath((String) reader.nextString());
                }
            } else {
                // An unknown key is skipped together with its whole value, nested objects and
                // arrays included, so extra JSON fields do not stop the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just after this object.
        reader.endObject();
        // The id check comes after endObject, so the whole object has been consumed even when this
        // throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The returned object is the managed result of copyToRealmOrUpdate, not the unmanaged obj
        // built above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with the row, this class's
     * column info and false for defaults; the constructor picks them up through
     * realm$injectObjectContext, and the context is cleared again. copy uses it right after
     * creating a row, so the values just written stay in place.
     */
    static jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are ignored for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info is fetched from the Realm's schema, not passed in, so it matches the
        // Realm the row belongs to.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MonthlyWidgetConfig.class), false, Collections.<String> emptyList());
        jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy obj = new jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy();
        // Clearing afterwards keeps this row from being picked up by the next proxy created from
        // the context.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into this Realm. A live proxy of the same Realm file is
     * returned unchanged, one from another thread is rejected, and an object already copied in
     * this operation comes back from the cache. Otherwise, with update true and an existing row
     * with the same id, update rewrites that row; in every other case copy creates a new row.
     * Example: update true, id 4, no row 4: canUpdate becomes false and copy runs.
     */
    public static MonthlyWidgetConfig copyOrUpdate(Realm realm, MonthlyWidgetConfigColumnInfo columnInfo, MonthlyWidgetConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies, proxies without a Realm and unmanaged instances skip these checks and
        // are copied as plain data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Threads are compared before paths, so a proxy from another thread is refused even
            // when it points at the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already managed here, so no copy is
            // made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies created earlier in the same operation, so a
        // source reached twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MonthlyWidgetConfig) cachedRealmObject;
        }

        MonthlyWidgetConfig realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this id, which
        // sends the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MonthlyWidgetConfig.class);
            long pkColumnKey = columnInfo.idColKey;
            // The id is read through the interface, which works for unmanaged entities and proxies
            // alike.
            long rowIndex = table.findFirstLong(pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Defaults are refused for the proxy of the existing row, so its construction
                    // cannot overwrite stored values before update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy();
                    // The proxy is cached before update runs, so a later visit to the same source
                    // object in this operation reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            // update rewrites every column of the existing row from the source and returns the
            // proxy bound to that row.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // Reached when update was false or no row had the source's id; copy creates a new row
            // carrying that id.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an object's values. All 38 columns, the primary key included, are
     * handed to an OsObjectBuilder, which creates the row in one step; the row is then wrapped
     * with newProxyInstance and cached against the source. A source already in the cache returns
     * its proxy without creating a second row.
     */
    public static MonthlyWidgetConfig copy(Realm realm, MonthlyWidgetConfigColumnInfo columnInfo, MonthlyWidgetConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MonthlyWidgetConfig) cachedRealmObject;
        }

        jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) newObject;

        Table table = realm.getTable(MonthlyWidgetConfig.class);
        // The caller's import flags go to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // Values are read through the interface getters, so the source can be an unmanaged entity
        // or a proxy of another Realm; the id was added on the line before.
        builder.addInteger(columnInfo.appwidgetIdColKey, realmObjectSource.realmGet$appwidgetId());
        // The string is passed as read, null included, rather than being skipped the way the
        // insert paths skip null.
        builder.addString(columnInfo.googleGroupColKey, realmObjectSource.realmGet$googleGroup());
        builder.addString(columnInfo.localGroupColKey, realmObjectSource.realmGet$localGroup());
        builder.addInteger(columnInfo.colorColKey, realmObjectSource.realmGet$color());
        builder.addInteger(columnInfo.transparencyColKey, realmObjectSource.realmGet$transparency());
        builder.addInteger(columnInfo.startDowColKey, realmObjectSource.realmGet$startDow());
        builder.addBoolean(columnInfo.weekNumberColKey, realmObjectSource.realmGet$weekNumber());
        builder.addBoolean(columnInfo.rokuyoColKey, realmObjectSource.realmGet$rokuyo());
        builder.addInteger(columnInfo.fontSizeColKey, realmObjectSource.realmGet$fontSize());
        builder.addBoolean(columnInfo.isBoldColKey, realmObjectSource.realmGet$isBold());
        builder.addInteger(columnInfo.bitmapSizeColKey, realmObjectSource.realmGet$bitmapSize());
        builder.addInteger(columnInfo.showMonthColKey, realmObjectSource.realmGet$showMonth());
        builder.addInteger(columnInfo.currentTimeColKey, realmObjectSource.realmGet$currentTime());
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

        // The row is created here from the values collected above.
        UncheckedRow row = builder.createNewObject();
        // The proxy is bound with defaults refused, so its construction leaves the new values
        // alone.
        io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching by source object lets copyOrUpdate and later copy calls in the same operation
        // return this proxy instead of creating another row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object without creating a proxy and returns its row key. A live proxy of the
     * same file returns its own key and nothing is written; otherwise a row is created with the
     * object's id, and each column is written through native calls on the table pointer. An id
     * that already has a row throws the duplicate primary key exception instead of being updated.
     */
    public static long insert(Realm realm, MonthlyWidgetConfig object, Map<RealmModel,Long> cache) {
        // A same-file proxy is already stored, so its key is returned without writing the row
        // again; frozen proxies fall through and are written as data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MonthlyWidgetConfig.class);
        long tableNativePtr = table.getNativePtr();
        MonthlyWidgetConfigColumnInfo columnInfo = (MonthlyWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(MonthlyWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // The id is boxed to Object, the form in which throwDuplicatePrimaryKeyException receives
        // it below.
        Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) object).realmGet$id());
        }
        // NO_MATCH means the id is new, and createRowWithPrimaryKey creates the row and returns
        // its key. Example: with ids 1 and 2 present, inserting id 3 creates a row, while
        // inserting id 2 throws.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records which row this object went to before its columns are written.
        cache.put(object, rowIndex);
        // Writes go through the static native setters with the raw table pointer; the final false
        // marks them as ordinary writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$appwidgetId(), false);
        String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$googleGroup();
        // A null string is skipped rather than written: the row was created just above, so the
        // column keeps whatever the new row holds. insertOrUpdate writes an explicit null instead,
        // because its row may be an old one.
        if (realmGet$googleGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
        }
        String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$localGroup();
        if (realmGet$localGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
        }
        // The int getters' results are widened to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$transparency(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startDowColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$startDow(), false);
        // Booleans go through nativeSetBoolean and, being required like the integers, are written
        // unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.weekNumberColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$weekNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$rokuyo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$fontSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$isBold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bitmapSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$bitmapSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.showMonthColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$showMonth(), false);
        // currentTime is already a long and needs none of the widening the int getters go through.
        Table.nativeSetLong(tableNativePtr, columnInfo.currentTimeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$currentTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$todoFontColor(), false);
        String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontName();
        if (realmGet$eventFontName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
        }
        String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontPath();
        if (realmGet$eventFontPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
        }
        // rowIndex is the key of the created row, the same kind of value the early return takes
        // from getObjectKey.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are looked up once, then each object
     * from the iterator is inserted under the same rules. Objects already in the cache are
     * skipped, so one instance appearing twice is written once instead of throwing on its second
     * pass; two different objects with the same id still throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MonthlyWidgetConfig.class);
        long tableNativePtr = table.getNativePtr();
        MonthlyWidgetConfigColumnInfo columnInfo = (MonthlyWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(MonthlyWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        MonthlyWidgetConfig object = null;
        // The cast assumes the iterator yields only MonthlyWidgetConfig instances; any other model
        // type throws ClassCastException here.
        while (objects.hasNext()) {
            object = (MonthlyWidgetConfig) objects.next();
            if(!cache.containsKey(object)) {
                // A same-file proxy only has its existing key recorded in the cache; its row is
                // not rewritten.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) object).realmGet$id());
                } else {
                    // The exception stops the loop; the objects before this one have already been
                    // written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$appwidgetId(), false);
                String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$googleGroup();
                if (realmGet$googleGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
                }
                String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$localGroup();
                if (realmGet$localGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$transparency(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startDowColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$startDow(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.weekNumberColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$weekNumber(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$rokuyo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$fontSize(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$isBold(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bitmapSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$bitmapSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.showMonthColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$showMonth(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.currentTimeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$currentTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$todoFontColor(), false);
                String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontName();
                if (realmGet$eventFontName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
                }
                String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontPath();
                if (realmGet$eventFontPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an id that already has a row is updated in place instead of
     * rejected: every column of that row is rewritten from the object, and a null string is
     * written as null so the old value is cleared. Returns the row key. Example: a row with id 5
     * and googleGroup "a", and an object with id 5 and a null googleGroup: the column becomes
     * null.
     */
    public static long insertOrUpdate(Realm realm, MonthlyWidgetConfig object, Map<RealmModel,Long> cache) {
        // A live proxy of the same file is returned as is, without rewriting its own row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MonthlyWidgetConfig.class);
        long tableNativePtr = table.getNativePtr();
        MonthlyWidgetConfigColumnInfo columnInfo = (MonthlyWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(MonthlyWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) object).realmGet$id());
        }
        // There is no else branch: a found row is reused, so the writes below overwrite its
        // columns.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$appwidgetId(), false);
        String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$googleGroup();
        if (realmGet$googleGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
        } else {
            // An explicit null clears any value an existing row may still hold; insert can skip
            // this step because its row is always freshly created.
            Table.nativeSetNull(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, false);
        }
        String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$localGroup();
        if (realmGet$localGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localGroupColKey, rowIndex, false);
        }
        // Required columns need no null handling and are overwritten unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$transparency(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startDowColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$startDow(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.weekNumberColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$weekNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$rokuyo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$fontSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$isBold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bitmapSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$bitmapSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.showMonthColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$showMonth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentTimeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$currentTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$todoFontColor(), false);
        String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontName();
        if (realmGet$eventFontName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, false);
        }
        String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontPath();
        if (realmGet$eventFontPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, false);
        }
        // The same key is returned whether the row was found or created.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: shared lookups once, then for each object the same create-or-overwrite
     * rules as the single-object form. The cache skips instances already handled; two different
     * objects with the same id both write to one row, and the later one wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MonthlyWidgetConfig.class);
        long tableNativePtr = table.getNativePtr();
        MonthlyWidgetConfigColumnInfo columnInfo = (MonthlyWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(MonthlyWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        MonthlyWidgetConfig object = null;
        while (objects.hasNext()) {
            object = (MonthlyWidgetConfig) objects.next();
            // An object already in the cache has been written before in this call and is not
            // written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) object).realmGet$id());
                }
                // A matching id reuses the row instead of throwing, which is the difference from
                // the bulk insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$appwidgetId(), false);
                String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$googleGroup();
                if (realmGet$googleGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
                } else {
                    // A null clears the old value in a reused row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, false);
                }
                String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$localGroup();
                if (realmGet$localGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localGroupColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$transparency(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startDowColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$startDow(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.weekNumberColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$weekNumber(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$rokuyo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$fontSize(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$isBold(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bitmapSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$bitmapSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.showMonthColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$showMonth(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.currentTimeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$currentTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$todoFontColor(), false);
                String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontName();
                if (realmGet$eventFontName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, false);
                }
                String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface)object).realmGet$eventFontPath();
                if (realmGet$eventFontPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object using a depth-aware cache. A source already
     * copied at the same or a shallower depth returns that copy; one recorded only at a deeper
     * depth is refilled and its recorded depth lowered. Beyond maxDepth, or for a null source, it
     * returns null.
     */
    public static MonthlyWidgetConfig createDetachedCopy(MonthlyWidgetConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at currentDepth 0 copies, while a call at currentDepth
        // 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MonthlyWidgetConfig unmanagedObject;
        // On the first visit the new copy is cached with its depth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new MonthlyWidgetConfig();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MonthlyWidgetConfig)cachedObject.object;
            }
            // Example: cached at depth 2 and now reached at depth 1, the same instance is refilled
            // below and minDepth becomes 1; reached again at depth 3, it would have been returned
            // above unchanged.
            unmanagedObject = (MonthlyWidgetConfig) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface unmanagedCopy = (jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) unmanagedObject;
        jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface realmSource = (jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) realmObject;
        // Setting id works here because unmanagedCopy is a plain entity, not a proxy whose id
        // setter throws after construction.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$appwidgetId(realmSource.realmGet$appwidgetId());
        unmanagedCopy.realmSet$googleGroup(realmSource.realmGet$googleGroup());
        unmanagedCopy.realmSet$localGroup(realmSource.realmGet$localGroup());
        unmanagedCopy.realmSet$color(realmSource.realmGet$color());
        unmanagedCopy.realmSet$transparency(realmSource.realmGet$transparency());
        unmanagedCopy.realmSet$startDow(realmSource.realmGet$startDow());
        unmanagedCopy.realmSet$weekNumber(realmSource.realmGet$weekNumber());
        unmanagedCopy.realmSet$rokuyo(realmSource.realmGet$rokuyo());
        unmanagedCopy.realmSet$fontSize(realmSource.realmGet$fontSize());
        unmanagedCopy.realmSet$isBold(realmSource.realmGet$isBold());
        unmanagedCopy.realmSet$bitmapSize(realmSource.realmGet$bitmapSize());
        unmanagedCopy.realmSet$showMonth(realmSource.realmGet$showMonth());
        unmanagedCopy.realmSet$currentTime(realmSource.realmGet$currentTime());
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

        // The returned entity is unmanaged, so it carries values only and no row binding.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every column of newObject, the unchanged primary key
     * included, and returns realmObject, the proxy already bound to that row. copyOrUpdate calls
     * it only after finding a row with the same id, so the builder updates rather than creates.
     */
    static MonthlyWidgetConfig update(Realm realm, MonthlyWidgetConfigColumnInfo columnInfo, MonthlyWidgetConfig realmObject, MonthlyWidgetConfig newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface realmObjectTarget = (jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) realmObject;
        jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxyInterface) newObject;
        Table table = realm.getTable(MonthlyWidgetConfig.class);
        // The builder gathers values for the table; the row changes only at
        // updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // Strings go to the builder as read, null included, so a null in newObject becomes null in
        // the row.
        builder.addInteger(columnInfo.appwidgetIdColKey, realmObjectSource.realmGet$appwidgetId());
        builder.addString(columnInfo.googleGroupColKey, realmObjectSource.realmGet$googleGroup());
        builder.addString(columnInfo.localGroupColKey, realmObjectSource.realmGet$localGroup());
        builder.addInteger(columnInfo.colorColKey, realmObjectSource.realmGet$color());
        builder.addInteger(columnInfo.transparencyColKey, realmObjectSource.realmGet$transparency());
        builder.addInteger(columnInfo.startDowColKey, realmObjectSource.realmGet$startDow());
        builder.addBoolean(columnInfo.weekNumberColKey, realmObjectSource.realmGet$weekNumber());
        builder.addBoolean(columnInfo.rokuyoColKey, realmObjectSource.realmGet$rokuyo());
        builder.addInteger(columnInfo.fontSizeColKey, realmObjectSource.realmGet$fontSize());
        builder.addBoolean(columnInfo.isBoldColKey, realmObjectSource.realmGet$isBold());
        builder.addInteger(columnInfo.bitmapSizeColKey, realmObjectSource.realmGet$bitmapSize());
        builder.addInteger(columnInfo.showMonthColKey, realmObjectSource.realmGet$showMonth());
        builder.addInteger(columnInfo.currentTimeColKey, realmObjectSource.realmGet$currentTime());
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

        // Writes the collected values over the row whose primary key matches the id added above.
        builder.updateExistingTopLevelObject();
        // realmObject shows the new values because it reads from that same row.
        return realmObject;
    }

    /**
     * Text form of a valid proxy: MonthlyWidgetConfig = proxy[ followed by each column as
     * {name:value} in schema order, separated by commas, then ]. A row with id 1 and appwidgetId
     * 7, for example, starts MonthlyWidgetConfig = proxy[{id:1},{appwidgetId:7},
     */
    @Override
    public String toString() {
        // An invalid proxy, such as one whose row was deleted or whose Realm was closed, returns
        // fixed text instead of reading columns, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The header text is fixed rather than taken from getSimpleClassName.
        StringBuilder stringBuilder = new StringBuilder("MonthlyWidgetConfig = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appwidgetId:");
        stringBuilder.append(realmGet$appwidgetId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{googleGroup:");
        // A null string prints as null; the getter is called twice, once for the test and once for
        // the value.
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
        stringBuilder.append("{startDow:");
        stringBuilder.append(realmGet$startDow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weekNumber:");
        stringBuilder.append(realmGet$weekNumber());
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
        stringBuilder.append("{bitmapSize:");
        stringBuilder.append(realmGet$bitmapSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showMonth:");
        stringBuilder.append(realmGet$showMonth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentTime:");
        stringBuilder.append(realmGet$currentTime());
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
        // Only the closing bracket follows the last field, so there is no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm access to this instance's row binding; it is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity that equals compares, minus the version: Realm path, table name and
     * object key, combined with the usual 17 and 31 scheme. Proxies of one row hash alike across
     * versions, which keeps equal objects hashing equal, since equals is stricter.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, while key 4294967297 gives 0, because
        // the high word 1 is XORed into the low word 1.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the Realm file, the frozen state and the version, and
     * point at the same row of the same table. The getClass test means a proxy never equals an
     * unmanaged MonthlyWidgetConfig, even one holding identical values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy aMonthlyWidgetConfig = (jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aMonthlyWidgetConfig.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The versions must match too, so the same row seen from snapshots at two different
        // versions compares unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMonthlyWidgetConfig.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely, the same way as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the object keys must match: the same file, table and key identify the same row.
        if (proxyState.getRow$realm().getObjectKey() != aMonthlyWidgetConfig.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
