package jp.co.velbemex.android.utillib.tag.event;

/**
 * Posted on a tag rename. A subscriber sets id to the saved id, or to -1 to reject it.
 */
public class TagItemEditEvent {

    private long id;
    private String tag;

    public TagItemEditEvent(long id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }
}
