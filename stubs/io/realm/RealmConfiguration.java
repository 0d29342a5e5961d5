// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build.
package io.realm;

import java.io.File;

/** Where a Realm lives (the files dir given to Realm.init, plus a name) and its schema version. */
public class RealmConfiguration {
    private final File dir;
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final Object[] modules;

    private RealmConfiguration(Builder b) {
        dir = b.dir;
        name = b.name;
        schemaVersion = b.schemaVersion;
        migration = b.migration;
        modules = b.modules;
    }

    public String getPath() {
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * These getters are package-private in this stub, unlike Realm, where getSchemaVersion and
     * getMigration are public.
     */
    long getSchemaVersion() {
        return schemaVersion;
    }

    RealmMigration getMigration() {
        return migration;
    }

    public static class Builder {
        private final File dir;
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private Object[] modules = {Realm.getDefaultModule()};

        public Builder() {
            dir = Realm.filesDir();
        }

        public Builder name(String name) {
            if (name == null || name.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.name = name;
            return this;
        }

        /** Kept for the record only: the stand-in accepts any model class in any Realm. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            if (baseModule == null) throw new IllegalArgumentException("A non-null module must be provided");
            modules = new Object[additionalModules.length + 1];
            modules[0] = baseModule;
            System.arraycopy(additionalModules, 0, modules, 1, additionalModules.length);
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) throw new IllegalArgumentException("A non-null migration must be provided");
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
