/*
 * Wrapper for a JSON object whose handwrite_icon_datas key holds an array of PremiumIconData; the
 * list stays null if the key is absent.
 */
package jp.co.velbemex.android.elenote2.premium.data;

import java.util.List;

/**
 * 手書きアイコンデータリスト.
 *
 * Json変換用
 *
 */
public class HandwriteIconList {

    List<PremiumIconData> handwrite_icon_datas;

    public List<PremiumIconData> getHandwrite_icon_datas() {
        return handwrite_icon_datas;
    }

    public void setHandwrite_icon_datas(List<PremiumIconData> handwrite_icon_datas) {
        this.handwrite_icon_datas = handwrite_icon_datas;
    }
}
