package jp.co.velbemex.android.todolib.event;

/**
 * チェック状態が変化したときに通知するイベント。
 */
public class CheckStatusChangeEvent {

}
