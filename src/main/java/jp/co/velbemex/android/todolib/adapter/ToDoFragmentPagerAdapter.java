package jp.co.velbemex.android.todolib.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import jp.co.velbemex.android.todolib.ToDoListFragment;
import jp.co.velbemex.android.utillib.group.GroupData;

public class ToDoFragmentPagerAdapter extends FragmentStatePagerAdapter{
	private List<GroupData> mGroupList;
	boolean mEditModeFlg = false;
	String mSearchWord = "";
	boolean mSortMode;
	int mSortType;
	private int mViewType = 0;

	public ToDoFragmentPagerAdapter(FragmentManager fm, List<GroupData> list, int sortType, boolean sortMode) {
		super(fm);
		mGroupList = list;
		mSortType = sortType;
		mSortMode = sortMode;
	}

	@Override
	public Fragment getItem(int position) {
	    // Position indexes mGroupList directly, so it must lie in 0..getCount()-1.
	    return ToDoListFragment.getInstance(mGroupList.get(position).getId(), mEditModeFlg, mSearchWord, mSortType, mSortMode, mViewType);
	}

	@Override
	public int getCount() {
		return mGroupList.size();
	}

	public void updateGroupList(List<GroupData> list) {
		mGroupList = list;
		notifyDataSetChanged();
	}
	
	public List<GroupData> getPageList() {
		return mGroupList;
	}

	public long getGroupId(int pos) {
		return mGroupList.get(pos).getId();
	}

	public String getGroupName(int pos) {
		return mGroupList.get(pos).getGroupName();
	}

	public void setEditModeFlg(boolean editModeFlg) {
		this.mEditModeFlg = editModeFlg;
	}
	
	public String getSearchWord() {
		return mSearchWord;
	}

	public void setSearchWord(String searchWord) {
		this.mSearchWord = searchWord;
	}

	public boolean getSortMode() {
		return mSortMode;
	}

	public void setSortMode(boolean sortMode) {
		this.mSortMode = sortMode;
	}

	public int getSortType() {
		return mSortType;
	}

	public void setSortType(int sortType) {
		this.mSortType = sortType;
	}

	public int getViewType() {
		return mViewType;
	}

	public void setViewType(int viewType) {
		this.mViewType = viewType;
	}
	
	@Override
	public int getItemPosition(Object object) {
	    // Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so a
	    // reordered list or changed settings are never shown through old fragments.
	    return POSITION_NONE;
	}

}
