/*
 * Supplies ViewPager pages, one per tab ID, each a PremiumListView made by the generated
 * PremiumListView_ builder from that tab ID, the shared item list and the billing helper. Pages
 * are built when the pager requests them and removed when destroyed.
 */
package jp.co.velbemex.android.elenote2.premium.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import jp.co.velbemex.android.elenote2.billing.BillingHelper;
import jp.co.velbemex.android.elenote2.premium.data.PremiumItemData;
import jp.co.velbemex.android.elenote2.premium.view.PremiumListView;
import jp.co.velbemex.android.elenote2.premium.view.PremiumListView_;

public class PremiumPagerAdapter extends PagerAdapter {

    Context mContext;

    // タブのユニークID
    int[] mTabIds;

    // タブの名前
    String[] mTabNames;

    // 課金ヘルパー
    BillingHelper mBillingHelper;

    // プレミアムリスト
    List<PremiumItemData> mPremiumItemDatas;

    public PremiumPagerAdapter(Context context, int[] tabIds, BillingHelper billingHelper, List<PremiumItemData> premiumItemDataList) {

        // タブIDの設定
        mTabIds = tabIds;

        // コンテキストの取得
        mContext = context;

        // 課金ヘルパークラス
        mBillingHelper = billingHelper;

        // プレミアムアイテムのリスト
        mPremiumItemDatas = premiumItemDataList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Every page receives the same full list and helper; only the tab ID differs.
        PremiumListView premiumListView = PremiumListView_.build(mContext, mTabIds[position], mPremiumItemDatas, mBillingHelper);
        container.addView(premiumListView);
        return premiumListView;
    }

    @Override
    public int getCount() {
        return mTabIds.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every page makes notifyDataSetChanged destroy and rebuild
        // all pages, so each page view is built fresh.
        return POSITION_NONE;
    }
}
