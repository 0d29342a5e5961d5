/*
 * Shown once stored data has been upgraded; it offers to delete the old files or to stop. The
 * folder Uri received under "folder" is passed on unchanged to the delete-progress fragment, which
 * reads the same key. Cancel closes the activity without deleting anything.
 */
package jp.co.velbemex.android.elenote2.autocheck.upgradestorage;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import jp.co.velbemex.android.elenote2.R;

@EFragment(R.layout.upgrade_storage_complete_fragment)
public class UpgradeStorageCompleteFragment extends Fragment {
    @ViewById(R.id.upgradeStorageConfirmCompleteMessageTextView)
    TextView messageTv;
    @ViewById(R.id.upgradeStorageConfirmCompleteDeleteOldFileButton)
    View deleteV;
    @ViewById(R.id.upgradeStorageConfirmCompleteCancelButton)
    View cancelV;
    /**
     * May be null when no folder was passed; the delete-progress fragment then falls back to its
     * "uri" argument or runs without a tree.
     */
    @FragmentArg("folder")
    Uri folderUri;

    @AfterViews
    public void initView() {
        deleteV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Bundle is built, so only the folder key is forwarded.
                UpgradeStorageDeleteProgressFragment_ fragment = new UpgradeStorageDeleteProgressFragment_();
                Bundle bundle = new Bundle();
                bundle.putParcelable("folder", folderUri);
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
}
