/*
 * Requests the subclass's runtime permissions on creation, then drives Google sign-in for the
 * Calendar and Tasks scopes. startAuth checks Google Play services and opens the account picker.
 * The chosen name passes through onActivityResult into auth, which fetches a token off the main
 * thread and hands the name to the subclass's completeAuth on the main thread. When consent is
 * still needed, the consent screen's result comes back through onActivityResult and either
 * completes sign-in or reopens the picker.
 */
package jp.co.velbemex.android.utillib.account;

import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import java.util.Arrays;

import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.R;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.ui.AppSnackbar;

public abstract class AbstGoogleAccountSettingActivity extends AppCompatActivity {
    static final int REQUEST_ACCOUNT_PICKER = 1000;
    static final int REQUEST_AUTHORIZATION = 1001;
    static final int REQUEST_GOOGLE_PLAY_SERVICES = 1002;
    /**
     * Used both to build mCredential and, joined after an oauth2: prefix, as the token scope
     * string in auth.
     */
    private static final String[] SCOPES = {
        "https://www.googleapis.com/auth/calendar",
        "https://www.googleapis.com/auth/tasks"
    };
    protected GoogleAccountCredential mCredential;
    /**
     * Created while the activity is constructed, so runnables posted from auth's background task
     * run on the activity's main looper.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCredential = GoogleAccountCredential.usingOAuth2(
                getApplicationContext(), Arrays.asList(SCOPES));
        String[] pers = getRequestPermissionTags();
        // A null array skips the check, as does any API level below 23, where no runtime request
        // is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pers != null) {
            boolean isPermissionGranted = true;
            for (int i = 0; i < pers.length; i++) {
                int perResult = PermissionUtil.checkSelfPermission(this, pers[i]);
                if (perResult != PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = false;
                    break;
                }
            }
            // One missing permission is enough to request the whole array again, with request code
            // 99.
            if (isPermissionGranted == false) {
                requestPermissions(pers, 99);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // パーミッションを許可せずにきた場合に、機能を終了する
        boolean finish = false;
        // Any denied entry closes the activity, whatever the request code. An empty result array,
        // as when the request is interrupted, leaves it open.
        for (int i = 0; i < grantResults.length; i++) {
            int perResult = grantResults[i];
            if (perResult != PackageManager.PERMISSION_GRANTED) {
                finish = true;
            }
        }
        if (finish) {
            finish();
        }
    }

    /**
     * Permissions to request in onCreate, or null for none.
     */
    public abstract String[] getRequestPermissionTags();

    /**
     * Opens the picker only when Play services report success. A recoverable problem shows a
     * dialog whose result returns as REQUEST_GOOGLE_PLAY_SERVICES.
     */
    public void startAuth() {
        LogUtil.logDebug("startAuth call");
        if (isGooglePlayServicesAvailable()) {
            startActivityForResult(
                    mCredential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ACCOUNT_PICKER:
                if (resultCode == RESULT_OK && data != null &&
                        data.getExtras() != null) {
                    String accountName =
                            data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    // Setting the name on mCredential before auth makes later calls through the
                    // credential use this account.
                    if (accountName != null) {
                        mCredential.setSelectedAccountName(accountName);
                        auth(accountName);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    // A cancelled picker shows an error snackbar; other result codes are ignored.
                    AppSnackbar.show(this, R.string.error_message_setup_google_account);
                }
                break;
            case REQUEST_AUTHORIZATION:
                // Refused consent reopens the picker so another account can be chosen.
                if (resultCode == RESULT_OK) {
                    completeAuth(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
                } else {
                    startActivityForResult(
                            mCredential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER);
                }
                break;
            case REQUEST_GOOGLE_PLAY_SERVICES:
                // A failed recovery runs the check again, which shows the dialog again while the
                // error stays recoverable.
                if (resultCode != RESULT_OK) {
                    isGooglePlayServicesAvailable();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The token is not stored; getting one without an exception is what counts as success. The
     * scope string is oauth2: followed by each scope and a space: the calendar URL, a space, the
     * tasks URL and a trailing space.
     */
    protected void auth(String accountName) {
        final String fAccountName = accountName;
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    String oAuth = "oauth2:";
                    for (int i = 0; i < SCOPES.length; i++) {
                        oAuth += SCOPES[i] + " ";
                    }
                    GoogleAuthUtil.getToken(
                            AbstGoogleAccountSettingActivity.this, fAccountName, oAuth);
                    LogUtil.logDebug("authToken received");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            completeAuth(fAccountName);
                        }
                    });
                } catch (UserRecoverableAuthException ex) {
                    // The library's consent intent is launched here, and its result returns
                    // through onActivityResult as REQUEST_AUTHORIZATION.
                    startActivityForResult(ex.getIntent(), REQUEST_AUTHORIZATION);
                    LogUtil.logDebug(ex);
                    return false;
                } catch (Exception ex) {
                    // Any other failure only shows an error snackbar on the content root;
                    // completeAuth is not called.
                    LogUtil.logDebug(ex);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            View rootView = findViewById(android.R.id.content);
                            AppSnackbar.show(rootView, R.string.error_message_setup_google_account);
                        }
                    });
                }
                return true;
            }
        }.execute();
    }

    public abstract void completeAuth(String accountName);

    /**
     * Returns true only for SUCCESS. A user-recoverable status also shows the Play services error
     * dialog, while other failures return false with no message.
     */
    private boolean isGooglePlayServicesAvailable() {
        final int connectionStatusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (GooglePlayServicesUtil.isUserRecoverableError(connectionStatusCode)) {
            showGooglePlayServicesAvailabilityErrorDialog(connectionStatusCode);
            return false;
        } else if (connectionStatusCode != ConnectionResult.SUCCESS) {
            return false;
        }
        return true;
    }

    void showGooglePlayServicesAvailabilityErrorDialog(final int connectionStatusCode) {
        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(connectionStatusCode, this,
                REQUEST_GOOGLE_PLAY_SERVICES);
        dialog.show();
    }

}
