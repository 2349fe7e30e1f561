package com.galravan.tools.helper;
import android.content.Context;
import android.content.Intent;

import com.galravan.tools.R;
import com.galravan.tools.ui.activity.AvatarActivity;
import com.galravan.tools.ui.activity.AvatarMakeActivity;
import com.galravan.tools.ui.activity.AvatarOneActivity;
import com.galravan.tools.ui.activity.BingActivity;
import com.galravan.tools.ui.activity.BrowserActivity;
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

/**
 * Maps a tool's display name to what it opens: either an in-app activity, or BrowserActivity
 * pointed at a fixed web address. Lookup is only by string equality, so the name the caller passes
 * and the string checked here must be identical character for character.
 */
public class ToolLauncher {

    /**
     * 按工具名称打开对应的页面或网页
     *
     * @param context 上下文
     * @param mDes    工具名称
     */
    private static void launchTool(Context context, String mDes) {
        // The checks are separate ifs, not an else-if chain, so every block whose name matches
        // runs, in source order. A name that matches none returns without opening anything or
        // reporting. mDes must not be null, because this first equals call would throw
        // NullPointerException. Matching is exact and case-sensitive: a trailing space or a
        // different letter case matches nothing.
        if (mDes.equals("图片去水印方法")) {
            // Every browser block builds its intent the same way: the address follows the key
            // "网址", and the tool name itself follows "名称". That way the page receives exactly the
            // name that was matched.
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://zhuanlan.zhihu.com/p/74287170", "名称", mDes);
            // setClass makes the intent explicit, so Android sends it to this app's
            // BrowserActivity instead of looking for any activity that could handle it.
            intent.setClass(context, BrowserActivity.class);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK on the intent. A non-Activity context therefore works only if
            // the built intent already carries that flag.
            context.startActivity(intent);
        }
        // One block serves two names. Both open the same address, and the name passed along is
        // whichever of the two the caller gave.
        if (mDes.equals("图片变绿") || mDes.equals("图片加包浆")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://h5.codefuture.top/widgetbox-tools/image_patina", "名称", mDes);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        // The parentheses, the slashes and the ASCII letters are all part of the name that must
        // match.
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
        }
        if (mDes.equals("脑筋急转弯")) {
            // In-app tools go through ActivityLauncher with only the activity class. No tool name
            // or address is handed over from here.
            ActivityLauncher.launchActivity(context, NjjzwActivity.class);
        }
        if (mDes.equals("买家福利秀")) {
            ActivityLauncher.launchActivity(context, MjflxActivity.class);
        }
        if (mDes.equals("视频转GIF")) {
            ActivityLauncher.launchActivity(context, Video2GifActivity.class);
        }
        // From here the name is compared against string resources. getString resolves them under
        // the context's current configuration on every call, so these matches follow the app's
        // active language. The hard-coded literals elsewhere match one spelling only. Each of
        // these lookups runs on every call, even after an earlier block has already matched.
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
        // Matched as a literal rather than through R.string like 头像大全 above, so this name does not
        // change with the app's language.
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
        // The remaining blocks all open BrowserActivity. Only the address differs between them;
        // the key strings and the passed name follow the same pattern as the first block.
        if (mDes.equals("360识图")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "http://st.so.com/stu?a\\u003dindex", "名称", mDes);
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
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://tools.miku.ac/search_pic/?outSide\\u003dtrue", "名称", mDes);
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
        // The circled digit is part of the name. It keeps this entry separate from "视频转GIF", which
        // opens Video2GifActivity in the app instead of a web page.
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
            Intent intent = IntentBuilder.BrowserIntentBuilder.build("网址", "https://app.fxwapp.com/html/index.html?secret\\u003dYOUR_APP_SECRET\\u0026forceOutSide\\u003dtrue", "名称", mDes);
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
}
