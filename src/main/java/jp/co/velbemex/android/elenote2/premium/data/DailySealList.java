/*
 * Wrapper that Jackson fills from a JSON object whose daily_seal_datas key holds an array of
 * PremiumIconData entries.
 */
package jp.co.velbemex.android.elenote2.premium.data;

import java.util.List;

/**
 * 1日シールデータリスト.
 *
 * Json変換用
 *
 */
public class DailySealList {

    List<PremiumIconData> daily_seal_datas;

    public List<PremiumIconData> getDaily_seal_datas() {
        return daily_seal_datas;
    }

    public void setDaily_seal_datas(List<PremiumIconData> daily_seal_datas) {
        this.daily_seal_datas = daily_seal_datas;
    }
}
