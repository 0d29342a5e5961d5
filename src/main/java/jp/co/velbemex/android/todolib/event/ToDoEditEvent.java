package jp.co.velbemex.android.todolib.event;

/***
 * ToDo編集ダイアログを呼び出すためのイベント.
 */
public class ToDoEditEvent {
    private long id;

    public long getId() {
        return id;
    }

    public ToDoEditEvent(long id) {
        this.id = id;
    }

}
