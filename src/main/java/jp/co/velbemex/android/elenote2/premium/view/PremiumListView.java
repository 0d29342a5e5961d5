/*
 * Provides one tab page of the premium item list. The constructor keeps only the items for its
 * tab. initialize, run once the views are bound, sets the pack banner areas, attaches the list
 * adapter and jumps to an item named in the launching Activity's intent. The view listens on the
 * default EventBus only while attached, redrawing the list on PremiumListInvalidateEvent.
 */
package jp.co.velbemex.android.elenote2.premium.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.billing.BillingHelper;
import jp.co.velbemex.android.elenote2.premium.PremiumConstants;
import jp.co.velbemex.android.elenote2.premium.adapter.PremiumItemAdapter;
import jp.co.velbemex.android.elenote2.premium.data.PremiumItemData;
import jp.co.velbemex.android.elenote2.premium.events.PremiumListInvalidateEvent;
import jp.co.velbemex.android.elenote2.premium.events.ShowPremiumItemDetailEvent;
import jp.co.velbemex.android.utillib.LogUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_premium_list)
public class PremiumListView extends FrameLayout {

    List<PremiumItemData> mPremiumItemDatas;
    BillingHelper mBillingHelper;
    @ViewById
    View mItemPackArea;
    @ViewById
    View mCurrentItemPackArea;
    @ViewById
    RecyclerView mRecyclerView;
    PremiumItemAdapter mPremiumItemAdapter;

    int mTabId;

    /**
     * Filters by tab: an item is kept when its tab type equals tabId, and tab 6 keeps every item
     * in source order. The caller's list itself is not changed.
     */
    public PremiumListView(Context context, int tabId, List<PremiumItemData> premiumItemDatas, BillingHelper billingHelper) {
        super(context);
        LogUtil.logDebug();

        setBackgroundColor(ContextCompat.getColor(context, R.color.gray13));
        mTabId = tabId;
        mBillingHelper = billingHelper;

        // タブごとにPremiumItemDataをつめ変える
        mPremiumItemDatas = new ArrayList<PremiumItemData>();
        for (int i = 0; i < premiumItemDatas.size(); i++) {
            if(premiumItemDatas.get(i).getTabType() == tabId || tabId == 6){
                mPremiumItemDatas.add(premiumItemDatas.get(i));
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister in onDetachedFromWindow, so a detached view
        // no longer receives list events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Relies on initialize having created the adapter. It redraws rows from the same filtered
     * list, which is not filtered again.
     */
    public void onEventMainThread(PremiumListInvalidateEvent event) {
        mPremiumItemAdapter.notifyDataSetChanged();
    }

    @AfterViews
    public void initialize() {
        LogUtil.logDebug();

        // Tab 5 shows the current-pack area. Tabs for which PremiumConstants recommends packs show
        // the pack area, and all other tabs hide both.
        if (mTabId == 5) {
            // 購入状況表示タブの場合
            mItemPackArea.setVisibility(GONE);
            mCurrentItemPackArea.setVisibility(VISIBLE);
        }
        else if (PremiumConstants.isShowPackRecommend(mTabId)) {
            // Pack表示タブの場合
            mItemPackArea.setVisibility(VISIBLE);
            mCurrentItemPackArea.setVisibility(GONE);
        }
        else {
            // 非表示
            mItemPackArea.setVisibility(GONE);
            mCurrentItemPackArea.setVisibility(GONE);
        }

        // リスト
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPremiumItemAdapter = new PremiumItemAdapter(getContext(), mBillingHelper, mTabId);
        mRecyclerView.setAdapter(mPremiumItemAdapter);
        mPremiumItemAdapter.setPremiumDatas(mPremiumItemDatas);

        // 今選択状態の場合
        final Activity context = ((Activity) getContext());
        String selectItemId = context.getIntent().getStringExtra("select_item_id");
        if (!TextUtils.isEmpty(selectItemId)) {
            for (int i = 0; i < mPremiumItemDatas.size(); i++) {
                if (mPremiumItemDatas.get(i).getPurchased_id().equals(selectItemId)) {
                    // Scrolls to the first matching item only. On tab 5 it also opens the detail
                    // through an event and blanks the extra, so building the tab again does not
                    // reopen the same item.
                    mRecyclerView.scrollToPosition(i);

                    if (mTabId == 5) {
                        EventBus.getDefault().post(new ShowPremiumItemDetailEvent(mPremiumItemDatas.get(i)));
                        context.getIntent().putExtra("select_item_id", "");
                    }
                    break;
                }
            }
        }
    }
}
