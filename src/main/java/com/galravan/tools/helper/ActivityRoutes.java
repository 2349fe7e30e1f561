package com.galravan.tools.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import com.belnofen.autoclickadvert.helper.SkipAdLauncher;
import com.galravan.tools.entity.DocumentConversion;
import com.galravan.tools.ui.activity.ImageToPdfActivity;

import com.galravan.tools.ui.activity.DeviceInfoActivity;
import com.galravan.tools.ui.activity.EverydayAppActivity;
import com.galravan.tools.ui.activity.FontIdentifyActivity;
import com.galravan.tools.ui.activity.MoneyToChineseActivity;
import com.galravan.tools.ui.activity.PictureContrastEnhanceActivity;
import com.galravan.tools.ui.activity.PictureJoint2Activity;
import com.galravan.tools.ui.activity.PictureJointActivity;
import com.galravan.tools.ui.activity.ReminderAquaActivity;
import com.galravan.tools.ui.activity.Ruler2Activity;
import com.galravan.tools.ui.activity.SniffingActivity;
import com.galravan.tools.ui.activity.SystemInfoActivity;
import com.galravan.tools.ui.activity.TimerStartActivity;
import com.galravan.tools.ui.activity.WifiNoRootActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Title → screen table for the tools that open one activity with no extras and that none of
 * ToolLauncher's title handlers opens. ToolLauncher.openTool consults it after FeatureRouter;
 * ShortcutHelper.addShortcut uses the same table for home-screen shortcuts. Keys are the exact
 * list titles from FunctionManager.
 */
public final class ActivityRoutes {

    private static final Map<String, Class<? extends Activity>> ROUTES = new HashMap<>();

    static {
        ROUTES.put("刻度尺2", Ruler2Activity.class);
        ROUTES.put("定时器", TimerStartActivity.class);
        ROUTES.put("系统信息", SystemInfoActivity.class);
        ROUTES.put("WIFI密码查看免Root", WifiNoRootActivity.class);
        ROUTES.put("查看设备信息2", DeviceInfoActivity.class);
        ROUTES.put("每日应用", EverydayAppActivity.class);
        ROUTES.put("图片拼接①", PictureJointActivity.class);
        ROUTES.put("图片拼接②", PictureJoint2Activity.class);
        ROUTES.put("图像对比度增强", PictureContrastEnhanceActivity.class);
        ROUTES.put("资源嗅探", SniffingActivity.class);
        ROUTES.put("嗅探网页", SniffingActivity.class);
        ROUTES.put("金额数字大写", MoneyToChineseActivity.class);
        ROUTES.put("喝水提醒", ReminderAquaActivity.class);
        ROUTES.put("截图搜字体", FontIdentifyActivity.class);
    }

    private ActivityRoutes() {
    }

    /** The one routed title without a screen of its own: it opens the accessibility settings. */
    private static final String SKIP_ADS = "自动跳过广告";

    /** The document conversions, each opened in ImageToPdfActivity with its formats. */
    private static final List<String> CONVERSIONS = Arrays.asList("WORD转TXT", "WORD转PDF", "WORD转HTML", "WORD转DOCX",
            "PDF转WORD", "WORD转XPS", "PDF转PPTX", "PDF转EXCEL", "PDF转TXT", "PDF转DOCX", "图片转PDF");

    public static boolean hasRoute(String title) {
        return title != null && (ROUTES.containsKey(title) || SKIP_ADS.equals(title) || CONVERSIONS.contains(title));
    }

    /**
     * The screen for title, or null when the title has no route.
     */
    public static Class<? extends Activity> getRouteClass(String title) {
        return title == null ? null : ROUTES.get(title);
    }

    /**
     * Starts the screen for title; does nothing for a title without a route.
     */
    public static void openRoute(Context context, String title) {
        if (SKIP_ADS.equals(title)) {
            SkipAdLauncher.open(context);
            return;
        }
        if (CONVERSIONS.contains(title)) {
            ImageToPdfActivity.start(context, new DocumentConversion(title));
            return;
        }
        Class<? extends Activity> target = getRouteClass(title);
        if (target == null) {
            return;
        }
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
