/*
 * Supplies one PhotoMemoFragment page per group to a ViewPager and hands each page the edit flag,
 * search word, sort mode and view type held here. Since getItemPosition reports every page as
 * gone, notifyDataSetChanged makes the pager rebuild all pages. Values passed to the setters reach
 * pages only after such a rebuild, for example the one updateGroupData starts.
 */
package jp.co.velbemex.android.photomemolib.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import jp.co.velbemex.android.photomemolib.PhotoMemoFragment;
import jp.co.velbemex.android.utillib.group.GroupData;

public class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    private List<GroupData> mGroupList;
    private String mSearchWord = "";
    private boolean mEditModeFlg = false;
    private int mSortMode;
    private int mViewType = 0;

    public PhotoPagerAdapter(FragmentManager fm, List<GroupData> groupList, int sortMode){
        super(fm);
        mGroupList = groupList;
        mSortMode = sortMode;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets its group's id together with the adapter's current settings at the moment
        // it is created.
        return PhotoMemoFragment.getInstance(mGroupList.get(position).getId(),
                mEditModeFlg, mSearchWord, mSortMode, mViewType);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on each
        // notifyDataSetChanged, so getItem runs again with the current values.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mGroupList.size();
    }

    public long getGroupId(int index){
        return mGroupList.get(index).getId();
    }

    public List<GroupData> getGroupList(){
        return mGroupList;
    }

    public String getGroupName(int index){
        return mGroupList.get(index).getGroupName();
    }

    public void updateGroupData(List<GroupData> groupList){
        mGroupList = groupList;
        notifyDataSetChanged();
    }

    /**
     * Instantiates and then destroys the page at each position; an exception at one position skips
     * that position and the loop goes on.
     */
    public void destroyAllItem(ViewPager pager){
        for(int i = 0 ; i < getCount() ; i++){
            try {
                Object obj = (instantiateItem(pager, i));
                if (obj != null) {
                    destroyItem(pager, i, obj);
                }
            } catch (Exception e){
                continue;
            }
        }
    }

    public GroupData getGroupData(int index) {
        return mGroupList.get(index);
    }

    public String getSearchWord() { return mSearchWord;}

    public void setSearchWord(String word){ mSearchWord = word;}

    public void setEditMode(boolean edit_flg) {
        mEditModeFlg = edit_flg;
    }

    public boolean isEditMode() {
        return mEditModeFlg;
    }

    public int getSortMode() {
        return mSortMode;
    }

    public void setSortMode(int sort_mode) {
        mSortMode = sort_mode;
    }

    public int getViewType() {
        return mViewType;
    }

    public void setViewType(int viewType) {
        mViewType = viewType;
    }
}
