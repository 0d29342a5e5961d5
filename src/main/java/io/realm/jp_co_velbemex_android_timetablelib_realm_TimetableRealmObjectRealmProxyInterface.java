package io.realm;

/**
 * Declares accessor pairs for a timetable record with a name and int days and timeCount values.
 * Its two list fields return RealmList collections of TimeFrameRealmObject and
 * FrameTimetableRealmObject, the models whose accessors appear in the other timetable interfaces.
 * One timetable can therefore link to many records of each type.
 */
public interface jp_co_velbemex_android_timetablelib_realm_TimetableRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$days();
    public void realmSet$days(int value);
    public int realmGet$timeCount();
    public void realmSet$timeCount(int value);
    public io.realm.RealmList<jp.co.velbemex.android.timetablelib.realm.TimeFrameRealmObject> realmGet$frametime();
    public void realmSet$frametime(io.realm.RealmList<jp.co.velbemex.android.timetablelib.realm.TimeFrameRealmObject> value);
    public io.realm.RealmList<jp.co.velbemex.android.timetablelib.realm.FrameTimetableRealmObject> realmGet$timetable();
    public void realmSet$timetable(io.realm.RealmList<jp.co.velbemex.android.timetablelib.realm.FrameTimetableRealmObject> value);
}
