/*
 * Read-only variant of EditEventDateTimeView that inflates a display layout and disables itself
 * once constructed. After the parent refreshes its text, the end date and arrow are hidden when
 * start and end fall on the same day.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class ShowEventDateTimeView extends EditEventDateTimeView {

    public ShowEventDateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setEnabled(false);
    }

    // 表示用のレイアウトを読み込む
    @Override
    protected void initLayout() {
        LayoutInflater factory = LayoutInflater.from(getContext());
        factory.inflate(R.layout.view_show_event_datetime, this, true);
    }

    /**
     * 表示内容を更新する。
     */
    @Override
    protected void updateEditText() {
        super.updateEditText();

        // 同日なら終了日と矢印を非表示、異日かつ全日なら表示する。
        if (CalendarUtils.isSameDay(mStartCalendar, mEndCalendar)) {
            mEndDateEt.setVisibility(View.INVISIBLE);
            findViewById(R.id.view_time_split_arrow1).setVisibility(View.INVISIBLE);
        } else {
            // For a multi-day range that is not all-day, visibility is left as the parent or an
            // earlier call set it.
            if (isAllDay()) {
                mEndDateEt.setVisibility(View.VISIBLE);
                findViewById(R.id.view_time_split_arrow1).setVisibility(View.VISIBLE);
            }
        }
    }

}
