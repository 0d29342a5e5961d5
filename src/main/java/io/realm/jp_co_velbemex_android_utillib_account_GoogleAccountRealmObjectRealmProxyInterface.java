package io.realm;

/**
 * Declares accessor pairs for an account record that holds a long id and an accountName string.
 */
public interface jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$accountName();
    public void realmSet$accountName(String value);
}
