package io.realm;

/**
 * Declares accessor pairs for a to-do item record, the largest of these interfaces. Content fields
 * such as contentText, title, priority and status sit beside scheduling fields: executionDate and
 * expirationDate are Date objects, while notifyTime is a String. groupId is a long that matches
 * the to-do group's id type, while tagId is a String.
 */
public interface jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$contentText();
    public void realmSet$contentText(String value);
    public boolean realmGet$status();
    public void realmSet$status(boolean value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$priority();
    public void realmSet$priority(int value);
    public java.util.Date realmGet$executionDate();
    public void realmSet$executionDate(java.util.Date value);
    public java.util.Date realmGet$expirationDate();
    public void realmSet$expirationDate(java.util.Date value);
    public String realmGet$notifyTime();
    public void realmSet$notifyTime(String value);
    public String realmGet$tagId();
    public void realmSet$tagId(String value);
    public long realmGet$groupId();
    public void realmSet$groupId(long value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
    /**
     * syncFlag, syncId and deleteFlag mirror the group record's sync fields, and syncListId adds
     * one more string.
     */
    public boolean realmGet$syncFlag();
    public void realmSet$syncFlag(boolean value);
    public String realmGet$syncId();
    public void realmSet$syncId(String value);
    public String realmGet$syncListId();
    public void realmSet$syncListId(String value);
    public boolean realmGet$deleteFlag();
    public void realmSet$deleteFlag(boolean value);
}
