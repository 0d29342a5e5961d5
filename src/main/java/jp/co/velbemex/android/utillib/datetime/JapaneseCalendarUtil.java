/*
 * Turns a Gregorian year into a Japanese era name plus era year, such as 平成2年. The single method
 * checks era start years from newest to oldest and takes the first that is not after the input, so
 * it returns an empty string for years before 1789.
 */
package jp.co.velbemex.android.utillib.datetime;

import java.util.Calendar;

public class JapaneseCalendarUtil {
    /**
     * Each constant is the start year of an era, and the if-chain below only works because it
     * tests them in descending order.
     */
    private static final int NEW_YEAR = 2019;

    private static final int HEISEI = 1989;
    private static final int SHOWA = 1926;
    private static final int TAISHO = 1912;
    private static final int MEIJI = 1868;
    private static final int KEIO = 1865;
    private static final int GENCHI = 1864;
    private static final int BUNKYU = 1861;
    private static final int MANEI = 1860;
    private static final int ANSEI = 1854;
    private static final int KIEI = 1848;
    private static final int KOUKA = 1844;
    private static final int TENPO = 1830;
    private static final int BUNSEI = 1818;
    private static final int BUNKA = 1804;
    private static final int KYOWA = 1801;
    private static final int KANSEI = 1789;

    /**
     * The era year is iYear minus the start year plus one: 1990 gives 1990 - 1989 + 1 = 2, so
     * 平成2年. A year shared by two eras maps to the newer one, so 1926 gives 昭和元年, never 大正15年.
     */
    public static String convertAnnoToWareki(int iYear) {
        String gensakuName = "";
        int gensakuYear = 0;

        // Only for 2019 does the result depend on the current month at call time, not on any month
        // of the input. From May onward it returns 令和元年; before May it falls to the 1989 branch
        // and returns 平成31年 (2019 - 1989 + 1). Years after 2019 are always 令和.
        if ( (iYear == NEW_YEAR
            && Calendar.getInstance().get(Calendar.MONTH) >= Calendar.MAY)
            || (iYear > NEW_YEAR) ) {
            gensakuName = "令和";
            gensakuYear = iYear - NEW_YEAR + 1;
        } else if (iYear >= HEISEI) {
            gensakuName = "平成";
            gensakuYear = iYear - HEISEI + 1;
        } else if (iYear >= SHOWA) {
            gensakuName = "昭和";
            gensakuYear = iYear - SHOWA + 1;
        } else if (iYear >= TAISHO) {
            gensakuName = "大正";
            gensakuYear = iYear - TAISHO + 1;
        } else if (iYear >= MEIJI) {
            gensakuName = "明治";
            gensakuYear = iYear - MEIJI + 1;
        } else if (iYear >= KEIO) {
            gensakuName = "慶応";
            gensakuYear = iYear - KEIO + 1;
        } else if (iYear >= GENCHI) {
            gensakuName = "元治";
            gensakuYear = iYear - GENCHI + 1;
        } else if (iYear >= BUNKYU) {
            gensakuName = "文久";
            gensakuYear = iYear - BUNKYU + 1;
        } else if (iYear >= MANEI) {
            gensakuName = "万延";
            gensakuYear = iYear - MANEI + 1;
        } else if (iYear >= ANSEI) {
            gensakuName = "安政";
            gensakuYear = iYear - ANSEI + 1;
        } else if (iYear >= KIEI) {
            gensakuName = "嘉永";
            gensakuYear = iYear - KIEI + 1;
        } else if (iYear >= KOUKA) {
            gensakuName = "弘化";
            gensakuYear = iYear - KOUKA + 1;
        } else if (iYear >= TENPO) {
            gensakuName = "天保";
            gensakuYear = iYear - TENPO + 1;
        } else if (iYear >= BUNSEI) {
            gensakuName = "文政";
            gensakuYear = iYear - BUNSEI + 1;
        } else if (iYear >= BUNKA) {
            gensakuName = "文化";
            gensakuYear = iYear - BUNKA + 1;
        } else if (iYear >= KYOWA) {
            gensakuName = "享和";
            gensakuYear = iYear - KYOWA + 1;
        } else if (iYear >= KANSEI) {
            gensakuName = "寛政";
            gensakuYear = iYear - KANSEI + 1;
        } else {
            // 1789年より前はそもそも未実装
            return "";
        }

        // 1年の場合は「元年」にする
        if (gensakuYear == 1) {
            return gensakuName + "元年";
        } else {
            return gensakuName + gensakuYear + "年";
        }
    }
}
