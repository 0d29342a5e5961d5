/*
 * Mutable carrier for a grid's size, days per week and hours per day, filled through setters and
 * read by whoever receives it.
 */
package jp.co.velbemex.android.timetablelib.event;

public class CreateTimetableGridEvent {

    private int dayInWeek;
    private int hourInDay;

    public int getDayInWeek() {
        return dayInWeek;
    }

    public void setDayInWeek(int dayInWeek) {
        this.dayInWeek = dayInWeek;
    }

    public int getHourInDay() {
        return hourInDay;
    }

    public void setHourInDay(int hourInDay) {
        this.hourInDay = hourInDay;
    }
}
