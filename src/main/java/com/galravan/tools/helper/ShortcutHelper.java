/*
 * Turns a tool name chosen in the app into a home-screen shortcut, after the user confirms in a
 * dialog. showAddShortcutDialog builds a two-button dialog and binds its buttons once it is shown.
 * The confirm path dismisses the dialog, runs the name through a VIP access check, and sends
 * launcher types -1 and 2 through a permission popup before calling addShortcut. addShortcut maps
 * the name to an Intent: it refuses names FeatureRouter knows, then tries the ActivityRoutes and
 * ToolUrls lookups, then a long chain of literal or string-resource comparisons that open either a
 * specific activity or BrowserActivity with a URL extra. Each Intent goes to
 * ShortcutUtils.createShortcut with the same drawable and the name, and exceptions outside the one
 * inner try end as a failure toast.
 */
package com.galravan.tools.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import cn.janking.webDroid.activity.CreatorActivity;

import com.galravan.tools.R;
import com.galravan.tools.calculator.Scientific;
import com.galravan.tools.calculator.Volume;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.activity.AbbreviatedActivity;
import com.galravan.tools.ui.activity.AppActivity;
import com.galravan.tools.ui.activity.AtlasParseActivity;
import com.galravan.tools.ui.activity.AvatarActivity;
import com.galravan.tools.ui.activity.AvatarMakeActivity;
import com.galravan.tools.ui.activity.AvatarOneActivity;
import com.galravan.tools.ui.activity.Base64Activity;
import com.galravan.tools.ui.activity.BdsllActivity;
import com.galravan.tools.ui.activity.BiliBiliActivity;
import com.galravan.tools.ui.activity.BingActivity;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.ui.activity.BrowserToolsActivity;
import com.galravan.tools.ui.activity.CameraWallActivity;
import com.galravan.tools.ui.activity.ColorPictureActivity;
import com.galravan.tools.ui.activity.CompassActivity;
import com.galravan.tools.ui.activity.CompassServantActivity;
import com.galravan.tools.ui.activity.ConversionActivity;
import com.galravan.tools.ui.activity.DateCalculatorActivity;
import com.galravan.tools.ui.activity.DayNewsActivity;
import com.galravan.tools.ui.activity.DeWatermark1Activity;
import com.galravan.tools.ui.activity.DictionaryActivity;
import com.galravan.tools.ui.activity.DomainActivity;
import com.galravan.tools.ui.activity.DrawActivity;
import com.galravan.tools.ui.activity.EmoticonActivity;
import com.galravan.tools.ui.activity.EmptyFolderClearActivity;
import com.galravan.tools.ui.activity.ExpressActivity;
import com.galravan.tools.ui.activity.ExtractAudioActivity;
import com.galravan.tools.ui.activity.FloatingTimeActivity;
import com.galravan.tools.ui.activity.FontSizeActivity;
import com.galravan.tools.ui.activity.FoodNutritionActivity;
import com.galravan.tools.ui.activity.GifActivity;
import com.galravan.tools.ui.activity.GifmakerPictureActivity;
import com.galravan.tools.ui.activity.HistoryActivity;
import com.galravan.tools.ui.activity.HotSearchActivity;
import com.galravan.tools.ui.activity.IconSearchActivity;
import com.galravan.tools.ui.activity.IdiomActivity;
import com.galravan.tools.ui.activity.IpSiteActivity;
import com.galravan.tools.ui.activity.IptvActivity;
import com.galravan.tools.ui.activity.JsonActivity;
import com.galravan.tools.ui.activity.KSongActivity;
import com.galravan.tools.ui.activity.KuaishouParseActivity;
import com.galravan.tools.ui.activity.LanzouActivity;
import com.galravan.tools.ui.activity.LedActivity;
import com.galravan.tools.ui.activity.LevelActivity;
import com.galravan.tools.ui.activity.LiveChinaActivity;
import com.galravan.tools.ui.activity.LoveTalkActivity;
import com.galravan.tools.ui.activity.LuckyWheelActivity;
import com.galravan.tools.ui.activity.M3u8ToMp4Activity;
import com.galravan.tools.ui.activity.MetalDetectionActivity;
import com.galravan.tools.ui.activity.MiniEnglishActivity;
import com.galravan.tools.ui.activity.MjflxActivity;
import com.galravan.tools.ui.activity.MorseCodeActivity;
import com.galravan.tools.ui.activity.Music2Activity;
import com.galravan.tools.ui.activity.MusicSearchActivity;
import com.galravan.tools.ui.activity.NeteaseSongActivity;
import com.galravan.tools.ui.activity.NjjzwActivity;
import com.galravan.tools.ui.activity.PhoneAttributionActivity;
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
import com.galravan.tools.ui.activity.PictureUrlActivity;
import com.galravan.tools.ui.activity.PictureWaterActivity;
import com.galravan.tools.ui.activity.PowerActivity;
import com.galravan.tools.ui.activity.ProtractorActivity;
import com.galravan.tools.ui.activity.QRCodeActivity;
import com.galravan.tools.ui.activity.QqInfoActivity;
import com.galravan.tools.ui.activity.QqVoiceActivity;
import com.galravan.tools.ui.activity.QqZpqActivity;
import com.galravan.tools.ui.activity.QqkjjmActivity;
import com.galravan.tools.ui.activity.RC4Activity;
import com.galravan.tools.ui.activity.RandomActivity;
import com.galravan.tools.ui.activity.RandomArticleActivity;
import com.galravan.tools.ui.activity.RelativeActivity;
import com.galravan.tools.ui.activity.RubbishActivity;
import com.galravan.tools.ui.activity.RulerActivity;
import com.galravan.tools.ui.activity.ScreenActivity;
import com.galravan.tools.ui.activity.SearchAppActivity;
import com.galravan.tools.ui.activity.SearchImageActivity;
import com.galravan.tools.ui.activity.SgameImageActivity;
import com.galravan.tools.ui.activity.SgameInfoActivity;
import com.galravan.tools.ui.activity.ShortVideoActivity;
import com.galravan.tools.ui.activity.SjxjjActivity;
import com.galravan.tools.ui.activity.SmallDigitActivity;
import com.galravan.tools.ui.activity.SpecialTextActivity;
import com.galravan.tools.ui.activity.SplitWordActivity;
import com.galravan.tools.ui.activity.TextReplaceActivity;
import com.galravan.tools.ui.activity.TimeActivity;
import com.galravan.tools.ui.activity.TranslationActivity;
import com.galravan.tools.ui.activity.Utf8Activity;
import com.galravan.tools.ui.activity.Video2GifActivity;
import com.galravan.tools.ui.activity.VideoCompressActivity;
import com.galravan.tools.ui.activity.VideoParseActivity;
import com.galravan.tools.ui.activity.VideoSearch2Activity;
import com.galravan.tools.ui.activity.VideoSearchActivity;
import com.galravan.tools.ui.activity.VideoWallpaperActivity;
import com.galravan.tools.ui.activity.VideoWallpaperOneActivity;
import com.galravan.tools.ui.activity.VipVideoActivity;
import com.galravan.tools.ui.activity.WallpaperActivity;
import com.galravan.tools.ui.activity.WallpaperSearchActivity;
import com.galravan.tools.ui.activity.WeChatGzhCoverActivity;
import com.galravan.tools.ui.activity.WebCodeActivity;
import com.galravan.tools.ui.activity.WifiActivity;
import com.galravan.tools.ui.popup.ShortcutPermissionPopup;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.ShortcutUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * 快捷方式帮助类
 */
public class ShortcutHelper {

    /**
     * 显示添加快捷方式对话框
     *
     * @param context 上下文
     * @param name    功能名称
     */
    public static void showAddShortcutDialog(Context context, String name) {
        // Both buttons get a null listener here. Their real click handlers are attached in
        // bindDialogButtons after the dialog is shown, and those replace the buttons' default
        // dismiss-on-click handling. The texts still matter: without setPositiveButton and
        // setNegativeButton, getButton would return null later and binding would fail.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(R.string.确定, null)
                .setNegativeButton(R.string.取消, null)
                .create();
        // The title is set on the built dialog instead of the builder, which has the same effect
        // as long as it happens before show() below.
        dialog.setTitle("快捷方式");
        // The name goes inside a font tag so that Html.fromHtml draws it in the accent colour with
        // literal quote marks around it. For name 数独 the visible text is the question with "数独"
        // coloured. The rest of the sentence is plain text around the tag.
        dialog.setMessage(Html.fromHtml("确定将<font color = '#5187F4'>\"" + name + "\"</font>添加到桌面快捷方式吗？"));

        // Buttons can only be looked up reliably once the dialog has been shown, so binding
        // happens in the show listener rather than right after create(). The lambda captures
        // dialog, context and name, so the handlers later act on this exact dialog and feature
        // name.
        dialog.setOnShowListener(di -> bindDialogButtons(dialog, context, name, di));

        // show() comes before the width change because the window attributes read below are those
        // of the dialog that is now on screen.
        dialog.show();
        // The window's current attributes are read back so only the width is changed and the other
        // layout values the dialog already has are kept.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is nine tenths of the screen width in pixels, using integer division before
        // the multiplication. For 1080 pixels: 1080 / 10 = 108, and 108 * 9 = 972. For 1085 pixels
        // the remainder 5 is dropped first, so the result is still 972, not 976.
        lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        // Setting the field on lp alone does not resize the window; handing the attributes back
        // through setAttributes applies the new width.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 处理确定按钮点击事件
     */
    private static void onConfirmClick(AlertDialog dialog, Context context, String name, View v) {
        // The dialog closes before any check runs. It therefore disappears whether or not a
        // shortcut is made, and the popup below opens without the dialog behind it.
        dialog.dismiss();
        // When the access check returns false the method stops here and this method shows nothing
        // further. When it returns true the launcher check below decides the next step.
        if (!VipFunctionManager.getInstance().checkFunctionAccess(context, name)) {
            return;
        }
        // The launcher type decides whether the user is warned first. Values -1 and 2 go through
        // the permission popup. Any other value, such as 0 or 1, skips the popup and reaches the
        // direct addShortcut call at the end.
        int launcherType = launcher.LauncherInfo.getLauncherType(context);
        if (launcherType == -1 || launcherType == 2) {
            // 提示用户启动器可能需要权限，确认后再添加快捷方式
            PopupHelper.showShortcutPermissionPopup(context, new ShortcutPermissionPopup.PermissionListener() {
                // Only onConfirmed is overridden in this listener. On this path the shortcut is
                // therefore created only when the popup reports confirmation.
                @Override
                public void onConfirmed() {
                    // The same addShortcut is used on both paths, so the name mapping below is
                    // identical whether or not the popup was shown.
                    addShortcut(context, name);
                }
            });
            // Without this return, the direct call below would also run and add the shortcut
            // before the user had answered the popup.
            return;
        }
        // Reached only for launcher types other than -1 and 2, so the shortcut is requested right
        // after the access check passes.
        addShortcut(context, name);
    }

    /**
     * 添加快捷方式
     *
     * @param context 上下文
     * @param name    功能名称
     */
    public static void addShortcut(Context context, String name) {
        // All mapping work sits in one try block. An exception from a lookup, a getString call or
        // createShortcut stops the remaining checks and is reported by the catch at the end
        // instead of reaching the button's click handler.
        try {
            // This check comes first, so a name known to FeatureRouter is refused with this toast
            // even if ActivityRoutes or ToolUrls also know it. Moving it below those lookups would
            // change which names get shortcuts.
            if (FeatureRouter.hasFeature(name)) {
                ToastUtils2.showDefault("该功能不支持添加快捷方式");
                return;
            }

            // The route table wins over the URL table and the literal chain. The Intent targets
            // the class ActivityRoutes returns, with ACTION_VIEW and no extras, and the return
            // skips everything after it.
            if (ActivityRoutes.hasRoute(name)) {
                Intent intent = new Intent(context, ActivityRoutes.getRouteClass(name))
                        .setAction(Intent.ACTION_VIEW);
                // Every createShortcut call in this method passes the same drawable,
                // R.drawable.img_author_avatar. Shortcuts made here differ only in their Intent
                // and their name argument.
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
                return;
            }

            // Only names that neither FeatureRouter nor ActivityRoutes matched reach this table.
            // The page address goes into the 网址 extra for BrowserActivity. Unlike several blocks
            // further down, no 名称 extra is added, so the Intent does not carry the label.
            if (ToolUrls.hasTool(name)) {
                Intent intent = new Intent();
                // The extra key is the string 网址. It is the same key every browser block below
                // uses for the page address, so the receiving activity reads the address under one
                // name.
                intent.putExtra("网址", ToolUrls.getUrl(name));
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
                return;
            }

            // From here on, each check is a separate if and only a few blocks return, so each name is
            // compared against the remaining blocks until one of those returns. A name that matches
            // more than one block without a return gets one createShortcut call per match. A name
            // that matches no block ends the method with no
            // shortcut and no message. If a null name reaches these comparisons, name.equals
            // throws NullPointerException, and the catch block turns that into the failure toast.
            if (name.equals("脑筋急转弯")) {
                // For 脑筋急转弯 the Intent is explicit to NjjzwActivity with ACTION_VIEW and no
                // extras. The label passed to createShortcut is the name exactly as the user
                // confirmed it.
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, NjjzwActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            if (name.equals("买家福利秀")) {
                // Same explicit-activity pattern. The target is fixed by the class literal, while
                // the label that selects it is a literal string compared with String.equals.
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, MjflxActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            if (name.equals("M3u8合成Mp4")) {
                // String.equals is exact and case sensitive, so M3u8合成Mp4 matches only with that
                // mix of upper and lower case letters.
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, M3u8ToMp4Activity.class).setAction(Intent.ACTION_VIEW), name);
            }
            if (name.equals("空文件夹清理")) {
                // The comparison string must match character for character. A name with an extra
                // space or with a different width of the same character does not select this
                // block.
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, EmptyFolderClearActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            if (name.equals("视频体积压缩")) {
                // Each block builds a fresh Intent of its own. Nothing is shared between blocks,
                // so editing one entry cannot change the target or extras of another.
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, VideoCompressActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // This Intent starts empty, then receives its URL extra and its class. The order of
            // putExtra, setClass and setAction does not matter, because each call only fills a
            // field before the Intent is handed to createShortcut.
            if (name.equals("网络测速")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.speedtest.cn/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The target here is Volume from the calculator package rather than a ui.activity
            // class. The constructor only records the class; launching it depends on Volume being
            // a declared activity. The label 体积转换 differs from 体积单位转换 further down, which opens a
            // web page instead.
            if (name.equals("体积转换")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, Volume.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Like Volume, Scientific comes from the calculator package and is named by class
            // literal, so the shortcut opens it directly with no extras.
            if (name.equals("科学计算器")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, Scientific.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Explicit Intent to WifiActivity. Shortcuts from this block carry no data beyond the
            // target class and ACTION_VIEW.
            if (name.equals("WIFI密码查看")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, WifiActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Explicit Intent to SearchAppActivity with ACTION_VIEW, built inline inside the
            // createShortcut call like the other single-line blocks.
            if (name.equals("查找应用")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, SearchAppActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // This is the first browser block that also adds 名称. The Intent is created explicit to
            // BrowserActivity and gets the name under 名称 and the page address under 网址, so the
            // browser receives both the label and the URL.
            if (name.equals("图片去水印方法")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://zhuanlan.zhihu.com/p/74287170");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same two extras as the block above. The 名称 extra is the name variable itself, so it
            // always equals the label passed to createShortcut in this block.
            if (name.equals("今日热榜")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://tophub.today/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Worked case: for 数独 the Intent targets BrowserActivity with 名称 = 数独, the fixed
            // address under 网址 and ACTION_VIEW. createShortcut then receives that Intent, the
            // shared drawable and the label 数独.
            if (name.equals("数独")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://www.sudoku.name/mobile.php?ln=cn");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称. Only the address literal distinguishes it from its
            // neighbours, so changing the page only means editing that one putExtra line.
            if (name.equals("FC模拟器")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://shenzjd.com/shenzjd/xiaobawang/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Either label selects this block. The 名称 extra and the shortcut label are whichever
            // of the two names was passed in, so shortcuts made from both labels open the same
            // address under two different names.
            if (name.equals("图片变绿") || name.equals("图片加包浆")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://h5.codefuture.top/widgetbox-tools/image_patina");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 set from the name variable. The address is fixed here and does
            // not depend on the name.
            if (name.equals("情侣头像匹配")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://qq.okjike.com/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same structure as the block above, with its own fixed address under 网址 and the label
            // copied into 名称.
            if (name.equals("头像贴纸")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://h5.okjike.com/christmas-hat-2021");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The label is plain ASCII here, but String.equals still requires an exact match,
            // including the capital C.
            if (name.equals("Cyberpunk2077")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://h5.codefuture.top/widgetbox-tools/cyberpunk2077");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // This block ends with return. For this name the chain stops after one createShortcut
            // call, and none of the later blocks are compared.
            if (name.equals("ACG表情包制作")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://h5.codefuture.top/widgetbox-tools/acg_meme");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
                return;
            }
            // Browser block with 名称. It has no return, so after the shortcut is requested the
            // remaining comparisons still run for this name.
            if (name.equals("P站风格生成")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://h5.codefuture.top/widgetbox-tools/pornhub_logo");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The label starts with a lower-case letter and must be passed exactly that way. A
            // capitalised spelling would be a different string.
            if (name.equals("youtube风格logo生成")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://h5.codefuture.top/widgetbox-tools/youtube_logo");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Like the ACG block above, this one returns right after createShortcut, so no later
            // block is examined once this name has matched.
            if (name.equals("微博生成器")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://h5.codefuture.top/widgetbox-tools/meme-weibo");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
                return;
            }
            // The target class is imported from a package outside com.galravan.tools. The Intent
            // is still built the same way: explicit class, ACTION_VIEW, no extras.
            if (name.equals("网页生成APP")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, CreatorActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // The label and the class name differ here: 分贝仪 opens CompassServantActivity. This
            // line is the only place in the method that ties the two together.
            if (name.equals("分贝仪")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, CompassServantActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // From here on many labels come from string resources through context.getString. The
            // comparison uses the resource text for the current locale, so a name produced under
            // another locale would not match this block.
            if (name.equals(context.getString(R.string.恋爱话术))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, LoveTalkActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // getString is evaluated for every such block the method reaches, even after an
            // earlier block matched, because the ifs are independent and this block has no return.
            if (name.equals(context.getString(R.string.QQ变音))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, QqVoiceActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // A literal label sits between resource-based ones. Both kinds lead to the same kind
            // of explicit Intent; only the source of the comparison string differs.
            if (name.equals("悬浮时间")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, FloatingTimeActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to RulerActivity. Renaming the resource text changes which
            // name selects this block without any change here.
            if (name.equals(context.getString(R.string.刻度尺))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, RulerActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for IptvActivity. The name must equal the resource value, not the
            // identifier IPTV电视直播 used in R.string.
            if (name.equals(context.getString(R.string.IPTV电视直播))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, IptvActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource-label block. The resource field name and its text may differ, and only the
            // text is compared.
            if (name.equals(context.getString(R.string.直播中国))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, LiveChinaActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // 影视搜索 is read from resources and opens VideoSearchActivity, while the literal 影视搜索2
            // in the next block opens VideoSearch2Activity.
            if (name.equals(context.getString(R.string.影视搜索))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, VideoSearchActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // A literal label, matched exactly. It is independent of the resource value used in
            // the block above even though the two look alike.
            if (name.equals("影视搜索2")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, VideoSearch2Activity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to CompassActivity. CompassServantActivity, used by the 分贝仪
            // block above, is a different target.
            if (name.equals(context.getString(R.string.指南针))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, CompassActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for LevelActivity, built as an explicit Intent with no extras.
            if (name.equals(context.getString(R.string.水平仪))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, LevelActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for ProtractorActivity. The pattern is the same as the neighbouring
            // sensor-style tools.
            if (name.equals(context.getString(R.string.量角器))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, ProtractorActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for TimeActivity. Note that the literal 悬浮时间 above opens
            // FloatingTimeActivity, a different class.
            if (name.equals(context.getString(R.string.时间屏幕))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, TimeActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for LedActivity, explicit Intent with ACTION_VIEW.
            if (name.equals(context.getString(R.string.LED手机字幕))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, LedActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for DrawActivity. A shortcut from this block carries no extras.
            if (name.equals(context.getString(R.string.简易画板))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, DrawActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // The R.string identifier begins with a digit, so its text must be looked up at run
            // time; the name is compared with whatever that resource holds.
            if (name.equals(context.getString(R.string.每日60秒早报))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, DayNewsActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for HistoryActivity, built the same way as the neighbouring resource
            // blocks.
            if (name.equals(context.getString(R.string.历史上的今天))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, HistoryActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // A literal label mapped to TranslationActivity, compared exactly.
            if (name.equals("在线翻译")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, TranslationActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Here setAction comes before the 网址 extra, unlike neighbouring blocks. The order has
            // no effect, because each call only sets a field on the same Intent.
            if (name.equals("万年历")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra("网址", "https://www.beijing-time.org/jb.html#nongli");
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with both 名称 and 网址. The Intent is explicit from construction, so no
            // setClass call is needed.
            if (name.equals("每日百科")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://toer2.com/inHtml/FengShuiTool/baike/index.html");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same two-extra browser pattern, with this entry's own fixed address.
            if (name.equals("体脂计算器")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://uutool.cn/body/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称. It differs from 万年历 above only in its label and address, and
            // the two produce separate shortcuts.
            if (name.equals("阴阳转换万年历")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://qq.ip138.com/day/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 and a fixed address, built the same way as the blocks around
            // it.
            if (name.equals("在线度量转换器")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://qq.ip138.com/converter.htm");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // This block returns after createShortcut, so for 温度单位转换 no later comparison is made
            // in this call.
            if (name.equals("温度单位转换")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://tools.miku.ac/temperature_conversion");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
                return;
            }
            // Browser block with 名称. It has no return, so the chain keeps comparing after it.
            if (name.equals("世界时间")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "http://www.shijian.cc/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same two-extra pattern, with the name copied into 名称 and a fixed address under 网址.
            if (name.equals("法定节假日")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://toer2.com/inHtml/FengShuiTool/holiday/index.html");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Resource label mapped to AppActivity. The resource text is the only thing the name
            // is compared with.
            if (name.equals(context.getString(R.string.应用管理Apk提取))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, AppActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to ScreenActivity, explicit Intent without extras.
            if (name.equals(context.getString(R.string.屏幕坏点检测))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, ScreenActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // 透明桌面 is a literal label whose target is CameraWallActivity. The mapping exists only
            // in this line.
            if (name.equals("透明桌面")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, CameraWallActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label for HotSearchActivity, compared with exact String.equals.
            if (name.equals("热搜榜单")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, HotSearchActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label for KuaishouParseActivity, built as an explicit Intent with
            // ACTION_VIEW.
            if (name.equals("快手作品解析")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, KuaishouParseActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // VIP影视解析 opens VideoParseActivity, while VIP视频解析 further down opens VipVideoActivity.
            // The two labels differ by a single character.
            if (name.equals("VIP影视解析")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, VideoParseActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Unlike every other block, this Intent names its component by package and class
            // strings outside the app and sets no action and no extras. Its own try/catch only
            // prints the stack trace, so a failure here shows no toast and the method goes on to
            // the next block.
            if (name.equals(context.getString(R.string.系统界面调节工具))) {
                try {
                    Intent intent = new Intent();
                    // ComponentName does not check whether the package or class exists. The two
                    // strings are only recorded in the Intent.
                    intent.setComponent(new ComponentName("com.android.systemui", "com.android.systemui.DemoMode"));
                    ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Resource label for VideoWallpaperActivity. 视频壁纸大全 below is a separate literal that
            // opens VideoWallpaperOneActivity.
            if (name.equals(context.getString(R.string.桌面视频壁纸))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, VideoWallpaperActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to FontSizeActivity, explicit Intent with ACTION_VIEW.
            if (name.equals(context.getString(R.string.系统字体大小调节))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, FontSizeActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // 视频转GIF opens the in-app Video2GifActivity. 视频转GIF②, with the circled digit, is a
            // different string further down and opens a web page.
            if (name.equals("视频转GIF")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, Video2GifActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to VideoWallpaperOneActivity, which is distinct from the
            // resource-based VideoWallpaperActivity entry above.
            if (name.equals("视频壁纸大全")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, VideoWallpaperOneActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to BingActivity. The comparison is case sensitive, so the
            // capital B is required.
            if (name.equals("Bing每日一图")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, BingActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // The run of picture tools starting here all use resource labels. Each one opens its
            // own Picture activity with no extras.
            if (name.equals(context.getString(R.string.图片取色))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PictureColorActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for AvatarMakeActivity. 头像大全 further down targets AvatarActivity, a
            // different class.
            if (name.equals(context.getString(R.string.头像制作))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, AvatarMakeActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for PictureClarityActivity, same pattern as its neighbours.
            if (name.equals(context.getString(R.string.图片清晰度提升))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PictureClarityActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for PictureColoringActivity. PictureColorActivity, a few lines up, is
            // a different class.
            if (name.equals(context.getString(R.string.黑白图上色))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PictureColoringActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for SearchImageActivity. The literal 识图 entries further down open web
            // pages in BrowserActivity instead.
            if (name.equals(context.getString(R.string.以图搜图))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, SearchImageActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for GifActivity, explicit Intent without extras.
            if (name.equals(context.getString(R.string.GIF图片分解))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, GifActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for QRCodeActivity. The literal 二维码生成解析 further down is a separate
            // browser entry.
            if (name.equals(context.getString(R.string.二维码生成))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, QRCodeActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to PictureWaterActivity.
            if (name.equals(context.getString(R.string.图片水印))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PictureWaterActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to PictureNineActivity.
            if (name.equals(context.getString(R.string.九宫格切图))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PictureNineActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for ColorPictureActivity, whose class name orders the words
            // differently from PictureColorActivity.
            if (name.equals(context.getString(R.string.纯色图制作))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, ColorPictureActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for PictureHideActivity, same explicit-Intent pattern.
            if (name.equals(context.getString(R.string.隐藏图制作))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PictureHideActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for PictureTextActivity.
            if (name.equals(context.getString(R.string.图片文字化))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PictureTextActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for PicturePixelActivity.
            if (name.equals(context.getString(R.string.图片像素化))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PicturePixelActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for PictureCompressActivity. The literal 压缩图像文件 and 图片无损压缩 entries
            // further down open web pages instead.
            if (name.equals(context.getString(R.string.图片压缩))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PictureCompressActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for PictureGreyActivity.
            if (name.equals(context.getString(R.string.图片转黑白))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PictureGreyActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for PictureBlurActivity.
            if (name.equals(context.getString(R.string.毛玻璃图片生成))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PictureBlurActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for PictureLowPolyActivity. The R.string identifier mixes Latin and
            // Chinese characters, but only the resource text is compared.
            if (name.equals(context.getString(R.string.LowPoly图片生成))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PictureLowPolyActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for PictureSketchActivity, the last of this run of picture tools.
            if (name.equals(context.getString(R.string.图片转素描图))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PictureSketchActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for WallpaperActivity. The literal 壁纸搜索 further down opens
            // WallpaperSearchActivity.
            if (name.equals(context.getString(R.string.壁纸大全))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, WallpaperActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to SgameImageActivity.
            if (name.equals(context.getString(R.string.王者荣耀图集))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, SgameImageActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // 头像大全 comes from resources and opens AvatarActivity, while the literal 头像大全二 in the
            // next block opens AvatarOneActivity.
            if (name.equals(context.getString(R.string.头像大全))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, AvatarActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // A literal label selecting a second avatar activity. It is independent of the
            // resource text above even though the prefix matches.
            if (name.equals("头像大全二")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, AvatarOneActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to SjxjjActivity.
            if (name.equals("随机小姐姐")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, SjxjjActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to SgameInfoActivity, built as an explicit Intent.
            if (name.equals("王者一图识英雄")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, SgameInfoActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            if (name.equals("QQ照片墙获取")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, QqZpqActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Browser block without 名称. The Intent carries only the 网址 extra and ACTION_VIEW, so
            // the label is not part of the Intent.
            if (name.equals("360识图")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://st.so.com/stu?a=index");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same one-extra browser pattern. Empty construction followed by setClass gives the
            // same explicit target as the two-argument constructor.
            if (name.equals("Ascii2d识图")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://ascii2d.net/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址. Changing the address here does not affect any other
            // entry.
            if (name.equals("百度识图")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://graph.baidu.com/pcpage/index?tpl_from=pc");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry. A case-sensitive label that begins with capitals.
            if (name.equals("AGC识图")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/search_pic/?outSide=true");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only the 网址 extra, set before the class.
            if (name.equals("搜狗识图")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://pic.sogou.com/pic/index");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The label is all lower case and must be passed that way to match.
            if (name.equals("saucenao")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://saucenao.com/index.php");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址, built from an empty Intent.
            if (name.equals("以花识图")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://m.huabaike.com/shihua");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same one-extra pattern. The label mixes Latin and Chinese characters and is matched
            // exactly.
            if (name.equals("Yandex识图")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://yandex.com/images/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block carrying only its address.
            if (name.equals("次元搜图")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://soutu.tw/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same one-extra browser pattern with its own address literal.
            if (name.equals("二次元捏脸")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://picrew.me/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 卡通形象生成.
            if (name.equals("卡通形象生成")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://toonme.com/create");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The ASCII label BgRemover is matched case-sensitively. The Intent carries only 网址.
            if (name.equals("BgRemover")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.aigei.com/bgremover/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址. Several neighbouring entries share this pattern and
            // differ only in the address path.
            if (name.equals("搞笑创意图片生成器")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.iloveimg.com/zh-cn/meme-generator");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same one-extra pattern as the neighbouring image-conversion entries.
            if (name.equals("HTML转图片")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.iloveimg.com/zh-cn/html-to-image");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 压缩图像文件 is a web entry, separate from the in-app resource label that opens
            // PictureCompressActivity.
            if (name.equals("压缩图像文件")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.iloveimg.com/zh-cn/compress-image");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry, built like the other image-conversion pages.
            if (name.equals("转换JPG")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.iloveimg.com/zh-cn/convert-to-jpg");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            if (name.equals("万物皆可摸")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://benisland.neocities.org/petpet/?forceOutSide\\u003dtrue");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 像素肖像生成.
            if (name.equals("像素肖像生成")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://pixel-me.tokyo/en/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 电影字幕生成器.
            if (name.equals("电影字幕生成器")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://zb.subtitle-maker.example/dianyingzimu/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern, with its own fixed address.
            if (name.equals("纸片人制作")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://charat.me/mono/create/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block carrying only the page address.
            if (name.equals("虚拟ai生成人脸")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://thispersondoesnotexist.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 文字生成图片.
            if (name.equals("文字生成图片")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://wudao.aminer.cn/CogView/index.html");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The ASCII label AutoDraw is matched exactly. The Intent holds only 网址.
            if (name.equals("AutoDraw")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.autodraw.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The label begins with lower-case pdf and must be passed that way to match.
            if (name.equals("pdf转图片")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.extractpdf.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 图片无损压缩 is a web entry, independent of the in-app compression activity above.
            if (name.equals("图片无损压缩")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tinypng.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The circled digit ② makes this label differ from 视频转GIF above. This one opens a
            // browser page instead of Video2GifActivity.
            if (name.equals("视频转GIF②")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://convertio.co/zh/mp4-gif/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 表情包大全.
            if (name.equals("表情包大全")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.doutula.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            if (name.equals("AI发型设计")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://app.fxwapp.com/html/index.html?secret=YOUR_SECRET&forceOutSide=true");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 油画肖像生成.
            if (name.equals("油画肖像生成")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://ai-art.tokyo/en/#/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern, with the address literal as the only data.
            if (name.equals("在线抠图")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://koutu.gaoding.com/m");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser entry carrying only its address, built from an empty Intent.
            if (name.equals("PornHub风格图片生成")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.ygktool.cn/app/fake_pornhub_logo");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One of several entries whose addresses share a host and differ only in path. Each
            // still builds its own Intent.
            if (name.equals("SVG波浪图生成")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/svg-wave-generator");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same shared-host pattern. Only the final path segment changes between these blocks.
            if (name.equals("图片转ASCII字符")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/image-ascii");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 图片占位符.
            if (name.equals("图片占位符")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/img-placeholder");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 图片格式转换.
            if (name.equals("图片格式转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/image-converter");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The label contains upper-case BASE64 and is matched exactly.
            if (name.equals("图片转BASE64")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/image-base64");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry. EXIF in the label must be upper case to match.
            if (name.equals("图片EXIF信息查看")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/exif");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 在线网页截图.
            if (name.equals("在线网页截图")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/webpage-screenshot");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 二维码生成解析 is a web entry, separate from the resource-based QR activity above.
            if (name.equals("二维码生成解析")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/qrcode_generation");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 以图搜番.
            if (name.equals("以图搜番")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://ai.animedb.cn/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            if (name.equals("微博生成器")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/meme-weibo");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 在线代码截图.
            if (name.equals("在线代码截图")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/code-snapshot");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same one-extra pattern for 人脸相似度对比.
            if (name.equals("人脸相似度对比")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/face_contrast");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            if (name.equals("ACG表情包制作")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/acg_meme");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry. The address carries a query parameter as part of the
            // literal.
            if (name.equals("圆角图片生成")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://www.atoolbox.net/Tool.php?Id=696");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 头像加圣诞帽.
            if (name.equals("头像加圣诞帽")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/christmas_hat");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern. 随机头像 and 随机壁纸 below share a host but have different paths.
            if (name.equals("随机头像")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://toer2.com/sjtx.html");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 随机壁纸.
            if (name.equals("随机壁纸")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://toer2.com/sjbz.html");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser entry whose label begins with capital Y. It is distinct from the lower-case
            // youtube label earlier, which opens a different address and also carries 名称.
            if (name.equals("Youtube风格图片生成")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/youtube_logo");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 抖音风格文字生成.
            if (name.equals("抖音风格文字生成")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/douyin_text");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 图片提取文字.
            if (name.equals("图片提取文字")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/ocr");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 头像加口罩.
            if (name.equals("头像加口罩")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/mask");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 图片无损放大.
            if (name.equals("图片无损放大")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/anime4k");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 短信表情包.
            if (name.equals("短信表情包")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://toer2.com/Nokia.html");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 图片尺寸缩放.
            if (name.equals("图片尺寸缩放")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.gaituba.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The AI prefix must be upper case for this label to match.
            if (name.equals("AI人工智能图片放大")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://bigjpg.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            if (name.equals("QQ看点解密")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, QqkjjmActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to WeChatGzhCoverActivity, built as an explicit Intent with no
            // extras.
            if (name.equals("微信公众号封面")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, WeChatGzhCoverActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Back to resource labels. Each of the following blocks calls getString again whenever
            // the method reaches it.
            if (name.equals(context.getString(R.string.王者荣耀最低战力地区查询))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PowerActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for IpSiteActivity. The R.string identifier contains Latin letters,
            // but only its text is compared.
            if (name.equals(context.getString(R.string.IP查询地理位置))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, IpSiteActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to DictionaryActivity.
            if (name.equals(context.getString(R.string.字典查询))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, DictionaryActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to PhoneAttributionActivity.
            if (name.equals(context.getString(R.string.手机号归属地查询))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PhoneAttributionActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to IdiomActivity. The literal 成语接龙 further down is a browser
            // entry.
            if (name.equals(context.getString(R.string.成语词典))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, IdiomActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for MusicSearchActivity. 音乐无损下载 below is a literal for
            // Music2Activity.
            if (name.equals(context.getString(R.string.音乐搜索器))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, MusicSearchActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to Music2Activity, between resource-based neighbours.
            if (name.equals("音乐无损下载")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, Music2Activity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to WallpaperSearchActivity, distinct from the resource-based
            // 壁纸大全.
            if (name.equals("壁纸搜索")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, WallpaperSearchActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to FoodNutritionActivity.
            if (name.equals("食物营养查询")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, FoodNutritionActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to DomainActivity.
            if (name.equals("域名拦截查询")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, DomainActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to AbbreviatedActivity.
            if (name.equals(context.getString(R.string.缩写查询))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, AbbreviatedActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for EmoticonActivity. 表情包大全 above is a browser entry.
            if (name.equals(context.getString(R.string.表情包搜索))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, EmoticonActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to RubbishActivity.
            if (name.equals(context.getString(R.string.垃圾分类查询))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, RubbishActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to IconSearchActivity.
            if (name.equals(context.getString(R.string.阿里图标库搜索))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, IconSearchActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to BdsllActivity.
            if (name.equals("百度收录量查询")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, BdsllActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // 邮编查询 and 邮编区号查询 further down are different strings, so each has its own block and
            // address.
            if (name.equals("邮编查询")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://y.8684.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 常用电话号码在线查询.
            if (name.equals("常用电话号码在线查询")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://tools.jb51.net/bianmin/pub_tel");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 彩票开奖查询.
            if (name.equals("彩票开奖查询")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://cp.ip138.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 世界各国首都查询表 differs from 世界各国首都 further down by its suffix. The two open different
            // addresses.
            if (name.equals("世界各国首都查询表")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://tools.jb51.net/bianmin/shoudu");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 在线周公解梦查询工具.
            if (name.equals("在线周公解梦查询工具")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://tools.jb51.net/bianmin/dream_search");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Emoji表情大全 with a capital E differs from emoji表情大全 further down under String.equals.
            // The two are separate entries with the same address, and only the lower-case one adds
            // 名称.
            if (name.equals("Emoji表情大全")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://emojixd.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // This block returns right after createShortcut, so for 押韵助手 the chain ends here.
            if (name.equals("押韵助手")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://yayun.la/m/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
                return;
            }
            // Browser block with only 网址 for 全网音乐搜索.
            if (name.equals("全网音乐搜索")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://tool.music-finder.example/music/?page\\u003dsearchPage");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry. GIF in the label must be upper case.
            if (name.equals("GIF搜索")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.soogif.com/phone/index");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 as well as 网址, created explicit to BrowserActivity.
            if (name.equals("天气查询")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://tools.miku.ac/weather");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 快递查询 opens ExpressActivity, while 快递查询② in a later block opens a web page.
            if (name.equals("快递查询")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, ExpressActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to QqInfoActivity, explicit Intent with no extras.
            if (name.equals("QQ信息查询")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, QqInfoActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // The circled digit makes this label distinct from 快递查询 above. This entry carries 名称
            // and 网址 for the browser.
            if (name.equals("快递查询②")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://tools.miku.ac/kuaidi");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称. The label begins with a capital W.
            if (name.equals("Whois查询")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://tools.miku.ac/whois_query");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 生肖计算年龄.
            if (name.equals("生肖计算年龄")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "http://123.5ikfc.com/12sx/calc.html");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称. The address literal includes an encoded query string, passed
            // as-is in 网址.
            if (name.equals("汉典")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://www.zdic.net/?uc_biz_str=OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STYLE%401");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 磁力搜索.
            if (name.equals("磁力搜索")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/bt_search");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 每日早报 is a browser entry, distinct from the resource-based DayNewsActivity entry
            // above.
            if (name.equals("每日早报")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tophub.today/daily");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 全国车牌号简称.
            if (name.equals("全国车牌号简称")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/chepai");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same one-extra pattern for 银行卡信息查询.
            if (name.equals("银行卡信息查询")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/bank-card-info");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 骚扰电话查询.
            if (name.equals("骚扰电话查询")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/sao-rao-dian-hua");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block for 邮编区号查询, separate from 邮编查询 above.
            if (name.equals("邮编区号查询")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/postcode");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 网课查题助手.
            if (name.equals("网课查题助手")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://toer2.com/chati.html");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 成语接龙 opens a web page, unlike the resource-based IdiomActivity entry.
            if (name.equals("成语接龙")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.cyjl123.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 历史价格查询.
            if (name.equals("历史价格查询")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://toer2.com/lsPrice.html");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 歇后语查询.
            if (name.equals("歇后语查询")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://toer2.com/Chaxhy.html");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 世界各国首都 without the 查询表 suffix has its own block and address.
            if (name.equals("世界各国首都")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/capital");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The resource labels resume here. The R.string identifiers are only keys; the texts
            // behind them are what the name must equal.
            if (name.equals(context.getString(R.string.全名K歌音乐解析))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, KSongActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to NeteaseSongActivity.
            if (name.equals(context.getString(R.string.网易云音乐解析))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, NeteaseSongActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to PictureUrlActivity.
            if (name.equals(context.getString(R.string.图片取直链))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, PictureUrlActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to ExtractAudioActivity.
            if (name.equals(context.getString(R.string.视频提取音频))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, ExtractAudioActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to BiliBiliActivity.
            if (name.equals(context.getString(R.string.B站封面提取))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, BiliBiliActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for GifmakerPictureActivity.
            if (name.equals(context.getString(R.string.快手图集下载))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, GifmakerPictureActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to LanzouActivity.
            if (name.equals(context.getString(R.string.蓝奏云直链提取))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, LanzouActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for DeWatermark1Activity. The literal 短视频去水印 below opens
            // ShortVideoActivity.
            if (name.equals(context.getString(R.string.抖音快手去水印))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, DeWatermark1Activity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Both labels select VipVideoActivity with no extras. The Intent is the same for
            // either, so the activity cannot tell from it which label was used; only the shortcut
            // label differs.
            if (name.equals("VIP视频解析") || name.equals("VIP视频解析2")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, VipVideoActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to ShortVideoActivity.
            if (name.equals("短视频去水印")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, ShortVideoActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to AtlasParseActivity.
            if (name.equals("图集去水印")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, AtlasParseActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Browser block with only 网址 for 樱花动漫解析.
            if (name.equals("樱花动漫解析")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.ygktool.cn/app/imomoe_parse");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Resource label mapped to WebCodeActivity.
            if (name.equals(context.getString(R.string.网页获源))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, WebCodeActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Json格式化 opens JsonActivity, while JSON格式化效验工具 further down is a browser entry. They
            // differ in case and suffix.
            if (name.equals("Json格式化")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, JsonActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // One-extra browser entry for 格式转换神器.
            if (name.equals("格式转换神器")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.alltoall.net/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 房贷计算器.
            if (name.equals("房贷计算器")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://tools.53at.com/tools/house_calculator-master/index.html");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 表白网页制作.
            if (name.equals("表白网页制作")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://www.biaobaishike.com/biaobai.html");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 轻文档.
            if (name.equals("轻文档")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://m.qingwendang.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block that also sets 名称, created explicit to BrowserActivity.
            if (name.equals("XML转JSON")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://tools.miku.ac/xml2json");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 正则大全. It is distinct from the one-extra 正则表达式测试 further
            // down.
            if (name.equals("正则大全")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://tools.miku.ac/any_rule");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The code-tool entries from here on share one pattern and one host, and differ in
            // path only.
            if (name.equals("JS代码压缩工具")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/js-compress");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for JS代码格式化.
            if (name.equals("JS代码格式化")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/js-formatter");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for CSS代码压缩工具.
            if (name.equals("CSS代码压缩工具")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/css-minify");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for CSS代码格式化.
            if (name.equals("CSS代码格式化")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/css-formatter");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for XML代码压缩工具.
            if (name.equals("XML代码压缩工具")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/xml-minify");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for XML代码格式化.
            if (name.equals("XML代码格式化")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/xml-formatter");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for HTML代码压缩工具.
            if (name.equals("HTML代码压缩工具")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/html-minify");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for HTML代码格式化.
            if (name.equals("HTML代码格式化")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/html-formatter");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for HTML转JSX.
            if (name.equals("HTML转JSX")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.ygktool.cn/app/html2jsx");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 正则表达式测试.
            if (name.equals("正则表达式测试")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.ygktool.cn/app/regexp_test");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser entry for JSON格式化效验工具, separate from Json格式化 above.
            if (name.equals("JSON格式化效验工具")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/json");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for CSS气泡生成器.
            if (name.equals("CSS气泡生成器")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/css-arrow");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 常用Linux命令.
            if (name.equals("常用Linux命令")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/linux-command");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 全能进制转换 is a web entry. The resource-based ConversionActivity entry further down is a
            // separate target.
            if (name.equals("全能进制转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/hexconvert");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The text-tool resource labels begin here. Each one opens its own activity with no
            // extras.
            if (name.equals(context.getString(R.string.拆字))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, SplitWordActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to MorseCodeActivity.
            if (name.equals(context.getString(R.string.摩斯电码))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, MorseCodeActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for Base64Activity. The literal 图片转BASE64 above is a browser entry.
            if (name.equals(context.getString(R.string.Base64加解密))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, Base64Activity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to RC4Activity.
            if (name.equals(context.getString(R.string.RC4加解密))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, RC4Activity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to SmallDigitActivity.
            if (name.equals(context.getString(R.string.数字转上下标))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, SmallDigitActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to SpecialTextActivity.
            if (name.equals(context.getString(R.string.特殊文本生成))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, SpecialTextActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to MiniEnglishActivity.
            if (name.equals(context.getString(R.string.迷你英文生成))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, MiniEnglishActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for Utf8Activity.
            if (name.equals(context.getString(R.string.UTF8转码))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, Utf8Activity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Literal label mapped to TextReplaceActivity.
            if (name.equals("文本替换")) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, TextReplaceActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Browser block with only 网址 for 艾宾浩斯记忆表.
            if (name.equals("艾宾浩斯记忆表")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://com.yamyang.com/aibinhaosi");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The lower-case label is a different string from Emoji表情大全 above. This block adds 名称
            // as well as the same address.
            if (name.equals("emoji表情大全")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://emojixd.com/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            if (name.equals("押韵助手")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://yayun.la/m/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 论文降重.
            if (name.equals("论文降重")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://www.ezpaper.cn/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 for 为你写诗.
            if (name.equals("为你写诗")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://poem.msxiaobing.com/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 彩虹屁生成器.
            if (name.equals("彩虹屁生成器")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://chp.shadiao.app/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 for 暗语翻译器.
            if (name.equals("暗语翻译器")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://lab.magiconch.com/nbnhhsh/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 营销文案制作.
            if (name.equals("营销文案制作")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://maorx.cn/yxh/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 for 对联生成器.
            if (name.equals("对联生成器")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://ai.couplet-maker.example/couplet/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 聊天机器人. It shares a host with the two blocks below.
            if (name.equals("聊天机器人")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "http://tool.web-toolbox.example/robot/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 for 鬼畜字符生成器.
            if (name.equals("鬼畜字符生成器")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "http://tool.web-toolbox.example/guichu/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 文本差异比较 and 在线文本比较 further down are separate labels with different addresses.
            if (name.equals("文本差异比较")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "http://tool.web-toolbox.example/contrast/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 彩色文字生成.
            if (name.equals("彩色文字生成")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://www.dute.org/colorful-text");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 for 怪异英文字生成.
            if (name.equals("怪异英文字生成")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://www.dute.org/weird-fonts");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 简体字繁体字互转.
            if (name.equals("简体字繁体字互转")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://tools.miku.ac/c2c");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 for 汉字转拼音.
            if (name.equals("汉字转拼音")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://tools.miku.ac/pinyin");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 一个顶俩.
            if (name.equals("一个顶俩")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://tools.miku.ac/yi_ge_ding_lia");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Back to one-extra browser blocks: only 网址 and ACTION_VIEW, built from an empty
            // Intent.
            if (name.equals("服务协议生成")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.ygktool.cn/app/policy_generator");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 全能文本转换.
            if (name.equals("全能文本转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.ygktool.cn/app/endecode");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 数字添加千分位.
            if (name.equals("数字添加千分位")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/number-with-comma");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 拼音字母表.
            if (name.equals("拼音字母表")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/zimu");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 藏头诗生成.
            if (name.equals("藏头诗生成")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://toer2.com/poem.html");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 王者荣耀特殊名称.
            if (name.equals("王者荣耀特殊名称")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://toer2.com/wzmz.html");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 吃鸡彩色字体.
            if (name.equals("吃鸡彩色字体")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://toer2.com/PUBGFont.html");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 中英混排工具.
            if (name.equals("中英混排工具")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/type-setting");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 文章字数统计.
            if (name.equals("文章字数统计")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/word-count");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 文本去重工具.
            if (name.equals("文本去重工具")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/text-remove-duplicates");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 文本添加行号.
            if (name.equals("文本添加行号")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/text-ordered-list");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 在线文本比较.
            if (name.equals("在线文本比较")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/diff");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The label 文本空行清楚 is matched exactly as written here.
            if (name.equals("文本空行清楚")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/text-blank-line-remove");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for DES加解密.
            if (name.equals("DES加解密")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/des");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for AES加解密.
            if (name.equals("AES加解密")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/aes");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for SHA哈希加密.
            if (name.equals("SHA哈希加密")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/sha");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            if (name.equals("温度单位转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/temperature_conversion");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The unit-conversion entries from here on share one host and differ only in the path.
            if (name.equals("压力单位转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/convert_pressure");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 重量单位换算. Its label ends in 换算 rather than 转换.
            if (name.equals("重量单位换算")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/convert_weight");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 体积单位转换 opens a web page, while 体积转换 near the top opens the Volume class.
            if (name.equals("体积单位转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/convert_volume");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 速度单位转换.
            if (name.equals("速度单位转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/convert_speed");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 力单位转换.
            if (name.equals("力单位转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/convert_force");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 密度单位转换.
            if (name.equals("密度单位转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/convert_density");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 时间单位转换.
            if (name.equals("时间单位转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/convert_time");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 储存数据单位转换.
            if (name.equals("储存数据单位转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/convert_storage");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 实时汇率转换 uses a different host from the unit converters around it, but the same
            // one-extra pattern.
            if (name.equals("实时汇率转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://qq.ip138.com/hl.asp");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 功率单位转换.
            if (name.equals("功率单位转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/convert_power");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 长度单位转换.
            if (name.equals("长度单位转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/convert_length");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 面积单位转换.
            if (name.equals("面积单位转换")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/convert_area");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 在线年龄计算器.
            if (name.equals("在线年龄计算器")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/age-calculator");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Resource labels for the in-app calculators follow. Each opens its activity with no
            // extras.
            if (name.equals(context.getString(R.string.亲戚称呼计算))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, RelativeActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for ConversionActivity, separate from the web-based 全能进制转换 entry.
            if (name.equals(context.getString(R.string.进制转换))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, ConversionActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to DateCalculatorActivity.
            if (name.equals(context.getString(R.string.日期计算器))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, DateCalculatorActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to MetalDetectionActivity.
            if (name.equals(context.getString(R.string.金属探测器))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, MetalDetectionActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label mapped to RandomActivity.
            if (name.equals(context.getString(R.string.随机数生成))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, RandomActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // Resource label for RandomArticleActivity, distinct from RandomActivity above.
            if (name.equals(context.getString(R.string.随机一文))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, RandomArticleActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // The resource label 做决定 opens LuckyWheelActivity. This line is the only link between
            // the two.
            if (name.equals(context.getString(R.string.做决定))) {
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, new Intent(context, LuckyWheelActivity.class).setAction(Intent.ACTION_VIEW), name);
            }
            // One-extra browser entries resume: only 网址 and ACTION_VIEW.
            if (name.equals("白板")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://tool.web-toolbox.example/whiteboard/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 海浪生成器.
            if (name.equals("海浪生成器")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://tool.web-toolbox.example/svgwave/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 手鼓猫.
            if (name.equals("手鼓猫")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://tool.web-toolbox.example/bongocat/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The label contains spaces around a middle dot, and String.equals requires exactly
            // that spacing.
            if (name.equals("聆 · 音")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://tool.web-toolbox.example/relax/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 临时邮箱.
            if (name.equals("临时邮箱")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://24mail.chacuo.net/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 视频解析下载.
            if (name.equals("视频解析下载")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://weibodang.cn/videoextractor//");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The label Topacg is matched case-sensitively and carries only 网址.
            if (name.equals("Topacg")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://www.topacg.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 王者故事站. The address contains a fragment, passed as
            // part of the literal.
            if (name.equals("王者故事站")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://pvp.qq.com/story201904/index.html#/index");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 绝绝子生成器.
            if (name.equals("绝绝子生成器")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://jjz-maker.example/jjz/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 光线动画制作.
            if (name.equals("光线动画制作")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://weavesilk.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址. The address carries an encoded query, passed unchanged.
            if (name.equals("天空有多高")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://www.secaibi.com/howbigisspace/?uc_biz_str=OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STYLE%401");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for QQ头像获取.
            if (name.equals("QQ头像获取")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/qq-avatar");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 快手批量取关.
            if (name.equals("快手批量取关")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://toer2.com/kuaishou.html");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 随机笑话.
            if (name.equals("随机笑话")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://autumnfish.cn/api/joke");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 女装国际尺码对照表 and 男装国际尺码对照表 below differ in one character and open different paths.
            if (name.equals("女装国际尺码对照表")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/womens-clothing-size");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry for 男装国际尺码对照表.
            if (name.equals("男装国际尺码对照表")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.dute.org/mens-clothing-size");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern for 帮你百度.
            if (name.equals("帮你百度")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://tools.miku.ac/search_help");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 音乐人声伴奏分离.
            if (name.equals("音乐人声伴奏分离")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://vocalremover.org/ch/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            if (name.equals("神经支配分布")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://www.3dbody.com/html5app/sjzpPC/index.html?secret=YOUR_SECRET");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // One-extra browser entry whose address includes a fragment and query.
            if (name.equals("疫情防控版块")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://news.qq.com/zt2020/page/feiyan.htm#/?showfxdq=1");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with only 网址 for 一首歌的时间.
            if (name.equals("一首歌的时间")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://fm.douban.com/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The label ends in a full-width question mark, which must be present for the name to
            // match.
            if (name.equals("今天吃啥？")) {
                Intent intent = new Intent();
                intent.putExtra("网址", "http://guozhivip.com/eat/");
                intent.setClass(context, BrowserActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser blocks with both 名称 and 网址 resume here, created explicit to BrowserActivity.
            if (name.equals("蔷薇花园")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://iirose.com/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 宝可梦杂交器.
            if (name.equals("宝可梦杂交器")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://pokemon.fusion-site.example/zh");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The label starts with digits and is still compared as a plain string.
            if (name.equals("24点计算器")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://www.tooleyes.com/app/24game.html");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 幸运数字计算, sharing a host with its neighbours.
            if (name.equals("幸运数字计算")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://www.tooleyes.com/app/lucky_number.html");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 for 生命数字密码.
            if (name.equals("生命数字密码")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://www.tooleyes.com/app/life_number.html");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 挑战10秒.
            if (name.equals("挑战10秒")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://www.tooleyes.com/app/ten_secs.html");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 for 井字棋.
            if (name.equals("井字棋")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://www.tooleyes.com/app/Tic_Tac_Toe.html");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry. The ASCII label MikuTag is matched case-sensitively.
            if (name.equals("MikuTag")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://aidn.jp/mikutap/?fullScreen\\u003dtrue");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 for 贪吃蛇.
            if (name.equals("贪吃蛇")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "http://slither.io/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 人生重开模拟器.
            if (name.equals("人生重开模拟器")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "http://liferestart.syaro.io/view/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 for 小霸王游戏集合.
            if (name.equals("小霸王游戏集合")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://www.yikm.net/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 飘动的鳗鱼.
            if (name.equals("飘动的鳗鱼")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "http://www.staggeringbeauty.com/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Browser block with 名称 for 无聊扑克.
            if (name.equals("无聊扑克")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://webgl-lab.example/lab/javascript/effects/solitaire/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 在线魔方 opens a web page in BrowserActivity, while 魔方 further down goes to
            // BrowserToolsActivity.
            if (name.equals("在线魔方")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://iamthecu.be/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The label starts with lower-case miku and is distinct from MikuTag above.
            if (name.equals("miku音乐游戏")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://aidn.jp/contents/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Two-extra browser entry for 遥控小车.
            if (name.equals("遥控小车")) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("名称", name);
                intent.putExtra("网址", "https://rc-car.example/");
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // The blocks from here to the end target BrowserToolsActivity instead of
            // BrowserActivity. They pass only the label, under the English key name, and carry no
            // address at all.
            if (name.equals("2048")) {
                Intent intent = new Intent(context, BrowserToolsActivity.class);
                // The key is name, not 名称. Renaming this entry changes the only value the activity
                // receives through this Intent.
                intent.putExtra("name", name);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same pattern: BrowserToolsActivity with the label as its only extra.
            if (name.equals("见缝插针")) {
                Intent intent = new Intent(context, BrowserToolsActivity.class);
                intent.putExtra("name", name);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // BrowserToolsActivity entry for 一个都不能死, with the label under name.
            if (name.equals("一个都不能死")) {
                Intent intent = new Intent(context, BrowserToolsActivity.class);
                intent.putExtra("name", name);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Same BrowserToolsActivity pattern for 黑白棋.
            if (name.equals("黑白棋")) {
                Intent intent = new Intent(context, BrowserToolsActivity.class);
                intent.putExtra("name", name);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // BrowserToolsActivity entry for 切积木.
            if (name.equals("切积木")) {
                Intent intent = new Intent(context, BrowserToolsActivity.class);
                intent.putExtra("name", name);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // 魔方 goes to BrowserToolsActivity, separate from the browser-based 在线魔方 above.
            if (name.equals("魔方")) {
                Intent intent = new Intent(context, BrowserToolsActivity.class);
                intent.putExtra("name", name);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // BrowserToolsActivity entry for 色彩敏感度测试.
            if (name.equals("色彩敏感度测试")) {
                Intent intent = new Intent(context, BrowserToolsActivity.class);
                intent.putExtra("name", name);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
            // Last block of the chain. Like its neighbours it has no return, and the method simply
            // ends after it.
            if (name.equals("扑克牌配对")) {
                Intent intent = new Intent(context, BrowserToolsActivity.class);
                intent.putExtra("name", name);
                intent.setAction(Intent.ACTION_VIEW);
                ShortcutUtils.createShortcut(context, R.drawable.img_author_avatar, intent, name);
            }
        } catch (Exception e) {
            // The exception object is joined to the toast text through its toString: the class
            // name, followed by the message when there is one. The stack trace is printed before
            // the user sees the toast.
            e.printStackTrace();
            // 显示错误提示
            ToastUtils2.showDefault("添加快捷方式失败，失败原因：" + e);
        }
    }

    /**
     * 处理取消按钮点击事件
     */
    private static void onCancelClick(AlertDialog dialog, View v) {
        // Dismissal is done here by hand, because bindDialogButtons replaced the button's own
        // dismiss-on-click handling.
        dialog.dismiss();
    }

    /**
     * 绑定对话框按钮事件
     */
    private static void bindDialogButtons(AlertDialog dialog, Context context, String name, DialogInterface di) {
        // getButton returns these buttons because the builder was given positive and negative
        // texts. It is called from the show listener, after the buttons have been created.
        Button btnConfirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btnCancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // setOnClickListener replaces the dialog's internal handler, so a click does not close the
        // dialog by itself. Both handlers therefore dismiss it explicitly.
        btnConfirm.setOnClickListener(v -> onConfirmClick(dialog, context, name, v));
        btnCancel.setOnClickListener(v -> onCancelClick(dialog, v));
    }
}
