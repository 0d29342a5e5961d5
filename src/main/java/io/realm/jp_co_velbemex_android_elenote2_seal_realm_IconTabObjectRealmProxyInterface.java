/*
 * Declares Realm accessor pairs for an icon tab: a long id, a billing id, one image path and a
 * preset flag; unlike the daily seal tab it has a single image path.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_seal_realm_IconTabObjectRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$billingId();
    public void realmSet$billingId(String value);
    public String realmGet$imagePath();
    public void realmSet$imagePath(String value);
    public boolean realmGet$isPreset();
    public void realmSet$isPreset(boolean value);
}
