package jp.co.velbemex.android.elenote2.widget.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.realm.Realm;
import io.realm.Sort;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempDailyWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempEventListWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempMonthlyWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTimetableWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTodoWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempWeeklyWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempYearlyWidget;
import jp.co.velbemex.android.elenote2.widget.service.WidgetUpdateCallService;
import jp.co.velbemex.android.elenote2.widget.service.WidgetWorkManager;
import jp.co.velbemex.android.elenote2.widget.setting.temp.WidgetThemeFontSettingMaster;
import jp.co.velbemex.android.elenote2.widget.setting.temp.WidgetThemeFontSettingMasterDetail;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.NotificationUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.ui.AppSnackbar;

/**
 * Every member is static. Several public fields below are not final, so any caller can reassign
 * them and change the behaviour of every other caller.
 */
public class WidgetUtil {

    public static final int SORT_ASCENDING = 1;
    public static final int SORT_DESCENDING = 2;

    /**
     * These strings equal the names of View and ImageView setter methods, the form in which
     * RemoteViews calls such as setInt take a method name.
     */
    public static final String SET_IMAGE_RESOURCE ="setImageResource";
    public static final String SET_IMAGE_ALPHA = "setImageAlpha";
    public static final String SET_BACKGROUND_COLOR = "setBackgroundColor" ;
    public static final String SET_BACKGROUND_RESOURCE = "setBackgroundResource";

    /**
     * The value 10 differs from every Calendar weekday constant, which run from 1 to 7.
     * getDayOfTheWeekStr therefore returns "" for it, and getNextDayOfTheWeek returns MONDAY.
     */
    public static  int DOW_TODAY = 10;

    // 表示方法(WeekType)
    public static final int SHOW_WEEK_TYPE_1W = 1;
    /**
     * getWeeklyThemeDrawable tests only for SHOW_WEEK_TYPE_2W, so any other value, not just 1,
     * gets the one-week body images.
     */
    public static final int SHOW_WEEK_TYPE_2W = 2;

    //フォントサイズ
    public static final int FONT_SIZE_SMALLEST = 1;
    /**
     * The sizes run from 1 to 5, with 3 as normal. getAdjustedFontSize moves the base size by 10%
     * for each step away from 3.
     */
    public static final int FONT_SIZE_SMALLER = 2;
    public static final int FONT_SIZE_NORMAL = 3;
    public static final int FONT_SIZE_BIGGER = 4;
    public static final int FONT_SIZE_BIGGEST = 5;

    /**
     * This is the Realm field name that getHeightTypeOfWeekly matches against the widget id.
     */
    public static final String COLUMN_APP_WIDGET_ID = "appwidgetId";
    public static final int NO_DESIGN_THEME = -1;

    /**
     * Codes 10 to 50 are plain colour themes and 100 to 400 are image themes. Only the image
     * themes get drawable ids from the get*ThemeDrawable methods.
     */
    public static final int DESIGN_BLACK = 10;
    public static final int DESIGN_WHITE = 20;
    public static final int DESIGN_PINK = 30;
    public static final int DESIGN_BLUE = 40;
    public static final int DESIGN_YELLOW = 50;
    public static final int DESIGN_RELAX = 100;
    public static final int DESIGN_SKY = 200;
    public static final int DESIGN_WATER_COLOR = 300;
    public static final int DESIGN_ANIMAL = 400;

    /**
     * The order matches getColorPosition, so COLOR_THEMES[getColorPosition(c)] == c for each of
     * the nine codes; for example, DESIGN_SKY maps to position 6. The array is neither final nor
     * copied, so changing it breaks that match.
     */
    public static int[] COLOR_THEMES = {DESIGN_WHITE, DESIGN_BLACK, DESIGN_PINK, DESIGN_BLUE, DESIGN_YELLOW,
            DESIGN_RELAX, DESIGN_SKY, DESIGN_WATER_COLOR, DESIGN_ANIMAL};

    /**
     * These are not final either, so callers can reassign them.
     */
    public static int TODO_GROUP_ALL = 1;
    public static String TRANSPARENCY_UNIT = "%";

    /**
     * The check is true only for the four image-backed themes. For any other code, the drawable
     * getters leave both slots at -1.
     */
    public static boolean isDesignTheme(int theme) {
        return theme == DESIGN_RELAX || theme == DESIGN_SKY
                || theme ==  DESIGN_WATER_COLOR || theme == DESIGN_ANIMAL;
    }

    /**
     * The result is {header, body}, and -1 marks a slot with no image. A scaleFactor of 3 picks
     * the 2x assets and any other value the 1x assets. ANIMAL and RELAX set only the header, and
     * plain colours set neither. For example, (DESIGN_SKY, 3) gives the 2x sky header and the 2x
     * sky body.
     */
    public static int[] getDailyThemeDrawable(int theme, int scaleFactor) {
        int[] ret = {-1, -1};
        if (theme == DESIGN_ANIMAL) {
            if (3 == scaleFactor){
                ret[0] = R.drawable.bg_header_daily2x_animal;
            } else {
                ret[0] = R.drawable.bg_header_daily1x_animal;
            }

        } else if (theme == DESIGN_RELAX) {
            if (3 == scaleFactor){
                ret[0] = R.drawable.bg_header_daily2x_relax;
            } else {
                ret[0] = R.drawable.bg_header_daily1x_relax;
            }
        } else if (theme == DESIGN_SKY) {
            if (3 == scaleFactor){
                ret[0] = R.drawable.bg_header_daily2x_sky;
                ret[1] = R.drawable.bg_body_daily2x_sky;
            } else {
                ret[0] = R.drawable.bg_header_daily1x_sky;
                ret[1] = R.drawable.bg_body_daily1x_sky;
            }
        } else if (theme == DESIGN_WATER_COLOR) {
            if (3 == scaleFactor){
                ret[0] = R.drawable.bg_header_daily2x_water;
                ret[1] = R.drawable.bg_body_daily2x_water;
            } else {
                ret[0] = R.drawable.bg_header_daily1x_water;
                ret[1] = R.drawable.bg_body_daily1x_water;
            }
        }

        return ret;
    }

    /**
     * This uses the same table as getDailyThemeDrawable, but chosen by a threshold: heightType 13
     * or more gives the 2x assets, so 12 gives 1x while 13 and 14 both give 2x.
     */
    public static int[] getDailyThemeDrawableForHeight(int theme, int heightType) {
        int[] ret = {-1, -1};
        if (theme == DESIGN_ANIMAL) {
            if (13 <= heightType){
                ret[0] = R.drawable.bg_header_daily2x_animal;
            } else {
                ret[0] = R.drawable.bg_header_daily1x_animal;
            }

        } else if (theme == DESIGN_RELAX) {
            if (13 <= heightType){
                ret[0] = R.drawable.bg_header_daily2x_relax;
            } else {
                ret[0] = R.drawable.bg_header_daily1x_relax;
            }
        } else if (theme == DESIGN_SKY) {
            if (13 <= heightType){
                ret[0] = R.drawable.bg_header_daily2x_sky;
                ret[1] = R.drawable.bg_body_daily2x_sky;
            } else {
                ret[0] = R.drawable.bg_header_daily1x_sky;
                ret[1] = R.drawable.bg_body_daily1x_sky;
            }
        } else if (theme == DESIGN_WATER_COLOR) {
            if (13 <= heightType){
                ret[0] = R.drawable.bg_header_daily2x_water;
                ret[1] = R.drawable.bg_body_daily2x_water;
            } else {
                ret[0] = R.drawable.bg_header_daily1x_water;
                ret[1] = R.drawable.bg_body_daily1x_water;
            }
        }
        return ret;
    }

    /**
     * Both branches set the same header for each theme. Only the SKY and WATER_COLOR bodies
     * differ: the x2 body for SHOW_WEEK_TYPE_2W and the x1 body for any other week type.
     */
    public static int[] getWeeklyThemeDrawable(int theme, int showWeekType) {
        int[] ret = {-1, -1};
        if (theme == DESIGN_ANIMAL) {
            if (SHOW_WEEK_TYPE_2W == showWeekType) {
                ret[0] = R.drawable.bg_header_weekly_animal;
            } else {
                ret[0] = R.drawable.bg_header_weekly_animal;
            }
        } else if (theme == DESIGN_RELAX) {
            if (SHOW_WEEK_TYPE_2W == showWeekType) {
                ret[0] = R.drawable.bg_header_weekly_relax;
            } else {
                ret[0] = R.drawable.bg_header_weekly_relax;
            }
        } else if (theme == DESIGN_SKY) {
            if (SHOW_WEEK_TYPE_2W == showWeekType) {
                ret[0] = R.drawable.bg_header_weekly_sky;
                ret[1] = R.drawable.bg_body_weeklyx2_sky;
            } else {
                ret[0] = R.drawable.bg_header_weekly_sky;
                ret[1] = R.drawable.bg_body_weeklyx1_sky;
            }
        } else if (theme == DESIGN_WATER_COLOR) {
            if (SHOW_WEEK_TYPE_2W == showWeekType) {
                ret[0] = R.drawable.bg_header_weekly_water;
                ret[1] = R.drawable.bg_body_weeklyx2_water;
            } else {
                ret[0] = R.drawable.bg_header_weekly_water;
                ret[1] = R.drawable.bg_body_weeklyx1_water;
            }
        }
        return ret;
    }

    /**
     * There is no size variant. Only SKY and WATER_COLOR get a body image; ANIMAL and RELAX get a
     * header alone.
     */
    public static int[] getMonthlyThemeDrawable(int theme) {
        int[] ret = {-1, -1};
        if (theme == DESIGN_ANIMAL) {
            ret[0] = R.drawable.bg_header_monthly_animal;
        } else if (theme == DESIGN_RELAX) {
            ret[0] = R.drawable.bg_header_monthly_relax;
        } else if (theme == DESIGN_SKY) {
            ret[0] = R.drawable.bg_header_monthly_sky;
            ret[1] = R.drawable.bg_body_monthly_sky;
        } else if (theme == DESIGN_WATER_COLOR) {
            ret[0] = R.drawable.bg_header_monthly_water;
            ret[1] = R.drawable.bg_body_monthly_water;
        }
        return ret;
    }

    /**
     * A scaleFactor of 2 selects the 3x assets and 3 selects the 4x assets. Any other value, for
     * example 1 or 4, falls back to 2x.
     */
    public static int[] getYearlyThemeDrawable(int theme, int scaleFactor) {
        int[] ret = {-1, -1};
        if (theme == DESIGN_ANIMAL) {
            if ( 2 == scaleFactor) {
                ret[0] = R.drawable.bg_header_year3x_animal;
            } else if ( 3 == scaleFactor) {
                ret[0] = R.drawable.bg_header_year4x_animal;
            } else {
                ret[0] = R.drawable.bg_header_year2x_animal;
            }
        } else if (theme == DESIGN_RELAX) {
            if ( 2 == scaleFactor) {
                ret[0] = R.drawable.bg_header_year3x_relax;
            } else if ( 3 == scaleFactor) {
                ret[0] = R.drawable.bg_header_year4x_relax;
            } else {
                ret[0] = R.drawable.bg_header_year2x_relax;
            }
        } else if (theme == DESIGN_SKY) {
            if ( 2 == scaleFactor) {
                ret[0] = R.drawable.bg_header_year3x_sky;
                ret[1] = R.drawable.bg_body_year3x_sky;
            } else if ( 3 == scaleFactor) {
                ret[0] = R.drawable.bg_header_year4x_sky;
                ret[1] = R.drawable.bg_body_year4x_sky;
            } else {
                ret[0] = R.drawable.bg_header_year2x_sky;
                ret[1] = R.drawable.bg_body_year2x_sky;
            }
        } else if (theme == DESIGN_WATER_COLOR) {
            if ( 2 == scaleFactor) {
                ret[0] = R.drawable.bg_header_year3x_water;
                ret[1] = R.drawable.bg_body_year3x_water;
            } else if ( 3 == scaleFactor) {
                ret[0] = R.drawable.bg_header_year4x_water;
                ret[1] = R.drawable.bg_body_year4x_water;
            } else {
                ret[0] = R.drawable.bg_header_year2x_water;
                ret[1] = R.drawable.bg_body_year2x_water;
            }
        }
        return ret;
    }

    /**
     * Unlike the daily variant, this matches exact values: 12 gives 3x, 13 gives 4x, and
     * everything else, including 14, gives 2x. Only SKY and WATER_COLOR fill the body slot.
     */
    public static int[] getYearlyThemeDrawableForHeight(int theme, int heightType) {
        int[] ret = {-1, -1};
        if (theme == DESIGN_SKY) {
            if ( 12 == heightType) {
                ret[0] = R.drawable.bg_header_year3x_sky;
                ret[1] = R.drawable.bg_body_year3x_sky;
            } else if ( 13 == heightType) {
                ret[0] = R.drawable.bg_header_year4x_sky;
                ret[1] = R.drawable.bg_body_year4x_sky;
            } else {
                ret[0] = R.drawable.bg_header_year2x_sky;
                ret[1] = R.drawable.bg_body_year2x_sky;
            }
        } else if (theme == DESIGN_WATER_COLOR) {
            if ( 12 == heightType) {
                ret[0] = R.drawable.bg_header_year3x_water;
                ret[1] = R.drawable.bg_body_year3x_water;
            } else if ( 13 == heightType) {
                ret[0] = R.drawable.bg_header_year4x_water;
                ret[1] = R.drawable.bg_body_year4x_water;
            } else {
                ret[0] = R.drawable.bg_header_year2x_water;
                ret[1] = R.drawable.bg_body_year2x_water;
            }
        } else if (theme == DESIGN_ANIMAL) {
            if ( 12 == heightType) {
                ret[0] = R.drawable.bg_header_year3x_animal;
            } else if ( 13 == heightType) {
                ret[0] = R.drawable.bg_header_year4x_animal;
            } else {
                ret[0] = R.drawable.bg_header_year2x_animal;
            }
        } else if (theme == DESIGN_RELAX) {
            if ( 12 == heightType) {
                ret[0] = R.drawable.bg_header_year3x_relax;
            } else if ( 13 == heightType) {
                ret[0] = R.drawable.bg_header_year4x_relax;
            } else {
                ret[0] = R.drawable.bg_header_year2x_relax;
            }
        }

        return ret;
    }

    /**
     * Callers OR this into other PendingIntent flags. From API 23 it adds FLAG_MUTABLE; below that
     * it adds nothing.
     */
    public static int getMutableIntentFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_MUTABLE;
        } else {
            return 0;
        }
    }

    // 通常のFirstHitKey取得
    public static String getFirstKeyByValue(Map<String, Integer> map, Integer value) {
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (entry.getValue().intValue() == value.intValue()) {
                return entry.getKey();
            }
        }
        return "";
    }

    // 通常のFirstHitKey取得
    public static String getFirstKeyByValue(Map<String, Long> map, Long value) {
        for (Map.Entry<String, Long> entry : map.entrySet()) {
            if (entry.getValue().longValue() == value.longValue()) {
                return entry.getKey();
            }
        }
        return "";
    }

    // 背景画像を取得する
    public static Bitmap getImageWithPath(Context context, String imagePath) {
        if (imagePath == null || imagePath.isEmpty()) {
            return null;
        }

        InputStream is = null;
        try {
            is = AppFileUtil.getInputStreamFromUriString(context, imagePath);
            Bitmap result = BitmapFactory.decodeStream(is);
            is.close();
            return result;

        } catch (IOException e) {
            LogUtil.logDebug(e);
            return null;
        }
    }

    // Snackbar表示
    public static void showSnackbar(View view, String message) {
        AppSnackbar.show(view, message);
    }

    /**
     * Maps a 0–100 percentage onto the 0–255 channel range: 100 gives round(2.55 * 100) = 255, and
     * 0 gives 0.
     */
    public static int convertToBase255(int value) {
        return (int) Math.round(2.55 * value );
    }

    // ベースカラーからアルファ成分だけ変換した色を返す
    public static int getTransMixedColor(int value, int baseColor) {
        // The value is a percentage that scales the base colour's existing alpha rather than
        // replacing it. A base alpha of 128 with value 50 gives 64; a fully opaque base with value
        // 40 gives 102.
        return adjustAlpha(baseColor, value / (float) 100);
    }

    /**
     * Only the alpha channel changes, and it is rounded; red, green and blue pass through. A
     * factor from 0 to 1 keeps alpha within 0 to 255.
     */
    public static int adjustAlpha(int color, float factor) {
        return Color.argb(Math.round(Color.alpha(color) * factor),
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    /**
     * Expects Calendar.SUNDAY to Calendar.SATURDAY. It returns "" when context is null and for any
     * other value, such as DOW_TODAY.
     */
    public static String getDayOfTheWeekStr(Context context, int dow) {
        if ( context == null ) return "";

        switch (dow) {
            case Calendar.SUNDAY:
                return context.getString(R.string.sunday);
            case Calendar.MONDAY:
                return context.getString(R.string.monday);
            case Calendar.TUESDAY:
                return context.getString(R.string.tuesday);
            case Calendar.WEDNESDAY:
                return context.getString(R.string.wednesday);
            case Calendar.THURSDAY:
                return context.getString(R.string.thursday);
            case Calendar.FRIDAY:
                return context.getString(R.string.friday);
            case Calendar.SATURDAY:
                return context.getString(R.string.saturday);
            default:
                return "";
        }
    }

    // HeightTypeを取得する(weekly)
    public static int getHeightTypeOfWeekly(Context context, long appWidgetId) {
        int heightType = 0;
        Realm realm = RealmUtil.getInstance(context);

        TempWeeklyWidget weeklyWidget = realm.where(TempWeeklyWidget.class).equalTo(COLUMN_APP_WIDGET_ID, appWidgetId).findFirst();
        if ( weeklyWidget != null ) {
            heightType = weeklyWidget.getHeightType();
        }

        RealmUtil.close(realm);
        return heightType;
    }

    // フォントサイズを調整する
    public static int getAdjustedFontSize(float baseSize, int fontSize) {
        return Math.round((float) (baseSize + (0.1 * baseSize * (fontSize - 3))));
    }

    // ソート状態から、ソートするフィールド名を取得する(TODO)
    public static String[] getSortFieldsForTodoWidget(int sort) {
        // デフォルトはp,s,e,x順なので、やはり定義しておく
        String[] fields = {
                "priority",
                "status",
                "executionDate",
                "expirationDate"
        };

        // Sort types come in pairs, 1/2, 3/4, 5/6 and 7/8, that share a field order; the pair
        // member only sets the direction, via getSortAscendingOrNot. The chosen key moves to the
        // front and the other three keep their default relative order. An unknown type keeps the
        // default order.
        switch (sort) {
            case 1:
            case 2:
                fields[0] = "priority";
                fields[1] = "status";
                fields[2] = "executionDate";
                fields[3] = "expirationDate";
                break;

            case 3:
            case 4:
                fields[0] = "status";
                fields[1] = "priority";
                fields[2] = "executionDate";
                fields[3] = "expirationDate";
                break;

            case 5:
            case 6:
                fields[0] = "executionDate";
                fields[1] = "priority";
                fields[2] = "status";
                fields[3] = "expirationDate";
                break;
            case 7:
            case 8:
                fields[0] = "expirationDate";
                fields[1] = "priority";
                fields[2] = "status";
                fields[3] = "executionDate";
                break;
            default:
                break;
        }
        return fields;
    }

    /**
     * One direction is repeated for all four keys. The array length of four matches
     * getSortFieldsForTodoWidget, so the two can be passed together to a Realm sort that takes
     * field and order arrays of equal length.
     */
    public static Sort[] getSortAscendingForTodoWidget(boolean isSortedAscending) {
        return new Sort[]{
                isSortedAscending ? Sort.ASCENDING : Sort.DESCENDING,
                isSortedAscending ? Sort.ASCENDING : Sort.DESCENDING,
                isSortedAscending ? Sort.ASCENDING : Sort.DESCENDING,
                isSortedAscending ? Sort.ASCENDING : Sort.DESCENDING
        };
    }

    // 偶数のソート種別は降順
    public static boolean getSortAscendingOrNot(int sortType) {
        // Only the even types 2, 4, 6 and 8 are descending. Every other value, including 0 and 9,
        // counts as ascending.
        switch (sortType) {
            case 2:
            case 4:
            case 6:
            case 8:
                return false;

            default:
                return true;
        }
    }

    /**
     * Widget更新用のアラームを登録する
     */
    public static void registerAlarm(Context context, String action, Class<?> targetClass) {
        // まず、今までのアラームを外す
        unregisterAlarm(context);

        // 登録されているWidgetの数を数える
        Realm realm = RealmUtil.getInstance(context);
        // All seven widget tables are counted. The AlarmManager alarm was already cancelled above,
        // so returning on zero leaves no alarm pending.
        int widgetSize = realm.where(TempEventListWidget.class).findAll().size()
                    + realm.where(TempDailyWidget.class).findAll().size()
                    + realm.where(TempMonthlyWidget.class).findAll().size()
                    + realm.where(TempTimetableWidget.class).findAll().size()
                    + realm.where(TempTodoWidget.class).findAll().size()
                    + realm.where(TempWeeklyWidget.class).findAll().size()
                    + realm.where(TempYearlyWidget.class).findAll().size();
        // Only the count is kept, so the instance can close before any scheduling happens.
        realm.close();

        if ( widgetSize == 0 ) {
            return;
        }

        // This intent, with request code 0, must stay identical to the one in unregisterAlarm so
        // that the cancel there matches this PendingIntent.
        Intent intent = new Intent(context, WidgetUpdateCallService.class);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(calendar.getTimeInMillis());
        // 次の日の00:00:02に設定
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // After one day is added, the clock is reset to 00:00:02. At 23:59:59 on the 31st, this
        // yields 00:00:02 on the 1st of the next month, 3 seconds ahead; Calendar rolls the month
        // over.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 2);

        // 31未満は従来の方法
        PendingIntent sender = null;
        // On API 31 and later, the delay is the target time minus now. Enqueuing under the unique
        // name with REPLACE keeps at most one pending job however often this runs. sender stays
        // null on this path, so no AlarmManager alarm is set.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
            OneTimeWorkRequest request =
                    new OneTimeWorkRequest.Builder(WidgetWorkManager.class)
                            .addTag("WIDGET_WORKER")
                            .setInitialDelay((calendar.getTimeInMillis() - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
                            .build();

            WorkManager.getInstance(context)
                    .enqueueUniqueWork("WIDGET_WORKER", ExistingWorkPolicy.REPLACE, request);

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26, the PendingIntent starts the service as a foreground service; older
                // versions use a plain service start. FLAG_UPDATE_CURRENT makes an existing
                // PendingIntent for the same intent take the new extras.
                sender = PendingIntent.getForegroundService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | getMutableIntentFlag());
            } else {
                sender = PendingIntent.getService(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | NotificationUtil.getImmutableIntentFlag());
            }
        }

        // sender is non-null only below API 31, so this exact wake-up alarm is the pre-Android-12
        // refresh path. RTC_WAKEUP counts in wall-clock time and wakes the device.
        if ( sender != null ) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP,  calendar.getTimeInMillis(), sender);

        }

        // The logged millis value is the remaining delay until the target time.
        LogUtil.logDebug("registerAlarm time=" + calendar.getTime().toLocaleString() + " millis=" + (calendar.getTimeInMillis() - System.currentTimeMillis()));

    }

    // アラームをキャンセル
    private static void unregisterAlarm(Context context) {
        // A PendingIntent matches on the intent's component and request code, not on its flags.
        // Rebuilding this one with request code 0 therefore targets the alarm set in
        // registerAlarm. The WorkManager job is left untouched here.
        Intent intent = new Intent(context, WidgetUpdateCallService.class);
        PendingIntent sender = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sender = PendingIntent.getForegroundService(context, 0, intent, WidgetUtil.getMutableIntentFlag());
        } else {
            sender = PendingIntent.getService(context, 0, intent, NotificationUtil.getImmutableIntentFlag());
        }

        if ( sender != null ) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(sender);
        }
    }

    // アラームをキャンセル(Widgetの数見て)
    public static void unregisterAlarmIfNeeded(Context context) {
        // Widgetが残ってなかったら止める
        Realm realm = RealmUtil.getInstance(context);
        // This counts the same seven tables as registerAlarm, so both methods agree on whether any
        // widget remains.
        int widgetSize = realm.where(TempEventListWidget.class).findAll().size()
                + realm.where(TempDailyWidget.class).findAll().size()
                + realm.where(TempMonthlyWidget.class).findAll().size()
                + realm.where(TempTimetableWidget.class).findAll().size()
                + realm.where(TempTodoWidget.class).findAll().size()
                + realm.where(TempWeeklyWidget.class).findAll().size()
                + realm.where(TempYearlyWidget.class).findAll().size();

        realm.close();

        // On zero widgets, the alarm is cancelled and, on API 31 and later, the unique work
        // "WIDGET_WORKER" as well. That is the same name registerAlarm enqueues under.
        if (widgetSize == 0) {
            unregisterAlarm(context);
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
                WorkManager.getInstance(context).cancelUniqueWork("WIDGET_WORKER");
            }
        }
    }

    // カレンダーグループ名リストを取得する(カンマ区切りで取得)
    public static String getGroupNames(List<CalendarGroupRealmObject> items, String ids) {
        // Names come out in the order of ids, and ids with no matching group are skipped. With
        // groups 5 "Work" and 7 "Home", ids "7,9,5" gives "Home,Work". An empty ids string returns
        // "" before parsing. Long.valueOf throws on any piece that is not a plain number, such as
        // " 5".
        String[] id_arr = ids.split(",");
        if (items.size() == 0 || ids.isEmpty() || id_arr.length == 0) {
            return "";
        }

        StringBuilder names = new StringBuilder("");
        for (String id : id_arr) {
            int pos = getCalendarGroupPositionFromId(items, Long.valueOf(id));
            if (pos != -1) {
                if (names.length() > 0) {
                    names.append(",");
                }
                names.append(items.get(pos).getName());
            }
        }

        return names.toString();
    }

    /**
     * This is a linear scan that returns the index of the first item with that group id, or -1
     * when none matches.
     */
    public static int getCalendarGroupPositionFromId(List<CalendarGroupRealmObject> items, long groupId) {
        int position = -1;
        for ( int i = 0; i < items.size(); ++i ) {
            if ( items.get(i).getGroupId() == groupId ) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * カレンダーグループの名前の配列を取得する
     */
    public static String[] createGroupNameArray(List<CalendarGroupRealmObject> items) {
        // The names keep the index order of items, so a boolean array from getCheckedArray over
        // the same list lines up with this array.
        String[] results = new String[items.size()];

        for ( int i = 0; i < items.size(); ++i ) {
            results[i] = items.get(i).getName();
        }

        return results;
    }


    /**
     * チェックされたカレンダーグループの名前を集めてカンマ区切りで返す
     * @return <name>,...
     */
    public static String getCheckedNameWithComma(List<CalendarGroupRealmObject> items, boolean[] targetArray) {
        // positions[i] is only ever set to i itself, so the lookup below reads items.get(i).
        // targetArray must therefore be index-aligned with items. With items [A, B, C] and flags
        // [true, false, true], the result is "A,C".
        if (targetArray.length == 0) return "";

        int length = targetArray.length;
        int[] positions= new int[length];

        for (int i = 0; i < length; i++ ) {
            if ( targetArray[i] ) {
                positions[i] = i;
            }
        }

        StringBuilder str = new StringBuilder("");
        for (int i = 0; i < length; i++) {
            if (!targetArray[i]) {
                continue;
            }

            if ( str.length() > 0 ) {
                str.append(",");
            }

            str.append(items.get(positions[i]).getName());
        }

        return str.toString();
    }

    // IDs
    public static String getCheckedIdsWithComma(List<CalendarGroupRealmObject> items, boolean[] targetArray) {
        // This works like getCheckedNameWithComma but joins group ids instead of names. For groups
        // with ids 5, 7 and 9 and flags [true, false, true], it gives "5,9", which getCheckedArray
        // turns back into the same flags.
        if (targetArray.length == 0) return "";

        int length = targetArray.length;
        int[] positions= new int[length];

        for (int i = 0; i < length; i++ ) {
            if ( targetArray[i] ) {
                positions[i] = i;
            }
        }

        StringBuilder str = new StringBuilder("");
        for (int i = 0; i < length; i++) {
            if (!targetArray[i]) {
                continue;
            }

            if ( str.length() > 0 ) {
                str.append(",");
            }

            str.append(items.get(positions[i]).getGroupId());
        }

        return str.toString();
    }

    /**
     * The result always has items.size() entries. Ids with no matching group set nothing, and an
     * empty string leaves every entry false. Long.valueOf(id) == long unboxes and compares values,
     * not references.
     */
    public static boolean[] getCheckedArray(List<CalendarGroupRealmObject> items, String groupIds) {
        boolean[] checkedArray = new boolean[items.size()];
        if (groupIds.isEmpty()) {
            return checkedArray;
        }

        String[] ids = groupIds.split(",");
        for (String id : ids) {
            for(int i = 0; i < items.size(); ++i) {

                if (Long.valueOf(id) == items.get(i).getGroupId()) {
                    checkedArray[i] = true;
                    break;
                }
            }
        }

        return checkedArray;
    }

    /**
     * Schedules a single job that is not kept across reboot, needs no network, may start at once
     * and must run within 180 seconds. Scheduling again with the same jobId replaces the pending
     * job with that id.
     */
    public static void startForegroundServiceNew(Context context, int jobId, ComponentName jobServiceComponentName, PersistableBundle extras) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        LogUtil.logDebug("updateWidget startForegroundServiceNew call");

        jobScheduler.schedule(
                new JobInfo.Builder(jobId, jobServiceComponentName)
                        .setPersisted(false)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                        .setExtras(extras)
                        .setMinimumLatency(0)
                        .setOverrideDeadline(TimeUnit.SECONDS.toMillis(180))
                        .build());
    }

    /**
     * The link span covers the first occurrence of the span text inside the message.
     * LinkMovementMethod is set so that taps on the URLSpan open the link.
     */
    public static void setWidgetBatteryManualText(Activity activity) {
        TextView tv = (TextView) activity.findViewById(R.id.tv_manual);
        SpannableStringBuilder str = new SpannableStringBuilder();
        String message = activity.getString(R.string.widget_setting_message_battery);
        str.append(message);
        String span = activity.getString(R.string.widget_setting_message_battery_span_text);

        str.setSpan(new URLSpan(activity.getString(R.string.battery_manual_url)), message.indexOf(span), message.indexOf(span)+ span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(str);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        ImageView iv_no_show = (ImageView) activity.findViewById(R.id.iv_battery_no_show);
        // Tapping the hide icon stores the preference and hides both the manual block and its
        // divider line. The check below reads the same preference key, so the block stays hidden
        // on later visits.
        iv_no_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 次回に表示させない
                PreferenceHelper.write(activity, "iv_battery_no_show", true);
                View ll = activity.findViewById(R.id.ll_battery_manual);
                ll.setVisibility(View.GONE);

                View line1 = activity.findViewById(R.id.line1);
                line1.setVisibility(View.GONE);
            }
        });

        // 対象端末がデフォルト最適化対象or除外設定している場合も表示OFFとしておく
        // API24未満と、端末の設定も取得して判断
        boolean isIgnoringBatteryOptimizations = false;
        // Below API 24 the device is treated as already exempt, so the block is hidden there. From
        // API 24 the actual PowerManager setting for this package decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            isIgnoringBatteryOptimizations = true;
        }

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
            PowerManager powerManager = activity.getSystemService(PowerManager.class);
            isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
        }

        // The block is hidden if the user dismissed it earlier or if the app is already exempt
        // from battery optimisation.
        if ( PreferenceHelper.read(activity, "iv_battery_no_show", false)
                || isIgnoringBatteryOptimizations ) {
            View ll = activity.findViewById(R.id.ll_battery_manual);
            ll.setVisibility(View.GONE);

            View line1 = activity.findViewById(R.id.line1);
            line1.setVisibility(View.GONE);
        }
    }

    /**
     * widget_template.json is parsed again on every call. The method returns null for an unlisted
     * design code or when reading fails. The getter suffixes are not always the design code:
     * DESIGN_BLACK (10) reads the _20 entry and DESIGN_WHITE (20) reads the _10 entry, so the
     * pairing here must be kept as written.
     */
    public static WidgetThemeFontSettingMasterDetail getThemeDetail(Context context, int design) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            WidgetThemeFontSettingMaster settingMaster = mapper.readValue(context.getAssets().open("widget_template.json"), WidgetThemeFontSettingMaster.class);
            if (design == DESIGN_BLACK) {
                return settingMaster.getWidget_font_setting_20();
            } else if (design == DESIGN_WHITE) {
                return settingMaster.getWidget_font_setting_10();
            } else if (design == DESIGN_PINK) {
                return settingMaster.getWidget_font_setting_30();
            } else if (design == DESIGN_BLUE) {
                return settingMaster.getWidget_font_setting_40();
            } else if (design == DESIGN_YELLOW) {
                return settingMaster.getWidget_font_setting_50();
            } else if (design == DESIGN_RELAX) {
                return settingMaster.getWidget_font_setting_100();
            } else if (design == DESIGN_SKY) {
                return settingMaster.getWidget_font_setting_200();
            } else if (design == DESIGN_WATER_COLOR) {
                return settingMaster.getWidget_font_setting_300();
            } else if (design == DESIGN_ANIMAL) {
                return settingMaster.getWidget_font_setting_400();
            }
        } catch (IOException e) {
            LogUtil.logDebug(e);
        }

        return null;
    }

    /**
     * This is the inverse of indexing into COLOR_THEMES. Unknown codes, including NO_DESIGN_THEME,
     * fall back to 0, the white position.
     */
    public static int getColorPosition(int color) {
        // デフォルト白
        int ret = 0;
        if (DESIGN_WHITE == color) {
            ret =  0;
        } else if (DESIGN_BLACK == color) {
            ret = 1;
        } else if (DESIGN_PINK == color) {
            ret = 2;
        } else if (DESIGN_BLUE == color) {
            ret = 3;
        } else if (DESIGN_YELLOW == color) {
            ret = 4;
        } else if (DESIGN_RELAX == color) {
            ret = 5;
        } else if (DESIGN_SKY == color) {
            ret = 6;
        } else if (DESIGN_WATER_COLOR == color) {
            ret = 7;
         } else if (DESIGN_ANIMAL == color) {
            ret = 8;
        }
        return ret;
    }

    /**
     * Saturday wraps to Sunday. Sunday and any value outside the Calendar weekday range, such as
     * DOW_TODAY, both return MONDAY.
     */
    public static int getNextDayOfTheWeek(int dow) {
        int retDow;
        switch (dow){
            case Calendar.MONDAY:
                retDow = Calendar.TUESDAY;
                break;

            case Calendar.TUESDAY:
                retDow = Calendar.WEDNESDAY;
                break;

            case Calendar.WEDNESDAY:
                retDow = Calendar.THURSDAY;
                break;

            case Calendar.THURSDAY:
                retDow = Calendar.FRIDAY;
                break;

            case Calendar.FRIDAY:
                retDow = Calendar.SATURDAY;
                break;

            case Calendar.SATURDAY:
                retDow = Calendar.SUNDAY;
                break;

            case Calendar.SUNDAY:
            default:
                retDow = Calendar.MONDAY;
                break;
        }
        return retDow;
    }
}
