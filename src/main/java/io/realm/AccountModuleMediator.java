/*
 * Routes every Realm schema and object operation for a fixed set of five model classes to the
 * matching per-class proxy class. Each override compares the incoming Class with the five classes
 * in the same order and delegates to a static method of that class's proxy; anything else ends in
 * the base class's missing-proxy exception. Schema setup goes through getModelClasses,
 * getExpectedObjectSchemaInfoMap and createColumnInfo. Creating an object for an existing row goes
 * through newInstance, which hands its arguments to the proxy through a shared object context.
 * Copy, insert and detached-copy calls resolve the model class from the object passed in, while
 * the JSON calls take it as an argument.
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
 * Marks this mediator as the Realm module for exactly the classes registered in MODEL_CLASSES.
 * Adding a model means extending that set, the schema map and every equality chain below together;
 * otherwise calls for the new class fall through to getMissingProxyClassException.
 */
@RealmModule
class AccountModuleMediator extends RealmProxyMediator {

    /**
     * Registry of the supported model classes, built once when the class loads and read-only
     * afterwards. getModelClasses returns this same instance to every caller, not a copy.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 5 matches the five entries added below. HashSet keeps no order,
        // so no caller should rely on the iteration order of this set.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(5);
        modelClasses.add(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class);
        modelClasses.add(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class);
        // Only the unmodifiable view is published, and the mutable backing set stays a local
        // variable, so the shared static set cannot be changed through getModelClasses.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, pairing each model class with the schema description its
     * proxy expects. The keys are the same five classes as MODEL_CLASSES; the two must stay in
     * step so that schema checks cover every registered model.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(5);
        infoMap.put(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class, jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class, jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class, jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class, jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class, jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column information for one model class by asking that class's proxy to read it
     * from the given native schema. checkClass runs before the lookup, and a class matching no
     * branch reaches the missing-proxy exception. copyOrUpdate later downcasts the result to the
     * proxy's own column-info type, which relies on this method returning that type.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // Each test uses equals on Class objects, which matches only the exact class, so a
        // subclass of a model class would not take that model's branch.
        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            return jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the bare name string used for it, with the package dropped. For
     * example, the tag model yields "TagRealmData". Each literal is the simple name of the class
     * tested in its branch.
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
     * Creates a proxy bound to an existing row. The proxy constructors take no arguments, so the
     * realm, row, column info, default-value flag and excluded fields reach the new object only
     * through the object context filled just before construction.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try block, so the finally block always clears the same
        // instance that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled inside the try block and before checkClass. The finally block
            // therefore clears it even when the class check or the proxy constructor throws.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                // Proxies extend their model class, so clazz.cast turns the new proxy into the
                // caller's type parameter without an unchecked cast.
                return clazz.cast(new jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy());
            } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy());
            } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy());
            } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
                return clazz.cast(new jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy());
            } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
                return clazz.cast(new jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps this call's row and column info from remaining in the
            // context for the next object created through it, whether or not construction
            // succeeded.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set, so callers see the same five classes on every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the stored object when update is true, by
     * delegating to the matching proxy. That proxy receives its class's column info from the realm
     * schema, and cache and flags are passed to it unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The test runs on the resolved model class, so a managed proxy and a plain instance of
        // the same model take the same branch. For example, a managed tag object has the tag proxy
        // as its runtime class, and that proxy's superclass is the tag model.
        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            // The column info is looked up by the model class and downcast to the proxy's nested
            // column-info type. This only holds because createColumnInfo builds that type for the
            // class.
            return clazz.cast(jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.GoogleAccountRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class), (jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.ColorPickerPaletteRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class), (jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.RelationExInfoRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class), (jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.MemoGroupRealmDataColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class), (jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.copyOrUpdate(realm, (jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.TagRealmDataColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class), (jp.co.velbemex.android.utillib.tag.realm.TagRealmData) obj, update, cache, flags));
        } else {
            // Unlike createColumnInfo, this method makes no checkClass call, so an unknown type
            // goes straight to the missing-proxy exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy without returning a managed instance. The caller's cache
     * map is handed to the proxy unchanged, so one map can serve several calls, as the collection
     * overload below shows.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Resolves the model class the same way as copyOrUpdate: proxies report their superclass,
        // and plain instances report their own class.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) object, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) object, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) object, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) object, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.tag.realm.TagRealmData) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection by routing on the first element's class only. The rest of the
     * iterator goes to that same proxy, so every element is expected to be of the first element's
     * model type.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache is created per call, sized to the collection, and shared between the
        // single-element insert and the iterator insert, so both steps see the same entries.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // For an empty collection nothing below runs: no class is resolved, no proxy is called and
        // no exception is thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is written on its own. This both picks the branch and consumes
            // that element from the iterator, so the later bulk call starts at the second element.
            if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
                jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
                jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
                jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
                jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.insert(realm, (jp.co.velbemex.android.utillib.tag.realm.TagRealmData) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator is passed on only when elements remain. For example, a three-element
            // list writes element one in the chain above and elements two and three through the
            // proxy's iterator overload.
            if (iterator.hasNext()) {
                if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                    jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
                    jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
                    jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
                    jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
                    jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing and unknown-class fallback as the single-object insert, but the proxies'
     * insertOrUpdate is called in place of insert, and the caller's cache is passed on unchanged.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) obj, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) obj, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) obj, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) obj, cache);
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.tag.realm.TagRealmData) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert. One cache is created per call, the first element picks the
     * proxy and is written alone, and any remaining elements go to that proxy's iterator overload.
     * An empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // For a one-element collection only this chain runs; the iterator then has no next
            // element, so the bulk call below is skipped.
            if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
                jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
                jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
                jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
                jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.insertOrUpdate(realm, (jp.co.velbemex.android.utillib.tag.realm.TagRealmData) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // clazz is not reassigned after the first chain, so this chain always takes the same
            // branch as the one above for the remaining elements.
            if (iterator.hasNext()) {
                if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                    jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
                    jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
                    jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
                    jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
                    jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object from a parsed JSON object through the proxy of the requested
     * class, passing update through. Here the class comes from the argument rather than from an
     * instance, so checkClass runs first. A JSONException from the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        checkClass(clazz);

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Streaming counterpart of the JSON-object method: the proxy builds the object from the
     * reader. This method takes no update flag, and an IOException raised while reading propagates
     * to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        checkClass(clazz);

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of an object through its proxy. The current depth passed is 0, so
     * the top object counts as depth 0 against maxDepth, and the cache is handed to the proxy
     * unchanged.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return clazz.cast(jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.tag.realm.TagRealmData) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Each of the five classes answers false. Because the local variable is final, every branch
     * must assign it or throw, and an unknown class throws instead of defaulting to false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        final boolean isEmbedded;
        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            isEmbedded = false;
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            isEmbedded = false;
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            isEmbedded = false;
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            isEmbedded = false;
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            isEmbedded = false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
        return isEmbedded;
    }

    /**
     * None of the five classes is embedded, so every matching branch throws a not-embedded
     * exception naming the class by its fully qualified name, and unknown classes throw the
     * missing-proxy exception. The method never returns normally.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unManagedSrcObject, E managedDstObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because managedDstObject is
        // generated by RealmProxy and extends the original type directly
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedDstObject.getClass().getSuperclass();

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
     * Reports a constant true to the mediator base class; the result depends on no argument or
     * state of this instance.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
