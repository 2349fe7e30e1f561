/*
 * Static wrapper around the private ctcms SharedPreferences file, which holds login state, tokens,
 * the user id, download settings and lists of maps stored as JSON text. getInstance must run once
 * with a Context before any other call, because it is the only path that sets the shared static
 * preferences field. Until then the typed getters return false, 0 or an empty string whatever
 * default is passed, the put methods do nothing, and putList and getList fail on the null field.
 * Single-value writes use apply, so they finish in the background.
 */
package com.galravan.tools.video.playback;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmjStore {

    /**
     * Set only by the constructor, so it stays null until getInstance is first called.
     */
    private static SharedPreferences preferences;
    private static AmjStore instance;
    private static String userInfoKey = "ctcms_user_info";

    private AmjStore(Context context) {
        preferences = context.getSharedPreferences("ctcms", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value or the given default, but returns false before getInstance has run,
     * ignoring the default.
     */
    public static boolean getBoolean(String name, boolean value) {
        if (preferences == null) return false;
        return preferences.getBoolean(name, value);
    }

    public static int getInt(String name, int value) {
        if (preferences == null) return 0;
        return preferences.getInt(name, value);
    }

    /**
     * Lazy creation without locking; the first Context passed wins and later ones are ignored.
     */
    public static AmjStore getInstance(Context context) {
        if (instance == null) {
            instance = new AmjStore(context);
        }
        return instance;
    }

    public static String getToken() {
        return getString("token", "");
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    /**
     * Before getInstance has run this returns an empty string even when a different default is
     * passed.
     */
    public static String getString(String name, String value) {
        if (preferences == null) return "";
        return preferences.getString(name, value);
    }

    /**
     * Each map becomes a JSONObject inside one JSONArray stored as its text; entries that
     * JSONObject rejects are skipped. commit writes synchronously here, unlike the other put
     * methods.
     */
    public static void putList(String key, List<Map<String, Object>> value) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < value.size(); i++) {
            Map<String, Object> map = value.get(i);
            JSONObject object = new JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                try {
                    object.put(entry.getKey(), entry.getValue());
                } catch (JSONException ignore) {

                }
            }
            array.put(object);
        }

        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, array.toString());
        edit.commit();
    }

    /**
     * Needs both a non-empty token and the login flag, so clearing either one counts as logged
     * out.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken()) && getBoolean("user_login_state", false);
    }

    public static void setToken(String token) {
        putString("token", token);
    }

    /**
     * Returns null when logged out, and an empty string when logged in without a stored id.
     */
    public static String getUserId() {
        if (!isLoggedIn()) {
            return null;
        }
        return getString("user_id");
    }

    public static String getWechatAppId() {
        return getString("wechat_app_id", "");
    }

    public static boolean isDownloadNoWifi() {
        return getBoolean("download_no_wifi", false);
    }

    public static boolean isDownloadStorage() {
        return getBoolean("download_storage", false);
    }

    /**
     * The refresh flag defaults to true, so a user with a token needs a refresh until
     * setUserNeedRefresh(false) is called.
     */
    public static boolean needRefresh() {
        return !TextUtils.isEmpty(getToken()) && getBoolean("user_need_refresh", true);
    }

    public static void putInt(String key, int value) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static void setCyToken(String cyToken) {
        putString("cy_token", cyToken);
    }

    public static void setCyExpiresIn(int cyExpiresIn) {
        putInt("cy_expires_in", cyExpiresIn);
    }

    public static void putString(String key, String value) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public static void setUserId(String id) {
        putString("user_id", id);
    }

    public static void setUserNeedRefresh(boolean needRefresh) {
        putBoolean("user_need_refresh", needRefresh);
    }

    public static void putBoolean(String key, boolean value) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public static void setUserLoginState(boolean state) {
        putBoolean("user_login_state", state);
    }

    /**
     * Reverses putList, but every value is read back with getString, so types are lost: a stored
     * {"n": 3} comes back with "3" as a String.
     */
    public static List<Map<String, Object>> getList(String key) {
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            // A missing key yields text that is not a JSON array; the JSONException is swallowed
            // and the list comes back empty. A failure part way through returns the maps read so
            // far.
            JSONArray array = new JSONArray(preferences.getString(key, ""));
            for (int i = 0; i < array.length(); i++) {
                Map<String, Object> map = new HashMap<>();
                JSONObject object = array.getJSONObject(i);
                JSONArray temp = object.names();
                if (temp != null) {
                    for (int j = 0; j < temp.length(); j++) {
                        String tempKey = temp.getString(j);
                        Object value = object.getString(tempKey);
                        map.put(tempKey, value);
                    }
                }
                list.add(map);
            }
        } catch (JSONException ignore) {

        }
        return list;
    }

}
