/*
 * Base screen for memo lists split into one ViewPager page per group, typed by the Realm model
 * class a subclass passes in along with its memo type, group edit screen and delete title. A
 * subclass sets its layout and mRealm, then calls setUpList with its pager adapter; the abstract
 * hooks supply group ids and names, queries, check setting and deletion. Edit mode and the
 * attach-select mode share the model's "checked" field: setEditMode clears it, the all-check box
 * and the subclass set it, and invalidateButtons, the delete dialog and the insert result read it
 * back.
 */
package jp.co.velbemex.android.utillib.group;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.R;
import jp.co.velbemex.android.utillib.tag.TagEditActivity;
import jp.co.velbemex.android.utillib.tag.TagUtil;

/**
 * グループごとのページに分けたメモ一覧画面の土台(テキスト・写真・手書き・ToDo)。
 * ページ送り、検索欄、編集モード(削除)と選択モード(予定への添付)、全選択、タグ・グループ編集の呼び出し。
 */
public abstract class AbstGroupMemoListActivity<E extends RealmModel> extends AppCompatActivity {

    /**
     * Request codes this class sends: REQUEST_TAG from startTagEdit and REQUEST_GROUP_SELECT from
     * onPageNameClick; startGroupEdit takes whichever code its caller gives.
     */
    protected static final int REQUEST_TAG = 1;
    protected static final int REQUEST_GROUP = 2;
    protected static final int REQUEST_GROUP_SELECT = 3;

    /**
     * Every Realm query here runs on this class and filters by its "id" and "checked" fields, so
     * the model must have both.
     */
    private final Class<E> mDataClass;
    /**
     * Sent as the "memoType" extra both to the group edit screen and in the attach result.
     */
    private final int mMemoType;
    private final Class<? extends Activity> mGroupEditClass;
    /** 選択削除の確認ダイアログのタイトル(0 はなし) */
    private final int mDeleteTitleId;

    /**
     * Must be open before setUpList, since in select mode setUpList calls setEditMode, which
     * queries and writes through it.
     */
    protected Realm mRealm;
    protected ViewPager mViewPager;
    protected View mCreateButton;
    /**
     * Taken from the "is_exinfo_select_mode" extra; while true, edit mode stays on, back leaves
     * the screen and the insert button replaces delete.
     */
    protected boolean mIsSelectExinfoMode;
    protected boolean mEditMode;
    /** タグ・グループ編集中のメモID */
    protected long mEditMemoId = -1;
    private TextView mPageNameTv;
    private View mDeleteButton;
    private View mInsertButton;

    protected AbstGroupMemoListActivity(Class<E> dataClass, int memoType, Class<? extends Activity> groupEditClass, int deleteTitleId) {
        mDataClass = dataClass;
        mMemoType = memoType;
        mGroupEditClass = groupEditClass;
        mDeleteTitleId = deleteTitleId;
    }

    /** ページのグループID(全件ページは -1) */
    protected abstract long getGroupId(int position);

    protected abstract String getGroupName(int position);

    /** 表示中のページのメモ(全選択の対象) */
    protected abstract RealmQuery<E> currentPageQuery();

    protected abstract long getId(E data);

    protected abstract void setChecked(E data, boolean checked);

    /** 編集モードの切り替えをアダプタとページに伝える */
    protected abstract void onEditModeChanged(boolean editMode);

    /** 全選択の後、ページにチェックの変化を伝える */
    protected abstract void postCheckStatusChanged();

    protected abstract void search(String word);

    protected abstract void onCreateButtonClick();

    /** チェックしたメモを削除する */
    protected abstract void deleteCheckedMemos();

    /** ツールバー、ページ送り、作成ボタン、選択モード。レイアウトとアダプタを用意してから呼ぶ。 */
    protected void setUpList(int titleId, PagerAdapter adapter, int createButtonId) {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(titleId);
        toolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged();
            }
        });
        mPageNameTv = findViewById(R.id.page_name);
        mDeleteButton = findViewById(R.id.deleteButton);
        mInsertButton = findViewById(R.id.insertButton);
        mCreateButton = findViewById(createButtonId);
        // The stored alpha is a percent divided as a float: 40 gives 0.4, and the default 100
        // gives a fully opaque button.
        mCreateButton.setAlpha(PreferenceHelper.read(this, "fab_alpha", 100) / 100.0F);
        mCreateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreateButtonClick();
            }
        });
        // Needs mViewPager and mPageNameTv, so it has to follow their lookups.
        invalidatePageName();

        mIsSelectExinfoMode = getIntent().getBooleanExtra("is_exinfo_select_mode", false);
        if (mIsSelectExinfoMode) {
            setEditMode(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events arrive only while the screen
        // is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    protected void onPageChanged() {
        invalidatePageName();
    }

    protected void invalidatePageName() {
        int pos = mViewPager.getCurrentItem();
        mPageNameTv.setText(getGroupName(pos));
        // Arrows hide at the ends: with 3 pages, page 0 hides the left one and page 2 the right
        // one; a single page hides both.
        findViewById(R.id.left_arrow).setVisibility(pos == 0 ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.right_arrow).setVisibility(pos == mViewPager.getAdapter().getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /** グループのページを表示する */
    protected void selectGroupPage(long groupId) {
        // Linear scan over the adapter's pages; the first match wins, and an unknown id leaves the
        // current page as it is.
        for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
            if (getGroupId(i) == groupId) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
    }

    public void onPrevArrowButtonClick(View v) {
        // ViewPager clamps the index to its page range, so pressing past the first or last page
        // does nothing.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }

    public void onNextArrowButtonClick(View v) {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    public void onPageNameClick(View v) {
        // On the all page this passes -1 as the group id.
        startGroupEdit(getGroupId(mViewPager.getCurrentItem()), REQUEST_GROUP_SELECT);
    }

    protected void startGroupEdit(long groupId, int requestCode) {
        Intent intent = new Intent(this, mGroupEditClass);
        intent.putExtra("groupId", groupId);
        intent.putExtra("memoType", mMemoType);
        startActivityForResult(intent, requestCode);
    }

    protected void startTagEdit(long memoId, String tag) {
        // Kept in a field because only the request code comes back with the result; this class
        // never resets it to -1.
        mEditMemoId = memoId;
        Intent intent = new Intent(this, TagEditActivity.class);
        // The memo's tag string is turned into tag data and then into a long array, sent as the
        // "id" extra.
        intent.putExtra("id", TagUtil.listTagDataToLongArray(TagUtil.getTagData(tag, this)));
        startActivityForResult(intent, REQUEST_TAG);
    }

    protected E findMemo(long id) {
        return mRealm.where(mDataClass).equalTo("id", id).findFirst();
    }

    protected RealmQuery<E> checkedQuery() {
        return mRealm.where(mDataClass).equalTo("checked", true);
    }

    protected void setUpSearchView(Menu menu, String word) {
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint(getString(R.string.action_search_hint));
        // An empty word leaves the view's query untouched; word must not be null.
        if (!word.isEmpty()) {
            searchView.setQuery(word, false);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Search runs on every keystroke as well as on submit; returning true tells
                // SearchView the event was handled.
                search(newText);
                return true;
            }
        });
    }

    /** 全選択のチェックボックス: 表示中のページのメモを全てチェック/解除する。メニューになければ null */
    protected CheckBox setUpAllCheck(Menu menu) {
        MenuItem checkItem = menu.findItem(R.id.all_check);
        if (checkItem == null) {
            return null;
        }
        final CheckBox checkBox = (CheckBox) checkItem.getActionView();
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so isChecked is the new state, applied to
                // every memo of the page in one transaction.
                RealmResults<E> results = currentPageQuery().findAll();
                mRealm.beginTransaction();
                for (E data : results) {
                    setChecked(data, checkBox.isChecked());
                }
                mRealm.commitTransaction();
                // The checked count changed, so the delete and insert buttons are re-enabled or
                // disabled before the page is notified.
                invalidateButtons();
                postCheckStatusChanged();
            }
        });
        return checkBox;
    }

    /** 並べ替えメニューの項目の並び順(1〜6、並べ替えでなければ 0) */
    protected static int sortModeOf(int id) {
        // Position in this array plus 1 is the mode: sort_createUp gives 3, and any other id gives
        // 0.
        int[] ids = {R.id.sort_nameUp, R.id.sort_nameDown, R.id.sort_createUp, R.id.sort_createDown, R.id.sort_updateUp, R.id.sort_updateDown};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i + 1;
            }
        }
        return 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.menu_edit) {
            setEditMode(true);
        } else if (id == R.id.menu_finish) {
            setEditMode(false);
        }
        // Edit and finish items still fall through to the superclass call.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // In select mode back skips leaving edit mode and closes the screen without setResult, so
        // the caller gets RESULT_CANCELED.
        if (mEditMode && !mIsSelectExinfoMode) {
            setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /** 編集モード(選択モードも同じ)の切り替え。チェックを全て外す。 */
    protected void setEditMode(boolean editMode) {
        mEditMode = editMode;
        // Clears checks on every page of the model, not just the visible one, in one transaction,
        // so each mode switch starts with nothing selected.
        RealmResults<E> checked = mRealm.where(mDataClass).equalTo("checked", true).findAll();
        mRealm.beginTransaction();
        for (E data : checked) {
            setChecked(data, false);
        }
        mRealm.commitTransaction();
        onEditModeChanged(editMode);
        // Edit mode shows delete and hides create; select mode shows insert and keeps create;
        // outside both, only create shows.
        mDeleteButton.setVisibility(editMode && !mIsSelectExinfoMode ? View.VISIBLE : View.GONE);
        mInsertButton.setVisibility(mIsSelectExinfoMode ? View.VISIBLE : View.GONE);
        mCreateButton.setVisibility(editMode && !mIsSelectExinfoMode ? View.GONE : View.VISIBLE);
        invalidateButtons();
        invalidateOptionsMenu();
    }

    protected void invalidateButtons() {
        // Both buttons depend on any memo of the model being checked, on any page.
        boolean anyChecked = checkedQuery().count() != 0;
        mDeleteButton.setEnabled(anyChecked);
        mInsertButton.setEnabled(anyChecked);
    }

    /** 削除の確認。「はい」で onYes */
    protected void confirmDelete(int titleId, CharSequence message, DialogInterface.OnClickListener onYes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(R.string.yes, onYes).setNegativeButton(R.string.no, null);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        builder.show();
    }

    public void onSelectDeleteClicked(View v) {
        // The count is taken when the dialog opens and cast to int for the message format
        // argument.
        confirmDelete(mDeleteTitleId, getString(R.string.deleteMessageWithCount, (int) checkedQuery().count()),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCheckedMemos();
                        // Deletion removes the checked rows, so the buttons are refreshed right
                        // after.
                        invalidateButtons();
                    }
                });
    }

    public void onSelectInsertClicked(View v) {
        // Ids go into the array in result order; the calling screen gets them with the memo type
        // and RESULT_OK.
        RealmResults<E> checked = checkedQuery().findAll();
        long[] memoIds = new long[checked.size()];
        for (int i = 0; i < memoIds.length; i++) {
            memoIds[i] = getId(checked.get(i));
        }
        Intent intent = new Intent();
        intent.putExtra("memoType", mMemoType);
        intent.putExtra("memoIds", memoIds);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
