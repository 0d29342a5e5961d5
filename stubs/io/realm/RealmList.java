// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * A list of model objects. Unmanaged, it is a plain list. Managed (the list field of a managed
 * object), changes need a write transaction, unmanaged objects added to it are copied in, and
 * objects deleted from the Realm drop out of it.
 */
public class RealmList<E> extends AbstractList<E> implements RandomAccess {
    final ArrayList<E> data = new ArrayList<>();
    RealmStore store;
    RealmObject owner;
    ModelInfo info;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return data.get(index);
    }

    @Override
    public int size() {
        return data.size();
    }

    @Override
    public void add(int index, E element) {
        if (store == null) data.add(index, element);
        else store.listAdd(self(), index, element);
        modCount++;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E set(int index, E element) {
        return store == null ? data.set(index, element) : (E) store.listSet(self(), index, element);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E remove(int index) {
        E old = store == null ? data.remove(index) : (E) store.listRemove(self(), index);
        modCount++;
        return old;
    }

    public RealmQuery<E> where() {
        checkManaged();
        return new RealmQuery<>(store, info, () -> data);
    }

    /** Deletes every object of the list from the Realm, which also empties the list. */
    public boolean deleteAllFromRealm() {
        checkManaged();
        if (data.isEmpty()) return false;
        store.deleteAll(new ArrayList<>(data));
        return true;
    }

    private void checkManaged() {
        if (store == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
    }

    @SuppressWarnings("unchecked")
    private RealmList<Object> self() {
        return (RealmList<Object>) (RealmList<?>) this;
    }
}
