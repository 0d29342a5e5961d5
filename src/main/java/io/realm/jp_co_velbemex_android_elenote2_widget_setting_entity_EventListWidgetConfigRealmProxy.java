/*
 * Maps the EventListWidgetConfig model onto a Realm table of 34 columns: a long primary key id,
 * twenty-nine further required integer and boolean columns, and four nullable string columns. Each
 * instance of the proxy class is bound to one row through proxyState, which
 * realm$injectObjectContext fills from the thread's BaseRealm.objectContext. Callers set that
 * context, construct the proxy and then clear it; after that, every accessor reads or writes the
 * row through the column keys held in EventListWidgetConfigColumnInfo. The static methods bring
 * data in from a JSONObject or a JsonReader stream, copy or update objects into the Realm, insert
 * rows directly by object key, and build detached copies. Equality and hashing identify a proxy by
 * its Realm path, table name and object key.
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

import jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a proxy can be used wherever an EventListWidgetConfig is expected. It
 * also implements the accessor interface, so the static copy and insert methods can read any
 * instance, managed or unmanaged, through realmGet$ and realmSet$ calls. Every accessor shown here
 * goes to the bound row and never to a Java field.
 */
public class jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy extends jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig
    implements RealmObjectProxy, jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface {

    /**
     * Caches the table column key of each of the 34 properties, so accessors never look a column
     * up by name. Key values depend on the schema they were resolved from. copy(boolean) produces
     * a separate instance that carries the same keys.
     */
    static final class EventListWidgetConfigColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column. copyOrUpdate, createOrUpdateUsingJsonObject and the four
         * insert methods search this column for an existing row with the same id.
         */
        long idColKey;
        long appwidgetIdColKey;
        /**
         * Key of the first of the four nullable string columns. The setter for each of these
         * columns writes an explicit null, not a string, when it is handed null.
         */
        long googleGroupColKey;
        long localGroupColKey;
        long colorColKey;
        long transparencyColKey;
        long rokuyoColKey;
        long fontSizeColKey;
        long eventRangeColKey;
        long isBoldColKey;
        /**
         * This key and the six after it form one group of seven. The Allday and Holiday keys below
         * hold the same seven properties, in the same order, under their own suffixes.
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
        long todoFontColorColKey;
        long eventFontNameColKey;
        long eventFontPathColKey;

        /**
         * Resolves each key by looking up the property name in the "EventListWidgetConfig" object
         * schema. super(34) passes the property count, which must match the 34 addColumnDetails
         * calls below. Adding a property therefore means changing that count, adding a field here,
         * adding a line to copy(ColumnInfo, ColumnInfo), and adding a line to
         * createExpectedObjectSchemaInfo.
         */
        EventListWidgetConfigColumnInfo(OsSchemaInfo schemaInfo) {
            super(34);
            // This class name must stay equal to the one used in createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventListWidgetConfig");
            // Both name arguments are the same because every property is stored under its Java
            // field name.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.appwidgetIdColKey = addColumnDetails("appwidgetId", "appwidgetId", objectSchemaInfo);
            this.googleGroupColKey = addColumnDetails("googleGroup", "googleGroup", objectSchemaInfo);
            this.localGroupColKey = addColumnDetails("localGroup", "localGroup", objectSchemaInfo);
            this.colorColKey = addColumnDetails("color", "color", objectSchemaInfo);
            this.transparencyColKey = addColumnDetails("transparency", "transparency", objectSchemaInfo);
            this.rokuyoColKey = addColumnDetails("rokuyo", "rokuyo", objectSchemaInfo);
            this.fontSizeColKey = addColumnDetails("fontSize", "fontSize", objectSchemaInfo);
            this.eventRangeColKey = addColumnDetails("eventRange", "eventRange", objectSchemaInfo);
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
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, and
         * copy(src, this) then moves every column key across.
         */
        EventListWidgetConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance with the same keys, so the base class can hand out an instance
         * whose mutability differs from this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EventListWidgetConfigColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing the ColumnInfo of another model throws
         * ClassCastException before any key is written. The 34 keys are assigned one by one, so a
         * new key must be added here as well.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventListWidgetConfigColumnInfo src = (EventListWidgetConfigColumnInfo) rawSrc;
            final EventListWidgetConfigColumnInfo dst = (EventListWidgetConfigColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.appwidgetIdColKey = src.appwidgetIdColKey;
            dst.googleGroupColKey = src.googleGroupColKey;
            dst.localGroupColKey = src.localGroupColKey;
            dst.colorColKey = src.colorColKey;
            dst.transparencyColKey = src.transparencyColKey;
            dst.rokuyoColKey = src.rokuyoColKey;
            dst.fontSizeColKey = src.fontSizeColKey;
            dst.eventRangeColKey = src.eventRangeColKey;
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
     * Passed as the first argument of every builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized. getExpectedObjectSchemaInfo returns this same
     * object to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the row this proxy is bound to. They are taken from the object context in
     * realm$injectObjectContext, and every getter and setter reads them.
     */
    private EventListWidgetConfigColumnInfo columnInfo;
    /**
     * Holds this proxy's Realm, row, default-value flag and excluded-field list. It stays null
     * until realm$injectObjectContext runs, and every accessor, equals and hashCode dereference
     * it.
     */
    private ProxyState<jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig> proxyState;

    /**
     * Package-private, so only code in io.realm can construct a proxy. Every caller shown here
     * sets BaseRealm.objectContext first and clears it afterwards. The body dereferences
     * proxyState, and the only assignment shown is in realm$injectObjectContext, so that method
     * must already have run. Marking construction finished is what switches every setter from its
     * construction branch to a normal row write.
     */
    jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row described by the current object context. The early return makes
     * any second call do nothing, so the context is read only once. After the caller clears the
     * context, the proxy keeps the values it copied here.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is fetched with get() on BaseRealm.objectContext, which holds one context
        // per thread. The set, construct and clear steps in the callers must therefore all run on
        // the same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast succeeds only when the caller stored this model's column info. Every caller
        // here does so, either through getSchema().getColumnInfo(EventListWidgetConfig.class) or
        // through the columnInfo it was given.
        this.columnInfo = (EventListWidgetConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the flag that decides whether setters called during construction write their
        // value or drop it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. checkIfValid runs first, so an invalid Realm is
     * reported before the row is touched.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key cannot change once the row exists. During construction the call returns
     * without writing; any later call throws RealmException after the validity check. A different
     * id needs a new object. The methods here set the key when the row is created: through
     * createObjectInternal, OsObjectBuilder, or createRowWithPrimaryKey.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * appwidgetId and id are the only columns read back as a full long; every other numeric getter
     * narrows its value to int.
     */
    @SuppressWarnings("cast")
    public long realmGet$appwidgetId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.appwidgetIdColKey);
    }

    /**
     * All non-key setters follow this pattern. During construction, the value is written only if
     * the context accepted default values, and then through the Table with the trailing flag set
     * to true. After construction, the value goes through the Row after a validity check. Example:
     * with acceptDefaultValue false, a value of 12 assigned during construction is dropped, and
     * the row keeps what it already held.
     */
    public void realmSet$appwidgetId(long value) {
        if (proxyState.isUnderConstruction()) {
            // copyOrUpdate, newProxyInstance and the JSON update path all set the context with
            // acceptDefaultValue false. Without this check, any value assigned while such a proxy
            // is being constructed would overwrite what the existing row already stores.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the Table with the row's object key, not through Row.setLong as the
            // post-construction path does, and passes true as the trailing flag.
            row.getTable().setLong(columnInfo.appwidgetIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The long is stored as given. The schema marks this column as required, so unlike the
        // string setters there is no null branch.
        proxyState.getRow$realm().setLong(columnInfo.appwidgetIdColKey, value);
    }

    /**
     * Can return null, because the column is optional in the schema; callers must handle both a
     * string and null.
     */
    public String realmGet$googleGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.googleGroupColKey);
    }

    /**
     * Nullable string setter. Null is written with setNull and any other value with setString, in
     * the construction branch and after it alike.
     */
    public void realmSet$googleGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null takes its own branch because null and string values are written by different
            // calls.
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

    public String realmGet$localGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localGroupColKey);
    }

    /**
     * Same rules as realmSet$googleGroup, for the second nullable string column: null becomes an
     * explicit null in the row, during construction and after it.
     */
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
     * The column stores a long, and this getter narrows it to int. Values written by this class
     * come from ints and read back unchanged: -1 is stored as -1L and returned as -1. A long
     * outside the int range, written by other means, keeps only its low 32 bits, so 4294967301L
     * reads back as 5.
     */
    @SuppressWarnings("cast")
    public int realmGet$color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.colorColKey);
    }

    /**
     * The int is widened to long for setLong, so negative values keep their sign and read back
     * exactly.
     */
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

    @SuppressWarnings("cast")
    public int realmGet$transparency() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.transparencyColKey);
    }

    /**
     * Uses the same int-to-long widening as realmSet$color. The column is required, so both JSON
     * readers reject a null transparency before this setter is reached.
     */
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
     * Reads the first of the two boolean columns. The schema marks it as required, so the row
     * holds true or false and never null.
     */
    public boolean realmGet$rokuyo() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.rokuyoColKey);
    }

    /**
     * Writes through setBoolean in both branches. The JSON readers throw on null before calling
     * this setter, and the insert methods write the value with nativeSetBoolean instead.
     */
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

    @SuppressWarnings("cast")
    public int realmGet$fontSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fontSizeColKey);
    }

    /**
     * Accepts any int, including zero and negative values; no range is checked anywhere in this
     * class.
     */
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

    @SuppressWarnings("cast")
    public int realmGet$eventRange() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventRangeColKey);
    }

    /**
     * Stored through setLong like the other int settings. createOrUpdateUsingJsonObject feeds it
     * from JSONObject.getInt, and createUsingJsonStream feeds it from JsonReader.nextInt.
     */
    public void realmSet$eventRange(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventRangeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventRangeColKey, value);
    }

    public boolean realmGet$isBold() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBoldColKey);
    }

    /**
     * Second boolean column. As with rokuyo, a JSON null makes both readers throw instead of
     * reaching this setter.
     */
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
     * First of the seven NotAllday int properties. The Allday and Holiday groups below repeat the
     * same seven accessors column for column, each reading its own key from columnInfo.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventLabelTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventLabelTypeNotAlldayColKey);
    }

    /**
     * The twenty-one group setters differ only in their column key. A change to the construction
     * or validity pattern must be made in all of them, as well as in the other int setters.
     */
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

    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundTypeNotAlldayColKey);
    }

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
     * Background color of the NotAllday group, stored next to eventBackgroundTypeNotAllday.
     * Nothing in this class ties the two values together; each is read and written on its own.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundColorNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundColorNotAlldayColKey);
    }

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
     * Border type for the NotAllday group. Like the background pair, it sits beside a border color
     * column that is written independently.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventBorderTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderTypeNotAlldayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventBorderColorNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderColorNotAlldayColKey);
    }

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
     * Font color type and the font color that follows form the third type-and-value pair of the
     * group. The JSON readers accept either key without the other.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventFontColorTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorTypeNotAlldayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventFontColorNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorNotAlldayColKey);
    }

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
     * Allday group starts here. It has the same seven int columns as NotAllday, stored separately,
     * so each group keeps its own values.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventLabelTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventLabelTypeAlldayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundTypeAlldayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundColorAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundColorAlldayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventBorderTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderTypeAlldayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventBorderColorAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderColorAlldayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventFontColorTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorTypeAlldayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventFontColorAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorAlldayColKey);
    }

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
     * Holiday group starts here. Its seven columns are handled exactly like the NotAllday and
     * Allday ones, with their own keys.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventLabelTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventLabelTypeHolidayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundTypeHolidayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundColorHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundColorHolidayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventBorderTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderTypeHolidayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventBorderColorHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderColorHolidayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventFontColorTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorTypeHolidayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$eventFontColorHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorHolidayColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$todoFontColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.todoFontColorColKey);
    }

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
     * First of the two trailing nullable string columns. Like googleGroup and localGroup, it can
     * read back as null.
     */
    public String realmGet$eventFontName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventFontNameColKey);
    }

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

    public String realmGet$eventFontPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventFontPathColKey);
    }

    /**
     * Null clears the stored path and any other value replaces it. eventFontName is untouched
     * either way, because each string column is written independently.
     */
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
     * Describes the table this class expects: 34 persisted properties and no computed ones,
     * declared in the same order as the ColumnInfo keys. Only id is a primary key and no property
     * is indexed. Only the four STRING properties are optional, which is why only their setters
     * and JSON readers accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacities 34 and 0 match the 34 addPersistedProperty calls below and the absence of
        // computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "EventListWidgetConfig", false, 34, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // appwidgetId is INTEGER like id but is not a primary key. Nothing in this schema makes
        // its values unique, and nothing in this class looks rows up by it.
        builder.addPersistedProperty(NO_ALIAS, "appwidgetId", RealmFieldType.INTEGER, false, false, true);
        // STRING with the required flag false, which makes this column nullable.
        builder.addPersistedProperty(NO_ALIAS, "googleGroup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "localGroup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "transparency", RealmFieldType.INTEGER, false, false, true);
        // rokuyo is the first of the two BOOLEAN columns; both are required.
        builder.addPersistedProperty(NO_ALIAS, "rokuyo", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "fontSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventRange", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isBold", RealmFieldType.BOOLEAN, false, false, true);
        // Each required INTEGER column from here on backs an int accessor, while the store keeps
        // the value as a long.
        builder.addPersistedProperty(NO_ALIAS, "eventLabelTypeNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventBackgroundTypeNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventBackgroundColorNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventBorderTypeNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventBorderColorNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventFontColorTypeNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventFontColorNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventLabelTypeAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventBackgroundTypeAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventBackgroundColorAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventBorderTypeAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventBorderColorAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventFontColorTypeAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventFontColorAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventLabelTypeHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventBackgroundTypeHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventBackgroundColorHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventBorderTypeHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventBorderColorHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventFontColorTypeHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventFontColorHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "todoFontColor", RealmFieldType.INTEGER, false, false, true);
        // The last two properties are nullable strings, like googleGroup and localGroup near the
        // top.
        builder.addPersistedProperty(NO_ALIAS, "eventFontName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "eventFontPath", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialization; it is never rebuilt.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema, so the keys reflect that schema's column
     * layout.
     */
    public static EventListWidgetConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventListWidgetConfigColumnInfo(schemaInfo);
    }

    /**
     * Must return the same name as the schema class name and ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "EventListWidgetConfig";
    }

    /**
     * Exposes the table's class name as a compile-time constant, equal to the result of
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EventListWidgetConfig";
    }

    /**
     * Applies a JSONObject to a row. With update true, it first looks for a row whose id equals
     * the JSON id and binds a proxy to it. Otherwise, or when no such row exists, it creates a row
     * keyed by the JSON id. Only keys present in the JSON are then written, so absent keys leave
     * an updated row's values unchanged. Example: {"id":3,"color":5} with update true and an
     * existing row 3 changes only color. The writes need an open write transaction.
     */
    public static jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to createObjectInternal, so no field is named as excluded for the new row.
        final List<String> excludeFields = Collections.<String> emptyList();
        jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
            EventListWidgetConfigColumnInfo columnInfo = (EventListWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
            long pkColumnKey = columnInfo.idColKey;
            // Stays NO_MATCH when the JSON id is null, which sends control to the creation branch
            // below.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // JSONObject.getLong throws JSONException when the id cannot be read as a number,
                // so a malformed id aborts before any row is touched.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only long enough for the constructor to read it. The finally
                // block clears it even if construction throws, so no stale row is left for the
                // next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so values assigned while the proxy is
                    // being constructed cannot overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class), false, Collections.<String> emptyList());
                    obj = new io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the JSON id is null, or when no row has that id.
        if (obj == null) {
            // The id key must be present even when not updating. Example: {"color":5} throws
            // IllegalArgumentException before any row is created, while {"id":null} reaches
            // createObjectInternal with a null key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy) realm.createObjectInternal(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class, null, true, excludeFields);
                } else {
                    // Creates the row keyed by this id; any conflict with an existing id is left
                    // to createObjectInternal.
                    obj = (io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy) realm.createObjectInternal(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The proxy is used through its interface, so each field goes through the same setters as
        // normal code, including their validity checks.
        final jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) obj;
        // Every required field follows the same rule: a missing key is skipped, a JSON null throws
        // IllegalArgumentException, and any other value is read and set. Fields are set in
        // declaration order, so a null in a later field throws after earlier fields were already
        // written to the row. Undoing those writes is left to the caller's transaction.
        if (json.has("appwidgetId")) {
            if (json.isNull("appwidgetId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appwidgetId' to null.");
            } else {
                // appwidgetId is read with getLong and keeps its full value, while the int fields
                // below use getInt.
                objProxy.realmSet$appwidgetId((long) json.getLong("appwidgetId"));
            }
        }
        // Nullable strings accept a JSON null and store it as null instead of throwing.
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
        // First int setting. From here on, values are read with getInt and then widened back to
        // long by the setter for storage.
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
        // JSONObject.getBoolean throws JSONException for a value it cannot treat as a boolean,
        // ending the import partway through.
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
        if (json.has("eventRange")) {
            if (json.isNull("eventRange")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventRange' to null.");
            } else {
                objProxy.realmSet$eventRange((int) json.getInt("eventRange"));
            }
        }
        if (json.has("isBold")) {
            if (json.isNull("isBold")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBold' to null.");
            } else {
                objProxy.realmSet$isBold((boolean) json.getBoolean("isBold"));
            }
        }
        // NotAllday group begins. Each of its seven keys is checked on its own, so a JSON object
        // may carry any subset of them.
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
        // Allday group. A JSON object that sets only these keys leaves the NotAllday and Holiday
        // values of an updated row as they were.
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
        // Holiday group, handled by the same per-key rules as the two groups above.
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
        // Last required int field; after it come only the two nullable font strings.
        if (json.has("todoFontColor")) {
            if (json.isNull("todoFontColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'todoFontColor' to null.");
            } else {
                objProxy.realmSet$todoFontColor((int) json.getInt("todoFontColor"));
            }
        }
        // The font name and path are set independently. A JSON object with only eventFontPath
        // changes the path and keeps the stored name.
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
        // Returns the managed proxy bound to the row just written, not a detached copy.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged EventListWidgetConfig, then copies it into the
     * Realm with copyToRealmOrUpdate. Unlike the JSONObject variant, that final copy writes every
     * property, through copyOrUpdate and update. A key absent from the stream is therefore stored
     * with the unmanaged object's value, not left as it was. Example: streaming {"id":3} over an
     * existing row 3 replaces all its settings with the new object's values.
     */
    @SuppressWarnings("cast")
    public static jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance: nothing reaches the Realm until the copy at the end of this
        // method.
        jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig obj = new jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig();
        // The cast assumes the model class implements the accessor interface; the realmSet$ calls
        // below go to the plain object.
        final jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) obj;
        reader.beginObject();
        // Set only after a non-null id is read. A stream that lacks id fails after endObject, and
        // one that gives id as null fails at once.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            // Keys may arrive in any order and are matched by exact, case-sensitive name. A
            // repeated key is applied again, so its last occurrence is the value kept.
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader has moved past
                    // the value; the exception still ends the parse.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // JsonReader.nextLong accepts a number or a numeric string and throws if the
                    // value cannot be parsed as a long.
                    objProxy.realmSet$id((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("appwidgetId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appwidgetId' to null.");
                } else {
                    objProxy.realmSet$appwidgetId((long) reader.nextLong());
                }
            } else if (name.equals("googleGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$googleGroup(null);
                } else {
                    // JsonReader.nextString returns a number token in its text form, so
                    // {"googleGroup":12} stores "12".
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
                    // JsonReader.nextInt throws NumberFormatException for a value that is not
                    // exactly an int, so an oversized or fractional color fails the parse instead
                    // of being truncated.
                    objProxy.realmSet$color((int) reader.nextInt());
                }
            } else if (name.equals("transparency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'transparency' to null.");
                } else {
                    objProxy.realmSet$transparency((int) reader.nextInt());
                }
            } else if (name.equals("rokuyo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rokuyo' to null.");
                } else {
                    // JsonReader.nextBoolean accepts only a boolean token; a quoted "true" fails
                    // with IllegalStateException.
                    objProxy.realmSet$rokuyo((boolean) reader.nextBoolean());
                }
            } else if (name.equals("fontSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fontSize' to null.");
                } else {
                    objProxy.realmSet$fontSize((int) reader.nextInt());
                }
            } else if (name.equals("eventRange")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventRange' to null.");
                } else {
                    objProxy.realmSet$eventRange((int) reader.nextInt());
                }
            } else if (name.equals("isBold")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBold' to null.");
                } else {
                    objProxy.realmSet$isBold((boolean) reader.nextBoolean());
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
                // Unknown names, including names that differ only in case, are skipped along with
                // their whole value, so extra data in the stream is ignored rather than rejected.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for a caller
        // reading several objects in sequence.
        reader.endObject();
        // Checked only after the whole object has been read, so the stream is already past this
        // object when the error is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Finds an existing row by id and overwrites it, or creates a new row. The unmanaged
        // object stays unmanaged; only the returned object is bound to the Realm.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Builds a proxy for a row that already exists. The context carries acceptDefaultValue false
     * and no excluded fields, so construction cannot change the row. Clearing the context
     * afterwards keeps the next construction on this thread from seeing this row.
     */
    static jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class), false, Collections.<String>emptyList());
        jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy obj = new jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Makes any EventListWidgetConfig a managed object of this Realm. A live managed object from
     * this Realm's file comes back unchanged, and one from another thread is rejected. Anything
     * else is written, either over the row with the same id (when update is true and that id
     * exists) or as a new row. The cache maps each source to its managed counterpart, so a source
     * met twice in one operation yields one result.
     */
    public static jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig copyOrUpdate(Realm realm, EventListWidgetConfigColumnInfo columnInfo, jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut even when they belong to this file; they always go
        // through the cache and then update or copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Compared before the path, so a live object from another thread fails even when
                // it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object already is managed by this Realm, and
                // nothing is written. A managed object from another file on the same thread falls
                // through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns the earlier result, so no second row
        // is made or updated.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig) cachedRealmObject;
        }

        io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy realmObject = null;
        // Becomes false when no row matches the id, which routes the call to copy. copy still
        // receives the original update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
            long pkColumnKey = columnInfo.idColKey;
            // Only the id read from the source decides which row is updated; no other field takes
            // part in matching.
            long rowIndex = table.findFirstLong(pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy();
                    // Cached before update runs, so any lookup of the same source during the
                    // update finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: an object with id 9 and update true updates row 9 if it exists and is copied
        // into a new row 9 otherwise. With update false, the object always goes to copy.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every property of newObject in one builder, wraps it in a proxy and
     * caches it. The flags are passed straight to the builder, and this method does not look for
     * an existing id itself.
     */
    public static jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig copy(Realm realm, EventListWidgetConfigColumnInfo columnInfo, jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig) cachedRealmObject;
        }

        // Read through the accessor interface, so the source may be an unmanaged object or a proxy
        // from another Realm.
        jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) newObject;
        Table table = realm.getTable(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
        // Values are collected in the builder and only turned into an object by createNewObject
        // below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$id());
        builder.addInteger(columnInfo.appwidgetIdColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$appwidgetId());
        // Nullable strings go to addString as they are, null included.
        builder.addString(columnInfo.googleGroupColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$googleGroup());
        builder.addString(columnInfo.localGroupColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$localGroup());
        // addInteger receives the int widened to long, so colors and other int settings keep their
        // sign.
        builder.addInteger(columnInfo.colorColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$color());
        builder.addInteger(columnInfo.transparencyColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$transparency());
        builder.addBoolean(columnInfo.rokuyoColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$rokuyo());
        builder.addInteger(columnInfo.fontSizeColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$fontSize());
        builder.addInteger(columnInfo.eventRangeColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventRange());
        builder.addBoolean(columnInfo.isBoldColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$isBold());
        builder.addInteger(columnInfo.eventLabelTypeNotAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventLabelTypeNotAllday());
        builder.addInteger(columnInfo.eventBackgroundTypeNotAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventBackgroundTypeNotAllday());
        builder.addInteger(columnInfo.eventBackgroundColorNotAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventBackgroundColorNotAllday());
        builder.addInteger(columnInfo.eventBorderTypeNotAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventBorderTypeNotAllday());
        builder.addInteger(columnInfo.eventBorderColorNotAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventBorderColorNotAllday());
        builder.addInteger(columnInfo.eventFontColorTypeNotAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventFontColorTypeNotAllday());
        builder.addInteger(columnInfo.eventFontColorNotAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventFontColorNotAllday());
        builder.addInteger(columnInfo.eventLabelTypeAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventLabelTypeAllday());
        builder.addInteger(columnInfo.eventBackgroundTypeAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventBackgroundTypeAllday());
        builder.addInteger(columnInfo.eventBackgroundColorAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventBackgroundColorAllday());
        builder.addInteger(columnInfo.eventBorderTypeAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventBorderTypeAllday());
        builder.addInteger(columnInfo.eventBorderColorAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventBorderColorAllday());
        builder.addInteger(columnInfo.eventFontColorTypeAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventFontColorTypeAllday());
        builder.addInteger(columnInfo.eventFontColorAlldayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventFontColorAllday());
        builder.addInteger(columnInfo.eventLabelTypeHolidayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventLabelTypeHoliday());
        builder.addInteger(columnInfo.eventBackgroundTypeHolidayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventBackgroundTypeHoliday());
        builder.addInteger(columnInfo.eventBackgroundColorHolidayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventBackgroundColorHoliday());
        builder.addInteger(columnInfo.eventBorderTypeHolidayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventBorderTypeHoliday());
        builder.addInteger(columnInfo.eventBorderColorHolidayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventBorderColorHoliday());
        builder.addInteger(columnInfo.eventFontColorTypeHolidayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventFontColorTypeHoliday());
        builder.addInteger(columnInfo.eventFontColorHolidayColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventFontColorHoliday());
        builder.addInteger(columnInfo.todoFontColorColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$todoFontColor());
        builder.addString(columnInfo.eventFontNameColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventFontName());
        builder.addString(columnInfo.eventFontPathColKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObjectSource).realmGet$eventFontPath());

        // newProxyInstance binds the proxy with the schema's column info taken from the Realm, not
        // with the columnInfo argument of this method.
        io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached after creation, so later references to newObject in the same operation return
        // this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes an object straight into the table without building a proxy, and returns the row's
     * object key. Unlike insertOrUpdate, an existing row with the same id is an error. The cache
     * records the source object against its key for the caller.
     */
    public static long insert(Realm realm, jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // A managed object of this file is not written. Its own key is returned, and unlike
            // the batch version, nothing is added to the cache.
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
        // The native pointer is fetched once and passed to every static setter below.
        long tableNativePtr = table.getNativePtr();
        EventListWidgetConfigColumnInfo columnInfo = (EventListWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // Boxing the primitive id never yields null, so the lookup below always runs.
        Long primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with only its key set; every other column is filled one call at a
            // time afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$id());
        } else {
            // Example: inserting an object with id 4 when row 4 exists throws here, before any
            // column is changed.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cached value is the object key, the same value this method returns.
        cache.put(object, rowIndex);
        // Passes false as the trailing flag, whereas the construction-time setters pass true; the
        // int is widened to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$appwidgetId(), false);
        String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$googleGroup();
        // A null string is skipped, leaving the column as the new row was created. That is enough
        // only because the row is new; insertOrUpdate, which may reuse a row, writes an explicit
        // null instead.
        if (realmGet$googleGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
        }
        String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$localGroup();
        if (realmGet$localGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
        }
        // Required int columns are written unconditionally, whatever their value.
        Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$transparency(), false);
        // Booleans go through nativeSetBoolean with the same row key and the same false flag.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$rokuyo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$fontSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventRangeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventRange(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$isBold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$todoFontColor(), false);
        String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontName();
        // Same skip-on-null rule as the two group strings above.
        if (realmGet$eventFontName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
        }
        String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontPath();
        if (realmGet$eventFontPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
        }
        // The value returned is an object key, held in a variable named rowIndex.
        return rowIndex;
    }

    /**
     * Batch form of insert. It walks objects once and skips any object already in the cache, so an
     * object repeated in the iterator is inserted only once. Table, native pointer and column info
     * are fetched once for the whole batch. Two distinct objects with the same id make the second
     * one fail: ids 7 and 7 create row 7 and then throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
        long tableNativePtr = table.getNativePtr();
        EventListWidgetConfigColumnInfo columnInfo = (EventListWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig object = null;
        while (objects.hasNext()) {
            // Every element must be an EventListWidgetConfig; any other model type throws
            // ClassCastException here.
            object = (jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this file are recorded with their existing key and are
                    // not written.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$id());
            } else {
                // A throw here ends the loop. Rows already inserted for earlier elements remain in
                // the open transaction.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached per element, so a later repeat of the same object is caught by the
            // containsKey test.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$appwidgetId(), false);
            String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$googleGroup();
            if (realmGet$googleGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
            }
            String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$localGroup();
            if (realmGet$localGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$color(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$transparency(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$rokuyo(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$fontSize(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventRangeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventRange(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$isBold(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventLabelTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBackgroundColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBorderTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventBorderColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$todoFontColor(), false);
            String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontName();
            if (realmGet$eventFontName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
            }
            String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface)object).realmGet$eventFontPath();
            if (realmGet$eventFontPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of rejected, and every column is
     * written. A null string is written as null, so a previously stored value is cleared. Example:
     * row 4 holds googleGroup "x", and insertOrUpdate with id 4 and a null googleGroup leaves it
     * null; insert would have thrown because id 4 exists.
     */
    public static long insertOrUpdate(Realm realm, jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
        long tableNativePtr = table.getNativePtr();
        EventListWidgetConfigColumnInfo columnInfo = (EventListWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$id());
        }
        // Creates a row only when the id is new. Otherwise the existing row is overwritten column
        // by column.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$appwidgetId(), false);
        String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$googleGroup();
        if (realmGet$googleGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
        } else {
            // Needed because the row may be reused: without it, the previous string would survive
            // an update whose value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, false);
        }
        String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$localGroup();
        if (realmGet$localGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localGroupColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$transparency(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$rokuyo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$fontSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventRangeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventRange(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$isBold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$todoFontColor(), false);
        String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontName();
        if (realmGet$eventFontName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, false);
        }
        String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontPath();
        if (realmGet$eventFontPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, false);
        }
        // The same key is returned whether the row was created or reused.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects that share an id all write to the same row, so the
     * last one in iteration order decides its values. Example: two objects with id 2 and colors 10
     * then 20 leave color 20.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
        long tableNativePtr = table.getNativePtr();
        EventListWidgetConfigColumnInfo columnInfo = (EventListWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig object = null;
        while (objects.hasNext()) {
            object = (jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig) objects.next();
            // Skips objects already present as cache keys, including managed objects recorded in
            // an earlier step of this loop.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$appwidgetId(), false);
            String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$googleGroup();
            if (realmGet$googleGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
            } else {
                // Clears a previously stored googleGroup when the source has none; the other three
                // strings follow the same rule below.
                Table.nativeSetNull(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, false);
            }
            String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$localGroup();
            if (realmGet$localGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localGroupColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$color(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$transparency(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$rokuyo(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$fontSize(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventRangeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventRange(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$isBold(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$todoFontColor(), false);
            String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontName();
            if (realmGet$eventFontName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, false);
            }
            String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) object).realmGet$eventFontPath();
            if (realmGet$eventFontPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged one. Returns null for a null input or when
     * currentDepth exceeds maxDepth. The cache maps each source to CacheData holding its copy and
     * the smallest depth at which it was reached. A source seen again at the same or a greater
     * depth gets its earlier copy back; at a smaller depth the copy is reused and refilled.
     * Example: maxDepth 1 with currentDepth 2 gives null, and currentDepth 0 gives a copy.
     */
    public static jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig createDetachedCopy(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Raw cast of the cache entry; it is null when this object has not been copied in the
        // current operation.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig();
            // The cache entry is added before any field is copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Example: a copy cached at depth 3 is returned as is when requested at depth 3 or 5.
            // A request at depth 1 falls through, records depth 1, and copies the fields again.
            if (currentDepth >= cachedObject.minDepth) {
                return (jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig) cachedObject.object;
            }
            unmanagedObject = (jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig) cachedObject.object;
            // Records the shallower depth, so later requests are compared against it.
            cachedObject.minDepth = currentDepth;
        }
        // Both objects are used through the accessor interface: setters on the plain copy, and
        // getters on the source, which read its row.
        jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface unmanagedCopy = (jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) unmanagedObject;
        jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface realmSource = (jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObject;

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of appwidgetId
        unmanagedCopy.realmSet$appwidgetId(realmSource.realmGet$appwidgetId());

        // Deep copy of googleGroup
        unmanagedCopy.realmSet$googleGroup(realmSource.realmGet$googleGroup());

        // Deep copy of localGroup
        unmanagedCopy.realmSet$localGroup(realmSource.realmGet$localGroup());

        // Deep copy of color
        unmanagedCopy.realmSet$color(realmSource.realmGet$color());

        // Deep copy of transparency
        unmanagedCopy.realmSet$transparency(realmSource.realmGet$transparency());

        // Deep copy of rokuyo
        unmanagedCopy.realmSet$rokuyo(realmSource.realmGet$rokuyo());

        // Deep copy of fontSize
        unmanagedCopy.realmSet$fontSize(realmSource.realmGet$fontSize());

        // Deep copy of eventRange
        unmanagedCopy.realmSet$eventRange(realmSource.realmGet$eventRange());

        // Deep copy of isBold
        unmanagedCopy.realmSet$isBold(realmSource.realmGet$isBold());

        // Deep copy of eventLabelTypeNotAllday
        unmanagedCopy.realmSet$eventLabelTypeNotAllday(realmSource.realmGet$eventLabelTypeNotAllday());

        // Deep copy of eventBackgroundTypeNotAllday
        unmanagedCopy.realmSet$eventBackgroundTypeNotAllday(realmSource.realmGet$eventBackgroundTypeNotAllday());

        // Deep copy of eventBackgroundColorNotAllday
        unmanagedCopy.realmSet$eventBackgroundColorNotAllday(realmSource.realmGet$eventBackgroundColorNotAllday());

        // Deep copy of eventBorderTypeNotAllday
        unmanagedCopy.realmSet$eventBorderTypeNotAllday(realmSource.realmGet$eventBorderTypeNotAllday());

        // Deep copy of eventBorderColorNotAllday
        unmanagedCopy.realmSet$eventBorderColorNotAllday(realmSource.realmGet$eventBorderColorNotAllday());

        // Deep copy of eventFontColorTypeNotAllday
        unmanagedCopy.realmSet$eventFontColorTypeNotAllday(realmSource.realmGet$eventFontColorTypeNotAllday());

        // Deep copy of eventFontColorNotAllday
        unmanagedCopy.realmSet$eventFontColorNotAllday(realmSource.realmGet$eventFontColorNotAllday());

        // Deep copy of eventLabelTypeAllday
        unmanagedCopy.realmSet$eventLabelTypeAllday(realmSource.realmGet$eventLabelTypeAllday());

        // Deep copy of eventBackgroundTypeAllday
        unmanagedCopy.realmSet$eventBackgroundTypeAllday(realmSource.realmGet$eventBackgroundTypeAllday());

        // Deep copy of eventBackgroundColorAllday
        unmanagedCopy.realmSet$eventBackgroundColorAllday(realmSource.realmGet$eventBackgroundColorAllday());

        // Deep copy of eventBorderTypeAllday
        unmanagedCopy.realmSet$eventBorderTypeAllday(realmSource.realmGet$eventBorderTypeAllday());

        // Deep copy of eventBorderColorAllday
        unmanagedCopy.realmSet$eventBorderColorAllday(realmSource.realmGet$eventBorderColorAllday());

        // Deep copy of eventFontColorTypeAllday
        unmanagedCopy.realmSet$eventFontColorTypeAllday(realmSource.realmGet$eventFontColorTypeAllday());

        // Deep copy of eventFontColorAllday
        unmanagedCopy.realmSet$eventFontColorAllday(realmSource.realmGet$eventFontColorAllday());

        // Deep copy of eventLabelTypeHoliday
        unmanagedCopy.realmSet$eventLabelTypeHoliday(realmSource.realmGet$eventLabelTypeHoliday());

        // Deep copy of eventBackgroundTypeHoliday
        unmanagedCopy.realmSet$eventBackgroundTypeHoliday(realmSource.realmGet$eventBackgroundTypeHoliday());

        // Deep copy of eventBackgroundColorHoliday
        unmanagedCopy.realmSet$eventBackgroundColorHoliday(realmSource.realmGet$eventBackgroundColorHoliday());

        // Deep copy of eventBorderTypeHoliday
        unmanagedCopy.realmSet$eventBorderTypeHoliday(realmSource.realmGet$eventBorderTypeHoliday());

        // Deep copy of eventBorderColorHoliday
        unmanagedCopy.realmSet$eventBorderColorHoliday(realmSource.realmGet$eventBorderColorHoliday());

        // Deep copy of eventFontColorTypeHoliday
        unmanagedCopy.realmSet$eventFontColorTypeHoliday(realmSource.realmGet$eventFontColorTypeHoliday());

        // Deep copy of eventFontColorHoliday
        unmanagedCopy.realmSet$eventFontColorHoliday(realmSource.realmGet$eventFontColorHoliday());

        // Deep copy of todoFontColor
        unmanagedCopy.realmSet$todoFontColor(realmSource.realmGet$todoFontColor());

        // Deep copy of eventFontName
        unmanagedCopy.realmSet$eventFontName(realmSource.realmGet$eventFontName());

        // Deep copy of eventFontPath
        unmanagedCopy.realmSet$eventFontPath(realmSource.realmGet$eventFontPath());

        // Returns the copy built or refilled above, the same instance the cache holds for
        // realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every property of newObject, id
     * included, in one builder pass, and returns realmObject itself. In this class it is called
     * only from copyOrUpdate, after a row with newObject's id has been found.
     */
    static jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig update(Realm realm, EventListWidgetConfigColumnInfo columnInfo, jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig realmObject, jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface realmObjectTarget = (jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) realmObject;
        jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxyInterface) newObject;
        Table table = realm.getTable(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // This id is the same value copyOrUpdate used to find the row.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.appwidgetIdColKey, realmObjectSource.realmGet$appwidgetId());
        builder.addString(columnInfo.googleGroupColKey, realmObjectSource.realmGet$googleGroup());
        builder.addString(columnInfo.localGroupColKey, realmObjectSource.realmGet$localGroup());
        builder.addInteger(columnInfo.colorColKey, realmObjectSource.realmGet$color());
        builder.addInteger(columnInfo.transparencyColKey, realmObjectSource.realmGet$transparency());
        builder.addBoolean(columnInfo.rokuyoColKey, realmObjectSource.realmGet$rokuyo());
        builder.addInteger(columnInfo.fontSizeColKey, realmObjectSource.realmGet$fontSize());
        builder.addInteger(columnInfo.eventRangeColKey, realmObjectSource.realmGet$eventRange());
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

        // Writes the collected values to the existing object instead of creating a new one.
        builder.updateExistingTopLevelObject();
        // Returns the proxy created in copyOrUpdate, which shows the new values because its
        // getters read the row directly.
        return realmObject;
    }

    /**
     * Exposes the row binding. copyOrUpdate, insert and insertOrUpdate read it from other
     * instances to tell managed objects of this file apart from everything else.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the three values equals compares besides frozen state and version: Realm path,
     * table name and object key. Proxies for one row at different versions or frozen states hash
     * alike, which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 17 and 31 accumulation; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Example: key 5 contributes 5, and key 4294967298
        // combines its high half 1 and low half 2 by XOR into 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key, in the same table of the
     * same file, with the same frozen state and the same Realm version. Objects of any other
     * class, including an unmanaged EventListWidgetConfig, are never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy aEventListWidgetConfig = (jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy)o;

        BaseRealm otherRealmRef = aEventListWidgetConfig.proxyState.getRealm$realm();
        BaseRealm thisRealmRef = proxyState.getRealm$realm();
        String path1 = thisRealmRef.getPath();
        String path2 = otherRealmRef.getPath();
        // Comparison that tolerates null: two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy for the same row are not equal.
        if (thisRealmRef.isFrozen() != otherRealmRef.isFrozen()) return false;
        // Compares the version of each Realm instance, so proxies for the same row taken from
        // instances at different versions are not equal.
        if (!thisRealmRef.sharedRealm.getVersionID().equals(otherRealmRef.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aEventListWidgetConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Final check: the same object key in the same table.
        if (proxyState.getRow$realm().getObjectKey() != aEventListWidgetConfig.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
