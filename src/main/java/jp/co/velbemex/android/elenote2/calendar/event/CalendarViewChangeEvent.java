/*
 * Carries a switch kind, one of the four SWITCH_TYPE constants, and an optional id.
 */
package jp.co.velbemex.android.elenote2.calendar.event;

public class CalendarViewChangeEvent {

    public static final int SWITCH_TYPE_NEXT = 1;
    public static final int SWITCH_TYPE_PREV = 2;
    public static final int SWITCH_TYPE_DIALOG = 3;
    public static final int SWITCH_TYPE_ID = 4;

    private int mSwitchType;
    private long mSwitchId;

    /**
     * Only the kind is set here; mSwitchId stays 0 until setSwitchId is called.
     */
    public CalendarViewChangeEvent(int switchType) {
        mSwitchType = switchType;
    }

    public int getSwitchType() {
        return mSwitchType;
    }

    public long getSwitchId() {
        return mSwitchId;
    }

    public void setSwitchId(long id) {
        mSwitchId = id;
    }
}
