/*
 * Shows a dialog with eight circular colour buttons, one per index 0 to 7 used as the day-of-week
 * key. It loads the current colours from the calendar view's RealmList into mColors. A tap opens a
 * colour picker, and the chosen colour is saved through the caller's Realm. A 0 colour deletes the
 * record, an existing record is updated, and otherwise a new one is created and appended. After
 * each save a CalendarInvalidateEvent is posted. The caller supplies the Realm and calendar view
 * object and calls show.
 */
package jp.co.velbemex.android.elenote2.viewsetting;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmList;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject;
import jp.co.velbemex.android.utillib.BitmapUtil;
import jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerDialog;

/**
 * 曜日の色設定ダイアログ
 */
public class DowColorSettingDialog {


    // 色ボタンIDの配列
    int colorButtonIds[] = new int[] {
            R.id.tv_dow_color_0,
            R.id.tv_dow_color_1,
            R.id.tv_dow_color_2,
            R.id.tv_dow_color_3,
            R.id.tv_dow_color_4,
            R.id.tv_dow_color_5,
            R.id.tv_dow_color_6,
            R.id.tv_dow_color_7
    };

    // 曜日カラー
    int mColors [] = new int[8]; // index = dayOfWeek
    /**
     * Pixel size used for both the fill circle and its border ring.
     */
    int mCircleRadius;

    Realm mRealm;
    CalendarViewRealmObject mCalendarViewRealmObject;
    AlertDialog mAlertDialog;
    Context mContext;

    /**
     * The whole dialog is built here. The positive button has no listener, so it only dismisses
     * the dialog.
     */
    protected DowColorSettingDialog(Context context, Realm realm, CalendarViewRealmObject calendarViewRealmObject) {
        mRealm = realm;
        mContext = context;
        mCalendarViewRealmObject = calendarViewRealmObject;

        mCircleRadius = context.getResources().getDimensionPixelOffset(R.dimen.dow_color_circle_radius);

        AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        b.setTitle(R.string.title_dow_color_setting);
        LayoutInflater inflater;
        inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_dow_color_setting, null);

        initButtons(v);



        b.setView(v);
        b.setPositiveButton(R.string.close, null);

        mAlertDialog = b.create();
    }

    private void initButtons(View contentView) {

        // 現在の値を取得
        RealmList<DayOfWeekColorSettingRealmObject> dowList = mCalendarViewRealmObject.getDayOfWeekColorSettingRealmObjects();

        // getDayOfWeek is used directly as an index into mColors, so it must lie in 0 to 7. Slots
        // with no record keep 0, which stands for no colour.
        for (int i = 0; i < dowList.size(); i++) {
            DayOfWeekColorSettingRealmObject dc = dowList.get(i);
            mColors[dc.getDayOfWeek()] = dc.getColor();
        }

        // ボタンを初期化
        for (int i = 0; i < mColors.length; i++) {

            contentView.findViewById(colorButtonIds[i]).setBackground(createDrawable(mColors[i]));



            // Each listener looks up its slot from the clicked view's id when tapped, so the loop
            // index is not captured.
            contentView.findViewById(colorButtonIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int dayOfWeek = findDayOfWeek(v);
                    // The picker opens on the slot's current colour, which saveColor keeps up to
                    // date.
                    showColorPicker(v, mColors[dayOfWeek]);

                }
            });

        }
    }


    private void showColorPicker(final View v, int defaultColor) {


        ColorPickerDialog dialog = new ColorPickerDialog(mContext, defaultColor,
                5, new ColorPickerDialog.Callback() {

            @Override
            public void onDialogPositiveButtonClicked(int color) {

                // 画面更新
                v.setBackground(createDrawable(color));

                // 保存
                saveColor(findDayOfWeek(v), color);
            }

            @Override
            public void onDialogNegativeButtonClicked() {

            }

        });
        dialog.show();

    }

    /**
     * 指定ボタンIDから指定位置を求めます。
     * @param v 押されたボタン
     * @return 指定位置(-1の場合はエラー)
     */
    private int findDayOfWeek(View v) {
        // The button's position in colorButtonIds is its day-of-week index. A view whose id is not
        // in the array gives -1.
        for (int i = 0; i < colorButtonIds.length; i++) {
            if (colorButtonIds[i] == v.getId()) {
                return i;
            }
        }
        return -1;
    }



    /**
     * 指定位置、色を保存します。
     * @param dayOfWeek 指定位置
     * @param color 色
     */
    private void saveColor(int dayOfWeek, int color) {

        // 既に色が設定されているか
        boolean update = mColors[dayOfWeek] != 0;

        // The update flag comes from mColors. Example: a slot holding red set to 0 deletes its
        // record, and a slot at 0 set to 0 changes nothing in Realm.
        if (color == 0) {
            // 色が未設定に変更され、既存の設定があれば
            if (update) {
                // DBデータを削除して
                for (int i = 0; i < mCalendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().size(); i++) {
                    DayOfWeekColorSettingRealmObject dc = mCalendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().get(i);
                    if (dc.getDayOfWeek() == dayOfWeek) {
                        // Each change uses its own transaction on the Realm passed to the
                        // constructor.
                        mRealm.beginTransaction();
                        dc.deleteFromRealm();
                        mRealm.commitTransaction();
                        break;
                    }
                }
            }


        } else {
            // 色が設定され、既存の設定があれば
            if (update) {
                // DBデータを変更
                for (int i = 0; i < mCalendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().size(); i++) {
                    DayOfWeekColorSettingRealmObject dc = mCalendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().get(i);
                    if (dc.getDayOfWeek() == dayOfWeek) {
                        mRealm.beginTransaction();
                        dc.setColor(color);
                        mRealm.commitTransaction();
                        break;
                    }
                }
            } else {
                // 追加. CalendarViewRealmObject のリストに save
                mRealm.beginTransaction();
                // The new record is tied to the calendar view both by its id field and by being
                // appended to the view's list.
                DayOfWeekColorSettingRealmObject dc = mRealm.createObject(DayOfWeekColorSettingRealmObject.class);
                dc.setCalendarViewId(mCalendarViewRealmObject.getId());
                dc.setColor(color);
                dc.setDayOfWeek(dayOfWeek);
                mCalendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().add(dc);
                mRealm.commitTransaction();
            }

        }

        // 変数を更新
        mColors[dayOfWeek] = color;

        EventBus.getDefault().post(new CalendarInvalidateEvent(3));

    }


    /**
     * ボタンの背景を作成します。
     */
    private Drawable createDrawable(int color) {

        // The border width sets both the ring's stroke width and its padding.
        int pad = mContext.getResources().getDimensionPixelOffset(R.dimen.dow_color_circle_border_width);

        ShapeDrawable shapeDrawableSt = BitmapUtil.createGroupDrawable(mCircleRadius);
        shapeDrawableSt.getPaint().setColor(color);

        ShapeDrawable shapeDrawableSt2 = new ShapeDrawable(new OvalShape());
        shapeDrawableSt2.setIntrinsicHeight(mCircleRadius);
        shapeDrawableSt2.setIntrinsicWidth(mCircleRadius);
        shapeDrawableSt2.setBounds(0, 0, mCircleRadius, mCircleRadius);
        shapeDrawableSt2.getPaint().setStyle(Paint.Style.STROKE);
        shapeDrawableSt2.getPaint().setStrokeWidth(pad);

        shapeDrawableSt2.getPaint().setColor(ContextCompat.getColor(mContext, R.color.gray9));
        shapeDrawableSt2.setPadding(pad, pad, pad, pad);

        Drawable[] array = new Drawable[2];
        array[0] = shapeDrawableSt;
        array[1] = shapeDrawableSt2;
        // The fill circle is drawn first and the grey ring on top of it.
        LayerDrawable layerDrawable = new LayerDrawable(array);

        return layerDrawable;
    }


    /**
     * ダイアログ表示
     */
    public void show() {
        // Shows the dialog built in the constructor. It can be called again after the dialog is
        // dismissed.
        mAlertDialog.show();
    }

}
