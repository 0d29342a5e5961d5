/*
 * Builds a dialog for editing a custom recurrence rule. A frequency spinner shows one of four
 * areas (daily, weekly, monthly, yearly), and each area has its own interval field and
 * end-condition spinner, plus a weekday, month-day or month picker. The constructor inflates the
 * layout, gives the start date to the three picker views, then calls initLayout before
 * setDefaultRrule, so the listeners and default radio checks exist before the incoming rule
 * overrides them. mCurrentArea, set by switchArea, is the state that every later step reads.
 * Pressing the complete button makes getCurrentRrule read only the visible area into a new
 * EventRecurrence, passes its string form to the listener, and closes the dialog.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.OnDateSetListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.util.EventRecurrence;
import jp.co.velbemex.android.utillib.LogUtil;

public class CustomRruleDialog extends AlertDialog {

    private View                    mRootView;          // ダイアログ全体のView
    private View                    mDailyArea;
    private View                    mWeeklyArea;
    private View                    mMonthlyArea;
    private View                    mYearlyArea;
    /**
     * Start of the event. It supplies the default weekday for the monthly and yearly day spinners,
     * and the initial selection of the picker views.
     */
    private Calendar                mStartCal;
    private Spinner                 mFreqSpinner;
    /**
     * The area shown for the chosen frequency. Only switchArea sets it, and setDefaultRrule and
     * getCurrentRrule read it, so switchArea must run before either of them uses it.
     */
    private View                    mCurrentArea;
    /**
     * The four areas in spinner order. setDefaultRrule uses this array to reset every area that is
     * not shown.
     */
    private View[]                  mViewAreas;
    private String[]                selectItem999;      // 繰り返し回数のリストに入れる値（1～999）
    private String[]                selectItem30;       // <interval>のリストに入れる値（1～30）
    RadioButton                     mMonthdayRb;        // 月次で日にちを指定するラジオボタン
    RadioButton                     mDayofweekRb;       // 月次で曜日を指定するラジオボタン
    RadioButton                     mMonthRb;           // 年次で月を指定するラジオボタン
    RadioButton                     mDayofweekYearRb;   // 年次で曜日を指定するラジオボタン
    OnCustomRruleSelectedListener   mOnCustomRruleSelectedListener;
    /**
     * Field initializers run after super(context) returns, so getContext() is already usable here.
     * The same pattern both writes and parses the end-date text, so a date this dialog writes into
     * the field can be read back in getCurrentRrule.
     */
    SimpleDateFormat                mOutputUntilFormat = new SimpleDateFormat(getContext().getString(R.string.date_format_1_dayonly));

    protected CustomRruleDialog(Context context, Calendar startCal, EventRecurrence defaultRrule, OnCustomRruleSelectedListener onCustomRruleSelectedListener) {
        super(context);
        // The context must be an Activity or this cast throws. The owner activity's fragment
        // manager later hosts the date picker.
        setOwnerActivity((Activity) context);

        mStartCal = startCal;
        mOnCustomRruleSelectedListener = onCustomRruleSelectedListener;

        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_rrule , null);
        setView(mRootView);

        mDailyArea   = mRootView.findViewById(R.id.daily_area);
        mWeeklyArea  = mRootView.findViewById(R.id.weekly_area);
        mMonthlyArea = mRootView.findViewById(R.id.monthly_area);
        mYearlyArea  = mRootView.findViewById(R.id.yearly_area);
        // The array order must match the frequency spinner positions handled in switchArea.
        mViewAreas = new View[] { mDailyArea, mWeeklyArea, mMonthlyArea, mYearlyArea };

        mFreqSpinner     = (Spinner)     mRootView.findViewById(R.id.sp_freq);
        mMonthdayRb      = (RadioButton) mMonthlyArea.findViewById(R.id.rb_monthday);
        mDayofweekRb     = (RadioButton) mMonthlyArea.findViewById(R.id.rb_dayofweek);
        mMonthRb         = (RadioButton) mYearlyArea.findViewById(R.id.rb_month);
        mDayofweekYearRb = (RadioButton) mYearlyArea.findViewById(R.id.rb_dayofweek);
        CustomRruleWeekView  customRruleWeekView  = (CustomRruleWeekView)  mWeeklyArea.findViewById(R.id.customRruleWeekView);
        CustomRruleMonthView customRruleMonthView = (CustomRruleMonthView) mMonthlyArea.findViewById(R.id.customRruleMonthView);
        CustomRruleYearView  customRruleYearView  = (CustomRruleYearView)  mYearlyArea.findViewById(R.id.customRruleYearView);
        // All three picker views get the start date before setDefaultRrule may replace their
        // selection with the rule's values.
        customRruleWeekView.setStartCal(mStartCal);
        customRruleMonthView.setStartCal(mStartCal);
        customRruleYearView.setStartCal(mStartCal);

        // 繰り返し回数のリストに入れる値（1～999）を作成
        selectItem999 = new String[999];
        // Entry i holds i + 1, so a list position is the value minus one; for example, "5" sits at
        // index 4.
        for (int i = 0; i < selectItem999.length; i++) {
            selectItem999[i] = String.valueOf(i + 1);
        }

        // <interval>のリストに入れる値（1～30）を作成
        selectItem30 = new String[30];
        for (int i = 0; i < selectItem30.length; i++) {
            selectItem30[i] = String.valueOf(i + 1);
        }

        // The listeners must be in place before setDefaultRrule checks radio buttons, so that the
        // mutual unchecking happens when the defaults are applied.
        initLayout();
        setDefaultRrule(defaultRrule);

        // A plain white window background sits behind the inflated layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private void initLayout() {
        // 期間（Spinner）選択処理
        mFreqSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Positions map to areas as 0 daily, 1 weekly, 2 monthly and 3 yearly.
                switchArea(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // 月の日にち選択時処理
        mMonthdayRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The two monthly buttons are kept exclusive by hand: checking one clears the
                    // other, while unchecking one changes nothing.
                    mDayofweekRb.setChecked(false);
                }
            }
        });

        // 月の曜日選択時処理
        mDayofweekRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mMonthdayRb.setChecked(false);
                }
            }
        });

        // 年の月選択時処理
        mMonthRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The yearly pair uses the same hand-made exclusion as the monthly pair.
                    mDayofweekYearRb.setChecked(false);
                }
            }
        });

        // 年の曜日選択時処理
        mDayofweekYearRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mMonthRb.setChecked(false);
                }
            }
        });

        // 完了ボタン
        mRootView.findViewById(R.id.btn_complete).setOnClickListener(mCompleteButtonClickListener);

        // Rbボタンのデフォルトチェック値
        mDayofweekRb.setChecked(true);
        // These weekday modes stay checked unless setDefaultRrule checks the other button of the
        // pair.
        mDayofweekYearRb.setChecked(true);
    }

    /**
     * 指定された繰り返し設定でダイアログの入力情報を初期化します
     */
    private void setDefaultRrule(EventRecurrence defaultRrule) {
        // 期間Spinnerの位置をセット
        int spinnerPos = defaultRrule.freq - 4;
        // The spinner position is freq minus 4, and any result below 0 falls back to position 0,
        // the daily area.
        if (spinnerPos < 0) spinnerPos = 0;
        mFreqSpinner.setSelection(spinnerPos);

        // デフォルトの期間で表示エリアを切り替え
        switchArea(spinnerPos);

        Spinner monthlyWeekNoSp = (Spinner) mMonthlyArea.findViewById(R.id.sp_weekno);
        Spinner monthlyWeekSp  = (Spinner) mMonthlyArea.findViewById(R.id.sp_dayofweek);

        Spinner yearlyWeekNoSp = (Spinner) mYearlyArea.findViewById(R.id.sp_weekno);
        Spinner yearlyWeekSp   = (Spinner) mYearlyArea.findViewById(R.id.sp_dayofweek);

        // 月・年次のbyday,bydayNumをセット（bydayは曜日指定だが一つしかないのでspinnerに表示可能）
        if ( (defaultRrule.bydayCount == 1) && (mCurrentArea == mMonthlyArea) ) {
            // The day spinner position is the Calendar day minus one, so Sunday (Calendar value 1)
            // is position 0.
            monthlyWeekSp.setSelection(EventRecurrence.day2CalendarDay(defaultRrule.byday[0]) - 1);

            // A bydayNum of -1 selects position 4 (last), as getCurrentRrule saves it; any other n
            // selects position n - 1, e.g. 2 (second week) selects 1.
            int weekIndex = 0;
            if (defaultRrule.bydayNum[0] != -1) {
                weekIndex = defaultRrule.bydayNum[0] - 1;
            } else {
                weekIndex = 4;
            }
            monthlyWeekNoSp.setSelection(weekIndex);

        } else if ( (defaultRrule.bydayCount == 1) && (mCurrentArea == mYearlyArea) ) {
            yearlyWeekSp.setSelection(EventRecurrence.day2CalendarDay(defaultRrule.byday[0]) - 1);

            int weekIndex = 0;
            if (defaultRrule.bydayNum[0] != -1) {
                weekIndex = defaultRrule.bydayNum[0] - 1;
            } else {
                weekIndex = 4;
            }
            yearlyWeekNoSp.setSelection(weekIndex);

        } else {
            // With no single weekday to show, both day spinners take the start date's weekday; for
            // example, a Wednesday start (Calendar value 4) selects position 3. The week-number
            // spinners keep their own default.
            monthlyWeekSp.setSelection(mStartCal.get(Calendar.DAY_OF_WEEK) - 1);
            yearlyWeekSp.setSelection(mStartCal.get(Calendar.DAY_OF_WEEK) - 1);
        }

        // intervalとuntilをセット
        setIntervalAndUntil(mCurrentArea, defaultRrule.interval, defaultRrule.until, defaultRrule.count);

        // 今見えているエリア以外の情報もセット
        for (int i = 0; i < mViewAreas.length; i++) {
            if (mViewAreas[i] == mCurrentArea) continue;

            // Hidden areas get interval 1 and no end, so switching frequency shows a neutral
            // setting instead of leftover values.
            setIntervalAndUntil(mViewAreas[i], 1, null, 0);
        }

        if (mCurrentArea == mWeeklyArea) { // 週次のbyday管理
            CustomRruleWeekView view = (CustomRruleWeekView) mWeeklyArea.findViewById(R.id.customRruleWeekView);
            view.setDefaultByDay(defaultRrule.byday);

        } else if (mCurrentArea == mMonthlyArea) { // 月次のbydayまたはbymonthday管理
            // A non-null bymonthday selects day-of-month mode. Otherwise the weekday mode is
            // checked, and it reads the spinners set above.
            if (defaultRrule.bymonthday != null) {
                mMonthdayRb.setChecked(true);
                CustomRruleMonthView view;
                view = (CustomRruleMonthView) mMonthlyArea.findViewById(R.id.customRruleMonthView);
                view.setDefaultByMonthDay(defaultRrule.bymonthday);

            } else {
                mDayofweekRb.setChecked(true);
            }

        } else if (mCurrentArea == mYearlyArea) { // 年次のbydayまたはbymonth管理
            if (defaultRrule.bymonth == null) {
                mDayofweekYearRb.setChecked(true);

            } else {
                CustomRruleYearView view;
                view = (CustomRruleYearView) mYearlyArea.findViewById(R.id.customRruleYearView);
                // The months are loaded into the picker before month mode is checked; a null
                // bymonth keeps the weekday mode.
                view.setDefaultByMonth(defaultRrule.bymonth);

                mMonthRb.setChecked(true);
            }
        }
    }

    /**
     * Fills one area's interval and end fields and wires their listeners. Each area has its own
     * copies of these views under the same ids, so the method works on whichever area is passed
     * in.
     */
    private void setIntervalAndUntil(View area, int interval, String until, int count) {
        final EditText intervalEt    = (EditText) area.findViewById(R.id.et_interval);
        final EditText untilEt       = (EditText) area.findViewById(R.id.et_roop_finish);
        final Spinner  untilFinishSp = (Spinner)  area.findViewById(R.id.sp_roop_finish);

        // An interval of 0 is shown as 1.
        intervalEt.setText( String.valueOf(interval == 0 ? 1 : interval) );

        // End spinner positions are 0 for no end, 1 for after a count and 2 for until a date. A
        // non-empty until wins over count; for example, an empty until with count 10 selects
        // position 1 and shows "10".
        int untilFinishSpPos = 1;
        if ( ! TextUtils.isEmpty(until)) {
            untilFinishSpPos = 2;

            Time time = new Time();
            // Time.parse reads the RFC 2445 form of until. Its month is zero-based like
            // Calendar's, so the fields copy across directly.
            time.parse(until);

            Calendar cal = Calendar.getInstance();
            cal.set(time.year, time.month, time.monthDay, time.hour, time.minute);

            untilEt.setText( mOutputUntilFormat.format(cal.getTime()) );

        } else if (count > 0) {
            untilEt.setText( String.valueOf(count) );

        } else {
            untilFinishSpPos = 0;
        }

        // untilEtの表示/非表示
        if (untilFinishSpPos == 0) {
            // The end field is hidden when the rule has no end, matching what untilViewClicked
            // does for position 0.
            untilEt.setVisibility(View.GONE);
        } else {
            untilEt.setVisibility(View.VISIBLE);
        }

        // untilFinishSpをセット
        untilFinishSp.setSelection(untilFinishSpPos, false);

        untilEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the end field reopens the picker that fits the end mode selected at that
                // moment.
                untilViewClicked(untilEt, untilFinishSp.getSelectedItemPosition());
            }
        });

        intervalEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = intervalEt.getText().toString();
                // Empty text starts the list at index 0, which is the value 1; otherwise the
                // current value minus one is pre-checked.
                int st = 0;
                if ( ! TextUtils.isEmpty(text)) {
                    st = Integer.parseInt(text) - 1;
                }
                showListDialog(selectItem30, st, intervalEt);
            }
        });

        untilFinishSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // 既に入っている文字をクリアする
                untilEt.setText("");

                // Changing the end mode both adjusts visibility and immediately opens the picker
                // for the new mode.
                untilViewClicked(untilEt, pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    /**
     * Shows or hides the end field for end mode pos and opens the matching picker: the 1–999 list
     * for a count, or a date picker for an end date.
     */
    private void untilViewClicked(final EditText untilEt, int pos) {
        // Without an owner activity there is no fragment manager for the date picker, so the
        // method does nothing, not even the visibility change.
        if (getOwnerActivity() == null) return;

        if (pos == 0) {
            untilEt.setVisibility(View.GONE);

        } else {
            untilEt.setVisibility(View.VISIBLE);

            if (pos == 1) { // 回数終了選択なら回数リストを表示
                String text = untilEt.getText().toString();
                // A value of -1 leaves no list item checked while no count has been entered yet.
                int st = -1;
                if ( ! TextUtils.isEmpty(text)) {
                    st = Integer.parseInt(text) - 1;
                }
                showListDialog(selectItem999, st, untilEt);

            } else { // 指定日付終了を選択なら日付ダイアログを表示
                // An empty or unparsable field leaves the picker on today's date.
                Calendar cal = Calendar.getInstance();
                if ( ! TextUtils.isEmpty(untilEt.getText().toString())) {
                    try {
                        cal.setTime(mOutputUntilFormat.parse(untilEt.getText().toString()));
                    } catch (ParseException e) {
                        LogUtil.logDebug(e);
                    }
                }

                OnDateSetListener onDateSetListener = new OnDateSetListener() {
                    @Override
                    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                        Calendar newCal = Calendar.getInstance();
                        // The new Calendar keeps the current time of day, but only the date
                        // reaches the field through the day-only format.
                        newCal.set(year, monthOfYear, dayOfMonth);

                        String format = mOutputUntilFormat.format(newCal.getTime());
                        untilEt.setText(format);
                    }
                };

                DatePickerDialog dialog = DatePickerDialog.newInstance(onDateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                dialog.show(getOwnerActivity().getFragmentManager(), "datepicker");
            }
        }
    }

    /**
     * 選択肢のダイアログを出します
     */
    private void showListDialog(final String[] selectItems, int currentPos, final EditText putEt) {

        // The current position is pre-checked, and choosing an item writes its text into putEt and
        // closes the list.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle);
        builder.setSingleChoiceItems
            (
                selectItems,
                currentPos,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        putEt.setText(selectItems[which]);
                        dialog.dismiss();
                    }
                }
            );
        builder.create().show();
    }

    /**
     * Spinnerで選択された期間で表示エリアを切り替えます
     */
    private void switchArea(int position) {
        // All areas are hidden first, so only the chosen area is visible afterwards.
        mDailyArea.setVisibility(View.GONE);
        mWeeklyArea.setVisibility(View.GONE);
        mMonthlyArea.setVisibility(View.GONE);
        mYearlyArea.setVisibility(View.GONE);

        switch(position) {
            case 0: mCurrentArea = mDailyArea; break;
            case 1: mCurrentArea = mWeeklyArea; break;
            case 2: mCurrentArea = mMonthlyArea; break;
            case 3: mCurrentArea = mYearlyArea; break;
        }

        mCurrentArea.setVisibility(View.VISIBLE);
    }

    View.OnClickListener mCompleteButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The rule is built from the visible area only. The listener receives its string form
            // before the dialog closes.
            mOnCustomRruleSelectedListener.onCustomRruleSelected(getCurrentRrule());
            dismiss();
        }
    };

    /**
     * Reads the visible area into a new EventRecurrence with weeks starting on Sunday and returns
     * its string form. Fields that the area does not set stay at the EventRecurrence defaults.
     */
    private String getCurrentRrule() {
        EventRecurrence er = new EventRecurrence();
        er.wkst = EventRecurrence.SU;

        EditText      intervalEt = (EditText) mCurrentArea.findViewById(R.id.et_interval);
        EditText      untilEt    = (EditText) mCurrentArea.findViewById(R.id.et_roop_finish);
        final Spinner finishSp   = (Spinner)  mCurrentArea.findViewById(R.id.sp_roop_finish);

        // The interval is read from whatever text the field holds at this point.
        er.interval = Integer.parseInt(intervalEt.getText().toString());

        String untilText = untilEt.getText().toString();
        // Empty end text leaves count and until unset whatever the spinner shows. Position 1 fills
        // count and position 2 fills until, and position 0 adds nothing.
        if ( ! TextUtils.isEmpty(untilText)) {
            if (finishSp.getSelectedItemPosition() == 1) {
                er.count = Integer.parseInt(untilText);

            } else if (finishSp.getSelectedItemPosition() == 2) {
                Time until = new Time();
                try {
                    until.set(mOutputUntilFormat.parse(untilText).getTime());
                    // With allDay set, format2445 writes a date-only value without a time part.
                    until.allDay = true;
                    er.until = until.format2445();
                } catch (ParseException e) {
                    // An unparsable date is logged and until stays unset.
                    LogUtil.logDebug(e);
                }
            }
        }

        if (mCurrentArea == mDailyArea) {
            er.freq = EventRecurrence.DAILY;

        } else if(mCurrentArea == mWeeklyArea) {
            CustomRruleWeekView view = (CustomRruleWeekView) mWeeklyArea.findViewById(R.id.customRruleWeekView);
            er.freq = EventRecurrence.WEEKLY;
            er.byday = view.getByDay();
            // When no weekday is selected, byday stays null and bydayCount is not set.
            if (er.byday != null) {
                er.bydayCount = er.byday.length;
                er.bydayNum = new int[er.bydayCount];
                // A bydayNum of 0 carries no week ordinal, so each listed weekday applies in every
                // week.
                Arrays.fill(er.bydayNum, 0);
            }

        } else if (mCurrentArea == mMonthlyArea) {
            CustomRruleMonthView view = (CustomRruleMonthView) mMonthlyArea.findViewById(R.id.customRruleMonthView);

            er.freq = EventRecurrence.MONTHLY;

            // Month-day mode copies the picked days, and a null result leaves bymonthday and its
            // count unset.
            if (mMonthdayRb.isChecked()) {
                er.bymonthday = view.getByMonthDay();
                if (er.bymonthday != null) {
                    er.bymonthdayCount = er.bymonthday.length;
                }

            } else {
                Spinner weekNoSpinner = (Spinner) mMonthlyArea.findViewById(R.id.sp_weekno);
                Spinner dayOfWeek     = (Spinner) mMonthlyArea.findViewById(R.id.sp_dayofweek);

                // Positions 0–3 become weeks 1–4, and position 4 becomes -1, the last week. This
                // is the inverse of the mapping in setDefaultRrule; for example, position 2 is
                // saved as 3.
                int weekNo = weekNoSpinner.getSelectedItemPosition() + 1;
                if (weekNo == 5) {
                    weekNo = -1;
                }

                // The spinner position plus one is the Calendar day constant, which is converted
                // to the recurrence weekday code.
                er.byday = new int[]{EventRecurrence.calendarDay2Day(dayOfWeek.getSelectedItemPosition() + 1)};
                er.bydayNum = new int[]{weekNo};
                er.bydayCount = 1;
            }

        } else {
            CustomRruleYearView view = (CustomRruleYearView) mYearlyArea.findViewById(R.id.customRruleYearView);

            er.freq = EventRecurrence.YEARLY;

            if (mMonthRb.isChecked()) {
                // A null month list leaves bymonth and its count unset.
                er.bymonth = view.getbymonth();
                if(er.bymonth != null) {
                    er.bymonthCount = er.bymonth.length;
                }

            } else {
                Spinner weekNoSpinner = (Spinner) mYearlyArea.findViewById(R.id.sp_weekno);
                Spinner dayOfWeek     = (Spinner) mYearlyArea.findViewById(R.id.sp_dayofweek);

                // The week-number mapping is the same as in the monthly branch, with -1 standing
                // for the last week.
                int weekNo = weekNoSpinner.getSelectedItemPosition() + 1;
                if (weekNo == 5) {
                    weekNo = -1;
                }

                er.byday = new int[]{EventRecurrence.calendarDay2Day(dayOfWeek.getSelectedItemPosition() + 1)};
                er.bydayNum = new int[]{weekNo};
                er.bydayCount = 1;
            }
        }

        return er.toString();
    }

    /**
     * カスタム繰り返し設定完了リスナーのインタフェース
     */
    interface OnCustomRruleSelectedListener {
        /**
         * カスタム繰り返し設定が完了したことを通知する。
         */
        void onCustomRruleSelected(String rrule);
    }
}
