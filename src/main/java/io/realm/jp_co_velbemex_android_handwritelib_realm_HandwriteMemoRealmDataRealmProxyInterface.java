/*
 * Declares the getter and setter pairs that Realm uses to read and write each stored field of a
 * handwritten memo record. The record holds a long id, a title, three path strings for the base
 * object and two thumbnails, long createAt and updateAt values, a tag string, a groupId and a
 * checked flag.
 */
package io.realm;

public interface jp_co_velbemex_android_handwritelib_realm_HandwriteMemoRealmDataRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$baseObjectPath();
    public void realmSet$baseObjectPath(String value);
    public String realmGet$boxThumbnailPath();
    public void realmSet$boxThumbnailPath(String value);
    public String realmGet$lineThumbnailPath();
    public void realmSet$lineThumbnailPath(String value);
    public long realmGet$createAt();
    public void realmSet$createAt(long value);
    public long realmGet$updateAt();
    public void realmSet$updateAt(long value);
    public String realmGet$tag();
    public void realmSet$tag(String value);
    public long realmGet$groupId();
    public void realmSet$groupId(long value);
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
}
