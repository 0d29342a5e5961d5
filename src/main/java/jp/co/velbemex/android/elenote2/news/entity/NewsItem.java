package jp.co.velbemex.android.elenote2.news.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * お知らせ一覧JSONの1件
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsItem {
    private String news_id;
    private String title;
    private String url;
    private String date;

    public String getNews_id() {return news_id;}
    public void setNews_id(String news_id) {this.news_id = news_id;}
    public String getTitle() {return title;}
    public void setTitle(String title) {this.title = title;}
    public String getUrl() {return url;}
    public void setUrl(String url) {this.url = url;}
    public String getDate() {return date;}
    public void setDate(String date) {this.date = date;}
}
