/*
 * Shows calendar groups as a list in which entries with group id -1 become plain section labels
 * and every other entry becomes a checkable row with a colored circle. A group row is checked when
 * the held calendar view's relation list has a relation whose calendarGroupId matches that group's
 * id. Tapping a group row flips its checkbox and passes the new state to CalendarViewHelper to add
 * or remove the group. The adapter then rebinds every row, so the checks are read again from the
 * relation list. The Realm, group list and calendar view all come from the caller and are kept for
 * the adapter's whole life.
 */
package jp.co.velbemex.android.elenote2.tutorial.calendarview;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;

public class CalendarGroupCheckAdapter extends RecyclerView.Adapter<CalendarGroupCheckAdapter.ItemViewHolder> {

    private Realm mRealm;
    LayoutInflater mLayoutInflater;
    /**
     * Label rows are the entries whose group id is -1; all others use VIEW_TYPE_GROUP.
     */
    private static final int VIEW_TYPE_LABEL = 1;
    private static final int VIEW_TYPE_GROUP = 2;
    /**
     * Pixel size used as both the width and the height of the oval, and also for its bounds.
     */
    int mCircleRadius;
    List<CalendarGroupRealmObject> mCalendarGroupRealmObjects;
    CalendarViewRealmObject mCalendarViewRealmObject;

    /**
     * Creates an uncolored oval; each bind sets its color through the drawable's Paint.
     */
    private ShapeDrawable createGroupDrawable() {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.setIntrinsicHeight(mCircleRadius);
        shapeDrawable.setIntrinsicWidth(mCircleRadius);
        shapeDrawable.setBounds(0, 0, mCircleRadius, mCircleRadius);
        return shapeDrawable;
    }

    public CalendarGroupCheckAdapter(Context context, Realm realm, List<CalendarGroupRealmObject> calendarGroupRealmObjects,
            CalendarViewRealmObject calendarViewRealmObject) {
        mLayoutInflater = LayoutInflater.from(context);
        // Reads the dimension resource converted to whole pixels.
        mCircleRadius = context.getResources().getDimensionPixelSize(R.dimen.event_edit_group_circle_radius_);
        mCalendarGroupRealmObjects = calendarGroupRealmObjects;
        mCalendarViewRealmObject = calendarViewRealmObject;
        mRealm = realm;
    }

    @Override
    public CalendarGroupCheckAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Any view type other than VIEW_TYPE_GROUP gets the label layout.
        if (viewType == VIEW_TYPE_GROUP) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_tutorial_select_group, parent, false);
        } else {
            // label
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_tutorial_select_group_label, parent, false);
        }
        // The holder looks up the color view and checkbox only for group rows, so in label holders
        // those fields stay null.
        return new ItemViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final CalendarGroupCheckAdapter.ItemViewHolder holder, final int position) {

        if (getItemViewType(position) == VIEW_TYPE_GROUP) {
            ShapeDrawable shapeDrawable;
            // A recycled holder keeps its oval, so only its first bind creates one; the cast
            // relies on this method being what set the drawable.
            if (holder.groupColorIv.getDrawable() == null) {
                shapeDrawable = createGroupDrawable();
                holder.groupColorIv.setImageDrawable(shapeDrawable);
            } else {
                shapeDrawable = (ShapeDrawable) holder.groupColorIv.getDrawable();
            }
            shapeDrawable.getPaint().setColor((mCalendarGroupRealmObjects.get(position)).getColor());

            // Looks for a relation whose calendarGroupId equals this group's id. For example,
            // group id 7 is checked only if a relation with calendarGroupId 7 exists.
            RelationCalendarAndGroupRealmObject relation = mCalendarViewRealmObject.getRelationCalendarAndGroupRealmList().where()
                    .equalTo("calendarGroupId", mCalendarGroupRealmObjects.get(position).getGroupId()).findFirst();
            holder.mCheckBox.setChecked(relation != null);

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the box first and then reads it, so onCheckChanged receives the state
                    // after the tap.
                    holder.mCheckBox.setChecked(!holder.mCheckBox.isChecked());
                    onCheckChanged(position, holder.mCheckBox.isChecked());
                }
            });
        } else {
            // Clears any listener left by a recycled group row, so tapping a label does nothing.
            holder.rootView.setOnClickListener(null);
        }
        // Runs for both row types, since both layouts contain tv_name.
        TextView nameTv = holder.nameTv.findViewById(R.id.tv_name);
        nameTv.setText(mCalendarGroupRealmObjects.get(position).getName());

    }

    /**
     * true adds the group to the calendar view and false removes it. The full refresh makes every
     * row re-query the relation list.
     */
    private void onCheckChanged(int position, boolean onOff) {
        if (onOff) {
            CalendarViewHelper.addGroupToCalendarView(
                    mRealm,
                    mCalendarGroupRealmObjects.get(position),
                    mCalendarViewRealmObject);
        } else {
            CalendarViewHelper.removeGroupToCalendarView(
                    mRealm,
                    mCalendarGroupRealmObjects.get(position),
                    mCalendarViewRealmObject);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per list entry, with labels counted as rows.
        return mCalendarGroupRealmObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A group id of -1 marks a label entry.
        long groupID = mCalendarGroupRealmObjects.get(position).getGroupId();
        if (groupID == -1) {
            return VIEW_TYPE_LABEL;
        }
        return VIEW_TYPE_GROUP;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        ImageView groupColorIv;
        View rootView;
        CheckBox mCheckBox;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            rootView = itemView;
            nameTv = itemView.findViewById(R.id.tv_name);
            if (viewType == VIEW_TYPE_GROUP) {
                groupColorIv = itemView.findViewById(R.id.iv_group_color);
                mCheckBox = itemView.findViewById(R.id.chk_select);
            }
        }
    }
}
