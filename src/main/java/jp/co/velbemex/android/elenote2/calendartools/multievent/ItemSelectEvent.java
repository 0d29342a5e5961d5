/*
 * Pairs a long date value with a MultiEventRealmObject template so both travel together in one
 * event. The setters let either value be replaced after construction.
 */
package jp.co.velbemex.android.elenote2.calendartools.multievent;

import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject;

public class ItemSelectEvent {

	MultiEventRealmObject mMultiEventRealmObject;
	long mDate;

	public ItemSelectEvent(long date, MultiEventRealmObject multiEventRealmObject){
		mDate = date;
		mMultiEventRealmObject = multiEventRealmObject;
	}

	public MultiEventRealmObject getMultiEventRealmObject() {
		return mMultiEventRealmObject;
	}

	public void setMultiEventRealmObject(MultiEventRealmObject multiEventRealmObject) {
		mMultiEventRealmObject = multiEventRealmObject;
	}

	public long getDate() {
		return mDate;
	}

	public void setDate(long date) {
		mDate = date;
	}
}
