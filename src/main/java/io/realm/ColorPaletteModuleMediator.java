/*
 * Routes each schema and object operation that the Realm library asks of this module to the proxy
 * class for one of five fixed model classes. Each dispatching method checks the incoming class, or
 * the model class recovered from an object, against the five classes in turn. It then forwards the
 * call to that proxy's static method, or throws the base class's missing-proxy exception when
 * nothing matches. The class set, the schema map, the name strings and the embedded flags each
 * list the same five classes, so adding or removing a model means editing every dispatch chain
 * together. newInstance alone writes shared state: it fills the object context before a proxy is
 * constructed and empties it afterwards.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks the class as a Realm module; it overrides the RealmProxyMediator hooks, and every hook
 * that dispatches recognises exactly the five classes registered in MODEL_CLASSES.
 */
@RealmModule
class ColorPaletteModuleMediator extends RealmProxyMediator {

    /**
     * Holds the five model classes this module serves; it is built once in the static block and
     * wrapped as unmodifiable, so the same instance can be handed out and callers cannot add or
     * remove classes through it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(5);
        modelClasses.add(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class);
        modelClasses.add(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class);
        // Wrapping happens after all adds, so the published view never changes once the class has
        // loaded; a class added here without matching branches below would still reach
        // getMissingProxyClassException in each dispatch chain, since those chains test classes
        // one by one and not through this set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, one entry per model class, with each value taken from that
     * proxy's getExpectedObjectSchemaInfo; nothing is cached, so repeated calls repeat all five
     * lookups.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(5);
        infoMap.put(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class, io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class, io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class, io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class, io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class, io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column info of one model class for the given schema info by forwarding to the
     * matching proxy's createColumnInfo.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base class's check runs first; only a class that gets past it reaches the
        // comparisons below.
        checkClass(clazz);

        // Class.equals is identity, so only the model class itself matches; passing a proxy class,
        // such as the runtime class of a managed object, falls through every branch to the
        // exception at the end unless checkClass rejects it earlier.
        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            return io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when the class got past checkClass but equals none of the five.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the name for a model class as a fixed literal rather than via reflection, so each
     * string stays as written even if its Java class is renamed.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            return "GoogleAccountRealmObject";
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return "ColorPickerPaletteRealmObject";
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return "RelationExInfoRealmObject";
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return "MemoGroupRealmData";
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return "TagRealmData";
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates an empty proxy for a model class bound to a row: the realm, row, column info,
     * default-value flag and excluded field names go into the shared object context, and the proxy
     * is built with its no-argument constructor, so in this method that context is the only path
     * by which these values can reach it.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Obtains the context object from BaseRealm; this method writes to it and empties it again
        // before returning or throwing.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Must happen before the proxy constructor runs, since the constructor receives no
            // arguments; the cast throws ClassCastException if baseRealm is not a BaseRealm, and
            // the finally block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set but inside the try, so a rejected class
            // still has the context cleared by the finally block.
            checkClass(clazz);

            if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                // clazz.cast returns the new proxy typed as E and would throw ClassCastException
                // if the proxy were not an instance of clazz.
                return clazz.cast(new io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy());
            }
            if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
                return clazz.cast(new io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy());
            }
            if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
                return clazz.cast(new io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy());
            }
            if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
                return clazz.cast(new io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy());
            }
            if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
                return clazz.cast(new io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy());
            }
            // Thrown inside the try, so the context is cleared on this path too.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing on every exit keeps values set for one construction from being seen by the
            // next use of the same context, including after an exception.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set, the same instance on each call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands a model object, with that class's column info from the realm schema, to the matching
     * proxy's copyOrUpdate, passing the update flag, cache and import flags through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: for a managed TagRealmData the runtime class is its proxy, so getSuperclass
        // yields TagRealmData and the fifth branch is taken; an unmanaged TagRealmData keeps its
        // own class and reaches the same branch, while a plain non-proxy subclass of a model class
        // keeps the subclass and falls through to the exception.
        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            // Column info is fetched from realm.getSchema() on each call and cast to that proxy's
            // own column-info type, which its copyOrUpdate takes as a parameter.
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.GoogleAccountRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class), (jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.ColorPickerPaletteRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class), (jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.RelationExInfoRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class), (jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) obj, update, cache, flags));
        }
        else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.MemoGroupRealmDataColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class), (jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) obj, update, cache, flags));
        }
        else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.TagRealmDataColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class), (jp.co.velbemex.android.utillib.tag.realm.TagRealmData) obj, update, cache, flags));
        }
        else {
            // Reached for any object whose recovered class is not one of the five.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through the matching proxy's static insert; the caller supplies the cache
     * map, which passes to the proxy unchanged, so several insert calls can share one map.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The recovered class decides the branch exactly as in copyOrUpdate; the object is then
        // cast to that model type for the proxy call.
        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) object, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) object, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) object, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) object, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.tag.realm.TagRealmData) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection using the class of the first element for all of them: the first
     * element goes through the single-object insert, and the rest, still in the same iterator, go
     * through the proxy's iterator-based insert with the same cache.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        Class<? extends RealmModel> clazz;

        // An empty collection does nothing at all: no cache is created and no proxy is called.
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();
            // One cache is shared by the single insert and the bulk insert that follows; it is
            // created per call with an initial capacity equal to the collection size, e.g. 3 for a
            // list of three tags.
            Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> objectClass = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            // Kept in clazz so the second dispatch below uses the class of the first element;
            // later elements are not examined in this method.
            clazz = objectClass;

            // Example with three TagRealmData objects: the first matches the fifth branch and is
            // inserted alone, leaving two in the iterator.
            if (objectClass.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) object, cache);
            } else if (objectClass.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
                io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) object, cache);
            } else if (objectClass.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
                io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) object, cache);
            } else if (objectClass.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
                io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) object, cache);
            } else if (objectClass.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
                io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.tag.realm.TagRealmData) object, cache);
            } else {
                // A first element of an unknown class stops the whole call here, before any
                // element is inserted.
                throw getMissingProxyClassException(objectClass);
            }
            // The iterator is already past the first element, so handing it on inserts only the
            // remaining ones and the first is not inserted twice; in the three-tag example the
            // bulk call receives two, and a one-element collection stops here.
            if (iterator.hasNext()) {
                // The branch is chosen by the first element's class, so every remaining element
                // goes to that same proxy's iterator-based insert.
                if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
                    io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
                    io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Delegates one object to the matching proxy's insertOrUpdate with the caller's cache; class
     * recovery and branch choice follow the single-object insert.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) obj, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) obj, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) obj, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) obj, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.tag.realm.TagRealmData) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert with insertOrUpdate: the first element fixes the class and is
     * handled on its own, then the rest of the same iterator goes to that proxy's bulk
     * insertOrUpdate with one shared cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        Class<? extends RealmModel> clazz;

        // Empty collections return without creating a cache or calling any proxy.
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();
            Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> objectClass = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            clazz = objectClass;

            if (objectClass.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) object, cache);
            } else if (objectClass.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
                io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) object, cache);
            } else if (objectClass.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
                io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) object, cache);
            } else if (objectClass.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
                io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) object, cache);
            } else if (objectClass.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
                io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.tag.realm.TagRealmData) object, cache);
            } else {
                // An unknown first element ends the call before anything is written.
                throw getMissingProxyClassException(objectClass);
            }
            // Only the elements after the first reach this call, since next() has already consumed
            // the first.
            if (iterator.hasNext()) {
                if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
                    io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
                    io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds an object of the requested class from a JSONObject through the matching proxy,
     * forwarding the update flag as given; a JSONException from the proxy propagates to the
     * caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of the requested class from an Android JsonReader via the matching proxy;
     * an IOException from reading propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Validation by the base class precedes the dispatch, as in the other methods that take a
        // class argument.
        checkClass(clazz);

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a detached copy of an object by delegating to the matching proxy with a starting
     * depth of 0 and the caller's maxDepth and cache.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate, the class is always taken from the superclass, so realmObject is
        // expected to be a proxy instance whose superclass is the model class; a null realmObject
        // throws NullPointerException at getClass.
        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            // The 0 is the current depth given for this top-level object, while maxDepth is passed
            // on unchanged.
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.tag.realm.TagRealmData) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass is none of the five model classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a constant true; the answer depends on no argument and on none of the model classes.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Each of the five classes answers false. Unlike the methods above, no checkClass call
     * precedes the chain, so a null clazz fails with NullPointerException at the first equals, and
     * an unknown class gets the missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            return false;
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return false;
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return false;
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return false;
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return false;
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Has no copying branch: every one of the five classes is non-embedded, matching isEmbedded,
     * so each known branch throws the not-embedded exception carrying that class's fully qualified
     * name.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedTarget.getClass().getSuperclass();

        // The target's class comes from its superclass, so managedTarget is expected to be a proxy
        // instance; a null target throws NullPointerException at getClass.
        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject");
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject");
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject");
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData");
        }
        if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.utillib.tag.realm.TagRealmData");
        }
        // Reached only when the target's superclass is none of the five model classes.
        throw getMissingProxyClassException(clazz);
    }
}
