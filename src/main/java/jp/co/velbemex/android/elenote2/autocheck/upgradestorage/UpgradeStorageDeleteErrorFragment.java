/*
 * Shown when deleting the old files fails. The exception from the delete-progress fragment arrives
 * as the "error" argument. A SecurityException gets a permission message, and anything else gets a
 * message naming the app folder. Retry opens the system folder picker; a successful pick secures
 * access to the tree and restarts deletion with that tree under "uri". Cancel closes the activity.
 */
package jp.co.velbemex.android.elenote2.autocheck.upgradestorage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.io.File;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;

@EFragment(R.layout.upgrade_storage_delete_error_fragment)
public class UpgradeStorageDeleteErrorFragment extends Fragment {
    @ViewById(R.id.upgradeStorageConfirmErrorDeleteMessageTextView)
    TextView messageTv;
    @ViewById(R.id.upgradeStorageConfirmErrorDeleteRetryButton)
    View retryV;
    @ViewById(R.id.upgradeStorageConfirmErrorDeleteCancelButton)
    View cancelV;
    /**
     * Filled from the Serializable that the delete-progress fragment's error method stores under
     * "error".
     */
    @FragmentArg
    Exception error;

    File mStackTraceFile = null;

    @AfterViews
    public void initView() {
        // instanceof also matches subclasses, so those get the permission message too.
        if (error instanceof SecurityException) {
            messageTv.setText(R.string.upgrade_storage_confirm_error_delete_folder_security);
        } else {
            String msg = getString(R.string.upgrade_storage_confirm_error_delete_folder_other,
                    AppFileUtil.APP_FOLDER_NAME);
            messageTv.setText( msg );
        }

        retryV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new UpgradeStorageProgressFragment_())
                        .commit();
            }
        });

        mStackTraceFile = new File(getContext().getFilesDir(), "stacktrace.log");
        // setOnClickListener keeps one listener per view, so this replaces the one set above.
        // Retry therefore opens the tree picker with request code 1.
        retryV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                startActivityForResult(intent, 1);
            }
        });

        cancelV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * The request code is not checked; every RESULT_OK result is treated as the folder picked from
     * retry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        // フォルダの読み込み許可がおりたとき
        if (resultCode == Activity.RESULT_OK) {
            Uri treeUri = resultData.getData();
            LogUtil.logDebug("onActivityResult");

            // take persistable Uri Permision for feature use
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Read plus persistable access is tried first, falling back to read only on
                // IllegalArgumentException. A SecurityException is logged and the flow goes on.
                try {
                    getActivity().grantUriPermission(getContext().getPackageName(), treeUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                } catch (IllegalArgumentException e) {
                    getActivity().grantUriPermission(getContext().getPackageName(), treeUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (SecurityException e) {
                    LogUtil.logDebug(e);
                }
                // The read and write bits from the returned flags are persisted, so the tree stays
                // usable for deletion after a restart.
                final int takeFlags = resultData.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getContext().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            }
            LogUtil.logDebug("takeFlags end ");

            UpgradeStorageDeleteProgressFragment_ fragment = new UpgradeStorageDeleteProgressFragment_();
            Bundle bundle = new Bundle();
            // The delete-progress fragment reads this string under "uri" and builds its tree from
            // it.
            bundle.putString("uri", treeUri.toString());
            fragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }
}
