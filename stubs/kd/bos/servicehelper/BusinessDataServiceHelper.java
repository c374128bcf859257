package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

/**
 * Stand-in for the platform's record loading, over an in-memory store: a list of records per
 * entity, which the host's part fills with save() and empties with clear().
 */
public class BusinessDataServiceHelper {
    private static final Map<String, List<DynamicObject>> STORE = new HashMap<>();

    /**
     * Saves records into the store; a record without an id gets the next one of its entity.
     */
    public static void save(DynamicObject... records) {
        for (DynamicObject record : records) {
            List<DynamicObject> list = STORE.computeIfAbsent(record.getEntityName(), k -> new ArrayList<>());
            if (record.get("id") == null) {
                record.set("id", list.stream().mapToLong(r -> r.getLong("id")).max().orElse(0L) + 1);
            }
            list.add(record);
        }
    }

    public static void clear() {
        STORE.clear();
    }

    /**
     * The matching records themselves, so references are records.
     */
    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        return find(entityName, filters, null, -1).toArray(new DynamicObject[0]);
    }

    /**
     * The entity's records that match every filter, ordered by "f1,f2 desc" (empty keeps store
     * order), at most top of them (-1: all).
     */
    static List<DynamicObject> find(String entityName, QFilter[] filters, String orderBy, int top) {
        Stream<DynamicObject> records = STORE.getOrDefault(entityName, new ArrayList<>()).stream()
                .filter(record -> Arrays.stream(filters).allMatch(filter -> filter.test(record)));
        if (orderBy != null && !orderBy.trim().isEmpty()) {
            Comparator<DynamicObject> order = (a, b) -> 0;
            for (String term : orderBy.split(",")) {
                String[] parts = term.trim().split("\\s+");
                Comparator<DynamicObject> byField = Comparator.comparing(r -> QFilter.valueOf(r, parts[0]),
                        Comparator.nullsFirst(QFilter::order));
                order = order.thenComparing(parts.length > 1 && parts[1].equalsIgnoreCase("desc")
                        ? byField.reversed() : byField);
            }
            records = records.sorted(order);
        }
        return records.limit(top < 0 ? Long.MAX_VALUE : top).collect(Collectors.toList());
    }
}
