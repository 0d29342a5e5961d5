/*
 * Declares Realm accessor pairs for one calendar view's display options, keyed by the long
 * calendarViewId: three show flags, an int startDow and an int toolbar icon color.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxyInterface {
    public long realmGet$calendarViewId();
    public void realmSet$calendarViewId(long value);
    public boolean realmGet$isShowRokuyo();
    public void realmSet$isShowRokuyo(boolean value);
    public boolean realmGet$isShowWeekNo();
    public void realmSet$isShowWeekNo(boolean value);
    public boolean realmGet$isShowHoliday();
    public void realmSet$isShowHoliday(boolean value);
    /**
     * startDow and toolbarIconColor are plain ints; nothing here restricts their range.
     */
    public int realmGet$startDow();
    public void realmSet$startDow(int value);
    public int realmGet$toolbarIconColor();
    public void realmSet$toolbarIconColor(int value);
}
