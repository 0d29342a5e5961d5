/*
 * Carries no data; an instance's type alone is its message.
 */
package jp.co.velbemex.android.elenote2.viewsetting.event;

public class ShowCalendarSettingEvent {
}
