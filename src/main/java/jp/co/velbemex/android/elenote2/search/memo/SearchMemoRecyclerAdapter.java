/*
 * Shows the merged search hits in a RecyclerView and picks each row's layout and binding helper by
 * the hit's memo type. Outside edit mode, a tap posts SearchMemoClickEvent on EventBus. In edit
 * mode, a tap toggles the hit's checked flag, adjusts a running check count and posts
 * SearchItemCheckedEvent. The list arrives through setList, which only stores it without notifying
 * the view.
 */
package jp.co.velbemex.android.elenote2.search.memo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.VoiceMemo.Util.SearchVoiceMemoViewUtil;
import jp.co.velbemex.android.elenote2.search.SearchItemCheckedEvent;
import jp.co.velbemex.android.elenote2.textmemo.util.SearchTextMemoViewUtil;
import jp.co.velbemex.android.handwritelib.util.SearchHandwriteMemoViewUtil;
import jp.co.velbemex.android.photomemolib.util.SearchPhotoMemoViewUtil;
import jp.co.velbemex.android.todolib.util.SearchTodoViewUtil;

public class SearchMemoRecyclerAdapter extends RecyclerView.Adapter<SearchMemoRecyclerAdapter.ItemViewHolder> {
	private Context mContext;
	/**
	 * Changed through setEditMode. It affects both how rows are bound and what a tap does.
	 */
	private boolean mIsEditMode = false;
	/**
	 * Held by reference, not copied. Toggling checks mutates the caller's SearchMemoDetail
	 * objects, and clearDataSet empties the caller's list.
	 */
	private List<SearchMemoDetail> mSearchMemoDetail;
	/**
	 * Running number of checked rows, kept in step by taps, allCheck, setEditMode and clearDataSet
	 * instead of being recounted. isAllChecked compares it with the item count.
	 */
	private int mCheckCount = 0;

	public SearchMemoRecyclerAdapter(Context context) {
		mContext = context;

	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		public ItemViewHolder(View itemView) {
			super(itemView);
		}
	}

	// view types are the memo types: 0 text, 1 photo, 3 voice, 4 todo, 5 handwrite
	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater li = LayoutInflater.from(mContext);
		View v = null;
		// The view type comes from getItemViewType, so it is one of the loader's memo codes, and
		// these five cases cover every code the loader sets.
		switch (viewType) {
		case 0:
			v = SearchTextMemoViewUtil.createItemView(li, parent);
			break;
		case 1:
			v = SearchPhotoMemoViewUtil.createItemView(li, parent);
			break;
		case 3:
			v = SearchVoiceMemoViewUtil.createItemView(li, parent);
			break;
		case 4:
			v = SearchTodoViewUtil.createItemView(li, parent);
			break;
		case 5:
			v = SearchHandwriteMemoViewUtil.createItemView(li, parent);
			break;
		}
		return new ItemViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		// Each case passes only the record field that matches the type, along with the edit mode
		// and checked state, so the helper can draw the selection.
		switch(getItemViewType(position)) {
			case 0:
				SearchTextMemoViewUtil.bindItemView(mContext, holder.itemView, mSearchMemoDetail.get(position).getTextMemoRealmData(), mIsEditMode, mSearchMemoDetail.get(position).isChecked());
				break;
			case 1:
				SearchPhotoMemoViewUtil.bindItemView(mContext, holder.itemView, mSearchMemoDetail.get(position).getPhotoMemoRealmData(), mIsEditMode, mSearchMemoDetail.get(position).isChecked());
				break;
			case 3:
				SearchVoiceMemoViewUtil.bindItemView(mContext, holder.itemView, mSearchMemoDetail.get(position).getVoiceMemoRealmData(), mIsEditMode, mSearchMemoDetail.get(position).isChecked());
				break;
			case 4:
				SearchTodoViewUtil.bindItemView(mContext, holder.itemView, mSearchMemoDetail.get(position).getToDoRealmData(), mIsEditMode, mSearchMemoDetail.get(position).isChecked());
				break;
			case 5:
				SearchHandwriteMemoViewUtil.bindItemView(mContext, holder.itemView, mSearchMemoDetail.get(position).getHandwriteMemoRealmData(), mIsEditMode, mSearchMemoDetail.get(position).isChecked());
				break;
		}
		// The hit is stored as the view's tag, so the click handler reads whichever hit is bound
		// to this recycled view at click time.
		holder.itemView.setTag(mSearchMemoDetail.get(position));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SearchMemoDetail data = (SearchMemoDetail)view.getTag();
				if(mIsEditMode) {
					// For example, with three rows checked, tapping a checked row unchecks it and
					// drops mCheckCount to 2. Tapping an unchecked row raises it to 4.
					data.setChecked(!data.isChecked());
					if(data.isChecked()){
						mCheckCount++;
					}
					else{
						mCheckCount--;
					}
					EventBus.getDefault().post(new SearchItemCheckedEvent());
					// Rebinds every row so the toggled check state is redrawn.
					notifyDataSetChanged();
				}
				else {
					// The check state is left untouched, and the tapped hit is handed to
					// subscribers.
					EventBus.getDefault().post(new SearchMemoClickEvent(data));
				}
			}
		});

	}

	@Override
	public int getItemCount() {
		// Until setList is called, the adapter reports no rows.
		if(mSearchMemoDetail == null) {
			return 0;
		} else {
			return mSearchMemoDetail.size();
		}
	}

	@Override
	public int getItemViewType(int position) {
		if(mSearchMemoDetail == null) {
			return super.getItemViewType(position);
		} else {
			return mSearchMemoDetail.get(position).getMemoType();
		}
	}

	/**
	 * Only stores the reference. It neither notifies the view nor touches mCheckCount.
	 */
	public void setList(List<SearchMemoDetail> searchedItem) {
		this.mSearchMemoDetail = searchedItem;
	}


	public void setEditMode(boolean isEditMode) {
		mIsEditMode = isEditMode;
		// Leaving edit mode clears every check and zeroes the count. Entering edit mode keeps
		// existing checks.
		if(!mIsEditMode) {
			if(mSearchMemoDetail != null) {
				for(int i = 0; i < mSearchMemoDetail.size(); i++) {
					mSearchMemoDetail.get(i).setChecked(false);
				}
				mCheckCount = 0;
			}
		}
		notifyDataSetChanged();
	}

	public void allCheck(boolean isChecked) {
		// The count is set to all or none directly, matching the flags the loop sets. With 5 rows,
		// allCheck(true) gives 5 and isAllChecked becomes true. A list must already be set.
		if(isChecked)
			mCheckCount = getItemCount();
		else
			mCheckCount = 0;
		for(int i = 0; i < mSearchMemoDetail.size(); i++) {
			mSearchMemoDetail.get(i).setChecked(isChecked);
		}
		notifyDataSetChanged();
	}

	public List<SearchMemoDetail> getCheckedList(){
		List<SearchMemoDetail> checkList = new ArrayList<>();
		// Loops over getItemCount rows, so it returns an empty list when no list is set. The order
		// follows the displayed rows.
		for (int i = 0; i < getItemCount(); i ++){
			if(mSearchMemoDetail.get(i).isChecked())
				checkList.add(mSearchMemoDetail.get(i));
		}
		return checkList;
	}


	public void clearDataSet() {
		// Empties the list shared with the caller and, like setList, does not notify the view. A
		// list must already be set.
		mSearchMemoDetail.clear();
		mCheckCount = 0;
	}



	/**
	 * With an empty or unset list both sides are 0, so this returns true even though nothing is
	 * checked.
	 */
	public boolean isAllChecked(){
		return mCheckCount == getItemCount();
	}

	public int getCheckCount() {
		return mCheckCount;
	}

	public boolean isEditMode(){
		return mIsEditMode;
	}
}
