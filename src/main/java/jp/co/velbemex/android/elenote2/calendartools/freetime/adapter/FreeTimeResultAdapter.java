/*
 * Shows free-time search results in a RecyclerView, one row per FreeTimeData with a check mark, a
 * date line and a start–end span. The adapter is itself the click listener for every inflated row.
 * It uses the RecyclerView captured on attach to turn a clicked view into a position, then toggles
 * that item's check flag, notifies the registered listener and redraws the list. The list is held
 * by reference, so toggles change the caller's FreeTimeData objects. getCheckedItemCount and
 * getCheckedItems read those same flags.
 */
package jp.co.velbemex.android.elenote2.calendartools.freetime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendartools.freetime.FreeTimeData;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * 空き時間検索の検索結果を表示する RecyclerView アダプタ
 */
public class FreeTimeResultAdapter extends RecyclerView.Adapter<FreeTimeResultAdapter.ViewHolder> implements View.OnClickListener {
    // コンテキスト
    private Context mContext;

    // フリータイムの検索結果リスト
    private List<FreeTimeData> mFreeTimeResultList;

    // LayoutInflater
    private LayoutInflater mInflater;

    // イベント用のリスナ
    private OnItemClickListener mListener;

    // RecyclerView
    private RecyclerView mRecycler;


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Kept so onClick can look up the clicked row's adapter position; cleared on detach, so
        // later clicks are ignored.
        mRecycler = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        mRecycler = null;
    }

    /**
     * RecyclerView内のリスト1アイテムの要素を保持するビュー
     * リスト要素の数だけ使われる
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView   mCheckMark = null;
        TextView    mResultDate = null;
        TextView    mResultTimeSpan = null;

        public ViewHolder(View itemView) {
            super(itemView);

            // The ids refer to views in the list_item_free_time_result layout inflated in
            // onCreateViewHolder.
            mCheckMark = (ImageView)itemView.findViewById(R.id.result_mark);
            mResultDate = (TextView)itemView.findViewById(R.id.result_date);
            mResultTimeSpan = (TextView)itemView.findViewById(R.id.result_time_span);
        }
    }


    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param list フリータイムの検索結果リスト
     */
    public FreeTimeResultAdapter(Context context, List<FreeTimeData> list){
        mContext = context;
        mFreeTimeResultList = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 外部に配置される ItemClickListener インターフェース
     */
    public interface OnItemClickListener {
        void onItemClick(FreeTimeResultAdapter adapter, int position, FreeTimeData result);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * onClick Listener 実装クラス
     * @param v ビュー
     */
    @Override
    public void onClick(View v) {
        // RecyclerView がなければなにもしない
        if (null == mRecycler) {
            return;
        }

        // リスナがあれば通知。チェックアイコンの状態もOn/Offに切り替える。
        if (null != mListener) {
            // クリックされたビューのアダプタ内の位置
            final int position = mRecycler.getChildAdapterPosition(v);
            // A view no longer tied to an adapter position yields NO_POSITION and must not index
            // the list.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // クリックされたもの１アイテムを取得
            FreeTimeData data = mFreeTimeResultList.get(position);

            // チェック状態を変更 true->false, false->true
            if (data.isCheck() == true) {
                // The flag is flipped before the listener runs, so the listener sees the new
                // state.
                data.setCheck(false);
            } else {
                data.setCheck(true);
            }
            mListener.onItemClick(this, position, data);
            // リストを再描画
            notifyDataSetChanged();
            LogUtil.logDebug("onClick position=" + position);
        }
    }

    /**
     * リスト要素のビューを生成する
     * @param viewGroup 親となる ViewGroup (RecyclerView)
     * @param i ビュータイプ
     */
    @Override
    public FreeTimeResultAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // xml定義のレイアウトに従って1項目分のビューを生成
        View view = mInflater.inflate(R.layout.list_item_free_time_result, viewGroup, false);
        // A single adapter instance handles clicks for all rows; onClick works out which row was
        // hit.
        view.setOnClickListener(this);

        return new FreeTimeResultAdapter.ViewHolder(view);
    }

    /**
     * リスト要素にデータを適用する
     * @param viewHolder 処理対象の ViewHolder
     * @param i データのインデックス
     */
    @Override
    public void onBindViewHolder(FreeTimeResultAdapter.ViewHolder viewHolder, int i) {
        FreeTimeData data = mFreeTimeResultList.get(i);
        LogUtil.logDebug("onBindViewHolder start position=" + i);

        // チェック状態

        if (data.isCheck() == true) {
            // Checked rows use black text, unchecked rows use color61, and the check icon shows
            // the same state.
            viewHolder.mCheckMark.setImageResource(R.drawable.checkbox_on);
            viewHolder.mResultDate.setTextColor(
                    ContextCompat.getColor(mContext ,R.color.black));
            viewHolder.mResultTimeSpan.setTextColor(
                    ContextCompat.getColor(mContext ,R.color.black));
        } else {
            viewHolder.mCheckMark.setImageResource(R.drawable.checkbox_off);
            viewHolder.mResultDate.setTextColor(
                    ContextCompat.getColor(mContext ,R.color.color61));
            viewHolder.mResultTimeSpan.setTextColor(
                    ContextCompat.getColor(mContext ,R.color.color61));
        }

        // 日付
        viewHolder.mResultDate.setText("");
        // The text is cleared first so a recycled row does not keep an older item's date when this
        // one has none.
        if (null != data.getDateYmd()) {
            viewHolder.mResultDate.setText(data.getDateYmd());
        }

        // 時間
        viewHolder.mResultTimeSpan.setText("");
        // The time span is shown only when a date exists, the same test as the date line.
        if (null != data.getDateYmd()) {
            // Start and end are joined with a separator character, for example "2024/01/05(Fri)
            // 09:00" followed by "10:30".
            viewHolder.mResultTimeSpan.setText(data.getStartTime() + " \uff5e " + data.getEndTime());
        }
        LogUtil.logDebug("onBindViewHolder end position=" + i);
    }

    /**
     * リスト要素数を返す
     * @return リストの要素数
     */
    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (null == mFreeTimeResultList) {
            return 0;
        } else {
            return mFreeTimeResultList.size();
        }
    }

    /**
     * 現在チェックされてる項目の数を取得する
     * @return 現在チェックされてる項目の数
     */
    public int getCheckedItemCount() {
        // Results from FreetimeSearchThread are created checked, so the count starts at the list
        // size until rows are toggled.
        int cnt = 0;
        for (int i = 0; i < mFreeTimeResultList.size(); i++) {
            if (  mFreeTimeResultList.get(i).isCheck()) {
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * リストデータから、チェックされた項目リストを取得する
     * @return チェックされた項目リスト
     */
    public List<FreeTimeData> getCheckedItems() {
        // Returns a new list holding the same FreeTimeData objects, so later toggles still affect
        // them.
        List<FreeTimeData> list = new ArrayList<FreeTimeData>();

        for (int i = 0; i < mFreeTimeResultList.size(); i++) {
            if (mFreeTimeResultList.get(i).isCheck() == true) {
                list.add(mFreeTimeResultList.get(i));
            }
        }

        return list;
    }
}
