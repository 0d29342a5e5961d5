/*
 * Declares Realm accessor pairs that tie a long utcDate and a file path to one
 * DailySealRealmObject through the stamp link.
 */
package io.realm;

import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;

public interface jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxyInterface {
    public long realmGet$utcDate();
    public void realmSet$utcDate(long value);
    public String realmGet$filePath();
    public void realmSet$filePath(String value);
    /**
     * stamp is a single object link, so the getter returns null when no seal is linked.
     */
    public DailySealRealmObject realmGet$stamp();
    public void realmSet$stamp(DailySealRealmObject value);
}
