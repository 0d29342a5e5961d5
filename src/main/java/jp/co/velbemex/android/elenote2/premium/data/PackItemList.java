/*
 * Wrapper for a JSON object whose item_packs key holds an array of PackItemData, bound through the
 * getter and setter.
 */
package jp.co.velbemex.android.elenote2.premium.data;

import java.util.List;

/**
 * アイテムデータリスト.
 *
 * Json変換用
 *
 */
public class PackItemList {

    List<PackItemData> item_packs;

    public List<PackItemData> getItem_packs() {
        return item_packs;
    }

    public void setItem_packs(List<PackItemData> item_packs) {
        this.item_packs = item_packs;
    }
}
