/*
 * Holds a single edit-mode flag, set once in the constructor and only read afterwards.
 */
package jp.co.velbemex.android.elenote2.textmemo.Event;

public class ChangeEditModeEvent {

    private boolean editMode;

    public boolean isEditMode() {
        return editMode;
    }

    public ChangeEditModeEvent(boolean editMode) {
        this.editMode = editMode;
    }

}
