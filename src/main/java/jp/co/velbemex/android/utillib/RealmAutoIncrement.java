package jp.co.velbemex.android.utillib;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;

/**
 * New numeric ids for Realm objects: the largest stored value of the id field plus 1, or 1 when
 * there is none. Objects created earlier in the same transaction count too.
 */
public class RealmAutoIncrement {

    public static <E extends RealmModel> long newId(Realm realm, Class<E> clazz) {
        return newIdWithIdName(realm, clazz, "id");
    }

    public static <E extends RealmModel> long newIdWithIdName(Realm realm, Class<E> clazz, String idName) {
        long max = 0;
        for (E object : realm.where(clazz).findAll()) {
            max = Math.max(max, readId(object, idName));
        }
        return max + 1;
    }

    /** Reads the field through its getter, or the field itself when there is no getter. */
    private static long readId(Object object, String idName) {
        String getter = "get" + Character.toUpperCase(idName.charAt(0)) + idName.substring(1);
        try {
            Method method = object.getClass().getMethod(getter);
            return ((Number) method.invoke(object)).longValue();
        } catch (NoSuchMethodException e) {
            if (object instanceof RealmModel && RealmObject.isManaged((RealmModel) object)) {
                return new DynamicRealmObject((RealmModel) object).getLong(idName);
            }
            for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(idName);
                    field.setAccessible(true);
                    return ((Number) field.get(object)).longValue();
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }
            throw new IllegalArgumentException("no field " + idName + " in " + object.getClass());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
