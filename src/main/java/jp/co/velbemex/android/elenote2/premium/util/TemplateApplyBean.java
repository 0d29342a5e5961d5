/*
 * Applies a purchasable calendar design to one calendar view on a background thread. When the
 * design's purchase id is "default", it resets the view's stored look to built-in values in Realm.
 * For any other design it fetches the detailed design over HTTPS, downloads the section images and
 * any fonts not already on the device, and builds an unmanaged template object and an unmanaged
 * font-setting object. saveRealm then copies both into the view's stored records inside one Realm
 * transaction. Both paths log a "UseDesign" analytics event and finish by calling the listener;
 * any exception is routed to onFailure.
 */
package jp.co.velbemex.android.elenote2.premium.util;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.realm.Realm;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.premium.data.TemplateData;
import jp.co.velbemex.android.elenote2.premium.data.TemplateDetailData;
import jp.co.velbemex.android.elenote2.rest.FileDownloader;
import jp.co.velbemex.android.elenote2.rest.OrigGsonConverter;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBackgroundType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBorderType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelColorType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelType;
import jp.co.velbemex.android.elenote2.viewsetting.font.FontDataList;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.ToolbarHelper;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * テンプレート適用処理Bean
 *
 */
@EBean
public class TemplateApplyBean {
    /**
     * Host context injected by AndroidAnnotations. It supplies assets, string and colour
     * resources, the app files directory and the Realm instance. It is set only once injection has
     * finished, which is why the downloader is built in init rather than where it is declared.
     */
    @RootContext
    Context mContext;
    /**
     * Performs every image and font download in this class. It is created in init from the
     * injected context, so it stays null until injection completes.
     */
    FileDownloader mFileDownloader;

    /**
     * HTTP client used only by getTemplateDetailData. Inside startApplyTemplate a local
     * TemplateRealmObject also named template hides this field, so in that method the name means
     * the design record, not this client.
     */
    RestTemplate template = new RestTemplate();

    /**
     * Runs after the context has been injected, so the downloader receives a non-null context. The
     * Gson-based converter is appended after the client's existing message converters and takes
     * part in turning the design detail response into a TemplateDetailData.
     */
    @AfterInject
    void init() {
        mFileDownloader = new FileDownloader(mContext);
        template.getMessageConverters().add(new OrigGsonConverter());
    }

    /**
     * 指定テンプレートを適用する <br/>
     *
     * @param targetTemplate
     * @param listener
     * @param calendarViewId
     */
    @Background
    public void startApplyTemplate(TemplateData targetTemplate, TemplateApplyListener listener, long calendarViewId) {
        // Every step below shares one try block. A failure anywhere (the network fetch, a
        // download, a colour parse, reading the font catalogue or the Realm write) skips the
        // remaining steps and reports onFailure. Because the method is marked @Background, the
        // listener is called on that background thread.
        try {
            LogUtil.logDebug("startApplyTemplate start");

            // Only the exact purchase id "default" takes the reset path, and that path never
            // contacts the server. A null id compares false here and goes on to the server fetch.
            if ("default".equals(targetTemplate.getPurchased_id())) {
                //デフォルトデザインを適用
                saveDefault(calendarViewId);
                // The label is the design name after a fixed prefix; for example, a design named
                // spring is logged as design.spring.
                final String label = "design." + targetTemplate.getTemplate_name();
                StatUtil.sendEvent(mContext.getApplicationContext(), "UseDesign", label, "Click");
                onSuccessApplyTemplate(listener);
                return;
            }

            //テンプレート詳細情報をサーバ取得
            TemplateDetailData detailTemplate = getTemplateDetailData(targetTemplate);

            // Unmanaged object: it is only filled here and becomes part of the database when
            // saveRealm stores a copy of it.
            TemplateRealmObject template = new TemplateRealmObject();
            List<String> thumbnails = targetTemplate.getThumbnail_urls();
            // Only the first thumbnail URL is kept. An empty list throws here, and the whole apply
            // then fails through the catch block.
            String thumbnailPath = thumbnails.get(0);
            template.setTemplateThumbnailPath(thumbnailPath);
            template.setCalendarViewId(calendarViewId);
            // The name and purchase id are copied from the list entry rather than from the detail
            // data. The name is later read back for the analytics label.
            template.setTemplateName(targetTemplate.template_name);
            template.setPurchaseId(targetTemplate.purchased_id);

            LogUtil.logDebug("startApplyTemplate baseParameter set end");

            //テンプレート設定
            if (detailTemplate.header_data != null) {
                // Each section (header, calendar, footer) works the same way. Its image is
                // downloaded into the template subdirectory and the returned path is stored. Its
                // background colour is merged with its separate opacity through getAlphaColor, and
                // the image opacity is stored unchanged. A section missing from the detail data
                // leaves these fields at the new object's defaults.
                template.setHeaderImagePath(mFileDownloader.downloadAndSaveFile(detailTemplate.header_data.background_image, "template"));
                template.setHeaderColor(getAlphaColor(detailTemplate.header_data.background_color, detailTemplate.header_data.background_color_opacity));
                template.setHeaderImageAlpha(detailTemplate.header_data.background_image_opacity);
            }
            if (detailTemplate.calendar_data != null) {
                template.setCalendarImagePath(mFileDownloader.downloadAndSaveFile(detailTemplate.calendar_data.background_image, "template"));
                template.setCalendarColor(getAlphaColor(detailTemplate.calendar_data.background_color, detailTemplate.calendar_data.background_color_opacity));
                template.setCalendarImageAlpha(detailTemplate.calendar_data.background_image_opacity);
            }
            if (detailTemplate.footer_data != null) {
                template.setFooterImagePath(mFileDownloader.downloadAndSaveFile(detailTemplate.footer_data.background_image, "template"));
                template.setFooterColor(getAlphaColor(detailTemplate.footer_data.background_color, detailTemplate.footer_data.background_color_opacity));
                template.setFooterImageAlpha(detailTemplate.footer_data.background_image_opacity);
            }
            if (detailTemplate.onepoint_image != null) {
                // The one-point image uses the downloader's dedicated one-point method rather than
                // the template-subdirectory download used for the sections.
                template.setOnePointPath(mFileDownloader.downloadOnePoint(detailTemplate.onepoint_image));
            }

            //デフォルトのナビゲーションカラーを設定
            template.setMenuBackgroundColor(ContextCompat.getColor(mContext, R.color.navyblue2));
            template.setMenuBackgroundImageAlpha(255);
            // Navy blue and full image opacity (255) were set just before this check. That way a
            // design without menu data still gets a usable menu background; when menu data is
            // present, all three menu fields are overwritten.
            if (detailTemplate.menu_data != null) {
                template.setMenuBackgroundImagePath(mFileDownloader.downloadAndSaveFile(detailTemplate.menu_data.background_image, "template"));
                template.setMenuBackgroundColor(getAlphaColor(detailTemplate.menu_data.background_color, detailTemplate.menu_data.background_color_opacity));
                template.setMenuBackgroundImageAlpha(detailTemplate.menu_data.background_image_opacity);
            }
            if (!TextUtils.isEmpty(detailTemplate.theme_color)) {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB; any string it
                // rejects throws and fails the apply. An empty theme colour leaves the field
                // unset.
                template.setThemeColor(Color.parseColor(detailTemplate.theme_color));
                LogUtil.logDebug("setThemeColor=" + template.getThemeColor());
            }

            LogUtil.logDebug("startApplyTemplate templateData set end");

            //フォント設定
            CalendarViewFontSettingRealmObject fontSettingRealmObject = new CalendarViewFontSettingRealmObject();
            // Also unmanaged. saveRealm copies its fields one by one onto the calendar view's
            // existing font setting; this object itself is never stored.
            fontSettingRealmObject.setCalendarViewId(calendarViewId);
            //フォント情報取得
            ObjectMapper mapper = new ObjectMapper();
            // The catalogue of available fonts is read from a bundled asset: the Japanese list
            // when the locale is Japanese, the English list otherwise. Each template font URL is
            // looked up in it to get a display name and a download URL.
            FontDataList fontDataList = mapper.readValue(LocaleUtil.isJapanese()
                    ? mContext.getAssets().open("fonts.json")
                    : mContext.getAssets().open("fonts-en.json"), FontDataList.class);

            //日付フォント
            if (!TextUtils.isEmpty(targetTemplate.date_font_url)) {
                // The six font blocks share one pattern. A non-empty template URL is looked up in
                // the catalogue, and the entry's name is stored. Its file path comes from local
                // storage if getDownloadFontPath finds a copy; otherwise the file is downloaded
                // with an empty subdirectory argument. The lookup result is used directly, so an
                // exception from it ends in onFailure.
                FontDataList.FontData font = fontDataList.findFontByUrl(targetTemplate.date_font_url);
                fontSettingRealmObject.setDateFontName(font.font_name);
                //ローカルダウンロード済みチェック
                String path = getDownloadFontPath(font.font_download_url);
                // An empty or null result means neither a .ttf nor an .otf copy exists yet in the
                // font folder under the files directory.
                if (TextUtils.isEmpty(path)) {
                    //未ダウンロード時はダウンロード
                    path = mFileDownloader.downloadAndSaveFile(font.font_download_url, "");
                    // The path stored is whatever the downloader returns for the saved file.
                    fontSettingRealmObject.setDateFontPath(path);
                } else {
                    //ダウンロード済みはそのパスをセット
                    fontSettingRealmObject.setDateFontPath(path);
                }
            } else {
                fontSettingRealmObject.setDateFontName(mContext.getString(R.string.text_font_default));
            }

            //曜日フォント
            if (!TextUtils.isEmpty(targetTemplate.dow_font_url)) {
                // Day-of-week font, resolved in the same way as the date font. saveRealm first
                // copies this name and path into the stored monthly day-of-week fields as well.
                FontDataList.FontData font = fontDataList.findFontByUrl(targetTemplate.dow_font_url);
                fontSettingRealmObject.setDowFontName(font.font_name);
                //ローカルダウンロード済みチェック
                String path = getDownloadFontPath(font.font_download_url);
                if (TextUtils.isEmpty(path)) {
                    //未ダウンロード時はダウンロード
                    path = mFileDownloader.downloadAndSaveFile(font.font_download_url, "");
                    fontSettingRealmObject.setDowFontPath(path);
                } else {
                    //ダウンロード済みはそのパスをセット
                    fontSettingRealmObject.setDowFontPath(path);
                }
            } else {
                fontSettingRealmObject.setDowFontName(mContext.getString(R.string.text_font_default));
                // An empty string, not null, is stored when no font is chosen. This matches what
                // saveDefault writes when it resets a view.
                fontSettingRealmObject.setDowFontPath("");
            }

            //イベントフォント
            if (!TextUtils.isEmpty(targetTemplate.event_font_url)) {
                // Event text font, resolved with the same cache check and download as the blocks
                // above.
                FontDataList.FontData font = fontDataList.findFontByUrl(targetTemplate.event_font_url);
                fontSettingRealmObject.setEventFontName(font.font_name);
                //ローカルダウンロード済みチェック
                String path = getDownloadFontPath(font.font_download_url);
                if (TextUtils.isEmpty(path)) {
                    //未ダウンロード時はダウンロード
                    path = mFileDownloader.downloadAndSaveFile(font.font_download_url, "");
                    fontSettingRealmObject.setEventFontPath(path);
                } else {
                    //ダウンロード済みはそのパスをセット
                    fontSettingRealmObject.setEventFontPath(path);
                }
            } else {
                fontSettingRealmObject.setEventFontName(mContext.getString(R.string.text_font_default));
                fontSettingRealmObject.setEventFontPath("");
            }
            //カレンダーメニュー、カレンダーのナビゲーションのフォント
            if (!TextUtils.isEmpty(targetTemplate.menu_font_url)) {
                // For the menu and year-month fonts, the file path goes through setMenuFont and
                // setYearMonthFont. These setters have no Path suffix but hold the same kind of
                // value as the other blocks' path setters.
                FontDataList.FontData font = fontDataList.findFontByUrl(targetTemplate.menu_font_url);
                fontSettingRealmObject.setMenuFontName(font.font_name);
                //ローカルダウンロード済みチェック
                String path = getDownloadFontPath(font.font_download_url);
                if (TextUtils.isEmpty(path)) {
                    //未ダウンロード時はダウンロード
                    path = mFileDownloader.downloadAndSaveFile(font.font_download_url, "");
                    fontSettingRealmObject.setMenuFont(path);
                } else {
                    //ダウンロード済みはそのパスをセット
                    fontSettingRealmObject.setMenuFont(path);
                }
            } else {
                fontSettingRealmObject.setMenuFontName(mContext.getString(R.string.text_font_default));
                fontSettingRealmObject.setMenuFont("");
            }
            //月間カレンダーの曜日フォント
            if (!TextUtils.isEmpty(targetTemplate.dow_monthly_font_url)) {
                // Monthly-calendar day-of-week font, kept separate from the general day-of-week
                // font. saveRealm writes this name and path last, so they are the monthly values
                // that get stored.
                FontDataList.FontData font = fontDataList.findFontByUrl(targetTemplate.dow_monthly_font_url);
                fontSettingRealmObject.setMonthDowFontName(font.font_name);
                //ローカルダウンロード済みチェック
                String path = getDownloadFontPath(font.font_download_url);
                if (TextUtils.isEmpty(path)) {
                    //未ダウンロード時はダウンロード
                    path = mFileDownloader.downloadAndSaveFile(font.font_download_url, "");
                    fontSettingRealmObject.setMonthDowFontPath(path);
                } else {
                    //ダウンロード済みはそのパスをセット
                    fontSettingRealmObject.setMonthDowFontPath(path);
                }
            } else {
                fontSettingRealmObject.setMonthDowFontName(mContext.getString(R.string.text_font_default));
                fontSettingRealmObject.setMonthDowFontPath("");
            }
            //年月のフォント
            if (!TextUtils.isEmpty(targetTemplate.year_month_font_url)) {
                // Year-month heading font, resolved in the same way. Its resulting path is what
                // the debug line below prints next to the template URL.
                FontDataList.FontData font = fontDataList.findFontByUrl(targetTemplate.year_month_font_url);
                fontSettingRealmObject.setYearMonthFontName(font.font_name);
                //ローカルダウンロード済みチェック
                String path = getDownloadFontPath(font.font_download_url);
                if (TextUtils.isEmpty(path)) {
                    //未ダウンロード時はダウンロード
                    path = mFileDownloader.downloadAndSaveFile(font.font_download_url, "");
                    fontSettingRealmObject.setYearMonthFont(path);
                } else {
                    //ダウンロード済みはそのパスをセット
                    fontSettingRealmObject.setYearMonthFont(path);
                }
            } else {
                fontSettingRealmObject.setYearMonthFontName(mContext.getString(R.string.text_font_default));
                fontSettingRealmObject.setYearMonthFont("");
            }

            LogUtil.logDebug("TemplateApplyBean font=" + fontSettingRealmObject.getYearMonthFont() + " templateFont=" + targetTemplate.year_month_font_url);

            //フォントデータ設定
            if (detailTemplate.event_font_data != null) {

                //イベントフォントサイズ
                fontSettingRealmObject.setEventFontSize(getIntValue(detailTemplate.event_font_data.font_size));

                //ラベル設定
                fontSettingRealmObject.setEventLabelTypeNotAllday(detailTemplate.event_font_data.event_label_type_not_allday);
                // The event font size just above goes through getIntValue, so a missing or
                // non-numeric size is stored as 0. Label, font-colour, background and border type
                // values are copied as received, each in three variants for timed, all-day and
                // holiday events. saveDefault shows which enum values these fields hold.
                fontSettingRealmObject.setEventLabelTypeAllday(detailTemplate.event_font_data.event_label_type_allday);
                fontSettingRealmObject.setEventLabelTypeHoliday(detailTemplate.event_font_data.event_label_type_holiday);

                //フォント色設定
                fontSettingRealmObject.setEventFontColorTypeNotAllday(detailTemplate.event_font_data.event_font_color_type_not_allday);
                fontSettingRealmObject.setEventFontColorTypeAllday(detailTemplate.event_font_data.event_font_color_type_allday);
                fontSettingRealmObject.setEventFontColorTypeHoliday(detailTemplate.event_font_data.event_font_color_type_holiday);
                // Every colour string in this block is optional and is parsed through getColor
                // only when present. An absent colour leaves the new object's default in place,
                // and saveRealm copies that default over the stored value anyway.
                if (detailTemplate.event_font_data.event_font_color_not_allday != null) {
                    fontSettingRealmObject.setEventFontColorNotAllday(getColor(detailTemplate.event_font_data.event_font_color_not_allday));
                }
                if (detailTemplate.event_font_data.event_font_color_allday != null) {
                    fontSettingRealmObject.setEventFontColorAllday(getColor(detailTemplate.event_font_data.event_font_color_allday));
                }
                if (detailTemplate.event_font_data.event_font_color_holiday != null) {
                    fontSettingRealmObject.setEventFontColorHoliday(getColor(detailTemplate.event_font_data.event_font_color_holiday));
                }

                //背景色設定
                fontSettingRealmObject.setEventBackgroundTypeNotAllday(detailTemplate.event_font_data.event_label_background_type_not_allday);
                fontSettingRealmObject.setEventBackgroundTypeAllday(detailTemplate.event_font_data.event_label_background_type_allday);
                fontSettingRealmObject.setEventBackgroundTypeHoliday(detailTemplate.event_font_data.event_label_background_type_holiday);
                if (detailTemplate.event_font_data.event_label_background_color_not_allday != null) {
                    // Background and border colours follow the same present-only rule, one value
                    // per event kind.
                    fontSettingRealmObject.setEventBackgroundColorNotAllday(getColor(detailTemplate.event_font_data.event_label_background_color_not_allday));
                }
                if (detailTemplate.event_font_data.event_label_background_color_allday != null) {
                    fontSettingRealmObject.setEventBackgroundColorAllday(getColor(detailTemplate.event_font_data.event_label_background_color_allday));
                }
                if (detailTemplate.event_font_data.event_label_background_color_holiday != null) {
                    fontSettingRealmObject.setEventBackgroundColorHoliday(getColor(detailTemplate.event_font_data.event_label_background_color_holiday));
                }

                //枠線設定
                fontSettingRealmObject.setEventBorderTypeNotAllday(detailTemplate.event_font_data.event_label_border_type_not_allday);
                fontSettingRealmObject.setEventBorderTypeAllday(detailTemplate.event_font_data.event_label_border_type_allday);
                fontSettingRealmObject.setEventBorderTypeHoliday(detailTemplate.event_font_data.event_label_border_type_holiday);
                if (detailTemplate.event_font_data.event_label_border_color_not_allday != null) {
                    fontSettingRealmObject.setEventBorderColorNotAllday(getColor(detailTemplate.event_font_data.event_label_border_color_not_allday));
                }
                if (detailTemplate.event_font_data.event_label_border_color_allday != null) {
                    fontSettingRealmObject.setEventBorderColorAllday(getColor(detailTemplate.event_font_data.event_label_border_color_allday));
                }
                if (detailTemplate.event_font_data.event_label_border_color_holiday != null) {
                    fontSettingRealmObject.setEventBorderColorHoliday(getColor(detailTemplate.event_font_data.event_label_border_color_holiday));
                }

                //デイリー
                if (detailTemplate.event_font_data.daily_event_font_color_allday != null) {
                    fontSettingRealmObject.setDailyEventFontColorAllday(getColor(detailTemplate.event_font_data.daily_event_font_color_allday));
                }
                if (detailTemplate.event_font_data.daily_event_font_color_holiday != null) {
                    fontSettingRealmObject.setDailyEventFontColorHoliday(getColor(detailTemplate.event_font_data.daily_event_font_color_holiday));
                }
                if (detailTemplate.event_font_data.daily_event_font_color_not_allday != null) {
                    fontSettingRealmObject.setDailyEventFontColorNotAllday(getColor(detailTemplate.event_font_data.daily_event_font_color_not_allday));
                }
                if (detailTemplate.event_font_data.daily_todo_font_color != null) {
                    fontSettingRealmObject.setDailyEventFontColorTodo(getColor(detailTemplate.event_font_data.daily_todo_font_color));
                }
                if (detailTemplate.event_font_data.todo_font_color != null) {
                    fontSettingRealmObject.setTodoFontColor(getColor(detailTemplate.event_font_data.todo_font_color));
                }
                if (detailTemplate.event_font_data.date_font_color != null) {
                    fontSettingRealmObject.setDateFontColor(getColor(detailTemplate.event_font_data.date_font_color));
                }
                if (detailTemplate.event_font_data.dow_font_color != null) {
                    fontSettingRealmObject.setDowFontColor(getColor(detailTemplate.event_font_data.dow_font_color));
                }

                // The bold flag is copied without a presence check, unlike the colours above.
                fontSettingRealmObject.setEventFontBold(detailTemplate.event_font_data.event_font_bold);
            }

            //テーマカラータイプ(白or黒)を設定し、それにより各種文字色を決定する
            //※アイコン色、月間カレンダーの曜日、年月、メニュー
            int toolbarIconColor;
            // The toolbar icon colour is 1 for the exact string white and 0 for anything else,
            // including null. It is passed to saveRealm separately because it is stored on the
            // display setting, not on the template.
            if ("white".equals(detailTemplate.toolbar_icon_color)) {
                toolbarIconColor = 1;
            } else {
                toolbarIconColor = 0;
            }
            // Theme colour mode uses the same encoding: 1 for white, 0 otherwise. The text colour
            // defaults below are chosen from it.
            template.setThemeColorMode("white".equals(detailTemplate.theme_color_mode) ? 1 : 0);

            // Monthly day-of-week and year-month text colours first take an explicit non-empty
            // value from the event font data. Failing that, they fall back on the theme mode: mode
            // 1 gives Color.WHITE and mode 0 gives Color.BLACK. For example, with no explicit
            // colour and theme_color_mode white, both become white. The menu font colour has no
            // explicit override and follows the theme mode alone.
            if (detailTemplate.event_font_data != null && !TextUtils.isEmpty(detailTemplate.event_font_data.dow_monthly_font_color)) {
                fontSettingRealmObject.setMonthDowFontColor(getColor(detailTemplate.event_font_data.dow_monthly_font_color));
            } else if (template.getThemeColorMode() == 1) {
                //テーマカラーが白の場合は文字色は白をデフォルトとする
                fontSettingRealmObject.setMonthDowFontColor(Color.WHITE);
            } else {
                fontSettingRealmObject.setMonthDowFontColor(Color.BLACK);
            }
            //年月
            if (detailTemplate.event_font_data != null && !TextUtils.isEmpty(detailTemplate.event_font_data.year_month_font_color)) {
                fontSettingRealmObject.setYearMonthFontColor(getColor(detailTemplate.event_font_data.year_month_font_color));
            } else if (template.getThemeColorMode() == 1) {
                //テーマカラーが白の場合は文字色は白をデフォルトとする
                fontSettingRealmObject.setYearMonthFontColor(Color.WHITE);
            } else {
                fontSettingRealmObject.setYearMonthFontColor(Color.BLACK);
            }

            //メニュー用フォントカラー
            if (template.getThemeColorMode() == 1) {
                //テーマカラーが白の場合は文字色は白をデフォルトとする
                fontSettingRealmObject.setMenuFontColor(Color.WHITE);
            } else {
                fontSettingRealmObject.setMenuFontColor(Color.BLACK);
            }

            LogUtil.logDebug("startApplyTemplate fontData set end");

            //DB更新
            saveRealm(calendarViewId, template, fontSettingRealmObject, toolbarIconColor);
            // The event is sent only after saveRealm has returned, so an apply that fails while
            // writing is not counted.
            final String label = "design." + template.getTemplateName();
            StatUtil.sendEvent(mContext.getApplicationContext(), "UseDesign", label, "Click");

            LogUtil.logDebug("startApplyTemplate saveRealm end");

            // Reached only when every download, parse and the database write succeeded.
            onSuccessApplyTemplate(listener);
        } catch (Exception e) {
            // The exception is only written to the debug log; the caller learns nothing beyond the
            // onFailure call.
            LogUtil.logDebug(e);
            onFailureApplyTemplate(listener);
        }
    }

    /**
     * Parses a colour string with or without a leading hash. For example, FF0000 becomes #FF0000
     * and parses to opaque red, 0xFFFF0000. The test looks for a hash anywhere in the string, so
     * any string containing one is parsed as given. Callers check for null before calling.
     */
    private int getColor(String str) {
        if (str.contains("#")) {
            return Color.parseColor(str);
        } else {
            return Color.parseColor("#" + str);
        }
    }

    /**
     * デフォルトデザインを保存する<br/>
     *
     * @param calendarViewId
     */
    private void saveDefault(long calendarViewId) {
        // Resets the view to the built-in design within a single Realm transaction. The
        // transaction is opened before the query so that the returned managed object can be
        // modified. A view with the given id must exist, because the result of findFirst is
        // dereferenced straight away.
        Realm realm = RealmUtil.getInstance(mContext);

        realm.beginTransaction();
        CalendarViewRealmObject calendarView = realm.where(CalendarViewRealmObject.class).equalTo("id", calendarViewId).findFirst();
        //テンプレーとはデフォルトにする
        if (calendarView.getTemplateRealmObject() != null) {
            // The stored template is deleted from the database, not only unlinked, and the link is
            // then cleared so the view does not point at a deleted record.
            calendarView.getTemplateRealmObject().deleteFromRealm();
            calendarView.setTemplateRealmObject(null);
        }
        //フォント種類はデフォルトに戻す
        calendarView.getCalendarViewFontSettingRealmObject().setDateFontName(mContext.getString(R.string.text_font_default));
        calendarView.getCalendarViewFontSettingRealmObject().setDateFontColor(Color.BLACK);
        calendarView.getCalendarViewFontSettingRealmObject().setDateFontPath("");
        calendarView.getCalendarViewFontSettingRealmObject().setEventFontName(mContext.getString(R.string.text_font_default));
        calendarView.getCalendarViewFontSettingRealmObject().setEventFontPath("");
        calendarView.getCalendarViewFontSettingRealmObject().setEventFontSize(2);
        // The generic event font colour is set to black before the three per-kind font colours
        // below copy it, so all three become Color.BLACK. Moving this line later would copy the
        // previous stored value instead.
        calendarView.getCalendarViewFontSettingRealmObject().setEventFontColor(Color.BLACK);
        calendarView.getCalendarViewFontSettingRealmObject().setDowFontPath("");
        calendarView.getCalendarViewFontSettingRealmObject().setDowFontName(mContext.getString(R.string.text_font_default));
        calendarView.getCalendarViewFontSettingRealmObject().setDowFontColor(Color.BLACK);
        //フォントデータ設定
        CalendarViewFontSettingRealmObject fontSettingRealmObject = calendarView.getCalendarViewFontSettingRealmObject();

        fontSettingRealmObject.setEventFontBold(false);
        //フォント色
        fontSettingRealmObject.setEventFontColorNotAllday(fontSettingRealmObject.getEventFontColor());
        fontSettingRealmObject.setEventBackgroundColorNotAllday(Color.BLACK);
        fontSettingRealmObject.setEventBorderColorNotAllday(Color.BLACK);
        //ラベル設定
        fontSettingRealmObject.setEventLabelTypeNotAllday(EventLabelType.LABEL.getValue());
        fontSettingRealmObject.setEventBackgroundTypeNotAllday(EventLabelBackgroundType.GROUP.getValue());
        fontSettingRealmObject.setEventBorderTypeNotAllday(EventLabelBorderType.GROUP.getValue());
        fontSettingRealmObject.setEventFontColorTypeNotAllday(EventLabelColorType.COLOR.getValue());

        //フォント色
        fontSettingRealmObject.setEventFontColorAllday(fontSettingRealmObject.getEventFontColor());
        // The all-day background is black at alpha 0x7f (127 of 255, about half transparent); the
        // holiday background further down is red at the same alpha.
        fontSettingRealmObject.setEventBackgroundColorAllday(Color.argb(0x7f, 0, 0, 0));
        fontSettingRealmObject.setEventBorderColorAllday(Color.BLACK);
        //ラベル設定
        fontSettingRealmObject.setEventLabelTypeAllday(EventLabelType.WHOLE.getValue());
        fontSettingRealmObject.setEventBackgroundTypeAllday(EventLabelBackgroundType.GROUP.getValue());
        fontSettingRealmObject.setEventBorderTypeAllday(EventLabelBorderType.GROUP.getValue());
        fontSettingRealmObject.setEventFontColorTypeAllday(EventLabelColorType.COLOR.getValue());

        //フォント色
        fontSettingRealmObject.setEventFontColorHoliday(fontSettingRealmObject.getEventFontColor());
        fontSettingRealmObject.setEventBackgroundColorHoliday(Color.argb(127, 255, 0, 0));
        fontSettingRealmObject.setEventBorderColorHoliday(Color.RED);
        //ラベル設定
        fontSettingRealmObject.setEventLabelTypeHoliday(EventLabelType.WHOLE.getValue());
        fontSettingRealmObject.setEventBackgroundTypeHoliday(EventLabelBackgroundType.COLOR.getValue());
        fontSettingRealmObject.setEventBorderTypeHoliday(EventLabelBorderType.COLOR.getValue());
        fontSettingRealmObject.setEventFontColorTypeHoliday(EventLabelColorType.COLOR.getValue());

        //デイリーフォント色
        fontSettingRealmObject.setDailyEventFontColorAllday(Color.BLACK);
        fontSettingRealmObject.setDailyEventFontColorHoliday(Color.BLACK);
        fontSettingRealmObject.setDailyEventFontColorNotAllday(Color.BLACK);

        //TODO色
        fontSettingRealmObject.setTodoFontColor(Color.BLACK);
        fontSettingRealmObject.setDailyEventFontColorTodo(Color.BLACK);

        // Toolbar icon colour 1 is the same code startApplyTemplate uses for white.
        calendarView.getCalendarViewDisplaySettingRealmObject().setToolbarIconColor(1);
        // Existing weekday colour records are deleted here; three fresh records are created and
        // added further down in this transaction.
        calendarView.getDayOfWeekColorSettingRealmObjects().deleteAllFromRealm();
        calendarView.getCalendarViewDisplaySettingRealmObject().setStartDow(2);  //デフォルト
        calendarView.getCalendarViewDisplaySettingRealmObject().setIsShowWeekNo(false);
        calendarView.getCalendarViewDisplaySettingRealmObject().setIsShowRokuyo(false);
        calendarView.getCalendarViewDisplaySettingRealmObject().setIsShowHoliday(true);
        calendarView.setIsVisibleTodo(true);
        // Toolbar entries are cleared and rebuilt from master data for this view's id, so any
        // customised toolbar is replaced.
        calendarView.getToolbarSettingRealmObjects().deleteAllFromRealm();
        ToolbarHelper.addMasterData(mContext, realm, calendarView.getToolbarSettingRealmObjects(), calendarView.getId());
        //マスコットをデフォルトに戻す
        calendarView.getCalendarViewSealSettingRealmObject().setSealSize(5);
        calendarView.getCalendarViewSealSettingRealmObject().setAlpha(127);
        calendarView.getCalendarViewSealSettingRealmObject().setIsAutoTriming(true);
        calendarView.getCalendarViewSealSettingRealmObject().setIsVisibleEventName(true);

        //月間カレンダーの曜日の部分の色を初期化
        DayOfWeekColorSettingRealmObject setting1 = realm.createObject(DayOfWeekColorSettingRealmObject.class);
        setting1.setCalendarViewId(calendarView.getId());
        setting1.setColor(ContextCompat.getColor(mContext, R.color.monthly_background_saturday));
        setting1.setDayOfWeek(Calendar.SATURDAY);
        calendarView.getDayOfWeekColorSettingRealmObjects().add(setting1);

        DayOfWeekColorSettingRealmObject setting2 = realm.createObject(DayOfWeekColorSettingRealmObject.class);
        setting2.setCalendarViewId(calendarView.getId());
        setting2.setColor(ContextCompat.getColor(mContext, R.color.monthly_background_sunday));
        setting2.setDayOfWeek(Calendar.SUNDAY);
        calendarView.getDayOfWeekColorSettingRealmObjects().add(setting2);

        //祝日
        DayOfWeekColorSettingRealmObject settingHoliday = realm.createObject(DayOfWeekColorSettingRealmObject.class);
        settingHoliday.setCalendarViewId(calendarView.getId());
        settingHoliday.setColor(ContextCompat.getColor(mContext, R.color.monthly_background_sunday));
        // The holiday entry uses 0, outside Calendar's weekday range of 1 to 7, and shares the
        // Sunday background colour.
        settingHoliday.setDayOfWeek(0);
        calendarView.getDayOfWeekColorSettingRealmObjects().add(settingHoliday);

        calendarView.getCalendarViewFontSettingRealmObject().setEventFontSize(2);
        calendarView.getCalendarViewDisplaySettingRealmObject().setToolbarIconColor(1);
        // Year-month and menu text go back to the default font name, white text and an empty file
        // path.
        calendarView.getCalendarViewFontSettingRealmObject().setYearMonthFontName(mContext.getString(R.string.text_font_default));
        calendarView.getCalendarViewFontSettingRealmObject().setYearMonthFontColor(Color.WHITE);
        calendarView.getCalendarViewFontSettingRealmObject().setYearMonthFont("");
        calendarView.getCalendarViewFontSettingRealmObject().setMenuFontName(mContext.getString(R.string.text_font_default));
        calendarView.getCalendarViewFontSettingRealmObject().setMenuFontColor(Color.WHITE);
        calendarView.getCalendarViewFontSettingRealmObject().setMenuFont("");

        //月間カレンダーの曜日は一元化
        calendarView.getCalendarViewFontSettingRealmObject().setMonthDowFontName(calendarView.getCalendarViewFontSettingRealmObject().getDowFontName());
        // The monthly day-of-week fields copy values set just above: the name and path come from
        // the general day-of-week font, and the colour comes from the menu colour, so the monthly
        // day-of-week text becomes white. These copies must stay after the assignments they read.
        calendarView.getCalendarViewFontSettingRealmObject().setMonthDowFontColor(calendarView.getCalendarViewFontSettingRealmObject().getMenuFontColor());
        calendarView.getCalendarViewFontSettingRealmObject().setMonthDowFontPath(calendarView.getCalendarViewFontSettingRealmObject().getDowFontPath());

        // Commits every reset at once, then RealmUtil.close releases the instance opened at the
        // top.
        realm.commitTransaction();
        RealmUtil.close(realm);
    }

    /**
     * データを保存する<br/>
     *
     * @param calendarViewId
     * @param template
     * @param fontSettingRealmObject
     * @param toolbarIconColor 1 白 0 黒
     */
    private void saveRealm(long calendarViewId, TemplateRealmObject template, CalendarViewFontSettingRealmObject fontSettingRealmObject, int toolbarIconColor) {
        // Writes an assembled design into one calendar view's stored records in a single
        // transaction. The template is inserted as a copy, while font settings are copied field by
        // field onto the view's existing font-setting record. Any font field not listed here keeps
        // its previous stored value.
        Realm realm = RealmUtil.getInstance(mContext);

        realm.beginTransaction();
        CalendarViewRealmObject calendarView = realm.where(CalendarViewRealmObject.class).equalTo("id", calendarViewId).findFirst();

        if (calendarView.getTemplateRealmObject() != null) {
            // The previous template record is deleted before the new copy is linked, so the view
            // is left with a single template record.
            calendarView.getTemplateRealmObject().deleteFromRealm();
        }
        // copyToRealm stores a managed copy of the unmanaged argument, and the view links to that
        // returned copy, not to the argument.
        calendarView.setTemplateRealmObject(realm.copyToRealm(template));
        //フォント種類
        calendarView.getCalendarViewFontSettingRealmObject().setEventFontSize(fontSettingRealmObject.getEventFontSize());

        //ラベル設定
        calendarView.getCalendarViewFontSettingRealmObject().setEventLabelTypeNotAllday(fontSettingRealmObject.getEventLabelTypeNotAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventLabelTypeAllday(fontSettingRealmObject.getEventLabelTypeAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventLabelTypeHoliday(fontSettingRealmObject.getEventLabelTypeHoliday());

        //フォント色設定
        calendarView.getCalendarViewFontSettingRealmObject().setEventFontColorTypeNotAllday(fontSettingRealmObject.getEventFontColorTypeNotAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventFontColorTypeAllday(fontSettingRealmObject.getEventFontColorTypeAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventFontColorTypeHoliday(fontSettingRealmObject.getEventFontColorTypeHoliday());

        calendarView.getCalendarViewFontSettingRealmObject().setEventFontColorNotAllday(fontSettingRealmObject.getEventFontColorNotAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventFontColorAllday(fontSettingRealmObject.getEventFontColorAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventFontColorHoliday(fontSettingRealmObject.getEventFontColorHoliday());

        //背景色設定
        calendarView.getCalendarViewFontSettingRealmObject().setEventBackgroundTypeNotAllday(fontSettingRealmObject.getEventBackgroundTypeNotAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventBackgroundTypeAllday(fontSettingRealmObject.getEventBackgroundTypeAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventBackgroundTypeHoliday(fontSettingRealmObject.getEventBackgroundTypeHoliday());

        calendarView.getCalendarViewFontSettingRealmObject().setEventBackgroundColorNotAllday(fontSettingRealmObject.getEventBackgroundColorNotAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventBackgroundColorAllday(fontSettingRealmObject.getEventBackgroundColorAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventBackgroundColorHoliday(fontSettingRealmObject.getEventBackgroundColorHoliday());

        //枠線設定
        calendarView.getCalendarViewFontSettingRealmObject().setEventBorderTypeNotAllday(fontSettingRealmObject.getEventBorderTypeNotAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventBorderTypeAllday(fontSettingRealmObject.getEventBorderTypeAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventBorderTypeHoliday(fontSettingRealmObject.getEventBorderTypeHoliday());

        calendarView.getCalendarViewFontSettingRealmObject().setEventBorderColorNotAllday(fontSettingRealmObject.getEventBorderColorNotAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventBorderColorAllday(fontSettingRealmObject.getEventBorderColorAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setEventBorderColorHoliday(fontSettingRealmObject.getEventBorderColorHoliday());

        calendarView.getCalendarViewFontSettingRealmObject().setDailyEventFontColorAllday(fontSettingRealmObject.getDailyEventFontColorAllday());
        calendarView.getCalendarViewFontSettingRealmObject().setDailyEventFontColorHoliday(fontSettingRealmObject.getDailyEventFontColorHoliday());
        calendarView.getCalendarViewFontSettingRealmObject().setDailyEventFontColorNotAllday(fontSettingRealmObject.getDailyEventFontColorNotAllday());

        calendarView.getCalendarViewFontSettingRealmObject().setDailyEventFontColorTodo(fontSettingRealmObject.getDailyEventFontColorTodo());
        calendarView.getCalendarViewFontSettingRealmObject().setTodoFontColor(fontSettingRealmObject.getTodoFontColor());

        //日付、曜日フォント色
        calendarView.getCalendarViewFontSettingRealmObject().setDateFontColor(fontSettingRealmObject.getDateFontColor());
        calendarView.getCalendarViewFontSettingRealmObject().setDowFontColor(fontSettingRealmObject.getDowFontColor());
        //月間カレンダーの曜日は一元化
        calendarView.getCalendarViewFontSettingRealmObject().setMonthDowFontColor(fontSettingRealmObject.getMenuFontColor());

        calendarView.getCalendarViewFontSettingRealmObject().setDateFontName(fontSettingRealmObject.getDateFontName());
        calendarView.getCalendarViewFontSettingRealmObject().setDateFontPath(fontSettingRealmObject.getDateFontPath());
        calendarView.getCalendarViewFontSettingRealmObject().setDowFontName(fontSettingRealmObject.getDowFontName());
        calendarView.getCalendarViewFontSettingRealmObject().setDowFontPath(fontSettingRealmObject.getDowFontPath());
        //月間カレンダーの曜日は一元化
        calendarView.getCalendarViewFontSettingRealmObject().setMonthDowFontName(fontSettingRealmObject.getDowFontName());
        calendarView.getCalendarViewFontSettingRealmObject().setMonthDowFontPath(fontSettingRealmObject.getDowFontPath());

        calendarView.getCalendarViewFontSettingRealmObject().setEventFontName(fontSettingRealmObject.getEventFontName());
        calendarView.getCalendarViewFontSettingRealmObject().setEventFontPath(fontSettingRealmObject.getEventFontPath());

        //テーマカラーの変更
        calendarView.getCalendarViewDisplaySettingRealmObject().setToolbarIconColor(toolbarIconColor);
        //イベント文字太字
        calendarView.getCalendarViewFontSettingRealmObject().setEventFontBold(fontSettingRealmObject.isEventFontBold());

        //年月、メニュー、メニュー曜日
        calendarView.getCalendarViewFontSettingRealmObject().setYearMonthFontColor(fontSettingRealmObject.getYearMonthFontColor());
        calendarView.getCalendarViewFontSettingRealmObject().setMenuFontColor(fontSettingRealmObject.getMenuFontColor());
        // These last writes set the monthly day-of-week colour, path and name from the monthly
        // values computed in startApplyTemplate, replacing the earlier copies in this transaction.
        calendarView.getCalendarViewFontSettingRealmObject().setMonthDowFontColor(fontSettingRealmObject.getMonthDowFontColor());
        calendarView.getCalendarViewFontSettingRealmObject().setYearMonthFont(fontSettingRealmObject.getYearMonthFont());
        calendarView.getCalendarViewFontSettingRealmObject().setYearMonthFontName(fontSettingRealmObject.getYearMonthFontName());
        calendarView.getCalendarViewFontSettingRealmObject().setMenuFont(fontSettingRealmObject.getMenuFont());
        calendarView.getCalendarViewFontSettingRealmObject().setMenuFontName(fontSettingRealmObject.getMenuFontName());
        calendarView.getCalendarViewFontSettingRealmObject().setMonthDowFontPath(fontSettingRealmObject.getMonthDowFontPath());
        calendarView.getCalendarViewFontSettingRealmObject().setMonthDowFontName(fontSettingRealmObject.getMonthDowFontName());

        // Every field above becomes visible together at commit, and the Realm instance is then
        // released.
        realm.commitTransaction();
        RealmUtil.close(realm);
    }

    /**
     * 文字型をintに変換する
     *
     * @param strValue 文字型
     * @return int値
     */
    public int getIntValue(String strValue) {
        // Returns the decimal value, or 0 when the string is null, empty, not a whole number, or
        // outside the int range. For example, "3" gives 3 and "3.5" gives 0.
        try {
            return Integer.parseInt(strValue);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Merges an RGB colour with a separate alpha, discarding any alpha in the string. For example,
     * "#336699" with alpha 128 gives argb(128, 0x33, 0x66, 0x99). A null or empty colour gives 0,
     * which is fully transparent.
     */
    private int getAlphaColor(String colorStr, int alpha) {
        if (TextUtils.isEmpty(colorStr)) {
            return 0;
        } else {
            int color = Color.parseColor(colorStr);
            return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
        }
    }

    /**
     * Looks for an already downloaded copy of a catalogue font. In the URL's last path segment,
     * every "zip" is replaced by "ttf", then separately by "otf", and each name is checked in the
     * font folder under the app files directory, .ttf first. For example, a segment sample.zip is
     * checked as font/sample.ttf, then font/sample.otf. Returns null when the URL is empty or
     * neither file exists; callers treat null as "download it".
     */
    private String getDownloadFontPath(String downloadUrl) {
        LogUtil.logDebug("getDownloadFontPath downloadUrl=" + downloadUrl);
        //ダウンロードUrlからフォントのLocalパスを取得します
        //既にローカルにダウンロード済みの場合はそのパスを返します
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        } else {
            Uri uri = Uri.parse(downloadUrl);
            String path = uri.getLastPathSegment();
            String ttf = path.replace("zip", "ttf");
            String otf = path.replace("zip", "otf");
            File ttfFile = new File(mContext.getFilesDir().getPath() + "/font/" + ttf);
            if (ttfFile.exists()) {
                return ttfFile.getPath();
            } else {
                File otfFile = new File(mContext.getFilesDir().getPath() + "/font/" + otf);
                if (otfFile.exists()) {
                    return otfFile.getPath();
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * テンプレート詳細情報取得<br/>
     *
     * @param detailTemplate テンプレート情報
     * @return テンプレート詳細データ
     */
    private TemplateDetailData getTemplateDetailData(TemplateData detailTemplate) {
        String url = detailTemplate.getTemplate_download_url().replace("http://", "https://");
        ResponseEntity<TemplateDetailData> responseEntity = template.exchange(
                url,
                HttpMethod.GET,
                null,
                TemplateDetailData.class
        );
        return responseEntity.getBody();
    }

    private void onSuccessApplyTemplate(TemplateApplyListener listener) {
        // Runs on the background thread that performed the apply.
        listener.onSuccess();
    }

    private void onFailureApplyTemplate(TemplateApplyListener listener) {
        // Called from the catch block of startApplyTemplate after the exception has been logged.
        listener.onFailure();
    }

    /**
     * Completion callback for startApplyTemplate. It is invoked on the background thread that ran
     * the apply, so an implementation must move any UI work to the main thread itself.
     */
    public interface TemplateApplyListener {
        void onSuccess();

        void onFailure();
    }

}
