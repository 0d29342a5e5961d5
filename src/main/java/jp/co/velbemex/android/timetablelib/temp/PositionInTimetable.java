/*
 * Holds a day and an hour value, set only by the constructor, with a getter for each.
 */
package jp.co.velbemex.android.timetablelib.temp;

public class PositionInTimetable {
    private int day;
    private int hour;

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public PositionInTimetable(int day, int hour) {
        this.day = day;
        this.hour = hour;
    }
}
