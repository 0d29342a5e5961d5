/*
 * Declares the template-list and news-list fetches served by the test server client.
 */
package jp.co.velbemex.android.elenote2.rest;

import jp.co.velbemex.android.elenote2.news.entity.NewsList;
import jp.co.velbemex.android.elenote2.premium.data.TemplateList;

public interface TestVelbemexServerRestClient {

    TemplateList getTemplateList();

    NewsList getNewsList();
}
