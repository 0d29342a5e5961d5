/*
 * Draws the tab strip above the event icon pager: one tab per icon tab object, followed by an add
 * button. Tapping a normal tab moves the linked ViewPager to the same position, and tapping the
 * add button starts PremiumItemListActivity_ for a result. setSelectTabIndex stores the selected
 * position and rebinds every tab so only that tab is drawn as selected.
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
import jp.co.velbemex.android.elenote2.seal.realm.IconTabObject;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * イベント用アイコンのタブアダプタ
 */
public class EventIconTabAdapter extends RecyclerView.Adapter<EventIconTabAdapter.TabViewHolder> {
    RealmResults<IconTabObject> mIconTabObjects;
    private Context mContext;
    private ViewPager mLinkViewPager;
    /**
     * Compared with each bound position; it is never checked against the tab count, so an index
     * past the last tab leaves every tab unselected.
     */
    private int mSelectTabIndex;

    public EventIconTabAdapter(Context context, RealmResults<IconTabObject> iconTabObjects, ViewPager viewPager) {
        mIconTabObjects = iconTabObjects;
        mContext = context;
        mLinkViewPager = viewPager;
    }

    @Override
    public void onBindViewHolder(TabViewHolder viewHolder, final int position) {
        ImageView imageView = viewHolder.tabIv;
        imageView.setBackgroundResource(R.drawable.bg_tab_seal); // 画像クリア

        // With 4 tab objects getItemCount is 5, so positions 0 to 3 are tabs and position 4 is the
        // add button.
        if (position < getItemCount() - 1) {
            String filePath = mIconTabObjects.get(position).getImagePath();
            if (mSelectTabIndex == position) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
            // Unlike the daily tabs there is one image path per tab, and the selected look comes
            // only from setSelected.
            loadTabImage(filePath, imageView);
        } else {
            // 一番最後のタブ（＋ボタン）の場合
            imageView.setImageResource(R.drawable.tab_seal_add);
            imageView.setSelected(false);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab positions line up one to one with the pager's pages, so the position is
                // passed straight to setCurrentItem.
                if (position < getItemCount() - 1) {
                    // 普通のタブの場合は動作を変える
                    mLinkViewPager.setCurrentItem(position);
                } else {
                    // タブ追加ボタンの動作
                    Intent intent = new Intent(mContext, PremiumItemListActivity_.class);
                    // The array is sent under "premium_tabs" and the activity is started for a
                    // result on the context cast to Activity, so this adapter needs an Activity
                    // context.
                    int[] array = new int[]{1, 5};
                    intent.putExtra("premium_tabs", array);
                    ((Activity)mContext).startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void loadTabImage(String filePath, ImageView imageView) {
        try {
            // On IOException the error is logged and the image is cleared.
            InputStream inputStream = AppFileUtil.getInputStreamFromUriString(mContext, filePath);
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_icon_tab, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With no icon tab objects the strip shows only the add button.
        return mIconTabObjects.size() + 1; //タブ追加ボタンの分の1つを追加
    }

    /**
     * Rebinding all tabs moves the selected look to the new index.
     */
    public void setSelectTabIndex(int index) {
        mSelectTabIndex = index;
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
