package io.realm;

/**
 * Declares accessor pairs for a to-do group record with an id and a groupName. It also carries
 * syncFlag, syncId and deleteFlg, the same sync fields as the to-do item interface, where the flag
 * is spelled deleteFlag.
 */
public interface jp_co_velbemex_android_todolib_realm_ToDoGroupRealmDataRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public boolean realmGet$syncFlag();
    public void realmSet$syncFlag(boolean value);
    public String realmGet$syncId();
    public void realmSet$syncId(String value);
    public boolean realmGet$deleteFlg();
    public void realmSet$deleteFlg(boolean value);
}
