/*
 * Fieldless class; its type alone is the whole payload.
 */
package jp.co.velbemex.android.elenote2.calendar.event;

public class FinishCalendarActivityEvent {
}
