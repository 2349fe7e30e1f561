package com.galravan.tools.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.galravan.tools.app.App;
import com.galravan.tools.helper.ServerHelper;

public class AppConfigManager {
    private static String TAG = "o00O0000";

    private static AppConfigManager instance = new AppConfigManager();

    private boolean initialized = false;

    private String domain = "toolbox.example";

    public static AppConfigManager getInstance() {
        return instance;
    }

    public String getUmengAppKey() {
        return getMetaString("umeng_app_key");
    }

    public String getChannel() {
        return getMetaString("channel");
    }

    public String getConfigUrl() {
        return "https://config.toolbox.example/config/newconfig.php";
    }

    public long getPusherId() {
        long pusherId = 0;
        try {
            pusherId = getMetaInt("pusher_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pusherId;
    }

    private String getMetaString(String key) {
        String value = "";
        try {
            Context context = App.getInstance();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA);
            value = applicationInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    private int getMetaInt(String key) {
        int value = 0;
        try {
            Context context = App.getInstance();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA);
            value = applicationInfo.metaData.getInt(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void init(Context context, boolean personaldata) {
        if (!initialized) {
            initialized = true;
            ServerHelper.requestServer(context, domain, new ServerHelper.ResultCallback() {
                @Override
                public void onSuccess(String cDomain) {
                    try {
                        domain = cDomain;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String error) {
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity == null) {
                        return;
                    }
                    ServerHelper.showInitErrorDialog(activity);
                }
            });
        }
        StatService.setDebugOn(true);
        StatService.setAuthorizedState(context, personaldata);
    }

    public void startStatistics(Context context) {
        StatService.start(context);
    }

    public boolean isSelfChannel() {
        return getChannel().equals("self");
    }
}
