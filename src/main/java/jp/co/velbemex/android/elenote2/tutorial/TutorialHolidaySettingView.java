/*
 * Tutorial page where the user picks a holiday source URL from a spinner and decides whether
 * holiday names are shown. On Next it runs HolidayLoadTask for the chosen URL behind a progress
 * dialog. When the load succeeds, it stores the checkbox state in preferences and in every
 * calendar display setting, saves the URL and asks the parent activity for the next page. When the
 * load fails, it shows an error dialog whose close button also moves on. When the view is attached
 * in a Japanese locale with no holiday data loaded yet, it presses Next by itself.
 */
package jp.co.velbemex.android.elenote2.tutorial;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayLoadTask;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.appsetting.StatUtil;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

/**
 * 祝日設定画面
 */
public class TutorialHolidaySettingView extends AbstTutorialView {

    Spinner mHolidaySpinner;
    CheckBox mCheckBox;
    /**
     * Holiday source URLs from resources; the spinner position is used as an index into this
     * array, so the spinner entries must be in the same order.
     */
    String[] uris;

    public TutorialHolidaySettingView(Context context) {
        super(context);

        StatUtil.sendScreenView(context.getApplicationContext(), "Tuto_Holiday");

        LayoutInflater.from(context).inflate(R.layout.activity_tutorial_holiday_setting, this, true);
        mHolidaySpinner = (Spinner) findViewById(R.id.sp_holiday);
        mCheckBox = (CheckBox) findViewById(R.id.chk_label_visible);

        uris = getResources().getStringArray(R.array.holiday_urls);
        // Restores the earlier choice. If no URL matches the stored value, such as the empty
        // default on first run, the spinner keeps its default selection.
        String selectedUri = PreferenceHelper.read(getContext(), "holiday_select_url", "");
        for (int i = 0; i < uris.length; ++i) {
            if (selectedUri.equals(uris[i])) {
                mHolidaySpinner.setSelection(i);
                break;
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 祝日ＤＢ未生成の場合で、日本語の場合は取得を実行
        if (LocaleUtil.isJapanese() && !HolidayUtil.isHolidayLoaded(getContext())) {
            // The button argument is not read by onNextButtonClicked, so passing null here starts
            // the same load as a real tap.
            onNextButtonClicked(null);
        }
    }

    /**
     * Nextボタンイベント
     */
    @Override
    public boolean onNextButtonClicked(View nextButton) {
        final AppProgressDialog progressDialog = new AppProgressDialog(getContext());
        progressDialog.show();

        // Captured as a final local so the listener still saves the URL that was loaded, even if
        // the spinner changes meanwhile.
        final String url = uris[mHolidaySpinner.getSelectedItemPosition()];
        HolidayLoadTask task = new HolidayLoadTask(getContext(), new HolidayLoadTask.HolidayLoadListener() {
            @Override
            public void onComplete() {
                // 祝日ＤＢ作成完了したので、設定を保存して次ページへ
                PreferenceHelper.write(getContext(), "IS_SHOW_HOLIDAY_NAME", mCheckBox.isChecked());

                // 全カレンダー表示設定の祝日表示を更新
                Realm realm = RealmUtil.getInstance(getContext());
                RealmResults<CalendarViewDisplaySettingRealmObject> result = realm.where(CalendarViewDisplaySettingRealmObject.class).findAll();
                // All display settings are updated inside one transaction. An empty result simply
                // commits nothing.
                realm.beginTransaction();
                for (int i = 0; i < result.size(); i++) {
                    result.get(i).setIsShowHoliday(mCheckBox.isChecked());
                }
                realm.commitTransaction();
                RealmUtil.close(realm);

                // 選択したURLの保存
                PreferenceHelper.write(getContext(), "holiday_select_url", url);
                progressDialog.dismiss();
                mTutorialParentActivity.startNextPage();
            }

            @Override
            public void onFailed() {
                progressDialog.dismiss();
                SimpleDialogUtil.createSimpleDialog(getContext(),
                        getContext().getString(R.string.message_error_get_holiday),
                        getContext().getString(R.string.close),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A failed load still moves to the next page, so the tutorial
                                // never gets stuck on this screen.
                                mTutorialParentActivity.startNextPage();
                            }
                        }).show();
            }
        }, url);
        task.execute(0);
        // Returning true stops the parent from advancing at once; the listener advances only after
        // the load ends.
        return true;
    }

    /**
     * Returning false lets the parent run its own back handling, which goes to the previous page.
     */
    @Override
    public boolean onBackPressed(View backButton) {
        // 何もしない
        return false;
    }

}
