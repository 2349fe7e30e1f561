package com.galravan.tools.helper;
import android.content.Context;
import android.content.Intent;
import com.galravan.tools.entity.DataItem;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.ui.activity.GameSearchActivity;
import com.galravan.tools.ui.activity.PictureActivity;
import com.galravan.tools.ui.activity.PlacardActivity;
import com.galravan.tools.ui.activity.PochaccoRandomsActivity;
import com.galravan.tools.ui.activity.QqBindActivity;
import com.galravan.tools.ui.activity.RandomsActivity;
import com.galravan.tools.ui.activity.disk.DiskSearchActivity;
import com.galravan.tools.ui.activity.movie.MovieSearchActivity;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.EditDialog;
import com.galravan.tools.utils.ToastUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.lxj.xpopup.interfaces.OnOptionSelectedListener;

import okhttp3.Call;

/**
 * Maps a tool name to its action: an input dialog, an image dialog, a network fetch or an activity
 * launch. The two static lists are filled by the 图片系列 branch just before PictureActivity is
 * started.
 */
public class ToolLauncher {
    public static boolean enabled;
    /**
     * Kept parallel to pictureTitles: index i in both lists refers to the same button on the
     * fetched page.
     */
    public static ArrayList<List<DataItem>> itemGroups;
    public static ArrayList<String> pictureTitles;

    /**
     * 启动工具
     */
    private static void dispatch(Context context, String tool) {
        // This uses contains rather than equals, so any tool name that includes this text matches.
        // No branch returns early, so every later check still runs for the same name. A name that
        // matches nothing does nothing.
        if (tool.contains("APK.1安装器")) {
            DialogUtils.showCopyDialog(context, "温馨提示", "解决QQ/微信无法打开APK的问题\n\n使用方法：用其它应用打开>选择Apk.1安装器>安装");
        }
        if (tool.equals("[手写]我的爱只给xx")) {
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onInput(String input) {
                    // The text typed by the user is appended to the query as-is. The result is
                    // shown through the loading image dialog under a fixed title.
                    String url = "https://www.hhlqilongzhu.cn/api/tu_shouxie_lyyai.php?text=" + input;
                    DialogUtils.showLoadingImageDialog(context, url, "手写图片");
                }

                @Override
                public void onLines(String[] lines) {

                }

            };
            new EditDialog(context, "[手写]我的爱只给xx", "生成一张手写图片", "输入名字[三字内]", inputCallback);
        }
        if (tool.equals("签名生成")) {
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onInput(String input) {

                }

                @Override
                public void onLines(String[] lines) {
                    // A missing or null first line falls back to an empty string, so the request
                    // is still sent with an empty title.
                    String title = lines.length > 0 && lines[0] != null ? lines[0] : "";
                    String url = "https://api.hn/ip.php?domain=api.aa1.cn&diy=" + title;
                    DialogUtils.showLoadingImageDialog(context, url, "签名生成");
                }
            };
            // The count argument asks for one line. Only onLines has a body here, so the result is
            // handled there.
            new EditDialog(context, "签名生成", "生成一张IP签名", "输入标题", 1, inputCallback);
        }
        if (tool.equals("[手写]以爱之名留在xx身边")) {
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onInput(String input) {
                    String url = "https://www.hhlqilongzhu.cn/api/tu_shouxie_ai.php?text=" + input;
                    DialogUtils.showLoadingImageDialog(context, url, "手写图片");
                }

                @Override
                public void onLines(String[] lines) {

                }

            };
            new EditDialog(context, "[手写]以爱之名留在xx身边", "生成一张手写图片", "输入名字[三字内]", inputCallback);
        }
        if (tool.equals("[手写]时间会验证我对xx的爱")) {
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onInput(String input) {
                    String url = "https://www.hhlqilongzhu.cn/api/tu_shouxie_shijianai.php?text=" + input;
                    DialogUtils.showLoadingImageDialog(context, url, "手写图片");
                }

                @Override
                public void onLines(String[] lines) {

                }

            };
            new EditDialog(context, "[手写]时间会验证我对xx的爱", "生成一张手写图片", "输入名字[三字内]", inputCallback);
        }
        if (tool.equals("流光动图生成")) {
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onInput(String input) {
                    // type=gif is fixed, so the result goes to the plain image dialog rather than
                    // the titled loading dialog.
                    String url = "http://ovoa.cc/api/liuguang.php?message=" + input + "&type=gif";
                    DialogUtils.showImageDialog(context, url);
                }

                @Override
                public void onLines(String[] lines) {

                }

            };
            new EditDialog(context, "流光动图生成", "生成一张流光动图", "", inputCallback);
        }
        if (tool.equals("图片系列")) {
            HttpRequestFactory.getRequestBuilder(context, "https://img.r10086.com/").build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    // Both lists are replaced on every response, so results from an earlier load
                    // are dropped. They are filled together below, so title i always belongs to
                    // item group i.
                    itemGroups = new ArrayList<>();
                    pictureTitles = new ArrayList<>();
                    // 提取每个 value 属性值
                    Pattern pattern = Pattern.compile("<input type=\"button\" name=\"Submit\" value=\"(.*?)\"");
                    Matcher matcher = pattern.matcher(response);
                    while (matcher.find()) {
                        String action = matcher.group(1);
                        // Each button value is also the key used to pull its items from the same
                        // page. That is why the whole response goes in with it.
                        List<DataItem> itemList = DialogUtils.parseDataItems(response, action);
                        itemGroups.add(itemList);
                        pictureTitles.add(action);
                    }
                    DialogUtils.dismissCurrentDialog();
                    // The activity starts even when nothing matched. In that case both lists are
                    // empty, not null.
                    Intent intent = new Intent(context, PictureActivity.class);
                    context.startActivity(intent);
                }

                // A failed request is ignored here. No message is shown.
                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });

        }
        if (tool.equals("随机IKUN表情包")) {
            HttpRequestFactory.getRequestBuilder(context, "https://api.tangdouz.com/zzz/kk.php").build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    // The response body itself is used as the image address. It is not parsed
                    // first.
                    DialogUtils.showLoadingImageDialog(context, response, "随机IKUN表情包");
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        }
        if (tool.equals("原神日历")) {
            DialogUtils.showLoadingDialog(context);
            DialogUtils.dismissCurrentDialog();
            DialogUtils.showLoadingImageDialog(context, "https://api.xingzhige.com/API/yshl/", "原神日历");
        }

        if (tool.equals("摸鱼人日报")) {
            DialogUtils.showLoadingDialog(context);
            DialogUtils.dismissCurrentDialog();
            DialogUtils.showLoadingImageDialog(context, "https://api.52vmy.cn/api/wl/moyu", "摸鱼人日报");
        }

        if (tool.equals("懒加载gif")) {
            DialogUtils.showLoadingDialog(context);
            DialogUtils.dismissCurrentDialog();
            DialogUtils.showImageDialog(context, "https://api.hn/loading.php?return=img");
        }
        if (tool.equals("MC酱图片")) {
            DialogUtils.showLoadingDialog(context);
            DialogUtils.dismissCurrentDialog();
            DialogUtils.showLoadingImageDialog(context, "https://api.hn/mc.php?return=img", "MC酱图片");
        }
        if (tool.equals("简笔画恐龙")) {
            DialogUtils.showLoadingDialog(context);
            DialogUtils.dismissCurrentDialog();
            DialogUtils.showLoadingImageDialog(context, "http://test1.ysone.top:56623/RI?type=KL", "简笔画恐龙");
        }
        if (tool.equals("Q版暹罗猫")) {
            DialogUtils.showLoadingDialog(context);
            DialogUtils.dismissCurrentDialog();
            DialogUtils.showLoadingImageDialog(context, "http://test1.ysone.top:56623/RI?type=LCat", "Q版暹罗猫");
        }
        if (tool.equals("acg图片")) {
            DialogUtils.showLoadingDialog(context);
            DialogUtils.dismissCurrentDialog();
            DialogUtils.showLoadingImageDialog(context, "https://api.hn/acg.php?return=img", "acg图片");
        }
        if (tool.equals("星露谷日历")) {
            String[] strings = {"春", "夏", "秋", "冬"};
            new com.lxj.xpopup.XPopup.Builder(context)
                    .OooO0o("选择对应季节日历", strings, new OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(int position, String value) {
                            // position indexes this array, so the order must match the season
                            // labels above. 0 is 春, 1 is 夏, 2 is 秋 and 3 is 冬. Both arrays must
                            // keep the same length.
                            String[] urls = {"http://file.1foo.com/2024/09/27/0f428c893590a29286653a9bef672400.png", "http://file.1foo.com/2024/09/27/2d4672f4f04988523971a3de8d57f706.png", "http://file.1foo.com/2024/09/27/bbe9d8bcf89976f864f506182d09c446.png", "http://file.1foo.com/2024/09/27/b184719005b1fcc99d8f81d21ab3a6e7.png"};
                            DialogUtils.showLoadingImageDialog(context, urls[position], "星露谷日历");
                        }
                    })
                    .show();
        }
        if (tool.equals("随机腹肌照")) {
            HttpRequestFactory.getRequestBuilder(context, "https://papi.oxoll.cn/API/ranpic/fj.php").build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    // The body must be a JSON object with an "image" field. get returns null when
                    // that field is absent, and the toString call below then throws.
                    HashMap<String, Object> resultMap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    DialogUtils.showLoadingImageDialog(context, resultMap.get("image").toString(),"随机腹肌照");
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        }
        if (tool.equals("LOL推荐出装")) {
            // Input handling for this tool is delegated to HeroSearchCallback instead of an inline
            // callback.
            EditDialog.InputCallback inputCallback = new HeroSearchCallback(context);
            new EditDialog(context, "LOL推荐出装", "生成一张LOL推荐出装", "英雄全称[疾风剑豪]", 1, inputCallback);
        }
        if (tool.equals("黑丝举牌")) {
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onInput(String input) {

                }

                @Override
                public void onLines(String[] lines) {
                    // Each index is checked separately, so a dialog that returns fewer than three
                    // lines gives empty strings for the rest.
                    String title1 = lines.length > 0 && lines[0] != null ? lines[0] : "";
                    String title2 = lines.length > 1 && lines[1] != null ? lines[1] : "";
                    String title3 = lines.length > 2 && lines[2] != null ? lines[2] : "";
                    String url = "https://api.cenguigui.cn/api/hsjp/?rgb1=0&rgb2=0&rgb3=0&msg=" + title1 + "&msg1=" + title2 + "&msg2=" + title3;
                    DialogUtils.showLoadingImageDialog(context, url, "黑丝举牌");
                }
            };
            // Requests three lines, which match the three message parameters in the address built
            // above.
            new EditDialog(context, "黑丝举牌", "生成一张黑丝举牌", "输入名字[三行内]", 3, inputCallback);
        }
        if (tool.equals("生成马冬梅gif")) {
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onInput(String input) {
                    // Only onInput has a body, so this uses the single-input form of the dialog.
                    String url = "https://api.52vmy.cn/api/img/gif/mdm?msg=" + input;
                    DialogUtils.showImageDialog(context, url);
                }

                @Override
                public void onLines(String[] lines) {

                }

            };
            new EditDialog(context, "马冬梅gif", "生成马冬梅gif", "输入名字[三字]", inputCallback);
        }
        if (tool.equals("随机情侣头像")) {
            // This branch builds the request directly, without a context. Unlike the other
            // fetches, it reports failures with a toast.
            com.zhy.http.okhttp.OkHttpUtils.get().url("https://www.hhlqilongzhu.cn/api/tu_qingtou.php?type=json")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            HashMap<String, Object> resultMap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            // The whole parsed map is handed over, not a single field, so the
                            // dialog picks the entries it needs.
                            DialogUtils.showLoadingImagesDialog(context, resultMap);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils2.showDefault("获取错误:\n" + e.toString());
                        }
                    });
        }
        if (tool.equals("小人举牌生成")) {
            // Tools with their own screen only launch an activity. Nothing is fetched here.
            ActivityLauncher.launchActivity(context, PlacardActivity.class);
        }
        if (tool.equals("小霸王游戏搜索")) {
            ActivityLauncher.launchActivity(context, GameSearchActivity.class);
        }
        if (tool.equals("图片尺寸修改")) {
            // Opens an external page inside BrowserActivity. The address goes in under 网址 and the
            // tool name under 名称.
            Intent intent = IntentBuilder.ExtrasIntentBuilder.build("网址", "https://uutool.cn/img-resize/", "名称", tool);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (tool.equals("影视搜索(新)")) {
            ActivityLauncher.launchActivity(context, MovieSearchActivity.class);
        }
        if (tool.equals("Q绑查询")) {
            ActivityLauncher.launchActivity(context, QqBindActivity.class);
        }
        if (tool.equals("网盘搜索器")) {
            ActivityLauncher.launchActivity(context, DiskSearchActivity.class);
        }
        if (tool.equals("天气预报")) {
            // Same browser path as the image-resize tool, with a different page.
            Intent intent = IntentBuilder.ExtrasIntentBuilder.build("网址", "https://www.msn.cn/zh-cn/weather/", "名称", tool);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (tool.equals("随机超燃漫剪")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, RandomsActivity.class, "title", tool);
            // title1 is the subtitle shown by the player. title was already set by the factory.
            intent.putExtra("title1", "随机播放一个超燃漫剪");
            intent.putExtra("url", "https://www.hhlqilongzhu.cn/api/MP4_dongman.php?type=text");
            // This RandomsActivity entry sets isMatch to false. The other RandomsActivity entries
            // below leave it unset.
            intent.putExtra("isMatch", false);
            context.startActivity(intent);
        }
        if (tool.equals("随机美女视频Pro版")) {
            // Unlike the entries after it, the title passed here is a fixed string rather than the
            // tool name.
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", "随机美女视频Pro");
            intent.putExtra("title1", "随机播放一个美女视频");
            // Every PochaccoRandomsActivity entry uses the same endpoint and asks for 10 videos.
            // Only the category differs.
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=suiji&count=10");
            // All PochaccoRandomsActivity entries set isMatch to true.
            intent.putExtra("isMatch", true);
            context.startActivity(intent);
        }
        if (tool.equals("随机美女极品钰足")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女极品钰足视频");
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=jipinyuzu&count=10");
            intent.putExtra("isMatch", true);
            context.startActivity(intent);
        }
        if (tool.equals("随机美女学姐系列")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女学姐系列视频");
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=xuejiexilie&count=10");
            intent.putExtra("isMatch", true);
            context.startActivity(intent);
        }

        if (tool.equals("随机美女卡哇伊")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女卡哇伊视频");
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=kawayi&count=10");
            intent.putExtra("isMatch", true);
            context.startActivity(intent);
        }
        if (tool.equals("随机美女甜妹")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女甜妹视频");
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=tianmeixilie&count=10");
            intent.putExtra("isMatch", true);
            context.startActivity(intent);
        }

        if (tool.equals("随机美女嫩嫩")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女视频");
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=nennenxilie&count=10");
            intent.putExtra("isMatch", true);
            context.startActivity(intent);
        }

        if (tool.equals("随机美女完美身材")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女完美身材视频");
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=wanmeishencai&count=10");
            intent.putExtra("isMatch", true);
            context.startActivity(intent);
        }

        if (tool.equals("随机美女慢摇")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女慢摇视频");
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=manyaoxilie&count=10");
            intent.putExtra("isMatch", true);
            context.startActivity(intent);
        }


        if (tool.equals("随机美女清纯")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女清纯");
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=qingchunxilie&count=10");
            intent.putExtra("isMatch", true);
            context.startActivity(intent);
        }
        if (tool.equals("随机美女Cos")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女Cos");
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=cosxilie&count=10");
            intent.putExtra("isMatch", true);
            context.startActivity(intent);
        }
        if (tool.equals("随机美女萝莉")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女萝莉");
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=jipinluoli&count=10");
            intent.putExtra("isMatch", true);
            context.startActivity(intent);
        }
        if (tool.equals("随机美女欲梦")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女欲梦");
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=nideyumeng&count=10");
            intent.putExtra("isMatch", true);
            context.startActivity(intent);
        }
        if (tool.equals("随机美女御丝")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女御丝");
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=yusixilie&count=10");
            intent.putExtra("isMatch", true);
            context.startActivity(intent);
        }

        if (tool.equals("随机美女视频")) {
            // This and the next two entries pass no isMatch extra.
            Intent intent = ExtraIntentFactory.createExtraIntent(context, RandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女视频");
            intent.putExtra("url", "https://api.yujn.cn/api/zzxjj.php?type=json");
            context.startActivity(intent);
        }
        if (tool.equals("随机美女视频2")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, RandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个美女视频");
            intent.putExtra("url", "https://v2.api-m.com/api/meinv");
            context.startActivity(intent);
        }
        if (tool.equals("随机帅哥视频")) {
            Intent intent = ExtraIntentFactory.createExtraIntent(context, RandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个帅哥视频");
            intent.putExtra("url", "https://api.yujn.cn/api/xgg.php?type=json");
            context.startActivity(intent);
        }

        if (tool.equals("蓝奏云软件库")) {
            ActivityLauncher.launchActivity(context, com.galravan.tools.ui.activity.lanzou.LanzouActivity.class);
        }
    }
}
