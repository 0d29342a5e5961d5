/*
 * Feeds a RecyclerView from a flat list of ContactData in which items with a null id act as
 * section headers and all others as selectable contact rows. getItemViewType picks the layout from
 * the id, onCreateViewHolder inflates it, ItemViewHolder looks up only that layout's views, and
 * onBindViewHolder fills them. Checkbox clicks toggle the item's checked flag, keep mCheckCount in
 * step, post a ContactCheckItemChangeEvent and redraw the list. The list starts null, so setList
 * must come before the methods that walk it: getCheckedIds, findSectionPosition and clearDataSet.
 */
package jp.co.velbemex.android.utillib.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import de.greenrobot.event.EventBus;

import java.util.List;

import jp.co.velbemex.android.utillib.BitmapTrim;
import jp.co.velbemex.android.utillib.R;

public class ContactRecyclerAdapter extends RecyclerView.Adapter<ContactRecyclerAdapter.ItemViewHolder> {
    private final static int ITEM_TYPE_HEAD = 0;
    private final static int ITEM_TYPE_CONTACT = 1;

    private Context mContext;
    private List<ContactData> mContactList;
    /**
     * Number of items ticked through the checkbox listener. It sizes the array in getCheckedIds
     * and is reset only by clearDataSet.
     */
    private int mCheckCount = 0;
    private BitmapTrim mBitmapTrim;

    public ContactRecyclerAdapter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        LayoutInflater inflater = LayoutInflater.from(mContext);

        if (viewType == ITEM_TYPE_HEAD) {
            v = inflater.inflate(R.layout.list_item_contact_index, parent, false);
            return new ItemViewHolder(v, viewType);
        } else if (viewType == ITEM_TYPE_CONTACT) {
            v = inflater.inflate(R.layout.list_item_contact, parent, false);
            return new ItemViewHolder(v, viewType);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Header rows show only the section label stored in the item's name.
        if (getItemViewType(position) == ITEM_TYPE_HEAD) {
            holder.mIndexTV.setText(mContactList.get(position).getName());
        } else {
            holder.mNameTV.setText(mContactList.get(position).getName());
            // Contacts without a thumbnail path get the default avatar drawable.
            if(mContactList.get(position).getThumbPath() == null){
                Picasso.with(mContext).load(R.drawable.icon_contact_avatar_default).into(holder.mIconIV);
            } else {
                Uri thumbUri = Uri.parse(mContactList.get(position).getThumbPath());
                if(thumbUri != null) {
                    Picasso
                            .with(mContext)
                            .load(thumbUri)
                            .transform(new Transformation() {
                                @Override
                                public Bitmap transform(Bitmap source) {
                                    // Crops to a circle on the shorter side. A 120x80 source gives
                                    // an 80x80 bitmap with a circle centred at (40,40) and radius
                                    // 40, drawn from the source's top-left corner.
                                    int circleSize = (source.getWidth() < source.getHeight()) ? source.getWidth() : source.getHeight();
                                    BitmapTrim bitmapTrim = new BitmapTrim(circleSize, circleSize);
                                    bitmapTrim.setAntiAlias(true);
                                    bitmapTrim.setTrimCircle(circleSize / 2, circleSize / 2, circleSize / 2);
                                    bitmapTrim.drawBitmap(source, 0, 0);
                                    // Picasso expects the source bitmap to be recycled when a
                                    // transformation returns a different bitmap.
                                    source.recycle();
                                    return bitmapTrim.getBitmap();
                                }

                                @Override
                                public String key() {
                                    // Picasso uses this key to cache the transformed result
                                    // separately from the plain image.
                                    return "trimCircle()";
                                }
                            })
                            .into(holder.mIconIV);
                }
            }

            // The tag carries the row's current ContactData, so the listener acts on the item
            // bound last, even after the holder is reused for another position.
            holder.mCheckBox.setTag(mContactList.get(position));
            holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactData cdata = (ContactData) v.getTag();
                    cdata.setChecked(!cdata.isChecked());
                    if(cdata.isChecked()){
                        mCheckCount++;
                    } else {
                        mCheckCount--;
                    }

                    // The activity listens for this event and enables or disables its add button
                    // from getCheckCount.
                    EventBus.getDefault().post(new ContactCheckItemChangeEvent());
                    notifyDataSetChanged();
                }
            });
            // Restores the stored state on each bind, since a reused checkbox would otherwise keep
            // the previous row's state.
            holder.mCheckBox.setChecked(mContactList.get(position).isChecked());
        }
    }

    @Override
    public int getItemCount() {
        return (mContactList == null) ? 0 : mContactList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mContactList == null) {
            return super.getItemViewType(position);
        }

        // A null id marks a section header row.
        if (mContactList.get(position).getId() == null) {
            return ITEM_TYPE_HEAD;
        } else {
            return ITEM_TYPE_CONTACT;
        }
    }

    public void setList(List<ContactData> contacts) {
        mContactList = contacts;
    }

    public void clearDataSet() {
        mContactList.clear();
        mCheckCount = 0;
    }

    public int getCheckCount(){
        return mCheckCount;
    }
    public String []getCheckedIds(){
        // Collects the ids of checked rows in list order. Headers are skipped by their null id,
        // and the loop stops once mCheckCount ids are stored.
        String ids[] = new String[mCheckCount];
        int unionCnt = 0;
        for(int i = 0; i < mContactList.size(); i++){
            if(mContactList.get(i).isChecked() && mContactList.get(i).getId() != null){
                ids[unionCnt] = mContactList.get(i).getId();
                unionCnt++;
                if(unionCnt == mCheckCount){
                    break;
                }
            }
        }
        return ids;
    }

    /**
     * Returns the position of the header whose name equals the section label, or -1 when the
     * current list has no such header.
     */
    public int findSectionPosition(String sectionString) {
        for (int i = 0; i < mContactList.size(); i++) {
            if ((mContactList.get(i).getId() == null) && mContactList.get(i).getName().equals(sectionString)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the adapter's own list object, so changes made through it change what the adapter
     * shows.
     */
    public List<ContactData> getDataSet() {
        return mContactList;
    }

    /**
     * Looks up only the views of its own type. The others stay null, so binding must use the
     * fields that match the view type.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View mRootView;
        ImageView mIconIV;
        TextView mNameTV;
        TextView mIndexTV;
        CheckBox mCheckBox;

        public ItemViewHolder(View itemView, int type) {
            super(itemView);
            mRootView = itemView;
            if (type == ITEM_TYPE_HEAD) {
                mIndexTV = itemView.findViewById(R.id.tv_index);
            } else {
                mIconIV = itemView.findViewById(R.id.imageView);
                mNameTV = itemView.findViewById(R.id.textView);
                mCheckBox = itemView.findViewById(R.id.checkbox);
            }

        }
    }
}
