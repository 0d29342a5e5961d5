package io.realm;

/**
 * Declares Realm accessor pairs for a daily seal tab: a long id, a billing id string, separate
 * image paths for the selected and deselected states, and a preset flag.
 */
public interface jp_co_velbemex_android_elenote2_seal_realm_DailySealTabObjectRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$billingId();
    public void realmSet$billingId(String value);
    public String realmGet$selectImagePath();
    public void realmSet$selectImagePath(String value);
    public String realmGet$deselectImagePath();
    public void realmSet$deselectImagePath(String value);
    public boolean realmGet$isPreset();
    public void realmSet$isPreset(boolean value);
}
