/*
 * Holds one calendar template as read from JSON: name, product ID, thumbnails, details, download
 * URL and six font URLs for dates, weekdays, events, the action bar, the monthly calendar and the
 * monthly year-month heading. checkHasAssets compares those font URLs against a FontDataList and
 * sets to null any URL it cannot find, changing this object in place. getFontUrlList then gathers
 * the non-empty font URLs into a list without duplicates, so calling it after checkHasAssets
 * yields only URLs that findFontByUrl found.
 */
package jp.co.velbemex.android.elenote2.premium.data;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.viewsetting.font.FontDataList;

/**
 * テンプレートデータ.
 *
 * Json変換用
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class TemplateData {

    public String template_name;
    public String purchased_id;
    public List<String> thumbnail_urls;
    public String template_details;
    public String template_download_url;
    public String date_font_url; // 数字のURL
    public String dow_font_url; // 曜日のURL
    public String event_font_url;

    public String menu_font_url; // アクションバーのフォントURL
    public String dow_monthly_font_url; // 月表示のカレンダーのフォントURL
    public String year_month_font_url; // 月表示の年月のフォントURL

    public String getTemplate_name() {
        return template_name;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public String getPurchased_id() {
        return purchased_id;
    }

    public void setPurchased_id(String purchased_id) {
        this.purchased_id = purchased_id;
    }

    public List<String> getThumbnail_urls() {
        return thumbnail_urls;
    }

    public void setThumbnail_urls(List<String> thumbnail_urls) {
        this.thumbnail_urls = thumbnail_urls;
    }

    public String getTemplate_details() {
        return template_details;
    }

    public void setTemplate_details(String template_details) {
        this.template_details = template_details;
    }

    public String getTemplate_download_url() {
        return template_download_url;
    }

    public void setTemplate_download_url(String template_download_url) {
        this.template_download_url = template_download_url;
    }

    /**
     * 所持情報から、格納しているURLを確認する。持っていなければnullで上書きする.
     *
     * @param list
     */
    public void checkHasAssets(FontDataList list) {

        // Each of the six blocks runs only for a URL that is neither null nor empty, so an empty
        // string is left as-is rather than set to null, and list is never touched when every URL
        // is empty. When any URL is present, list must not be null.
        if ( !TextUtils.isEmpty(date_font_url) ) {
            if ( list.findFontByUrl(date_font_url) == null ) {
                // A null result from findFontByUrl counts as not held, so the field is cleared and
                // getFontUrlList will skip it.
                date_font_url = null;
            }
        }

        if ( !TextUtils.isEmpty(dow_font_url) ) {
            if ( list.findFontByUrl(dow_font_url) == null ) {
                dow_font_url = null;
            }
        }

        if ( !TextUtils.isEmpty(event_font_url) ) {
            if ( list.findFontByUrl(event_font_url) == null ) {
                event_font_url = null;
            }
        }

        // アクションバーのフォント
        if ( !TextUtils.isEmpty(menu_font_url) ) {
            if ( list.findFontByUrl(menu_font_url) == null ) {
                menu_font_url = null;
            }
        }

        // 月表示　カレンダー
        if ( !TextUtils.isEmpty(dow_monthly_font_url) ) {
            if ( list.findFontByUrl(dow_monthly_font_url) == null ) {
                dow_monthly_font_url = null;
            }
        }

        // 月表示　年月
        if ( !TextUtils.isEmpty(year_month_font_url) ) {
            if ( list.findFontByUrl(year_month_font_url) == null ) {
                year_month_font_url = null;
            }
        }
    }

    public List<String> getFontUrlList() {
        // Builds a new list on each call and adds fields in a fixed order: date, weekday, event,
        // menu, monthly weekday, year-month, skipping null or empty ones. For example, date and
        // dow both set to u1 and event set to u2 gives [u1, u2].
        List<String> list = new ArrayList<String>();

        // The first entry needs no duplicate check because the list is still empty.
        if ( !TextUtils.isEmpty(date_font_url) ) {
            list.add(date_font_url);
        }

        if ( !TextUtils.isEmpty(dow_font_url) ) {
            // contains compares with equals, so one URL string shared by several fonts is listed
            // once.
            if ( !list.contains(dow_font_url) ) {
                list.add(dow_font_url);
            }
        }

        if ( !TextUtils.isEmpty(event_font_url) ) {
            if ( !list.contains(event_font_url) ) {
                list.add(event_font_url);
            }
        }

        if ( !TextUtils.isEmpty(menu_font_url) ) {
            if ( !list.contains(menu_font_url) ) {
                list.add(menu_font_url);
            }
        }

        if ( !TextUtils.isEmpty(dow_monthly_font_url) ) {
            if ( !list.contains(dow_monthly_font_url) ) {
                list.add(dow_monthly_font_url);
            }
        }

        if ( !TextUtils.isEmpty(year_month_font_url) ) {
            if ( !list.contains(year_month_font_url) ) {
                list.add(year_month_font_url);
            }
        }

        // Empty, never null, when no font URL is set.
        return list;
    }

}
