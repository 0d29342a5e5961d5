/*
 * Shows input history rows stored in Realm in a RecyclerView, with an optional color and seal on
 * each row, and has a normal mode and an edit mode with check boxes. In normal mode a row click
 * posts HistoryItemClickEvent with the row id on the default EventBus. In edit mode a click
 * toggles the id in mCheckedId, posts HistoryItemCheckEvent and redraws the list. Rows are read
 * from mQueryRealmResults, which starts as the source results and is replaced by sorted views in
 * listSort. A change listener on the source results redraws the list whenever Realm changes, and
 * setDataSet moves that listener to new results.
 */
package jp.co.velbemex.android.elenote2.calendar.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventColorButton;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventSealButton;

public class EventHistoryListAdapter extends RecyclerView.Adapter<EventHistoryListAdapter.ItemViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Display mode: 1 shows the color and seal buttons, and any other value hides both.
     */
    private int mMode;
    private boolean mIsEdit = false;
    /**
     * Ids of checked rows in click order. The toggle in the click handler keeps it free of
     * duplicates, and allCheck rebuilds it.
     */
    private List<Long> mCheckedId = new ArrayList<Long>();
    /**
     * Unsorted source results. The change listener is registered on this object, and every sorted
     * view is derived from it.
     */
    private RealmResults<EventHistoryRealmObject> mRealmResults;
    // Realmからsortされた結果を保持する
    private RealmResults<EventHistoryRealmObject> mQueryRealmResults;
    // sort昇順/降順を管理
    private boolean mSortType = false;
    // 前回sort時のソート種別を管理
    private int mPrevSortMode = 2;
    // Realmの変更を通知するリスナー
    private RealmChangeListener<RealmResults<EventHistoryRealmObject>> mChangeListener;

    /**
     * The mode is stored as given. The listener added here stays attached until setDataSet swaps
     * the results.
     */
    public EventHistoryListAdapter(Context context, RealmResults<EventHistoryRealmObject> datas, int mode) {

        mRealmResults = datas;
        mQueryRealmResults = mRealmResults;
        mMode = mode;

        mInflater = LayoutInflater.from(context);

        // アダプター作成時に、Realmの変更を通知するリスナーを登録する
        mChangeListener = new RealmChangeListener<RealmResults<EventHistoryRealmObject>>() {

            // Realmが変更されたら呼ばれる
            @Override
            public void onChange(RealmResults<EventHistoryRealmObject> eventHistoryRealmObjects) {
                // Realmが変更されたら、RecyclerViewの表示も更新
                notifyDataSetChanged();
            }
        };
        mRealmResults.addChangeListener(mChangeListener);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.list_item_event_history, parent, false);

        ItemViewHolder holder = new ItemViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        // Reads from the current sorted view, so positions match getItemCount and follow the
        // latest listSort call.
        EventHistoryRealmObject obj = mQueryRealmResults.get(position);

        // 1: カラー・シールを表示するモード
        if (mMode == 1) {
            // EVENT_COLOR
            if (obj.getColor() == null) {
                // Views are recycled, so each branch sets visibility both ways. Otherwise a button
                // shown or hidden for an earlier row would stay that way.
                holder.mColorButton.setVisibility(View.GONE);
            }
            else {
                holder.mColorButton.setEventColor(obj.getColor(), false);
                holder.mColorButton.setVisibility(View.VISIBLE);

                holder.mColorButton.setOnClickListener(null);
            }
            // EVENT_SEAL
            if (obj.getIconId() == -1) {
                holder.mSealButton.setVisibility(View.GONE);
            }
            else {
                holder.mSealButton.setVisibility(View.VISIBLE);
                holder.mSealButton.setOnClickListener(null);
                holder.mSealButton.setIconId(obj.getIconId());
            }
        }
        else {
            // LOCATION, MEMO
            holder.mColorButton.setVisibility(View.GONE);
            holder.mSealButton.setVisibility(View.GONE);
        }
        holder.mTextView.setText(obj.getText());

        holder.mView.setTag(obj);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row's object from the tag set at bind time, so the click acts on
                // whatever row the recycled view shows now.
                EventHistoryRealmObject obj = (EventHistoryRealmObject) v.getTag();

                // 通常モードの場合
                if (!mIsEdit) {
                    // クリック時に、クリックされた項目面のidをeventbusで通知
                    EventBus.getDefault().post(new HistoryItemClickEvent(obj.getId()));
                }
                // 編集モードの場合
                else {
                    // チェックデータの更新
                    int index = mCheckedId.indexOf(obj.getId());
                    // Toggle: a present id is removed and an absent one is added, so clicking a
                    // row twice leaves it unchecked.
                    if (index != -1) {
                        mCheckedId.remove(obj.getId());
                    }
                    else {
                        mCheckedId.add(obj.getId());
                    }

                    // チェックボックスの状態更新をEventBusで通知
                    EventBus.getDefault().post(new HistoryItemCheckEvent());

                    // The check box has no listener of its own, so a full redraw is what makes the
                    // new checked state appear.
                    EventHistoryListAdapter.this.notifyDataSetChanged();
                }
            }
        });

        // 編集モード時はチェックボックスを表示
        if (mIsEdit) {
            holder.mCheckBox.setVisibility(View.VISIBLE);

            // 現在チェックされているかどうかをチェック
            int index = mCheckedId.indexOf(obj.getId());
            // The state is set in both cases because a recycled holder may still show a previous
            // row's check.
            if (index != -1) {
                holder.mCheckBox.setChecked(true);
            }
            else {
                holder.mCheckBox.setChecked(false);
            }

        }
        else {
            holder.mCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mQueryRealmResults.size();
    }

    public void setEditMode(boolean isEdit) {
        mIsEdit = isEdit;

        // Entering or leaving edit mode always starts with no rows checked.
        mCheckedId.clear(); // チェックデータクリア
        notifyDataSetChanged();
    }

    /**
     * Realmのデータをsort
     *
     * @param sortMode  1: テキスト順 / 2: 最終使用日時順
     */
    public void listSort(final int sortMode) {
        // From the initial state (previous mode 2, flag false), listSort(2) flips the flag and
        // sorts by lastUsed ascending. A following listSort(1) switches mode, resets the flag and
        // sorts by text ascending, and a second listSort(1) sorts by text descending. Any other
        // sortMode leaves the view unchanged and only redraws.
        if (sortMode == 1) {
            if (mPrevSortMode == sortMode) {
                // 前回タイプ一致時は昇順降順を切り替え
                mSortType = !mSortType;
            }
            else {
                // 前回タイプ不一致時は、前回タイプを更新、昇順
                mPrevSortMode = sortMode;
                mSortType = false;
            }
            if (mSortType) {
                // Sorting returns a new result set built from the source, and the source keeps the
                // change listener.
                mQueryRealmResults = mRealmResults.sort("text", Sort.DESCENDING);
            }
            else {
                mQueryRealmResults = mRealmResults.sort("text", Sort.ASCENDING);
            }
        }
        else if (sortMode == 2) {

            if (mPrevSortMode == sortMode) {
                // 前回タイプ一致時は昇順降順を切り替え
                mSortType = !mSortType;
            }
            else {
                // 前回タイプ不一致時は、前回タイプを更新、降順
                mPrevSortMode = sortMode;
                mSortType = false;
            }
            // For lastUsed the default is descending, so the most recently used entry comes first.
            // Toggling gives ascending order.
            if (mSortType) {
                mQueryRealmResults = mRealmResults.sort("lastUsed", Sort.ASCENDING);
            }
            else {
                mQueryRealmResults = mRealmResults.sort("lastUsed", Sort.DESCENDING);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return mIsEdit;
    }

    public boolean isAllChecked() {
        // Compares counts only, so an empty list with no checks returns true.
        if (mCheckedId.size() == mQueryRealmResults.size()) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Only the id list changes here. No redraw is requested, so visible check boxes update on the
     * next bind.
     */
    public void allCheck(boolean checkflg) {
        mCheckedId.clear();

        if (checkflg) {
            for (int i = 0; i < mQueryRealmResults.size(); i++) {
                EventHistoryRealmObject obj = mQueryRealmResults.get(i);
                mCheckedId.add(obj.getId());
            }
        }
    }

    public List<Long> getCheckedId() {
        // Returns the adapter's own list, not a copy, so changes made through it alter the checked
        // state.
        return mCheckedId;
    }

    public int getCheckCount() {
        return mCheckedId.size();
    }

    public void setDataSet(RealmResults<EventHistoryRealmObject> eventHistoryRealmObjects, int mode) {
        // The listener is moved so the old results no longer trigger redraws. The view goes back
        // to unsorted order, while mPrevSortMode and mSortType keep their values for the next
        // listSort call.
        mRealmResults.removeChangeListener(mChangeListener);
        mRealmResults = eventHistoryRealmObjects;
        mRealmResults.addChangeListener(mChangeListener);
        mQueryRealmResults = mRealmResults;
        mMode = mode;

        notifyDataSetChanged();
    }

    /**
     * Holds the row views, looked up once at creation. mView is the whole row, which carries the
     * tag and the click listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public TextView mTextView;
        public CheckBox mCheckBox;
        public EditEventColorButton mColorButton;
        public EditEventSealButton mSealButton;

        public ItemViewHolder(View itemView) {
            super(itemView);

            mTextView = itemView.findViewById(R.id.tv_text);
            mCheckBox = itemView.findViewById(R.id.checkBox);
            mColorButton = itemView.findViewById(R.id.btn_color);
            mSealButton = itemView.findViewById(R.id.btn_seal);

            mView = itemView;
        }
    }
}
