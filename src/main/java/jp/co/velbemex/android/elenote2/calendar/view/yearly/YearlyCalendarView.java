/*
 * Shows one year as a vertical list of months, each item drawn by an adapter built from the yearly
 * view setting, the year and a week start read from Realm. The constructor wires the layout
 * manager, adapter and padding, then scrolls to the current month when the year shown is the
 * current one.
 */
package jp.co.velbemex.android.elenote2.calendar.view.yearly;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.adapter.YearlyRecyclerAdapter;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;

public class YearlyCalendarView extends RecyclerView {

    CalendarViewManager mCalendarViewManager;
    int mYear;
    Context mContext;

    public YearlyCalendarView(Context context, int year, CalendarViewManager calendarViewManager) {
        super(context);
        // mContext must be set before getWeekStart runs below, since that method opens Realm with
        // it.
        mContext = context;
        mYear = year;
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mCalendarViewManager = calendarViewManager;
        YearlyRecyclerAdapter adapter = new YearlyRecyclerAdapter(mCalendarViewManager.getYearlyViewSetting(), mYear, getWeekStart());
        LayoutManager layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setItemPrefetchEnabled(false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        // With clipToPadding off, items scroll through the top and side padding instead of being
        // cut at it.
        setClipToPadding(false);

        setPadding(getResources().getDimensionPixelOffset(R.dimen.year_right_left_padding),
                getResources().getDimensionPixelOffset(R.dimen.year_top_padding),
                getResources().getDimensionPixelOffset(R.dimen.year_right_left_padding),
                0);
        //所在年の場合は初期位置を所在月指定
        if(CalendarDay.today().getYear() == mYear) {
            // CalendarDay's month is 0-based, as the adapter position is.
            scrollToPosition(CalendarDay.today().getMonth());
        }
    }

    public int getWeekStart() {
        // Opens a Realm, reads the start day of week from the display settings of the last-used
        // calendar view, and closes the Realm before returning the value.
        Realm realm = RealmUtil.getInstance(mContext);
        int result = CalendarViewHelper.findCalendarView(realm, ApplicationSettingUtil.getLastCalendarViewId(mContext))
                .getCalendarViewDisplaySettingRealmObject().getStartDow();
        RealmUtil.close(realm);
        return result;
    }

    /**
     * Changes only the field; the adapter keeps the year it was given at construction.
     */
    public void setYear(int mYear) {
        this.mYear = mYear;
    }
}
