package jp.co.velbemex.android.elenote2.diary;

/** 日記一覧の項目削除の依頼（表示中リストの位置） */
public class DiaryDeleteEvent {
    private final int itemPosition;

    public DiaryDeleteEvent(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getItemPosition() {
        return itemPosition;
    }
}
