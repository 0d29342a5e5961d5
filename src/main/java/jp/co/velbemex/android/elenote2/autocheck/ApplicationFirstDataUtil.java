package jp.co.velbemex.android.elenote2.autocheck;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject;
import jp.co.velbemex.android.elenote2.seal.PreinstallEventIconData;
import jp.co.velbemex.android.elenote2.seal.PreinstallEventIconDataList;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconTabObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.handwritelib.realm.HandwriteIconData;
import jp.co.velbemex.android.handwritelib.realm.HandwriteTabData;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state; each loader opens and closes its own Realm.
 */
public class ApplicationFirstDataUtil {


    //初回起動時のデータ作成
    public static void loadFirstData(Context context) {

        ////////////////////// データ作成処理 ////////////////////////////
        //ref ： RealmAutoIncrement.java

        //六曜データ作成
        try {
            // Rokuyo runs first and writes rokuyo_upgrade_load_finished2 only when it succeeds. If
            // it throws, that flag stays unset while first_data_load_finished is still written
            // below, so the next launch is sent to the splash screen again.
            loadRokuyoData(context);
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        //スタンプリアルデータ作成
        try {
            loadStampData(context);
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        //アイコンリアルデータ作成
        try {
            // With deleteAll true, preset icons outside /usual1/ are cleared and rebuilt from the
            // base config.
            loadEventIconData(context, "event_icon_tabs.json", true);
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        //手書きアイコンリアルデータ作成
        try {
            loadHandwriteIconData(context);
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        //複数日イベントアイコンデータ作成
        try {
            // Nothing checks for existing rows here, so each run adds a fresh set of multi-day
            // events and their icons.
            loadMultiEventData(context);
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        //フォントデータ作成
        try {
            loadFontData(context);
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        //完了フラグ
        PreferenceHelper.write(context, "first_data_load_finished", true);
    }

    /**
     * Performs no data work and only sets second_data_load_finished, which the startup check
     * requires.
     */
    public static void loadSecondData(Context context) {

        //ここは処理無し

        //完了フラグ
        PreferenceHelper.write(context, "second_data_load_finished", true);
    }

    public static void loadThreadData(Context context) {

        //ここは処理なし

        //完了フラグ
        PreferenceHelper.write(context, "thread_data_load_finished", true);
    }

    /**
     * Loads an extra icon config chosen by locale without deleting presets first. Folders already
     * present are skipped by the first-file lookup inside loadEventIconData.
     */
    public static void loadFourData(Context context) {

        //アイコンリアルデータ作成
        try {

            if (LocaleUtil.isJapanese()) {
                loadEventIconData(context, "event_icon_tabs_4.json", false);
            }
            else {
                loadEventIconData(context, "event_icon_tabs_4_en.json", false);
            }
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        //完了フラグ
        PreferenceHelper.write(context, "four_data_load_finished", true);
    }

    //リストアデータロード
    public static void loadRestoreData(Context context) {

        //スタンプリアルデータ作成
        try {
            // Unlike loadFirstData, the restore path skips rokuyo, multi-day event and font data
            // and chains the second, thread and four steps instead. Every flag except
            // rokuyo_upgrade_load_finished2 ends up set.
            loadStampData(context);
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        //アイコンリアルデータ作成
        try {
            loadEventIconData(context, "event_icon_tabs.json", true);
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        //2番目の完了フラグ
        try {
            loadSecondData(context);
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        //3番目の完了フラグ
        try {
            loadThreadData(context);
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        //追加アイコンリアルデータ作成
        try {
            loadFourData(context);
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        //手書きアイコンリアルデータ作成
        try {
            loadHandwriteIconData(context);
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }

        //フラグ
        PreferenceHelper.write(context, "first_data_load_finished", true);
    }


    /**
     * Copies asset uzura.ttf to files/font/uzura.ttf, creating the font directory first.
     * FileOutputStream truncates, so an existing copy is overwritten.
     */
    public static void loadFontData(Context context) throws Exception {
        String fontPath = "font/uzura.ttf";
        InputStream is = context.getAssets().open("uzura.ttf");
        try {
            File file = new File(context.getFilesDir().getPath() + "/" + fontPath);
            file.getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                int readSize;
                byte[] buf = new byte[1024];
                // read returns -1 only at end of stream, so the loop copies up to 1024 bytes per
                // pass until the asset is exhausted.
                while ((readSize = is.read(buf)) >= 0) {
                    fos.write(buf, 0, readSize);
                }
            } finally {
                // The nested finally blocks close the output stream and then the input stream even
                // when a read or write throws.
                fos.close();
            }
        } finally {
            is.close();
        }
    }

    public static void loadRokuyoData(Context context) throws Exception {
        //六曜データ
        InputStream inputStream = context.getAssets().open("rokuyo.json");

        Realm realm = RealmUtil.getInstance(context);
        try {
            // Delete and import share one transaction, so the table is either fully replaced or
            // left unchanged.
            realm.beginTransaction();
            //六曜リアルデータを削除
            realm.where(RokuyoRealmObject.class)
                    .findAll().deleteAllFromRealm();

            //六曜のjsonを再格納
            realm.createAllFromJson(RokuyoRealmObject.class, inputStream);
            realm.commitTransaction();
        } finally {
            // If createAllFromJson throws, the commit is skipped and the transaction is rolled
            // back here, keeping the old rows. The flag write below is also skipped.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            RealmUtil.close(realm);
            inputStream.close();
        }

        PreferenceHelper.write(context, "rokuyo_upgrade_load_finished2", true);
    }


    private static void loadStampData(Context context) throws Exception {

        //既にテーブルにプリセットデータが存在する場合は削除(/mii/ 以外)
        Realm realm = RealmUtil.getInstance(context);
        realm.beginTransaction();

        // Removes preset tabs whose selectImagePath does not contain /mii/. Those presets and all
        // non-preset rows survive.
        realm.where(DailySealTabObject.class)
                .equalTo("isPreset", true)
                .not().beginGroup()
                .contains("selectImagePath", "/mii/")
                .endGroup().findAll()
                .deleteAllFromRealm();

        realm.where(DailySealRealmObject.class)
                .equalTo("isPreset", true)
                .not().beginGroup()
                .contains("filaPath", "/mii/")
                .endGroup().findAll()
                .deleteAllFromRealm();


        realm.commitTransaction();

        realm.beginTransaction();
        //jsonをパースして必要なデータのみ取得

        InputStream stream = context.getAssets().open("daily_seal_tab.json");

        ObjectMapper mapper = new ObjectMapper();
        // The config maps to a list of entries, each naming an asset folder that holds one tab's
        // files.
        PreinstallEventIconDataList preinstallEventIconDataList = mapper.readValue(stream, PreinstallEventIconDataList.class);
        List<PreinstallEventIconData> preinstallEventIconDatas = preinstallEventIconDataList.getEvent_icon_datas();

        //タブ数分回す
        for (int i = 0; i < preinstallEventIconDatas.size(); i++) {

            //各プリセットのパスを取得
            String[] data = context.getAssets().list(preinstallEventIconDatas.get(i).getData_folder());
            // The folder's first file identifies the tab. If a tab with that select path already
            // exists, for example a kept /mii/ preset, the whole folder is skipped, so reruns do
            // not duplicate it.
            if (data != null) {
                DailySealTabObject existObject = realm.where(DailySealTabObject.class)
                        .equalTo("selectImagePath", "file:///android_asset/" + preinstallEventIconDatas.get(i).getData_folder() + "/" + data[0]).findFirst();
                if (existObject != null) {
                    LogUtil.logDebug("Preset stamp has data object=" + existObject);
                } else {

                    //タブ情報登録 タブ画像を登録
                    DailySealTabObject dailySealTabObject = realm.createObject(DailySealTabObject.class, RealmAutoIncrement.newId(realm, DailySealTabObject.class));

                    // The first file serves as both the selected and the deselected tab image.
                    dailySealTabObject.setSelectImagePath("file:///android_asset/" + preinstallEventIconDatas.get(i).getData_folder() + "/" + data[0]);
                    dailySealTabObject.setDeselectImagePath("file:///android_asset/" + preinstallEventIconDatas.get(i).getData_folder() + "/" + data[0]);

                    dailySealTabObject.setIsPreset(true);   //プリセットフラグ

                    //実データ分登録
                    for (int j = 0; j < data.length; j++) {

                        // One stamp is created per file in the folder and linked by tabNo to the
                        // new tab's id. A folder of 12 files yields 1 tab and 12 stamps.
                        DailySealRealmObject dailySealRealmObject = realm.createObject(DailySealRealmObject.class, RealmAutoIncrement.newId(realm, DailySealRealmObject.class));

                        dailySealRealmObject.setUpdateDate(System.currentTimeMillis());
                        dailySealRealmObject.setCreatedDate(System.currentTimeMillis());
                        dailySealRealmObject.setTabNo(dailySealTabObject.getId());

                        dailySealRealmObject.setFilaPath("file:///android_asset/" + preinstallEventIconDatas.get(i).getData_folder() + "/" + data[j]);

                        dailySealRealmObject.setIsPreset(true);   //プリセットフラグ

                        LogUtil.logDebug("loadStampData path=" + dailySealRealmObject.getFilaPath());

                    }

                }
            }
        }
        realm.commitTransaction();


        RealmUtil.close(realm);
    }

    //ハンドライト用のアイコンデータをロード
    private static void loadHandwriteIconData(Context context) throws Exception {
        //既にテーブルにプリセットデータが存在する場合は削除(ALL)
        Realm realm = HandwriteMemoRealmHelper.openRealm(context);
        // Unlike the stamp and icon loaders, every handwrite preset is deleted with no path
        // exception, and no existence check follows, so each run rebuilds all presets.
        realm.beginTransaction();

        realm.where(HandwriteTabData.class)
                .equalTo("isPreset", true)
                .findAll()
                .deleteAllFromRealm();

        realm.where(HandwriteIconData.class)
                .equalTo("isPreset", true)
                .findAll()
                .deleteAllFromRealm();

        realm.commitTransaction();

        realm.beginTransaction();
        //jsonをパースして必要なデータのみ取得

        InputStream stream = context.getAssets().open("handwrite_icon_datas.json");

        ObjectMapper mapper = new ObjectMapper();
        PreinstallEventIconDataList preinstallEventIconDataList = mapper.readValue(stream, PreinstallEventIconDataList.class);
        List<PreinstallEventIconData> preinstallEventIconDatas = preinstallEventIconDataList.getEvent_icon_datas();

        for (int i = 0; i < preinstallEventIconDatas.size(); i++) {

            //各プリセットのパスを取得
            String[] data = context.getAssets().list("handwrite_icons/" + preinstallEventIconDatas.get(i).getData_folder());
            // The tab stores no image path; icons point back to it through tabId, and folders are
            // resolved under handwrite_icons/.
            if (data != null) {
                HandwriteTabData handwriteTabData = realm.createObject(HandwriteTabData.class, RealmAutoIncrement.newId(realm, HandwriteTabData.class));

                handwriteTabData.setIsPreset(true);   //プリセットフラグ

                //イメージデータを登録していく
                for (int j = 0; j < data.length; j++) {

                    HandwriteIconData handwriteIconData = realm.createObject(HandwriteIconData.class, RealmAutoIncrement.newId(realm, HandwriteIconData.class));

                    handwriteIconData.setUpdateDate(System.currentTimeMillis());
                    handwriteIconData.setCreatedDate(System.currentTimeMillis());
                    handwriteIconData.setTabId(handwriteTabData.getId());
                    handwriteIconData.setIsPreset(true);
                    handwriteIconData.setFileUri("file:///android_asset/handwrite_icons/" + preinstallEventIconDatas.get(i).getData_folder() + "/" + data[j]);

                    LogUtil.logDebug("loadHandwriteIconData path=" + handwriteIconData.getFileUri());
                }
            }
        }
        realm.commitTransaction();

        RealmUtil.close(realm);
    }



    //設定ファイルに記載されたアセットフォルダからアイコンデータを取り込む
    private static void loadEventIconData(Context context, String configFileName, boolean deleteAll) throws Exception {

        //既にテーブルにプリセットデータが存在する場合は削除
        Realm realm = RealmUtil.getInstance(context);
        realm.beginTransaction();

        // With deleteAll false this first transaction makes no changes.
        if (deleteAll) {
            realm.where(IconTabObject.class)
                    .equalTo("isPreset", true)
                    .not().beginGroup()
                    .contains("imagePath", "/usual1/")
                    .endGroup().findAll()
                    .deleteAllFromRealm();

            realm.where(IconRealmObject.class)
                    .equalTo("isPreset", true)
                    .not().beginGroup()
                    .contains("fileUri", "/usual1/")
                    .endGroup().findAll()
                    .deleteAllFromRealm();
        }


        realm.commitTransaction();

        realm.beginTransaction();
        //jsonをパースして必要なデータのみ取得

        InputStream stream = context.getAssets().open(configFileName);

        ObjectMapper mapper = new ObjectMapper();
        PreinstallEventIconDataList preinstallEventIconDataList = mapper.readValue(stream, PreinstallEventIconDataList.class);
        List<PreinstallEventIconData> preinstallEventIconDatas = preinstallEventIconDataList.getEvent_icon_datas();

        //タブ数分回す
        for (int i = 0; i < preinstallEventIconDatas.size(); i++) {

            //各プリセットのパスを取得
            String[] data = context.getAssets().list(preinstallEventIconDatas.get(i).getData_folder());
            if (data != null) {

                // Same duplicate guard as the stamps, keyed on the tab imagePath built from the
                // folder's first file.
                IconTabObject existObject = realm.where(IconTabObject.class)
                        .equalTo("imagePath", "file:///android_asset/" + preinstallEventIconDatas.get(i).getData_folder() + "/" + data[0]).findFirst();
                if (existObject != null) {
                    LogUtil.logDebug("Preset has data object=" + existObject);
                } else {

                    //タブ情報登録
                    IconTabObject iconTabObject = realm.createObject(IconTabObject.class, RealmAutoIncrement.newId(realm, IconTabObject.class));

                    iconTabObject.setImagePath("file:///android_asset/" + preinstallEventIconDatas.get(i).getData_folder() + "/" + data[0]);
                    iconTabObject.setIsPreset(true);   //プリセットフラグ

                    for (int j = 0; j < data.length; j++) {

                        IconRealmObject iconRealmObject = realm.createObject(IconRealmObject.class, RealmAutoIncrement.newId(realm, IconRealmObject.class));

                        iconRealmObject.setUpdateDate(System.currentTimeMillis());
                        iconRealmObject.setCreatedDate(System.currentTimeMillis());
                        // tabNo links each icon to its tab through the tab's id.
                        iconRealmObject.setTabNo(iconTabObject.getId());

                        iconRealmObject.setIsPreset(true);   //プリセットフラグ

                        iconRealmObject.setFileUri("file:///android_asset/" + preinstallEventIconDatas.get(i).getData_folder() + "/" + data[j]);

                        LogUtil.logDebug("loadEventIconData path=" + iconRealmObject.getFileUri());

                    }

                }
            }
        }
        realm.commitTransaction();

        RealmUtil.close(realm);
    }

    //複数日イベントのサンプルデータ登録
    private static void loadMultiEventData(Context context) throws Exception {

        InputStream stream;

        // The locale chooses between the Japanese and English sample files.
        if (LocaleUtil.isJapanese()) {
            stream = context.getAssets().open("multi_event_datas.json");
        } else {
            stream = context.getAssets().open("multi_event_datas-en.json");
        }
        String jsonString = AppFileUtil.readFileString(stream);

        JSONObject obj = new JSONObject(jsonString);
        // Each array element must provide title, startTime, endTime, isAllday and icon_path;
        // getString and getBoolean throw on a missing key, which aborts the whole load.
        JSONArray jsonArray = obj.getJSONArray("multi_event_datas");
        JSONObject jsonObject;

        //Realmに登録
        Realm realm = RealmUtil.getInstance(context);
        realm.beginTransaction();

        //データの件数分Realmにデータを登録
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonObject = jsonArray.getJSONObject(i);

            //複数日イベント登録

            MultiEventRealmObject multiEventRealmObject = realm.createObject(MultiEventRealmObject.class, RealmAutoIncrement.newId(realm, MultiEventRealmObject.class));

            multiEventRealmObject.setTitle(jsonObject.getString("title"));
            multiEventRealmObject.setStartTime(jsonObject.getString("startTime"));
            multiEventRealmObject.setEndTime(jsonObject.getString("endTime"));
            multiEventRealmObject.setIsAllDay(jsonObject.getBoolean("isAllday"));
            multiEventRealmObject.setGroupId(-1);
            multiEventRealmObject.setIconUri("file:///android_asset/" + jsonObject.getString("icon_path"));

            //アイコンに登録
            IconRealmObject iconRealmObject = realm.createObject(IconRealmObject.class, RealmAutoIncrement.newId(realm, IconRealmObject.class));

            iconRealmObject.setUpdateDate(System.currentTimeMillis());
            iconRealmObject.setCreatedDate(System.currentTimeMillis());
            iconRealmObject.setTabNo(-1);
            iconRealmObject.setFileUri("file:///android_asset/" + jsonObject.getString("icon_path"));

        }

        realm.commitTransaction();
        RealmUtil.close(realm);
    }
}
