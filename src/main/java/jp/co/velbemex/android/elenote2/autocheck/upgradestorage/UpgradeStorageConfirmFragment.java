/*
 * Asks the user whether to upgrade stored data now. Not now swaps in the skip screen, and upgrade
 * swaps in the progress fragment with no arguments. onActivityResult handles a returned folder
 * pick. On success it secures read access to the chosen tree, logs where the tree points, and
 * opens the progress fragment with the tree Uri under "folder".
 */
package jp.co.velbemex.android.elenote2.autocheck.upgradestorage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.io.FileNotFoundException;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.LogUtil;

@EFragment(R.layout.upgrade_storage_confirm_fragment)
public class UpgradeStorageConfirmFragment extends Fragment {
    @ViewById(R.id.upgradeStorageConfirmVersionUpButton)
    View versionUpV;
    @ViewById(R.id.upgradeStorageConfirmNotNowButton)
    View notNowV;

    @AfterViews
    public void initView() {
        notNowV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new UpgradeStorageSkipFragment_())
                        .commit();
            }
        });
        versionUpV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UpgradeStorageProgressFragment_ fragment = new UpgradeStorageProgressFragment_();
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .commit();
            }
        });
    }

    /**
     * requestCode is not checked, so any successful result that carries a data Uri is treated as a
     * picked folder. A cancelled pick or a result without a Uri does nothing and leaves this
     * screen in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        // フォルダの読み込み許可がおりたとき
        if (resultCode == Activity.RESULT_OK) {
            if (resultData != null && resultData.getData() != null) {
                Uri treeUri = resultData.getData();
                LogUtil.logDebug("onActivityResult treeUri=" + treeUri);

                // take persistable Uri Permision for feature use
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The first grant asks for read plus persistable access for this app's own
                    // package. If the system rejects that flag mix with IllegalArgumentException,
                    // a read-only grant is tried instead. A SecurityException is only logged, so
                    // the flow continues.
                    try {
                        getActivity().grantUriPermission(getActivity().getPackageName(), treeUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    } catch (IllegalArgumentException e) {
                        getActivity().grantUriPermission(getActivity().getPackageName(), treeUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (SecurityException e) {
                        LogUtil.logDebug(e);
                    }
                    // The mask keeps only the read bit of the returned flags, so write access is
                    // never persisted here even if the picker granted it. Taking the persistable
                    // permission lets the tree stay readable after the app restarts.
                    final int takeFlags = resultData.getFlags()
                            & Intent.FLAG_GRANT_READ_URI_PERMISSION;
                    getActivity().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                }

                // findDocumentPath needs API 26. Its result is used only for the debug log, and a
                // FileNotFoundException there is logged without stopping the flow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        Uri docUri = DocumentsContract.buildDocumentUriUsingTree(treeUri,
                                DocumentsContract.getTreeDocumentId(treeUri));
                        String filePath = DocumentsContract.findDocumentPath(
                                getActivity().getContentResolver(), docUri).getPath().toString();
                        LogUtil.logDebug("onActivityResult file path=" + filePath);
                    } catch (FileNotFoundException e) {
                        LogUtil.logDebug(e);
                    }
                }
                LogUtil.logDebug("onActivityResult file name=" + DocumentFile.fromTreeUri(getContext(), treeUri).getName());

                // The tree Uri goes in as a Parcelable under "folder"; the completion and
                // delete-progress screens read that same key.
                UpgradeStorageProgressFragment_ fragment = new UpgradeStorageProgressFragment_();
                Bundle bundle = new Bundle();
                bundle.putParcelable("folder", treeUri);
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .commit();
            }
        }
    }
}
