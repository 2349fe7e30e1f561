/*
 * Gson type token for HashMap<String, Object>, which HeroResponseCallback passes to fromJson so
 * that the JSON reply is parsed into a plain map.
 */
package com.galravan.tools.helper;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class HeroMapTypeToken extends TypeToken<HashMap<String, Object>> {
    public final HeroResponseCallback owner;

    public HeroMapTypeToken(HeroResponseCallback owner) {
        this.owner = owner;
    }
}
