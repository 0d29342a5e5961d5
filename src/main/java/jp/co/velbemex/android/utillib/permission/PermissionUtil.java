/*
 * Reports whether a context holds a permission as a PackageManager grant constant. It asks the
 * system only on API 23 (M) and later, and reports every permission as granted on older versions.
 */
package jp.co.velbemex.android.utillib.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * <PRE>
 * パーミッション関連のUtilクラス。
 * </PRE>
 */

public class PermissionUtil {

    /**
     * Contextにパーミッションがあるかをチェックする。、
     *
     * @return android.content.pm.PackageManager PERMISSION_GRANTED / PERMISSION_DENIED
     */
    public static int checkSelfPermission(Context context, String permission) {
        int checkResult = PackageManager.PERMISSION_DENIED;
        // Before M there are no runtime permission checks, so the other branch returns
        // PERMISSION_GRANTED without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkResult = context.checkSelfPermission(permission);
        } else {
            checkResult = PackageManager.PERMISSION_GRANTED;
        }
        return checkResult;
    }
}
