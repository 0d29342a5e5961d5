/*
 * Shows and edits an event's recurrence rule. It holds an EventRecurrence plus an index into the
 * base choice labels, where index 0 means no repeat and 5 means custom. Tapping opens a
 * single-choice dialog. A plain choice builds a fresh recurrence with freq set to index + 3, while
 * the custom choice opens CustomRruleDialog, whose result goes back through setCurrentRrule.
 * getRrule returns null for index 0 and otherwise the recurrence text from calcRrule, and
 * getLastDate turns the until bound into milliseconds.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.util.EventRecurrence;
import jp.co.velbemex.android.elenote2.calendar.util.RruleUtil;
import jp.co.velbemex.android.utillib.LogUtil;

public class EditEventRruleView extends LinearLayout {

    private EventRecurrence mEventRecurrence;
    private int mRruleIndex;

    private Calendar mStartCal;

    /**
     * rruleItems is indexed by mRruleIndex for the dialog and the shown text; rruleItemSelect
     * holds the finer labels used for custom rules.
     */
    final String[] rruleItems = getContext().getResources().getStringArray(R.array.array_rrule_base);
    final String[] rruleItemSelect = getContext().getResources().getStringArray(R.array.array_rrule_base_label);

    TextView mRruleTv;

    public EditEventRruleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);
        initLayout();

        mRruleTv = (TextView) findViewById(R.id.tv_rrule);

        setOnClickListener(mOnClickListener);

        mEventRecurrence = new EventRecurrence();
        mEventRecurrence.wkst = 65536;

    }

    protected void initLayout() {

        LayoutInflater factory = LayoutInflater.from(getContext());
        factory.inflate(R.layout.view_edit_event_rrule, this, true);
    }

    /**
     * 初期値設定。
     *
     * @param rrule 繰り返しルール
     */
    public void setCurrentRrule(String rrule) {
        String initRruleString = rrule;
        mCurrentRrule = rrule;

        if (!TextUtils.isEmpty(initRruleString)) {
            LogUtil.logDebug("setCurrentRrule rrule=" + rrule);

            mEventRecurrence.parse(initRruleString);

            // The result is shifted up by one so index 0 stays free for no repeat.
            mRruleIndex = RruleUtil.getFreqTypeWithCustom(initRruleString) + 1;

            if (mRruleIndex == 5) { //任意
                // For custom rules the label is picked at 5 plus the rule's frequency type, so the
                // text names the custom frequency rather than the generic custom label.
                mRruleTv.setText(rruleItemSelect[mRruleIndex + RruleUtil.getFreqType(initRruleString)]);
            } else {
                mRruleTv.setText(rruleItems[mRruleIndex]);
            }
        } else {
            // An empty or null rule only resets the index; the label text and mEventRecurrence
            // keep whatever they held.
            mRruleIndex = 0;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);

        // 有効→無効に切り替える場合、選択値を現在の表示にセットする。
        if (!enabled) {
            // The text falls back to the base label at the current index, so a custom rule then
            // shows the generic custom entry.
            mRruleTv.setText(rruleItems[mRruleIndex]);
        }
    }

    /**
     * 開始日時を設定する。
     *
     * @param startCal 開始日時
     */
    public void setStartCal(Calendar startCal) {

        mStartCal = startCal;
    }

    public String calcRrule(Calendar cal, boolean isAllDay) {

        // Only custom rules carrying an until value are rewritten. The rewrite is stored back into
        // mEventRecurrence, so later calls see the adjusted value.
        if (mRruleIndex == 5) { //任意
            // 終了日時がある場合、全日かどうかに合わせて設定し直す
            String until = mEventRecurrence.until;
            if (!TextUtils.isEmpty(until)) {

                Time t = new Time();
                t.parse(until);
                t.allDay = isAllDay;
                if (isAllDay) {
                    // For all-day events the end becomes midnight UTC, and format2445 writes it
                    // back in that form.
                    t.timezone = Time.TIMEZONE_UTC;

                    //全日ならば　終了日時の時刻を強制で０：０：０にする。
                    t.hour = 0;
                    t.minute = 0;
                    t.second = 0;
                }
                mEventRecurrence.until = t.format2445();
            }
        }
        return mEventRecurrence.toString();
    }

    private String mCurrentRrule;

    public String getRrule(Calendar cal, boolean isAllDay) {

        if (mRruleIndex == 0) { // 繰り返しなし
            return null;
        }

        return calcRrule(cal, isAllDay);
    }

    public String clearUntil() {
        // Drops the end bound, making the rule repeat without limit, and returns the resulting
        // rule text.
        mEventRecurrence.until = "";
        return mEventRecurrence.toString();
    }

    OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle);
            builder.setTitle(R.string.title_rrule);

            // The dialog opens with the current index checked.
            builder.setSingleChoiceItems(rruleItems, mRruleIndex, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // For the custom entry, mRruleIndex changes only when CustomRruleDialog
                    // reports a rule, so leaving that dialog without a result keeps the previous
                    // choice.
                    if (which == 5) { // 任意

                        new CustomRruleDialog(getContext(), mStartCal, mEventRecurrence, new CustomRruleDialog.OnCustomRruleSelectedListener() {
                            @Override
                            public void onCustomRruleSelected(String rrule) {
                                mEventRecurrence.parse(rrule);
                                mRruleIndex = which;
                                // setCurrentRrule parses the rule again and recomputes the index
                                // and label from the rule text itself.
                                setCurrentRrule(rrule);
                            }
                        }).show();

                    } else {
                        mRruleIndex = which;
                        if (mRruleIndex != 0) {
                            // A fresh recurrence discards any earlier until or interval; for
                            // example index 1 gives freq 4.
                            mEventRecurrence = new EventRecurrence();
                            mEventRecurrence.wkst = 65536;
                            mEventRecurrence.freq = mRruleIndex + 3;
                            mRruleTv.setText(rruleItems[which]);
                        } else {
                            // Choosing no repeat clears the text but keeps the old
                            // mEventRecurrence object; getRrule still returns null because the
                            // index is 0.
                            mRruleTv.setText("");
                        }
                    }

                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    };

    public Long getLastDate() {
        if (TextUtils.isEmpty(mEventRecurrence.until)) {
            // 条件が無い（無限に繰り返す）場合はnullを返す
            return null;
        }

        String until = mEventRecurrence.until;
        Time t = new Time();
        t.parse(until);
        // normalize returns the time in milliseconds, with the parsed all-day flag passed as its
        // ignoreDst argument.
        return t.normalize(t.allDay);
    }
}
