/*
 * Lists voice memos in a ViewPager with one page per group, built by VoicePagerAdapter from
 * GroupUtil.getGroupListWithAll. From this screen the user can record, play, rename, tag, regroup,
 * share, sort, search and delete memos; in select mode it instead returns the ids of checked memos
 * to its caller. mMenuType chooses which options menu is inflated and drives every mode change,
 * while each memo's Realm "checked" flag holds the current selection across pages.
 * mCurrentEditMemo carries one memo through the round trip to the group or tag editor, and it is
 * consumed in onActivityResult. List items talk to the activity through EventBus events, which
 * arrive only between onStart and onStop; the sort mode is saved to preferences in onDestroy and
 * read back in onCreate.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.greenrobot.event.EventBus;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.Date;

import jp.co.velbemex.android.elenote2.VoiceMemo.Adapter.VoicePagerAdapter;
import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.CheckItemEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.EditModeLifecycleEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.ItemFocusEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.ListInvalidateEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.ListSortEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceChangeEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceDeleteEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceGroupEditEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceMediaPlayerEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceShareEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceTagEditEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.appsetting.StatUtil;
import jp.co.velbemex.android.utillib.group.GroupUtil;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.tag.TagEditActivity;
import jp.co.velbemex.android.utillib.tag.TagUtil;
import jp.co.velbemex.android.utillib.ui.EditTextWithDeleteButton;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

/**
 * 音声メモ画面
 */
public class VoiceListActivity extends VoiceHomeActivity {

    private ViewPager mViewPager;
    private TextView mGroupNameTv;
    private static final int MENU_TYPE_DEFAULT = 1;
    private static final int MENU_TYPE_SUB = MENU_TYPE_DEFAULT + 1;
    private static final int MENU_TYPE_SORT = MENU_TYPE_SUB + 1;
    private static final int MENU_TYPE_SELECT = MENU_TYPE_SORT + 1;
    /**
     * Holds one of the four MENU_TYPE values (1 to 4). onCreateOptionsMenu inflates a different
     * menu resource for each value, and changeCheckBoxStatus only acts in SUB and SELECT.
     */
    private int mMenuType = MENU_TYPE_DEFAULT;
    private VoicePagerAdapter mVoicePagerAdapter;

    /**
     * Set by the tag and group edit event handlers just before they launch an editor.
     * onActivityResult reads it and then clears it to null, so only one memo edit can be pending
     * at a time.
     */
    private VoiceMemo mCurrentEditMemo = null;
    private Toolbar mToolbar;
    /**
     * The three request codes are 1, 2 and 3, so onActivityResult can tell them apart. The record
     * button uses request code 0, which none of the branches match.
     */
    private static final int ACTIVIY_REQUEST_GROUP = 1;
    private static final int ACTIVIY_REQUEST_TAG = ACTIVIY_REQUEST_GROUP + 1;
    private static final int ACTIVITY_REQUEST_GROUP_SELECT = ACTIVIY_REQUEST_TAG + 1;
    private FloatingActionButton mCreateDiaryButton;
    private CheckBox mCheckBox;
    /**
     * Read once from the launching intent. It decides whether leaving the sort menu returns to
     * SELECT or DEFAULT, and it stops Back from leaving SUB mode.
     */
    private boolean mIsSelectExinfoMode = false;
    private LinearLayout bottomArea;
    private Button mDeleteButton;
    private Button mExAddButton;
    /**
     * Becomes true only once onPrepareOptionsMenu has opened the sort overflow. This lets
     * onPanelClosed tell a real close of the sort panel from the menu rebuild that precedes it.
     */
    private boolean mSortMenuIsShowed = false;
    private VoicePlayerView mVoicePlayerView;
    /**
     * Replaced every time the options menu is inflated, so it always refers to the search view in
     * the current menu.
     */
    private SearchView mSearchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_voice_list);

        mContext = this;
        // Every query and transaction in this class uses this Realm instance, and onDestroy closes
        // it after the player has been released.
        mRealm = openRealmDB(mContext, "voicememo.realm");

        mToolbar = findViewById(R.id.tool_bar);
        mToolbar.setTitle(R.string.header_title_voice);
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mGroupNameTv = findViewById(R.id.page_name);

        // set-up last sort mode
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Defaults to 0 when no sort mode has been saved yet. onDestroy writes back whatever mode
        // the adapter holds at that point.
        int defaultSortMode = preferences.getInt("voicememo_sort_mode", 0);
        // The same value 3 is passed as memoType to the group editor and in the select-mode
        // result.
        mVoicePagerAdapter = new VoicePagerAdapter(getSupportFragmentManager(), GroupUtil.getGroupListWithAll(mContext, 3), defaultSortMode);
        mViewPager.setAdapter(mVoicePagerAdapter);

        this.bottomArea = this.findViewById(R.id.bottom_layout);
        mCreateDiaryButton = (FloatingActionButton) findViewById(R.id.create_voice_button);

        // The preference is stored as a percentage. For example, 40 gives an alpha of 0.4F, and
        // the default of 100 leaves the button fully opaque.
        float alpha = PreferenceHelper.read(this, "fab_alpha", 100) / 100.0F;
        mCreateDiaryButton.setAlpha(alpha);

        mCreateDiaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent voiceRecordingIntent = new Intent(mContext, VoiceMemoNewRecordingActivity.class);
                // Passes the group id of the visible page so that the new recording is filed into
                // that group. Its result comes back with request code 0, which falls through to
                // the mCurrentEditMemo check in onActivityResult.
                voiceRecordingIntent.putExtra("groupId", mVoicePagerAdapter.getGroupItemData(mViewPager.getCurrentItem()).getId());
                startActivityForResult(voiceRecordingIntent, 0);
            }
        });

        mDeleteButton = (Button) this.findViewById(R.id.deleteButton);
        mExAddButton = (Button) this.findViewById(R.id.insertButton);

        // Must run before the intent handling below, because the rowid path calls showPlayerView
        // on mVoicePlayerView.
        initMediaPlayerArea();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                String newPageName = mVoicePagerAdapter.getGroupName(pos);
                mGroupNameTv.setText(newPageName);
                // The arrows are recomputed on every page change because the first and last pages
                // hide one of them.
                invalidateArrow();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        if (getIntent() != null) {
            mIsSelectExinfoMode = getIntent().getBooleanExtra("is_exinfo_select_mode", false);
            if (mIsSelectExinfoMode == true) {
                mMenuType = MENU_TYPE_SUB;
            }

            // -1 means no memo was requested. Any other id opens that memo in the player as soon
            // as the screen starts.
            long rowId = getIntent().getLongExtra("rowid", -1);
            if (rowId != -1) {
                VoiceMemo mData = VoiceUtil.findDataById(this, rowId);
                mVoicePlayerView.showPlayerView(mData);
            }
        }

        // startSelectMode sets mMenuType to SELECT, which replaces the SUB value assigned just
        // above before the menu is first built.
        if (mIsSelectExinfoMode == true) {
            startSelectMode();
        }

        invalidateArrow();


        // Stays true below Android M, where permissions are granted at install. On M and above, a
        // missing storage grant sets it to false, which defers the open_edit launch to
        // onRequestPermissionsResult.
        boolean storageAccessGranted = true;
        if (PermissionUtil.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                storageAccessGranted = false;
                // Up to API 28 the request includes WRITE_EXTERNAL_STORAGE; from API 29 on, only
                // microphone and phone state are requested. Either way the request code is 99.
                if (Build.VERSION.SDK_INT <= 28) {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
                } else {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE
                    }, 99);
                }
            }
        }

        // The extra is removed before the click so the recording screen opens only once, even if
        // the permission callback checks the same intent again later.
        if (getIntent().getBooleanExtra("open_edit", false) && storageAccessGranted) {
            getIntent().removeExtra("open_edit");
            mCreateDiaryButton.performClick();
        }

        StatUtil.sendScreenView(getApplicationContext(), "VoiceMemo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a change to the upgrade flag shows or hides the record
        // button as soon as the user comes back to this screen.
        boolean upgradedStorage = PreferenceHelper.read(this, "upgrade_storage_completed", false);
        if (!upgradedStorage) {
            mCreateDiaryButton.setVisibility(View.GONE);
        } else {
            mCreateDiaryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied permission finishes the activity. An empty grantResults array leaves the
        // flag true because the loop never runs. requestCode is not checked, so any permission
        // result takes this path.
        boolean allPermissionsGranted = true;
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false;
            }
        }
        if (allPermissionsGranted) {
            if (getIntent().getBooleanExtra("open_edit", false)) {
                getIntent().removeExtra("open_edit");
                mCreateDiaryButton.performClick();
            }
        } else {
            finish();
        }
    }

    /**
     * Opens the group editor for the visible page's group. The result arrives under
     * ACTIVITY_REQUEST_GROUP_SELECT, where the pager jumps to the group that was chosen.
     */
    public void onPageNameClick(View view) {

        Intent intent;
        Bundle bundle;

        long currentGroupId = mVoicePagerAdapter.getGroupItemData(
                mViewPager.getCurrentItem()).getId();
        intent = new Intent(mContext, VoiceMemoGroupEditActivity.class);

        bundle = new Bundle();
        bundle.putLong("groupId", currentGroupId);
        bundle.putInt("memoType", 3);

        intent.putExtras(bundle);
        this.startActivityForResult(intent, ACTIVITY_REQUEST_GROUP_SELECT);

    }

    /* 矢印のvisibility処理 */
    private void invalidateArrow() {
        // 最初のページの場合
        if (mViewPager.getCurrentItem() == 0) {
            // With a single page both arrows end up hidden, because page 0 is both the first and
            // the last page.
            findViewById(R.id.left_arrow).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.left_arrow).setVisibility(View.VISIBLE);
        }
        // 最後のページの場合
        if (mViewPager.getCurrentItem() == (mVoicePagerAdapter.getCount() - 1)) {
            findViewById(R.id.right_arrow).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.right_arrow).setVisibility(View.VISIBLE);
        }
    }

    private void initMediaPlayerArea() {
        mVoicePlayerView = (VoicePlayerView) this.findViewById(R.id.mp_layout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground; the player itself is only
        // released in onDestroy.
        mVoicePlayerView.stopMp();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means item events are delivered only
        // while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        preferences.edit().putInt("voicememo_sort_mode", mVoicePagerAdapter.getSortMode()).apply();

        // The player is released before Realm is closed.
        mVoicePlayerView.releaseMp();
        closeRealmDB();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on. mCurrentEditMemo is cleared at the end in every
        // path except the early return, and that return only happens when it is already null.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == ACTIVITY_REQUEST_GROUP_SELECT) {
                // グループが新しく選択された場合
                long groupId = data.getLongExtra("groupId", -1);
                // The group list is reloaded before the search so that a group created in the
                // editor already has a page. If no page id matches, including the default of -1,
                // the pager stays where it is.
                invalidateListItem();

                // ViewPagerを選択されたグループの位置に切り替える
                for (int i = 0; i < mVoicePagerAdapter.getCount(); i++) {
                    if (groupId == mVoicePagerAdapter.getGroupItemData(i).getId()) {
                        mViewPager.setCurrentItem(i);
                        break;
                    }
                }
            }

            // Results from the record screen and from the group select screen normally leave this
            // null, so they stop here.
            if (mCurrentEditMemo == null) return;

            if (requestCode == ACTIVIY_REQUEST_GROUP) {
                // グループ選択画面からの戻り
                long groupId = data.getLongExtra("groupId", 0);
                // isValid guards against the memo having been deleted while the editor was open.
                // The list is refreshed in either case.
                if (mCurrentEditMemo.isValid()) {
                    mRealm.beginTransaction();
                    mCurrentEditMemo.setGroupId(groupId);
                    mRealm.commitTransaction();
                }
                invalidateListItem();

            } else if (requestCode == ACTIVIY_REQUEST_TAG) {
                // タグ編集画面からの戻り
                long[] tagIds = data.getLongArrayExtra("id");
                // The returned tag ids are turned into tag data and then into the string form
                // stored on the memo, in one write transaction.
                mRealm.beginTransaction();
                mCurrentEditMemo.setTag(TagUtil.tagIdToString(TagUtil.getTagData(tagIds, mContext)));
                mRealm.commitTransaction();
            }
        }
        mCurrentEditMemo = null;
    }

    /**
     * グループ変更後の処理
     */
    private void invalidateListItem() {
        // Group names and the page count may change after an edit, so the title and arrows are
        // recomputed for the current position.
        mVoicePagerAdapter.updateDataSets(GroupUtil.getGroupListWithAll(mContext, 3));
        String pageName = mVoicePagerAdapter.getGroupName(mViewPager.getCurrentItem());
        mGroupNameTv.setText(pageName);
        invalidateArrow();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        final SearchView.OnCloseListener onSearchCloseListener = new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false lets SearchView run its default collapse behaviour.
                return false;
            }
        };

        final SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {


            @Override
            public boolean onQueryTextSubmit(String query) {
                // The keyword is stored in the adapter so that later pages and menu rebuilds use
                // it, and it is broadcast so the visible lists filter right away.
                mVoicePagerAdapter.setSearchKeyword(query);
                EventBus.getDefault().post(new ListInvalidateEvent(query));

                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Typing alone does not filter the lists; only clearing the field resets the
                // search, and only submitting a query applies one.
                if (query.isEmpty()) {
                    mVoicePagerAdapter.setSearchKeyword("");
                    mSearchView.setIconifiedByDefault(true);
                    EventBus.getDefault().post(new ListInvalidateEvent(""));
                }

                return false;
            }

        };

        {
            LogUtil.logDebug("sort mode change onCreateOptionsMenu----start");
            switch (mMenuType) {
                case MENU_TYPE_SORT:
                    getMenuInflater().inflate(R.menu.menu_voicememo_sort, menu);
                    break;
                case MENU_TYPE_SUB:
                    getMenuInflater().inflate(R.menu.menu_voicememo_sub, menu);
                    break;
                case MENU_TYPE_SELECT:
                    getMenuInflater().inflate(R.menu.menu_voicememo_ex, menu);
                    break;
                case MENU_TYPE_DEFAULT:
                    getMenuInflater().inflate(R.menu.menu_voicememo_main, menu);
                    break;
            }

            // The group delete item is hidden on the first page, both here and again in
            // onPrepareOptionsMenu.
            if (menu.findItem(R.id.menu_group_delete) != null
                    && mViewPager.getCurrentItem() == 0) {
                menu.findItem(R.id.menu_group_delete).setVisible(false);
            }

            final MenuItem item = menu.findItem(R.id.action_search);
            // The search view is rewired after each inflation. If the adapter holds a keyword, it
            // is put back into the view, so the search survives switches between menu types.
            mSearchView = (SearchView) item.getActionView();
            mSearchView.setSubmitButtonEnabled(false);
            mSearchView.setIconifiedByDefault(true);
            mSearchView.setOnQueryTextListener(onQueryTextListener);
            LogUtil.logDebug("searchKeyword=" + mVoicePagerAdapter.getSearchKeyword());

            if (!mVoicePagerAdapter.getSearchKeyword().equals("")) {

                mSearchView.setQuery(mVoicePagerAdapter.getSearchKeyword(), false);

            } else {
                String hint = getString(R.string.action_search_hint);
                mSearchView.setQueryHint(hint);
            }

            mSearchView.setOnCloseListener(onSearchCloseListener);
            mSearchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Focusing the search field hides the player so that it does not cover the
                        // results.
                        mVoicePlayerView.setVisibility(View.GONE);
                    }
                }
            });

            if (menu.findItem(R.id.all_check) != null) {
                CheckBox allCheckMenu = (CheckBox) menu.findItem(R.id.all_check).getActionView();
                allCheckMenu.setButtonDrawable(R.drawable.checkbox_over);
            }

            MenuItem checkItem = menu.findItem(R.id.all_check);
            if (checkItem != null) {
                mCheckBox = (CheckBox) checkItem.getActionView();
                mCheckBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Select-all applies to memos whose title contains the current keyword
                        // and, unless the page's group id is -1, to that group only. All of them
                        // get the box's state in a single transaction, and the lists are then told
                        // to redraw.
                        RealmQuery<VoiceMemo> query = mRealm.where(VoiceMemo.class).contains("title", mVoicePagerAdapter.getSearchKeyword());
                        long currentGroupId = mVoicePagerAdapter.getGroupItemData(mViewPager.getCurrentItem()).getId();
                        if (currentGroupId != -1) {
                            query = query.equalTo("groupId", currentGroupId);
                        }
                        RealmResults<VoiceMemo> result = query.findAll();
                        mRealm.beginTransaction();
                        for (int i = 0; i < result.size(); ++i) {
                            result.get(i).setChecked(mCheckBox.isChecked());
                        }
                        mRealm.commitTransaction();
                        EventBus.getDefault().post(new ListInvalidateEvent(null));

                        if (mCheckBox.isChecked()) {
                            mExAddButton.setEnabled(true);
                            mDeleteButton.setEnabled(true);
                        } else {
                            // When the box is unchecked, the buttons are disabled only if no memo
                            // in any group is still checked, because this query has no group or
                            // keyword filter.
                            RealmResults<VoiceMemo> goneResult = mRealm.where(VoiceMemo.class).equalTo("checked", true).findAll();
                            if (goneResult.size() == 0) {
                                mExAddButton.setEnabled(false);
                                mDeleteButton.setEnabled(false);
                            }
                        }
                    }
                });
                // Syncs the new box with the current page's selection as soon as the box is
                // created.
                changeCheckBoxStatus();
            }
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        LogUtil.logDebug();
        if (mMenuType == MENU_TYPE_SORT) {
            // In sort mode the overflow is opened from code so the sort choices appear
            // immediately. The flag records that this happened, for onPanelClosed.
            mToolbar.showOverflowMenu();
            mSortMenuIsShowed = true;
        }

        if (menu.findItem(R.id.menu_group_delete) != null) {
            // Visibility is reset here because the page may have changed since the menu was
            // inflated, and the item is hidden again only on the first page.
            menu.findItem(R.id.menu_group_delete).setVisible(true);
            if (menu.findItem(R.id.menu_group_delete) != null
                    && mViewPager.getCurrentItem() == 0) {
                menu.findItem(R.id.menu_group_delete).setVisible(false);
            }
            LogUtil.logDebug("onPrepareOptionsMenu visible=" + menu.findItem(R.id.menu_group_delete).isVisible());
        }

        return true;
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        LogUtil.logDebug();
        super.onPanelClosed(featureId, menu);
        LogUtil.logDebug("featureId=" + featureId);
        // Closing the sort panel without choosing returns to the previous menu type. When a sort
        // was chosen, onOptionsItemSelected has already left SORT, so this branch does nothing.
        if (mMenuType == MENU_TYPE_SORT && mSortMenuIsShowed) {
            if (!mIsSelectExinfoMode) {
                mMenuType = MENU_TYPE_DEFAULT;
            } else {
                mMenuType = MENU_TYPE_SELECT;
            }
            invalidateOptionsMenu();
        }
    }

    private void startEditMode() {
        mCreateDiaryButton.setVisibility(View.GONE);
        mVoicePagerAdapter.setGroupEditMode(true);

        // Clears the checked flag on every memo in every group, so an edit session always starts
        // with nothing selected.
        mRealm.beginTransaction();
        RealmResults<VoiceMemo> currentGroupList = mRealm.where(VoiceMemo.class).findAll();
        for (int i = 0; i < currentGroupList.size(); ++i) {
            currentGroupList.get(i).setChecked(false);
        }
        mRealm.commitTransaction();

        EventBus.getDefault().post(new EditModeLifecycleEvent(true));
        mExAddButton.setVisibility(View.GONE);
        mDeleteButton.setVisibility(View.VISIBLE);
    }

    private void startSelectMode() {
        // Unlike startEditMode, this keeps the record button visible and shows the insert button
        // instead of delete. It does not rebuild the menu, because it runs from onCreate before
        // the menu exists.
        mMenuType = MENU_TYPE_SELECT;

        mVoicePagerAdapter.setGroupEditMode(true);
        mRealm.beginTransaction();

        RealmResults<VoiceMemo> currentGroupList = mRealm.where(VoiceMemo.class).findAll();
        for (int i = 0; i < currentGroupList.size(); ++i) {
            currentGroupList.get(i).setChecked(false);
        }
        mRealm.commitTransaction();

        EventBus.getDefault().post(new EditModeLifecycleEvent(true));
        mCreateDiaryButton.setVisibility(View.VISIBLE);
        mDeleteButton.setVisibility(View.GONE);
        mExAddButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean resort = false;
        int sortMode = mVoicePagerAdapter.getSortMode();

        if (id == android.R.id.home) {
            // In SUB mode, normal mode is restored first. The activity finishes either way.
            if (mMenuType == MENU_TYPE_SUB) {
                changeNormalModeActivity();
            }
            finish();
        } else if (id == R.id.menu_edit) {
            // Edit mode is refused until the storage upgrade flag is set, and super is not called
            // in that case.
            boolean upgradedStorage = PreferenceHelper.read(this, "upgrade_storage_completed", false);
            if (!upgradedStorage) {
                return false;
            }

            mMenuType = MENU_TYPE_SUB;
            startEditMode();
            invalidateOptionsMenu();
        } else if (id == R.id.menu_finish) {
            changeNormalModeActivity();
        } else if (id == R.id.menu_finish) {
            changeNormalModeActivity();
        } else if (id == R.id.sort) {
            // Rebuilding the menu in SORT mode inflates the sort menu, and onPrepareOptionsMenu
            // then opens it as an overflow.
            mMenuType = MENU_TYPE_SORT;
            mSortMenuIsShowed = false;
            invalidateOptionsMenu();
        } else if (id == R.id.sort_nameUp) {
            // Sort modes 1 to 6 are name, creation date and update date, each ascending then
            // descending. For example, sort_createDown sets 4, and because mMenuType is SORT the
            // block below stores 4 in the adapter, posts ListSortEvent(4) and returns to DEFAULT
            // or SELECT.
            sortMode = 1;
            resort = true;
        } else if (id == R.id.sort_nameDown) {
            sortMode = 2;
            resort = true;
        } else if (id == R.id.sort_createUp) {
            sortMode = 3;
            resort = true;
        } else if (id == R.id.sort_createDown) {
            sortMode = 4;
            resort = true;
        } else if (id == R.id.sort_updateUp) {
            sortMode = 5;
            resort = true;
        } else if (id == R.id.sort_updateDown) {
            sortMode = 6;
            resort = true;
        } else if (id == R.id.menu_group_delete) {
            showDeleteGroupDialog();
        }

        // A sort choice is applied only while the sort menu is active.
        if (mMenuType == MENU_TYPE_SORT && resort) {
            mVoicePagerAdapter.setSortMode(sortMode);

            EventBus.getDefault().post(new ListSortEvent(sortMode));
            if (mIsSelectExinfoMode) {
                mMenuType = MENU_TYPE_SELECT;
            } else {
                mMenuType = MENU_TYPE_DEFAULT;
            }

            invalidateOptionsMenu();
        }

        return super.onOptionsItemSelected(item);
    }


    private void showDeleteGroupDialog() {
        // The position and group id are captured when the dialog opens, so the action applies to
        // that page even if the user swipes before confirming.
        final int position = mViewPager.getCurrentItem();
        final long currentGroupId = mVoicePagerAdapter.getGroupItemData(position).getId();
        SimpleDialogUtil.createSimpleDialog(mContext,
                getString(R.string.deleteMessage),
                getString(R.string.yes),
                getString(R.string.no),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        RealmResults<VoiceMemo> targetList = mRealm.where(VoiceMemo.class).equalTo("groupId", currentGroupId).findAll();
                        // A group with no memos is deleted after the first confirmation. Otherwise
                        // a second dialog asks whether to delete the memos with it.
                        if (targetList.size() == 0) {
                            mRealm.beginTransaction();
                            // Each branch removes the memos inside a transaction before the group
                            // itself is removed and the pages are reloaded.
                            VoiceUtil.removeData(mContext, mRealm, mRealm.where(VoiceMemo.class).equalTo("groupId", currentGroupId).findAll());
                            mRealm.commitTransaction();

                            GroupUtil.removeGroupFromRealm(mContext, currentGroupId);
                            invalidateListItem();
                            mVoicePlayerView.setVisibility(View.GONE);
                        } else {
                            SimpleDialogUtil.createSimpleDialog(mContext,
                                    getString(R.string.group_content_delete_message),
                                    getString(R.string.yes),
                                    getString(R.string.no),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            mRealm.beginTransaction();
                                            VoiceUtil.removeData(mContext, mRealm, mRealm.where(VoiceMemo.class).equalTo("groupId", currentGroupId).findAll());
                                            mRealm.commitTransaction();

                                            GroupUtil.removeGroupFromRealm(mContext, currentGroupId);
                                            invalidateListItem();
                                            mVoicePlayerView.setVisibility(View.GONE);
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // "No" keeps the memos: they are moved to group id 0
                                            // and only the group is deleted.
                                            RealmResults<VoiceMemo> targetList = mRealm.where(VoiceMemo.class).equalTo("groupId", currentGroupId).findAll();
                                            mRealm.beginTransaction();
                                            // Iterating from the end keeps the indices valid even
                                            // if the live results shrink as each memo leaves the
                                            // group.
                                            for (int i1 = targetList.size() - 1; i1 >= 0; i1--) {
                                                targetList.get(i1).setGroupId(0);
                                            }
                                            mRealm.commitTransaction();
                                            GroupUtil.removeGroupFromRealm(mContext, currentGroupId);
                                            invalidateListItem();
                                        }
                                    }

                            ).show();
                        }
                    }
                },
                null).show();
    }

    public void onPrevArrowButtonClick(View v) {
        // At either end the matching arrow is invisible, so it cannot be tapped there.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }

    public void onNextArrowButtonClick(View v) {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    /**
     * 通常モードへの遷移
     */
    public void changeNormalModeActivity() {
        // Leaves edit or select mode: the menu goes back to DEFAULT, both bottom buttons are
        // hidden and the adapter leaves edit mode. Checked flags are not cleared here; the next
        // call to startEditMode or startSelectMode clears them.
        mMenuType = MENU_TYPE_DEFAULT;
        mCreateDiaryButton.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
        EventBus.getDefault().post(new EditModeLifecycleEvent(false));

        this.findViewById(R.id.deleteButton).setVisibility(View.GONE);
        this.findViewById(R.id.insertButton).setVisibility(View.GONE);
        mVoicePagerAdapter.setGroupEditMode(false);
    }

    public void onEvent(VoiceMediaPlayerEvent event) {
        // Hides the keyboard and clears the search focus before the player is shown. The search
        // field's focus listener hides the player, so the focus must be gone first.
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mVoicePlayerView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        mSearchView.clearFocus();
        mVoicePlayerView.showPlayerView(event.getVoiceMemo());
        // Posts ItemFocusEvent with the same memo so the lists can mark the item being played.
        EventBus.getDefault().post(new ItemFocusEvent(event.getVoiceMemo()));
    }

    @Override
    public void onBackPressed() {
        boolean playerClosed = false;
        // Back first closes the player and then leaves edit mode; both can happen on the same
        // press. Only when neither applies does the activity go back.
        if (mVoicePlayerView.getVisibility() == View.VISIBLE) {
            mVoicePlayerView.setVisibility(View.GONE);
            playerClosed = true;
        }

        // In select mode mMenuType is SELECT rather than SUB, so Back does not end the mode there.
        if (mMenuType == MENU_TYPE_SUB && !mIsSelectExinfoMode) {
            changeNormalModeActivity();
            playerClosed = true;
        }
        if (playerClosed) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the search keyword is saved. The adapter created in onCreate receives it in
        // onRestoreInstanceState, and the next menu build puts it back into the search view.
        outState.putString("searchWord", mVoicePagerAdapter.getSearchKeyword());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mVoicePagerAdapter.setSearchKeyword(savedInstanceState.getString("searchWord"));
    }

    public void onEvent(VoiceChangeEvent event) {
        // Looks the memo up by the id carried in the event and opens the rename dialog for it.
        VoiceMemo memo = mRealm.where(VoiceMemo.class).equalTo("id", event.getVoiceMemoId()).findFirst();
        showInputDialog(memo);
    }

    public void onEventMainThread(VoiceTagEditEvent event) {
        // The memo is kept in mCurrentEditMemo so that onActivityResult knows which memo gets the
        // edited tags. The editor is seeded with the memo's current tag ids.
        mCurrentEditMemo = mRealm.where(VoiceMemo.class).equalTo("id", event.getVoiceId()).findFirst();
        Intent intent = new Intent(this, TagEditActivity.class);
        intent.putExtra("id", TagUtil.listTagDataToLongArray(TagUtil.getTagData(mCurrentEditMemo.getTag(), mContext)));
        startActivityForResult(intent, ACTIVIY_REQUEST_TAG);
    }

    public void onEventMainThread(VoiceGroupEditEvent event) {
        // Same round trip as the tag editor, but the group editor is seeded with the memo's
        // current group id and answers under ACTIVIY_REQUEST_GROUP.
        mCurrentEditMemo = mRealm.where(VoiceMemo.class).equalTo("id", event.getVoiceId()).findFirst();
        Intent intent = new Intent(this, VoiceMemoGroupEditActivity.class);
        intent.putExtra("memoType", 3);
        intent.putExtra("groupId", mCurrentEditMemo.getGroupId());
        startActivityForResult(intent, ACTIVIY_REQUEST_GROUP);
    }

    public void onEvent(VoiceShareEvent event) {
        VoiceMemo mData = mRealm.where(VoiceMemo.class).equalTo("id", event.getVoiceMemoId()).findFirst();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Shares the memo's recording as audio/3gpp. The content Uri comes from
        // AppFileUtil.getShareUri, which receives the intent along with the file.
        intent.setType("audio/3gpp");
        File imagePath = new File(mData.getFilePath());
        Uri contentUri = AppFileUtil.getShareUri(intent, this, imagePath);
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        startActivity(intent);
    }

    public void onEvent(VoiceDeleteEvent event) {
        // Deletion is ignored until the storage upgrade flag is set, just like the edit menu.
        if (!PreferenceHelper.read(this, "upgrade_storage_completed", false)) {
            return;
        }
        new AlertDialog.Builder(mContext).setTitle(R.string.dialogTitle)
                .setMessage(R.string.deleteMessage)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The player is stopped, hidden and released before the memo and its data
                        // are removed.
                        mpCloseAndRelease();
                        long id = event.getVoiceId();
                        VoiceMemo memo = mRealm.where(VoiceMemo.class).equalTo("id", id).findFirst();
                        VoiceUtil.removeData(mContext, mRealm, memo);
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    private void showInputDialog(final VoiceMemo memo) {

        // The field is pre-filled with the current title and gets focus once the dialog is shown.
        final EditTextWithDeleteButton titleEt = new EditTextWithDeleteButton(mContext);
        titleEt.setSingleLine();
        titleEt.setText(memo.getTitle());
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.ItemEditTitle))
                .setView(titleEt)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The new title and the update time are written in one transaction, and
                        // then the lists are told to redraw.
                        mRealm.beginTransaction();
                        memo.setTitle(titleEt.getText());
                        memo.setUpdateDateTime(new Date());
                        mRealm.commitTransaction();
                        EventBus.getDefault().post(new ListInvalidateEvent(null));
                        // The player's title is updated only if the player is visible when the
                        // rename is confirmed; it was hidden when the dialog opened.
                        if (mVoicePlayerView.getVisibility() == View.VISIBLE) {
                            mVoicePlayerView.setMpVoiceTitle(titleEt.getText());
                        }
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create();

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                titleEt.requestEditFocus();
            }
        });
        alertDialog.show();
        mVoicePlayerView.setVisibility(View.GONE);
    }

    public void onEvent(CheckItemEvent event) {

        boolean checked = false;
        // The buttons are enabled whenever any memo in any group is checked, not just on the
        // current page. The header box is then recomputed for the current page.
        if (mRealm.where(VoiceMemo.class).equalTo("checked", true).count() != 0) {
            checked = true;
        }
        if (checked) {
            mDeleteButton.setEnabled(true);
            mExAddButton.setEnabled(true);
        } else {
            mDeleteButton.setEnabled(false);
            mExAddButton.setEnabled(false);
        }
        changeCheckBoxStatus();
    }

    private void changeCheckBoxStatus() {
        // In DEFAULT and SORT modes the box is not synced at all.
        if (mMenuType == MENU_TYPE_DEFAULT || mMenuType == MENU_TYPE_SORT) return;

        // An empty page leaves the box unchecked. For example, 3 matching memos with 3 checked
        // give a checked box, while 2 of 3 give an unchecked one.
        if (currentItemCount() == 0) {
            mCheckBox.setChecked(false);
        } else if (currentCheckedItemCount() == currentItemCount()) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
    }

    private long currentItemCount() {
        return getCurrentCount(false);
    }

    private long currentCheckedItemCount() {
        return getCurrentCount(true);
    }

    private long getCurrentCount(boolean onlyChecked) {
        // Uses the same filter as select-all: titles containing the keyword, the page's group
        // unless its id is -1, and, when onlyChecked is true, only checked memos.
        RealmQuery<VoiceMemo> query = mRealm.where(VoiceMemo.class).contains("title", mVoicePagerAdapter.getSearchKeyword());
        long currentGroupId = mVoicePagerAdapter.getGroupItemData(mViewPager.getCurrentItem()).getId();
        if (currentGroupId != -1) {
            query = query.equalTo("groupId", currentGroupId);
        }
        if (onlyChecked) {
            query.equalTo("checked", true);
        }

        return query.count();
    }

    private void mpCloseAndRelease() {
        // Stops playback, hides the player if it is showing and releases it, so nothing is left
        // playing a memo that is about to be deleted.
        mVoicePlayerView.stopMp();
        if (mVoicePlayerView.getVisibility() == View.VISIBLE) {
            mVoicePlayerView.setVisibility(View.GONE);
        }
        mVoicePlayerView.releaseMp();
    }

    public void onSelectDeleteClicked(View v) {
        // Counts checked memos across every group, and that count is shown in the confirmation
        // message.
        final RealmResults<VoiceMemo> actualData = mRealm.where(VoiceMemo.class).equalTo("checked", true).findAll();
        new AlertDialog.Builder(mContext).setTitle(R.string.dialogTitle)
                .setMessage(getString(R.string.deleteMessageWithCount, actualData.size()))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mpCloseAndRelease();
                        mRealm.beginTransaction();
                        VoiceUtil.removeData(mContext, mRealm, actualData);
                        mRealm.commitTransaction();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public void onSelectInsertClicked(View v) {
        // Collects the ids of every checked memo in any group, which gives an empty array if none
        // are checked. The ids are returned to the caller with memoType 3 and RESULT_OK, and then
        // the activity finishes.
        RealmResults<VoiceMemo> actualData = mRealm.where(VoiceMemo.class).equalTo("checked", true).findAll();
        long[] memoIds = new long[actualData.size()];
        for (int i = 0; i < memoIds.length; ++i) {
            memoIds[i] = actualData.get(i).getId();
        }
        Intent intent = new Intent();
        intent.putExtra("memoType", 3);
        intent.putExtra("memoIds", memoIds);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
