package jp.co.velbemex.android.elenote2.VoiceMemo.Entity;

import io.realm.annotations.RealmModule;

/**
 * Realmのモジュールアノテーションです。
 */
@RealmModule(allClasses = true, library = true)
public class VoiceMemoModule {
}
