/*
 * Shows one timetable placement's subject in an AlertDialog with edit, delete and close buttons.
 * The constructor inflates the layout, fills it from the placement through init, wires the two
 * image buttons to the Callback and builds the dialog. After that, show and dismiss only drive
 * that dialog. Edit hands the placement to the callback and closes the dialog itself, while delete
 * passes the dialog along so the callback decides when to close it.
 */
package jp.co.velbemex.android.timetablelib.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import jp.co.velbemex.android.timetablelib.R;
import jp.co.velbemex.android.timetablelib.realm.FrameTimetableRealmObject;

public class SubjectsDetailDialog {

    private Context mContext;
    private Callback mCallback;
    private FrameTimetableRealmObject mObject;
    private AlertDialog mAlertDialog;

    public SubjectsDetailDialog(Context context,
                                FrameTimetableRealmObject object,
                                Callback callback) {
        mContext = context;
        mObject = object;
        mCallback = callback;

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogContentView = inflater.inflate(R.layout.dialog_subjects_detail, null, false);
        // Runs after mContext and mObject are assigned, since init reads both. The placement must
        // have a subject, because init dereferences it without a check.
        init(dialogContentView);
        dialogContentView.findViewById(R.id.iv_btn_edit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onDialogEditButtonClicked(mObject);
                        dismiss();
                    }
                });
        dialogContentView.findViewById(R.id.iv_btn_delete)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mAlertDialog is assigned later in this constructor, but a click can only
                        // arrive once the built dialog is shown.
                        mCallback.onDialogDeleteButtonClicked(mObject, mAlertDialog);
                    }
                });
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context, R.style.subject_dialog_style);
        // A null listener still closes the dialog, since AlertDialog buttons dismiss by default.
        builder.setPositiveButton(R.string.close, null);
        builder.setView(dialogContentView);
        mAlertDialog = builder.create();
    }

    /**
     * Dialogの描画
     *
     * @param view 描画対象のView
     */
    private void init(View view) {
        // 枠ごとの色設定
        if (mObject.getSubject().getColor() != null) {
            ((View) view.findViewById(R.id.header)).setBackgroundColor(mObject.getSubject().getColor());
        }
        // 枠ごとの描画
        // 時間と曜日の取得
        String[] days = mContext.getResources().getStringArray(R.array.dayofweek_name_begin_mon);
        // The day index selects the label from the string array, and the hour is shown one-based,
        // so a timeNumber of 2 appears as 3.
        Object[] args = new Object[]{days[mObject.getDayNumber()], mObject.getTimeNumber() + 1};
        // 時間と曜日の描画
        ((TextView) view.findViewById(R.id.tv_frameName))
                .setText(mContext.getString(R.string.subject_dialog_title, args));
        //各要素の描画
        ((TextView) view.findViewById(R.id.tv_subjectName)).setText(mObject.getSubject().getName());
        ((TextView) view.findViewById(R.id.tv_location)).setText(mObject.getSubject().getLocation());
        ((TextView) view.findViewById(R.id.tv_teacher)).setText(mObject.getSubject().getTeacher());
        ((TextView) view.findViewById(R.id.tv_memo)).setText(mObject.getSubject().getMemo());
    }

    public void show() {
        mAlertDialog.show();
    }

    public void dismiss() {
        mAlertDialog.dismiss();
    }

    /**
     * Implemented by whoever opens the dialog. Delete receives the dialog so the implementation
     * chooses whether and when to dismiss it.
     */
    public interface Callback {
        void onDialogEditButtonClicked(FrameTimetableRealmObject object);

        void onDialogDeleteButtonClicked(FrameTimetableRealmObject object, AlertDialog alertDialog);
    }
}
