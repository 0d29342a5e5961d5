/*
 * Realm module bundling all of this library's model classes for HandwriteMemoRealmHelper's
 * configuration.
 */
package jp.co.velbemex.android.handwritelib.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class HandwriteMemoModule {}
