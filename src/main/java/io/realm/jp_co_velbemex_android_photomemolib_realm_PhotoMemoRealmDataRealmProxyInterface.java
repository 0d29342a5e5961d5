/*
 * Declares Realm accessor pairs for a photo memo record. Unlike the handwrite memo interface, its
 * creation and update times are java.util.Date objects rather than long values, and its tag is
 * referenced through a tagId string. File and thumbnail paths sit beside a groupId and a checked
 * flag.
 */
package io.realm;

public interface jp_co_velbemex_android_photomemolib_realm_PhotoMemoRealmDataRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$tagId();
    public void realmSet$tagId(String value);
    public java.util.Date realmGet$createDate();
    public void realmSet$createDate(java.util.Date value);
    public java.util.Date realmGet$updateDate();
    public void realmSet$updateDate(java.util.Date value);
    public long realmGet$groupId();
    public void realmSet$groupId(long value);
    public String realmGet$filePath();
    public void realmSet$filePath(String value);
    public String realmGet$thumbPath();
    public void realmSet$thumbPath(String value);
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
}
