package io.realm;

/**
 * Declares accessor pairs for a time slot record: its own id, the timetableId it refers to, and
 * int beginTime and endTime values.
 */
public interface jp_co_velbemex_android_timetablelib_realm_TimeFrameRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$timetableId();
    public void realmSet$timetableId(long value);
    public int realmGet$beginTime();
    public void realmSet$beginTime(int value);
    public int realmGet$endTime();
    public void realmSet$endTime(int value);
}
