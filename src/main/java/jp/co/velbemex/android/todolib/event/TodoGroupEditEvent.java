package jp.co.velbemex.android.todolib.event;

/***
 * TODOのグループ名編集ダイアログを呼び出すためのイベント.
 */
public class TodoGroupEditEvent {
    /**
     * The event carries only an id. It holds no group name.
     */
    private long id;

    public long getId() {
        return id;
    }

    public TodoGroupEditEvent(long id) {
        this.id = id;
    }

}
