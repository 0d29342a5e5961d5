package jp.co.velbemex.android.elenote2.news.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 保存したお知らせ。dateはUTCミリ秒、alreadyReadは既読。
 */
public class NewsRealmItem extends RealmObject {
    @PrimaryKey
    private long news_id;
    private long date;
    private String title;
    private String url;
    private boolean alreadyRead;

    public long getNews_id() {return news_id;}
    public void setNews_id(long news_id) {this.news_id = news_id;}
    public long getDate() {return date;}
    public void setDate(long date) {this.date = date;}
    public String getTitle() {return title;}
    public void setTitle(String title) {this.title = title;}
    public String getUrl() {return url;}
    public void setUrl(String url) {this.url = url;}
    public boolean isAlreadyRead() {return alreadyRead;}
    public void setAlreadyRead(boolean alreadyRead) {this.alreadyRead = alreadyRead;}
}
