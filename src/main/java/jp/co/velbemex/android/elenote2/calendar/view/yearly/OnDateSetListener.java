package jp.co.velbemex.android.elenote2.calendar.view.yearly;

/**
 * The callback used to indicate the user has adjusted the date.
 */
public interface OnDateSetListener {
        /**
         * @param year The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         *  with {@link java.util.Calendar}.
         * @param dayOfMonth The day of the month that was set.
         */
        public void onDateSet(int year, int monthOfYear, int dayOfMonth);
}
