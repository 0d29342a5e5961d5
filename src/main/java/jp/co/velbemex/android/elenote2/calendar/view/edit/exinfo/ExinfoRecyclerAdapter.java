/*
 * Feeds a RecyclerView with an event's extra items, each an EditEventExInfoView.ExInfoDetail.
 * getItemViewType returns the detail's mExInfoData.memoType, and onCreateViewHolder and
 * onBindViewHolder both branch on that same value to pick the matching ItemViewUtil and the
 * matching field of the detail, so row views and data stay paired. When editable, an empty detail
 * is placed first and rows show a delete button tagged with their detail for the remove listener;
 * when not editable, the list holds only real items and delete buttons are hidden.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceMemoItemViewUtil;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoItemViewUtil;
import jp.co.velbemex.android.handwritelib.util.HandwriteItemViewUtil;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoItemViewUtil;
import jp.co.velbemex.android.todolib.util.TodoItemViewUtil;
import jp.co.velbemex.android.utillib.contact.ContactItemViewUtil;

public class ExinfoRecyclerAdapter extends RecyclerView.Adapter<ExinfoRecyclerAdapter.ExViewHolder> {

    /**
     * deleteExButton is null when the row has no iv_ex_delete view, as with the add-button
     * ImageButton.
     */
    class ExViewHolder extends RecyclerView.ViewHolder {
        View deleteExButton;

        public ExViewHolder(View itemView) {
            super(itemView);
            deleteExButton = (View) itemView.findViewById(R.id.iv_ex_delete);
        }
    }

    List<EditEventExInfoView.ExInfoDetail> mExInfoDatas = new ArrayList<>();
    View.OnClickListener mRemoveExButtonClickListener;
    View.OnClickListener mAddButtonClickListener;
    Context mContext;
    LayoutInflater mLayoutInflater;
    private boolean mIsEditable;

    public ExinfoRecyclerAdapter(Context context, View.OnClickListener addButtonClickListener, View.OnClickListener removeButtonClickListener, boolean isEditable) {
        mContext = context;
        mAddButtonClickListener = addButtonClickListener;
        mIsEditable = isEditable;

        // The placeholder goes in first, so it stays at position 0 while addItem appends real
        // items after it.
        if(mIsEditable) {
            mExInfoDatas.add(new EditEventExInfoView.ExInfoDetail());
        }
        mRemoveExButtonClickListener = removeButtonClickListener;

        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the placeholder row when editable, so an editable list never becomes empty through
     * this method.
     */
    public void clearItems() {
        mExInfoDatas.clear();
        if(mIsEditable) {
            mExInfoDatas.add(new EditEventExInfoView.ExInfoDetail());
        }
        notifyDataSetChanged();
    }

    // view types: -1 add button, 0 text, 1 photo, 3 voice, 4 todo, 5 handwrite, 6 contact
    @Override
    public ExViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types -1, 0, 1, 3, 4, 5 and 6 each get a view; the add button is a transparent
        // ImageButton built in code.
        View view = null;
        if (viewType == -1) {
            ImageButton imageButton = new ImageButton(mContext);
            imageButton.setImageResource(R.drawable.btn_add_extension_square_);
            imageButton.setBackgroundColor(Color.TRANSPARENT);
            view = imageButton;
        } else if(viewType == 5) {
            view = HandwriteItemViewUtil.createExinfoView(mLayoutInflater, parent);
        } else if(viewType == 3) {
            view = VoiceMemoItemViewUtil.createExinfoView(mLayoutInflater, parent);
        } else if(viewType == 0) {
            view = TextMemoItemViewUtil.createExinfoView(mLayoutInflater, parent);
        } else if(viewType == 1) {
            view = PhotoMemoItemViewUtil.createExinfoView(mLayoutInflater, parent);
        } else if(viewType == 4) {
            view = TodoItemViewUtil.createExinfoView(mLayoutInflater, parent);
        } else if(viewType == 6) {
            view = ContactItemViewUtil.createExinfoView(mLayoutInflater, parent);
        }

        ExViewHolder holder = new ExViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ExViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if(viewType == -1) {
            // The add row gets only the add listener and no data binding.
            holder.itemView.setOnClickListener(mAddButtonClickListener); //dummy view
        } else if(viewType == 5) {
            HandwriteItemViewUtil.bindExInfoView(mContext, holder.itemView, mExInfoDatas.get(position).mHandwriteMemoRealmData);
        } else if(viewType == 3) {
            VoiceMemoItemViewUtil.bindExInfoView(mContext, holder.itemView, mExInfoDatas.get(position).mVoiceMemo);
        } else if(viewType == 0) {
            TextMemoItemViewUtil.bindExInfoView(mContext, holder.itemView, mExInfoDatas.get(position).mTextMemoRealmData);
        } else if(viewType == 1) {
            PhotoMemoItemViewUtil.bindExInfoView(mContext, holder.itemView, mExInfoDatas.get(position).mPhotoMemoRealmData);
        } else if(viewType == 4) {
            TodoItemViewUtil.bindExInfoView(mContext, holder.itemView, mExInfoDatas.get(position).mToDoRealmData);
        } else if(viewType == 6) {
            ContactItemViewUtil.bindExInfoView(mContext, holder.itemView, mExInfoDatas.get(position).mContactData);
        }

        // Skipped for rows without a delete view, such as the add button.
        if (holder.deleteExButton != null) {
            if(mIsEditable) {
                holder.deleteExButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteExButton.setVisibility(View.GONE);
            }
            // The tag lets the shared remove listener find which detail to pass to removeItem.
            holder.deleteExButton.setTag(mExInfoDatas.get(position));
            holder.deleteExButton.setOnClickListener(mRemoveExButtonClickListener);
        }
    }

    /**
     * Returns the live backing list, placeholder included, so changes made through it bypass the
     * change notifications.
     */
    public List<EditEventExInfoView.ExInfoDetail> getExInfoDatas() {
        return mExInfoDatas;
    }

    @Override
    public int getItemViewType(int position) {
        return mExInfoDatas.get(position).mExInfoData.memoType;
    }

    @Override
    public int getItemCount() {
        return mExInfoDatas.size();
    }

    /**
     * Appends at the end and rebinds every row through notifyDataSetChanged.
     */
    public void addItem(EditEventExInfoView.ExInfoDetail data){
        mExInfoDatas.add(data);
        notifyDataSetChanged();
    }

    public void removeItem(EditEventExInfoView.ExInfoDetail data) {
        // Removal uses equals and drops only the first matching detail; a detail not in the list
        // leaves it unchanged.
        mExInfoDatas.indexOf(data);
        mExInfoDatas.remove(data);
        notifyDataSetChanged();
    }
}
