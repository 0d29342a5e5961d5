/*
 * Builds a modal detail view for one premium item and turns the item's purchase state into a
 * single action button. The constructor inflates the layout, fills it through initView and only
 * then creates the AlertDialog, so the dialog holds a fully populated view. Button clicks do not
 * buy or apply anything here; they post Use, Buy or Stop events on the default EventBus for
 * whichever subscriber handles them. The purchase flag is read once at build time, so a caller
 * must invoke onPurchaseChanged after billing state changes. show, dismiss and showError all act
 * on that same dialog instance.
 */
package jp.co.velbemex.android.elenote2.premium.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.billing.BillingHelper;
import jp.co.velbemex.android.elenote2.premium.adapter.PremiumItemAdapter;
import jp.co.velbemex.android.elenote2.premium.adapter.PremiumThumbAdapter;
import jp.co.velbemex.android.elenote2.premium.data.PremiumItemData;
import jp.co.velbemex.android.elenote2.premium.events.BuyPremiumItemEvent;
import jp.co.velbemex.android.elenote2.premium.events.StopPremiumItemEvent;
import jp.co.velbemex.android.elenote2.premium.events.UsePremiumItemEvent;
import jp.co.velbemex.android.elenote2.premium.util.PremiumUtil;

public class PremiumDetailDialog {

    View view;
    PremiumItemData mPremiumItemData;
    BillingHelper mBillingHelper;
    private Context mContext;
    private AlertDialog mAlertDialog;
    int mWindowWidth;

    /**
     * The screen-view stat is sent as soon as the dialog is built, whether or not show is ever
     * called.
     */
    public PremiumDetailDialog(Context context, PremiumItemData itemData, BillingHelper billingHelper) {

        mContext = context;

        // start building the alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);

        // get layout inflater
        LayoutInflater inflater = LayoutInflater.from(context);

        // inflate and set the layout for the dialog
        view = inflater.inflate(R.layout.dialog_template_detail, null);
        // The view is attached to the builder before initView runs. Both work on the same object,
        // so filling the view afterwards still shows in the dialog.
        builder.setView(view);

        // get the billing helper
        mBillingHelper = billingHelper;

        // init view
        mPremiumItemData = itemData;
        initView(view, mPremiumItemData, mBillingHelper);

        // create the dialog
        mAlertDialog = builder.create();

        // stat
        StatUtil.sendScreenView(context.getApplicationContext(), "ItemDetail_(" + itemData.getPurchased_id() + ")");
    }

    private void initView(View view, final PremiumItemData data, BillingHelper billingHelper) {

        // スライド イメージ
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        final ViewPagerIndicator indicator = (ViewPagerIndicator) view.findViewById(R.id.viewpager_indicator);
        PremiumThumbAdapter sliderAdapter = new PremiumThumbAdapter(mContext, data.getThumbnail_urls());
        viewPager.setAdapter(sliderAdapter);
        // The page indicator is only wired up for two or more thumbnails; with one or none it is
        // removed from the layout instead of being shown.
        if (data.getThumbnail_urls().size() > 1) {
            indicator.setCount(data.getThumbnail_urls().size());
            indicator.setCurrentPosition(0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the indicator in step with swipes. Scroll offsets and states are not
                    // needed, so the other two callbacks stay empty.
                    indicator.setCurrentPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        else {
            indicator.setVisibility(View.GONE);
        }

        // 正方形アイコン イメージ
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        mWindowWidth = metrics.widthPixels;
        ImageView imgView = (ImageView) view.findViewById(R.id.iv_thumb);
        if (TextUtils.isEmpty(data.getListThumbnailUrl())) {
            Picasso.with(mContext)
                    .load(Uri.parse(data.getThumbnail_urls().get(0).replace("http://", "https://")))
                    .transform(new PremiumItemAdapter.CropSquareTransformation())
                    .into(imgView);
        } else {
            Picasso.with(mContext)
                    .load(Uri.parse(data.getListThumbnailUrl().replace("http://", "https://")))
                    .transform(new PremiumItemAdapter.CropSquareTransformation())
                    .into(imgView);
        }

        // テキスト
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvDetail = (TextView) view.findViewById(R.id.tv_detail);

        // ボタン
        final Button btnAction = (Button) view.findViewById(R.id.btn_action);

        // テキストセット
        tvName.setText(data.getName());
        tvDetail.setText(data.getDetails());
        // The price comes from the billing helper by purchased id, not from the item data.
        tvPrice.setText(billingHelper.getPrice(data.getPurchased_id()));

        // ボタンセット
        final boolean isPurchased = billingHelper.isPurchased(mContext, data.getPurchased_id());
        // For a purchased auto-renewing pack: usable shows Use. If it is not usable but
        // isPurePurchased is true, the button shows Stop auto-renew, or is disabled if the
        // subscription is already canceled. If it is neither usable nor isPurePurchased, the
        // button is disabled. Disabled cases keep the layout's label and turn the text grey.
        if (data.getPackItemData() != null && data.getPackItemData().isAutoRenewing() && isPurchased) {
            // packを購入している場合

            if (mBillingHelper.isPurePurchased(mContext, data.getPurchased_id()) || PremiumUtil.isUsableItem(mContext, data, mBillingHelper)) {
                if (PremiumUtil.isUsableItem(mContext, data, mBillingHelper)) {
                    // use
                    btnAction.setText(R.string.btn_use);
                }
                else {
                    // The subscription is already canceled, so there is nothing left to stop: the
                    // button is disabled without changing its label.
                    if (mBillingHelper.isSubcanceled(mContext, data.getPurchased_id())) {
                        btnAction.setEnabled(false);
                        btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.gray9));
                    }
                    else {
                        // 自動更新解除
                        btnAction.setText(R.string.stop_autorenewing);
                    }
                }
            }
            else {
                // 使えない場合
                btnAction.setEnabled(false);
                btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.gray9));
            }
        }
        else if (isPurchased) {

            // 使用可能な商品かチェック
            if (PremiumUtil.isUsableItem(mContext, data, mBillingHelper)) {
                // use
                btnAction.setText(R.string.btn_use);
            }
            else {
                // buy
                btnAction.setText(R.string.btn_buy);
                // A purchased item that is not usable falls back to a Buy button. That button is
                // enabled only when the billing helper allows a purchase flow for this id.
                if (billingHelper.canPurchaseFlow(data.getPurchased_id())) {
                    btnAction.setEnabled(true);
                    btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.white1));
                }
                else {
                    btnAction.setEnabled(false);
                    btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.gray9));
                }

            }
        }
        else {
            // buy
            btnAction.setText(R.string.btn_buy);
            // Not purchased: the button shows Buy and is greyed out and disabled when
            // canPurchaseFlow returns false for this id.
            if (billingHelper.canPurchaseFlow(data.getPurchased_id())) {
                btnAction.setEnabled(true);
                btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.white1));
            }
            else {
                btnAction.setEnabled(false);
                btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.gray9));
            }
        }
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same pack test as above. For a purchased auto-renewing pack, a click
                // on an unusable item posts StopPremiumItemEvent, and a click on a usable one
                // posts UsePremiumItemEvent. Elsewhere the event follows isPurchased alone: Use
                // when true, Buy when false.
                if (data.getPackItemData() != null && data.getPackItemData().isAutoRenewing() && isPurchased) {
                    if (!(PremiumUtil.isUsableItem(mContext, data, mBillingHelper))) {
                        // packを購入している場合
                        // Packで使用不可な状態の場合
                        // 自動更新解除
                        EventBus.getDefault().post(new StopPremiumItemEvent(data));
                    }
                    else {
                        if (isPurchased) {
                            // use
                            EventBus.getDefault().post(new UsePremiumItemEvent(data));
                        }
                        else {
                            // buy
                            EventBus.getDefault().post(new BuyPremiumItemEvent(data));
                        }
                    }
                }
                else {
                    if (isPurchased) {
                        // use
                        EventBus.getDefault().post(new UsePremiumItemEvent(data));
                    }
                    else {
                        // buy
                        EventBus.getDefault().post(new BuyPremiumItemEvent(data));
                    }
                }
            }
        });

        // close
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through dismiss so the isShowing guard applies.
                dismiss();
            }
        });

    }

    /**
     * Only acts while the dialog is on screen. It re-reads purchase state through PremiumUtil and
     * applies the plain Use/Buy rules, without the pack branches of initView. It then replaces the
     * click listener so clicks use the new flag instead of the one captured at build time.
     */
    public void onPurchaseChanged() {

        if (mAlertDialog.isShowing()) {

            // ボタンセット
            final Button btnAction = (Button) mAlertDialog.findViewById(R.id.btn_action);

            // ボタンセット
            final boolean isPurchased = PremiumUtil.isPurchased(mContext, mPremiumItemData.getPurchased_id(), mBillingHelper);

            // 使用可能な商品かチェック
            if (isPurchased && PremiumUtil.isUsableItem(mContext, mPremiumItemData, mBillingHelper)) {
                // use
                btnAction.setText(R.string.btn_use);
            }
            else {
                // buy
                btnAction.setText(R.string.btn_buy);
                // As in initView, Buy is enabled only when canPurchaseFlow allows it; otherwise it
                // is disabled and greyed.
                if (mBillingHelper.canPurchaseFlow(mPremiumItemData.getPurchased_id())) {
                    btnAction.setEnabled(true);
                    btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.white1));
                } else {
                    btnAction.setEnabled(false);
                    btnAction.setTextColor(ContextCompat.getColor(mContext, R.color.gray9));
                }
            }
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isPurchased) {
                        // use
                        EventBus.getDefault().post(new UsePremiumItemEvent(mPremiumItemData));
                    } else {
                        // buy
                        EventBus.getDefault().post(new BuyPremiumItemEvent(mPremiumItemData));
                    }
                }
            });

        }


    }

    /**
     * Shows the error toast only while the dialog is visible and returns whether it did. A caller
     * can report the error another way when this returns false.
     */
    public boolean showError() {
        if (mAlertDialog.isShowing()) {
            Toast.makeText(mAlertDialog.getContext(), R.string.message_error, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    public void show() {
        mAlertDialog.show();
    }

    public void dismiss() {
        // The guard makes dismissing a dialog that is not showing a no-op.
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

}
