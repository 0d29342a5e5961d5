/*
 * Realm-stored record of one pack purchase. It holds six boolean feature flags, an all-free flag,
 * the pack name and purchase id, an auto-renew flag and a list of PackChildData rows. Every field
 * is read and written through a plain getter/setter pair, and no accessor validates or derives
 * anything. The boolean flags start false under Java defaults unless a setter changes them.
 */
package jp.co.velbemex.android.elenote2.premium.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PackRealmData extends RealmObject {
    // 広告非表示パック    (共通化) ... adHide
    private boolean adHide;
    public boolean isAdHide() {return adHide;}
    public void setAdHide(boolean adHide) {this.adHide = adHide;}

    // タイムテーブルパック（＋週表示タイムテーブル） ... timetableAvailable
    private boolean timetableAvailable;
    public boolean isTimetableAvailable() {return timetableAvailable;}
    public void setTimetableAvailable(boolean timetableAvailable) {this.timetableAvailable = timetableAvailable;}

    // 予定複数登録パック    (共通化) ... multiEventCreateAvailable
    private boolean multiEventCreateAvailable;
    public boolean isMultiEventCreateAvailable() {return multiEventCreateAvailable;}
    public void setMultiEventCreateAvailable(boolean multiEventCreateAvailable) {this.multiEventCreateAvailable = multiEventCreateAvailable;}

    // アドレス帳検索パック ... contactSearchAvailable
    private boolean contactSearchAvailable;
    public boolean isContactSearchAvailable() {return contactSearchAvailable;}
    public void setContactSearchAvailable(boolean contactSearchAvailable) {this.contactSearchAvailable = contactSearchAvailable;}

    // 空き時間検索パック  (共通化)  ... freetimeSearchAvailable
    private boolean freetimeSearchAvailable;
    public boolean isFreetimeSearchAvailable() {return freetimeSearchAvailable;}
    public void setFreetimeSearchAvailable(boolean freetimeSearchAvailable) {this.freetimeSearchAvailable = freetimeSearchAvailable;}

    // バックグランド設定カレンダーの設定パック  ... backgroundSettingAvailable
    private boolean backgroundSettingAvailable;
    public boolean isBackgroundSettingAvailable() {return backgroundSettingAvailable;}
    public void setBackgroundSettingAvailable(boolean backgroundSettingAvailable) {this.backgroundSettingAvailable = backgroundSettingAvailable;}

    /**
     * フリーパック判定(共通) ... isAllFree
     */
    private boolean isAllFree = false;
    /**
     * These accessors drop the field's is prefix: isAllFree() reads the isAllFree field and
     * setAllFree(boolean) writes it, so nothing here tells a field named allFree apart from this
     * one.
     */
    public boolean isAllFree() {return isAllFree;}
    public void setAllFree(boolean allFree) {isAllFree = allFree;}

    /**
     * パック名 ： pack_name
     */
    private String pack_name;
    public String getPack_name() {return pack_name;}
    public void setPack_name(String pack_name) {this.pack_name = pack_name;}

    /**
     * パック課金ID ： purchased_id
     */
    private String purchased_id;
    public String getPurchased_id() {return purchased_id;}
    public void setPurchased_id(String purchased_id) {this.purchased_id = purchased_id;}

    /**
     * パック内子課金有効無効IDs ： packChildDatas
     */
    private RealmList<PackChildData> packChildDatas;
    public RealmList<PackChildData> getPackChildDatas() {return packChildDatas;}
    public void setPackChildDatas(RealmList<PackChildData> packChildDatas) {this.packChildDatas = packChildDatas;}

    /**
     * パック自動更新 ： isAutoRenewing
     */
    private boolean isAutoRenewing;
    /**
     * As with isAllFree, the accessor names lose the field's is prefix: isAutoRenewing() and
     * setAutoRenewing(boolean) work on isAutoRenewing.
     */
    public boolean isAutoRenewing() {return isAutoRenewing;}
    public void setAutoRenewing(boolean autoRenewing) {isAutoRenewing = autoRenewing;}
    
    /**
     * Sets isAllFree to false again, matching its initializer, so a new pack never starts out as
     * all-free.
     */
    public PackRealmData() {
        isAllFree = false;
    }
}
