/*
 * Lets the user pick a holiday data source URL from a spinner and decide whether holiday names are
 * shown, then downloads the data with HolidayLoadTask before saving anything. uris is filled in
 * onCreate, which runs before the @AfterViews method restores the checkbox and spinner. On save, a
 * progress dialog stays up while the task runs. Only on completion are the show-holiday flag,
 * every stored calendar view setting and the chosen URL written, after which the activity
 * finishes; on failure the dialog is dismissed and nothing is saved.
 */
package jp.co.velbemex.android.elenote2.appsetting;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayLoadTask;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;

@EActivity(R.layout.activity_public_holiday_download)
public class PublicHolidayDownloadActivity extends AppCompatActivity {

    @ViewById(R.id.spinner_holiday) Spinner mHolidaySpinner;
    @ViewById(R.id.chk_show_holiday_name) CheckBox mCheckBox;

    /**
     * These URLs are index-aligned with the spinner entries, because the spinner position is used
     * directly as an index into this array.
     */
    String[] uris;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        uris = getResources().getStringArray(R.array.holiday_urls);

    }

    @AfterViews
    public void initViews() {
        // 祝日を表示するかしないかの初期値を設定
        mCheckBox.setChecked(ApplicationSettingUtil.isShowHolidayName(this));

        // 選択されているURLのIndexを取得
        String selectUrl = PreferenceHelper.read(this, "holiday_select_url", "");

        // This is a linear search; when no entry equals the stored URL (for example the default
        // empty string), i ends at uris.length.
        int i;
        for(i = 0; i < uris.length; i++){
            if(selectUrl.equals(uris[i])) {
                break;
            }
        }
        // 一致するURLが無ければ選択を変更しない
        if (i >= uris.length) {
            return;
        }

        mHolidaySpinner.setSelection(i);

    }

    public void onCloseButtonClicked(View v) {
        finish();
    }

    public void onSaveButtonClicked(View v) {
        final AppProgressDialog progressDialog = new AppProgressDialog(this);
        progressDialog.show();
        // The URL is captured before the task starts, so the value saved on completion is the one
        // that was downloaded.
        final String url = uris[mHolidaySpinner.getSelectedItemPosition()];
        HolidayLoadTask task = new HolidayLoadTask(this, new HolidayLoadTask.HolidayLoadListener() {
            @Override
            public void onComplete() {
                // 祝日を表示する設定
                PreferenceHelper.write(
                        getApplicationContext(),
                        "IS_SHOW_HOLIDAY_NAME",
                        mCheckBox.isChecked());

                // Realmに格納済みのすべての設定値にも反映させる。
                Realm realm = RealmUtil.getInstance(PublicHolidayDownloadActivity.this);
                RealmResults<CalendarViewDisplaySettingRealmObject> rets =
                        realm.where(CalendarViewDisplaySettingRealmObject.class).findAll();
                // A single transaction updates every CalendarViewDisplaySettingRealmObject, so all
                // views take the same show-holiday value.
                realm.beginTransaction();
                for(int i = 0; i < rets.size(); i++){
                    CalendarViewDisplaySettingRealmObject item = rets.get(i);
                    item.setIsShowHoliday(mCheckBox.isChecked());
                }
                realm.commitTransaction();
                RealmUtil.close(realm);

                // 選択したURLを保存する。
                PreferenceHelper.write(PublicHolidayDownloadActivity.this, "holiday_select_url", url);


                progressDialog.dismiss();
                // The activity closes only after a successful load.
                finish();
            }

            @Override
            public void onFailed() {
                // On failure the activity stays open and no preference or Realm value is changed.
                progressDialog.dismiss();
            }
        }, url);
        task.execute(0);

    }
}
