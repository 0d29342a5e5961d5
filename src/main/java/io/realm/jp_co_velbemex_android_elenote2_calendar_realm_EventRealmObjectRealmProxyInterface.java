/*
 * Declares the getter and setter pairs through which Realm reads and writes the fourteen persisted
 * event fields. Each field has exactly one realmGet$ and one realmSet$ method, and the value types
 * match the column types the proxy maps them to.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_calendar_realm_EventRealmObjectRealmProxyInterface {
    long realmGet$eventId();
    void realmSet$eventId(long value);

    long realmGet$originalId();
    void realmSet$originalId(long value);

    String realmGet$title();
    void realmSet$title(String value);

    long realmGet$dtStart();
    void realmSet$dtStart(long value);

    long realmGet$dtEnd();
    void realmSet$dtEnd(long value);

    String realmGet$eventTimeZone();
    void realmSet$eventTimeZone(String value);

    String realmGet$location();
    void realmSet$location(String value);

    String realmGet$memo();
    void realmSet$memo(String value);

    String realmGet$rrule();
    void realmSet$rrule(String value);

    boolean realmGet$isAllDay();
    void realmSet$isAllDay(boolean value);

    /**
     * A boxed Integer, so color can be null, unlike the primitive long, int and boolean fields.
     */
    Integer realmGet$color();
    void realmSet$color(Integer value);

    /**
     * A boxed Long, so lastDate can hold null where dtStart and dtEnd cannot.
     */
    Long realmGet$lastDate();
    void realmSet$lastDate(Long value);

    boolean realmGet$isDeleted();
    void realmSet$isDeleted(boolean value);

    long realmGet$groupId();
    void realmSet$groupId(long value);
}
