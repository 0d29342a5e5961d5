/*
 * Wrapper for a JSON object whose template_list key holds an array of TemplateData, bound through
 * the getter and setter.
 */
package jp.co.velbemex.android.elenote2.premium.data;

import java.util.List;

/**
 * テンプレートデータリスト.
 *
 * Json変換用
 *
 */
public class TemplateList {

    List<TemplateData> template_list;

    public List<TemplateData> getTemplate_list() {
        return template_list;
    }

    public void setTemplate_list(List<TemplateData> template_list) {
        this.template_list = template_list;
    }

}
