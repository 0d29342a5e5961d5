/*
 * Binds a mixed list of calendar groups to a RecyclerView: an entry with group id -1 is drawn as a
 * label row, and any other entry as an editable group row. getItemViewType picks the row kind from
 * the item, onCreateViewHolder inflates the matching layout, and ItemViewHolder looks up only the
 * views that layout has. onBindViewHolder colors each group's circle and decides which share and
 * delete buttons show from the storage setting, the group's account and its access level. It
 * forwards edit and delete taps to the CalendarGroupSettingView passed in. Label rows whose name
 * contains "@" get a button that opens a QR code screen for that name.
 */
package jp.co.velbemex.android.elenote2.tutorial.calendargroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.AccountQRcodeActivity_;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.calendartools.group.GroupShareActivity_;
import jp.co.velbemex.android.utillib.BitmapUtil;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class CalendarGroupSettingAdapter extends RecyclerView.Adapter<CalendarGroupSettingAdapter.ItemViewHolder> {

    LayoutInflater mLayoutInflater;
    private static final int VIEW_TYPE_LABEL = 1;
    private static final int VIEW_TYPE_GROUP = 2;

    /**
     * Backing list from the caller, holding both label and group rows; adapter positions index it
     * directly.
     */
    List<CalendarGroupRealmObject> mCalendarGroupRealmObjects;
    CalendarGroupSettingView mCalendarGroupSettingView;
    private Context mContext;
    private Realm mRealm;
    /**
     * Radius in pixels for the group color circle, read once from a dimension resource in the
     * constructor.
     */
    int mCircleRadius;

    public CalendarGroupSettingAdapter(Context context, List<CalendarGroupRealmObject> datas, CalendarGroupSettingView calendarGroupSettingView) {
        mLayoutInflater = LayoutInflater.from(context);
        mCircleRadius = context.getResources().getDimensionPixelSize(R.dimen.event_edit_group_circle_radius_);
        mCalendarGroupRealmObjects = datas;
        mContext = context;
        mCalendarGroupSettingView = calendarGroupSettingView;
    }

    @Override
    public CalendarGroupSettingAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // Any view type other than VIEW_TYPE_GROUP falls back to the label layout.
        if (viewType == VIEW_TYPE_GROUP) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tutorial_setting_group, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tutorial_select_group_label, parent, false);
        }
        // The view type is passed on so the holder looks up only the views that exist in that
        // layout.
        return new ItemViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final CalendarGroupRealmObject calendarGroup = mCalendarGroupRealmObjects.get(position);
        // Group rows use the views that are looked up only for VIEW_TYPE_GROUP, and label rows use
        // qrButton, so each branch touches just its own holder fields.
        if (getItemViewType(position) == VIEW_TYPE_GROUP) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalendarGroupRealmObject readOnlyGroup = mCalendarGroupRealmObjects.get(position);
                    mCalendarGroupSettingView.showEditGroupDialog(readOnlyGroup);
                }
            });

            ShapeDrawable drawable;
            // A recycled holder already carries the circle drawable from an earlier bind, so it is
            // recolored in place rather than rebuilt; a fresh holder gets a new one sized by
            // mCircleRadius.
            if (holder.groupColorIv.getDrawable() == null) {
                drawable = BitmapUtil.createGroupDrawable(mCircleRadius);
                holder.groupColorIv.setImageDrawable(drawable);
            } else {
                drawable = (ShapeDrawable) holder.groupColorIv.getDrawable();
            }
            // Setting the paint color changes the drawable already on the ImageView, so no second
            // setImageDrawable call is needed.
            drawable.getPaint().setColor(calendarGroup.getColor());

            // The share button defaults to INVISIBLE, so it keeps its space. The delete button is
            // removed entirely (GONE) for the primary group.
            holder.shareButton.setVisibility(View.INVISIBLE);
            if (!calendarGroup.isPrimary()) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }
            // Only when canShareGroup passes does the button become visible. It then gets a
            // listener that opens the share screen with a one-item list holding the group's owner
            // account.
            if (canShareGroup(holder.rootView.getContext(), calendarGroup)) {
                holder.shareButton.setVisibility(View.VISIBLE);
                holder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.shareButton.getContext(), GroupShareActivity_.class);
                        ArrayList<String> calendarList = new ArrayList<String>();
                        calendarList.add(calendarGroup.getOwnerAccount());
                        intent.putStringArrayListExtra("group_share_id", calendarList);
                        holder.shareButton.getContext().startActivity(intent);

                    }
                });
            }

            // This runs after the edit listener at the top was set. With Google storage and the
            // group's account missing from the device, it clears that listener so the row no
            // longer opens the edit dialog.
            if (ApplicationSettingUtil.isSaveLocationGoogle(mContext)
                    && !GoogleAccountUtil.existGoogleAccount(mContext, calendarGroup.getMasterAccount())) {
                // 選択不可
                holder.itemView.setOnClickListener(null);
            }

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order. A missing Google account blocks deletion first. Then,
                    // with on-device storage, a list of one entry or fewer blocks it; for example,
                    // a single group row and no labels gives size 1 and shows the last-group
                    // message. Otherwise the view is asked to confirm removal.
                    if (ApplicationSettingUtil.isSaveLocationGoogle(mContext)
                            && !GoogleAccountUtil.existGoogleAccount(mContext, calendarGroup.getMasterAccount())) {
                        // Googleアカウント消えてるよ
                        SimpleDialogUtil.createSimpleDialog(mContext, R.string.message_dialog_delete_calendargroup_google_account_setting).show();
                    } else if (mCalendarGroupRealmObjects.size() <= 1 && !ApplicationSettingUtil.isSaveLocationGoogle(mContext)) {
                        // 端末に保存で最後の1個はつこえないよ
                        SimpleDialogUtil.createSimpleDialog(mContext, R.string.message_dialog_delete_calendargroup_local_lastgroup).show();
                    } else {
                        mCalendarGroupSettingView.showRemoveGroupDialog(mCalendarGroupRealmObjects.get(position), position);
                    }
                }
            });

        } else {
            holder.itemView.setOnClickListener(null);
            // A name containing "@" is treated as an address: the QR button shows and the name is
            // stored in its tag, which the click handler reads back.
            if (calendarGroup.getName().indexOf("@") != -1) {
                holder.qrButton.setVisibility(View.VISIBLE);
                holder.qrButton.setTag(calendarGroup.getName());
                holder.qrButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String address = (String) v.getTag();
                        // mContext must be an AppCompatActivity here, or the cast below throws.
                        Intent intent = new Intent(mContext, AccountQRcodeActivity_.class);
                        intent.putExtra("address", address);
                        ((AppCompatActivity) mContext).startActivity(intent);
                    }
                });
            } else {
                holder.qrButton.setVisibility(View.GONE);
            }
        }

        // nameTv is itself the view with id tv_name, so findViewById on it returns that same view;
        // both row layouts provide it.
        TextView text = (TextView) holder.nameTv.findViewById(R.id.tv_name);
        text.setText(calendarGroup.getName());
    }

    /**
     * Sharing needs all three conditions: Google as the save location, the group's master account
     * present on the device, and an access level of 700 or higher. For example, level 700 passes
     * and 699 does not.
     */
    private boolean canShareGroup(Context context, CalendarGroupRealmObject calendarGroup) {
        if (!ApplicationSettingUtil.isSaveLocationGoogle(context)) {
            return false;
        }
        if (!GoogleAccountUtil.existGoogleAccount(context, calendarGroup.getMasterAccount())) {
            return false;
        }
        if (calendarGroup.getAccessLevel() >= 700) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Counts label rows and group rows alike.
        return mCalendarGroupRealmObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        CalendarGroupRealmObject calendarGroup = mCalendarGroupRealmObjects.get(position);
        // Group id -1 marks a label row; every other id, 0 included, is a group row.
        if (calendarGroup.getGroupId() == -1) {
            return VIEW_TYPE_LABEL;
        } else {
            return VIEW_TYPE_GROUP;
        }
    }

    /**
     * Fields not looked up for the holder's view type stay null: qrButton on group rows, and the
     * color, share and delete views on label rows.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView nameTv;
        View shareButton;
        View deleteButton;
        ImageButton qrButton;
        ImageView groupColorIv;

        public ItemViewHolder(View v, int viewType) {
            super(v);
            rootView = v;
            nameTv = (TextView) v.findViewById(R.id.tv_name);
            if (viewType == VIEW_TYPE_GROUP) {
                groupColorIv = (ImageView) v.findViewById(R.id.iv_group_color);
                shareButton = v.findViewById(R.id.btn_share);
                deleteButton = v.findViewById(R.id.btn_delete);
            } else {
                qrButton = (ImageButton) v.findViewById(R.id.ib_qr);
            }
        }
    }
}
