package jp.co.velbemex.android.elenote2.tutorial.calendarview;

/**
 * 表示カレンダー追加ボタン押下イベント
 */
public class CalendarViewCreateEvent {
}
