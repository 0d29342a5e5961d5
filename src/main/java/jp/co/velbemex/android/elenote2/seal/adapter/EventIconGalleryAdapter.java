/*
 * Provides the grid of event icons inside one icon page, five columns wide. Each cell loads its
 * icon with Picasso from the URI on an IconRealmObject, and tapping a cell hands that icon to the
 * IconItemSelectListener given to the constructor. The check box in the shared holder layout is
 * always hidden, so there is no selection state here, and each bind writes a debug log line with
 * the icon's id, URI, tab number and this adapter's hash code.
 */
package jp.co.velbemex.android.elenote2.seal.adapter;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.seal.EventIconListView;
import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * イベント用アイコンのギャラリーアダプタ
 */
public class EventIconGalleryAdapter extends RecyclerView.Adapter<EventIconGalleryAdapter.ViewHolder> {

    /**
     * Number of columns the cell size is divided by.
     */
    private static final int TAB_LIST_COLUMES = 5;

    RealmResults<IconRealmObject> mIconRealmObjects;
    EventIconListView.IconItemSelectListener mIconItemSelectListener;
    LayoutInflater mLayoutInflater;
    Context mContext;
    private int mMarginSize;
    private int mItemSize;

    public EventIconGalleryAdapter(Context context, RealmResults<IconRealmObject> realmResults, EventIconListView.IconItemSelectListener listener) {
        mContext = context;
        mIconRealmObjects = realmResults;
        mLayoutInflater = LayoutInflater.from(context);
        mIconItemSelectListener = listener;
        // アイテムサイズを取得
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int displayWidth = point.x;
        mMarginSize = context.getResources().getDimensionPixelOffset(R.dimen.icon_item_padding);
        // With a 1080 px display and a 16 px margin: 1080 - (16 * 5 + 1) = 999, integer division
        // by 5 gives 199, times 0.65 gives 129.35, and the cast makes 129 px, so each icon cell
        // fills about 65% of a column.
        mItemSize 
                = (int) ( (displayWidth - (mMarginSize * TAB_LIST_COLUMES + 1) )
                / TAB_LIST_COLUMES * 0.65 ); 
        //RatioでgridViewの幅からアイテムの比率を求める
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.list_item_icon, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        //アイテムの要素の構造を変更したい場合
        LinearLayout.LayoutParams ffParams = (LinearLayout.LayoutParams)viewHolder.ff.getLayoutParams();
        // Forces the icon frame square at the size computed in the constructor.
        ffParams.height = mItemSize;
        ffParams.width = mItemSize;
        viewHolder.ff.setLayoutParams(ffParams);
        viewHolder.root.setGravity(Gravity.CENTER);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final IconRealmObject iconRealmObject = mIconRealmObjects.get(position);
        Uri uri = Uri.parse(iconRealmObject.getFileUri());
        // No fit() is used here, so the icon is loaded at its own size and scaled by the
        // ImageView.
        Picasso.with(mContext).load(uri).into(holder.img);  

            //チェックボックスは非表示
        holder.chk.setVisibility(View.GONE);
        // The listener is set again on every bind, so a recycled holder reports the icon now at
        // this position.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIconItemSelectListener.onIconItemSelected(mIconRealmObjects.get(position));
            }
        });

        // Runs on every bind, so it logs once for each cell that scrolls into view.
        LogUtil.logDebug("onBindViewHolder item=" + iconRealmObject.getId()
                + " : " + iconRealmObject.getFileUri() + " : " + iconRealmObject.getTabNo() + " this=" + this.hashCode());
    }

    @Override
    public int getItemCount() {
        return mIconRealmObjects.size();
    }

    // 内部クラスのHolder
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        ImageView img;
        CheckBox chk;
        FrameLayout ff;
        /**
         * This adapter never changes the visibility of this view, so it keeps whatever state the
         * layout gives it.
         */
        View chkOverlay;    //チェックされていることを視覚的に伝えるためのビュー

        public ViewHolder(View view) {
            super(view);            //Holderのroot要素
            root = (LinearLayout) view;
            img = (ImageView) view.findViewById(R.id.iv_icon);
            chk = (CheckBox) view.findViewById(R.id.chk_delete);
            ff = (FrameLayout) view.findViewById(R.id.fl_layout);
            chkOverlay = view.findViewById(R.id.chk_overlay);
        }
    }

}
