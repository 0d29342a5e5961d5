/*
 * Declares Realm accessor pairs for an event label template: a long id, a template name, three
 * long colors, four int type codes and an isEditable flag. Setters on a managed object must run
 * inside a write transaction.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_viewsetting_realm_EventLabelSettingRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$templateName();
    public void realmSet$templateName(String value);
    /**
     * These colors are longs, while the calendar font settings store their colors as ints, so
     * copying a value from here into those fields needs an explicit narrowing cast.
     */
    public long realmGet$eventTextColor();
    public void realmSet$eventTextColor(long value);
    public long realmGet$backgroundColor();
    public void realmSet$backgroundColor(long value);
    public long realmGet$borderColor();
    public void realmSet$borderColor(long value);
    public int realmGet$eventLabelType();
    public void realmSet$eventLabelType(int value);
    public int realmGet$eventLabelBorderType();
    public void realmSet$eventLabelBorderType(int value);
    public int realmGet$eventLabelBackgroundType();
    public void realmSet$eventLabelBackgroundType(int value);
    public int realmGet$eventLabelColorType();
    public void realmSet$eventLabelColorType(int value);
    public boolean realmGet$isEditable();
    public void realmSet$isEditable(boolean value);
}
