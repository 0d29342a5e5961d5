/*
 * Builds a dialog that marks one UTC date as a day off or a working day and stores the choice as a
 * HolidayRealmObject. The constructor reads the current state, from a stored object for that date
 * or, with none, from whether the date is a Sunday, and preselects a choice. OK saves the choice,
 * posts CalendarInvalidateEvent(3) and sends a widget update broadcast, and show() displays the
 * dialog built in the constructor.
 */
package jp.co.velbemex.android.elenote2.calendar.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.BroadcastUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class HolidaySettingDialog {

    Context mContext;
    AlertDialog mHolidayDialog;

    /**
     * State found when the dialog was built.
     */
    boolean isHoliday = false;
    /**
     * Whether a row for the date existed, which decides update or create in saveHoliday.
     */
    boolean hasHolidayObject = false;
    /**
     * Value written when OK is pressed.
     */
    boolean isHolidayOnEdit = false;

    public HolidaySettingDialog(final Context context, final long utcDate){
        mContext = context;
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);

        builder.setTitle(R.string.dialog_title_holiday_setting);

        // 現在設定されている祝日を取得
        Realm realm = RealmUtil.getInstance(context);
        // The date is matched by exact milliseconds, so utcDate must equal the stored value.
        HolidayRealmObject holidayRealmObject = realm.where(HolidayRealmObject.class).equalTo("date",utcDate).findFirst();
        // A UTC calendar judges the weekday in the same zone as utcDate.
        Calendar cal = Calendar.getInstance(CalendarUtils.UTC_TIMEZONE);
        cal.setTimeInMillis(utcDate);

        if(holidayRealmObject!=null){
            hasHolidayObject = true;
            if(holidayRealmObject.isOn()){
                isHoliday = true;
            }
        }else{
            // 設定がない場合は日曜日を休日とする
            if(cal.get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY){
                isHoliday = true;
            }
        }
        RealmUtil.close(realm);
        // Item 0 saves a day off and item 1 a working day, and the preselected item is the
        // opposite of the current state. For example, a Sunday with no row gives isHoliday true,
        // item 1 checked and isHolidayOnEdit false, so pressing OK unchanged stores a working day.
        int checkedItem = isHoliday?1:0;
        isHolidayOnEdit = !isHoliday;
        builder.setSingleChoiceItems(R.array.holiday_context_menu_arrays, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which==0){
                    isHolidayOnEdit = true;
                }else{
                    isHolidayOnEdit = false;
                }
            }
        });

        // OK
        builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Saving comes before the event so the calendar redraws from the new row, and the
                // broadcast lets widgets refresh too.
                saveHoliday(utcDate, isHolidayOnEdit);
                dialog.dismiss();
                EventBus.getDefault().post(new CalendarInvalidateEvent(3));
                BroadcastUtil.sendWidgetUpdateBroadcast(context);
            }
        });

        // キャンセル
        builder.setNegativeButton(R.string.cancel, null);

        // ダイアログを構築
        mHolidayDialog = builder.create();

    }

    /**
     * Updates or creates the row inside one transaction, and both paths mark it as not a public
     * holiday.
     */
    private void saveHoliday(long utcDate,boolean isHoliday){
        Realm realm = RealmUtil.getInstance(mContext);
        realm.beginTransaction();
        HolidayRealmObject holidayRealmObject;
        if(hasHolidayObject){
            holidayRealmObject =realm.where(HolidayRealmObject.class).equalTo("date",utcDate).findFirst();
            holidayRealmObject.setIsOn(isHoliday);
            holidayRealmObject.setIsPublicHoliday(false);
        }else {
            // A new row gets the date and an empty title.
            holidayRealmObject = realm.createObject(HolidayRealmObject.class);
            holidayRealmObject.setIsPublicHoliday(false);
            holidayRealmObject.setIsOn(isHoliday);
            holidayRealmObject.setDate(utcDate);
            holidayRealmObject.setTitle("");
        }
        realm.commitTransaction();
        RealmUtil.close(realm);
    }

    public void show(){
        mHolidayDialog.show();
    }


}
