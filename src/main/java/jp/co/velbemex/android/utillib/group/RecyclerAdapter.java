/*
 * Shows a list of GroupListData rows, each with a name label, an inline EditText and edit, finish
 * and delete icons, and turns taps and key presses into EventBus events. Shared fields hold the
 * state: editModeFlg says whether edit icons are shown, and groupEditing, editingData and
 * editingText track the single row being renamed. onBindViewHolder reads that state to set each
 * row's visibility, so every state change is followed by notifyDataSetChanged. A rename is applied
 * locally only if the posted GroupItemEditEvent still has an id other than -1 after posting. A
 * delete only posts an event; the row leaves the list when the owner calls removeItemFromId.
 */
package jp.co.velbemex.android.utillib.group;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import jp.co.velbemex.android.utillib.R;
import jp.co.velbemex.android.utillib.group.event.GroupItemDeleteEvent;
import jp.co.velbemex.android.utillib.group.event.GroupItemEditEvent;
import jp.co.velbemex.android.utillib.group.event.GroupItemSelectEvent;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ItemViewHolder>
        implements View.OnClickListener {
    public interface OnItemClickListener {
        void onItemClick(RecyclerAdapter adapter, int position, GroupListData itemModel);
    }


    /**
     * Replaced by the constructor's list, so the adapter and its caller share one list object and
     * the initial empty list is discarded.
     */
    private ArrayList<GroupListData> mDataSet = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * Compared by reference in onBindViewHolder; a fresh GroupListData means no bound row matches,
     * which is how "nothing is being renamed" is stored.
     */
    private GroupListData editingData = new GroupListData();
    private boolean groupEditing = false;
    private boolean editModeFlg = false;
    /**
     * Text typed so far for the editing row, kept here because recycled views would otherwise lose
     * it on rebind.
     */
    private String editingText = "";
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holder whose delete icon was pressed last; removeItemFromId closes that row's editing views
     * through it.
     */
    private ItemViewHolder mHolder;

    public RecyclerAdapter(Context context, ArrayList<GroupListData> list) {
        this.mContext = context;
        this.mDataSet = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.list_item_group, parent, false);
        // Each holder gets its own TextWatcher, attached once in the holder constructor, so binds
        // only move its position and never stack listeners.
        ItemViewHolder holder = new ItemViewHolder(v, new MyCustomEditTextListener());
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final GroupListData data = mDataSet.get(position);
        holder.groupView.setText(data.getGroupName());
        // Set onClick Listener on viewHolder
        holder.mView.setTag(data);
        // Row taps go to this adapter's onClick, which reads the row's data back from the tag.
        holder.mView.setOnClickListener(this);

        // Set Edit Button
        holder.editBtn.setTag(data);
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final GroupListData tag = (GroupListData) v.getTag();
                editingText = tag.getGroupName();
                editingData = tag;
                groupEditing = true;
                // A full rebind lets the tapped row switch to its EditText while every other row
                // switches back to its label.
                notifyDataSetChanged();
            }
        });

        // Set Finish Button
        holder.finishBtn.setTag(data);
        //　EditText Done
        holder.finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final GroupListData tag = (GroupListData) v.getTag();
                // The event carries the row id and the edited text, not the name stored in the row
                // data.
                GroupItemEditEvent event = new GroupItemEditEvent(tag.getId(), editingText);
                EventBus.getDefault().post(event);

                // The id is read again after posting; if it is -1 the local rename is skipped and
                // the row stays open for editing.
                if(event.getId() != -1) {
                    tag.setGroupName(editingText);
                    mDataSet.get(position).setGroupName(editingText);
                    holder.groupView.setText(editingText);
                    endItemEdit(holder);
                    notifyDataSetChanged();
                }
        }
        });


        // Set Delete Button
        holder.groupDeleteBtn.setTag(data);
        //　Delete
        holder.groupDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored so removeItemFromId can reset this row's views once the owner deletes the
                // item.
                mHolder = holder;
                final GroupListData tag = (GroupListData) v.getTag();
                // No removal happens here; the list changes only when removeItemFromId is called
                // with this id.
                EventBus.getDefault().post(new GroupItemDeleteEvent(tag.getId()));
            }
        });

        //　EditText Action
        holder.myCustomEditTextListener.updatePosition(position);
        // Losing focus hides the soft keyboard and gaining focus toggles it on, so requestFocus
        // during bind brings the keyboard up.
        holder.groupEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if(!hasFocus) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }else{
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        });
        holder.groupEdit.setTag(data);
        // Only the editing row shows editingText. updatePosition has already run, so the
        // TextWatcher fired by this setText checks the row now bound, not the holder's previous
        // row.
        holder.groupEdit.setText(data == editingData ? editingText : data.getGroupName());
        holder.groupEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        holder.groupEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-down takes the finish icon's path, then also hides the keyboard
                // once the rename is accepted.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    final GroupListData tag = (GroupListData) v.getTag();
                    GroupItemEditEvent editEvent = new GroupItemEditEvent(tag.getId(), editingText);
                    EventBus.getDefault().post(editEvent);

                    if(editEvent.getId() != -1) {
                        tag.setGroupName(editingText);
                        mDataSet.get(position).setGroupName(editingText);
                        holder.groupView.setText(editingText);
                        endItemEdit(holder);
                        notifyDataSetChanged();

                        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });


        // In edit mode the editing row shows EditText, delete and finish icons and is marked
        // selected; every other row shows label and image. In normal mode only the edit icon is
        // hidden.
        if (editModeFlg) {
            // Edit Mode
            holder.editBtn.setVisibility(View.VISIBLE);

            if (groupEditing) {
                // Edit Mode
                if (data == editingData) {
                    //　Target Item
                    holder.groupEdit.setText(editingText);
                    holder.groupView.setVisibility(View.GONE); // TextView Hide
                    holder.groupEdit.setVisibility(View.VISIBLE); // EditText show
                    holder.groupEdit.requestFocus();
                    holder.groupDeleteBtn.setVisibility(View.VISIBLE); // Delete button show
                    holder.finishBtn.setVisibility(View.VISIBLE); // Finish button show
                    holder.editBtn.setVisibility(View.GONE); // Edit Button hide
                    holder.groupImage.setVisibility(View.GONE);
                    // The selected state on the item layout marks which row is being renamed.
                    holder.mLayout.setSelected(true);
                } else {
                    //　Other Item
                    holder.groupEdit.setVisibility(View.GONE);
                    holder.groupView.setVisibility(View.VISIBLE);
                    holder.groupDeleteBtn.setVisibility(View.GONE);
                    holder.groupImage.setVisibility(View.VISIBLE);
                    holder.finishBtn.setVisibility(View.GONE);
                    holder.mLayout.setSelected(false);
                }
            } else {
                // Edit Cancel
                holder.groupEdit.setVisibility(View.GONE);
                holder.groupView.setVisibility(View.VISIBLE);
                holder.groupDeleteBtn.setVisibility(View.GONE);
                holder.groupImage.setVisibility(View.VISIBLE);
                holder.finishBtn.setVisibility(View.GONE);
                holder.mLayout.setSelected(false);
            }

        } else {
            // Normal Mode
            // Edit Button Hide
            holder.editBtn.setVisibility(View.GONE);

            // Leaving edit mode with a rename open discards it; the reset happens inside the first
            // bind after the switch, so later binds see groupEditing false.
            if (groupEditing) {
                holder.groupEdit.setVisibility(View.GONE);
                holder.groupView.setVisibility(View.VISIBLE);
                holder.groupDeleteBtn.setVisibility(View.GONE);
                holder.groupImage.setVisibility(View.VISIBLE);
                holder.finishBtn.setVisibility(View.GONE);
                groupEditing = false;
                editingData = new GroupListData();
                editingText = "";
            }
        }
    }

    /**
     * Clears the rename state and restores label view for one holder only; callers follow with
     * notifyDataSetChanged so other rows refresh too.
     */
    private void endItemEdit(ItemViewHolder holder) {
        groupEditing = false;
        editingData = new GroupListData();
        editingText = "";
        holder.groupEdit.setVisibility(View.GONE);
        holder.groupView.setVisibility(View.VISIBLE);
        holder.groupDeleteBtn.setVisibility(View.GONE);
        holder.groupImage.setVisibility(View.VISIBLE);
        holder.finishBtn.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public void onClick(View v) {
        final GroupListData tag = (GroupListData) v.getTag();

        if (mListener != null) {
            // indexOf returns -1 when the tag is not in the current list, and the listener still
            // receives that -1.
            int position = mDataSet.indexOf(tag);
            mListener.onItemClick(RecyclerAdapter.this, position, tag);
        }

        // In normal mode a tap selects the group by id; in edit mode it opens the rename exactly
        // like the edit icon.
        if (!editModeFlg) {
            EventBus.getDefault().post(new GroupItemSelectEvent(tag.getId()));
        } else {
            editingText = tag.getGroupName();
            editingData = tag;
            groupEditing = true;
            notifyDataSetChanged();
        }

    }

    public void addFromListData(GroupListData data) {
        // Create New Data
        mDataSet.add(data);
        notifyItemInserted(mDataSet.size() - 1);
        notifyDataSetChanged();
    }
    /**
     * @return index of the item with the same id as target, or -1 if none
     */
    private int listDataIdEquals(ArrayList<GroupListData> list, GroupListData target) {
        // Matches by id, not reference, and stops at the first hit: ids [3, 7, 7] with target id 7
        // give 1; a null list or target gives -1.
        int result = -1;
        if (list != null && target != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == target.getId()) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    public void removeItemFromId(long id) {
        // Only the first row with this id is removed, and the loop breaks at once so the index
        // shift from remove does not skip entries.
        for (int i = 0; i < mDataSet.size(); i++) {
            if (mDataSet.get(i).getId() == id) {
                mDataSet.remove(i);
                notifyItemRemoved(i);
                notifyDataSetChanged();
                break;
            }
        }
        // Runs even when no row matched, resetting the rename state and the views of the holder
        // saved by the last delete tap.
        endItemEdit(mHolder);
    }

    public void changeNormalMode() {
        editModeFlg = false;
        notifyDataSetChanged();
    }

    /**
     * Entering edit mode starts with no row open for renaming.
     */
    public void changeEditMode() {
        editModeFlg = true;
        editingData = new GroupListData();
        groupEditing = false;
        notifyDataSetChanged();
    }

    /**
     * Returns true when an open rename was discarded and the list rebound, false when nothing was
     * being renamed.
     */
    public boolean cancelItemEdit() {
        if (groupEditing) {
            groupEditing = false;
            editingData = new GroupListData();
            editingText = "";
            notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Swaps in a new shared list; an editingData from the old list no longer matches any row by
     * reference.
     */
    public void changeDataSet(ArrayList<GroupListData> list) {
        mDataSet = list;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's subviews once so binds skip repeated findViewById lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public EditText groupEdit;
        public TextView groupView;
        public ImageView groupDeleteBtn;
        public ImageView groupImage;
        public ImageView finishBtn;
        public ImageView editBtn;
        public View mView;
        public MyCustomEditTextListener myCustomEditTextListener;
        public LinearLayout mLayout;

        public ItemViewHolder(View v, MyCustomEditTextListener myCustomEditTextListener) {
            super(v);

            groupImage = (ImageView) v.findViewById(R.id.group_image);
            groupDeleteBtn = (ImageView) v.findViewById(R.id.group_delete);
            groupView = (TextView) v.findViewById(R.id.group_view);
            groupEdit = (EditText) v.findViewById(R.id.group_edit);

            this.myCustomEditTextListener = myCustomEditTextListener;
            groupEdit.addTextChangedListener(myCustomEditTextListener);

            finishBtn = (ImageView) v.findViewById(R.id.group_finish_btn);
            editBtn = (ImageView) v.findViewById(R.id.group_edit_btn);
            mView = v;
            mLayout = (LinearLayout) v.findViewById(R.id.group_item);

        }

    }
    /**
     * Copies typed text into editingText, but only for the row currently being renamed, as checked
     * by id.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;
        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // position is the last bound position, so the check follows the holder's current row.
            if (editingData.getId() == mDataSet.get(position).getId()) {
                editingText = s.toString();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
