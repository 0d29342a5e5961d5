/*
 * Immutable holder of one edit-mode flag: it is set once in the constructor and read back through
 * isEditMode, and there is no setter.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Event;

public class EditModeLifecycleEvent {
    private boolean mIsEditMode;

    /**
     * コンストラクタ
     *
     * @param isEditMode 編集モード
     */
    public EditModeLifecycleEvent(boolean isEditMode) {
        mIsEditMode = isEditMode;
    }

    /**
     * 編集モードを返却する
     *
     * @return 編集モード
     */
    public boolean isEditMode() {
        return mIsEditMode;
    }
}
