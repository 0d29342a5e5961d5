package jp.co.velbemex.android.elenote2.appsetting.event;

/**
 * アプリ設定変更イベント.
 */
public class AppSettingChangedEvent {
}
