package jp.co.velbemex.android.elenote2.news.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * お知らせの日付とJSONの変換
 */
public class NewsUtil {

    /** "yyyy-MM-dd"をUTCミリ秒に変換する。解析できない場合は0。 */
    public static long convertDateToLong(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** UTCミリ秒を端末の日付表記にする */
    public static String dateToString(Context context, long date) {
        java.text.DateFormat format = DateFormat.getDateFormat(context);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** JSONオブジェクトのkeyの配列をリストにする */
    public static Object getJsonArrayToList(String json, String key, TypeReference<?> type) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        return mapper.readValue(mapper.readTree(json).get(key).traverse(), type);
    }
}
