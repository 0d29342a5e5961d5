/*
 * Declares Realm accessor pairs for an icon record, matching the daily seal record field for field
 * except that the file is kept as fileUri rather than filaPath.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public boolean realmGet$isPreset();
    public void realmSet$isPreset(boolean value);
    public long realmGet$tabNo();
    public void realmSet$tabNo(long value);
    public String realmGet$fileUri();
    public void realmSet$fileUri(String value);
    /**
     * Created and updated times are long values rather than Date.
     */
    public long realmGet$createdDate();
    public void realmSet$createdDate(long value);
    public long realmGet$updateDate();
    public void realmSet$updateDate(long value);
}
