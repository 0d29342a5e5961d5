package jp.co.velbemex.android.elenote2.news.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * お知らせ情報（種別とJSON）
 */
public class NewsInformation extends RealmObject {
    @PrimaryKey
    private long id;
    private String newsType;
    private String newsJson;

    public long getId() {return id;}
    public void setId(long id) {this.id = id;}
    public String getNewsType() {return newsType;}
    public void setNewsType(String newsType) {this.newsType = newsType;}
    public String getNewsJson() {return newsJson;}
    public void setNewsJson(String newsJson) {this.newsJson = newsJson;}
}
