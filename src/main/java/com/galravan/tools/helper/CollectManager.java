/*
 * Keeps collected items in SharedPreferences as one JSON array under the key collect, with an
 * in-memory copy as a list and a name-keyed map. This state is static and loaded lazily: any
 * public call that finds prefs null runs getCollect. getCollect sets prefs in readCollectJson and
 * rebuilds the list and map in loadCollect. addCollect and removeCollect change both in-memory
 * copies, rewrite the whole JSON and post a CollectEvent on the default EventBus.
 */
package com.galravan.tools.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.event.CollectEvent;
import com.galravan.tools.entity.CollectData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收藏数据管理类
 */
public class CollectManager {
    private static SharedPreferences prefs;
    /**
     * Holds the same entries as collectMap in insertion order, and is the object serialized on
     * every change.
     */
    private static ArrayList<CollectData> collectList;
    private static HashMap<String, CollectData> collectMap;//实现判断是否存在
    private static String TAG = "OooO0O0";

    /**
     * 添加收藏
     *
     * @param context 语境
     * @param name    名称
     * @param type    类型
     * @return boolean 是否成功
     */
    public static boolean addCollect(Context context, String name, int type) {
        try {
            if (prefs == null) {
                getCollect(context);
            }
            // A name already present counts as success with no write and no event, so adding the
            // same name twice leaves one entry.
            if (containsCollect(context, name)) {
                return true;
            }
            CollectData collectData = new CollectData(name, type);
            collectList.add(collectData);
            collectMap.put(name, collectData);
            // apply saves in the background; the whole list is serialized again on each add.
            prefs.edit().putString("collect", new Gson().toJson(collectList)).apply();
            EventBus.getDefault().post(new CollectEvent(collectData));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除收藏
     *
     * @param context 语境
     * @param name    名称
     * @return boolean 是否成功
     */
    public static boolean removeCollect(Context context, String name) {
        try {
            if (prefs == null) {
                getCollect(context);
            }
            // Removing a name that is not present also reports success and posts nothing.
            if (!containsCollect(context, name)) {
                return true;
            }
            int i = 0;
            // Removes only the first list entry whose name matches.
            while (true) {
                if (i >= collectList.size()) {
                    break;
                } else if (collectList.get(i).getName().equals(name)) {
                    collectList.remove(i);
                    break;
                } else {
                    i++;
                }
            }
            collectMap.remove(name);
            prefs.edit().putString("collect", new Gson().toJson(collectList)).apply();
            // The event carries a CollectData built from the name alone.
            EventBus.getDefault().post(new CollectEvent(new CollectData(name)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 加载收藏
     *
     * @param string 收藏JSON，为空时得到空列表
     * @return {@link List}
     */
    public static List<CollectData> loadCollect(String string) {
        // Only whether the argument is empty matters. The non-empty branch parses the value stored
        // in prefs, so prefs must already be set, as readCollectJson does before getCollect calls
        // this.
        if (TextUtils.isEmpty(string)) {
            collectList = new ArrayList();
        } else {
            collectList = (ArrayList) new Gson().fromJson(prefs.getString("collect", null), new TypeToken<ArrayList<CollectData>>() {
            }.getType());
        }
        // Rebuilt from the list each load; if the stored JSON holds a name twice, the later entry
        // wins in the map.
        collectMap = new HashMap<>();
        for (CollectData collectData : collectList) {
            collectMap.put(collectData.getName(), collectData);
        }
        return collectList;
    }

    public static List<CollectData> getCollect(Context context) {
        return loadCollect(readCollectJson(context));
    }

    /**
     * 读取收藏JSON
     *
     * @param context 语境
     * @return {@link String}
     */
    public static String readCollectJson(Context context) {
        // Uses a private preferences file that is also named collect.
        prefs = context.getSharedPreferences("collect", Context.MODE_PRIVATE);
        return prefs.getString("collect", null);
    }

    /**
     * 是否包含收藏
     *
     * @param context 语境
     * @param name    名称
     * @return boolean
     */
    public static boolean containsCollect(Context context, String name) {
        try {
            if (prefs == null) {
                getCollect(context);
            }
            return collectMap.containsKey(name);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 保存收藏JSON
     *
     * @param context    语境
     * @param jsonString json串
     */
    public static void saveCollectJson(Context context, String jsonString) {
        // Writes the raw string only, so collectList and collectMap keep their old contents until
        // getCollect runs again.
        if (prefs == null) {
            getCollect(context);
        }
        prefs.edit().putString("collect", jsonString).apply();
    }
}
