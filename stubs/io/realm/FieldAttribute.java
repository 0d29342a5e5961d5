// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build.
package io.realm;

public enum FieldAttribute {
    REQUIRED, PRIMARY_KEY
}
