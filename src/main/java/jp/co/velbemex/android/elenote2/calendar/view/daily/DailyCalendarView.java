/*
 * Shows one calendar day as a FrameLayout with three parts: the diary text for that date, read
 * from Realm; a sticker image sized from the screen width; and a RecyclerView of event labels. An
 * EventLoader fills the label list asynchronously for the range from the start of the day to the
 * start of the next day. The loader id is this view's hashCode, so each instance runs its own
 * loader through the host AppCompatActivity's LoaderManager. EventBus events set whether the diary
 * area is visible, reload the labels or the sticker, and re-read the diary after an edit. The view
 * registers with EventBus in its constructor and unregisters on detach.
 */
package jp.co.velbemex.android.elenote2.calendar.view.daily;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.adapter.DailyRecyclerAdapter;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarDialyEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarEditDialyEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.loader.EventLoader;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendar.view.DividerItemDecoration;
import jp.co.velbemex.android.elenote2.diary.DiaryData;
import jp.co.velbemex.android.elenote2.diary.DiaryEditActivity;
import jp.co.velbemex.android.elenote2.seal.util.DailySealUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.datetime.DateFormatUtil;

/**
 * 日表示Viewの実装、日表示の内容はRecyclerViewおよびListに置き換える
 */
public class DailyCalendarView extends FrameLayout implements LoaderManager.LoaderCallbacks<List<LabelPosition>> {

    /**
     * Set when an invalidate event arrives during a load, so that onLoadFinished restarts the
     * loader once more; several such events during one load lead to a single restart.
     */
    boolean mStackInvalidate = false;
    /**
     * True from onCreateLoader until onLoadFinished, and used to decide between restarting the
     * loader now or deferring the restart.
     */
    boolean mIsLoading = false;
    private Context mContext;
    private Calendar mCurrentCalendar  = Calendar.getInstance();
    /**
     * Half-open day range passed to the loader: the start is the head of the current day and the
     * end is the head of the next day.
     */
    private Calendar mStartCalendar , mEndCalendar;
    /**
     * Id of the diary entry shown for this day; 0 means no entry exists, and the click handler
     * then asks the editor to create one.
     */
    private long mDiaryPrimaryKey = 0;

    private LinearLayout mDiaryArea;
    private TextView mDiaryBody;
    private RecyclerView mRecyclerView;
    private ImageView mDiarySealIv;
    private DailyRecyclerAdapter mDailyRecyclerAdapter;

    CalendarViewManager mCalendarViewManager;

    public DailyCalendarView(Context context , long timeInMillis , CalendarViewManager calendarViewManager) {
        super(context);

        mContext = context;
        mCurrentCalendar.setTimeInMillis(timeInMillis);
        mCalendarViewManager = calendarViewManager;
        // The layout is inflated and attached to this view before init, because init looks up
        // child views with findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.view_daily_calendar, this, true);
        init();

        // Registered only after init, so event handlers always find the adapter and views already
        // set.
        EventBus.getDefault().register(this);
    }

    /**
     * Viewの初期化を行う
     */
    private void init() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_daily);
        mDiaryArea = (LinearLayout) findViewById(R.id.diary_area);
        mDiarySealIv = (ImageView)findViewById(R.id.iv_daily_seal);
        mDiaryBody = (TextView) findViewById(R.id.diary_body);
        mDiaryBody.setMovementMethod(ScrollingMovementMethod.getInstance());
        mDiaryBody.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logDebug("Diary Button Clicked!");
                Intent intent = new Intent(getContext(), DiaryEditActivity.class);
                // An existing entry is opened by its id; otherwise the Calendar itself is passed,
                // so the editor can create an entry for this date.
                if (mDiaryPrimaryKey > 0) {
                    intent.putExtra("KEY_DIARY_DATA", mDiaryPrimaryKey);
                } else {
                    intent.putExtra("KEY_DIARY_UPDATE_YMD", mCurrentCalendar);
                }

                ((Activity)getContext()).startActivityForResult(intent , 1001);
            }
        });
        // The date string must be 10 characters long; showDiary ignores any other length and
        // leaves the text unchanged.
        showDiary(mContext , DateFormatUtil.convDateFormat2(mContext , mCurrentCalendar));
        // These are clones, so moving them to the day head and adding one day leaves
        // mCurrentCalendar untouched; start is midnight of the shown day and end is midnight of
        // the next.
        mStartCalendar = (Calendar)mCurrentCalendar.clone();
        CalendarUtils.setToDayHead(mStartCalendar);

        mEndCalendar = (Calendar) mStartCalendar.clone();
        mEndCalendar.add(Calendar.DATE, 1);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                                                                  ContextCompat.getColor(getContext(), R.color.gray6),
                                                                  2));
        mDailyRecyclerAdapter = new DailyRecyclerAdapter(getContext() , mCalendarViewManager.getDailyViewSettings());
        mRecyclerView.setAdapter(mDailyRecyclerAdapter);
        // Must run after mStartCalendar is set, because the sticker path is looked up by the day's
        // start time.
        showDailySeal();

        ((AppCompatActivity)getContext()).getSupportLoaderManager().initLoader(this.hashCode(), null, this);
    }

    private void showDailySeal(){
        String filePath = DailySealUtil.getSealPath(getContext(), mStartCalendar.getTimeInMillis());

        /**
         * 画面サイズに合わせたシール配置
         */
        WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        Point size = new Point();
        disp.getSize(size);

        // Base size is half the screen width, and each seal-size step adds a tenth of that. For a
        // 1080 px width with seal size 2, the base is 540 and the result is 540 + 54 × 2 = 648 px;
        // a negative setting shrinks the sticker.
        float appliedSealSize = size.x / 2.0f;
        appliedSealSize = appliedSealSize + ((appliedSealSize / 10.0f) * mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewSealSettingRealmObject().getSealSize());
        mDiarySealIv.getLayoutParams().width = (int)appliedSealSize;
        mDiarySealIv.getLayoutParams().height = (int)appliedSealSize;
        mDiarySealIv.setLayoutParams(mDiarySealIv.getLayoutParams());

        if ( filePath != null ) {

            // fit() needs the target size, which is why the layout params are set above before the
            // image loads asynchronously.
            Picasso.with(getContext()).load(Uri.parse(filePath)).fit().centerInside().into(mDiarySealIv);
            mDiarySealIv.setImageAlpha(mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewSealSettingRealmObject().getAlpha());

        }
        else {
            // With no sticker for this day the image is cleared, so a sticker drawn earlier does
            // not stay on screen after a reload.
            mDiarySealIv.setImageDrawable(null);
        }
    }

    /**
     * 日記の表示
     */
    private void showDiary(Context context, String diarySelectYmd) {
        LogUtil.logDebug("showDiary call ymd=" + diarySelectYmd + " start");

        Realm realm = RealmUtil.getInstance(context);

        // If Realm can't be opened or the date string is malformed, both mDiaryPrimaryKey and the
        // text keep their previous values.
        if (realm != null && diarySelectYmd != null && diarySelectYmd.length() == 10) {
            RealmResults<DiaryData> diaryList = selectDiaryData(realm, diarySelectYmd);


            if (diaryList.size() > 0) {
                // If several entries share the date, only the first result is shown and edited.
                DiaryData diaryData = diaryList.first();
                mDiaryPrimaryKey = diaryData.getId();
                mDiaryBody.setText(diaryData.getDiaryContents());
            } else {
                mDiaryPrimaryKey = 0;  //not exist
                mDiaryBody.setText("");
            }
        }

        // The id and text are read out before closing, since Realm objects can't be accessed after
        // their Realm is closed.
        RealmUtil.close(realm);

        LogUtil.logDebug("showDiary call ymd=" + diarySelectYmd + " end");
    }

    private RealmResults<DiaryData> selectDiaryData(Realm realm, String diarySelectYmd) {
        if (realm == null) return null;
        return realm.where(DiaryData.class).equalTo("updateYmd",diarySelectYmd).findAll();
    }

    @Override
    public Loader<List<LabelPosition>> onCreateLoader(int id, Bundle args) {
        // Called for every new loader, including those made by restartLoader, so the flag covers
        // each load.
        mIsLoading = true;
        // The loader gets the same calendar objects this view holds, along with the calendar view
        // settings object.
        return new EventLoader(getContext(), mStartCalendar, mEndCalendar, 3, mCalendarViewManager.getCalendarViewRealmObject());
    }

    @Override
    public void onLoadFinished(Loader<List<LabelPosition>> loader, List<LabelPosition> data) {
        // The adapter's list is replaced wholesale, so a full data-set refresh follows.
        mDailyRecyclerAdapter.setLabelPositionList(data);
        mDailyRecyclerAdapter.notifyDataSetChanged();

        LogUtil.logDebug("onLoadFinished data=" + data.size() + " currentCal=" + mStartCalendar.getTime().toLocaleString() +" recycler=" + mRecyclerView.getChildCount() + " adapter=" + mDailyRecyclerAdapter.getItemCount());

        mIsLoading = false;

        // A deferred invalidate is handled here, after the flag is cleared, so that the restarted
        // load can stack a new request again.
        if ( mStackInvalidate) {
            mStackInvalidate = false;
            ((AppCompatActivity)getContext()).getSupportLoaderManager().restartLoader(this.hashCode(), null, this);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<LabelPosition>> loader) {

    }

    /**
     * initLoader reuses an existing loader with this id, or creates one if onDetachedFromWindow
     * destroyed it earlier.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((AppCompatActivity)getContext()).getSupportLoaderManager().initLoader(this.hashCode(), null, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering and destroying the loader here stops events and load results from reaching
        // a view that is off screen.
        EventBus.getDefault().unregister(this);
        ((AppCompatActivity)getContext()).getSupportLoaderManager().destroyLoader(this.hashCode());


        super.onDetachedFromWindow();

    }

    public void onEventMainThread(CalendarInvalidateEvent event) {
        // Display settings are pushed to the adapter on every invalidate event, even when no
        // reload is requested.
        mDailyRecyclerAdapter.setDailyViewSetting(mCalendarViewManager.getDailyViewSettings());

        event.isInvalidateBackground();


        if (event.isInvalidateEvent()) {
            // A load that is already running would return results built from the old state, so the
            // restart is deferred until it finishes instead of being started in the middle.
            if(!mIsLoading) {
                ((AppCompatActivity)getContext()).getSupportLoaderManager().restartLoader(this.hashCode(), null, this);
            }
            else {
                mStackInvalidate = true;
            }
        }

        if ( event.isInvalidateSeal() ) {
            showDailySeal();
        }
    }

    public void onEventMainThread(CalendarDialyEvent event) {
        // When the diary is shown the list has no padding; when it is hidden, the list gets bottom
        // padding equal to one item's height.
        if(event.isShow()) {
            mDiaryArea.setVisibility(View.VISIBLE);
            mRecyclerView.setPadding(0,0,0,0);
        }
        else {
            mDiaryArea.setVisibility(View.GONE);
            int item_actual_height = getResources().getDimensionPixelOffset(R.dimen.daily_item_height);

            // set padding bottom
            mRecyclerView.setPadding(0,0,0,item_actual_height );
        }
    }

    /**
     * Re-reads the diary after an edit, so the text is current and a newly created entry's id is
     * used on the next click.
     */
    public void onEventMainThread(CalendarEditDialyEvent event) {
        LogUtil.logDebug("onEventMainThread showDiary!");
        showDiary(mContext , DateFormatUtil.convDateFormat2(mContext , mCurrentCalendar));
    }
}
