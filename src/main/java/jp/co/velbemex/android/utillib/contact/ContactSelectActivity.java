/*
 * Lets the user pick contacts from a sectioned list and returns the chosen ids to the caller.
 * onCreate sets up the toolbar and the list, then starts the loader once READ_CONTACTS is held,
 * asking for the permission first if needed. onLoadFinished hands the loaded list to
 * ContactRecyclerAdapter and wires the section index buttons. Scrolling recolors those buttons to
 * show which sections are on screen, and a submitted search restarts the loader with the new word.
 * Checkbox events, received only while the activity is resumed, toggle the add button, and
 * onAddClicked packs the checked ids into the result and finishes.
 */
package jp.co.velbemex.android.utillib.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.R;
import jp.co.velbemex.android.utillib.appsetting.StatUtil;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;

public class ContactSelectActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<ContactData>>{

    private Toolbar mToolbar;
    private SearchView mSearchView;
    private RecyclerView mRecyclerView;
    private ContactRecyclerAdapter mAdapter;
    /**
     * Maps index names to section positions. Its section count decides how many btn_index_N and
     * list_bg_N views are looked up by resource name.
     */
    private SectionManager mSectionManager;
    /**
     * Read by onCreateLoader. It is empty before any search and again after the query is cleared.
     */
    private String mSearchWord = "";
    private AppProgressDialog mAppProgressDialog;
    /**
     * First visible position last used to color the index buttons. setListIndexColor redraws only
     * when this differs, and reSearchContactList sets it to -1 to force a redraw.
     */
    private int mCurrentTopPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_select);

        mAppProgressDialog = new AppProgressDialog(this);
        mSectionManager = new SectionManager();
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        mAdapter = new ContactRecyclerAdapter(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Every scroll rechecks which sections are visible.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setListIndexColor();
            }
        });

        // Stays up until onLoadFinished dismisses it. If the permission is refused, the activity
        // finishes instead.
        mAppProgressDialog.show();

        // コンタクト読み込み
        if (PermissionUtil.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // permission request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The answer arrives in onRequestPermissionsResult, which starts the same loader.
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 99);
            }
        } else {
			// The activity's hash code is the loader id. restartLoader reuses it, so a search
			// replaces this loader instead of adding a second one.
			getSupportLoaderManager().initLoader(this.hashCode(), null, this);
		}
		StatUtil.sendScreenView(getApplicationContext(), "SelectContact");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The toolbar's up arrow behaves like the back key.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied entry turns this false. An empty result array leaves it true and starts the
        // loader, and the request code is not checked.
        boolean grantAll = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                grantAll = false;
            }
        }
        if(grantAll) {
            getSupportLoaderManager().initLoader(this.hashCode(), null, this);
        } else {
            // 権限許可拒否された場合は終了する
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_contact, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search view comes from the inflated menu, so its query listener, hint and colors are
        // set up here rather than in onCreate.
        mSearchView = (SearchView) searchItem.getActionView();
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setOnQueryTextListener(onQueryTextListener);
        String hintMessage = getString(R.string.contact_search_hint);
        mSearchView.setQueryHint(hintMessage);
        changeSearchViewTextColor(mSearchView);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with onPause, so checkbox events reach this activity only while
        // it is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * EventBus calls this by its method name and argument type. The add button stays disabled
     * while no contact is checked.
     */
    public void onEvent(ContactCheckItemChangeEvent event){
        LogUtil.logDebug();
        if(mAdapter.getCheckCount() == 0){
            findViewById(R.id.btn_add).setEnabled(false);
        } else {
            findViewById(R.id.btn_add).setEnabled(true);
        }
    }

    public void onAddClicked(View v){
        // The array length equals the adapter's check count.
        final String[] ids = mAdapter.getCheckedIds();
        LogUtil.logDebug("Add Clicked ids.length:" + ids.length);

        // 選択された連絡先のIDを返す
        Intent intent = new Intent();
        // The caller reads these two extras, and memoType is always sent as 6.
        intent.putExtra("memoType", 6);
        intent.putExtra("memoIds", ids);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // ローダー
    @Override
    public Loader<List<ContactData>> onCreateLoader(int id, Bundle args) {
        LogUtil.logDebug();
        // The loader captures the search word when it is created, so a new search needs a new
        // loader.
        return new ContactEventLoader(getApplicationContext(), mSearchWord);
    }

    @Override
    public void onLoadFinished(Loader<List<ContactData>> loader, List<ContactData> data) {
        LogUtil.logDebug();
        mAppProgressDialog.dismiss();
        mAdapter.setList(data);
        mAdapter.notifyDataSetChanged();

        // Section buttons are numbered from 1 while section indexes start at 0, hence finalI - 1.
        // Clicking list_bg_3 jumps to the header named by section index 2, and does nothing when
        // the current list has no such header.
        for (int i = 1; i <= mSectionManager.getSectionSize(); i++) {
            final int finalI = i;
            findViewById(getResources().getIdentifier("list_bg_" + i, "id", this.getPackageName()))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtil.logDebug();
                            String sectionStr = mSectionManager.getSectionStringFromIndex(finalI -1);
                            int position = mAdapter.findSectionPosition(sectionStr);
                            if (position != -1) {
                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                                // Offset 0 puts the header at the top edge of the list.
                                linearLayoutManager.scrollToPositionWithOffset(position, 0);
                            }
                        }
                    });
        }
        // Colors the index for the freshly loaded list without waiting for a scroll.
        setListIndexColor();
    }

    @Override public void onLoaderReset(Loader<List<ContactData>> loader) {
    }

    /**
     * Highlights the index buttons whose sections lie between the first and last visible rows. For
     * example, if the top row's index name maps to section 1 and the bottom row's to section 3,
     * buttons 2, 3 and 4 get the highlight colors and the rest are reset.
     */
    public void setListIndexColor(){
        LogUtil.logDebug();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (mCurrentTopPosition != linearLayoutManager.findFirstVisibleItemPosition()){
            mCurrentTopPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // A position past the end, left over from an older list, falls back to the first row.
            if(mAdapter.getItemCount() <= mCurrentTopPosition){
                mCurrentTopPosition = 0;
            }
            // With no visible row (position -1) or an empty list, every button is reset to the
            // plain color.
            if(mCurrentTopPosition < 0 || mAdapter.getItemCount() == 0){
                for (int i = 1; i <= mSectionManager.getSectionSize(); i++) {
                    TextView textView = findViewById(getResources().getIdentifier("btn_index_" + i, "id", this.getPackageName()));
                    textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color673_2));
                    textView.setBackground(null);
                }
                return;
            }

            int bottomPosition = linearLayoutManager.findLastVisibleItemPosition();
            LogUtil.logDebug("bottomPosition:" + bottomPosition);
            // Clamps the bottom row to the last item so that the lookup below stays inside the
            // list.
            if(mAdapter.getItemCount() <= bottomPosition){
                bottomPosition = mAdapter.getItemCount() - 1;
            }
            List<ContactData> datas = mAdapter.getDataSet();
            int topIdx = mSectionManager.getSectionIndex(datas.get(mCurrentTopPosition).getIndexName());
            int bottomIdx = mSectionManager.getSectionIndex(datas.get(bottomPosition).getIndexName());

            LogUtil.logDebug("topIdx:" + topIdx + " bottomIdx:" + bottomIdx);
            for(int i = 1; i <= mSectionManager.getSectionSize(); i++){
                TextView textView = findViewById(getResources().getIdentifier("btn_index_" + i, "id", this.getPackageName()));
                if((topIdx <= (i - 1)) && ((i - 1) <= bottomIdx)){
                    textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color673_1));
                    textView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.gray4));
                }else {
                    textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color673_2));
                    textView.setBackground(null);
                }
            }
        }
    }

    private void reSearchContactList() {
        LogUtil.logDebug();

        // The next setListIndexColor call after the new list loads then sees a changed position
        // and redraws the buttons, as long as the new list shows any row.
        mCurrentTopPosition = -1;
        mAppProgressDialog.show();
        // Empties the shared list and resets the check count before loading, so earlier selections
        // are dropped.
        mAdapter.clearDataSet();
        // restartLoader replaces the existing loader, so a fresh loader is built with the new
        // search word.
        getSupportLoaderManager().restartLoader(this.hashCode(), null, this);
    }

    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            // Empty submissions are ignored. Returning true keeps the SearchView from handling the
            // submit itself.
            if (s == null || s.isEmpty()) {
                return true;
            }
            mSearchWord = s;
            reSearchContactList();
            return true;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Only clearing the query after a search reloads the unfiltered list. Other typing
            // waits for a submit.
            if (s.isEmpty() && !mSearchWord.isEmpty()) {
                mSearchWord = "";
                reSearchContactList();
            }
            return false;
        }
    };
    /**
     * Walks the view tree depth-first and recolors the text and hint of every EditText it finds,
     * which reaches the search view's input field.
     */
    private void changeSearchViewTextColor(View view) {
        LogUtil.logDebug();
        if (view != null) {
            if (view instanceof EditText) {
                ((EditText)view).setTextColor(ContextCompat.getColor(this, R.color.white1));
                ((EditText)view).setHintTextColor(ContextCompat.getColor(this, R.color.white1));
                return;
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    changeSearchViewTextColor(viewGroup.getChildAt(i));
                }
            }
        }
    }
}
