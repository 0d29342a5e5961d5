/*
 * Wraps the GroupShareStopData of a tapped group row, so an EventBus subscriber learns which group
 * was chosen.
 */
package jp.co.velbemex.android.elenote2.calendartools.group.event;

import jp.co.velbemex.android.elenote2.calendartools.group.GroupShareStopData;

public class GroupShareStopEvent {
	GroupShareStopData mGroupShareStopData;

	public GroupShareStopEvent(GroupShareStopData groupShareStopData) {
		mGroupShareStopData = groupShareStopData;
	}

	public GroupShareStopData getGroupShareStopData() {
		return mGroupShareStopData;
	}
}
