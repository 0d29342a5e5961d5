/*
 * Gives Realm a getter and a setter for each toolbar setting field, linking a long calendarViewId
 * to the int calendarType, type and order values and to a boolean checked flag.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxyInterface {
    public long realmGet$calendarViewId();
    public void realmSet$calendarViewId(long value);
    public int realmGet$calendarType();
    public void realmSet$calendarType(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
}
