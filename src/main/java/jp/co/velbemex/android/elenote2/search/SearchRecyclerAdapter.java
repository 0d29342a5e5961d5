/*
 * Adapts a list of SearchLabelDetail rows to a RecyclerView, drawing a date header for rows
 * without an EventInstanceResult and an event card for the rest. getItemViewType picks the row
 * kind, onCreateViewHolder inflates the matching layout, ItemViewHolder looks up that layout's
 * views, and onBindViewHolder fills them. In edit mode a row click toggles the row's checked flag,
 * moves mCheckCount and posts a SearchItemCheckedEvent on the default EventBus; outside edit mode
 * it opens ViewEventActivity_ for the event. Rows appear only after setLabelPositionList, and the
 * caller must notify the change itself.
 */
package jp.co.velbemex.android.elenote2.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.ViewEventActivity_;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;

public class SearchRecyclerAdapter extends RecyclerView.Adapter<SearchRecyclerAdapter.ItemViewHolder> {

    // アイテムタイプ
    private static final int ITEM_TYPE_HEAD = 0;
    private static final int ITEM_TYPE_EVENT = 1;

    private static final SimpleDateFormat labelTimeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Localized all-day label, read once in the constructor and shown in the start-time slot when
     * a row has no start time string.
     */
    private String mAllDayStr;

    /**
     * Used to build the detail Intent and, cast to Activity, to start it for a result, so the
     * adapter has to be created with an Activity context or a row click throws.
     */
    private Context mContext;

    private boolean mIsEditMode = false;
    /**
     * Running count of checked rows. Row clicks move it by one and allCheck sets it outright.
     * Leaving edit mode resets it to 0.
     */
    private int mCheckCount = 0;

    /**
     * Rows in display order, null until setLabelPositionList, in which case the adapter reports no
     * items. The list is held by reference, so checked flags set here are visible to its owner.
     */
    List<SearchLabelDetail> mSearchLabelDetails;

    /**
     * Holds either the header view or the event row views: fields for the other layout stay null,
     * so a holder must only be bound to rows of the view type it was created with.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        View mRootView;
        // ヘッダ用
        TextView mHeadTextView;
        // イベント表示用
        View mColorLabelV;
        TextView mStartTimeTv;
        TextView mEndTimeTv;
        TextView mTimeLineTv;
        TextView mTitleTv;
        TextView mLocationTv;
        TextView mMemoTv;
        ImageView mExInfoIv;
        ImageView mEventSealIv;

        View mCheckBgView;
        CheckBox mCheckBox;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            mRootView = itemView;
            if (viewType == ITEM_TYPE_HEAD) {
                mHeadTextView = itemView.findViewById(R.id.tv_date);
            } else {
                // イベント表示用
                mColorLabelV = itemView.findViewById(R.id.v_color_label);
                mStartTimeTv = itemView.findViewById(R.id.tv_start_time);
                mEndTimeTv = itemView.findViewById(R.id.tv_end_time);
                mTimeLineTv = itemView.findViewById(R.id.tv_time_line);
                mTitleTv = itemView.findViewById(R.id.tv_title);
                mLocationTv = itemView.findViewById(R.id.tv_location);
                mMemoTv = itemView.findViewById(R.id.tv_memo);
                mExInfoIv = itemView.findViewById(R.id.iv_exinfo);
                mEventSealIv = itemView.findViewById(R.id.iv_event_seal);

                mCheckBgView = itemView.findViewById(R.id.view_check_background);
                mCheckBox = itemView.findViewById(R.id.chk_edit);
            }
        }

    }

    public SearchRecyclerAdapter(Context context) {
        mAllDayStr = context.getResources().getString(R.string.label_allday);
        mContext = context;
    }

    /**
     * Any view type other than ITEM_TYPE_HEAD falls through to the event layout; attaching to the
     * parent is left to RecyclerView.
     */
    @Override
    public SearchRecyclerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE_HEAD) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_search_result_head, parent, false);
            return new ItemViewHolder(v, viewType);
        }

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_search_result_event, parent, false);

        return new ItemViewHolder(v, viewType);
    }

    /**
     * Each branch sets both the content and the visibility of the views it touches, because
     * holders are recycled and would otherwise keep what an earlier row set.
     */
    @Override
    public void onBindViewHolder(SearchRecyclerAdapter.ItemViewHolder holder, int position) {
        if(getItemViewType(position) == ITEM_TYPE_HEAD) {
            holder.mHeadTextView.setText(mSearchLabelDetails.get(position).getHeadTitle());

        }else{
            SearchLabelDetail labelPosition = mSearchLabelDetails.get(position);

            EventInstanceResult eventInstanceResult = labelPosition.getEventInstanceResult();

            // A null start string marks an all-day event: the all-day label takes the start slot
            // and the end time and separator are hidden. An empty but non-null string only hides
            // its own slot while the separator stays visible.
            if(labelPosition.getStartTimeStr() == null){
                holder.mStartTimeTv.setText(mAllDayStr);
                holder.mStartTimeTv.setVisibility(View.VISIBLE);
                holder.mEndTimeTv.setVisibility(View.GONE);
                holder.mTimeLineTv.setVisibility(View.GONE);
            }else{
                holder.mStartTimeTv.setText(labelPosition.getStartTimeStr());
                holder.mEndTimeTv.setText(labelPosition.getEndTimeStr());

                if(TextUtils.isEmpty(labelPosition.getStartTimeStr())) {
                    holder.mStartTimeTv.setVisibility(View.GONE);
                } else {
                    holder.mStartTimeTv.setVisibility(View.VISIBLE);
                }
                if(TextUtils.isEmpty(labelPosition.getEndTimeStr())) {
                    holder.mEndTimeTv.setVisibility(View.GONE);
                } else {
                    holder.mEndTimeTv.setVisibility(View.VISIBLE);
                }

                holder.mTimeLineTv.setVisibility(View.VISIBLE);
            }

            // 色ラベル設定
            holder.mColorLabelV.setBackgroundColor(eventInstanceResult.getColor());

            // タイトル設定
            holder.mTitleTv.setText(eventInstanceResult.getEventTitle());

            if(TextUtils.isEmpty(eventInstanceResult.getLocation())){
                holder.mLocationTv.setVisibility(View.GONE);
            }else{
                holder.mLocationTv.setVisibility(View.VISIBLE);
                holder.mLocationTv.setText(eventInstanceResult.getLocation());
            }
            if(TextUtils.isEmpty(eventInstanceResult.getMemo())){
                holder.mMemoTv.setVisibility(View.GONE);
            }else{
                holder.mMemoTv.setVisibility(View.VISIBLE);
                holder.mMemoTv.setText(eventInstanceResult.getMemo());
            }

            // クリックイベントを設定
            holder.mRootView.setTag(labelPosition);
            // The row's detail is kept in the view tag so one shared listener can tell which row
            // was clicked.
            holder.mRootView.setOnClickListener(mDailyOnClickListener);

            // The checkbox shows only in edit mode for events with access level of at least 600
            // that are either non-recurring (empty rrule) or synced, the same test the click
            // listener uses before toggling; the background's selected state mirrors the checked
            // flag.
            if(mIsEditMode &&
                    (eventInstanceResult.getAccessLevel() >= 600)
                    && (TextUtils.isEmpty(eventInstanceResult.getRrule()) || eventInstanceResult.isSynced())){
                holder.mCheckBox.setVisibility(View.VISIBLE);
                holder.mCheckBox.setChecked(labelPosition.isChecked());
                holder.mCheckBgView.setSelected(labelPosition.isChecked());
            }else{
                holder.mCheckBox.setVisibility(View.GONE);
                holder.mCheckBgView.setSelected(false);
            }

            // イベントシールアイコン
            if(labelPosition.mIsRelationExInfoData){
                // The trailing icon marks rows linked to extra info data; the else branch clears
                // an icon a recycled holder may still carry.
                holder.mTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_event, 0);
            }else{
                holder.mTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            String eventIconUri = eventInstanceResult.getEventIconUri();
            if(TextUtils.isEmpty(eventIconUri)){
                // Cancelling first stops a slower load started for the holder's previous row from
                // landing after the image has been cleared.
                Picasso.with(holder.itemView.getContext()).cancelRequest(holder.mEventSealIv);
                holder.mEventSealIv.setImageDrawable(null);
            }else{
                Picasso.with(holder.itemView.getContext())
                        .load(Uri.parse(eventIconUri))
                        .into(holder.mEventSealIv);

            }

        }

    }

    @Override
    public int getItemCount() {
        if(mSearchLabelDetails == null){
            return 0;
        }
        return mSearchLabelDetails.size();
    }

    /**
     * A row with no EventInstanceResult is a header. With no list, the default type 0 is returned,
     * but getItemCount is then 0 so nothing is bound.
     */
    @Override
    public int getItemViewType(int position) {
        if(mSearchLabelDetails == null){
            return super.getItemViewType(position);
        }
        SearchLabelDetail labelPosition = mSearchLabelDetails.get(position);

        EventInstanceResult eventInstanceResult = labelPosition.getEventInstanceResult();

        if(eventInstanceResult == null){
            return ITEM_TYPE_HEAD;
        }else{
            return ITEM_TYPE_EVENT;
        }
    }

    public void setLabelPositionList(List<SearchLabelDetail> labelPositionList) {
        mSearchLabelDetails = labelPositionList;
    }

    /**
     * Leaving edit mode clears every row's checked flag and the count; entering keeps existing
     * flags. The full redraw makes the checkboxes appear or vanish.
     */
    public void setEditMode(boolean value){
        mIsEditMode = value;

        if(!value){
            if(mSearchLabelDetails != null) {
                for (int i = 0; i < mSearchLabelDetails.size(); i++) {
                    mSearchLabelDetails.get(i).setChecked(false);
                }
                mCheckCount = 0;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Only rows passing isSelectable change. The count set at the top is replaced at the end by
     * counting checked rows, e.g. 10 rows with 2 headers and 6 selectable events, none checked
     * before, end at 6 after select-all.
     */
    public void allCheck(boolean value){
        if(value){
            mCheckCount = getItemCount();
        }else{
            mCheckCount = 0;
        }

        if(mSearchLabelDetails == null){
            // With no list, getItemCount is 0, so the count is already 0 whichever value was
            // passed.
            return;
        }

        for (int i = 0; i < mSearchLabelDetails.size(); i++) {

                if(isSelectable(mSearchLabelDetails.get(i))){
                    mSearchLabelDetails.get(i).setChecked(value);
                }
            }


        mCheckCount = getCheckedEventInstanceResult().size();

        notifyDataSetChanged();
    }

    /**
     * Collects the events of checked rows in list order; getItemCount bounds the loop, so a null
     * list gives an empty result.
     */
    public List<EventInstanceResult> getCheckedEventInstanceResult(){
        List<EventInstanceResult> eventList = new ArrayList<EventInstanceResult>();
        for (int i = 0; i < getItemCount(); i++) {
            if (mSearchLabelDetails.get(i).isChecked()) {
                eventList.add(mSearchLabelDetails.get(i).getEventInstanceResult());
            }
        }
        return eventList;
    }

    public int getCheckCount(){
        return mCheckCount;
    }

    // ヘッダや編集できない予定は選択対象にしない
    private static boolean isSelectable(SearchLabelDetail detail){
        // This test requires synced for every event, while the click and checkbox test also
        // accepts non-recurring unsynced events, so allCheck and isAllChecked consider a narrower
        // set than a single click can toggle.
        return TextUtils.isEmpty(detail.getHeadTitle())
                && detail.getEventInstanceResult().getAccessLevel() >= 600
                && detail.getEventInstanceResult().isSynced();
    }

    public boolean isAllChecked(){
        // Every row that allCheck selects must be checked, so select-all and the rows checked one
        // by one both reach the all-checked state.
        int checkableCount = 0;
        for (int i = 0; i < getItemCount(); i++) {
            SearchLabelDetail detail = mSearchLabelDetails.get(i);
            if(isSelectable(detail)){
                if(!detail.isChecked()){
                    return false;
                }
                checkableCount++;
            }
        }
        // With no selectable rows the result is false, so a list of headers only keeps the
        // select-all icon off.
        return checkableCount > 0;
    }

    public boolean isEditMode(){
        return mIsEditMode;
    }

    /**
     * Shared by all event rows; the clicked row comes from the tag set in onBindViewHolder.
     */
    View.OnClickListener mDailyOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final SearchLabelDetail labelPosition = (SearchLabelDetail) v.getTag();
            if(mIsEditMode){
                if ((labelPosition.getEventInstanceResult().getAccessLevel()
                        >= 600)
                        && (TextUtils.isEmpty(labelPosition.getEventInstanceResult().getRrule())
                            || labelPosition.getEventInstanceResult().isSynced())){
                    // Toggles only rows that pass the same test as the visible checkbox; other
                    // clicks in edit mode do nothing. The count moves by one, the bus post lets
                    // the activity refresh its delete button and menu, and the redraw updates the
                    // checkbox.
                    labelPosition.setChecked(!labelPosition.isChecked());
                    if(labelPosition.isChecked()){
                        mCheckCount++;
                    }else{
                        mCheckCount--;
                    }

                    //チェックが変わったことを通知
                    EventBus eventBus = EventBus.getDefault();
                    SearchItemCheckedEvent item = new SearchItemCheckedEvent();
                    eventBus.post(item);

                    SearchRecyclerAdapter.this.notifyDataSetChanged();
                }
            }else{
                // 修正画面へ
                Intent intent = new Intent(mContext, ViewEventActivity_.class);
                intent.putExtra("extra_event_id",
                        labelPosition.getEventInstanceResult().getId());
                intent.putExtra("extra_event_starttime",
                        labelPosition.getEventInstanceResult().getDtstart().getTimeInMillis());
                intent.putExtra("extra_event_endtime;",
                        labelPosition.getEventInstanceResult().getDtend().getTimeInMillis());
                intent.putExtra("extra_edit_event_isHoliday",
                        labelPosition.getEventInstanceResult().isHoliday());
                ((Activity) mContext).startActivityForResult(intent, 2);
            }
        }
    };
}
