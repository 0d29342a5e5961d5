package io.realm;

/**
 * Accessors for the two persisted fields; only rokuyo may be null.
 */
public interface jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxyInterface {
    long realmGet$utcDate();
    void realmSet$utcDate(long value);

    String realmGet$rokuyo();
    void realmSet$rokuyo(String value);
}
