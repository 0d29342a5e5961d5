/*
 * Declares Realm accessor pairs for one color per day of week of a calendar view: the long
 * calendarViewId, an int dayOfWeek and an int color.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxyInterface {
    public long realmGet$calendarViewId();
    public void realmSet$calendarViewId(long value);
    public int realmGet$dayOfWeek();
    public void realmSet$dayOfWeek(int value);
    public int realmGet$color();
    public void realmSet$color(int value);
}
