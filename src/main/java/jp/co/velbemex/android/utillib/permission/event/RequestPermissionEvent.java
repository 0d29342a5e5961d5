/*
 * Event object that carries one permission string, set in the constructor and returned unchanged
 * by its getter.
 */
package jp.co.velbemex.android.utillib.permission.event;

/**
 * <PRE>
 * パーミッション要求のEvent。
 * </PRE>
 */

public class RequestPermissionEvent {

    private String mRequestPermission;

    public RequestPermissionEvent(String permission) {
        mRequestPermission = permission;
    }

    public String getRequestPermission() {
        return mRequestPermission;
    }
}
