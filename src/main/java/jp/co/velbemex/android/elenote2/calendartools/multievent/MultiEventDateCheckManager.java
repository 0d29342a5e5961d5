/*
 * Tracks which dates are checked and which template is assigned to each date key, holding at most
 * one template per date. toggle clears a date only when a template with the same id is applied
 * again; a different template replaces the current one. For example, if date D holds id 3,
 * toggle(D, id 5) stores 5, and toggle(D, id 5) again clears D.
 */
package jp.co.velbemex.android.elenote2.calendartools.multievent;

import java.util.HashMap;

import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject;

public class MultiEventDateCheckManager {

	HashMap<Long, MultiEventRealmObject> checkedDates = new HashMap<>();

	MultiEventRealmObject mSelectMultiEventRealmObject;

	public boolean isChecked(long date) {
		// A date counts as checked only while it maps to a non-null template.
		return checkedDates.get(date) != null;
	}

	public void addChecked(long date, MultiEventRealmObject multiEventRealmObject) {
		checkedDates.put(date, multiEventRealmObject);
	}

	public void removeChecked(long date) {
		checkedDates.remove(date);
	}

	public void toggle(long date, MultiEventRealmObject multiEventRealmObject) {
		if(isChecked(date) && checkedDates.get(date).getId() == multiEventRealmObject.getId())
			removeChecked(date);
		else addChecked(date, multiEventRealmObject);
	}

	/**
	 * Returns the live map, so changes made by the caller alter this manager's state.
	 */
	public HashMap<Long, MultiEventRealmObject> getCheckedDates() {
		return checkedDates;
	}

	public MultiEventRealmObject getSelectMultiEventRealmObject() {
		return mSelectMultiEventRealmObject;
	}

	public void setSelectMultiEventRealmObject(MultiEventRealmObject selectMultiEventRealmObject) {
		mSelectMultiEventRealmObject = selectMultiEventRealmObject;
	}
}
