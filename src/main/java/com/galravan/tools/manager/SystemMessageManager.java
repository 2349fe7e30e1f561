/*
 * Keeps the latest system message parsed from server JSON and shows it in a popup. handleMessage
 * stores the message on the shared instance and pops it up only when its id is newer than the id
 * saved in preferences. showMessage shows the stored message again on demand and reports that it
 * is not ready until a handleMessage call has succeeded.
 */
package com.galravan.tools.manager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galravan.tools.entity.SystemData;
import com.galravan.tools.helper.PopupHelper;
import com.galravan.tools.utils.PreferenceCache;
import com.galravan.tools.utils.ToastUtils2;

public class SystemMessageManager {
    private static SystemMessageManager instance = new SystemMessageManager();
    private SystemData systemData;

    public static SystemMessageManager getInstance() {
        return instance;
    }
    public void handleMessage(Context context, String json) {
        try {
            JSONObject jsonObject = ((JSONObject) JSON.parse(json)).getJSONObject("msg");
            // With no saved id the default 0 applies, so any positive id is shown.
            long lastSavedMsgId = (Long) PreferenceCache.get("msg_id", 0L);

            systemData = new SystemData(jsonObject.getString("msg"), jsonObject.getString("time"), jsonObject.getLongValue("id"));

            // For example, with saved id 5 a message with id 6 pops up and one with id 5 does not,
            // but either one is still stored for showMessage.
            if (jsonObject.getLongValue("id") > lastSavedMsgId) {
                PopupHelper.showSystemMsgPopup(context, systemData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMessage(Context context) {
        if (systemData == null) {
            ToastUtils2.showDefault("未初始化完成");
            return;
        }
        PopupHelper.showSystemMsgPopup(context, systemData);
    }

}
