package com.velvilor.core.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;

/**
 * JSON through Gson: beans to text and back, and text indented for the log.
 */
public final class SPJsonUtil {
    private static final Gson GSON = new Gson();

    private SPJsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Text that is not JSON comes back as it was.
     */
    public static String formatJson(String json) {
        try {
            return new GsonBuilder().setPrettyPrinting().create().toJson(GSON.getAdapter(JsonElement.class).fromJson(json));
        } catch (RuntimeException | IOException e) {
            return json;
        }
    }
}
