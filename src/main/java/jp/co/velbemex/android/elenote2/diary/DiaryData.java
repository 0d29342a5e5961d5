package jp.co.velbemex.android.elenote2.diary;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** 日記データ（1日1件）。updateYmd は date_format2 の日付文字列（10文字） */
public class DiaryData extends RealmObject {

    @PrimaryKey
    private long id;
    private String updateYmd;
    private String diaryContents;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUpdateYmd() {
        return updateYmd;
    }

    public void setUpdateYmd(String updateYmd) {
        this.updateYmd = updateYmd;
    }

    public String getDiaryContents() {
        return diaryContents;
    }

    public void setDiaryContents(String diaryContents) {
        this.diaryContents = diaryContents;
    }
}
