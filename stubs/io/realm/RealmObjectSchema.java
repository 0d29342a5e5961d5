// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build.
package io.realm;

import org.json.JSONException;
import org.json.JSONObject;

/** One class of a file during a migration; works on the rows as read from the file. */
public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore.Table table;

    RealmObjectSchema(RealmStore.Table table) {
        if (table.raw == null) throw new IllegalStateException("Class already in use: " + table.name);
        this.table = table;
    }

    /**
     * Adds a field and gives it to every row: 0 or false for primitives, "" for a REQUIRED String,
     * else null. A field the class already has is left as it is (real Realm would throw).
     */
    public RealmObjectSchema addField(String name, Class<?> type, FieldAttribute... attributes) {
        if (table.fields.has(name)) return this;
        boolean required = false;
        for (FieldAttribute a : attributes) {
            if (a == FieldAttribute.REQUIRED) required = true;
            if (a == FieldAttribute.PRIMARY_KEY) table.pkName = name;
        }
        Object value = JSONObject.NULL;
        if (type == boolean.class) {
            value = false;
        } else if (type.isPrimitive()) {
            value = 0;
        } else if (type == String.class && required) {
            value = "";
        }
        try {
            table.fields.put(name, type.getSimpleName());
            for (JSONObject row : table.raw) {
                if (!row.has(name)) row.put(name, value);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** Runs the function over every row of the class. */
    public RealmObjectSchema transform(Function function) {
        for (JSONObject row : table.raw) function.apply(new DynamicRealmObject(table, row));
        return this;
    }
}
