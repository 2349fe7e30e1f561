/*
 * Starts the app's analytics at launch: Umeng gets the app key and channel that AppConfigManager
 * supplies, page views are collected automatically, AppConfigManager is then initialized, and a
 * granted privacy-policy result is sent to MobSDK.
 */
package com.galravan.tools.manager;

import android.content.Context;

import com.galravan.tools.app.App;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AnalyticsInitializer {
    private static AnalyticsInitializer instance = new AnalyticsInitializer();

    public static AnalyticsInitializer getInstance() {
        return instance;
    }

    public void initAnalytics(Context appContext) {
        UMConfigure.init(App.getInstance(), AppConfigManager.getInstance().getUmengAppKey(),
                AppConfigManager.getInstance().getChannel(), UMConfigure.DEVICE_TYPE_PHONE,
                null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        AppConfigManager.getInstance().init(App.getInstance(), true);

        MobSDK.submitPolicyGrantResult(true, null);
    }
}
