/*
 * Persists one calendar view's appearance as a Realm row: for the header, calendar and footer
 * areas and for the menu background, an image path, a fill colour and an image alpha. It also
 * holds a theme colour and mode, plus the name, purchase id, OnePoint path and thumbnail path of a
 * template. The row is tied to its view only through calendarViewId. Every field is reached
 * through plain getters and setters, so on a managed instance each setter has to run inside a
 * Realm write transaction.
 */
package jp.co.velbemex.android.elenote2.viewsetting.realm;

import android.graphics.Color;

import io.realm.RealmObject;

public class TemplateRealmObject extends RealmObject {

    /**
     * Links this row to a calendar view; nothing in this class checks that the id exists or is
     * unique.
     */
    private long calendarViewId;

    //header
    private String headerImagePath;
    /**
     * Colours are packed ARGB ints, as built by android.graphics.Color.
     */
    private int headerColor;
    /**
     * The constructor sets each area's image alpha to 255, the top of an 8-bit alpha channel.
     */
    private int headerImageAlpha;

    //calendar
    private String calendarImagePath;
    private int calendarColor;
    private int calendarImageAlpha;

    //footer
    private String footerImagePath;
    private int footerColor;
    private int footerImageAlpha;

    //メニュー背景/画像設定
    private String menuBackgroundImagePath;
    /**
     * Unlike the three areas above, the menu alpha and menu colour get no value from the
     * constructor, so they start at Java's default 0.
     */
    private int menuBackgroundImageAlpha;
    private int menuBackgroundColor;

    //テーマカラー
    private int themeColor;
    /**
     * The constructor sets this to 1, while themeColor is left at 0.
     */
    private int themeColorMode;

    //テンプレートが変更されているか
    //true ... テンプレートは適用されていない（変更された）
    //false... テンプレートは適用されている
    private boolean isTemplateChanged;

    //テンプレート購入時の Purchase Id
    private String purchaseId;

    //テンプレートの名前
    private String templateName;

    //テンプレートの OnePoint パス
    private String onePointPath;

    //テンプレートのサムネイル
    private String templateThumbnailPath;

    /**
     * Realm requires a public no-argument constructor. Color.argb(0, 255, 255, 255) is white with
     * zero alpha, so each area's fill colour starts fully transparent while its image alpha of 255
     * is fully opaque. The image paths, template name, purchase id, OnePoint path and thumbnail
     * path stay null until they are set.
     */
    public TemplateRealmObject() {
        this.headerColor = Color.argb(0, 255, 255, 255);
        this.headerImageAlpha = 255;
        this.calendarColor = Color.argb(0, 255, 255, 255);
        this.calendarImageAlpha = 255;
        this.footerColor = Color.argb(0, 255, 255, 255);
        this.footerImageAlpha = 255;
        this.isTemplateChanged = false;
        this.themeColorMode = 1;
    }

    public long getCalendarViewId() {
        return calendarViewId;
    }

    public void setCalendarViewId(long calendarViewId) {
        this.calendarViewId = calendarViewId;
    }

    public String getHeaderImagePath() {
        return headerImagePath;
    }

    public void setHeaderImagePath(String headerImagePath) {
        this.headerImagePath = headerImagePath;
    }

    public int getHeaderColor() {
        return headerColor;
    }

    public void setHeaderColor(int headerColor) {
        this.headerColor = headerColor;
    }

    public int getHeaderImageAlpha() {
        return headerImageAlpha;
    }

    public void setHeaderImageAlpha(int headerImageAlpha) {
        this.headerImageAlpha = headerImageAlpha;
    }

    public String getCalendarImagePath() {
        return calendarImagePath;
    }

    public void setCalendarImagePath(String calendarImagePath) {
        this.calendarImagePath = calendarImagePath;
    }

    public int getCalendarColor() {
        return calendarColor;
    }

    public void setCalendarColor(int calendarColor) {
        this.calendarColor = calendarColor;
    }

    public int getCalendarImageAlpha() {
        return calendarImageAlpha;
    }

    public void setCalendarImageAlpha(int calendarImageAlpha) {
        this.calendarImageAlpha = calendarImageAlpha;
    }

    public String getFooterImagePath() {
        return footerImagePath;
    }

    public void setFooterImagePath(String footerImagePath) {
        this.footerImagePath = footerImagePath;
    }

    public int getFooterColor() {
        return footerColor;
    }

    public void setFooterColor(int footerColor) {
        this.footerColor = footerColor;
    }

    public int getFooterImageAlpha() {
        return footerImageAlpha;
    }

    public void setFooterImageAlpha(int footerImageAlpha) {
        this.footerImageAlpha = footerImageAlpha;
    }

    public boolean isTemplateChanged() {
        return isTemplateChanged;
    }

    /**
     * The setter carries an Is prefix that the getter isTemplateChanged() lacks, so search for
     * both names when tracing this flag.
     */
    public void setIsTemplateChanged(boolean isTemplateChanged) {
        this.isTemplateChanged = isTemplateChanged;
    }

    public String getOnePointPath() {
        return onePointPath;
    }

    public void setOnePointPath(String onePointPath) {
        this.onePointPath = onePointPath;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateThumbnailPath() {
        return templateThumbnailPath;
    }

    public void setTemplateThumbnailPath(String templateThumbnailPath) {
        this.templateThumbnailPath = templateThumbnailPath;
    }

    public String getMenuBackgroundImagePath() {
        return menuBackgroundImagePath;
    }

    public void setMenuBackgroundImagePath(String menuBackgroundImagePath) {
        this.menuBackgroundImagePath = menuBackgroundImagePath;
    }

    public int getMenuBackgroundImageAlpha() {
        return menuBackgroundImageAlpha;
    }

    public void setMenuBackgroundImageAlpha(int menuBackgroundImageAlpha) {
        this.menuBackgroundImageAlpha = menuBackgroundImageAlpha;
    }

    public int getMenuBackgroundColor() {
        return menuBackgroundColor;
    }

    public void setMenuBackgroundColor(int menuBackgroundColor) {
        this.menuBackgroundColor = menuBackgroundColor;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public int getThemeColorMode() {
        return themeColorMode;
    }

    public void setThemeColorMode(int themeColorMode) {
        this.themeColorMode = themeColorMode;
    }
}
