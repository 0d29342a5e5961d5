/*
 * Builds the combined premium catalogue shown per tab and applies an item the user picks.
 * loadPremiumList goes through every tab type in PremiumConstants.Tab.TAB_ALL and hands each one
 * to a loader. Each server-backed loader either reads a per-tab JSON cache under the app files
 * directory or fetches from the REST client, rewrites the cache and saves the load time in
 * preferences. Every loader appends PremiumItemData rows to one shared result list. The use*
 * methods apply a choice: templates and icons go through their apply beans, while functions and
 * packs set preference flags (packs also store Realm rows), and each reports the tab type through
 * PremiumUseListener.
 */
package jp.co.velbemex.android.elenote2.premium.util;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.premium.PremiumConstants;
import jp.co.velbemex.android.elenote2.premium.data.DailySealList;
import jp.co.velbemex.android.elenote2.premium.data.EventIconList;
import jp.co.velbemex.android.elenote2.premium.data.ExFuncData;
import jp.co.velbemex.android.elenote2.premium.data.ExFuncList;
import jp.co.velbemex.android.elenote2.premium.data.HandwriteIconList;
import jp.co.velbemex.android.elenote2.premium.data.PackItemData;
import jp.co.velbemex.android.elenote2.premium.data.PackItemList;
import jp.co.velbemex.android.elenote2.premium.data.PremiumIconData;
import jp.co.velbemex.android.elenote2.premium.data.PremiumItemData;
import jp.co.velbemex.android.elenote2.premium.data.TemplateData;
import jp.co.velbemex.android.elenote2.premium.data.TemplateList;
import jp.co.velbemex.android.elenote2.premium.realm.PackChildData;
import jp.co.velbemex.android.elenote2.premium.realm.PackRealmData;
import jp.co.velbemex.android.elenote2.rest.VelbemexServerRestClient;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class PremiumDataLoadManager {

    /**
     * Returns the rows of every tab in TAB_ALL order, each tab's rows in the order its source
     * lists them. Any exception from a loader (network, JSON parse, file write) propagates, and
     * the rows gathered so far are dropped. Tab values without a case are skipped.
     */
    public static List<PremiumItemData> loadPremiumList(Context context, VelbemexServerRestClient client) throws Exception {

        List<PremiumItemData> ret = new ArrayList<>();
        for (int i = 0; i < PremiumConstants.Tab.TAB_ALL.length; i++) {
            int tabType = PremiumConstants.Tab.TAB_ALL[i];
            // Per-tab cache path, e.g. tabType 2 gives files dir +
            // "/premiumlist/premium_list_2.json".
            String filename = context.getFilesDir() + "/premiumlist/" + "premium_list_" + tabType +
                ".json";
            // Built the same way as the key each loader writes after a fetch; both strings must
            // stay identical, or the saved time is never seen here and the cache is never used.
            String key = "puremium_last_load_time_type_" + tabType;
            // With no saved time, the default 0L is what gets compared with now.
            long last_load_time = PreferenceHelper.read(context, key, 0L);
            long now_time = System.currentTimeMillis();

            int day_diff = CalendarUtils.getDayDiff(now_time, last_load_time);

            // Tab mapping: 0 templates, 1 event icons, 2 daily seals, 3 handwrite icons, 4
            // functions, 5 packs. Tab 4 reads a bundled asset and never uses the cache file or
            // day_diff.
            switch (tabType) {
                case 0:
                    loadTemplateList(context, client, ret, filename, day_diff, tabType);
                    break;
                case 1:
                    loadEventIconList(context, client, ret, filename, day_diff, tabType);
                    break;
                case 2:
                    loadDailySealList(context, client, ret, filename, day_diff, tabType);
                    break;
                case 4:
                    loadExFuncList(context, ret,tabType);
                    break;
                case 3:
                    loadHandwriteIconList(context, client, ret, filename, day_diff, tabType);
                    break;
                case 5:
                    loadPackList(context, client, ret, filename, day_diff, tabType);
                    break;
                default:
                    break;
            }
        }

        return ret;
    }

    /**
     * テンプレート適用
     */
    public static void useTemplateData(TemplateApplyBean bean, TemplateData selectTemplateData, final PremiumUseListener premiumUseListener, long calendar_view_id) {
        //テンプレート適用
        bean.startApplyTemplate(selectTemplateData,new TemplateApplyBean.TemplateApplyListener() {
            @Override
            public void onSuccess() {
                LogUtil.logDebug();
                // Templates always report tab type 0, matching case 0 of loadPremiumList.
                premiumUseListener.onSuccess(0);
            }

            @Override
            public void onFailure() {
                LogUtil.logDebug();
                premiumUseListener.onFailure();
            }

        },calendar_view_id);
    }

    /**
     * アイコン適用
     */
    public static void usePremiumIconData(IconApplyBean bean, PremiumIconData selectIconData, final PremiumUseListener premiumUseListener, int limitTabType) {

        //アイコン適用
        bean.startApplyIcon(selectIconData, new IconApplyBean.IconApplyListener() {
            @Override
            public void onSuccess() {
                LogUtil.logDebug();
                // Reports the same limitTabType the bean was given in startApplyIcon, so the
                // listener learns which icon tab was applied.
                premiumUseListener.onSuccess(limitTabType);
            }

            @Override
            public void onFailure() {
                LogUtil.logDebug();
                premiumUseListener.onFailure();
            }
        }, limitTabType);
    }

    /**
     * 機能解放
     */
    public static void useFuncData(Context context, PremiumItemData selectFuncData, PremiumUseListener premiumUseListener) {
        //機能解放
        if ("jp.co.velbemex.android.charis.inapp.func.freesearch".equals(selectFuncData.getPurchased_id())) {
            //空き時間検索機能の無料判定
            PreferenceHelper.write(context, "isFreeSearchFree", true);
        } else if ("jp.co.velbemex.android.charis.inapp.func.contacts".equals(selectFuncData.getPurchased_id())) {
            //コンタクト機能の無料判定
            PreferenceHelper.write(context, "isContactsFree", true);
        } else if ("jp.co.velbemex.android.charis.inapp.func.timetable".equals(selectFuncData.getPurchased_id())) {
            //時間割機能の無料判定
            PreferenceHelper.write(context, "isTimetableFree", true);
        } else if ("jp.co.velbemex.android.charis.inapp.func.multievent".equals(selectFuncData.getPurchased_id())) {
            //マルチイベント機能の無料判定
            PreferenceHelper.write(context, "isMultiFree", true);
        } else if ("jp.co.velbemex.android.charis.inapp.func.backgroundimage".equals(selectFuncData.getPurchased_id())) {
            //背景画像機能の無料判定
            PreferenceHelper.write(context, "isBackgroundFree", true);
        }
        // Reports tab 4 even when the purchased id matches none of the five known ids; in that
        // case no preference flag is written.
        premiumUseListener.onSuccess(4);
    }

    /**
     * パック内容適用
     */
    public static void usePackData(Context context, PackItemData selectPackData, PremiumUseListener premiumUseListener) {
        //パック内容適用
        Realm realm = RealmUtil.getInstance(context);

        // The pack row and one PackChildData per contained id are created inside one transaction,
        // so they commit together. Each child links back through the pack's purchased id.
        // PremiumUtil.isPurchased finds single items bought through a pack by the child's
        // purchased_id.
        realm.beginTransaction();
        // Each call adds a new row. PremiumUtil.isUsableItem reports a purchased pack as usable
        // only while no PackRealmData row with its purchased id exists.
        PackRealmData realmObject = realm.createObject(PackRealmData.class);
        realmObject.setPurchased_id(selectPackData.getPurchased_id());
        realmObject.setPack_name(selectPackData.getPack_name());
        realmObject.setFreetimeSearchAvailable(selectPackData.isFreetimeSearchAvailable());
        realmObject.setContactSearchAvailable(selectPackData.isContactSearchAvailable());
        realmObject.setTimetableAvailable(selectPackData.isTimetableAvailable());
        realmObject.setMultiEventCreateAvailable(selectPackData.isMultiEventCreateAvailable());
        realmObject.setBackgroundSettingAvailable(selectPackData.isBackgroundImageAvailable());
        realmObject.setAdHide(selectPackData.isAdHide());
        realmObject.setAutoRenewing(selectPackData.isAutoRenewing());
        realmObject.setAllFree(selectPackData.isAutoRenewing());

        List<String> template_ids = selectPackData.getTemplate_ids();
        List<String> daily_icons = selectPackData.getDaily_icons();
        List<String> event_icons = selectPackData.getEvent_icons();

        // Null id lists are skipped. Child item types are 0 for templates, 2 for daily icons and 1
        // for event icons, matching the tab numbers used in loadPremiumList.
        if (template_ids != null) {
            for (int j = 0; j < template_ids.size(); j++) {
                PackChildData packRealmObject_in = realm.createObject(PackChildData.class);
                packRealmObject_in.setPurchased_id(template_ids.get(j));
                packRealmObject_in.setItemType(0);
                packRealmObject_in.setPack_purchased_id(selectPackData.getPurchased_id());
            }
        }
        if (daily_icons != null) {
            for (int j = 0; j < daily_icons.size(); j++) {
                PackChildData packRealmObject_in = realm.createObject(PackChildData.class);
                packRealmObject_in.setPurchased_id(daily_icons.get(j));
                packRealmObject_in.setItemType(2);
                packRealmObject_in.setPack_purchased_id(selectPackData.getPurchased_id());
            }
        }
        if (event_icons != null) {
            for (int j = 0; j < event_icons.size(); j++) {
                PackChildData packRealmObject_in = realm.createObject(PackChildData.class);
                packRealmObject_in.setPurchased_id(event_icons.get(j));
                packRealmObject_in.setItemType(1);
                packRealmObject_in.setPack_purchased_id(selectPackData.getPurchased_id());
            }
        }

        // The commit comes before the queries below, so the new pack row is part of their results.
        realm.commitTransaction();

        //パック内機能の空き時間検索機能の無料判定
        boolean isFreeSearchFree = realm.where(PackRealmData.class).equalTo("freetimeSearchAvailable", true).findFirst() != null;
        //パック内機能のコンタクト機能の無料判定
        boolean isContactsFree = realm.where(PackRealmData.class).equalTo("contactSearchAvailable", true).findFirst() != null;
        //パック内機能の時間割機能の無料判定
        boolean isTimetableFree = realm.where(PackRealmData.class).equalTo("timetableAvailable", true).findFirst() != null;
        //パック内機能のマルチイベント機能の無料判定
        boolean isMultiFree = realm.where(PackRealmData.class).equalTo("multiEventCreateAvailable", true).findFirst() != null;
        //パック内機能の背景画像機能の無料判定
        boolean isBackgroundFree = realm.where(PackRealmData.class).equalTo("backgroundSettingAvailable", true).findFirst() != null;

        // The queries cover every stored pack, not only this one, so a flag is true when any pack
        // grants it. Flags are only ever written as true here; a false result leaves any earlier
        // value, such as one set by useFuncData, unchanged.
        if (isFreeSearchFree) {
            PreferenceHelper.write(context, "isFreeSearchFree", isFreeSearchFree);
        }
        if (isContactsFree) {
            PreferenceHelper.write(context, "isContactsFree", isContactsFree);
        }
        if (isTimetableFree) {
            PreferenceHelper.write(context, "isTimetableFree", isTimetableFree);
        }
        if (isMultiFree) {
            PreferenceHelper.write(context, "isMultiFree", isMultiFree);
        }
        if (isBackgroundFree) {
            PreferenceHelper.write(context, "isBackgroundFree", isBackgroundFree);
        }
        LogUtil.logDebug("BillingCheck usePackData isFreeSearchFree=" + isFreeSearchFree + " isContactsFree=" + isContactsFree
                + " isTimetableFree=" + isTimetableFree + " isMultiFree=" + isMultiFree + " isBackgroundFree=" + isBackgroundFree);

        // Ad removal follows the same rule: true if any stored pack has adHide, and written only
        // when true.
        boolean isAdhide = realm.where(PackRealmData.class).equalTo("adHide", true).findFirst() != null;
        //広告除去
        if (isAdhide) {
            PreferenceHelper.write(context, "adHide", isAdhide);
        }

        // Closed only after all queries, because the query results come from this instance.
        RealmUtil.close(realm);

        // Unlike the other use methods, a null listener is accepted here.
        if (premiumUseListener != null) {
            premiumUseListener.onSuccess(5);
        }
    }

    /**
     * 手書きアイコン一覧取得
     */
    private static void loadHandwriteIconList(Context context, VelbemexServerRestClient client, List<PremiumItemData> ret, String filename, int day_diff, int tabType) throws Exception {

        //サーバのレスポンス取得処理
        ObjectMapper mapper = new ObjectMapper();
        // The cache is read only when day_diff is 0 and the file exists. Otherwise the list is
        // fetched, the cache is rewritten and the load time is saved. The time is written after
        // the cache write, so a failed write leaves the old time in place.
        HandwriteIconList handwriteIconList;
        //サーバ情報取得
        if (day_diff == 0 && new File(filename).exists()) {
            //キャッシュが有効
            handwriteIconList = mapper.readValue(new File(filename), HandwriteIconList.class);
        } else {
            //取得
            handwriteIconList = client.getHandwriteIconList(LocaleUtil.getJsonPrefix());
            // The cache holds the fetched object written back out by the same mapper, so it reads
            // back into HandwriteIconList on the cache path.
            outputCachePremiumList(mapper.writeValueAsString(handwriteIconList), filename);

            //ロード時間保存
            String key = "puremium_last_load_time_type_" + tabType;
            long loadTime = System.currentTimeMillis();
            PreferenceHelper.write(context, key, loadTime);
        }

        // setIconDatas iterates this list, so it must be non-null.
        List<PremiumIconData> handwrite_icon_datas = handwriteIconList.getHandwrite_icon_datas();

        setIconDatas(handwrite_icon_datas, ret, tabType);
    }

    /**
     * 日常印一覧取得
     */
    private static void loadDailySealList(Context context, VelbemexServerRestClient client, List<PremiumItemData> ret, String filename, int day_diff, int tabType) throws Exception {

        //サーバのレスポンス取得処理
        ObjectMapper mapper = new ObjectMapper();
        // Same cache-or-fetch rule as the handwrite loader, keyed by this tab's file and
        // preference key.
        DailySealList dailySealList;
        //サーバ情報取得
        if (day_diff == 0 && new File(filename).exists()) {
            //キャッシュが有効
            dailySealList = mapper.readValue(new File(filename), DailySealList.class);
        } else {
            //取得
            dailySealList = client.getDailySealList(LocaleUtil.getJsonPrefix());
            outputCachePremiumList(mapper.writeValueAsString(dailySealList), filename);

            //ロード時間保存
            String key = "puremium_last_load_time_type_" + tabType;
            long loadTime = System.currentTimeMillis();
            PreferenceHelper.write(context, key, loadTime);
        }

        // Converted by the shared icon mapping, with tab type 2 from loadPremiumList.
        List<PremiumIconData> daily_seal_datas = dailySealList.getDaily_seal_datas();
        setIconDatas(daily_seal_datas, ret, tabType);
    }

    /**
     * イベントアイコン一覧取得
     */
    private static void loadEventIconList(Context context, VelbemexServerRestClient client, List<PremiumItemData> ret, String filename, int day_diff, int tabType) throws Exception {

        //サーバのレスポンス取得処理
        ObjectMapper mapper = new ObjectMapper();
        // Same cache-or-fetch rule as the other server-backed loaders, for the event icon tab.
        EventIconList eventIconList;
        //サーバ情報取得
        if (day_diff == 0 && new File(filename).exists()) {
            //キャッシュが有効
            eventIconList = mapper.readValue(new File(filename), EventIconList.class);
        } else {
            //取得
            LogUtil.logDebug();
            eventIconList = client.getEventIconList(LocaleUtil.getJsonPrefix());
            outputCachePremiumList(mapper.writeValueAsString(eventIconList), filename);

            //ロード時間保存
            String key = "puremium_last_load_time_type_" + tabType;
            long loadTime = System.currentTimeMillis();
            PreferenceHelper.write(context, key, loadTime);
        }
        // Passed to setIconDatas with tab type 1.
        List<PremiumIconData> event_icon_datas = eventIconList.getEvent_icon_datas();
        setIconDatas(event_icon_datas, ret, tabType);

    }

    /**
     * アイコン情報をまとめて追加
     */
    private static void setIconDatas(List<PremiumIconData> data_list, List<PremiumItemData> ret, int tabType) {


        // Each icon becomes one row that keeps a reference to its source icon data. When the icon
        // has no thumbnail list, a one-element list holding its sample url is built instead, so
        // icon rows never get a null thumbnail_urls from here.
        for (int i = 0; i < data_list.size(); i++) {
            PremiumItemData item = new PremiumItemData();

            item.setName(data_list.get(i).getName());
            item.setDetails(data_list.get(i).getDetail());
            item.setDownloadUrl(data_list.get(i).getDownload_url());
            item.setPurchased_id(data_list.get(i).getPurchased_id());
            if (data_list.get(i).getThumbnail_urls() != null) {
                item.setThumbnail_urls(data_list.get(i).getThumbnail_urls());
            } else {
                item.setThumbnail_urls(new ArrayList<String>());
                item.getThumbnail_urls().add(data_list.get(i).getSample_url());
            }

            item.setPremiumIconData(data_list.get(i));
            item.setTabType(tabType);
            // The list thumbnail is kept apart from thumbnail_urls and is copied whether or not
            // the fallback was used.
            item.setListThumbnailUrl(data_list.get(i).getThumbnail_list());

            ret.add(item);
        }
    }

    /**
     * 拡張機能一覧取得
     */
    private static void loadExFuncList(Context context, List<PremiumItemData> ret, int tabType) throws Exception {

        // Function rows come only from a bundled asset named "func_datas" plus the JSON prefix
        // plus ".json". No server, cache file or load time is involved.
        ObjectMapper mapper = new ObjectMapper();
        InputStream jsonFile;
        //ファイル読み込み
        jsonFile = context.getAssets().open("func_datas" + String.valueOf(LocaleUtil.getJsonPrefix()) + ".json");
        ExFuncList funcList = mapper.readValue(jsonFile, ExFuncList.class);
        jsonFile.close();

        List<ExFuncData> data_list = funcList.getFunc_datas();

        // Uses the same sample-url thumbnail fallback as setIconDatas. No download url or icon
        // data is set on these rows.
        for (int i = 0; i < data_list.size(); i++) {
            PremiumItemData item = new PremiumItemData();

            item.setName(data_list.get(i).getName());
            item.setDetails(data_list.get(i).getDetail());
            item.setPurchased_id(data_list.get(i).getPurchased_id());
            if (data_list.get(i).getThumbnail_urls() != null) {
                item.setThumbnail_urls(data_list.get(i).getThumbnail_urls());
            } else {
                item.setThumbnail_urls(new ArrayList<String>());
                item.getThumbnail_urls().add(data_list.get(i).getSample_url());
            }
            item.setListThumbnailUrl(data_list.get(i).getThumbnail_list());
            item.setTabType(tabType);

            ret.add(item);

        }
    }

    /**
     * パック内容一覧取得
     */
    private static void loadPackList(Context context, VelbemexServerRestClient client, List<PremiumItemData> ret, String filename, int day_diff, int tabType) throws Exception {

        //サーバのレスポンス取得処理
        ObjectMapper mapper = new ObjectMapper();
        // Same cache-or-fetch rule as the other loaders, for the pack tab.
        PackItemList packItemList;
        //サーバ情報取得
        if (day_diff == 0 && new File(filename).exists()) {
            //キャッシュが有効
            packItemList = mapper.readValue(new File(filename), PackItemList.class);
        } else {
            //取得
            packItemList = client.getPackItemList(LocaleUtil.getJsonPrefix());
            outputCachePremiumList(mapper.writeValueAsString(packItemList), filename);

            //ロード時間保存
            String key = "puremium_last_load_time_type_" + tabType;
            long loadTime = System.currentTimeMillis();
            PreferenceHelper.write(context, key, loadTime);
        }

        List<PackItemData> data_list = packItemList.getItem_packs();

        for (int i = 0; i < data_list.size(); i++) {
            PremiumItemData item = new PremiumItemData();

            item.setName(data_list.get(i).getPack_name());
            item.setDetails(data_list.get(i).getPack_details());
            item.setPurchased_id(data_list.get(i).getPurchased_id());
            // Thumbnail urls are copied as given, with no sample-url fallback, so they can be
            // null.
            item.setThumbnail_urls(data_list.get(i).getThumbnail_urls());
            item.setListThumbnailUrl(data_list.get(i).getThumbnail_list());

            // The full pack data is kept on the row, because usePackData later reads its flags and
            // id lists.
            item.setPackItemData(data_list.get(i));
            item.setTabType(tabType);

            ret.add(item);

        }

    }

    /**
     * テンプレート一覧取得
     */
    private static void loadTemplateList(Context context, VelbemexServerRestClient client, List<PremiumItemData> ret, String filename, int day_diff, int tabType) throws Exception {

        //サーバのレスポンス取得処理
        ObjectMapper mapper = new ObjectMapper();
        // Same cache-or-fetch rule as the other loaders, for the template tab.
        TemplateList templateList;
        //サーバ情報取得
        if (day_diff == 0 && new File(filename).exists()) {
            //キャッシュが有効
            templateList = mapper.readValue(new File(filename), TemplateList.class);
        } else {
            //取得
            LogUtil.logDebug();
            templateList = client.getTemplateList(LocaleUtil.getJsonPrefix());
            outputCachePremiumList(mapper.writeValueAsString(templateList), filename);

            //ロード時間保存
            String key = "puremium_last_load_time_type_" + tabType;
            long loadTime = System.currentTimeMillis();
            PreferenceHelper.write(context, key, loadTime);
        }

        List<TemplateData> data_list = templateList.getTemplate_list();

        for (int i = 0; i < data_list.size(); i++) {
            PremiumItemData item = new PremiumItemData();

            item.setName(data_list.get(i).getTemplate_name());
            item.setDetails(data_list.get(i).getTemplate_details());
            // Template rows carry a download url, which PremiumUtil.isUsableItem checks for tab 0.
            item.setDownloadUrl(data_list.get(i).getTemplate_download_url());
            item.setPurchased_id(data_list.get(i).getPurchased_id());
            item.setThumbnail_urls(data_list.get(i).getThumbnail_urls());

            // The TemplateData kept here is what useTemplateData later passes to the apply bean.
            item.setTemplateData(data_list.get(i));
            item.setTabType(tabType);

            ret.add(item);
        }
    }


    /**
     * Creates the premiumlist directory first, because FileOutputStream cannot open a file in a
     * missing directory. Overwrites the whole file using the platform default charset. The stream
     * is closed in finally even when the write fails, and the exception reaches the calling
     * loader, which then skips saving the load time.
     */
    private static final void outputCachePremiumList(String s, String fileName) throws Exception {
        File file = new File(fileName);
        file.getParentFile().mkdirs();
        FileOutputStream fos = new FileOutputStream(fileName);
        try {
            fos.write(s.getBytes());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * onSuccess receives the tab type of the applied item: 0 for templates, the caller's value for
     * icons, 4 for functions and 5 for packs.
     */
    public interface PremiumUseListener {
        void onSuccess(int tabType);
        void onFailure();
    }
}
