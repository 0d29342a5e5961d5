/*
 * Draws the tab strip above the daily seal pager and drives that pager from it. With n tab objects
 * it shows n + 2 tabs: positions 0 to n - 1 are normal tabs whose images come from files, position
 * n is the photo tab, and position n + 1 is the add button, which starts PremiumItemListActivity_
 * for a result. The photo tab lines up with the pager's last page, so tapping any tab but the add
 * button calls setCurrentItem with the same position. setSelectTabIndex records both the index and
 * the tab's id, and getSelectTabIndex finds the position again by that id.
 */
package jp.co.velbemex.android.elenote2.seal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.realm.RealmResults;

import java.io.IOException;
import java.io.InputStream;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.premium.PremiumItemListActivity_;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * 日常用のタブアダプタ
 */
public class DailySealTabAdapter extends RecyclerView.Adapter<DailySealTabAdapter.TabViewHolder> {
    RealmResults<DailySealTabObject> mDailySealTabObjects;
    private Context mContext;
    private ViewPager mLinkViewPager;
    /**
     * Position drawn as selected; compared directly with positions in onBindViewHolder.
     */
    private int mSelectTabIndex;
    /**
     * Id of the selected tab object, or -1 when the photo tab is selected, so getSelectTabIndex
     * can find the tab by identity.
     */
    private long mSelectTabId;
    /**
     * In edit mode no tab is drawn as selected, and normal tabs keep their deselected image.
     */
    private boolean mIsEditMode;

    public DailySealTabAdapter(Context context, RealmResults<DailySealTabObject> dailySealTabObjects, ViewPager viewPager) {
        mDailySealTabObjects = dailySealTabObjects;
        mContext = context;
        mLinkViewPager = viewPager;
    }

    @Override
    public void onBindViewHolder(TabViewHolder viewHolder, final int position) {
        ImageView imageView = viewHolder.tabIv;
        // Clears the background and selection left by a previous bind of a recycled holder before
        // this position's state is applied.
        imageView.setBackgroundResource(R.drawable.bg_tab_seal); // 画像クリア
        imageView.setSelected(false);

        // With 3 tab objects, positions 0 to 2 are normal tabs, position 3 is the photo tab
        // handled in the next branch, and position 4 is the add button.
        if (isNormalTab(position)) {
            String filePath = mDailySealTabObjects.get(position).getDeselectImagePath();
            //選択中のタブ位置にあるタブが編集モードでない場合は、選択したタブ画像を書き換える
            if (mSelectTabIndex == position && !mIsEditMode) {
                filePath = mDailySealTabObjects.get(position).getSelectImagePath();
                imageView.setSelected(true);
            }
            // The image is decoded on the calling thread from the path stored on the tab object.
            loadTabImage(filePath, imageView);
        } else if (position == getItemCount() - 2){
            // 撮影タブの場合
            if (mSelectTabIndex == position && !mIsEditMode) {
                // 選択時
                imageView.setImageResource(R.drawable.tab_seal_take_select);
                imageView.setSelected(true);
            } else {
                // 未選択時
                imageView.setImageResource(R.drawable.tab_seal_take_deselect);
            }
        } else {
            // 一番最後のタブ（＋ボタン）の場合
            imageView.setImageResource(R.drawable.tab_seal_add);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every position below the add button, including the photo tab, has a matching
                // pager page at the same index.
                if (position < getItemCount() - 1) {
                    // 普通のタブの場合は動作を変える
                    mLinkViewPager.setCurrentItem(position);
                } else {
                    // タブ追加ボタンの動作
                    Intent intent = new Intent(mContext, PremiumItemListActivity_.class);
                    // The array goes to PremiumItemListActivity_ under the "premium_tabs" key, and
                    // the activity is started for a result on the context cast to Activity, so
                    // this adapter must be built with an Activity context.
                    int[] array = new int[]{2, 5};
                    intent.putExtra("premium_tabs", array);
                    ((Activity)mContext).startActivityForResult(intent, 4);
                }
            }
        });
    }

    /**
     * 当該位置のタブが通常タブかどうかを確認
     *
     * @param position 確認する位置
     * @return trueの場合は通常タブ
     */
    private boolean isNormalTab(int position) {
        // Excludes the last two positions, the photo tab and the add button.
        return position < getItemCount() - 2;
    }

    private void loadTabImage(String filePath, ImageView imageView) {
        try {
            // On IOException the error is logged and the image is cleared.
            InputStream inputStream = AppFileUtil.getInputStreamFromUriString(mContext, filePath);
            // decodeStream returns null when the data cannot be decoded, and setImageBitmap then
            // shows no image.
            Bitmap imageBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            imageView.setImageBitmap(imageBitmap);
        } catch (IOException e) {
            LogUtil.logDebug(e);
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_daily_seal_tab, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With no tab objects the strip still shows 2 tabs, the photo tab at 0 and the add button
        // at 1.
        return mDailySealTabObjects.size() + 2; //撮影タブ追加ボタンタブの分の2つを追加
    }

    public void setSelectTabIndex(int index) {
        mSelectTabIndex = index;
        // Any index past the last tab object (the photo tab) stores -1 as the id instead of
        // reading a tab object.
        if (mSelectTabIndex < mDailySealTabObjects.size()) {
            mSelectTabId = mDailySealTabObjects.get(mSelectTabIndex).getId();
        } else {
            mSelectTabId = -1L;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the photo tab position for id -1, otherwise the current position of the tab with the
     * stored id, which still matches if the results were reordered; it returns -1 when no tab has
     * that id.
     */
    public int getSelectTabIndex() {
        if (mSelectTabId == -1L) {
            return getItemCount() - 2;
        }
        for (int i = 0; i < mDailySealTabObjects.size(); i++) {
            if (mDailySealTabObjects.get(i).getId() == mSelectTabId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebinding redraws every tab so the selected look is dropped or restored.
     */
    public void setEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        notifyDataSetChanged();
    }

    // 内部クラスのTabViewHolder
    class TabViewHolder extends RecyclerView.ViewHolder {
        ImageView tabIv;

        public TabViewHolder(View view) {
            super(view);
            tabIv = (ImageView) view.findViewById(R.id.iv_tab);
        }
    }
}
