/*
 * Callback with no arguments, fired when a date changes.
 */
package jp.co.velbemex.android.elenote2.calendar.view.yearly;

public interface OnDateChangedListener {
        public void onDateChanged();
}
