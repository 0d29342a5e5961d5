/*
 * Keeps the checked dates as a list of boxed longs. toggle adds a date that is absent and removes
 * one that is present, which keeps toggled dates unique. The class also holds a selected group id
 * array for callers to read back.
 */
package jp.co.velbemex.android.elenote2.calendartools.freetime;

import java.util.ArrayList;
import java.util.List;

/***
 * チェック状態のリストを管理するユーティリティクラス
 */
public class FreetimeDateCheckManager {

    List<Long> checkedDates = new ArrayList<>();
    long[] mSelectGroupIds;

    public boolean isChecked(long date) {
        int index = checkedDates.indexOf(date);
        if (index != -1) {
            return true;
        }
        return false;
    }

    public void addChecked(long date) {
        checkedDates.add(date);
    }

    public void removeChecked(long date) {
        // A long argument cannot select remove(int), so the date is boxed to Long and the first
        // equal value is removed, not an index.
        checkedDates.remove(date);
    }

    public void toggle(long date) {
        if (isChecked(date)) {
            removeChecked(date);
        } else {
            addChecked(date);
        }
    }

    public List<Long> getCheckedDates() {
        return checkedDates;
    }

    public long[] getSelectGroupIds() {
        return mSelectGroupIds;
    }

    public void setSelectGroupIds(long[] mSelectGroupIds) {
        this.mSelectGroupIds = mSelectGroupIds;
    }
}
