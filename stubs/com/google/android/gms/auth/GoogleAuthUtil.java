// Stand-in for Play services' GoogleAuthUtil, the sign-in stand-in: the token for an account is
// "token-" + the account name, and the local server stand-in accepts exactly that.
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public class GoogleAuthUtil {
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        if (accountName == null || accountName.isEmpty()) {
            throw new GoogleAuthException("no account");
        }
        return "token-" + accountName;
    }

    public static void clearToken(Context context, String token) {
    }
}
