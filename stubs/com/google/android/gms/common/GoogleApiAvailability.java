// Stand-in for Play services' GoogleApiAvailability: the stand-in services have no resolvable errors.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.DialogInterface;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public boolean isUserResolvableError(int errorCode) {
        return GooglePlayServicesUtil.isUserRecoverableError(errorCode);
    }

    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode,
                                           DialogInterface.OnCancelListener cancelListener) {
        // Shows no dialog; Play services shows one for a resolvable code.
        return false;
    }
}
