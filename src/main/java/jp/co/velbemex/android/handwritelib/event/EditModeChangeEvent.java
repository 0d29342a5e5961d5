/*
 * Carries an edit-mode flag that the list fragment forwards to its adapter and saves.
 */
package jp.co.velbemex.android.handwritelib.event;

/*
 * 編集モードの変更。
 */
public class EditModeChangeEvent {
    boolean mIsEditMode;

    public EditModeChangeEvent(boolean isEditMode) {
        mIsEditMode = isEditMode;
    }

    public boolean isEditMode() { return mIsEditMode; }
}
