/*
 * Declares Realm accessor pairs for a daily seal record: a long id, deleted and preset flags, a
 * long tab number, a file path and two long timestamps. Setters on a managed object need an open
 * write transaction.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public boolean realmGet$isPreset();
    public void realmSet$isPreset(boolean value);
    public long realmGet$tabNo();
    public void realmSet$tabNo(long value);
    public String realmGet$filaPath();
    public void realmSet$filaPath(String value);
    /**
     * Both times are plain long values, not Date objects.
     */
    public long realmGet$createdDate();
    public void realmSet$createdDate(long value);
    public long realmGet$updateDate();
    public void realmSet$updateDate(long value);
}
