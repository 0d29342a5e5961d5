/*
 * Draws tab labels in a RecyclerView and drives a linked ViewPager: tapping a label moves the
 * pager to that position. Label names come from premium_tab_array indexed by each tab ID, so tab
 * order here must match page order in the pager. Page changes aren't observed here; the caller
 * must pass each new page to setSelectTabIndex, which stores it and rebinds all labels so only
 * that one is drawn selected.
 */
package jp.co.velbemex.android.elenote2.premium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import jp.co.velbemex.android.elenote2.R;

public class PremiumTabAdapter extends RecyclerView.Adapter<PremiumTabAdapter.PremiumTabHolder> {

    /**
     * Indexes into premium_tab_array, so each ID must be below that array's length.
     */
    int[] mTabIds;
    Context mContext;
    LayoutInflater mLayoutInflater;

    // タブの名前
    String[] mTabNames;

    // タブと連動するVIEWPAGER
    ViewPager mLinkPager;

    /**
     * Position drawn as selected; starts at the first tab.
     */
    private int mSelectTabIndex = 0;

    // viewpagerのタブアダプター
    public PremiumTabAdapter(Context context, int[] tabIds, ViewPager linkPager) {

        // タブIDの設定
        mTabIds = tabIds;

        // コンテキストの取得
        mContext = context;

        // タブ連動するViewPager
        mLinkPager = linkPager;

        // タブIDに対応するタブ名を取得
        String[] tabNames = context.getResources().getStringArray(R.array.premium_tab_array);
        // Names follow tab order, e.g. tab IDs {6, 0} take the names at indices 6 then 0.
        mTabNames = new String[mTabIds.length];
        for(int i = 0 ; i < mTabIds.length ; i++) {
            mTabNames[i] = tabNames[mTabIds[i]];
        }

        // LayoutInflaterを作成
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    // RecylerViewのViewHolderを作成
    @Override
    public PremiumTabHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // LayoutInflaterのインフレートで、レイアウトXMLからViewを作成
        View inflatedView = mLayoutInflater.inflate(R.layout.list_item_tab_premium, parent, false);
        PremiumTabHolder holder = new PremiumTabHolder(inflatedView);
        return holder;
    }

    // カスタムViewHolderとデータとの紐づけ
    @Override
    public void onBindViewHolder(PremiumTabHolder holder, final int position) {

        // タブ名を設定
        holder.mTextView.setText(mTabNames[position]);

        // Colour and selected state are set in both branches because a recycled holder may carry
        // the other state.
        if(position == mSelectTabIndex) {
            holder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.premium_tab_select_text_color));
            holder.mTextView.setSelected(true);
        } else {
            holder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.premium_tab_deselect_text_color));
            holder.mTextView.setSelected(false);
        }

        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only moves the pager; the labels repaint when setSelectTabIndex is called.
                mLinkPager.setCurrentItem(position);
            }
        });
    }

    public void setSelectTabIndex(int selectTabIndex) {
        mSelectTabIndex = selectTabIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mTabIds.length;
    }

    // 独自のViewHolder
    public class PremiumTabHolder extends RecyclerView.ViewHolder {

        // タブ名
        TextView mTextView;

        /**
         * The inflated layout's root is itself the TextView, so it is cast directly.
         */
        public PremiumTabHolder(View itemView) {
            super(itemView);

            // 各サブViewを保持
            mTextView = (TextView)itemView;
        }
    }
}
