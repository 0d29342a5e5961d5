/*
 * Last tutorial page: it inflates the completion layout into the shared frame, reports the
 * Tuto_Complete screen view, and returns false from both the next and back handlers.
 */
package jp.co.velbemex.android.elenote2.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;

public class SettingFinishView extends AbstTutorialView {

    public SettingFinishView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_setting_finish, this, true);
        StatUtil.sendScreenView(context.getApplicationContext(), "Tuto_Complete");
    }

    /**
     * There is nothing to save or request here, so the result is false.
     */
    @Override
    public boolean onNextButtonClicked(View view) {
        return false;
    }

    @Override
    public boolean onBackPressed(View view) {
        return false;
    }

}
