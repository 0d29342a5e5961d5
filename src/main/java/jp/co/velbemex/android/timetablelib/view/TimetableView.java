/*
 * Builds a timetable view from an inflated layout. init gives the day count to the sub-header, the
 * period times to the side view, and the data plus a shared click listener to the grid. The
 * listener turns a tapped cell's tag back into a stored day and period and checks whether a
 * subject already occupies that slot. It then posts a TimetableGridItemClickEvent on the default
 * EventBus.
 */
package jp.co.velbemex.android.timetablelib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import de.greenrobot.event.EventBus;

import jp.co.velbemex.android.timetablelib.R;
import jp.co.velbemex.android.timetablelib.event.TimetableGridItemClickEvent;
import jp.co.velbemex.android.timetablelib.realm.FrameTimetableRealmObject;
import jp.co.velbemex.android.timetablelib.realm.TimetableRealmObject;
import jp.co.velbemex.android.timetablelib.temp.PositionInTimetable;
import jp.co.velbemex.android.utillib.LogUtil;

public class TimetableView extends FrameLayout {
    private TimetableSubHeader mSubHeader;
    private TimetableSideView mSideView;
    private TimetableGridView mGridView;
    private TimetableRealmObject mTimetable;

    // グリッドをクリックした時のリスナ
    View.OnClickListener mSubjectAreaClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            PositionInTimetable position = (PositionInTimetable) view.getTag();

            int day = position.getDay();
            int hour = position.getHour();

            // 7曜日の場合は、描画時にずらした曜日を元に戻す（表示上の先頭の日曜日は6として扱う）
            if (mTimetable.getDays() == 7) {

                // Reverses the grid's seven-day shift: column 0 maps back to stored day 6 and
                // column n to n - 1, so column 3 is stored day 2.
                if (--day == -1) {
                    day = 6;
                }
            }

            // Stays true when no entry matches the slot or the matching entry has no subject; only
            // a match with a subject makes it false, and the first match ends the search.
            boolean isCreate = true;

            // タップされた日時の情報から、Realm上に作成された時間割の判定を行い、
            // 同じ日時の時間割を検出した時点で処理を抜けます
            if (mTimetable.getTimetable() != null) {

                for (int i = 0; i < mTimetable.getTimetable().size(); i++) {

                    // タップされた位置の時間割が存在して、実際に科目データが登録されているかチェック
                    if (mTimetable.getTimetable().get(i).getDayNumber() == day &&
                            mTimetable.getTimetable().get(i).getTimeNumber() == hour) {

                        if (mTimetable.getTimetable().get(i).getSubject() != null) {

                            isCreate = false;
                        }
                        break;
                    }
                }
            }

            LogUtil.logDebug("TimetableView onClick Day:" + day + " Hour:" + hour + " isCreate:" + isCreate);
            EventBus.getDefault().post(new TimetableGridItemClickEvent(day, hour, isCreate, mTimetable.getId()));
        }
    };

    public TimetableView(Context context, TimetableRealmObject timetable) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_timetable, this, true);
        // mTimetable must be set before init reads it; the listener field is already assigned
        // because field initializers run before this part of the constructor body.
        mTimetable = timetable;
        init();
    }

    private void init() {
        mSubHeader = (TimetableSubHeader) findViewById(R.id.timetableSubHeaderView);
        mSideView = (TimetableSideView) findViewById(R.id.timetableSideView);
        mGridView = (TimetableGridView) findViewById(R.id.timetableGridView);
        mSubHeader.setDays(mTimetable.getDays());
        mSideView.setFrameTime(mTimetable.getFrametime(), mTimetable.getTimeCount());
        mGridView.setTimetable(mTimetable, mSubjectAreaClickListener);
    }
}
