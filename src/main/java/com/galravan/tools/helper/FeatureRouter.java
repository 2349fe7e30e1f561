/*
 * Routes feature names shown in the UI to actions held in a static map that is built lazily.
 * hasFeature and dispatchFeature each build the map on first use, and dispatchFeature then runs
 * the matching FeatureAction with the caller's context and the name. Recognition names post a
 * TextBox event on the default EventBus. The two search names launch a known app or show a
 * recommendation popup. The card names show an XPopup list of styles, and the chosen style opens
 * BrowserActivity with its URL and the name as extras.
 */
package com.galravan.tools.helper;

import android.content.Context;
import android.content.Intent;

import app.event.TextBox;
import com.blankj.utilcode.util.AppUtils;
import com.galravan.tools.ui.activity.BrowserActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import com.lxj.xpopup.interfaces.OnOptionSelectedListener;

public class FeatureRouter {

    /**
     * Null until registerFeatures runs; keys are the exact display names.
     */
    private static ConcurrentHashMap<String, FeatureAction> features;

    /**
     * Called by the 圣诞节祝福 action and only forwards to the private dialog.
     */
    public static void openChristmasCard(Context context, String name) {
        showChristmasDialog(context, name);
    }

    public static void openLoveCard(Context context, String name) {
        showLoveDialog(context, name);
    }

    /**
     * nameList and urlList are paired by index: choosing 样式3 at position 2 opens the v3 URL. Both
     * lists must keep the same length and order.
     */
    private static void showChristmasDialog(Context context, String name) {
        List<String> urlList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        nameList.add("样式1");
        nameList.add("样式2");
        nameList.add("样式3");
        nameList.add("样式4");
        nameList.add("样式5");
        urlList.add("https://www.greeting.example/demo/Christmas/v1/");
        urlList.add("https://www.greeting.example/demo/Christmas/v2/");
        urlList.add("https://www.greeting.example/demo/Christmas/v3/");
        urlList.add("https://www.greeting.example/demo/Christmas/v4/");
        urlList.add("https://www.greeting.example/demo/Christmas/v5/");
        // The array is sized from urlList, which holds the same five entries as nameList.
        new com.lxj.xpopup.XPopup.Builder(context)
                .asCenterList("请选择样式", nameList.toArray(new String[urlList.size()]), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, String text) {
                        // The URL goes in the extra 网址 and the caller's name in 名称. The activity
                        // is started from the given context.
                        Intent intent = new Intent();
                        intent.putExtra("网址", urlList.get(position));
                        intent.putExtra("名称", name);
                        intent.setClass(context, BrowserActivity.class);
                        context.startActivity(intent);
                    }
                }).show();
    }


    /**
     * Builds the map on the first call, then reports whether the name has a registered action.
     */
    public static boolean hasFeature(String name) {
        if (features == null) {
            registerFeatures();
        }
        return features.containsKey(name);
    }

    /**
     * Returns early once the map exists, so repeated calls do not register the actions again.
     */
    private static void registerFeatures() {
        if (features == null) {
            features = new ConcurrentHashMap<>();
        } else {
            return;
        }
        features.put("网盘搜索", new FeatureAction() {
            @Override
            public void run(Context context, String name) {
                // Launches the package when it is installed; otherwise it shows a popup from
                // PopupHelper.
                if (AppUtils.isAppInstalled("com.soupanqi.www")) {
                    AppUtils.launchApp("com.soupanqi.www");
                } else {
                    PopupHelper.showPanRecommendPopup(context);
                }
            }
        });
        features.put("磁力搜索", new FeatureAction() {
            @Override
            public void run(Context context, String name) {
                if (AppUtils.isAppInstalled("com.magnet.robot")) {
                    AppUtils.launchApp("com.magnet.robot");
                } else {
                    PopupHelper.showMagnetRecommendPopup(context);
                }
            }
        });

        // One shared action serves every recognition title and posts the title itself as a
        // TextBox.
        FeatureAction textAction = new FeatureAction() {
            @Override
            public void run(Context context, String name) {
                EventBus.getDefault().post(new TextBox(name));
            }
        };
        features.put("动物识别", textAction);
        features.put("果蔬识别", textAction);
        features.put("菜品识别", textAction);
        features.put("货币识别", textAction);
        features.put("车型识别", textAction);
        features.put("植物识别", textAction);
        features.put("品牌识别", textAction);
        features.put("通用物体识别", textAction);
        features.put("OCR识别", textAction);
        features.put("红酒识别", textAction);
        features.put("地标识别", textAction);

        // Both this name and 爱心表白 lead to the same love card dialog.
        features.put("点燃我，温暖你", new FeatureAction() {
            @Override
            public void run(Context context, String name) {
                openLoveCard(context, name);
            }
        });
        features.put("爱心表白", new FeatureAction() {
            @Override
            public void run(Context context, String name) {
                openLoveCard(context, name);
            }
        });
        features.put("圣诞节祝福", new FeatureAction() {
            @Override
            public void run(Context context, String name) {
                openChristmasCard(context, name);
            }
        });
    }

    /**
     * Names with no registered action are ignored and nothing happens.
     */
    public static void dispatchFeature(Context context, String name) {
        if (features == null) {
            registerFeatures();
        }
        if (features.containsKey(name)) {
            features.get(name).run(context, name);
        }
    }

    /**
     * Callback that receives the caller's context and the dispatched name; one instance may serve
     * several names.
     */
    public interface FeatureAction {
        void run(Context context, String name);
    }

    /**
     * Pairs thirteen style names by index with thirteen URLs, added in groups of four through
     * ListUtils; position 12 (样式13) opens v13.
     */
    private static void showLoveDialog(Context context, String name) {
        ArrayList<String> urlList = new ArrayList<>();
        ArrayList<String> nameList = new ArrayList<>();
        nameList.add("样式1");
        nameList.add("样式2");
        nameList.add("样式3");
        nameList.add("样式4");
        nameList.add("样式5");
        ListUtils.addAll(nameList, "样式6", "样式7", "样式8", "样式9");
        nameList.add("样式10");
        nameList.add("样式11");
        nameList.add("样式12");
        nameList.add("样式13");
        ListUtils.addAll(urlList, "https://www.greeting.example/demo/love/", "https://www.greeting.example/demo/love/v2/",
                "https://www.greeting.example/demo/love/v3/", "https://www.greeting.example/demo/love/v4/");
        ListUtils.addAll(urlList, "https://www.greeting.example/demo/love/v5/", "https://www.greeting.example/demo/love/v6/",
                "https://www.greeting.example/demo/love/v7", "https://www.greeting.example/demo/love/v8/");
        ListUtils.addAll(urlList, "https://www.greeting.example/demo/love/v9/", "https://www.greeting.example/demo/love/v10/",
                "https://www.greeting.example/demo/love/v11/", "https://www.greeting.example/demo/love/v12/");
        urlList.add("https://www.greeting.example/demo/love/v13/");
        new com.lxj.xpopup.XPopup.Builder(context)
                .asCenterList("请选择样式", nameList.toArray(new String[urlList.size()]), new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, String text) {
                        Intent intent = new Intent();
                        intent.putExtra("网址", urlList.get(position));
                        intent.putExtra("名称", name);
                        intent.setClass(context, BrowserActivity.class);
                        context.startActivity(intent);
                    }
                }).show();
    }
}
