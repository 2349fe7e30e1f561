/*
 * Reports whether a line contains any keyword from AppConfig's shared array, and returns false
 * when no array is loaded.
 */
package com.galravan.tools.utils;

import com.alibaba.fastjson.JSONArray;
import config.AppConfig;

public class KeywordMatcher {


    public static boolean containsKeyword(String line) {
        JSONArray keywords = AppConfig.keywords;

        if (keywords == null) {
            return false;
        }
        boolean isContainsKeyword = false;
        for (int i = 0; i < AppConfig.keywords.size(); i++) {
            String keyword = AppConfig.keywords.getString(i);
            // The match is a case-sensitive substring test, and the first hit ends the loop.
            if (line.contains(keyword)) {
                isContainsKeyword = true;
                break;
            }
        }
        return isContainsKeyword;
    }
}
