package jp.co.velbemex.android.utillib.tag;

/**
 * One row of the tag edit list. id -1 means not set.
 */
public class TagListData {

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
