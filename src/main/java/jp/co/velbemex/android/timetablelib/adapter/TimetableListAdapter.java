/*
 * Lists timetables from a Realm query in a RecyclerView, one name per row. Tapping a row posts a
 * TimetableListItemClickEvent on the default EventBus with that timetable's id, leaving the
 * response to its subscribers.
 */
package jp.co.velbemex.android.timetablelib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import io.realm.RealmResults;

import jp.co.velbemex.android.timetablelib.R;
import jp.co.velbemex.android.timetablelib.event.TimetableListItemClickEvent;
import jp.co.velbemex.android.timetablelib.realm.TimetableRealmObject;

public class TimetableListAdapter extends RecyclerView.Adapter<TimetableListAdapter.ItemViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Supplies both the row count and the item bound at each position.
     */
    private RealmResults<TimetableRealmObject> mTimetableList;

    public TimetableListAdapter(Context context, RealmResults<TimetableRealmObject> timetableList) {
        mInflater = LayoutInflater.from(context);
        mTimetableList = timetableList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_item_timetable, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TimetableRealmObject timetable = mTimetableList.get(position);
        holder.mTimetableNameTv.setText(timetable.getName());
        // The timetable goes into the tag and the listener reads it back on click, so a recycled
        // row always reports the timetable it currently shows.
        holder.mView.setTag(timetable);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shadows the bound timetable; the value taken from the tag is the one
                // used.
                TimetableRealmObject timetable = (TimetableRealmObject) v.getTag();
                EventBus.getDefault().post(new TimetableListItemClickEvent(timetable.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTimetableList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public TextView mTimetableNameTv;

        public ItemViewHolder(View v) {
            super(v);
            mView = v;
            // Expects the row layout to contain a TextView with id tv_name, since every bind calls
            // setText on it.
            mTimetableNameTv = (TextView) v.findViewById(R.id.tv_name);
        }
    }
}
