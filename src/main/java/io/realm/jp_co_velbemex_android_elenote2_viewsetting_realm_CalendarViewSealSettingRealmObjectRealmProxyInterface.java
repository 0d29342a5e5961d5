/*
 * Declares Realm accessor pairs for one calendar view's seal display options, keyed by
 * calendarViewId: an int alpha, auto-trim and event-name visibility flags, and an int sealSize.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxyInterface {
    public long realmGet$calendarViewId();
    public void realmSet$calendarViewId(long value);
    /**
     * alpha and sealSize are plain ints with no range enforced here.
     */
    public int realmGet$alpha();
    public void realmSet$alpha(int value);
    public boolean realmGet$isAutoTriming();
    public void realmSet$isAutoTriming(boolean value);
    public boolean realmGet$isVisibleEventName();
    public void realmSet$isVisibleEventName(boolean value);
    public int realmGet$sealSize();
    public void realmSet$sealSize(int value);
}
