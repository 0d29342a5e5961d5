/*
 * Shows the free time slots found for the extras sent by the input screen and lets the user copy
 * or share the checked ones. Initialize parses the start and end times and starts
 * FreetimeSearchThread; its listener hides the progress bar and shows either the empty label or a
 * list backed by FreeTimeResultAdapter. Item clicks enable the copy and share buttons only while
 * at least one row is checked, and both buttons build the same text through createOutputString.
 * The activity is registered with EventBus from onCreate to onDestroy, so permission requests
 * raised elsewhere reach onEventMainThread.
 */
package jp.co.velbemex.android.elenote2.calendartools.freetime;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendartools.freetime.adapter.FreeTimeResultAdapter;
import jp.co.velbemex.android.utillib.permission.event.RequestPermissionEvent;

@EActivity(R.layout.activity_free_time_search_result)
public class FreeTimeSearchResultActivity extends AppCompatActivity {

    @ViewById(R.id.recycler_view) RecyclerView mRecyclerView;
    @ViewById(R.id.progress_bar) ProgressBar mProgressBar;
    @ViewById(R.id.toolbar) Toolbar mToolbar;

    @ViewById(R.id.ll_result_area) View mResultArea;
    @ViewById(R.id.tv_empty) TextView mEmptyTv;

    @ViewById(R.id.tv_header) TextView mHeaderTv;
    @ViewById(R.id.tv_footer) TextView mFooterTv;

    /**
     * Filled from the input screen's intent. The times are "H:mm" or "HH:mm" text, and the
     * interval is the 30 or 60×n value computed there.
     */
    @Extra("select_date") long mSelectDate[];
    @Extra("select_calendar_group") long mSelectCalendarGroup[];
    @Extra("start_time") String mStartTime;
    @Extra("end_time") String mEndTime;
    @Extra("interval") int mIntervalMinute;
    @Extra("headerText") String mHeaderText;
    @Extra("footerText") String mFooterText;

    FreeTimeResultAdapter mFreeTimeResultAdapter;

    @AfterViews
    public void Initialize(){

        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each time is split at the colon, so "9:00" gives hour 9 and minute 0.
        int startHour = Integer.parseInt(mStartTime.split(":")[0]);
        int startMinute = Integer.parseInt(mStartTime.split(":")[1]);
        int endHour = Integer.parseInt(mEndTime.split(":")[0]);
        int endMinute = Integer.parseInt(mEndTime.split(":")[1]);

        FreetimeSearchThread searchThread = new FreetimeSearchThread(this, mSelectDate, mSelectCalendarGroup, startHour, startMinute, endHour, endMinute, mIntervalMinute, new FreetimeSearchThread.FreetimeSearchListener() {
            @Override
            public void onSearchFinished(List<FreeTimeData> resultList) {
                mProgressBar.setVisibility(View.GONE);
                // An empty result shows only the empty label and creates no adapter.
                if(resultList.size() == 0){
                    mEmptyTv.setVisibility(View.VISIBLE);
                }
                else{
                    mResultArea.setVisibility(View.VISIBLE);
                    mFreeTimeResultAdapter = new FreeTimeResultAdapter(FreeTimeSearchResultActivity.this, resultList);
                    mRecyclerView.setAdapter(mFreeTimeResultAdapter);
                    mFreeTimeResultAdapter.setOnItemClickListener(mOnItemClickListener);
                }
            }
        });
        // Each run of Initialize, including the rerun after a permission grant, starts a new
        // search thread.
        searchThread.start();

        mHeaderTv.setText(mHeaderText);
        mFooterTv.setText(mFooterText);

    }

    private FreeTimeResultAdapter.OnItemClickListener mOnItemClickListener = new FreeTimeResultAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(FreeTimeResultAdapter adapter, int position, FreeTimeData freeTimeData) {
            // The buttons follow the adapter's checked count after every click, so unchecking the
            // last row disables both again.
            if(mFreeTimeResultAdapter.getCheckedItemCount() > 0){
                findViewById(R.id.btn_copy_clip_board).setEnabled(true);
                findViewById(R.id.btn_share).setEnabled(true);
            }
            else{
                findViewById(R.id.btn_copy_clip_board).setEnabled(false);
                findViewById(R.id.btn_share).setEnabled(false);
            }
        }
    };

    public void onCopyClicked(View v) {
        String value = createOutputString();

        // クリップボードにコピー
        ClipData.Item item = new ClipData.Item(value);
        String[] mimeType = new String[1];
        mimeType[0] = ClipDescription.MIMETYPE_TEXT_PLAIN;
        ClipData cd = new ClipData(new ClipDescription("text_data", mimeType), item);
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(cd);

        // トースト表示
        Toast.makeText(FreeTimeSearchResultActivity.this, R.string.text_toast_clipboard_copy, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onShareClicked(View v){
        String value = createOutputString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, value);
        startActivity(intent);
    }

    /**
     * Builds the header, a blank line, one "start～end" line per checked item, another blank line,
     * then the footer. With header H, slots A–B and C–D, and footer F, the lines are H, blank,
     * A～B, C～D, blank, F.
     */
    private String createOutputString(){
        List<FreeTimeData> checkedItems = mFreeTimeResultAdapter.getCheckedItems();
        String timeString = "";
        for(int i=0;i<checkedItems.size();i++){
            timeString += checkedItems.get(i).getStartTime() + "～" + checkedItems.get(i).getEndTime() + "\n";
        }
        String value = mHeaderText + "\n\n" + timeString + "\n" + mFooterText;
        return value;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Home and back both return RESULT_OK, so the input screen stays open. The close
                // item finishes with the default cancelled result, which makes the input screen
                // finish as well.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.acttion_close:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    boolean mPermissionRequesting = false;

    /**
     * EventBus delivers this on the main thread. The flag drops repeat requests until
     * onRequestPermissionsResult clears it.
     */
    public void onEventMainThread(RequestPermissionEvent event){

        if(mPermissionRequesting){
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{event.getRequestPermission()}, 99);
        }
        mPermissionRequesting = true;

    }

    @Override  // Activity
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        mPermissionRequesting = false;

        // Only a full grant, or an empty result array, reruns Initialize; a denial leaves the
        // screen as it is.
        boolean allAllow = true;
        for(int i=0;i<grantResults.length;i++){
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                allAllow = false;
            }
        }

        if(allAllow == true){
            // すべて許可が下りた場合、画面を再ロードする
            Initialize();
        }
    }

}
