/*
 * Backs the WeeklyWidgetConfig model with a row in a Realm table. Each realmGet$ and realmSet$
 * accessor reads or writes one of 38 columns through the row held in proxyState, using column keys
 * cached in WeeklyWidgetConfigColumnInfo. Static helpers move data in and out of that table: JSON
 * import from an object or a stream, copy and copyOrUpdate for unmanaged objects, insert and
 * insertOrUpdate that write straight into the native table without building proxies, and
 * createDetachedCopy for the way back out. The expected schema built here and the ColumnInfo
 * resolved against the live schema must name the same columns, because accessors reach a column
 * only through the key found by that lookup. A proxy may be constructed only after BaseRealm's
 * per-thread object context holds its row; the creating paths in this class set that context
 * before calling the constructor and clear it afterwards.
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

import jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of WeeklyWidgetConfig: the plain model fields are bypassed, and every accessor goes
 * through proxyState to the backing row, so values live in the database rather than in this Java
 * object.
 */
public class jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy extends WeeklyWidgetConfig
  implements RealmObjectProxy, jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface {

    /**
     * Caches the native key of each WeeklyWidgetConfig column so accessors can reach a column
     * without a name lookup on every call. An instance is resolved once per schema by
     * createColumnInfo and then shared by the proxies of that schema.
     */
    static final class WeeklyWidgetConfigColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; findFirstLong and nativeFindFirstInt in the JSON,
         * copyOrUpdate and insert paths search this column to decide between creating a row and
         * reusing one.
         */
        long idColKey;
        /**
         * The remaining keys each name the column with the same field name. They are values handed
         * out by the schema, to be treated as opaque and looked up by name, not computed from a
         * position in this list.
         */
        long appwidgetIdColKey;
        long googleGroupColKey;
        long localGroupColKey;
        long colorColKey;
        long transparencyColKey;
        long startDowColKey;
        long weekNumberColKey;
        long rokuyoColKey;
        long showWeekTypeColKey;
        long fontSizeColKey;
        long isVisibleHeaderColKey;
        long bitmapSizeColKey;
        long isBoldColKey;
        /**
         * The seven NotAllday keys are repeated as seven Allday keys and seven Holiday keys. Each
         * copy, insert, JSON and toString routine lists every member of the three groups one by
         * one, so adding a column to one group means editing each of those lists as well.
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
        /**
         * eventFontName and eventFontPath are the last two of four nullable string columns; the
         * other two are googleGroup and localGroup.
         */
        long eventFontNameColKey;
        long eventFontPathColKey;

        /**
         * Builds the key cache from the live schema, looking up each column by name;
         * createColumnInfo is the only caller shown.
         */
        WeeklyWidgetConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 38 matches the number of addColumnDetails calls below and the 38
            // persisted properties declared in createExpectedObjectSchemaInfo; the three must be
            // changed together.
            super(38);
            // The class is looked up by its internal name, which must equal the name in
            // ClassNameHelper and in the schema builder, or the lookup finds no matching class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WeeklyWidgetConfig");
            // addColumnDetails takes the Java field name and the internal column name, identical
            // for every column here, and returns the key stored in the field; both names must
            // exist in the schema.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.appwidgetIdColKey = addColumnDetails("appwidgetId", "appwidgetId", objectSchemaInfo);
            this.googleGroupColKey = addColumnDetails("googleGroup", "googleGroup", objectSchemaInfo);
            this.localGroupColKey = addColumnDetails("localGroup", "localGroup", objectSchemaInfo);
            this.colorColKey = addColumnDetails("color", "color", objectSchemaInfo);
            this.transparencyColKey = addColumnDetails("transparency", "transparency", objectSchemaInfo);
            this.startDowColKey = addColumnDetails("startDow", "startDow", objectSchemaInfo);
            this.weekNumberColKey = addColumnDetails("weekNumber", "weekNumber", objectSchemaInfo);
            this.rokuyoColKey = addColumnDetails("rokuyo", "rokuyo", objectSchemaInfo);
            this.showWeekTypeColKey = addColumnDetails("showWeekType", "showWeekType", objectSchemaInfo);
            this.fontSizeColKey = addColumnDetails("fontSize", "fontSize", objectSchemaInfo);
            this.isVisibleHeaderColKey = addColumnDetails("isVisibleHeader", "isVisibleHeader", objectSchemaInfo);
            this.bitmapSizeColKey = addColumnDetails("bitmapSize", "bitmapSize", objectSchemaInfo);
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
         * Copy constructor that backs copy(boolean); the base class copies its own bookkeeping,
         * and the subclass keys are filled in by the following call.
         */
        WeeklyWidgetConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this step the ...ColKey fields of the new instance would stay at 0, and its
            // accessors would read and write whichever column that key happens to address.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new WeeklyWidgetConfigColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WeeklyWidgetConfigColumnInfo src = (WeeklyWidgetConfigColumnInfo) rawSrc;
            final WeeklyWidgetConfigColumnInfo dst = (WeeklyWidgetConfigColumnInfo) rawDst;
            // The list must cover every key field; a field left out here would keep its old value
            // in dst while the rest are refreshed.
            dst.idColKey = src.idColKey;
            dst.appwidgetIdColKey = src.appwidgetIdColKey;
            dst.googleGroupColKey = src.googleGroupColKey;
            dst.localGroupColKey = src.localGroupColKey;
            dst.colorColKey = src.colorColKey;
            dst.transparencyColKey = src.transparencyColKey;
            dst.startDowColKey = src.startDowColKey;
            dst.weekNumberColKey = src.weekNumberColKey;
            dst.rokuyoColKey = src.rokuyoColKey;
            dst.showWeekTypeColKey = src.showWeekTypeColKey;
            dst.fontSizeColKey = src.fontSizeColKey;
            dst.isVisibleHeaderColKey = src.isVisibleHeaderColKey;
            dst.bitmapSizeColKey = src.bitmapSizeColKey;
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
     * Built once when the class is initialized, and the same instance is returned to every caller
     * of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the per-thread context; accessors use it to turn
     * a field into a column key.
     */
    private WeeklyWidgetConfigColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the exclude list for this proxy. It
     * stays null until realm$injectObjectContext runs, and the constructor and every accessor
     * dereference it.
     */
    private ProxyState<WeeklyWidgetConfig> proxyState;

    /**
     * Relies on realm$injectObjectContext having already assigned proxyState while the object was
     * being built; if it had not, this line would throw NullPointerException.
     */
    jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy() {
        // Until this call isUnderConstruction reports true, and the setters treat any write as a
        // default value rather than a user change.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call would otherwise replace the state with whatever the context holds at that
        // moment, which after clear() no longer describes this row.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so a proxy must be constructed on the thread that set it;
        // newProxyInstance, copyOrUpdate and the JSON update path set it right before new and
        // clear it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this model's ColumnInfo; the callers in this
        // class pass realm.getSchema().getColumnInfo(WeeklyWidgetConfig.class) or the columnInfo
        // given to them.
        this.columnInfo = (WeeklyWidgetConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<WeeklyWidgetConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // False when an existing row is wrapped, so defaults assigned during construction are
        // dropped instead of overwriting stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Stored for later use; every path in this class passes an empty list.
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
        // Any write made while the proxy is still being constructed is dropped, so the key the row
        // was created with stays in place.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        // The primary key of an existing object cannot be changed
        proxyState.getRealm$realm().checkIfValid();
        // Reached for every call after construction; checkIfValid runs first, so a closed or
        // wrong-thread Realm reports that failure instead of this RealmException.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$appwidgetId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.appwidgetIdColKey);
    }

    @Override
    public void realmSet$appwidgetId(long value) {
        if (proxyState.isUnderConstruction()) {
            // When the context says not to accept defaults, as when an existing row is wrapped,
            // the value is discarded so the stored data is kept.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true marks the write as a default value rather than an explicit change;
            // the insert methods pass false for their writes.
            row.getTable().setLong(columnInfo.appwidgetIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // checkIfValid throws if the Realm is closed or used from another thread, so a stale proxy
        // fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.appwidgetIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$googleGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.googleGroupColKey);
    }

    @Override
    public void realmSet$googleGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Even a null default is written with the default flag, so wrapping with defaults
                // accepted can turn a stored string into null.
                row.getTable().setNull(columnInfo.googleGroupColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.googleGroupColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction a null clears the column rather than being ignored; passing null
            // is how a caller removes a stored group.
            proxyState.getRow$realm().setNull(columnInfo.googleGroupColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.googleGroupColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$localGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localGroupColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.colorColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$transparency() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.transparencyColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$startDow() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.startDowColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$weekNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.weekNumberColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$rokuyo() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.rokuyoColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$showWeekType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.showWeekTypeColKey);
    }

    @Override
    public void realmSet$showWeekType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.showWeekTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.showWeekTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$fontSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fontSizeColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isVisibleHeader() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isVisibleHeaderColKey);
    }

    @Override
    public void realmSet$isVisibleHeader(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isVisibleHeaderColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isVisibleHeaderColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$bitmapSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bitmapSizeColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isBold() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBoldColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventLabelTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventLabelTypeNotAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundTypeNotAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundColorNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundColorNotAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBorderTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderTypeNotAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBorderColorNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderColorNotAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventFontColorTypeNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorTypeNotAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventFontColorNotAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorNotAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventLabelTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventLabelTypeAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundTypeAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundColorAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundColorAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBorderTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderTypeAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBorderColorAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderColorAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventFontColorTypeAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorTypeAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventFontColorAllday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorAlldayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventLabelTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventLabelTypeHolidayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundTypeHolidayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBackgroundColorHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBackgroundColorHolidayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBorderTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderTypeHolidayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventBorderColorHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventBorderColorHolidayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventFontColorTypeHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorTypeHolidayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventFontColorHoliday() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventFontColorHolidayColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventFontName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventFontNameColKey);
    }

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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventFontPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventFontPathColKey);
    }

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
     * Describes the table layout this class expects: 38 persisted properties and no computed ones,
     * listed in the same order as the ColumnInfo lookups.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacity arguments of 38 and 0 are the persisted and computed property counts; the
        // class name matches the one used in the ColumnInfo lookup.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WeeklyWidgetConfig", false, 38, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // Every integer and boolean column passes required=true. This is why the JSON paths throw
        // on null for these fields and why their setters have no null branch.
        builder.addPersistedProperty("", "appwidgetId", RealmFieldType.INTEGER, false, false, true);
        // String columns pass required=false, which makes them nullable; for this reason their
        // setters and the insert methods carry null branches.
        builder.addPersistedProperty("", "googleGroup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "localGroup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "transparency", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "startDow", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "weekNumber", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "rokuyo", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "showWeekType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "fontSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isVisibleHeader", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "bitmapSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isBold", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "eventLabelTypeNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventBackgroundTypeNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventBackgroundColorNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventBorderTypeNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventBorderColorNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventFontColorTypeNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventFontColorNotAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventLabelTypeAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventBackgroundTypeAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventBackgroundColorAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventBorderTypeAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventBorderColorAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventFontColorTypeAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventFontColorAllday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventLabelTypeHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventBackgroundTypeHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventBackgroundColorHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventBorderTypeHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventBorderColorHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventFontColorTypeHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventFontColorHoliday", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "todoFontColor", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "eventFontName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "eventFontPath", RealmFieldType.STRING, false, false, false);
        // The resulting schema is stored once in expectedObjectSchemaInfo and is not rebuilt on
        // later calls.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialization rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema; a new ColumnInfo is made on each call, and
     * nothing here caches it.
     */
    public static WeeklyWidgetConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WeeklyWidgetConfigColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal name used for the schema lookup and by ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "WeeklyWidgetConfig";
    }

    public static final class ClassNameHelper {
        /**
         * Must stay equal to the name passed to getObjectSchemaInfo and to the schema builder,
         * since all three refer to one table.
         */
        public static final String INTERNAL_CLASS_NAME = "WeeklyWidgetConfig";
    }

    @SuppressWarnings("cast")
    public static WeeklyWidgetConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The exclude list given to createObjectInternal is empty, so no field is left out when
        // the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy obj = null;
        // The update branch only tries to find an existing row; if none matches, obj stays null
        // and the creation branch below runs.
        if (update) {
            Table table = realm.getTable(WeeklyWidgetConfig.class);
            // The key comes from the live schema of this Realm instead of the static expected
            // schema, so the lookup uses the actual column.
            long pkColumnKey = ((WeeklyWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(WeeklyWidgetConfig.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so
            // neither searches the table and both leave rowIndex at NO_MATCH.
            if (!json.isNull("id")) {
                // getLong throws JSONException if the value cannot be read as a number; for
                // example, id given as "7" is accepted while "abc" is not.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // A match means the row with this id already exists; its object is wrapped instead of
            // a duplicate being created.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag means defaults are not accepted, so model-field initializers
                    // run during construction cannot overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(WeeklyWidgetConfig.class), false, Collections.<String> emptyList());
                    obj = new io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy();
                } finally {
                    // Cleared in finally so that a failed construction does not leave this row in
                    // the per-thread context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached either without update or when no row matched. A missing id key ends in the
            // exception below, so an id key is required for a new object.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit JSON null id is passed on to createObjectInternal as a null
                    // primary key, and the outcome is left to that method.
                    obj = (io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy) realm.createObjectInternal(WeeklyWidgetConfig.class, null, true, excludeFields);
                } else {
                    // The id is handed over at creation because realmSet$id rejects changes once
                    // the object exists.
                    obj = (io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy) realm.createObjectInternal(WeeklyWidgetConfig.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Raised before any field is written, so a missing id leaves no new row behind.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Fields are written through the interface, which dispatches to this proxy's setters, so
        // each write goes to the row after the Realm is checked.
        jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) obj;
        // Pattern for each required column: a missing key is skipped, an explicit null throws, and
        // any other value is converted and written. A throw partway through leaves the fields
        // already written in place in the caller's transaction.
        if (json.has("appwidgetId")) {
            if (json.isNull("appwidgetId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appwidgetId' to null.");
            } else {
                // appwidgetId is read with getLong, so a value beyond the int range is kept in
                // full.
                objProxy.realmSet$appwidgetId((long) json.getLong("appwidgetId"));
            }
        }
        // Pattern for nullable strings: an explicit null clears the column instead of throwing.
        if (json.has("googleGroup")) {
            if (json.isNull("googleGroup")) {
                objProxy.realmSet$googleGroup(null);
            } else {
                // getString converts a non-string JSON value to its text form, so a number given
                // for a group is stored as its decimal string.
                objProxy.realmSet$googleGroup((java.lang.String) json.getString("googleGroup"));
            }
        }
        if (json.has("localGroup")) {
            if (json.isNull("localGroup")) {
                objProxy.realmSet$localGroup(null);
            } else {
                objProxy.realmSet$localGroup((java.lang.String) json.getString("localGroup"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
            } else {
                // getInt narrows to int; the value is then stored widened to long by
                // realmSet$color.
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
                // getBoolean throws JSONException when the value is not a boolean and cannot be
                // read as one.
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
        if (json.has("showWeekType")) {
            if (json.isNull("showWeekType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showWeekType' to null.");
            } else {
                objProxy.realmSet$showWeekType((int) json.getInt("showWeekType"));
            }
        }
        if (json.has("fontSize")) {
            if (json.isNull("fontSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fontSize' to null.");
            } else {
                objProxy.realmSet$fontSize((int) json.getInt("fontSize"));
            }
        }
        if (json.has("isVisibleHeader")) {
            if (json.isNull("isVisibleHeader")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isVisibleHeader' to null.");
            } else {
                objProxy.realmSet$isVisibleHeader((boolean) json.getBoolean("isVisibleHeader"));
            }
        }
        if (json.has("bitmapSize")) {
            if (json.isNull("bitmapSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bitmapSize' to null.");
            } else {
                objProxy.realmSet$bitmapSize((int) json.getInt("bitmapSize"));
            }
        }
        if (json.has("isBold")) {
            if (json.isNull("isBold")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBold' to null.");
            } else {
                objProxy.realmSet$isBold((boolean) json.getBoolean("isBold"));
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
        // The two font strings use the same nullable pattern as googleGroup and localGroup.
        if (json.has("eventFontName")) {
            if (json.isNull("eventFontName")) {
                objProxy.realmSet$eventFontName(null);
            } else {
                objProxy.realmSet$eventFontName((java.lang.String) json.getString("eventFontName"));
            }
        }
        if (json.has("eventFontPath")) {
            if (json.isNull("eventFontPath")) {
                objProxy.realmSet$eventFontPath(null);
            } else {
                objProxy.realmSet$eventFontPath((java.lang.String) json.getString("eventFontPath"));
            }
        }
        // The returned object is the managed proxy, whether it was found by id or newly created.
        return obj;
    }

    @SuppressWarnings("cast")
    public static WeeklyWidgetConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Built unmanaged, so the setters below are the model's plain ones and no Realm is touched
        // until the final copy.
        WeeklyWidgetConfig obj = new WeeklyWidgetConfig();
        jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface objProxy = (jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) obj;
        // Expects the stream to be at the start of an object; beginObject throws if the next token
        // is something else.
        reader.beginObject();
        // Tracks whether an id was read, since unlike the JSONObject path there is no has() check
        // to consult afterwards.
        boolean jsonHasPrimaryKey = false;
        // Keys are handled in stream order. If a key appears twice, the later value overwrites the
        // earlier one on the unmanaged object.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing so the reader is not left
                    // pointing at it; the import still fails.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextLong throws NumberFormatException for a number that is not a whole long,
                    // for example 1.5.
                    objProxy.realmSet$id((long) reader.nextLong());
                    // Set only after a non-null id was read successfully; an id of 0 counts as
                    // present.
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
                // Nullable strings consume the null token and store null instead of throwing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$googleGroup(null);
                } else {
                    objProxy.realmSet$googleGroup((java.lang.String) reader.nextString());
                }
            } else if (name.equals("localGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$localGroup(null);
                } else {
                    objProxy.realmSet$localGroup((java.lang.String) reader.nextString());
                }
            } else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
                } else {
                    // nextInt throws NumberFormatException if the number does not fit in an int;
                    // 3000000000 for color fails here.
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
                    objProxy.realmSet$weekNumber((boolean) reader.nextBoolean());
                }
            } else if (name.equals("rokuyo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rokuyo' to null.");
                } else {
                    objProxy.realmSet$rokuyo((boolean) reader.nextBoolean());
                }
            } else if (name.equals("showWeekType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showWeekType' to null.");
                } else {
                    objProxy.realmSet$showWeekType((int) reader.nextInt());
                }
            } else if (name.equals("fontSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fontSize' to null.");
                } else {
                    objProxy.realmSet$fontSize((int) reader.nextInt());
                }
            } else if (name.equals("isVisibleHeader")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isVisibleHeader' to null.");
                } else {
                    objProxy.realmSet$isVisibleHeader((boolean) reader.nextBoolean());
                }
            } else if (name.equals("bitmapSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bitmapSize' to null.");
                } else {
                    objProxy.realmSet$bitmapSize((int) reader.nextInt());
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
                    objProxy.realmSet$eventFontName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("eventFontPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eventFontPath(null);
                } else {
                    objProxy.realmSet$eventFontPath((java.lang.String) reader.nextString());
                }
            } else {
                // Unknown keys, including nested objects and arrays, are skipped whole so the
                // reader stays aligned with the next key.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the required-id check runs only after the whole object has
        // been read.
        reader.endObject();
        // A stream without id fails here after every other field was parsed, and nothing has been
        // written to the Realm yet.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Every field of the unmanaged object is passed on, so keys absent from the stream carry
        // the model's initial values, not the values of an existing row with that id.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by setting the per-thread context, running the constructor,
     * which picks the context up in realm$injectObjectContext, and clearing the context again.
     */
    static jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted when wrapping an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The schema's ColumnInfo is used here, not one passed by the caller, together with false
        // so the row's stored values win over constructor defaults.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(WeeklyWidgetConfig.class), false, Collections.<String> emptyList());
        // Must come after set() and before clear(), because the constructor reads the context at
        // this exact point.
        io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy obj = new io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy();
        // Cleared so later model objects built on this thread do not attach to this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed WeeklyWidgetConfig for the given object. Objects already managed by a
     * Realm at this path are returned as they are; otherwise, with update set, an existing row
     * with the same id is overwritten, and with no match or no update a new row is created through
     * copy.
     */
    public static WeeklyWidgetConfig copyOrUpdate(Realm realm, WeeklyWidgetConfigColumnInfo columnInfo, WeeklyWidgetConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are copied like unmanaged ones, even when they come
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object can only be used on its own Realm's thread, so a proxy from
                // another thread is refused instead of being read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm; it is returned
                // without copying, and the update flag is ignored.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front so the update branch can wrap the matched row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the whole operation, so an
        // object reached twice yields the same proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WeeklyWidgetConfig) cachedRealmObject;
        }

        jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy realmObject = null;
        // Update first looks for a row with the same id; the flag is dropped when nothing matches.
        if (update) {
            Table table = realm.getTable(WeeklyWidgetConfig.class);
            long pkColumnKey = columnInfo.idColKey;
            // Searches with the caller's columnInfo; for example, an unmanaged object with id 7
            // finds the row whose id column holds 7.
            long rowIndex = table.findFirstLong(pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // No row with this id exists, so the call falls through to copy and creates one;
                // update with id 7 missing produces a new row 7.
                update = false;
            } else {
                try {
                    // Defaults are not accepted, so constructing the proxy does not overwrite the
                    // row before update() writes the new values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy();
                    // Cached before update runs, so a later reference to the same source object in
                    // the same operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so an exception while constructing cannot leave the row
                    // in the per-thread context.
                    objectContext.clear();
                }
            }
        }
        // update() rewrites every column of the matched row, while copy() creates a new row from
        // the object.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all fields of newObject in one builder call and returns a proxy for
     * it; an existing row with the same id is not searched for here.
     */
    public static WeeklyWidgetConfig copy(Realm realm, WeeklyWidgetConfigColumnInfo columnInfo, WeeklyWidgetConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns the earlier proxy instead of a second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WeeklyWidgetConfig) cachedRealmObject;
        }

        // Read through the interface, so the source can be unmanaged or a frozen proxy of another
        // Realm.
        jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface unmanagedSource = (jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) newObject;

        Table table = realm.getTable(WeeklyWidgetConfig.class);
        // The builder collects all 38 values, id included, and writes them as one new object, so
        // the row never exists with only some fields set.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        // The builder takes values by column key, so the order of the add calls does not have to
        // match the column order.
        builder.addInteger(columnInfo.appwidgetIdColKey, unmanagedSource.realmGet$appwidgetId());
        // A null string is passed to the builder as it is, and the column is nullable.
        builder.addString(columnInfo.googleGroupColKey, unmanagedSource.realmGet$googleGroup());
        builder.addString(columnInfo.localGroupColKey, unmanagedSource.realmGet$localGroup());
        builder.addInteger(columnInfo.colorColKey, unmanagedSource.realmGet$color());
        builder.addInteger(columnInfo.transparencyColKey, unmanagedSource.realmGet$transparency());
        builder.addInteger(columnInfo.startDowColKey, unmanagedSource.realmGet$startDow());
        builder.addBoolean(columnInfo.weekNumberColKey, unmanagedSource.realmGet$weekNumber());
        builder.addBoolean(columnInfo.rokuyoColKey, unmanagedSource.realmGet$rokuyo());
        builder.addInteger(columnInfo.showWeekTypeColKey, unmanagedSource.realmGet$showWeekType());
        builder.addInteger(columnInfo.fontSizeColKey, unmanagedSource.realmGet$fontSize());
        builder.addBoolean(columnInfo.isVisibleHeaderColKey, unmanagedSource.realmGet$isVisibleHeader());
        builder.addInteger(columnInfo.bitmapSizeColKey, unmanagedSource.realmGet$bitmapSize());
        builder.addBoolean(columnInfo.isBoldColKey, unmanagedSource.realmGet$isBold());
        builder.addInteger(columnInfo.eventLabelTypeNotAlldayColKey, unmanagedSource.realmGet$eventLabelTypeNotAllday());
        builder.addInteger(columnInfo.eventBackgroundTypeNotAlldayColKey, unmanagedSource.realmGet$eventBackgroundTypeNotAllday());
        builder.addInteger(columnInfo.eventBackgroundColorNotAlldayColKey, unmanagedSource.realmGet$eventBackgroundColorNotAllday());
        builder.addInteger(columnInfo.eventBorderTypeNotAlldayColKey, unmanagedSource.realmGet$eventBorderTypeNotAllday());
        builder.addInteger(columnInfo.eventBorderColorNotAlldayColKey, unmanagedSource.realmGet$eventBorderColorNotAllday());
        builder.addInteger(columnInfo.eventFontColorTypeNotAlldayColKey, unmanagedSource.realmGet$eventFontColorTypeNotAllday());
        builder.addInteger(columnInfo.eventFontColorNotAlldayColKey, unmanagedSource.realmGet$eventFontColorNotAllday());
        builder.addInteger(columnInfo.eventLabelTypeAlldayColKey, unmanagedSource.realmGet$eventLabelTypeAllday());
        builder.addInteger(columnInfo.eventBackgroundTypeAlldayColKey, unmanagedSource.realmGet$eventBackgroundTypeAllday());
        builder.addInteger(columnInfo.eventBackgroundColorAlldayColKey, unmanagedSource.realmGet$eventBackgroundColorAllday());
        builder.addInteger(columnInfo.eventBorderTypeAlldayColKey, unmanagedSource.realmGet$eventBorderTypeAllday());
        builder.addInteger(columnInfo.eventBorderColorAlldayColKey, unmanagedSource.realmGet$eventBorderColorAllday());
        builder.addInteger(columnInfo.eventFontColorTypeAlldayColKey, unmanagedSource.realmGet$eventFontColorTypeAllday());
        builder.addInteger(columnInfo.eventFontColorAlldayColKey, unmanagedSource.realmGet$eventFontColorAllday());
        builder.addInteger(columnInfo.eventLabelTypeHolidayColKey, unmanagedSource.realmGet$eventLabelTypeHoliday());
        builder.addInteger(columnInfo.eventBackgroundTypeHolidayColKey, unmanagedSource.realmGet$eventBackgroundTypeHoliday());
        builder.addInteger(columnInfo.eventBackgroundColorHolidayColKey, unmanagedSource.realmGet$eventBackgroundColorHoliday());
        builder.addInteger(columnInfo.eventBorderTypeHolidayColKey, unmanagedSource.realmGet$eventBorderTypeHoliday());
        builder.addInteger(columnInfo.eventBorderColorHolidayColKey, unmanagedSource.realmGet$eventBorderColorHoliday());
        builder.addInteger(columnInfo.eventFontColorTypeHolidayColKey, unmanagedSource.realmGet$eventFontColorTypeHoliday());
        builder.addInteger(columnInfo.eventFontColorHolidayColKey, unmanagedSource.realmGet$eventFontColorHoliday());
        builder.addInteger(columnInfo.todoFontColorColKey, unmanagedSource.realmGet$todoFontColor());
        builder.addString(columnInfo.eventFontNameColKey, unmanagedSource.realmGet$eventFontName());
        builder.addString(columnInfo.eventFontPathColKey, unmanagedSource.realmGet$eventFontPath());

        // Creates the row with all collected values; the primary key travels with them, since
        // realmSet$id would refuse to set it later.
        Row row = builder.createNewObject();
        // Wraps the new row through the per-thread context in newProxyInstance.
        jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registered after creation so later references to newObject in the same operation reuse
        // this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the native table and returns its object key, without
     * creating a proxy. A row that already has the same id makes it throw rather than overwrite.
     */
    public static long insert(Realm realm, WeeklyWidgetConfig object, Map<RealmModel,Long> cache) {
        // A live object already in a Realm at the same path is not written again; its existing key
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Comparing paths decides whether the object belongs to this Realm file; a proxy whose
            // Realm is null skips the shortcut.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WeeklyWidgetConfig.class);
        // The native pointer lets the static native setters below write without going through Row
        // objects.
        long tableNativePtr = table.getNativePtr();
        WeeklyWidgetConfigColumnInfo columnInfo = (WeeklyWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(WeeklyWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // The id is boxed here so it can be handed to the duplicate-key exception as an Object.
        Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // Looks up the id with the native search, giving NO_MATCH when no row holds it.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created already holding its primary key, so it starts with the unique id
            // in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$id());
        } else {
            // Throws for an id that already exists; insert never updates rows, which is the
            // difference from insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caches the key before the fields are written, mapping the source object to its row for
        // the rest of the call.
        cache.put(object, rowIndex);
        // The final false marks these writes as explicit values rather than defaults, unlike the
        // construction-time writes in the setters.
        Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$appwidgetId(), false);
        String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$googleGroup();
        // A null string is skipped, leaving the new row's column at the value it was created with.
        if (realmGet$googleGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
        }
        String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$localGroup();
        if (realmGet$localGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$transparency(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startDowColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$startDow(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.weekNumberColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$weekNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$rokuyo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.showWeekTypeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$showWeekType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$fontSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleHeaderColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$isVisibleHeader(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bitmapSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$bitmapSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$isBold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$todoFontColor(), false);
        String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontName();
        if (realmGet$eventFontName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
        }
        String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontPath();
        if (realmGet$eventFontPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
        }
        // The returned key identifies the new row, or the existing row from the same-path
        // shortcut.
        return rowIndex;
    }

    /**
     * Batch form of insert: writes each object of the iterator into the table, skipping objects
     * already in the cache. A duplicate id throws partway through, leaving the earlier objects of
     * the batch written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, pointer, column info and key column are resolved once for the whole batch instead
        // of once per object.
        Table table = realm.getTable(WeeklyWidgetConfig.class);
        long tableNativePtr = table.getNativePtr();
        WeeklyWidgetConfigColumnInfo columnInfo = (WeeklyWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(WeeklyWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        WeeklyWidgetConfig object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (WeeklyWidgetConfig) objects.next();
            // An object seen earlier in this batch or cache is inserted once, even if the iterator
            // returns it again.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this Realm is only recorded with its existing key;
                        // no new row is made for it.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$id());
                } else {
                    // Two different objects with the same id fail on the second one, since the
                    // first already created that row.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the field writes, as in the single-object insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$appwidgetId(), false);
                String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$googleGroup();
                if (realmGet$googleGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
                }
                String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$localGroup();
                if (realmGet$localGroup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$transparency(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startDowColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$startDow(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.weekNumberColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$weekNumber(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$rokuyo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.showWeekTypeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$showWeekType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$fontSize(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleHeaderColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$isVisibleHeader(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bitmapSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$bitmapSize(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$isBold(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorNotAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorAllday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorHoliday(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$todoFontColor(), false);
                String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontName();
                if (realmGet$eventFontName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
                }
                String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontPath();
                if (realmGet$eventFontPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
                }
            }
        }
    }

    /**
     * Writes one object into the table, updating the row with the same id or creating one, and
     * returns the row's key. Every column is written, so the row ends up matching the object
     * exactly.
     */
    public static long insertOrUpdate(Realm realm, WeeklyWidgetConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WeeklyWidgetConfig.class);
        long tableNativePtr = table.getNativePtr();
        WeeklyWidgetConfigColumnInfo columnInfo = (WeeklyWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(WeeklyWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$id());
        }
        // Unlike insert there is no duplicate check; when the id already exists, that row is
        // simply overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$id());
        }
        // The cache records which row the object landed in, whether new or reused.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$appwidgetId(), false);
        String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$googleGroup();
        if (realmGet$googleGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
        } else {
            // Null is written explicitly because an existing row may still hold an old string,
            // which the insert method has no need to clear on a fresh row.
            Table.nativeSetNull(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, false);
        }
        String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$localGroup();
        if (realmGet$localGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localGroupColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$transparency(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startDowColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$startDow(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.weekNumberColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$weekNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$rokuyo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.showWeekTypeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$showWeekType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$fontSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleHeaderColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$isVisibleHeader(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bitmapSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$bitmapSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$isBold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorNotAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorAllday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorHoliday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$todoFontColor(), false);
        String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontName();
        if (realmGet$eventFontName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, false);
        }
        String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontPath();
        if (realmGet$eventFontPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, false);
        }
        // Returns the key of the row written, new or existing.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each new object in the iterator either overwrites the row with
     * its id or creates one, and objects already in the cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WeeklyWidgetConfig.class);
        long tableNativePtr = table.getNativePtr();
        WeeklyWidgetConfigColumnInfo columnInfo = (WeeklyWidgetConfigColumnInfo) realm.getSchema().getColumnInfo(WeeklyWidgetConfig.class);
        long pkColumnKey = columnInfo.idColKey;
        WeeklyWidgetConfig object = null;
        while (objects.hasNext()) {
            object = (WeeklyWidgetConfig) objects.next();
            // Already handled in this batch; writing it again would repeat the same values.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is recorded under its current key and left
                    // untouched.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$id());
            }
            // Only a missing id creates a row; a found one is reused and overwritten in place.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.appwidgetIdColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$appwidgetId(), false);
            String realmGet$googleGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$googleGroup();
            if (realmGet$googleGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, realmGet$googleGroup, false);
            } else {
                // Clears any stored value, so an object with a null group removes the previous
                // group from the existing row.
                Table.nativeSetNull(tableNativePtr, columnInfo.googleGroupColKey, rowIndex, false);
            }
            String realmGet$localGroup = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$localGroup();
            if (realmGet$localGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localGroupColKey, rowIndex, realmGet$localGroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localGroupColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.colorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$color(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.transparencyColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$transparency(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.startDowColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$startDow(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.weekNumberColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$weekNumber(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.rokuyoColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$rokuyo(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.showWeekTypeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$showWeekType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fontSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$fontSize(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVisibleHeaderColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$isVisibleHeader(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bitmapSizeColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$bitmapSize(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBoldColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$isBold(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorNotAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorNotAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorAlldayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorAllday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventLabelTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventLabelTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBackgroundColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBackgroundColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventBorderColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventBorderColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorTypeHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorTypeHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventFontColorHolidayColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontColorHoliday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.todoFontColorColKey, rowIndex, ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$todoFontColor(), false);
            String realmGet$eventFontName = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontName();
            if (realmGet$eventFontName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, realmGet$eventFontName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventFontNameColKey, rowIndex, false);
            }
            String realmGet$eventFontPath = ((jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) object).realmGet$eventFontPath();
            if (realmGet$eventFontPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, realmGet$eventFontPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventFontPathColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, using the cache to return one copy per source
     * object. Returns null when the depth limit is passed or the source is null.
     */
    public static WeeklyWidgetConfig createDetachedCopy(WeeklyWidgetConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A call deeper than maxDepth gets null; with maxDepth 0, a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry remembers the shallowest depth at which its source was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WeeklyWidgetConfig unmanagedObject;
        // First time this source is seen: a new unmanaged object is made and cached with the
        // current depth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new WeeklyWidgetConfig();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or shallower, so the earlier copy is returned as it is;
            // for example, cached at depth 1 and reached again at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (WeeklyWidgetConfig) cachedObject.object;
            }
            // Reached at a shallower depth than before, say 1 after 2, so the same unmanaged
            // object is reused and refilled with the lower depth recorded.
            unmanagedObject = (WeeklyWidgetConfig) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface unmanagedCopy = (jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) unmanagedObject;
        jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface realmSource = (jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) realmObject;
        // The unmanaged model's setters have no primary-key guard, so the id can be copied across
        // like any other field.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$appwidgetId(realmSource.realmGet$appwidgetId());
        unmanagedCopy.realmSet$googleGroup(realmSource.realmGet$googleGroup());
        unmanagedCopy.realmSet$localGroup(realmSource.realmGet$localGroup());
        unmanagedCopy.realmSet$color(realmSource.realmGet$color());
        unmanagedCopy.realmSet$transparency(realmSource.realmGet$transparency());
        unmanagedCopy.realmSet$startDow(realmSource.realmGet$startDow());
        unmanagedCopy.realmSet$weekNumber(realmSource.realmGet$weekNumber());
        unmanagedCopy.realmSet$rokuyo(realmSource.realmGet$rokuyo());
        unmanagedCopy.realmSet$showWeekType(realmSource.realmGet$showWeekType());
        unmanagedCopy.realmSet$fontSize(realmSource.realmGet$fontSize());
        unmanagedCopy.realmSet$isVisibleHeader(realmSource.realmGet$isVisibleHeader());
        unmanagedCopy.realmSet$bitmapSize(realmSource.realmGet$bitmapSize());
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
        // The copy carries plain field values and has no link to the Realm.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values and
     * returns realmObject itself. copyOrUpdate calls it once a row with the same id has been
     * found.
     */
    static WeeklyWidgetConfig update(Realm realm, WeeklyWidgetConfigColumnInfo columnInfo, WeeklyWidgetConfig realmObject, WeeklyWidgetConfig newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface realmObjectTarget = (jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) realmObject;
        jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxyInterface) newObject;
        Table table = realm.getTable(WeeklyWidgetConfig.class);
        // A builder is used here too, so all columns are written together by
        // updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is included so the builder can find the row to update; it holds the same value
        // that located the row in copyOrUpdate.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.appwidgetIdColKey, realmObjectSource.realmGet$appwidgetId());
        builder.addString(columnInfo.googleGroupColKey, realmObjectSource.realmGet$googleGroup());
        builder.addString(columnInfo.localGroupColKey, realmObjectSource.realmGet$localGroup());
        builder.addInteger(columnInfo.colorColKey, realmObjectSource.realmGet$color());
        builder.addInteger(columnInfo.transparencyColKey, realmObjectSource.realmGet$transparency());
        builder.addInteger(columnInfo.startDowColKey, realmObjectSource.realmGet$startDow());
        builder.addBoolean(columnInfo.weekNumberColKey, realmObjectSource.realmGet$weekNumber());
        builder.addBoolean(columnInfo.rokuyoColKey, realmObjectSource.realmGet$rokuyo());
        builder.addInteger(columnInfo.showWeekTypeColKey, realmObjectSource.realmGet$showWeekType());
        builder.addInteger(columnInfo.fontSizeColKey, realmObjectSource.realmGet$fontSize());
        builder.addBoolean(columnInfo.isVisibleHeaderColKey, realmObjectSource.realmGet$isVisibleHeader());
        builder.addInteger(columnInfo.bitmapSizeColKey, realmObjectSource.realmGet$bitmapSize());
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
        // Writes the collected values into the row whose primary key matches, replacing each of
        // its 38 columns.
        builder.updateExistingTopLevelObject();
        // The existing proxy is returned; it reads the updated values from the row on its next
        // access.
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted row or closed Realm gives a fixed text instead of the exception a getter would
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Built by reading each column through its getter, so the text shows the row as it is when
        // toString runs.
        StringBuilder stringBuilder = new StringBuilder("WeeklyWidgetConfig = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appwidgetId:");
        stringBuilder.append(realmGet$appwidgetId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{googleGroup:");
        // Null strings are printed as the literal text null.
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
        stringBuilder.append("{showWeekType:");
        stringBuilder.append(realmGet$showWeekType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fontSize:");
        stringBuilder.append(realmGet$fontSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVisibleHeader:");
        stringBuilder.append(realmGet$isVisibleHeader());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bitmapSize:");
        stringBuilder.append(realmGet$bitmapSize());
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
        // The closing bracket follows the last field with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Two proxies for the same row in the same file share a path, table name and key, and so
        // give equal hashes, as equals requires.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 before each part is added, so the order of the parts
        // affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: a key of 4294967298 (2^32 + 2) gives 2 XOR 1, that is
        // 3, after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match rules out comparing this proxy with an unmanaged WeeklyWidgetConfig
        // or a subclass.
        if (getClass() != o.getClass()) return false;

        jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy aWeeklyWidgetConfig = (jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aWeeklyWidgetConfig.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The paths must both be null or be equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions compare unequal even when they point at the same row;
        // their hash codes can still match, which the equals and hashCode contract allows.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWeeklyWidgetConfig.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-safe rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the object key must match, so two different rows of one table are never
        // equal.
        if (proxyState.getRow$realm().getObjectKey() != aWeeklyWidgetConfig.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
