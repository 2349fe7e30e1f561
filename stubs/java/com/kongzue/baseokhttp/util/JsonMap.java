/* Stand-in for BaseOkHttp (com.kongzue.baseokhttp.util), which no registry serves: the JSON map.
 * new JsonMap(json) parses a JSON object into this ordered map (nested objects become maps, arrays
 * lists); text that is not a JSON object leaves it empty. */
package com.kongzue.baseokhttp.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class JsonMap extends LinkedHashMap<String, Object> {
    public JsonMap() {
    }

    public JsonMap(String json) {
        if (json == null) {
            return;
        }
        try {
            fill(this, new JSONObject(json.trim()));
        } catch (Exception e) {
            clear();
        }
    }

    private static void fill(LinkedHashMap<String, Object> target, JSONObject source) throws Exception {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, convert(source.get(key)));
        }
    }

    private static Object convert(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JsonMap map = new JsonMap();
            fill(map, (JSONObject) value);
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }

    @Override
    public String toString() {
        return new JSONObject(this).toString();
    }
}
