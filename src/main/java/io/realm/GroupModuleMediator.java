/*
 * Routes each Realm operation on a model object to the proxy class that handles that object's
 * model type, for a fixed set of five model classes. Each dispatching method compares a class
 * against the five in one fixed order and calls the static method of the same name on the matching
 * proxy. A class outside the set ends in the exception built by getMissingProxyClassException.
 * Managed objects arrive as proxy instances, which extend their model class, so the object-based
 * methods take the superclass to recover the model class before comparing. Only newInstance
 * touches state outside its own arguments: it fills a context held by BaseRealm for one call and
 * clears it again.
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
 * The RealmModule annotation marks this mediator for the Realm library. The class is
 * package-private, so only code in the io.realm package can name it directly.
 */
@RealmModule
class GroupModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the five supported model classes. It is filled once in the static block below
     * and never changes afterwards, and getModelClasses hands out this same instance to every
     * caller.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity equals the number of classes added below. A new model class must be
        // added here, in the schema map, and as a branch in every dispatch chain; any method
        // without that branch ends in the missing-proxy exception for it.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(5);
        modelClasses.add(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class);
        modelClasses.add(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class);
        // Wrapping the set in an unmodifiable view makes any add or remove by a caller throw
        // UnsupportedOperationException. This keeps the set matched to the branches in the methods
        // below.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh mutable map on every call, pairing each of the five model classes with the
     * schema description its proxy reports. Each caller gets its own map and may change it without
     * affecting later results.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Each value comes from a static call on that class's proxy. The map therefore reflects
        // whatever schema those proxies describe at the time of the call.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(5);
        infoMap.put(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class, jp_co_velbemex_android_utillib_account_GoogleAccountRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerPaletteRealmObject.class, jp_co_velbemex_android_utillib_ui_colorpicker_ColorPickerPaletteRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.utillib.exinfo.RelationExInfoRealmObject.class, jp_co_velbemex_android_utillib_exinfo_RelationExInfoRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData.class, jp_co_velbemex_android_utillib_group_realm_MemoGroupRealmDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.utillib.tag.realm.TagRealmData.class, jp_co_velbemex_android_utillib_tag_realm_TagRealmDataRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column information for one model class, built by that class's proxy from the
     * supplied schema info. The declared result is the base ColumnInfo type. copyOrUpdate reads
     * column info from the realm's schema and casts it to each proxy's own column info subtype.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited check runs before any comparison, so a class it rejects never reaches the
        // branches below.
        checkClass(clazz);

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
            // Reached for a class that matched none of the five comparisons. The helper only
            // builds the exception and this line throws it, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its simple name using string literals. The returned name therefore
     * stays exactly as written here even if a model class is renamed. For example, passing the tag
     * model class returns "TagRealmData".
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
     * Creates an empty proxy for the requested class. While it does so, the realm, row, column
     * info, default-value flag and excluded field names sit in the shared object context.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched from BaseRealm rather than kept in a field here. The values set
        // below are therefore visible to any code that reads that same context while the proxy is
        // created.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The baseRealm parameter is typed as Object and cast here. Passing anything other
            // than a BaseRealm fails with ClassCastException before any proxy is created, and the
            // finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The context is filled before this check runs. If the check throws, the context is
            // still filled, and only the finally block clears it.
            checkClass(clazz);

            // Each branch constructs its proxy with no arguments. The realm, row and column info
            // for the object are not passed to the constructor; they are held in the context set
            // above.
            if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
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
            // Clearing in finally runs on success and on every exception. The realm and row of
            // this call therefore never carry over into the next object created from the same
            // context.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set rather than a copy, so repeated calls give the same
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the existing one according to the update flag,
     * through the proxy for its model class. The cache and import flags are passed on to the proxy
     * unchanged, and the proxy's result is cast back to the caller's class.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a proxy class that extends its model class, so its
        // superclass is the model class. An unmanaged object is a plain model instance, and its
        // own class is used. For example, a managed tag object has a proxy runtime class whose
        // superclass is TagRealmData, so it matches the last branch.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            // The column info is looked up in the realm's schema by model class and cast to this
            // proxy's own column info type before the copy is made. The object itself is cast to
            // the model type, so the proxy receives both managed and unmanaged inputs through the
            // same parameter.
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
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the proxy for its model class. The caller's cache map is handed to
     * the proxy as the same reference, so any entries the proxy adds remain visible to the caller
     * after the call.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This uses the same unwrapping as copyOrUpdate: a proxy's superclass is its model class,
        // while an unmanaged object keeps its own class.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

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
     * Inserts a whole collection but chooses the proxy from the first element alone. Every later
     * element goes to that same proxy through the iterator, so the collection is expected to hold
     * objects of one model class. For [a, b, c], the single-object insert gets a; then the
     * iterator, now at b, goes to the bulk insert, which handles b and c. An empty collection does
     * nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by the single-object call and the iterator
        // call, so both write into the same map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  We access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // The superclass step is needed because managed elements are proxy instances; without
            // it, no branch would equal their runtime class.
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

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
            // With one element, the iterator is already exhausted and the bulk call is skipped.
            // The class is compared again here to pick the proxy's iterator-taking method for the
            // remaining elements.
            if (iterator.hasNext()) {
                if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
                    // The proxy receives the iterator itself, not a list. It continues from the
                    // second element and consumes the rest.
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
     * Works like the single-object insert, but dispatches to the proxy's insertOrUpdate. The class
     * is resolved by the same superclass step, and the caller's cache is passed through unchanged.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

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
     * Collection form of insertOrUpdate, with the same routing rule as the collection insert. The
     * first element fixes the proxy, the remaining elements go through the iterator to that proxy,
     * and an empty collection is a no-op.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The map starts with a capacity equal to the collection size and is shared by both proxy
        // calls below.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  We access the first element to figure out the clazz for the routing below
            object = iterator.next();
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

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
            // Reached only after the first element has been written. Any remaining elements are
            // written by the same proxy that handled the first.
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
     * Creates or updates an object from a JSONObject. Dispatch uses the requested class rather
     * than a runtime class, because no object exists yet. A JSONException raised in the proxy
     * passes straight to the caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The same inherited check used by the other class-based methods runs here before any
        // dispatch.
        checkClass(clazz);

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            // The proxy's result goes through clazz.cast, which checks at run time that it is an
            // instance of the requested class before returning it.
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
     * Reads one object from an Android JsonReader through the proxy for the requested class. There
     * is no update flag here, and an IOException from the reader passes through to the caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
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
     * Makes a copy of a realm object through its model class's proxy. The proxy receives the
     * caller's maxDepth and cache unchanged.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass is taken without an instanceof test, so the argument must be a managed
        // proxy instance. A plain model instance would be compared by its parent class instead of
        // its own class.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            // The literal 0 is passed as the starting depth, with maxDepth as the limit given by
            // the caller.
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
     * Each of the five classes reports false, so none is treated as embedded. An unknown class
     * throws rather than returning false, and unlike the other class-based methods, no inherited
     * check runs first.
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
     * Every branch throws. Each known class raises the not-embedded exception, and an unknown
     * class raises the missing-proxy exception, so this method never completes normally.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class comes from the managed object's superclass, so managedObject must be a proxy
        // instance. The unmanaged object is never examined before the exception is thrown.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        if (clazz.equals(jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject.class)) {
            // The argument is the full package-qualified class name, written as a literal.
            // getSimpleClassNameImpl, by contrast, returns only the simple name.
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
     * Reports a constant true that no input or state can change.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
