/*
 * Holds one premium icon entry as read from JSON, with the same fields as ExFuncData: name,
 * product ID, detail, download and sample URLs, and thumbnail URLs. It is the element type of the
 * daily seal, event icon and handwrite icon lists, and unknown JSON keys are skipped.
 */
package jp.co.velbemex.android.elenote2.premium.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * プレミアムアイコンデータ.
 *
 * Json変換用
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class PremiumIconData {

    public String name;
    public String purchased_id;
    public String detail;
    public String download_url;
    public String sample_url;
    /**
     * Left null when the key is missing, so callers must check it before iterating.
     */
    public List<String> thumbnail_urls;

    // 縦に詰められたサムネイル画像（1セット）のurl
    public String thumbnail_list;

    public String getName() {
        return name;
    }

    /**
     * The JSON key stays name because Jackson names the property from the setter, not from its
     * parameter.
     */
    public void setName(String mName) {
        this.name = mName;
    }

    public String getPurchased_id() {
        return purchased_id;
    }

    public void setPurchased_id(String purchased_id) {
        this.purchased_id = purchased_id;
    }

    public String getSample_url() {
        return sample_url;
    }

    public void setSample_url(String sample_url) {
        this.sample_url = sample_url;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getThumbnail_list() {
        return thumbnail_list;
    }

    public void setThumbnail_list(String thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }

    public List<String> getThumbnail_urls() {
        return thumbnail_urls;
    }

    public void setThumbnail_urls(List<String> thumbnail_urls) {
        this.thumbnail_urls = thumbnail_urls;
    }

}
