package com.galravan.tools.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galravan.tools.R;
import com.galravan.tools.manager.VideoParseDialogs;
import com.galravan.tools.ui.activity.AbbreviatedActivity;
import com.galravan.tools.ui.activity.AtlasParseActivity;
import com.galravan.tools.ui.activity.BdsllActivity;
import com.galravan.tools.ui.activity.BiliBiliActivity;
import com.galravan.tools.ui.activity.BrowserActivity;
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
import com.galravan.tools.ui.activity.WallpaperSearchActivity;
import com.galravan.tools.ui.activity.WeChatGzhCoverActivity;
import com.galravan.tools.utils.ActivityFinder;

/**
 * Maps a tool's display label to the screen, dialog or in-app browser page that runs it. Labels
 * are matched by exact string equality, so a label edited in the list or in the string resources
 * must be edited here too.
 */
public class ToolLauncher {

    /**
     * Every branch is a separate if rather than else-if, so every check runs on every call. A
     * label that matched two branches would open both targets. toolName must not be null, since
     * equals is called on it.
     */
    private static void handleToolSelection(Context context, String toolName) {
        // These first three labels and the 短视频解析 and 抖音快手去水印 labels below all open the same
        // dialog. Each is a separate branch, so each can be re-pointed on its own.
        if (toolName.equals("小红书提取图片")) {
            VideoParseDialogs.getInstance().showSpspDialog(ActivityFinder.findActivity(context));
        }
		if (toolName.equals("小红书提取视频")) {
            VideoParseDialogs.getInstance().showSpspDialog(ActivityFinder.findActivity(context));
        }
		if (toolName.equals("B站视频解析")) {
            VideoParseDialogs.getInstance().showSpspDialog(ActivityFinder.findActivity(context));
        }
   		
		// Labels read through context.getString are resolved against the current locale on each
		// call. They match only if the caller built its label list from the same resources.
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
        // Only this branch and the gif branch below check for a missing Activity.
        if (toolName.equals("快手/抖音图集下载")) {
            Activity activity = ActivityFinder.findActivity(context);
			// The return leaves the whole method, not just this branch. The later checks never
			// run, but they cannot match a label that has already matched here.
			if (activity == null){
			return;
			}
            VideoParseDialogs.getInstance().showTjxzDialog(activity);
        }

        if (toolName.equals(context.getString(R.string.蓝奏云直链提取))) {
            ActivityLauncher.launchActivity(context, LanzouActivity.class);
        }
		
if (toolName.equals(context.getString(R.string.短视频解析))) {
            VideoParseDialogs.getInstance().showSpspDialog(ActivityFinder.findActivity(context));
        }
		
if (toolName.equals(context.getString(R.string.小世界解析))) {
            
			// The second argument is handed to the general dialog as a fixed title or type label.
			// It is a literal, not toolName or the resource text.
			VideoParseDialogs.getInstance().showGeneralDialog(ActivityFinder.findActivity(context), "QQ小世界解析");
        }
		
if (toolName.equals(context.getString(R.string.抖音快手去水印))) {
            
			VideoParseDialogs.getInstance().showSpspDialog(ActivityFinder.findActivity(context));
        }
		if (toolName.equals("VIP视频解析")) {
    ActivityLauncher.launchActivity(context, VipVideoActivity.class);
}
		if (toolName.equals("短视频去水印")) {
    ActivityLauncher.launchActivity(context, ShortVideoActivity.class);
}
		if (toolName.equals("图集去水印")) {
    ActivityLauncher.launchActivity(context, AtlasParseActivity.class);
}
		if (toolName.equals("樱花动漫解析")) {
    // In the in-app browser, "网址" carries the page to load and "名称" carries the title, here the
    // tool's own label. setClass makes the intent explicit, so it can only open BrowserActivity.
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "https://www.ygktool.cn/app/imomoe_parse",
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
				if (toolName.equals("")) {
                Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
            }
		
		
    }

    /**
     * This is the second half of the label table, with the same rules as handleToolSelection:
     * exact matches, every check evaluated, and no else-if between branches.
     */
    private static void handleExtraToolSelection(Context context, String toolName) {
        if (toolName.equals("QQ电脑在线查询")) {
            // These screens are opened through their own static start helpers instead of
            // ActivityLauncher. Any extras or flags they need are set inside those helpers.
            QureyQqPcOnlineActivity.start(context);
        }
        if (toolName.equals("查找应用")) {
    SearchAppActivity.start(context);
}
if (toolName.equals("随机语录句子")) {
            SjylActivity.start(context);
}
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
if (toolName.equals(context.getString(R.string.音乐搜索器))) {
    // MusicSearchActivity and Music2Activity also start through their own startSelf helpers rather
    // than ActivityLauncher.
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
if (toolName.equals("摸头gif生成")) {
			// The gif dialog and its listener both need a real Activity. A bare application
			// context found no Activity here, so the branch returns without showing anything.
			Activity activity = ActivityFinder.findActivity(context);
			if (activity == null){
			return;
			}
			// The listener gets both the Activity it was found from and the original context, so
			// it can use either one after the dialog closes.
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
    // ActivityStarter passes only the "网址" extra, with no "名称" extra. Pages opened this way get no
    // title from this class, unlike the IntentBuilder branches.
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
    // The query string is already percent-encoded and must be kept exactly as written. Decoding or
    // re-encoding it would change what the page receives.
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

if (toolName.equals("")) {
    Intent intent = IntentBuilder.BrowserIntentBuilder.create(
            "网址", "", 
            "名称", toolName);
    intent.setClass(context, BrowserActivity.class);
    context.startActivity(intent);
}
    }
    
}
