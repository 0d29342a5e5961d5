/*
 * Describes one item pack as read from JSON: its name, details, thumbnails and product ID, the
 * template, event icon and daily icon IDs it bundles, and boolean flags for the features and ad
 * hiding it enables. Jackson binds the underscore keys through the matching getters and setters
 * and skips unknown keys. A key absent from the JSON leaves its list or string null and its
 * boolean false.
 */
package jp.co.velbemex.android.elenote2.premium.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * アイテムデータ（セット）.
 *
 * Json変換用
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class PackItemData {

  // 本体
  String pack_name;
  String pack_details;
  /**
   * Private, so Jackson reaches it only through getThumbnail_urls and setThumbnail_urls; renaming
   * those accessors changes the JSON key.
   */
  private List<String> thumbnail_urls;
  private String purchased_id;//商品ID
  /**
   * Starts false and stays false unless the JSON sets it, the same value a primitive boolean would
   * have anyway.
   */
  boolean autoRenewing = false;//自動更新サブスクかどうか
  /**
   * This and the other flags are read through is-prefixed getters, so the JSON key is the
   * camelCase field name, such as backgroundImageAvailable, not an underscore form.
   */
  boolean backgroundImageAvailable;//背景画像

  // テンプレート関連
  List<String> template_ids;

  // 予定イベントスタンプ関連
  List<String> event_icons;

  // 1日シールスタンプ関連
  List<String> daily_icons;

  // 機能関連
  boolean freetimeSearchAvailable;// 空き時間検索が使用可能
  boolean contactSearchAvailable;// 連絡先一括取り込み関連が使用可能
  boolean timetableAvailable;// 時間割表示が使用可能
  boolean multiEventCreateAvailable;// 複数予定作成が使用可能
  // 広告非表示
  boolean adHide;

  // サムネイル
  String thumbnail_list;

  public String getPack_name() {
    return pack_name;
  }

  public void setPack_name(String pack_name) {
    this.pack_name = pack_name;
  }

  public String getPurchased_id() {
    return purchased_id;
  }

  public void setPurchased_id(String purchased_id) {
    this.purchased_id = purchased_id;
  }

  public List<String> getThumbnail_urls() {
    return thumbnail_urls;
  }

  public void setThumbnail_urls(List<String> thumbnail_urls) {
    this.thumbnail_urls = thumbnail_urls;
  }

  public String getPack_details() {
    return pack_details;
  }

  public void setPack_details(String pack_details) {
    this.pack_details = pack_details;
  }

  /**
   * Returns the list instance held, not a copy, so changes made by the caller change this pack.
   */
  public List<String> getTemplate_ids() {
    return template_ids;
  }

  public void setTemplate_ids(List<String> template_ids) {
    this.template_ids = template_ids;
  }

  public List<String> getEvent_icons() {
    return event_icons;
  }

  public void setEvent_icons(List<String> event_icons) {
    this.event_icons = event_icons;
  }

  public boolean isFreetimeSearchAvailable() {
    return freetimeSearchAvailable;
  }

  public void setFreetimeSearchAvailable(boolean freetimeSearchAvailable) {
    this.freetimeSearchAvailable = freetimeSearchAvailable;
  }

  public boolean isContactSearchAvailable() {
    return contactSearchAvailable;
  }

  public void setContactSearchAvailable(boolean contactSearchAvailable) {
    this.contactSearchAvailable = contactSearchAvailable;
  }

  public boolean isTimetableAvailable() {
    return timetableAvailable;
  }

  public void setTimetableAvailable(boolean timetableAvailable) {
    this.timetableAvailable = timetableAvailable;
  }

  public boolean isMultiEventCreateAvailable() {
    return multiEventCreateAvailable;
  }

  public void setMultiEventCreateAvailable(boolean multiEventCreateAvailable) {
    this.multiEventCreateAvailable = multiEventCreateAvailable;
  }

  /**
   * The same is-getter rule applies, so the JSON key for this flag is adHide.
   */
  public boolean isAdHide() {
    return adHide;
  }

  public void setAdHide(boolean adHide) {
    this.adHide = adHide;
  }

  public List<String> getDaily_icons() {
    return daily_icons;
  }

  public void setDaily_icons(List<String> daily_icons) {
    this.daily_icons = daily_icons;
  }

  public String getThumbnail_list() {
    return thumbnail_list;
  }

  public void setThumbnail_list(String thumbnail_list) {
    this.thumbnail_list = thumbnail_list;
  }

  public boolean isBackgroundImageAvailable() {
    return backgroundImageAvailable;
  }

  public void setBackgroundImageAvailable(boolean backgroundImageAvailable) {
    this.backgroundImageAvailable = backgroundImageAvailable;
  }

  public boolean isAutoRenewing() {
    return autoRenewing;
  }

  public void setAutoRenewing(boolean autoRenewing) {
    this.autoRenewing = autoRenewing;
  }
}
