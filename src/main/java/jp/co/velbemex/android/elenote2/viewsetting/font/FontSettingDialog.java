/*
 * Edits the font settings of one part of the calendar view, picked by settingType (date, day of
 * week, event, year-month or menu), and saves them into a Realm object. The constructor reads the
 * current name, path and color for that type and shows them in the form. The editable state lives
 * in currentColor and in view tags: fontNameTv's tag holds the font path and fontSizeTv's tag the
 * chosen size index. The font, color and size controls each open their own sub-dialog that writes
 * back into this state. The save button hands it to saveSettings, which writes only the fields for
 * the current type in one transaction and then asks the calendar to redraw.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;
import jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerDialog;

public class FontSettingDialog {

    /**
     * Values for settingType; each picks which group of fields the getters and saveSettings use.
     * Any other value reads a null name and path and black, and on save stores nothing but the
     * template flag.
     */
    public static final int FONT_SETTING_TYPE_DATE = 1;
    public static final int FONT_SETTING_TYPE_DOW = 2;
    public static final int FONT_SETTING_TYPE_EVENT = 3;
    public static final int FONT_SETTING_TYPE_YEARMONTH = 4;
    public static final int FONT_SETTING_TYPE_MENU = 5;

    public Context mContext;
    AlertDialog mAlertDialog;
    /**
     * Holds the font settings read by getFontPath, getFontColor and getFontName; saveSettings
     * writes it inside a transaction on mRealm.
     */
    CalendarViewRealmObject mCalendarViewRealmObject;
    /**
     * Supplied by the caller and used only for the write transaction in saveSettings.
     */
    Realm mRealm;
    /**
     * Fixed for the life of the dialog; every branch in the constructor, the listeners and the
     * getters reads it.
     */
    int mSettingType;
    CalendarViewManager mCalendarViewManager;

    /**
     * The color drawn in the circle and saved by the save button; both color sub-dialogs replace
     * it, so the latest pick wins, and cancelling the picker leaves it unchanged.
     */
    int currentColor;

    public FontSettingDialog(final Context context, Realm realm, CalendarViewManager calendarViewManager, CalendarViewRealmObject realmObject, int settingType) {

        mContext = context;

        mRealm = realm;

        mCalendarViewRealmObject = realmObject;
        mSettingType = settingType;

        mCalendarViewManager = calendarViewManager;

        // ダイアログの作成
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.title_font_setting);

        // ダイアログのレイアウトを指定
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Null parent, because the AlertDialog hosts the view once it is set on the builder.
        View rootView = layoutInflater.inflate(R.layout.dialog_font_setting, null);
        builder.setView(rootView);

        //フォントカラー表示イメージビュー
        final ImageView fontColorIv = (ImageView) rootView.findViewById(R.id.iv_font_color);

        //フォント名テキスト
        final EditText fontNameTv = (EditText) rootView.findViewById(R.id.et_font_name);

        //フォントサイズ
        final View fontSizeLayout = rootView.findViewById(R.id.ll_font_size);
        final EditText fontSizeTv = (EditText) rootView.findViewById(R.id.et_font_size);
        // Entries of array_font_size; the stored event font size is an index into this array and
        // is shown as its text.
        final String[] fontNames = context.getResources().getStringArray(R.array.array_font_size);

        //太字・標準
        final CheckBox boldChk = (CheckBox) rootView.findViewById(R.id.chk_bold);

        //表示制御
        if (mSettingType != FONT_SETTING_TYPE_EVENT) {

            // Only event fonts have a size and a bold flag, so these views are hidden for every
            // other type.
            fontSizeLayout.setVisibility(View.GONE);
            // A tag of 0 keeps the Integer cast and unboxing on save from failing on null;
            // saveSettings ignores the size for non-event types.
            fontSizeTv.setTag(0);

            //太字表示切替
            boldChk.setVisibility(View.GONE);

        } else {

            // The tag keeps the index so the size picker can preselect it and save can store it;
            // the stored index must lie within fontNames or the next line throws.
            fontSizeTv.setTag(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontSize());
            fontSizeTv.setText(fontNames[mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontSize()]);

            boldChk.setChecked(mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().isEventFontBold());
        }

        //現在設定されているカラー設定をビューに表示
        GradientDrawable gradientDrawable = BitmapUtil.createCircleDrawable(
                mContext.getResources().getDimensionPixelOffset(R.dimen.dow_color_circle_border_width),
                mContext.getResources().getDimensionPixelOffset(R.dimen.font_color_circle_radius),
                getFontColor());

        // The same value drawn in the circle above, read again as the starting state for the
        // pickers and save.
        currentColor = getFontColor();

        //フォント名を取得
        String fontName = getFontName();
        String fontPath = getFontPath();

        // An empty or null stored name shows the default label; save passes the displayed text as
        // the name, so that label is what gets stored if no font is picked.
        fontNameTv.setText(TextUtils.isEmpty(fontName) ? mContext.getString(R.string.text_font_default) : fontName);
        // The path lives in the tag so the font picker can update it together with the name and
        // save can read it without another lookup.
        fontNameTv.setTag(fontPath);

        //フォントカラーイメージ
        fontColorIv.setImageDrawable(gradientDrawable);

        fontColorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Menu fonts only offer white or black; every other type gets the full color
                // picker.
                if (mSettingType != FONT_SETTING_TYPE_MENU) {

                    // カラーピッカーの表示
                    ColorPickerDialog dialog = new ColorPickerDialog(mContext, currentColor, 3, new ColorPickerDialog.Callback() {
                        @Override
                        public void onDialogPositiveButtonClicked(int color) {

                            // カラーピッカーのイメージ切り替え
                            GradientDrawable gradientDrawable = BitmapUtil.createCircleDrawable(
                                    mContext.getResources().getDimensionPixelOffset(R.dimen.dow_color_circle_border_width),
                                    mContext.getResources().getDimensionPixelOffset(R.dimen.font_color_circle_radius),
                                    color);

                            // Recorded along with the redraw so that pressing save right after
                            // uses the picked color.
                            currentColor = color;

                            fontColorIv.setImageDrawable(gradientDrawable);
                            fontColorIv.invalidate();
                        }

                        @Override
                        public void onDialogNegativeButtonClicked() {

                        }
                    });
                    dialog.show();

                } else {

                    //白と黒の選択
                    int mCheck = 1;
                    // Preselects row 0 for white and row 1 for any other color, including a custom
                    // color carried over from a setting saved before.
                    if (currentColor == Color.WHITE) {
                        mCheck = 0;
                    }

                    AlertDialog alertDialog = SimpleDialogUtil.createSimpleChoiceDialog(mContext, R.array.menu_font_setting_array, mCheck, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            int color;
                            // Row 0 maps to white and every other row to black, matching the
                            // preselection above.
                            if (which == 0) {
                                color = Color.WHITE;
                            } else {
                                color = Color.BLACK;
                            }

                            // カラーピッカーのイメージ切り替え
                            GradientDrawable gradientDrawable = BitmapUtil.createCircleDrawable(
                                    mContext.getResources().getDimensionPixelOffset(R.dimen.dow_color_circle_border_width),
                                    mContext.getResources().getDimensionPixelOffset(R.dimen.font_color_circle_radius),
                                    color);

                            currentColor = color;

                            fontColorIv.setImageDrawable(gradientDrawable);
                            fontColorIv.invalidate();

                            // Closes the choice list on the first tap, so one tap both selects and
                            // confirms.
                            dialog.dismiss();
                        }
                    });

                    alertDialog.show();

                }

            }
        });

        fontNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The displayed text, which may be the default label, is passed as the current
                // name so the list checks the row with the same font_name.
                FontSelectDialog dialog = new FontSelectDialog(mContext, fontNameTv.getText().toString(), new FontSelectDialog.Callback() {
                    @Override
                    public void onSelectFont(String fontname, String fontpath) {
                        // Only the form changes here; nothing is stored until the save button.
                        fontNameTv.setText(fontname);
                        fontNameTv.setTag(fontpath);
                    }
                });
                dialog.show();
            }
        });


        fontSizeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder tBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);

                // The index in the tag preselects the current size; the text is only for display.
                tBuilder.setSingleChoiceItems(fontNames, (Integer)fontSizeTv.getTag(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        //サイズセット
                        fontSizeTv.setText(fontNames[which]);
                        // This index is what save writes as the event font size.
                        fontSizeTv.setTag(which);

                        dialog.dismiss();
                    }
                });

                tBuilder.create().show();
            }
        });

        // 保存ボタン
        builder.setPositiveButton(R.string.button_save, new DialogInterface.OnClickListener() {
            // All form state is read at the moment of saving, so later edits in the sub-dialogs
            // are included.
            @Override
            public void onClick(DialogInterface dialog, int which) {

                //設定保存
                saveSettings(currentColor, (String)fontNameTv.getTag(), fontNameTv.getText().toString(), (Integer) fontSizeTv.getTag(), boldChk.isChecked());

                dismiss();
            }
        });

        // 閉じるボタン
        builder.setNegativeButton(R.string.close, null);

        // ダイアログを作成
        mAlertDialog = builder.create();

    }

    /**
     * 設定を保存する
     */
    private void saveSettings(final int color, final String path, final String name, final int size, final boolean isBold) {

        // Every write for the chosen type and the template flag happens in one transaction, so
        // they are stored together.
        mRealm.beginTransaction();

        // For a known type exactly one of these blocks runs; only the event block stores size and
        // bold.
        if (mSettingType == FONT_SETTING_TYPE_DATE) {
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDateFontPath(path);
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDateFontColor(color);
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDateFontName(name);
        }

        if (mSettingType == FONT_SETTING_TYPE_DOW) {
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDowFontPath(path);
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDowFontColor(color);
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDowFontName(name);
        }

        if (mSettingType == FONT_SETTING_TYPE_EVENT) {
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setEventFontPath(path);
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setEventFontSize(size);
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setEventFontColor(color);
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setEventFontName(name);
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setEventFontBold(isBold);
        }

        if (mSettingType == FONT_SETTING_TYPE_YEARMONTH) {
            // Year-month and menu paths go through setYearMonthFont and setMenuFont, the pair read
            // back by getFontPath.
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setYearMonthFont(path);
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setYearMonthFontColor(color);
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setYearMonthFontName(name);
        }

        if (mSettingType == FONT_SETTING_TYPE_MENU) {
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setMenuFont(path);
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setMenuFontColor(color);
            mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setMenuFontName(name);
        }

        //テンプレート変更フラグ
        if (mCalendarViewRealmObject.getTemplateRealmObject() != null) {
            mCalendarViewRealmObject.getTemplateRealmObject().setIsTemplateChanged(true);
        }

        // Committed before the steps below, so resetViewSettings and the two EventBus posts make
        // the calendar and its Activity redraw from the saved values.
        mRealm.commitTransaction();

        //カレンダー表示設定のリセット
        mCalendarViewManager.resetViewSettings();

        // カレンダーの再表示
        EventBus.getDefault().post(new CalendarInvalidateEvent(0));

        // カレンダーの再表示(Activity用)
        EventBus.getDefault().post(new CalendarViewSettingChangeEvent());
    }

    /**
     * フォントのパスを取得する
     * @return フォントのパス
     */
    private String getFontPath() {

        // Each getter checks the types in the same order; for unknown types getFontPath and
        // getFontName return null and getFontColor returns black.
        if (mSettingType == FONT_SETTING_TYPE_DATE) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontPath();
        }

        if (mSettingType == FONT_SETTING_TYPE_DOW) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontPath();
        }

        if (mSettingType == FONT_SETTING_TYPE_EVENT) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontPath();
        }

        if (mSettingType == FONT_SETTING_TYPE_YEARMONTH) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getYearMonthFont();
        }

        if (mSettingType == FONT_SETTING_TYPE_MENU) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMenuFont();
        }

        // With null the constructor tags the name field with a null path, which save then stores
        // unchanged.
        return null;
    }

    /**
     * フォントの色を取得する
     * @return フォントの色
     */
    private int getFontColor() {

        if (mSettingType == FONT_SETTING_TYPE_DATE) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontColor();
        }

        if (mSettingType == FONT_SETTING_TYPE_DOW) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontColor();
        }

        if (mSettingType == FONT_SETTING_TYPE_EVENT) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontColor();
        }

        if (mSettingType == FONT_SETTING_TYPE_YEARMONTH) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getYearMonthFontColor();
        }

        if (mSettingType == FONT_SETTING_TYPE_MENU) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMenuFontColor();
        }

        // Black for an unknown type, so the circle and currentColor still get a value.
        return Color.BLACK;
    }

    /**
     * フォント名を取得する
     * @return フォント名
     */
    private String getFontName() {

        if (mSettingType == FONT_SETTING_TYPE_DATE) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDateFontName();
        }

        if (mSettingType == FONT_SETTING_TYPE_DOW) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getDowFontName();
        }

        if (mSettingType == FONT_SETTING_TYPE_EVENT) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontName();
        }

        if (mSettingType == FONT_SETTING_TYPE_YEARMONTH) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getYearMonthFontName();
        }

        if (mSettingType == FONT_SETTING_TYPE_MENU) {
            return mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMenuFontName();
        }

        // Null makes the constructor show the default label instead of a name.
        return null;
    }


    /**
     * The dialog is fully built in the constructor; this only displays it.
     */
    public void show() {
        mAlertDialog.show();
    }

    /**
     * Also called by the save button after saveSettings has stored the values.
     */
    public void dismiss() {
        mAlertDialog.dismiss();
    }
}
