/*
 * Tutorial page where the user chooses whether to link a Google account. The choice is read from
 * and written back to the preference is_tutorial_account_setting. Choosing yes starts
 * authentication through the parent activity; choosing no deletes every stored Google account.
 */
package jp.co.velbemex.android.elenote2.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;

public class AccountSettingView extends AbstTutorialView {

    RadioButton mOkRb;
    RadioButton mNoRb;

    public AccountSettingView(Context context) {
        super(context);
        StatUtil.sendScreenView(context.getApplicationContext(), "Tuto_GoogleAuth");

        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.activity_account_setting, this, true);

        mOkRb = (RadioButton) findViewById(R.id.rb_ok);
        mNoRb = (RadioButton) findViewById(R.id.rb_no);

        // The preference defaults to true, so on a first visit the yes button is preselected.
        if (PreferenceHelper.read(context, "is_tutorial_account_setting", true)) {
            mOkRb.setChecked(true);
        } else {
            mNoRb.setChecked(true);
        }

    }

    @Override
    public boolean onNextButtonClicked(View view) {
        // Returns true only on the yes path, after asking the parent activity to start
        // authentication.
        if (mOkRb.isChecked()) {
            mTutorialParentActivity.startAuth();
            PreferenceHelper.write(getContext(), "is_tutorial_account_setting", true);
            return true;
        } else {
            // 全てのアカウントを削除する
            List<GoogleAccountRealmObject> accountList = GoogleAccountUtil.getGoogleAccountList(getContext());
            // Removes accounts one id at a time; an empty list removes nothing and the preference
            // is still set to false.
            for (int i = 0; i < accountList.size(); i++) {
                GoogleAccountUtil.removeAccount(getContext(), accountList.get(i).getId());
            }
            PreferenceHelper.write(getContext(), "is_tutorial_account_setting", false);
            return false;
        }
    }

    @Override
    public boolean onBackPressed(View view) {
        return false;
    }

}
