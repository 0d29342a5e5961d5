/*
 * Supplies one TextMemoFragment page per group in a list, passing each page the adapter's current
 * edit mode, search word, sort mode and view type. The setters just store these values; they reach
 * pages only when getItem next creates a fragment. updateGroupData swaps the list and calls
 * notifyDataSetChanged, and because getItemPosition returns POSITION_NONE, existing pages are
 * dropped and rebuilt with the stored settings.
 */
package jp.co.velbemex.android.elenote2.textmemo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import jp.co.velbemex.android.elenote2.textmemo.TextMemoFragment;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.group.GroupData;

public class TextMemoPagerAdapter extends FragmentStatePagerAdapter {

    private List<GroupData> mGroupList;

    private boolean mEditMode = false;
    /**
     * Starts empty and is handed to each new page unchanged.
     */
    private String mSearchWord = "";
    private int mSortMode;
    private int mViewType = 0;

    public TextMemoPagerAdapter(FragmentManager fm, List<GroupData> data, int sortMode) {
        super(fm);
        mGroupList = data;
        mSortMode = sortMode;
    }

    @Override
    public Fragment getItem(int position) {
        LogUtil.logDebug("getItem index=" + position + " group=" + mGroupList.get(position).getId() + " : " + mGroupList.get(position).getGroupName());
        return TextMemoFragment.getInstance(mGroupList.get(position).getId(),
                mEditMode, mSearchWord, mSortMode, mViewType);
    }

    @Override
    public int getCount() {
        return mGroupList.size();
    }

    /**
     * Positions index mGroupList directly, so an out-of-range position throws.
     */
    public long getGroupId(int position) {
        return mGroupList.get(position).getId();
    }

    public String getGroupName(int position) {
        return mGroupList.get(position).getGroupName();
    }

    public List<GroupData> getGroupList() {
        return mGroupList;
    }

    public void updateGroupData(List<GroupData> list) {
        this.mGroupList = list;

        for (int i = 0; i < mGroupList.size(); i++) {
            LogUtil.logDebug("updateGroupData index=" + i + " group=" + mGroupList.get(i).getId() + " : " + mGroupList.get(i).getGroupName());
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as removed makes the pager recreate pages after
        // notifyDataSetChanged instead of keeping ones built with old settings.
        return POSITION_NONE;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public void setEditMode(boolean mEditMode) {
        // Stored only; takes effect on pages created later, such as after updateGroupData.
        this.mEditMode = mEditMode;
    }

    public String getSearchWord() {
        return mSearchWord;
    }

    public void setSearchWord(String searchWord) {
        this.mSearchWord = searchWord;
    }

    public int getSortMode() {
        return mSortMode;
    }

    public void setSortMode(int sortMode) {
        this.mSortMode = sortMode;
    }

    public int getViewType() {
        return mViewType;
    }

    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }


}
