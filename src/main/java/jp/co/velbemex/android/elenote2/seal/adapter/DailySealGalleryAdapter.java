/*
 * Provides the grid of daily seals shown inside one seal page, three cells across, with a plain
 * mode and an edit mode. In plain mode, tapping a cell passes that seal to the
 * DailySealItemSelectListener given to the constructor. In edit mode, each tap adds the seal to or
 * removes it from mCheckedSealList and rebinds every cell, so the check box and overlay follow
 * that list. Callers switch modes with setEditMode, read the checked seals with
 * getCheckedRealmResults and reset them with clearCheckStatus.
 */
package jp.co.velbemex.android.elenote2.seal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.seal.DailySealListView;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;

/**
 * 日常用のシールギャラリーのAdapter (RecyclerView)
 */
public class DailySealGalleryAdapter extends RecyclerView.Adapter<DailySealGalleryAdapter.ViewHolder> {

    RealmResults<DailySealRealmObject> mDailySealRealmObjects;

    DailySealListView.DailySealItemSelectListener mDailySealItemSelectListener;
    LayoutInflater mLayoutInflater;
    Context mContext;
    boolean mIsEditMode;
    /**
     * Holds the seals the user has ticked in edit mode; onBindViewHolder looks each bound seal up
     * here with contains to decide its check state.
     */
    private List<DailySealRealmObject> mCheckedSealList = new ArrayList<>();
    private HashMap<String, Bitmap> mBitmapHashMap = new HashMap<>();
    private int mMarginSize;
    /**
     * Square cell side in pixels, computed once in the constructor from the display width, so it
     * is not recomputed when the width changes later.
     */
    private int mItemSize;

    public DailySealGalleryAdapter(Context context, RealmResults<DailySealRealmObject> dailySealRealmObjects, DailySealListView.DailySealItemSelectListener listener) {
        mContext = context;
        mDailySealRealmObjects = dailySealRealmObjects;
        mLayoutInflater = LayoutInflater.from(context);
        mDailySealItemSelectListener = listener;
        // アイテムサイズを取得
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int displayWidth = point.x;
        mMarginSize = context.getResources().getDimensionPixelOffset(R.dimen.daily_seal_item_padding);
        // The three cells share the width left after four margins: for a 1080 px display and a 16
        // px margin, (1080 - 16 * 4) / 3 = 1016 / 3 = 338 px.
        mItemSize = (displayWidth - (mMarginSize * 4)) / 3; //シールの項目幅を計算(横3列、マージン4つ分を除く)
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
        View itemView = mLayoutInflater.inflate(R.layout.list_item_stamp, parent, false); //アイテムのルート要素を渡す inflate(int resource, ViewGroup root)
        ViewHolder viewHolder = new ViewHolder(itemView);

        //アイテムの要素の構造を変更したい場合
        LinearLayout.LayoutParams ffParams = (LinearLayout.LayoutParams)viewHolder.ff.getLayoutParams();
        ffParams.height = mItemSize;
        ffParams.width = mItemSize;
        viewHolder.ff.setLayoutParams(ffParams);
        viewHolder.root.setGravity(Gravity.CENTER);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DailySealRealmObject dailySealRealmObject = mDailySealRealmObjects.get(position);
        Uri uri = Uri.parse(dailySealRealmObject.getFilaPath());
        // fit() makes Picasso scale the image to the square frame measured above rather than
        // loading it at full size.
        Picasso.with(mContext).load(uri).fit().into(holder.img);

        // Both branches set the overlay and check box because holders are reused, and a holder
        // last bound to a checked seal would otherwise still show as checked.
        if (mCheckedSealList.contains(dailySealRealmObject)) {
            holder.chkOverlay.setVisibility(View.VISIBLE);
            holder.chk.setChecked(true);
        } else {
            holder.chkOverlay.setVisibility(View.GONE);
            holder.chk.setChecked(false);
        }

        //EditModeによってチェックボックスの表示とクリック時の動作を変更する
        if (mIsEditMode) {
            // The click listener is replaced on every bind, so a mode change takes effect only
            // once setEditMode rebinds the visible cells.
            holder.chk.setVisibility(View.VISIBLE);
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCheckedSealList.contains(dailySealRealmObject))
                        mCheckedSealList.remove(dailySealRealmObject);
                    else
                        mCheckedSealList.add(dailySealRealmObject);
                    // A full rebind updates the overlay and check box of the tapped cell.
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.chk.setVisibility(View.GONE);
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the seal again at the position captured when this cell was bound.
                    mDailySealItemSelectListener.onDailySealItemSelected(mDailySealRealmObjects.get(position));
                }
            });
        }
    }

    /**
     * Empties the checked list without notifying, so ticks already on screen stay until the next
     * rebind, for example from setEditMode.
     */
    public void clearCheckStatus() {
        mCheckedSealList.clear();
    }

    /**
     * Walks the results in display order and keeps those in the checked list, so the returned list
     * follows the gallery order and leaves out any checked seal no longer in the results.
     */
    public List<DailySealRealmObject> getCheckedRealmResults() {
        List<DailySealRealmObject> realmResults = new ArrayList<>();
        for (DailySealRealmObject dailySealRealmObject : mDailySealRealmObjects) {
            if (mCheckedSealList.contains(dailySealRealmObject)) {
                realmResults.add(dailySealRealmObject);
            }
        }
        return realmResults;
    }

    /**
     * Rebinding all cells shows or hides every check box and swaps every click listener to match
     * the new mode.
     */
    public void setEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDailySealRealmObjects.size();
    }

    // 内部クラスのViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        ImageView img;
        CheckBox chk;
        FrameLayout ff;
        View chkOverlay;

        public ViewHolder(View view) {
            super(view);            //Holderのroot要素
            root = (LinearLayout) view;
            img = (ImageView) view.findViewById(R.id.iv_stamp);
            chk = (CheckBox) view.findViewById(R.id.chk_delete);
            ff = (FrameLayout) view.findViewById(R.id.fl_layout);
            chkOverlay = view.findViewById(R.id.chk_overlay);
        }
    }

}
