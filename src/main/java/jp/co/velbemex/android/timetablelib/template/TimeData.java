package jp.co.velbemex.android.timetablelib.template;

/**
 * One period of defaultTime.json: begin and end as HHMM ints. Jackson fills the fields.
 */
public class TimeData {

    private int beginTime;
    private int endTime;

    public int getBeginTime() {
        return beginTime;
    }

    public int getEndTime() {
        return endTime;
    }
}
