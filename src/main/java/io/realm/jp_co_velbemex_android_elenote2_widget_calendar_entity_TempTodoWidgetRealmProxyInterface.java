/*
 * Uses the same two-field shape as the timetable record, a long appwidgetId and an int columnType,
 * each with a getter and a setter.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTodoWidgetRealmProxyInterface {
    public long realmGet$appwidgetId();
    public void realmSet$appwidgetId(long value);
    public int realmGet$columnType();
    public void realmSet$columnType(int value);
}
