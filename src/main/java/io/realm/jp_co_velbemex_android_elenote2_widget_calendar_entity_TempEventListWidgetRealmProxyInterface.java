/*
 * Holds the same three fields as the daily widget record, a long appwidgetId plus int heightType
 * and columnType, through paired Realm accessors.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxyInterface {
    public long realmGet$appwidgetId();
    public void realmSet$appwidgetId(long value);
    public int realmGet$heightType();
    public void realmSet$heightType(int value);
    public int realmGet$columnType();
    public void realmSet$columnType(int value);
}
