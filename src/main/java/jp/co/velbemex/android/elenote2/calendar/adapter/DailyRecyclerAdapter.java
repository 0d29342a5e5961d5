package jp.co.velbemex.android.elenote2.calendar.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.event.StartEditEvent;
import jp.co.velbemex.android.elenote2.calendar.paints.DailyViewSetting;
import jp.co.velbemex.android.elenote2.calendar.temp.DailyLabelPosition;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;

public class DailyRecyclerAdapter extends RecyclerView.Adapter<DailyRecyclerAdapter.ItemViewHolder> {

    /**
     * Holds the views of either row layout, but only the fields of the layout chosen by isTodo are
     * looked up. The other fields stay null, so they must not be touched when binding a row of the
     * other type.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        View mRootView;

        TextView mTitleTv;

        ImageView mCompleteIv;
        ImageView mPriorityIv;
        private TextView mPlanTv;
        private TextView mDeadlineTv;

        View mColorLabelV;
        TextView mStartTimeTv;
        TextView mEndTimeTv;
        TextView mTimeLineTv;
        TextView mLocationTv;
        TextView mMemoTv;
        ImageView mEventSealIv;

        public ItemViewHolder(View rootView, boolean isTodo) {
            super(rootView);
            mRootView = rootView;
            mTitleTv = rootView.findViewById(R.id.tv_title);
            if (isTodo) {
                mStartTimeTv = rootView.findViewById(R.id.tv_time);
                mCompleteIv = rootView.findViewById(R.id.iv_todo_complete);
                mPriorityIv = rootView.findViewById(R.id.iv_todo_priority);
                mPlanTv = rootView.findViewById(R.id.tv_plan);
                mDeadlineTv = rootView.findViewById(R.id.tv_deadline);
            } else {
                mColorLabelV = rootView.findViewById(R.id.v_color_label);
                mStartTimeTv = rootView.findViewById(R.id.tv_start_time);
                mEndTimeTv = rootView.findViewById(R.id.tv_end_time);
                mTimeLineTv = rootView.findViewById(R.id.tv_time_line);
                mLocationTv = rootView.findViewById(R.id.tv_location);
                mMemoTv = rootView.findViewById(R.id.tv_memo);
                mEventSealIv = rootView.findViewById(R.id.iv_event_seal);
            }
        }
    }

    /**
     * Rows to show, null until setLabelPositionList is called; each element is cast to
     * DailyLabelPosition when it is bound.
     */
    List<LabelPosition> mLabelPositionList;

    private Context mContext;

    private LayoutInflater mLayoutInflater;
    private SimpleDateFormat mSimpleDateFormat;
    private String mAllDayStr;

    private DailyViewSetting mDailyViewSetting;

    /**
     * Default tap behaviour: reads the EventInstanceResult stored as the row's tag and posts a
     * StartEditEvent for it on the default EventBus.
     */
    View.OnClickListener mDailyOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventInstanceResult instanceResult = (EventInstanceResult) v.getTag();
            EventBus.getDefault().post(new StartEditEvent(instanceResult));
        }
    };

    public DailyRecyclerAdapter(Context context, DailyViewSetting dailyViewSetting) {
        mAllDayStr = context.getResources().getString(R.string.label_allday);


        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

        mSimpleDateFormat = new SimpleDateFormat(context.getString(R.string.date_format_1_dayonly));

        mDailyViewSetting = dailyViewSetting;
    }

    public DailyRecyclerAdapter(Context context, DailyViewSetting dailyViewSetting, View.OnClickListener onClickListener) {
        mAllDayStr = context.getResources().getString(R.string.label_allday);


        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

        mSimpleDateFormat = new SimpleDateFormat(context.getString(R.string.date_format_1_dayonly));

        mDailyViewSetting = dailyViewSetting;

        // Replaces the default EventBus listener, so taps reach only the listener the caller
        // passes in.
        mDailyOnClickListener = onClickListener;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        if (viewType == 1) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_daily_todo, parent, false);
        } else {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_daily, parent, false);
        }
        return new ItemViewHolder(rootView, viewType == 1);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Every element bound here is cast to DailyLabelPosition, which carries the time strings
        // and the extra-info flag.
        DailyLabelPosition dailyLabelPosition = (DailyLabelPosition) mLabelPositionList.get(position);
        EventInstanceResult instance = dailyLabelPosition.getEventInstanceResult();


        int color;


        if (instance.isTodo()) {
            color = mDailyViewSetting.getTodoTextColor();
        } else {

            if (instance.isHoliday()) {
                color = mDailyViewSetting.getHolidayTextColor();
            } else {

                if (dailyLabelPosition.mStartTimeStr == null) {
                    color = mDailyViewSetting.getNotAlldayTextColor();
                } else {
                    color = mDailyViewSetting.getAlldayTextColor();
                }
            }
        }

        // The listener and tag are set on every bind because rows are recycled, and the listener
        // relies on the tag holding this row's instance.
        holder.mRootView.setOnClickListener(mDailyOnClickListener);
        holder.mRootView.setTag(instance);


        holder.mTitleTv.setText(instance.getEventTitle());
        holder.mTitleTv.setTextColor(color);
        holder.mTitleTv.setTypeface(mDailyViewSetting.getEventTextTypeface(), mDailyViewSetting.isEventTextIsBold() ? Typeface.BOLD : Typeface.NORMAL);
        holder.mTitleTv.setTextSize(mDailyViewSetting.getEventTextSize());


        if (getItemViewType(position) == 1) {
            holder.mPlanTv.setTextColor(color);
            if (instance.getTodoPlanDate() != null) {
                holder.mPlanTv.setText(mSimpleDateFormat.format(instance.getTodoPlanDate()));
            } else {
                holder.mPlanTv.setText(mContext.getString(R.string.NonSet2));
            }

            if (instance.getTodoDeadlineDate() != null) {
                holder.mDeadlineTv.setText(mSimpleDateFormat.format(instance.getTodoDeadlineDate()));
            } else {
                holder.mDeadlineTv.setText(mContext.getString(R.string.NonSet2));
            }

            // Builds the drawable name from the priority, so a priority of 2 gives
            // icon_list_priority_02. getIdentifier returns 0 when no drawable has that name.
            String drawableName = "icon_list_priority_0" + instance.getTodoPriority();
            int resourceId = mContext.getResources().getIdentifier(drawableName, "drawable", mContext.getPackageName());

            holder.mPriorityIv.setImageResource(resourceId);

            if (instance.isTodoComplete()) {
                holder.mCompleteIv.setImageResource(R.drawable.icon_list_do);
            } else {
                holder.mCompleteIv.setImageResource(R.drawable.icon_list_not);
            }
            // Tints the completion icon with the same colour as the title.
            holder.mCompleteIv.setColorFilter(color);
        } else {

            holder.mStartTimeTv.setTypeface(mDailyViewSetting.getDateNumberTypeface());
            holder.mEndTimeTv.setTypeface(mDailyViewSetting.getDateNumberTypeface());
            holder.mTimeLineTv.setTypeface(mDailyViewSetting.getDateNumberTypeface());

            holder.mStartTimeTv.setTextColor(mDailyViewSetting.getDateTextNormalDayColor());
            holder.mEndTimeTv.setTextColor(mDailyViewSetting.getDateTextNormalDayColor());
            holder.mTimeLineTv.setTextColor(mDailyViewSetting.getDateTextNormalDayColor());
            holder.mLocationTv.setTextColor(color);
            holder.mLocationTv.setTextSize(mDailyViewSetting.getEventTextSize());
            holder.mLocationTv.setTypeface(mDailyViewSetting.getEventTextTypeface(), mDailyViewSetting.isEventTextIsBold() ? Typeface.BOLD : Typeface.NORMAL);
            holder.mLocationTv.setAlpha(0.7f);

            holder.mMemoTv.setTextColor(color);
            holder.mMemoTv.setTextSize(mDailyViewSetting.getEventTextSize());
            holder.mMemoTv.setTypeface(mDailyViewSetting.getEventTextTypeface(), mDailyViewSetting.isEventTextIsBold() ? Typeface.BOLD : Typeface.NORMAL);
            holder.mMemoTv.setAlpha(0.7f);

            // A null start string shows the all-day label in place of the time range. Visibility
            // is set in both branches because a recycled row may still carry the state of its
            // previous entry.
            if (dailyLabelPosition.mStartTimeStr == null) {
                holder.mStartTimeTv.setText(mAllDayStr);
                holder.mEndTimeTv.setVisibility(View.GONE);
                holder.mTimeLineTv.setVisibility(View.GONE);

                holder.mStartTimeTv.setVisibility(View.VISIBLE);
            } else {
                holder.mStartTimeTv.setText(dailyLabelPosition.mStartTimeStr);
                holder.mEndTimeTv.setText(dailyLabelPosition.mEndTimeStr);
                // A start or end string that is non-null but empty hides only that side, and the
                // separator stays visible.
                if (TextUtils.isEmpty(dailyLabelPosition.mStartTimeStr)) {
                    holder.mStartTimeTv.setVisibility(View.GONE);
                } else {
                    holder.mStartTimeTv.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(dailyLabelPosition.mEndTimeStr)) {
                    holder.mEndTimeTv.setVisibility(View.GONE);
                } else {
                    holder.mEndTimeTv.setVisibility(View.VISIBLE);
                }

                holder.mTimeLineTv.setVisibility(View.VISIBLE);
            }

            // The icon is cleared explicitly in the other branch so a recycled row does not keep
            // an earlier entry's icon.
            if (dailyLabelPosition.mIsRelationExInfoData) {
                holder.mTitleTv.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.icon_event,0);
            } else {
                holder.mTitleTv.setCompoundDrawablesWithIntrinsicBounds(0,0, 0,0);
            }


            holder.mColorLabelV.setBackgroundColor(instance.getColor());
            if (TextUtils.isEmpty(instance.getLocation())) {
                holder.mLocationTv.setVisibility(View.GONE);
            } else {
                holder.mLocationTv.setVisibility(View.VISIBLE);
                holder.mLocationTv.setText(instance.getLocation());
            }

            if (TextUtils.isEmpty(instance.getMemo())) {
                holder.mMemoTv.setVisibility(View.GONE);
            } else {
                holder.mMemoTv.setVisibility(View.VISIBLE);

                holder.mMemoTv.setText(instance.getMemo());
            }

            // Clearing the drawable before hiding the view stops a recycled row from showing an
            // earlier image. In the other branch Picasso loads the image from the URI into the
            // view asynchronously.
            if (TextUtils.isEmpty(instance.getEventIconUri())) {
                holder.mEventSealIv.setImageDrawable(null);
                holder.mEventSealIv.setVisibility(View.GONE);
            } else {
                Picasso.with(mContext).load(Uri.parse(instance.getEventIconUri())).into(holder.mEventSealIv);
                holder.mEventSealIv.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Applies only to rows bound after this call.
     */
    public void setDailyViewSetting(DailyViewSetting dailyViewSetting) {
        mDailyViewSetting = dailyViewSetting;
    }


    @Override
    public int getItemCount() {
        // With no list set yet, the view is empty.
        if (mLabelPositionList == null) return 0;
        return mLabelPositionList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the list without a null check and relies on being asked only for positions below
        // getItemCount.
        return (mLabelPositionList.get(position).getEventInstanceResult().isTodo()) ? 1 : 0;
    }


    public List<LabelPosition> getLabelPositionList() {
        return mLabelPositionList;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so shown rows change only when
     * they are bound again.
     */
    public void setLabelPositionList(List<LabelPosition> labelPositionList) {
        mLabelPositionList = labelPositionList;
    }
}
