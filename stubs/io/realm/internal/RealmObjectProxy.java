// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build.
package io.realm.internal;

/** Implemented by generated proxies in real Realm; no stand-in object implements it. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
