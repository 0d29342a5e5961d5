/*
 * Wrapper that Jackson fills from a JSON object whose event_icon_datas key holds an array of
 * PremiumIconData entries.
 */
package jp.co.velbemex.android.elenote2.premium.data;

import java.util.List;

/**
 * イベントアイコンデータリスト.
 *
 * Json変換用
 *
 */
public class EventIconList {

    List<PremiumIconData> event_icon_datas;

    public List<PremiumIconData> getEvent_icon_datas() {
        return event_icon_datas;
    }

    public void setEvent_icon_datas(List<PremiumIconData> event_icon_datas) {
        this.event_icon_datas = event_icon_datas;
    }
}
