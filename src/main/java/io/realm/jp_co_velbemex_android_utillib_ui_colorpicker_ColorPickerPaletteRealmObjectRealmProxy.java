/*
 * Maps a Realm model with twelve required integer fields, mode and palette0Color through
 * palette10Color, onto one row of a Realm table and back. The nested column-info class resolves
 * each field's column key from the schema. Proxy instances read and write their row through those
 * keys, using a ProxyState that realm$injectObjectContext fills from a thread-local context
 * prepared by newProxyInstance. Static helpers move data the other way: from JSON objects or
 * streams, from unmanaged objects through copy, insert and insertOrUpdate, and back out to plain
 * objects through createDetachedCopy. Each of these paths walks the same twelve columns in the
 * same order, so adding or renaming a field means changing each of them.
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
import java.util.Map;
import java.util.Set;

import jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of the model: every realmGet$/realmSet$ pair goes to the underlying row instead
 * of to Java fields, once proxyState and columnInfo have been injected. An instance is only usable
 * after realm$injectObjectContext has run with a prepared object context, which is what
 * newProxyInstance arranges.
 */
@SuppressWarnings("all")
public class jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy extends ColorPickerPaletteRealmObject
    implements RealmObjectProxy, jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface {

    /**
     * Holds the column key of each persisted field for one schema. Accessors and the static insert
     * paths index the row by these keys rather than by name, so they must agree with the columns
     * declared in createExpectedObjectSchemaInfo.
     */
    static final class ColorPickerPaletteRealmObjectColumnInfo extends ColumnInfo {
        /**
         * Column keys are opaque longs handed out by the schema; they are only meaningful for the
         * table and schema they were read from.
         */
        long modeColKey;
        long palette0ColorColKey;
        long palette1ColorColKey;
        long palette2ColorColKey;
        long palette3ColorColKey;
        long palette4ColorColKey;
        long palette5ColorColKey;
        long palette6ColorColKey;
        long palette7ColorColKey;
        long palette8ColorColKey;
        long palette9ColorColKey;
        long palette10ColorColKey;

        /**
         * Builds the key set from a live schema by looking up the object schema and then each
         * column by its field name.
         */
        ColorPickerPaletteRealmObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 12 is the mode column plus the eleven palette columns palette0Color
            // to palette10Color; it must grow if a field is added.
            super(12);
            // The lookup name must match the class name used in createExpectedObjectSchemaInfo and
            // ClassNameHelper, or no object schema is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ColorPickerPaletteRealmObject");
            // The Java field name and the stored column name are passed as the same string here,
            // so a renamed field needs both arguments changed.
            this.modeColKey = addColumnDetails("mode", "mode", objectSchemaInfo);
            this.palette0ColorColKey = addColumnDetails("palette0Color", "palette0Color", objectSchemaInfo);
            this.palette1ColorColKey = addColumnDetails("palette1Color", "palette1Color", objectSchemaInfo);
            this.palette2ColorColKey = addColumnDetails("palette2Color", "palette2Color", objectSchemaInfo);
            this.palette3ColorColKey = addColumnDetails("palette3Color", "palette3Color", objectSchemaInfo);
            this.palette4ColorColKey = addColumnDetails("palette4Color", "palette4Color", objectSchemaInfo);
            this.palette5ColorColKey = addColumnDetails("palette5Color", "palette5Color", objectSchemaInfo);
            this.palette6ColorColKey = addColumnDetails("palette6Color", "palette6Color", objectSchemaInfo);
            this.palette7ColorColKey = addColumnDetails("palette7Color", "palette7Color", objectSchemaInfo);
            this.palette8ColorColKey = addColumnDetails("palette8Color", "palette8Color", objectSchemaInfo);
            this.palette9ColorColKey = addColumnDetails("palette9Color", "palette9Color", objectSchemaInfo);
            this.palette10ColorColKey = addColumnDetails("palette10Color", "palette10Color", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state, then
         * copy(src, this) fills in the twelve keys that the base class knows nothing about.
         */
        ColorPickerPaletteRealmObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every key in the new instance would stay at its default of 0, and
            // accessors would read the wrong column.
            copy(src, this);
        }

        /**
         * Lets the base class duplicate the key set as mutable or immutable without knowing this
         * subclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ColorPickerPaletteRealmObjectColumnInfo(this, mutable);
        }

        /**
         * Copies field by field, so a key added to the class must also be added here or copies
         * will silently lose it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a ColumnInfo for some
            // other model.
            final ColorPickerPaletteRealmObjectColumnInfo src = (ColorPickerPaletteRealmObjectColumnInfo) rawSrc;
            final ColorPickerPaletteRealmObjectColumnInfo dst = (ColorPickerPaletteRealmObjectColumnInfo) rawDst;
            dst.modeColKey = src.modeColKey;
            dst.palette0ColorColKey = src.palette0ColorColKey;
            dst.palette1ColorColKey = src.palette1ColorColKey;
            dst.palette2ColorColKey = src.palette2ColorColKey;
            dst.palette3ColorColKey = src.palette3ColorColKey;
            dst.palette4ColorColKey = src.palette4ColorColKey;
            dst.palette5ColorColKey = src.palette5ColorColKey;
            dst.palette6ColorColKey = src.palette6ColorColKey;
            dst.palette7ColorColKey = src.palette7ColorColKey;
            dst.palette8ColorColKey = src.palette8ColorColKey;
            dst.palette9ColorColKey = src.palette9ColorColKey;
            dst.palette10ColorColKey = src.palette10ColorColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; stays null in a proxy whose context was never
     * injected.
     */
    private ColorPickerPaletteRealmObjectColumnInfo columnInfo;
    /**
     * Bundles the owning Realm, the backing row, the default-value flag and the excluded fields;
     * null until realm$injectObjectContext runs.
     */
    private ProxyState<ColorPickerPaletteRealmObject> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * when this runs. Otherwise the call throws NullPointerException.
     */
    jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the object context of the current thread. This is how
     * newProxyInstance passes the Realm and row in without constructor arguments.
     */
    @Override
    public void realm$injectObjectContext() {
        // Guard so a second call cannot replace the state of an already bound proxy.
        if (this.proxyState != null) {
            return;
        }

        // The context is a thread-local, so it must be set on the same thread just before
        // construction; newProxyInstance does this and clears it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this model's column info, as newProxyInstance
        // does through getColumnInfo(ColorPickerPaletteRealmObject.class).
        columnInfo = (ColorPickerPaletteRealmObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ColorPickerPaletteRealmObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // For proxies over existing rows newProxyInstance passes false, so field initialisers that
        // run during construction cannot overwrite stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is still usable, then narrows the stored long to int. Values
     * written through these setters always fit, so they round-trip: setting 255 reads back 255.
     */
    @SuppressWarnings("cast")
    public int realmGet$mode() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast keeps only the low 32 bits, for example a stored 4294967297 would read as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.modeColKey);
    }

    /**
     * Has two modes. While the proxy is still being constructed, writes come from field
     * initialisers and are stored as defaults only if the context allowed them. After
     * construction, writes go straight to the row.
     */
    public void realmSet$mode(int value) {
        // True only between creation of the proxy state and setConstructionFinished in the
        // constructor.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, for example for a proxy over an existing row, the
            // initialiser's value is dropped so the stored value survives.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table with the row's object key, and the trailing true flags the
            // write as a default value rather than a user change.
            row.getTable().setLong(columnInfo.modeColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal writes check that the Realm is still usable first; writing outside a write
        // transaction is rejected by the Realm layer.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.modeColKey, value);
    }

    /**
     * Same read path as realmGet$mode, keyed by the palette0Color column.
     */
    @SuppressWarnings("cast")
    public int realmGet$palette0Color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.palette0ColorColKey);
    }

    /**
     * Mirrors realmSet$mode, including the rule that a write during construction is kept only when
     * default values are accepted.
     */
    public void realmSet$palette0Color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Default write for palette0Color, flagged with true so it counts as a default value.
            row.getTable().setLong(columnInfo.palette0ColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.palette0ColorColKey, value);
    }

    /**
     * Reads palette1Color through its column key and narrows it to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$palette1Color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.palette1ColorColKey);
    }

    /**
     * Construction-time writes to palette1Color follow the default-value rule; later writes go to
     * the row.
     */
    public void realmSet$palette1Color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.palette1ColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.palette1ColorColKey, value);
    }

    /**
     * Reads palette2Color after the validity check.
     */
    @SuppressWarnings("cast")
    public int realmGet$palette2Color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.palette2ColorColKey);
    }

    /**
     * Setter for palette2Color with the same two modes as the other setters.
     */
    public void realmSet$palette2Color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.palette2ColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.palette2ColorColKey, value);
    }

    /**
     * Reads palette3Color from the row by its column key.
     */
    @SuppressWarnings("cast")
    public int realmGet$palette3Color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.palette3ColorColKey);
    }

    /**
     * Setter for palette3Color; an initialiser value is ignored when the context rejects defaults.
     */
    public void realmSet$palette3Color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.palette3ColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.palette3ColorColKey, value);
    }

    /**
     * Reads palette4Color from the row by its column key.
     */
    @SuppressWarnings("cast")
    public int realmGet$palette4Color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.palette4ColorColKey);
    }

    /**
     * Setter for palette4Color, following the same construction and post-construction paths.
     */
    public void realmSet$palette4Color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.palette4ColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.palette4ColorColKey, value);
    }

    /**
     * Reads palette5Color from the row by its column key.
     */
    @SuppressWarnings("cast")
    public int realmGet$palette5Color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.palette5ColorColKey);
    }

    /**
     * Setter for palette5Color, following the same construction and post-construction paths.
     */
    public void realmSet$palette5Color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.palette5ColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.palette5ColorColKey, value);
    }

    /**
     * Reads palette6Color from the row by its column key.
     */
    @SuppressWarnings("cast")
    public int realmGet$palette6Color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.palette6ColorColKey);
    }

    /**
     * Setter for palette6Color, following the same construction and post-construction paths.
     */
    public void realmSet$palette6Color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.palette6ColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.palette6ColorColKey, value);
    }

    /**
     * Reads palette7Color from the row by its column key.
     */
    @SuppressWarnings("cast")
    public int realmGet$palette7Color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.palette7ColorColKey);
    }

    /**
     * Setter for palette7Color, following the same construction and post-construction paths.
     */
    public void realmSet$palette7Color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.palette7ColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.palette7ColorColKey, value);
    }

    /**
     * Reads palette8Color from the row by its column key.
     */
    @SuppressWarnings("cast")
    public int realmGet$palette8Color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.palette8ColorColKey);
    }

    /**
     * Setter for palette8Color, following the same construction and post-construction paths.
     */
    public void realmSet$palette8Color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.palette8ColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.palette8ColorColKey, value);
    }

    /**
     * Reads palette9Color from the row by its column key.
     */
    @SuppressWarnings("cast")
    public int realmGet$palette9Color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.palette9ColorColKey);
    }

    /**
     * Setter for palette9Color, following the same construction and post-construction paths.
     */
    public void realmSet$palette9Color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.palette9ColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.palette9ColorColKey, value);
    }

    /**
     * Reads palette10Color, the last of the eleven palette columns.
     */
    @SuppressWarnings("cast")
    public int realmGet$palette10Color() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.palette10ColorColKey);
    }

    /**
     * Setter for palette10Color, following the same construction and post-construction paths.
     */
    public void realmSet$palette10Color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.palette10ColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.palette10ColorColKey, value);
    }

    /**
     * Describes the schema this class expects: twelve integer properties in the same order as the
     * column-info fields. The schema can be compared with or used to create the stored table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for the 12 persisted properties added below and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ColorPickerPaletteRealmObject", false, 12, 0);
        // The three flags mark each property as not a primary key, not indexed and required, which
        // is why every JSON path rejects null for these fields.
        builder.addPersistedProperty("", "mode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "palette0Color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "palette1Color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "palette2Color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "palette3Color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "palette4Color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "palette5Color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "palette6Color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "palette7Color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "palette8Color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "palette9Color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "palette10Color", RealmFieldType.INTEGER, false, false, true);
        // Called once from the static initialiser of expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the shared instance rather than building a new schema description on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Fresh key set for the given schema; each call resolves the twelve columns again.
     */
    public static ColorPickerPaletteRealmObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColorPickerPaletteRealmObjectColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed object with default values accepted, then overwrites only the fields
     * present in the JSON. For example, {"mode":2} sets mode to 2 and leaves all eleven palette
     * fields at the defaults taken when the object was created. The update argument does not
     * change this: every call adds a row.
     */
    public static ColorPickerPaletteRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
           throws JSONException {
        // Passing true accepts default values, so field initialisers of the model take effect
        // before the JSON values are applied.
        final ColorPickerPaletteRealmObject obj = realm.createObjectInternal(ColorPickerPaletteRealmObject.class, true, Collections.<String>emptyList());
        final jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface objProxy = (jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface) obj;
        if (json.has("mode")) {
            // An explicit null for any of these required fields throws IllegalArgumentException; a
            // missing key is allowed.
            if (json.isNull("mode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mode' to null.");
            } else {
                // JSONObject.getInt throws JSONException when the value cannot be read as a
                // number.
                objProxy.realmSet$mode((int) json.getInt("mode"));
            }
        }
        // Same rule for palette0Color: absent keeps the default, null throws, a number is stored.
        if (json.has("palette0Color")) {
            if (json.isNull("palette0Color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'palette0Color' to null.");
            } else {
                objProxy.realmSet$palette0Color((int) json.getInt("palette0Color"));
            }
        }
        // Same absent/null/number handling for palette1Color.
        if (json.has("palette1Color")) {
            if (json.isNull("palette1Color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'palette1Color' to null.");
            } else {
                objProxy.realmSet$palette1Color((int) json.getInt("palette1Color"));
            }
        }
        // Same absent/null/number handling for palette2Color.
        if (json.has("palette2Color")) {
            if (json.isNull("palette2Color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'palette2Color' to null.");
            } else {
                objProxy.realmSet$palette2Color((int) json.getInt("palette2Color"));
            }
        }
        // Same absent/null/number handling for palette3Color.
        if (json.has("palette3Color")) {
            if (json.isNull("palette3Color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'palette3Color' to null.");
            } else {
                objProxy.realmSet$palette3Color((int) json.getInt("palette3Color"));
            }
        }
        // Same absent/null/number handling for palette4Color.
        if (json.has("palette4Color")) {
            if (json.isNull("palette4Color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'palette4Color' to null.");
            } else {
                objProxy.realmSet$palette4Color((int) json.getInt("palette4Color"));
            }
        }
        // Same absent/null/number handling for palette5Color.
        if (json.has("palette5Color")) {
            if (json.isNull("palette5Color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'palette5Color' to null.");
            } else {
                objProxy.realmSet$palette5Color((int) json.getInt("palette5Color"));
            }
        }
        // Same absent/null/number handling for palette6Color.
        if (json.has("palette6Color")) {
            if (json.isNull("palette6Color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'palette6Color' to null.");
            } else {
                objProxy.realmSet$palette6Color((int) json.getInt("palette6Color"));
            }
        }
        // Same absent/null/number handling for palette7Color.
        if (json.has("palette7Color")) {
            if (json.isNull("palette7Color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'palette7Color' to null.");
            } else {
                objProxy.realmSet$palette7Color((int) json.getInt("palette7Color"));
            }
        }
        // Same absent/null/number handling for palette8Color.
        if (json.has("palette8Color")) {
            if (json.isNull("palette8Color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'palette8Color' to null.");
            } else {
                objProxy.realmSet$palette8Color((int) json.getInt("palette8Color"));
            }
        }
        // Same absent/null/number handling for palette9Color.
        if (json.has("palette9Color")) {
            if (json.isNull("palette9Color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'palette9Color' to null.");
            } else {
                objProxy.realmSet$palette9Color((int) json.getInt("palette9Color"));
            }
        }
        // Same absent/null/number handling for palette10Color, the last field checked.
        if (json.has("palette10Color")) {
            if (json.isNull("palette10Color")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'palette10Color' to null.");
            } else {
                objProxy.realmSet$palette10Color((int) json.getInt("palette10Color"));
            }
        }
        // The returned object is already managed, so later setters on it write to the Realm.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain unmanaged instance, then copies it into
     * the Realm in one step. No row is created if parsing fails part way. Names that match no
     * field are skipped, so {"mode":1,"extra":true} sets only mode.
     */
    @SuppressWarnings("cast")
    public static ColorPickerPaletteRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance: its realmSet$ calls go to Java fields, not to a row, until
        // copyToRealm.
        final ColorPickerPaletteRealmObject obj = new ColorPickerPaletteRealmObject();
        final jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface objProxy = (jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws
        // IllegalStateException otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mode")) {
                // The null token is consumed before throwing so the reader's position stays
                // consistent for a caller that catches the exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mode' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a value that is not an
                    // exact int, such as 1.5.
                    objProxy.realmSet$mode((int) reader.nextInt());
                }
            } else if (name.equals("palette0Color")) {
                // palette0Color through palette10Color use the same null check and integer read as
                // mode.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'palette0Color' to null.");
                } else {
                    objProxy.realmSet$palette0Color((int) reader.nextInt());
                }
            } else if (name.equals("palette1Color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'palette1Color' to null.");
                } else {
                    objProxy.realmSet$palette1Color((int) reader.nextInt());
                }
            } else if (name.equals("palette2Color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'palette2Color' to null.");
                } else {
                    objProxy.realmSet$palette2Color((int) reader.nextInt());
                }
            } else if (name.equals("palette3Color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'palette3Color' to null.");
                } else {
                    objProxy.realmSet$palette3Color((int) reader.nextInt());
                }
            } else if (name.equals("palette4Color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'palette4Color' to null.");
                } else {
                    objProxy.realmSet$palette4Color((int) reader.nextInt());
                }
            } else if (name.equals("palette5Color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'palette5Color' to null.");
                } else {
                    objProxy.realmSet$palette5Color((int) reader.nextInt());
                }
            } else if (name.equals("palette6Color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'palette6Color' to null.");
                } else {
                    objProxy.realmSet$palette6Color((int) reader.nextInt());
                }
            } else if (name.equals("palette7Color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'palette7Color' to null.");
                } else {
                    objProxy.realmSet$palette7Color((int) reader.nextInt());
                }
            } else if (name.equals("palette8Color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'palette8Color' to null.");
                } else {
                    objProxy.realmSet$palette8Color((int) reader.nextInt());
                }
            } else if (name.equals("palette9Color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'palette9Color' to null.");
                } else {
                    objProxy.realmSet$palette9Color((int) reader.nextInt());
                }
            } else if (name.equals("palette10Color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'palette10Color' to null.");
                } else {
                    objProxy.realmSet$palette10Color((int) reader.nextInt());
                }
            } else {
                // Unknown names have their whole value skipped, nested objects and arrays
                // included, so the loop stays on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; it is only reached after every name in the object has been
        // handled.
        reader.endObject();
        // Copies the parsed values into a new managed row and returns that managed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row. The row and column info are placed in the
     * thread-local context, the constructor picks them up through realm$injectObjectContext, and
     * the context is then cleared.
     */
    static jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for proxies wrapping an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false rejects default values, so the model's field initialisers run during
        // construction without overwriting the row; no fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ColorPickerPaletteRealmObject.class), false, Collections.<String> emptyList());
        jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy obj = new jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy();
        // Clearing stops a later, unrelated construction on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object that already belongs to this Realm as it is, reuses a copy already made in
     * this operation, and copies in every other case. Frozen objects always go down the copy path
     * because the first check excludes them.
     */
    public static ColorPickerPaletteRealmObject copyOrUpdate(Realm realm, ColorPickerPaletteRealmObjectColumnInfo columnInfo, ColorPickerPaletteRealmObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final ProxyState realmObjectProxyState = realmObjectProxy.realmGet$proxyState();
            if (realmObjectProxyState.getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxyState.getRealm$realm();
                // A live managed object from a Realm on another thread is rejected with
                // IllegalArgumentException rather than being read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object is already in this Realm, so no
                // new row is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies made during the current operation, so an
        // object reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ColorPickerPaletteRealmObject) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all twelve values from the source through the proxy interface, which works for both
     * unmanaged objects and objects managed by another Realm. It then creates one new row and
     * wraps it in a proxy.
     */
    public static ColorPickerPaletteRealmObject copy(Realm realm, ColorPickerPaletteRealmObjectColumnInfo columnInfo, ColorPickerPaletteRealmObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ColorPickerPaletteRealmObject) cachedRealmObject;
        }

        jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface realmObjectSource = (jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface) newObject;

        Table table = realm.getTable(ColorPickerPaletteRealmObject.class);
        // The import flags are given to the builder, which applies them when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Values are gathered in the builder first and written together by createNewObject, so the
        // new row never exists with only some columns set.
        builder.addInteger(columnInfo.modeColKey, realmObjectSource.realmGet$mode());
        builder.addInteger(columnInfo.palette0ColorColKey, realmObjectSource.realmGet$palette0Color());
        builder.addInteger(columnInfo.palette1ColorColKey, realmObjectSource.realmGet$palette1Color());
        builder.addInteger(columnInfo.palette2ColorColKey, realmObjectSource.realmGet$palette2Color());
        builder.addInteger(columnInfo.palette3ColorColKey, realmObjectSource.realmGet$palette3Color());
        builder.addInteger(columnInfo.palette4ColorColKey, realmObjectSource.realmGet$palette4Color());
        builder.addInteger(columnInfo.palette5ColorColKey, realmObjectSource.realmGet$palette5Color());
        builder.addInteger(columnInfo.palette6ColorColKey, realmObjectSource.realmGet$palette6Color());
        builder.addInteger(columnInfo.palette7ColorColKey, realmObjectSource.realmGet$palette7Color());
        builder.addInteger(columnInfo.palette8ColorColKey, realmObjectSource.realmGet$palette8Color());
        builder.addInteger(columnInfo.palette9ColorColKey, realmObjectSource.realmGet$palette9Color());
        builder.addInteger(columnInfo.palette10ColorColKey, realmObjectSource.realmGet$palette10Color());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy bound to this Realm, with default values rejected so
        // construction leaves the copied values intact.
        jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The cache is keyed by the source object, so later references to the same source in this
        // operation resolve to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds one object without creating a proxy and returns its object key. An object already
     * managed by a Realm at the same path is not written again; its existing key is returned.
     */
    public static long insert(Realm realm, ColorPickerPaletteRealmObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // This shortcut returns before touching the cache, so the cache gains no entry
                    // for an object that is already managed.
                    return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(ColorPickerPaletteRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        ColorPickerPaletteRealmObjectColumnInfo columnInfo = (ColorPickerPaletteRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ColorPickerPaletteRealmObject.class);
        // The row is created empty and then filled column by column through the table's native
        // handle.
        long objKey = OsObject.createRow(table);
        // The key is cached before the values are written, so it is recorded even if a later step
        // throws.
        cache.put(object, objKey);
        jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface colorPickerPaletteRealmObjectRealmProxyInterface = (jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface)object;
        // The trailing false marks each write as an ordinary value, not a default. Values come
        // from the object's own getters, whether it is a plain instance or a proxy from another
        // Realm.
        Table.nativeSetLong(tableNativePtr, columnInfo.modeColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$mode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette0ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette0Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette1ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette1Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette2ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette2Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette3ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette3Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette4ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette4Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette5ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette5Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette6ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette6Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette7ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette7Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette8ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette8Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette9ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette9Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette10ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette10Color(), false);
        return objKey;
    }

    /**
     * Bulk form of insert. The table, its native handle and the column info are looked up once for
     * the whole iterator rather than once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ColorPickerPaletteRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        ColorPickerPaletteRealmObjectColumnInfo columnInfo = (ColorPickerPaletteRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ColorPickerPaletteRealmObject.class);
        ColorPickerPaletteRealmObject object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields any other model type.
            object = (ColorPickerPaletteRealmObject) objects.next();
            // An object already in the cache, for example a repeat in the iterator, is skipped, so
            // each distinct object produces at most one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            // An object already managed in this Realm is recorded under its
                            // existing key and skipped, so the caller's cache still covers it.
                            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                // From here on the steps match the single-object insert: new row, cache entry,
                // then twelve writes.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface colorPickerPaletteRealmObjectRealmProxyInterface = (jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.modeColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$mode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette0ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette0Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette1ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette1Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette2ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette2Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette3ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette3Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette4ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette4Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette5ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette5Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette6ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette6Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette7ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette7Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette8ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette8Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette9ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette9Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette10ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette10Color(), false);
            }
        }
    }

    /**
     * Follows the same steps as the single-object insert: an object managed by a Realm at the same
     * path returns its existing key, and any other object gets a new row with all twelve values
     * written.
     */
    public static long insertOrUpdate(Realm realm, ColorPickerPaletteRealmObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(ColorPickerPaletteRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        ColorPickerPaletteRealmObjectColumnInfo columnInfo = (ColorPickerPaletteRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ColorPickerPaletteRealmObject.class);
        // A new row is created on every call that gets this far; no existing row is looked up.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface colorPickerPaletteRealmObjectRealmProxyInterface = (jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface)object;
        Table.nativeSetLong(tableNativePtr, columnInfo.modeColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$mode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette0ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette0Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette1ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette1Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette2ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette2Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette3ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette3Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette4ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette4Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette5ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette5Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette6ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette6Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette7ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette7Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette8ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette8Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette9ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette9Color(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.palette10ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette10Color(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate; like the bulk insert, it skips objects already in the cache and
     * records the existing key for objects already managed in this Realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ColorPickerPaletteRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        ColorPickerPaletteRealmObjectColumnInfo columnInfo = (ColorPickerPaletteRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ColorPickerPaletteRealmObject.class);
        ColorPickerPaletteRealmObject object = null;
        while (objects.hasNext()) {
            object = (ColorPickerPaletteRealmObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                // Same sequence as the bulk insert: create the row, record its key, then write the
                // twelve values.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface colorPickerPaletteRealmObjectRealmProxyInterface = (jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.modeColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$mode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette0ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette0Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette1ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette1Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette2ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette2Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette3ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette3Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette4ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette4Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette5ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette5Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette6ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette6Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette7ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette7Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette8ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette8Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette9ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette9Color(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.palette10ColorColKey, objKey, colorPickerPaletteRealmObjectRealmProxyInterface.realmGet$palette10Color(), false);
            }
        }
    }

    /**
     * Copies a managed object into a plain unmanaged instance, sharing one instance per source
     * object through the cache. This model has no links, so depth only decides whether a copy is
     * made or refreshed. For example, currentDepth 1 with maxDepth 0 returns null.
     */
    public static ColorPickerPaletteRealmObject createDetachedCopy(ColorPickerPaletteRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source returns null, as does a call deeper than maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached and use the cached object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ColorPickerPaletteRealmObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ColorPickerPaletteRealmObject();
            // Reference the mapping. The next recursive call could reach the same object and can then reuse this mapping.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Object in cache was cached at an equal or lower depth.  No need to update anything.
                return (ColorPickerPaletteRealmObject)cachedObject.object;
            }
            // The object exists in cache but the object needs an updated snapshot.
            unmanagedObject = (ColorPickerPaletteRealmObject)cachedObject.object;
            // Update the cache data minimum depth.
            cachedObject.minDepth = currentDepth;
        }
        jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface unmanagedCopy = (jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface) unmanagedObject;
        jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface realmSource = (jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface) realmObject;
        // Each getter reads the managed row, so this fails if the source's Realm is no longer
        // usable; the setters on the unmanaged copy just assign fields.
        unmanagedCopy.realmSet$mode(realmSource.realmGet$mode());
        unmanagedCopy.realmSet$palette0Color(realmSource.realmGet$palette0Color());
        unmanagedCopy.realmSet$palette1Color(realmSource.realmGet$palette1Color());
        unmanagedCopy.realmSet$palette2Color(realmSource.realmGet$palette2Color());
        unmanagedCopy.realmSet$palette3Color(realmSource.realmGet$palette3Color());
        unmanagedCopy.realmSet$palette4Color(realmSource.realmGet$palette4Color());
        unmanagedCopy.realmSet$palette5Color(realmSource.realmGet$palette5Color());
        unmanagedCopy.realmSet$palette6Color(realmSource.realmGet$palette6Color());
        unmanagedCopy.realmSet$palette7Color(realmSource.realmGet$palette7Color());
        unmanagedCopy.realmSet$palette8Color(realmSource.realmGet$palette8Color());
        unmanagedCopy.realmSet$palette9Color(realmSource.realmGet$palette9Color());
        unmanagedCopy.realmSet$palette10Color(realmSource.realmGet$palette10Color());

        return unmanagedObject;
    }

    /**
     * Produces a one-line dump such as ColorPickerPaletteRealmObject =
     * proxy[{mode:1},{palette0Color:-16777216},...,{palette10Color:0}], with the twelve fields in
     * schema order.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below would throw for a deleted or closed object;
        // "Invalid object" is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ColorPickerPaletteRealmObject = proxy[");
        stringBuilder.append("{mode:");
        stringBuilder.append(realmGet$mode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{palette0Color:");
        stringBuilder.append(realmGet$palette0Color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{palette1Color:");
        stringBuilder.append(realmGet$palette1Color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{palette2Color:");
        stringBuilder.append(realmGet$palette2Color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{palette3Color:");
        stringBuilder.append(realmGet$palette3Color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{palette4Color:");
        stringBuilder.append(realmGet$palette4Color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{palette5Color:");
        stringBuilder.append(realmGet$palette5Color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{palette6Color:");
        stringBuilder.append(realmGet$palette6Color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{palette7Color:");
        stringBuilder.append(realmGet$palette7Color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{palette8Color:");
        stringBuilder.append(realmGet$palette8Color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{palette9Color:");
        stringBuilder.append(realmGet$palette9Color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{palette10Color:");
        stringBuilder.append(realmGet$palette10Color());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the injected state so the static helpers can see which Realm and row a proxy belongs
     * to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, the same identity that equals compares. It
     * leaves out frozen state and version, which equals also checks, so proxies that are equal
     * still share a hash. It throws if proxyState was never injected.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For example, key 5 gives 5, while key 4294967297
        // gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table, in the
     * same Realm file, with the same frozen state and the same Realm version. Field values are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An unmanaged model instance is never equal to a proxy, even with identical field values,
        // because the classes differ.
        if (o == null || getClass() != o.getClass()) return false;

        jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy aColorPickerPaletteRealmObject = (jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aColorPickerPaletteRealmObject.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Handles a null path on either side: two null paths count as equal, and one null path is
        // unequal to any string.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from different versions of the same Realm are also unequal, even when they
        // reference the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aColorPickerPaletteRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are told apart by object key once the Realm and table match.
        if (proxyState.getRow$realm().getObjectKey() != aColorPickerPaletteRealmObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the model's plain class name, the same string used for the schema lookup in the
     * column-info constructor.
     */
    public static String getSimpleClassName() {
        return "ColorPickerPaletteRealmObject";
    }

    /**
     * Keeps the class name as a compile-time constant, so code can use it without loading this
     * proxy class.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ColorPickerPaletteRealmObject";
    }
}
