/*
 * Declares a Realm library module that takes in every Realm model class of this library.
 */
package jp.co.velbemex.android.utillib.group.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class GroupModule {
}
