/*
 * Declares Realm accessor pairs for a yearly widget record, which stores an int year as well as
 * appwidgetId, heightType and columnType.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_widget_calendar_entity_TempYearlyWidgetRealmProxyInterface {
    public long realmGet$appwidgetId();
    public void realmSet$appwidgetId(long value);
    public int realmGet$heightType();
    public void realmSet$heightType(int value);
    public int realmGet$columnType();
    public void realmSet$columnType(int value);
    public int realmGet$year();
    public void realmSet$year(int value);
}
