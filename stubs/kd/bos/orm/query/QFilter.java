package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Stand-in for the platform's query filter: a comparison on a property path, and the filters
 * joined to it with and(). Comparisons: =, &lt;=, &gt;=, &gt; and in (an array or a collection).
 */
public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    /**
     * Whether the record meets this filter and every filter joined to it.
     */
    public boolean test(DynamicObject record) {
        return compare(valueOf(record, property)) && ands.stream().allMatch(filter -> filter.test(record));
    }

    private boolean compare(Object actual) {
        if (actual == null) {
            return false;
        }
        switch (cp) {
            case "=":
                return same(actual, value);
            case "in":
                Collection<?> values = value instanceof Collection ? (Collection<?>) value
                        : Arrays.asList((Object[]) value);
                return values.stream().anyMatch(v -> same(actual, v));
            case "<=":
                return order(actual, value) <= 0;
            case ">=":
                return order(actual, value) >= 0;
            case ">":
                return order(actual, value) > 0;
            default:
                // Comparisons other than =, in, <=, >= and > throw here, whereas the platform's
                // QFilter also takes others, such as < and like.
                throw new IllegalArgumentException("unsupported comparison " + cp);
        }
    }

    private static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? order(a, b) == 0 : a.equals(b);
    }

    /**
     * Numbers compare by value whatever their class; other values by their natural order.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int order(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        }
        return ((Comparable) a).compareTo(b);
    }

    /**
     * The value at a path: a.b walks through references, a reference that ends the path stands for
     * its id, and a number stands for itself.
     */
    public static Object valueOf(DynamicObject record, String path) {
        if (path.matches("-?\\d+")) {
            return Long.valueOf(path);
        }
        Object value = record;
        for (String name : path.split("\\.")) {
            if (!(value instanceof DynamicObject)) {
                return null;
            }
            value = ((DynamicObject) value).get(name);
        }
        return value instanceof DynamicObject ? ((DynamicObject) value).get("id") : value;
    }
}
