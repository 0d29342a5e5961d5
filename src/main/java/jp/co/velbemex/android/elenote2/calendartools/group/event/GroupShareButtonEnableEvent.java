/*
 * Carries a single flag saying whether the group share button should be enabled.
 */
package jp.co.velbemex.android.elenote2.calendartools.group.event;

public class GroupShareButtonEnableEvent {
    private boolean isEnable;

    public boolean isEnable() {
        return isEnable;
    }

    public GroupShareButtonEnableEvent(boolean isEnable){
        this.isEnable = isEnable;
    }
}
