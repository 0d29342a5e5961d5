/*
 * Declares accessor pairs for a timetable widget config that holds three longs, id, appwidgetId
 * and timeset, plus an int transparency.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_widget_setting_entity_TimetableWidgetConfigRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$appwidgetId();
    public void realmSet$appwidgetId(long value);
    public long realmGet$timeset();
    public void realmSet$timeset(long value);
    public int realmGet$transparency();
    public void realmSet$transparency(int value);
}
