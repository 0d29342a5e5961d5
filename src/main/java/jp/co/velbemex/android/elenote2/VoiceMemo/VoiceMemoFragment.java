/*
 * Lists the voice memos of one group in a RecyclerView backed by live Realm results and reacts to
 * EventBus events for search, edit mode, sorting, checked items and focusing a memo. The settings
 * passed at creation live in the fragment arguments. Each event that changes the search word, edit
 * mode or sort mode writes the new value back there, so a recreated view rebuilds the list in the
 * same state. The Realm and the EventBus registration are set up in onCreate and released in
 * onDestroy.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.view.DividerItemDecoration;
import jp.co.velbemex.android.elenote2.VoiceMemo.Adapter.RecyclerAdapter;
import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.CheckItemEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.EditModeLifecycleEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.ItemFocusEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.ListInvalidateEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.ListSortEvent;
import jp.co.velbemex.android.utillib.LogUtil;

public class VoiceMemoFragment extends VoiceHomeFragment {

    private Context mContext;
    private RealmResults<VoiceMemo> mDataSet;
    private RecyclerView mRecyclerView;
    private RecyclerAdapter mAdapter;

    /**
     * Create the fragment through this factory. createRecyclerView and the event handlers read
     * group_id, edit_mode, search_word and sort_mode from the arguments set here, and
     * getArguments() would be null on a plain new instance.
     */
    public static VoiceMemoFragment getInstance(long groupId, boolean isEditMode, String searchWord, int sortMode) {
        VoiceMemoFragment fragment = new VoiceMemoFragment();

        Bundle args = new Bundle();
        args.putLong("group_id", groupId);
        args.putBoolean("edit_mode", isEditMode);
        args.putString("search_word", searchWord);
        args.putInt("sort_mode", sortMode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();

        // The Realm is stored in mRealm so that the inherited closeRealmDB in onDestroy closes it.
        // Auto refresh lets the live results follow commits made elsewhere.
        mRealm = openRealmDB(mContext, "voicememo.realm");
        mRealm.setAutoRefresh(true);

        // Registration here is paired with unregistering in onDestroy, so the handlers below stay
        // active for the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_voice_fg, container, false);
        createRecyclerView(root);

        return root;
    }

    private void createRecyclerView(View root) {
        // This runs from onCreateView, so it relies on mRealm having been opened in onCreate.
        mDataSet = selectAllVoiceMemo(mRealm, getArguments().getLong("group_id"));
        mAdapter = new RecyclerAdapter(mContext, mRealm, mDataSet) {
            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemViewHolder itemViewHolder = super.onCreateViewHolder(parent, viewType);
                itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                return itemViewHolder;
            }
        };

        boolean isEditMode = getArguments().getBoolean("edit_mode");
        LogUtil.logDebug("createRecyclerView isEditMode=" + isEditMode);
        // Edit mode, search word and sort mode are applied to the adapter before it is attached,
        // so the first layout already reflects them. An empty or null search word sets no filter.
        if (isEditMode) {
            mAdapter.enableCheckBox();
        }

        String searchWord = getArguments().getString("search_word");
        if (!TextUtils.isEmpty(searchWord)) {
            mAdapter.setSearchWord(searchWord);
        }
        mAdapter.listSort(getArguments().getInt("sort_mode"));

        mRecyclerView = (RecyclerView) root.findViewById(R.id.voice_list);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        closeRealmDB();
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter exists only after onCreateView has run. Refreshing here picks up changes
        // made while the fragment was paused.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(ListInvalidateEvent event) {
        // A non-null word is saved to the arguments so that a rebuilt view filters the same way.
        if (event.getSearchWord() != null) {
            getArguments().putString("search_word", event.getSearchWord());
        }
        // There are three cases: null only refreshes the rows, a non-empty word filters by that
        // word, and an empty string passes "" to clear the filter.
        if (event.getSearchWord() == null) {
            mAdapter.notifyDataSetChanged();
        } else if(event.getSearchWord() != null && !event.getSearchWord().equals("")){
            mAdapter.setSearchWord(event.getSearchWord());
        }else{
        	mAdapter.setSearchWord("");
        }
    }

    public void onEventMainThread(EditModeLifecycleEvent event) {
        // The flag is saved first so that a rebuilt view restores the check box state.
        getArguments().putBoolean("edit_mode", event.isEditMode());

        if (event.isEditMode()) {
            mAdapter.enableCheckBox();
        } else {
            mAdapter.disableCheckBox();
        }
    }

    /**
     * Unlike the other handlers, this one uses EventBus onEvent, which runs on the posting thread
     * rather than the main thread.
     */
    public void onEvent(ListSortEvent event) {
        mAdapter.listSort(event.getSortMode());
        getArguments().putInt("sort_mode", event.getSortMode());
    }

    // 対象メモが再生エリアに隠れる場合、見える位置までスクロールする
    public void onEventMainThread(ItemFocusEvent event) {
        int position = mAdapter.getItemPosition(event.getVoiceMemo());

        // -1 means the memo is not in the adapter, and a null holder means its row is not laid
        // out; in both cases there is nothing to scroll.
        if (position == -1) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        final View view = holder.itemView;
        mRecyclerView.indexOfChild(view);

        // underLine is the lowest visible y above the player area and its margin. With a list
        // height of 1000 px, a 200 px player area and a 20 px margin it is 780. A row at top 700
        // with height 120 ends at 820, so the list scrolls by 40 px.
        int underLine = mRecyclerView.getHeight() - mContext.getResources().getDimensionPixelOffset(R.dimen.player_area_height)
                - mContext.getResources().getDimensionPixelOffset(R.dimen.mp_layout_margin);

        LogUtil.logDebug("top=" + view.getTop() + " underLine=" + underLine + " height=" + mRecyclerView.getHeight());

        if (underLine < (view.getTop() + view.getHeight())) {
            // メモ再生部にカバーされてしまう場合
            int dy = (view.getTop() - underLine + view.getHeight());

            mRecyclerView.scrollBy(0, dy);
        }
    }

    /**
     * A check change redraws all rows so that their check states match.
     */
    public void onEventMainThread(CheckItemEvent event){
    	mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a yes/no confirmation dialog; choosing no only dismisses it.
     */
    public void selectInsert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext); //アラーとダイアログを作成
        alertDialog
            .setTitle(R.string.dialogTitle) //アラートダイアログのタイトルを設定します
            .setMessage(R.string.insertMessage) //アラートダイアログのメッセージを設定します
            .setPositiveButton(R.string.yes,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
            .setNegativeButton(R.string.no, null)
            .show();
    }
}
