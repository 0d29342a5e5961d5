/*
 * Shows the photo memos of one group, or of every group, in a RecyclerView as a list or a grid,
 * and keeps that view in step with events posted on the default EventBus. getInstance packs the
 * group id, edit flag, search word, sort mode and view type into the arguments Bundle, and
 * onCreateView reads them back to build the adapter. Each event handler updates the adapter and
 * writes the new value into that same Bundle, so a later onCreateView starts from the current
 * settings. The Realm opened in onCreate is shared with the adapter and stays open until
 * onDestroy.
 */
package jp.co.velbemex.android.photomemolib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.calendar.view.DividerItemDecoration;
import jp.co.velbemex.android.photomemolib.adapter.PhotoRecyclerAdapter;
import jp.co.velbemex.android.photomemolib.event.CheckStatusChangeEvent;
import jp.co.velbemex.android.photomemolib.event.EditModeChangeEvent;
import jp.co.velbemex.android.photomemolib.event.ListSortEvent;
import jp.co.velbemex.android.photomemolib.event.RecyclerViewFilterEvent;
import jp.co.velbemex.android.photomemolib.event.ViewTypeChangeEvent;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoRealmHelper;
import jp.co.velbemex.android.utillib.MemoThumbUtil;

public class PhotoMemoFragment extends Fragment {
    private Realm mRealm;
    private PhotoRecyclerAdapter mAdapter;
    private DividerItemDecoration mItemDecoration;

    private View mView;

    /**
     * Settings go into the arguments Bundle because createRecyclerView and the event handlers read
     * and write them there.
     */
    public static PhotoMemoFragment getInstance(long group_id, boolean mEditModeFlg,
                                                String searchWord, int sortMode, int viewType){
        PhotoMemoFragment fragment = new PhotoMemoFragment();
        Bundle args = new Bundle();
        args.putLong("group_id", group_id);
        args.putBoolean("edit_mode", mEditModeFlg);
        args.putString("search_word", searchWord);
        args.putInt("sort_mode", sortMode);
        args.putInt("view_type", viewType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Realm must be open before createRecyclerView runs, since it is both queried there
        // and handed to the adapter.
        mRealm = PhotoMemoRealmHelper.openRealm(getContext());

        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_photo_list, container, false);

        createRecyclerView(view, getArguments().getInt("view_type"));
        mView = view;

        return view;
    }

    /**
     * Each call builds a new query and a new adapter because the adapter fixes its view type at
     * construction, so a view type change comes back through here.
     */
    private void createRecyclerView(View view, int viewType){
        RealmQuery query = mRealm.where(PhotoMemoRealmData.class);

        long group_id = getArguments().getLong("group_id");
        // -1 means all groups
        if(group_id != -1L) query.equalTo("groupId", group_id);
        RealmResults<PhotoMemoRealmData> result = query.findAll();

        mAdapter = new PhotoRecyclerAdapter(getContext(), result, mRealm, viewType);

        /* Recycler View Set. */
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_recycler);
        // Converts dp to pixels with the screen density; at density 2.0, dp9 is 18 px and dp70 is
        // 140 px.
        int dp9 = (int) (9 * getContext().getResources().getDisplayMetrics().density);
        int dp70 = (int) (70 * getContext().getResources().getDisplayMetrics().density);

        // The decoration is made once and reused, so the remove and add calls below always refer
        // to the same object.
        if(mItemDecoration==null) {
            mItemDecoration = new DividerItemDecoration(getContext());
        }
        if(viewType == 0) {
            // リニアレイアウト画面
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Removing before adding keeps the divider from being attached twice when this method
            // runs again in list mode.
            recyclerView.removeItemDecoration(mItemDecoration);
            recyclerView.addItemDecoration(mItemDecoration);
            recyclerView.setPadding(0, 0, 0, dp70);
        }
        else {
            // グリッド画面
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), MemoThumbUtil.getThumbColumn(getContext())));
            // Grid mode drops the divider and adds 9dp of top padding; both modes keep 70dp at the
            // bottom.
            recyclerView.removeItemDecoration(mItemDecoration);
            recyclerView.setPadding(0, dp9, 0, dp70);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        // Applied after setAdapter; setSearchWord also sorts and redraws the rows.
        mAdapter.setEditMode(getArguments().getBoolean("edit_mode"));
        mAdapter.setSearchWord(getArguments().getString("search_word"), getArguments().getInt("sort_mode"));
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // The bus is unregistered before the Realm is closed, because the handlers reach the
        // adapter, which reads from that Realm.
        EventBus.getDefault().unregister(this);
        mRealm.close();
        super.onDestroy();
    }

    /**
     * Under this EventBus naming, onEvent runs on the posting thread and onEventMainThread on the
     * main thread.
     */
    public void onEvent(EditModeChangeEvent event){
        mAdapter.setEditMode(event.isEditMode());

        getArguments().putBoolean("edit_mode", event.isEditMode());
    }

    public void onEventMainThread(RecyclerViewFilterEvent event){
        mAdapter.setSearchWord(event.getSearchWord(), event.getSortType());

        getArguments().putString("search_word", event.getSearchWord());
        getArguments().putInt("sort_mode", event.getSortType());
    }

    /**
     * mView is the view kept by onCreateView; the RecyclerView inside it gets a new adapter for
     * the new type.
     */
    public void onEvent(ViewTypeChangeEvent event){
        int viewType = event.getViewType();
        getArguments().putInt("view_type", viewType);
        createRecyclerView(mView, viewType);
    }

    /**
     * Posted by the adapter after a checked flag is toggled; redrawing lets checkboxes and grid
     * overlays follow the stored flags.
     */
    public void onEventMainThread(CheckStatusChangeEvent event){
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reorders the current filtered results without applying the search word again.
     */
    public void onEvent(ListSortEvent event){
        mAdapter.listSort(event.getSortMode());
        getArguments().putInt("sort_mode", event.getSortMode());
    }
}
