package jp.co.velbemex.android.todolib.event;

/***
 * TODOのタグ名編集ダイアログを呼び出すためのイベント.
 */
public class TodoTagEditEvent {
    /**
     * The event carries only an id. It holds no tag name.
     */
    private long id;

    public long getId() {
        return id;
    }

    public TodoTagEditEvent(long id) {
        this.id = id;
    }

}
