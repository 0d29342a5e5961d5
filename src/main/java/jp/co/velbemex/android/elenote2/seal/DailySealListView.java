/*
 * Shows the seals of one tab as a three-column grid backed by a live Realm query. It has an
 * empty-state view, an edit mode for deleting several seals at once and an add button for
 * user-added seals. The Realm, the query and the adapter are created in onAttachedToWindow and
 * released in onDetachedFromWindow, so setEditMode and the delete button work only while the view
 * is attached. The grid is redrawn when the query results change or when a
 * DailySealListInvalidateEvent is posted on the EventBus.
 */
package jp.co.velbemex.android.elenote2.seal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.seal.adapter.DailySealGalleryAdapter;
import jp.co.velbemex.android.elenote2.seal.event.DailySealListInvalidateEvent;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject;
import jp.co.velbemex.android.elenote2.seal.util.DailySealUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;

/**
 * スタンプ一覧
 */
public class DailySealListView extends LinearLayout {
    RecyclerView mGalleryRv;
    private Realm mRealm;
    RealmResults<DailySealRealmObject> mDailySealRealmObjects;
    DailySealGalleryAdapter mDailySealGalleryAdapter;
    DailySealItemSelectListener mDailySealItemSelectListener;
    DailySealTabObject mDailySealTabObject;
    /**
     * Tab id used by the query; -1 selects the user-added seals, which DailySealImportActivity
     * stores with that tab number.
     */
    long mTabId;


    public DailySealListView(final Context context, final DailySealTabObject dailySealTabObject, DailySealItemSelectListener listener) {
        super(context);
        mDailySealTabObject = dailySealTabObject;

        LayoutInflater.from(context).inflate(R.layout.view_daily_seal_list, this, true);

        mGalleryRv = (RecyclerView) findViewById(R.id.rv_gallery);
        mGalleryRv.setHasFixedSize(true);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mGalleryRv.setLayoutManager(manager);

        // A null tab means the user's own seals: the add button stays visible, and invalidateSeals
        // manages the empty-state view only for this list.
        if (mDailySealTabObject == null) {
            // タブ未指定（ユーザー追加のスタンプ）
            mTabId = -1L;
        } else {
            findViewById(R.id.btn_add_stamp).setVisibility(GONE);
            mTabId = dailySealTabObject.getId();
        }

        mDailySealItemSelectListener = listener;

        findViewById(R.id.btn_delete_stamp).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes each checked seal through DailySealUtil using the Realm opened on
                // attach, then clears every check mark.
                List<DailySealRealmObject> list = mDailySealGalleryAdapter.getCheckedRealmResults();
                for (int i = 0; i < list.size(); i++) {
                    DailySealUtil.removeSealObject(mRealm, list.get(i));
                }

                mDailySealGalleryAdapter.clearCheckStatus();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister call in onDetachedFromWindow; while the view is registered,
        // onEventMainThread receives invalidate events.
        EventBus.getDefault().register(this);

        mRealm = RealmUtil.getInstance(getContext());
        // Selects only this tab's seals that are not flagged deleted; the results stay live, and
        // the listener below redraws on each change.
        mDailySealRealmObjects = mRealm.where(DailySealRealmObject.class).equalTo("tabNo", mTabId).equalTo("isDeleted", false).findAll();
        mDailySealRealmObjects.addChangeListener(new RealmChangeListener<RealmResults<DailySealRealmObject>>() {
            @Override
            public void onChange(RealmResults<DailySealRealmObject> list) {
                invalidateSeals();
            }
        });

        mDailySealGalleryAdapter = new DailySealGalleryAdapter(getContext(), mDailySealRealmObjects, mDailySealItemSelectListener);
        mGalleryRv.setAdapter(mDailySealGalleryAdapter);
        // The first pass sets the empty-state visibility before any change arrives.
        invalidateSeals();

    }

    private void invalidateSeals() {
        // Empty-state toggling applies only to the user tab (-1); other tabs just refresh the
        // adapter.
        if (mTabId == -1L) {
            if (mDailySealRealmObjects.size() == 0) {
                findViewById(R.id.ll_empty).setVisibility(VISIBLE);
                mGalleryRv.setVisibility(GONE);
            } else {
                findViewById(R.id.ll_empty).setVisibility(GONE);
                mGalleryRv.setVisibility(VISIBLE);
            }
        }
        mDailySealGalleryAdapter.notifyDataSetChanged();
    }

    /**
     * Must run after attach, because the adapter is created there. The delete button shows only in
     * edit mode, and the add button only outside edit mode on the user tab. Leaving edit mode
     * drops every selection.
     */
    public void setEditMode(boolean editMode) {
        mDailySealGalleryAdapter.setEditMode(editMode);
        findViewById(R.id.btn_delete_stamp).setVisibility(editMode ? VISIBLE : GONE);
        findViewById(R.id.btn_add_stamp).setVisibility(editMode || mDailySealTabObject != null ? GONE : VISIBLE);

        if (!editMode) {
            mDailySealGalleryAdapter.clearCheckStatus();
            mDailySealGalleryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus finds this method by its name and calls it on the main thread, so it can update
     * views directly.
     */
    public void onEventMainThread(DailySealListInvalidateEvent event) {
        invalidateSeals();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();

        // The adapter is removed before the Realm closes, so the grid holds no adapter over
        // results from the closed instance.
        mGalleryRv.setAdapter(null);
        RealmUtil.close(mRealm);
    }

    /**
     * Handed to the adapter at attach time, which reports the selected seal through it.
     */
    public interface DailySealItemSelectListener {
        void onDailySealItemSelected(DailySealRealmObject dailySealRealmObject);
    }
}
