package jp.co.velbemex.android.elenote2.passcode.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * パスコード設定。startAuthenticating が true の間、アプリの前面復帰時にパスコードを求める。
 */
public class PassCodeConfig extends RealmObject {
    @PrimaryKey
    private long id;
    private boolean startAuthenticating;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isStartAuthenticating() {
        return startAuthenticating;
    }

    public void setStartAuthenticating(boolean startAuthenticating) {
        this.startAuthenticating = startAuthenticating;
    }
}
