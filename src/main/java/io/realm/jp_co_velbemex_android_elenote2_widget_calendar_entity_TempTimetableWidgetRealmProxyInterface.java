/*
 * Gives Realm paired accessors for a timetable widget record that keeps only a long appwidgetId
 * and an int columnType.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTimetableWidgetRealmProxyInterface {
    public long realmGet$appwidgetId();
    public void realmSet$appwidgetId(long value);
    public int realmGet$columnType();
    public void realmSet$columnType(int value);
}
