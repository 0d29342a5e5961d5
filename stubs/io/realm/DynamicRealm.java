// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build.
package io.realm;

/** The view of a Realm file that a migration gets: its schema and its rows by class name. */
public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
