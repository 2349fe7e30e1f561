/*
 * Builds a lookup table of tool names per app version string, keeping two lists for each version:
 * one held in toolsByVersion and one in featuredByVersion. Both maps stay empty until initAll runs
 * the per-version init methods, and each of those methods puts fresh lists under its version key.
 * After that, getTools and getFeatured read entries by exact version string. Every instance has
 * its own maps, so only the instance that ran initAll is filled.
 */
package com.galravan.tools.manager;

import com.galravan.tools.helper.ListUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ToolCatalog {
    /**
     * Created eagerly when the class is loaded, so getInstance never returns null. Its maps are
     * still empty until initAll is called on it.
     */
    private static ToolCatalog instance = new ToolCatalog();
    /**
     * Keys keep insertion order, which matches the call order in initAll (1.3.2 up to 2.6.7), not
     * the order the methods are declared in. Each value list keeps entries in the order they were
     * added, and any name added twice stays as two items.
     */
    private LinkedHashMap<String, List<String>> toolsByVersion = new LinkedHashMap<>();
    /**
     * Only versions whose init method builds a featured list get a key here. The 1.5.9 and 2.6.7
     * methods add nothing to this map.
     */
    private LinkedHashMap<String, List<String>> featuredByVersion = new LinkedHashMap<>();
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;

    private void initTools136() {
        ArrayList<String> tools = new ArrayList<>();
        tools.add("经纬度转换");
        tools.add("AI照片修复");
        tools.add("AI图像擦除");
        tools.add("图片去水印AI版");
        tools.add("嗅探网页");
        tools.add("元素周期表");
        tools.add("手语翻译");
        tools.add("WIFI密码查看免Root");
        toolsByVersion.put("1.3.6", tools);
        ArrayList<String> featured = new ArrayList<>();
        featured.add("随机笑话");
        featured.add("图片清晰度提升");
        featured.add("黑白图上色");
        featuredByVersion.put("1.3.6", featured);

    }

    public static ToolCatalog getInstance() {
        return instance;
    }

    private void initTools135() {
        ArrayList<String> tools = new ArrayList<>();
        tools.add("M3u8合成Mp4");
        tools.add("二十四节气查询");
        tools.add("网盘搜索");
        tools.add("QQ电脑在线查询");
        toolsByVersion.put("1.3.5", tools);
        ArrayList<String> featured = new ArrayList<>();
        featured.add("随机笑话");
        featured.add("倒数日");
        ListUtils.addAll(featured, "艺术字体制作", "影视搜索2", "每日百科", "童年电视");
        featuredByVersion.put("1.3.5", featured);
    }

    private void initTools137() {
        ArrayList<String> tools = new ArrayList<>();
        tools.add("安装包清理");
        tools.add("热量转换");
        tools.add("大学生体测计算器");
        tools.add("排卵期计算");
        tools.add("查找应用");
        toolsByVersion.put("1.3.7", tools);
        ArrayList<String> featured = new ArrayList<>();
        featured.add("图片清晰度提升");
        featuredByVersion.put("1.3.7", featured);
    }

    /**
     * Registers empty lists rather than skipping the version, so lookups for "1.3.8" return an
     * empty list instead of null.
     */
    private void initTools138() {
        ArrayList<String> tools = new ArrayList<>();
        toolsByVersion.put("1.3.8", tools);

        ArrayList<String> featured = new ArrayList<>();
        featuredByVersion.put("1.3.8", featured);
    }

    private void initTools140() {
        ArrayList<String> tools = new ArrayList<>();
        tools.add("ChatGPT镜像站");
        tools.add("小红书提取图片");
        tools.add("小红书提取视频");
        tools.add("圣诞节祝福");
        tools.add("喝水提醒");
        ListUtils.addAll(tools, "我不是盐神", "满分作文生成器", "VIP视频解析2", "视频防重复");
        ListUtils.addAll(tools, "点燃我，温暖你", "爱心表白", "知乎搬运工", "歌曲押韵助手");
        ListUtils.addAll(tools, "计算器套件", "思想测验", "藏经阁", "谷歌翻译");
        ListUtils.addAll(tools, "图片拼接", "压缩GIF", "定时器", "OCR识别2");
        ListUtils.addAll(tools, "自动跳过广告", "红酒识别", "地标识别", "二次元画像详细检索");
        ListUtils.addAll(tools, "B站弹幕查询", "动漫在线观看", "PDF转WORD", "PDF转EXCEL");
        ListUtils.addAll(tools, "PDF转PPTX", "PDF转DOCX", "PDF转TXT", "口红色号查询");
        ListUtils.addAll(tools, "斗图制作器", "隔离食用手册", "随缘画", "做菜大全");
        ListUtils.addAll(tools, "文字动起来", "此人不存在", "DOS游戏", "召唤神龙");
        ListUtils.addAll(tools, "网名生成器", "3D乒乓球", "合成大西瓜", "清凉小风扇");
        ListUtils.addAll(tools, "据意查句", "30直播", "全国公众号码", "图片提取文字");
        ListUtils.addAll(tools, "OCR识别2", "金额数字大写", "压缩包穷举密码","汉语方言发音字典");
        ListUtils.addAll(tools, "图片转PDF", "截图搜字体", "每日应用", "查看设备信息2");
        ListUtils.addAll(tools, "当前Activity", "文件管理", "刻度尺2", "手持弹幕");
        ListUtils.addAll(tools, "电子琴", "便签", "系统信息", "图片批量压缩");
        tools.add("诉讼费计算器");
        tools.add("算命");
        tools.add("颜色处理");
        toolsByVersion.put("1.4.0", tools);

        ArrayList<String> featured = new ArrayList<>();
        featured.add("查找应用");
        featured.add("每日应用");
        ListUtils.addAll(featured, "知乎搬运工", "VIP视频解析", "动物识别", "果蔬识别");
        ListUtils.addAll(featured, "菜品识别", "货币识别", "车型识别", "植物识别");
        ListUtils.addAll(featured, "品牌识别", "通用物体识别", "OCR识别", "红酒识别");
        ListUtils.addAll(featured, "地标识别", "以图搜番","蓝奏云直链提取","VIP视频解析");
        ListUtils.addAll(featured, "随机笑话", "百度识图", "音乐无损下载", "悬浮时间");
        ListUtils.addAll(featured, "B站封面提取", "三合一收款码", "快手/抖音图集下载", "VIP视频解析");
        ListUtils.addAll(featured, "音乐无损下载", "音乐搜索器", "图片拼接", "VIP视频解析");
        ListUtils.addAll(featured, "查找应用", "图片清晰度提升", "随机笑话", "黑白图上色");
        ListUtils.addAll(featured, "随机笑话", "倒数日", "艺术字体制作","影视搜索2" );
        featured.add("每日百科");
        featured.add("童年电视");
        featuredByVersion.put("1.4.0", featured);

    }

    /**
     * Adds to toolsByVersion only, so getFeatured("2.6.7") returns null even after initAll.
     */
    private void initTools267() {
        ArrayList<String> tools = new ArrayList<>();
        tools.add("随机超燃漫剪");
        tools.add("表情包搜索2");
        tools.add("BMI计算器");
        tools.add("狗屁不通生成器");
        tools.add("恋爱小游戏");
        ListUtils.addAll(tools, "摸头gif生成","评论区马屁精","随机小说推文","[手写]我的爱只给xx");
        ListUtils.addAll(tools, "[手写]以爱之名留在xx身边","[手写]时间会验证我对xx的爱","随机情侣头像","我在人间凑数的日子");
        ListUtils.addAll(tools, "舔狗日记","小人举牌生成","网易云音乐解析","随机超燃漫剪");
        toolsByVersion.put("2.6.7", tools);

    }
    /**
     * Like initTools267, this fills only the tools map, so the featured lookup for "1.5.9" returns
     * null.
     */
    private void initTools159() {
        ArrayList<String> tools = new ArrayList<>();
        tools.add("影视搜索(新)");
        tools.add("音乐搜索器");
        tools.add("APK.1安装器");
        tools.add("IPTV电视直播");
        toolsByVersion.put("1.5.9", tools);
    }

    /**
     * A plain map lookup: it returns null for a version with no featured entry, or for any version
     * before initAll has run. The stored list itself is returned, not a copy, so a caller that
     * changes it changes the catalog.
     */
    public List<String> getFeatured(String version) {
        return featuredByVersion.get(version);
    }

    /**
     * Same lookup rules as getFeatured: it returns null for unknown versions or before initAll,
     * and the returned list is the live stored one. For example, getTools("1.3.4") returns the
     * four calculator-style names put there by initTools134.
     */
    public List<String> getTools(String version) {
        return toolsByVersion.get(version);
    }

    /**
     * Fills both maps for every listed version. Calling it again replaces each version's lists
     * with newly built ones, because put overwrites an existing key, so earlier changes made
     * through returned lists are lost.
     */
    public void initAll() {
        initTools132();
        initTools133();
        initTools134();
        initTools135();
        initTools136();
        initTools137();
        initTools138();
        initTools140();
        initTools159();
        initTools267();
    }


    /**
     * Public, unlike most of the init methods, so it can be called on its own. It only overwrites
     * the "1.3.3" entries and leaves other versions as they are.
     */
    public void initTools133() {
        ArrayList<String> tools = new ArrayList<>();
        tools.add("空文件夹清理");
        tools.add("查找应用");
        tools.add("B站视频解析");
        tools.add("磁力搜索");
        tools.add("视频体积压缩");
        tools.add("台风预测");
        tools.add("中国妖怪名单");
        tools.add("天空有多高");
        toolsByVersion.put("1.3.3", tools);

        ArrayList<String> featured = new ArrayList<>();
        featured.add("万年历");
        featured.add("以图搜番");
        featured.add("生肖计算年龄");
        featured.add("长度转换");
        featuredByVersion.put("1.3.3", featured);

    }

    /**
     * Runs first in initAll, so "1.3.2" is the first key in both maps. Calling it alone rebuilds
     * only the "1.3.2" lists.
     */
    public void initTools132() {
        ArrayList<String> tools = new ArrayList<>();
        tools.add("音乐人声伴奏分离");
        tools.add("神经支配分布");
        tools.add("疫情防控版块");
        tools.add("一首歌的时间");
        tools.add("今天吃啥？");
        ListUtils.addAll(tools, "随机语录句子", "QQ看点解密", "今日热榜", "每日百科");
        tools.add("图片去水印方法");
        tools.add("论文降重功能");
        toolsByVersion.put("1.3.2", tools);

        ArrayList<String> featured = new ArrayList<>();
        featured.add("图片清晰度提升");
        featured.add("黑白图上色");
        featuredByVersion.put("1.3.2", featured);
    }

    /**
     * Overwrites only the "1.3.4" entries, which makes a repeat call harmless to the other
     * versions.
     */
    public void initTools134() {
        ArrayList<String> tools = new ArrayList<>();
        tools.add("艾宾浩斯记忆表");
        tools.add("提前还款计算器");
        tools.add("购买能力评估计算器");
        tools.add("税费计算器");
        toolsByVersion.put("1.3.4", tools);

        ArrayList<String> featured = new ArrayList<>();
        featured.add("B站视频解析");
        featured.add("表白网页制作");
        featured.add("房贷计算器");
        featured.add("音乐搜索器");
        featuredByVersion.put("1.3.4", featured);
    }
}
