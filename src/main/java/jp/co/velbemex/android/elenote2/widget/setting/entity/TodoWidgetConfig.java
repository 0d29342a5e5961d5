package jp.co.velbemex.android.elenote2.widget.setting.entity;

import android.graphics.Color;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TodoWidgetConfig extends RealmObject {

    /**
     * This is the Realm primary key, and copy carries it over unchanged, so a copy and its source
     * share the same key.
     */
    @PrimaryKey
    private long id;
    private long appwidgetId;

    /**
     * The group is kept both as a position and as an id, and nothing here keeps the two in
     * agreement, so a caller that changes one has to set the other as well.
     */
    private int todoGroupIndex;
    private long todoGroupId;

    private int color;
    private int transparency;
    private boolean showCompleteTask;
    private int fontSize;
    private int sortOrder;

    /**
     * Defaults to true for a newly constructed instance.
     */
    private boolean showOnlyToday = true;

    private boolean isBold = false;
    private String eventFontName;
    private String eventFontPath;

    private int todoFontColor = Color.BLACK;

    /**
     * Realm requires a public no-argument constructor to build instances.
     */
    public TodoWidgetConfig() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAppwidgetId() {
        return appwidgetId;
    }

    public void setAppwidgetId(long appwidgetId) {
        this.appwidgetId = appwidgetId;
    }

    public int getTodoGroupIndex() {
        return todoGroupIndex;
    }

    public void setTodoGroupIndex(int todoGroupIndex) {
        this.todoGroupIndex = todoGroupIndex;
    }

    public long getTodoGroupId() {
        return todoGroupId;
    }

    public void setTodoGroupId(long todoGroupId) {
        this.todoGroupId = todoGroupId;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getTransparency() {
        return transparency;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public boolean isShowCompleteTask() {
        return showCompleteTask;
    }

    public void setShowCompleteTask(boolean showCompleteTask) {
        this.showCompleteTask = showCompleteTask;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isShowOnlyToday() {
        return showOnlyToday;
    }

    public void setShowOnlyToday(boolean showOnlyToday) {
        this.showOnlyToday = showOnlyToday;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    public String getEventFontName() {
        return eventFontName;
    }

    public void setEventFontName(String eventFontName) {
        this.eventFontName = eventFontName;
    }

    public void setTodoFontColor(int todoFontColor) {
        this.todoFontColor = todoFontColor;
    }

    public int getTodoFontColor() {
        return todoFontColor;
    }

    public String getEventFontPath() {
        return eventFontPath;
    }

    public void setEventFontPath(String eventFontPath) {
        this.eventFontPath = eventFontPath;
    }

    /**
     * Sets all fourteen fields of a new instance from source and passes the strings by reference;
     * a null source throws NullPointerException at the first getter. A field added to this class
     * must also be copied here, or copies keep its default.
     */
    public static TodoWidgetConfig copy(TodoWidgetConfig source) {
        TodoWidgetConfig copy = new TodoWidgetConfig();

        copy.setId(source.getId());
        copy.setAppwidgetId(source.getAppwidgetId());

        copy.setTodoGroupIndex(source.getTodoGroupIndex());
        copy.setTodoGroupId(source.getTodoGroupId());

        copy.setColor(source.getColor());
        copy.setTransparency(source.getTransparency());
        copy.setShowCompleteTask(source.isShowCompleteTask());
        copy.setFontSize(source.getFontSize());
        copy.setSortOrder(source.getSortOrder());

        copy.setShowOnlyToday(source.isShowOnlyToday());

        copy.setBold(source.isBold());
        copy.setEventFontName(source.getEventFontName());

        copy.setTodoFontColor(source.getTodoFontColor());
        copy.setEventFontPath(source.getEventFontPath());

        return copy;
    }

}
