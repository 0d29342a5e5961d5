/*
 * Declares Realm accessor pairs for a shortcut setting row: an int index, an int order and a
 * checked flag, all primitives, so none can be null.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_shortcut_ShortcutSettingRealmObjectRealmProxyInterface {
    public int realmGet$index();
    public void realmSet$index(int value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
}
