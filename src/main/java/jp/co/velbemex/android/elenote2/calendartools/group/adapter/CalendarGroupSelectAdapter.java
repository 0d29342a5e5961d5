/*
 * Displays calendar groups in a RecyclerView list. Rows whose group id is -1 are account labels,
 * and every other row is a tappable group with a color circle and a checkbox. The checked state is
 * kept in mCheckedId as group ids rather than in the views, so onBindViewHolder restores each
 * checkbox from that list whenever a holder is recycled. A tap toggles the id, posts
 * GroupShareButtonEnableEvent on the default EventBus and redraws the whole list. getCheckedItems
 * later turns the checked ids into the groups' owner accounts.
 */
package jp.co.velbemex.android.elenote2.calendartools.group.adapter;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.calendartools.group.event.GroupShareButtonEnableEvent;
import jp.co.velbemex.android.utillib.BitmapUtil;

/**
 * カレンダーグループ選択用RecyclerViewのアダプタ
 */
public class CalendarGroupSelectAdapter extends RecyclerView
        .Adapter<CalendarGroupSelectAdapter.ItemViewHolder> {
    /**
     * The constructor stores the caller's list reference as it is. Every bind and getCheckedItems
     * read it, so any change to it needs a notify call afterwards.
     */
    private List<CalendarGroupRealmObject> mGroupList;
    private LayoutInflater mInflater;
    private Context mContext;
    //選択されたアイテムのgroupIDを保存するリスト
    private List<Long> mCheckedId = new ArrayList<>();

    public CalendarGroupSelectAdapter(Context context, List<CalendarGroupRealmObject> groupList) {
        super();
        mGroupList = groupList;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mAccount;
        public View mColorView;
        public TextView mGroupName;
        public CheckBox mCheckBox;
        public View mView;

        /**
         * Only the views of the row's own layout are looked up. A label holder keeps its group
         * fields null, and a group holder keeps mAccount null, so binding must use the same type
         * test.
         */
        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            mView = itemView;

            if(viewType == 0) {
                mAccount = (TextView)itemView.findViewById(R.id.tv_name);
            } else {
                mColorView = itemView.findViewById(R.id.v_color);
                mGroupName = (TextView)itemView.findViewById(R.id.tv_group_name);
                mCheckBox = (CheckBox)itemView.findViewById(R.id.checkbox);
            }
        }
    }

    /**
     * Type 0 marks a label row (group id -1) and type 1 a selectable group. onCreateViewHolder and
     * onBindViewHolder both branch on this value.
     */
    @Override
    public int getItemViewType(int position) {
        CalendarGroupRealmObject groupData = mGroupList.get(position);
        if(groupData.getGroupId() == -1) return 0;
        return 1;
    }

    @Override
    public CalendarGroupSelectAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                                        int viewType) {
        View view = null;

        // Label rows and group rows use different layouts, and the holder looks up the ids that
        // belong to each one.
        if(viewType == 0) view = mInflater.inflate(R.layout.list_item_calendar_share_label, parent, false);
        else view = mInflater.inflate(R.layout.list_item_calendar_share_select, parent, false);

        return new ItemViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CalendarGroupRealmObject groupData;
        groupData = mGroupList.get(position);
        if(getItemViewType(position) == 0) {
            holder.mAccount.setText(groupData.getName());
        } else {
            ShapeDrawable d = createCircle();
            d.getPaint().setColor(groupData.getColor());
            holder.mColorView.setBackground(d);
            holder.mGroupName.setText(groupData.getName());
            // Both branches set the checkbox, because a recycled holder would otherwise keep the
            // state of the row it showed before.
            if(mCheckedId.indexOf(groupData.getGroupId()) != -1)
                holder.mCheckBox.setChecked(true);
            else holder.mCheckBox.setChecked(false);

            // The row's data is stored as the tag, so the listener reads the group currently bound
            // to this view at click time.
            holder.mView.setTag(groupData);
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalendarGroupRealmObject groupData = (CalendarGroupRealmObject) v.getTag();
                    if(mCheckedId.indexOf(groupData.getGroupId()) == -1) {
                        mCheckedId.add(groupData.getGroupId());
                        // This is posted on every addition, even when the button is already
                        // enabled. The false event is posted only when the last id is removed. For
                        // example, checking A, checking B and then unchecking A posts true, true
                        // and nothing.
                        EventBus.getDefault().post(new GroupShareButtonEnableEvent(true));
                    } else {
                        mCheckedId.remove(groupData.getGroupId());
                        if(mCheckedId.size() == 0)
                            EventBus.getDefault().post(new GroupShareButtonEnableEvent(false));
                    }
                    // Redraws every row so the tapped row's checkbox follows the updated
                    // mCheckedId.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Results follow the order in which groups were checked. An id whose group is no longer in
     * mGroupList adds nothing, and two checked groups with the same owner account add that account
     * twice. The result is empty when nothing is checked.
     */
    public ArrayList<String> getCheckedItems() {
        ArrayList<String> addresses = new ArrayList<>();

        for(int i = 0; i < mCheckedId.size(); i++) {
            for(int j = 0; j < mGroupList.size(); j++) {
                if(mGroupList.get(j).getGroupId() == mCheckedId.get(i)) {
                    addresses.add(mGroupList.get(j).getOwnerAccount());
                    break;
                }
            }
        }

        return addresses;
    }

    /**
     * A new drawable is built on each bind, because the caller sets its paint color for that one
     * group. Its size comes from the color-circle dimension resource.
     */
    private ShapeDrawable createCircle() {
        int bitmapSize = mContext.getResources().getDimensionPixelOffset(R.dimen.calendar_group_select_color_circle_size);
        return BitmapUtil.createGroupDrawable(bitmapSize);
    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }
}
