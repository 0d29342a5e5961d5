/*
 * Fetches the template list and the news list from a fixed test root URL with a RestTemplate,
 * decoding each JSON body into the requested type.
 */
package jp.co.velbemex.android.elenote2.rest;

import android.content.Context;

import jp.co.velbemex.android.elenote2.news.entity.NewsList;
import jp.co.velbemex.android.elenote2.premium.data.TemplateList;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public final class TestVelbemexServerRestClient_ implements TestVelbemexServerRestClient {

    private String rootUrl;
    private RestTemplate restTemplate;

    /**
     * Clearing the converters first leaves OrigGsonConverter as the only one, so responses are
     * read as JSON whatever content type the server sends.
     */
    public TestVelbemexServerRestClient_(Context context) {
        rootUrl = "https://test.vendor-server.example/test-1/";
        restTemplate = new RestTemplate();

        // Clear and use custom message converters
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new OrigGsonConverter());
    }

    @Override
    public TemplateList getTemplateList() {
        // This path is fixed and has no locale variable. The body is cast back from the
        // ResponseEntity and is null if the response has none.
        String url = rootUrl.concat("android/template/template_list_charis_gp.json");
        Object result = restTemplate.exchange(url, HttpMethod.GET, null, TemplateList.class);
        return (TemplateList) ((ResponseEntity) result).getBody();
    }

    @Override
    public NewsList getNewsList() {
        String url = rootUrl.concat("news.json?attredirects=0&d=1");
        Object result = restTemplate.exchange(url, HttpMethod.GET, null, NewsList.class);
        return (NewsList) ((ResponseEntity) result).getBody();
    }
}
