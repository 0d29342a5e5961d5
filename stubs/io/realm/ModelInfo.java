// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build. This file describes a model class by reflection over its persisted fields.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The persisted fields of one model class: plain fields, links and lists. */
final class ModelInfo {
    enum Kind { INTEGER, FLOAT, BOOLEAN, STRING, DATE, LINK, LIST }

    /** One persisted field. */
    static final class Prop {
        final Field field;
        final String name;
        final Kind kind;
        /** The linked model class for LINK, the element class for LIST, else null. */
        final Class<?> target;

        Prop(Field field, Kind kind, Class<?> target) {
            this.field = field;
            this.name = field.getName();
            this.kind = kind;
            this.target = target;
        }

        Object get(Object o) {
            try {
                return field.get(o);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Sets a value, converting numbers to the field's own type and null to 0 for primitives. */
        void set(Object o, Object v) {
            Class<?> t = field.getType();
            if (v == null) {
                if (t == boolean.class) {
                    v = Boolean.FALSE;
                } else if (t.isPrimitive()) {
                    v = 0;
                }
            }
            if (v instanceof Number) {
                Number n = (Number) v;
                if (t == int.class || t == Integer.class) v = n.intValue();
                else if (t == long.class || t == Long.class) v = n.longValue();
                else if (t == short.class || t == Short.class) v = n.shortValue();
                else if (t == byte.class || t == Byte.class) v = n.byteValue();
                else if (t == double.class || t == Double.class) v = n.doubleValue();
                else if (t == float.class || t == Float.class) v = n.floatValue();
                else if (t == Date.class) v = new Date(n.longValue());
            }
            try {
                field.set(o, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The type name written to the file schema. */
        String typeName() {
            switch (kind) {
                case LINK: return "link:" + target.getSimpleName();
                case LIST: return "list:" + target.getSimpleName();
                default: return field.getType().getSimpleName();
            }
        }
    }

    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> cls;
    final String name;
    final List<Prop> props = new ArrayList<>();
    final Map<String, Prop> byName = new LinkedHashMap<>();
    /** The LINK and LIST fields only. */
    final List<Prop> refs = new ArrayList<>();
    Prop pk;
    private final Constructor<?> ctor;

    static synchronized ModelInfo of(Class<?> cls) {
        ModelInfo info = CACHE.get(cls);
        if (info == null) {
            info = new ModelInfo(cls);
            CACHE.put(cls, info);
        }
        return info;
    }

    private ModelInfo(Class<?> cls) {
        if (!RealmObject.class.isAssignableFrom(cls) || cls == RealmObject.class) {
            throw new IllegalArgumentException(cls + " is not part of the schema for this Realm");
        }
        this.cls = cls;
        this.name = cls.getSimpleName();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = cls; c != RealmObject.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                Prop p = new Prop(f, kindOf(f), targetOf(f));
                props.add(p);
                byName.put(p.name, p);
                if (p.kind == Kind.LINK || p.kind == Kind.LIST) refs.add(p);
                if (f.isAnnotationPresent(PrimaryKey.class)) pk = p;
            }
        }
        try {
            ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(cls + " needs a constructor without arguments", e);
        }
    }

    private static Kind kindOf(Field f) {
        Class<?> t = f.getType();
        if (t == boolean.class || t == Boolean.class) return Kind.BOOLEAN;
        if (t == String.class) return Kind.STRING;
        if (t == Date.class) return Kind.DATE;
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return Kind.FLOAT;
        }
        if (t.isPrimitive() || Number.class.isAssignableFrom(t)) return Kind.INTEGER;
        if (RealmObject.class.isAssignableFrom(t)) return Kind.LINK;
        if (RealmList.class.isAssignableFrom(t)) return Kind.LIST;
        throw new IllegalArgumentException("Field type not supported: " + f);
    }

    private static Class<?> targetOf(Field f) {
        if (RealmObject.class.isAssignableFrom(f.getType())) return f.getType();
        if (!RealmList.class.isAssignableFrom(f.getType())) return null;
        Type g = f.getGenericType();
        if (g instanceof ParameterizedType) {
            Type a = ((ParameterizedType) g).getActualTypeArguments()[0];
            if (a instanceof Class) return (Class<?>) a;
        }
        throw new IllegalArgumentException("RealmList field needs a model element type: " + f);
    }

    /** A new unmanaged instance; the constructor's default values are kept. */
    RealmObject newInstance() {
        try {
            return (RealmObject) ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    Prop prop(String field) {
        Prop p = byName.get(field);
        if (p == null) {
            throw new IllegalArgumentException(
                    "Invalid query: field '" + field + "' not found in class '" + name + "'.");
        }
        return p;
    }
}
