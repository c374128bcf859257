package kd.bos.algo;

import java.util.Map;

/**
 * Stand-in for the platform's data set row: its values by field name.
 */
public class Row {
    private final Map<String, Object> values;

    Row(Map<String, Object> values) {
        this.values = values;
    }

    public Long getLong(String field) {
        Object value = values.get(field);
        return value == null ? null : ((Number) value).longValue();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
