package io.realm;

/**
 * Declares accessor pairs for a tag record: a long id and its tag string.
 */
public interface jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$tag();
    public void realmSet$tag(String value);
}
