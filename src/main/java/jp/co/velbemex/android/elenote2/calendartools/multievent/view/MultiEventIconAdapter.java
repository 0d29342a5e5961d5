/*
 * Shows the stored multi-event records as a RecyclerView list of icon and title rows, and redraws
 * the whole list whenever the live Realm results change. Each row is tagged with its record and
 * given the caller's click listener. A long press opens a menu: the first item starts the event
 * editor for that record, and any other item removes the record. Removal clears the shared
 * manager's selection, drops every checked date mapped to the record, deletes the record inside a
 * Realm write transaction and posts an IconRemoveEvent on the default EventBus. The row whose id
 * matches the manager's current selection is drawn highlighted.
 */
package jp.co.velbemex.android.elenote2.calendartools.multievent.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.EditEventActivity_;
import jp.co.velbemex.android.elenote2.calendartools.multievent.IconRemoveEvent;
import jp.co.velbemex.android.elenote2.calendartools.multievent.MultiEventDateCheckManager;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;

public class MultiEventIconAdapter extends RecyclerView.Adapter<MultiEventIconAdapter.MultiEventIconHolder> {

    /**
     * Looks up the icon and title views once per inflated row, so binding does not search the
     * layout again.
     */
    public class MultiEventIconHolder extends RecyclerView.ViewHolder {

        public ImageView mIconIv;

        public TextView mTitleTv;

        public MultiEventIconHolder(View view) {
            super(view);
            mIconIv = view.findViewById(R.id.iv_icon);
            mTitleTv = view.findViewById(R.id.tv_title);
        }
    }

    Context mContext;

    Realm mRealm;

    RealmResults<MultiEventRealmObject> mMultiEventRealmObjects;

    LayoutInflater mLayoutInflater;

    View.OnClickListener mOnClickListener;

    MultiEventDateCheckManager mMultiEventDateCheckManager;

    public MultiEventIconAdapter(Context context, Realm realm, RealmResults<MultiEventRealmObject> multiEventRealmObjects, View.OnClickListener onClickListener, MultiEventDateCheckManager multiEventDateCheckManager) {
        mContext = context;
        mRealm = realm;
        mMultiEventRealmObjects = multiEventRealmObjects;
        // Any change to these results, including the deletion made from the long-press menu,
        // triggers a full rebind of all rows.
        mMultiEventRealmObjects.addChangeListener(new RealmChangeListener<RealmResults<MultiEventRealmObject>>() {
            @Override
            public void onChange(RealmResults<MultiEventRealmObject> element) {
                MultiEventIconAdapter.this.notifyDataSetChanged();
            }
        });
        mLayoutInflater = LayoutInflater.from(context);
        mOnClickListener = onClickListener;
        mMultiEventDateCheckManager = multiEventDateCheckManager;
    }

    @Override
    public MultiEventIconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_item_multievent_icon, parent, false);
        MultiEventIconHolder multiEventIconHolder = new MultiEventIconHolder(view);
        return multiEventIconHolder;
    }

    @Override
    public void onBindViewHolder(MultiEventIconHolder holder, final int position) {
        loadTabImage(mMultiEventRealmObjects.get(position).getIconUri(), holder.mIconIv);
        holder.mTitleTv.setText(mMultiEventRealmObjects.get(position).getTitle());
        // The caller's click listener can read the bound record back from this tag.
        holder.itemView.setTag(mMultiEventRealmObjects.get(position));
        holder.itemView.setOnClickListener(mOnClickListener);
        // The position is captured at bind time; after a change, notifyDataSetChanged rebinds the
        // rows, so they get listeners with fresh positions.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final String[] items = mContext.getResources().getStringArray(R.array.multi_event_icon_edit_menu);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 opens the editor, and every other index takes the removal
                        // branch.
                        if (which == 0) {
                            Intent intent = new Intent(mContext, EditEventActivity_.class);
                            intent.putExtra("extra_edit_event_multievent_mode", true);
                            // The editor receives this record's id in multi-event mode;
                            // startActivityForResult uses request code 0 and needs mContext to be
                            // an Activity, or the cast fails.
                            intent.putExtra("extra_edit_event_multievent_id", mMultiEventRealmObjects.get(position).getId());
                            ((Activity) mContext).startActivityForResult(intent, 0);
                        } else {
                            // The selection is cleared first so that nothing stays selected that
                            // points at the record about to be deleted.
                            mMultiEventDateCheckManager.setSelectMultiEventRealmObject(null);
                            HashMap<Long, MultiEventRealmObject> checkEventsMap = mMultiEventDateCheckManager.getCheckedDates();
                            LogUtil.logDebug("multievent icon remove start " + checkEventsMap.size());
                            // Entries are dropped through the iterator because removing from the
                            // map inside the loop would throw ConcurrentModificationException; for
                            // example, checked dates A and C mapped to this record and B to
                            // another leave only B.
                            Iterator<Long> iterator = checkEventsMap.keySet().iterator();
                            while (iterator.hasNext()) {
                                Long key = iterator.next();
                                // Compares by id, not by object identity, so any instance of the
                                // same record matches.
                                if (checkEventsMap.get(key).getId() == mMultiEventRealmObjects.get(position).getId()) {
                                    iterator.remove();
                                }
                            }
                            LogUtil.logDebug("multievent icon remove end " + checkEventsMap.size());

                            // Realm allows deleteFromRealm only inside a write transaction; after
                            // the commit, the change listener refreshes the list.
                            mRealm.beginTransaction();
                            mMultiEventRealmObjects.get(position).deleteFromRealm();
                            mRealm.commitTransaction();
                            // Posted after the commit, so subscribers already find the record
                            // gone.
                            EventBus.getDefault().post(new IconRemoveEvent());
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                return true;
            }
        });

        // Without a selection, every row gets the plain style.
        if (mMultiEventDateCheckManager.getSelectMultiEventRealmObject() != null) {
            if (mMultiEventDateCheckManager.getSelectMultiEventRealmObject().getId() == mMultiEventRealmObjects.get(position).getId()) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue4));
                holder.mTitleTv.setTextColor(Color.WHITE);
            } else {
                // 0x00 is fully transparent, so a recycled row loses any highlight it kept from an
                // earlier bind.
                holder.itemView.setBackgroundColor(0x00);
                holder.mTitleTv.setTextColor(Color.BLACK);
            }

        } else {
            holder.itemView.setBackgroundColor(0x00);
            holder.mTitleTv.setTextColor(Color.BLACK);

        }

    }

    /**
     * Decodes the icon at uriString into imageView. On an IOException the error is only logged and
     * the image view is cleared.
     */
    private void loadTabImage(String uriString, ImageView imageView) {
        try {
            InputStream inputStream = AppFileUtil.getInputStreamFromUriString(mContext, uriString);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            // The stream is closed only after the decode succeeds; if an IOException is thrown,
            // the catch blanks the icon instead.
            inputStream.close();

            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            imageView.setImageBitmap(null);
            LogUtil.logDebug(e);
        }
    }


    @Override
    public int getItemCount() {
        return mMultiEventRealmObjects.size();
    }
}
