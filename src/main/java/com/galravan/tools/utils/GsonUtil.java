package com.galravan.tools.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * One shared Gson for turning JSON text into model objects.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** A JSON array of objects as a list of itemType. */
    public static <T> ArrayList<T> parseList(String json, Class<T> itemType) {
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, itemType).getType());
    }
}
