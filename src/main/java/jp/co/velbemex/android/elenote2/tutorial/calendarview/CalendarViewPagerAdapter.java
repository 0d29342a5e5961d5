/*
 * Pages through the calendar views, giving each one a CalendarViewItemLayout plus one extra last
 * page that holds an add button. The add button only posts CalendarViewCreateEvent on the default
 * EventBus and leaves the creation to whoever handles that event. notifyDataSetChanged re-queries
 * all calendar views before telling the pager. Because getItemPosition returns POSITION_NONE,
 * every page is then rebuilt from the new results.
 */
package jp.co.velbemex.android.elenote2.tutorial.calendarview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.LogUtil;

public class CalendarViewPagerAdapter extends PagerAdapter {

    LayoutInflater mLayoutInflater;
    Context mContext;
    Realm mRealm;
    RealmResults<CalendarViewRealmObject> mCalendarViewRealmObjects;

    public CalendarViewPagerAdapter(Context context, Realm realm, RealmResults<CalendarViewRealmObject> calendarViewRealmObjects) {
        mContext = context;
        mCalendarViewRealmObjects = calendarViewRealmObjects;
        mLayoutInflater = LayoutInflater.from(mContext);
        mRealm = realm;
    }

    @Override
    public int getCount() {
        // The extra page is the add page. With no calendar views the count is 1, and only the add
        // page is shown.
        return mCalendarViewRealmObjects.size() + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager destroy and re-create every page on each notifyDataSetChanged, so no
        // page keeps a stale object.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView;

        // The last position is always the add page, and positions before it map one-to-one onto
        // the results.
        if (position == getCount() - 1) {
            // 追加ボタンviewを返す
            itemView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_view_calendarview_add, container, false);
            itemView.findViewById(R.id.ib_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.logDebug();
                    EventBus.getDefault().post(new CalendarViewCreateEvent());
                }
            });
            container.addView(itemView);
        } else {
            itemView = new CalendarViewItemLayout(container.getContext(), mRealm, mCalendarViewRealmObjects.get(position));
            container.addView(itemView);
        }
        return itemView;
    }

    @Override
    public void notifyDataSetChanged() {
        LogUtil.logDebug();
        // The results are replaced before the super call so that getCount already reflects the new
        // size when the pager asks for it.
        mCalendarViewRealmObjects = CalendarViewHelper.getAllCalendarView(mContext, mRealm, true);
        super.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem.
        container.removeView((View) object);
    }
    
}
