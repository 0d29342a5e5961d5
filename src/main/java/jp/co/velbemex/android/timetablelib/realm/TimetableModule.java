package jp.co.velbemex.android.timetablelib.realm;

import io.realm.annotations.RealmModule;

/**
 * Bundles all Realm model classes of this library into one library module.
 */
@RealmModule(library = true, allClasses = true)
public class TimetableModule {
}
