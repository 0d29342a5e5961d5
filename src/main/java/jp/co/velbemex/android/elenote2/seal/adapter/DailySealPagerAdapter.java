/*
 * Builds the pages of the daily seal ViewPager: one DailySealListView per tab object, plus one
 * extra last page built with a null tab, which the Japanese comment calls the photo tab. Pages are
 * added to and removed from the container directly, and setPrimaryItem records the page on screen
 * so callers can reach it through getPrimaryItem. Because getItemPosition always answers
 * POSITION_NONE, every notifyDataSetChanged makes the pager destroy and rebuild all of its pages.
 */
package jp.co.velbemex.android.elenote2.seal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.seal.DailySealListView;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject;

/**
 * 日常用シールのViewPagerアダプタ
 */
public class DailySealPagerAdapter extends PagerAdapter {
    Context mContext;
    RealmResults<DailySealTabObject> mDailySealTabObjects;
    DailySealListView.DailySealItemSelectListener mDailySealItemSelectListener;

    // PrimaryItem
    DailySealListView mPrimaryItem;

    public DailySealPagerAdapter(Context context, RealmResults<DailySealTabObject> dailySealTabObjects, DailySealListView.DailySealItemSelectListener listener) {
        this.mContext = context;
        this.mDailySealTabObjects = dailySealTabObjects;
        this.mDailySealItemSelectListener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;

        // With two tab objects getCount is 3, so positions 0 and 1 get their tab objects and
        // position 2, the last, gets the null-tab page.
        if (position != getCount() -1) {
            view = new DailySealListView(mContext, mDailySealTabObjects.get(position), mDailySealItemSelectListener);
        } else {
            // 最後の撮影タブだけは特別に生成する
            view = new DailySealListView(mContext, null, mDailySealItemSelectListener);
        }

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
        // Every page this adapter builds is a DailySealListView, so the cast holds; callers can
        // use the recorded page for the current seal list.
        mPrimaryItem = (DailySealListView) object;
    }

    public DailySealListView getPrimaryItem() {
        return mPrimaryItem;
    }

    @Override
    public int getCount() {
        // The extra page is the photo tab page built with a null tab in instantiateItem.
        return mDailySealTabObjects.size() + 1;            //引数のデータ数を返す
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) { //return POSITION_NONE;の場合viewのdestroyItemも読み込まれるので注意
        // Treating every page as moved makes the pager rebuild all pages on each data change, so
        // added or removed tabs show up.
        return POSITION_NONE;
    }
}
