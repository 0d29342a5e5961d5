/*
 * Shown when the folder step fails. Cancel closes the hosting activity, and retry replaces this
 * screen in the container with the permission-error fragment.
 */
package jp.co.velbemex.android.elenote2.autocheck.upgradestorage;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import jp.co.velbemex.android.elenote2.R;

@EFragment(R.layout.upgrade_storage_folder_error_fragment)
public class UpgradeStorageFolderErrorFragment extends Fragment {
    @ViewById(R.id.upgradeStorageConfirmFolderErrorCancelButton)
    View cancelV;
    @ViewById(R.id.upgradeStorageConfirmFolderErrorRetryButton)
    View retryV;

    @AfterViews
    public void initView() {
        cancelV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Retry goes to the permission-error fragment with no arguments rather than back to the
        // progress fragment.
        retryV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new UpgradeStoragePermissionErrorFragment_())
                        .commit();
            }
        });
    }
}
