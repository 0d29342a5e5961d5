/*
 * Holds one event reminder: its reminder-table ID, the lead time in minutes, and the delivery
 * method, which defaults to Reminders.METHOD_ALERT until setMethod is called. The accessors only
 * store and return the values.
 */
package jp.co.velbemex.android.elenote2.calendar.temp;

import android.provider.CalendarContract.Reminders;

public class RemindResult {

	/** カレンダー用ＤＢ 予定のリマインダーテーブルのＩＤ */
	private long mRemindId;

	/** カレンダー用ＤＢ 予定の通知を知らせる分単位での時間数 */
	private int mMinutes;

	/** カレンダー用ＤＢ 予定の通知方法 */
	private int mMethod = Reminders.METHOD_ALERT;


	public RemindResult(){

	}


	/**	get, set **/

	public long getRemindId() {
		return mRemindId;
	}

	public void setRemindId(long mRemindId) {
		this.mRemindId = mRemindId;
	}

	public int getMinutes() {
		return mMinutes;
	}

	public void setMinutes(int mMinutes) {
		this.mMinutes = mMinutes;
	}

	public int getMethod() {
		return mMethod;
	}

	public void setMethod(int mMethod) {
		this.mMethod = mMethod;
	}



}
