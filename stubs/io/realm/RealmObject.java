// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build.
package io.realm;

import java.util.Collections;

/**
 * Base class of the models. A managed object is the model instance held by its store, so its
 * setters write the stored value directly.
 */
public abstract class RealmObject implements RealmModel {
    /** The store that holds this object, or null while it is unmanaged. */
    transient RealmStore realm$store;
    /** The row id within the store, used for links in the file. */
    transient long realm$rowId;
    transient boolean realm$deleted;

    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm$store.deleteAll(Collections.singletonList(this));
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$store != null;
    }

    /** False once deleted or once every instance of its Realm is closed; true when unmanaged. */
    public final boolean isValid() {
        return realm$store == null || (!realm$deleted && realm$store.isOpen());
    }
}
