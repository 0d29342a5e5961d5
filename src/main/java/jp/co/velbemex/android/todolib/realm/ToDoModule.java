package jp.co.velbemex.android.todolib.realm;

import io.realm.annotations.RealmModule;

/**
 * Realm用のModuleクラス.<p>
 * jp.co.velbemex.android.todolib.realmパッケージに含むクラスはすべてmodule対象とする。<p>
 */
@RealmModule(allClasses = true, library = true)
public class ToDoModule {
}
