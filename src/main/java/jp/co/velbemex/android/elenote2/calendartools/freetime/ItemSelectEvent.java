/*
 * Mutable holder for a single long date value, read and replaced through its getter and setter.
 */
package jp.co.velbemex.android.elenote2.calendartools.freetime;

public class ItemSelectEvent {
    long mDate;

    public ItemSelectEvent(long date){
        mDate = date;
    }

    public long getDate() {
        return mDate;
    }

    public void setDate(long date) {
        this.mDate = date;
    }
}
