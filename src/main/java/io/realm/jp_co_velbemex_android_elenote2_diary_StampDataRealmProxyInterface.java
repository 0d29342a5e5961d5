package io.realm;

/**
 * Accessors for the stamp model; each name matches a stored field.
 */
public interface jp_co_velbemex_android_elenote2_diary_StampDataRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$filePath();
    public void realmSet$filePath(String value);
    public long realmGet$createDateTime();
    public void realmSet$createDateTime(long value);
    public long realmGet$updateDateTime();
    public void realmSet$updateDateTime(long value);
}
