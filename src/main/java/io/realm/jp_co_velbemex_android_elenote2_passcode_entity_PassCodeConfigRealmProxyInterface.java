/*
 * Declares realmGet$/realmSet$ accessor pairs for two fields: a long id and a startAuthenticating
 * boolean flag.
 */
package io.realm;

public interface jp_co_velbemex_android_elenote2_passcode_entity_PassCodeConfigRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public boolean realmGet$startAuthenticating();
    public void realmSet$startAuthenticating(boolean value);
}
