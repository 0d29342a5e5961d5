package jp.co.velbemex.android.elenote2.viewsetting.event;

/**
 * 表示設定が変更されたことを通知するEvent
 *
 */
public class CalendarViewSettingChangeEvent {
}
