/*
 * Confirms deleting the old data files. Delete opens the delete-progress fragment with an empty
 * argument bundle, so that fragment runs without a folder tree. onActivityResult handles a
 * successful folder pick: it secures access to the tree and opens the delete-progress fragment
 * with the tree passed as a string under "uri".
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
import org.androidannotations.annotations.ViewById;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.LogUtil;

@EFragment(R.layout.upgrade_storage_delete_confirm_fragment)
public class UpgradeStorageDeleteConfirmFragment extends Fragment {
    @ViewById(R.id.upgradeStorageConfirmDeleteMessageTextView)
    TextView messageTv;
    @ViewById(R.id.upgradeStorageConfirmDeleteDeleteButton)
    View deleteV;
    @ViewById(R.id.upgradeStorageConfirmDeleteCalcelButton)
    View cancelV;

    @AfterViews
    public void initView() {
        deleteV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no folder supplied, the delete-progress fragment can remove only files it
                // can write directly. Any other file raises a SecurityException there and leads to
                // the error screen.
                UpgradeStorageDeleteProgressFragment_ fragment = new UpgradeStorageDeleteProgressFragment_();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .commit();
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
     * Every RESULT_OK result is handled whatever the requestCode, and the picked Uri is read
     * straight from resultData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        // フォルダの読み込み許可がおりたとき
        if (resultCode == Activity.RESULT_OK) {
            Uri treeUri = resultData.getData();
            LogUtil.logDebug("onActivityResult");

            // take persistable Uri Permision for feature use
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Read plus persistable access is granted to this app first. If that combination
                // throws IllegalArgumentException a read-only grant is tried, and a
                // SecurityException is only logged.
                try {
                getActivity().grantUriPermission(getContext().getPackageName(), treeUri ,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                } catch (IllegalArgumentException e) {
                    getActivity().grantUriPermission(getContext().getPackageName(), treeUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (SecurityException e) {
                    LogUtil.logDebug(e);
                }
                // Here both the read and the write bits are kept from the result flags, since
                // deleting through the tree needs write access.
                final int takeFlags = resultData.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getContext().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            }
            LogUtil.logDebug("takeFlags end ");

            UpgradeStorageDeleteProgressFragment_ fragment = new UpgradeStorageDeleteProgressFragment_();
            Bundle bundle = new Bundle();
            // Stored as a string under "uri"; the delete-progress fragment parses it back when no
            // "folder" Uri is present.
            bundle.putString("uri", treeUri.toString());
            fragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }
}
