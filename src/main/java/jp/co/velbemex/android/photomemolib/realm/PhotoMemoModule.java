/*
 * Realm module taking in every model class of this library; PhotoMemoRealmHelper passes it to its
 * Realm configuration.
 */
package jp.co.velbemex.android.photomemolib.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class PhotoMemoModule {
}
