/*
 * Lets the user edit one calendar view's seal display settings in an AlertDialog: size, alpha,
 * whether event names show, and automatic trimming. The constructor loads the view's seal-setting
 * Realm object, builds the dialog and fills the controls through initView. Only the save button
 * writes the controls back to Realm in one transaction. It then refreshes the view manager and
 * posts a calendar invalidate event. The caller must call show() to display the built dialog.
 */
package jp.co.velbemex.android.elenote2.viewsetting;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject;

public class SealSettingDialog {

    TextView mSizeTv;
    TextView mAlphaTv;
    SeekBar mSizeSb;
    SeekBar mAlphaSb;
    CheckBox mVisibleEventChk;
    CheckBox mAutoTrimingChk;
    AlertDialog mAlertDialog;
    CalendarViewManager mCalendarViewManager;
    CalendarViewSealSettingRealmObject mCalendarViewSealSettingRealmObject;
    Realm mRealm;
    Context mContext;
    CalendarViewRealmObject mCalendarViewRealmObject;


    /**
     * calendarViewRealmObject must have a non-null seal-setting object, because initView reads it
     * immediately. The controls are loaded only here, so each instance shows the values read at
     * construction.
     */
    protected SealSettingDialog(Context context, Realm realm,CalendarViewManager calendarViewManager, CalendarViewRealmObject calendarViewRealmObject) {
        mRealm = realm;
        mContext = context;
        mCalendarViewRealmObject = calendarViewRealmObject;
        mCalendarViewSealSettingRealmObject = calendarViewRealmObject.getCalendarViewSealSettingRealmObject();
        mCalendarViewManager = calendarViewManager;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.title_seal_setting);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_seal_setting,null,false);
        initView(v);
        builder.setView(v);

        // Save handler: Realm only allows changes to managed objects inside a transaction, so all
        // four setters sit between begin and commit and are written together.
        builder.setPositiveButton(R.string.button_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Realmにスタンプ枠設定を反映する
                mRealm.beginTransaction();
                mCalendarViewSealSettingRealmObject.setIsAutoTriming(mAutoTrimingChk.isChecked());
                // The size bar is zero-based and the stored size is one-based. Progress 0 saves
                // size 1 and progress 4 saves size 5; initView subtracts 1 to reverse this.
                mCalendarViewSealSettingRealmObject.setSealSize(mSizeSb.getProgress()+1);
                mCalendarViewSealSettingRealmObject.setIsVisibleEventName(mVisibleEventChk.isChecked());
                // Alpha is stored as the raw bar progress; only the label converts it to a
                // percentage.
                mCalendarViewSealSettingRealmObject.setAlpha(mAlphaSb.getProgress());
                mRealm.commitTransaction();

                // Runs after the commit so the manager and the invalidate listeners read the saved
                // values.
                mCalendarViewManager.resetViewSettings();
                EventBus.getDefault().post(new CalendarInvalidateEvent(0));

            }
        });
        // A null listener means the close button only dismisses the dialog, discarding any changes
        // made to the controls.
        builder.setNegativeButton(R.string.close,null);
        mAlertDialog = builder.create();
    }

    private void initView(View v) {
        mSizeTv = (TextView)v.findViewById(R.id.tv_size);
        mAlphaTv = (TextView)v.findViewById(R.id.tv_alpha);
        mSizeSb = (SeekBar)v.findViewById(R.id.sb_size);
        mAlphaSb = (SeekBar)v.findViewById(R.id.sb_alpha);
        mVisibleEventChk = (CheckBox)v.findViewById(R.id.chk_visible_eventtitle);
        mAutoTrimingChk = (CheckBox)v.findViewById(R.id.chk_auto_triming);

        mSizeTv.setText(String.valueOf(mCalendarViewSealSettingRealmObject.getSealSize()));
        // Undoes the +1 offset applied on save, so a stored size of 3 puts the bar at progress 2.
        mSizeSb.setProgress(mCalendarViewSealSettingRealmObject.getSealSize() - 1);
        // Shows alpha as a truncated percentage of 255. For example, 128 gives 128/255*100 =
        // 50.19, which is cast to 50 and shown as "50%".
        mAlphaTv.setText((int)(((float)mCalendarViewSealSettingRealmObject.getAlpha() / (float)255) * 100) +"%");
        mAlphaSb.setProgress(mCalendarViewSealSettingRealmObject.getAlpha());

        mVisibleEventChk.setChecked(mCalendarViewSealSettingRealmObject.isVisibleEventName());
        mAutoTrimingChk.setChecked(mCalendarViewSealSettingRealmObject.isAutoTriming());

        mSizeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the label in the stored one-based scale while the user drags the bar.
                mSizeTv.setText(String.valueOf(progress + 1));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mAlphaSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Uses the same truncating percentage formula as initView, so the live label
                // matches what reopening would show.
                mAlphaTv.setText((int)(((float)progress / (float)255) * 100) +"%");
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void show() {
        mAlertDialog.show();
    }
}
