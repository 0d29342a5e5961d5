/*
 * Declares the Realm accessor pairs for a pack record: a RealmList of PackChildData children, two
 * String fields and eight boolean flags. Each realmGet$ and realmSet$ pair reads and writes one
 * persisted field. On a managed object the value lives in the database row, so each setter must
 * run inside a write transaction.
 */
package io.realm;

import jp.co.velbemex.android.elenote2.premium.realm.PackChildData;

public interface jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxyInterface {
    public RealmList<PackChildData> realmGet$packChildDatas();
    public void realmSet$packChildDatas(RealmList<PackChildData> value);
    public String realmGet$pack_name();
    public void realmSet$pack_name(String value);
    public String realmGet$purchased_id();
    public void realmSet$purchased_id(String value);
    /**
     * The eight flags from here down are primitive booleans, so these getters can never return
     * null.
     */
    public boolean realmGet$isAutoRenewing();
    public void realmSet$isAutoRenewing(boolean value);
    public boolean realmGet$adHide();
    public void realmSet$adHide(boolean value);
    public boolean realmGet$isAllFree();
    public void realmSet$isAllFree(boolean value);
    public boolean realmGet$timetableAvailable();
    public void realmSet$timetableAvailable(boolean value);
    public boolean realmGet$freetimeSearchAvailable();
    public void realmSet$freetimeSearchAvailable(boolean value);
    public boolean realmGet$multiEventCreateAvailable();
    public void realmSet$multiEventCreateAvailable(boolean value);
    public boolean realmGet$backgroundSettingAvailable();
    public void realmSet$backgroundSettingAvailable(boolean value);
    public boolean realmGet$contactSearchAvailable();
    public void realmSet$contactSearchAvailable(boolean value);
}
