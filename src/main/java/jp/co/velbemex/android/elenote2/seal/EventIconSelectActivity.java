package jp.co.velbemex.android.elenote2.seal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.seal.adapter.EventIconPagerAdapter;
import jp.co.velbemex.android.elenote2.seal.adapter.EventIconTabAdapter;
import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconTabObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;

/**
 * イベントのアイコン選択画面。選んだアイコンのIDを "extra_event_seal_id" で返す。データなしの RESULT_OK はアイコン解除。
 */
@EActivity(R.layout.activity_daily_seal_select)
public class EventIconSelectActivity extends AppCompatActivity {
    public static final int REQUEST_ADD = 1;

    @ViewById(R.id.toolbar)
    Toolbar mToolbar;
    @ViewById(R.id.rv_seal_tab)
    RecyclerView mSealTabRv;
    @ViewById(R.id.vp_seal)
    FixableViewPager mSealVp;

    @Extra("extra_event_seal_path")
    String mCurrentIconPath;

    Realm mRealm;
    RealmResults<IconTabObject> mIconTabObjects;
    EventIconTabAdapter mIconTabAdapter;
    EventIconPagerAdapter mIconPagerAdapter;

    @AfterViews
    void initialize() {
        mRealm = RealmUtil.getInstance(this);
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        mToolbar.setTitle(R.string.activity_title_event_icon);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSealTabRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mIconTabObjects = mRealm.where(IconTabObject.class).findAll();
        mIconTabAdapter = new EventIconTabAdapter(this, mIconTabObjects, mSealVp);
        mSealTabRv.setAdapter(mIconTabAdapter);
        mIconPagerAdapter = new EventIconPagerAdapter(this, mIconTabObjects, mIconItemSelectListener);
        mSealVp.setAdapter(mIconPagerAdapter);
        mSealVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIconTabAdapter.setSelectTabIndex(position);
                mSealTabRv.scrollToPosition(position);
            }
        });
    }

    EventIconListView.IconItemSelectListener mIconItemSelectListener = new EventIconListView.IconItemSelectListener() {
        @Override
        public void onIconItemSelected(IconRealmObject iconRealmObject) {
            Intent data = new Intent();
            data.putExtra("extra_event_seal_id", iconRealmObject.getId());
            setResult(RESULT_OK, data);
            finish();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_seal_normalmode, menu);
        // 設定済みのアイコンがあるときだけ解除を出す
        menu.findItem(R.id.action_delete).setVisible(!TextUtils.isEmpty(mCurrentIconPath));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        } else if (menuItem.getItemId() == R.id.action_delete) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            mIconTabAdapter.notifyDataSetChanged();
            mIconPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RealmUtil.close(mRealm);
    }
}
