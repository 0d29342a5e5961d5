/*
 * Holds one add-on feature entry as read from JSON: name, product ID, detail text, download and
 * sample URLs, and thumbnail URLs. Jackson can bind each key through the public field or through
 * its getter and setter, and it skips keys not declared here.
 */
package jp.co.velbemex.android.elenote2.premium.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 追加機能データ.
 *
 * Json変換用
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ExFuncData {

    public String name; // 機能名
    public String purchased_id; // 商品ID
    public String detail; // 詳細
    public String download_url; // アイテムダウンロードurl
    public String sample_url; // サンプルファイルurl
    /**
     * Null when the JSON omits the key; an empty JSON array gives an empty list.
     */
    public List<String> thumbnail_urls; // サンプル画像ファイルurl

    // 縦に詰められたサムネイル画像（1セット）のurl
    public String thumbnail_list;

    public String getName() {
        return name;
    }

    /**
     * The parameter name differs from the field, but the JSON key is still name, because Jackson
     * takes it from the accessor name.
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
