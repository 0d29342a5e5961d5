/*
 * Feeds a ViewPager one TimetableView page per stored timetable, ordered by id. The list is
 * re-queried from Realm and re-sorted whenever notifyDataSetChanged is called, and every page
 * reports POSITION_NONE, so each change rebuilds all pages from the fresh list.
 */
package jp.co.velbemex.android.timetablelib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.velbemex.android.timetablelib.realm.TimetableRealmObject;
import jp.co.velbemex.android.timetablelib.view.TimetableView;

public class TimetablePagerAdapter extends PagerAdapter {

    private Context mContext;
    private Realm mRealm;
    private RealmResults<TimetableRealmObject> mTimetableList;

    public TimetablePagerAdapter(Context context, Realm realm) {
        mContext = context;
        mRealm = realm;
        mTimetableList = mRealm.where(TimetableRealmObject.class).findAll();
        // sort returns a new results object rather than reordering in place, so it must be
        // reassigned.
        mTimetableList = mTimetableList.sort("id");
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TimetableView timetableView = new TimetableView(container.getContext(), mTimetableList.get(position));
        container.addView(timetableView);
        // The view itself is the page key, which is why isViewFromObject compares it with equals.
        return timetableView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View)view);
    }

    public TimetableRealmObject getItem(int position) {
        return mTimetableList.get(position);
    }

    /**
     * Reapplies the id order to the current list without running a new query.
     */
    public void sortItem(){
        mTimetableList = mTimetableList.sort("id");
    }

    @Override
    public void notifyDataSetChanged() {
        // Re-querying before calling super lets getCount and instantiateItem see the new list when
        // the pager refreshes.
        mTimetableList = mRealm.where(TimetableRealmObject.class).findAll();
        mTimetableList = mTimetableList.sort("id");
        super.notifyDataSetChanged();
    }

    public RealmResults<TimetableRealmObject> getTimetableList() {
        return mTimetableList;
    }

    @Override
    public int getCount() {
        return mTimetableList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * TimetableViewを常に生成し直すため。
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
