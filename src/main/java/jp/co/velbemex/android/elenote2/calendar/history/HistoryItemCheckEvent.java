package jp.co.velbemex.android.elenote2.calendar.history;

/**
 * 履歴のチェックボックスが選択された/もしくは選択を解除された/ことを通知するだけ用イベントクラス。
 */
public class HistoryItemCheckEvent {}
