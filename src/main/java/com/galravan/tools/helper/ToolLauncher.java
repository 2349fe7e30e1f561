/*
 * Routes a tool title picked in the UI to whatever opens it. The target can be a local activity,
 * an in-app browser page (address under the 网址 extra), a dialog, a root shell command, or a
 * network request whose text or image is then shown in a dialog. openTool is the single entry
 * point. It may start picture recognition, stops when VipFunctionManager denies the title, and
 * tries three lookup tables that each end the call on a hit. Otherwise it passes the title through
 * every private handler in a fixed order, and each handler is a run of independent title
 * comparisons. Shared static state links calls: enabled couples the flashlight strobe thread to
 * its buttons and dialog dismissal, and pictureTitles with itemGroups hold the parsed 图片系列 page.
 * The helpers at the end back the dialogs' buttons, checking input, root and access before running
 * commands.
 */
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
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.Button;
import com.galravan.tools.R;
import com.galravan.tools.ui.activity.AppActivity;
import com.galravan.tools.ui.activity.CameraWallActivity;
import com.galravan.tools.ui.activity.CompassActivity;
import com.galravan.tools.ui.activity.CompassServantActivity;
import com.galravan.tools.ui.activity.DayNewsActivity;
import com.galravan.tools.ui.activity.DrawActivity;
import com.galravan.tools.ui.activity.EmptyFolderClearActivity;
import com.galravan.tools.ui.activity.FloatingTimeActivity;
import com.galravan.tools.ui.activity.FontSizeActivity;
import com.galravan.tools.ui.activity.HistoryActivity;
import com.galravan.tools.ui.activity.HotSearchActivity;
import com.galravan.tools.ui.activity.IptvActivity;
import com.galravan.tools.ui.activity.KuaishouParseActivity;
import com.galravan.tools.ui.activity.LedActivity;
import com.galravan.tools.ui.activity.LevelActivity;
import com.galravan.tools.ui.activity.LiveChinaActivity;
import com.galravan.tools.ui.activity.LoveTalkActivity;
import com.galravan.tools.ui.activity.ProtractorActivity;
import com.galravan.tools.ui.activity.QqVoiceActivity;
import com.galravan.tools.ui.activity.RulerActivity;
import com.galravan.tools.ui.activity.ScreenActivity;
import com.galravan.tools.ui.activity.ShortUrlActivity;
import com.galravan.tools.ui.activity.TimeActivity;
import com.galravan.tools.ui.activity.TranslationActivity;
import com.galravan.tools.ui.activity.VideoParseActivity;
import com.galravan.tools.ui.activity.VideoSearch2Activity;
import com.galravan.tools.ui.activity.VideoSearchActivity;
import com.galravan.tools.ui.activity.VideoWallpaperActivity;
import com.galravan.tools.ui.activity.WifiActivity;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.RootUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import intents.IntentFactory;
import com.galravan.tools.ui.activity.AvatarActivity;
import com.galravan.tools.ui.activity.AvatarMakeActivity;
import com.galravan.tools.ui.activity.AvatarOneActivity;
import com.galravan.tools.ui.activity.BingActivity;
import com.galravan.tools.ui.activity.ColorPictureActivity;
import com.galravan.tools.ui.activity.GifActivity;
import com.galravan.tools.ui.activity.MjflxActivity;
import com.galravan.tools.ui.activity.NjjzwActivity;
import com.galravan.tools.ui.activity.PictureBlurActivity;
import com.galravan.tools.ui.activity.PictureClarityActivity;
import com.galravan.tools.ui.activity.PictureColorActivity;
import com.galravan.tools.ui.activity.PictureColoringActivity;
import com.galravan.tools.ui.activity.PictureCompressActivity;
import com.galravan.tools.ui.activity.PictureGreyActivity;
import com.galravan.tools.ui.activity.PictureHideActivity;
import com.galravan.tools.ui.activity.PictureLowPolyActivity;
import com.galravan.tools.ui.activity.PictureNineActivity;
import com.galravan.tools.ui.activity.PicturePixelActivity;
import com.galravan.tools.ui.activity.PictureSketchActivity;
import com.galravan.tools.ui.activity.PictureTextActivity;
import com.galravan.tools.ui.activity.PictureWaterActivity;
import com.galravan.tools.ui.activity.QRCodeActivity;
import com.galravan.tools.ui.activity.QqZpqActivity;
import com.galravan.tools.ui.activity.SearchImageActivity;
import com.galravan.tools.ui.activity.SgameImageActivity;
import com.galravan.tools.ui.activity.SgameInfoActivity;
import com.galravan.tools.ui.activity.SjltActivity;
import com.galravan.tools.ui.activity.SjskActivity;
import com.galravan.tools.ui.activity.SjxjjActivity;
import com.galravan.tools.ui.activity.Video2GifActivity;
import com.galravan.tools.ui.activity.VideoWallpaperOneActivity;
import com.galravan.tools.ui.activity.WallpaperActivity;
import com.galravan.tools.manager.VideoParseDialogs;
import com.galravan.tools.ui.activity.AbbreviatedActivity;
import com.galravan.tools.ui.activity.AtlasParseActivity;
import com.galravan.tools.ui.activity.BdsllActivity;
import com.galravan.tools.ui.activity.BiliBiliActivity;
import com.galravan.tools.ui.activity.DictionaryActivity;
import com.galravan.tools.ui.activity.DomainActivity;
import com.galravan.tools.ui.activity.EmoticonActivity;
import com.galravan.tools.ui.activity.EmoticonActivity2;
import com.galravan.tools.ui.activity.ExpressActivity;
import com.galravan.tools.ui.activity.ExtractAudioActivity;
import com.galravan.tools.ui.activity.FoodNutritionActivity;
import com.galravan.tools.ui.activity.IconSearchActivity;
import com.galravan.tools.ui.activity.IdiomActivity;
import com.galravan.tools.ui.activity.IpSiteActivity;
import com.galravan.tools.ui.activity.KSongActivity;
import com.galravan.tools.ui.activity.LanzouActivity;
import com.galravan.tools.ui.activity.Music2Activity;
import com.galravan.tools.ui.activity.MusicSearchActivity;
import com.galravan.tools.ui.activity.NeteaseSongActivity;
import com.galravan.tools.ui.activity.PhoneAttributionActivity;
import com.galravan.tools.ui.activity.PictureUrlActivity;
import com.galravan.tools.ui.activity.PowerActivity;
import com.galravan.tools.ui.activity.QqInfoActivity;
import com.galravan.tools.ui.activity.QureyQqPcOnlineActivity;
import com.galravan.tools.ui.activity.RubbishActivity;
import com.galravan.tools.ui.activity.SearchAppActivity;
import com.galravan.tools.ui.activity.ShortVideoActivity;
import com.galravan.tools.ui.activity.SjylActivity;
import com.galravan.tools.ui.activity.VipVideoActivity;
import com.galravan.tools.ui.activity.FileManagerActivity;
import com.galravan.tools.ui.activity.FullScreenTextActivity;
import com.galravan.tools.ui.activity.GifCompressActivity;
import com.galravan.tools.ui.activity.PictureBatchCompressActivity;
import com.galravan.tools.ui.activity.PictureRepairActivity;
import com.galravan.tools.ui.activity.ScanApkActivity;
import com.galravan.tools.ui.activity.SniffingActivity;
import com.galravan.tools.ui.activity.VoiceDictionaryActivity;
import com.galravan.tools.ui.activity.memo.MemoActivity;
import com.galravan.tools.ui.activity.WallpaperSearchActivity;
import com.galravan.tools.ui.activity.WeChatGzhCoverActivity;
import com.galravan.tools.utils.ActivityFinder;
import android.webkit.WebSettings;
import com.galravan.tools.app.App;
import com.galravan.tools.ui.activity.Base64Activity;
import com.galravan.tools.ui.activity.JsonActivity;
import com.galravan.tools.ui.activity.MiniEnglishActivity;
import com.galravan.tools.ui.activity.MorseCodeActivity;
import com.galravan.tools.ui.activity.RC4Activity;
import com.galravan.tools.ui.activity.SmallDigitActivity;
import com.galravan.tools.ui.activity.SpecialTextActivity;
import com.galravan.tools.ui.activity.SplitWordActivity;
import com.galravan.tools.ui.activity.TextReplaceActivity;
import com.galravan.tools.ui.activity.Utf8Activity;
import com.galravan.tools.ui.activity.WangZheTeShuFuHaoActivity;
import com.galravan.tools.ui.activity.WebCodeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.HashMap;
import okhttp3.Call;
import com.galravan.tools.ui.activity.GameSearchActivity;
import com.galravan.tools.ui.activity.PictureActivity;
import com.galravan.tools.ui.activity.PlacardActivity;
import com.galravan.tools.ui.activity.PochaccoRandomsActivity;
import com.galravan.tools.ui.activity.QqBindActivity;
import com.galravan.tools.ui.activity.RandomsActivity;
import com.galravan.tools.ui.activity.disk.DiskSearchActivity;
import com.galravan.tools.ui.activity.movie.MovieSearchActivity;
import com.galravan.tools.utils.EditDialog;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.net.Uri;
import android.text.InputType;
import android.view.Window;
import androidx.core.text.HtmlCompat;
import com.galravan.tools.ui.activity.ConversionActivity;
import com.galravan.tools.ui.activity.DateCalculatorActivity;
import com.galravan.tools.ui.activity.LoveGame;
import com.galravan.tools.ui.activity.LuckyWheelActivity;
import com.galravan.tools.ui.activity.M3u8ToMp4Activity;
import com.galravan.tools.ui.activity.MetalDetectionActivity;
import com.galravan.tools.ui.activity.RandomActivity;
import com.galravan.tools.ui.activity.RandomArticleActivity;
import com.galravan.tools.ui.activity.RelativeActivity;
import com.galravan.tools.ui.activity.ShitActivity;
import com.galravan.tools.ui.activity.VideoCompressActivity;
import com.galravan.tools.utils.QrLoginHelper;
import com.galravan.tools.utils.QuoteStore;
import com.galravan.tools.utils.RandomUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import com.galravan.tools.ui.fragment.DetectFragment;
import com.galravan.tools.utils.MainThreadUtils;
import java.text.SimpleDateFormat;
import sound.ArrivalSoundPlayer;

public class ToolLauncher {

    /**
     * Strobe switch shared between threads. The 闪光 button sets it true just before starting the
     * worker thread. It is set false by the 取消闪光 button (through clearVibratingFlag), by closing
     * the dialog, and by a camera failure inside the worker. It is volatile so that the worker's
     * while loop sees a write made on the UI thread; without that, the loop could keep reading an
     * old true and never stop toggling the torch.
     */
    public static volatile boolean enabled;
    /**
     * Button labels scraped from the 图片系列 page, in page order. Both this list and itemGroups are
     * replaced with new lists on each successful response, and entries are added in pairs. So
     * index i here always names the group at index i of itemGroups. The field stays null until
     * that tool has loaded at least once.
     */
    public static ArrayList<String> pictureTitles;
    /**
     * One DataItem list per label in pictureTitles, added in the same loop pass as its label. The
     * two lists therefore grow together and always have the same length.
     */
    public static ArrayList<List<DataItem>> itemGroups;

    /**
     * Forwards every argument unchanged to openQqCard. This gives code outside this class a public
     * route to the same empty-input check, access check and profile-card launch that the private
     * method performs.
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
        // Runs before the access check below. A title ending in 识别 therefore starts picture
        // selection even when VipFunctionManager then denies the title and openTool returns
        // without trying any route.
        startRecognition(context, title);

        // A denied title ends the call here, before any table or handler is tried. No fallback
        // runs and nothing else is opened.
        if (!VipFunctionManager.getInstance().checkFunctionAccess(context, title)) {
            return;
        }

        // 1. 特殊功能
        if (FeatureRouter.hasFeature(title)) {
            // Each table hit returns at once. A title known to an earlier table never reaches a
            // later table or any of the title handlers below, so an entry added here overrides any
            // handler branch with the same title.
            FeatureRouter.dispatchFeature(context, title);
            return;
        }

        // 2. Activity 路由表
        if (ActivityRoutes.hasRoute(title)) {
            // Only titles without a FeatureRouter entry get this far. ActivityRoutes resolves and
            // starts the screen itself.
            ActivityRoutes.openRoute(context, title);
            return;
        }

        // 3. 浏览器 URL 工具
        if (ToolUrls.hasTool(title)) {
            // The browser screen receives the address under 网址 and the title under 名称. The
            // IntentBuilder helpers used throughout the handlers below are given the same two key
            // names as alternating key/value arguments.
            Intent intent = new Intent();
            intent.putExtra("网址", ToolUrls.getUrl(title));
            intent.putExtra("名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return;
        }

        // 4. 其余处理方法依次按标题匹配
        routeByTitle(context, title);

        // From here on nothing returns early. Every handler is called in this order with the same
        // title, and each runs all of its own matching branches. A title that two handlers both
        // name therefore triggers both targets, one after the other, in this call order.
        showToolDialog(context, title);
        launchTool(context, title);
        handleExtraToolSelection(context, title);
        handleToolSelection(context, title);
        openWebTool(context, title);
        openToolByName(context, title);

        // The boolean from tryOpenTool is not read here, so a match inside it does not stop the
        // handlers that follow.
        tryOpenTool(context, title);
        handleToolItem(context, title);

        // openGame compares titles too. Its browser launches go through IntentLauncher and carry
        // only the address, not the 名称 extra.
        openGame(context, title);

        // dispatch runs last, for matched and unmatched titles alike. A title that no table and no
        // handler names leaves openTool without any screen, dialog or message.
        dispatch(context, title);
    }

    // ── 计算器与单位转换 ──

    private static boolean tryOpenTool(Context context, String title) {
        // Returns true at the first equal title, so later comparisons are skipped, and false when
        // nothing matched. The four titles at the top open local calculator activities. The rest
        // open a page in BrowserActivity with the title passed as 名称.
        if (title.equals("普通计算器")) {
            // ActivityLauncher starts the given activity class with no extras.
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
        // From here each branch builds a browser intent from alternating key/value arguments, then
        // sets BrowserActivity as the explicit target class before starting it. Without setClass
        // the intent would name no component.
        if (title.equals("预产期计算器")) {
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
        if (title.equals("在线度量转换器")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.createIntent("网址", "https://qq.ip138.com/converter.htm", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return true;
        }
        // The unit conversion pages from here down mostly share one host and differ only in their
        // path. Changing that host means editing each branch.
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
        // No calculator or conversion title matched. openTool still goes on to the next handler
        // whatever this returns.
        return false;
    }

    // ── Games ──

    private static void openGame(Context context, String title) {
        // None of these branches returns, so every comparison is tested for each title. Comparison
        // is exact, so 魔方 and 在线魔方 are separate entries that open different targets. These
        // launches pass only 网址, with no 名称.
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

        // The one local screen in this method; every other branch opens a web page.
        if (title.equals("BMI计算器")) {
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

        // The fullScreen=true query parameter is part of the address handed to the browser. Any
        // full-screen behaviour comes from the page, not from this code.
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


        // From here the games go to BrowserToolsActivity. It receives only the title under the
        // lowercase key name, not an address, so the title string is the only thing that tells
        // that screen which game to load.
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
        // The menu always offers 收藏 and 添加快捷方式. 取消收藏 is added as a third entry only when
        // CollectManager already holds the title, so the list has two or three entries.
        List<String> popupItems = new ArrayList<>();
        popupItems.add("收藏");
        popupItems.add("添加快捷方式");

        if (CollectManager.containsCollect(context, title)) {
            popupItems.add("取消收藏");
        }

        // The list is copied to an array because asCenterList takes a String array.
        String[] items = popupItems.toArray(new String[0]);
        // OoooOOo(false) is set on the builder before the list is built. The listener switches on
        // the option text rather than its index, so it does not depend on which entries were
        // added.
        new XPopup.Builder(context).OoooOOo(false)
                .asCenterList("请选择操作", items, new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int index, String text) {
                        switch (text) {
                            case "收藏":
                                // Collected state is read again at click time. Tapping 收藏 for a
                                // title already collected shows 已收藏 instead of adding it a second
                                // time. Otherwise addCollect stores the title with position, and
                                // its boolean result picks the success or failure toast.
                                if (CollectManager.containsCollect(context, title)) {
                                    ToastUtils2.showDefault("已收藏");
                                } else {
                                    boolean success = CollectManager.addCollect(context, title, position);
                                    ToastUtils2.showDefault(success ? "收藏成功" : "收藏失败");
                                }
                                break;
                            case "添加快捷方式":
                                // ShortcutHelper shows its own dialog for the title; the menu does
                                // nothing further.
                                ShortcutHelper.showAddShortcutDialog(context, title);
                                break;
                            case "取消收藏":
                                // Removal shows no toast in this branch.
                                CollectManager.removeCollect(context, title);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    private static void routeByTitle(Context context, String title) {
        // None of these branches returns, so every comparison runs for each title. Titles read
        // through context.getString come from resources on each call, so they follow the current
        // resource values rather than a fixed literal; renaming a resource changes which title
        // opens the screen.
        if (title.equals("空文件夹清理")) {
            EmptyFolderClearActivity.startSelf(context);
        }
        if (title.equals("今日热榜")) {
            // IntentFactory.withExtras gets the same 网址/名称 pairs as the other browser launches,
            // and the target class is set afterwards.
            Intent intent = IntentFactory.withExtras("网址", "https://tophub.today/", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (title.equals("疫情防控版块")) {
            Intent intent = IntentFactory.withExtras("网址",
                    "https://news.qq.com/zt2020/page/feiyan.htm#/?showfxdq=1", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (title.equals("分贝仪")) {
            // This title opens CompassServantActivity through that activity's own static start
            // helper.
            CompassServantActivity.start(context);
        }
        if (title.equals(context.getString(R.string.恋爱话术))) {
            ActivityLauncher.launchActivity(context, LoveTalkActivity.class);
        }
        if (title.equals(context.getString(R.string.QQ变音))) {
            ActivityLauncher.launchActivity(context, QqVoiceActivity.class);
        }
        if (title.equals("悬浮时间")) {
            ActivityLauncher.launchActivity(context, FloatingTimeActivity.class);
        }
        if (title.equals(context.getString(R.string.刻度尺))) {
            ActivityLauncher.launchActivity(context, RulerActivity.class);
        }
        if (title.equals(context.getString(R.string.IPTV电视直播))) {
            ActivityLauncher.launchActivity(context, IptvActivity.class);
        }
        if (title.equals(context.getString(R.string.直播中国))) {
            ActivityLauncher.launchActivity(context, LiveChinaActivity.class);
        }
        if (title.equals("全球直播")) {
            // ExtraActivityLauncher passes only the 网址 extra here, so the browser gets no 名称.
            ExtraActivityLauncher.launchWithExtra(context, BrowserActivity.class, "网址", "https://www.skylinewebcams.com/");
        }
        if (title.equals(context.getString(R.string.影视搜索))) {
            ActivityLauncher.launchActivity(context, VideoSearchActivity.class);
        }
        if (title.equals("影视搜索2")) {
            ActivityLauncher.launchActivity(context, VideoSearch2Activity.class);
        }
        if (title.equals(context.getString(R.string.指南针))) {
            ActivityLauncher.launchActivity(context, CompassActivity.class);
        }
        if (title.equals(context.getString(R.string.水平仪))) {
            ActivityLauncher.launchActivity(context, LevelActivity.class);
        }
        if (title.equals(context.getString(R.string.量角器))) {
            // The protractor needs the camera. Without that permission an explanation dialog is
            // shown first and nothing starts. With it, ProtractorActivity opens at once.
            if (!com.hjq.permissions.XXPermissions.isGranted(context, "android.permission.CAMERA")) {
                // Both buttons get null listeners here, and bindDialogButtons replaces them after
                // the dialog is shown. A listener set on the Button view itself takes over the
                // button's click handling, so each click goes only to the listener bound later.
                AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.申请, null)
                        .setNegativeButton(R.string.拒绝, null).create();
                alertDialog.setTitle(context.getString(R.string.申请权限));
                // The permission text is a resource string parsed as HTML, so any markup in it is
                // rendered as formatting.
                alertDialog.setMessage(Html.fromHtml(context.getString(R.string.相机权限)));
                // getButton returns the buttons only once the dialog content exists, which happens
                // during show. For that reason the binding waits for the show listener.
                alertDialog.setOnShowListener(dialog -> bindDialogButtons(alertDialog, context, dialog));
                alertDialog.show();
                // The width is changed after show(), so it resizes the window that show() has
                // already laid out. widthPixels / 10 * 9 divides first in integer arithmetic. A
                // 1080-pixel screen gives 108 * 9 = 972, and a 1085-pixel screen gives the same
                // 972. The dialog is therefore nine tenths of the width or slightly less.
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
                alertDialog.getWindow().setAttributes(layoutParams);
            } else {
                ActivityLauncher.launchActivity(context, ProtractorActivity.class);
            }
        }
        if (title.equals(context.getString(R.string.时间屏幕))) {
            ActivityLauncher.launchActivity(context, TimeActivity.class);
        }
        if (title.equals(context.getString(R.string.LED手机字幕))) {
            ActivityLauncher.launchActivity(context, LedActivity.class);
        }
        if (title.equals(context.getString(R.string.短网址生成))) {
            ActivityLauncher.launchActivity(context, ShortUrlActivity.class);
        }
        if (title.equals(context.getString(R.string.简易画板))) {
            ActivityLauncher.launchActivity(context, DrawActivity.class);
        }
        if (title.equals(context.getString(R.string.每日60秒早报))) {
            ActivityLauncher.launchActivity(context, DayNewsActivity.class);
        }
        if (title.equals(context.getString(R.string.历史上的今天))) {
            ActivityLauncher.launchActivity(context, HistoryActivity.class);
        }
        if (title.equals("在线翻译")) {
            ActivityLauncher.launchActivity(context, TranslationActivity.class);
        }
        if (title.equals("万年历")) {
            ExtraActivityLauncher.launchWithExtra(context, BrowserActivity.class, "网址",
                    "https://www.beijing-time.org/jb.html#nongli");
        }
        if (title.equals("世界时间")) {
            ExtraActivityLauncher.launchWithExtra(context, BrowserActivity.class, "网址", "http://www.shijian.cc/");
        }
    }

    private static void showToolDialog(Context context, String title) {
        // Dialogs for root and device tools follow. None of these branches returns.
        if (title.equals(context.getString(R.string.高级重启))) {
            // The seven labels are listed in the order applyRebootOption expects, since that
            // method maps the checked row index to a command. Reordering them here without
            // changing it would run the wrong command.
            CharSequence[] toolName1 = {context.getString(R.string.设备重启), context.getString(R.string.快速重启), context.getString(R.string.重启用户界面), context.getString(R.string.设备关机), context.getString(R.string.重启至REC模式), context.getString(R.string.重启至FAST模式), context.getString(R.string.重启至安全模式)};

            // The positive listener receives the dialog and reads the checked row itself. The
            // single-choice list gets a null listener, so a tap only moves the check mark. Row 1
            // starts checked, so pressing 确定 without a tap uses the second row.
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.确定, (dialog, which) ->
                    applyRebootOption(context, dialog, which)).setNegativeButton(R.string.取消, null).setSingleChoiceItems(toolName1, 1, null);
            AlertDialog alertDialog = materialAlertDialogBuilder.create();
            alertDialog.setTitle(context.getString(R.string.高级重启));
            alertDialog.show();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
            alertDialog.getWindow().setAttributes(layoutParams);
        }
        if (title.equals(context.getString(R.string.DPI修改))) {
            // Preset density labels, in the same order as the commands in applyDensityPreset; row
            // 3 (440) starts checked. The labels are for display only, because applyDensityPreset
            // maps each index to its own literal command.
            CharSequence[] toolName1 = {"320", "360", "400", "440", "480", "520"};

            // Three dialog buttons: 确定 applies the checked preset, 恢复 runs resetDensity, and 自定义
            // opens showCustomDensityDialog for a typed value.
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.确定, (dialog, which) ->
                    applyDensityPreset(context, dialog, which)).setNegativeButton(R.string.恢复, (dialog, which) ->
            {
                resetDensity(context, dialog, which);
            }).setNeutralButton(R.string.自定义, (dialog, which) ->
                    showCustomDensityDialog(context, dialog, which)).setSingleChoiceItems(toolName1, 3, null);
            AlertDialog alertDialog = materialAlertDialogBuilder.create();
            alertDialog.setTitle(context.getString(R.string.DPI修改));
            alertDialog.show();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
            alertDialog.getWindow().setAttributes(layoutParams);
        }
        // Battery-level spoofing uses the shared dialog_edit layout with its own two buttons
        // instead of dialog buttons. These buttons close the dialog only when their handler calls
        // dismiss, so the dialog stays open while the input fails validation.
        if (title.equals(context.getString(R.string.电量伪装))) {
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
            AlertDialog alertDialog = materialAlertDialogBuilder.create();
            alertDialog.setTitle(R.string.电量伪装);
            alertDialog.setMessage(context.getString(R.string.电量伪装内容));

            // The layout is inflated with no parent and set as the dialog's view before show, so
            // its views can be wired up first.
            View inflate = View.inflate(context, R.layout.dialog_edit, null);
            alertDialog.setView(inflate);
            MaterialButton button1 = inflate.findViewById(R.id.button1);
            MaterialButton button2 = inflate.findViewById(R.id.button2);
            TextInputLayout textInputLayout = inflate.findViewById(R.id.textInputLayout);
            TextInputEditText textInputEditText = inflate.findViewById(R.id.textInputEditText);
            textInputLayout.setHint(context.getString(R.string.请输入电量值));
            // Any edit clears the error set by an earlier failed submit. beforeTextChanged fires
            // before each change, so the message goes as soon as typing resumes.
            textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // button1 is relabelled 恢复 and resets the level. button2 is relabelled 修改 and applies
            // the typed value. The colours come from resources at call time.
            button1.setText(R.string.恢复);
            button1.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
            button2.setText(R.string.修改);
            button2.setBackgroundColor(context.getResources().getColor(R.color.zts));
            // Both handlers receive the title, so the access check inside them uses this tool's
            // name rather than a fixed string.
            button1.setOnClickListener(v -> resetBattery(alertDialog, context, title, v));
            button2.setOnClickListener(v -> applyBatteryLevel(textInputEditText, textInputLayout, context, alertDialog, title, v));
            alertDialog.show();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
            alertDialog.getWindow().setAttributes(layoutParams);
        }


        // The four rows map to policy_control values in applyImmersiveMode, and the first row
        // starts checked.
        if (title.equals(context.getString(R.string.隐藏状态栏导航栏))) {
            CharSequence[] toolName1 = {context.getString(R.string.隐藏状态栏), context.getString(R.string.隐藏导航栏), context.getString(R.string.全部隐藏), context.getString(R.string.全部恢复)};

            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.确定, (dialog, which) ->
                    applyImmersiveMode(context, dialog, which)).setNegativeButton(R.string.取消, null).setSingleChoiceItems(toolName1, 0, null);
            AlertDialog alertDialog = materialAlertDialogBuilder.create();
            alertDialog.setTitle(context.getString(R.string.状态栏导航栏));
            alertDialog.show();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
            alertDialog.getWindow().setAttributes(layoutParams);
        }

        // Row 0 saves the home-screen wallpaper and row 1 the lock-screen one.
        // selectWallpaperToSave does the work on a background thread.
        if (title.equals(context.getString(R.string.提取手机壁纸))) {
            CharSequence[] toolName1 = {context.getString(R.string.提取桌面壁纸), context.getString(R.string.提取锁屏壁纸)};

            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.确定, (dialog, which) ->
                    selectWallpaperToSave(context, dialog, which)).setNegativeButton(R.string.取消, null).setSingleChoiceItems(toolName1, 0, null);
            AlertDialog alertDialog = materialAlertDialogBuilder.create();
            alertDialog.setTitle(context.getString(R.string.提取手机壁纸));
            alertDialog.show();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
            alertDialog.getWindow().setAttributes(layoutParams);
        }

        if (title.equals(context.getString(R.string.查看设备信息))) {
            // Shows the device details in a dialog with a copy action; nothing is launched.
            DialogUtils.showCopyDialog(context, context.getString(R.string.设备信息), DialogUtils.getDeviceInfo(context));
        }

        if (title.equals(context.getString(R.string.WIFI密码查看))) {
            // Reading saved Wi-Fi passwords needs root. Without it an Alerter error banner is
            // shown on the caller.
            if (RootUtils.hasRoot()) {
                ActivityLauncher.launchActivity(context, WifiActivity.class);
            } else {
                // The cast requires the context to be an Activity. Any other context type throws
                // ClassCastException here.
                AlerterBuilder.buildAlerter((Activity) context, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(context.getResources().getColor(R.color.error)).show();
            }
        }
        if (title.equals(context.getString(R.string.应用管理Apk提取))) {
            ActivityLauncher.launchActivity(context, AppActivity.class);
        }
        if (title.equals(context.getString(R.string.屏幕坏点检测))) {
            ActivityLauncher.launchActivity(context, ScreenActivity.class);
        }
        if (title.equals("透明桌面")) {
            ActivityLauncher.launchActivity(context, CameraWallActivity.class);
        }
        if (title.equals("热搜榜单")) {
            ActivityLauncher.launchActivity(context, HotSearchActivity.class);
        }
        if (title.equals("快手作品解析")) {
            ActivityLauncher.launchActivity(context, KuaishouParseActivity.class);
        }
        if (title.equals("VIP影视解析")) {
            ActivityLauncher.launchActivity(context, VideoParseActivity.class);
        }

        // Opens the system UI demo-mode component by explicit package and class name. The launch
        // sits in try, so when the component cannot be started the exception is only logged and
        // the user sees nothing.
        if (title.equals(context.getString(R.string.系统界面调节工具))) {
            try {
                Intent intent = new Intent();
                ComponentName cn = new ComponentName("com.android.systemui", "com.android.systemui.DemoMode");
                intent.setComponent(cn);
                context.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (title.equals(context.getString(R.string.桌面视频壁纸))) {
            ActivityLauncher.launchActivity(context, VideoWallpaperActivity.class);
        }
        if (title.equals(context.getString(R.string.系统字体大小调节))) {
            ActivityLauncher.launchActivity(context, FontSizeActivity.class
            );
        }
        // Vibrator test dialog. button1 stops, button2 starts a repeating pattern, and the dismiss
        // listener cancels, so closing the dialog in any way ends the pattern.
        if (title.equals(context.getString(R.string.振动器))) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
            AlertDialog alertDialog = materialAlertDialogBuilder.create();
            View inflate = View.inflate(context, R.layout.dialog_vibration, null);
            alertDialog.setView(inflate);
            Button alarmShutButton = inflate.findViewById(R.id.button1);
            Button alarmShutButton2 = inflate.findViewById(R.id.button2);
            // Both buttons and the dismiss listener share the one Vibrator fetched above, so a
            // stop from any of them cancels the pattern started by button2.
            alarmShutButton.setOnClickListener(v -> stopVibrationOnClick(vibrator, v));
            alarmShutButton2.setOnClickListener(v -> startVibrationPattern(vibrator, v));
            alertDialog.setOnDismissListener(dialog -> stopVibrationOnCancel(vibrator, dialog));
            alertDialog.show();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
            alertDialog.getWindow().setAttributes(layoutParams);
        }
        // Flash strobe: a worker thread toggles the torch for as long as enabled stays true. The
        // layout and its two buttons are reused from the vibration dialog, with new labels set
        // below.
        if (title.equals(context.getString(R.string.闪光灯))) {
            final CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
            AlertDialog alertDialog = materialAlertDialogBuilder.create();
            View inflate = View.inflate(context, R.layout.dialog_vibration, null);
            alertDialog.setView(inflate);
            Button alarmShutButton = inflate.findViewById(R.id.button1);
            Button alarmShutButton2 = inflate.findViewById(R.id.button2);
            alarmShutButton.setText("取消闪光");
            alarmShutButton2.setText("闪光");
            // 取消闪光 only clears the flag. The worker sees the change at its next loop check and
            // returns.
            alarmShutButton.setOnClickListener(v -> clearVibratingFlag(v));

            // Built once per dialog and reused by every 闪光 tap; each tap that passes the flag
            // check runs it on a fresh Thread.
            final Runnable enableLight = new Runnable() {
                @Override
                public void run() {
                    try {
                        // getCameraIdList()[0] picks the first camera the system reports, and the
                        // torch is toggled on that id only.
                        String camId = manager.getCameraIdList()[0];
                        // setTorchMode exists only from API level 23, so the loop is guarded by
                        // this version check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 判断手机版本是否不低于23
                            // Each pass turns the torch on and then off with no pause, so the
                            // flash rate depends only on how fast the camera service handles the
                            // calls. The flag is checked only between pairs, so the loop always
                            // leaves the torch off.
                            while (enabled) {
                                manager.setTorchMode(camId, true);
                                manager.setTorchMode(camId, false);
                            }
                        }
                    } catch (CameraAccessException | RuntimeException e) {
                        // No camera, or a first camera without a flash unit: stop strobing and
                        // say so instead of letting the exception end the app.
                        e.printStackTrace();
                        enabled = false;
                        // Toasts must be shown from the main thread, and this code is running on
                        // the worker, hence the post.
                        MainThreadUtils.post(() -> ToastUtils2.showDefault("该设备没有可用的闪光灯"));
                    }
                }
            };
            alarmShutButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check stops a second tap from starting a second strobe thread while one
                    // is already running.
                    if (!enabled) {
                        // The flag is set after the Thread is created but before start(). The
                        // loop's first check therefore already sees true. If it were set after
                        // start(), the thread could test the old false and exit at once.
                        Thread t = new Thread(enableLight);
                        enabled = true;  //启动闪光灯时在这里修改flag
                        t.start();
                    }
                }
            });
            alertDialog.show();
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing the dialog in any way stops the strobe, so the worker does not keep
                    // cycling the torch after the dialog is gone.
                    enabled = false;
                }
            });
        }
    }

    /**
     * 按工具名称打开对应的页面或网页
     *
     * @param context 上下文
     * @param mDes    工具名称
     */
    private static void launchTool(Context context, String mDes) {
        // The checks are separate ifs, not an else-if chain, so every block whose name matches
        // runs, in source order, until one returns. A name that matches none returns without opening anything or
        // reporting. mDes must not be null, because this first equals call would throw
        // NullPointerException. Matching is exact and case-sensitive: a trailing space or a
        // different letter case matches nothing.
        if (mDes.equals("图片去水印方法")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://zhuanlan.zhihu.com/p/74287170", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        // Two titles share one page. Either one opens it, with its own text passed as 名称.
        if (mDes.equals("图片变绿") || mDes.equals("图片加包浆")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://h5.codefuture.top/widgetbox-tools/image_patina", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("提高图片清晰度(支持三端mac/pc/Android)")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://dmla.lanzouo.com/b00tagxfvg", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("情侣头像匹配")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://qq.okjike.com/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("头像贴纸")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://h5.okjike.com/christmas-hat-2021", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("Cyberpunk2077")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://h5.codefuture.top/widgetbox-tools/cyberpunk2077", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("ACG表情包制作")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://h5.codefuture.top/widgetbox-tools/acg_meme", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            // This return ends launchTool for this title, so no later block in this method is
            // tested for it.
            return;
        }
        if (mDes.equals("P站风格生成")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://h5.codefuture.top/widgetbox-tools/pornhub_logo", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("youtube风格logo生成")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://h5.codefuture.top/widgetbox-tools/youtube_logo", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("微博生成器")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://h5.codefuture.top/widgetbox-tools/meme-weibo", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            return;
        }
        if (mDes.equals("脑筋急转弯")) {
            // A run of local activities starts here. Several titles are read from string
            // resources, so renaming a resource changes which title opens each screen.
            ActivityLauncher.launchActivity(context, NjjzwActivity.class);
        }
        if (mDes.equals("买家福利秀")) {
            ActivityLauncher.launchActivity(context, MjflxActivity.class);
        }
        if (mDes.equals("视频转GIF")) {
            ActivityLauncher.launchActivity(context, Video2GifActivity.class);
        }
        // context.getString is evaluated on every call for each of these branches, even for titles
        // that match nothing.
        if (mDes.equals(context.getString(R.string.图片取色))) {
            ActivityLauncher.launchActivity(context, PictureColorActivity.class);
        }
        if (mDes.equals(context.getString(R.string.头像制作))) {
            ActivityLauncher.launchActivity(context, AvatarMakeActivity.class);
        }
        if (mDes.equals(context.getString(R.string.图片清晰度提升))) {
            ActivityLauncher.launchActivity(context, PictureClarityActivity.class);
        }
        if (mDes.equals(context.getString(R.string.黑白图上色))) {
            ActivityLauncher.launchActivity(context, PictureColoringActivity.class);
        }
        if (mDes.equals(context.getString(R.string.以图搜图))) {
            ActivityLauncher.launchActivity(context, SearchImageActivity.class);
        }
        if (mDes.equals(context.getString(R.string.GIF图片分解))) {
            ActivityLauncher.launchActivity(context, GifActivity.class);
        }
        if (mDes.equals(context.getString(R.string.二维码生成))) {
            ActivityLauncher.launchActivity(context, QRCodeActivity.class);
        }
        if (mDes.equals(context.getString(R.string.图片水印))) {
            ActivityLauncher.launchActivity(context, PictureWaterActivity.class);
        }
        if (mDes.equals(context.getString(R.string.九宫格切图))) {
            ActivityLauncher.launchActivity(context, PictureNineActivity.class);
        }
        if (mDes.equals(context.getString(R.string.纯色图制作))) {
            ActivityLauncher.launchActivity(context, ColorPictureActivity.class);
        }
        if (mDes.equals(context.getString(R.string.隐藏图制作))) {
            ActivityLauncher.launchActivity(context, PictureHideActivity.class);
        }
        if (mDes.equals(context.getString(R.string.图片文字化))) {
            ActivityLauncher.launchActivity(context, PictureTextActivity.class);
        }
        if (mDes.equals(context.getString(R.string.图片像素化))) {
            ActivityLauncher.launchActivity(context, PicturePixelActivity.class);
        }
        if (mDes.equals(context.getString(R.string.图片压缩))) {
            ActivityLauncher.launchActivity(context, PictureCompressActivity.class);
        }
        if (mDes.equals(context.getString(R.string.图片转黑白))) {
            ActivityLauncher.launchActivity(context, PictureGreyActivity.class);
        }
        if (mDes.equals(context.getString(R.string.毛玻璃图片生成))) {
            ActivityLauncher.launchActivity(context, PictureBlurActivity.class);
        }
        if (mDes.equals(context.getString(R.string.LowPoly图片生成))) {
            ActivityLauncher.launchActivity(context, PictureLowPolyActivity.class);
        }
        if (mDes.equals(context.getString(R.string.图片转素描图))) {
            ActivityLauncher.launchActivity(context, PictureSketchActivity.class);
        }
        if (mDes.equals(context.getString(R.string.壁纸大全))) {
            ActivityLauncher.launchActivity(context, WallpaperActivity.class);
        }
        if (mDes.equals(context.getString(R.string.王者荣耀图集))) {
            ActivityLauncher.launchActivity(context, SgameImageActivity.class);
        }
        if (mDes.equals(context.getString(R.string.头像大全))) {
            ActivityLauncher.launchActivity(context, AvatarActivity.class);
        }
        if (mDes.equals("头像大全二")) {
            ActivityLauncher.launchActivity(context, AvatarOneActivity.class);
        }
        if (mDes.equals("视频壁纸大全")) {
            ActivityLauncher.launchActivity(context, VideoWallpaperOneActivity.class);
        }
        if (mDes.equals("随机小姐姐")) {
            ActivityLauncher.launchActivity(context, SjxjjActivity.class);
        }
        if (mDes.equals("随机三坑少女")) {
            ActivityLauncher.launchActivity(context, SjskActivity.class);
        }
        if (mDes.equals("随机龙图")) {
            ActivityLauncher.launchActivity(context, SjltActivity.class);
        }
        if (mDes.equals("QQ照片墙获取")) {
            ActivityLauncher.launchActivity(context, QqZpqActivity.class);
        }
        //Bing每日一图
        if (mDes.equals("Bing每日一图")) {
            ActivityLauncher.launchActivity(context, BingActivity.class);
        }
        //王者一图识英雄
        if (mDes.equals("王者一图识英雄")) {
            ActivityLauncher.launchActivity(context, SgameInfoActivity.class);
        }
        // Image search engines follow. Each is opened in the in-app browser with the title as 名称.
        if (mDes.equals("360识图")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "http://st.so.com/stu?a=index", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("Ascii2d识图")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://ascii2d.net/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("百度识图")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://graph.baidu.com/pcpage/index?tpl_from=pc", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("AGC识图")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://tools.miku.ac/search_pic/?outSide=true", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (mDes.equals("搜狗识图")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "http://pic.sogou.com/pic/index", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("saucenao")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://saucenao.com/index.php", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (mDes.equals("以花识图")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://m.huabaike.com/shihua", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (mDes.equals("Yandex识图")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://yandex.com/images/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (mDes.equals("次元搜图")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://soutu.tw/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("二次元捏脸")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://picrew.me/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("卡通形象生成")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://toonme.com/create", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("BgRemover")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.aigei.com/bgremover/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("搞笑创意图片生成器")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.iloveimg.com/zh-cn/meme-generator", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("HTML转图片")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.iloveimg.com/zh-cn/html-to-image", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("压缩图像文件")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.iloveimg.com/zh-cn/compress-image", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("转换JPG")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.iloveimg.com/zh-cn/convert-to-jpg", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("万物皆可摸")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://petpet-site.example/petpet/?forceOutSide\\u003dtrue", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("像素肖像生成")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://pixel-me.tokyo/en/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("电影字幕生成器")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "http://zb.subtitle-site.example/dianyingzimu/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("纸片人制作")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://charat.me/mono/create/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("虚拟ai生成人脸")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://thispersondoesnotexist.com/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("文字生成图片")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://wudao.aminer.cn/CogView/index.html", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("AutoDraw")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.autodraw.com/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("pdf转图片")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.extractpdf.com/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (mDes.equals("图片无损压缩")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://tinypng.com/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("视频转GIF②")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://convertio.co/zh/mp4-gif/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("表情包大全")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.doutula.com/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("AI发型设计")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://app.fxwapp.com/html/index.html?secret=YOUR_APP_SECRET&forceOutSide=true", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("油画肖像生成")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://ai-art.tokyo/en/#/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("在线抠图")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://koutu.gaoding.com/m", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("PornHub风格图片生成")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.ygktool.cn/app/fake_pornhub_logo", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("SVG波浪图生成")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.dute.org/svg-wave-generator", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("图片转ASCII字符")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.dute.org/image-ascii", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("图片占位符")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.dute.org/img-placeholder", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("图片格式转换")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.dute.org/image-converter", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("图片转BASE64")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.dute.org/image-base64", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("图片EXIF信息查看")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.dute.org/exif", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        //在线网页截图
        if (mDes.equals("在线网页截图")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.dute.org/webpage-screenshot", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("二维码生成解析")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://tools.miku.ac/qrcode_generation", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("以图搜番")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://ai.animedb.cn/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("微博生成器")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://tools.miku.ac/meme-weibo", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("在线代码截图")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.dute.org/code-snapshot", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("人脸相似度对比")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://tools.miku.ac/face_contrast", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("ACG表情包制作")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://tools.miku.ac/acg_meme", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("圆角图片生成")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "http://www.atoolbox.net/Tool.php?Id=696", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("头像加圣诞帽")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://tools.miku.ac/christmas_hat", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("随机头像")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "http://api.btstu.cn/sjtx/api.php?lx=c1&format=images", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("随机壁纸")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "http://api.btstu.cn/sjbz/api.php?format=images&method=mobile", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("Youtube风格图片生成")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://tools.miku.ac/youtube_logo", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("抖音风格文字生成")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://tools.miku.ac/douyin_text", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("图片提取文字")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://tools.miku.ac/ocr", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("头像加口罩")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://tools.miku.ac/mask", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("图片无损放大")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://tools.miku.ac/anime4k", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("短信表情包")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://cc.bjadjty.com/cx3/2105/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("图片尺寸缩放")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://www.gaituba.com/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (mDes.equals("AI人工智能图片放大")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://bigjpg.com/", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
    }

    private static void handleToolSelection(Context context, String toolName) {
        // Three titles in a row open the same short-video dialog on the Activity that
        // ActivityFinder resolves from the context.
        if (toolName.equals("小红书提取图片")) {
            VideoParseDialogs.getInstance().showSpspDialog(ActivityFinder.findActivity(context));
        }
		if (toolName.equals("小红书提取视频")) {
            VideoParseDialogs.getInstance().showSpspDialog(ActivityFinder.findActivity(context));
        }
		if (toolName.equals("B站视频解析")) {
            VideoParseDialogs.getInstance().showSpspDialog(ActivityFinder.findActivity(context));
        }
   		
		if (toolName.equals(context.getString(R.string.全名K歌音乐解析))) {
    ActivityLauncher.launchActivity(context, KSongActivity.class);
}
		if (toolName.equals(context.getString(R.string.网易云音乐解析))) {
    ActivityLauncher.launchActivity(context, NeteaseSongActivity.class);
}
		if (toolName.equals(context.getString(R.string.图片取直链))) {
    ActivityLauncher.launchActivity(context, PictureUrlActivity.class);
}
		if (toolName.equals(context.getString(R.string.视频提取音频))) {
    ActivityLauncher.launchActivity(context, ExtractAudioActivity.class);
}
		if (toolName.equals(context.getString(R.string.B站封面提取))) {
    ActivityLauncher.launchActivity(context, BiliBiliActivity.class);
}
        // With no Activity behind the context the dialog cannot be shown, so the method returns.
        // This ends only handleToolSelection, and openTool still calls the handlers after it.
        if (toolName.equals("快手/抖音图集下载")) {
            Activity activity = ActivityFinder.findActivity(context);
			if (activity == null){
			return;
			}
            // The dialog is shown on the Activity found above rather than on the raw context.
            VideoParseDialogs.getInstance().showTjxzDialog(activity);
        }

        if (toolName.equals(context.getString(R.string.蓝奏云直链提取))) {
            ActivityLauncher.launchActivity(context, LanzouActivity.class);
        }
		
if (toolName.equals(context.getString(R.string.短视频解析))) {
            VideoParseDialogs.getInstance().showSpspDialog(ActivityFinder.findActivity(context));
        }
		
if (toolName.equals(context.getString(R.string.小世界解析))) {
            
			// showDspDialog also takes a fixed label string naming the source.
			VideoParseDialogs.getInstance().showDspDialog(ActivityFinder.findActivity(context), "QQ小世界解析");
        }
		
if (toolName.equals(context.getString(R.string.抖音快手去水印))) {
            
			VideoParseDialogs.getInstance().showSpspDialog(ActivityFinder.findActivity(context));
        }
		// The list spells this title VIP视频解析2.
		if (toolName.equals("VIP视频解析") || toolName.equals("VIP视频解析2")) {
    ActivityLauncher.launchActivity(context, VipVideoActivity.class);
}
		// Titles whose screens no other handler names.
		if (toolName.equals("便签")) {
    ActivityLauncher.launchActivity(context, MemoActivity.class);
}
		if (toolName.equals("图片批量压缩")) {
    ActivityLauncher.launchActivity(context, PictureBatchCompressActivity.class);
}
		// The sniffer's sheet opens on its 图片 tab.
		if (toolName.equals("网页图片提取")) {
    ActivityLauncher.launchActivity(context, SniffingActivity.class);
}
		// PictureRepairActivity erases the marked regions through ImageApiClient.submitDataAsync.
		if (toolName.equals("AI图像擦除")) {
    ActivityLauncher.launchActivity(context, PictureRepairActivity.class);
}
		if (toolName.equals("手持弹幕")) {
    ActivityLauncher.launchActivity(context, FullScreenTextActivity.class);
}
		if (toolName.equals("安装包清理")) {
    ActivityLauncher.launchActivity(context, ScanApkActivity.class);
}
		if (toolName.equals("文件管理")) {
    ActivityLauncher.launchActivity(context, FileManagerActivity.class);
}
		if (toolName.equals("汉语方言发音字典")) {
    ActivityLauncher.launchActivity(context, VoiceDictionaryActivity.class);
}
		if (toolName.equals("压缩GIF")) {
    ActivityLauncher.launchActivity(context, GifCompressActivity.class);
}
		if (toolName.equals("短视频去水印")) {
    ActivityLauncher.launchActivity(context, ShortVideoActivity.class);
}
		if (toolName.equals("图集去水印")) {
    ActivityLauncher.launchActivity(context, AtlasParseActivity.class);
}
		if (toolName.equals("樱花动漫解析")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://www.ygktool.cn/app/imomoe_parse",
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
				// An empty title matches this branch and opens the browser with an empty address
				// and an empty 名称.
				if (toolName.equals("")) {
                Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
            }
		
		
    }

    private static void handleExtraToolSelection(Context context, String toolName) {
        // Another run of independent checks. Some screens start through their own static start
        // helpers, others through ActivityLauncher or a browser intent.
        if (toolName.equals("QQ电脑在线查询")) {
            QureyQqPcOnlineActivity.start(context);
        }
        // SearchAppActivity starts through its own static helper with only the context.
        if (toolName.equals("查找应用")) {
    SearchAppActivity.start(context);
}
if (toolName.equals("随机语录句子")) {
            SjylActivity.start(context);
}
		// The browser intent is created with both 网址 and 名称, then targeted at BrowserActivity.
		if (toolName.equals("QQ看点解密")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://www.17he.net/kandian.html", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals(context.getString(R.string.王者荣耀最低战力地区查询))) {
    ActivityLauncher.launchActivity(context, PowerActivity.class);
}
if (toolName.equals("微信公众号封面")) {
    ActivityLauncher.launchActivity(context, WeChatGzhCoverActivity.class);
}
if (toolName.equals("食物营养查询")) {
    ActivityLauncher.launchActivity(context, FoodNutritionActivity.class);
}
if (toolName.equals(context.getString(R.string.IP查询地理位置))) {
    ActivityLauncher.launchActivity(context, IpSiteActivity.class);
}
if (toolName.equals(context.getString(R.string.字典查询))) {
    ActivityLauncher.launchActivity(context, DictionaryActivity.class);
}
if (toolName.equals(context.getString(R.string.手机号归属地查询))) {
    ActivityLauncher.launchActivity(context, PhoneAttributionActivity.class);
}
if (toolName.equals(context.getString(R.string.成语词典))) {
    ActivityLauncher.launchActivity(context, IdiomActivity.class);
}
// MusicSearchActivity and Music2Activity start through their own startSelf helpers, not
// ActivityLauncher.
if (toolName.equals(context.getString(R.string.音乐搜索器))) {
    MusicSearchActivity.startSelf(context);
}

if (toolName.equals("音乐无损下载")) {
    Music2Activity.startSelf(context);
}

if (toolName.equals("壁纸搜索")) {
    ActivityLauncher.launchActivity(context, WallpaperSearchActivity.class);
}

if (toolName.equals(context.getString(R.string.缩写查询))) {
    ActivityLauncher.launchActivity(context, AbbreviatedActivity.class);
}
if (toolName.equals(context.getString(R.string.表情包搜索))) {
    ActivityLauncher.launchActivity(context, EmoticonActivity.class);
}
// The gif dialog needs an Activity, so a missing one returns before the dialog is built. This
// return also skips the remaining comparisons in this method.
if (toolName.equals("摸头gif生成")) {
			Activity activity = ActivityFinder.findActivity(context);
			if (activity == null){
			return;
			}
			// QqLookupListener is built with both the resolved Activity and the original context
			// and passed to the dialog as its listener.
			VideoParseDialogs.getInstance().showGifDialog(activity, new QqLookupListener(activity, context));
        }
if (toolName.equals("表情包搜索2")) {
    ActivityLauncher.launchActivity(context, EmoticonActivity2.class);
}
if (toolName.equals(context.getString(R.string.垃圾分类查询))) {
    ActivityLauncher.launchActivity(context, RubbishActivity.class);
}
if (toolName.equals(context.getString(R.string.阿里图标库搜索))) {
    ActivityLauncher.launchActivity(context, IconSearchActivity.class);
}
if (toolName.equals("百度收录量查询")) {
    ActivityLauncher.launchActivity(context, BdsllActivity.class);
}
if (toolName.equals("彩票开奖查询")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://cp.ip138.com/", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("常用电话号码在线查询")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "http://tools.jb51.net/bianmin/pub_tel", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("邮编查询")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://y.8684.com/", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("小鸡词典-网络流行词")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://jikipedia.com/", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("世界各国首都查询表")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "http://tools.jb51.net/bianmin/shoudu", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("在线周公解梦查询工具")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "http://tools.jb51.net/bianmin/dream_search", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("Emoji表情大全")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://emojixd.com/", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("押韵助手")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://yayun.la/m/", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("全网音乐搜索")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "http://music-search.example/music/?page\\u003dsearchPage", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("GIF搜索")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://www.soogif.com/phone/index", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("天气查询")) {
    // ActivityStarter.startActivityWithExtra passes only 网址, so these pages get no 名称 extra.
    ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://tools.miku.ac/weather");
}

if (toolName.equals("快递查询")) {
    ActivityLauncher.launchActivity(context, ExpressActivity.class);
}

if (toolName.equals("QQ信息查询")) {
    ActivityLauncher.launchActivity(context, QqInfoActivity.class);
}

if (toolName.equals("域名拦截查询")) {
    ActivityLauncher.launchActivity(context, DomainActivity.class);
}

if (toolName.equals("快递查询②")) {
    ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://tools.miku.ac/kuaidi");
}

if (toolName.equals("Whois查询")) {
    ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://tools.miku.ac/whois_query");
}

if (toolName.equals("生肖计算年龄")) {
    ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "http://123.5ikfc.com/12sx/calc.html");
}

if (toolName.equals("汉典")) {
    ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://www.zdic.net/?uc_biz_str=OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STYLE%401");
}
if (toolName.equals("全国车牌号简称")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://www.dute.org/chepai", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("银行卡信息查询")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://www.dute.org/bank-card-info", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("骚扰电话查询")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://www.dute.org/sao-rao-dian-hua", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("邮编区号查询")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://www.dute.org/postcode", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("网课查题助手")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://www.150s.cn/", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("成语接龙")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://www.cyjl123.com/", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("历史价格查询")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "http://p.zwjhl.com/", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("歇后语查询")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "http://xhy.5156edu.com/more.html", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
if (toolName.equals("世界各国首都")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://www.dute.org/capital", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}

// As in handleToolSelection, an empty title opens the browser here with an empty address.
if (toolName.equals("")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
    }

    /**
     * 按名称打开网页类工具。
     */
    private static void openWebTool(Context context, String name) {
        if (name.equals("网页生成APP")) {
            // The registry is initialised with the application instance, then attached to the
            // calling context, and only then given the access check. All three steps run again
            // each time this title is chosen.
            ToolRegistry.RegistryHolder.INSTANCE.init(App.getInstance());
            ToolRegistry.RegistryHolder.INSTANCE.attach(context);
            // 使用前由 VipFunctionManager 检查该功能是否可用
            ToolRegistry.RegistryAccess.getInstance().setCheck(new ToolRegistry.ContextCheck() {
                @Override
                public boolean check(Context ctx) {
                    // The check tests whichever context the registry passes in, always under the
                    // fixed name 网页生成APP rather than the name variable.
                    return VipFunctionManager.getInstance()
                            .checkFunctionAccess(ctx, "网页生成APP");
                }
            });
        }

        // Two local screens, for page source and JSON formatting, come first; the rest are web
        // tools.
        if (name.equals(context.getString(R.string.网页获源))) {
            ActivityLauncher.launchActivity(context, WebCodeActivity.class);
        }
        if (name.equals("Json格式化")) {
            ActivityLauncher.launchActivity(context, JsonActivity.class);
        }
        if (name.equals("格式转换神器")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.alltoall.net/", "名称", name);
            intent.setClass(context, BrowserActivity.class);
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

        // These two use ActivityStarter, so the browser gets the address but no 名称.
        if (name.equals("XML转JSON")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://tools.miku.ac/xml2json");
        }
        if (name.equals("正则大全")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://tools.miku.ac/any_rule");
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
        // Local text converters and generators first, each a separate exact comparison with no
        // early return.
        if (name.equals(context.getString(R.string.拆字))) {
            ActivityLauncher.launchActivity(context, SplitWordActivity.class);
        }

        if (name.equals(context.getString(R.string.摩斯电码))) {
            ActivityLauncher.launchActivity(context, MorseCodeActivity.class);
        }
        if (name.equals(context.getString(R.string.Base64加解密))) {
            ActivityLauncher.launchActivity(context, Base64Activity.class);
        }
        if (name.equals(context.getString(R.string.RC4加解密))) {
            ActivityLauncher.launchActivity(context, RC4Activity.class);
        }

        if (name.equals(context.getString(R.string.数字转上下标))) {
            ActivityLauncher.launchActivity(context, SmallDigitActivity.class);
        }
        if (name.equals(context.getString(R.string.特殊文本生成))) {
            ActivityLauncher.launchActivity(context, SpecialTextActivity.class);
        }
        if (name.equals(context.getString(R.string.迷你英文生成))) {
            ActivityLauncher.launchActivity(context, MiniEnglishActivity.class);
        }

        if (name.equals(context.getString(R.string.UTF8转码))) {
            ActivityLauncher.launchActivity(context, Utf8Activity.class);
        }
        if (name.equals("文本替换")) {
            ActivityLauncher.launchActivity(context, TextReplaceActivity.class);
        }

        // Web text tools opened with only an address. 五笔编码 through 为你写诗 pass no 名称.
        if (name.equals("五笔编码")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://qq.ip138.com/wb/wb.asp");
        }
        if (name.equals("emoji表情大全")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://emojixd.com/");
        }
        if (name.equals("押韵助手")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://yayun.la/m/");
        }
        if (name.equals("为你写诗")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://poem.msxiaobing.com/");
        }

        if (name.equals("彩虹屁生成器")) {
            // Fixed API address. The request is sent only when isVpnActive returns false.
            String url = "https://api.shadiao.pro/chp";
            // When isVpnActive returns true, nothing is sent and no dialog appears.
            if (!DialogUtils.isVpnActive(context)) {
                // HttpRequestFactory supplies the GET builder for this context. The header is
                // added to it before build() creates the request.
                GetBuilder builder = HttpRequestFactory.getRequestBuilder(context, url);
                // The device's default WebView user-agent string is read on each call and sent
                // with the request.
                String userAgent = WebSettings.getDefaultUserAgent(context);
                builder.addHeader("User-Agent", userAgent)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                // Clears DialogUtils' current dialog before parsing, so it goes
                                // away whether or not parsing then succeeds.
                                DialogUtils.dismissCurrentDialog();
                                try {
                                    Gson gson = new Gson();
                                    // The body is parsed into a loose map. Its data entry is then
                                    // written back to JSON and parsed again into a second map,
                                    // because Gson hands nested objects back as untyped values.
                                    // Example: a body of {"data":{"text":"夸"}} yields the string
                                    // 夸.
                                    HashMap<String, Object> map = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    HashMap<String, Object> datas = gson.fromJson(gson.toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // String.valueOf turns a missing text key into the four-letter
                                    // string null, which is then shown as the text.
                                    DialogUtils.showCopyDialog(context, "彩虹屁生成器", String.valueOf(datas.get("text")));
                                } catch (JsonSyntaxException e) {
                                    // Only JsonSyntaxException is caught here. Malformed JSON is
                                    // logged and no dialog follows.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On a failed request the current dialog is cleared and nothing
                                // else is shown.
                                DialogUtils.dismissCurrentDialog();
                            }
                        });
            }
        }

        if (name.equals("暗语翻译器")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://lab.magiconch.com/nbnhhsh/");
        }
        if (name.equals("营销文案制作")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://maorx.cn/yxh/");
        }
        if (name.equals("对联生成器")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://ai.couplet.example/couplet/");
        }
        if (name.equals("聊天机器人")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "http://tool.blogtools.example/robot/");
        }
        if (name.equals("鬼畜字符生成器")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "http://tool.blogtools.example/guichu/");
        }
        if (name.equals("文本差异比较")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "http://tool.blogtools.example/contrast/");
        }
        if (name.equals("彩色文字生成")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://www.dute.org/colorful-text");
        }
        if (name.equals("怪异英文字生成")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://www.dute.org/weird-fonts");
        }
        if (name.equals("简体字繁体字互转")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://tools.miku.ac/c2c");
        }
        if (name.equals("汉字转拼音")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://tools.miku.ac/pinyin");
        }
        if (name.equals("一个顶俩")) {
            ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://tools.miku.ac/yi_ge_ding_lia");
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
        if (name.equals("王者荣耀特殊名称")) {
            ActivityLauncher.launchActivity(context, WangZheTeShuFuHaoActivity.class);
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
        // The explanation dialog closes first, then the permission request starts.
        dialog.dismiss();
        // The request is bound to this context, and the callbacks below capture it for the
        // settings page and the activity start.
        XXPermissions.with(context)
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the library reports that the user blocked further
                        // prompts. The permission settings page then opens so the camera can be
                        // allowed by hand. A plain denial does nothing.
                        if (never) {
                            XXPermissions.startPermissionActivity(context, permissions);
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the request was granted. Because a single
                        // permission is requested, true means the camera is allowed. The screen
                        // then starts with a plain explicit intent.
                        if (all) {
                            context.startActivity(new Intent(context, ProtractorActivity.class));
                        }
                    }
                });
    }

    /**
     * 启动工具
     */
    private static void dispatch(Context context, String tool) {
        // Uses contains, not equals, so any title that includes APK.1安装器 shows this notice.
        if (tool.contains("APK.1安装器")) {
            DialogUtils.showCopyDialog(context, "温馨提示", "解决QQ/微信无法打开APK的问题\n\n使用方法：用其它应用打开>选择Apk.1安装器>安装");
        }
        if (tool.equals("[手写]我的爱只给xx")) {
            // The four-argument EditDialog form reports a single text through onTextConfirmed,
            // which is why the lines callback is left empty.
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onTextConfirmed(String input) {
                    // The text typed by the user is percent-encoded and appended to the query. The result is
                    // shown through the loading image dialog under a fixed title.
                    String url = "https://www.hhlqilongzhu.cn/api/tu_shouxie_lyyai.php?text=" + Uri.encode(input);
                    DialogUtils.showLoadingImageDialog(context, url, "手写图片");
                }

                @Override
                public void onLinesConfirmed(String[] lines) {

                }

            };
            // The instance is not kept; the callback carries everything needed once the text is
            // confirmed.
            new EditDialog(context, "[手写]我的爱只给xx", "生成一张手写图片", "输入名字[三字内]", inputCallback);
        }
        if (tool.equals("签名生成")) {
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onTextConfirmed(String input) {

                }

                @Override
                public void onLinesConfirmed(String[] lines) {
                    // A missing or null first line becomes the empty string, so the URL always
                    // gets a diy value, possibly empty.
                    String title = lines.length > 0 && lines[0] != null ? lines[0] : "";
                    // Uri.encode percent-encodes the line, so characters such as & or spaces stay
                    // inside the diy value.
                    String url = "https://api.hn/ip.php?domain=api.aa1.cn&diy=" + Uri.encode(title);
                    DialogUtils.showLoadingImageDialog(context, url, "签名生成");
                }
            };
            // The count argument asks for one line. Only onLinesConfirmed has a body here, so the result is
            // handled there.
            new EditDialog(context, "签名生成", "生成一张IP签名", "输入标题", 1, inputCallback);
        }
        if (tool.equals("[手写]以爱之名留在xx身边")) {
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onTextConfirmed(String input) {
                    String url = "https://www.hhlqilongzhu.cn/api/tu_shouxie_ai.php?text=" + Uri.encode(input);
                    DialogUtils.showLoadingImageDialog(context, url, "手写图片");
                }

                @Override
                public void onLinesConfirmed(String[] lines) {

                }

            };
            new EditDialog(context, "[手写]以爱之名留在xx身边", "生成一张手写图片", "输入名字[三字内]", inputCallback);
        }
        if (tool.equals("[手写]时间会验证我对xx的爱")) {
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onTextConfirmed(String input) {
                    String url = "https://www.hhlqilongzhu.cn/api/tu_shouxie_shijianai.php?text=" + Uri.encode(input);
                    DialogUtils.showLoadingImageDialog(context, url, "手写图片");
                }

                @Override
                public void onLinesConfirmed(String[] lines) {

                }

            };
            new EditDialog(context, "[手写]时间会验证我对xx的爱", "生成一张手写图片", "输入名字[三字内]", inputCallback);
        }
        if (tool.equals("流光动图生成")) {
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onTextConfirmed(String input) {
                    // Uri.encode turns UTF-8 bytes into percent escapes, so 你好 becomes
                    // %E4%BD%A0%E5%A5%BD and an & in the input cannot start a new parameter. The
                    // type=gif parameter is fixed.
                    String url = "http://ovoa.cc/api/liuguang.php?message=" + Uri.encode(input) + "&type=gif";
                    // showImageDialog takes only the address, with no title, unlike the
                    // handwriting branches.
                    DialogUtils.showImageDialog(context, url);
                }

                @Override
                public void onLinesConfirmed(String[] lines) {

                }

            };
            new EditDialog(context, "流光动图生成", "生成一张流光动图", "", inputCallback);
        }
        if (tool.equals("图片系列")) {
            // The page is fetched as plain text and scraped with a regular expression, not parsed
            // as HTML.
            HttpRequestFactory.getRequestBuilder(context, "https://img.r10086.com/").build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    // Both lists are replaced, not cleared, so any earlier reference to the old
                    // lists keeps its old contents.
                    itemGroups = new ArrayList<>();
                    pictureTitles = new ArrayList<>();
                    // 提取每个 value 属性值
                    Pattern pattern = Pattern.compile("<input type=\"button\" name=\"Submit\" value=\"(.*?)\"");
                    Matcher matcher = pattern.matcher(response);
                    while (matcher.find()) {
                        String action = matcher.group(1);
                        // parseDataItems receives the whole page plus this label and returns that
                        // label's items. The list and its label are added in the same pass, so
                        // their indexes match.
                        List<DataItem> itemList = DialogUtils.parseDataItems(response, action);
                        itemGroups.add(itemList);
                        pictureTitles.add(action);
                    }
                    // A second clear after the loop.
                    DialogUtils.dismissCurrentDialog();
                    // PictureActivity opens even when nothing matched, in which case both lists
                    // are empty.
                    Intent intent = new Intent(context, PictureActivity.class);
                    context.startActivity(intent);
                }

                // A failed request does nothing visible.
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
                    // The response body itself is used as the image address, so this service must
                    // answer with a bare URL.
                    DialogUtils.showLoadingImageDialog(context, response, "随机IKUN表情包");
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        }
        if (tool.equals("原神日历")) {
            // The loading dialog opened here is cleared on the next line, so what stays on screen
            // is the image dialog, which gets the address and a title. The next few branches
            // follow the same pattern.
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
            // showImageDialog takes no title, unlike showLoadingImageDialog.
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
            // Season labels in the same order as the urls array inside the listener, so the chosen
            // position picks the matching image: 秋 at position 2 selects the third address.
            String[] strings = {"春", "夏", "秋", "冬"};
            new com.lxj.xpopup.XPopup.Builder(context)
                    .asCenterList("选择对应季节日历", strings, new OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(int position, String value) {
                            // Fixed image addresses, one per season; the array must keep four
                            // entries for position to stay in range.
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
                    // The body is parsed into a map, and its image field must be present.
                    HashMap<String, Object> resultMap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // toString on the image value gives the address passed to the image dialog.
                    DialogUtils.showLoadingImageDialog(context, resultMap.get("image").toString(),"随机腹肌照");
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        }
        if (tool.equals("LOL推荐出装")) {
            // HeroSearchCallback handles the entered hero name, and the dialog asks for one line.
            EditDialog.InputCallback inputCallback = new HeroSearchCallback(context);
            new EditDialog(context, "LOL推荐出装", "生成一张LOL推荐出装", "英雄全称[疾风剑豪]", 1, inputCallback);
        }
        if (tool.equals("黑丝举牌")) {
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onTextConfirmed(String input) {

                }

                @Override
                public void onLinesConfirmed(String[] lines) {
                    // Each missing or null line becomes empty, so one or two filled lines still
                    // build a full query with all three msg parameters.
                    String title1 = lines.length > 0 && lines[0] != null ? lines[0] : "";
                    String title2 = lines.length > 1 && lines[1] != null ? lines[1] : "";
                    String title3 = lines.length > 2 && lines[2] != null ? lines[2] : "";
                    // The three rgb values are fixed at 0, and each line is percent-encoded
                    // separately into msg, msg1 and msg2.
                    String url = "https://api.cenguigui.cn/api/hsjp/?rgb1=0&rgb2=0&rgb3=0&msg=" + Uri.encode(title1) + "&msg1=" + Uri.encode(title2) + "&msg2=" + Uri.encode(title3);
                    DialogUtils.showLoadingImageDialog(context, url, "黑丝举牌");
                }
            };
            // The count argument 3 asks EditDialog for three lines, which arrive in
            // onLinesConfirmed.
            new EditDialog(context, "黑丝举牌", "生成一张黑丝举牌", "输入名字[三行内]", 3, inputCallback);
        }
        if (tool.equals("生成马冬梅gif")) {
            EditDialog.InputCallback inputCallback = new EditDialog.InputCallback() {
                @Override
                public void onTextConfirmed(String input) {
                    // Only onTextConfirmed has a body, so this uses the single-input form of the dialog.
                    String url = "https://api.52vmy.cn/api/img/gif/mdm?msg=" + Uri.encode(input);
                    DialogUtils.showImageDialog(context, url);
                }

                @Override
                public void onLinesConfirmed(String[] lines) {

                }

            };
            new EditDialog(context, "马冬梅gif", "生成马冬梅gif", "输入名字[三字]", inputCallback);
        }
        if (tool.equals("随机情侣头像")) {
            // This request goes through OkHttpUtils directly rather than HttpRequestFactory, and
            // it does not clear a DialogUtils dialog on either outcome.
            com.zhy.http.okhttp.OkHttpUtils.get().url("https://www.hhlqilongzhu.cn/api/tu_qingtou.php?type=json")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            HashMap<String, Object> resultMap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            // The whole parsed map is handed to showLoadingImagesDialog, which
                            // picks what it needs from it.
                            DialogUtils.showLoadingImagesDialog(context, resultMap);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures show a toast with the exception text after a line break.
                            ToastUtils2.showDefault("获取错误:\n" + e.toString());
                        }
                    });
        }
        if (tool.equals("小人举牌生成")) {
            ActivityLauncher.launchActivity(context, PlacardActivity.class);
        }
        if (tool.equals("小霸王游戏搜索")) {
            ActivityLauncher.launchActivity(context, GameSearchActivity.class);
        }
        if (tool.equals("图片尺寸修改")) {
            // ExtrasIntentBuilder is used here with the same 网址/名称 keys as the browser launches
            // elsewhere.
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
            Intent intent = IntentBuilder.ExtrasIntentBuilder.build("网址", "https://www.msn.cn/zh-cn/weather/", "名称", tool);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (tool.equals("随机超燃漫剪")) {
            // RandomsActivity gets the screen title under title, a subtitle under title1 and the
            // source address under url, with isMatch set to false.
            Intent intent = ExtraIntentFactory.createExtraIntent(context, RandomsActivity.class, "title", tool);
            intent.putExtra("title1", "随机播放一个超燃漫剪");
            intent.putExtra("url", "https://www.hhlqilongzhu.cn/api/MP4_dongman.php?type=text");
            intent.putExtra("isMatch", false);
            context.startActivity(intent);
        }
        if (tool.equals("随机美女视频Pro版")) {
            // This launch passes the shorter 随机美女视频Pro as its title instead of the menu title.
            Intent intent = ExtraIntentFactory.createExtraIntent(context, PochaccoRandomsActivity.class, "title", "随机美女视频Pro");
            intent.putExtra("title1", "随机播放一个美女视频");
            intent.putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=suiji&count=10");
            // isMatch is true for every PochaccoRandomsActivity launch below. Each source differs
            // only in its category query value, and every one asks for count=10.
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

        // These three RandomsActivity launches set no isMatch extra, so the receiving screen reads
        // whatever default it uses for a missing key.
        if (tool.equals("随机美女视频")) {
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
            // This is a different LanzouActivity from the one imported at the top, so it is named
            // with its full package.
            ActivityLauncher.launchActivity(context, com.galravan.tools.ui.activity.lanzou.LanzouActivity.class);
        }
    }

    /**
     * 处理工具条目点击，通过标题判断要打开的页面或执行的操作
     */
    private static void handleToolItem(Context context, String title) {
        // Each branch below is a separate if with no else, so a title that meets several
        // conditions runs all of them in order unless one returns. Branches that use contains also match any longer
        // title that includes the phrase.
        if (title.equals("M3u8合成Mp4")) {
            // M3u8ToMp4Activity starts through its own static start helper.
            M3u8ToMp4Activity.start(context);
        }

        if (title.equals("游戏礼包领取")) {
            try {
                // The mqqapi scheme link carries a fixed url_prefix value. startActivity throws
                // when no installed app handles the scheme.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly9pd2FuLnFxLmNvbS9nYW1ld3gvZ2lmdGNlbnRlcj9nYW1laWQ9ODYz"));
                context.startActivity(intent);
            } catch (Exception e) {
                // The failure is only logged, so on a device without a handler nothing appears.
                e.printStackTrace();
            }
        }

        if (title.equals("艾宾浩斯记忆表")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://com.yamyang.com/aibinhaosi","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("台风预测")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://typhoon.nmc.cn/mobile.html","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("中国妖怪名单")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.cbaigui.com/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("天空有多高")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://www.secaibi.com/howbigisspace/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
            // This return ends handleToolItem for this title before any later comparison.
            return;
        }

        if (title.equals("视频体积压缩")) {
            VideoCompressActivity.startSelf(context);
        }

        if (title.equals("论文降重")) {
            // Shows a site chooser from VideoParseDialogs, passing the raw context rather than a
            // resolved Activity.
            VideoParseDialogs.getInstance().showSiteChooser(context);
        }

        if (title.equals("网络测速")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.speedtest.cn/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        // Resource-based titles for local calculators and random tools; each is resolved from
        // resources on every call.
        if (title.equals(context.getString(R.string.亲戚称呼计算))){
            ActivityLauncher.launchActivity(context, RelativeActivity.class);
        }

        if (title.equals(context.getString(R.string.进制转换))){
            ActivityLauncher.launchActivity(context, ConversionActivity.class);
        }

        if (title.equals(context.getString(R.string.日期计算器))){
            ActivityLauncher.launchActivity(context, DateCalculatorActivity.class);
        }

        if (title.equals(context.getString(R.string.金属探测器))){
            ActivityLauncher.launchActivity(context, MetalDetectionActivity.class);
        }

        if (title.equals(context.getString(R.string.随机数生成))){
            ActivityLauncher.launchActivity(context, RandomActivity.class);
        }

        if (title.equals(context.getString(R.string.随机一文))){
            ActivityLauncher.launchActivity(context, RandomArticleActivity.class);
        }

        if (title.equals(context.getString(R.string.做决定))){
            ActivityLauncher.launchActivity(context, LuckyWheelActivity.class);
        }

        // Dialog for a QQ number. button2 hands the field to openQqChat, which opens a chat
        // through the mqqwpa scheme.
        if(title.equals(context.getString(R.string.QQ临时会话))){
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            AlertDialog dialog = builder.create();
            dialog.setTitle(R.string.QQ临时会话);
            dialog.setMessage(context.getString(R.string.QQ临时会话内容));
            View view = View.inflate(context, R.layout.dialog_edit, null);
            dialog.setView(view);
            MaterialButton button1 = view.findViewById(R.id.button1);
            MaterialButton button2 = view.findViewById(R.id.button2);
            final TextInputLayout loginInputLayout = view.findViewById(R.id.textInputLayout);
            final TextInputEditText loginEditText = view.findViewById(R.id.textInputEditText);
            loginInputLayout.setHint(R.string.请输入QQ帐号);
            // TYPE_CLASS_NUMBER switches the field to numeric entry.
            loginEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Any edit clears a previous empty-input error.
            loginEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    loginInputLayout.setErrorEnabled(false);
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
            button1.setText(R.string.取消);
            button1.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
            button2.setText(R.string.确定);
            button2.setBackgroundColor(context.getResources().getColor(R.color.zts));
            //取消
            button1.setOnClickListener(view1 -> dismissOnClick(dialog, view1));
            //确定
            button2.setOnClickListener(view1 -> openQqChat(loginEditText, loginInputLayout, context, dialog, view1));
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The same nine-tenths width rule as the other dialogs: a 720-pixel screen gives 72 *
            // 9 = 648.
            attributes.width = context.getResources().getDisplayMetrics().widthPixels/10*9;
            window.setAttributes(attributes);
        }

        // Same layout as the chat dialog. Confirmation goes through InputConfirmListener with the
        // title, and the message is the hidden-account explanation.
        if(title.equals(context.getString(R.string.搜索隐藏QQ))){
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            AlertDialog dialog = builder.create();
            dialog.setTitle(R.string.搜索隐藏QQ);
            dialog.setMessage(context.getString(R.string.搜索隐藏QQ内容));
            View view = View.inflate(context, R.layout.dialog_edit, null);
            dialog.setView(view);
            MaterialButton button1 = view.findViewById(R.id.button1);
            MaterialButton button2 = view.findViewById(R.id.button2);
            final TextInputLayout loginInputLayout = view.findViewById(R.id.textInputLayout);
            final TextInputEditText loginEditText = view.findViewById(R.id.textInputEditText);
            loginInputLayout.setHint(R.string.请输入QQ帐号);
            loginEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            loginEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    loginInputLayout.setErrorEnabled(false);
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
            button1.setText(R.string.取消);
            button1.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
            button2.setText(R.string.确定);
            button2.setBackgroundColor(context.getResources().getColor(R.color.zts));
            //取消
            button1.setOnClickListener(view1 ->  cancelDialog(dialog, view1));
            //确定
            button2.setOnClickListener(new InputConfirmListener(loginEditText,loginInputLayout,context,title,dialog));
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = context.getResources().getDisplayMetrics().widthPixels/10*9;
            window.setAttributes(attributes);
        }

        if(title.equals(context.getString(R.string.QQ单项好友管理))){
            try {
                // The link carries a fixed url_prefix value and is opened as a view intent.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly90aS5xcS5jb20vZnJpZW5kcy91bmlkaXJlY3Rpb24/X3d2PTImX3d3dj0xMjgmdHVpbj0="));
                context.startActivity(intent);
            } catch (Exception e) {
                // Unlike the gift branch above, a failed launch here shows the 未安装QQ toast.
                ToastUtils2.showDefault("未安装QQ");
            }
        }

        // Group variant of the same dialog. The hint asks for a group number, and openQqGroupCard
        // builds a group card link from it.
        if (title.equals("搜索隐藏Q群")){
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            AlertDialog dialog = builder.create();
            dialog.setTitle("搜索隐藏Q群");
            dialog.setMessage("查找那些存在且无法搜索到的QQ群");
            View view = View.inflate(context, R.layout.dialog_edit, null);
            dialog.setView(view);
            MaterialButton button1 = view.findViewById(R.id.button1);
            MaterialButton button2 = view.findViewById(R.id.button2);
            final TextInputLayout loginInputLayout = view.findViewById(R.id.textInputLayout);
            final TextInputEditText loginEditText = view.findViewById(R.id.textInputEditText);
            loginInputLayout.setHint("请输入QQ群号码");
            loginEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            loginEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    loginInputLayout.setErrorEnabled(false);
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
            button1.setText(R.string.取消);
            button1.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
            button2.setText(R.string.确定);
            button2.setBackgroundColor(context.getResources().getColor(R.color.zts));
            //取消
            button1.setOnClickListener(view1 -> dismissDialogButton(dialog, view1));
            //确定
            button2.setOnClickListener(view1 -> openQqGroupCard(loginEditText, loginInputLayout, context, title, dialog, view1));
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = context.getResources().getDisplayMetrics().widthPixels/10*9;
            window.setAttributes(attributes);
        }

        // Runs only when no VPN is active; with one, this title does nothing.
        if(title.contains("我在人间凑数的日子") && !DialogUtils.isVpnActive(context)){
            QuoteStore source = new QuoteStore();
            String[] quotes = source.getQuotes();
            // The index goes straight into the array, so this relies on randomIntBetween returning
            // a value below quotes.length. An empty quote array leaves no valid index.
            int index = RandomUtils.randomIntBetween(0, quotes.length);
            String quote = quotes[index];
            DialogUtils.showCopyDialog(context, "我在人间凑数的日子", quote);
        }

        if (title.contains("获取qrsig(空间)") && !DialogUtils.isVpnActive(context)){
            // Each qrsig title starts a new QrLoginHelper with its own endpoint; nothing else
            // differs between the three.
            new QrLoginHelper().start(context, "https://api.pearktrue.cn/api/qrcode/login/kongjian.php");
        }

        if (title.contains("获取qrsig(群)") && !DialogUtils.isVpnActive(context)){
            new QrLoginHelper().start(context, "https://api.pearktrue.cn/api/qrcode/login/qun.php");
        }

        if (title.contains("获取qrsig(音乐)") && !DialogUtils.isVpnActive(context)){
            new QrLoginHelper().start(context, "https://api.pearktrue.cn/api/qrcode/login/qqmusic.php");
        }

        if(title.contains("神回复") && !DialogUtils.isVpnActive(context)){
            // The text services below share one pattern: build through HttpRequestFactory, clear
            // DialogUtils' current dialog on either outcome, then show either the text or the
            // exception string in a copy dialog.
            GetBuilder builder = HttpRequestFactory.getRequestBuilder(context,"https://api.yujn.cn/api/shf.php");
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    // fromHtml has already turned real br tags into line breaks. The replace only
                    // acts on text that still reads "<br>" after parsing, such as an
                    // entity-escaped "&lt;br&gt;" in the body.
                    String html = String.valueOf(HtmlCompat.fromHtml(response, HtmlCompat.FROM_HTML_MODE_COMPACT));
                    html = html.replace("<br>", "\n\n");
                    DialogUtils.showCopyDialog(context,"神回复", html);
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    // Errors are shown as e.toString() under an empty title.
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        if(title.contains("随机弱智吧问答") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = HttpRequestFactory.getRequestBuilder(context,"https://api.pearktrue.cn/api/ruozhiba/");
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        // Expects {"data":{"instruction":...,"output":...}}. A missing data object
                        // or field throws JSONException, which is only logged.
                        JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                        // The two fields become a 问: line and an 答: line separated by a blank
                        // line. For example, 问:为什么 is followed by a blank line and then 答:因为.
                        String instruction = "问:" + jsonObject.getString("instruction");
                        String output = "答:" + jsonObject.getString("output");
                        DialogUtils.showCopyDialog(context,"随机弱智吧问答", instruction + "\n\n" + output);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        if(title.contains("答案之书") && !DialogUtils.isVpnActive(context)){
            // The one-line dialog opens only when no VPN is active; the request starts when the
            // line is confirmed.
            new EditDialog(context, "答案之书", "解答你提出的问题", "输入问题", 1, new EditDialog.InputCallback() {
                @Override
                public void onTextConfirmed(String text) {

                }

                @Override
                public void onLinesConfirmed(String[] list) {
                    String question = list.length > 0 && list[0] != null ? list[0] : "";
                    // The question is percent-encoded into the query, and an empty question is
                    // still sent.
                    OkHttpUtils.get().url("https://api.pearktrue.cn/api/answersbook/?question="+Uri.encode(question))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        // The dismissal sits inside try before parsing, so it runs
                                        // even when the parse then throws.
                                        DialogUtils.dismissCurrentDialog();
                                        JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                                        // This title is a new local inside the callback that
                                        // shadows the method's title parameter. It holds the
                                        // answer heading from title_zh, shown with description_zh
                                        // as the body.
                                        String title = jsonObject.getString("title_zh");
                                        String desc = jsonObject.getString("description_zh");
                                        DialogUtils.showCopyDialog(context,title, desc);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    DialogUtils.dismissCurrentDialog();
                                    DialogUtils.showCopyDialog(context,"", e.toString());
                                }
                            });
                }
            });
        }

        if(title.contains("获取人设") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = HttpRequestFactory.getRequestBuilder(context,"https://api.kuleu.com/api/suiji_renshe");
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"获取人设", response);
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        if(title.contains("污妖王") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = HttpRequestFactory.getRequestBuilder(context,"https://api.pearktrue.cn/api/wuyaowang/");
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"污妖王", response);
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        if(title.contains("倒数日获取") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = HttpRequestFactory.getRequestBuilder(context,"https://api.pearktrue.cn/api/countdownday/");
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        JSONObject json = new JSONObject(response);
                        JSONArray array = json.getJSONArray("data");
                        String msg = "";
                        // Each array element is appended with a newline. Two elements a and b
                        // therefore give a, newline, b, newline, with a trailing line break.
                        for (int i = 0; i < array.length(); i++) {
                            Object text1 = array.get(i);
                            // Elements are turned into text by string concatenation, so non-string
                            // entries appear in their JSON text form.
                            msg = msg + text1 + "\n";
                        }
                        DialogUtils.showCopyDialog(context,"倒数日获取", msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        if(title.contains("评论区马屁精") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = HttpRequestFactory.getRequestBuilder(context,"https://blog.yaqwq.top/sj/api.php");
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    String html = String.valueOf(HtmlCompat.fromHtml(response, HtmlCompat.FROM_HTML_MODE_COMPACT));
                    html = html.replace("<br>", "\n\n");
                    DialogUtils.showCopyDialog(context,"评论区马屁精", html);
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        if(title.contains("随机小说推文") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = HttpRequestFactory.getRequestBuilder(context,"https://www.hhlqilongzhu.cn/api/xiaoshuo/xiaoshuo_tuiwen.php");
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    String html = String.valueOf(HtmlCompat.fromHtml(response, HtmlCompat.FROM_HTML_MODE_COMPACT));
                    html = html.replace("<br>", "\n\n");
                    DialogUtils.showCopyDialog(context,"随机小说推文", html);
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        // From here these API texts use equals, not contains. This one uses the same
        // data-then-text extraction as 彩虹屁生成器.
        if(title.equals("疯狂星期四") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = HttpRequestFactory.getRequestBuilder(context,"https://api.shadiao.pro/kfc");
            // The default WebView user agent is added before build(), as for the other services on
            // this host.
            builder.addHeader("User-Agent", android.webkit.WebSettings.getDefaultUserAgent(context));
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        DialogUtils.showCopyDialog(context,"疯狂星期四", String.valueOf(data.get("text")));
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                }
            });
        }

        if(title.equals("疯狂星期四2") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = HttpRequestFactory.getRequestBuilder(context,"https://api.ahfi.cn/api/kfcv50?type=json");
            builder.addHeader("User-Agent", android.webkit.WebSettings.getDefaultUserAgent(context));
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // This API nests the text under data.copywriting instead of data.text.
                        DialogUtils.showCopyDialog(context,"疯狂星期四", String.valueOf(data.get("copywriting")));
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                }
            });
        }

        if(title.equals("恋爱小游戏")){
            ActivityLauncher.launchActivity(context, LoveGame.class);
        }

        if(title.equals("毒鸡汤②") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = HttpRequestFactory.getRequestBuilder(context,"https://api.shadiao.pro/du");
            builder.addHeader("User-Agent", android.webkit.WebSettings.getDefaultUserAgent(context));
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        DialogUtils.showCopyDialog(context,"毒鸡汤②", String.valueOf(data.get("text")));
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                }
            });
        }

        if(title.equals("第五人格随机发癫句子") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = HttpRequestFactory.getRequestBuilder(context,"https://api.52starxi.cn/api/d5rg/d5rg.php?type=json");
            builder.addHeader("User-Agent", android.webkit.WebSettings.getDefaultUserAgent(context));
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // Here the text sits at the top level under msg, so a single parse is
                        // enough.
                        DialogUtils.showCopyDialog(context,"第五人格随机发癫句子", String.valueOf(map.get("msg")));
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                }
            });
        }

        if(title.equals("原神一言") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = HttpRequestFactory.getRequestBuilder(context, "https://gd.moyanjdc.top/api/yiyan");
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // The top-level content field holds the text; a missing key shows the
                        // string null.
                        DialogUtils.showCopyDialog(context,"原神一言", String.valueOf(map.get("content")));
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                }
            });
        }

        if(title.equals(context.getString(R.string.舔狗日记)) && !DialogUtils.isVpnActive(context)){
            // The loading dialog is cleared at once.
            DialogUtils.showLoadingDialog(context);
            DialogUtils.dismissCurrentDialog();
            // The text comes from QuoteStore's local posts, so no request is made. The index has
            // the same bound rule as the 我在人间凑数的日子 branch.
            QuoteStore posts = new QuoteStore();
            String[] quotes = posts.getPosts();
            int index = RandomUtils.randomIntBetween(0, quotes.length);
            String quote = quotes[index];
            DialogUtils.showCopyDialog(context,"舔狗日记", quote);
        }

        if(title.equals("狗屁不通生成器")){
            ActivityLauncher.launchActivity(context, ShitActivity.class);
        }

        if(title.equals("随机笑话") && !DialogUtils.isVpnActive(context)){
            DialogUtils.showLoadingDialog(context);
            // Uses the kongzue HttpRequest client with a Charset header. Its callback reports the
            // body and an error together.
            com.kongzue.baseokhttp.HttpRequest.build(context,  "https://api.pearktrue.cn/api/jdyl/xiaohua.php")
                    .addHeaders("Charset", "UTF-8")
                    .setResponseListener(new app.http2.StringCallback() {
                        @Override
                        public void onString(String response, Exception error) {
                            // The error argument is not read: the body is shown as is, and any
                            // exception from these two calls is caught and dropped.
                            try {
                                DialogUtils.dismissCurrentDialog();
                                DialogUtils.showCopyDialog(context,"随机笑话", response);
                            }catch (Exception e){}
                        }
                    }).doGet();
        }

        if(title.equals("名人句子") && !DialogUtils.isVpnActive(context)){
            DialogUtils.showLoadingDialog(context);
            com.kongzue.baseokhttp.HttpRequest.build(context,  "https://api.mg-tool.cn/v1/get_mrjj/")
                    .addHeaders("Charset", "UTF-8")
                    .setResponseListener(new app.http2.StringCallback() {
                        @Override
                        public void onString(String response, Exception error) {
                            try {
                                // Dismissal comes only after both parses. Any exception while
                                // parsing skips it, and the catch then closes the loading
                                // dialog shown above and shows the error.
                                HashMap<String, Object> responses = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                                HashMap<String, Object> respons = new Gson().fromJson(new Gson().toJson(responses.get("data")), new TypeToken<HashMap<String, Object>>() {}.getType());
                                DialogUtils.dismissCurrentDialog();
                                DialogUtils.showCopyDialog(context, "名人句子", respons.get("mrjj").toString());
                            }catch (Exception e){
                                DialogUtils.dismissCurrentDialog();
                                DialogUtils.showCopyDialog(context,"", e.toString());
                            }
                        }
                    }).doGet();
        }

        // Amount dialog with numeric input; button2 goes to playArrivalSound.
        if(title.equals(context.getString(R.string.支付宝到账音效))){
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            AlertDialog dialog = builder.create();
            dialog.setTitle(R.string.支付宝到账音效);
            dialog.setMessage(context.getString(R.string.支付宝到账内容));
            View view = View.inflate(context, R.layout.dialog_edit, null);
            dialog.setView(view);
            MaterialButton button1 = view.findViewById(R.id.button1);
            MaterialButton button2 = view.findViewById(R.id.button2);
            final TextInputLayout loginInputLayout = view.findViewById(R.id.textInputLayout);
            final TextInputEditText loginEditText = view.findViewById(R.id.textInputEditText);
            loginInputLayout.setHint(R.string.请输入金额数量);
            loginEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            loginEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    loginInputLayout.setErrorEnabled(false);
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
            button1.setText(R.string.取消);
            button1.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
            button2.setText(R.string.确定);
            button2.setBackgroundColor(context.getResources().getColor(R.color.zts));
            //取消
            button1.setOnClickListener(view1 -> closeDialogView(dialog, view1));
            //确定
            button2.setOnClickListener(view1 -> playArrivalSound(context, loginInputLayout, loginEditText, view1));
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = context.getResources().getDisplayMetrics().widthPixels/10*9;
            window.setAttributes(attributes);
        }

        // Plain web pages from here on, each opened in the browser with its title as 名称.
        if (title.equals("白板")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://tool.mkblog.cn/whiteboard/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("海浪生成器")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://tool.mkblog.cn/svgwave/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("手鼓猫")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://tool.mkblog.cn/bongocat/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("聆 · 音")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://tool.mkblog.cn/relax/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("临时邮箱")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://24mail.chacuo.net/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("视频解析下载")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://weibodang.cn/videoextractor//","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("Topacg")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://www.topacg.com/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("王者故事站")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://pvp.qq.com/story201904/index.html#/index","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("绝绝子生成器")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://kingcos.me/jjz/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("光线动画制作")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://weavesilk.com/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("天空有多高")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://www.secaibi.com/howbigisspace/?uc_biz_str=OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STYLE%401","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("QQ头像获取")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/qq-avatar","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("快手批量取关")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://toer2.com/kuaishou.html","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("女装国际尺码对照表")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/womens-clothing-size","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("男装国际尺码对照表")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/mens-clothing-size","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("帮你百度")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://tools.miku.ac/search_help","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("音乐人声伴奏分离")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://vocalremover.org/ch/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("神经支配分布")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.3dbody.com/html5app/sjzpPC/index.html?secret=YOUR_SECRET_HERE","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("一首歌的时间")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://fm.douban.com/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("今天吃啥？")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://guozhivip.com/eat/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 识别
     *
     * @param c     上下文
     * @param title 标题
     */
    private static void startRecognition(Context c, String title) {
        // Any title ending with 识别 picks a picture through a new DetectFragment instance, and the
        // title is passed on unchanged.
        if (title.endsWith("识别")) {
            // openTool calls this before its access check, so recognition starts whatever the
            // check decides.
            DetectFragment.newInstance().selectPicture(c, title);
        }
    }

    /**
     * Negative-button target for the camera explanation dialog; it only closes the dialog.
     */
    private static void dismissDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private static void applyBatteryLevel(TextInputEditText editText, TextInputLayout inputLayout, Context c, AlertDialog alertDialog, String title, View v) {
        // Empty input shows the prompt and keeps the dialog open.
        if (TextEmptyChecker.isEmpty(editText)) {
            inputLayout.setError(c.getString(R.string.请输入电量值));
            inputLayout.setErrorEnabled(true);
            return;
        }
        try {
            // Parsed only to validate. Anything parseInt rejects, whether beyond int range like
            // 3000000000 or not a number at all, gets the same too-large toast, and the dialog
            // stays open.
            Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils2.showDefault("输入数值太大了，我反应不过来了");
            return;
        }
        if (TextEmptyChecker.isEmpty(editText)) {
            inputLayout.setError(c.getString(R.string.请输入电量值));
            inputLayout.setErrorEnabled(true);
            return;
        }
        // Zero is refused with the 电量伪装提示 error. Any other int, including negatives, closes the
        // dialog.
        if (Integer.parseInt(String.valueOf(editText.getText())) != 0) {
            // The dialog closes before root and access are checked, so a failure of either is
            // reported with the dialog already gone.
            alertDialog.dismiss();
            if (RootUtils.hasRoot()) {
                // Root is confirmed before the access check. A denied title returns without
                // running anything.
                if (!VipFunctionManager.getInstance().checkFunctionAccess(c, title)) {
                    return;
                }
                // The text is appended exactly as typed, so 50 runs dumpsys battery set level 50.
                // Since parseInt accepted it, it holds only an optional sign and digits.
                RootUtils.execCommand(new StringBuilder("dumpsys battery set level ")
                        .append((Object) editText.getText()).toString(), true);
            } else {
                AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
            }
            return;
        }
        inputLayout.setError(c.getString(R.string.电量伪装提示));
        inputLayout.setErrorEnabled(true);
    }

    private static void applyImmersiveMode(Context c, DialogInterface dialog, int which) {
        // Reads the checked row from the dialog's list; -1 means no row is checked, and then
        // nothing happens.
        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        // Root is checked only after a row is known to be selected.
        if (position != -1) {
            if (RootUtils.hasRoot()) {
                if (position == 0) {
                    // Rows 0 to 2 set policy_control to immersive.status, immersive.navigation or
                    // immersive.full. Row 3 writes null to restore the bars. Each row has its own
                    // if, and a position can match only one.
                    RootUtils.execCommand("settings put global policy_control immersive.status=*", true);
                }
                if (position == 1) {
                    RootUtils.execCommand("settings put global policy_control immersive.navigation=*", true);
                }
                if (position == 2) {
                    RootUtils.execCommand("settings put global policy_control immersive.full=*", true);
                }
                if (position == 3) {
                    RootUtils.execCommand("settings put global policy_control null", true);
                }
            } else {
                AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
            }
        }
    }

    /**
     * Posted to the main thread by saveHomeWallpaper. It shows the failure toast and clears the
     * loading dialog.
     */
    private static void onHomeWallpaperFailed() {
        ToastUtils2.showDefault("提取手机壁纸失败");
        DialogUtils.dismissCurrentDialog();
    }

    private static void onHomeWallpaperScanned(Context c, String file, String path, Uri uri) {
        // Broadcasts a media-scanner intent for the scanned uri.
        Intent intent = ViewIntentFactory.createViewIntent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
        ((Activity) c).sendBroadcast(intent);
        DialogUtils.dismissCurrentDialog();
        // The success banner appears on the Activity behind the context and shows the saved path.
        com.tapadoo.alerter.Alerter.create((Activity) c).setTitle(R.string.保存成功).setText(c.getString(R.string.已保存到) + file).setBackgroundColorInt(c.getResources().getColor(R.color.success)).show();
    }

    private static void saveHomeWallpaper(Context c) {
        // Runs on the worker thread started by selectWallpaperToSave. A null bitmap means the
        // wallpaper could not be read.
        Bitmap homeWallpaper = DialogUtils.getHomeWallpaper(c);
        if (homeWallpaper == null) {
            // Toasts need the main thread, so the failure path is posted there.
            MainThreadUtils.post(() -> onHomeWallpaperFailed());
            return;
        }
        StringBuilder name = new StringBuilder("Image-");
        // The file name is built from an Image- prefix, the HH-mm-ss time appended by
        // TimestampFormatter and a .png suffix. saveBitmap writes it under the home-wallpaper
        // folder, and a null result is treated as failure.
        String file = DialogUtils.saveBitmap(c, homeWallpaper, "/夸父工具箱/桌面壁纸/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), name, ".png"));
        if (file != null) {
            // scanFile reports completion through the callback, which receives the path and the
            // content uri of the scanned file.
            MediaScannerConnection.scanFile((Activity) c, new String[]{file}, null, (path, uri) -> {
                onHomeWallpaperScanned(c, file, path, uri);
            });
        } else {
            // A failed save clears the loading dialog without any message.
            DialogUtils.dismissCurrentDialog();
        }
    }

    private static void onLockWallpaperFailed() {
        ToastUtils2.showDefault("提取锁屏壁纸失败");
        DialogUtils.dismissCurrentDialog();
    }

    private static void onLockWallpaperScanned(Context c, String file, String path, Uri uri) {
        Intent intent = ViewIntentFactory.createViewIntent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
        ((Activity) c).sendBroadcast(intent);
        DialogUtils.dismissCurrentDialog();
        com.tapadoo.alerter.Alerter.create((Activity) c).setTitle(R.string.保存成功).setText(c.getString(R.string.已保存到) + file).setBackgroundColorInt(c.getResources().getColor(R.color.success)).show();
    }

    private static void saveLockWallpaper(Context c) {
        // Mirror of saveHomeWallpaper for the lock-screen image, with its own folder, failure text
        // and completion handler.
        Bitmap lockWallpaper = DialogUtils.getLockWallpaper(c);
        if (lockWallpaper == null) {
            MainThreadUtils.post(() -> onLockWallpaperFailed());
            return;
        }
        StringBuilder name = new StringBuilder("Image-");
        String file = DialogUtils.saveBitmap(c, lockWallpaper, "/夸父工具箱/锁屏壁纸/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), name, ".png"));
        if (file != null) {
            MediaScannerConnection.scanFile((Activity) c, new String[]{file}, null, (path, uri) -> {
                onLockWallpaperScanned(c, file, path, uri);
            });
        } else {
            DialogUtils.dismissCurrentDialog();
        }
    }

    private static void selectWallpaperToSave(Context c, DialogInterface dialog, int which) {
        // The checked row decides which wallpaper is saved; -1 means nothing is checked and
        // nothing starts.
        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (position != -1) {
            // The loading dialog opens here on the UI thread. Whichever path the worker takes
            // clears it later.
            DialogUtils.showLoadingDialog(c);
            if (position == 0) {
                try {
                    // Reading and saving run on a new thread so the UI thread is not held. The
                    // catch covers only a failure to start the thread.
                    new Thread(() -> saveHomeWallpaper(c)).start();
                } catch (Exception e) {
                    DialogUtils.dismissCurrentDialog();
                }
            }
            if (position == 1) {
                try {
                    new Thread(() -> saveLockWallpaper(c)).start();
                } catch (Exception e) {
                    DialogUtils.dismissCurrentDialog();
                }
            }
        }
    }

    /**
     * Both stop paths call cancel, which also ends a repeating pattern.
     */
    private static void stopVibrationOnClick(Vibrator vibrator, View v) {
        vibrator.cancel();
    }

    /**
     * Bound as the dismiss listener, so any way of closing the dialog cancels vibration.
     */
    private static void stopVibrationOnCancel(Vibrator vibrator, DialogInterface dialog) {
        vibrator.cancel();
    }

    private static void startVibrationPattern(Vibrator vibrator, View v) {
        // The array alternates off and on times in milliseconds, starting with a wait: wait 100,
        // vibrate 100, pause 100, vibrate 1000. Repeat index 0 restarts from the first entry, so
        // the pattern loops until cancel is called.
        vibrator.vibrate(new long[]{100, 100, 100, 1000}, 0);
    }

    private static void clearVibratingFlag(View v) {
        // Bound as the 取消闪光 click handler. It clears the strobe flag that the worker loop tests.
        enabled = false;
    }

    private static void applyRebootOption(Context c, DialogInterface dialog, int which) {
        // Row order matches the labels built in showToolDialog: 0 reboot, 1 restart zygote, 2 kill
        // systemui, 3 power off, 4 recovery, 5 bootloader, 6 set persist.sys.safemode to 1.
        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (position != -1) {
            // Root is checked once, when 确定 is pressed. Without it the error banner shows and no
            // command runs.
            if (RootUtils.hasRoot()) {
                // Each row has its own if, so exactly one command runs for a valid position.
                if (position == 0) {
                    RootUtils.execCommand("reboot", true);
                }
                if (position == 1) {
                    RootUtils.execCommand("setprop ctl.restart zygote", true);
                }
                if (position == 2) {
                    RootUtils.execCommand("killall com.android.systemui", true);
                }
                if (position == 3) {
                    RootUtils.execCommand("reboot -p", true);
                }
                if (position == 4) {
                    RootUtils.execCommand("reboot recovery", true);
                }
                if (position == 5) {
                    RootUtils.execCommand("reboot bootloader", true);
                }
                if (position == 6) {
                    // Row 6 only sets the property; no reboot command is issued with it.
                    RootUtils.execCommand("setprop persist.sys.safemode 1", true);
                }
            } else {
                AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
            }
        }
    }

    private static void bindDialogButtons(AlertDialog alertDialog, Context appCompatActivity, DialogInterface dialog) {
        // Called from the show listener, when getButton can return the buttons.
        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button button2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        // The Context parameter is passed on to requestCameraForProtractor, which needs it for the
        // permission request.
        button.setOnClickListener(v -> requestCameraForProtractor(alertDialog, appCompatActivity, v));
        button2.setOnClickListener(v -> dismissDialog(alertDialog, v));

    }

    /**
     * Cancel action for the custom DPI dialog; it only closes it.
     */
    private static void closeDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    /**
     * Validates the typed density, closes the dialog, and runs wm density with the parsed value
     * when root is present.
     */
    private static void applyDensity(TextInputEditText editText, TextInputLayout inputLayout, Context c, AlertDialog alertDialog, View v) {
        if (TextEmptyChecker.isEmpty(editText)) {
            inputLayout.setError(c.getString(R.string.请输入DPI值));
            inputLayout.setErrorEnabled(true);
        } else {
            int density;
            try {
                // Leading and trailing spaces are trimmed before parsing, so " 400 " becomes 400
                // and the command is wm density 400. Unparsable text shows the same prompt as
                // empty input and keeps the dialog open.
                density = Integer.parseInt(editText.getText().toString().trim());
            } catch (NumberFormatException e) {
                inputLayout.setError(c.getString(R.string.请输入DPI值));
                inputLayout.setErrorEnabled(true);
                return;
            }
            // The dialog closes before the root check, so the no-root banner appears after it is
            // gone.
            alertDialog.dismiss();
            if (RootUtils.hasRoot()) {
                RootUtils.execCommand(new StringBuilder("wm density ")
                        .append(density).toString(), true);
            } else {
                AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
            }
        }
    }

    /**
     * Opened from the DPI dialog's 自定义 button. The dialog and which arguments come from that
     * button's listener.
     */
    private static void showCustomDensityDialog(Context c, DialogInterface dialog, int which) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(c);
        AlertDialog alertDialog = materialAlertDialogBuilder.create();
        alertDialog.setTitle(R.string.自定义);
        alertDialog.setMessage(c.getString(R.string.DPI提示));
        View view = View.inflate(c, R.layout.dialog_edit, null);
        alertDialog.setView(view);
        MaterialButton confirmButton = view.findViewById(R.id.button1);
        MaterialButton cancelButton = view.findViewById(R.id.button2);
        TextInputLayout inputLayout = view.findViewById(R.id.textInputLayout);
        TextInputEditText editText = view.findViewById(R.id.textInputEditText);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                inputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // button1, held in confirmButton, is labelled 取消 and only closes. button2, held in
        // cancelButton, is labelled 修改 and applies the value.
        confirmButton.setText(R.string.取消);
        confirmButton.setBackgroundColor(c.getResources().getColor(R.color.itemBackColor));
        cancelButton.setText(R.string.修改);
        cancelButton.setBackgroundColor(c.getResources().getColor(R.color.zts));
        confirmButton.setOnClickListener(v -> closeDialog(alertDialog, v));
        cancelButton.setOnClickListener(v -> applyDensity(editText, inputLayout, c, alertDialog, v));
        alertDialog.show();
        // Same nine-tenths width, set after show.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        int width = c.getResources().getDisplayMetrics().widthPixels;
        params.width = width / 10 * 9;
        alertDialog.getWindow().setAttributes(params);
    }

    /**
     * Closes the dialog first, then needs root and access before dumpsys battery reset restores
     * the real reading.
     */
    private static void resetBattery(AlertDialog alertDialog, Context c, String title, View v) {
        alertDialog.dismiss();
        if (RootUtils.hasRoot()) {
            if (!VipFunctionManager.getInstance().checkFunctionAccess(c, title)) {
                return;
            }
            RootUtils.execCommand("dumpsys battery reset", true);
        } else {
            AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
        }
    }

    /**
     * Validates the QQ number, checks access, then opens the profile card through the mqqapi
     * scheme.
     */
    private static void openQqCard(TextInputEditText editText, TextInputLayout inputLayout, Context c, String title, AlertDialog alertDialog, View v) {
        // TextUtils.isEmpty treats null and zero-length text as empty; a single space passes this
        // check.
        if (TextUtils.isEmpty(editText.getText())) {
            inputLayout.setError(c.getString(R.string.请输入QQ帐号));
            inputLayout.setErrorEnabled(true);
        } else {
            // The access check comes after input validation and before the dialog closes, so a
            // denied user keeps the dialog.
            if (!VipFunctionManager.getInstance().checkFunctionAccess(c, title)) {
                return;
            }
            alertDialog.dismiss();
            try {
                // The typed digits go unencoded into the uin parameter of the profile-card link.
                // Without an app for that scheme, startActivity throws and the toast shows.
                c.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=" + editText.getText())));
            } catch (Exception e) {
                ToastUtils2.showDefault("未安装QQ");
            }
        }
    }

    /**
     * Cancel action for the hidden-account search dialog.
     */
    private static void cancelDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    /**
     * Cancel action for the temporary chat dialog.
     */
    private static void dismissOnClick(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    /**
     * Confirm action for the arrival-sound dialog.
     */
    private static void playArrivalSound(Context c, TextInputLayout inputLayout, TextInputEditText editText, View v) {
        if (!VipFunctionManager.getInstance().checkFunctionAccess(c, "支付宝到账音效")) {
            return;
        }
        if (TextEmptyChecker.isEmpty(editText)) {
            inputLayout.setError(c.getString(R.string.请输入金额数量));
            inputLayout.setErrorEnabled(true);
            return;
        }
        try {
            // Validates that the amount fits an int: 100 passes, while 9999999999 does not and
            // gets a toast.
            Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils2.showDefault("输入金额太大了，我反应不过来了");
            return;
        }
        // The text is passed as typed, not the parsed number, so leading zeros such as 007 are
        // kept. The two boolean flags are passed as false and true.
        ArrivalSoundPlayer.getInstance(c).play(editText.getText().toString(), false, true);
    }

    /**
     * Access is not checked here, unlike the battery handlers.
     */
    private static void applyDensityPreset(Context c, DialogInterface dialog, int which) {
        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (position != -1) {
            if (RootUtils.hasRoot()) {
                if (position == 0) {
                    RootUtils.execCommand("wm density 320", true);
                }
                if (position == 1) {
                    RootUtils.execCommand("wm density 360", true);
                }
                if (position == 2) {
                    RootUtils.execCommand("wm density 400", true);
                }
                if (position == 3) {
                    RootUtils.execCommand("wm density 440", true);
                }
                if (position == 4) {
                    RootUtils.execCommand("wm density 480", true);
                }
                if (position == 5) {
                    RootUtils.execCommand("wm density 520", true);
                }
            } else {
                AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
            }
        }
    }

    private static void dismissDialogButton(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    /**
     * Confirm action for the hidden-group dialog.
     */
    private static void openQqGroupCard(TextInputEditText editText, TextInputLayout inputLayout, Context c, String title, AlertDialog alertDialog, View v) {
        // Empty input enables the error state without setting a message here.
        if (TextUtils.isEmpty(editText.getText())) {
            inputLayout.setErrorEnabled(true);
        } else {
            if (!VipFunctionManager.getInstance().checkFunctionAccess(c, title)) {
                return;
            }
            alertDialog.dismiss();
            try {
                // Same card link as openQqCard, but with card_type=group and a different source
                // value.
                c.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + editText.getText() + "&card_type=group&source=qrcode")));
            } catch (Exception e) {
                ToastUtils2.showDefault("未安装QQ");
            }
        }
    }

    /**
     * Cancel action for the arrival-sound dialog.
     */
    private static void closeDialogView(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    /**
     * No access check here. Empty input shows the prompt; otherwise the dialog closes and a chat
     * link with the number is opened.
     */
    private static void openQqChat(TextInputEditText editText, TextInputLayout inputLayout, Context c, AlertDialog alertDialog, View v) {
        if (TextUtils.isEmpty(editText.getText())) {
            inputLayout.setError(c.getString(R.string.请输入QQ帐号));
            inputLayout.setErrorEnabled(true);
        } else {
            alertDialog.dismiss();
            try {
                // The number is appended unencoded into the uin parameter of the mqqwpa chat link.
                c.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + editText.getText() + "&version=1")));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils2.showDefault("没有安装QQ");
            }
        }
    }

    /**
     * Runs wm density reset under root. 恢复 is a dialog button, so the density dialog closes on its
     * own when it is pressed.
     */
    private static void resetDensity(Context c, DialogInterface dialog, int which) {
        if (RootUtils.hasRoot()) {
            RootUtils.execCommand("wm density reset", true);
        } else {
            AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
        }
    }
}
