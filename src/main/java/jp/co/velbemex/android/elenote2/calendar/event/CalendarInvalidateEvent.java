/*
 * Holds one invalidate type and maps it to three yes/no answers, one each for events, seals and
 * background; the type can also be replaced after construction through setInvalidateType.
 */
package jp.co.velbemex.android.elenote2.calendar.event;

public class CalendarInvalidateEvent {
    public static final int INVALIDATE_TYPE_ALL = 0;
    public static final int INVALIDATE_TYPE_EVENT_ONLY = 1;
    public static final int INVALIDATE_TYPE_SEAL = 2;
    public static final int INVALIDATE_TYPE_BACKGROUND = 3;

    private int mInvalidateType;

    public CalendarInvalidateEvent(int type) {
        mInvalidateType = type;
    }

    public int getInvalidateType() {
        return mInvalidateType;
    }

    public void setInvalidateType(int invalidateType) {
        mInvalidateType = invalidateType;
    }

    /**
     * Worked cases: type 1 (EVENT_ONLY) answers true here and in isInvalidateSeal but false for
     * background; type 2 is true only for seal, type 3 only for background, type 0 for all three,
     * and any other value makes all three false.
     */
    public boolean isInvalidateEvent() {
        return mInvalidateType == INVALIDATE_TYPE_ALL || mInvalidateType == INVALIDATE_TYPE_EVENT_ONLY;
    }

    public boolean isInvalidateSeal() {
        return mInvalidateType == INVALIDATE_TYPE_ALL || mInvalidateType == INVALIDATE_TYPE_SEAL || mInvalidateType == INVALIDATE_TYPE_EVENT_ONLY;
    }

    public boolean isInvalidateBackground() {
        return mInvalidateType == INVALIDATE_TYPE_ALL || mInvalidateType == INVALIDATE_TYPE_BACKGROUND;
    }
}
