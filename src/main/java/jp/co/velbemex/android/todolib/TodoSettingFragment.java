package jp.co.velbemex.android.todolib;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import io.realm.Realm;

import java.io.IOException;
import java.util.Arrays;

import jp.co.velbemex.android.todolib.realm.ToDoGroupRealmData;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.sync.TodoAllSyncThread;
import jp.co.velbemex.android.todolib.sync.TodoSyncReceiver;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.BroadcastUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;
import jp.co.velbemex.android.utillib.ui.AppSnackbar;

public class TodoSettingFragment extends PreferenceFragmentCompat {

    /**
     * Distinct request codes let onActivityResult tell the account chooser, the consent screen and
     * the Play Services dialog apart.
     */
    static final int REQUEST_ACCOUNT_PICKER = 1000;
    static final int REQUEST_AUTHORIZATION = 1001;
    static final int REQUEST_GOOGLE_PLAY_SERVICES = 1002;
    /**
     * Both scopes go into the credential behind the account chooser and into the token request in
     * auth.
     */
    private static final String[] SCOPES = {"https://www.googleapis.com/auth/calendar",
            "https://www.googleapis.com/auth/tasks"};
    /**
     * Holds the chosen account name and supplies the account chooser intent.
     */
    GoogleAccountCredential mCredential;
    SharedPreferences mSharedPreferences;

    /**
     * Created with the fragment on the UI thread, so work posted from the background token request
     * runs on that thread.
     */
    Handler mHandler = new Handler();


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.pref_todo);
        mSharedPreferences = getPreferenceManager().getSharedPreferences();

        // Google api用の認証情報クラス
        mCredential = GoogleAccountCredential.usingOAuth2(
                getActivity(), Arrays.asList(SCOPES));


        // The stored value is minutes as a string, "60" when nothing is stored; its index in the
        // value array picks the label from the label array, so both arrays must list entries in
        // the same order, and if nothing matches the summary is left as it is.
        final String autoMergeValue = mSharedPreferences.getString(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_TIME, "60");
        final String[] autoMergeValues = getResources().getStringArray(R.array.todo_pref_automerge_value);
        final String[] autoMerge = getResources().getStringArray(R.array.todo_pref_automerge);
        for(int i=0; i<autoMergeValues.length; i++){
            if(autoMergeValues[i].equals(autoMergeValue))
            {
                getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_TIME).setSummary(autoMerge[i]);
                break;
            }
        }
        getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_TIME).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                for(int i=0; i<autoMergeValues.length; i++){
                    if(autoMergeValues[i].equals(newValue))
                    {
                        getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_TIME).setSummary(autoMerge[i]);
                        break;
                    }
                }

                // e.g. choosing "30" gives 30 × 60 × 1000 = 1,800,000 ms; the timer restarts only
                // when auto sync is checked, and returning true lets the list store the new value.
                long periodInMinute = Long.parseLong(newValue.toString());
                long periodInMillis = periodInMinute * 60 * 1000;
                if (((CheckBoxPreference) getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_ENABLE)).isChecked()) {
                    startAutoSync(periodInMillis);
                }

                return true;
            }
        });

        // With sync off, both auto-sync options are disabled and auto sync is unchecked, so auto
        // sync cannot stay checked while sync is off.
        if(mSharedPreferences.getBoolean(TodoConstants.PREFERENCE_TAGS.SYNC_ENABLE,false))
        {
            getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_TIME).setEnabled(true);
            getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_ENABLE).setEnabled(true);
        }else{
            getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_TIME).setEnabled(false);
            getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_ENABLE).setEnabled(false);
            ((CheckBoxPreference) getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_ENABLE)).setChecked(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent divider of zero height hides the lines between preferences.
        setDivider(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setDividerHeight(0);
    }

    private Realm getRealm(){
        return TodoRealmHelper.realmOpen(getContext());
    }

    /**
     * 現在のステータスを取得して設定の表示をON/OFFする
     *
     * @param preference
     * @return
     */
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {

        // By the time this runs the checkbox already shows the state the click switched it to, so
        // isChecked is the new value.
        if(preference.getKey().equals(TodoConstants.PREFERENCE_TAGS.SYNC_ENABLE)) {
            CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preference;
            if (checkBoxPreference.isChecked()) {
                // アカウント選択画面を表示
                checkBoxPreference.setChecked(false);
                // The box is unchecked again until authentication succeeds, and only completeAuth
                // checks it, so a cancelled chooser or failed sign-in leaves sync off.
                showTodoAccountSelectDialog();

                // Returns here without setting the activity result; that happens once the first
                // sync succeeds.
                return super.onPreferenceTreeClick(preference);
            }else{
                // Sync-ID付きの（=同期が有効だった）ToDoアイテムを全削除する
                Realm realm = getRealm();
                realm.beginTransaction();
                realm.where(ToDoRealmData.class).isNotNull("syncId").findAll().deleteAllFromRealm();
                realm.where(ToDoGroupRealmData.class).isNotNull("syncId").findAll().deleteAllFromRealm();
                realm.commitTransaction();
                realm.close();

                // 同期オプションを無効にする
                getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_TIME).setEnabled(false);
                getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_ENABLE).setEnabled(false);
                // The periodic sync is cancelled as well as the options being disabled.
                cancelAutoSync();
                // チェックを外した状態を保存する
                ((CheckBoxPreference) getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_ENABLE)).setChecked(false);

            }
        }else if(preference.getKey().equals(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_ENABLE)){
            // Read from the screen rather than the click argument; it is the same preference,
            // already toggled.
            CheckBoxPreference checkBoxPreference = (CheckBoxPreference) getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_ENABLE);
            if(checkBoxPreference.isChecked())
            {
                ListPreference lp = (ListPreference)getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_TIME);
                // The list value is whole minutes, e.g. "60" becomes 3,600,000 ms.
                long periodInMinute = Long.parseLong(lp.getValue());
                long periodInMillis = periodInMinute * 60 * 1000;

                // 自動同期ON/時間更新
                startAutoSync(periodInMillis);
            }else {
                // OFF
                cancelAutoSync();
            }
        }
        // Tells the host activity that a setting changed; the sync-enable branch reaches this only
        // when sync is being turned off.
        getActivity().setResult(Activity.RESULT_OK);
        return super.onPreferenceTreeClick(preference);
    }

    /**
     * TODO定期同期を中止
     */
    private void cancelAutoSync() {
        TodoSyncReceiver.cancelSync(getContext());
    }
    /**
     * TODO定期同期タイマーを更新に同期を実行
     *
     */
    private void startAutoSync(long periodInMillis) {
        // startSync reads the interval from the preference, which the change listener has not
        // stored yet, so it is stored here first.
        PreferenceHelper.write(getContext(), TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_TIME, String.valueOf(periodInMillis / (60 * 1000)));
        // タイマー開始
        TodoSyncReceiver.startSync(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // アカウント選択画面の結果を受け取る
            case REQUEST_ACCOUNT_PICKER:
                // Only a successful pick that carries extras and an account name goes on to auth;
                // other results besides a cancel do nothing.
                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                    String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        // The name is set on the credential, then auth runs the token request in
                        // the background.
                        mCredential.setSelectedAccountName(accountName);

                        auth(accountName);

                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    AppSnackbar.show(getView(), R.string.error_message_setup_google_account);
                }
                break;

            // Result of the consent screen opened by auth; declining reopens the account chooser
            // instead of giving up.
            case REQUEST_AUTHORIZATION:
                if (resultCode == Activity.RESULT_OK) {
                    // After consent the account name is read from the returned data and the same
                    // completeAuth path as a direct token success runs.
                    completeAuth(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
                }else{
                    // 本当にこのアカウントを使用するかの選択を再度見せる
                    startActivityForResult(mCredential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER);

                }
                break;
            case REQUEST_GOOGLE_PLAY_SERVICES:
                if (resultCode != Activity.RESULT_OK) {
                    // Checks again, which shows the Play Services dialog again while the error is
                    // still recoverable.
                    isGooglePlayServicesAvailable();
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void completeAuth(String accountName){

        // Steps run in this order: the account is saved, the sync checkbox is checked, the account
        // name is written under SYNC_ACCOUNT, and only then the first full sync starts.
        GoogleAccountUtil.saveAccount(getActivity(), accountName);

        // 同期オプションをONにする

        ((CheckBoxPreference) getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.SYNC_ENABLE)).setChecked(true);
        PreferenceHelper.write(getContext(), TodoConstants.PREFERENCE_TAGS.SYNC_ACCOUNT, accountName);


        // 同期を開始する
        startSyncTodo();
    }

    /**
     * TODOリスト初回同期開始
     *
     */
    private void startSyncTodo() {

        // The dialog is dismissed in both callbacks, but only success enables the auto-sync
        // options and marks the result OK, so after a failure sync stays checked with auto sync
        // still disabled.
        final AppProgressDialog progressDialog = new AppProgressDialog(getContext());
        progressDialog.show();


        TodoAllSyncThread calendarSyncThread = new TodoAllSyncThread(getContext(), new TodoAllSyncThread.TodoSyncCompleteCallback(){
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                // ウィジェット更新
                BroadcastUtil.sendWidgetUpdateBroadcast(getContext());

                getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_TIME).setEnabled(true);
                getPreferenceScreen().findPreference(TodoConstants.PREFERENCE_TAGS.AUTO_SYNC_ENABLE).setEnabled(true);

                getActivity().setResult(Activity.RESULT_OK);
            }

            @Override
            public void onFailure(Exception ex) {
                progressDialog.dismiss();
            }
        });
        calendarSyncThread.start();
    }

    /**
     * Google アカウントの認証処理
     *
     * @param accountName
     */
    private void auth(final String accountName){

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // A user-recoverable error opens the consent screen, and its result comes back as
                // REQUEST_AUTHORIZATION. I/O and auth errors are logged and shown to the user, and sync stays off.
                try {
                    // e.g. the two scopes give "oauth2:" followed by each scope and a space, the
                    // single-string form GoogleAuthUtil.getToken takes for several scopes.
                    String scopes="oauth2:";
                    for(int i=0; i<SCOPES.length; i++){
                        scopes += SCOPES[i] + " ";
                    }
                    // The token itself is not kept; getting it without an exception is what counts
                    // as success.
                    GoogleAuthUtil.getToken(
                            getActivity(),
                            accountName,
                            scopes);
                    LogUtil.logDebug("authToken received");

                    // completeAuth changes preferences and shows a dialog, so it is posted to the
                    // handler's thread instead of running on the AsyncTask thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            completeAuth(accountName);
                        }
                    });

                } catch(UserRecoverableAuthException userAuthEx) {
                    // Insert the Google Play Services-provided intent into yout flow
                    startActivityForResult(userAuthEx.getIntent(), REQUEST_AUTHORIZATION);
                    LogUtil.logDebug(userAuthEx);
                    return false;

                } catch (IOException ioEx) {
                    LogUtil.logDebug(ioEx);
                    showAuthError();
                } catch (GoogleAuthException fatalEx) {
                    LogUtil.logDebug(fatalEx);
                    showAuthError();
                }
                return true;
            }
        }.execute();
    }
    private void showAuthError() {
        // Called from the background token task, so the snackbar is posted to the handler's
        // thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppSnackbar.show(getView(), R.string.error_message_setup_google_account);
            }
        });
    }

    /**
     * Todo用アカウント選択ダイヤログを表示
     */
    private void showTodoAccountSelectDialog() {
        // When Play Services is not available the chooser is not opened; a recoverable problem
        // shows its own dialog from the check.
        if( isGooglePlayServicesAvailable() ) {
            startActivityForResult(mCredential.newChooseAccountIntent(), REQUEST_ACCOUNT_PICKER);
        }
    }

    /**
     * Check that Google Play services APK is installed and up to date. Will
     * launch an error dialog for the user to update Google Play Services if
     * possible.
     * @return true if Google Play Services is available and up to
     *     date on this device; false otherwise.
     */
    private boolean isGooglePlayServicesAvailable() {
        // A recoverable status shows the dialog and returns false; any other status other than
        // success returns false with nothing shown.
        final int connectionStatusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (GooglePlayServicesUtil.isUserRecoverableError(connectionStatusCode)) {
            showGooglePlayServicesAvailabilityErrorDialog(connectionStatusCode);
            return false;
        } else if (connectionStatusCode != ConnectionResult.SUCCESS ) {
            return false;
        }
        return true;
    }

    /**
     * Display an error dialog showing that Google Play Services is missing
     * or out of date.
     * @param connectionStatusCode code describing the presence (or lack of)
     *     Google Play Services on this device.
     */
    void showGooglePlayServicesAvailabilityErrorDialog(
            final int connectionStatusCode) {

        // The dialog's result comes back to onActivityResult under REQUEST_GOOGLE_PLAY_SERVICES,
        // where anything but OK triggers another check.
        final Dialog dialog =
                GooglePlayServicesUtil.getErrorDialog(
                        connectionStatusCode,
                        getActivity(),
                        REQUEST_GOOGLE_PLAY_SERVICES);
        dialog.show();
    }

}
