/*
 * Declares Realm accessor pairs for a text memo: a long id, String title, text, tag and thumbnail
 * path, two Date timestamps, a checked flag and a long groupId. Setters on a managed object must
 * run inside a write transaction.
 */
package io.realm;

import java.util.Date;

public interface jp_co_velbemex_android_elenote2_textmemo_realm_TextMemoRealmDataRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$memoText();
    public void realmSet$memoText(String value);
    /**
     * Unlike the seal records, these timestamps are java.util.Date objects rather than long
     * values.
     */
    public Date realmGet$updateAt();
    public void realmSet$updateAt(Date value);
    public Date realmGet$createDate();
    public void realmSet$createDate(Date value);
    public String realmGet$tag();
    public void realmSet$tag(String value);
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
    public String realmGet$thumbPath();
    public void realmSet$thumbPath(String value);
    public long realmGet$groupId();
    public void realmSet$groupId(long value);
}
