/*
 * Draws and keeps current a home-screen widget that shows a grid calendar for one year, with
 * arrows to step back or forward a year, a settings button and an add-event button. Each widget
 * instance has a TempYearlyWidget record, keyed by its appwidgetId, holding the shown year, a
 * column type and a height type, and a YearlyWidgetConfig record giving its colour and
 * transparency. Every entry point (update, option change, arrow or setting broadcast, alarm) first
 * writes the year and layout choice to that record, then calls movePager. movePager builds a fresh
 * RemoteViews, labels it, wires its click intents, binds WidgetYearlyService as the grid adapter,
 * applies the colour design and pushes it to the host. The fields only carry values from an entry
 * point into the helpers it calls; the year that must last between events lives in the Realm
 * record and in the arrow intents.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.yearly;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import io.realm.Realm;

import java.util.Locale;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.calendar.EditEventActivity_;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempYearlyWidget;
import jp.co.velbemex.android.elenote2.widget.service.WidgetYearlyService;
import jp.co.velbemex.android.elenote2.widget.setting.entity.YearlyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingYearlyCalendar;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.JapaneseCalendarUtil;

/**
 * Implementation of App Widget functionality.
 */
public class YearlyCalendarWidget extends AppWidgetProvider {

    /**
     * Year being rendered. Each entry point sets it before calling movePager; setRemoteAdapter
     * passes it to the grid service and startActivity passes it to the launched screens.
     */
    private int mCurrentYear;
    /**
     * Views being built for the current push. movePager replaces it on every call, and the helpers
     * write into it. changeDesign, setColor and setHeaderFontColor do not check it for null, so
     * they may only run after movePager has created it.
     */
    private RemoteViews mRemoteViews = null;

    /**
     * Western year label, for example 2024 followed by the R.string.year text.
     */
    private String mAnno = "";
    /**
     * Japanese era label. It is only filled under a Japanese default locale and is otherwise left
     * as it was, which is empty on a new instance.
     */
    private String mWareki = "";

    @Override
    public void onEnabled(Context context) {
        // Registers the alarm that later arrives in onReceive with this same action string, and
        // that branch refreshes every yearly widget to the current year.
        WidgetUtil.registerAlarm(context, "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL", getClass());
        super.onEnabled(context);
    }

    /**
     * Writes the year labels into mRemoteViews. movePager calls it right after creating the views,
     * so the text is in place before changeDesign sets its colour.
     */
    private void setMonthLabel(Context context, int year) {
        mAnno = String.valueOf(year) + context.getString(R.string.year);
        // Locale.JAPAN matches the ja_JP locale and Locale.JAPANESE matches plain "ja". Any other
        // Japanese variant gets no era label.
        if ((Locale.getDefault().equals(Locale.JAPAN)) || (Locale.getDefault().equals(Locale.JAPANESE))) {
            mWareki = String.format("%s", JapaneseCalendarUtil.convertAnnoToWareki(year));
        }
        if (mRemoteViews != null) {
            mRemoteViews.setTextViewText(R.id.anno, mAnno);
            mRemoteViews.setTextViewText(R.id.wareki, mWareki);
        }
    }

    /**
     * Binds WidgetYearlyService as the grid's adapter and passes it the widget id and
     * mCurrentYear. It needs mRemoteViews to be set, which movePager guarantees.
     */
    private void setRemoteAdapter(Context context, int appWidgetId) {
        Intent svcIntent = new Intent(context, WidgetYearlyService.class);
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        svcIntent.putExtra("KEY_CURRENT_YEAR", mCurrentYear);
        // The data URI holds the current time and the widget id, so every adapter intent differs
        // under Intent.filterEquals. This keeps the host from treating a rebinding for a new year,
        // or for another widget, as the adapter it already has.
        svcIntent.setData(Uri.parse("data://" + context.getPackageName() + ".appwidget.yearly/"
                + System.currentTimeMillis() + "/" + appWidgetId));
        svcIntent.setPackage(context.getPackageName());
        mRemoteViews.setRemoteAdapter(R.id.grid_yearly_calendar, svcIntent);
    }

    /**
     * Restores each listed widget from its stored record and redraws it. A widget with no record
     * falls back to today's year and column type 0.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        TempYearlyWidget tempWidget;
        Realm realm = RealmUtil.getInstance(context);
        for (int i = 0; i < appWidgetIds.length; i++) {
            int maxColumn = 0;
            // A stored record supplies both the year and the column type, so a system update keeps
            // the year the user paged to instead of jumping back to today.
            tempWidget = realm.where(TempYearlyWidget.class).equalTo("appwidgetId", appWidgetIds[i]).findFirst();
            if (tempWidget == null) {
                CalendarDay today = CalendarDay.today();
                mCurrentYear = today.getYear();
            } else {
                mCurrentYear = tempWidget.getYear();
                maxColumn = tempWidget.getColumnType();
            }

            // A column type of 2 or more uses the two-column layout and stores the type back
            // unchanged (a stored 3 stays 3). Anything lower, including 0 for a missing record, is
            // stored as 1 and drawn with the single-column layout.
            if (2 <= maxColumn) {
                updateYearlyWidgetById(context, appWidgetIds[i], mCurrentYear, maxColumn);
                movePager(context, appWidgetIds[i], mCurrentYear, R.layout.widget_yearly_2cols_calendar);
            } else {
                updateYearlyWidgetById(context, appWidgetIds[i], mCurrentYear, 1);
                movePager(context, appWidgetIds[i], mCurrentYear, R.layout.widget_yearly_calendar);
            }
        }
        // The Realm is closed only after the loop, because the same instance was used for every
        // lookup.
        RealmUtil.close(realm);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Deletes the stored state of each removed widget, then lets WidgetUtil decide whether the
     * update alarm is still needed.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            removeYearlyWidgetById(context, appWidgetIds[i]);
        }
        WidgetUtil.unregisterAlarmIfNeeded(context);
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * super.onReceive runs first, so the standard widget broadcasts reach onUpdate, onDeleted and
     * the other callbacks. The branches below handle this widget's own actions and the refresh
     * triggers.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // The right arrow's intent stores the year shown when its button was wired, under a key
        // equal to the action name, so adding 1 gives the next year. Example: a widget showing
        // 2024 moves to 2025. If the extra is missing, the result is next year counted from today.
        // A missing widget id reads as 0.
        if ("jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_RIGHT_CLICK_YEARLY".equals(intent.getAction())) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            mCurrentYear = intent.getIntExtra("jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_RIGHT_CLICK_YEARLY",
                    CalendarDay.today().getYear()) + 1;
            updateWidget(context, appWidgetId);
        } else if ("jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_LEFT_CLICK_YEARLY".equals(intent.getAction())) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            mCurrentYear = intent.getIntExtra("jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_LEFT_CLICK_YEARLY",
                    CalendarDay.today().getYear()) - 1;
            updateWidget(context, appWidgetId);
        } else if ("jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_SETTING_COMPLETE_YEARLY".equals(intent.getAction())) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            // After the settings screen finishes, the widget keeps its stored year, or today's
            // year if it has no record, and is redrawn with the new config.
            mCurrentYear = getYear(context, appWidgetId);
            updateWidget(context, appWidgetId);
        } else if ("jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL".equals(intent.getAction())
                || Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())
                || intent.getBooleanExtra("isUpdateAppWidget", false)
                || Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
            updateWidgetsAll(context);
            WidgetUtil.registerAlarm(context, "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL", getClass());
        }
    }

    /**
     * Stores the new year without touching the column type, then chooses the layout from the
     * stored column type. Types 0 and 1 give the single-column layout; 2 and above give the
     * two-column layout.
     */
    private void updateWidget(Context context, int appWidgetId) {
        updateYearlyWidgetById(context, appWidgetId, mCurrentYear);
        int columnType = getColumnType(context, appWidgetId);
        if (2 <= columnType) {
            movePager(context, appWidgetId, mCurrentYear, R.layout.widget_yearly_2cols_calendar);
        } else {
            movePager(context, appWidgetId, mCurrentYear, R.layout.widget_yearly_calendar);
        }
    }

    /**
     * Asks the AppWidgetManager for every placed instance of this provider, sets each one to
     * today's year and redraws it in the layout of its stored column type.
     */
    private void updateWidgetsAll(Context context) {
        int appWidgetId;
        CalendarDay today = CalendarDay.today();
        mCurrentYear = today.getYear();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ComponentName component = new ComponentName(context.getPackageName(), YearlyCalendarWidget.class.getName());
        int[] ids = manager.getAppWidgetIds(component);
        for (int id : ids) {
            appWidgetId = id;
            updateYearlyWidgetById(context, appWidgetId, mCurrentYear);
            int columnType = getColumnType(context, appWidgetId);
            if (2 <= columnType) {
                movePager(context, appWidgetId, mCurrentYear, R.layout.widget_yearly_2cols_calendar);
            } else {
                movePager(context, appWidgetId, mCurrentYear, R.layout.widget_yearly_calendar);
            }
        }
    }

    /**
     * Reacts to a resize. It first resets the height type to 10, then compares the new minimum
     * width with the stored column type to switch columns, or else turns the minimum height into a
     * height type.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        // データ取得
        int minWidth  = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        // Both sizes come from the options bundle. A missing key reads as 0, which sends a widget
        // of column type 2 or 3 to the narrower type.
        int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

        // Init heightType
        updateHeightType(context, appWidgetId, 10);
        // heightType is now 10, so any redraw below picks its theme images by column type, unless
        // setHeightForDesign raises the height type first.
        Realm realm = RealmUtil.getInstance(context);
        TempYearlyWidget tempWidget = realm.where(TempYearlyWidget.class).equalTo("appwidgetId", appWidgetId).findFirst();
        if (null != tempWidget) {
            mCurrentYear = tempWidget.getYear();
            // Column thresholds are 240 and 330. Example: type 1 at width 250 becomes 2 and
            // switches to the two-column layout. Type 2 at 200 drops to 1. Type 2 at 400 becomes
            // 3. Type 3 at 300 falls back to 2. The narrowing test for type 2 comes before the
            // widening test, though the two ranges cannot overlap.
            if ((1 == tempWidget.getColumnType()) && (240 <= minWidth)) {
                updateYearlyWidgetById(context, appWidgetId, tempWidget.getYear(), 2);
                movePager(context, appWidgetId, tempWidget.getYear(), R.layout.widget_yearly_2cols_calendar);
            } else if ((2 == tempWidget.getColumnType()) && (240 > minWidth)) {
                updateYearlyWidgetById(context, appWidgetId, tempWidget.getYear(), 1);
                movePager(context, appWidgetId, tempWidget.getYear(), R.layout.widget_yearly_calendar);
            } else if ((2 == tempWidget.getColumnType()) && (330 <= minWidth)) {
                // Going between types 2 and 3 keeps the two-column layout. The widget is only
                // redrawn when its colour is a design theme, because only then does changeDesign
                // pick images that depend on the column type.
                updateYearlyWidgetById(context, appWidgetId, tempWidget.getYear(), 3);
                int color = getDesignColor(context, appWidgetId);
                if (WidgetUtil.isDesignTheme(color)) {
                    movePager(context, appWidgetId, tempWidget.getYear(), R.layout.widget_yearly_2cols_calendar);
                }
            } else if ((3 == tempWidget.getColumnType()) && (330 > minWidth)) {
                updateYearlyWidgetById(context, appWidgetId, tempWidget.getYear(), 2);
                int color = getDesignColor(context, appWidgetId);
                if (WidgetUtil.isDesignTheme(color)) {
                    movePager(context, appWidgetId, tempWidget.getYear(), R.layout.widget_yearly_2cols_calendar);
                }
            } else {
                // Any other combination, including an unchanged column type or a missing type 0,
                // keeps the columns and adjusts for height instead.
                setHeightForDesign(context, appWidgetId, minHeight, tempWidget.getYear(), tempWidget.getColumnType());
            }
        }
        RealmUtil.close(realm);
    }

    /**
     * Turns a minimum height into a height type: above 470 gives 13, above 350 gives 12, above 220
     * gives 11. Example: 400 gives 12 and 300 gives 11. At 220 or less the type stays at the 10
     * written by the caller. Only design-theme widgets are redrawn, since the height type only
     * affects theme images.
     */
    private void setHeightForDesign(Context context, int appWidgetId, int height, int year, int columnType) {
        if (height > 470) {
            updateHeightType(context, appWidgetId, 13);
        } else if (height > 350) {
            updateHeightType(context, appWidgetId, 12);
        } else if (height > 220) {
            updateHeightType(context, appWidgetId, 11);
        }
        int color = getDesignColor(context, appWidgetId);
        if (WidgetUtil.isDesignTheme(color)) {
            if (columnType >= 2) {
                movePager(context, appWidgetId, year, R.layout.widget_yearly_2cols_calendar);
            } else {
                movePager(context, appWidgetId, year, R.layout.widget_yearly_calendar);
            }
        }
    }

    /**
     * Builds and pushes the complete view for one widget. The steps run in a fixed order: labels,
     * click intents, adapter, then design. synchronized keeps two callers on the same provider
     * instance from interleaving their writes to mRemoteViews.
     */
    private synchronized void movePager(Context context, int appWidgetId, int year, int layout) {
        LogUtil.logDebug("appWidgetId=" + appWidgetId);
        if (mRemoteViews == null) {
            mRemoteViews = new RemoteViews(context.getPackageName(), layout);
        }
        mRemoteViews.removeAllViews(R.id.grid_yearly_calendar);
        // A fresh RemoteViews is used for every push, so actions recorded for an earlier layout or
        // year never carry over to this one.
        mRemoteViews = new RemoteViews(context.getPackageName(), layout);
        setMonthLabel(context, year);

        // setPendingIntent reads mCurrentYear through startActivity, while the arrow buttons carry
        // the year parameter. The callers set both to the same value before calling.
        setPendingIntent(context, appWidgetId, year);
        setRemoteAdapter(context, appWidgetId);
        setProperty(context, appWidgetId);

        // An invalid id is never pushed. Calling notifyAppWidgetViewDataChanged after
        // updateAppWidget makes the grid reload its items from the service for the new year.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, mRemoteViews);
            // Notify to update grid view
            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.grid_yearly_calendar);
        }
    }

    /**
     * Applies the stored colour design when a YearlyWidgetConfig exists. Without one, the layout
     * keeps its own default colours.
     */
    private void setProperty(Context context, int appWidgetId) {
        if (mRemoteViews == null) {
            return;
        }

        Realm realm = RealmUtil.getInstance(context);
        YearlyWidgetConfig config = realm.where(YearlyWidgetConfig.class).equalTo("appwidgetId", appWidgetId).findFirst();

        if (config != null) {
            changeDesign(context, config, appWidgetId);
        }
        RealmUtil.close(realm);
    }

    /**
     * Applies the design in two steps. The first step clears the images, sets base backgrounds
     * and, for design-theme colours, loads the theme images. The second step sets text, separator,
     * icon and background colours for each specific colour value. For colours 100, 200, 300 and
     * 400, both steps apply.
     */
    private void changeDesign(Context context, YearlyWidgetConfig config, int appWidgetId) {
        // Reset the header and body images
        mRemoteViews.setInt(R.id.header_img, "setImageResource", 0);
        mRemoteViews.setInt(R.id.header_img, "setImageAlpha", 0);

        mRemoteViews.setInt(R.id.body_img, "setImageResource", 0);
        mRemoteViews.setInt(R.id.body_img, "setImageAlpha", 0);

        // The body starts with the white base mixed at transparency 0. The whole widget gets the
        // white base mixed at the configured transparency, and the branches below may override
        // both.
        setColor(R.id.yearly_body, "setBackgroundColor", 0, ContextCompat.getColor(context, R.color.white1));
        setColor(R.id.yearly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.white1));
        if (WidgetUtil.isDesignTheme(config.getColor())) {
            long appWidgetIdValue = (long) appWidgetId;
            int[] themeId;
            // The id is widened to long to match the lookup helpers. Each helper opens and closes
            // its own Realm.
            int heightType = getHeightType(context, appWidgetIdValue);
            int columnType = getColumnType(context, appWidgetIdValue);

            // The configured transparency is converted to a 0–255 image alpha, and that alpha is
            // applied to the theme images.
            int alpha = WidgetUtil.convertToBase255(config.getTransparency());
            // Height type 10 is the value written on every resize before any height is measured,
            // so the images are then chosen by column type. Types 11 to 13 choose height-specific
            // images instead.
            if (heightType == 10) {
                themeId = WidgetUtil.getYearlyThemeDrawable(config.getColor(), columnType);
            } else {
                themeId = WidgetUtil.getYearlyThemeDrawableForHeight(config.getColor(), heightType);
            }
            // themeId[0] is always used for the header. themeId[1] is only used as the body image
            // for colours 200 and 300.
            mRemoteViews.setInt(R.id.header_img, "setImageResource", themeId[0]);
            mRemoteViews.setInt(R.id.header_img, "setImageAlpha", alpha);
            if (config.getColor() == 400) {
                setColor(R.id.yearly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.white1));
            } else if (config.getColor() == 100) {
                setColor(R.id.yearly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.yellow5));
            } else if (config.getColor() == 200) {
                setColor(R.id.yearly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.white1));
                mRemoteViews.setInt(R.id.body_img, "setImageResource", themeId[1]);
                mRemoteViews.setInt(R.id.body_img, "setImageAlpha", alpha);
            } else if (config.getColor() == 300) {
                setColor(R.id.yearly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.white1));
                mRemoteViews.setInt(R.id.body_img, "setImageResource", themeId[1]);
                mRemoteViews.setInt(R.id.body_img, "setImageAlpha", alpha);
            }
        }
        // Defaults shared by every colour: white header text, white setting and add icons, and a
        // visible separator. The branches below override these where they differ.
        setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
        mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_s_white);
        mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_s_white);
        mRemoteViews.setViewVisibility(R.id.separator_line, View.VISIBLE);
        // Colour 10 gives a black background on both the widget and its body, white year text,
        // dark grey era text and a white separator. It keeps the white icons set above.
        if (config.getColor() == 10) {
            setColor(R.id.yearly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.black));
            setColor(R.id.yearly_body, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.black));
            mRemoteViews.setTextColor(R.id.anno, ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setTextColor(R.id.wareki, ContextCompat.getColor(context, R.color.darkgray5));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(config.getTransparency(),
                    ContextCompat.getColor(context, R.color.white1)));

        } else if (config.getColor() == 40) {
            setColor(R.id.yearly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.navyblue4));
            setColor(R.id.yearly_body, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.navyblue4));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(config.getTransparency(),
                    ContextCompat.getColor(context, R.color.blue11)));
        } else if (config.getColor() == 30) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
            setColor(R.id.yearly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.pink4));
            setColor(R.id.yearly_body, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.pink5));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(config.getTransparency(),
                    ContextCompat.getColor(context, R.color.pink4)));
        } else if (config.getColor() == 50) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            setColor(R.id.yearly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.yellow4));
            setColor(R.id.yearly_body, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.yellow5));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(config.getTransparency(),
                    ContextCompat.getColor(context, R.color.yellow4)));
            mRemoteViews.setImageViewResource(R.id.leftArrow, R.drawable.btn_widget_prev_black);
            mRemoteViews.setImageViewResource(R.id.rightArrow, R.drawable.btn_widget_next_black);
            mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_s_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_s_black);
        } else if (config.getColor() == 100) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(config.getTransparency(),
                    ContextCompat.getColor(context, R.color.yellow5)));
        } else if (config.getColor() == 400) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.black));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(config.getTransparency(),
                    ContextCompat.getColor(context, R.color.white1)));
            mRemoteViews.setImageViewResource(R.id.leftArrow, R.drawable.btn_widget_prev_black);
            mRemoteViews.setImageViewResource(R.id.rightArrow, R.drawable.btn_widget_next_black);
            mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_s_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_s_black);
        } else if (config.getColor() == 200) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setViewVisibility(R.id.separator_line, View.GONE);
        } else if (config.getColor() == 300) {
            setHeaderFontColor(ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setViewVisibility(R.id.separator_line, View.GONE);
        } else {
            mRemoteViews.setTextColor(R.id.anno, ContextCompat.getColor(context, R.color.black));
            mRemoteViews.setTextColor(R.id.wareki, ContextCompat.getColor(context, R.color.darkgray5));
            setColor(R.id.yearly_entire, "setBackgroundColor", config.getTransparency(), ContextCompat.getColor(context, R.color.white1));
            mRemoteViews.setInt(R.id.separator_line, "setBackgroundColor", WidgetUtil.getTransMixedColor(config.getTransparency(),
                    ContextCompat.getColor(context, R.color.darkgray4)));
            mRemoteViews.setImageViewResource(R.id.leftArrow, R.drawable.btn_widget_prev_black);
            mRemoteViews.setImageViewResource(R.id.rightArrow, R.drawable.btn_widget_next_black);
            mRemoteViews.setImageViewResource(R.id.settingBtn, R.drawable.btn_widget_setting_s_black);
            mRemoteViews.setImageViewResource(R.id.newtaskBtn, R.drawable.btn_widget_add_s_black);
        }
    }

    /**
     * Mixes the transparency into the base colour through WidgetUtil and applies the result
     * through the named int setter, such as setBackgroundColor.
     */
    private void setColor(int viewId, String method, int transparency, int baseColor) {
        int resultColor = WidgetUtil.getTransMixedColor(transparency, baseColor);
        mRemoteViews.setInt(viewId, method, resultColor);
    }

    /**
     * The year and era labels always share one header colour.
     */
    private void setHeaderFontColor(int color) {
        mRemoteViews.setTextColor(R.id.anno, color);
        mRemoteViews.setTextColor(R.id.wareki, color);
    }

    /**
     * Wires every clickable part of the view. Grid items open the calendar, the two buttons open
     * the settings and event-edit screens, and the arrows send broadcasts carrying the currently
     * shown year.
     */
    private void setPendingIntent(Context context, int appWidgetId, int year) {
        setOnItemSelected(context, mRemoteViews, appWidgetId,
                "jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_ITEM_CLICK_YEARLY", R.id.grid_yearly_calendar);
        startActivity(context, mRemoteViews, appWidgetId,
                R.id.settingBtn, WidgetSettingYearlyCalendar.class);
        startActivity(context, mRemoteViews, appWidgetId,
                R.id.newtaskBtn, EditEventActivity_.class);
        // Each arrow uses its action string as the extra key too, which is the pairing onReceive
        // reads back.
        setOnButtonClick(context, mRemoteViews, appWidgetId,
                "jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_RIGHT_CLICK_YEARLY", R.id.rightArrow,
                "jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_RIGHT_CLICK_YEARLY", year);
        setOnButtonClick(context, mRemoteViews, appWidgetId,
                "jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_LEFT_CLICK_YEARLY", R.id.leftArrow,
                "jp.co.velbemex.android.elenote2.widget.calendar.yearly.ACTION_LEFT_CLICK_YEARLY", year);
    }

    /**
     * Launches an activity with the widget id and mCurrentYear. The request code is the widget id,
     * so each widget keeps its own extras. The settings and edit intents target different classes,
     * so they remain separate PendingIntents under one code.
     */
    private void startActivity(Context context, RemoteViews views, int appWidgetId, int viewId,
                               Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (cls == EditEventActivity_.class) {
            // Only the event editor receives an event id extra, with the value -1L.
            intent.putExtra("extra_event_id", -1L);
        }
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("KEY_CURRENT_YEAR", mCurrentYear);
        // NEW_TASK is needed to start an activity from outside an activity context, such as the
        // home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | WidgetUtil.getMutableIntentFlag());
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * Wires a button to broadcast its action back to this package with the widget id and year.
     * onReceive then computes the new year from that year.
     */
    private void setOnButtonClick(Context context, RemoteViews views, int appWidgetId, String action,
                                  int viewId, String key, int year) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra(key, year);
        intent.setFlags(16777216);
        intent.setPackage(context.getPackageName());
        // Request code per widget so that several widgets keep their own extras
        PendingIntent button = PendingIntent.getBroadcast(context, appWidgetId, intent,
                WidgetUtil.getMutableIntentFlag() | PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(viewId, button);
    }

    /**
     * Sets the grid's click template to open CalendarActivity_ with the widget id and calendar
     * type 1. Clicks on individual items combine this template with the fill-in intent each item
     * sets.
     */
    private void setOnItemSelected(Context context, RemoteViews views, int appWidgetId,
                                   String action, int viewId) {
        Intent intent = new Intent(context, CalendarActivity_.class);
        intent.setAction(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("KEY_CALENDAR_TYPE", 1);
        PendingIntent templatePendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                WidgetUtil.getMutableIntentFlag() | PendingIntent.FLAG_UPDATE_CURRENT);

        // The template uses request code 0, and FLAG_UPDATE_CURRENT replaces its extras. So the
        // template of whichever widget was drawn last holds the widget id extra.
        views.setPendingIntentTemplate(viewId, templatePendingIntent); // << pendingIntent Template
    }

    /**
     * Stores only the year and leaves the column and height types as they were. The record is
     * created inside the transaction, with the widget id as its primary key, when it does not yet
     * exist.
     */
    private void updateYearlyWidgetById(Context context, long appWidgetId, int year) {

        TempYearlyWidget tempWidget;
        Realm realm = RealmUtil.getInstance(context);
        tempWidget = realm.where(TempYearlyWidget.class).equalTo("appwidgetId",
                appWidgetId).findFirst();
        realm.beginTransaction();
        if (tempWidget == null) {
            tempWidget = realm.createObject(TempYearlyWidget.class, appWidgetId);
        }
        tempWidget.setYear(year);
        realm.commitTransaction();
        RealmUtil.close(realm);
    }

    /**
     * Same as the three-argument overload, but also stores the column type. The callers use it
     * when they decide the layout.
     */
    private void updateYearlyWidgetById(Context context, long appWidgetId, int year, int columnType) {
        TempYearlyWidget tempWidget;
        Realm realm = RealmUtil.getInstance(context);
        tempWidget = realm.where(TempYearlyWidget.class).equalTo("appwidgetId",
                appWidgetId).findFirst();
        realm.beginTransaction();
        if (tempWidget == null) {
            tempWidget = realm.createObject(TempYearlyWidget.class, appWidgetId);
        }
        tempWidget.setYear(year);
        tempWidget.setColumnType(columnType);
        realm.commitTransaction();
        RealmUtil.close(realm);
    }

    /**
     * Stores only the height type, creating the record the same way when it is absent.
     * onAppWidgetOptionsChanged calls it before any redraw so changeDesign sees the new value.
     */
    private void updateHeightType(Context context, long appWidgetId, int type) {
        TempYearlyWidget tempWidget;
        Realm realm = RealmUtil.getInstance(context);
        tempWidget = realm.where(TempYearlyWidget.class).equalTo("appwidgetId",
                appWidgetId).findFirst();
        realm.beginTransaction();
        if (tempWidget == null) {
            tempWidget = realm.createObject(TempYearlyWidget.class, appWidgetId);
        }
        tempWidget.setHeightType(type);
        realm.commitTransaction();
        RealmUtil.close(realm);
    }

    /**
     * Deletes the widget's record. A transaction is opened only when a record exists, so unknown
     * ids do nothing.
     */
    private void removeYearlyWidgetById(Context context, long appWidgetId) {
        TempYearlyWidget tempWidget;
        Realm realm = RealmUtil.getInstance(context);
        tempWidget = realm.where(TempYearlyWidget.class).equalTo("appwidgetId", appWidgetId).findFirst();
        if (tempWidget != null) {
            realm.beginTransaction();
            tempWidget.deleteFromRealm();
            realm.commitTransaction();
        }
        RealmUtil.close(realm);
    }

    /**
     * Returns the stored column type, or 0 when the widget has no record. Every caller treats 0
     * like 1.
     */
    private int getColumnType(Context context, long appWidgetId) {
        int result = 0;
        TempYearlyWidget tempWidget;
        Realm realm = RealmUtil.getInstance(context);
        tempWidget = realm.where(TempYearlyWidget.class).equalTo("appwidgetId", appWidgetId).findFirst();
        if (tempWidget != null) {
            result = tempWidget.getColumnType();
        }
        RealmUtil.close(realm);
        return result;
    }

    /**
     * Returns the stored height type, or 0 when there is no record. changeDesign then takes the
     * height-based image path, because only 10 selects the column-based one.
     */
    private int getHeightType(Context context, long appWidgetId) {
        int result = 0;
        TempYearlyWidget tempWidget;
        Realm realm = RealmUtil.getInstance(context);
        tempWidget = realm.where(TempYearlyWidget.class).equalTo("appwidgetId", appWidgetId).findFirst();
        if (tempWidget != null) {
            result = tempWidget.getHeightType();
        }
        RealmUtil.close(realm);
        return result;
    }
    /**
     * Returns the stored year, falling back to today's year so a widget without a record still
     * shows something.
     */
    private int getYear(Context context, long appWidgetId) {
        TempYearlyWidget tempWidget;
        Realm realm = RealmUtil.getInstance(context);
        int result = CalendarDay.today().getYear();
        tempWidget = realm.where(TempYearlyWidget.class).equalTo("appwidgetId", appWidgetId).findFirst();
        if (tempWidget != null) {
            result = tempWidget.getYear();
        }
        RealmUtil.close(realm);

        return result;
    }

    /**
     * Returns the configured colour, or 0 when the widget has no config record.
     */
    private int getDesignColor(Context context, long appWidgetId) {
        int result = 0;
        YearlyWidgetConfig config;
        Realm realm = RealmUtil.getInstance(context);
        config = realm.where(YearlyWidgetConfig.class).equalTo("appwidgetId", appWidgetId).findFirst();
        if (config != null) {
            result = config.getColor();
        }
        RealmUtil.close(realm);
        return result;
    }
}
