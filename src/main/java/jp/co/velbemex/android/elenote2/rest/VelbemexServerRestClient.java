/*
 * Declares the catalog and news endpoints under one root URL. Each @Get path is appended to the
 * root, and its {localeprefix} is filled from the String parameter of that name. For example,
 * prefix x is inserted just before _4.json in the template list path.
 */
package jp.co.velbemex.android.elenote2.rest;

import jp.co.velbemex.android.elenote2.news.entity.NewsList;
import jp.co.velbemex.android.elenote2.premium.data.DailySealList;
import jp.co.velbemex.android.elenote2.premium.data.EventIconList;
import jp.co.velbemex.android.elenote2.premium.data.HandwriteIconList;
import jp.co.velbemex.android.elenote2.premium.data.PackItemList;
import jp.co.velbemex.android.elenote2.premium.data.TemplateList;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Rest;

/**
 * Responses are decoded only through OrigGsonConverter, which accepts any content type.
 */
@Rest(rootUrl = "https://app.vendor-server.example/data/charis_v2/", converters = {OrigGsonConverter.class})
public interface VelbemexServerRestClient {

    @Get("android/template2/template_list_charis_gp{localeprefix}_4.json")
    TemplateList getTemplateList(@Path String localeprefix);

    @Get("android/event_icon/event_icon_datas{localeprefix}_3.json")
    EventIconList getEventIconList(@Path String localeprefix);

    @Get("android/daily_seal/daily_seal_datas{localeprefix}_2.json")
    DailySealList getDailySealList(@Path String localeprefix);

    @Get("android/handwrite_icon/handwrite_icon_datas{localeprefix}.json")
    HandwriteIconList getHandwriteIconList(@Path String localeprefix);

    @Get("android/item_pack/item_pack_datas{localeprefix}_2.json")
    PackItemList getPackItemList(@Path String localeprefix);

    // The news path has no locale variable, so one file serves every locale.
    @Get("news/charis_gp/news_android.json")
    NewsList getNewsList();
}
