package jp.co.velbemex.android.todolib.event;

/**
 * 編集モードかどうかを伝えるEvent.
 */
public class EditModeLifecycleEvent {

    /**
     * The value is fixed at construction because the class has no setter.
     */
    private boolean isEditMode;

    public EditModeLifecycleEvent(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

}
