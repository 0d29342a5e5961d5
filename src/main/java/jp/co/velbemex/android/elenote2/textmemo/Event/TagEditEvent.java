/*
 * Carries a memo id; RecyclerAdapter posts it for the item menu's third entry.
 */
package jp.co.velbemex.android.elenote2.textmemo.Event;

public class TagEditEvent {

    private long id;

    public long getId() {
        return id;
    }

    public TagEditEvent(long id) {
        this.id = id;
    }

}
