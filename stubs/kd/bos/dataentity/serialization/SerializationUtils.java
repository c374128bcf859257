package kd.bos.dataentity.serialization;

import com.google.gson.Gson;

/**
 * Stand-in for the platform's JSON serialization, handed on to Gson.
 */
public class SerializationUtils {
    private static final Gson GSON = new Gson();

    public static String toJsonString(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJsonString(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
