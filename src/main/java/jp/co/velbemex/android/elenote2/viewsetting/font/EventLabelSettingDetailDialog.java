/*
 * Builds the edit dialog for one event label style: its name, display type, text color, background
 * and border, with a live preview. The record is either loaded from Realm by id or built, unsaved,
 * from a default setting when the id is -1. Every picker writes into the working copy `setting`
 * and then calls updateSetting, which redraws the preview and all fields from that copy. Save
 * copies the copy into the Realm object inside a transaction, and delete is wired to the neutral
 * button in show(). The Realm instance opened in the constructor is closed on dismiss, so all
 * writes have to happen before the dialog goes away.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;
import jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerDialog;

public class EventLabelSettingDetailDialog {

    Context mContext;
    AlertDialog mAlertDialog;
    Realm realm;
    EventFontSettingType mSettingType;
    EventLabelSettingRealmObject settingRealmObject;
    EventLabelSetting setting;
    EventLabelSettingListDialog.EventLabelSettingListener listener;

    EditText nameEt;
    DummyEventLabelView preview;
    EditText showTypeEt;
    EditText eventColorEt;
    DummyEventLabelColorView eventColorView;
    EditText backgroundEt;
    DummyEventLabelColorView backgroundColorView;
    EditText borderEt;
    DummyEventLabelColorView borderColorView;
    TextView alertTv;

    /**
     * A settingId of -1 selects the create path, and only that path reads dataSource, so
     * dataSource may be null for an existing id but not for -1.
     */
    public EventLabelSettingDetailDialog(Context context, EventFontSettingType settingType, long settingId, EventLabelSetting dataSource) {
        mContext = context;
        mSettingType = settingType;
        realm = RealmUtil.getInstance(context);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle(mContext.getString(R.string.title_font_setting_event_detail, mContext.getString(mSettingType.getTextRes())));

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_event_label_setting_detail, null);
        builder.setView(contentView);

        nameEt = (EditText) contentView.findViewById(R.id.et_name);
        preview = (DummyEventLabelView) contentView.findViewById(R.id.event_label_view);
        showTypeEt = (EditText) contentView.findViewById(R.id.et_show_type);
        eventColorEt = (EditText) contentView.findViewById(R.id.et_event_color);
        eventColorView = (DummyEventLabelColorView) contentView.findViewById(R.id.color_view_event);
        backgroundEt = (EditText) contentView.findViewById(R.id.et_background);
        backgroundColorView = (DummyEventLabelColorView) contentView.findViewById(R.id.color_view_background);
        borderEt = (EditText) contentView.findViewById(R.id.et_border);
        borderColorView = (DummyEventLabelColorView) contentView.findViewById(R.id.color_view_border);
        alertTv = (TextView) contentView.findViewById(R.id.tv_alert);

        // Each swatch opens a color picker seeded with the color it currently shows. A positive
        // pick stores the color in the working copy and redraws the dialog. Cancelling changes
        // nothing.
        eventColorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third picker argument is 8 whenever the color type is anything other than
                // COLOR, and 3 when it is COLOR, matching the flag passed to setColor in
                // updateSetting.
                int allowCustom = setting.getEventLabelColorType() != EventLabelColorType.COLOR ? 8 : 3;
                new ColorPickerDialog(mContext, eventColorView.getSettingColor(), allowCustom, new ColorPickerDialog.Callback() {
                        @Override
                        public void onDialogPositiveButtonClicked(int color) {
                            setting.setEventTextColor(color);
                            updateSetting();
                        }

                        @Override
                        public void onDialogNegativeButtonClicked() {

                        }
                    }).show();
            }
        });
        backgroundColorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int allowCustom = setting.getEventLabelBackgroundType() != EventLabelBackgroundType.COLOR ? 8 : 3;
                new ColorPickerDialog(mContext, backgroundColorView.getSettingColor(), allowCustom, new ColorPickerDialog.Callback() {
                        @Override
                        public void onDialogPositiveButtonClicked(int color) {
                            setting.setBackgroundColor(color);
                            updateSetting();
                        }

                        @Override
                        public void onDialogNegativeButtonClicked() {

                        }
                    }).show();
            }
        });
        borderColorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int allowCustom = setting.getEventLabelBorderType() != EventLabelBorderType.COLOR ? 8 : 3;
                new ColorPickerDialog(mContext, borderColorView.getSettingColor(), allowCustom, new ColorPickerDialog.Callback() {
                        @Override
                        public void onDialogPositiveButtonClicked(int color) {
                            setting.setBorderColor(color);
                            updateSetting();
                        }

                        @Override
                        public void onDialogNegativeButtonClicked() {

                        }
                    }).show();
            }
        });

        // The tapped index is used directly as an index into values(), so the item list must be
        // built in enum declaration order for the choice to map back to the right constant.
        eventColorEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] items = new String[EventLabelColorType.values().length];
                for (int i = 0; i < items.length; i++) {
                    items[i] = mContext.getString(EventLabelColorType.values()[i].getTextRes());
                }
                SimpleDialogUtil.createSimpleChoiceDialog(mContext, items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        setting.setEventLabelColorType(EventLabelColorType.values()[i]);
                        updateSetting();
                    }
                }).show();
            }
        });

        backgroundEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] items = new String[EventLabelBackgroundType.values().length];
                for (int i = 0; i < items.length; i++) {
                    items[i] = mContext.getString(EventLabelBackgroundType.values()[i].getTextRes());
                }
                SimpleDialogUtil.createSimpleChoiceDialog(mContext, items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        setting.setEventLabelBackgroundType(EventLabelBackgroundType.values()[i]);
                        updateSetting();
                    }
                }).show();
            }
        });

        borderEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] items = new String[EventLabelBorderType.values().length];
                for (int i = 0; i < items.length; i++) {
                    items[i] = mContext.getString(EventLabelBorderType.values()[i].getTextRes());
                }
                SimpleDialogUtil.createSimpleChoiceDialog(mContext, items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        setting.setEventLabelBorderType(EventLabelBorderType.values()[i]);
                        updateSetting();
                    }
                }).show();
            }
        });

        showTypeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The array is one shorter than values(), so the last declared constant is never
                // offered. Adding a constant after it would hide the new one instead.
                String[] items = new String[EventLabelType.values().length - 1];
                for (int i = 0; i < items.length; i++) {
                    items[i] = mContext.getString(EventLabelType.values()[i].getTextRes());
                }
                SimpleDialogUtil.createSimpleChoiceDialog(mContext, items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        setting.setEventLabelType(EventLabelType.values()[i]);
                        updateSetting();
                    }
                }).show();
            }
        });

        // Existing records get a neutral delete button. Its null listener only makes the button
        // exist; show() attaches the real handler.
        if (settingId != -1) {
            settingRealmObject = realm.where(EventLabelSettingRealmObject.class).equalTo("id", settingId).findFirst();
            builder.setNeutralButton(R.string.menu_delete, null);
        } else {
            // A new object gets a fresh id and copies every style value from dataSource. It is not
            // stored until saveSetting inserts it with copyToRealmOrUpdate.
            settingRealmObject = new EventLabelSettingRealmObject(RealmAutoIncrement.newId(realm, EventLabelSettingRealmObject.class), dataSource.getEventTextColor(),
                    dataSource.getEventLabelType().getValue(),
                    dataSource.getEventLabelBackgroundType().getValue(),
                    dataSource.getEventLabelBorderType().getValue(),
                    dataSource.getEventLabelColorType().getValue(),
                    dataSource.getBackgroundColor(),
                    dataSource.getBorderColor(),
                    mContext.getString(R.string.text_event_label_setting_default_name),
                    true);
        }
        // Edits go to this wrapper and reach settingRealmObject only through writeToSetting in
        // saveSetting, so closing without saving leaves the record as it was.
        setting = new EventLabelSetting(settingRealmObject);
        // The name is read back only on save, which is why updateSetting never touches nameEt.
        nameEt.setText(setting.getText());
        updateSetting();

        builder.setPositiveButton(R.string.button_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                saveSetting();
            }
        });
        builder.setNegativeButton(R.string.close, null);
        // Dismissal follows save, close and delete alike, so this is the single place the Realm
        // instance is released. The positive button's onClick runs before the dismiss, so
        // saveSetting still has an open Realm.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                realm.close();
            }
        });

        mAlertDialog = builder.create();
    }

    /**
     * The write-back is inside the transaction because for an existing record settingRealmObject
     * is a managed Realm object, and Realm rejects changes to managed objects outside a write
     * transaction. For a new object, copyToRealmOrUpdate inserts it by id, or replaces a row with
     * that id.
     */
    private void saveSetting() {
        setting.setText(nameEt.getText().toString());
        realm.beginTransaction();
        setting.writeToSetting(settingRealmObject);
        realm.copyToRealmOrUpdate(settingRealmObject);
        realm.commitTransaction();
    }

    /**
     * The preview gets a clone with its text cleared, so it shows only the styling and the working
     * copy keeps its name.
     */
    private void updateSetting() {
        EventLabelSetting previewSetting = setting.clone();
        previewSetting.setText("");
        preview.setEveentLabelSetting(previewSetting);
        showTypeEt.setText(setting.getEventLabelType().getTextRes());
        eventColorEt.setText(setting.getEventLabelColorType().getTextRes());
        backgroundEt.setText(setting.getEventLabelBackgroundType().getTextRes());
        borderEt.setText(setting.getEventLabelBorderType().getTextRes());

        // The flag passed to each swatch is true whenever its type is not COLOR, the same test
        // that chooses the picker mode above.
        eventColorView.setColor(setting.getEventLabelColorType() != EventLabelColorType.COLOR, setting.getEventTextColor());
        backgroundColorView.setColor(setting.getEventLabelBackgroundType() != EventLabelBackgroundType.COLOR, setting.getBackgroundColor());
        borderColorView.setColor(setting.getEventLabelBorderType() != EventLabelBorderType.COLOR, setting.getBorderColor());
        // INVISIBLE rather than GONE hides the swatch for NONE but keeps its space, so the rows do
        // not shift.
        if (setting.getEventLabelBorderType() == EventLabelBorderType.NONE) {
            borderColorView.setVisibility(View.INVISIBLE);
        } else {
            borderColorView.setVisibility(View.VISIBLE);
        }
        if (setting.getEventLabelBackgroundType() == EventLabelBackgroundType.NONE) {
            backgroundColorView.setVisibility(View.INVISIBLE);
        } else {
            backgroundColorView.setVisibility(View.VISIBLE);
        }

        //全部色指定のときは注意文を表示する
        if (setting.getEventLabelColorType() == EventLabelColorType.GROUP
                || setting.getEventLabelBackgroundType() == EventLabelBackgroundType.GROUP
                || setting.getEventLabelBorderType() == EventLabelBorderType.GROUP
                || mSettingType == EventFontSettingType.HOLIDAY
                || mSettingType == EventFontSettingType.DAILY_ALLDAY
                ) {
            // The note is hidden as soon as any one part uses GROUP, or the setting type is
            // HOLIDAY or DAILY_ALLDAY. For example, with color COLOR, background NONE, border NONE
            // and another setting type, it is shown.
            alertTv.setVisibility(View.GONE);
        } else {
            alertTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The neutral button can only be fetched after the dialog is shown, and it is null for new
     * records because none was added. Replacing its click listener stops the automatic dismiss, so
     * the confirmation can come first.
     */
    public void show() {
        mAlertDialog.show();

        Button delBtn = mAlertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        if (delBtn != null) {
            delBtn.setTextColor(Color.RED);
            delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SimpleDialogUtil.createSimpleDialog(mContext, R.string.text_alert_delete_event_font_setting_template, R.string.yes, R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The delete looks the row up again by the setting id inside the
                            // transaction. Dismissing afterwards also closes the Realm through the
                            // dismiss listener.
                            realm.beginTransaction();
                            realm.where(EventLabelSettingRealmObject.class)
                                            .equalTo("id", setting.getSettingId())
                                            .findFirst()
                                            .deleteFromRealm();
                            realm.commitTransaction();
                            mAlertDialog.dismiss();
                        }
                    }, null).show();
                }

            });
        }
    }
}
