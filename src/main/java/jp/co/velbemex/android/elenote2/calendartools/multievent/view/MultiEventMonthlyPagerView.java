/*
 * Combines a month pager with a horizontal icon strip for marking dates with chosen items. The
 * ViewPager is backed by a MultiEventDaySelectCalendarPagerAdapter over a month index that runs
 * from 200 years before to 200 years after now. The header follows the shown month. Tapping an
 * icon stores its MultiEventRealmObject as the selected item in the shared
 * MultiEventDateCheckManager, which the month pages read when a date is clicked. That tap can also
 * open a warning dialog when the item's group is not linked to the last used calendar view or its
 * save location differs from the app setting. The view listens on EventBus only while attached,
 * where it handles the TODAY button.
 */
package jp.co.velbemex.android.elenote2.calendartools.multievent.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.base.MonthlyRangeIndex;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarShowTodayEvent;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendar.view.HeaderView;
import jp.co.velbemex.android.elenote2.calendartools.multievent.MultiEventDateCheckManager;
import jp.co.velbemex.android.elenote2.calendartools.multievent.MultiEventDaySelectCalendarPagerAdapter;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject;
import androidx.recyclerview.widget.LinearLayoutManager;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class MultiEventMonthlyPagerView extends LinearLayout {
    MultiEventDaySelectCalendarPagerAdapter mCalendarPagerAdapter;

    ViewPager mViewPager;
    HeaderView mHeaderView;
    RecyclerView mIconRecyclerView;

    MonthlyRangeIndex mMonthlyRangeIndex;
    CalendarDay mSelectCalendarDay;

    CalendarViewManager mCalendarViewManager;
    MultiEventDateCheckManager mMultiEventDateCheckManager;
    RealmResults<MultiEventRealmObject> mMultiEventRealmObjects;
    MultiEventIconAdapter mMultiEventIconAdapter;


    Realm mRealm;

    /**
     * Set in onAttachedToWindow and cleared on detach. Page changes that happen while detached
     * leave mSelectCalendarDay and the header untouched.
     */
    boolean isAttachedWindow = false;

    /**
     * A null calendarDay falls back to today. initViews runs last because it uses the looked-up
     * child views and the stored managers.
     */
    public MultiEventMonthlyPagerView(Context context, Realm realm, CalendarDay calendarDay, CalendarViewManager calendarViewManager, MultiEventDateCheckManager multiEventDateCheckManager, RealmResults<MultiEventRealmObject> multiEventRealmObjects) {
        super(context);
        setOrientation(VERTICAL);

        mRealm = realm;
        mMultiEventDateCheckManager = multiEventDateCheckManager;
        mMultiEventRealmObjects = multiEventRealmObjects;

        mCalendarViewManager = calendarViewManager;

        LayoutInflater.from(context).inflate(R.layout.view_multievent_monthly_pager, this, true);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mHeaderView = (HeaderView) findViewById(R.id.header_view);

        mIconRecyclerView = (RecyclerView) findViewById(R.id.rv_icons);

        if (calendarDay == null) {
            //日付は開いたタイミングの日
            mSelectCalendarDay = CalendarDay.today();
        } else {
            mSelectCalendarDay = calendarDay;
        }

        initViews();
    }

    /**
     * Can be called again: the page listeners are cleared before one is added, so listeners do not
     * pile up.
     */
    public void initViews() {
        LogUtil.logDebug();
        //移動可能な範囲は200年前から200年後まで
        Calendar fromCalendar = CalendarUtils.getInstance();
        fromCalendar.add(Calendar.YEAR, -1 * 200);
        CalendarDay fromCalendarDay = CalendarDay.from(fromCalendar);

        Calendar toCalendar = CalendarUtils.getInstance();
        toCalendar.add(Calendar.YEAR, 200);
        CalendarDay toCalendarDay = CalendarDay.from(toCalendar);
        // The index is built with the configured start weekday, so its pages line up with the
        // weeks each month page draws.
        mMonthlyRangeIndex = new MonthlyRangeIndex(fromCalendarDay, toCalendarDay, mCalendarViewManager.getCalendarViewRealmObject().getCalendarViewDisplaySettingRealmObject().getStartDow());
        mCalendarPagerAdapter = new MultiEventDaySelectCalendarPagerAdapter(mMonthlyRangeIndex, mCalendarViewManager, mMultiEventDateCheckManager);

        mViewPager.setAdapter(mCalendarPagerAdapter);
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (!isAttachedWindow) {
                    //ウィンドウにアタッチされていない間は何もしない
                    return;
                }

                // The selected day becomes the item for the page, replacing any day the user had
                // chosen.
                mSelectCalendarDay = mCalendarPagerAdapter.getItem(position);
                LogUtil.logDebug("onPageSelected mSelectCalendarDay=" + mSelectCalendarDay);

                String headerTextYear = getResources().getString(R.string.format_header_year,
                        mSelectCalendarDay.getYear());
                String headerTextMonth = getResources().getString(R.string.format_header_month,
                        mSelectCalendarDay.getMonth() + 1);
                // True when the page's year and month equal today's. It is passed to the header as
                // the today flag.
                boolean isToday = false;
                if (mSelectCalendarDay.getMonth() == CalendarDay.today().getMonth() &&
                        mSelectCalendarDay.getYear() == CalendarDay.today().getYear()) {
                    isToday = true;
                }
                mHeaderView.setCalendar(1, mSelectCalendarDay.getMonth(),
                        headerTextYear, headerTextMonth, isToday);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // 0 is the horizontal orientation constant, so the icons scroll sideways.
        layoutManager.setOrientation(0);

        mIconRecyclerView.setLayoutManager(layoutManager);
        // Each icon view's tag holds its MultiEventRealmObject. notifyDataSetChanged redraws the
        // strip so the adapter can show the new selection.
        mMultiEventIconAdapter = new MultiEventIconAdapter(getContext(), mRealm, mMultiEventRealmObjects, new OnClickListener(){
            @Override
            public void onClick(View v) {
                //未選択時の説明非表示
                findViewById(R.id.tv_icon_no_select).setVisibility(GONE);

                //選択したアイテムを保持
                mMultiEventDateCheckManager.setSelectMultiEventRealmObject((MultiEventRealmObject)v.getTag());
                mMultiEventIconAdapter.notifyDataSetChanged();
                //グループの表示状態と保存先のチェック
                iconSelectDoViewCheck();
            }
        }, mMultiEventDateCheckManager);
        mIconRecyclerView.setAdapter(mMultiEventIconAdapter);

        LogUtil.logDebug("initViews mSelectCalendarDay=" + mSelectCalendarDay);
    }

    /**
     * Skips items whose group id is -1, and skips everything once the user has ticked "never
     * show". Opens its own Realm and closes it after the check, including after the dialog is
     * shown.
     */
    private void iconSelectDoViewCheck() {
        long groupId = mMultiEventDateCheckManager.getSelectMultiEventRealmObject().getGroupId();
        if(groupId == -1)  return;
        //一度でも非表示設定されていれば何もしない
        if(PreferenceHelper.read(getContext(), "multi_event_group_alert_never_show", false)) return;

        Realm localRealm = RealmUtil.getInstance(getContext());
        boolean itemSaveLocationGoogle = mMultiEventDateCheckManager.getSelectMultiEventRealmObject().isSavelocationGoogle();
        boolean appSettingSaveLocationGoogle = ApplicationSettingUtil.isSaveLocationGoogle(getContext());

        //選択中のグループが表示中のカレンダーに紐づいていない、または保存先が異なる場合は警告を表示
        if(CalendarViewHelper.findCalendarView(localRealm, ApplicationSettingUtil.getLastCalendarViewId(getContext()))
                .getRelationCalendarAndGroupRealmList().where().equalTo("calendarGroupId", groupId).findAll().size() == 0
                || itemSaveLocationGoogle != appSettingSaveLocationGoogle) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_multi_event_group_not_view, null);
            builder.setView(view);
            // The checkbox value is saved only when Close is pressed. Dismissing the dialog any
            // other way saves nothing.
            builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CheckBox chkNever = (CheckBox) view.findViewById(R.id.chk_never_show);
                    PreferenceHelper.write(getContext(), "multi_event_group_alert_never_show", chkNever.isChecked());
                }
            });
            AlertDialog dlg = builder.create();
            dlg.show();
        }

        RealmUtil.close(localRealm);
    }

    /**
     * When the target is not today and lies in the month now shown, the earlier selected day is
     * kept. For example, with March on screen, mSelectCalendarDay on March 5 and a call for March
     * 20, the selection stays on March 5. Otherwise the pager jumps to the target's month.
     */
    public void setSelectCalendarDay(CalendarDay calendarDay, boolean isToday) {
        if (mSelectCalendarDay == null) {
            //外からのセットで最初にここに来た場合
            mSelectCalendarDay = calendarDay;
        }
        // 本日選択時以外
        if (!isToday && mSelectCalendarDay != null) {
            CalendarDay selectCalendarDay = mMonthlyRangeIndex.getItem(mViewPager.getCurrentItem());
            //表示中の月に含まれる場合は現在の選択日を維持する
            if (mMonthlyRangeIndex.isIncludeCalendarDay(selectCalendarDay, calendarDay)) {
                calendarDay = mSelectCalendarDay;
            }
        }

        mSelectCalendarDay = calendarDay;
        LogUtil.logDebug("setSelectCalendarDay mSelectCalendarDay=" + mSelectCalendarDay);
        int pos = mCalendarPagerAdapter.indexOfCalendarDay(mSelectCalendarDay);
        mViewPager.setCurrentItem(pos);

        String headerTextYear = getResources().getString(R.string.format_header_year,
                mSelectCalendarDay.getYear());
        String headerTextMonth = getResources().getString(R.string.format_header_month,
                mSelectCalendarDay.getMonth() + 1);

        // 本日より前or後の日付の場合
        if (mMonthlyRangeIndex.indexOf(mSelectCalendarDay) !=
                mMonthlyRangeIndex.indexOf(CalendarDay.today())) {

            mHeaderView.setCalendar(1, mSelectCalendarDay.getMonth(),
                    headerTextYear, headerTextMonth, false);

        } else {
            mHeaderView.setCalendar(1, CalendarDay.today().getMonth(),
                    headerTextYear, headerTextMonth, true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachedWindow = true;
        EventBus.getDefault().register(this);

        LogUtil.logDebug("onAttachedToWindow mSelectCalendarDay=" + mSelectCalendarDay);
        // Reapplies the stored day once attached, so the pager lands on its month and the header
        // is filled in. isAttachedWindow is already true here, so page changes from now on update
        // the header.
        setSelectCalendarDay(mSelectCalendarDay, false);
    }


    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
        isAttachedWindow = false;
    }

    /**
     * 「TODAY」ボタン押下時イベント
     *
     * @param event
     */
    public void onEventMainThread(CalendarShowTodayEvent event) {
        setSelectCalendarDay(CalendarDay.today(), true);
    }

    /**
     * An id of -1 picks the last icon. Any other id picks the first object with that id, or the
     * last icon if none matches. That item then becomes the selection and the strip scrolls to it.
     */
    public void invalidateAndLastScroll(long realmObjectId) {
        if (mMultiEventIconAdapter != null) {
            int pos = mMultiEventIconAdapter.getItemCount() - 1;
            if(realmObjectId != -1) {
                for(int i = 0 ; i < mMultiEventRealmObjects.size() ; i++) {
                    MultiEventRealmObject realmObject = mMultiEventRealmObjects.get(i);
                    if(realmObjectId == realmObject.getId()) {
                        pos = i;
                        break;
                    }
                }
            }

            //対象アイテムの位置までスクロール
            mIconRecyclerView.scrollToPosition(pos);

            //選択アイテムを更新して再描画
            mMultiEventDateCheckManager.setSelectMultiEventRealmObject(mMultiEventRealmObjects.get(pos));
            findViewById(R.id.tv_icon_no_select).setVisibility(GONE);
            mMultiEventIconAdapter.notifyDataSetChanged();
        }
    }
}
