/*
 * Immutable event object carrying one long id, set once in the constructor.
 */
package jp.co.velbemex.android.utillib.tag.event;

/**
 * タグアイテムのタグ削除イベント
 *
 */
public class TagItemDeleteEvent {

    private long id;
    public long getId(){
        return id;
    }

    public TagItemDeleteEvent(long _id){
        id=_id;
    }

}
