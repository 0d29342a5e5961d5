/*
 * Builds one EventIconListView page for each icon tab object for the event icon ViewPager, with no
 * extra pages. Pages are added to and removed from the container directly, and setPrimaryItem
 * records the page on screen for getPrimaryItem. Because getItemPosition always answers
 * POSITION_NONE, every notifyDataSetChanged makes the pager rebuild all pages.
 */
package jp.co.velbemex.android.elenote2.seal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.seal.EventIconListView;
import jp.co.velbemex.android.elenote2.seal.realm.IconTabObject;

/**
 * イベント用アイコンのViewPagerアダプタ
 */
public class EventIconPagerAdapter extends PagerAdapter{
    Context mContext;
    RealmResults<IconTabObject> mIconTabObjects;
    EventIconListView.IconItemSelectListener mIconItemSelectListener;

    // PrimaryItem
    EventIconListView mPrimaryItem;

    public EventIconPagerAdapter(Context context, RealmResults<IconTabObject> iconTabObjects, EventIconListView.IconItemSelectListener listener) {
        this.mContext = context;
        this.mIconTabObjects = iconTabObjects;
        this.mIconItemSelectListener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;

        // Page position maps straight to the tab object index, since getCount is the size of the
        // results.
        view = new EventIconListView(mContext, mIconTabObjects.get(position), mIconItemSelectListener);

        container.addView(view);
        return view;
    }

    // View要素の破棄
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Every page built here is an EventIconListView, so this cast holds.
        mPrimaryItem = (EventIconListView) object;
    }

    public EventIconListView getPrimaryItem() {
        return mPrimaryItem;
    }

    @Override
    public int getCount() {
        return mIconTabObjects.size();            //引数のデータ数を返す
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) { //return POSITION_NONE;の場合viewのdestroyItemも読み込まれるので注意
        // Rebuilding all pages on each data change lets added or removed icon tabs show up.
        return POSITION_NONE;
    }
}
