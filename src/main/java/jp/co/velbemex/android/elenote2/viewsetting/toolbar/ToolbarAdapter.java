/*
 * Lists toolbar buttons in a RecyclerView, each row showing an icon, a name and a checkbox, and
 * lets the user tick at most five of them and reorder them. Rows are backed by a plain list of
 * ToolbarCheckItem that the caller passes in and later reads back through getToolbarCheckItems.
 * Toggles and moves therefore land in that same list; nothing here writes to Realm.
 */
package jp.co.velbemex.android.elenote2.viewsetting.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class ToolbarAdapter extends RecyclerView.Adapter<ToolbarAdapter.ToolbarViewHolder> {

    Context mContext;
    Realm mRealm;
    LayoutInflater mLayoutInflater;
    List<ToolbarCheckItem> mToolbarCheckItems;
    String[] mToolbarNames;
    TypedArray mToolbarDrawables;

    public ToolbarAdapter(Context context, Realm realm, List<ToolbarCheckItem> checkItems) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mRealm = realm;
        mToolbarCheckItems = checkItems;
        mToolbarNames = context.getResources().getStringArray(R.array.toolbar_master_names);
        // Both resource arrays are indexed by an item's type, so they must list the same buttons
        // in the same order.
        mToolbarDrawables = context.getResources().obtainTypedArray(R.array.toolbar_master_drawables);
    }

    @Override
    public ToolbarViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.list_item_toolbar, viewGroup, false);

        return new ToolbarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ToolbarViewHolder holder, int i) {

        final ToolbarCheckItem item = mToolbarCheckItems.get(i);
        int typeIndex = item.type;
        //テキストをセット
        holder.imageIv.setImageDrawable(mToolbarDrawables.getDrawable(typeIndex));
        holder.nameTv.setText(mToolbarNames[typeIndex]);
        holder.checkbox.setChecked(item.checked);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is the opposite of the checkbox, and checking is refused when five
                // items are already checked. For example, with five ticked, tapping a sixth shows
                // the dialog and leaves both the box and the item unchanged, while unticking is
                // never blocked.
                boolean checked = !holder.checkbox.isChecked();
                if (checked && getCheckedItemCount() >= 5) {
                    SimpleDialogUtil.createSimpleDialog(mContext,
                            mContext.getString(R.string.message_check_toolbar_over)).show();
                    return;
                }
                holder.checkbox.setChecked(checked);
                // Writing back to the item keeps the list, which getCheckedItemCount and the
                // activity's save step read, in step with the checkbox.
                item.checked = checked;
            }
        });
    }

    private int getCheckedItemCount() {
        int count = 0;
        for (int i=0; i<mToolbarCheckItems.size(); i++){
            if (mToolbarCheckItems.get(i).checked) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return mToolbarCheckItems.size();
    }

    public void itemMoved(int from, int to) {
        // Swaps the two entries and tells the RecyclerView about the move; the activity's drag
        // callback calls this with the dragged position and the target position.
        Collections.swap(mToolbarCheckItems, from, to);
        super.notifyItemMoved(from, to);
    }

    public List<ToolbarCheckItem> getToolbarCheckItems() {
        return mToolbarCheckItems;
    }

    public class ToolbarViewHolder extends RecyclerView.ViewHolder {

        ImageView imageIv;
        TextView nameTv;
        CheckBox checkbox;

        public ToolbarViewHolder(View itemView) {
            super(itemView);
            imageIv = (ImageView)itemView.findViewById(R.id.iv_image);
            nameTv = (TextView)itemView.findViewById(R.id.tv_name);
            checkbox = (CheckBox)itemView.findViewById(R.id.chk_select);

        }
    }

    public static class ToolbarCheckItem {
        public int type;
        public boolean checked;
    }
}
