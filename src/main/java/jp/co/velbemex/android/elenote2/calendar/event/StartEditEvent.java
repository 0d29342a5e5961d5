/*
 * Wraps an EventInstanceResult together with an isCalled flag that starts false and changes only
 * through setIsCalled.
 */
package jp.co.velbemex.android.elenote2.calendar.event;

import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;

public class StartEditEvent {

    EventInstanceResult mEventInstanceResult;
    /**
     * Package-private like mEventInstanceResult, so classes in this package can also read or write
     * it directly.
     */
    boolean isCalled = false;

    public StartEditEvent(EventInstanceResult data){
        mEventInstanceResult = data;
    }

    public EventInstanceResult getEventInstanceResult(){
        return mEventInstanceResult;
    }

    public boolean isCalled(){
        return isCalled;
    }

    public void setIsCalled(boolean isCalled){
        this.isCalled = isCalled;
    }
}
