/*
 * Shows subjects from a Realm query in a RecyclerView, each row drawing the subject's color and
 * name. Clicks are only forwarded: the row, when the adapter was built clickable, and its edit
 * icon each post an EventBus event with the subject's id. The bound subject reaches the click
 * handler through the view's tag, and each holder keeps the layout's original background for rows
 * without a color.
 */
package jp.co.velbemex.android.timetablelib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import io.realm.RealmResults;

import jp.co.velbemex.android.timetablelib.R;
import jp.co.velbemex.android.timetablelib.event.SubjectItemEditButtonClickEvent;
import jp.co.velbemex.android.timetablelib.event.SubjectViewClickEvent;
import jp.co.velbemex.android.timetablelib.realm.SubjectRealmObject;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.ItemViewHolder> {

    /**
     * Indexed by adapter position on each bind; its size is the item count.
     */
    private RealmResults<SubjectRealmObject> mSubjectRealmResults;
    private LayoutInflater mInflater;
    /**
     * Fixed at construction; when false, no row listener is installed on any holder.
     */
    private boolean mClickable;

    public SubjectListAdapter(Context context,
                              RealmResults<SubjectRealmObject> subjectRealmResults,
                              boolean clickable) {
        mSubjectRealmResults = subjectRealmResults;
        mClickable = clickable;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_item_subject, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        SubjectRealmObject subject = mSubjectRealmResults.get(position);
        // Color is a nullable Integer. When it is null, the layout's own background is restored.
        if(subject.getColor() != null) {
            // 選択した色を用いてサブジェクトビューの色を変更
            holder.mColorView.setBackgroundColor(subject.getColor());
        } else {
            // A new drawable from the saved state means a recycled row that last showed a subject
            // color returns to the layout default.
            holder.mColorView.setBackground(holder.mDefaultColorState != null
                    ? holder.mDefaultColorState.newDrawable() : null);
        }
        // 選択したテキストを用いてサブジェクトのテキストを変更
        holder.mTextView.setText(subject.getName());
        if (mClickable) {
            // The listener reads the subject back from the tag when clicked, so after recycling
            // and rebinding it posts the id of the subject now shown.
            holder.mView.setTag(subject);
            holder.mView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SubjectRealmObject selectedSubject = (SubjectRealmObject) v.getTag();
                    EventBus.getDefault().post(new SubjectViewClickEvent(selectedSubject.getId()));
                }
            });
        }
        // Same tag approach as the row; the edit icon is wired whether or not mClickable is set.
        holder.mImageView.setTag(subject);
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubjectRealmObject selectedSubject = (SubjectRealmObject) v.getTag();
                EventBus.getDefault().post(new SubjectItemEditButtonClickEvent(selectedSubject.getId()));
            }
        });



    }

    @Override
    public int getItemCount() {
        return  mSubjectRealmResults.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public View mColorView;
        public TextView mTextView;
        public ImageView mImageView;
        /**
         * Taken from the freshly inflated layout before any bind changes it; null when that view
         * has no background or its drawable gives no constant state.
         */
        private Drawable.ConstantState mDefaultColorState;

        public ItemViewHolder(View v) {
            super(v);
            mView = v;
            mColorView = v.findViewById(R.id.subject_color);
            Drawable background = mColorView.getBackground();
            mDefaultColorState = background != null ? background.getConstantState() : null;
            mTextView = (TextView) v.findViewById(R.id.text);
            mImageView = (ImageView) v.findViewById(R.id.edit_btn);
        }
    }
}
