/*
 * Implements the catalog client by hand with a RestTemplate. Each method appends its fixed path to
 * the root URL, sends a GET and casts the decoded body back to the list type. Locale-dependent
 * calls pass a one-entry map so RestTemplate expands {localeprefix} in the path; getNewsList sends
 * no variables.
 */
package jp.co.velbemex.android.elenote2.rest;

import android.content.Context;

import java.util.HashMap;

import jp.co.velbemex.android.elenote2.news.entity.NewsList;
import jp.co.velbemex.android.elenote2.premium.data.DailySealList;
import jp.co.velbemex.android.elenote2.premium.data.EventIconList;
import jp.co.velbemex.android.elenote2.premium.data.HandwriteIconList;
import jp.co.velbemex.android.elenote2.premium.data.PackItemList;
import jp.co.velbemex.android.elenote2.premium.data.TemplateList;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public final class VelbemexServerRestClient_ implements VelbemexServerRestClient {

    private String rootUrl;
    private RestTemplate restTemplate;

    public VelbemexServerRestClient_(Context context) {
        rootUrl = "https://app.vendor-server.example/data/charis_v2/";
        restTemplate = new RestTemplate();

        // Clear and use custom message converters
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new OrigGsonConverter());
    }

    @Override
    public TemplateList getTemplateList(String localeprefix) {
        // The map key must match the {localeprefix} placeholder exactly. RestTemplate expands and
        // URI-encodes the value, so prefix x lands directly before _4.json.
        HashMap<String, String> vars = new HashMap<String, String>();
        vars.put("localeprefix", localeprefix);
        String url = rootUrl.concat("android/template2/template_list_charis_gp{localeprefix}_4.json");
        // Under RestTemplate's default error handler, exchange throws on error statuses instead of
        // returning. On success the body is cast, and it is null when the response has none.
        Object result = restTemplate.exchange(url, HttpMethod.GET, null, TemplateList.class, vars);
        return (TemplateList) ((ResponseEntity) result).getBody();
    }

    @Override
    public EventIconList getEventIconList(String localeprefix) {
        HashMap<String, String> vars = new HashMap<String, String>();
        vars.put("localeprefix", localeprefix);
        String url = rootUrl.concat("android/event_icon/event_icon_datas{localeprefix}_3.json");
        Object result = restTemplate.exchange(url, HttpMethod.GET, null, EventIconList.class, vars);
        return (EventIconList) ((ResponseEntity) result).getBody();
    }

    @Override
    public DailySealList getDailySealList(String localeprefix) {
        HashMap<String, String> vars = new HashMap<String, String>();
        vars.put("localeprefix", localeprefix);
        String url = rootUrl.concat("android/daily_seal/daily_seal_datas{localeprefix}_2.json");
        Object result = restTemplate.exchange(url, HttpMethod.GET, null, DailySealList.class, vars);
        return (DailySealList) ((ResponseEntity) result).getBody();
    }

    @Override
    public HandwriteIconList getHandwriteIconList(String localeprefix) {
        HashMap<String, String> vars = new HashMap<String, String>();
        vars.put("localeprefix", localeprefix);
        // This path has no numeric suffix, so prefix x lands directly before .json.
        String url = rootUrl.concat("android/handwrite_icon/handwrite_icon_datas{localeprefix}.json");
        Object result = restTemplate.exchange(url, HttpMethod.GET, null, HandwriteIconList.class, vars);
        return (HandwriteIconList) ((ResponseEntity) result).getBody();
    }

    @Override
    public PackItemList getPackItemList(String localeprefix) {
        HashMap<String, String> vars = new HashMap<String, String>();
        vars.put("localeprefix", localeprefix);
        String url = rootUrl.concat("android/item_pack/item_pack_datas{localeprefix}_2.json");
        Object result = restTemplate.exchange(url, HttpMethod.GET, null, PackItemList.class, vars);
        return (PackItemList) ((ResponseEntity) result).getBody();
    }

    @Override
    public NewsList getNewsList() {
        // No variables are passed here, so this path must not contain a {} placeholder.
        String url = rootUrl.concat("news/charis_gp/news_android.json");
        Object result = restTemplate.exchange(url, HttpMethod.GET, null, NewsList.class);
        return (NewsList) ((ResponseEntity) result).getBody();
    }
}
