/*
 * Holds preference keys for the save location, backup account and holiday-name display, plus the
 * two values, "google" and "local", that the save-location setting takes.
 */
package jp.co.velbemex.android.elenote2.appsetting.constants;

public class ApplicationSettingConstant {
    public static final String TAG_SAVE_LOCATION = "SAVE_LOCATION";
    public static final String TAG_BACKUP_ACCOUNT_NAME = "backup_account";
    // 祝日名の表示切替
    public static final String TAG_IS_SHOW_HOLIDAY_NAME = "IS_SHOW_HOLIDAY_NAME";

//予定の保存場所
    public static final String SAVE_LOCATION_GOOGLE = "google";
    public static final String SAVE_LOCATION_LOCAL = "local";
}
