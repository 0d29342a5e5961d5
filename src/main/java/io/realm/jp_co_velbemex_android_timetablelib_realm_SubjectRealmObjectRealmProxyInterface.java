package io.realm;

/**
 * Declares accessor pairs for a subject record tied to a timetable by timetableId, with name,
 * teacher, memo and location strings.
 */
public interface jp_co_velbemex_android_timetablelib_realm_SubjectRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$timetableId();
    public void realmSet$timetableId(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$teacher();
    public void realmSet$teacher(String value);
    /**
     * The color is a boxed Integer, unlike the int fields elsewhere, so it can be null when no
     * color is stored.
     */
    public Integer realmGet$color();
    public void realmSet$color(Integer value);
    public String realmGet$memo();
    public void realmSet$memo(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
}
