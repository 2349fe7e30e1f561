/*
 * Static store over one private SharedPreferences file, opened once by init, which must run before
 * any other method. The runtime class of the value, default value or first list element chooses
 * the branch. Integers, booleans, floats, longs and strings use the native calls, and everything
 * else is written as Gson JSON text. Lists are kept as JSON arrays and maps as JSON objects, so
 * each put has a matching reader. All writes use apply, which saves asynchronously.
 */
package com.galravan.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PreferenceCache {

    /**
     * Set by the constructor and used by every static method, and it stays null until init runs.
     */
    private static SharedPreferences preferences;
    private static PreferenceCache instance;

    private PreferenceCache(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call takes effect, so a later call with another file name is ignored.
     */
    public static void init(Context context, String fileName) {
        if (instance == null) {
            instance = new PreferenceCache(context, fileName);
        }
    }

    public static boolean put(String key, Object object) {
        boolean isOk = false;
        SharedPreferences.Editor editor = preferences.edit();
        // A null object throws here, outside the try, so the exception reaches the caller.
        String simpleClassName = object.getClass().getSimpleName();
        try {
            switch (simpleClassName) {
                case "Integer":
                    editor.putInt(key, (int) object);
                    break;
                case "Boolean":
                    editor.putBoolean(key, (boolean) object);
                    break;
                case "Float":
                    editor.putFloat(key, (float) object);
                    break;
                case "Long":
                    editor.putLong(key, (long) object);
                    break;
                case "String":
                    String value = (String) object;
                    editor.putString(key, value);
                    break;
                // Other types, for example a Double or a user class, are stored as Gson JSON, and
                // get can only decode them when its default has the same class.
                default:
                    Gson gson = new Gson();
                    String content = gson.toJson(object);
                    editor.putString(key, content);
                    break;
            }
            isOk = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return isOk;
    }

    public static Object get(String key, Object defaultValue) {
        Object value = defaultValue;
        // The default's class selects the reader. A stored value of another type makes the typed
        // getter throw, and get then returns null. A null default throws before the try.
        String simpleClassName = defaultValue.getClass().getSimpleName();
        try {
            switch (simpleClassName) {
                case "Integer":
                    value = preferences.getInt(key, (int) value);
                    break;
                case "Boolean":
                    value = preferences.getBoolean(key, (boolean) value);
                    break;
                case "Float":
                    value = preferences.getFloat(key, (float) value);
                    break;
                case "Long":
                    value = preferences.getLong(key, (long) value);
                    break;
                case "String":
                    value = preferences.getString(key, (String) value);
                    break;
                default:
                    Gson gson = new Gson();
                    String content = preferences.getString(key, "");
                    // With no stored text, the default is returned unchanged.
                    if (!content.equals("") && content.length() > 0) {
                        value = gson.fromJson(content, value.getClass());
                    }
                    break;
            }
        } catch (Exception e) {
            value = null;
            e.printStackTrace();
        }
        return value;
    }


    /**
     * A missing key gives an empty list. Malformed JSON throws to the caller, because there is no
     * catch here.
     */
    public static <T> List<T> getList(String key, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        String content = preferences.getString(key, "");
        if (!content.equals("") && content.length() > 0) {
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(content).getAsJsonArray();
            for (JsonElement elem : array) {
                list.add(gson.fromJson(elem, clazz));
            }
        }
        return list;
    }


    public static <T> boolean putList(String key, List<T> list) {
        boolean isOk = false;
        // The first element's class decides the branch for the whole list. An empty list throws
        // before the try, and a mixed list fails a cast, so the method returns false.
        String simpleClassName = list.get(0).getClass().getSimpleName();
        SharedPreferences.Editor mEditor = preferences.edit();
        JsonArray array = new JsonArray();
        try {
            switch (simpleClassName) {
                case "Integer":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Integer) list.get(i));
                    }
                    break;
                case "Boolean":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Boolean) list.get(i));
                    }
                    break;
                case "Float":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Float) list.get(i));
                    }
                    break;
                case "Long":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Long) list.get(i));
                    }
                    break;
                case "String":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((String) list.get(i));
                    }
                    break;
                default:
                    Gson gson = new Gson();
                    for (int i = 0; i < list.size(); i++) {
                        JsonElement elem = gson.toJsonTree(list.get(i));
                        array.add(elem);
                    }
                    break;
            }
            // Stored as JSON array text, which getList reads back one element at a time.
            mEditor.putString(key, array.toString());
            isOk = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mEditor.apply();
        return isOk;
    }


    public static <K, V> boolean putMap(String key, Map<K, V> map) {
        boolean isOk = false;
        SharedPreferences.Editor mEditor = preferences.edit();
        Gson gson = new Gson();
        try {
            // Gson writes the map as a JSON object, so getMap reads it back with string keys.
            String json = gson.toJson(map);
            mEditor.putString(key, json);
            isOk = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mEditor.apply();
        return isOk;
    }


    /**
     * Each value is decoded with the given class. A missing key gives an empty map.
     */
    public static <V> HashMap<String, V> getMap(String key, Class<V> clazz) {
        String content = preferences.getString(key, "");
        HashMap<String, V> map = new HashMap<String, V>();
        if (content.length() == 0) {
            return map;
        }
        Gson gson = new Gson();
        // Parse errors, and stored text that is not a JSON object, throw to the caller.
        JsonObject object = new JsonParser().parse(content).getAsJsonObject();

        Iterator<Map.Entry<String, JsonElement>> iterator = object.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> next = iterator.next();
            JsonElement value = next.getValue();
            map.put(next.getKey(), gson.fromJson(value, clazz));
        }
        String jsonStr = object.toString();
        return map;
    }
}
