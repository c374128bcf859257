package kd.tmc.fbp.common.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the treasury base library's org permission: the orgs that the host's part granted a
 * user for an app, an entity and a permission item.
 */
public class TmcOrgDataHelper {
    private static final Map<String, List<Long>> GRANTS = new HashMap<>();

    public static void grant(long userId, String appId, String entityNumber, String permItemId, Long... orgIds) {
        GRANTS.computeIfAbsent(key(userId, appId, entityNumber, permItemId), k -> new ArrayList<>())
                .addAll(Arrays.asList(orgIds));
    }

    /**
     * Empty when none was granted.
     */
    public static List<Long> getAuthorizedBankOrgId(Long userId, String appId, String entityNumber, String permItemId) {
        return new ArrayList<>(GRANTS.getOrDefault(key(userId, appId, entityNumber, permItemId), new ArrayList<>()));
    }

    private static String key(long userId, String appId, String entityNumber, String permItemId) {
        return userId + "/" + appId + "/" + entityNumber + "/" + permItemId;
    }
}
