/*
 * Declares matching realmGet$/realmSet$ accessor pairs for five fields, each setter taking the
 * same type its getter returns.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_news_entity_NewsRealmItemRealmProxyInterface {
    public long realmGet$news_id();
    public void realmSet$news_id(long value);
    /**
     * The date is held as a plain long, not a date type.
     */
    public long realmGet$date();
    public void realmSet$date(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public boolean realmGet$alreadyRead();
    public void realmSet$alreadyRead(boolean value);
}
