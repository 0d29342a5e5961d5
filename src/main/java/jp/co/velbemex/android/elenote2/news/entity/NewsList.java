package jp.co.velbemex.android.elenote2.news.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * お知らせ一覧JSON
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsList {
    private List<NewsItem> news;

    public List<NewsItem> getNews() {return news;}
    public void setNews(List<NewsItem> news) {this.news = news;}
}
