/*
 * Shows a dialog for editing the day-of-week font settings of one calendar view. The first row
 * holds the month view's color and font, and the second row holds the plain day-of-week color and
 * font. The constructor reads current values from the view's font-setting object and fills both
 * rows. It wires each color circle to a ColorPickerDialog and each font field to a
 * FontSelectDialog. Picks are held in currentColor1 and currentColor2 and in the font fields' text
 * and tag until Save. Save writes all six values in one Realm transaction, resets the
 * CalendarViewManager's view settings and posts an invalidate event and a settings-change event.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.viewsetting.event.CalendarViewSettingChangeEvent;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.utillib.BitmapUtil;
import jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerDialog;

public class DowFontSettingDialog {
    public static final int FONT_SETTING_TYPE_DATE = 1;
    public static final int FONT_SETTING_TYPE_DOW = 2;
    public static final int FONT_SETTING_TYPE_EVENT = 3;
    public static final int FONT_SETTING_TYPE_YEARMONTH = 4;
    public static final int FONT_SETTING_TYPE_MENU = 5;

    AlertDialog mAlertDialog;
    public Context mContext;

    /**
     * Colors for the month row (1) and the other row (2). They are seeded from stored values and
     * replaced by each confirmed color pick, and Save writes whatever they hold.
     */
    int currentColor1;
    int currentColor2;

    Realm mRealm;
    /**
     * The view whose font settings are edited. It and its font-setting object must be non-null,
     * since every getter and setter dereferences both for each value.
     */
    CalendarViewRealmObject mCalendarViewRealmObject;
    CalendarViewManager mCalendarViewManager;

    public DowFontSettingDialog(Context context, Realm realm,
                                CalendarViewManager calendarViewManager,
                                CalendarViewRealmObject calendarViewRealmObject) {
        mContext = context;
        mRealm = realm;
        mCalendarViewRealmObject = calendarViewRealmObject;
        mCalendarViewManager = calendarViewManager;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext,
                R.style.MyAlertDialogStyle);
        alertDialog.setTitle(R.string.title_font_setting);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_font_setting, null);
        alertDialog.setView(contentView);

        // The layout's section labels and second settings area are made visible, because this
        // dialog edits two rows.
        contentView.findViewById(R.id.tv_monthly).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.tv_weeklydaily).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.ll_weeklydaily_area).setVisibility(View.VISIBLE);

        final ImageView fontColorIv1 = contentView.findViewById(R.id.iv_font_color);
        final EditText fontNameTv1 = contentView.findViewById(R.id.et_font_name);

        final ImageView fontColorIv2 = contentView.findViewById(R.id.iv_font_color2);
        final EditText fontNameTv2 = contentView.findViewById(R.id.et_font_name2);

        View fontSizeLayout = contentView.findViewById(R.id.ll_font_size);
        EditText fontSizeEt = contentView.findViewById(R.id.et_font_size);
        mContext.getResources().getStringArray(R.array.array_font_size);
        CheckBox boldCheckBox = contentView.findViewById(R.id.chk_bold);

        // Size and bold controls are hidden, so only color and font are edited here.
        fontSizeLayout.setVisibility(View.GONE);
        fontSizeEt.setTag(0);
        boldCheckBox.setVisibility(View.GONE);

        // The first row shows the month values; the getters with true return the MonthDow fields.
        GradientDrawable circle1 = BitmapUtil.createCircleDrawable(
                mContext.getResources().getDimensionPixelOffset(
                        R.dimen.dow_color_circle_border_width),
                mContext.getResources().getDimensionPixelOffset(R.dimen.font_color_circle_radius),
                getFontColor(true));

        currentColor1 = getFontColor(true);

        String fontName = getFontName(true);
        String fontPath = getFontPath(true);

        // An empty stored name shows the default label instead. The field's tag holds the font
        // file path and its text holds the display name. Save reads both, so whatever text is
        // showing, including the default label, is saved as the name.
        fontNameTv1.setText(TextUtils.isEmpty(fontName) ?
                mContext.getString(R.string.text_font_default) : fontName);
        fontNameTv1.setTag(fontPath);
        fontColorIv1.setImageDrawable(circle1);

        // The picker opens at the row's current color. Only a positive click replaces
        // currentColor1 and redraws the circle; a negative click changes nothing.
        fontColorIv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(mContext,
                        currentColor1, 3,
                        new ColorPickerDialog.Callback() {
                            @Override
                            public void onDialogPositiveButtonClicked(int selectedColor) {
                                GradientDrawable circle = BitmapUtil.createCircleDrawable(
                                        mContext.getResources().getDimensionPixelOffset(
                                                R.dimen.dow_color_circle_border_width),
                                        mContext.getResources().getDimensionPixelOffset(
                                                R.dimen.font_color_circle_radius),
                                        selectedColor);
                                currentColor1 = selectedColor;
                                fontColorIv1.setImageDrawable(circle);
                                fontColorIv1.invalidate();
                            }

                            @Override
                            public void onDialogNegativeButtonClicked() {

                            }
                        });

                colorPickerDialog.show();
            }
        });

        // The font picker receives the current text. A selection updates the text and the path tag
        // together, so the two stay paired.
        fontNameTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FontSelectDialog fontSelectDialog = new FontSelectDialog(mContext,
                        fontNameTv1.getText().toString(),
                        new FontSelectDialog.Callback() {

                            @Override
                            public void onSelectFont(String fontName, String fontFilePath) {
                                fontNameTv1.setText(fontName);
                                fontNameTv1.setTag(fontFilePath);
                            }
                        });
                fontSelectDialog.show();
            }
        });

        // The second row repeats the same setup with the non-month DowFont fields, read through
        // the getters with false.
        GradientDrawable circle2 = BitmapUtil.createCircleDrawable(
                mContext.getResources().getDimensionPixelOffset(
                        R.dimen.dow_color_circle_border_width),
                mContext.getResources().getDimensionPixelOffset(R.dimen.font_color_circle_radius),
                getFontColor(false));

        currentColor2 = getFontColor(false);

        fontName = getFontName(false);
        fontPath = getFontPath(false);

        fontNameTv2.setText(TextUtils.isEmpty(fontName) ?
                mContext.getString(R.string.text_font_default) : fontName);
        fontNameTv2.setTag(fontPath);
        fontColorIv2.setImageDrawable(circle2);

        fontColorIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(mContext,
                        currentColor2, 3,
                        new ColorPickerDialog.Callback() {
                            @Override
                            public void onDialogPositiveButtonClicked(int selectedColor) {
                                GradientDrawable circle = BitmapUtil.createCircleDrawable(
                                        mContext.getResources().getDimensionPixelOffset(
                                                R.dimen.dow_color_circle_border_width),
                                        mContext.getResources().getDimensionPixelOffset(
                                                R.dimen.font_color_circle_radius),
                                        selectedColor);
                                currentColor2 = selectedColor;
                                fontColorIv2.setImageDrawable(circle);
                                fontColorIv2.invalidate();
                            }

                            @Override
                            public void onDialogNegativeButtonClicked() {

                            }
                        });

                colorPickerDialog.show();
            }
        });

        fontNameTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FontSelectDialog fontSelectDialog = new FontSelectDialog(mContext,
                        fontNameTv2.getText().toString(),
                        new FontSelectDialog.Callback() {

                            @Override
                            public void onSelectFont(String fontName, String fontFilePath) {
                                fontNameTv2.setText(fontName);
                                fontNameTv2.setTag(fontFilePath);
                            }
                        });
                fontSelectDialog.show();
            }
        });

        // Argument order matters here. The three row-1 values fill the month parameters, and the
        // three row-2 values fill the plain day-of-week parameters.
        alertDialog.setPositiveButton(R.string.button_save,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveSettings(currentColor1, (String) fontNameTv1.getTag(),
                                fontNameTv1.getText().toString(),
                                currentColor2, (String) fontNameTv2.getTag(),
                                fontNameTv2.getText().toString());

                        dismiss();
                    }
                });

        // Close only dismisses. Nothing is written, so picks held in the fields and in
        // currentColor1 and currentColor2 are dropped.
        alertDialog.setNegativeButton(R.string.close,
                null);
        mAlertDialog = alertDialog.create();

    }

    /**
     * Writes both rows in one transaction and, when a template is attached, marks it as changed.
     * Only after the commit are the manager's view settings reset and the invalidate and
     * settings-change events posted, so handlers that redraw the calendar see the committed
     * values.
     */
    private void saveSettings(int monthFontColor, String monthFontPath, String monthFontName,
                              int font1Color, String font1Path, String font1Name) {
        mRealm.beginTransaction();

        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDowFontPath(font1Path);
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDowFontColor(font1Color);
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDowFontName(font1Name);

        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setMonthDowFontPath(monthFontPath);
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setMonthDowFontColor(monthFontColor);
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setMonthDowFontName(monthFontName);
        if (mCalendarViewRealmObject.getTemplateRealmObject() != null) {
            mCalendarViewRealmObject.getTemplateRealmObject().setIsTemplateChanged(true);
        }
        mRealm.commitTransaction();

        mCalendarViewManager.resetViewSettings();
        EventBus.getDefault().post(new CalendarInvalidateEvent(
                0));
        EventBus.getDefault().post(new CalendarViewSettingChangeEvent());
    }

    /**
     * Each of these three getters returns the month field when the flag is true and the plain
     * day-of-week field otherwise. They are read only in the constructor to seed the rows.
     */
    private String getFontPath(boolean returnMonthViewSetting) {
        if (returnMonthViewSetting) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMonthDowFontPath();
        } else {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontPath();
        }
    }

    private int getFontColor(boolean returnMonthViewSetting) {
        if (returnMonthViewSetting) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMonthDowFontColor();
        } else {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontColor();
        }
    }

    private String getFontName(boolean returnMonthViewSetting) {
        if (returnMonthViewSetting) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMonthDowFontName();
        } else {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontName();
        }
    }

    public void show() {
        mAlertDialog.show();
    }

    /**
     * Called after Save. The dialog instance is created once in the constructor and reused by
     * show().
     */
    public void dismiss() {
        mAlertDialog.dismiss();
    }
}
