package jp.co.velbemex.android.todolib;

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
import jp.co.velbemex.android.todolib.adapter.ToDoRecyclerAdapter;
import jp.co.velbemex.android.todolib.event.CheckStatusChangeEvent;
import jp.co.velbemex.android.todolib.event.EditModeLifecycleEvent;
import jp.co.velbemex.android.todolib.event.RecyclerViewFilterEvent;
import jp.co.velbemex.android.todolib.event.RecyclerViewSortEvent;
import jp.co.velbemex.android.todolib.event.ViewTypeChangeEvent;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.MemoThumbUtil;

/**
 * ToDoリスト表示用Fragment
 */
public class ToDoListFragment extends Fragment {

    /**
     * Replaced on every createRecyclerView call; the event handlers act on the adapter from the
     * latest build.
     */
    private ToDoRecyclerAdapter mRecyclerAdapter;
    /**
     * Shared with the adapter and closed only in onDestroy, after the EventBus registration is
     * removed.
     */
    private Realm mRealm;
    /**
     * Kept as one instance so it can be removed before being added, leaving at most one divider
     * however often the view is rebuilt.
     */
    private DividerItemDecoration mItemDecoration;
    /**
     * The inflated root, kept so a view type change can rebuild the RecyclerView without inflating
     * the layout again.
     */
    private View mView;
    /**
     * @param groupId
     * @param isEditMode
     * @param searchWord
     * @param sortType
     * @param sortMode
     * @param viewType   リスト表示かサムネイル表示かの表示形式
     */
    public static ToDoListFragment getInstance(long groupId, boolean isEditMode, String searchWord, int sortType, boolean sortMode, int viewType) {
        // e.g. getInstance(-1, false, null, sortType, sortMode, 0) shows all groups in list form;
        // the values go into the arguments so they survive re-creation of the fragment.
        ToDoListFragment fragment = new ToDoListFragment();
        Bundle args = new Bundle();
        args.putLong("groupId", groupId);
        args.putBoolean("edit_mode", isEditMode);
        args.putString("search_word", searchWord);
        args.putInt("sort_type", sortType);
        args.putBoolean("sort_mode", sortMode);
        args.putInt("view_type", viewType);

        LogUtil.logDebug("todolistfragment getInstance groupId=" + groupId);

        fragment.setArguments(args);
        return fragment;
    }

    public ToDoListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = TodoRealmHelper.realmOpen(getContext());

        // The registration lasts until onDestroy; with greenrobot EventBus, onEvent methods run on
        // the posting thread and onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onResume() {
        super.onResume();

        if (mRecyclerAdapter != null ) {
            LogUtil.logDebug("onResume");
            // The adapter exists only after onCreateView; this redraws the rows when the fragment
            // returns to the foreground so changes made meanwhile are shown.
            mRecyclerAdapter.notifyDataSetChanged();

        }
    }
    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching the adapter after its Realm is closed.
        EventBus.getDefault().unregister(this);
        mRealm.close();
        super.onDestroy();
    }

    /**
     * ソートの変更通知
     */
    public void onEvent(RecyclerViewSortEvent event) {
        // Stored in the arguments before the adapter is told, so a rebuild for a view type change
        // keeps this sort.
        getArguments().putInt("sort_type", event.getSortType());
        getArguments().putBoolean("sort_mode", event.getSortMode());
        mRecyclerAdapter.listSort(event.getSortType(), event.getSortMode());
        LogUtil.logDebug("RecyclerViewSortEvent" );
    }
    /**
     * 検索語句の変更通知
     */
    public void onEvent(RecyclerViewFilterEvent event) {
        // The search word arrives together with the current sort, and all three are stored so the
        // next rebuild applies the same filter.
        getArguments().putString("search_word", event.getSearchWord());
        getArguments().putBoolean("sort_mode", event.getSortMode());
        getArguments().putInt("sort_type", event.getSortType());
        mRecyclerAdapter.setSearchWord(event.getSearchWord(), event.getSortType(), event.getSortMode());
        LogUtil.logDebug("RecyclerViewFilterEvent" );
    }
    /**
     * 編集モードの変更通知
     */
    public void onEventMainThread(EditModeLifecycleEvent event) {
        // onEventMainThread delivers this on the main thread even when posted from another thread;
        // the stored flag is reapplied on each rebuild.
        getArguments().putBoolean("edit_mode", event.isEditMode());
        mRecyclerAdapter.setEditMode(event.isEditMode());
        LogUtil.logDebug("EditModeLifecycleEvent" );
    }
    /**
     * チェック状態変更通知
     */
    public void onEvent(CheckStatusChangeEvent event) {
        // Nothing is stored in the arguments for this event; the rows are only redrawn.
        mRecyclerAdapter.notifyDataSetChanged();
        LogUtil.logDebug("CheckStatusChangeEvent" );
    }
    /**
     * 表示形式の変更通知
     */
    public void onEvent(ViewTypeChangeEvent event) {
        int viewType = event.getViewType();

        getArguments().putInt("view_type", viewType);
        // Rebuilds on the saved root view with a new query, adapter and layout manager; search,
        // sort and edit mode are read back from the arguments.
        createRecyclerView(mView, viewType);
        LogUtil.logDebug("ViewTypeChangeEvent" );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_to_do_list, container, false);
        // 0 gives the list layout in createRecyclerView; any other value gives the grid.
        final int viewType = getArguments().getInt("view_type");
        createRecyclerView(v, viewType);
        mView = v;
        return v;
    }

    /**
     * 表示形式（リスト表示or サムネイル表示）に応じてリスト表示を生成
     * @param v
     * @param viewType
     */
    private void createRecyclerView(View v, int viewType) {

        final RealmQuery<ToDoRealmData> query = mRealm.where(ToDoRealmData.class);

        final long groupId = getArguments().getLong("groupId");

        if (groupId != -1) {
            query.equalTo("groupId", groupId);
        }
        query.equalTo("deleteFlag", false);

        final RealmResults<ToDoRealmData> result = query.findAll();


        LogUtil.logDebug("todolistfragment groupId=" + groupId +" result="+result.size());

        mRecyclerAdapter = new ToDoRecyclerAdapter(getContext(), result, mRealm, viewType);

        RecyclerView mRecyclerView = (RecyclerView) v.findViewById(R.id.fragment_recycler);
        // 9 dp and 70 dp are converted to pixels and truncated, e.g. density 2.75 gives 24 px on
        // top and 192 px at the bottom.
        int topPadding = (int)(9 * getContext().getResources().getDisplayMetrics().density);
        int bottomPadding = (int) (70 * getContext().getResources().getDisplayMetrics().density);
        if (mItemDecoration == null) {
            mItemDecoration = new DividerItemDecoration(getContext());
        }

        // リスト表示
        if (viewType == 0) {
            // An IndexOutOfBoundsException thrown during layout is caught and ignored, so that
            // layout pass is skipped instead of crashing the app.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                // IndexOutOfBoundsExceptionを回避する
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
            };
            mRecyclerView.setLayoutManager(layoutManager);

            // Divider追加
            mRecyclerView.removeItemDecoration(mItemDecoration);
            // Removed first so repeated rebuilds in list form do not stack a second divider.
            mRecyclerView.addItemDecoration(mItemDecoration);

            // bottom のみPaddingを設定
            mRecyclerView.setPadding(0,0,0, bottomPadding);

        } else {
            // The column count comes from MemoThumbUtil.getThumbColumn; the same catch of
            // IndexOutOfBoundsException as in the list branch applies.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), MemoThumbUtil.getThumbColumn(getContext())) {
                // IndexOutOfBoundsExceptionを回避する
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
            };
            mRecyclerView.setLayoutManager(layoutManager);

            // Divider を削除
            mRecyclerView.removeItemDecoration(mItemDecoration);

            // top と bottom にPaddingを設定
            mRecyclerView.setPadding(0,topPadding,0, bottomPadding);
        }

        // Tells RecyclerView its own size does not depend on the adapter's contents, so item
        // changes do not relayout the view itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Applied after setAdapter, so each new adapter starts with the stored search word, sort
        // and edit mode.
        mRecyclerAdapter.setSearchWord(getArguments().getString("search_word"),
                getArguments().getInt("sort_type"), getArguments().getBoolean("sort_mode"));
        mRecyclerAdapter.setEditMode(getArguments().getBoolean("edit_mode"));
    }


}
