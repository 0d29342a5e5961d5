/*
 * Declares a Realm module that covers all of this library's Realm model classes.
 */
package jp.co.velbemex.android.utillib.ui.colorpicker;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class ColorPaletteModule
{
}
