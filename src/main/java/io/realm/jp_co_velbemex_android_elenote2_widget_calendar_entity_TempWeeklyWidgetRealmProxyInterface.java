/*
 * Declares accessor pairs for a weekly widget record that holds a long appwidgetId and an int
 * heightType but no columnType.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_widget_calendar_entity_TempWeeklyWidgetRealmProxyInterface {
    public long realmGet$appwidgetId();
    public void realmSet$appwidgetId(long value);
    public int realmGet$heightType();
    public void realmSet$heightType(int value);
}
