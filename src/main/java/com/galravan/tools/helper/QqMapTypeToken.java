/*
 * Gson type token for HashMap<String, Object>, which QqResponseCallback passes to fromJson so that
 * the JSON reply becomes a plain map.
 */
package com.galravan.tools.helper;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class QqMapTypeToken extends TypeToken<HashMap<String, Object>> {
    public final QqResponseCallback owner;

    public QqMapTypeToken(QqResponseCallback owner) {
        this.owner = owner;
    }
}
