/*
 * Shows the generic upgrade error and lets the user report it. The message carries a tappable span
 * that opens the URL from upgrade_old_data_manual_url. Retry closes the activity, and send-mail
 * writes a report file and then hands it to a mail app. The report holds device and app version
 * details, then either the list of UpgradeStorageError entries or the single error passed in, plus
 * a stack trace for any other exception.
 */
package jp.co.velbemex.android.elenote2.autocheck.upgradestorage;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.UpgradeStorageError;

@EFragment(R.layout.upgrade_storage_error_fragment)
public class UpgradeStorageErrorFragment extends Fragment {
    @ViewById(R.id.upgradeStorageConfirmErrorMessageTextView)
    TextView messageTv;
    @ViewById(R.id.upgradeStorageConfirmErrorRetryButton)
    View retryV;
    @ViewById(R.id.upgradeStorageConfirmErrorSendMailButton)
    View sendMailV;
    /**
     * Both come from the fragment arguments under "error" and "errorList", and either may be null.
     */
    @FragmentArg
    Exception error;
    @FragmentArg
    ArrayList<UpgradeStorageError> errorList;

    /**
     * Fixed report file in the app's private files directory; it is overwritten on each send.
     */
    File mStackTraceFile = null;
    @AfterViews
    public void initView() {

        retryV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The path must be set before the send-mail listener can run, because outputStackTrace
        // writes to this file and the share Uri is built from it.
        mStackTraceFile = new File(getContext().getFilesDir(), "stacktrace.log");
        sendMailV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMail();
            }
        });

        String msg = getString(R.string.upgrade_storage_confirm_error_message, AppFileUtil.APP_FOLDER_NAME);
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(msg);
        // The span text must occur inside msg, because indexOf returns -1 otherwise and setSpan
        // rejects a negative start. Only the first occurrence is styled.
        String spanStr = getString(R.string.widget_setting_message_battery_span_text);
        spannableStr.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(getContext(),
                                R.color.blue2)),
                msg.indexOf(spanStr),
                msg.indexOf(spanStr) + spanStr.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The URL span covers the same range as the color span; LinkMovementMethod below is what
        // makes it respond to taps.
        spannableStr.setSpan(new URLSpan(getString(R.string.upgrade_old_data_manual_url)),
                msg.indexOf(spanStr),
                msg.indexOf(spanStr) + spanStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageTv.setText( spannableStr );
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void sendMail() {
        // Stays empty when the package lookup fails, so the report still goes out with a blank
        // version.
        String versionName = "";
        try {
            versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logDebug(e);
        }

        String title = getString(R.string.app_simple_name) + "　保存データのバージョンアップ";
        StringBuffer sb = new StringBuffer();
        sb.append( "端末型番：" + Build.MODEL ).append("\n" );
        sb.append( "Android OSバージョン：" + Build.VERSION.RELEASE ).append("\n");
        sb.append( "本アプリバージョン：" + versionName ).append("\n");

        String body = sb.toString();

        // Written before the intent is built, so the attachment holds this report; the same device
        // text is also sent as the mail body.
        outputStackTrace(body);

        Intent intent = new Intent(Intent .ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "support@mail.example" });
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // The report file is attached through a Uri from AppFileUtil.getShareUri rather than as a
        // raw file path.
        intent.putExtra(Intent.EXTRA_STREAM, AppFileUtil.getShareUri(intent, getContext(), mStackTraceFile));
        // The intent is started directly without a chooser, and the activity finishes right after
        // it.
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Overwrites the report file on each call. errorList takes priority over error, and each entry
     * is preceded by the separator. A stack trace is added only when error is set and is not an
     * UpgradeStorageError. Write failures are only logged and the mail is sent regardless.
     */
    private void outputStackTrace(final String deviceInfo) {
        String errorInfo = deviceInfo;
        // A fixed marker line and a blank line separate the device details from the error details.
        errorInfo += "fix16382-#44\n\n";
        String separator = "---------------------------------------\n";
        if (errorList != null) {
            for (UpgradeStorageError err : errorList) {
                errorInfo += separator;
                errorInfo += err.toString();
                errorInfo += "\n";
            }
        } else if  (error instanceof UpgradeStorageError){
            errorInfo += ((UpgradeStorageError) error).toString();
        }

        // The full stack trace is captured through a PrintWriter over a StringWriter and appended
        // after any list entries.
        if (error != null && !(error instanceof UpgradeStorageError)) {
            final Writer result = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(result);
            error.printStackTrace(printWriter);
            String stacktrace = result.toString();
            errorInfo += stacktrace;
        }

        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(mStackTraceFile);
            // getBytes uses the platform default charset, which is UTF-8 on Android, so the
            // Japanese labels are written intact.
            out.write(errorInfo.getBytes());
        } catch ( FileNotFoundException e )
        {
            LogUtil.logDebug(e);
        } catch ( IOException e )
        {
            LogUtil.logDebug(e);
        }
        finally {
            // The stream is closed only if it was opened, and a failure while closing is logged
            // like the others.
            if ( out != null )
            {
                try
                {
                    out.close();
                } catch ( IOException e )
                {
                    LogUtil.logDebug(e);
                }
            }
        }
    }
}
