package kd.bos.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's entity metadata: the operations of each entity, as registered by
 * the host's part.
 */
public class EntityMetadataCache {
    private static final Map<String, List<Map<String, Object>>> OPERATES = new HashMap<>();

    /**
     * Registers an operation of an entity: its key, its type and its name per language.
     */
    public static void addDataEntityOperate(String entityNumber, String key, String type, Map<String, String> name) {
        Map<String, Object> operate = new HashMap<>();
        operate.put("key", key);
        operate.put("type", type);
        operate.put("name", name);
        OPERATES.computeIfAbsent(entityNumber, k -> new ArrayList<>()).add(operate);
    }

    public static List<Map<String, Object>> getDataEntityOperate(String entityNumber) {
        return OPERATES.getOrDefault(entityNumber, new ArrayList<>());
    }
}
