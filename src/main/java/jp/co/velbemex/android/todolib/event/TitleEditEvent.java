package jp.co.velbemex.android.todolib.event;

/***
 * タイトル編集ダイアログ呼び出しのためのイベント.
 */
public class TitleEditEvent {


    /**
     * The event carries only an id. It holds no title text.
     */
    private long id;

    public long getId() {
        return id;
    }

    public TitleEditEvent(long id) {
        //ダイアログを呼び出す際に、表示するタイトルのIDを渡す
        this.id = id;
    }
}
