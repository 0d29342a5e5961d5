/*
 * Holds a single long id, set in the constructor and only read afterwards.
 */
package jp.co.velbemex.android.elenote2.textmemo.Event;

public class TitleEditEvent {

    private long id;

    public long getId() {
        return id;
    }

    public TitleEditEvent(long id) {
        this.id = id;
    }

}
