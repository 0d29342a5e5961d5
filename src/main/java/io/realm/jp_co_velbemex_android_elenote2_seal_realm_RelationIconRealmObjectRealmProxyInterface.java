/*
 * Declares Realm accessor pairs that join a long eventId, a file path and a save-location flag to
 * one IconRealmObject through the icon link.
 */
package io.realm;

import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;

public interface jp_co_velbemex_android_elenote2_seal_realm_RelationIconRealmObjectRealmProxyInterface {
    public long realmGet$eventId();
    public void realmSet$eventId(long value);
    public String realmGet$filePath();
    public void realmSet$filePath(String value);
    public boolean realmGet$isSaveLocationGoogle();
    public void realmSet$isSaveLocationGoogle(boolean value);
    /**
     * A single object link; the getter yields null when no icon is linked.
     */
    public IconRealmObject realmGet$icon();
    public void realmSet$icon(IconRealmObject value);
}
