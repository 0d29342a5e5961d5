/*
 * Holds one boolean, set at construction and exposed only through a getter, so receivers can't
 * change it.
 */
package jp.co.velbemex.android.photomemolib.event;

public class EditModeChangeEvent {
    private boolean isEditMode;

    public EditModeChangeEvent(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    public boolean isEditMode() {
        return isEditMode;
    }
}
