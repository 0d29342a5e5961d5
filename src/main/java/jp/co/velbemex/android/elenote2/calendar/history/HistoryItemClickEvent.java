/*
 * Carries the id of a history row clicked in normal mode from the adapter to EventBus subscribers.
 */
package jp.co.velbemex.android.elenote2.calendar.history;

/**
 * 通常モード時に、履歴項目がクリックされたことを通知するためのイベント
 */
public class HistoryItemClickEvent {
    private long id;

    /**
     * コンストラクタ
     * @param id   クリックされたRealmObjectのid
     */
    public HistoryItemClickEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
