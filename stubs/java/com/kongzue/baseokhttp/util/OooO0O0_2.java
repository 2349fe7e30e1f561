/* Stand-in for BaseOkHttp (com.kongzue.baseokhttp.util), which no registry serves: turns a parsed
 * JSON map into a bean of a given class (the code names it only by this name). Keys are matched to
 * the bean's field names through Gson. */
package com.kongzue.baseokhttp.util;

import com.google.gson.Gson;

public class OooO0O0_2 {
    private static final Gson GSON = new Gson();

    public static <T> T OooO0OO(OooO_2 map, Class<T> beanClass) {
        if (map == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJson(map), beanClass);
    }
}
