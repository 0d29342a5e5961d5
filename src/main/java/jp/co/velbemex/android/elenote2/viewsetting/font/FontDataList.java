/*
 * Holds a list of downloadable font entries, each with a name, download URL, sample image and
 * detail text.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import java.util.List;

public class FontDataList {
    public List<FontData> font_datas ;

    /**
     * Scans the entries in order and returns the first one whose download URL equals url. It
     * returns null when none matches. Entries without a URL are skipped.
     */
    public FontData findFontByUrl(String url){
        for(FontData data : font_datas){
            if(data.font_download_url != null && data.font_download_url.equals(url)){
                return data;
            }
        }
        return null;
    }

    public static class FontData {
        public String font_name;
        public String font_download_url;
        public String font_sample_image;
        public String font_detail_text;
    }
}
