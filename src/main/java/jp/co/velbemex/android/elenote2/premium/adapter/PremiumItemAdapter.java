/*
 * Feeds a RecyclerView with rows for in-app items. Each row shows a name, a square-cropped
 * thumbnail, a price and two buttons, and the buttons' text and enabled state come from
 * BillingHelper purchase checks and PremiumUtil usability checks. Rows appear only after
 * setPremiumDatas is called, since getItemCount reports zero while the list is null; that method
 * filters the incoming list and triggers a full rebind. Taps never act directly: they post Buy,
 * Use, Stop or ShowDetail events carrying the row's item on the default EventBus, so a registered
 * subscriber does the work. The tab type given at construction decides whether rows label their
 * own tab.
 */
package jp.co.velbemex.android.elenote2.premium.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.billing.BillingHelper;
import jp.co.velbemex.android.elenote2.premium.data.PremiumItemData;
import jp.co.velbemex.android.elenote2.premium.events.BuyPremiumItemEvent;
import jp.co.velbemex.android.elenote2.premium.events.ShowPremiumItemDetailEvent;
import jp.co.velbemex.android.elenote2.premium.events.StopPremiumItemEvent;
import jp.co.velbemex.android.elenote2.premium.events.UsePremiumItemEvent;
import jp.co.velbemex.android.elenote2.premium.util.PremiumUtil;

public class PremiumItemAdapter extends RecyclerView.Adapter<PremiumItemAdapter.PremiumItemHolder> {

    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Filtered copy built by setPremiumDatas; it stays null until that first call, which
     * getItemCount treats as an empty list.
     */
    List<PremiumItemData> mPremiumItemDatas;

    // メインに表示するデータ取得のタブ番号
    int mTabType;

    // 課金ヘルパー
    BillingHelper mBillingHelper;

    public PremiumItemAdapter(Context context, BillingHelper billingHelper, int tabType) {

        // LayoutInflaterを作成
        mLayoutInflater = LayoutInflater.from(context);

        // Contextの作成
        mContext = context;

        // 課金ハンドラー
        mBillingHelper = billingHelper;

        // タブの番号
        mTabType = tabType;
    }

    @Override
    public PremiumItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflaterのインフレートで、レイアウトXMLからViewを作成し、ViewHolderを生成
        View inflatedView = mLayoutInflater.inflate(R.layout.list_item_template, parent, false);
        PremiumItemHolder holder = new PremiumItemHolder(inflatedView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PremiumItemHolder holder, int position) {

        // Viewに設定するデータを取得
        final PremiumItemData data = mPremiumItemDatas.get(position);

        // テキスト設定
        holder.nameTv.setText(data.getName());

        // サムネイルパス
        if(!TextUtils.isEmpty(data.getListThumbnailUrl())) {
            // HTTPS化
            Uri uri = Uri.parse(data.getListThumbnailUrl().replace("http://", "https://"));
            // Picasso loads asynchronously into the recycled ImageView, and the square transform's
            // key keeps cropped copies apart from uncropped cached copies of the same URL.
            Picasso.with(mContext)
                    .load(uri)
                    .transform(new CropSquareTransformation())
                    .into(holder.thumbIv);
        } else if(data.getThumbnail_urls() != null && data.getThumbnail_urls().size() != 0) {
            // リストサムネイルが無い場合はグリッド用サムネイルを使用
            // HTTPS化
            Uri uri = Uri.parse(data.getThumbnail_urls().get(0).replace("http://", "https://"));
            // Falls back to the first grid thumbnail, also rewritten to HTTPS.
            Picasso.with(mContext)
                    .load(uri)
                    .transform(new CropSquareTransformation())
                    .into(holder.thumbIv);
        } else {
            // Cancelling is needed because holders are recycled: a load still pending for an
            // earlier row would otherwise land in this row's image after it was cleared.
            Picasso.with(mContext).cancelRequest(holder.thumbIv);
            holder.thumbIv.setImageDrawable(null);
        }

        // Priceのテキスト設定
        final String price = mBillingHelper.getPrice(data.getPurchased_id());
        // The price string is looked up from BillingHelper by the item's purchase ID.
        holder.priceTv.setText(price);

        // 自動更新タイプのならば
        // 購入して有効期間と
        final boolean isPurchased
                = mBillingHelper.isPurchased(mContext, data.getPurchased_id());
        // Purchased auto-renewing pack items can end in three states: Buy disabled when bought
        // only as part of a set and no longer usable, Use when usable, and otherwise Buy disabled
        // after cancellation or Stop-auto-renewing enabled.
        if (data.getPackItemData() != null && data.getPackItemData().isAutoRenewing() && isPurchased) {

            // 単品で購入しているか、またはアイテムが使用可能であれば購入済みとみなす
            if(!mBillingHelper.isPurePurchased(mContext, data.getPurchased_id())
                    && !PremiumUtil.isUsableItem(mContext, data, mBillingHelper)) {
                // つまりセットで購入してかつ、有効期限切れの場合
                // このときは購入済みではなくして購入ボタンを[disable]にする
                holder.actionButton.setText(R.string.btn_buy);
                holder.actionButton.setEnabled(false);
                // blue15 is used for every disabled button state in this method and blue4 for
                // every enabled one.
                holder.actionButton.setTextColor(ContextCompat.getColor(mContext, R.color.blue15));
            } else {
                // Reached when the item was bought singly or is usable; a single purchase that is
                // no longer usable falls through to the cancellation check.
                if(PremiumUtil.isUsableItem(mContext, data, mBillingHelper)) {
                    holder.actionButton.setText(R.string.btn_use);
                    holder.actionButton.setEnabled(true);
                    holder.actionButton.setTextColor(ContextCompat.getColor(mContext, R.color.blue4));
                } else {
                    // 購入後のキャンセルが行われている場合は購入ボタンを無効化
                    if(mBillingHelper.isSubcanceled(mContext, data.getPurchased_id())) {
                        holder.actionButton.setText(R.string.btn_buy);
                        holder.actionButton.setEnabled(false);
                        holder.actionButton.setTextColor(ContextCompat.getColor(mContext, R.color.blue15));
                    } else {
                        // Bought singly, not usable and not cancelled, so the button offers to
                        // stop auto-renewal.
                        holder.actionButton.setText(R.string.stop_autorenewing);
                        holder.actionButton.setEnabled(true);
                        holder.actionButton.setTextColor(ContextCompat.getColor(mContext, R.color.blue4));
                    }
                }
            }
        } else {
            // Other items show Use only when purchased and usable; purchased but unusable gives a
            // disabled Buy, and not purchased gives an enabled Buy.
            if(isPurchased && PremiumUtil.isUsableItem(mContext, data, mBillingHelper)) {
                holder.actionButton.setText(R.string.btn_use);
                holder.actionButton.setEnabled(true);
                holder.actionButton.setTextColor(ContextCompat.getColor(mContext, R.color.blue4));
            } else {
                holder.actionButton.setText(R.string.btn_buy);
                if(!isPurchased) {
                    holder.actionButton.setEnabled(true);
                    holder.actionButton.setTextColor(ContextCompat.getColor(mContext, R.color.blue4));
                } else {
                    holder.actionButton.setEnabled(false);
                    holder.actionButton.setTextColor(ContextCompat.getColor(mContext, R.color.blue15));
                }
            }
        }

        // 詳細ボタン表示
        holder.detailButton.setEnabled(true);
        // Reset on every bind because a recycled holder may still carry the disabled state set
        // just below.
        holder.detailButton.setTextColor(ContextCompat.getColor(mContext, R.color.blue4));

        // 日本語ではなく、クマモンデザインのアイテムでかつ単独で購入していない場合はボタンを無効化し価格を消す
        if( !Locale.getDefault().getLanguage().equals("ja")
                && data.getPurchased_id() != null
                && data.getPurchased_id().equals("jp.co.velbemex.android.elenote2.inapp.design.kumamon")
                && !mBillingHelper.isPurePurchased(mContext, "jp.co.velbemex.android.elenote2.inapp.design.kumamon") ) {
            // Applies only when the device language isn't Japanese and this row's purchase ID is
            // the hard-coded design ID that wasn't bought singly; it overrides both button states
            // chosen above and blanks the price.
            holder.detailButton.setEnabled(false);
            holder.detailButton.setTextColor(ContextCompat.getColor(mContext, R.color.blue15));
            holder.actionButton.setEnabled(false);
            holder.actionButton.setTextColor(ContextCompat.getColor(mContext, R.color.blue15));
            holder.priceTv.setText("");
        }

        holder.actionButton.requestLayout();
        // Set again on every bind, capturing this row's data and the isPurchased value computed
        // above, so a tap acts on the purchase state at bind time. Disabled buttons don't fire it.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same auto-renewing condition as the button setup: an unusable item posts a stop
                // event, matching the Stop label.
                if (data.getPackItemData() != null && data.getPackItemData().isAutoRenewing() && isPurchased) {
                    // 単品で購入しているか、またはアイテムが使用可能であれば購入済みとみなす
                    if (!PremiumUtil.isUsableItem(mContext, data, mBillingHelper)) {
                        // つまりセットで購入してかつ、有効期限切れの場合
                        EventBus.getDefault().post(new StopPremiumItemEvent(data));
                    } else {
                        if (isPurchased) {
                            EventBus.getDefault().post(new UsePremiumItemEvent(data));
                        } else {
                            EventBus.getDefault().post(new BuyPremiumItemEvent(data));
                        }
                    }
                } else {
                    // Items outside that case post Use when purchased and Buy otherwise.
                    if(isPurchased) {
                        EventBus.getDefault().post(new UsePremiumItemEvent(data));
                    } else {
                        EventBus.getDefault().post(new BuyPremiumItemEvent(data));
                    }
                }
            }
        });

        holder.detailButton.requestLayout();
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail event carries the whole item so the subscriber needs no lookup.
                EventBus.getDefault().post(new ShowPremiumItemDetailEvent(data));
            }
        });

        // タブ情報
        if(mTabType == 6) {
            // With tab type 6 each row shows its own tab, indexing premium_tab_array by the item's
            // tab type; e.g. tab type 2 shows the third name wrapped in brackets.
            holder.typeTv.setVisibility(View.VISIBLE);
            String[] tabNames = mContext.getResources().getStringArray(R.array.premium_tab_array);
            holder.typeTv.setText("[" + tabNames[data.getTabType()] + "]");
        } else {
            // GONE rather than INVISIBLE, so a recycled row drops the label and gives up its
            // space.
            holder.typeTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Null until setPremiumDatas has run once.
        if (mPremiumItemDatas == null) {
            return 0;
        } else {
            return mPremiumItemDatas.size();
        }
    }

    /**
     * Copies the given list, keeping every item except the hard-coded design ID, which is kept
     * only when it is purchased and also bought singly. The copy replaces the current list, and
     * notifyDataSetChanged rebinds all rows.
     */
    public void setPremiumDatas(List<PremiumItemData> premiumItemDatas) {

        // リストを更新したときはクマモン対応のときだけ特殊処理
        ArrayList<PremiumItemData> premiumItemDataArrayList = new ArrayList<PremiumItemData>();
        for(PremiumItemData data : premiumItemDatas) {
            // クマモンデザインのみ
            if(data.getPurchased_id().equals("jp.co.velbemex.android.elenote2.inapp.design.kumamon")) {
                if(mBillingHelper.isPurchased(mContext, data.getPurchased_id())
                        && mBillingHelper.isPurePurchased(mContext, data.getPurchased_id())) {
                    // 単品で購入済みの場合のみ追加
                    premiumItemDataArrayList.add(data);
                }
            } else {
                premiumItemDataArrayList.add(data);
            }
        }
        mPremiumItemDatas = premiumItemDataArrayList;
        notifyDataSetChanged();
    }

    // 独自のViewHolder
    class PremiumItemHolder extends RecyclerView.ViewHolder {

        // サムネイル
        ImageView thumbIv;
        // テンプレート名
        TextView nameTv;
        // 価格
        TextView priceTv;
        // 説明ボタン
        TextView detailButton;
        // アクションボタン
        TextView actionButton;
        // タブ種別の表記
        TextView typeTv;

        /**
         * Looks up the subviews once per holder so that binds on recycled rows skip findViewById.
         */
        public PremiumItemHolder(View itemView) {
            super(itemView);

            // 各サブViewを保持
            thumbIv = (ImageView) itemView.findViewById(R.id.iv_thumb);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            priceTv = (TextView) itemView.findViewById(R.id.tv_price);
            detailButton = (TextView) itemView.findViewById(R.id.tv_detail);
            actionButton = (TextView) itemView.findViewById(R.id.tv_action);
            typeTv = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Keeps the top-left square whose side is the shorter edge; e.g. a 300x200 image becomes its
     * left 200x200.
     */
    public static class CropSquareTransformation implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // スクウェアにする
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap result = Bitmap.createBitmap(source, 0, 0, size, size);
            // createBitmap may return the source itself when the square covers it whole, e.g. a
            // 100x100 image, so recycling then would destroy the result; Picasso expects the
            // source to be recycled only when a new bitmap replaces it.
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            // Picasso caches transformed images under this key, so every instance counts as the
            // same transform.
            return "square()";
        }
    }
}
