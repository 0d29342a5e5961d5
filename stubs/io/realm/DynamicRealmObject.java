// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build.
package io.realm;

import org.json.JSONException;
import org.json.JSONObject;

/** One row of a file during a migration, or a managed object, read and written by field name. */
public class DynamicRealmObject {
    private final RealmStore.Table table;
    private final JSONObject row;
    private final RealmModel object;

    DynamicRealmObject(RealmStore.Table table, JSONObject row) {
        this.table = table;
        this.row = row;
        this.object = null;
    }

    public DynamicRealmObject(RealmModel object) {
        if (!RealmObject.isManaged(object)) throw new IllegalArgumentException("An object managed by Realm must be provided");
        this.table = null;
        this.row = null;
        this.object = object;
    }

    public long getLong(String field) {
        if (object != null) {
            ModelInfo.Prop prop = ModelInfo.of(object.getClass()).byName.get(field);
            if (prop == null) throw new IllegalArgumentException("Field not found: " + field);
            return ((Number) prop.get(object)).longValue();
        }
        check(field);
        Object v = row.opt(field);
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    /**
     * This setter, setBoolean and getInt read and write migration rows only; Realm's own
     * DynamicRealmObject reads and writes a managed object with them too.
     */
    public void setInt(String field, int value) {
        put(field, value);
    }

    public void setBoolean(String field, boolean value) {
        put(field, value);
    }

    public int getInt(String field) {
        check(field);
        Object v = row.opt(field);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private void put(String field, Object value) {
        check(field);
        try {
            row.put(field, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void check(String field) {
        if (!table.fields.has(field)) {
            throw new IllegalArgumentException("Field not found in '" + table.name + "': " + field);
        }
    }
}
