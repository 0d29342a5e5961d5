/*
 * Builds a single-choice dialog for the toolbar icon colour of one calendar view, listing colour
 * names from a string array. The chosen list index is stored directly as the colour value in the
 * view's display settings inside a Realm transaction. Two EventBus events are then posted and the
 * dialog closes. The constructor builds the whole dialog; show() only displays it.
 */
package jp.co.velbemex.android.elenote2.viewsetting.toolbar;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.viewsetting.event.CalendarViewSettingChangeEvent;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;

public class ToolbarIconColorSettingDialog {

    Realm mRealm;
    CalendarViewRealmObject mCalendarViewRealmObject;
    AlertDialog mAlertDialog;

    String[] mColorStr;

    public ToolbarIconColorSettingDialog(Context context, Realm realm,
                                              CalendarViewRealmObject calendarViewRealmObject) {
        mRealm = realm;
        mCalendarViewRealmObject = calendarViewRealmObject;

        //色リストの取得
        mColorStr = context.getResources().getStringArray(R.array.array_toolbar_icon_colors);

        AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        b.setTitle(R.string.title_toolbar_icon_setting);

        // The stored colour value doubles as the initially checked position, so the order of the
        // colour array fixes which value each entry saves.
        b.setSingleChoiceItems(new ToolbarIconAdapter(context),
                mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().getToolbarIconColor(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        mRealm.beginTransaction();
                        mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().setToolbarIconColor(whichButton);
                        mRealm.commitTransaction();
                        EventBus.getDefault().post(new CalendarInvalidateEvent(3));
                        EventBus.getDefault().post(new CalendarViewSettingChangeEvent());
                        // mAlertDialog is set only after create() returns, but this listener runs
                        // on a click after show(), when the field is already set.
                        mAlertDialog.dismiss();
                    }
                }
        );
        // A null listener just closes the dialog without saving anything.
        b.setPositiveButton(R.string.close, null);
        mAlertDialog = b.create();
    }

    public void show() {
        mAlertDialog.show();
    }

    class ToolbarIconAdapter extends ArrayAdapter<String> {

        LayoutInflater mLayoutInflater;
        /**
         * Read once at construction; because picking an entry dismisses the dialog, the radio
         * marks never need refreshing while it is open.
         */
        int mSelectedIconColor;

        public ToolbarIconAdapter(Context context) {
            super(context, 0, mColorStr);
            mLayoutInflater = LayoutInflater.from(context);
            mSelectedIconColor = mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().getToolbarIconColor();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view = convertView;
            if (view == null) {
                view = mLayoutInflater.inflate(R.layout.list_item_toolbar_icon_color, parent, false);
            }

            RadioButton rgButton = (RadioButton)view.findViewById(R.id.rb_select);
            TextView nameTv = (TextView) view.findViewById(R.id.tv_name);
            nameTv.setText(mColorStr[position]);
            rgButton.setChecked(mSelectedIconColor == position);

            return view;
        }
    }
}
