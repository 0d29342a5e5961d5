/*
 * Read-only form of the extra-item list: a non-editable adapter with no listeners and no add row,
 * and the view hides itself when a schedule has no extras.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo;

import android.content.Context;
import android.util.AttributeSet;

public class ShowEventExInfoView extends EditEventExInfoView {

    public ShowEventExInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExinfoRecyclerAdapter createAdapter() {
        return new ExinfoRecyclerAdapter(getContext(), null, null, false);
    }

    @Override
    public boolean isEmptyAdapter() {
        // With no placeholder row in read-only mode, a count of 0 means the schedule has no
        // extras.
        return mExinfoRecyclerAdapter.getItemCount() == 0;
    }

    @Override
    public void loadExInfoData(long scheduleId){
        super.loadExInfoData(scheduleId);
        if(isEmptyAdapter()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }
}
