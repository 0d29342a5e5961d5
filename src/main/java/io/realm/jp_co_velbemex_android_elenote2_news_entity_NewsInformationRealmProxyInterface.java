/*
 * Declares paired realmGet$/realmSet$ accessors for three fields: a long id and two strings,
 * newsType and newsJson.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_news_entity_NewsInformationRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$newsType();
    public void realmSet$newsType(String value);
    public String realmGet$newsJson();
    public void realmSet$newsJson(String value);
}
