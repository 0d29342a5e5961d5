/*
 * Binds Realm memo results to RecyclerView rows in one of two layouts chosen by an int view type,
 * and turns taps into EventBus events. The full result set is kept beside a derived query set;
 * setSearchWord filters the full set and then calls listSort, which sorts the query set and
 * refreshes the list, while binding and counting read the query set. A change listener on the full
 * set redraws the list when that data changes. In edit mode a row tap flips the memo's checked
 * flag inside a Realm write transaction instead of opening the memo.
 */
package jp.co.velbemex.android.elenote2.textmemo.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.velbemex.android.elenote2.textmemo.Event.CheckStatusChangeEvent;
import jp.co.velbemex.android.elenote2.textmemo.Event.GroupEditEvent;
import jp.co.velbemex.android.elenote2.textmemo.Event.MemoDeleteEvent;
import jp.co.velbemex.android.elenote2.textmemo.Event.MemoShareEvent;
import jp.co.velbemex.android.elenote2.textmemo.Event.TagEditEvent;
import jp.co.velbemex.android.elenote2.textmemo.Event.TextMemoEditEvent;
import jp.co.velbemex.android.elenote2.textmemo.R;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ItemViewHolder> {

    /**
     * Unfiltered results passed to the constructor; every search starts from this set, and its
     * change listener drives refreshes.
     */
    private RealmResults<TextMemoRealmData> mTextMemoRealmDataRealmResults;

    /**
     * What the rows show: the full set, or a filtered and sorted set derived from it; getItemCount
     * and onBindViewHolder both read this, so they stay consistent.
     */
    private RealmResults<TextMemoRealmData> mQueryRealmResults;

    private Context mContext;

    private LayoutInflater inflater;

    private Realm mRealm;

    /**
     * When true, rows show checkboxes and taps toggle the checked state instead of posting an edit
     * event.
     */
    private boolean editFlag = false;

    /**
     * Fixed at construction and returned for every position, so all rows share one layout: 0 is
     * the layout with an update date, other values the one with an overlay view.
     */
    private int mViewType;

    public RecyclerAdapter(Context context, RealmResults<TextMemoRealmData> results, Realm realm,
            int viewType) {
        mContext = context;
        mTextMemoRealmDataRealmResults = results;
        mQueryRealmResults = results;
        mRealm = realm;
        mViewType = viewType;

        inflater = LayoutInflater.from(context);
        // Any change to the unfiltered results redraws the whole list; the listener is registered
        // once, on that set.
        mTextMemoRealmDataRealmResults
                .addChangeListener(new RealmChangeListener<RealmResults<TextMemoRealmData>>() {
                    @Override
                    public void onChange(RealmResults<TextMemoRealmData> elements) {
                        notifyDataSetChanged();
                    }
                });
    }

    @Override
    public RecyclerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // viewType comes from getItemViewType, so it equals mViewType; 0 picks the layout with an
        // update-date field, anything else the alternative.
        if (viewType == 0) {
            v = inflater.inflate(R.layout.list_item_textmemo, parent, false);
        } else {
            v = inflater.inflate(R.layout.list_item_thumb_text, parent, false);
        }

        // The view type is passed on so the holder looks up only the views that its layout
        // contains.
        ItemViewHolder itemViewHolder = new ItemViewHolder(v, viewType);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter.ItemViewHolder holder, final int position) {
        // Position indexes the query set, not the full set, matching the size getItemCount
        // reports.
        final TextMemoRealmData data = mQueryRealmResults.get(position);
        holder.title_textView.setText(data.getTitle());
        holder.content_textView.setText(data.getMemoText());
        // Only layout 0 has the update-date view; for other types update_textView is null and must
        // not be touched.
        if (mViewType == 0) {
            holder.update_textView.setText(dateToString(data.getUpdateAt()));
        }
        // Menu entries map by index to events carrying this memo's id: 0 edit, 1 delete, 2 tag, 3
        // group, 4 share; any other index posts nothing.
        holder.menu_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] items = mContext.getResources().getStringArray(R.array.menu_memo_items_text);
                new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                EventBus.getDefault().post(new TextMemoEditEvent(data.getId()));
                                break;
                            case 1:
                                EventBus.getDefault().post(new MemoDeleteEvent(data.getId()));
                                break;
                            case 2:
                                EventBus.getDefault().post(new TagEditEvent(data.getId()));
                                break;
                            case 3:
                                EventBus.getDefault().post(new GroupEditEvent(data.getId()));
                                break;
                            case 4:
                                EventBus.getDefault().post(new MemoShareEvent(data.getId()));
                                break;
                        }

                    }
                }).show();
            }
        });

        // The memo is stored as the view's tag so the non-edit branch of the tap handler reads it
        // back from the clicked view.
        holder.mView.setTag(data);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editFlag) {
                    // Realm objects may be modified only inside a write transaction, so the toggle
                    // sits between begin and commit before the status event is posted.
                    mRealm.beginTransaction();
                    data.setChecked(!data.isChecked());
                    mRealm.commitTransaction();
                    EventBus.getDefault().post(new CheckStatusChangeEvent());

                } else {
                    TextMemoRealmData dataView = (TextMemoRealmData) v.getTag();
                    EventBus.getDefault().post(new TextMemoEditEvent(dataView.getId()));
                }
            }
        });

        // Holders are recycled, so visibility is set in both branches; otherwise a row reused
        // after leaving edit mode could keep its checkbox or overlay.
        if (editFlag) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(data.isChecked());

            // The overlay exists only in layout 1 and is shown exactly when the memo is checked.
            if (mViewType == 1) {
                if (data.isChecked()) {
                    holder.overView.setVisibility(View.VISIBLE);
                } else {
                    holder.overView.setVisibility(View.GONE);
                }
            }

        } else {
            holder.checkBox.setVisibility(View.GONE);

            if (mViewType == 1) {
                holder.overView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mQueryRealmResults.size();
    }

    /**
     * Returns the same type for every position, so only one layout is in use at a time.
     */
    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    /**
     * ViewHolder
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public View mView;

        public TextView title_textView;

        public TextView content_textView;

        public TextView update_textView;

        public ImageView menu_textView;

        public CheckBox checkBox;

        public View overView;

        /**
         * Layout 0 fills update_textView and leaves overView null; any other type does the
         * reverse.
         */
        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            mView = itemView;
            title_textView = itemView.findViewById(R.id.title_text);
            content_textView = itemView.findViewById(R.id.content_text);
            menu_textView = itemView.findViewById(R.id.item_menu);
            if (viewType == 0) {
                update_textView = itemView.findViewById(R.id.update_date_text);
            } else {
                overView = itemView.findViewById(R.id.over_view);
            }
        }
    }

    /**
     * 検索キーワードによるフィルタリング
     *
     * @param queryString
     * @param sortMode
     */
    public void setSearchWord(String queryString, int sortMode) {

        // queryString must be non-null since isEmpty is called on it; empty restores the
        // unfiltered set, otherwise memos whose memoText or title contains the word are kept.
        // Either way the result is then sorted, e.g. ("abc", 2) keeps memos with abc in title or
        // text, ordered by title descending.
        if (queryString.isEmpty()) {
            mQueryRealmResults = mTextMemoRealmDataRealmResults;
        } else {
            mQueryRealmResults = mTextMemoRealmDataRealmResults.where()
                    .contains("memoText", queryString)
                    .or()
                    .contains("title", queryString)
                    .findAll();
        }

        listSort(sortMode);
    }

    /**
     * リストソート
     *
     * @param sortMode
     */
    public void listSort(int sortMode) {
        // Modes 1 and 2 sort by title ascending and descending, 3 and 4 by createDate, 5 and 6 by
        // updateAt; any other value leaves the current order as it is.
        switch (sortMode) {
            case 1:
                mQueryRealmResults = mQueryRealmResults.sort("title");

                break;
            case 2:
                mQueryRealmResults = mQueryRealmResults.sort("title", Sort.DESCENDING);

                break;
            case 3:
                mQueryRealmResults = mQueryRealmResults.sort("createDate");
                break;

            case 4:
                mQueryRealmResults = mQueryRealmResults.sort("createDate", Sort.DESCENDING);
                break;

            case 5:
                mQueryRealmResults = mQueryRealmResults.sort("updateAt");
                break;

            case 6:
                mQueryRealmResults = mQueryRealmResults.sort("updateAt", Sort.DESCENDING);
                break;

        }

        // Refreshes even when no sort case matched, so a new filter from setSearchWord still
        // becomes visible.
        this.notifyDataSetChanged();
    }

    public void setEditMode(boolean flag) {
        // Rebinding every row makes checkboxes, overlays and tap behaviour follow the new flag.
        this.editFlag = flag;
        this.notifyDataSetChanged();
    }


    private String dateToString(Date date) {

        // A new formatter is built on each call from the date_format_1 string resource, using the
        // default locale.
        SimpleDateFormat format = new SimpleDateFormat(mContext.getString(R.string.date_format_1));
        return format.format(date);
    }


}
