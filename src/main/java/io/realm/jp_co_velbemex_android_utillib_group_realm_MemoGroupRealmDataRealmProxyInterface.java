package io.realm;

/**
 * Declares accessor pairs for a group record with a long id, an int memoType and a groupName
 * string.
 */
public interface jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public int realmGet$memoType();
    public void realmSet$memoType(int value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
}
