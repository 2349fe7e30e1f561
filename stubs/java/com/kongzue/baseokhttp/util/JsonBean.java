/* Stand-in for BaseOkHttp (com.kongzue.baseokhttp.util), which no registry serves: getBean turns a
 * parsed JSON map into a bean of a given class. Keys are matched to the bean's field names through
 * Gson. */
package com.kongzue.baseokhttp.util;

import com.google.gson.Gson;

public class JsonBean {
    private static final Gson GSON = new Gson();

    public static <T> T getBean(JsonMap map, Class<T> beanClass) {
        if (map == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJson(map), beanClass);
    }
}
