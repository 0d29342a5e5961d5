package io.realm;

/**
 * Declares accessor pairs for a color picker palette record that stores eleven int colors,
 * palette0Color through palette10Color, plus an int mode. The slots are separate fields rather
 * than a list. Adding or removing a slot therefore means adding or removing a whole accessor pair
 * and the field behind it.
 */
public interface jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxyInterface {
    public int realmGet$palette0Color();
    public void realmSet$palette0Color(int value);
    public int realmGet$palette1Color();
    public void realmSet$palette1Color(int value);
    public int realmGet$palette2Color();
    public void realmSet$palette2Color(int value);
    public int realmGet$palette3Color();
    public void realmSet$palette3Color(int value);
    public int realmGet$palette4Color();
    public void realmSet$palette4Color(int value);
    public int realmGet$palette5Color();
    public void realmSet$palette5Color(int value);
    public int realmGet$palette6Color();
    public void realmSet$palette6Color(int value);
    public int realmGet$palette7Color();
    public void realmSet$palette7Color(int value);
    public int realmGet$palette8Color();
    public void realmSet$palette8Color(int value);
    public int realmGet$palette9Color();
    public void realmSet$palette9Color(int value);
    public int realmGet$palette10Color();
    public void realmSet$palette10Color(int value);
    public int realmGet$mode();
    public void realmSet$mode(int value);
}
