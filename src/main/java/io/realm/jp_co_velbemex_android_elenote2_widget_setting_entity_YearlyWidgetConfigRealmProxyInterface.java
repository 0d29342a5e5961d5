package io.realm;

/**
 * Declares paired accessors for a yearly widget config that holds two long ids and int
 * transparency, color and startDow values, with no event styling or font fields.
 */
public interface jp_co_velbemex_android_elenote2_widget_setting_entity_YearlyWidgetConfigRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$appwidgetId();
    public void realmSet$appwidgetId(long value);
    public int realmGet$transparency();
    public void realmSet$transparency(int value);
    public int realmGet$color();
    public void realmSet$color(int value);
    public int realmGet$startDow();
    public void realmSet$startDow(int value);
}
