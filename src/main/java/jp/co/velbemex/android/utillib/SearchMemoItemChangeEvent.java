package jp.co.velbemex.android.utillib;

/**
 * メモ項目の変更通知用イベントクラスです。
 *
 */
public class SearchMemoItemChangeEvent {
}
