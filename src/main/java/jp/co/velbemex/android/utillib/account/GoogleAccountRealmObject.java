/*
 * Realm model for one saved Google account. It holds a numeric id, which is the primary key and
 * must be unique, plus the account name, which GoogleAccountUtil keeps unique by looking names up
 * before creating a row.
 */
package jp.co.velbemex.android.utillib.account;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class GoogleAccountRealmObject extends RealmObject {
    @PrimaryKey
    private long id;
    private String accountName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

}
