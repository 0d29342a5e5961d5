/*
 * Shows a dialog listing every stored calendar view, so the user can switch the displayed one,
 * create a new one, or, in edit mode, rename and delete views. The constructor loads the views
 * from Realm as live results, builds a title bar with an edit toggle and a list backed by the
 * inner adapter, and creates the dialog that show() displays. On every bind the adapter reads
 * three shared values: the results, the selected id and the edit flag. So toggling the flag or
 * changing the results is followed by notifyDataSetChanged. Writes run in transactions on the
 * passed Realm, and selections and renames are announced through EventBus posts.
 */
package jp.co.velbemex.android.elenote2.viewsetting.calendarview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarViewChangeEvent;
import jp.co.velbemex.android.elenote2.viewsetting.event.CalendarViewSettingChangeEvent;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.ui.EditTextWithDeleteButton;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class CalendarViewListDialog {

    Context mContext;

    AlertDialog mAlertDialog;

    CalendarViewListAdapter mCalendarViewListAdapter;

    /**
     * Live query results shared by the adapter and every handler. Row positions index into it
     * directly, and its change listener keeps the list in step after creates, renames and deletes.
     */
    RealmResults<CalendarViewRealmObject> mCalendarViewRealmObjects;
    Realm mRealm;

    ImageView mEditIcon;

    /**
     * Id of the calendar view being displayed, seeded from the saved setting. Its row is
     * highlighted, and it is the one row whose deletion is refused.
     */
    long mSelectedCalendarViewId;
    /**
     * When false, tapping a row switches to that view. When true, tapping a row renames it and
     * each row's clear icon for deletion is visible.
     */
    boolean mEditMode = false;

    public CalendarViewListDialog(Context context, Realm realm) {
        mContext = context;
        mRealm = realm;

        mSelectedCalendarViewId = ApplicationSettingUtil.getLastCalendarViewId(
                mContext);

        mCalendarViewRealmObjects = CalendarViewHelper.getAllCalendarView(context,
                mRealm, true);

        // Any committed change to the results refreshes the whole list. The adapter is only
        // assigned further down, which works because this callback runs on a later change
        // notification, not during construction.
        mCalendarViewRealmObjects.addChangeListener(new RealmChangeListener<RealmResults<CalendarViewRealmObject>>() {
            @Override
            public void onChange(RealmResults<CalendarViewRealmObject> element) {
                mCalendarViewListAdapter.notifyDataSetChanged();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                R.style.MyAlertDialogStyle);
        View titleView = LayoutInflater.from(context).inflate(
                R.layout.dialog_title_calendarview_list, null);

        TextView titleTv = titleView.findViewById(R.id.tv_title);
        titleTv.setText(R.string.title_calendarview_list);
        mEditIcon = titleView.findViewById(R.id.iv_action);
        // The title icon toggles edit mode; see mOnEditListener.
        mEditIcon.setOnClickListener(mOnEditListener);

        builder.setCustomTitle(titleView);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_calendarview_list,
                null);
        builder.setView(contentView);

        RecyclerView recyclerView = contentView.findViewById(R.id.rv_calendarview_list);
        mCalendarViewListAdapter = new CalendarViewListAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mCalendarViewListAdapter);

        contentView.findViewById(R.id.btn_create).setOnClickListener(mOnCreateButtonListener);
        contentView.findViewById(R.id.tv_close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mAlertDialog is assigned at the end of the constructor, and this click
                        // can only happen after show(), so it is set by then.
                        mAlertDialog.dismiss();
                    }
                });

        mAlertDialog = builder.create();

    }

    /**
     * Prompts for a name with defaultName prefilled. An editBaseId of -1 means create: a new view
     * is made and then given the entered name. Any other value renames that existing view and
     * posts a settings-change event. The negative button only closes the prompt.
     */
    private void showEditNameDialog(final long editBaseId, String defaultName) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(R.string.text_newcreate);

        final EditTextWithDeleteButton editText = new EditTextWithDeleteButton(mContext);
        editText.setText(defaultName);
        editText.setSingleLine();
        alertDialog.setView(editText);

        alertDialog.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        long id;
                        if (editBaseId == -1) {
                            id = CalendarViewHelper.createCalendarView(mContext, mRealm);
                            changeCalendarViewName(id, editText.getText().toString());
                        } else {
                            changeCalendarViewName(editBaseId, editText.getText().toString());
                            EventBus.getDefault().post(new CalendarViewSettingChangeEvent());
                        }
                    }
                });
        alertDialog.setNegativeButton(R.string.no, null);

        alertDialog.create().show();
    }

    /**
     * Sets the name of the view with this id inside one transaction. The id must belong to a
     * stored view, because the query result is used directly. The commit fires the results
     * listener, which redraws the list.
     */
    private void changeCalendarViewName(long id, String name) {
        mRealm.beginTransaction();
        CalendarViewRealmObject calendarViewRealmObject = mRealm
                .where(CalendarViewRealmObject.class)
                .equalTo("id", id)
                .findFirst();
        calendarViewRealmObject.setName(name);
        mRealm.commitTransaction();
    }

    View.OnClickListener mOnCreateButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // -1 selects the create branch of showEditNameDialog, prefilled with the default name.
            showEditNameDialog(-1, mContext.getString(R.string.default_calendarview_name));
        }
    };

    View.OnClickListener mOnEditListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap flips the mode and swaps the icon. The full refresh rebinds every row, so
            // the clear icons and the row click behaviour follow the new mode.
            mEditMode = !mEditMode;
            if (mEditMode) {
                mEditIcon.setImageResource(R.drawable.btn_ok_black);
            } else {
                mEditIcon.setImageResource(R.drawable.btn_edit_black);
            }
            mCalendarViewListAdapter.notifyDataSetChanged();
        }
    };

    public void show() {
        mAlertDialog.show();
    }

    /**
     * Binds one row per entry of mCalendarViewRealmObjects. Item count and contents always come
     * from the live results, so the adapter keeps no copy of its own.
     */
    class CalendarViewListAdapter extends RecyclerView.Adapter<CalendarViewListAdapter.CalendarViewHolder> {
        public class CalendarViewHolder extends RecyclerView.ViewHolder {

            View clearV;
            TextView nameTv;

            public CalendarViewHolder(View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.tv_name);
                clearV = itemView.findViewById(R.id.iv_clear_icon);
            }

        }

        LayoutInflater mLayoutInflater;

        public CalendarViewListAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.list_item_calendarview_select,
                    parent, false);
            return new CalendarViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CalendarViewHolder holder, final int position) {
            holder.nameTv.setText(mCalendarViewRealmObjects.get(position).getName());

            // The selected view gets a blue background with white text. Every other view gets a
            // white background with black text.
            if (mSelectedCalendarViewId
                    == mCalendarViewRealmObjects.get(position).getId()) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue4));
                holder.nameTv.setTextColor(Color.WHITE);
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white1));
                holder.nameTv.setTextColor(Color.BLACK);
            }

            // position is captured at bind time. Any change to the results triggers a full refresh
            // that rebinds the rows, which keeps the captured index matching the current results.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEditMode) {
                        showEditNameDialog(mCalendarViewRealmObjects.get(position).getId(),
                                mCalendarViewRealmObjects.get(position).getName());
                    } else {
                        // Tapping the already selected view does nothing and leaves the dialog
                        // open. Otherwise the new id is stored, saved as the last displayed view
                        // and announced by a CalendarViewChangeEvent carrying it as the switch id,
                        // and the dialog closes.
                        if (mSelectedCalendarViewId
                                != mCalendarViewRealmObjects.get(position).getId()) {
                            mSelectedCalendarViewId = mCalendarViewRealmObjects.get(position).getId();

                            // 表示中のカレンダーを保存
                            ApplicationSettingUtil.saveLastCalendarViewId(mContext,
                                    mSelectedCalendarViewId);
                            CalendarViewChangeEvent event = new CalendarViewChangeEvent(
                                    4);
                            event.setSwitchId(mSelectedCalendarViewId);
                            EventBus.getDefault().post(event);
                            mAlertDialog.dismiss();
                        }
                    }
                }
            });

            // The clear icon shows only in edit mode, but its listener is attached in both modes.
            if (mEditMode) {
                holder.clearV.setVisibility(View.VISIBLE);
            } else {
                holder.clearV.setVisibility(View.GONE);
            }

            holder.clearV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The displayed view cannot be deleted; for it, only an explanatory alert
                    // appears. Any other view is deleted after confirmation, inside a transaction,
                    // and the results listener then refreshes the list.
                    if (mCalendarViewRealmObjects.get(position).getId()
                            != mSelectedCalendarViewId) {
                        AlertDialog dialog = SimpleDialogUtil.createSimpleDialog(
                                mContext,
                                mContext.getString(R.string.deleteMessage),
                                mContext.getString(R.string.yes),
                                mContext.getString(R.string.no),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mRealm.beginTransaction();
                                        mCalendarViewRealmObjects.get(position).deleteFromRealm();
                                        mRealm.commitTransaction();
                                    }
                                }, null);
                        dialog.show();
                    } else {
                        AlertDialog dialog = SimpleDialogUtil.createSimpleDialog(
                                mContext,
                                mContext.getString(R.string.alert_calendarview_delete)
                        );
                        dialog.show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCalendarViewRealmObjects.size();
        }
    }
}
