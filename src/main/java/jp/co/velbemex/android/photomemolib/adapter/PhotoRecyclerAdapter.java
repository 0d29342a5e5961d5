/*
 * Binds photo memo Realm results to RecyclerView rows, using a list layout for view type 0 and a
 * thumbnail grid otherwise. It keeps two result sets: the full set given to the constructor, whose
 * change listener redraws the rows, and a derived set that setSearchWord filters by title and
 * listSort reorders. Rows are always drawn from the derived set. A tap on a row either toggles the
 * memo's checked flag in a Realm transaction (edit mode) or posts an event to open it, and the row
 * menu posts further events, so other screens react through the EventBus.
 */
package jp.co.velbemex.android.photomemolib.adapter;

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

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.velbemex.android.photomemolib.R;
import jp.co.velbemex.android.photomemolib.event.CheckStatusChangeEvent;
import jp.co.velbemex.android.photomemolib.event.GroupEditEvent;
import jp.co.velbemex.android.photomemolib.event.MemoDeleteEvent;
import jp.co.velbemex.android.photomemolib.event.PhotoMemoShareEvent;
import jp.co.velbemex.android.photomemolib.event.ShowPhotoMemoEvent;
import jp.co.velbemex.android.photomemolib.event.TagEditEvent;
import jp.co.velbemex.android.photomemolib.event.TitleEditEvent;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.utillib.LogUtil;

public class PhotoRecyclerAdapter extends
        RecyclerView.Adapter<PhotoRecyclerAdapter.ItemViewHolder> {

    // Realmデータ
    RealmResults<PhotoMemoRealmData> mPhotoMemoRealmDataRealmResults;
    // Realmデータ文字列でフィルタしたもの
    RealmResults<PhotoMemoRealmData> mQueryRealmResults;

    private Context mContext;
    private LayoutInflater inflater;
    private boolean mIsEditMode = false;
    /**
     * Realm shared with the fragment, used here for the checked-flag transaction.
     */
    private Realm mRealm;

    /**
     * Fixed at construction and reported for every position, so one adapter instance never mixes
     * layouts.
     */
    private int mViewType;

    public PhotoRecyclerAdapter(Context context, RealmResults<PhotoMemoRealmData> realmData, Realm realm, int viewType) {
        mContext = context;
        mPhotoMemoRealmDataRealmResults = realmData;
        mQueryRealmResults = realmData;
        inflater = LayoutInflater.from(context);
        mViewType = viewType;

        mRealm = realm;

        // Any change to the underlying memos redraws every row; the derived set is also a Realm
        // query result, so its contents follow the same change.
        mPhotoMemoRealmDataRealmResults.addChangeListener(new RealmChangeListener<RealmResults<PhotoMemoRealmData>>() {
            @Override
            public void onChange(RealmResults<PhotoMemoRealmData> element) {
                notifyDataSetChanged();
            }
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        public ImageView thumbView;
        public TextView title_textView;
        public TextView update_textView;
        public ImageView menu_textView;
        public CheckBox checkBox;

        // グリッドで選択時に表示するビュー
        public View overView;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            mView = itemView;

            thumbView = (ImageView) itemView.findViewById(R.id.image_view);
            title_textView = (TextView) itemView.findViewById(R.id.title_text);
            menu_textView = (ImageView) itemView.findViewById(R.id.item_menu);
            checkBox = (CheckBox) itemView.findViewById(R.id.photo_list_checkbox);

            // Type 0 rows have an update-date view and no overlay, while other types have the
            // overlay and no date; onBindViewHolder depends on this split.
            if(viewType == 0) {
                // リスト画面のみ
                update_textView = (TextView) itemView.findViewById(R.id.update_date_text);
            }
            else {
                // グリッド画面のみ
                overView = itemView.findViewById(R.id.over_view);
            }
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view;
        if(viewType == 0)
            view = inflater.inflate(R.layout.list_item_photomemo, viewGroup, false);
        else
            view = inflater.inflate(R.layout.list_item_thumb_photo, viewGroup, false);

        return new ItemViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        // position indexes the filtered and sorted set, the same set getItemCount counts.
        final PhotoMemoRealmData data = mQueryRealmResults.get(position);
        holder.title_textView.setText(data.getTitle());
        if(mViewType == 0)
            holder.update_textView.setText(dateToString(data.getUpdateDate()));

        File file = new File(data.getThumbPath());
        // Picasso loads the thumbnail from the memo's thumbnail path into the row's image view.
        Picasso.with(mContext).load(file).into(holder.thumbView);

        // The memo is stored as the row's tag so that the click handler can read it back from the
        // clicked view.
        holder.mView.setTag(data);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode a tap flips the stored checked flag inside a transaction and posts
                // CheckStatusChangeEvent, which the fragment answers by redrawing the rows;
                // otherwise the tagged memo is opened through ShowPhotoMemoEvent.
                if (mIsEditMode) {
                    mRealm.beginTransaction();
                    data.setChecked(!data.isChecked());
                    mRealm.commitTransaction();

                    EventBus.getDefault().post(new CheckStatusChangeEvent());
                } else {
                    PhotoMemoRealmData data = (PhotoMemoRealmData) view.getTag();
                    EventBus.getDefault().post(new ShowPhotoMemoEvent(data));
                }
            }
        });

        holder.menu_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenuDialog(data);
            }
        });

        // The checkbox follows the stored flag, and in grid mode (type 1) the overlay shows only
        // on checked items; outside edit mode both are hidden.
        if (mIsEditMode) {
            holder.checkBox.setChecked(data.isChecked());
            holder.checkBox.setVisibility(View.VISIBLE);

            // グリッド画面
            if(mViewType == 1){
                if(data.isChecked()){
                    holder.overView.setVisibility(View.VISIBLE);
                }
                else{
                    holder.overView.setVisibility(View.GONE);
                }
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);

            // グリッド画面
            if(mViewType == 1){
                holder.overView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mQueryRealmResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    private void showMenuDialog(final PhotoMemoRealmData data) {
        final CharSequence[] titles = {
                mContext.getString(R.string.ItemEditTitle),
                mContext.getString(R.string.ItemEditTag),
                mContext.getString(R.string.ItemEditGroup),
                mContext.getString(R.string.ItemDelete),
                mContext.getString(R.string.menu_share)};

        // The dialog lists the entries of this string array, and the index the user taps picks the
        // event posted below.
        String[] items = mContext.getResources().getStringArray(R.array.menu_memo_items_photo);

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setItems(items,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        EventBus.getDefault().post(new ShowPhotoMemoEvent(data));
                                        break;
                                    case 1:
                                        EventBus.getDefault().post(new TitleEditEvent(data.getId()));
                                        break;
                                    case 2:
                                        EventBus.getDefault().post(new MemoDeleteEvent(data.getId()));
                                        break;
                                    case 3:
                                        // タグ編集
                                        EventBus.getDefault().post(new TagEditEvent(data.getId()));
                                        break;
                                    case 4:
                                        EventBus.getDefault().post(new GroupEditEvent(data.getId()));
                                        break;
                                    case 5:
                                        EventBus.getDefault().post(new PhotoMemoShareEvent(data.getFilePath()));
                                }
                            }
                        }
                )
                .show();
    }

    /**
     * Redraws every row so that checkboxes appear or disappear at once.
     */
    public void setEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        this.notifyDataSetChanged();
    }

    /**
     * Filters afresh from the full set each time, so an earlier search or sort does not carry
     * over. searchWord must be non-null, and an empty string means no filter. Example: the word
     * "sea" with sortType 4 keeps memos whose title contains "sea", latest createDate first.
     */
    public void setSearchWord(String searchWord, int sortType) {
        if (searchWord.isEmpty()) {
            mQueryRealmResults = mPhotoMemoRealmDataRealmResults;
        } else {
            mQueryRealmResults = mPhotoMemoRealmDataRealmResults
                    .where().contains("title", searchWord).findAll();
        }

        LogUtil.logDebug("setSearchWord searchWord="+searchWord + " result="+mQueryRealmResults.size());

        listSort(sortType);
    }

    /**
     * Each sort replaces the derived set with a new ordering of it, so only the latest call
     * counts. Type 0, or any value outside 1 to 6, leaves the order as it is, and the rows are
     * redrawn in every case.
     */
    public void listSort(int sortType) {
        switch (sortType) {
            case 0:
                break;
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
                mQueryRealmResults = mQueryRealmResults.sort("updateDate");
                break;
            case 6:
                mQueryRealmResults = mQueryRealmResults.sort("updateDate", Sort.DESCENDING);
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * The pattern comes from a string resource, and a new formatter is built on each call.
     */
    private String dateToString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(mContext.getString(R.string.date_format_1));
        return sdf.format(date);
    }
}
