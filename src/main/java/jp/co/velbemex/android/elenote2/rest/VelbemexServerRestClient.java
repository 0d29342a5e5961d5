package jp.co.velbemex.android.elenote2.rest;

import jp.co.velbemex.android.elenote2.news.entity.NewsList;
import jp.co.velbemex.android.elenote2.premium.data.DailySealList;
import jp.co.velbemex.android.elenote2.premium.data.EventIconList;
import jp.co.velbemex.android.elenote2.premium.data.HandwriteIconList;
import jp.co.velbemex.android.elenote2.premium.data.PackItemList;
import jp.co.velbemex.android.elenote2.premium.data.TemplateList;

/**
 * Fetches catalog lists and news from the content server. localeprefix is put into each list's
 * file name.
 */
public interface VelbemexServerRestClient {

    TemplateList getTemplateList(String localeprefix);

    EventIconList getEventIconList(String localeprefix);

    DailySealList getDailySealList(String localeprefix);

    HandwriteIconList getHandwriteIconList(String localeprefix);

    PackItemList getPackItemList(String localeprefix);

    NewsList getNewsList();
}
