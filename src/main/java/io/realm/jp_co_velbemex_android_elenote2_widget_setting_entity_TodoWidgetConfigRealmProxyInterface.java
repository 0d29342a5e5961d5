package io.realm;

public interface jp_co_velbemex_android_elenote2_widget_setting_entity_TodoWidgetConfigRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$appwidgetId();
    public void realmSet$appwidgetId(long value);
    public int realmGet$transparency();
    public void realmSet$transparency(int value);
    public int realmGet$color();
    public void realmSet$color(int value);
    public boolean realmGet$showOnlyToday();
    public void realmSet$showOnlyToday(boolean value);
    /**
     * The group is stored as a long id and separately as an int index. Nothing shown keeps the two
     * consistent.
     */
    public long realmGet$todoGroupId();
    public void realmSet$todoGroupId(long value);
    public int realmGet$todoGroupIndex();
    public void realmSet$todoGroupIndex(int value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    public boolean realmGet$showCompleteTask();
    public void realmSet$showCompleteTask(boolean value);
    /**
     * The font name and path are the only fields here able to hold null.
     */
    public String realmGet$eventFontName();
    public void realmSet$eventFontName(String value);
    public String realmGet$eventFontPath();
    public void realmSet$eventFontPath(String value);
    public int realmGet$fontSize();
    public void realmSet$fontSize(int value);
    public boolean realmGet$isBold();
    public void realmSet$isBold(boolean value);
    public int realmGet$todoFontColor();
    public void realmSet$todoFontColor(int value);
}
