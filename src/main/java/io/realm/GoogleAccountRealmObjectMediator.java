/*
 * Connects Realm's generic operations to the generated proxy classes of five model classes, so
 * schema setup, object construction, copying, inserts, JSON import and detached copies each reach
 * the code written for that class. Almost every method first works out the model class, using the
 * superclass when it is handed a proxy instance. It then compares that class with the five known
 * classes in a fixed order and calls the matching static method on the proxy. Any other class ends
 * in the exception built by getMissingProxyClassException. The only shared state is MODEL_CLASSES,
 * which is filled once in the static initializer and cannot be changed afterwards. The bulk insert
 * methods choose the proxy from the first element alone and pass the rest of the iterator to that
 * proxy.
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
 * The module annotation and the RealmProxyMediator base class let Realm treat this class as the
 * source of the five model classes. Every per-class decision Realm makes for them goes through the
 * overrides below.
 */
@RealmModule
@SuppressWarnings("all")
class GoogleAccountRealmObjectMediator extends RealmProxyMediator {

    /**
     * The fixed set of model classes this mediator accepts, built once when the class loads.
     * getModelClasses returns this same instance to every caller, so it must stay unmodifiable.
     * Adding a sixth model class means adding it here and adding a branch to every dispatch chain
     * below.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 5 matches the number of classes added below. A new model class
        // only needs another add call; the set grows by itself.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(5);
        modelClasses.add(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class);
        modelClasses.add(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class);
        // Wrapping the set means any caller that tries to add or remove a class gets an
        // UnsupportedOperationException. The shared set therefore cannot drift out of step with
        // the dispatch chains.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new HashMap on every call, with one entry per model class holding that proxy's
     * expected schema info. Because the map is new each time, a caller may change it without
     * affecting later calls. The keys must match the entries of MODEL_CLASSES so the expected
     * schema and the accepted classes agree.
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

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the chain, so any class it rejects never reaches the proxy calls.
        // The chain's own else branch still covers any class that passes that check but is not one
        // of the five.
        checkClass(clazz);

        // Class.equals tests for the exact class. Passing a subclass or a proxy class here does
        // not match its model class and falls through to the exception. Callers must pass the
        // model class itself.
        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            return io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class outside the five. The exception is thrown, not returned, so
            // the method never yields a null ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns string literals rather than calling clazz.getSimpleName(). Renaming a Java model
     * class therefore does not change the returned name unless the literal here is changed too.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            return "GoogleAccountRealmObject";
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return "ColorPickerPaletteRealmObject";
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return "RelationExInfoRealmObject";
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return "MemoGroupRealmData";
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return "TagRealmData";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy instance for a row that already exists. The object context is filled with
     * the realm, row, column info, default-value flag and excluded fields before the proxy's
     * no-argument constructor runs. It is emptied in the finally block whether construction
     * succeeds or throws. Without that clear, the values from this call would remain in the
     * context for whatever code reads it next.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context is fetched once and reused for both set and clear. The clear in the finally
        // block therefore acts on the same object that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is typed Object and cast to BaseRealm here; any other type fails with a
            // ClassCastException. set runs before checkClass, so even a class that is rejected
            // goes through the finally block and has the context cleared.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                // clazz.cast checks the new proxy against the requested class. It succeeds because
                // each generated proxy is used as a subtype of its model class, as the superclass
                // lookups elsewhere in this class rely on.
                return clazz.cast(new io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy());
            } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
                return clazz.cast(new io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy());
            } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
                return clazz.cast(new io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy());
            } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
                return clazz.cast(new io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy());
            } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
                return clazz.cast(new io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, including the missing-proxy exception and a
            // ClassCastException from the baseRealm cast.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so repeated calls return the same
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the stored object when update is true, through
     * the matching proxy. A managed object is a proxy whose superclass is the model class, while
     * an unmanaged object is an instance of the model class itself. For example, a proxy for
     * TagRealmData resolves to TagRealmData, and so does a plain new TagRealmData(). The update
     * flag, cache and import flags pass through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            // The column info comes from the realm's schema at call time and is cast to the
            // proxy's own ColumnInfo subtype. The schema must therefore have been built with
            // createColumnInfo above for this class, or the cast fails.
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.GoogleAccountRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class), (jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.ColorPickerPaletteRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class), (jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.RelationExInfoRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class), (jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.MemoGroupRealmDataColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class), (jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.TagRealmDataColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class), (jp.co.velbemex.android.utillib.tag.realm.TagRealmData) obj, update, cache, flags));
        } else {
            // Unlike createColumnInfo, this method does not call checkClass first. An unknown
            // object class goes straight to the missing-proxy exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the matching proxy and returns nothing. The cache maps objects to
     * Long values and is handed to the proxy as it is, so the caller owns it and can share it
     * across several calls. No column info is looked up here, unlike copyOrUpdate.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Uses the same proxy-to-superclass rule as copyOrUpdate, so both managed and unmanaged
        // objects reach the proxy for their model class.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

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
     * Bulk insert in which the first element decides which proxy handles the entire collection. An
     * empty collection does nothing and throws nothing. The remaining elements are never checked
     * here, so all of them should be of the first element's model class. The proxy's iterator
     * method receives them with no further dispatch.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new cache is created for each call and sized to the collection. The first element's
        // insert and the iterator insert share it, so entries recorded for the first element are
        // visible while the rest are written.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // Taking the first element here moves the iterator past it. For a collection [a, b,
            // c], a is inserted through the single-object call, and the proxy's iterator call then
            // sees only b and c.
            object = iterator.next();
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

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
            // A collection with one element stops here, because the iterator is already exhausted
            // after the first insert.
            if (iterator.hasNext()) {
                if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                    // The proxy receives the live iterator and the shared cache, not the
                    // collection. It continues from the second element to the end.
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
     * Same dispatch as the single-object insert, but the proxy's insertOrUpdate is called. Whether
     * an existing stored object is updated is decided in that proxy, not here.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Managed proxies resolve to their superclass and plain instances to their own class,
        // exactly as in insert.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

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
     * Bulk insertOrUpdate following the same first-element rule as the bulk insert. An empty
     * collection is a no-op. The first element is written singly, and the rest go to the chosen
     * proxy through the shared iterator and cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new cache for each call, shared by the single write of the first element and the
        // iterator write of the rest.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // Consumes the first element, so for [x, y] x is written here and only y reaches the
            // proxy's iterator method.
            object = iterator.next();
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
                io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
                io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
                io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
                io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.tag.realm.TagRealmData) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection held one element, since nothing is left in the iterator.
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
     * Builds or updates an object of clazz from a JSONObject by delegating to the proxy. A
     * JSONException raised while reading fields propagates to the caller unchanged. The update
     * flag is passed through as given.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Rejection by checkClass happens before any JSON is read.
        checkClass(clazz);

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            // clazz.cast checks the proxy's result against the requested class before it is
            // returned.
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from a JsonReader through the matching proxy. The proxy consumes
     * the reader, and any IOException it raises propagates unchanged. Unlike the JSONObject
     * variant, no update flag is passed.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Checked before the reader is touched, so a rejected class leaves the stream unread.
        checkClass(clazz);

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy of a managed object down to maxDepth levels. The class is always taken
     * from the superclass, so realmObject is expected to be a proxy instance. A plain model
     * instance resolves to the superclass of its model class instead. That takes the else branch
     * unless that superclass is itself one of the five.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            // Each branch calls the proxy with the literal 0 ahead of the caller's maxDepth. The
            // caller's cache is passed through, so objects already copied in this call tree are
            // available to the proxy.
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return clazz.cast(io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.tag.realm.TagRealmData) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Each of the five model classes reports false. An unknown class throws instead of defaulting
     * to false, and no checkClass call comes first.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            return false;
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return false;
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return false;
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return false;
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every branch throws, so this method never completes normally. Each known class gives the
     * not-embedded exception naming that class, because isEmbedded reports false for all five. Any
     * other class gives the missing-proxy exception. The class is read from managedTarget's
     * superclass, so managedTarget is expected to be a proxy.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Class<?> clazz = managedTarget.getClass().getSuperclass();
        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject");
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject");
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject");
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData");
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.utillib.tag.realm.TagRealmData");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true on every call without looking at any state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
