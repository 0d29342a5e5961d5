/*
 * Declares matching getter and setter pairs for a tab record's long id, its billingId string and
 * its isPreset flag.
 */
package io.realm;

public interface jp_co_velbemex_android_handwritelib_realm_HandwriteTabDataRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$billingId();
    public void realmSet$billingId(String value);
    public boolean realmGet$isPreset();
    public void realmSet$isPreset(boolean value);
}
