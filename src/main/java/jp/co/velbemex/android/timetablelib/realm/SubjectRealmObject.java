/*
 * Realm model for a subject: its name, teacher, location, memo and display color, tagged with the
 * id of the timetable it belongs to. The list adapter reads name and color to draw each row.
 */
package jp.co.velbemex.android.timetablelib.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SubjectRealmObject extends RealmObject {
    @PrimaryKey
    private long id;
    private String name;
    private String teacher;
    private String location;
    private String memo;
    /**
     * Boxed Integer so a subject can have no color; the list adapter then shows the layout's
     * default background.
     */
    private Integer color;
    /**
     * Plain long, not a link, so Realm does not check that the timetable exists.
     */
    private long timetableId;

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public long getTimetableId() {
        return timetableId;
    }

    public void setTimetableId(long timetableId) {
        this.timetableId = timetableId;
    }
}
