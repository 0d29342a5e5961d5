/*
 * Holds one contact row as a mutable bean with an id, name, thumbnail path, index name, section
 * index and checked flag, each behind a plain getter and setter.
 */
package jp.co.velbemex.android.utillib.contact;

/**
 * One contact row. A row with a null id is a section header.
 */
public class ContactData {

    /**
     * Starts null, so a newly built row counts as a header until setId gives it a value.
     */
    private String id;
    private String name;
    private String thumbPath;
    private String indexName;
    private int sectionIndex;
    /**
     * Starts false, so a new row is unchecked until setChecked is called.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
