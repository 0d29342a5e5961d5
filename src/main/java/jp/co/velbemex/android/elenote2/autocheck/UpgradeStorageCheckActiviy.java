/*
 * Hosts the storage upgrade confirmation screen. On first creation it places
 * UpgradeStorageConfirmFragment_ into R.id.container. onBackPressed is overridden with an empty
 * body so the back key does not close the activity.
 */
package jp.co.velbemex.android.elenote2.autocheck;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.autocheck.upgradestorage.UpgradeStorageConfirmFragment_;
import jp.co.velbemex.android.utillib.LogUtil;

public class UpgradeStorageCheckActiviy extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.logDebug("UpgradeStorageCheckActiviy open");
        setContentView(R.layout.activity_upgrade_storage);

        // On recreation the FragmentManager restores the existing fragment, so adding another here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new UpgradeStorageConfirmFragment_())
                    .commit();
        }

    }


    @Override
    public void onBackPressed(){

    }
}
