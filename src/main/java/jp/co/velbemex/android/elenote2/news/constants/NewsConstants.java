package jp.co.velbemex.android.elenote2.news.constants;

/**
 * お知らせの定数
 */
public class NewsConstants {
    /** お知らせ一覧JSON: {"news": [{"news_id", "title", "url", "date": "yyyy-MM-dd"}]} */
    public static final String URL_GET_NEWS = "https://app.vendor-server.example/data/charis_v2/news/charis_gp/news_android.json";
}
