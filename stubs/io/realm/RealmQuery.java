// Small stand-in for Realm (realm-android 10.x API), used because Realm's native core has no
// desktop build.
package io.realm;

import io.realm.ModelInfo.Kind;
import io.realm.ModelInfo.Prop;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.function.Supplier;

/**
 * A query over a class, a list or results. It is mutable: every condition changes this query and
 * returns it. Conditions are ANDed; or() starts a new alternative of the current group, and not()
 * negates the next condition or group. Field names may be dotted paths through links.
 */
public class RealmQuery<E> {
    interface Node {
        boolean test(Object o);
    }

    /** OR of alternatives, each an AND of nodes. */
    private static final class Group implements Node {
        final List<List<Node>> alternatives = new ArrayList<>();
        boolean negated;

        Group() {
            alternatives.add(new ArrayList<>());
        }

        @Override
        public boolean test(Object o) {
            for (List<Node> all : alternatives) {
                if (all.isEmpty() && alternatives.size() > 1) continue;
                boolean ok = true;
                for (Node n : all) {
                    if (!n.test(o)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) return true;
            }
            return false;
        }

        Group copy() {
            Group g = new Group();
            g.alternatives.clear();
            for (List<Node> all : alternatives) g.alternatives.add(new ArrayList<>(all));
            return g;
        }
    }

    /** A sort by one or more fields, used by a stable sort. */
    static final class Order implements Comparator<Object> {
        private final Prop[][] paths;
        private final boolean[] ascending;

        Order(ModelInfo info, String[] fields, Sort[] sorts) {
            if (fields.length != sorts.length || fields.length == 0) {
                throw new IllegalArgumentException("Number of fields and sort orders do not match.");
            }
            paths = new Prop[fields.length][];
            ascending = new boolean[fields.length];
            for (int i = 0; i < fields.length; i++) {
                paths[i] = path(info, fields[i]);
                ascending[i] = sorts[i] != Sort.DESCENDING;
            }
        }

        @Override
        public int compare(Object x, Object y) {
            for (int i = 0; i < paths.length; i++) {
                Object a = value(x, paths[i]);
                Object b = value(y, paths[i]);
                int c = a == null ? (b == null ? 0 : -1) : b == null ? 1 : compareValues(a, b);
                if (c != 0) return ascending[i] ? c : -c;
            }
            return 0;
        }
    }

    private static final int EQ = 0, NE = 1, CONTAINS = 2, GT = 3, GE = 4, LT = 5, BETWEEN = 6,
            IS_NULL = 7, NOT_NULL = 8;

    private final RealmStore store;
    private final ModelInfo info;
    /** The objects queried, or null for the whole table. */
    private final Supplier<List<?>> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<Order> orders = new ArrayList<>();
    private boolean not;

    RealmQuery(RealmStore store, ModelInfo info, Supplier<List<?>> source) {
        this.store = store;
        this.info = info;
        this.source = source;
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, EQ, value, null);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, EQ, value, null);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(field, EQ, value, null);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, EQ, value, null);
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return add(field, NE, value, null);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return add(field, NE, value, null);
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return add(field, NE, value, null);
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return add(field, NE, value, null);
    }

    /** Case-sensitive substring match; false for a null field. */
    public RealmQuery<E> contains(String field, String value) {
        return add(field, CONTAINS, value, null);
    }

    public RealmQuery<E> greaterThan(String field, int value) {
        return add(field, GT, value, null);
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return add(field, GT, value, null);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, int value) {
        return add(field, GE, value, null);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return add(field, GE, value, null);
    }

    public RealmQuery<E> lessThan(String field, int value) {
        return add(field, LT, value, null);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return add(field, LT, value, null);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String field, Date from, Date to) {
        return add(field, BETWEEN, from, to);
    }

    public RealmQuery<E> isNull(String field) {
        return add(field, IS_NULL, null, null);
    }

    public RealmQuery<E> isNotNull(String field) {
        return add(field, NOT_NULL, null, null);
    }

    public RealmQuery<E> beginGroup() {
        Group g = new Group();
        g.negated = not;
        not = false;
        groups.push(g);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("There is no group to end.");
        Group g = groups.pop();
        append(g.negated ? o -> !g.test(o) : g);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        not = !not;
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort sort) {
        orders.add(new Order(info, new String[] {field}, new Sort[] {sort}));
        return this;
    }

    public RealmResults<E> findAll() {
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing right-parenthesis: endGroup()");
        return new RealmResults<>(store, info, source, groups.peek().copy(), new ArrayList<>(orders));
    }

    /** The first match (after sorting), or null. */
    public E findFirst() {
        List<E> all = findAll().current();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().current().size();
    }

    /** The largest value of a numeric field among the matches (a Long for integer fields), or null. */
    public Number max(String field) {
        Prop[] path = path(info, field);
        Number best = null;
        for (E o : findAll().current()) {
            Object v = value(o, path);
            // A value that is not a Number is skipped, so max over a String field gives null in
            // this stub, while Realm throws IllegalArgumentException for a field that is not
            // numeric.
            if (v instanceof Number && (best == null || compareValues(v, best) > 0)) best = (Number) v;
        }
        return best != null && integral(best) ? (Number) best.longValue() : best;
    }

    /**
     * This stub does not check the value's type against the field, unlike Realm, which throws
     * IllegalArgumentException when such a condition is added. Here a String given to equalTo on
     * an int field simply matches nothing, and an ordering test on mismatched types throws from
     * compareValues only once rows are compared.
     */
    private RealmQuery<E> add(String field, int op, Object a, Object b) {
        Prop[] path = path(info, field);
        Node n = o -> test(op, value(o, path), a, b);
        if (not) {
            Node inner = n;
            n = o -> !inner.test(o);
            not = false;
        }
        append(n);
        return this;
    }

    private void append(Node n) {
        List<List<Node>> alternatives = groups.peek().alternatives;
        alternatives.get(alternatives.size() - 1).add(n);
    }

    private static boolean test(int op, Object v, Object a, Object b) {
        switch (op) {
            case EQ: return same(v, a);
            case NE: return !same(v, a);
            case CONTAINS: return v != null && a != null && v.toString().contains(a.toString());
            case GT: return v != null && a != null && compareValues(v, a) > 0;
            case GE: return v != null && a != null && compareValues(v, a) >= 0;
            case LT: return v != null && a != null && compareValues(v, a) < 0;
            case BETWEEN: return v != null && compareValues(v, a) >= 0 && compareValues(v, b) <= 0;
            case IS_NULL: return v == null;
            default: return v != null;
        }
    }

    /** Resolves a field name or dotted link path ("stamp.id") against a class. */
    static Prop[] path(ModelInfo info, String field) {
        if (field == null) throw new IllegalArgumentException("Non-null field name required.");
        String[] names = field.split("\\.");
        Prop[] path = new Prop[names.length];
        ModelInfo m = info;
        for (int i = 0; i < names.length; i++) {
            path[i] = m.prop(names[i]);
            if (i < names.length - 1) {
                if (path[i].kind != Kind.LINK) {
                    throw new IllegalArgumentException("Invalid query: '" + names[i] + "' is not a link in '" + m.name + "'.");
                }
                m = ModelInfo.of(path[i].target);
            }
        }
        return path;
    }

    /** The value at a path; null when a link on the way is null. */
    static Object value(Object o, Prop[] path) {
        for (Prop p : path) {
            if (o == null) return null;
            o = p.get(o);
        }
        return o;
    }

    private static boolean integral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    /** Equality that treats int, long, Integer and Long alike. */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) {
            if (integral(a) && integral(b)) return ((Number) a).longValue() == ((Number) b).longValue();
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a.equals(b);
    }

    @SuppressWarnings("unchecked")
    static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (integral(a) && integral(b)) return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable<Object>) a).compareTo(b);
        throw new IllegalArgumentException("Cannot compare " + a + " with " + b);
    }
}
