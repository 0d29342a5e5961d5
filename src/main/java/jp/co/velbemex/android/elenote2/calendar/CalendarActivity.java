package jp.co.velbemex.android.elenote2.calendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.ApplicationSettingActivity;
import jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.autocheck.task.BillingCheck;
import jp.co.velbemex.android.elenote2.billing.BillingBaseActivity;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarDayColorSettingEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarEditDialyEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarGroupInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarPageChangeEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarViewChangeEvent;
import jp.co.velbemex.android.elenote2.calendar.event.FinishCalendarActivityEvent;
import jp.co.velbemex.android.elenote2.calendar.event.StartEditEvent;
import jp.co.velbemex.android.elenote2.calendar.event.SwitchCalendarEvent;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendar.util.ViewChangeAnimationHelper;
import jp.co.velbemex.android.elenote2.calendar.view.CalendarFrame;
import jp.co.velbemex.android.elenote2.calendar.view.NavigationView;
import jp.co.velbemex.android.elenote2.calendar.view.ReviewDialog;
import jp.co.velbemex.android.elenote2.calendar.view.daily.DailyPagerView;
import jp.co.velbemex.android.elenote2.calendar.view.monthly.MonthlyPagerView;
import jp.co.velbemex.android.elenote2.calendar.view.weekly.WeeklyPagerView;
import jp.co.velbemex.android.elenote2.calendar.view.yearly.YearlyPagerView;
import jp.co.velbemex.android.elenote2.license.LicenseUtil;
import jp.co.velbemex.android.elenote2.news.NewsListActivity_;
import jp.co.velbemex.android.elenote2.news.NewsSyncService;
import jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem;
import jp.co.velbemex.android.elenote2.news.event.NewsShowEvent;
import jp.co.velbemex.android.elenote2.seal.DailySealImportActivity;
import jp.co.velbemex.android.elenote2.shortcut.ShortcutUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.event.CalendarViewSettingChangeEvent;
import jp.co.velbemex.android.elenote2.viewsetting.event.ShowCalendarSettingEvent;
import jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.todolib.EditToDo;
import jp.co.velbemex.android.todolib.TodoConstants;
import jp.co.velbemex.android.utillib.BroadcastUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.TypefaceUtils;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.permission.event.RequestPermissionEvent;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;
import jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerDialog;

public class CalendarActivity extends BillingBaseActivity implements ColorPickerDialog.Callback, ProviderInstaller.ProviderInstallListener {

    /**
     * Request code for the Play services error dialog. onActivityResult sets retryProviderInstall
     * when it sees this code, whatever the result, and onPostResume then calls ProviderInstaller
     * again.
     */
    private final static int ERROR_DIALOG_REQUEST_CODE = 63;

    /**
     * Drawer menu. onCalendarChanged sets its selected item, and invalidateMenu re-initialises it
     * after theming.
     */
    NavigationView mNavigationView;

    DrawerLayout mDrawerLayout;

    View mLeftDrawer;

    FloatingActionButton mFloatingActionButton;

    ImageView mMenuBgIv;

    TextView mNaviTitleTv;

    ImageButton mCloseButtonIv;

    TextView mNewsTv;

    View mAdArea;

    View mAdView;

    FrameLayout mCalendarViewFrame;

    /**
     * Frame now attached to mCalendarViewFrame. It is replaced, not reconfigured, each time the
     * calendar view manager changes: a new frame copies this one's layer, the old frame is
     * removed, and this field is reassigned.
     */
    private CalendarFrame mCurrentCalendarFrame;

    /**
     * Selected day, shared by every view type. Page-change events update it. It is used when
     * switching views, creating events and importing seals, and it is saved and restored across
     * recreation.
     */
    private CalendarDay mCurrentCalendarDay;

    private Realm mRealm;

    /**
     * Set only by an ERROR_DIALOG_REQUEST_CODE result. onPostResume reads it once and clears it.
     */
    private boolean retryProviderInstall = false;

    //1=month 2=week 3=day 4=year
    int mCurrentCalendar = 1;

    /**
     * Optional start view for Initialize; -1 means "use mCurrentCalendar". With 2 or 4 the weekly
     * view opens, otherwise the monthly one. A value of 3 or 4 then pushes the daily view on top.
     */
    int mStartCalendar = -1;

    /**
     * Live Realm query for unread news, sorted by news_id and then date, both descending.
     * onNewsInvalidate shows at most the first three titles.
     */
    RealmResults<NewsRealmItem> mNewsRealmItems;

    /**
     * Handwriting memo Realm. It is passed to BillingCheck and closed in onDestroy.
     */
    Realm mHandwriteRealm;

    BroadcastReceiver mTodoUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EventBus.getDefault().post(new CalendarInvalidateEvent(1));
        }
    };

    /**
     * Allows only one permission request at a time. The RequestPermissionEvent handler sets it,
     * and onRequestPermissionsResult clears it.
     */
    boolean mPermissionRequesting = false;

    /**
     * Supplies the active calendar view's settings object, template and font settings. It is
     * rebuilt after settings or permission changes, and each CalendarFrame is built with whichever
     * instance is current at that time.
     */
    CalendarViewManager mCalendarViewManager;
    /**
     * mRealm, mHandwriteRealm and mCalendarViewManager are all created before super.onCreate runs.
     * The calendar type then comes from three sources, each overriding the one before: the saved
     * preference, the saved instance state, then the intent extra. For example, a preference of 2,
     * saved state of 1 and intent CALENDAR_TYPE of 3 give 3.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.logDebug();

        if (PreferenceHelper.read(this, "KEY_NEWS_RECEIVE", true)) {
            OneTimeWorkRequest build = new OneTimeWorkRequest.Builder(NewsSyncService.class)
                    .addTag("NEWS_SYNC_WORKER")
                    .build();
            // Enqueued as unique work with REPLACE, so creating the screen again replaces a
            // pending sync of the same name instead of queuing a second one.
            WorkManager.getInstance(this).enqueueUniqueWork("NEWS_SYNC_WORKER", ExistingWorkPolicy.REPLACE, build);
        }

        if (!PreferenceHelper.read(this, "is_shortcut_created", false)) {
            ShortcutUtil.createFirstShortcut(this);
        }

        mPermissionRequesting=false;
        mRealm = RealmUtil.getInstance(this);
        mHandwriteRealm = HandwriteMemoRealmHelper.openRealm(this);
        mNewsRealmItems = mRealm.where(NewsRealmItem.class).equalTo("alreadyRead", false).findAll();
        mNewsRealmItems = mNewsRealmItems.sort(new String[]{"news_id", "date"}, new Sort[]{Sort.DESCENDING, Sort.DESCENDING});

        mCalendarViewManager = new CalendarViewManager(this, mRealm);
        super.onCreate(savedInstanceState, false);

        EventBus.getDefault().register(this);
        mCurrentCalendarDay = CalendarDay.today();
        // The shared "today" value is reset to the start of the current day each time this screen
        // is created.
        CalendarUtils.TODAY_CALENDAR = CalendarUtils.setToDayHead(Calendar.getInstance());

        //前回表示していたカレンダータイプを取得
        mCurrentCalendar = PreferenceHelper.read(this, "last_calendar", 1);
        // onSaveInstanceState always writes both keys, so a non-null bundle carries a calendar
        // type and a day.
        if (savedInstanceState != null) {
            //保存されていた選択中の日付、カレンダータイプを復元
            mCurrentCalendar = savedInstanceState.getInt("CALENDAR_TYPE");
            mCurrentCalendarDay = savedInstanceState.getParcelable("select_calendarday");
        }
        //IntentのExtraにカレンダー切り替えの指示があれば従う
        if (getIntent() != null) {
            //カレンダータイプ
            if (getIntent().getIntExtra("CALENDAR_TYPE", -1) != -1) {
                //ExtraにCALENDAR_TYPEが渡されていたら、それを使う
                mCurrentCalendar = getIntent().getIntExtra("CALENDAR_TYPE", 1);
            }

            //選択中の日付
            long selectedTime = getIntent().getLongExtra("select_calendarday", -1);
            // -1 is the "not supplied" sentinel. Any other value is taken as epoch milliseconds
            // and converted to a CalendarDay.
            if (selectedTime != -1) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(selectedTime);
                mCurrentCalendarDay = CalendarDay.from(calendar);
            }

            //予定を開く指定があれば予定の表示画面を開く
            if (getIntent().getBundleExtra("open_event") != null) {
                // The bundle's fields are forwarded to ViewEventActivity_ under request code 2,
                // the same code startEditEvent uses. A RESULT_OK reply therefore refreshes with
                // CalendarInvalidateEvent(1). This needs mCalendarViewManager, which was created
                // above.
                Bundle b = getIntent().getBundleExtra("open_event");
                Intent intent = new Intent(this, ViewEventActivity_.class);
                intent.putExtra("extra_event_id", b.getLong("extra_event_id"));
                intent.putExtra("extra_event_starttime", b.getLong("extra_event_starttime"));
                intent.putExtra("extra_event_endtime;", b.getLong("extra_event_endtime;"));
                intent.putExtra("calendarview_id", mCalendarViewManager.getCalendarViewRealmObject().getId());
                intent.putExtra("extra_edit_event_isHoliday", b.getBoolean("extra_edit_event_isHoliday"));
                startActivityForResult(intent,2);
            }

            //印追加の指定がある場合
            if (getIntent().getBooleanExtra("seal_add", false)) {
                // Opens the camera seal import for the selected day with request code 3. RESULT_OK
                // then posts CalendarInvalidateEvent(2).
                Intent intent = new Intent(this, DailySealImportActivity.class);
                intent.putExtra("current_date", mCurrentCalendarDay.getCalendar().getTimeInMillis());
                intent.putExtra("import_type_camera", true);
                startActivityForResult(intent,3);
            }
        }
        //課金状態のチェックを行う
        BillingCheck billingCheck = new BillingCheck(this, mRealm, mHandwriteRealm);
        // The billing check gets both Realm instances, so both must be open at this point.
        billingCheck.doCheck();

        LogUtil.logDebug();
        // Asynchronous. The outcome arrives in onProviderInstalled or onProviderInstallFailed.
        ProviderInstaller.installIfNeededAsync(this, this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the two keys that onCreate reads back when savedInstanceState is present.
        super.onSaveInstanceState(outState);
        //選択中の日付とカレンダータイプを保存
        outState.putInt("CALENDAR_TYPE",mCurrentCalendar);
        outState.putParcelable("select_calendarday", mCurrentCalendarDay);
    }

    @Override
    protected void onResume() {
        // The receiver is registered here and unregistered in onPause. If adHide is set, the ad
        // area is GONE. Otherwise it is INVISIBLE while the drawer is open and VISIBLE when
        // closed. The news ticker is refreshed on every resume, so titles marked read elsewhere
        // drop out.
        super.onResume();
        LicenseUtil.onResume(this);
        LogUtil.logDebug();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TodoConstants.getBroadcastTodoUpdateAction(getApplicationContext()));

        // API 26 and above use the overload that takes registration flags.
        if (Build.VERSION.SDK_INT >= 26) {
            //RECEIVER_NOT_EXPORTED (0x4) で登録
            registerReceiver(mTodoUpdateReceiver, intentFilter, 4);
        }
        else
        {
            registerReceiver(mTodoUpdateReceiver, intentFilter);
        }

        // Of the view types, only the daily view is refreshed on resume.
        if (mCurrentCalendarFrame.getCurrentCalendarView() instanceof DailyPagerView) {
            EventBus.getDefault().post(new CalendarInvalidateEvent(1));
        }
        if (!PreferenceHelper.read(this, "adHide", false)) {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mAdArea.setVisibility(View.INVISIBLE);
            } else {
                mAdArea.setVisibility(View.VISIBLE);
            }
        } else {
            mAdArea.setVisibility(View.GONE);
        }
        onNewsInvalidate();
        LogUtil.logDebug();
    }

    /**
     * 広告エリア表示切替
     * @param visible
     */
    public void switchAdArea(boolean visible) {
        // adHide always wins and gives GONE. Otherwise true gives VISIBLE and false gives
        // INVISIBLE, which keeps the area's layout space, unlike GONE.
        if (visible) {
            if(!PreferenceHelper.read(this, "adHide", false)){
                mAdArea.setVisibility(View.VISIBLE);
            }
            else
            {
                mAdArea.setVisibility(View.GONE);
            }
        } else {
            if(!PreferenceHelper.read(this, "adHide", false)){
                mAdArea.setVisibility(View.INVISIBLE);
            }
            else
            {
                mAdArea.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume, so each register has exactly one unregister.
        unregisterReceiver(mTodoUpdateReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering from EventBus first stops the handlers, which use mRealm, from being
        // called after the Realm instances are closed below. The ad view is destroyed according to
        // its concrete class.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        RealmUtil.close(mRealm);
        mHandwriteRealm.close();
        if (mAdView != null && mAdView instanceof AdView) {
            ((AdView) mAdView).destroy();
        }
        if (mAdView != null && mAdView instanceof AdManagerAdView) {
            ((AdManagerAdView) mAdView).destroy();
        }
        LogUtil.logDebug("onDestroy called");
    }

    public void showCalendarSettingNavigationView() {
        // Swaps the drawer's content for the calendar-settings panel.
        // isShowingCalendarSettingNavigationView tests this panel's visibility, and onBackPressed
        // and the close button rely on that test.
        findViewById(R.id.calendar_setting_navigationview_parent).setVisibility(View.VISIBLE);
        findViewById(R.id.navigationview_parent).setVisibility(View.GONE);
        findViewById(R.id.ll_news_area).setVisibility(View.GONE);
        mNaviTitleTv.setText(R.string.title_calendar_setting);
    }

    public void dismissCalendarSettingNavigationView() {
        // Scrolling back to the top means the next show starts at the top of the panel. Focus is
        // then moved onto the news text.
        ScrollView scrollView = (ScrollView) findViewById(R.id.calendar_setting_navigationview_parent);
        scrollView.scrollTo(0, 0);
        scrollView.setVisibility(View.GONE);
        findViewById(R.id.navigationview_parent).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_news_area).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_news).requestFocus();
        mNaviTitleTv.setText(R.string.title_menu);
    }

    public boolean isShowingCalendarSettingNavigationView() {
        return findViewById(R.id.calendar_setting_navigationview_parent).getVisibility() == View.VISIBLE;
    }

    /**
     * Builds the ticker text. Up to three unread titles are joined, each followed by a full-width
     * space. With five unread items, titles 0, 1 and 2 are shown. With none, a random entry from
     * news_default_text is shown instead. Nothing happens while mNewsTv is null.
     */
    private void onNewsInvalidate() {
        if (mNewsTv == null) {
            return;
        }

        if (mNewsRealmItems.size() != 0) {
            String newsText = "";
            for (int i=0;i<mNewsRealmItems.size();i++) {
                newsText +=  mNewsRealmItems.get(i).getTitle()+"　";
                // The break comes after the third title has been appended, which is index 2.
                if (i == 2) {
                    break;//最大3件
                }
            }
            mNewsTv.setText(newsText);
        } else {
            String[] defaultText = getResources().getStringArray(R.array.news_default_text);
            Random rnd = new Random();
            // nextInt needs a positive bound, so news_default_text must contain at least one
            // entry.
            int position = rnd.nextInt(defaultText.length);
            mNewsTv.setText(defaultText[position]);
        }

    }

    public void onNewsAreaClicked(View v) {
        //ニュース一覧へ遷移する
        Intent intent = new Intent(this,NewsListActivity_.class);
        startActivity(intent);
    }


    /**
     * Loads the ad (unless adHide is set), creates the first CalendarFrame, wires the add button,
     * picks the starting view, keeps touches from passing through the drawer, and applies the menu
     * theme. Those later steps dereference mCurrentCalendarFrame, so it must be created first.
     */
    void Initialize() {

        if (!PreferenceHelper.read(CalendarActivity.this, "adHide", false)) {
            if (mAdView != null )
            {
                // AdManagerAdView and AdView are separate classes, so at most one of these
                // branches runs. Each listener hides the ad_background placeholder once an ad has
                // loaded.
                if (mAdView instanceof AdManagerAdView)
                {
                    AdManagerAdRequest mAdManagerAdRequest = new AdManagerAdRequest.Builder().build();
                    ((AdManagerAdView) mAdView).loadAd(mAdManagerAdRequest);
                    ((AdManagerAdView) mAdView).setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            //広告が表示された時、下に敷くもののviewを非表示にする
                            findViewById(R.id.ad_background).setVisibility(View.GONE);
                        }
                    });

                }
                if (mAdView instanceof AdView) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    ((com.google.android.gms.ads.AdView) mAdView).loadAd(adRequest);
                    ((com.google.android.gms.ads.AdView) mAdView).setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            //広告が表示された時、下に敷くもののviewを非表示にする
                            findViewById(R.id.ad_background).setVisibility(View.GONE);
                        }
                    });
                }
            }
        }
        //カレンダー本体の初期化
        mCurrentCalendarFrame = new CalendarFrame(this, mRealm, mCalendarViewManager, mDrawerLayout);
        mCalendarViewFrame.addView(mCurrentCalendarFrame);

        mNavigationView.setDrawerLayout(mDrawerLayout);

        // Keeps only the editable groups that are linked to the current calendar view. After a
        // removal, i is decremented so the element that shifted into slot i is not skipped. For
        // example, with [A, B, C] where only B is unlinked, B is removed at i=1, i becomes 0, and
        // the next pass checks C at index 1. If no group is left, a dialog is shown. Otherwise a
        // new event is started at the selected day's time, with id -1.
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //追加しようとする予定のグループが操作中のカレンダー表示に設定されているかをチェック

                RealmList<RelationCalendarAndGroupRealmObject> relatedGroupRealmList = mCalendarViewManager.getCalendarViewRealmObject().getRelationCalendarAndGroupRealmList();
                List<CalendarGroupRealmObject> groupRealmObjectList = GroupLoadManager.getEditableGroup(CalendarActivity.this);

                for(int i=0; i< groupRealmObjectList.size();i++)
                {
                    RelationCalendarAndGroupRealmObject relatedGroupRealm = relatedGroupRealmList.where()
                            .equalTo("calendarGroupId", groupRealmObjectList.get(i).getGroupId())
                            .findFirst();
                    if (relatedGroupRealm == null) {
                        groupRealmObjectList.remove(i);
                        i--;

                    }

                }

                //登録できるグループがない場合はダイアログを出す
                if (groupRealmObjectList.size() == 0) {
                    SimpleDialogUtil.createSimpleDialog(CalendarActivity.this,R.string.message_dialog_createevent_group_empty).show();
                    return;
                }

                long targetTime = mCurrentCalendarDay.getCalendar().getTimeInMillis();

                startEditEvent(-1, targetTime, targetTime,null);
            }
        });

        // For example, 4 shows the weekly view and then the daily view, 3 shows the monthly view
        // and then the daily view, and 1 shows only the monthly view.
        if (mStartCalendar != -1) {
            //月 週 日
            if (mStartCalendar == 2 || mStartCalendar == 4) {
                showWeeklyFragment(mCurrentCalendarDay);
            } else {
                showMonthlyFragment(mCurrentCalendarDay);
            }

            if (mStartCalendar == 3 || mStartCalendar == 4) {
                showDailyFragment();
            }
        } else {
            // Without a start override, only week and month are restored here. A saved day (3) or
            // year (4) type falls through to the monthly view.
            if (mCurrentCalendar == 2) {
                showWeeklyFragment(mCurrentCalendarDay);
            } else {
                showMonthlyFragment(mCurrentCalendarDay);
            }
        }

        // Returning true consumes every touch on the drawer, so none reach the calendar behind it.
        findViewById(R.id.left_drawer).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Runs last because it reads mCalendarViewManager and themes views that are set up above.
        invalidateMenu();
    }

    /**
     * A null day falls back to mCurrentCalendarDay. When leaving the daily view (type 3), the
     * argument is ignored and the selected day is used, so the month opens on the day that was
     * being viewed. The type is set before onCalendarChanged because that method reads it.
     */
    private void showMonthlyFragment(CalendarDay calendarDay) {
        if (calendarDay == null) {
            calendarDay = mCurrentCalendarDay;
        }
        //デイリーの日付記録
        if (mCurrentCalendar == 3) {
            mCurrentCalendarFrame.showMonthlyFragment(mCurrentCalendarDay);
        } else {
            mCurrentCalendarFrame.showMonthlyFragment(calendarDay);
        }

        mCurrentCalendar = 1;
        onCalendarChanged();
    }

    /**
     * Same rules as showMonthlyFragment, ending with type 2.
     */
    private void showWeeklyFragment(CalendarDay calendarDay) {
        if (calendarDay == null) {
            calendarDay = mCurrentCalendarDay;
        }
        //デイリーの日付記録
        if (mCurrentCalendar == 3) {
            mCurrentCalendarFrame.showWeeklyFragment(mCurrentCalendarDay);
        } else {
            mCurrentCalendarFrame.showWeeklyFragment(calendarDay);
        }
        mCurrentCalendar = 2;
        onCalendarChanged();
    }

    /**
     * Takes no day argument. Callers that need a particular day set mCurrentCalendarDay first.
     */
    private void showDailyFragment() {
        mCurrentCalendar = 3;
        mCurrentCalendarFrame.showDailyFragment(mCurrentCalendarDay);
        onCalendarChanged();
    }

    private void showYearlyFragment() {
        mCurrentCalendar = 4;
        mCurrentCalendarFrame.showYearlyFragment(mCurrentCalendarDay);
        onCalendarChanged();
    }

    /**
     * The year view (4) selects menu item 3, hides the header, footer and add button, and locks
     * the drawer closed. Month, week and day select items 1, 2 and -1, show those controls again
     * and unlock the drawer.
     */
    private void onCalendarChanged() {
        // ナビゲーションの選択状態を変更
        if (mCurrentCalendar == 4) {
            mNavigationView.onNavigationSelectMenuChanged(3);
            mCurrentCalendarFrame.setHeaderVisibility(View.GONE);
            mFloatingActionButton.hide();
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mCurrentCalendarFrame.setFooterVisibility(View.GONE);
        } else {
            if (mCurrentCalendar == 1) {
                mNavigationView.onNavigationSelectMenuChanged(1);
            }
            if (mCurrentCalendar == 2) {
                mNavigationView.onNavigationSelectMenuChanged(2);
            }
            if (mCurrentCalendar == 3) {
                mNavigationView.onNavigationSelectMenuChanged(-1);
            }
            mCurrentCalendarFrame.setHeaderVisibility(View.VISIBLE);
            mFloatingActionButton.show();
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            mCurrentCalendarFrame.setFooterVisibility(View.VISIBLE);

        }
    }

    /**
     * The year view (4) has no header text to update. The day and type are taken from the event,
     * so the activity follows paging without calling onCalendarChanged.
     */
    public void onEventMainThread(CalendarPageChangeEvent event) {

        if (event.getCalendarType() != 4) {
            mCurrentCalendarFrame.setHeaderText(event.getCalendarType(), event.getCalendarDay().getMonth(), event.getHeaderText1(), event.getHeaderText2(), event.isToday());
        }
        mCurrentCalendarDay = event.getCalendarDay();
        mCurrentCalendar = event.getCalendarType();
    }

    /**
     * Types 1, 4 and 2 are mutually exclusive. Type 3 sets the selected day before opening the
     * daily view because showDailyFragment takes no day argument. Any other type does nothing.
     */
    public void onEventMainThread(SwitchCalendarEvent event) {
        if (event.getSwitchType() == 1) {
            showMonthlyFragment(event.getCalendarDay());
        } else if (event.getSwitchType() == 4) {
            showYearlyFragment();
        } else if (event.getSwitchType() == 2) {
            showWeeklyFragment(event.getCalendarDay());
        }
        if (event.getSwitchType() == 3) {
            mCurrentCalendarDay = event.getCalendarDay();
            showDailyFragment();
        }
    }

    public void onEventMainThread(StartEditEvent event) {
        if (event.isCalled()) {
            return;
        }
        event.setIsCalled(true);
        if (event.getEventInstanceResult().isTodo()) {
            long todoId = event.getEventInstanceResult().getId();
            Intent intent = new Intent(this, EditToDo.class);
            intent.putExtra("rowId", todoId);
            startActivityForResult(intent, 4);

        } else {

            LogUtil.logDebug("StartEditEvent call ");
            startEditEvent(event.getEventInstanceResult().getId(), event.getEventInstanceResult().getDtstart().getTimeInMillis(), event.getEventInstanceResult().getDtend().getTimeInMillis(), event.getEventInstanceResult());

        }
    }


    /**
     * Types 1 and 2 move to the next or previous calendar view. Only when the manager reports a
     * switch do they build paired animations, in which the old and the new frame get opposite
     * offsets of one frame height, with the signs flipped between next and previous. Type 3 opens
     * the selection dialog. Type 4 switches straight to an id, saves it for the next launch and
     * swaps the frame without animation.
     */
    public void onEventMainThread(CalendarViewChangeEvent event) {
        CalendarFrame inCalendarFrame = mCurrentCalendarFrame;
        CalendarFrame outCalendarFrame = null;
        TranslateAnimation inAnimation = null;
        TranslateAnimation outAnimation = null;

        long initialCalendarViewId = mCalendarViewManager.getCalendarViewRealmObject().getId();

        if (event.getSwitchType() == 1) {
            //次のビューに切り替える
            if (mCalendarViewManager.switchNextCalendarView()) {
                inAnimation = ViewChangeAnimationHelper.createViewChangeAnimation(0, mCurrentCalendarFrame.getHeight(), mCalendarViewFrame, inCalendarFrame);
                outAnimation = ViewChangeAnimationHelper.createViewChangeAnimation(-mCurrentCalendarFrame.getHeight(), 0, null, null);
            }
        } else if (event.getSwitchType() == 2) {
            //前のビューに切り替える
            if (mCalendarViewManager.switchPrevCalendarView()) {
                inAnimation = ViewChangeAnimationHelper.createViewChangeAnimation(0, -mCurrentCalendarFrame.getHeight(), mCalendarViewFrame, inCalendarFrame);
                outAnimation = ViewChangeAnimationHelper.createViewChangeAnimation(mCurrentCalendarFrame.getHeight(), 0, null, null);
            }
        } else if (event.getSwitchType() == 3) {
            //ダイアログからビューを選択
            mCalendarViewManager.showSwitchCalendarViewDialog(this);
        } else if (event.getSwitchType() == 4) {
            //ビューを直接変更
            long calendarViewId = event.getSwitchId();

            //次回の起動時用にIDを保存
            ApplicationSettingUtil.saveLastCalendarViewId(this, calendarViewId);
            mCalendarViewManager.switchCalendarView(calendarViewId);

            outCalendarFrame = mCurrentCalendarFrame;
            CalendarFrame frame = new CalendarFrame(this, mRealm, mCalendarViewManager, mDrawerLayout);
            frame.copyLayer(outCalendarFrame, mCurrentCalendarDay);
            mCalendarViewFrame.removeView(outCalendarFrame);
            mCalendarViewFrame.addView(frame);

            mCurrentCalendarFrame = frame;
        }

        if (inAnimation != null && outAnimation != null) {
            // The old frame (held in inCalendarFrame) animates out while a new frame built from
            // the already-switched manager animates in and becomes current.
            inCalendarFrame.startAnimation(inAnimation);
            CalendarFrame frame = new CalendarFrame(this, mRealm, mCalendarViewManager, mDrawerLayout);
            mCalendarViewFrame.addView(frame);

            frame.startAnimation(outAnimation);
            mCurrentCalendarFrame = frame;
            mCurrentCalendarFrame.copyLayer(inCalendarFrame, mCurrentCalendarDay);
        }

        // Comparing ids means the menu is re-themed and the toast shown only when the view really
        // changed. A switch call that returns false, or a type 3 dialog, leaves the id equal.
        if (mCalendarViewManager.getCalendarViewRealmObject().getId() != initialCalendarViewId) {
            invalidateMenu();
            Toast.makeText(this, mCalendarViewManager.getCalendarViewRealmObject().getName(), Toast.LENGTH_LONG).show();
        }
    }

    public void onEventMainThread(ShowCalendarSettingEvent event) {
        mCurrentCalendarFrame.showCalendarSetting();
    }

    public void onEventMainThread(CalendarViewSettingChangeEvent event) {
        invalidateMenu();
    }

    public void onEventMainThread(NewsShowEvent event) {
        invalidateMenu();
        onNewsInvalidate();
    }


    /**
     * Target date for the pending colour pick. The cancel callback resets it to 0, and the
     * positive callback does nothing while it is 0.
     */
    long mColorSelectDate;
    public void onEventMainThread(CalendarDayColorSettingEvent event) {
        mColorSelectDate = event.getTargetDate();
        new ColorPickerDialog(this, event.getDefaultColor(), 6, this).show();
    }

    /**
     * Upserts the colour for mColorSelectDate on its own Realm instance: it looks up the existing
     * row, then inside one transaction either creates it with date and colour or updates the
     * colour. It then closes that instance, refreshes the calendar with CalendarInvalidateEvent(3)
     * and asks widgets to update.
     */
    @Override
    public void onDialogPositiveButtonClicked(int color) {
        if (mColorSelectDate != 0) {
            Realm realm = RealmUtil.getInstance(this);
            ColorRealmObject colorRealmObject = realm.where(ColorRealmObject.class).equalTo("date", mColorSelectDate).findFirst();
            realm.beginTransaction();
            if (colorRealmObject == null) {
                colorRealmObject = realm.createObject(ColorRealmObject.class);
                colorRealmObject.setDate(mColorSelectDate);
                colorRealmObject.setColor(color);
            } else {
                colorRealmObject.setColor(color);
            }
            realm.commitTransaction();
            RealmUtil.close(realm);
            EventBus.getDefault().post(new CalendarInvalidateEvent(3));
            BroadcastUtil.sendWidgetUpdateBroadcast(this);
        }
    }

    @Override
    public void onDialogNegativeButtonClicked() {
        mColorSelectDate = 0;
    }

    /**
     * A null result means a new event (the add button passes id -1) and opens the edit screen. A
     * non-null result opens the view screen and also passes its holiday flag. Both use request
     * code 2, which refreshes the calendar on RESULT_OK.
     */
    private void startEditEvent(long eventId, long startTime, long endTime, EventInstanceResult result) {
        Intent intent;
        if (result == null) {
            intent = new Intent(this, EditEventActivity_.class);
        } else {
            intent = new Intent(this, ViewEventActivity_.class);
        }
        intent.putExtra("extra_event_id", eventId);
        intent.putExtra("extra_event_starttime", startTime);
        intent.putExtra("extra_event_endtime;", endTime);
        intent.putExtra("calendarview_id", mCalendarViewManager.getCalendarViewRealmObject().getId());
        if (result != null) {
            intent.putExtra("extra_edit_event_isHoliday", result.isHoliday());
        }

        startActivityForResult(intent, 2);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in this order: close the settings panel, close the drawer, let the frame
        // step back within its view stack, then either prompt for a review or leave. After a frame
        // step, the type is read from whichever view is now shown.
        if (isShowingCalendarSettingNavigationView()) {
            dismissCalendarSettingNavigationView();
        } else if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (mCurrentCalendarFrame.backpressed(mCurrentCalendarDay)) {
            View calendarView = mCurrentCalendarFrame.getCurrentCalendarView();
            if (calendarView instanceof MonthlyPagerView) {
                mCurrentCalendar = 1;
            } else if (calendarView instanceof YearlyPagerView) {
                mCurrentCalendar = 4;
            } else if (calendarView instanceof WeeklyPagerView) {
                mCurrentCalendar = 2;
            } else if (calendarView instanceof DailyPagerView) {
                mCurrentCalendar = 3;
            }
            onCalendarChanged();
        } else {
            // The trigger time defaults to now when unset, so without a stored value no time has
            // elapsed and the prompt is skipped. With a trigger 15 days ago and the flag false,
            // the dialog opens instead of leaving the screen.
            long triggerTime = PreferenceHelper.read(this, "review_show_trigger_time", System.currentTimeMillis());
            boolean flag = PreferenceHelper.read(this, "review_show_flag", false);
            if ((System.currentTimeMillis() - triggerTime) > TimeUnit.DAYS.toMillis(14) && !flag) {
                new ReviewDialog(this).show();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the configuration change on to the frame's drawer toggle.
        mCurrentCalendarFrame.getDrawerToggle().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Run after creation so the drawer toggle reflects the drawer's restored state.
        mCurrentCalendarFrame.getDrawerToggle().syncState();
    }

    private void invalidateMenu() {

        // Starts from resource defaults. A template overrides the menu background colour, image
        // path and alpha only when its menu colour is non-zero, and overrides the theme colour
        // only when that is non-zero. For example, a template with menu colour 0 and theme colour
        // X keeps the default drawer background, the bundled bg_menu image and alpha 255, but
        // tints the add button X.
        int itemTitleColor = ContextCompat.getColor(this, R.color.navyblue2);
        int selectedItemTitleColor = ContextCompat.getColor(this, R.color.orange1);

        int drawerBackgroundColor = ContextCompat.getColor(this, R.color.charis_menu_bg_default);
        int themeColor = ContextCompat.getColor(this, R.color.charis_theme_default);
        String drawerBackgroundImagePath = null;
        int alpha = 255;
        TemplateRealmObject templateRealmObject = mCalendarViewManager.getCalendarViewRealmObject().getTemplateRealmObject();
        if (templateRealmObject != null) {
            if (mCalendarViewManager.getCalendarViewRealmObject().getTemplateRealmObject().getMenuBackgroundColor() != 0) {
                drawerBackgroundColor = mCalendarViewManager.getCalendarViewRealmObject().getTemplateRealmObject().getMenuBackgroundColor();
                drawerBackgroundImagePath = mCalendarViewManager.getCalendarViewRealmObject().getTemplateRealmObject().getMenuBackgroundImagePath();
                alpha = mCalendarViewManager.getCalendarViewRealmObject().getTemplateRealmObject().getMenuBackgroundImageAlpha();
            }
            if (mCalendarViewManager.getCalendarViewRealmObject().getTemplateRealmObject().getThemeColor() != 0) {
                themeColor = mCalendarViewManager.getCalendarViewRealmObject().getTemplateRealmObject().getThemeColor();
            }
        }

        // Any menu font colour other than exact black counts as light, which selects the white
        // back icon, the dark news background and the white news icon.
        boolean isLight;
        if (mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewFontSettingRealmObject().getMenuFontColor() == Color.BLACK) {
            isLight = false;
        } else {
            isLight = true;
        }


        mLeftDrawer.setBackgroundColor(drawerBackgroundColor);

        // Stored as a percentage, so 100 gives 1.0 and 50 gives 0.5.
        int fabAlpha = PreferenceHelper.read(this, "fab_alpha", 100);
        mFloatingActionButton.setAlpha(fabAlpha / 100.0F);
        mFloatingActionButton.setBackgroundTintList(ColorStateList.valueOf(themeColor));

        mMenuBgIv.setImageAlpha(alpha);
        // An empty or null path uses the bundled image. Otherwise the drawable is cleared first
        // and the file is decoded.
        if (TextUtils.isEmpty(drawerBackgroundImagePath)) {
            mMenuBgIv.setImageResource(R.drawable.bg_menu);
        } else {
            mMenuBgIv.setImageDrawable(null);
            Bitmap bm = BitmapFactory.decodeFile(drawerBackgroundImagePath);
            mMenuBgIv.setImageBitmap(bm);
        }

        TextView newsTagTv = (TextView)findViewById(R.id.tv_news_tag);
        newsTagTv.setAlpha(0.3f);

        int fontColor = Color.WHITE;
        if (mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewFontSettingRealmObject() != null) {
            fontColor = mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewFontSettingRealmObject().getMenuFontColor();
        }
        Typeface typeface = Typeface.DEFAULT;

        if (!TextUtils.isEmpty(mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewFontSettingRealmObject().getMenuFont())) {
            typeface = TypefaceUtils.createFromFile(mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewFontSettingRealmObject().getMenuFont());
        }

        newsTagTv.setTextColor(fontColor);
        newsTagTv.setTypeface(typeface);
        mNewsTv.setTextColor(fontColor);
        mNewsTv.setTypeface(typeface);
        mNaviTitleTv.setTextColor(fontColor);
        mNaviTitleTv.setTypeface(typeface);
        if (isLight) {
            mCloseButtonIv.setImageResource(R.drawable.btn_back_white);
            findViewById(R.id.ll_news_area).setBackgroundResource(R.drawable.bg_news_black);
            newsTagTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_news_white, 0, 0, 0);
        } else {
            mCloseButtonIv.setImageResource(R.drawable.btn_back_black);
            findViewById(R.id.ll_news_area).setBackgroundResource(R.drawable.bg_news_white);
            newsTagTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_news_black, 0, 0, 0);
        }
        // Called last, after the drawer views have been themed.
        mNavigationView.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs before the resultCode check, so a cancelled error dialog also triggers a retry.
        if (requestCode == ERROR_DIALOG_REQUEST_CODE) {
            retryProviderInstall = true;
        }

        // With RESULT_OK: 2 (event edit or view) refreshes with 1. 1 (application settings) either
        // finishes the screen or reloads the view settings and re-themes the menu. 1001 posts the
        // daily-edit event and refreshes with 2. 3 (seal import) refreshes with 2. 5 posts a group
        // refresh and refreshes with 1.
        if (resultCode == RESULT_OK) {
            LogUtil.logDebug("OnActivityResult requestCode="+requestCode);
            if (requestCode == 2) {
                EventBus.getDefault().post(new CalendarInvalidateEvent(1));
            } else
            if (requestCode == 1) {
                //アプリ終了の指定かどうか
                if (data != null && data.getBooleanExtra("is_finish", false)) {
                    finish();
                    return;
                }

                boolean isCalendarViewChanged = data != null && data.getBooleanExtra("calendarview_changed", false);
                //カレンダー設定に変更があれば再読み込み
                if (mCalendarViewManager.isNeedResetCalendarViewList() || isCalendarViewChanged) {
                    if(isCalendarViewChanged)
                    {
                        mCalendarViewManager = new CalendarViewManager(CalendarActivity.this, mRealm);

                        //カレンダーの切り替え通知
                        CalendarFrame frame = new CalendarFrame(this, mRealm, mCalendarViewManager, mDrawerLayout);
                        frame.copyLayer(mCurrentCalendarFrame, mCurrentCalendarDay);
                        mCalendarViewFrame.removeView(mCurrentCalendarFrame);
                        mCurrentCalendarFrame = frame;
                        mCalendarViewFrame.addView(frame);
                        EventBus.getDefault().post(new CalendarViewSettingChangeEvent());
                    }
                    else
                    {
                        mCalendarViewManager = new CalendarViewManager(CalendarActivity.this, mRealm);

                        //カレンダーの切り替え通知
                        CalendarFrame frame = new CalendarFrame(this, mRealm, mCalendarViewManager, mDrawerLayout);
                        frame.copyLayer(mCurrentCalendarFrame, mCurrentCalendarDay);
                        mCalendarViewFrame.removeView(mCurrentCalendarFrame);
                        mCurrentCalendarFrame = frame;
                        mCalendarViewFrame.addView(frame);
                        EventBus.getDefault().post(new CalendarViewSettingChangeEvent());

                    }

                } else {
                    mCalendarViewManager.resetViewSettings();
                    EventBus.getDefault().post(new CalendarViewSettingChangeEvent());
                    //カレンダー全体の再読込
                    EventBus.getDefault().post(new CalendarInvalidateEvent(0));
                }
                invalidateMenu();
            } else if(requestCode == 1001){
                EventBus.getDefault().post(new CalendarEditDialyEvent());
                EventBus.getDefault().post(new CalendarInvalidateEvent(2));
            } else if(requestCode == 3){
                EventBus.getDefault().post(new CalendarInvalidateEvent(2));
            } else if(requestCode == 5){
                EventBus.getDefault().post(new CalendarGroupInvalidateEvent());
                EventBus.getDefault().post(new CalendarInvalidateEvent(1));

            }
        }
        if (requestCode == 4) {
            LogUtil.logDebug();
            EventBus.getDefault().post(new CalendarInvalidateEvent(1));
        }
        // A cancelled daily edit still refreshes with 2 when it reports that a seal was selected.
        if (resultCode == RESULT_CANCELED && requestCode == 1001 && data != null) {
            if (data.hasExtra("KEY_DAILY_SEAL_SELECTED")) {
                EventBus.getDefault().post(new CalendarInvalidateEvent(2));
            }
        }
    }


    /**
     * Uses request code 1, whose RESULT_OK branch in onActivityResult handles finishing and
     * reloading the views.
     */
    public void startApplicationSettingActivity() {
        Intent intent = new Intent(this, ApplicationSettingActivity.class);
        intent.putExtra("CALENDAR_TYPE_DETAILS", mCurrentCalendarFrame.getCurrentCalendarViewTypeDetail());
        startActivityForResult(intent, 1);
    }

    public void onNavigationCloseButtonClicked(View view) {
        // With the settings panel showing, the button returns to the menu. Otherwise it closes the
        // drawer.
        if (isShowingCalendarSettingNavigationView() == false) {
            mDrawerLayout.closeDrawers();
        } else {
            dismissCalendarSettingNavigationView();
        }
    }

    /**
     * カレンダー画面の終了要求イベントを処理する
     * @param event
     */
    public void onEventMainThread(FinishCalendarActivityEvent event) {
        LogUtil.logDebug("FinishCalendarActivityEvent called");
        finish();
    }

    public void onEventMainThread(RequestPermissionEvent event) {
        // Ignored while a request is pending. Below API 23 nothing is requested and the flag stays
        // false.
        if (mPermissionRequesting) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            LogUtil.logDebug("RequestPermissionEvent requestPermission="+event+" mPermissionRequesting="+mPermissionRequesting);
            mPermissionRequesting = true;
            requestPermissions(new String[]{event.getRequestPermission()}, 99);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any result clears the pending flag. An empty grantResults array leaves allGranted true.
        // When all are granted, the manager and frame are rebuilt as after a settings change, and
        // the menu is re-themed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionRequesting = false;
        boolean allGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                allGranted = false;
            }

        }
        if (allGranted) {

            mCalendarViewManager = new CalendarViewManager(CalendarActivity.this, mRealm);

            //カレンダーの切り替え通知
            CalendarFrame frame = new CalendarFrame(this, mRealm, mCalendarViewManager, mDrawerLayout);
            frame.copyLayer(mCurrentCalendarFrame, mCurrentCalendarDay);
            mCalendarViewFrame.removeView(mCurrentCalendarFrame);
            mCurrentCalendarFrame = frame;
            mCalendarViewFrame.addView(frame);
            invalidateMenu();
        }
    }

    @Override
    public void onProviderInstalled() {

    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        // Only user-resolvable errors show the Play services dialog, whose result comes back under
        // ERROR_DIALOG_REQUEST_CODE. Other errors are left alone.
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        if (availability.isUserResolvableError(errorCode)) {
            availability.showErrorDialogFragment(this, errorCode, ERROR_DIALOG_REQUEST_CODE, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // The flag is cleared whether or not a retry ran, so each dialog result leads to at most
        // one retry.
        if (retryProviderInstall) {
            ProviderInstaller.installIfNeededAsync(this, this);
        }
        retryProviderInstall = false;
    }

}
