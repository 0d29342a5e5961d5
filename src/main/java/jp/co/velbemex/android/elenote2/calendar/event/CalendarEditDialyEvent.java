/*
 * Empty class with no fields; only its type carries meaning.
 */
package jp.co.velbemex.android.elenote2.calendar.event;

public class CalendarEditDialyEvent {
}
