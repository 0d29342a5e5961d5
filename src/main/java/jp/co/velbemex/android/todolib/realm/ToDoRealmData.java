package jp.co.velbemex.android.todolib.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface;

import java.util.Date;

/**
 * ToDoのデータクラス。RealmObject継承によりrealmでも保存される.
 */
public class ToDoRealmData extends RealmObject
        implements jp_co_velbemex_android_todolib_realm_ToDoRealmDataRealmProxyInterface {
    @PrimaryKey
    private long id;//uniqid、todoのレコードを識別するためのid
    /**
     * A null or empty title is shown with the NonSetTitle fallback in the notification.
     */
    private String title;//タイトル
    /**
     * This text becomes the notification body after the date the alarm is received.
     */
    private String contentText;//補足説明文
    private int priority;//優先順位のレベル
    private boolean status;//ステータス false=未完 true=済み
    /**
     * When set, NotifyUtil schedules a do-day alarm at notifyTime on this date, unless it is the
     * same calendar day as expirationDate.
     */
    private Date executionDate;//実行予定日
    /**
     * NotifyUtil keeps only this date's year, month and day and takes the time of day from
     * notifyTime; it reads this date whenever notifyTime is non-null.
     */
    private Date expirationDate;//有効期限日
    /**
     * Deleted rows are skipped both when alarms are rescheduled at startup and when an alarm
     * fires.
     */
    private boolean deleteFlag;//削除フラグ。trueで削除。
    private boolean syncFlag;
    private int sortOrder;
    private long groupId;
    private String tagId;
    private boolean checked;//Actionモードで選択されているかどうか
    private String syncId;//同期用id
    private String syncListId;//同期リスト用id
    /**
     * A null value means no reminder. The text must split into exactly two numeric parts at the
     * colon, or setReminder schedules nothing; an empty string also suppresses the notification
     * when an alarm fires.
     */
    private String notifyTime;//通知時間 "HH:mm"

    /**
     * Only a proxy instance gets its Realm context injected; a plain new object keeps its values
     * in its own fields until it is copied into Realm.
     */
    public ToDoRealmData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The getters and setters go through the accessor methods and never touch the fields directly,
     * so they behave the same on managed and unmanaged objects.
     */
    public long getId() {
        return this.realmGet$id();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    public String getTitle() {
        return this.realmGet$title();
    }

    public void setTitle(String title) {
        this.realmSet$title(title);
    }

    public String getContentText() {
        return this.realmGet$contentText();
    }

    public void setContentText(String contentText) {
        this.realmSet$contentText(contentText);
    }

    public int getPriority() {
        return this.realmGet$priority();
    }

    public void setPriority(int priority) {
        this.realmSet$priority(priority);
    }

    public boolean isStatus() {
        return this.realmGet$status();
    }

    public void setStatus(boolean status) {
        this.realmSet$status(status);
    }

    public Date getExecutionDate() {
        return this.realmGet$executionDate();
    }

    public void setExecutionDate(Date executionDate) {
        this.realmSet$executionDate(executionDate);
    }

    public Date getExpirationDate() {
        return this.realmGet$expirationDate();
    }

    public void setExpirationDate(Date expirationDate) {
        this.realmSet$expirationDate(expirationDate);
    }


    public boolean isDeleteFlag() {
        return this.realmGet$deleteFlag();
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.realmSet$deleteFlag(deleteFlag);
    }

    public boolean isSyncFlag() {
        return this.realmGet$syncFlag();
    }

    public void setSyncFlag(boolean syncFlag) {
        this.realmSet$syncFlag(syncFlag);
    }

    public int getSortOrder() {
        return this.realmGet$sortOrder();
    }

    public void setSortOrder(int sortOrder) {
        this.realmSet$sortOrder(sortOrder);
    }

    public long getGroupId() {
        return this.realmGet$groupId();
    }

    public void setGroupId(long groupId) {
        this.realmSet$groupId(groupId);
    }

    public String getTagId() {
        return this.realmGet$tagId();
    }

    public void setTagId(String tagId) {
        this.realmSet$tagId(tagId);
    }

    public boolean isChecked() {
        return this.realmGet$checked();
    }

    public void setChecked(boolean checked) {
        this.realmSet$checked(checked);
    }

    public String getSyncId() {
        return this.realmGet$syncId();
    }

    public void setSyncId(String syncId) {
        this.realmSet$syncId(syncId);
    }

    public String getSyncListId() {
        return this.realmGet$syncListId();
    }

    public void setSyncListId(String syncListId) {
        this.realmSet$syncListId(syncListId);
    }

    public String getNotifyTime() {
        return this.realmGet$notifyTime();
    }

    public void setNotifyTime(String notifyTime) {
        this.realmSet$notifyTime(notifyTime);
    }

    /**
     * These accessors are the only code here that touches the fields, and each field name doubles
     * as the Realm field name used in query strings.
     */
    @Override
    public boolean realmGet$checked() {
        return this.checked;
    }

    @Override
    public String realmGet$contentText() {
        return this.contentText;
    }

    @Override
    public boolean realmGet$deleteFlag() {
        return this.deleteFlag;
    }

    @Override
    public Date realmGet$executionDate() {
        return this.executionDate;
    }

    @Override
    public Date realmGet$expirationDate() {
        return this.expirationDate;
    }

    @Override
    public long realmGet$groupId() {
        return this.groupId;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$notifyTime() {
        return this.notifyTime;
    }

    @Override
    public int realmGet$priority() {
        return this.priority;
    }

    @Override
    public int realmGet$sortOrder() {
        return this.sortOrder;
    }

    @Override
    public boolean realmGet$status() {
        return this.status;
    }

    @Override
    public boolean realmGet$syncFlag() {
        return this.syncFlag;
    }

    @Override
    public String realmGet$syncId() {
        return this.syncId;
    }

    @Override
    public String realmGet$syncListId() {
        return this.syncListId;
    }

    @Override
    public String realmGet$tagId() {
        return this.tagId;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$checked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void realmSet$contentText(String contentText) {
        this.contentText = contentText;
    }

    @Override
    public void realmSet$deleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    @Override
    public void realmSet$executionDate(Date executionDate) {
        this.executionDate = executionDate;
    }

    @Override
    public void realmSet$expirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public void realmSet$groupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$notifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    @Override
    public void realmSet$priority(int priority) {
        this.priority = priority;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void realmSet$status(boolean status) {
        this.status = status;
    }

    @Override
    public void realmSet$syncFlag(boolean syncFlag) {
        this.syncFlag = syncFlag;
    }

    @Override
    public void realmSet$syncId(String syncId) {
        this.syncId = syncId;
    }

    @Override
    public void realmSet$syncListId(String syncListId) {
        this.syncListId = syncListId;
    }

    @Override
    public void realmSet$tagId(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
