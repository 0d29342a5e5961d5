/*
 * Realm library module that includes every Realm model class of this library.
 */
package jp.co.velbemex.android.utillib.tag.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class TagModule {
}
