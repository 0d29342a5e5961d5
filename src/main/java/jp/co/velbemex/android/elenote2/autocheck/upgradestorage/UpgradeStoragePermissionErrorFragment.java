/*
 * Explains a storage permission failure and lets the user pick a folder to continue the storage
 * upgrade. The message text gets a colored, tappable link to a manual URL. Cancel finishes the
 * host activity, and Next opens the system folder picker. When a folder comes back, the code takes
 * URI permission on it, logs what it can about the folder, and saves the URI string in
 * preferences. It then replaces the container with the progress fragment and passes the URI under
 * the "folder" key.
 */
package jp.co.velbemex.android.elenote2.autocheck.upgradestorage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

import java.io.FileNotFoundException;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

@EFragment(R.layout.upgrade_storage_permission_error_fragment)
@OptionsMenu({R.menu.empty})
public class UpgradeStoragePermissionErrorFragment extends Fragment {

    @ViewById
    TextView messageTv;

    @ViewById
    View cancelV;

    @ViewById
    View nextV;

    @AfterViews
    public void initView() {
        String message = getString(R.string.upgrade_storage_permission_error_message, AppFileUtil.APP_FOLDER_NAME);
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        String spanText = getString(R.string.widget_setting_message_battery_span_text);
        // Both spans cover the first occurrence of the span text inside the formatted message, so
        // the message string must contain that text. The color span is EXCLUSIVE_INCLUSIVE and the
        // link span is EXCLUSIVE_EXCLUSIVE, over the same range.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue2)), message.indexOf(spanText), message.indexOf(spanText) + spanText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new URLSpan(getString(R.string.upgrade_old_data_manual_url)), message.indexOf(spanText), message.indexOf(spanText) + spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setText(builder);
        // Without LinkMovementMethod the URLSpan would be drawn, but tapping it would not open the
        // URL.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());

        cancelV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel ends the whole host activity and leaves the upgrade flow without choosing
                // a folder.
                getActivity().finish();
            }
        });

        nextV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                // Request code 1 is sent, but onActivityResult never checks requestCode; it only
                // looks at resultCode.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Any result other than RESULT_OK, such as the user backing out of the picker, leaves this
        // screen in place with no change.
        if (resultCode == Activity.RESULT_OK) {
            if (result == null || result.getData() == null) {
                return;
            }
            Uri treeUri = result.getData();
            LogUtil.logDebug("onActivityResult treeUri=" + treeUri);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    // The first attempt includes the persistable flag. If that throws
                    // IllegalArgumentException, the grant is retried with read and write only. A
                    // SecurityException is only logged, and the flow continues.
                    getActivity().grantUriPermission(getActivity().getPackageName(), treeUri, Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (IllegalArgumentException e) {
                    getActivity().grantUriPermission(getActivity().getPackageName(), treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (SecurityException e) {
                    LogUtil.logDebug(e);
                }
                // Only the read bit of the returned intent's flags is kept. If the picker result
                // has no read flag, takeFlags is 0.
                final int takeFlags = result.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION);
                getActivity().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);

            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // Available from API 26 only, this turns the tree URI into a document URI and
                    // logs its path for diagnosis. A FileNotFoundException here is logged and does
                    // not stop the flow.
                    Uri fileUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
                    DocumentsContract.Path path = DocumentsContract.findDocumentPath(getActivity().getContentResolver(), fileUri);
                    LogUtil.logDebug("onActivityResult file path=" + path.getPath());
                } catch (FileNotFoundException e) {
                    LogUtil.logDebug(e);
                }
            }

            // The DocumentFile is built only so that the folder's display name can be logged.
            DocumentFile documentFile = DocumentFile.fromTreeUri(getContext(), treeUri);
            LogUtil.logDebug("onActivityResult file name=" + documentFile.getName());

            UpgradeStorageProgressFragment_ upgradeStorageProgressFragment_ = new UpgradeStorageProgressFragment_();
            Bundle bundle = new Bundle();
            // The key "folder" matches the @FragmentArg name the progress fragment reads into
            // folderUri.
            bundle.putParcelable("folder", treeUri);
            upgradeStorageProgressFragment_.setArguments(bundle);

            // The tree URI is saved as its string form under "data_upgrade_permission_uri".
            PreferenceHelper.write(getContext(), "data_upgrade_permission_uri", treeUri.toString());

            getFragmentManager().beginTransaction()
                    .replace(R.id.container, upgradeStorageProgressFragment_)
                    .commit();
        }
    }
}
