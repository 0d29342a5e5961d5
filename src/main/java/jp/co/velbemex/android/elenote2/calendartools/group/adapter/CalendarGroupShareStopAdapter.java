/*
 * Lists calendar groups for stopping a share. Rows whose group id is -1 are shown as labels, and
 * other rows show the group's color and name. Each group row carries its GroupShareStopData as the
 * view tag, and a tap posts a GroupShareStopEvent with it on the default EventBus. Rows whose user
 * count is 0 are grayed out and disabled, so they cannot be tapped.
 */
package jp.co.velbemex.android.elenote2.calendartools.group.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendartools.group.GroupShareStopData;
import jp.co.velbemex.android.elenote2.calendartools.group.event.GroupShareStopEvent;
import jp.co.velbemex.android.utillib.BitmapUtil;

public class CalendarGroupShareStopAdapter extends RecyclerView
        .Adapter<CalendarGroupShareStopAdapter.ItemViewHolder> {
	/**
	 * View type for label rows, chosen when the group id is -1. VIEW_ITEM covers every other row.
	 */
	private static final int VIEW_LABEL = 0;
	private static final int VIEW_ITEM = 1;
	private List<GroupShareStopData> mGroupList;
	private LayoutInflater mInflater;
	private Context mContext;

	public CalendarGroupShareStopAdapter(Context context, List<GroupShareStopData> groupList) {

		super();
		mContext = context;
		mGroupList = groupList;
		mInflater = LayoutInflater.from(mContext);
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		public TextView mLabel;
		public View mColorView;
		public TextView mGroupName;
		public View mView;

		/**
		 * Only the fields for the given view type are looked up and the others stay null, so
		 * binding must use the same type test.
		 */
		public ItemViewHolder(View itemView, int viewType) {
			super(itemView);
			mView = itemView;

			if(viewType == VIEW_LABEL) {
				mLabel = (TextView)itemView.findViewById(R.id.tv_name);
			} else {
				mColorView = itemView.findViewById(R.id.v_color);
				mGroupName = (TextView)itemView.findViewById(R.id.tv_group_name);
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		GroupShareStopData data = mGroupList.get(position);
		// getCalendarGroupRealmObject is dereferenced for every row, so each entry must hold one.
		if(data.getCalendarGroupRealmObject().getGroupId() == -1) return VIEW_LABEL;
		return VIEW_ITEM;
	}

	@Override
	public CalendarGroupShareStopAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent,
	                                                                       int viewType) {
		View view = null;


		if(viewType == VIEW_LABEL) {
			view = mInflater.inflate(R.layout.list_item_calendar_share_label, parent, false);
		} else {
			view = mInflater.inflate(R.layout.list_item_calendar_share_stop, parent, false);
		}
		return new ItemViewHolder(view, viewType);
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		GroupShareStopData data = mGroupList.get(position);

		if(getItemViewType(position) == VIEW_LABEL) {
			holder.mLabel.setText(data.getCalendarGroupRealmObject().getName());
		} else {
			ShapeDrawable d = createCircle();
			d.getPaint().setColor(data.getCalendarGroupRealmObject().getColor());
			holder.mColorView.setBackground(d);
			holder.mGroupName.setText(data.getCalendarGroupRealmObject().getName());

			// group share user count is 0 -> can't click.
			holder.mView.setTag(data);
			holder.mView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the tag rather than the bound variable, so the event carries the data
					// of the row this view currently shows.
					GroupShareStopData groupShareStopData = (GroupShareStopData) v.getTag();
					EventBus.getDefault().post(new GroupShareStopEvent(groupShareStopData));
				}
			});

			// Both branches set the text color and the enabled state because holders are recycled.
			// Without this, a row bound after a zero-count row would stay gray and disabled. A
			// disabled view does not call its click listener, which is what blocks taps on
			// zero-count rows.
			if(!(data.getUserCount() == 0)) {
				holder.mGroupName.setTextColor(Color.BLACK);
				holder.mView.setEnabled(true);
			} else {
				holder.mGroupName.setTextColor(ContextCompat
						                               .getColor(mContext, R.color.gray15));
				holder.mView.setEnabled(false);
			}



		}
	}

	@Override
	public int getItemCount() {
		return mGroupList.size();
	}

	/**
	 * A new drawable is made per bind because each row sets its own paint color on it.
	 */
	private ShapeDrawable createCircle() {
		int bitmapSize = mContext.getResources().getDimensionPixelOffset(R.dimen.calendar_group_select_color_circle_size);
		return BitmapUtil.createGroupDrawable(bitmapSize);
	}
}
