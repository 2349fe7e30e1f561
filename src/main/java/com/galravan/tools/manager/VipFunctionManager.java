/*
 * Keeps a registry of gated feature names, filled by initFunctions through VipFunctionRegistry,
 * and answers login and VIP gate checks against it. Callers ask requireLogin, requireVip,
 * requireVipFunction or requireLoginForFunction before opening a feature. Each returns true to let
 * the caller go on; on false it has already opened either the buy-VIP screen or the open-VIP popup
 * through showLogin. Every lookup reads the one map held by the eagerly built singleton, so
 * initFunctions must run before isVipFunction, the gate checks or markVipFunctions can find any
 * key. markVipFunctions then copies that membership onto the FunctionData lists that
 * FunctionManager holds.
 */
package com.galravan.tools.manager;

import android.content.Context;

import com.galravan.tools.app.App;
import com.galravan.tools.entity.FunctionData;
import com.galravan.tools.entity.VipFunctionData;
import com.galravan.tools.helper.PopupHelper;
import com.galravan.tools.helper.VipManager;
import com.galravan.tools.ui.activity.TipsBuyVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipFunctionManager {

    /**
     * Built when the class loads, so getInstance never returns null and needs no locking for
     * creation.
     */
    private static VipFunctionManager instance = new VipFunctionManager();
    /**
     * Keyed by feature name and empty until initFunctions runs. markVipFunctions compares these
     * keys with FunctionData.getName() using exact string equality, so a key that differs by even
     * one character never marks its entry.
     */
    private Map<String, VipFunctionData> functions = new HashMap<>();

    public static VipFunctionManager getInstance() {
        return instance;
    }

    /**
     * Returns false and shows the open-VIP popup whenever login is not enabled. The key is not
     * consulted, so unlike requireLoginForFunction it blocks every feature alike.
     */
    public boolean requireLogin(Context context) {
        if (!VipManager.isLoginEnabled()) {
            showLogin(context);
            return false;
        }
        return true;
    }

    public boolean checkFunctionAccess(Context context, String key) {
        if (!VipManager.isLoginEnabled()) {
            // getFunctionData is only reached for a registered key, so the entry it returns here
            // is non-null.
            if (isVipFunction(key)) {
                getFunctionData(key).isClickTips();
            }
        }
        return true;
    }

    /**
     * A null map means nothing counts as gated, so every gate check that relies on this lets the
     * key through.
     */
    public boolean isVipFunction(String key) {
        if (functions == null) {
            return false;
        }
        boolean ret = functions.containsKey(key);
        return ret;
    }

    /**
     * Returns null both for an unregistered key and for a null map, so callers cannot tell the two
     * apart; check isVipFunction first, as checkFunctionAccess does.
     */
    public VipFunctionData getFunctionData(String key) {
        if (functions == null) {
            return null;
        }
        return functions.get(key);
    }

    /**
     * Each call passes a feature name as the map key and the same name again as the last argument.
     * What the boolean flag controls is decided inside VipFunctionRegistry. This must run before
     * markVipFunctions, or nothing gets flagged.
     */
    public void initFunctions() {
        VipFunctionRegistry.putVipFunction("搜索隐藏QQ", false,functions,"搜索隐藏QQ");
        VipFunctionRegistry.putVipFunction("分贝仪", true,functions,"分贝仪");
        VipFunctionRegistry.putVipFunction("图片无损压缩", true,functions,"图片无损压缩");
        VipFunctionRegistry.putVipFunction("AI人工智能图片放大", true,functions,"AI人工智能图片放大");
        VipFunctionRegistry.putVipFunction("随机一文", true,functions,"随机一文");
        VipFunctionRegistry.putVipFunction("金属探测器", true,functions,"金属探测器");
        VipFunctionRegistry.putVipFunction("视频提取音频", false,functions,"视频提取音频");
        VipFunctionRegistry.putVipFunction("表情包搜索", false,functions,"表情包搜索");
        VipFunctionRegistry.putVipFunction("图片尺寸缩放", true,functions,"图片尺寸缩放");
        VipFunctionRegistry.putVipFunction("随机头像", true,functions,"随机头像");
        VipFunctionRegistry.putVipFunction("人脸相似度对比", true,functions,"人脸相似度对比");
        VipFunctionRegistry.putVipFunction("在线网页截图", true,functions,"在线网页截图");
        VipFunctionRegistry.putVipFunction("PornHub风格图片生成", true,functions,"PornHub风格图片生成");
        VipFunctionRegistry.putVipFunction("以图搜图", false,functions,"以图搜图");
        VipFunctionRegistry.putVipFunction("壁纸大全", false,functions,"壁纸大全");
        VipFunctionRegistry.putVipFunction("毛玻璃图片生成", false,functions,"毛玻璃图片生成");
        VipFunctionRegistry.putVipFunction("纯色图制作", false,functions,"纯色图制作");
        VipFunctionRegistry.putVipFunction("九宫格切图", false,functions,"九宫格切图");
        VipFunctionRegistry.putVipFunction("图片取色", false,functions,"图片取色");
        VipFunctionRegistry.putVipFunction("图片变绿", true,functions,"图片变绿");
        VipFunctionRegistry.putVipFunction("应用管理(Apk提取)", false,functions,"应用管理(Apk提取)");
        VipFunctionRegistry.putVipFunction("WIFI密码查看", true,functions,"WIFI密码查看");
        VipFunctionRegistry.putVipFunction("电量伪装", false,functions,"电量伪装");
        VipFunctionRegistry.putVipFunction("简易画板", false,functions,"简易画板");
        VipFunctionRegistry.putVipFunction("短网址生成", false,functions,"短网址生成");
        VipFunctionRegistry.putVipFunction("恋爱话术-撩妹", false,functions,"恋爱话术-撩妹");
        VipFunctionRegistry.putVipFunction("影视搜索", false,functions,"影视搜索");
        VipFunctionRegistry.putVipFunction("全球直播", true,functions,"全球直播");
        VipFunctionRegistry.putVipFunction("直播中国", false,functions,"直播中国");
        VipFunctionRegistry.putVipFunction("每日60秒早报", true,functions,"每日60秒早报");
        VipFunctionRegistry.putVipFunction("微信公众号封面", false,functions,"微信公众号封面");
        VipFunctionRegistry.putVipFunction("王者荣耀最低战力地区查询", false,functions,"王者荣耀最低战力地区查询");
        VipFunctionRegistry.putVipFunction("垃圾分类查询", false,functions,"垃圾分类查询");
        VipFunctionRegistry.putVipFunction("音乐搜索器", false,functions,"音乐搜索器");
        VipFunctionRegistry.putVipFunction("音乐无损下载", false,functions,"音乐无损下载");
        VipFunctionRegistry.putVipFunction("缩写查询", false,functions,"缩写查询");
        VipFunctionRegistry.putVipFunction("阿里图标库搜索", false,functions,"阿里图标库搜索");
        VipFunctionRegistry.putVipFunction("小鸡词典-网络流行词", true,functions,"小鸡词典-网络流行词");
        VipFunctionRegistry.putVipFunction("网课查题助手", true,functions,"网课查题助手");
        VipFunctionRegistry.putVipFunction("图片取直链", false,functions,"图片取直链");
        VipFunctionRegistry.putVipFunction("B站封面提取", false,functions,"B站封面提取");
        VipFunctionRegistry.putVipFunction("短视频解析/去水印", false,functions,"短视频解析/去水印");
        VipFunctionRegistry.putVipFunction("快手/抖音图集下载", false,functions,"快手/抖音图集下载");
        VipFunctionRegistry.putVipFunction("蓝奏云直链提取", false,functions,"蓝奏云直链提取");
        VipFunctionRegistry.putVipFunction("VIP视频解析", false,functions,"VIP视频解析");
        VipFunctionRegistry.putVipFunction("暗语翻译器", true,functions,"暗语翻译器");
        VipFunctionRegistry.putVipFunction("藏头诗生成", true,functions,"藏头诗生成");
        VipFunctionRegistry.putVipFunction("科学计算器", true,functions,"科学计算器");
        VipFunctionRegistry.putVipFunction("体积转换", true,functions,"体积转换");
        VipFunctionRegistry.putVipFunction("体脂计算器", true,functions,"体脂计算器");
        VipFunctionRegistry.putVipFunction("温度单位转换", true,functions,"温度单位转换");
        VipFunctionRegistry.putVipFunction("力单位转换", true,functions,"力单位转换");
        VipFunctionRegistry.putVipFunction("时间单位转换", true,functions,"时间单位转换");
        VipFunctionRegistry.putVipFunction("网络测速", true,functions,"网络测速");
        VipFunctionRegistry.putVipFunction("亲戚称呼计算", true,functions,"亲戚称呼计算");
        VipFunctionRegistry.putVipFunction("QQ单项好友管理", true,functions,"QQ单项好友管理");
        VipFunctionRegistry.putVipFunction("做决定/转盘", false,functions,"做决定/转盘");
        VipFunctionRegistry.putVipFunction("数独", true,functions,"数独");
        VipFunctionRegistry.putVipFunction("2048", true,functions,"2048");
        VipFunctionRegistry.putVipFunction("一个都不能死", true,functions,"一个都不能死");
        VipFunctionRegistry.putVipFunction("人生重开模拟器", true,functions,"人生重开模拟器");
        VipFunctionRegistry.putVipFunction("小霸王游戏集合", true,functions,"小霸王游戏集合");
        VipFunctionRegistry.putVipFunction("支付宝到账音效", false,functions,"支付宝到账音效");
        VipFunctionRegistry.putVipFunction("拆字", false,functions,"拆字");
        VipFunctionRegistry.putVipFunction("LED手机字幕", false,functions,"LED手机字幕");
        VipFunctionRegistry.putVipFunction("时间屏幕", true,functions,"时间屏幕");
        VipFunctionRegistry.putVipFunction("历史上的今天", true,functions,"历史上的今天");
        VipFunctionRegistry.putVipFunction("网页生成APP", false,functions,"网页生成APP");
        VipFunctionRegistry.putVipFunction("空文件夹清理", false,functions,"空文件夹清理");
        VipFunctionRegistry.putVipFunction("视频体积压缩", false,functions,"视频体积压缩");
        VipFunctionRegistry.putVipFunction("以图搜番", true,functions,"以图搜番");
        VipFunctionRegistry.putVipFunction("每日百科", true,functions,"每日百科");
        VipFunctionRegistry.putVipFunction("黑白图上色", false, functions,"黑白图上色");
        VipFunctionRegistry.putVipFunction("图片清晰度提升", false, functions,"图片清晰度提升");
        VipFunctionRegistry.putVipFunction("毒鸡汤", true, functions,"毒鸡汤");
        VipFunctionRegistry.putVipFunction("营销文案制作", true, functions,"营销文案制作");
        VipFunctionRegistry.putVipFunction("随机笑话", true, functions,"随机笑话");
        VipFunctionRegistry.putVipFunction("台风预测", true, functions,"台风预测");
        VipFunctionRegistry.putVipFunction("查找应用", false, functions,"查找应用");
        VipFunctionRegistry.putVipFunction("动物识别", true, functions,"动物识别");
        VipFunctionRegistry.putVipFunction("果蔬识别", true, functions,"果蔬识别");
        VipFunctionRegistry.putVipFunction("菜品识别", true, functions,"菜品识别");
        VipFunctionRegistry.putVipFunction("货币识别", true, functions,"货币识别");
        VipFunctionRegistry.putVipFunction("车型识别", true, functions,"车型识别");
        VipFunctionRegistry.putVipFunction("植物识别", true, functions,"植物识别");
        VipFunctionRegistry.putVipFunction("品牌识别", true, functions,"品牌识别");
        VipFunctionRegistry.putVipFunction("通用物体识别", true, functions,"通用物体识别");
        VipFunctionRegistry.putVipFunction("OCR识别", true, functions,"OCR识别");
        VipFunctionRegistry.putVipFunction("红酒识别", true, functions,"红酒识别");
        VipFunctionRegistry.putVipFunction("地标识别", true, functions,"地标识别");
        VipFunctionRegistry.putVipFunction("知乎搬运工", true, functions,"知乎搬运工");
        VipFunctionRegistry.putVipFunction("藏经阁", true, functions,"藏经阁");
        VipFunctionRegistry.putVipFunction("爱心表白", true, functions,"爱心表白");
        VipFunctionRegistry.putVipFunction("专注度训练", true, functions,"专注度训练");
        VipFunctionRegistry.putVipFunction("做菜大全", true, functions,"做菜大全");
        VipFunctionRegistry.putVipFunction("隔离食用手册", true, functions,"隔离食用手册");
        VipFunctionRegistry.putVipFunction("口红色号查询", true, functions,"口红色号查询");
        VipFunctionRegistry.putVipFunction("中国妖怪名单", true, functions,"中国妖怪名单");
        VipFunctionRegistry.putVipFunction("日期计算器", false, functions,"日期计算器");
        VipFunctionRegistry.putVipFunction("手持弹幕", false, functions,"手持弹幕");
        // A new gated feature needs an entry in this list, with its name spelled exactly as its
        // FunctionData reports it.
        VipFunctionRegistry.putVipFunction("定时器", false, functions,"定时器");
    }

    /**
     * Returns the live map, not a copy, so anything a caller adds or removes changes what
     * isVipFunction and the gate checks see.
     */
    public Map<String, VipFunctionData> getFunctions() {
        return functions;
    }

    /**
     * The home-activity check comes first, so VIP status is read only when App.getHomeActivity()
     * is null. Example: with no home activity and a non-VIP user, TipsBuyVipActivity opens and the
     * result is false. With any home activity present, the result is true and no screen opens.
     */
    public boolean requireVip(Context context) {
        boolean ret = false;
        if (App.getHomeActivity() != null) {
            ret = true;
        } else {
            if (VipManager.isVip()) {
                ret = true;
            }else{
                TipsBuyVipActivity.start(context);
                ret = false;
            }
        }

        return ret;
    }

    /**
     * Same order as requireVip, but a non-VIP user with no home activity still gets true for keys
     * that are not registered. Example: with the map filled, the registered key "定时器" opens the
     * buy screen and returns false, while an unregistered key returns true.
     */
    public boolean requireVipFunction(Context context, String key) {
        boolean ret = false;
        if (App.getHomeActivity() != null) {
            ret = true;
        } else {
            if (VipManager.isVip()) {
                ret = true;
            } else {
                if (isVipFunction(key)) {
                    TipsBuyVipActivity.start(context);
                    ret = false;
                }else{
                    ret = true;
                }
            }
        }
        return  ret;
    }

    /**
     * Starts at true, so the only path that blocks is login not enabled together with a registered
     * key. That path shows the popup and returns false; an unregistered key, or an enabled login,
     * passes untouched.
     */
    public boolean requireLoginForFunction(Context context, String key) {
        boolean ret = true;
        if (!VipManager.isLoginEnabled()) {
            if (isVipFunction(key)) {
                showLogin(context);
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Walks groups, then lists, then entries, and only ever sets the flag to true. An entry marked
     * earlier stays marked even if its name is later dropped from the map.
     */
    public void markVipFunctions() {
        List<List<ArrayList<FunctionData>>> groups = FunctionManager.getInstance().getAllGroups();

        for (List<ArrayList<FunctionData>> functions : groups) {
            for (ArrayList<FunctionData> lists : functions) {
                for (FunctionData data : lists) {
                    // The match is by name alone, so two FunctionData entries that share a name
                    // are both marked.
                    if (isVipFunction(data.getName())) {
                        data.setVip(true);
                    }
                }
            }
        }
    }

    /**
     * The prompt shown is the open-VIP popup from PopupHelper; requireLogin and
     * requireLoginForFunction both reach it through this method.
     */
    public void showLogin(Context context) {
        PopupHelper.showOpenVipPopup(context);
    }
}
