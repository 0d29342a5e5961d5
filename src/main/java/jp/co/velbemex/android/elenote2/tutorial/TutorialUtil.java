/*
 * Decides the order of tutorial pages and maps page indices to page views and back. The current
 * index lives in the preference tutorial_last_page, and getNextView and getPrevView derive a
 * neighbour from it using the mode flag, the locale, the Google save location and account list,
 * the premium list file and the isPurchased flag. getViewFromPageIndex turns an index into a new
 * view, or into null for the license, intro and unknown indices; the activity treats that null as
 * leaving the tutorial. Easy mode walks the indices one by one with skips, while detailed mode
 * follows a fixed route from intro to save location, holiday, premium and finish.
 */
package jp.co.velbemex.android.elenote2.tutorial;

import android.content.Context;
import android.view.View;

import java.io.File;

import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.tutorial.calendargroup.CalendarGroupSettingView;
import jp.co.velbemex.android.elenote2.tutorial.calendarview.CalendarViewSettingView;
import jp.co.velbemex.android.elenote2.tutorial.premium.PremiumView;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;

/**
 * チュートリアルのページ遷移Utilクラス
 */
public class TutorialUtil {

    /**
     * Page indices. Easy mode steps through them by plus or minus one, so their numeric order is
     * the page order.
     */
    public static final int TUTORIAL_PAGE_FINISH = 8;
    public static final int TUTORIAL_PAGE_GOOGLE_SETTING = 3;
    public static final int TUTORIAL_PAGE_GROUP_SETTING = 4;
    public static final int TUTORIAL_PAGE_HOLIDAY_SETTING = 6;
    public static final int TUTORIAL_PAGE_INTRO = 1;
    public static final int TUTORIAL_PAGE_LICENSE = 0;
    public static final int TUTORIAL_PAGE_PREMIUM = 7;
    public static final int TUTORIAL_PAGE_SAVE_LOCATION = 2;
    public static final int TUTORIAL_PAGE_SPLASH = -1;
    public static final int TUTORIAL_PAGE_VIEW_SETTING = 5;

    /**
     * 現在のページの保持
     *
     * @param currentView
     */
    public static void saveCurrentPage(AbstTutorialView currentView) {
        // Pages that getPageIndex does not recognise, including the finish view, are stored as the
        // finish index.
        int pageIndex = getPageIndex(currentView);
        PreferenceHelper.write(currentView.getContext(), "tutorial_last_page", pageIndex);
    }

    /**
     * 現在のページを保持
     *
     * @param currentPage
     */
    public static void saveCurrentPage(Context context, int currentPage) {
        PreferenceHelper.write(context, "tutorial_last_page", currentPage);
    }

    /**
     * 設定モードの保持
     *
     * @param context
     * @param isEasyMode true：かんたん設定 false：くわしく設定
     */
    public static void saveSettingMode(Context context, boolean isEasyMode) {
        PreferenceHelper.write(context, "first_setting_mode_is_easy", isEasyMode);
    }

    /**
     * 次ページViewを取得する
     */
    public static AbstTutorialView getNextView(Context context) {

        // 現在のページを取得する
        int currentPage = getCurrentPage(context);

        int nextPage = TUTORIAL_PAGE_FINISH;
        // When nothing is stored, easy mode is assumed.
        boolean isEasyMode = PreferenceHelper.read(context, "first_setting_mode_is_easy", true);
        if (!isEasyMode) {
            switch (currentPage) {
            case TUTORIAL_PAGE_INTRO:
                nextPage = TUTORIAL_PAGE_SAVE_LOCATION;
                break;
            case TUTORIAL_PAGE_SAVE_LOCATION:
                nextPage = TUTORIAL_PAGE_HOLIDAY_SETTING;
                break;
            case TUTORIAL_PAGE_PREMIUM:
                nextPage = TUTORIAL_PAGE_FINISH;
                break;
            default:
                nextPage = TUTORIAL_PAGE_PREMIUM;
                break;
            }
        } else {
            // For example, in easy mode from save location (2) the next index is 3. If the save
            // location is not Google, it becomes 4, the group page.
            nextPage = currentPage + 1;
            // Googleオプションがオフのとき次へ
            if (nextPage == TUTORIAL_PAGE_GOOGLE_SETTING && !ApplicationSettingUtil.isSaveLocationGoogle(context)) {
                nextPage++;
            }
        }

        // Google設定でアカウントが未設定のとき次へスキップ
        if (nextPage == TUTORIAL_PAGE_GROUP_SETTING && ApplicationSettingUtil.isSaveLocationGoogle(context) && GoogleAccountUtil.getGoogleAccountList(context).size() == 0) {
            nextPage++;
        }

        // 日本語の場合はスキップ
        if (nextPage == TUTORIAL_PAGE_HOLIDAY_SETTING && LocaleUtil.isJapanese()) {
            nextPage = TUTORIAL_PAGE_PREMIUM;
        }

        // 課金情報がない場合もしくは課金済みはスキップ
        if (nextPage == TUTORIAL_PAGE_PREMIUM) {
            // Premium is skipped to finish when the premium list file is missing or the purchase
            // flag is set.
            String premiumListPath = context.getFilesDir() + "/premiumlist/premium_list_5.json";
            File premiumFile = new File(premiumListPath);
            if (!premiumFile.exists()) {
                nextPage = TUTORIAL_PAGE_FINISH;
            }

            boolean isPurchased = PreferenceHelper.read(context, "isPurchased", false);
            if (isPurchased) {
                nextPage = TUTORIAL_PAGE_FINISH;
            }
        }

        // The finish index still yields a view. Only an index with no mapping yields null; for
        // example, easy mode from finish (8) asks for 9, which makes the activity open the app
        // check screen.
        return getViewFromPageIndex(context, nextPage);
    }

    /**
     * 前ページViewを取得する
     */
    public static AbstTutorialView getPrevView(Context context) {

        // 現在のページを取得する
        int currentPage = getCurrentPage(context);

        int prevPage = TUTORIAL_PAGE_FINISH;
        boolean isEasyMode = PreferenceHelper.read(context, "first_setting_mode_is_easy", true);
        if (!isEasyMode) {
            // In detailed mode, holiday and premium go back to save location (or holiday for
            // premium outside Japanese), finish goes to premium, and any other page goes to intro,
            // whose null view returns the activity to the introduction screen.
            switch (currentPage) {
            case TUTORIAL_PAGE_FINISH:
                prevPage = TUTORIAL_PAGE_PREMIUM;
                break;
            case TUTORIAL_PAGE_HOLIDAY_SETTING:
                prevPage = TUTORIAL_PAGE_SAVE_LOCATION;
                break;
            case TUTORIAL_PAGE_PREMIUM:
                if (LocaleUtil.isJapanese()) {
                    prevPage = TUTORIAL_PAGE_SAVE_LOCATION;
                } else {
                    prevPage = TUTORIAL_PAGE_HOLIDAY_SETTING;
                }
                break;
            default:
                prevPage = TUTORIAL_PAGE_INTRO;
                break;
            }

            // 課金情報がない場合もしくは課金済みはスキップ
            if (prevPage == TUTORIAL_PAGE_PREMIUM) {
                String premiumListPath = context.getFilesDir() + "/premiumlist/premium_list_5.json";
                File premiumFile = new File(premiumListPath);
                if (!premiumFile.exists()) {
                    if (LocaleUtil.isJapanese()) {
                        prevPage = TUTORIAL_PAGE_SAVE_LOCATION;
                    } else {
                        prevPage = TUTORIAL_PAGE_HOLIDAY_SETTING;
                    }
                }

                boolean isPurchased = PreferenceHelper.read(context, "isPurchased", false);
                if (isPurchased) {
                    if (LocaleUtil.isJapanese()) {
                        prevPage = TUTORIAL_PAGE_SAVE_LOCATION;
                    } else {
                        prevPage = TUTORIAL_PAGE_HOLIDAY_SETTING;
                    }
                }
            }

        } else {
            // Easy mode steps back one index and then applies the skips in this order. For
            // example, from finish (8) with no premium file in a Japanese locale: 7 becomes 6
            // because the file is missing, then 6 becomes 5 because holiday is skipped, giving the
            // view settings page.
            prevPage = currentPage - 1;
            // Googleアカウントが未設定のとき前へ（-1）
            if (prevPage == TUTORIAL_PAGE_GROUP_SETTING && ApplicationSettingUtil.isSaveLocationGoogle(context) && GoogleAccountUtil.getGoogleAccountList(context).size() == 0) {
                prevPage--;
            }

            // 課金情報がない場合もしくは課金済みはスキップ
            if (prevPage == TUTORIAL_PAGE_PREMIUM) {
                String premiumListPath = context.getFilesDir() + "/premiumlist/premium_list_5.json";
                File premiumFile = new File(premiumListPath);
                if (!premiumFile.exists()) {
                    prevPage--;
                }

                boolean isPurchased = PreferenceHelper.read(context, "isPurchased", false);
                if (isPurchased) {
                    prevPage--;
                }
            }

            // Googleオプションがオフのとき前へ
            if (prevPage == TUTORIAL_PAGE_GOOGLE_SETTING && !ApplicationSettingUtil.isSaveLocationGoogle(context)) {
                prevPage--;
            }

            // 祝日設定は日本語設定ならスキップ
            if (prevPage == TUTORIAL_PAGE_HOLIDAY_SETTING && LocaleUtil.isJapanese()) {
                prevPage--;
            }
        }

        return getViewFromPageIndex(context, prevPage);
    }

    public static int getCurrentPage(Context context) {
        // Defaults to the intro index when no page has been saved yet.
        return PreferenceHelper.read(context, "tutorial_last_page", TUTORIAL_PAGE_INTRO);
    }

    /**
     * Returns a new view on each call; license and intro give null so that those pages are never
     * shown again inside this activity.
     */
    public static AbstTutorialView getViewFromPageIndex(Context context, int pageIndex) {
        // Tutorialの最初に表示したviewは何回も登場しないようにする。
        if (pageIndex == TUTORIAL_PAGE_LICENSE) {
            return null;
        }

        // Tutorialの最初に表示したviewは何回も登場しないようにする。
        if (pageIndex == TUTORIAL_PAGE_INTRO) {
            return null;
        }

        // カレンダーの保存場所の選択画面
        if (pageIndex == TUTORIAL_PAGE_SAVE_LOCATION) {
            return new SelectCalendarSaveLocationView(context);
        }

        if (pageIndex == TUTORIAL_PAGE_GOOGLE_SETTING) {
            return new AccountSettingView(context);
        }
        // カレンダーグループ
        if (pageIndex == TUTORIAL_PAGE_GROUP_SETTING) {
            return new CalendarGroupSettingView(context);
        }
        // カレンダーの表示設定
        if (pageIndex == TUTORIAL_PAGE_VIEW_SETTING) {
            return new CalendarViewSettingView(context);
        }
        // 祝日設定
        if (pageIndex == TUTORIAL_PAGE_HOLIDAY_SETTING) {
            return new TutorialHolidaySettingView(context);
        }
        // 課金
        if (pageIndex == TUTORIAL_PAGE_PREMIUM) {
            return new PremiumView(context);
        }
        if (pageIndex == TUTORIAL_PAGE_FINISH) {
            return new SettingFinishView(context);
        }

        return null;
    }

    /**
     * Inverse of getViewFromPageIndex, matched by class; any view it does not recognise maps to
     * the finish index.
     */
    private static int getPageIndex(View view) {
        if (view instanceof SelectCalendarSaveLocationView) {
            return TUTORIAL_PAGE_SAVE_LOCATION;
        }
        if (view instanceof AccountSettingView) {
            return TUTORIAL_PAGE_GOOGLE_SETTING;
        }
        if (view instanceof CalendarGroupSettingView) {
            return TUTORIAL_PAGE_GROUP_SETTING;
        }
        if (view instanceof CalendarViewSettingView) {
            return TUTORIAL_PAGE_VIEW_SETTING;
        }
        if (view instanceof TutorialHolidaySettingView) {
            return TUTORIAL_PAGE_HOLIDAY_SETTING;
        }
        if (view instanceof PremiumView) {
            return TUTORIAL_PAGE_PREMIUM;
        }
        return TUTORIAL_PAGE_FINISH;
    }
}
