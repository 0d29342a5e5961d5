/*
 * Stores one color palette per picker mode in its own Realm file and hands callers detached copies
 * of it. Reads go through getColorPalletteRealmObject, which first creates and seeds a missing row
 * from the built-in master colors for that mode and then copies it out. Writes go through
 * saveColorPalette, which swaps the stored row for the caller's object inside one transaction.
 * Each method opens its Realm through realmGetInstance and closes it before returning; the cached
 * configuration is the only state shared between calls.
 */
package jp.co.velbemex.android.utillib.ui.colorpicker;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class ColorPaletteRealmUtil
{
    /**
     * Built on the first realmGetInstance call and reused afterwards, so every Realm opened here
     * uses the same file name and module.
     */
    private static RealmConfiguration sRealmConfiguration = null;
    /**
     * Each master array holds eleven color ints, copied by index into palette slots 0 to 10 when a
     * mode's row is first created; the group, calendar background, week and timetable arrays hold
     * the same values as this one, and only the font array differs.
     */
    private static final int[] MASTER_PALLETTE_EVENT = new int[]
    {-14076772, -12811570, -13529518, -14053773, -3253926, -3252860, -2188751, -16777216, -1, -657956, -984833};
    private static final int[] MASTER_PALLETTE_GROUP = new int[]
    {-14076772, -12811570, -13529518, -14053773, -3253926, -3252860, -2188751, -16777216, -1, -657956, -984833};
    private static final int[] MASTER_PALLETTE_FONT = new int[]
    {-10197916, -16777216, -1, -14076813, -13542830, -1900545, -1900574, -30, -16711936, -16711681, -65281};
    private static final int[] MASTER_PALLETTE_CALENDAR_BACKGROUND = new int[]
    {-14076772, -12811570, -13529518, -14053773, -3253926, -3252860, -2188751, -16777216, -1, -657956, -984833};
    private static final int[] MASTER_PALLETTE_WEEK_COLOR = new int[]
    {-14076772, -12811570, -13529518, -14053773, -3253926, -3252860, -2188751, -16777216, -1, -657956, -984833}; //イベントと同じ
    private static final int[] MASTER_PALETTE_TIMETABLE = new int[]
    {-14076772, -12811570, -13529518, -14053773, -3253926, -3252860, -2188751, -16777216, -1, -657956, -984833};  //イベントと同じ

    /**
     * カラーピッカーのパレットを保存する
     * @param context       コンテキスト
     * @param palette  カラーピッカーのRealmオブジェクト
     */
    public static final void saveColorPalette(Context context, ColorPickerPaletteRealmObject palette) {
        // The delete and the insert share one transaction, so the row for this mode is replaced in
        // a single commit. The query expects a row for the mode to exist already;
        // getColorPalletteRealmObject creates one on the first read.
        Realm realm = realmGetInstance(context);
        realm.beginTransaction();
        ColorPickerPaletteRealmObject oldPalette = realm.where(ColorPickerPaletteRealmObject.class).equalTo("mode", palette.getMode()).findFirst();
        oldPalette.deleteFromRealm();
        // The object the dialog passes in is the detached copy handed out earlier, so copyToRealm
        // inserts it as a new managed row that carries the edited colors.
        realm.copyToRealm(palette);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * カラーピッカーのRealmオブジェクトの取得
     * @param context   コンテキスト
     * @param mode      パレットのタイプ（呼び出し元に依存）
     * @return          Realmオブジェクト
     */
    public static final ColorPickerPaletteRealmObject getColorPalletteRealmObject(Context context, int mode) {
        Realm realm = realmGetInstance(context);
        ColorPickerPaletteRealmObject paletteRealmObject = realm.where(ColorPickerPaletteRealmObject.class).equalTo("mode", mode).findFirst();

        // データが作成されていないときは作成する
        if (paletteRealmObject == null) {
            // This helper opens and commits its own transaction, so it must run here, while no
            // transaction is open on this Realm.
            paletteRealmObject = createBaseColorPaletteRealmObject(realm, mode);
        }

        // Realmを閉じた後も使えるように管理外のオブジェクトへコピーして返す
        ColorPickerPaletteRealmObject copyColorPaletteRealmObject = getCopyColorPaletteRealmObject(paletteRealmObject);
        realm.close();

        return copyColorPaletteRealmObject;
    }

    /**
     * リアルムのオブジェクトが取得できなかったときに初期化するための処理です
     * カラーピッカーが複数あるため各パレットごとに初期登録
     * @param realm     Realmのインスタンス
     * @param mode      パレットのタイプ（呼び出し元に依存）
     * @return          カラーピッカーのパレット情報
     */
    private static final ColorPickerPaletteRealmObject createBaseColorPaletteRealmObject(Realm realm, int mode) {
        // The new row is returned still managed by the caller's Realm, so its getters work only
        // until that Realm is closed.
        realm.beginTransaction();
        ColorPickerPaletteRealmObject paletteRealmObject = realm.createObject(ColorPickerPaletteRealmObject.class);
        paletteRealmObject.setMode(mode);

        // モードに応じたパレットを取得
        final int[] masterPalette = getMasterPaletteColors(mode);
        // Indices 0 to 10 match the eleven entries in every master array, so whichever array
        // getMasterPaletteColors returns fills each slot.
        paletteRealmObject.setPalette0Color(masterPalette[0]);
        paletteRealmObject.setPalette1Color(masterPalette[1]);
        paletteRealmObject.setPalette2Color(masterPalette[2]);
        paletteRealmObject.setPalette3Color(masterPalette[3]);
        paletteRealmObject.setPalette4Color(masterPalette[4]);
        paletteRealmObject.setPalette5Color(masterPalette[5]);
        paletteRealmObject.setPalette6Color(masterPalette[6]);
        paletteRealmObject.setPalette7Color(masterPalette[7]);
        paletteRealmObject.setPalette8Color(masterPalette[8]);
        paletteRealmObject.setPalette9Color(masterPalette[9]);
        paletteRealmObject.setPalette10Color(masterPalette[10]);
        realm.commitTransaction();

        return paletteRealmObject;
    }

    /**
     * Picks the seed colors by mode. Any mode without its own branch, such as MONTHLY_WEEKLY or
     * FONT_COLOR_ALPHA_ONLY, falls back to the week-color array, so an unknown value still gets a
     * full eleven-color palette.
     */
    private static int[] getMasterPaletteColors(int mode) {
        if (mode == ColorPickerDialog.Mode.SCHEDULE_COLOR) {
            return MASTER_PALLETTE_EVENT;
        } else if (mode == ColorPickerDialog.Mode.CALENDAR_GROUP_COLOR) {
            return MASTER_PALLETTE_GROUP;
        } else if (mode == ColorPickerDialog.Mode.CALENDAR_SETTING) {
            return MASTER_PALLETTE_CALENDAR_BACKGROUND;
        } else if (mode == ColorPickerDialog.Mode.DAY_OF_WEEK_BACKGROUND) {
            return MASTER_PALLETTE_WEEK_COLOR;
        } else if (mode == ColorPickerDialog.Mode.FONT_COLOR) {
            return MASTER_PALLETTE_FONT;
        } else if (mode == ColorPickerDialog.Mode.TIMETABLE_COLOR) {
            return MASTER_PALETTE_TIMETABLE;
        } else {
            return MASTER_PALLETTE_WEEK_COLOR;
        }
    }

    /**
     * Realm管理外のオブジェクトとしてパレットをコピーする
     * @param paletteRealmObject    コピーするもと
     * @return  新たに作成したオブジェクト
     */
    private static ColorPickerPaletteRealmObject getCopyColorPaletteRealmObject(ColorPickerPaletteRealmObject paletteRealmObject) {
        // Created with new, so the copy belongs to no Realm and stays readable after the source
        // Realm is closed. It has to be taken before that close, while the source can still be
        // read.
        ColorPickerPaletteRealmObject realmObject = new ColorPickerPaletteRealmObject();
        realmObject.setMode(paletteRealmObject.getMode());
        realmObject.setPalette0Color(paletteRealmObject.getPalette0Color());
        realmObject.setPalette1Color(paletteRealmObject.getPalette1Color());
        realmObject.setPalette2Color(paletteRealmObject.getPalette2Color());
        realmObject.setPalette3Color(paletteRealmObject.getPalette3Color());
        realmObject.setPalette4Color(paletteRealmObject.getPalette4Color());
        realmObject.setPalette5Color(paletteRealmObject.getPalette5Color());
        realmObject.setPalette6Color(paletteRealmObject.getPalette6Color());
        realmObject.setPalette7Color(paletteRealmObject.getPalette7Color());
        realmObject.setPalette8Color(paletteRealmObject.getPalette8Color());
        realmObject.setPalette9Color(paletteRealmObject.getPalette9Color());
        realmObject.setPalette10Color(paletteRealmObject.getPalette10Color());

        return realmObject;
    }

    /**
     * Realm.init runs only while no configuration is cached, that is, on the first call. The
     * returned Realm is open, and the caller must close it, as each method here does.
     */
    public static Realm realmGetInstance(Context context) {
        if (sRealmConfiguration == null) {
            Realm.init(context);
            sRealmConfiguration = new RealmConfiguration.Builder()
                    .name("colorpalette.realm")
                    .modules(new ColorPaletteModule())
                    .build();
        }
        return Realm.getInstance(sRealmConfiguration);
    }
}
