/*
 * Opens the library's Realm with one lazily built configuration, formats HHMM integers as "HH:MM"
 * text, and turns a six-hex-digit color code into an Android color int.
 */
package jp.co.velbemex.android.timetablelib.util;

import android.content.Context;
import android.graphics.Color;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import jp.co.velbemex.android.timetablelib.realm.TimetableModule;

/**
 * 時間割ライブラリ利用クライアントからも使える時間割データ関数をこのクラスにまとめる。
 */
public class TimetableUtil {

    private static RealmConfiguration sRealmConfiguration;

    public static Realm openRealm(Context context) {
        // Configurationは初回呼び出し時のみ生成し、以降は使い回す。
        if (sRealmConfiguration == null) {
            // Realm.init has to run before the configuration builder is used, so it sits inside
            // the same first-call branch.
            Realm.init(context);
            sRealmConfiguration = new RealmConfiguration.Builder()
                    .name("timetable.realm")
                    .modules(new TimetableModule())
                    .build();
        }
        return Realm.getInstance(sRealmConfiguration);
    }

    /**
     * 数値時間を文字列のフォーマットにしてくれる関数
     *
     * @param time 数値の時間
     * @return 時間文字列
     */
    public static String intTimeToString(int time) {
        // Peels four decimal digits from the right, so 905 gives minute1 5, minute2 0, hour1 9 and
        // hour2 0, which yields "09:05"; any digits above the fourth are dropped.
        int minute1 = time % 10;
        time /= 10;
        int minute2 = time % 10;
        time /= 10;
        int hour1 = time % 10;
        time /= 10;
        int hour2 = time % 10;

        return String.valueOf(hour2) +
                String.valueOf(hour1) +
                ":" +
                String.valueOf(minute2) +
                String.valueOf(minute1);
    }

    public static Integer getColorInteger(String color_code) {
        // Characters 0-1, 2-3 and 4-5 are read as red, green and blue in hex, so "FF8000" gives
        // rgb(255, 128, 0); a leading '#' or fewer than six characters makes parseInt or substring
        // throw.
        int r = Integer.parseInt(color_code.substring(0, 2), 16);
        int g = Integer.parseInt(color_code.substring(2, 4), 16);
        int b = Integer.parseInt(color_code.substring(4, 6), 16);
        return Color.rgb(r, g, b);
    }

}
