/*
 * Loads, off the main thread, the rows of an event search result for a date range and keyword.
 * Matching event instances come from EventLoadManager. When the holiday-name setting is on,
 * holidays in the range whose titles contain the keyword are added.
 * SearchLabelDetail.addLabelPosition turns each match into rows, which are then sorted. Date
 * header rows are inserted wherever the day changes. The last list is cached in result, so a
 * restarted loader hands it back at once and loads again only when content changed or nothing is
 * cached.
 */
package jp.co.velbemex.android.elenote2.search;

import android.content.Context;
import android.text.TextUtils;

import androidx.loader.content.AsyncTaskLoader;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil;
import jp.co.velbemex.android.elenote2.calendar.loader.EventLoadManager;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;

public class SearchEventLoader extends AsyncTaskLoader<List<SearchLabelDetail>> {

    Calendar mStartCalendar;
    Calendar mEndCalendar;
    EventLoadManager mEventLoadManager;
    /**
     * Last list handed to deliverResult; null means nothing is cached yet, which makes
     * onStartLoading start a load.
     */
    List<SearchLabelDetail> result;
    private String mKeyword;
    SimpleDateFormat mSimpleDateFormat;

    public SearchEventLoader(Context context, Calendar startCalendar, Calendar endCalendar, String keyword) {
        super(context);

        mStartCalendar = startCalendar;
        mEndCalendar = endCalendar;
        mKeyword = keyword;
        mEventLoadManager = new EventLoadManager(getContext(), mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis(), "");
        mSimpleDateFormat = new SimpleDateFormat(getContext().getString(R.string.date_format_jpbase));
    }

    @Override
    public List<SearchLabelDetail> loadInBackground() {
        List<SearchLabelDetail> searchLabelDetails = new ArrayList<>();
        List<EventInstanceResult> targetList = mEventLoadManager.getRangeEventInstance(-1L, mKeyword);

        // 祝日処理
        if (ApplicationSettingUtil.isShowHolidayName(getContext())) {

            List<HolidayRealmObject> holidayObjects = HolidayUtil.getHolidaysFromLocalTime(
                    getContext(),
                    mStartCalendar.getTimeInMillis(),
                    mEndCalendar.getTimeInMillis()
            );

            for (int loopCount = 0; loopCount < holidayObjects.size(); loopCount++) {
                String title = holidayObjects.get(loopCount).getTitle();
                if (!TextUtils.isEmpty(title)) {
                    // Plain case-sensitive substring match; an empty keyword matches every holiday
                    // that has a title, because indexOf of "" is 0.
                    if (title.indexOf(mKeyword) != -1) {
                        EventInstanceResult holidayResult = EventInstanceResult.getInstanceFromHolidayObject(holidayObjects.get(loopCount));
                        targetList.add(holidayResult);
                    }
                }
            }
        }

        for(int count = 0 ; count < targetList.size() ; count++) {
            boolean isRelationExInfoData = false;
            // A row is flagged when its instance has at least one extra-info entry.
            List<?> exInfoDatas = ExInfoHelper.loadExInfoDatas(getContext(), targetList.get(count).getId());
            if(exInfoDatas.size() != 0) {
                isRelationExInfoData = true;
            }
            SearchLabelDetail.addLabelPosition(searchLabelDetails, targetList.get(count), mStartCalendar, mEndCalendar, isRelationExInfoData);
        }

        // Orders by the instance's own start time. At equal starts, holidays come first, then
        // all-day events, then higher ids; Boolean false sorts before true, so the comparisons are
        // negated. Example: two plain events with the same start and ids 7 and 3 compare as 3 - 7
        // = -4, so id 7 comes first.
        Collections.sort(searchLabelDetails, new Comparator<SearchLabelDetail>() {
            @Override
            public int compare(SearchLabelDetail lhs, SearchLabelDetail rhs) {
                int dateDiff = lhs.getEventInstanceResult().getDtstart().compareTo(rhs.getEventInstanceResult().getDtstart());

                if (dateDiff != 0) {
                    return dateDiff;
                }

                // 同じ日内では、祝日 > 終日 > イベントの順に表示
                int holidayDiff = Boolean.valueOf(lhs.getEventInstanceResult().isHoliday()).compareTo(Boolean.valueOf(rhs.getEventInstanceResult().isHoliday()));
                if (holidayDiff != 0) {
                    return holidayDiff * -1;
                }

                int allDayDiff = Boolean.valueOf(lhs.getEventInstanceResult().isAllDay()).compareTo(Boolean.valueOf(rhs.getEventInstanceResult().isAllDay()));
                if (allDayDiff != 0) {
                    return allDayDiff * -1;
                }

                return (int) (rhs.getEventInstanceResult().getId() - lhs.getEventInstanceResult().getId());
            }
        });

        if(searchLabelDetails.size() > 0) {
            // Cloned so that moving startCal along the days below never changes the first row's
            // own calendar.
            Calendar startCal = (Calendar) searchLabelDetails.get(0).getStartCal().clone();

            // A header row carries only a title; its start calendar stays null, which the loop
            // below uses to skip it.
            SearchLabelDetail enDetail = new SearchLabelDetail();
            enDetail.setHeadTitle(mSimpleDateFormat.format(startCal.getTime()));
            searchLabelDetails.add(0, enDetail);

            // Inserting a header at loopCount pushes the current row to loopCount + 1, and the
            // next pass visits that row again, now on the same day, so it passes. Example: rows on
            // the 1st, 1st and 3rd become H1, row, row, H3, row.
            for(int loopCount = 0 ; loopCount < searchLabelDetails.size() ; loopCount++) {
                if(searchLabelDetails.get(loopCount).getStartCal() == null) {
                    continue;
                }

                if(!CalendarUtils.isSameDay(startCal, searchLabelDetails.get(loopCount).getStartCal())) {
                    startCal.setTimeInMillis(searchLabelDetails.get(loopCount).getStartCal().getTimeInMillis());
                    SearchLabelDetail day = new SearchLabelDetail();
                    day.setHeadTitle(mSimpleDateFormat.format(startCal.getTime()));
                    searchLabelDetails.add(loopCount, day);
                }
            }

        }

        return searchLabelDetails;
    }

    @Override
    public void deliverResult(List<SearchLabelDetail> data) {
        // After a reset the list is dropped and not sent, so a load that finishes late does not
        // reach the caller.
        if (isReset()) {
            if (result != null) {
                result = null;
            }
            return;
        }

        result = data;

        // Cached even while stopped, so onStartLoading can hand it over later without reloading.
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        // Hands back the cached list at once, then reloads if content changed or nothing is cached
        // yet.
        if (result != null) {
            deliverResult(result);
        }

        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        super.onStopLoading();
        // Stopping also cancels a load in flight.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        // Reset reuses onStopLoading, so it also cancels any running load.
        onStopLoading();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        writer.print(prefix);
        writer.print("result=");
        writer.println(result);
    }
}
