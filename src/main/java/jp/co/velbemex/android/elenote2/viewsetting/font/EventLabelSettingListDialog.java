/*
 * Lists the saved event label styles, editable ones first, followed by one trailing row that opens
 * the detail dialog to create a new style. Tapping a style passes a copy with its text cleared to
 * the listener and dismisses the list. The edit icon opens the detail dialog for that record
 * instead. The adapter keeps its own snapshot of the Realm results and rebuilds it whenever they
 * change, so saves and deletes made in the detail dialog show up here. The Realm instance is
 * closed when this dialog is dismissed.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject;

public class EventLabelSettingListDialog {

    Context mContext;
    AlertDialog mAlertDialog;
    Realm realm;
    EventFontSettingType type;
    EventLabelSettingListener listener;

    public EventLabelSettingListDialog(Context context, EventFontSettingType type, EventLabelSetting defaultSetting) {
        mContext = context;
        this.type = type;
        realm = RealmUtil.getInstance(context);

        // Sorting isEditable in descending order puts editable styles (true) before fixed ones.
        RealmResults<EventLabelSettingRealmObject> results = realm.where(EventLabelSettingRealmObject.class).sort("isEditable", Sort.DESCENDING).findAll();

        mAlertDialog = new AlertDialog.Builder(context)
                .setAdapter(new EventLabelSettingListAdapter(context, 0, results), null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        realm.close();
                    }
                })
                .create();
        ListView lv = mAlertDialog.getListView();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The last position is always the trailing custom row, so only the real style rows
                // reach the listener. The row index matches results because the adapter snapshot
                // is copied from results in the same order.
                if (listener != null && i != adapterView.getCount() - 1) {
                    EventLabelSetting setting = new EventLabelSetting(results.get(i));
                    setting.setText("");
                    listener.onSettingCompleted(setting);
                }

                // The custom row leaves this list open, so a style saved in the detail dialog
                // appears in it through the change listener.
                if (i == adapterView.getCount() - 1) {
                    new EventLabelSettingDetailDialog(context, type, -1, defaultSetting).show();
                } else {
                    mAlertDialog.dismiss();
                }
            }
        });
    }

    /**
     * The base adapter is given no data. getCount and getView read the objects snapshot instead,
     * and the resource id 0 is never inflated.
     */
    class EventLabelSettingListAdapter extends ArrayAdapter<EventLabelSettingRealmObject> {

        LayoutInflater inflater;
        ArrayList<EventLabelSettingRealmObject> objects;

        public EventLabelSettingListAdapter(Context context, int resource, RealmResults<EventLabelSettingRealmObject> results) {
            super(context, resource);
            objects = new ArrayList<>();
            objects.addAll(results);
            inflater = LayoutInflater.from(context);
            results.addChangeListener(new RealmChangeListener<RealmResults<EventLabelSettingRealmObject>>() {
                @Override
                public void onChange(RealmResults<EventLabelSettingRealmObject> result) {
                    // The size comparison must be made before the snapshot is replaced, because
                    // afterwards both sizes are equal.
                    boolean isAdded = objects.size() < result.size();
                    objects.clear();
                    objects.addAll(result);
                    notifyDataSetChanged();
                    if (isAdded) {
                        // ID is compared against the largest ID seen so far
                        int scrollPos = 0;
                        long maxId = Long.MIN_VALUE;
                        // Only editable rows are considered. For example, editable ids 3 at
                        // position 0 and 7 at position 1 scroll to position 1. If no row is
                        // editable, the list scrolls to position 0.
                        for (int i = 0; i < objects.size(); i++) {
                            if (objects.get(i).isEditable() && objects.get(i).getId() > maxId) {
                                maxId = objects.get(i).getId();
                                scrollPos = i;
                            }
                        }
                        mAlertDialog.getListView().smoothScrollToPosition(scrollPos);
                    }
                }
            });
        }

        /**
         * A recycled view is reused only when its class matches the row kind: a TextView for the
         * custom row, anything else for a style row. Otherwise a fresh row is inflated.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View resultView = null;
            if (position == getCount() - 1) {
                if (convertView != null && convertView instanceof TextView) {
                    resultView = convertView;
                } else {
                    resultView = inflater.inflate(R.layout.list_item_dialog_event_label_setting_custom, null);
                }
                TextView tv = (TextView) resultView;
                tv.setText(R.string.custom_font_template_prefix);
            } else {
                if (convertView != null && !(convertView instanceof TextView)) {
                    resultView = convertView;
                } else {
                    resultView = inflater.inflate(R.layout.list_item_dialog_event_label_setting, null);
                }
                DummyEventLabelView dummyEventLabelView = (DummyEventLabelView) resultView.findViewById(R.id.event_label_view);
                View editIV = resultView.findViewById(R.id.iv_edit);
                EventLabelSetting setting = new EventLabelSetting(objects.get(position));
                dummyEventLabelView.setEveentLabelSetting(setting);
                if (objects.get(position).isEditable()) {
                    editIV.setVisibility(View.VISIBLE);
                } else {
                    editIV.setVisibility(View.INVISIBLE);
                }
                // A null data source is passed because an existing id never reads it. The captured
                // position selects the record at the time the row was bound.
                editIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new EventLabelSettingDetailDialog(getContext(), type, objects.get(position).getId(), null).show();
                    }
                });
            }
            return resultView;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == getCount() - 1) {
                return 2;
            }
            return 1;
        }

        /**
         * One is added for the trailing custom row, so with no saved styles the list still shows
         * that row at position 0.
         */
        @Override
        public int getCount() {
            return objects.size() + 1;
        }
    }

    /**
     * Returns this so it can be chained before show(). Taps made without a listener still dismiss
     * the dialog but report nothing.
     */
    public EventLabelSettingListDialog setListener(EventLabelSettingListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        mAlertDialog.show();
    }

    interface EventLabelSettingListener {
        void onSettingCompleted(EventLabelSetting setting);
    }
}
