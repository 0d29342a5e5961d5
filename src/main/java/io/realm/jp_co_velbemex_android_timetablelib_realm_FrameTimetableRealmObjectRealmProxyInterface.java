package io.realm;

/**
 * Declares accessor pairs for a record that holds a timetableId and int dayNumber and timeNumber
 * values. Its subject field is typed as another Realm model, SubjectRealmObject, so that field is
 * an object link rather than a scalar value.
 */
public interface jp_co_velbemex_android_timetablelib_realm_FrameTimetableRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$timetableId();
    public void realmSet$timetableId(long value);
    public int realmGet$dayNumber();
    public void realmSet$dayNumber(int value);
    public int realmGet$timeNumber();
    public void realmSet$timeNumber(int value);
    public jp.co.velbemex.android.timetablelib.realm.SubjectRealmObject realmGet$subject();
    public void realmSet$subject(jp.co.velbemex.android.timetablelib.realm.SubjectRealmObject value);
}
