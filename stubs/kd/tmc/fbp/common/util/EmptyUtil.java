package kd.tmc.fbp.common.util;

import java.util.Arrays;

import kd.bos.dataentity.utils.ObjectUtils;

/**
 * Stand-in for the treasury base library's empty checks: null, or empty text, collection, map or
 * array, is empty.
 */
public class EmptyUtil {

    public static boolean isEmpty(Object value) {
        return ObjectUtils.isEmpty(value);
    }

    public static boolean isNoEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean isAnyoneEmpty(Object... values) {
        return Arrays.stream(values).anyMatch(EmptyUtil::isEmpty);
    }
}
