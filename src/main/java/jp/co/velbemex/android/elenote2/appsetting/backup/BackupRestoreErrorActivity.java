/*
 * Shows the failure screen for backup, restore or data migration, choosing the header image, title
 * and heading from the function-type extra, and showing the network hint only for network errors.
 * The inquiry button writes the passed stack trace to a private log file and builds a plain-text
 * summary of device, OS, app version and error type. It then sends both through an ACTION_SEND
 * intent, with the log attached as a stream. initialize must run before createOutputString,
 * because the summary reads the title text that initialize sets.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * バックアップ、復元、データ移行時にエラーが生じたことを伝えるActivity
 */
@EActivity(R.layout.activity_backup_restore_error)
public class BackupRestoreErrorActivity extends AppCompatActivity {

    /**
     * Function-type codes carried in the "fucn_type" extra; any other value leaves the layout's
     * default header, title and heading untouched.
     */
    public static final int FUNC_TYPE_BACKUP = 0;
    public static final int FUNC_TYPE_RESTORE = 1;
    public static final int FUNC_TYPE_MIGURATION = 3;
    public static final int FUNC_TYPE_MIGURATION_AU = 4;

    /**
     * The extra keys must match the senders' spelling exactly ("fucn_type", "error_stacktrase");
     * if an extra is absent, the int fields keep 0, which reads as FUNC_TYPE_BACKUP and
     * ERROR_TYPE_NETWORK.
     */
    @Extra("fucn_type") int mFunctionType;
    @Extra("error_type") int mErrorType;
    @Extra("error_stacktrase") String mStackTrace;
    @ViewById(R.id.iv_header) ImageView mHeaderView;
    @ViewById(R.id.tv_title) TextView mTitleTv;
    @ViewById(R.id.tv_content_title) TextView mContentTitleTv;

    /**
     * Error-type codes carried in "error_type"; they pick the label in createOutputString, and
     * only ERROR_TYPE_NETWORK makes the network hint visible.
     */
    public static final int ERROR_TYPE_NETWORK = 0;
    public static final int ERROR_TYPE_IO = 1;
    public static final int ERROR_TYPE_DATA_EDIT = 3;

    @Extra("isDeviceMode") boolean mIsDeviceMode = false;
    /**
     * Points into the app's private files directory; outputStackTrace overwrites it on every
     * inquiry, and the same file is attached to the mail.
     */
    File mStackTraceFile;

    @AfterViews
    public void initialize() {
        mStackTraceFile = new File(getFilesDir(), "stacktrace.log");

        // Device mode changes the header only for backup and restore; both migration types use
        // fixed headers, and FUNC_TYPE_MIGURATION reuses the restore title.
        switch (mFunctionType) {
            case FUNC_TYPE_BACKUP:
                if (mIsDeviceMode) {
                    mHeaderView.setImageResource(R.drawable.bg_header_backup_device);
                }
                else {
                    mHeaderView.setImageResource(R.drawable.bg_header_backup);
                }
                mTitleTv.setText(R.string.app_setting_title_backup);
                // The heading fills one shared template with the same string used for the title,
                // so both always name the same operation.
                mContentTitleTv.setText(getString(R.string.text_error_backup_restore_title
                        , getString(R.string.app_setting_title_backup)));
                break;

            case FUNC_TYPE_RESTORE:
                if (mIsDeviceMode) {
                    mHeaderView.setImageResource(R.drawable.bg_header_recovery_device);
                }
                else {
                    mHeaderView.setImageResource(R.drawable.bg_header_recovery);
                }
                mTitleTv.setText(R.string.app_setting_title_restore);
                mContentTitleTv.setText(getString(R.string.text_error_backup_restore_title
                        , getString(R.string.app_setting_title_restore)));
                break;

            case FUNC_TYPE_MIGURATION:
                mHeaderView.setImageResource(R.drawable.bg_header_recovery);
                mTitleTv.setText(R.string.app_setting_title_restore);
                mContentTitleTv.setText(getString(R.string.text_error_backup_restore_title
                        , getString(R.string.app_setting_title_restore)));
                break;

            case FUNC_TYPE_MIGURATION_AU:
                mHeaderView.setImageResource(R.drawable.bg_header_upgrade);
                mTitleTv.setText(R.string.app_setting_title_upgrade);
                mContentTitleTv.setText(getString(R.string.text_error_backup_restore_title
                        , getString(R.string.app_setting_title_upgrade)));
                break;
            default:
                break;
        }

        // ネットワークエラーのときだけネットワークをチェックしてください、の注意喚起のメッセージを表示する。
        if (mErrorType == ERROR_TYPE_NETWORK) {
            findViewById(R.id.tv_network_error).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.tv_network_error).setVisibility(View.GONE);
        }
    }

    @Click(R.id.bt_next)
    public void onNextButtonClicked(View v) {
        finish();
    }

    /**
     * Builds the mail body line by line from the title text set in initialize, Build.MODEL,
     * Build.VERSION.RELEASE and the app version; an unknown error type leaves the type line empty.
     * For example, a restore failure with ERROR_TYPE_IO gives the restore title in the first line
     * and the file input/output label in the type line.
     */
    private String createOutputString() {

        // エラー概要を作る
        String version;
        String errorType = "";

        try {
            // Looks up this app's own package; on NameNotFoundException the version line is left
            // blank instead of aborting the inquiry.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            LogUtil.logDebug(e);
            version = "";
        }

        switch (mErrorType) {
            case ERROR_TYPE_NETWORK:
                errorType = "ネットワーク接続エラー";
                break;
            case ERROR_TYPE_IO:
                errorType = "ファイル入出力エラー";
                break;
            case ERROR_TYPE_DATA_EDIT:
                errorType = "データ入出力エラー";
                break;
            default:
                break;
        }

        StringBuilder sb = new StringBuilder();

        sb.append("問い合わせ内容：" + mTitleTv.getText().toString() + "に失敗する。").append("\n");
        sb.append("端末型番：" + Build.MODEL).append("\n");
        sb.append("Android OSバージョン：" + Build.VERSION.RELEASE).append("\n");
        sb.append("本アプリバージョン：" + version).append("\n");
        sb.append("エラーの種別：" + errorType).append("\n");

        // Migration inquiries get an extra empty field asking when use of Ver1 began.
        if (mFunctionType == FUNC_TYPE_MIGURATION || mFunctionType == FUNC_TYPE_MIGURATION_AU) {
            sb.append("Ver1の利用開始時期：").append("\n");
        }

        sb.append("メモ：").append("\n");

        return sb.toString();

    }

    /**
     * The subject is the app's short name plus a suffix; every code other than backup and restore,
     * including unknown ones, gets the data-migration suffix.
     */
    private String createTitleString() {
        String title = getString(R.string.app_simple_name);

        if (mFunctionType == FUNC_TYPE_BACKUP) {
            title += " バックアップ";
        }
        else if (mFunctionType == FUNC_TYPE_RESTORE) {
            title += " 復元";
        }
        else {
            title += " データ移行";
        }

        return title;
    }

    /**
     * Writes the trace with the platform default charset, replacing any earlier content; open and
     * write failures are only logged, so the inquiry still goes ahead.
     */
    private void outputStackTrace() {
        FileOutputStream fos = null;

        try {

            try {
                fos = new FileOutputStream(mStackTraceFile);
                fos.write(mStackTrace.getBytes());
            }
            catch (FileNotFoundException e) {
                LogUtil.logDebug(e);
            }
            catch (IOException e) {
                LogUtil.logDebug(e);
            }

        }
        finally {
            // Closing in finally releases the stream even when write throws; fos is still null if
            // the open itself failed.
            if (fos != null) {
                try {
                    fos.close();
                }
                catch (IOException e) {
                    LogUtil.logDebug(e);
                }
            }
        }
    }

    @Click(R.id.bt_inquiry)
    public void onInquiryButtonClicked(View v) {

        // The log is written before the share URI is built so the attachment holds this screen's
        // trace.
        outputStackTrace();

        String body = createOutputString();
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL,new String[]{"inquiry@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, createTitleString());
        intent.putExtra(Intent.EXTRA_TEXT, body);

        Uri uri = AppFileUtil.getShareUri(intent, this, mStackTraceFile);
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        // If no activity can handle the send intent, the exception is logged and the screen simply
        // stays open.
        try {
            startActivity(intent);
        }
        catch (Exception e) {
            LogUtil.logDebug(e);
        }
    }

}
