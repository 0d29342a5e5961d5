/*
 * Supplies one VoiceMemoFragment page per group, handing each page the group id plus the adapter's
 * current edit mode, search keyword and sort mode. Because getItemPosition always answers
 * POSITION_NONE, each notifyDataSetChanged drops existing pages and recreates them with these
 * settings. setSearchKeyword does not notify, so a new keyword reaches pages only when another
 * setter or updateDataSets triggers recreation.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import jp.co.velbemex.android.elenote2.VoiceMemo.VoiceMemoFragment;
import jp.co.velbemex.android.utillib.group.GroupData;

/**
 * ViewPagerアダプトクラス
 */
public class VoicePagerAdapter extends FragmentStatePagerAdapter {

    List<GroupData> mGroupDatas;
    boolean mGroupEditMode = false;
    String mSearchKeyword = "";
    private int mSortMode;

    public VoicePagerAdapter(FragmentManager fm, List<GroupData> datas, int sortMode) {
        super(fm);
        mGroupDatas = datas;
        this.mSortMode = sortMode;
    }


    @Override
    public Fragment getItem(int position) {
        // Settings are read at creation time, so a page only sees later changes once it is
        // recreated.
        return VoiceMemoFragment.getInstance(mGroupDatas.get(position).getId(), mGroupEditMode, mSearchKeyword, mSortMode);
    }

    @Override
    public int getCount() {
        return mGroupDatas.size();
    }

    public GroupData getGroupItemData(int position) {
        return mGroupDatas.get(position);
    }
    public void updateDataSets(List<GroupData> groupDatas) {
        mGroupDatas = groupDatas;
        notifyDataSetChanged();
    }

    public String getGroupName(int position) {
        return mGroupDatas.get(position).getGroupName();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as stale, forcing FragmentStatePagerAdapter to rebuild pages after each
        // data-set change.
        return PagerAdapter.POSITION_NONE;
    }

    public void setGroupEditMode(boolean isGroupEditMode) {
        mGroupEditMode = isGroupEditMode;
        notifyDataSetChanged();
    }

    public String getSearchKeyword() {
        return mSearchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        // Stores the keyword without refreshing pages.
        mSearchKeyword = searchKeyword;
    }

    public int getSortMode() {
        return mSortMode;
    }

    public void setSortMode(int sortMode) {
        this.mSortMode = sortMode;
        notifyDataSetChanged();
    }
}
