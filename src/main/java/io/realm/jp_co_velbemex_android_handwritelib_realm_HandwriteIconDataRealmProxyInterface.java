/*
 * Declares Realm getter and setter pairs for a handwriting icon record: a long id, a String
 * fileUri, a boolean isPreset, the long createdDate and updateDate fields, and a long tabId.
 */
package io.realm;

public interface jp_co_velbemex_android_handwritelib_realm_HandwriteIconDataRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$fileUri();
    public void realmSet$fileUri(String value);
    public boolean realmGet$isPreset();
    public void realmSet$isPreset(boolean value);
    public long realmGet$createdDate();
    public void realmSet$createdDate(long value);
    public long realmGet$updateDate();
    public void realmSet$updateDate(long value);
    public long realmGet$tabId();
    public void realmSet$tabId(long value);
}
