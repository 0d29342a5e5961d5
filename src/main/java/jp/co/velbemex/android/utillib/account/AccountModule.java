/*
 * Realm library module covering all model classes; GoogleAccountUtil configures account.realm with
 * it.
 */
package jp.co.velbemex.android.utillib.account;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class AccountModule {

}
