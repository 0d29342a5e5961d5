/*
 * Edits an event's reminders, shown as removable items in a grid, with a placeholder text when
 * there are none. Tapping the add button, or the whole row, opens a list dialog. The picked
 * entry's minutes become a new alert reminder, which is appended to the shared list. setRemindList
 * then sorts that list and rebuilds every grid item. Each delete button carries its reminder as a
 * tag, so removal finds the grid child by the reminder's list index, which relies on the grid
 * children following the sorted list order.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.provider.CalendarContract;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.temp.RemindResult;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.ui.AutoAdjustGridView;

public class EditEventNotificationView extends LinearLayout {

    protected LayoutInflater mLayoutInflater;
    /**
     * Shared state read by every listener; setRemindList replaces it with the caller's list and
     * sorts that list in place, so the caller's object is reordered.
     */
    List<RemindResult> mRemindList = new ArrayList<>();
    private AutoAdjustGridView mAutoAdjustGridView;
    private View mEmptyTv;
    protected ImageButton mAddButton;

    public EditEventNotificationView(Context context, AttributeSet attr) {
        super(context, attr);

        setOrientation(LinearLayout.HORIZONTAL);
        mLayoutInflater = LayoutInflater.from(getContext());
        initLayout();

        mEmptyTv = findViewById(R.id.tv_alarm_empty);
        mAddButton = (ImageButton) findViewById(R.id.btn_add_alarm);
        mAutoAdjustGridView = (AutoAdjustGridView) findViewById(R.id.auto_adjust_gridview);

        mAddButton.setOnClickListener(mAddClickListener);
        // The row itself also opens the add dialog, but only while the view-level enabled flag is
        // on, which addRemindView clears whenever an item is shown.
        setOnClickListener(mAddClickListener);
    }

    protected void initLayout() {

        LayoutInflater factory = LayoutInflater.from(getContext());
        factory.inflate(R.layout.view_edit_event_notification, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching rebuilds the grid from the current list, so items added before attachment
        // are drawn.
        if (mRemindList != null) {
            setRemindList(mRemindList);
        }
    }

    /**
     * This override never calls View.setEnabled; it only changes visibility and the add button,
     * while the view-level flag is managed by addRemindView and the delete listener.
     */
    @Override
    public void setEnabled(boolean enabled) {

        if (enabled) {
            // 有効にする場合、追加ボタンは有効
            setVisibility(View.VISIBLE);
            mAddButton.setEnabled(true);
        } else {
            if (mRemindList.size() == 0) {
                // 無効にする場合でリスト０の場合、このviewは非表示
                setVisibility(View.GONE);
            } else {
                // 追加ボタンのみ有効にする
                mAddButton.setEnabled(true);
            }
        }
    }

    /**
     * 追加ボタン押下時の処理
     */
    View.OnClickListener mAddClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle);
            // notify_minutes and notify_array are indexed by the same position: picking the third
            // label uses notifyArray[2] as the minutes.
            final int[] notifyArray = getContext().getResources().getIntArray(R.array.notify_minutes);
            builder.setItems(R.array.notify_array, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    RemindResult remind = new RemindResult();
                    remind.setMinutes(notifyArray[which]);
                    remind.setMethod(CalendarContract.Reminders.METHOD_ALERT);

                    // Duplicates are not filtered, so picking the same entry twice gives two items
                    // with equal minutes.
                    mRemindList.add(remind);
                    setRemindList(mRemindList);
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    };

    /**
     * 削除ボタン押下処理
     */
    OnClickListener onDeleteButtonClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            RemindResult tag = (RemindResult) v.getTag();
            LogUtil.logDebug("onDeleteButton Click indexOf=" + mRemindList.indexOf(tag));

            // The index must be taken before remove(), since after removal indexOf returns -1; it
            // matches the grid child only because both follow the sorted list.
            mAutoAdjustGridView.removeViewAt(mRemindList.indexOf(tag));
            mRemindList.remove(tag);

            // 通知の一覧が０になる場合
            if (mRemindList.size() == 0) {
                // With no reminders left, the grid is hidden, the placeholder is shown and the
                // view-level click is re-enabled.
                mAutoAdjustGridView.setVisibility(View.GONE);
                mEmptyTv.setVisibility(View.VISIBLE);
                // 自分を有効にする
                EditEventNotificationView.super.setEnabled(true);
            }
        }
    };

    public void setRemindList(List<RemindResult> list) {

        LogUtil.logDebug();

        mRemindList = list;
        // Ascending by minutes, for example 60, 10, 1440 becomes 10, 60, 1440; Collections.sort is
        // stable, so equal minutes keep their insertion order.
        Collections.sort(mRemindList, new Comparator<RemindResult>() {
            @Override
            public int compare(RemindResult o1, RemindResult o2) {
                return o1.getMinutes() - o2.getMinutes();
            }
        });

        // All items are dropped and recreated, so each call redraws the whole list rather than
        // appending.
        mAutoAdjustGridView.removeAllViews();
        mAutoAdjustGridView.requestFocus();

        if (mRemindList.size() > 0) {
            for (int i = 0; i < mRemindList.size(); i++) {

                addRemindView(mRemindList.get(i));
            }
        }
    }

    /**
     * 通知追加時の処理。
     */
    private void addRemindView(RemindResult remindResult) {
        // Each added item shows the grid, hides the placeholder and turns off the row's own click.
        mAutoAdjustGridView.setVisibility(View.VISIBLE);
        mEmptyTv.setVisibility(View.GONE);
        // 自分を無効にする（追加する通知文字列のタップ動作を無効）
        super.setEnabled(false);

        View remindItemView = createReminderItemView(remindResult);
        mAutoAdjustGridView.addView(remindItemView);
    }

    /**
     * 通知追加項目のViewを作る。
     */
    protected View createReminderItemView(RemindResult remindResult) {

        View convertView = mLayoutInflater.inflate(R.layout.item_event_reminder, null);

        ((TextView) convertView.findViewById(R.id.tv_reminder)).setText(getRemindText(remindResult.getMinutes()));

        View deleteButton = convertView.findViewById(R.id.btn_delete);
        // The tag lets the shared delete listener know which reminder its button belongs to.
        deleteButton.setTag(remindResult);
        deleteButton.requestFocus();
        LogUtil.logDebug("onDeleteButton  setOnClickListener=" + onDeleteButtonClickListener);
        deleteButton.setOnClickListener(onDeleteButtonClickListener);

        return convertView;
    }

    /**
     * 通知時間（分）から通知設定文字列を取得する。
     */
    protected String getRemindText(int minutes) {
        // Picks the largest unit that divides evenly. 0 uses the first dialog label, 10080 gives 1
        // week, 2880 gives 2 days, 120 gives 2 hours, and 90 falls through to 90 minutes.
        if (minutes == 0) {
            return getContext().getResources().getStringArray(R.array.notify_array)[0];
        } else if (minutes % (24 * 60 * 7) == 0) {
            return getContext().getString(R.string.remind_week_format, minutes / (24 * 60 * 7));
        } else if (minutes % (24 * 60) == 0) {
            return getContext().getString(R.string.remind_day_format, minutes / (24 * 60));
        } else if (minutes % (60) == 0) {
            return getContext().getString(R.string.remind_hour_format, minutes / (60));
        } else {
            return getContext().getString(R.string.remind_minute_format, minutes);
        }
    }

    public List<RemindResult> getRemindList() {
        return mRemindList;
    }

    /**
     * Each minute value is followed by a colon: reminders of 10 and 60 give "10:60:", and an empty
     * list gives "".
     */
    public String getRemindString() {
        String remindStr = "";
        for (int i = 0; i < mRemindList.size(); i++) {
            remindStr += mRemindList.get(i).getMinutes() + ":";
        }
        return remindStr;
    }
}
