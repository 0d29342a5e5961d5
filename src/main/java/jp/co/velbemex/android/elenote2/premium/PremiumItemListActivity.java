/*
 * Shows purchasable premium items as ViewPager pages, with a horizontal RecyclerView as the tab
 * strip, and handles detail, buy, use and stop requests that arrive over EventBus. initialize
 * shows progress and calls loadPremiumList, which fetches items through PremiumDataLoadManager.
 * showPremiumList then splits their purchase IDs into in-app and subscription lists and syncs the
 * billing inventory; only after that succeeds does it build the adapters or invalidate them.
 * Buying or using an item dispatches on its tab type to PremiumDataLoadManager, which reports back
 * through mPremiumUseListener. mSelectTab, mPremiumDetailDialog and the inherited progress dialog
 * form the state these paths share. The EventBus registration in onCreate must be balanced by the
 * unregister in onDestroy.
 */
package jp.co.velbemex.android.elenote2.premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.billing.BillingBaseActivity;
import jp.co.velbemex.android.elenote2.billing.BillingHelper;
import jp.co.velbemex.android.elenote2.premium.adapter.PremiumPagerAdapter;
import jp.co.velbemex.android.elenote2.premium.adapter.PremiumTabAdapter;
import jp.co.velbemex.android.elenote2.premium.data.PremiumItemData;
import jp.co.velbemex.android.elenote2.premium.data.TemplateData;
import jp.co.velbemex.android.elenote2.premium.events.BuyPremiumItemEvent;
import jp.co.velbemex.android.elenote2.premium.events.PremiumListInvalidateEvent;
import jp.co.velbemex.android.elenote2.premium.events.ShowPremiumItemDetailEvent;
import jp.co.velbemex.android.elenote2.premium.events.StopPremiumItemEvent;
import jp.co.velbemex.android.elenote2.premium.events.UsePremiumItemEvent;
import jp.co.velbemex.android.elenote2.premium.util.IconApplyBean;
import jp.co.velbemex.android.elenote2.premium.util.PremiumDataLoadManager;
import jp.co.velbemex.android.elenote2.premium.util.TemplateApplyBean;
import jp.co.velbemex.android.elenote2.premium.view.PremiumDetailDialog;
import jp.co.velbemex.android.elenote2.rest.VelbemexServerRestClient;
import jp.co.velbemex.android.elenote2.tutorial.TutorialParentActivity_;
import jp.co.velbemex.android.elenote2.tutorial.TutorialUtil;
import jp.co.velbemex.android.elenote2.viewsetting.font.FontDataList;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.ui.AppSnackbar;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

/**
 * プレミアムアイテムリスト画面。<br>
 * プレミアムアイテムのリストを表示するActivity。
 *
 */
@EActivity(R.layout.activity_premium_item_list)
public class PremiumItemListActivity extends BillingBaseActivity {

    //==========================================================================
    // UI部品
    //==========================================================================

    @ViewById(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @ViewById(R.id.viewpager)
    ViewPager mViewPager;
    @ViewById(R.id.toolbar)
    Toolbar mToolbar;

    //==========================================================================
    // 変数
    //==========================================================================

    @Bean
    IconApplyBean mIconApplyBean;

    @Bean
    TemplateApplyBean mTemplateApplyBean;

    /**
     * Passed to PremiumDataLoadManager.loadPremiumList on every load or reload.
     */
    @RestService
    VelbemexServerRestClient mVelbemexServerRestClient;

    /**
     * Tab IDs to show, one page each; defaults to every tab. A shorter array puts the screen in
     * restricted mode, where a successful use finishes the activity instead of refreshing it.
     */
    @Extra(PremiumConstants.TAG_PREMIUM_TABS)
    int[] mPremiumTabs = PremiumConstants.Tab.TAB_ALL;
    PremiumPagerAdapter mPremiumPagerAdapter;
    PremiumTabAdapter mPremiumTabAdapter;
    /**
     * A pager page index, not a tab ID. -1 leaves the pager on its first page. onPageSelected
     * overwrites it on each swipe, so a full rebuild returns to the page the user was on.
     */
    @Extra(PremiumConstants.TAG_SELECT_TAB)
    int mSelectTab = -1;

    //==========================================================================
    // ライフサイクルメソッド
    //==========================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration none of the onEventMainThread handlers below receive events.
        // It has to be undone in onDestroy, or the bus keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        StatUtil.sendScreenView(getApplicationContext(), "ItemList");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //=========================================================================
    //リスナー
    //=========================================================================

    Handler mHandler = new Handler();
    /**
     * Set by ShowPremiumItemDetailEvent and null until then. The buy path clears it to null for
     * tab types that have no apply step.
     */
    PremiumDetailDialog mPremiumDetailDialog;

    /**
     * プレミアムアイテム使用時のCallback
     */
    PremiumDataLoadManager.PremiumUseListener mPremiumUseListener = new PremiumDataLoadManager.PremiumUseListener() {

        // Both callbacks post to mHandler, which is bound to the thread that constructed the
        // activity, so dialog and result calls run there whichever thread invokes the listener.
        @Override
        public void onSuccess(final int tabID) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAppProgressDialog.dismiss();
                    if (mPremiumDetailDialog != null) {
                        mPremiumDetailDialog.dismiss();
                    }

                    // The length test separates the full tab set from a restricted one. Example:
                    // mPremiumTabs {0, 5} has length 2, not 7, so the else branch returns
                    // RESULT_OK and closes. With all 7 tabs the screen stays open, its pages are
                    // redrawn through PremiumListInvalidateEvent, and RESULT_OK is still set for
                    // when it closes.
                    if(mPremiumTabs.length == PremiumConstants.Tab.TAB_ALL.length)
                    {
                        EventBus.getDefault().post(new PremiumListInvalidateEvent());

                        // The confirmation is skipped for the extra (4) and design (0) tabs. It is
                        // shown after using event icons, daily seals, handwrite items or packs.
                        if(tabID != PremiumConstants.Tab.TAB_ID_EXTRA && tabID != PremiumConstants.Tab.TAB_ID_DESIGN) {
                            SimpleDialogUtil.createSimpleDialog(PremiumItemListActivity.this, R.string.text_premium_use_item_message).show();
                        }

                        setResult(RESULT_OK);
                    }
                    else
                    {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
        }

        @Override
        public void onFailure() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAppProgressDialog.dismiss();
                    // When a detail dialog exists it gets the first chance to show the error; a
                    // false return from showError falls back to a snackbar. Without a detail
                    // dialog the snackbar shows directly.
                    if (mPremiumDetailDialog != null) {
                        //表示に失敗した場合
                        if (!mPremiumDetailDialog.showError()) {
                            AppSnackbar.show(PremiumItemListActivity.this, R.string.message_error);
                        }
                    } else {
                        AppSnackbar.show(PremiumItemListActivity.this, R.string.message_error);
                    }
                }
            });
        }
    };

    //=========================================================================
    // 内部処理
    //=========================================================================

    @Extra("calendarview_id")
    long mExtraViewId = -1;
    @Extra("from_tutorial")
    boolean mExtraFromTutorial = false;

    @AfterViews
    public void initialize() {

        // -1 means the caller passed no calendar view ID, so the last used one is taken. Template
        // application later receives this value.
        if(mExtraViewId == -1) {
            mExtraViewId = ApplicationSettingUtil.getLastCalendarViewId(this);
        }
        // A two-tab set that starts with the design tab is recorded as a separate template-list
        // screen view.
        if (mPremiumTabs.length == 2 && mPremiumTabs[0] == PremiumConstants.Tab.TAB_ID_DESIGN) {
            StatUtil.sendScreenView(getApplicationContext(), "TemplateList");
        }
        // The close icon acts as home; onOptionsItemSelected handles it, including the return to
        // the tutorial.
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Keeps the tab strip's highlight, its scroll position and mSelectTab in step with pager
        // swipes. mPremiumTabAdapter is assigned only in showPremiumList's inventory success
        // callback.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPremiumTabAdapter.setSelectTabIndex(position);
                mRecyclerView.scrollToPosition(position);
                mSelectTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This progress dialog is dismissed at the start of showPremiumList or in showError.
        mAppProgressDialog.show();
        loadPremiumList(true);
    }


    /**
     * Runs PremiumDataLoadManager.loadPremiumList synchronously on the calling thread and hands
     * the result to showPremiumList. Any exception is logged and shown as a network error dialog.
     * isAllRefresh true rebuilds the adapters; false only broadcasts an invalidation once adapters
     * exist.
     */
    public void loadPremiumList(boolean isAllRefresh) {
        try {
            List<PremiumItemData> premiumItemDataList = PremiumDataLoadManager.loadPremiumList(this, mVelbemexServerRestClient);
            showPremiumList(premiumItemDataList, isAllRefresh);
        } catch (Exception e) {
            LogUtil.logDebug(e);
            showError();
        }
    }

    //=========================================================================
    // UI処理
    //=========================================================================

    /**
     * プレミアムリストの表示処理
     *
     * @param premiumItemDataList
     */
    @UiThread
    public void showPremiumList(List<PremiumItemData> premiumItemDataList, boolean isAllRefresh) {
        // Two lists are needed because the inventory sync takes in-app and subscription IDs as
        // separate arguments.
        mAppProgressDialog.dismiss();
        List<String> inAppId = new ArrayList<>();
        List<String> subsId = new ArrayList<>();

        for (int i = 0; i < premiumItemDataList.size(); i++) {
            String purchaseId = premiumItemDataList.get(i).getPurchased_id();
            // Items with an empty purchase ID or one prefixed "free." are left out of the
            // inventory query.
            if (TextUtils.isEmpty(purchaseId) || purchaseId.startsWith("free.")) {
                continue;
            }

            // An item counts as a subscription only when it has pack data marked auto-renewing.
            // Every other item goes to the in-app list, including packs that don't renew and items
            // with no pack data.
            if (premiumItemDataList.get(i).getPackItemData() == null || !premiumItemDataList.get(i).getPackItemData().isAutoRenewing()) {
                inAppId.add(purchaseId);
            } else {
                subsId.add(purchaseId);
            }
        }

        // The adapters are built only inside the success callback, after the inventory sync for
        // these IDs completes. The pager adapter also receives mBillingHelper. On failure only an
        // error dialog is posted, and the existing pages stay as they were.
        startSyncInventory(new BillingHelper.GetInventoryListener() {
            @Override
            public void onFailure() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SimpleDialogUtil.createSimpleDialog(PremiumItemListActivity.this, getString(R.string.message_error)).show();
                    }
                });
            }

            @Override
            public void onSuccess() {

                // A first load or a full refresh creates new adapters. Otherwise the existing
                // pages are told to redraw through PremiumListInvalidateEvent, which keeps the
                // current page.
                if(mPremiumTabAdapter == null || isAllRefresh) {
                    //プレミアムアイテムリスト表示処理
                    mPremiumTabAdapter = new PremiumTabAdapter(PremiumItemListActivity.this, mPremiumTabs, mViewPager);
                    mPremiumPagerAdapter = new PremiumPagerAdapter(PremiumItemListActivity.this, mPremiumTabs, mBillingHelper, premiumItemDataList);
                    mViewPager.setAdapter(mPremiumPagerAdapter);

                    mRecyclerView.setAdapter(mPremiumTabAdapter);

                    // A newly set adapter starts on page 0, so the saved index is reapplied. That
                    // index is either the extra passed in or the last page selected.
                    if (mSelectTab != -1) {
                        mViewPager.setCurrentItem(mSelectTab);
                    }
                }
                else
                {
                    EventBus.getDefault().post(new PremiumListInvalidateEvent());
                }
            }
        }, inAppId, subsId);
    }

    void showError() {
        mAppProgressDialog.dismiss();
        SimpleDialogUtil.createSimpleDialog(this, getString(R.string.message_network)).show();
    }

    /**
     * メニュー作成
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_premium_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * ActionBarメニュー選択時の処理
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // When opened from the tutorial, page 8 is saved as the tutorial's current page and the
        // tutorial parent is brought back with CLEAR_TOP before this screen closes.
        if (itemId == android.R.id.home) {
            if(mExtraFromTutorial) {
                TutorialUtil.saveCurrentPage(this, 8);
                Intent intent = new Intent(this, TutorialParentActivity_.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        } else if (itemId == R.id.action_update) {
            // The update action writes 0 to the last-load-time preference for indices 0 through
            // TAB_ALL.length - 2, which is 0 to 5. It then reloads with a full rebuild.
            for (int i = 0; i < PremiumConstants.Tab.TAB_ALL.length -1; i++) {
                PreferenceHelper.write(PremiumItemListActivity.this, "puremium_last_load_time_type_" + i, 0L);
            }
            loadPremiumList(true);
        }
        return super.onOptionsItemSelected(item);
    }

    //=========================================================================
    // Event処理
    //=========================================================================

    public void onEventMainThread(UsePremiumItemEvent event) {
        // Dismissed by mPremiumUseListener, by the catch block below, or by the font dialog's
        // close button.
        mAppProgressDialog.show();

        // For design items the asset font list is read: fonts.json for a Japanese locale,
        // fonts-en.json otherwise. checkHasAssets is run on the template against it. An empty
        // getFontUrlList applies the template at once; otherwise each font goes through the
        // warning dialog chain, starting at index 0.
        if (event.getPremiumItemData().getTabType() == PremiumConstants.Tab.TAB_ID_DESIGN) {
            try {

                ObjectMapper mObjectMapper = new ObjectMapper();
                //フォント設定ファイル名
                String fontJsonName = "fonts.json";
                if (!LocaleUtil.isJapanese()) {
                    fontJsonName = "fonts-en.json";
                }

                //フォントファイルを読み込む
                FontDataList fontDataList = mObjectMapper.readValue(LocaleUtil.isJapanese() ? getAssets().open(fontJsonName) : getAssets().open(fontJsonName), FontDataList.class);

                event.getPremiumItemData().getTemplateData().checkHasAssets(fontDataList);

                if(event.getPremiumItemData().getTemplateData().getFontUrlList().isEmpty()) {
                    PremiumDataLoadManager.useTemplateData(mTemplateApplyBean, event.getPremiumItemData().getTemplateData(), mPremiumUseListener, mExtraViewId);
                }
                else
                {
                    showPremiumTemplateFontWarningDialog(event.getPremiumItemData().getTemplateData(), fontDataList, 0);
                }

            } catch (Exception e) {
                LogUtil.logDebug(e);
                mAppProgressDialog.dismiss();
            }
        } else if (event.getPremiumItemData().getTabType() == PremiumConstants.Tab.TAB_ID_EVENT_ICON||
                event.getPremiumItemData().getTabType() == PremiumConstants.Tab.TAB_ID_DAILY_SEAL||
                event.getPremiumItemData().getTabType() == PremiumConstants.Tab.TAB_ID_HANDWRITE) {
            // The three icon-like tabs share one apply call and pass their tab type along. Other
            // tab types match no branch here.
            PremiumDataLoadManager.usePremiumIconData(mIconApplyBean, event.getPremiumItemData().getPremiumIconData(), mPremiumUseListener, event.getPremiumItemData().getTabType());
        }
        else if (event.getPremiumItemData().getTabType() == PremiumConstants.Tab.TAB_ID_PACK) {
            PremiumDataLoadManager.usePackData(this, event.getPremiumItemData().getPackItemData(), mPremiumUseListener);
        }
    }

    /**
     * Builds candidate file names from the URL's last path segment, replacing "zip" with "ttf" and
     * with "otf", and looks for them under filesDir/font/. A ttf match wins over an otf match.
     * Example: a URL ending in sample.zip returns filesDir/font/sample.ttf if that file exists.
     * Returns null for an empty URL or when neither file exists.
     */
    private String getDownloadFontPath(String fontUrl) {
        if(TextUtils.isEmpty(fontUrl)) {
            return null;
        }

        Uri mUri = Uri.parse(fontUrl);

        String lastPathSegment = mUri.getLastPathSegment();
        String ttfPath = lastPathSegment.replace("zip","ttf");
        String otfPath = lastPathSegment.replace("zip","otf");
        File ttfFontFile = new File(getFilesDir().getPath() + "/font/" + ttfPath);
        File otfFontFile = new File(getFilesDir().getPath() + "/font/" + otfPath);
        if(ttfFontFile.exists()) {
            return ttfFontFile.getPath();
        }
        else if(otfFontFile.exists()) {
            return otfFontFile.getPath();
        }
        return null;
    }

    /**
     * Walks the template's font URLs by recursing on fontIndex. Fonts already present locally are
     * skipped without a dialog; each missing font gets one info dialog. After the last index the
     * template is applied. Example: with two URLs, where the first exists and the second doesn't,
     * one dialog appears for index 1, and its download button applies the template.
     */
    private void showPremiumTemplateFontWarningDialog(final TemplateData templateData, final FontDataList fontDataList, final int fontIndex) {

        ///ダウンロードが存在する場合
        if(getDownloadFontPath(templateData.getFontUrlList().get(fontIndex)) != null)
        {
            //次のダイアログ
            if((fontIndex + 1) < templateData.getFontUrlList().size()) {
                showPremiumTemplateFontWarningDialog(templateData, fontDataList, fontIndex + 1);
            }
            else
            {
                //テンプレートを適用する
                PremiumDataLoadManager.useTemplateData(mTemplateApplyBean, templateData, mPremiumUseListener, mExtraViewId);
            }
        }
        else
        {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this,R.style.MyAlertDialogStyle);
            mBuilder.setTitle(R.string.title_font_info);
            // Not cancelable, so the dialog ends only through its two buttons; each one decides
            // what happens to the progress dialog.
            mBuilder.setCancelable(false);
            final View view = LayoutInflater.from(this).inflate(R.layout.dialog_font_detail_template_apply_info, null);
            mBuilder.setView(view);

            // The font's name, detail text and sample image come from the asset font list entry
            // that matches the URL.
            FontDataList.FontData mFontData = fontDataList.findFontByUrl(templateData.getFontUrlList().get(fontIndex));
            TextView mTvFontName = (TextView) view.findViewById(R.id.tv_fontname);
            ImageView mImageView = (ImageView) view.findViewById(R.id.iv_font_thumb);
            TextView mTextView = (TextView) view.findViewById(R.id.tv_detail);
            mTvFontName.setText(mFontData.font_name);
            mTextView.setText(mFontData.font_detail_text);
            Picasso.with(this).load("file:///android_asset/" + mFontData.font_sample_image).into(mImageView);
            final AlertDialog dialog = mBuilder.create();

            view.findViewById(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //次のダイアログ
                    if((fontIndex + 1) < templateData.getFontUrlList().size()) {
                        showPremiumTemplateFontWarningDialog(templateData, fontDataList, fontIndex + 1);
                    }
                    else
                    {
                        //テンプレートを適用する
                        PremiumDataLoadManager.useTemplateData(mTemplateApplyBean, templateData, mPremiumUseListener, mExtraViewId);
                    }
                    // The next dialog or the template application is started before this dialog is
                    // dismissed.
                    dialog.dismiss();
                }
            });

            view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing stops the whole template application and drops the progress dialog
                    // shown by the use event.
                    dialog.dismiss();
                    mAppProgressDialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Opens a store details page with ACTION_VIEW and a market: URI.
     */
    public void onEventMainThread(StopPremiumItemEvent event) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=jp.co.velbemex.android.charis"));
        startActivity(i);
    }

    /**
     * 購入
     *
     * @param event
     */
    public void onEventMainThread(final BuyPremiumItemEvent event) {

        // Uses the same subscription rule as showPremiumList's ID split, so the purchase flow's
        // product type matches the inventory query.
        boolean isSubs = event.getPremiumItemData().getPackItemData() != null && event.getPremiumItemData().getPackItemData().isAutoRenewing();

        // A failed purchase does nothing here. A successful one dispatches on the item's tab type
        // to apply it.
        startPurchaseFlow(new BillingHelper.PurchaseFlowListener() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess() {

                //購入した場合に適用処理を行う
                if (event.getPremiumItemData().getTabType() == PremiumConstants.Tab.TAB_ID_PACK) {
                    PremiumDataLoadManager.usePackData(PremiumItemListActivity.this, event.getPremiumItemData().getPackItemData(), mPremiumUseListener);
                } else if (event.getPremiumItemData().getTabType() == PremiumConstants.Tab.TAB_ID_EXTRA) {
                    PremiumDataLoadManager.useFuncData(PremiumItemListActivity.this, event.getPremiumItemData(), mPremiumUseListener);
                } else if (event.getPremiumItemData().getTabType() == PremiumConstants.Tab.TAB_ID_EVENT_ICON) {
                    PremiumDataLoadManager.usePremiumIconData(mIconApplyBean, event.getPremiumItemData().getPremiumIconData(), mPremiumUseListener, event.getPremiumItemData().getTabType());
                } else if (event.getPremiumItemData().getTabType() == PremiumConstants.Tab.TAB_ID_DAILY_SEAL) {
                    PremiumDataLoadManager.usePremiumIconData(mIconApplyBean, event.getPremiumItemData().getPremiumIconData(), mPremiumUseListener, event.getPremiumItemData().getTabType());
                } else if (event.getPremiumItemData().getTabType() == PremiumConstants.Tab.TAB_ID_HANDWRITE) {
                    PremiumDataLoadManager.usePremiumIconData(mIconApplyBean, event.getPremiumItemData().getPremiumIconData(), mPremiumUseListener, event.getPremiumItemData().getTabType());
                } else {
                    // Tab types without an apply step, such as design, close the detail dialog and
                    // clear it. That way the onPurchaseChanged call below skips it. Design
                    // purchases also show the confirmation message.
                    if(mPremiumDetailDialog!= null) {
                        mPremiumDetailDialog.dismiss();
                        mPremiumDetailDialog = null;
                    }

                    if(event.getPremiumItemData().getTabType() == PremiumConstants.Tab.TAB_ID_DESIGN) {
                        SimpleDialogUtil.createSimpleDialog(PremiumItemListActivity.this, R.string.text_premium_use_item_message).show();
                    }
                }

                // Reloads without a rebuild, so the pages are only invalidated and stay on the
                // current one. A detail dialog that is still open is told its purchase changed.
                loadPremiumList(false);
                if(mPremiumDetailDialog != null) {
                    mPremiumDetailDialog.onPurchaseChanged();
                }
            }
        }, event.getPremiumItemData().getPurchased_id(), isSubs);
    }

    /**
     * 詳細ダイアログ表示
     *
     * @param event ShowPremiumItemDetailEvent
     */
    public void onEventMainThread(final ShowPremiumItemDetailEvent event) {
        // Each event replaces the reference, so mPremiumUseListener and the buy path act on the
        // latest dialog.
        mPremiumDetailDialog = new PremiumDetailDialog(this, event.getPremiumItemData(), mBillingHelper);
        mPremiumDetailDialog.show();
    }

    /**
     * パックのタブへ移動する
     *
     * @param view クリックされたView
     */
    public void onItemPackButtonClicked(View view) {
        // Moves the pager to the page whose tab ID is the pack tab. If mPremiumTabs has no pack
        // tab, nothing happens.
        for (int i =0; i<mPremiumTabs.length; i++) {
            if(mPremiumTabs[i] ==  PremiumConstants.Tab.TAB_ID_PACK) {
                mViewPager.setCurrentItem(i);
            }
        }
    }
}
