/*
 * Stores a color picker's state as a Realm database object: one integer mode plus eleven integer
 * palette color slots, numbered 0 to 10. The public getters and setters do not touch the fields
 * directly. Instead they call the matching realmGet$ and realmSet$ accessors from the Realm proxy
 * interface. On a plain unmanaged instance those accessors read and write the Java fields here,
 * while on a managed instance a Realm proxy subclass overrides them to use the stored row. Routing
 * the public methods through the accessors lets the same calls work in both cases.
 */
package jp.co.velbemex.android.utillib.ui.colorpicker;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface;

/**
 * Extending RealmObject and implementing the proxy interface puts this class into the Realm
 * schema, so adding, renaming or removing a field changes that schema, and Realm requires a
 * migration before it will open an existing database.
 */
public class ColorPickerPaletteRealmObject extends RealmObject
        implements jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface {
    /**
     * Persisted as a plain integer column with no range check here, so any int value is stored as
     * given.
     */
    private int mode;
    /**
     * The eleven palette slots are separate int columns rather than an array, so code that walks
     * the slots must call each numbered getter or setter by name; a slot never written reads as
     * the int default of 0.
     */
    private int palette0Color;
    private int palette1Color;
    private int palette2Color;
    private int palette3Color;
    private int palette4Color;
    private int palette5Color;
    private int palette6Color;
    private int palette7Color;
    private int palette8Color;
    private int palette9Color;
    private int palette10Color;

    /**
     * Kept public and without arguments because Realm creates model instances through this
     * constructor.
     */
    public ColorPickerPaletteRealmObject() {
        // Realm-generated proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through the accessor rather than the field, so on a managed object the value comes
     * from the database instead of the unused Java field.
     */
    public int getMode() {
        return realmGet$mode();
    }

    /**
     * On a managed object this write goes to the database, which Realm allows only inside a write
     * transaction; an unmanaged copy can be set freely.
     */
    public void setMode(int mode) {
        realmSet$mode(mode);
    }

    public int getPalette0Color() {
        return realmGet$palette0Color();
    }

    public void setPalette0Color(int palette0Color) {
        realmSet$palette0Color(palette0Color);
    }

    public int getPalette1Color() {
        return realmGet$palette1Color();
    }

    public void setPalette1Color(int palette1Color) {
        realmSet$palette1Color(palette1Color);
    }

    public int getPalette2Color() {
        return realmGet$palette2Color();
    }

    public void setPalette2Color(int palette2Color) {
        realmSet$palette2Color(palette2Color);
    }

    public int getPalette3Color() {
        return realmGet$palette3Color();
    }

    public void setPalette3Color(int palette3Color) {
        realmSet$palette3Color(palette3Color);
    }

    public int getPalette4Color() {
        return realmGet$palette4Color();
    }

    public void setPalette4Color(int palette4Color) {
        realmSet$palette4Color(palette4Color);
    }

    public int getPalette5Color() {
        return realmGet$palette5Color();
    }

    public void setPalette5Color(int palette5Color) {
        realmSet$palette5Color(palette5Color);
    }

    public int getPalette6Color() {
        return realmGet$palette6Color();
    }

    public void setPalette6Color(int palette6Color) {
        realmSet$palette6Color(palette6Color);
    }

    public int getPalette7Color() {
        return realmGet$palette7Color();
    }

    public void setPalette7Color(int palette7Color) {
        realmSet$palette7Color(palette7Color);
    }

    public int getPalette8Color() {
        return realmGet$palette8Color();
    }

    public void setPalette8Color(int palette8Color) {
        realmSet$palette8Color(palette8Color);
    }

    public int getPalette9Color() {
        return realmGet$palette9Color();
    }

    public void setPalette9Color(int palette9Color) {
        realmSet$palette9Color(palette9Color);
    }

    public int getPalette10Color() {
        return realmGet$palette10Color();
    }

    public void setPalette10Color(int palette10Color) {
        realmSet$palette10Color(palette10Color);
    }

    /**
     * These accessor bodies serve the unmanaged case by returning the plain fields; a managed
     * proxy overrides them.
     */
    @Override
    public int realmGet$mode() {
        return mode;
    }

    @Override
    public int realmGet$palette0Color() {
        return palette0Color;
    }

    /**
     * The slot 10 accessors sit between slots 0 and 1 here, in name order; position has no effect
     * because each accessor is bound by name to its own field.
     */
    @Override
    public int realmGet$palette10Color() {
        return palette10Color;
    }

    @Override
    public int realmGet$palette1Color() {
        return palette1Color;
    }

    @Override
    public int realmGet$palette2Color() {
        return palette2Color;
    }

    @Override
    public int realmGet$palette3Color() {
        return palette3Color;
    }

    @Override
    public int realmGet$palette4Color() {
        return palette4Color;
    }

    @Override
    public int realmGet$palette5Color() {
        return palette5Color;
    }

    @Override
    public int realmGet$palette6Color() {
        return palette6Color;
    }

    @Override
    public int realmGet$palette7Color() {
        return palette7Color;
    }

    @Override
    public int realmGet$palette8Color() {
        return palette8Color;
    }

    @Override
    public int realmGet$palette9Color() {
        return palette9Color;
    }

    /**
     * On an unmanaged instance these setters just assign the field, with no validation and no
     * change notification.
     */
    @Override
    public void realmSet$mode(int mode) {
        this.mode = mode;
    }

    @Override
    public void realmSet$palette0Color(int palette0Color) {
        this.palette0Color = palette0Color;
    }

    @Override
    public void realmSet$palette10Color(int palette10Color) {
        this.palette10Color = palette10Color;
    }

    @Override
    public void realmSet$palette1Color(int palette1Color) {
        this.palette1Color = palette1Color;
    }

    @Override
    public void realmSet$palette2Color(int palette2Color) {
        this.palette2Color = palette2Color;
    }

    @Override
    public void realmSet$palette3Color(int palette3Color) {
        this.palette3Color = palette3Color;
    }

    @Override
    public void realmSet$palette4Color(int palette4Color) {
        this.palette4Color = palette4Color;
    }

    @Override
    public void realmSet$palette5Color(int palette5Color) {
        this.palette5Color = palette5Color;
    }

    @Override
    public void realmSet$palette6Color(int palette6Color) {
        this.palette6Color = palette6Color;
    }

    @Override
    public void realmSet$palette7Color(int palette7Color) {
        this.palette7Color = palette7Color;
    }

    @Override
    public void realmSet$palette8Color(int palette8Color) {
        this.palette8Color = palette8Color;
    }

    @Override
    public void realmSet$palette9Color(int palette9Color) {
        this.palette9Color = palette9Color;
    }
}
