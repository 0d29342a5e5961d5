/*
 * Carries a memo id; RecyclerAdapter posts it from the menu's first entry or a plain row tap.
 */
package jp.co.velbemex.android.elenote2.textmemo.Event;

public class TextMemoEditEvent {

    private long id;

    public long getId() {
        return id;
    }

    public TextMemoEditEvent(long id) {
        this.id = id;
    }

}
