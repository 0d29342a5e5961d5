// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.Supplier;

/**
 * The live result of a query: a read-only List that re-runs its query whenever the store has
 * changed since the last read (any create, copy, delete, list change, begin, commit or cancel).
 * Values written by setters are seen from the next such change on. Iterators walk a stable copy.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final ModelInfo info;
    private final Supplier<List<?>> source;
    private final RealmQuery.Node filter;
    private final List<RealmQuery.Order> orders;
    private List<E> cache;
    private long cacheVersion;

    RealmResults(RealmStore store, ModelInfo info, Supplier<List<?>> source, RealmQuery.Node filter,
            List<RealmQuery.Order> orders) {
        this.store = store;
        this.info = info;
        this.source = source;
        this.filter = filter;
        this.orders = orders;
    }

    @SuppressWarnings("unchecked")
    List<E> current() {
        // Results here can be read from any thread, under the store's lock, while Realm throws
        // IllegalStateException when results are used on a thread other than the one that made
        // them.
        synchronized (store) {
            if (cache == null || cacheVersion != store.version) {
                List<?> all = source != null ? source.get() : store.rows(info);
                ArrayList<E> out = new ArrayList<>();
                for (Object o : all) {
                    if (filter == null || filter.test(o)) out.add((E) o);
                }
                for (RealmQuery.Order order : orders) out.sort(order);
                cache = Collections.unmodifiableList(out);
                cacheVersion = store.version;
            }
            return cache;
        }
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public E get(int index) {
        return current().get(index);
    }

    @Override
    public Iterator<E> iterator() {
        return current().iterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return current().listIterator(index);
    }

    @Override
    public Object[] toArray() {
        return current().toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return current().toArray(a);
    }

    public E first() {
        List<E> all = current();
        if (all.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return all.get(0);
    }

    public OrderedRealmCollectionSnapshot<E> createSnapshot() {
        return new OrderedRealmCollectionSnapshot<>(current());
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, info, this::current);
    }

    public RealmResults<E> sort(String field) {
        return sort(new String[] {field}, new Sort[] {Sort.ASCENDING});
    }

    public RealmResults<E> sort(String field, Sort sort) {
        return sort(new String[] {field}, new Sort[] {sort});
    }

    public RealmResults<E> sort(String field1, Sort sort1, String field2, Sort sort2) {
        return sort(new String[] {field1, field2}, new Sort[] {sort1, sort2});
    }

    public RealmResults<E> sort(String[] fields, Sort[] sorts) {
        List<RealmQuery.Order> order = new ArrayList<>();
        order.add(new RealmQuery.Order(info, fields, sorts));
        return new RealmResults<>(store, info, this::current, null, order);
    }

    public boolean deleteAllFromRealm() {
        List<E> all = current();
        if (all.isEmpty()) return false;
        store.deleteAll(all);
        return true;
    }

    public void deleteFromRealm(int location) {
        store.deleteAll(Collections.singletonList(current().get(location)));
    }

    public boolean deleteFirstFromRealm() {
        List<E> all = current();
        if (all.isEmpty()) return false;
        store.deleteAll(Collections.singletonList(all.get(0)));
        return true;
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        store.removeListener(this, listener);
    }

    /** Called after each commit to this Realm: at once on this thread, through its Looper on others. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        // No Looper is required here, unlike Realm, which throws IllegalStateException when a
        // listener is added on a thread without one; in this stub such a listener is only called
        // for commits made on its own thread.
        store.addListener(this, listener);
    }
}
