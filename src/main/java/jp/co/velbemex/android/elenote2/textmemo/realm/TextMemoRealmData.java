/*
 * A Realm model for one text memo: its text, title, group id, tag string, thumbnail path, update
 * and creation times, and a checked flag. The public getters and setters never touch the fields
 * directly. They go through the realmGet$/realmSet$ accessors, so a Realm proxy subclass, which
 * overrides those accessors, sends reads and writes to the database. On an unmanaged instance,
 * such as one built by TextMemoRealmHelper.copyRealmData, the accessors below are the only
 * storage. The constructor injects the object context only in the proxy case.
 */
package jp.co.velbemex.android.elenote2.textmemo.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_velbemex_android_elenote2_textmemo_realm_TextMemoRealmDataRealmProxyInterface;

import java.util.Date;

public class TextMemoRealmData extends RealmObject
        implements jp_co_velbemex_android_elenote2_textmemo_realm_TextMemoRealmDataRealmProxyInterface {

    /**
     * Every lookup in the helpers queries "id" with findFirst, so this key is how a single memo is
     * found for editing, deleting or copying.
     */
    @PrimaryKey
    private long id;
    private String memoText;
    private String title;

    private long groupId;
    /**
     * Holds tag ids as text in which each id is wrapped in braces; TextMemoUtil matches a tag by
     * searching for "{id}".
     */
    private String tag;
    private String thumbPath;

    /**
     * Set to the current time on every title, tag or group change, and used as the sort key for
     * search results.
     */
    private Date updateAt;
    private Date createDate;

    private boolean checked;

    /**
     * コンストラクタ
     */
    public TextMemoRealmData() {
        // Only a proxy created by Realm takes this branch; a plain new instance stays unmanaged
        // and keeps its data in the fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public long getId(){
        return realmGet$id();
    }

    public void setId(long id){
        realmSet$id(id);
    }

    public String getMemoText(){
        return realmGet$memoText();
    }

    public void setMemoText(String memoText){
        realmSet$memoText(memoText);
    }

    public String getTitle(){
        return realmGet$title();
    }

    public void setTitle(String title){
        realmSet$title(title);
    }

    public long getGroupId(){
        return realmGet$groupId();
    }

    public void setGroupId(long groupId){
        realmSet$groupId(groupId);
    }

    public String getTag(){
        return realmGet$tag();
    }

    public void setTag(String tag){
        realmSet$tag(tag);
    }

    public String getThumbPath(){
        return realmGet$thumbPath();
    }

    public void setThumbPath(String thumbPath){
        realmSet$thumbPath(thumbPath);
    }

    public Date getUpdateAt(){
        return realmGet$updateAt();
    }

    public void setUpdateAt(Date updateAt){
        realmSet$updateAt(updateAt);
    }

    public Date getCreateDate(){
        return realmGet$createDate();
    }

    public void setCreateDate(Date createDate){
        realmSet$createDate(createDate);
    }

    public boolean isChecked(){
        return realmGet$checked();
    }

    public void setChecked(boolean checked) {
        realmSet$checked(checked);
    }

    /**
     * Plain-field accessor implementations; a managed proxy overrides each one, so logic added
     * here would not run for database-backed objects.
     */
    @Override
    public boolean realmGet$checked() {
        return checked;
    }

    @Override
    public Date realmGet$createDate() {
        return createDate;
    }

    @Override
    public long realmGet$groupId() {
        return groupId;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$memoText() {
        return memoText;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public String realmGet$thumbPath() {
        return thumbPath;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public Date realmGet$updateAt() {
        return updateAt;
    }

    @Override
    public void realmSet$checked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void realmSet$createDate(Date createDate) {
        this.createDate = createDate;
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
    public void realmSet$memoText(String memoText) {
        this.memoText = memoText;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public void realmSet$thumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$updateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

}
