/*
 * Shows text memos from Realm in a RecyclerView, either as a list or as a grid. getInstance stores
 * the group id, edit mode, search word, sort mode and view type in the arguments bundle, and
 * createRecyclerView reads them to query memos (all of them, or one group) and set up a fresh
 * RecyclerAdapter. EventBus events received between onCreate and onDestroy update the adapter and
 * write each new value back into the arguments, so a rebuild after a view-type change brings back
 * the current search, sort and edit mode. The Realm opened in onCreate backs the query results and
 * is closed in onDestroy.
 */
package jp.co.velbemex.android.elenote2.textmemo;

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

import jp.co.velbemex.android.elenote2.textmemo.Event.ChangeEditModeEvent;
import jp.co.velbemex.android.elenote2.textmemo.Event.CheckStatusChangeEvent;
import jp.co.velbemex.android.elenote2.textmemo.Event.ListSortEvent;
import jp.co.velbemex.android.elenote2.textmemo.Event.RecyclerViewFilterEvent;
import jp.co.velbemex.android.elenote2.textmemo.Event.ViewTypeChangeEvent;
import jp.co.velbemex.android.elenote2.calendar.view.DividerItemDecoration;
import jp.co.velbemex.android.elenote2.textmemo.adapter.RecyclerAdapter;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoRealmHelper;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.MemoThumbUtil;

/**
 *
 * テキストメモのFragment
 */
public class TextMemoFragment extends Fragment {

    /** アダプタ */
    private RecyclerAdapter mAdapter;

    /** DividerItemDecoration */
    private DividerItemDecoration mItemDecoration;

    /** DB オブジェクト */
    private Realm mRealm;

    /** View */
    private View mView;

    /**
     * インスタンス生成
     * @param groupId  グループID
     * @param isEditMode  チェックボックス表示モード
     * @param searchWord  検索ワード
     * @param sortMode  ソートモード
     * @param viewType 表示タイプ
     * @return  インスタンス
     */
    public static TextMemoFragment getInstance(
            long groupId, boolean isEditMode, String searchWord, int sortMode, int viewType){
        // Settings go into the arguments bundle rather than fields, so Android restores them when
        // it recreates the fragment.
        TextMemoFragment instance = new TextMemoFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("group_id", groupId);
        bundle.putBoolean("edit_mode", isEditMode);
        bundle.putString("search_word", searchWord);
        bundle.putInt("sort_mode", sortMode);
        bundle.putInt("view_type", viewType);

        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here is paired with unregister in onDestroy, so events reach this fragment
        // only while its Realm is open.
        mRealm = TextMemoRealmHelper.openRealm(getContext());
        // イベント登録
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // baseとなるViewの作成
        View view = inflater.inflate(R.layout.fragment_text_list, container, false);

        int viewType = getArguments().getInt("view_type");
        createRecyclerView(view, viewType);

        mView = view;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            // Redraws the rows from the live results each time the fragment resumes.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Closing Realm invalidates the results held by the adapter, so this runs last, together
        // with unregistering events.
        mRealm.close();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * リスト絞り込みイベント
     * @param event RecyclerViewFilterEvent
     */
    public void onEvent(RecyclerViewFilterEvent event) {
        mAdapter.setSearchWord(event.getSearchWord(), event.getSortMode());

        // Written back so that a later createRecyclerView, such as after a view-type change,
        // reapplies the same search and sort.
        getArguments().putString("search_word", event.getSearchWord());
        getArguments().putInt("sort_mode", event.getSortMode());
    }

    /**
     * チェックボックス表示モード 変更イベント
     * 注）UIイベントの為、メインスレッドで実行するようにする。
     * @param event ChangeEditModeEvent
     */
    public void onEventMainThread(ChangeEditModeEvent event) {

        // onEventMainThread makes EventBus deliver on the main thread, which the adapter update
        // needs; plain onEvent runs on the posting thread.
        mAdapter.setEditMode(event.isEditMode());

        getArguments().putBoolean("edit_mode", event.isEditMode());
    }

    /**
     * リストソートイベント
     * @param event ListSortEvent
     */
    public void onEvent(ListSortEvent event) {
        mAdapter.listSort(event.getSortMode());
        getArguments().putInt("sort_mode", event.getSortMode());
    }

    /**
     * 表示タイプ 変更イベント
     * @param event ViewTypeChangeEvent
     */
    public void onEvent(ViewTypeChangeEvent event) {
        int viewType = event.getViewType();

        getArguments().putInt("view_type", viewType);

        // Changing the view type replaces the adapter and layout manager on the saved root view
        // instead of adjusting them in place.
        createRecyclerView(mView, viewType);
    }

    /**
     * チェック状態が変更された
     * @param event CheckStatusChangeEvent
     */
    public void onEventMainThread(CheckStatusChangeEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * RecyclerViewの作成
     * @param view 対象View
     * @param viewType ViewType（0：リスト表示、それ以外：グリッド表示）
     */
    private void createRecyclerView(View view, int viewType) {

        // A group id of -1 selects every memo; any other value limits the query to that group.
        long groupId = getArguments().getLong("group_id");

        RealmQuery<TextMemoRealmData> query = mRealm.where(TextMemoRealmData.class);
        if (groupId != -1) {
            query.equalTo("groupId", groupId);
        }
        RealmResults<TextMemoRealmData> result = query.findAll();

        LogUtil.logDebug("createRecyclerView groupId=" + groupId + " result=" + result.size());

        if (mItemDecoration == null) {
            mItemDecoration = new DividerItemDecoration(getContext());
        }

        float density;
        int offsetOtherContent;
        int offsetFab;
        density = getContext().getResources().getDisplayMetrics().density;
        // The dp offsets become pixels through density: at density 2.0, 9dp gives 18px of top
        // padding and 70dp gives 140px of bottom padding.
        offsetOtherContent = (int) (density * 9.0f);
        offsetFab = (int) (density * 70);


        mAdapter = new RecyclerAdapter(getContext(), result, mRealm, viewType);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_recycler);

        if (viewType == 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The divider is removed before it is added again, so repeated rebuilds never stack
            // two copies of the same decoration.
            recyclerView.removeItemDecoration(mItemDecoration);
            recyclerView.addItemDecoration(mItemDecoration);
            recyclerView.setPadding(0, 0, 0, offsetFab);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),
                    MemoThumbUtil.getThumbColumn(getContext())));
            // Grid mode drops the divider and adds top padding; its column count comes from
            // MemoThumbUtil.
            recyclerView.removeItemDecoration(mItemDecoration);
            recyclerView.setPadding(0, offsetOtherContent, 0, offsetFab);
        }

        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(mAdapter);
        // The search, sort and edit mode are applied after setAdapter from the arguments, so a new
        // adapter starts in the state the events last set.
        mAdapter.setSearchWord(getArguments().getString("search_word"), getArguments().getInt("sort_mode"));
        mAdapter.setEditMode(getArguments().getBoolean("edit_mode"));

    }
}
