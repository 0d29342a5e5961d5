/*
 * Runs a search screen with two tabs: one finds events by a date range plus keyword, the other
 * finds memos by selected tags plus keyword. The toolbar SearchView and its inner text field keep
 * mSearchWord current. The date fields are edited through a picker dialog, and the tag picker's
 * result fills mTagId and redraws the tag area. startSearch reads this shared state and, by
 * mCurrentTabMode, opens either the event result screen or the memo result screen. Initialize
 * formats dates with mSimpleDateFormat, so onCreate must have built it first, and any OK result
 * from a child screen is passed on as this screen's own result.
 */
package jp.co.velbemex.android.elenote2.search;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.OnDateSetListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.search.memo.SearchMemoResultActivity_;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.tag.TagData;
import jp.co.velbemex.android.utillib.tag.TagEditActivity;
import jp.co.velbemex.android.utillib.tag.TagUtil;
import jp.co.velbemex.android.utillib.ui.AutoAdjustGridView;

@EActivity(R.layout.activity_search)
public class SearchActivity extends AppCompatActivity {
    /**
     * Tab modes are compared only against TAB_MODE_EVENT, so any other value behaves as the memo
     * tab in changeTabMode and startSearch.
     */
    private static final int TAB_MODE_EVENT = 1;
    private static final int TAB_MODE_MEMO = 2;

    @ViewById(R.id.toolbar) Toolbar mToolbar;
    /**
     * Written into the search text field in onCreateOptionsMenu, where it replaces whatever
     * setQuery put there.
     */
    @Extra("search_title") String mExtraSearchTitle;

    @ViewById(R.id.et_start_date) EditText mStartDateEt;

    @ViewById(R.id.et_end_date) EditText mEndDateEt;

    @ViewById(R.id.tv_tab_event) TextView mTabEventView;
    @ViewById(R.id.tv_tab_memo) TextView mTabMemoView;

    /**
     * Sends the current selection under "id" only when at least one tag is chosen; the picker's
     * answer comes back to onActivityResult with request code 5.
     */
    public void onTagSelectAreaClicked(View v) {
        Intent intent = new Intent(getApplicationContext(), TagEditActivity.class);
        if (mTagId != null && mTagId.length != 0) {
            Bundle bundle = new Bundle();
            bundle.putLongArray("id", mTagId);
            intent.putExtras(bundle);
        }
        this.startActivityForResult(intent, 5);
    }

    public void onEventTabClicked(View v) {
        changeTabMode(TAB_MODE_EVENT);
    }

    public void onMemoTabClicked(View v) {
        changeTabMode(TAB_MODE_MEMO);
    }

    /**
     * One pattern serves both directions: fields are filled with format and read back with parse,
     * so both must use this instance or parsing the shown text fails.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Starts empty so onCreateOptionsMenu shows the hint; the listeners only ever assign a string,
     * so later checks compare against "" rather than null.
     */
    private String mSearchWord = "";
    private int mCurrentTabMode = TAB_MODE_EVENT;
    /**
     * Null until the tag picker first returns OK; null or empty both mean "no tag condition" in
     * startSearch.
     */
    private long mTagId[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows the soft keyboard as soon as the screen opens, for typing into the search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Must exist before Initialize, which formats the default dates with it.
        mSimpleDateFormat = new SimpleDateFormat(getString(R.string.date_format_jpbase));
        StatUtil.sendScreenView(getApplicationContext(), "Search");
    }

    @AfterViews
    public void Initialize() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Default range is two months either side of today, e.g. opened on 15 May gives 15 March
        // to 15 July; Calendar clamps short months, so 31 August gives 30 June as the start.
        Calendar calStart = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();
        calStart.add(Calendar.MONTH, -2);
        calEnd.add(Calendar.MONTH, 2);

        mStartDateEt.setText(mSimpleDateFormat.format(calStart.getTime()));
        mEndDateEt.setText(mSimpleDateFormat.format(calEnd.getTime()));

        // Puts the event tab into its selected look and panel on first display.
        changeTabMode(TAB_MODE_EVENT);
    }

    /**
     * Sets selection, text colour and panel visibility as a pair, so exactly one tab looks
     * selected and exactly one search panel is shown.
     */
    private void changeTabMode(int mode) {

        mCurrentTabMode = mode;

        if (mCurrentTabMode == TAB_MODE_EVENT) {
            mTabEventView.setSelected(true);
            mTabMemoView.setSelected(false);

            mTabEventView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white1));
            mTabMemoView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.search_tab_disable_text_color));

            findViewById(R.id.ll_area_event_search).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_area_event_search_memo).setVisibility(View.GONE);
        } else {
            mTabEventView.setSelected(false);
            mTabMemoView.setSelected(true);

            mTabEventView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.search_tab_disable_text_color));
            mTabMemoView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white1));


            findViewById(R.id.ll_area_event_search).setVisibility(View.GONE);
            findViewById(R.id.ll_area_event_search_memo).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the keyword when the view is closed; returning false leaves SearchView's own close
     * handling in place.
     */
    private SearchView.OnCloseListener onSearchCloseListener = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            LogUtil.logDebug();
            mSearchWord = "";
            return false;
        }
    };

    /**
     * Returning true tells SearchView the query is handled, so it does not launch its own search
     * intent.
     */
    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String query) {
            LogUtil.logDebug();
            // Submitting stores the text first, because startSearch reads mSearchWord rather than
            // taking the query as an argument.
            mSearchWord = query;
            startSearch();
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            LogUtil.logDebug();
            if (newText.isEmpty()) {
                mSearchWord = "";
            } else {
                mSearchWord = newText;
            }
            return true;
        }
    };

    public void onStartDateEtClicked(View v) {
        showDateSelectDialog(mStartDateEt);
    }

    public void onEndDateEtClicked(View v) {
        showDateSelectDialog(mEndDateEt);
    }


    private SearchView mSearchView;

    /**
     * Keeps the SearchView expanded, restores the stored keyword or shows the hint, and then hooks
     * the inner text field so the keyboard's search key starts a search.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchViewItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) searchViewItem.getActionView();

        mSearchView.setIconifiedByDefault(false);
        // With no submit button, searches start from the keyboard action caught below or from
        // onQueryTextSubmit.
        mSearchView.setSubmitButtonEnabled(false);
        if (!mSearchWord.equals("")) {
            mSearchView.setQuery(mSearchWord, false);
        } else {
            String m = getString(R.string.action_search_hint);
            mSearchView.setQueryHint(m);
        }
        // Listeners are attached before the field text is set further down, so that text change
        // also passes through onQueryTextChange and lands in mSearchWord.
        mSearchView.setOnQueryTextListener(onQueryTextListener);
        mSearchView.setOnCloseListener(onSearchCloseListener);
        mSearchView.requestFocus();

        // SearchView does not hand out its text field here, so it is found by walking the view
        // tree; when the walk finds nothing, the listener and colours below are skipped.
        EditText mSearchPlate = findSearchEditView(mSearchView);
        LogUtil.logDebug("SearchActivity searchPlate=" + mSearchPlate);

        if (mSearchPlate != null) {
            mSearchPlate.setText(mExtraSearchTitle);
            mSearchPlate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    LogUtil.logDebug();
                    // Consumes only the IME search action; any other action returns false so the
                    // field's default handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        startSearch();
                        return true;
                    }
                    return false;
                }
            });

            mSearchPlate.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white1));
            mSearchPlate.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white1));
        }

        return true;
    }

    /**
     * Depth-first walk that returns the first SearchAutoComplete met in child order, recursing
     * into nested groups, or null if the tree has none.
     */
    private EditText findSearchEditView(ViewGroup vg) {
        EditText e;
        for (int i = 0; i < vg.getChildCount(); i++) {
            if (vg.getChildAt(i) instanceof SearchView.SearchAutoComplete) {
                e = (EditText) vg.getChildAt(i);
                return e;
            } else if (vg.getChildAt(i) instanceof ViewGroup) {
                e = findSearchEditView((ViewGroup) vg.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen but still falls through to the default handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the picker on the date already in the field and writes the picked date back in the
     * same format; if the text cannot be parsed, the dialog is not shown and the error is only
     * logged.
     */
    private void showDateSelectDialog(final EditText baseEt) {
        try {
            Date d = mSimpleDateFormat.parse(baseEt.getText().toString());
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(d.getTime());

            DatePickerDialog.newInstance(
                    new OnDateSetListener() {
                        @Override
                        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                            Calendar setCal = Calendar.getInstance();
                            // monthOfYear is zero-based like Calendar.MONTH, which is also what
                            // was passed in as the picker's initial month.
                            setCal.set(year, monthOfYear, dayOfMonth);
                            baseEt.setText(mSimpleDateFormat.format(setCal.getTime()));
                        }
                    },
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
            ).show(getFragmentManager(), "dialog");

        } catch (ParseException e) {
            LogUtil.logDebug(e);
        }
    }


    /**
     * Builds the search request from the shared fields and routes it by the current tab.
     */
    private void startSearch() {
        if (mCurrentTabMode == TAB_MODE_EVENT) {

            Intent intent = new Intent(getApplicationContext(), SearchResultActivity_.class);
            try {
                // Dates travel as epoch milliseconds; if the first parse fails, the second is
                // skipped too, and the keyword is still added and the search still starts.
                intent.putExtra("extra_event_starttime", mSimpleDateFormat.parse(mStartDateEt.getText().toString()).getTime());
                intent.putExtra("extra_event_endtime;", mSimpleDateFormat.parse(mEndDateEt.getText().toString()).getTime());
            } catch (ParseException e) {
                LogUtil.logDebug(e);
            }
            intent.putExtra("SEARCH_KEYWORD", mSearchWord);
            // Request code 0; an OK result from it is forwarded in onActivityResult.
            this.startActivityForResult(intent, 0);
        } else {

            // 条件が無い場合はエラー
            if (mTagId == null || mTagId.length == 0) {
                // A memo search needs a tag or a keyword: with no tags and an empty keyword, a
                // message is shown and nothing is launched, but one of them alone is enough.
                if (mSearchWord == null || mSearchWord.isEmpty()) {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.memo_search_key_nonset)
                            .setPositiveButton(R.string.ok, null)
                            .show();

                    return;
                }
            }

            Intent intent = new Intent(getApplicationContext(), SearchMemoResultActivity_.class);
            // May be null here when only a keyword was given.
            intent.putExtra("tag_ids", mTagId);
            intent.putExtra("search_key", mSearchWord);
            startActivityForResult(intent, 6);
        }
    }

    /**
     * Any OK result from a child screen (codes 0, 5 or 6) marks this screen's result OK; only code
     * 5 changes state here, and a cancelled picker leaves the old tag selection as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK) {
            setResult(RESULT_OK);

            if(requestCode == 5) {
                AutoAdjustGridView mTagAreaGridView = (AutoAdjustGridView) findViewById(R.id.search_tag_area);
                // Clears the old chips first so a new selection replaces them instead of adding to
                // them.
                mTagAreaGridView.removeAllViews();

                long[] ids = data.getLongArrayExtra("id");
                // The picker's array replaces the selection outright; a missing or empty array
                // clears the tag condition.
                mTagId = ids;

                if(ids == null || ids.length == 0) {
                    // 未選択時は「指定無し」
                    findViewById(R.id.search_non_tag_hint).setVisibility(View.VISIBLE);
                } else {
                    // タグ指定あり
                    LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                    findViewById(R.id.search_non_tag_hint).setVisibility(View.GONE);

                    // One chip per tag returned for the stored ids, each showing that tag's name.
                    for(TagData selectedData : TagUtil.getTagData(mTagId, getApplicationContext())) {
                        View vi = inflater.inflate(R.layout.item_search_tag, null);

                        LinearLayout ll = (LinearLayout) vi.findViewById(R.id.search_tag);

                        TextView title = (TextView)vi.findViewById(R.id.tag_name);
                        title.setText(selectedData.getTagName());

                        mTagAreaGridView.addView(ll);
                    }
                }
            }
        }
    }
}
