// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build.
package io.realm;

/** The classes stored in a file, by simple class name, during a migration. */
public class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The class, or null when the file has no such class. */
    public RealmObjectSchema get(String className) {
        RealmStore.Table t = store.tables.get(className);
        return t == null ? null : new RealmObjectSchema(t);
    }

    public RealmObjectSchema create(String className) {
        if (store.tables.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmStore.Table t = new RealmStore.Table(className);
        store.tables.put(className, t);
        return new RealmObjectSchema(t);
    }
}
