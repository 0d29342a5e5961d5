/*
 * Shows voice memos from a Realm query as RecyclerView rows with title, play time and update time,
 * and turns taps and menu picks into EventBus events for other code to handle. Rows are bound from
 * mFilteredDataSet, which is rebuilt from mDataSet when the search word changes; a change listener
 * on mDataSet rebinds every row when its data changes. editFlag switches rows between play mode
 * and selection mode, where a tap flips the memo's checked field inside a Realm transaction.
 * Search, sort and mode changes each call notifyDataSetChanged, so every visible row is rebound
 * under the new state.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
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

import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.CheckItemEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceChangeEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceDeleteEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceGroupEditEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceMediaPlayerEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceShareEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceTagEditEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ItemViewHolder> {
    /**
     * Source results passed in by the caller; search queries start from this set and its change
     * listener drives full refreshes.
     */
    private RealmResults<VoiceMemo> mDataSet;
    /**
     * Rows are bound from this set, so adapter positions index into it rather than into mDataSet.
     */
    private RealmResults<VoiceMemo> mFilteredDataSet;
    private Context mContext;
    private Realm mRealm;
    private LayoutInflater inflater;
    /**
     * True while checkboxes are shown and a row tap toggles selection instead of starting
     * playback.
     */
    private boolean editFlag = false;

    /**
     * Keeps the row's widgets found once per inflated view, so rebinding a recycled row skips the
     * findViewById lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageButton mPlayButton;
        public TextView mVoiceTitle;
        public TextView mPlayTime;
        public TextView mUpdateDateTime;
        public ImageView mMenuView;
        public CheckBox mCheckBox;
        public View mRootView;

        public ItemViewHolder(View v) {
            super(v);

            mPlayButton = (ImageButton) v.findViewById(R.id.item_play_button);
            mVoiceTitle = (TextView) v.findViewById(R.id.title_voice);
            mPlayTime = (TextView) v.findViewById(R.id.play_time_voice);
            mUpdateDateTime = (TextView) v.findViewById(R.id.update_datetime_voice);
            mMenuView = (ImageView) v.findViewById(R.id.item_menu);
            mCheckBox = (CheckBox) v.findViewById(R.id.checkBox);
            mRootView = v;
        }
    }

    public RecyclerAdapter(Context context, Realm realm, RealmResults<VoiceMemo> voiceMemos) {
        mRealm = realm;
        mContext = context;
        mDataSet = voiceMemos;
        // Starts unfiltered, the same result setSearchWord gives for an empty word.
        this.mFilteredDataSet = mDataSet.where().findAll();
        this.inflater = LayoutInflater.from(mContext);

        // Fires after commits that change the results, such as the checked toggle in
        // onBindViewHolder, and redraws all rows.
        mDataSet.addChangeListener(new RealmChangeListener<RealmResults<VoiceMemo>>() {
            @Override
            public void onChange(RealmResults<VoiceMemo> element) {
                RecyclerAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout parameters.
        View v = inflater.inflate(R.layout.list_item_voicememo, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        final VoiceMemo data = mFilteredDataSet.get(position);

        // Lets code that holds only the row view get back the bound memo.
        holder.mRootView.setTag(data);

        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // data is a live Realm object, so its field can only be written between
                // beginTransaction and commitTransaction; CheckItemEvent then tells listeners the
                // selection changed.
                if (editFlag) {
                    mRealm.beginTransaction();
                    data.setChecked(!data.isChecked());
                    mRealm.commitTransaction();
                    EventBus.getDefault().post(new CheckItemEvent());
                } else {
                    EventBus.getDefault().post(new VoiceMediaPlayerEvent(data));
                }
            }
        });

        holder.mVoiceTitle.setText(data.getTitle());
        holder.mPlayTime.setText(VoiceUtil.getPlayTime(data.getDuration()));
        holder.mUpdateDateTime.setText(dateToString(data.getUpdateDateTime()));

        holder.mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new VoiceMediaPlayerEvent(data));
            }
        });

        holder.mMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Entry order must match the case numbers in the switch below; reorder both
                // together.
                final CharSequence[] items = {
                        mContext.getString(R.string.menu_play),
                        mContext.getString(R.string.ItemEditTitle),
                        mContext.getString(R.string.menu_delete),
                        mContext.getString(R.string.menu_tag),
                        mContext.getString(R.string.menu_group_edit),
                        mContext.getString(R.string.menu_share)
                };

                AlertDialog.Builder dialog = new AlertDialog.Builder(
                        mContext);
                dialog.setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // which is the tapped entry's index in items, e.g. the third entry
                        // (delete) gives 2 and posts VoiceDeleteEvent with the memo's id; play
                        // passes the whole memo, the rest pass only its id.
                        switch(which){
                            case 0:
                                EventBus.getDefault().post(new VoiceMediaPlayerEvent(data));
                                break;
                            case 1:
                                EventBus.getDefault().post(new VoiceChangeEvent(data.getId()));
                                break;
                            case 2:
                                EventBus.getDefault().post(new VoiceDeleteEvent(data.getId()));
                                break;
                            case 3:
                                EventBus.getDefault().post(new VoiceTagEditEvent(data.getId()));
                                break;
                            case 4:
                                EventBus.getDefault().post(new VoiceGroupEditEvent(data.getId()));
                                break;
                            case 5:
                                EventBus.getDefault().post(new VoiceShareEvent(data.getId()));
                                break;
                        }
                    }
                });

                dialog.show();

            }
        });

        holder.mCheckBox.setTag(mFilteredDataSet.get(position));

        // Visibility is set on every bind because a recycled holder may still show the state of
        // the previous mode.
        if(editFlag) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
        }

        // The checked state is copied only in edit mode; in normal mode the box is hidden, so its
        // stale state never shows.
        if (editFlag) {
            holder.mCheckBox.setChecked(data.isChecked());
        }
    }

    @Override
    public int getItemCount() {
        return mFilteredDataSet.size();
    }

    /**
     * Linear search of the filtered set by id; returns -1 when the memo is absent, e.g. when the
     * current search word filters it out.
     */
    public int getItemPosition(VoiceMemo data) {
        for (int i = 0; i < mFilteredDataSet.size(); i++) {
            if (data.getId() == mFilteredDataSet.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Null or empty shows everything; otherwise keeps memos whose title contains the word, always
     * filtering the full mDataSet so a new word does not narrow the previous result.
     */
    public void setSearchWord (String searchWord) {

        if (!TextUtils.isEmpty(searchWord)) {
            mFilteredDataSet = mDataSet.where().contains("title", searchWord).findAll();
        } else {
            mFilteredDataSet = mDataSet.where().findAll();
        }

        this.notifyDataSetChanged();
    }

    public void enableCheckBox() {
        editFlag = true;
        this.notifyDataSetChanged();
    }

    public void disableCheckBox() {
        editFlag = false;
        this.notifyDataSetChanged();
    }

    /**
     * Builds a formatter from the pattern in a string resource on each call.
     */
    private String dateToString(Date createDate){
        SimpleDateFormat sdf=new SimpleDateFormat(mContext.getString(R.string.format_voice_datetime));
        return sdf.format(createDate);

    }

    // 1/2: title asc/desc, 3/4: createDate asc/desc, 5/6: updateDateTime asc/desc
    public void listSort(int mode) {
        // Modes 1 to 6 map to title, createDate and updateDateTime, odd ascending and even
        // descending, e.g. 4 puts the newest createDate first; any other value keeps the current
        // order but still refreshes.
        switch (mode){
            case 1:
                mFilteredDataSet = mFilteredDataSet.sort("title");
                mDataSet = mDataSet.sort("title");
                break;
            case 2:
                mFilteredDataSet = mFilteredDataSet.sort("title", Sort.DESCENDING);
                mDataSet = mDataSet.sort("title", Sort.DESCENDING);
                break;
            case 3:
                mFilteredDataSet = mFilteredDataSet.sort("createDate");
                mDataSet = mDataSet.sort("createDate");
                break;
            case 4:
                mFilteredDataSet = mFilteredDataSet.sort("createDate", Sort.DESCENDING);
                mDataSet = mDataSet.sort("createDate", Sort.DESCENDING);
                break;
            case 5:
                mFilteredDataSet = mFilteredDataSet.sort("updateDateTime");
                mDataSet = mDataSet.sort("updateDateTime");
                break;
            case 6:
                mFilteredDataSet = mFilteredDataSet.sort("updateDateTime", Sort.DESCENDING);
                mDataSet = mDataSet.sort("updateDateTime", Sort.DESCENDING);
                break;
            default:
                break;
        }

        this.notifyDataSetChanged();
    }

}
