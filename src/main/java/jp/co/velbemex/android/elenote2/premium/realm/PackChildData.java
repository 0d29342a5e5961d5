/*
 * Realm-stored row that pairs a child purchase id and an integer item type with the purchase id of
 * the pack it belongs to. PackRealmData keeps these rows in its packChildDatas list.
 */
package jp.co.velbemex.android.elenote2.premium.realm;

import io.realm.RealmObject;

public class PackChildData extends RealmObject {
    /**
     * パック子課金ID: purchased_id
     */
    private String purchased_id;
    public String getPurchased_id() {return purchased_id;}
    public void setPurchased_id(String purchased_id) {this.purchased_id = purchased_id;}

    /**
     * アイテム種別 ：itemType
     */
    private int itemType;
    public int getItemType() {return itemType;}
    public void setItemType(int itemType) {this.itemType = itemType;}

    /**
     * パック親課金ID: pack_purchased_id
     */
    private String pack_purchased_id;
    public String getPack_purchased_id() {return pack_purchased_id;}
    public void setPack_purchased_id(String pack_purchased_id) {this.pack_purchased_id = pack_purchased_id;}

    /**
     * Realm model classes need a public no-argument constructor, so this must stay even though it
     * is empty.
     */
    public PackChildData() {
    }

}
