package jp.co.velbemex.android.elenote2.news.event;

/**
 * お知らせのEventBusイベント
 */
public class NewsShowEvent {
}
