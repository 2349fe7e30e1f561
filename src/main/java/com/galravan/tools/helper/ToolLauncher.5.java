package com.galravan.tools.helper;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import com.galravan.tools.R;
import com.galravan.tools.app.App;
import com.galravan.tools.entity.DataItem;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.activity.Base64Activity;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.ui.activity.JsonActivity;
import com.galravan.tools.ui.activity.MiniEnglishActivity;
import com.galravan.tools.ui.activity.MorseCodeActivity;
import com.galravan.tools.ui.activity.ProtractorActivity;
import com.galravan.tools.ui.activity.RC4Activity;
import com.galravan.tools.ui.activity.SmallDigitActivity;
import com.galravan.tools.ui.activity.SpecialTextActivity;
import com.galravan.tools.ui.activity.SplitWordActivity;
import com.galravan.tools.ui.activity.TextReplaceActivity;
import com.galravan.tools.ui.activity.Utf8Activity;
import com.galravan.tools.ui.activity.WangZheTeShuFuHaoActivity;
import com.galravan.tools.ui.activity.WebCodeActivity;
import com.galravan.tools.utils.DialogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Dispatches a tool by its display name. The checks are separate ifs, not else-ifs, so a name that
 * matched several checks would run each of them, and a name that matches none does nothing.
 */
public class ToolLauncher {

    public static ArrayList<List<DataItem>> itemGroups;
    public static boolean enabled;

    /**
     * 按名称打开网页类工具。
     */
    private static void openWebTool(Context context, String name) {
        // This branch starts no screen itself. It sets up the registry with the application
        // instance, attaches the caller's context, then installs the availability check.
        if (name.equals("网页生成APP")) {
            ToolRegistry.RegistryHolder.INSTANCE.init(App.getInstance());
            ToolRegistry.RegistryHolder.INSTANCE.attach(context);
            // 使用前由 VipFunctionManager 检查该功能是否可用
            ToolRegistry.RegistryAccess.getInstance().setCheck(new ToolRegistry.ContextCheck() {
                @Override
                public boolean check(Context ctx) {
                    // The feature key must match the name compared above, so renaming the tool
                    // means changing both strings.
                    return VipFunctionManager.getInstance()
                            .checkFunction(ctx, "网页生成APP");
                }
            });
        }

        // This name comes from a string resource, so the match follows the current locale's value.
        // Most other branches compare fixed literals.
        if (name.equals(context.getString(R.string.网页获源))) {
            ActivityLauncher.start(context, WebCodeActivity.class);
        }
        if (name.equals("Json格式化")) {
            ActivityLauncher.start(context, JsonActivity.class);
        }
        if (name.equals("格式转换神器")) {
            // Branches built with create send both the address under "网址" and the tool name under
            // "名称". Branches using startWithExtra send only the address.
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.alltoall.net/", "名称", name);
            // setClass makes the intent explicit, so it always opens BrowserActivity whatever the
            // builder set.
            intent.setClass(context, BrowserActivity.class);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on the
            // intent, so callers are expected to pass a context that can start activities.
            context.startActivity(intent);
        }
        if (name.equals("表白网页制作")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://www.biaobaishike.com/biaobai.html", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("轻文档")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://m.qingwendang.com/", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (name.equals("XML转JSON")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://tools.miku.ac/xml2json");
        }
        if (name.equals("正则大全")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://tools.miku.ac/any_rule");
        }
        if (name.equals("JS代码压缩工具")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/js-compress", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("JS代码格式化")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/js-formatter", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("CSS代码压缩工具")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/css-minify", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("CSS代码格式化")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/css-formatter", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("XML代码压缩工具")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/xml-minify", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("XML代码格式化")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/xml-formatter", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("HTML代码压缩工具")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/html-minify", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("HTML代码格式化")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/html-formatter", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (name.equals("HTML转JSX")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.ygktool.cn/app/html2jsx", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("正则表达式测试")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.ygktool.cn/app/regexp_test", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (name.equals("JSON格式化效验工具")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/json", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("CSS气泡生成器")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/css-arrow", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (name.equals("常用Linux命令")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/linux-command", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (name.equals("全能进制转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://tools.miku.ac/hexconvert", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 按名称打开文本类工具：本地 Activity、网页工具，以及在线请求彩虹屁文本。
     */
    private static void openToolByName(Context context, String name) {
        // Resource-based names depend on the locale. The literal-based branches below do not.
        if (name.equals(context.getString(R.string.拆字))) {
            ActivityLauncher.start(context, SplitWordActivity.class);
        }

        if (name.equals(context.getString(R.string.摩斯电码))) {
            ActivityLauncher.start(context, MorseCodeActivity.class);
        }
        if (name.equals(context.getString(R.string.Base64加解密))) {
            ActivityLauncher.start(context, Base64Activity.class);
        }
        if (name.equals(context.getString(R.string.RC4加解密))) {
            ActivityLauncher.start(context, RC4Activity.class);
        }

        if (name.equals(context.getString(R.string.数字转上下标))) {
            ActivityLauncher.start(context, SmallDigitActivity.class);
        }
        if (name.equals(context.getString(R.string.特殊文本生成))) {
            ActivityLauncher.start(context, SpecialTextActivity.class);
        }
        if (name.equals(context.getString(R.string.迷你英文生成))) {
            ActivityLauncher.start(context, MiniEnglishActivity.class);
        }

        if (name.equals(context.getString(R.string.UTF8转码))) {
            ActivityLauncher.start(context, Utf8Activity.class);
        }
        if (name.equals("文本替换")) {
            ActivityLauncher.start(context, TextReplaceActivity.class);
        }

        if (name.equals("五笔编码")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://qq.ip138.com/wb/wb.asp");
        }
        if (name.equals("emoji表情大全")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://emojixd.com/");
        }
        if (name.equals("押韵助手")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://yayun.la/m/");
        }
        if (name.equals("为你写诗")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://poem.msxiaobing.com/");
        }

        // This is the only branch that makes a network call. It shows its result in a dialog
        // instead of opening a screen.
        if (name.equals("彩虹屁生成器")) {
            String url = "https://api.shadiao.pro/chp";
            // When shouldSkipRequest returns true, nothing is sent and no dialog appears.
            if (!DialogUtils.shouldSkipRequest(context)) {
                GetBuilder builder = (GetBuilder) HttpRequestFactory.getRequestBuilder(context, url);
                // Sends the WebView's default User-Agent string with the request rather than the
                // HTTP client's default.
                String userAgent = WebSettings.getDefaultUserAgent(context);
                builder.addHeader("User-Agent", userAgent)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                // Loading is dismissed first on both the success and the error
                                // path, so it is closed even when parsing fails.
                                DialogUtils.dismissLoading();
                                try {
                                    Gson gson = new Gson();
                                    // The response is expected to be a JSON object with a "data"
                                    // object holding a "text" field.
                                    HashMap<String, Object> map = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // "data" is serialized back to JSON and parsed again so it can
                                    // be read as a map. For example, {"data":{"text":"hi"}} yields
                                    // a map whose "text" is "hi".
                                    HashMap<String, Object> datas = gson.fromJson(gson.toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // String.valueOf turns a missing "text" value into the string
                                    // "null", which is then shown as is.
                                    DialogUtils.showTextDialog(context, "彩虹屁生成器", String.valueOf(datas.get("text")));
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On network failure the loading indicator is closed and nothing
                                // else is shown to the user.
                                DialogUtils.dismissLoading();
                            }
                        });
            }
        }

        if (name.equals("暗语翻译器")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://lab.magiconch.com/nbnhhsh/");
        }
        if (name.equals("营销文案制作")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://maorx.cn/yxh/");
        }
        if (name.equals("对联生成器")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://ai.couplet.example/couplet/");
        }
        if (name.equals("聊天机器人")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "http://tool.blogtools.example/robot/");
        }
        if (name.equals("鬼畜字符生成器")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "http://tool.blogtools.example/guichu/");
        }
        if (name.equals("文本差异比较")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "http://tool.blogtools.example/contrast/");
        }
        if (name.equals("彩色文字生成")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://www.dute.org/colorful-text");
        }
        if (name.equals("怪异英文字生成")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://www.dute.org/weird-fonts");
        }
        if (name.equals("简体字繁体字互转")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://tools.miku.ac/c2c");
        }
        if (name.equals("汉字转拼音")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://tools.miku.ac/pinyin");
        }
        if (name.equals("一个顶俩")) {
            ActivityStarter.startWithExtra(context, BrowserActivity.class, "网址", "https://tools.miku.ac/yi_ge_ding_lia");
        }
        if (name.equals("服务协议生成")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.ygktool.cn/app/policy_generator", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (name.equals("全能文本转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.ygktool.cn/app/endecode", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("数字添加千分位")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/number-with-comma", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("拼音字母表")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/zimu", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("藏头诗生成")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://cts.chazhi.net/", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        // This branch opens a local screen, unlike the browser branches around it.
        if (name.equals("王者荣耀特殊名称")) {
            ActivityLauncher.start(context, WangZheTeShuFuHaoActivity.class);
        }
        if (name.equals("吃鸡彩色字体")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://125ks.cn/jc/a/", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("中英混排工具")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/type-setting", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("文章字数统计")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/word-count", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("文本去重工具")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/text-remove-duplicates", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("文本添加行号")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/text-ordered-list", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("在线文本比较")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/diff", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("文本空行清楚")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/text-blank-line-remove", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("DES加解密")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/des", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("AES加解密")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/aes", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (name.equals("SHA哈希加密")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/sha", "名称", name);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 关闭对话框并申请相机权限；全部授予后打开量角器，被永久拒绝时跳转到权限设置页。
     */
    private static void requestCameraForProtractor(AlertDialog dialog,
                                                   Context context,
                                                   View view) {
        // Dismissed before requesting, so the dialog is gone whatever the permission outcome.
        dialog.dismiss();
        XXPermissions.with(context)
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true only for a permanent denial. Then the system permission
                        // page is opened. An ordinary denial does nothing.
                        if (never) {
                            XXPermissions.startPermissionActivity(context, permissions);
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission is granted. With camera
                        // as the only permission, that means camera was granted.
                        if (all) {
                            // Started with a plain Intent rather than through ActivityLauncher, so
                            // the same non-Activity context rule applies here.
                            context.startActivity(new Intent(context, ProtractorActivity.class));
                        }
                    }
                });
    }

}
