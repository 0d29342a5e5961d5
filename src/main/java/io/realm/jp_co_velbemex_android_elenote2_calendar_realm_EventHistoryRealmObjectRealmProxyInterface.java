/*
 * Declares the getter and setter pairs through which Realm reads and writes the six persisted
 * event history fields. The color field is a nullable Integer.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_calendar_realm_EventHistoryRealmObjectRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long value);

    String realmGet$text();
    void realmSet$text(String value);

    long realmGet$lastUsed();
    void realmSet$lastUsed(long value);

    long realmGet$iconId();
    void realmSet$iconId(long value);

    Integer realmGet$color();
    void realmSet$color(Integer value);

    int realmGet$type();
    void realmSet$type(int value);
}
