/*
 * Groups nine detail records, one per numbered font setting key, with a getter and setter for
 * each. Nothing is created here, so every getter returns null until its setter runs or something
 * fills the field directly. The fields have package access, so classes in the same package can
 * fill them without the setters. Each setter stores the passed reference, so later edits to that
 * detail object show through this holder.
 */
package jp.co.velbemex.android.elenote2.widget.setting.temp;

public class WidgetThemeFontSettingMaster {

    /**
     * The numeric suffixes only tell the nine slots apart; nothing here orders or validates them.
     */
    WidgetThemeFontSettingMasterDetail widget_font_setting_10;
    WidgetThemeFontSettingMasterDetail widget_font_setting_20;
    WidgetThemeFontSettingMasterDetail widget_font_setting_30;
    WidgetThemeFontSettingMasterDetail widget_font_setting_40;
    WidgetThemeFontSettingMasterDetail widget_font_setting_50;
    /**
     * Suffixes run from 10 to 50 in steps of 10, then from 100 to 400 in steps of 100, so a value
     * such as 60 has no slot.
     */
    WidgetThemeFontSettingMasterDetail widget_font_setting_100;
    WidgetThemeFontSettingMasterDetail widget_font_setting_200;
    WidgetThemeFontSettingMasterDetail widget_font_setting_300;
    WidgetThemeFontSettingMasterDetail widget_font_setting_400;

    /**
     * Returns the held object itself, not a copy, so changes to it also change what this holder
     * holds.
     */
    public WidgetThemeFontSettingMasterDetail getWidget_font_setting_10() {
        return widget_font_setting_10;
    }

    public void setWidget_font_setting_10(WidgetThemeFontSettingMasterDetail widget_font_setting_10) {
        this.widget_font_setting_10 = widget_font_setting_10;
    }

    public WidgetThemeFontSettingMasterDetail getWidget_font_setting_20() {
        return widget_font_setting_20;
    }

    public void setWidget_font_setting_20(WidgetThemeFontSettingMasterDetail widget_font_setting_20) {
        this.widget_font_setting_20 = widget_font_setting_20;
    }

    public WidgetThemeFontSettingMasterDetail getWidget_font_setting_30() {
        return widget_font_setting_30;
    }

    public void setWidget_font_setting_30(WidgetThemeFontSettingMasterDetail widget_font_setting_30) {
        this.widget_font_setting_30 = widget_font_setting_30;
    }

    public WidgetThemeFontSettingMasterDetail getWidget_font_setting_40() {
        return widget_font_setting_40;
    }

    public void setWidget_font_setting_40(WidgetThemeFontSettingMasterDetail widget_font_setting_40) {
        this.widget_font_setting_40 = widget_font_setting_40;
    }

    /**
     * Getters do no lookup or fallback, so an unset slot is never filled from a neighbouring one.
     */
    public WidgetThemeFontSettingMasterDetail getWidget_font_setting_50() {
        return widget_font_setting_50;
    }

    public void setWidget_font_setting_50(WidgetThemeFontSettingMasterDetail widget_font_setting_50) {
        this.widget_font_setting_50 = widget_font_setting_50;
    }

    public WidgetThemeFontSettingMasterDetail getWidget_font_setting_100() {
        return widget_font_setting_100;
    }

    public void setWidget_font_setting_100(WidgetThemeFontSettingMasterDetail widget_font_setting_100) {
        this.widget_font_setting_100 = widget_font_setting_100;
    }

    public WidgetThemeFontSettingMasterDetail getWidget_font_setting_200() {
        return widget_font_setting_200;
    }

    public void setWidget_font_setting_200(WidgetThemeFontSettingMasterDetail widget_font_setting_200) {
        this.widget_font_setting_200 = widget_font_setting_200;
    }

    public WidgetThemeFontSettingMasterDetail getWidget_font_setting_300() {
        return widget_font_setting_300;
    }

    public void setWidget_font_setting_300(WidgetThemeFontSettingMasterDetail widget_font_setting_300) {
        this.widget_font_setting_300 = widget_font_setting_300;
    }

    public WidgetThemeFontSettingMasterDetail getWidget_font_setting_400() {
        return widget_font_setting_400;
    }

    /**
     * Replaces the last slot; passing null clears it.
     */
    public void setWidget_font_setting_400(WidgetThemeFontSettingMasterDetail widget_font_setting_400) {
        this.widget_font_setting_400 = widget_font_setting_400;
    }

}
