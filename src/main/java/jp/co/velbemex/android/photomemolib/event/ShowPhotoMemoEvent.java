/*
 * Carries a reference to one PhotoMemoRealmData record, not a copy, so the receiver gets the very
 * object the sender passed.
 */
package jp.co.velbemex.android.photomemolib.event;

import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;

public class ShowPhotoMemoEvent {

    public PhotoMemoRealmData getData() {
        return data;
    }

    PhotoMemoRealmData data;
    public ShowPhotoMemoEvent(PhotoMemoRealmData data) {
        this.data = data;
    }
}
