package parser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Reads a JSON array into a list of the given element class.
 */
public final class JsonListParser {
    private JsonListParser() {
    }

    /** An empty list for null or blank text. */
    public static <T> ArrayList<T> parseList(String json, Class<? extends T> elementClass) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<T> list = new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, elementClass).getType());
        return list == null ? new ArrayList<>() : list;
    }
}
