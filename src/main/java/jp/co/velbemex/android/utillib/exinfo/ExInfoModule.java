/*
 * Realm library module for this library's model classes, used by realmGetInstance.
 */
package jp.co.velbemex.android.utillib.exinfo;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class ExInfoModule {

}
