/*
 * Builds the premium-item tutorial page by reading the pack list from a JSON file in the app's
 * files directory. It splits the packs' purchase IDs into auto-renewing and other lists and asks
 * the parent tutorial activity to sync billing inventory for them. If the sync succeeds, the pager
 * of packs is shown with the name and price of the current pack. If it fails, the tutorial saves
 * this page and moves on. The purchase button buys the pack on the current page, activates it
 * through PremiumDataLoadManager and then advances. The details button opens the premium store
 * preselected on that pack.
 */
package jp.co.velbemex.android.elenote2.tutorial.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.billing.BillingHelper;
import jp.co.velbemex.android.elenote2.premium.PremiumItemListActivity_;
import jp.co.velbemex.android.elenote2.premium.data.PackItemData;
import jp.co.velbemex.android.elenote2.premium.data.PackItemList;
import jp.co.velbemex.android.elenote2.premium.util.PremiumDataLoadManager;
import jp.co.velbemex.android.elenote2.premium.util.PremiumUtil;
import jp.co.velbemex.android.elenote2.tutorial.AbstTutorialView;
import jp.co.velbemex.android.elenote2.tutorial.TutorialUtil;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * チュートリアルのプレミアムアイテムPageView
 */
public class PremiumView extends AbstTutorialView{

    /**
     * Shows the pack thumbnails; its current item index picks the pack used by both buttons.
     */
    ViewPager mViewPager;
    Context mContext;
    /**
     * Stays null when the JSON file can't be read or parsed.
     */
    List<PackItemData> mPackItemDatas;
    TextView mPremiumPriceTv;
    TextView mDetailTv;

    /**
     * Bound to the looper of the thread running the constructor, so work posted from billing
     * callbacks runs on that thread.
     */
    Handler mHandler = new Handler();

    /**
     * コンストラクタ。
     */
    public PremiumView(final Context context) {
        super(context);
        StatUtil.sendScreenView(context.getApplicationContext(), "PremiumItems");
        mContext = context.getApplicationContext();
        LayoutInflater.from(context).inflate(R.layout.activity_premium, this, true);

        // Viewの表示準備
        mViewPager = findViewById(R.id.vp_premium);
        mDetailTv = findViewById(R.id.tv_premium_detail);
        mPremiumPriceTv = findViewById(R.id.tv_premium_price);

        ObjectMapper objectMapper = new ObjectMapper();
        // Fixed location of the cached pack list, read synchronously on construction.
        String path = getContext().getFilesDir() + "/premiumlist/premium_list_5.json";
        try {
            PackItemList packItemList = objectMapper.readValue(new File(path), PackItemList.class);
            mPackItemDatas = packItemList.getItem_packs();
        } catch (IOException e) {
            // On failure mPackItemDatas stays null, both SKU lists stay empty, and showPackList
            // disables both buttons.
            LogUtil.logDebug(e);
        }

        List<String> skus = new ArrayList<>();
        List<String> consumableSkus = new ArrayList<>(); // 自動更新アイテムのSKUリスト
        if(mPackItemDatas != null) {
            for(int i=0; i<mPackItemDatas.size(); i++) {
                String sku = mPackItemDatas.get(i).getPurchased_id();

                // Auto-renewing items go to the second list and all others to the first, and the
                // two lists are passed separately to the inventory sync.
                if(mPackItemDatas.get(i).isAutoRenewing() == true){
                    // 自動更新アイテムのSKUを控えるリスト
                    consumableSkus.add(mPackItemDatas.get(i).getPurchased_id());
                } else {
                    skus.add(sku);
                }
            }
        }

        // Skuリストで購入情報詳細を問い合わせ
        mTutorialParentActivity.startSyncInventory(new BillingHelper.GetInventoryListener() {
            @Override
            public void onSuccess() {
                // The pager and price labels are built only after inventory is synced, so getPrice
                // and isPurchased can see the queried items.
                showPackList();
            }

            @Override
            public void onFailure() {
                // Posted to the handler so page navigation runs on the handler's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 購入情報取得に失敗した場合は次に遷移する
                        TutorialUtil.saveCurrentPage(PremiumView.this);
                        mTutorialParentActivity.startNextPage();
                    }
                });
            }
        }, skus, consumableSkus);

        findViewById(R.id.btn_premium_purchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatUtil.sendEvent(mContext, "PremiumItems", "Purchase");
                // The SKU argument is taken from the pack on the page visible when the button is
                // clicked.
                mTutorialParentActivity.startPurchaseFlow(new BillingHelper.PurchaseFlowListener() {
                    @Override
                    public void onSuccess() {
                        // 使用できるよう更新
                        PremiumDataLoadManager.usePackData(context, mPackItemDatas.get(mViewPager.getCurrentItem()), new PremiumDataLoadManager.PremiumUseListener() {
                            // The position argument is ignored, and a successful activation simply
                            // advances the tutorial.
                            @Override
                            public void onSuccess(final int position) {
                                // 次に遷移する
                                mTutorialParentActivity.startNextPage();
                            }

                            @Override
                            public void onFailure() {
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                    }
                }, mPackItemDatas.get(mViewPager.getCurrentItem()).getPurchased_id());
            }
        });

        findViewById(R.id.btn_premium_more_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatUtil.sendEvent(mContext, "PremiumItems", "Detail");
                // プレミアムストアを開く
                Intent intent = new Intent(getContext(), PremiumItemListActivity_.class);
                // パックアイテムを選択状態にする
                intent.putExtra("select_tab", 5);
                // The store receives the tab to open, the pack to select and a flag marking that
                // it was opened from the tutorial.
                intent.putExtra("select_item_id", mPackItemDatas.get(mViewPager.getCurrentItem()).getPurchased_id());
                intent.putExtra("from_tutorial", true);
                getContext().startActivity(intent);
            }
        });

        StatUtil.sendScreenView(mContext, "PremiumItems");
    }

    private void showPackList(){
        PackPagerAdapter packPagerAdapter = new PackPagerAdapter(getContext(), mPackItemDatas);
        // The adapter shares mPackItemDatas, which may be null, giving an empty pager.
        mViewPager.setAdapter(packPagerAdapter);

        // ページ間を詰めて前後のページも見えるようにする
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int px = metrics.widthPixels;
        // A negative margin of a quarter screen width pulls neighbouring pages in. For example, at
        // 1080 px width the margin is -270 px, so parts of the previous and next thumbnails stay
        // visible.
        mViewPager.setPageMargin(-(px / 4));
        // Keeps up to three pages on each side alive, so partly visible neighbours stay rendered.
        mViewPager.setOffscreenPageLimit(3);



        // The labels for page 0 are set here because the listener added below is not called for
        // the initial page.
        if(mPackItemDatas != null && mPackItemDatas.size() > 0){
            mDetailTv.setText(mPackItemDatas.get(0).getPack_name());
            mPremiumPriceTv.setText(mTutorialParentActivity.getPrice(mPackItemDatas.get(0).getPurchased_id()));
            if(PremiumUtil.isPurchased(getContext(), mPackItemDatas.get(0).getPurchased_id(), mTutorialParentActivity.mBillingHelper)){
                // 購入済だったらボタンをグレーアウト
                findViewById(R.id.btn_premium_purchase).setEnabled(false);
            } else if(PremiumUtil.isPurchased(getContext(), mPackItemDatas.get(0).getPurchased_id(), mTutorialParentActivity.mBillingHelper)){
                findViewById(R.id.btn_premium_purchase).setEnabled(true);
            }
        }else {
            // 購入するボタン無効化
            findViewById(R.id.btn_premium_purchase).setEnabled(false);
            // 詳しく見るボタン無効化
            findViewById(R.id.btn_premium_more_details).setEnabled(false);
        }
        // Registered after the initial labels are set, so every later page change refreshes the
        // name, the price and the purchase button state.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // position indexes the same list the adapter was built from.
                mDetailTv.setText(mPackItemDatas.get(position).getPack_name());
                mPremiumPriceTv.setText(mTutorialParentActivity.getPrice(mPackItemDatas.get(position).getPurchased_id()));
                if(PremiumUtil.isPurchased(getContext(), mPackItemDatas.get(position).getPurchased_id(), mTutorialParentActivity.mBillingHelper)){
                    // 購入済だったらボタンをグレーアウト
                    findViewById(R.id.btn_premium_purchase).setEnabled(false);
                } else {
                    // 未購入だったらボタンを有効にする
                    findViewById(R.id.btn_premium_purchase).setEnabled(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
    }

    /**
     * Neither back nor next presses get handling specific to this page; both methods return false.
     */
    @Override
    public boolean onBackPressed(View tutorialView) {
        return false;
    }

    @Override
    public boolean onNextButtonClicked(View tutorialView) {
        return false;
    }
}
