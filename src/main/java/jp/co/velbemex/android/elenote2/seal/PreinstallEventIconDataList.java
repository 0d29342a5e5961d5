package jp.co.velbemex.android.elenote2.seal;

import java.util.List;

/**
 * プリインストールのアイコン・スタンプ定義ファイル（assets の *.json）のルート
 */
public class PreinstallEventIconDataList {
    private List<PreinstallEventIconData> event_icon_datas;

    public List<PreinstallEventIconData> getEvent_icon_datas() {
        return event_icon_datas;
    }

    public void setEvent_icon_datas(List<PreinstallEventIconData> event_icon_datas) {
        this.event_icon_datas = event_icon_datas;
    }
}
