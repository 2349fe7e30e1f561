package com.galravan.tools.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.galravan.tools.calculator.Length;
import com.galravan.tools.calculator.Normal;
import com.galravan.tools.calculator.Scientific;
import com.galravan.tools.calculator.Volume;
import com.galravan.tools.entity.DataItem;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.activity.BmiActivity;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.ui.activity.BrowserToolsActivity;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lxj.xpopup.XPopup;
import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.interfaces.OnOptionSelectedListener;

/**
 * Static entry points that turn a tool title into a launched screen or page. Every match is an
 * exact, case-sensitive string comparison, so a title must equal the menu text character for
 * character.
 */
public class ToolLauncher {

    public static boolean enabled;
    public static ArrayList<String> pictureTitles;
    public static ArrayList<List<DataItem>> itemGroups;

    /**
     * Forwards every argument unchanged and in the same order to openQqCard.
     */
    public static void onConfirmInput(TextInputEditText et, TextInputLayout til,
                                      Context context, String title, AlertDialog dialog, View v) {
        openQqCard(et, til, context, title, dialog, v);
    }

    // ── openTool ──

    /**
     * 统一的打开工具入口。
     *
     * <p>路由优先级：
     * 1. {@link FeatureRouter}（特殊功能）
     * 2. {@link ActivityRoutes}（Activity 路由表）
     * 3. {@link ToolUrls}（浏览器工具）
     * 4. 其余按标题逐个匹配的处理方法
     */
    public static void openTool(Context context, String title) {
        // This runs before the access check, so it is reached even for titles the user is not
        // allowed to open.
        startRecognition(context, title);

        // A denied title stops here, before any routing. Every step below assumes access was
        // granted.
        if (!VipFunctionManager.getInstance().checkFunctionAccess(context, title)) {
            return;
        }

        // 1. 特殊功能
        if (FeatureRouter.hasFeature(title)) {
            FeatureRouter.dispatchFeature(context, title);
            // Returning after each of the first three tables means a title found in one of them
            // never reaches the later tables or handlers.
            return;
        }

        // 2. Activity 路由表
        if (ActivityRoutes.hasRoute(title)) {
            ActivityRoutes.openRoute(context, title);
            return;
        }

        // 3. 浏览器 URL 工具
        if (ToolUrls.hasTool(title)) {
            Intent intent = new Intent();
            // These are the same extra keys the browser intents in tryOpenTool use. A renamed key
            // has to be renamed in both places.
            intent.putExtra("网址", ToolUrls.getUrl(title));
            intent.putExtra("名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return;
        }

        // 4. 其余处理方法依次按标题匹配
        routeByTitle(context, title);

        // From here on every handler is called no matter what the previous ones did. Nothing
        // returns early, and tryOpenTool's result is ignored. Each handler must therefore act only
        // on its own titles, and a title listed in two of them starts both.
        showToolDialog(context, title);
        launchTool(context, title);
        handleExtraToolSelection(context, title);
        handleToolSelection(context, title);
        openWebTool(context, title);
        openToolByName(context, title);

        tryOpenTool(context, title);
        handleToolItem(context, title);

        openGame(context, title);

        dispatch(context, title);
    }

    // ── 计算器与单位转换 ──

    private static boolean tryOpenTool(Context context, String title) {
        if (title.equals("普通计算器")) {
            ActivityLauncher.launchActivity(context, Normal.class);
            return true;
        }
        if (title.equals("科学计算器")) {
            ActivityLauncher.launchActivity(context, Scientific.class);
            return true;
        }
        if (title.equals("长度转换")) {
            ActivityLauncher.launchActivity(context, Length.class);
            return true;
        }
        if (title.equals("体积转换")) {
            ActivityLauncher.launchActivity(context, Volume.class);
            return true;
        }
        if (title.equals("预产期计算器")) {
            // Browser entries carry both the page address under 网址 and the tool title under 名称.
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "http://ycq.apple886.com/", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("房贷计算器")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "http://tools.53at.com/tools/house_calculator-master/index.html", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("体脂计算器")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://uutool.cn/body/", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("阴阳转换万年历")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://qq.ip138.com/day/", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("在线度衡量转换器")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://qq.ip138.com/converter.htm", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("温度单位转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://tools.miku.ac/temperature_conversion", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("压力单位转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://tools.miku.ac/convert_pressure", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("重量单位换算")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://tools.miku.ac/convert_weight", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("体积单位转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://tools.miku.ac/convert_volume", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("速度单位转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://tools.miku.ac/convert_speed", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("力单位转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://tools.miku.ac/convert_force", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("密度单位转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://tools.miku.ac/convert_density", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("时间单位转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://tools.miku.ac/convert_time", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("储存数据单位转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://tools.miku.ac/convert_storage", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("实时汇率转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://qq.ip138.com/hl.asp", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("功率单位转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://tools.miku.ac/convert_power", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("长度单位转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://tools.miku.ac/convert_length", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("面积单位转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://tools.miku.ac/convert_area", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        if (title.equals("在线年龄计算器")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://www.dute.org/age-calculator", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    // ── Games ──

    private static void openGame(Context context, String title) {
        if (title.equals("蔷薇花园")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://iirose.com/");
        }

        if (title.equals("宝可梦杂交器")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://pokemon.fusion.example/zh");
        }

        if (title.equals("24点计算器")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://www.tooleyes.com/app/24game.html");
        }

        if (title.equals("BMI计算器")) {
            // This is the only entry in this method that opens a native screen instead of a web
            // page.
            ActivityLauncher.launchActivity(context, BmiActivity.class);
        }

        if (title.equals("幸运数字计算")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://www.tooleyes.com/app/lucky_number.html");
        }

        if (title.equals("生命数字密码")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://www.tooleyes.com/app/life_number.html");
        }

        if (title.equals("挑战10秒")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://www.tooleyes.com/app/ten_secs.html");
        }

        if (title.equals("井字棋")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://www.tooleyes.com/app/Tic_Tac_Toe.html");
        }

        if (title.equals("MikuTag")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址",
                    "https://aidn.jp/mikutap/?fullScreen=true");
        }

        if (title.equals("贪吃蛇")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "http://slither.io/");
        }

        if (title.equals("人生重开模拟器")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "http://liferestart.example/view/");
        }

        if (title.equals("小霸王游戏集合")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://www.yikm.net/");
        }

        if (title.equals("飘动的鳗鱼")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "http://www.staggeringbeauty.com/");
        }

        if (title.equals("无聊扑克")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://lab-demos.example/lab/javascript/effects/solitaire/");
        }

        if (title.equals("在线魔方")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://iamthecu.be/");
        }

        if (title.equals("miku音乐游戏")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://aidn.jp/contents/");
        }

        if (title.equals("遥控小车")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://portfolio-car.example/");
        }

        if (title.equals("数独")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://www.sudoku.name/mobile.php?ln=cn");
        }

        if (title.equals("FC模拟器")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://retro-games.example/fc/xiaobawang/");
        }

        if (title.equals("益智类趣味小游戏")) {
            IntentLauncher.startActivityWithExtra(context, BrowserActivity.class,
                    "网址", "https://ioxapp.com/");
        }


        // These open BrowserToolsActivity and pass the title itself under the key "name", not an
        // address.
        if (title.equals("2048")) {
            IntentLauncher.startActivityWithExtra(context, BrowserToolsActivity.class,
                    "name", title);
        }

        if (title.equals("见缝插针")) {
            IntentLauncher.startActivityWithExtra(context, BrowserToolsActivity.class,
                    "name", title);
        }
        if (title.equals("一个都不能死")) {
            IntentLauncher.startActivityWithExtra(context, BrowserToolsActivity.class,
                    "name", title);
        }
        if (title.equals("黑白棋")) {
            IntentLauncher.startActivityWithExtra(context, BrowserToolsActivity.class,
                    "name", title);
        }
        if (title.equals("切积木")) {
            IntentLauncher.startActivityWithExtra(context, BrowserToolsActivity.class,
                    "name", title);
        }
        if (title.equals("魔方")) {
            IntentLauncher.startActivityWithExtra(context, BrowserToolsActivity.class,
                    "name", title);
        }
        if (title.equals("色彩敏感度测试")) {
            IntentLauncher.startActivityWithExtra(context, BrowserToolsActivity.class,
                    "name", title);
        }
        if (title.equals("扑克牌配对")) {
            IntentLauncher.startActivityWithExtra(context, BrowserToolsActivity.class,
                    "name", title);
        }
    }

    /**
     * 显示收藏相关的操作菜单。
     *
     * @param context      上下文
     * @param title        工具标题
     * @param position     收藏时一并保存的位置
     */
    public static void showFavoriteMenu(Context context, String title, int position) {
        // Builds the action list fresh on each call, so whether the cancel option appears depends
        // on the favourite state at the moment the menu opens. position is only used if the user
        // picks 收藏.
        List<String> popupItems = new ArrayList<>();
        popupItems.add("收藏");
        popupItems.add("添加快捷方式");

        // 取消收藏 is offered only for a title that is already a favourite. 收藏 and 添加快捷方式 are always
        // offered.
        if (CollectManager.containsCollect(context, title)) {
            popupItems.add("取消收藏");
        }

        // Passing an empty array lets toArray allocate one sized to the list, either two or three
        // items.
        String[] items = popupItems.toArray(new String[0]);
        new XPopup.Builder(context).OoooOOo(false)
                .OooO0o("请选择操作", items, new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int index, String text) {
                        // Dispatches on the item text rather than the index, so items can be
                        // reordered or made conditional without shifting the cases. The case
                        // strings must match the ones added above exactly.
                        switch (text) {
                            case "收藏":
                                // Checked again here because 收藏 stays in the list even when the
                                // title is already a favourite. Picking it then only shows a toast
                                // and adds nothing twice.
                                if (CollectManager.containsCollect(context, title)) {
                                    ToastUtils2.showDefault("已收藏");
                                } else {
                                    boolean success = CollectManager.addCollect(context, title, position);
                                    // The toast reflects the boolean returned by addCollect, and
                                    // nothing is retried on failure.
                                    ToastUtils2.showDefault(success ? "收藏成功" : "收藏失败");
                                }
                                break;
                            case "添加快捷方式":
                                ShortcutHelper.showAddShortcutDialog(context, title);
                                break;
                            case "取消收藏":
                                // Removal shows no toast, unlike adding.
                                CollectManager.removeCollect(context, title);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }
}
