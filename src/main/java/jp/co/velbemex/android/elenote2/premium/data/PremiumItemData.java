/*
 * Plain holder, with no JSON annotations, that bundles what one premium entry shows: name, product
 * ID, thumbnails, details, download URL, a tab type number and a list thumbnail URL. It can also
 * carry a reference to a TemplateData, PremiumIconData or PackItemData, each stored as the
 * reference passed in, without copying.
 */
package jp.co.velbemex.android.elenote2.premium.data;

import java.util.List;

/**
 * プレミアムアイテムデータ.
 *
 */
public class PremiumItemData {

  private String name;
  private String purchased_id;
  private List<String> thumbnail_urls;
  private String details;
  private String downloadUrl;
  /**
   * Stored as a bare int, with no range check in this class.
   */
  private int tabType;
  private PackItemData mPackItemData;
  /**
   * Starts false until setIsUsable is called.
   */
  private boolean isUsable = false;
  private String listThumbnailUrl;

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setPurchased_id(String purchased_id) {
    this.purchased_id = purchased_id;
  }

  public String getPurchased_id() {
    return purchased_id;
  }

  public List<String> getThumbnail_urls() {
    return thumbnail_urls;
  }

  public void setThumbnail_urls(List<String> thumbnail_urls) {
    this.thumbnail_urls = thumbnail_urls;
  }

  public String getDetails() {
    return details;
  }

  public void setDetails(String details) {
    this.details = details;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  /**
   * Declared among the methods rather than with the other fields; it stays null until
   * setTemplateData is called, as do the icon and pack references until their setters run.
   */
  private TemplateData mTemplateData;

  public TemplateData getTemplateData() {
    return mTemplateData;
  }

  public void setTemplateData(TemplateData templateData) {
    this.mTemplateData = templateData;
  }

  private PremiumIconData mPremiumIconData;

  public PremiumIconData getPremiumIconData() {
    return mPremiumIconData;
  }

  public void setPremiumIconData(PremiumIconData PremiumIconData) {
    this.mPremiumIconData = PremiumIconData;
  }

  public int getTabType() {
    return tabType;
  }

  public void setTabType(int tabType) {
    this.tabType = tabType;
  }

  public PackItemData getPackItemData() {
    return mPackItemData;
  }

  public void setPackItemData(PackItemData mPackItemData) {
    this.mPackItemData = mPackItemData;
  }

  public boolean isUsable() {
    return isUsable;
  }

  /**
   * This is the only way to change the flag after construction.
   */
  public void setIsUsable(boolean isUsable) {
    this.isUsable = isUsable;
  }

  public String getListThumbnailUrl() {
    return listThumbnailUrl;
  }

  public void setListThumbnailUrl(String listThumbnailUrl) {
    this.listThumbnailUrl = listThumbnailUrl;
  }
}
