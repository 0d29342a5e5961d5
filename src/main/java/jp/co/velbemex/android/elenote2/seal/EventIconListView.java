package jp.co.velbemex.android.elenote2.seal;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.seal.adapter.EventIconGalleryAdapter;
import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconTabObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;

/**
 * アイコン一覧（タブ1つ分）
 */
public class EventIconListView extends LinearLayout {
    RecyclerView mGalleryRv;
    private Realm mRealm;
    IconItemSelectListener mIconItemSelectListener;
    long mTabId;

    public EventIconListView(Context context, IconTabObject iconTabObject, IconItemSelectListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_daily_seal_list, this, true);
        findViewById(R.id.btn_add_stamp).setVisibility(GONE);
        findViewById(R.id.btn_delete_stamp).setVisibility(GONE);
        mGalleryRv = (RecyclerView) findViewById(R.id.rv_gallery);
        mGalleryRv.setHasFixedSize(true);
        mGalleryRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mTabId = iconTabObject.getId();
        mIconItemSelectListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRealm = RealmUtil.getInstance(getContext());
        RealmResults<IconRealmObject> icons = mRealm.where(IconRealmObject.class).equalTo("tabNo", mTabId).equalTo("isDeleted", false).findAll();
        mGalleryRv.setAdapter(new EventIconGalleryAdapter(getContext(), icons, mIconItemSelectListener));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mGalleryRv.setAdapter(null);
        RealmUtil.close(mRealm);
    }

    public interface IconItemSelectListener {
        void onIconItemSelected(IconRealmObject iconRealmObject);
    }
}
