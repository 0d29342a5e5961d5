/*
 * Binds Realm to-do records to RecyclerView rows, in a list layout (view type 0) or a thumbnail
 * layout (any other value), and turns row taps into Realm writes or EventBus events. The
 * constructor keeps the full result set and shows it until setSearchWord derives a filtered set
 * from it and listSort reorders that set; both paths end in notifyDataSetChanged. Tapping the
 * status icon flips completion through updateStatus, which also starts a sync thread when the
 * record's group holds a sync id. Edit mode, set by setEditMode, switches row taps from opening
 * the editor to flipping the row's checked flag.
 */
package jp.co.velbemex.android.todolib.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.velbemex.android.todolib.R;
import jp.co.velbemex.android.todolib.event.CheckStatusChangeEvent;
import jp.co.velbemex.android.todolib.event.MemoDeleteEvent;
import jp.co.velbemex.android.todolib.event.ToDoEditEvent;
import jp.co.velbemex.android.todolib.event.TodoGroupEditEvent;
import jp.co.velbemex.android.todolib.event.TodoTagEditEvent;
import jp.co.velbemex.android.todolib.realm.ToDoGroupRealmData;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.sync.TodoUpdateSyncThread;
import jp.co.velbemex.android.todolib.util.ToDoUtil;
import jp.co.velbemex.android.utillib.LogUtil;

public class ToDoRecyclerAdapter extends RecyclerView.Adapter<ToDoRecyclerAdapter.ItemViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private RealmResults<ToDoRealmData> mToDoRealmDataRealmResults;//作成したTODOリスト
    /**
     * Rows are read from this set, not the full one. It starts as the same object and is replaced
     * by setSearchWord and listSort.
     */
    private RealmResults<ToDoRealmData> mQueryRealmResults;//検索されたTODOリスト
    private boolean mEditFlg = false;
    private Realm mRealm;
    private int mViewType;
    /**
     * Set only in onAttachedToRecyclerView; the completion Snackbar in onBindViewHolder anchors to
     * it.
     */
    private RecyclerView mRecyclerView;

    public ToDoRecyclerAdapter(Context context, RealmResults<ToDoRealmData> realmResults, Realm realm, int viewType){
        mContext = context;
        mToDoRealmDataRealmResults = realmResults;
        mQueryRealmResults = realmResults;
        mInflater = LayoutInflater.from(context);
        mRealm = realm;
        mViewType = viewType;

        // The listener is registered on the results given here. Sets later assigned by
        // setSearchWord or listSort get no listener of their own.
        mQueryRealmResults.addChangeListener(new RealmChangeListener<RealmResults<ToDoRealmData>>() {
            @Override
            public void onChange(RealmResults<ToDoRealmData> element) {

                LogUtil.logDebug("changed realm data list invalidate element=" + element.size()
                                + " itemCount=" + getItemCount());
                // Always do a full reset, because the row count may have changed.
                if (getItemCount() <= 1) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount(){
        return mQueryRealmResults.size();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup vewGroup, int viewType){

        LogUtil.logDebug("onCrateViewHolder ");

        View view = null;
        // getItemViewType returns mViewType for every position, so all rows share one layout: 0
        // inflates the list row, and any other value inflates the thumbnail row.
        if (viewType == 0)
        {
            view = mInflater.inflate(R.layout.list_item_to_do, vewGroup, false);
        }else{
            view = mInflater.inflate(R.layout.list_item_thumb_todo, vewGroup, false);
        }
        return new ItemViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position){

        final ToDoRealmData data = mQueryRealmResults.get(position);

        LogUtil.logDebug("onBindViewHolder viewHeight=" + holder.itemView.getHeight()
                + " position=" + position + " item=" + holder.itemView.getClass().getSimpleName());

        holder.titleTextView.setText(data.getTitle());
        holder.doDateTextView.setText(dateToString(data.getExecutionDate()));//実行日
        holder.limitDateTextView.setText(dateToString(data.getExpirationDate()));//期限
        holder.ratingBar.setRating(data.getPriority());//優先度

        // The icon comes from a two-by-two choice: completed or not, crossed with list (0) or
        // thumbnail layout.
        if (data.isStatus()) {//終了
            if (mViewType == 0) {
                holder.statusImageView.setImageResource(R.drawable.icon_list_do);
            } else {
                holder.statusImageView.setImageResource(R.drawable.icon_thumb_do);
            }
        } else {
            if (mViewType == 0) {
                holder.statusImageView.setImageResource(R.drawable.icon_list_not);
            } else {
                holder.statusImageView.setImageResource(R.drawable.icon_thumb_not);
            }
        }

        holder.statusImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                updateStatus(data);

                // This check runs after updateStatus, so data.isStatus() is already the new value.
                // The snackbar appears only when the row was just completed while completed items
                // are hidden, and its Undo flips the status back through the same path, which
                // starts another sync.
                if (!ToDoUtil.isShowCompletedTodo(mContext) && data.isStatus()) {
                    Snackbar.make(mRecyclerView, mContext.getString(R.string.text_snackbar_gone_complete_todo), Snackbar.LENGTH_LONG)
                            .setAction(R.string.text_snackbar_undo, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    updateStatus(data);
                                }
                            }).show();
                }
            }
        });

        //他機能の編集を頼む
        holder.menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] menuItems = mContext.getResources().getStringArray(R.array.menu_memo_items_todo);
                new AlertDialog.Builder(mContext).setItems(menuItems, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped entry's index in R.array.menu_memo_items_todo.
                        // Indexes 0 to 3 post edit, delete, tag and group events carrying this
                        // record's id; any other index posts nothing.
                        switch (which) {
                            case 0:
                                EventBus.getDefault().post(new ToDoEditEvent(data.getId()));
                                break;
                            case 1:
                                EventBus.getDefault().post(new MemoDeleteEvent(data.getId()));
                                break;
                            case 2:
                                EventBus.getDefault().post(new TodoTagEditEvent(data.getId()));
                                break;
                            case 3:
                                EventBus.getDefault().post(new TodoGroupEditEvent(data.getId()));
                                break;
                        }
                    }
                }).show();
            }
        });

        // The tag carries the bound record, so the non-edit click below reads it back from the
        // view.
        holder.mView.setTag(data);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mEditFlg) {//編集画面
                    // Writes to a managed Realm object must sit inside a transaction. Other
                    // screens learn of the new checked state through CheckStatusChangeEvent.
                    mRealm.beginTransaction();
                    data.setChecked(!data.isChecked());
                    mRealm.commitTransaction();
                    //チェク状態変更イベント
                    EventBus.getDefault().post(new CheckStatusChangeEvent());
                } else {//編集画面に入る
                    ToDoRealmData checkData = (ToDoRealmData)v.getTag();
                    EventBus.getDefault().post(new ToDoEditEvent(checkData.getId()));
                }
            }
        });

        if (mViewType == 1) {
            holder.contentTextView.setText(data.getContentText());
        }

        // Views are recycled, so both branches set checkbox and overlay visibility explicitly.
        // overView exists only in view type 1.
        if (mEditFlg) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(data.isChecked());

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

    private void updateStatus(final ToDoRealmData data) {
        mRealm.beginTransaction();
        data.setStatus(!data.isStatus());
        data.setSyncFlag(false);
        mRealm.commitTransaction();

        final TodoUpdateSyncThread thread = new TodoUpdateSyncThread(mContext);
        ToDoRealmData copyData = ToDoUtil.createCopyData(data);
        ToDoGroupRealmData groupData = mRealm.where(ToDoGroupRealmData.class).equalTo("id", data.getGroupId()).findFirst();

        if (groupData != null && !TextUtils.isEmpty(groupData.getSyncId())) {
            // The group's id, name, sync flag and sync id are copied into a new object, which is
            // passed in place of the group read from mRealm.
            ToDoGroupRealmData newGroupData = new ToDoGroupRealmData();
            newGroupData.setId(groupData.getId());
            newGroupData.setGroupName(groupData.getGroupName());
            newGroupData.setSyncFlag(groupData.isSyncFlag());
            newGroupData.setSyncId(groupData.getSyncId());
            thread.startTaskUpdate(newGroupData, copyData, copyData);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    //編集モードを設定することにより、モードによってやる動作は違う（チェク状態は変更、アイテムをタップで編集画面に入る）
    public void setEditMode(boolean editMode) {
        this.mEditFlg = editMode;
        // Rebinds every row so that checkbox and overlay visibility follow the new mode; the item
        // count is unchanged.
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Each call filters from the full set mToDoRealmDataRealmResults, so a new search replaces the
     * previous filter rather than narrowing it. searchWord must not be null, since isEmpty is
     * called on it.
     */
    public void setSearchWord(String searchWord, int sortType, boolean sortMode) {
        String searchWordString = searchWord;

        if (searchWordString.isEmpty()){
            if (ToDoUtil.isShowCompletedTodo(mContext)) {
                mQueryRealmResults = mToDoRealmDataRealmResults;
            } else {
                mQueryRealmResults = mToDoRealmDataRealmResults.where()
                        .equalTo("status", Boolean.FALSE).findAll();
            }
        } else {
            if (ToDoUtil.isShowCompletedTodo(mContext)) {
                mQueryRealmResults = mToDoRealmDataRealmResults.where()
                        .contains("title", searchWordString)
                        .or()
                        .contains("contentText", searchWordString)
                        .findAll();
            } else {
                // Example: "milk" with completed items hidden keeps rows whose title or
                // contentText contains "milk" and whose status is false. The group makes the OR
                // bind before the AND.
                mQueryRealmResults = mToDoRealmDataRealmResults.where()
                        .beginGroup()
                        .contains("title", searchWordString)
                        .or()
                        .contains("contentText", searchWordString)
                        .endGroup()
                        .equalTo("status", Boolean.FALSE)
                        .findAll();
            }
        }

        listSort(sortType, sortMode);
    }

    /**
     * sortType 1 to 4 picks priority, status, executionDate or expirationDate; sortMode true sorts
     * descending and false ascending. Any other sortType keeps the current order. For example, (3,
     * true) puts the latest execution date first. The sort applies to the current query set, and
     * the adapter always refreshes afterward.
     */
    public void listSort(int sortType, boolean sortMode) {
        switch (sortType) {
            case 1:
                if (sortMode) {
                    mQueryRealmResults = mQueryRealmResults.sort("priority", Sort.DESCENDING);
                }else{
                    mQueryRealmResults = mQueryRealmResults.sort("priority");
                }
                break;
            case 2:
                if (sortMode) {
                    mQueryRealmResults = mQueryRealmResults.sort("status", Sort.DESCENDING);
                }else{
                    mQueryRealmResults = mQueryRealmResults.sort("status");
                }
                break;
            case 3:
                if (sortMode) {
                    mQueryRealmResults = mQueryRealmResults.sort("executionDate", Sort.DESCENDING);
                }else{
                    mQueryRealmResults = mQueryRealmResults.sort("executionDate");
                }
                break;
            case 4:
                if (sortMode) {
                    mQueryRealmResults = mQueryRealmResults.sort("expirationDate", Sort.DESCENDING);
                }else{
                    mQueryRealmResults = mQueryRealmResults.sort("expirationDate");
                }
                break;
        }

        notifyDataSetChanged();

    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public ImageView statusImageView;
        public TextView titleTextView;
        public TextView doDateTextView;
        public TextView limitDateTextView;
        public TextView contentTextView;
        public RatingBar ratingBar;
        public ImageView menuView;
        public View mView;
        public View overView;

        /**
         * Views are looked up once per holder. contentTextView and overView are found only for
         * viewType 1 and stay null otherwise; onBindViewHolder touches them only when mViewType is
         * 1.
         */
        public ItemViewHolder(View view, int viewType) {
            super(view);

            checkBox = (CheckBox)view.findViewById(R.id.todo_list_checkbox);
            statusImageView = (ImageView)view.findViewById(R.id.imageView);
            titleTextView = (TextView)view.findViewById(R.id.title_view);
            doDateTextView = (TextView)view.findViewById(R.id.do_day);
            limitDateTextView = (TextView)view.findViewById(R.id.limit_day);
            ratingBar = (RatingBar)view.findViewById(R.id.rating_bar);
            menuView = (ImageView)view.findViewById(R.id.item_menu);
            mView = view;

            if (viewType == 1) {
                contentTextView = (TextView)view.findViewById(R.id.tv_content);
                overView = view.findViewById(R.id.over_view);
            }

        }
    }

    //日付を文字列にフォーマット
    private String dateToString(Date date){
        SimpleDateFormat sdf;
        if(date != null){
            sdf = new SimpleDateFormat(mContext.getString(R.string.ToDo_DateFormat));
        }else{
            return mContext.getString(R.string.NonSet2);
        }
        return sdf.format(date);
    }
}
