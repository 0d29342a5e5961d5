/*
 * Builds a version info dialog that shows the app version name and an optional prefix, and links
 * to a license dialog and to the terms and policy pages. It also holds a hidden debug toggle.
 * Tapping the icon ten times, each tap within two seconds of the previous one, flips the
 * debugLogMode preference, creates a random debug user id on first use, and shows a button that
 * copies that id to the clipboard. The icon listener shares debugTouchCount with
 * debugTouchHandler, which clears the count after two idle seconds.
 */
package jp.co.velbemex.android.elenote2.appsetting;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.UUID;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.HttpUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class VersionInfoDialog {

    Context mContext;

    AlertDialog mAlertDialog;

    public VersionInfoDialog(Context context) {
        mContext = context;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // レイアウトの設定
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_version_info, null);
        builder.setView(view);

        // レイアウト設定
        TextView license = (TextView) view.findViewById(R.id.tv_license);
        TextView version = (TextView) view.findViewById(R.id.tv_version);

        // バージョンの前置き表記(文字列があれば表示)
        TextView prefix = (TextView) view.findViewById(R.id.tv_prefix);
        // The prefix view is shown only when the layout gives it non-empty text.
        if (!TextUtils.isEmpty(prefix.getText().toString())) {
            prefix.setVisibility(View.VISIBLE);
        }

        // If the package lookup fails, the version text stays empty.
        String versionText = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionText = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logDebug(e);
        }
        version.setText(versionText);

        license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LicenseInfoDialog dialog = new LicenseInfoDialog(mContext);
                dialog.show();
            }
        });

        view.findViewById(R.id.tv_term).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first; without it a message dialog is shown instead. If
                // startActivity throws, for example when no app can open the URL, the error is
                // only logged.
                if (HttpUtil.isOnline(mContext)) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(mContext.getString(R.string.app_terms_url)));
                    try {
                        mContext.startActivity(i);
                    } catch (Exception e) {
                        LogUtil.logDebug(e);
                    }
                } else {
                    SimpleDialogUtil.createSimpleDialog(mContext, R.string.message_network_not_connected).show();
                }
            }
        });

        view.findViewById(R.id.tv_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HttpUtil.isOnline(mContext)) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(mContext.getString(R.string.app_policy_url)));
                    try {
                        mContext.startActivity(i);
                    } catch (Exception e) {
                        LogUtil.logDebug(e);
                    }
                } else {
                    SimpleDialogUtil.createSimpleDialog(mContext, R.string.message_network_not_connected).show();
                }
            }
        });

        view.findViewById(R.id.tv_copy_userid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from preferences; the button is visible only when showDebugId finds
                // both debug mode on and a non-empty id.
                String userid = PreferenceHelper.read(mContext, "debugUserId", "");
                ClipData.Item item = new ClipData.Item(userid);
                String[] mimeTypes = {ClipDescription.MIMETYPE_TEXT_PLAIN};
                ClipData cd = new ClipData(new ClipDescription("text_data", mimeTypes), item);
                ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(cd);
                Toast.makeText(mContext, R.string.text_toast_clipboard_copy, Toast.LENGTH_LONG).show();
            }
        });


        view.findViewById(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, ten taps with gaps under two seconds bring the count to 10, which
                // resets it to 0 and runs the toggle once.
                debugTouchCount++;
                if (debugTouchCount >= 10) {
                    debugTouchCount = 0;
                    boolean debugLogMode = PreferenceHelper.read(mContext, "debugLogMode", false);
                    // debugLogMode still holds the old value, so the toast below reports the new
                    // state: OFF when the mode was on before.
                    PreferenceHelper.write(mContext, "debugLogMode", !debugLogMode);
                    // The id is created only once and is kept across later toggles.
                    if(PreferenceHelper.read(mContext, "debugUserId", "").isEmpty()) {
                        PreferenceHelper.write(mContext, "debugUserId", UUID.randomUUID().toString());
                    }
                    if (debugLogMode) {
                        Toast.makeText(mContext, "Debug Mode OFF", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, "Debug Mode ON", Toast.LENGTH_LONG).show();
                    }
                    // This refreshes the copy button's visibility to match the new mode.
                    showDebugId(view);
                }
                // Removing any pending message and posting a new one restarts the two-second
                // window on each tap.
                debugTouchHandler.removeMessages(0);
                debugTouchHandler.sendEmptyMessageDelayed(0, 2000);
            }
        });

        // This sets the initial visibility of the copy button from the stored preferences.
        showDebugId(view);

        mAlertDialog = builder.create();
    }

    /**
     * Hides the copy button unless debug mode is on and a user id exists.
     */
    private void showDebugId(View view) {
        boolean debugLogMode = PreferenceHelper.read(mContext, "debugLogMode", false);
        String userid = PreferenceHelper.read(mContext, "debugUserId", "");
        if (userid.isEmpty() || !debugLogMode) {
            view.findViewById(R.id.tv_copy_userid).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.tv_copy_userid).setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        mAlertDialog.show();
    }

    int debugTouchCount = 0;
    /**
     * A message arrives only after two seconds with no tap, because each tap cancels and reposts
     * it; it then sets the count back to 0.
     */
    Handler debugTouchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            debugTouchCount = 0;
        }
    };
}
