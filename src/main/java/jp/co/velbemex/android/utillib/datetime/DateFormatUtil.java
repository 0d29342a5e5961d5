/*
 * Converts between Calendar objects and date strings using the date_format2 pattern and the
 * separator_db_date string from the app resources. Both are read from the given Context on each
 * call, so results depend on those resources and on the default locale.
 */
package jp.co.velbemex.android.utillib.datetime;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import jp.co.velbemex.android.utillib.R;

public class DateFormatUtil {

    /**
     * Returns the current time when the input is null, empty, not exactly 10 characters, or does
     * not split into three parts; otherwise it returns midnight of the parsed date. split treats
     * the separator as a regex, and a non-numeric part makes parseInt throw NumberFormatException.
     */
    public static Calendar convDateFormat2ToCalendar(Context context, String dateStr, Locale locale) {
        Calendar cal = Calendar.getInstance(locale);
        if ((dateStr == null) || (dateStr.isEmpty())) {
            return cal;
        }
        if (dateStr.length() != 10) {
            return cal;
        }

        String separator = context.getString(R.string.separator_db_date);
        String[] dateStrList = dateStr.split(separator);
        if (dateStrList.length == 3) {
            cal.set(Calendar.YEAR, Integer.parseInt(dateStrList[0])); // 年
            // Calendar months start at 0, so the parts 2020, 3 and 15 set month index 2.
            cal.set(Calendar.MONTH, Integer.parseInt(dateStrList[1]) - 1); // 月
            cal.set(Calendar.DATE, Integer.parseInt(dateStrList[2])); // 日
            // Zeroing the time fields makes two results for the same date compare equal.
            cal.set(Calendar.HOUR_OF_DAY, 0); // 時間
            cal.set(Calendar.MINUTE, 0); // 分
            cal.set(Calendar.SECOND, 0); // 秒
            cal.set(Calendar.MILLISECOND, 0); // ミリ秒

            return cal;
        }

        return cal;
    }

    public static String convDateFormat2(Context context) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat date_sdf = new SimpleDateFormat(context.getString(R.string.date_format2));
        return date_sdf.format(cal.getTime());
    }

    public static String convDateFormat2(Context context, Calendar cal) {
        SimpleDateFormat date_sdf = new SimpleDateFormat(context.getString(R.string.date_format2));
        return date_sdf.format(cal.getTime());
    }

    /**
     * A null or empty date_string falls back to today, and a null or empty to_format keeps
     * date_format2. Throws ParseException when date_string does not match date_format2.
     */
    public static String convDateFormat2ToAnyFormat(Context context, String date_string, String to_format)
        throws ParseException {

        if ((date_string == null) || (date_string.isEmpty())) {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat date_sdf = new SimpleDateFormat(context.getString(R.string.date_format2));
            date_string = date_sdf.format(cal.getTime());
        }

        if ((to_format == null) || (to_format.isEmpty())) {
            to_format = context.getString(R.string.date_format2);
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat(context.getString(R.string.date_format2));
        SimpleDateFormat sdf2 = new SimpleDateFormat(to_format);

        return sdf2.format(sdf1.parse(date_string));
    }
}
