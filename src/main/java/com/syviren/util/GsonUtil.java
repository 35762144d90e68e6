/*
 * Wraps one shared Gson instance with default settings, so Java field names become the JSON keys.
 * Use the Type overload for generic targets such as lists. A Class object cannot carry type
 * arguments.
 */
package com.syviren.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * JSON 转换，字段名即键名
 */
public final class GsonUtil {
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static String ser(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T deser(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T deser(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static JsonElement toJsonTree(Object o) {
        return GSON.toJsonTree(o);
    }
}
