/*
 * ViewPager adapter with one HandWriteListFragment page per group. Each page is built from the
 * current edit mode, search keyword, sort mode and view type. Because getItemPosition always
 * returns POSITION_NONE, every notifyDataSetChanged discards and rebuilds all pages, which is how
 * new settings reach the fragments. setSearchKeyword and setViewType do not notify, so their
 * values only appear after another notifying call.
 */
package jp.co.velbemex.android.handwritelib.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import jp.co.velbemex.android.handwritelib.fragment.HandWriteListFragment;
import jp.co.velbemex.android.utillib.group.GroupData;

public class HandwritePagerAdapter extends FragmentStatePagerAdapter {

	boolean mGroupEditMode = false;
	String mSearchKeyword = "";

	List<GroupData> mGroupDatas;
	private int mSortMode;
	private int mViewType = 0;

	public HandwritePagerAdapter(FragmentManager fm, List<GroupData> groupDatas, int sortMode) {
		super(fm);
		mGroupDatas = groupDatas;
		mSortMode = sortMode;
	}

	@Override
	public Fragment getItem(int position) {
		// The position must be below the group list size; fragment arguments are snapshots of the
		// settings at creation time.
		return HandWriteListFragment.getInstance(mGroupDatas.get(position).getId(), mGroupEditMode, mSearchKeyword, mSortMode, mViewType);
	}

	public GroupData getGroupItemData(int position){
		return mGroupDatas.get(position);
	}

	@Override
	public int getCount() {
		return mGroupDatas.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// 変更通知のたびに全ページを作り直す
		return POSITION_NONE;
	}

	/**
	 * The list is replaced by reference rather than copied, so later changes made by the caller
	 * show up here.
	 */
	public void updateDataSets(List<GroupData> groupDatas){
		mGroupDatas = groupDatas;
		notifyDataSetChanged();
	}

	public String getGroupName(int position){
		return mGroupDatas.get(position).getGroupName();
	}

	public void setGroupEditMode(boolean isEditMode){
		mGroupEditMode = isEditMode;
		notifyDataSetChanged();
	}

	public boolean isGroupEditMode(){
		return mGroupEditMode;
	}

	public String getSearchKeyword() {
		return mSearchKeyword;
	}

	public void setSearchKeyword(String searchKeyword) {
		mSearchKeyword = searchKeyword;
	}

	public int getSortMode() {
		return mSortMode;
	}

	public void setSortMode(int sortMode) {
		mSortMode = sortMode;
		notifyDataSetChanged();
	}

	public int getViewType() {
		return mViewType;
	}

	public void setViewType(int viewType) {
		mViewType = viewType;
	}
}
