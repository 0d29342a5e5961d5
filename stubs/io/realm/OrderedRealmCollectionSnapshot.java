// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** A fixed copy of a result's rows, taken when it is created: its size stays as rows change. */
public class OrderedRealmCollectionSnapshot<E> extends ArrayList<E> {
    OrderedRealmCollectionSnapshot(Collection<E> rows) {
        super(rows);
    }
}
