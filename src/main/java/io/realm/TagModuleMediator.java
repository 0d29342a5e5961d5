/*
 * Routes Realm persistence work for five model classes to the static methods of each class's proxy
 * class. Every method finds the model class and compares it by exact equality against the five
 * classes, always in the same order. It then forwards to the matching proxy, or throws the
 * exception from getMissingProxyClassException when no class matches. When the class comes from an
 * object, a proxy instance is unwrapped to its superclass first. The bulk insert methods choose
 * the proxy from the first element only and share one id cache across the rest. newInstance alone
 * touches shared state: it fills the realm object context before constructing a proxy and clears
 * it afterwards.
 */
package io.realm;

import android.util.JsonReader;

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
 * Package-private, so the mediator is reached through its RealmProxyMediator supertype rather than
 * by name. The class set below, the schema map and every if/else chain must list the same five
 * classes. A class added to only some of them would reach the missing-proxy exception in the
 * methods that leave it out.
 */
@io.realm.annotations.RealmModule
class TagModuleMediator extends RealmProxyMediator {

    /**
     * The set of model classes this mediator serves. It is built once when the class loads and
     * returned as the same instance on every getModelClasses call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 5 matches the number of classes added below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(5);
        modelClasses.add(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class);
        modelClasses.add(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class);
        // Wrapping the set in an unmodifiable view makes any add or remove by a caller throw
        // UnsupportedOperationException. The shared static set therefore cannot drift from the
        // dispatch chains.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, so a caller may change it without affecting later calls.
     * Each key is a model class, and each value is the schema info that the matching proxy reports
     * as expected for that class.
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
     * Returns the column info that the matching proxy builds from the given schema info. The
     * chains compare with equals, so a subclass of a model class never matches and falls through
     * to the exception at the end.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so its checks apply before a proxy method is
        // reached.
        checkClass(clazz);

        // Example: for TagRealmData.class, the first four comparisons fail and the fifth calls the
        // TagRealmData proxy's createColumnInfo with the same schemaInfo.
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
        }
        // Reached only when clazz equals none of the five classes. The mediator builds the
        // exception, and the throw happens here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps each model class to a fixed simple-name literal rather than calling
     * Class.getSimpleName. Renaming a model class means updating its literal here as well.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Each literal equals the last segment of its class's qualified name. For example,
        // TagRealmData.class yields "TagRealmData".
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
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates a proxy instance for clazz and casts it to E. The cast succeeds only because each
     * proxy class is a subtype of its model class. The realm, row, column info, default-value flag
     * and excluded fields are not passed to the constructor. They are placed in the object context
     * that this method fills before construction.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // Fetched before the try block, so the finally block below always has a non-null reference
        // to clear.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before the constructor. Any step after
            // this line that throws still leads to the clear in finally.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try block, so a rejected class still leaves the context
            // cleared rather than holding this call's row and realm.
            checkClass(clazz);

            if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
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
            // Clearing on every exit path, normal or exceptional, stops this call's realm and row
            // from staying in the context for the next construction.
            objectContext.clear();
        }
    }

    /**
     * Returns the unmodifiable static set, so no copy is made per call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into the realm, or updates an existing row when update is true, using the
     * matching proxy. The cache maps source objects to the proxies already produced during this
     * copy and is passed through unchanged. Unlike the class-based methods, this method calls no
     * checkClass: an unknown class reaches the exception at the end.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags) {
        // A proxy instance's runtime class is the proxy, so its superclass is the model class. For
        // example, a managed TagRealmData object resolves to TagRealmData.class, and an unmanaged
        // one already is TagRealmData.class. A null obj fails here with a NullPointerException.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            // The column info is looked up from the realm's schema on each call and cast to the
            // proxy's own column info type before being handed to the proxy's copyOrUpdate.
            return (E) clazz.cast(io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.GoogleAccountRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class), (jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return (E) clazz.cast(io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.ColorPickerPaletteRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class), (jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return (E) clazz.cast(io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.RelationExInfoRealmObjectColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class), (jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return (E) clazz.cast(io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.MemoGroupRealmDataColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class), (jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return (E) clazz.cast(io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.copyOrUpdate(realm, (io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.TagRealmDataColumnInfo) realm.getSchema().getColumnInfo(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class), (jp.co.velbemex.android.utillib.tag.realm.TagRealmData) obj, update, cache, flags));
        } else {
            // Reached for any object whose resolved class is not one of the five. This includes a
            // subclass of a model class that is not a proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a single object through the matching proxy. The cache, keyed by model object and
     * holding Long values, is passed through so that an object already recorded in it can be
     * recognised by the proxy.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Resolves the class the same way as copyOrUpdate: a proxy unwraps to its superclass, and
        // any other object uses its own class.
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
     * Inserts a whole collection using a single cache. An empty collection does nothing and throws
     * nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the collection so that one entry per object fits without rehashing. The cache
        // is shared by the first-element call and the iterator call below.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  If objects is not empty, the first object can be used to detect the type of Realm objects.
            object = iterator.next();
            // Only the first element's class is resolved. It chooses the proxy for the whole
            // collection, and later elements are handed to that same proxy without their own class
            // check here.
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
            // With one element the work ends after the single insert above. Otherwise the
            // iterator, already advanced past the first element, goes to the proxy's
            // iterator-based insert. Example: for three TagRealmData objects, t1 goes through the
            // single-object insert, then the iterator positioned at t2 goes to the TagRealmData
            // proxy along with the cache t1 has already filled.
            if (iterator.hasNext()) {
                if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                    // This chain repeats the class test from the first element rather than storing
                    // the chosen proxy, so both chains must list the same classes in agreement.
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
     * Inserts obj, or updates its existing row, through the matching proxy. It resolves the class
     * exactly as insert does and passes the same kind of id cache through.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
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
     * Same flow as the collection insert above, but every call goes to insertOrUpdate. The first
     * element fixes the proxy, the remaining iterator follows with the shared cache, and an empty
     * collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache for the whole collection, so the first element's entry is visible to the
        // iterator-based call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  If objects is not empty, the first object can be used to detect the type of Realm objects.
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
            // Skipped when the collection held one element, so a single-object collection never
            // calls the iterator variant.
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
     * Builds or updates an object of clazz from a JSON object through the matching proxy. The
     * update flag is forwarded unchanged, and a JSONException from the proxy propagates to the
     * caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm,
                                                                  JSONObject json, boolean update)
            throws JSONException {
        // Here the class comes from the caller rather than from an object, so no proxy unwrapping
        // is needed before checkClass.
        checkClass(clazz);

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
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
     * Creates an object of clazz by reading from an Android JsonReader through the matching proxy.
     * There is no update flag here. An IOException from reading propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm,
                                                          JsonReader reader)
            throws IOException {
        // checkClass runs before the reader is touched, so a class rejected at this point consumes
        // nothing from the stream.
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
     * Produces a detached copy of a realm object through the matching proxy, limited to maxDepth
     * levels. The cache maps objects already copied to their copy data, so an object reached twice
     * is looked up there.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth,
                                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Takes the superclass without the instanceof test used elsewhere, so realmObject is
        // expected to be a proxy instance. A plain model instance resolves to its own parent
        // class, matches none of the five, and ends at the exception.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            // The literal 0 is the starting depth, so the copy of realmObject itself counts as
            // depth 0 against maxDepth.
            return (E) clazz.cast(io.realm.jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class)) {
            return (E) clazz.cast(io.realm.jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class)) {
            return (E) clazz.cast(io.realm.jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class)) {
            return (E) clazz.cast(io.realm.jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class)) {
            return (E) clazz.cast(io.realm.jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.createDetachedCopy((jp.co.velbemex.android.utillib.tag.realm.TagRealmData) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether clazz is an embedded type. None of the five classes is, so every registered
     * class returns false, and an unregistered one throws instead of returning.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Compared by equals with no checkClass call, so the fallback exception below is the only
        // rejection path.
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
     * Returns a constant true, independent of the classes registered here.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Applies only to embedded types. All five classes return false from isEmbedded, so every path
     * through this method throws. unmanagedObject, realm, cache and flags are never read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm,
                                                            E unmanagedObject,
                                                            E managedObject,
                                                            Map<RealmModel, RealmObjectProxy> cache,
                                                            Set<ImportFlag> flags) {
        // The class comes from managedObject's superclass, so managedObject must be a proxy
        // instance for any of the five classes to match.
        Class<?> clazz = managedObject.getClass().getSuperclass();
        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            // A registered class gets the not-embedded exception carrying its fully qualified
            // name, which is different from the missing-proxy exception used for unknown classes.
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
            // Reached when the managed object's resolved class is none of the five, including the
            // case where managedObject is not a proxy.
            throw getMissingProxyClassException(clazz);
        }
    }
}
