/*
 * A Realm library module covering all model classes here; TextMemoRealmHelper passes it when
 * building the database configuration.
 */
package jp.co.velbemex.android.elenote2.textmemo.realm;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, allClasses = true)
public class TextMemoModule {
}
