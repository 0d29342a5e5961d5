package jp.co.velbemex.android.handwritelib.event;

/*
 * リストアイテムをチェック・チェック解除するときに送出するイベント。
 */
public class CheckItemEvent {
}
