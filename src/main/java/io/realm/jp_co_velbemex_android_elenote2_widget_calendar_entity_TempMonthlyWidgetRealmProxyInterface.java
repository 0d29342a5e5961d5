/*
 * Pairs a getter and a setter for a monthly widget record's long appwidgetId and its int
 * columnType.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_widget_calendar_entity_TempMonthlyWidgetRealmProxyInterface {
    public long realmGet$appwidgetId();
    public void realmSet$appwidgetId(long value);
    public int realmGet$columnType();
    public void realmSet$columnType(int value);
}
