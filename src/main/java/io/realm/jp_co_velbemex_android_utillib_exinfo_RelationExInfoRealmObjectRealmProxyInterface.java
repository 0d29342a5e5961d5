package io.realm;

/**
 * Declares accessor pairs for a record that links a memo, identified by a memoId string and an int
 * memoType, to a long eventId. It also stores a saveLocationIsGoogle flag and has no id field of
 * its own.
 */
public interface jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxyInterface {
    public String realmGet$memoId();
    public void realmSet$memoId(String value);
    public int realmGet$memoType();
    public void realmSet$memoType(int value);
    public long realmGet$eventId();
    public void realmSet$eventId(long value);
    public boolean realmGet$saveLocationIsGoogle();
    public void realmSet$saveLocationIsGoogle(boolean value);
}
