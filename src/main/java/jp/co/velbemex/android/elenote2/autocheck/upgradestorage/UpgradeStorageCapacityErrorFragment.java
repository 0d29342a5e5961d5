/*
 * Shows the not-enough-storage screen. It reads the free and needed sizes from its arguments and
 * prints each in whole megabytes. Retry swaps this screen for a new progress fragment that gets no
 * arguments, and the read-only button closes the hosting activity.
 */
package jp.co.velbemex.android.elenote2.autocheck.upgradestorage;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import jp.co.velbemex.android.elenote2.R;

@EFragment(R.layout.upgrade_storage_capacity_error_fragment)
public class UpgradeStorageCapacityErrorFragment extends Fragment {
    @ViewById(R.id.upgradeStorageConfirmErrorCapacityFreeSizeTextView)
    TextView freeSizeTv;
    @ViewById(R.id.upgradeStorageConfirmErrorCapacityNeedSizeTextView)
    TextView needSizeTv;
    @ViewById(R.id.upgradeStorageConfirmErrorCapacityRetryButton)
    View retryV;
    @ViewById(R.id.upgradeStorageConfirmErrorCapacityReadonlyButton)
    View readonlyV;
    /**
     * Both sizes come from the fragment's arguments under the keys "free" and "need". The
     * conversion below divides each by 1024 twice, so it treats them as bytes.
     */
    @FragmentArg
    long free;
    @FragmentArg
    long need;

    @AfterViews
    public void initView() {
        retryV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new UpgradeStorageProgressFragment_())
                        .commit();
            }
        });

        readonlyV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Integer division truncates, so 1,572,864 shows as 1 rather than 1.5 and anything under
        // 1,048,576 shows as 0. The value is boxed so the format string gets a Long.
        String massage = getString(R.string.upgrade_storage_confirm_capacity_error_freesize,
                (Long)(free / 1024 / 1024) );
        freeSizeTv.setText(massage);

        massage = getString(R.string.upgrade_storage_confirm_capacity_error_needsize,
                (Long)(need / 1024 / 1024) );
        needSizeTv.setText(massage);
    }
}
