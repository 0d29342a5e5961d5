/*
 * Asks whether to skip the storage upgrade: "no" replaces the container with the confirm screen,
 * and "yes" finishes the host activity.
 */
package jp.co.velbemex.android.elenote2.autocheck.upgradestorage;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

import jp.co.velbemex.android.elenote2.R;

@EFragment(R.layout.upgrade_storage_skip_fragment)
@OptionsMenu({R.menu.empty})
public class UpgradeStorageSkipFragment extends Fragment {

    @ViewById
    View noV;

    @ViewById
    View yesV;

    @AfterViews
    public void initView() {
        noV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new UpgradeStorageConfirmFragment_())
                        .commit();
            }
        });

        yesV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }
}
