/*
 * Carries a memo id; RecyclerAdapter posts it for the item menu's fourth entry.
 */
package jp.co.velbemex.android.elenote2.textmemo.Event;

public class GroupEditEvent {

    private long id;

    public long getId() {
        return id;
    }

    public GroupEditEvent(long id) {
        this.id = id;
    }

}
