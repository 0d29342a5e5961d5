package jp.co.velbemex.android.utillib.tag;

/**
 * A tag attached to a memo. id -1 means not set.
 */
public class TagData {

    private long id = -1;
    private String tagName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
