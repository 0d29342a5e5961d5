/*
 * Feeds a RecyclerView with twelve CustomMonthView items, one for each month of a single year.
 * Each view is built in code with the shared YearlyViewSetting. Binding hands each view a
 * parameter map holding the year, its month index and the first day of the week. setYear changes
 * the year used by later binds.
 */
package jp.co.velbemex.android.elenote2.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import jp.co.velbemex.android.elenote2.calendar.paints.YearlyViewSetting;
import jp.co.velbemex.android.elenote2.calendar.view.yearly.CustomMonthView;

public class YearlyRecyclerAdapter extends RecyclerView.Adapter<YearlyRecyclerAdapter.ItemViewHolder> {

    private int mYear;
    private int mStartDow;

    public YearlyViewSetting mYearlyViewSetting;

    public YearlyRecyclerAdapter(YearlyViewSetting yearlyViewSetting, int year, int startDow) {
        mYear = year;
        mStartDow = startDow;
        mYearlyViewSetting = yearlyViewSetting;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The month view is built directly instead of inflated, and the holder casts the item view
        // back to it.
        CustomMonthView monthView = new CustomMonthView(viewGroup.getContext(), mYearlyViewSetting);

        return new ItemViewHolder(monthView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("year", mYear);
        // The month is the adapter position, running from 0 to 11.
        params.put("month", position);
        params.put("week_start", mStartDow);
        holder.mCustomMonthView.setMonthParams(params);


    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        CustomMonthView mCustomMonthView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            mCustomMonthView = (CustomMonthView) itemView;
        }
    }


    /**
     * Does not notify the adapter, so months already shown keep the old year until they are bound
     * again.
     */
    public void setYear(int year) {
        mYear = year;
    }

    @Override
    public int getItemCount() {
        // Fixed at one item per month.
        return 12;
    }

    @Override
    public long getItemId(int position) {
        // Each id equals its position, from 0 to 11, so ids are unique within this adapter.
        return position;
    }
}
