/*
 * Declares a getter and a setter for every stored field of a template record, and Realm's proxy
 * reads and writes each value through the realmGet$ or realmSet$ call named after that field. Both
 * methods in a pair use the same type, and the record holds a long calendarViewId next to its
 * name, colors and image paths.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxyInterface {
    public long realmGet$calendarViewId();
    public void realmSet$calendarViewId(long value);
    public String realmGet$templateName();
    public void realmSet$templateName(String value);
    public int realmGet$themeColor();
    public void realmSet$themeColor(int value);
    public int realmGet$themeColorMode();
    public void realmSet$themeColorMode(int value);
    /**
     * Header, footer, calendar and menu background each follow the same pattern: a String image
     * path, an int color and an int alpha, in that order.
     */
    public String realmGet$headerImagePath();
    public void realmSet$headerImagePath(String value);
    public int realmGet$headerColor();
    public void realmSet$headerColor(int value);
    public int realmGet$headerImageAlpha();
    public void realmSet$headerImageAlpha(int value);
    public String realmGet$footerImagePath();
    public void realmSet$footerImagePath(String value);
    public int realmGet$footerColor();
    public void realmSet$footerColor(int value);
    public int realmGet$footerImageAlpha();
    public void realmSet$footerImageAlpha(int value);
    public String realmGet$calendarImagePath();
    public void realmSet$calendarImagePath(String value);
    public int realmGet$calendarColor();
    public void realmSet$calendarColor(int value);
    public int realmGet$calendarImageAlpha();
    public void realmSet$calendarImageAlpha(int value);
    public String realmGet$menuBackgroundImagePath();
    public void realmSet$menuBackgroundImagePath(String value);
    public int realmGet$menuBackgroundColor();
    public void realmSet$menuBackgroundColor(int value);
    public int realmGet$menuBackgroundImageAlpha();
    public void realmSet$menuBackgroundImageAlpha(int value);
    public String realmGet$templateThumbnailPath();
    public void realmSet$templateThumbnailPath(String value);
    public String realmGet$purchaseId();
    public void realmSet$purchaseId(String value);
    public String realmGet$onePointPath();
    public void realmSet$onePointPath(String value);
    /**
     * isTemplateChanged is the only boolean in the record; every other value is a long, an int or
     * a String.
     */
    public boolean realmGet$isTemplateChanged();
    public void realmSet$isTemplateChanged(boolean value);
}
