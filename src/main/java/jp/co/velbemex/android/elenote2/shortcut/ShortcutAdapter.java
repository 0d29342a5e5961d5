/*
 * Shows the shortcut entries in a list, one row per ToolbarCheckItem. Each row's icon and name are
 * looked up by the item's index in the shortcut_icons and shortcut_names arrays. Tapping a row
 * toggles the item's checked flag in memory and never lets more than five rows be checked. Tapping
 * the create icon asks the launcher to add that shortcut to the home screen. itemMoved reorders
 * the list the caller passed in, and getToolbarCheckItems hands that same list back so the caller
 * can save the order and checks.
 */
package jp.co.velbemex.android.elenote2.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ToolbarViewHolder> {

    Context mContext;
    /**
     * Indexed by ToolbarCheckItem.index, not by row position; its length also sets the row count.
     */
    String[] mToolbarNames;
    TypedArray mToolbarDrawables;

    Realm mRealm;
    LayoutInflater mLayoutInflater;

    /**
     * The caller's own list, not a copy: row position is list position, and clicks and drags
     * change it in place.
     */
    List<ToolbarCheckItem> mToolbarCheckItems;

    public ShortcutAdapter(Context context,Realm realm, List<ToolbarCheckItem> toolbarCheckItems) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mRealm = realm;
        mToolbarCheckItems = toolbarCheckItems;
        mToolbarNames =  context.getResources().getStringArray(R.array.shortcut_names);
        mToolbarDrawables = context.getResources().obtainTypedArray(R.array.shortcut_icons);
    }

    @Override
    public ToolbarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_item_shortcut, parent, false);
        return new ToolbarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ToolbarViewHolder holder, int position) {
        // Both listeners below capture this item and index, so each rebinding replaces them with
        // listeners for the newly bound row.
        final ToolbarCheckItem toolbarSettingRealmObject = mToolbarCheckItems.get(position);
        final int toolbarIndex = toolbarSettingRealmObject.index;

        Drawable drawable = mToolbarDrawables.getDrawable(toolbarIndex);
        holder.imageIv.setImageDrawable(drawable);
        holder.nameTv.setText(mToolbarNames[toolbarIndex]);
        holder.checkbox.setChecked(toolbarSettingRealmObject.checked);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean  checked = !holder.checkbox.isChecked();
                // Only checking is capped. With five rows already checked, tapping an unchecked
                // row shows the message and leaves the box and the item unchanged, while
                // unchecking is always allowed.
                if(checked && getCheckedItemCount() >= 5) {
                    SimpleDialogUtil.createSimpleDialog(mContext,mContext.getString(R.string.message_check_shortcut_over)).show();
                    return;
                }
                holder.checkbox.setChecked(checked);
                // Only the in-memory item changes here; nothing is stored until the caller saves
                // the list.
                toolbarSettingRealmObject.checked = checked;
            }
        });

        // Built at bind time with the index as rank, so the pinned shortcut uses the same id
        // scheme as the published dynamic ones.
        final ShortcutInfo info = ShortcutUtil.createShortcutByIndex(holder.createIv.getContext(),toolbarIndex,toolbarIndex);

        holder.createIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Android O the system pin request is used. Older launchers get the install
                // broadcast below, built from the same intent, label and icon, followed by a toast
                // shown right away.
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ShortcutManager shortcutManager = (ShortcutManager)(v.getContext().getSystemService(Context.SHORTCUT_SERVICE));
                    shortcutManager.requestPinShortcut(info,null);
                } else {
                    Intent createIntent = new Intent();
                    createIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, info.getIntent());
                    createIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, info.getShortLabel());
                    createIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(v.getContext(),mToolbarDrawables.getResourceId(toolbarIndex,0)));
                    createIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                    v.getContext().sendBroadcast(createIntent);
                    Toast.makeText(v.getContext(),R.string.message_shortcut_created,Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Counts checked items across the whole list, not just the visible rows, so the five-item cap
     * holds after scrolling.
     */
    private int getCheckedItemCount() {
        int count = 0;
        for(int i = 0; i < mToolbarCheckItems.size(); i++) {
            if(mToolbarCheckItems.get(i).checked) {
                count++;
            }
        }

        return count;
    }

    @Override
    public int getItemCount() {
        // Taken from the names array, so the list is expected to hold one item per name.
        return mToolbarNames.length;
    }

    /**
     * A swap matches the notified move only when the two positions are adjacent.
     */
    public void itemMoved(int fromPosition, int toPosition) {
        Collections.swap(mToolbarCheckItems,fromPosition,toPosition);
        super.notifyItemMoved(fromPosition,toPosition);
    }

    public List<ToolbarCheckItem> getToolbarCheckItems() {
        return mToolbarCheckItems;
    }

    public class ToolbarViewHolder extends RecyclerView.ViewHolder {
        ImageView imageIv;
        TextView nameTv;
        CheckBox checkbox;
        ImageView createIv;

        public ToolbarViewHolder(View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.iv_image);
            nameTv = itemView.findViewById(R.id.tv_name);
            checkbox = itemView.findViewById(R.id.chk_select);
            createIv = itemView.findViewById(R.id.iv_create);
        }
    }

    /**
     * Plain editable copy of one stored setting: index selects the name, icon and shortcut target,
     * and checked marks it for publishing.
     */
    public static class ToolbarCheckItem {
        public boolean checked;
        public int     index;

        public ToolbarCheckItem() {

        }
    }
}
