/*
 * Final screen after the old files are deleted; its only control closes the hosting activity.
 */
package jp.co.velbemex.android.elenote2.autocheck.upgradestorage;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import jp.co.velbemex.android.elenote2.R;

@EFragment(R.layout.upgrade_storage_complete_delete_fragment)
public class UpgradeStorageCompleteDeleteFragment extends Fragment {
    @ViewById(R.id.upgradeStorageConfirmCompleteDeleteCalcelButton)
    View closeV;

    @AfterViews
    public void initView() {
        // Finishing the activity instead of popping a fragment removes every earlier step, so Back
        // cannot return to any of them.
        closeV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }
}
