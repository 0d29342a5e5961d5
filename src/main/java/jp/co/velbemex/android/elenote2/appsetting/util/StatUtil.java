package jp.co.velbemex.android.elenote2.appsetting.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import jp.co.velbemex.android.utillib.LogUtil;

/**
 * GA util.
 */
public class StatUtil {

    /**
     * 通常のアクション
     */
    public static final String ACTION_CLICK = "Click";

    /**
     * 設定画面
     */
    public static final String CATEGORY_SETTING = "Setting";

    /**
     * 設定画面 - Google カレンダー(直接入力)
     */
    public static final String LABEL_GOOGLE_CALENDAR = "GoogleCalendar";

    /**
     * 設定画面 - Google 同期
     */
    public static final String LABEL_GOOGLE_ACCOUNT = "GoogleAccount";

    /**
     * 設定画面 - アプリ上 保存先の場所
     */
    public static final String LABEL_STORE_LOCATION = "StoreLocation";

    /**
     * 設定画面 - バックアップ・復元
     */
    public static final String LABEL_BACKUP = "Backup";
    /**
     * This label shares its position with LABEL_BACKUP under the backup and restore item.
     */
    public static final String LABEL_RESTORE = "Restore";

    /**
     * 設定画面 - インポート設定メニュー起動
     */
    public static final String LABEL_IMPORT = "ImportSetting";

    /**
     * 設定画面 - QR読み込み画面からインポートメニュー起動
     */
    public static final String LABEL_QR_CODE = "QR";

    /**
     * 設定画面 - APP URL シェア
     */
    public static final String LABEL_APPLICATION = "Application";

    /**
     * 設定画面 - パスコード
     */
    public static final String LABEL_PASSCODE = "Passcode";

    /**
     * 設定画面 - プレミアム 祝日
     */
    public static final String CATEGORY_PREMIUMITEMS = "PremiumItems";

    /**
     * プレミアム 祝日 - 購入ボタン
     */
    public static final String LABEL_PURCHASE = "Purchase";

    /**
     * プレミアム 祝日 - 取得ボタン
     */
    public static final String LABEL_HOLIDAY = "Holiday";

    /**
     * カレンダービュー - 予定入力 - ボタン
     */
    public static final String CATEGORY_TUTORIAL = "Tutorial";

    public static final String LABEL_EASY = "EasySetting";
    public static final String LABEL_NORMAL = "NormalSetting";

    /**
     * カレンダービュー - 詳細入力 - ボタン
     */
    public static final String LABEL_NEWEVENT = "NewEvent";

    /**
     * カレンダービュー
     */
    public static final String LABEL_DETAIL = "Detail";

    /**
     * 設定画面 - 複数起動 - ロケーション情報設定选択ボタン
     */
    public static final String CATEGORY_STORELOCATION = "StoreLocation";

    /**
     * スクリーン情報の送信.
     *
     * @param context コンテキスト
     * @param name    表示させるスクリーン名
     */
    public static void sendScreenView(Context context, String name) {
        LogUtil.logDebug( "[Google Analytics] " + "ScreenName: "  + name);
        // A screen view is logged as an event named "screen" with a screenName parameter. Unlike
        // sendEvent, it is also sent while logs are shown.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("screenName", name);
        mFirebaseAnalytics.logEvent("screen", bundle);
    }

    /**
     * カテゴリーとラベルのイベント情報の送信.
     * ユーザーインタラクションのヒット アクションカテゴリーが決められた
     *
     * @param context  コンテキスト
     * @param category カテゴリー
     * @param label    ラベル
     */
    public static void sendEvent(Context context, String category, String label) {
        // The action defaults to ACTION_CLICK.
        sendEvent(context, category, label, ACTION_CLICK);
    }

    /**
     * カテゴリーとラベルのイベント情報の送信.
     * ユーザーインタラクションのヒット アクションカテゴリーを手動入力
     *
     * @param context  コンテキスト
     * @param category カテゴリー
     * @param label    ラベル
     * @param action   アクション
     */
    public static void sendEvent(Context context, String category, String label, String action) {
        LogUtil.logDebug( "[Google Analytics] " + "Category: " + category
                + ", Label: " + label + ", Action: " + action);

        // While logs are shown, events are only written to the log and are not sent to Firebase
        // Analytics.
        if (LogUtil.isShowLog()) {
            return;
        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("label", label);
        // The category becomes the Firebase event name, so it must be a valid event name: letters,
        // digits and underscores, starting with a letter. The action and label go as parameters.
        mFirebaseAnalytics.logEvent(category, bundle);
    }
}
