/*
 * Shows handwritten memo records from a Realm database in a RecyclerView, laid out as a list or a
 * grid, and reacts to EventBus events. The static factory puts the group, edit mode, search word,
 * sort mode and view type into the arguments bundle. onCreate opens the Realm and registers on the
 * default bus before onCreateView builds the list from those arguments. Event handlers push each
 * change to the adapter and write it back into the arguments, so a later rebuild starts from the
 * latest state. onDestroy unregisters from the bus and closes the Realm.
 */
package jp.co.velbemex.android.handwritelib.fragment;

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

import jp.co.velbemex.android.handwritelib.R;
import jp.co.velbemex.android.elenote2.calendar.view.DividerItemDecoration;
import jp.co.velbemex.android.handwritelib.adapter.HandWriteListAdapter;
import jp.co.velbemex.android.handwritelib.event.CheckItemEvent;
import jp.co.velbemex.android.handwritelib.event.EditModeChangeEvent;
import jp.co.velbemex.android.handwritelib.event.ListInvalidateEvent;
import jp.co.velbemex.android.handwritelib.event.ListSortEvent;
import jp.co.velbemex.android.handwritelib.event.TitleEditEvent;
import jp.co.velbemex.android.handwritelib.event.ViewTypeChangeEvent;
import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.utillib.MemoThumbUtil;

public class HandWriteListFragment extends Fragment {

    RecyclerView mRecyclerView;
    HandWriteListAdapter mHandWriteListAdapter;
    /**
     * Created once and kept, so each rebuild removes this same instance before any re-add.
     */
    DividerItemDecoration mItemDecoration;
    /**
     * Root view kept so a view-type event can rebuild the RecyclerView without inflating again.
     */
    View mView;
    /**
     * Opened in onCreate and closed in onDestroy; the adapter and title edits share this one
     * instance.
     */
    private Realm mRealm;

    /**
     * A groupId of -1 shows memos of every group; any other value limits the query to that group.
     */
    public static HandWriteListFragment getInstance(long groupId,boolean editMode,String searchWord, int sortMode, int viewType) {
        HandWriteListFragment f = new HandWriteListFragment();
        Bundle args = new Bundle();
        args.putLong("group_id", groupId);
        args.putBoolean("edit_mode", editMode);
        args.putString("search_word",searchWord);
        args.putInt("sort_mode",sortMode);
        args.putInt("view_type", viewType);
        f.setArguments(args);
        return f;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_handwrite_list, container, false);

        int viewType = getArguments().getInt("view_type");

        createRecyclerView(v, viewType);
        mView = v;

        return v;
    }

    /**
     * Runs on first creation and again on every view-type change; each call sets a new layout
     * manager and padding, builds a new adapter over a fresh query, then reapplies sort, edit mode
     * and search word from the arguments.
     */
    private void createRecyclerView(View v, int viewType) {

        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);

        if (mItemDecoration == null) {
            mItemDecoration = new DividerItemDecoration(getContext());
        }

        // Converts dp to pixels: at density 2.0, 9 dp gives 18 px and 70 dp gives 140 px; both
        // modes use the bottom padding.
        int paddingLeftRight = (int) (9 * getContext().getResources().getDisplayMetrics().density);
        int paddingBottom = (int) (70 * getContext().getResources().getDisplayMetrics().density);

        // 0: リスト表示、それ以外: グリッド表示
        if (viewType == 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Removing first stops a repeated rebuild in list mode from stacking a second divider.
            mRecyclerView.removeItemDecoration(mItemDecoration);
            mRecyclerView.addItemDecoration(mItemDecoration);
            mRecyclerView.setPadding(0, 0, 0, paddingBottom);
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), MemoThumbUtil.getThumbColumn(getContext())));
            // Grid mode drops the divider that an earlier list layout may have added.
            mRecyclerView.removeItemDecoration(mItemDecoration);
            //上部パディングを指定する
            mRecyclerView.setPadding(0, paddingLeftRight, 0, paddingBottom);
        }

        RealmQuery<HandwriteMemoRealmData> query = mRealm.where(HandwriteMemoRealmData.class);
        long gId = getArguments().getLong("group_id");

        if(gId != -1){
            query.equalTo("groupId",Long.valueOf(gId));
        }

        RealmResults<HandwriteMemoRealmData> handwriteMemos = query.findAll();

        mHandWriteListAdapter = new HandWriteListAdapter(getContext(), mRealm, handwriteMemos, viewType);
        mRecyclerView.setAdapter(mHandWriteListAdapter);

        mRecyclerView.setHasFixedSize(true);
        // These three calls come after setAdapter and restore the state last saved in the
        // arguments.
        mHandWriteListAdapter.listSort(getArguments().getInt("sort_mode"));
        mHandWriteListAdapter.setEditMode(getArguments().getBoolean("edit_mode"));
        mHandWriteListAdapter.setSearchKey(getArguments().getString("search_word"));
    }

    @Override
    public void onResume(){
        super.onResume();
        // The adapter is null until onCreateView has run; otherwise the rows are redrawn on return
        // to the foreground.
        if(mHandWriteListAdapter != null){
            mHandWriteListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = HandwriteMemoRealmHelper.openRealm(getContext());
        // Registration lasts until onDestroy, across any recreation of the view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Closed only after unregistering, so no later event reaches a handler that uses the
        // Realm.
        mRealm.close();
    }

    public void onEventMainThread(EditModeChangeEvent ev) {
        mHandWriteListAdapter.setEditMode(ev.isEditMode());
        // Saved so a rebuild by createRecyclerView keeps the current edit mode.
        getArguments().putBoolean("edit_mode",ev.isEditMode());
    }

    public void onEventMainThread(ListInvalidateEvent ev) {
        // A null key means a plain redraw; any non-null key, even an empty one, becomes the new
        // search word and is saved.
        if (ev.getSearchKey() != null) {
            mHandWriteListAdapter.setSearchKey(ev.getSearchKey());
            getArguments().putString("search_word",ev.getSearchKey());
        } else {
            mHandWriteListAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(TitleEditEvent ev) {
        // The lookup and write share one transaction; if no memo has the id, an empty transaction
        // is still committed.
        mRealm.beginTransaction();
        HandwriteMemoRealmData temp = mRealm.where(HandwriteMemoRealmData.class).equalTo("id", Long.valueOf(ev.getMemoId())).findFirst();
        if(temp != null){
            temp.setTitle(ev.getEditTitle());
            temp.setUpdateAt(System.currentTimeMillis());
        }
        mRealm.commitTransaction();

        mHandWriteListAdapter.notifyDataSetChanged();

    }

    public void onEventMainThread(CheckItemEvent ev) {
        mHandWriteListAdapter.notifyDataSetChanged();
    }

    /*
    ソートイベント発生時に、リストのソート処理を行う。
     */
    public void onEvent(ListSortEvent ev){
        // Unlike the handlers above, onEvent runs on the thread that posted the event, so the sort
        // runs there too.
        mHandWriteListAdapter.listSort(ev.getSortMode());
        getArguments().putInt("sort_mode",ev.getSortMode());
    }

    /*
    表示モード変更イベント発生時に、リストの表示変更処理を行う。
     */
    public void onEvent(ViewTypeChangeEvent ev){
        int viewType = ev.getViewType();
        getArguments().putInt("view_type",viewType);
        // Also delivered on the posting thread; this needs mView from onCreateView and replaces
        // the adapter, which is why the saved sort, edit mode and search word are reapplied.
        createRecyclerView(mView, viewType);
    }

}
