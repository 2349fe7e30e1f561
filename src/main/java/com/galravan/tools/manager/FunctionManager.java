/*
 * Holds the app's catalogue of tool entries, grouped into categories of rows, plus a list of AI
 * model groups fetched over HTTP. Each category is a list of rows, and each row is an ArrayList of
 * FunctionData built from a label, usually an icon resource, and a boolean flag. Nothing is built
 * when the singleton is created. reloadGroups clears the combined cache and runs initGroups, which
 * replaces every category field and starts the AI request; its callback fills the AI list later.
 * The getters return the current field objects, and getAllGroups gathers twelve categories, but
 * not the AI list, in a fixed order.
 */
package com.galravan.tools.manager;

import com.galravan.tools.R;
import com.galravan.tools.app.App;
import com.galravan.tools.entity.AiData;
import com.galravan.tools.entity.FunctionData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnofen.chatgpt.model.create.CreateModelData;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * No constructor is declared, so every category field, aiList and allGroups start as null. They
 * stay null until reloadGroups runs on this instance. Because the getters return these fields
 * directly, a caller that reads a category before the first reload gets null rather than an empty
 * list.
 */
public class FunctionManager {
    /**
     * Created when the class is initialised, so getInstance never returns null, but the instance
     * holds no catalogue until reloadGroups is called. Fourteen fields follow: twelve category
     * lists, aiList and the cached allGroups. Their existing labels count the categories in
     * initGroups order, with the AI list in eleventh place.
     */
    private static FunctionManager instance = new FunctionManager();
    //第一组
    private List<ArrayList<FunctionData>> homeGroups;
    //第二组
    private List<ArrayList<FunctionData>> managementGroups;
    //第三组
    private List<ArrayList<FunctionData>> imageGroups;
    //第四组
    private List<ArrayList<FunctionData>> searchGroups;
    //第五组
    private List<ArrayList<FunctionData>> videoGroups;
    //第六组
    private List<ArrayList<FunctionData>> devGroups;
    //第七组
    private List<ArrayList<FunctionData>> textGroups;
    //第八组
    private List<ArrayList<FunctionData>> calculatorGroups;
    //第九组
    private List<ArrayList<FunctionData>> miscGroups;
    //第十组
    private List<ArrayList<FunctionData>> gameGroups;
    //ai
    private ArrayList<AiData> aiList;
    //第十二组
    private List<ArrayList<FunctionData>> recommendGroups;
    //第十三组
    private List<ArrayList<FunctionData>> recognitionGroups;
    //all
    private ArrayList<List<ArrayList<FunctionData>>> allGroups;
    /**
     * Every call returns the same eagerly created object, with no lazy creation or locking
     * involved.
     */
    public static FunctionManager getInstance() {
        return instance;
    }

    /**
     * Runs the twelve category builders and the single AI load in a fixed order. Only loadAiGroups
     * returns before its data exists. It assigns aiList an empty list at once and leaves the
     * filling to a later HTTP callback, so right after this method every category field is
     * complete while aiList may still be empty. None of the builders reads another builder's
     * field, so their relative order does not change the data.
     */
    private void initGroups() {
        // Reads App.enabled while building, so the home rows reflect the flag's value at this
        // moment and not at any later read.
        initHomeGroups();
        initManagementGroups();
        initImageGroups();
        initSearchGroups();
        initVideoGroups();
        initDevGroups();
        initTextGroups();
        initCalculatorGroups();
        initMiscGroups();
        initGameGroups();
        // Starts the request in the middle of the sequence; the three remaining builders run
        // without waiting for its response.
        loadAiGroups();
        initRecommendGroups();
        initRecognitionGroups();
    }

    /**
     * Builds six rows. Row zero is a new list with three direct entries. Each later row is the
     * list returned by FunctionListHelper.addFunction, which is given one label, icon and flag
     * plus the previous row. The adds that follow a call write into that returned list. All six
     * row variables are added to homeGroups only after every entry is in place.
     */
    private void initHomeGroups() {
        homeGroups = new ArrayList<>();
        ArrayList<FunctionData> functionDataList = new ArrayList<>();
        functionDataList.add(new FunctionData("查找应用", R.drawable.ic_function_find ,false));
        functionDataList.add(new FunctionData("IPTV电视直播", R.drawable.ic_function_vip_video, false));
        functionDataList.add(new FunctionData("快手/抖音图集下载", R.drawable.ic_function_1_3, false));
        // The list returned here is both the target of the following adds and the object stored as
        // row one below. That is why each row is kept in its own variable rather than reusing one
        // name.
        ArrayList<FunctionData> functionDataList1 = FunctionListHelper.addFunction("时间屏幕", R.drawable.ic_function_time,false, functionDataList);
        functionDataList1.add(new FunctionData("随机美女视频Pro版", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机美女极品钰足", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机美女学姐系列", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机美女卡哇伊", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机美女甜妹", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机美女嫩嫩", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机美女完美身材", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机美女慢摇", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机美女清纯", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机美女Cos", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机美女萝莉", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机美女欲梦", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机美女御丝", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机超燃漫剪", R.drawable.ic_function_video, false));
        functionDataList1.add(new FunctionData("随机美女视频", R.drawable.ic_function_video, false));
        // Same step again: the returned list becomes row two, and everything up to the next
        // addFunction call lands in it.
        ArrayList<FunctionData> functionDataList2 = FunctionListHelper.addFunction("随机美女视频2", R.drawable.ic_function_video, false, functionDataList1);
        functionDataList2.add(new FunctionData("随机帅哥视频", R.drawable.ic_function_video, false));
        functionDataList2.add(new FunctionData("蓝奏云软件库", R.drawable.ic_function_1_2, false));
        functionDataList2.add(new FunctionData("ChatGPT镜像站", R.drawable.ic_function_1_3, false));
        functionDataList2.add(new FunctionData("APK.1安装器", R.drawable.ic_function_1_4, false));
        functionDataList2.add(new FunctionData("自动跳过广告", R.drawable.ic_function_1_5, false));
        functionDataList2.add(new FunctionData("全球直播", R.drawable.ic_function_1_6, false));
        functionDataList2.add(new FunctionData("直播中国", R.drawable.ic_function_1_7, false));
        functionDataList2.add(new FunctionData("每日60秒早报", R.drawable.ic_function_1_8, false));
        ArrayList<FunctionData> functionDataList3 = FunctionListHelper.addFunction("每日早报", R.drawable.ic_function_1_8, false, functionDataList2);
        functionDataList3.add(new FunctionData("刻度尺", R.drawable.ic_function_1_9, false));
        functionDataList3.add(new FunctionData("刻度尺2", R.drawable.ic_function_1_9, false));
        functionDataList3.add(new FunctionData("电子琴", R.drawable.ic_function_1_10, false));
        functionDataList3.add(new FunctionData("水平仪", R.drawable.ic_function_1_11, false));
        functionDataList3.add(new FunctionData("指南针", R.drawable.ic_function_1_12, false));
        functionDataList3.add(new FunctionData("分贝仪", R.drawable.ic_function_1_13, false));
        functionDataList3.add(new FunctionData("量角器", R.drawable.ic_function_1_36, false));
        functionDataList3.add(new FunctionData("便签", R.drawable.ic_function_1_14, false));
        functionDataList3.add(new FunctionData("定时器", R.drawable.ic_function_1_15, false));
        ArrayList<FunctionData> functionDataList4 = FunctionListHelper.addFunction("万年历", R.drawable.ic_function_1_16, false, functionDataList3);
        functionDataList4.add(new FunctionData("恋爱话术-撩妹", R.drawable.ic_function_1_17, false));
        // The entry below is added only while App.enabled is false. When the flag is true, this
        // row is one entry shorter, and any code that finds entries in row four by position sees
        // every later entry in that row shift down by one.
        if (!App.enabled) {
            functionDataList4.add(new FunctionData("影视搜索", R.drawable.ic_function_1_18, false));
        }
        functionDataList4.add(new FunctionData("世界时间", R.drawable.ic_function_1_19, false));
        functionDataList4.add(new FunctionData("倒数日", R.drawable.ic_function_1_20, false));
        functionDataList4.add(new FunctionData("今日热榜", R.drawable.ic_function_1_21, false));
        functionDataList4.add(new FunctionData("每日百科", R.drawable.ic_function_1_22, false));
        functionDataList4.add(new FunctionData("二十四节气查询", R.drawable.ic_function_1_23, false));
        functionDataList4.add(new FunctionData("电影实时票房", R.drawable.ic_function_1_24, false));
        functionDataList4.add(new FunctionData("手持弹幕", R.drawable.ic_function_1_25, false));
        functionDataList4.add(new FunctionData("QQ变音", R.drawable.ic_function_1_26, false));
        functionDataList4.add(new FunctionData("简易画板", R.drawable.ic_function_1_27, false));
        ArrayList<FunctionData> functionDataList5 = FunctionListHelper.addFunction("历史上的今天", R.drawable.ic_function_1_28, false, functionDataList4);
        functionDataList5.add(new FunctionData("空文件夹清理", R.drawable.ic_function_1_29, false));
        functionDataList5.add(new FunctionData("悬浮时间", R.drawable.ic_function_1_30, false));
        functionDataList5.add(new FunctionData("系统信息", R.drawable.ic_function_1_31, false));
        functionDataList5.add(new FunctionData("在线翻译", R.drawable.ic_function_1_32, false));
        functionDataList5.add(new FunctionData("短网址生成", R.drawable.ic_function_1_33, false));
        functionDataList5.add(new FunctionData("LED手机字幕", R.drawable.ic_function_1_34, false));
        functionDataList5.add(new FunctionData("热搜榜单", R.drawable.ic_function_1_35, false));
        // Rows go into homeGroups in variable order, so index 0 is the three-entry list built
        // first and index 5 is the last returned list.
        homeGroups.add(functionDataList);
        homeGroups.add(functionDataList1);
        homeGroups.add(functionDataList2);
        homeGroups.add(functionDataList3);
        homeGroups.add(functionDataList4);
        homeGroups.add(functionDataList5);
    }

    /**
     * Builds four rows with the same chaining as the home category: three direct entries in row
     * zero, then each addFunction result becomes the next row that the following adds extend.
     */
    private void initManagementGroups() {
        managementGroups = new ArrayList<>();
        ArrayList<FunctionData> functionDataList = new ArrayList<>();
        functionDataList.add(new FunctionData("应用管理(Apk提取)", R.drawable.ic_function_2_1, false));
        functionDataList.add(new FunctionData("安装包清理", R.drawable.ic_function_2_2, false));
        functionDataList.add(new FunctionData("电量伪装", R.drawable.ic_function_2_3, false));
        ArrayList<FunctionData> functionDataList1 = FunctionListHelper.addFunction("DPI修改", R.drawable.ic_function_2_4, false, functionDataList);
        functionDataList1.add(new FunctionData("高级重启", R.drawable.ic_function_2_5, false));
        functionDataList1.add(new FunctionData("隐藏状态栏/导航栏", R.drawable.ic_function_2_6, false));
        functionDataList1.add(new FunctionData("WIFI密码查看", R.drawable.ic_function_2_7, false));
        functionDataList1.add(new FunctionData("WIFI密码查看免Root", R.drawable.ic_function_2_8, false));
        functionDataList1.add(new FunctionData("查看设备信息", R.drawable.ic_function_2_9, false));
        functionDataList1.add(new FunctionData("提取手机壁纸", R.drawable.ic_function_2_10, false));
        functionDataList1.add(new FunctionData("查看设备信息2", R.drawable.ic_function_2_11, false));
        ArrayList<FunctionData> functionDataList2 = FunctionListHelper.addFunction("屏幕坏点检测", R.drawable.ic_function_2_12, false, functionDataList1);
        functionDataList2.add(new FunctionData("文件管理", R.drawable.ic_function_2_13, false));
        functionDataList2.add(new FunctionData("桌面视频壁纸", R.drawable.ic_function_2_14, false));
        functionDataList2.add(new FunctionData("系统字体大小调节", R.drawable.ic_function_2_15, false));
        functionDataList2.add(new FunctionData("系统界面调节工具", R.drawable.ic_function_2_16, false));
        functionDataList2.add(new FunctionData("透明桌面", R.drawable.ic_function_2_17, false));
        // This label and the one after it also appear in the search category with other icons.
        // Each category is built on its own, and nothing removes labels repeated across
        // categories, so a lookup by label can match more than one entry.
        functionDataList2.add(new FunctionData("IP查询地理位置", R.drawable.ic_function_2_18, false));
        functionDataList2.add(new FunctionData("手机号归属地查询", R.drawable.ic_function_2_19, false));
        ArrayList<FunctionData> functionDataList3 = FunctionListHelper.addFunction("音乐搜索器", R.drawable.ic_function_2_20, false, functionDataList2);
        functionDataList3.add(new FunctionData("振动器", R.drawable.ic_function_2_21, false));
        functionDataList3.add(new FunctionData("闪光灯", R.drawable.ic_function_2_22, false));
        // Stored in variable order, which gives managementGroups exactly four rows.
        managementGroups.add(functionDataList);
        managementGroups.add(functionDataList1);
        managementGroups.add(functionDataList2);
        managementGroups.add(functionDataList3);
    }

    /**
     * Sends a GET through OkHttpUtils and returns without waiting for the reply. The AI list is
     * empty until the response callback has run, and it stays empty when the request fails.
     */
    private void loadAiGroups() {
        // The callback below appends to the list created here. If reloadGroups runs again before
        // an earlier response arrives, that earlier response only fills the list it was made for.
        final ArrayList<AiData> targetList = new ArrayList<>();
        aiList = targetList;
        // execute takes the callback and hands the response body to onResponse as a String; this
        // method has already returned by then.
        OkHttpUtils.get().url("https://ai.ai068.com/api/creation/lists?keyword").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                    int len = jsonArray.length();
                    // the first entry is skipped
                    for (int i = 1; i < len; i++) {
                        // Each element is turned back into text and parsed into a fresh
                        // JSONObject. An element that is not an object makes this constructor
                        // throw JSONException, which ends the loop but keeps the AiData entries
                        // already added.
                        JSONObject dataObject = new JSONObject(jsonArray.get(i).toString());
                        // A category without a model array throws here, after the categories
                        // before it have already been appended.
                        JSONArray modelArray = dataObject.getJSONArray("model");
                        // Created fresh for each category and passed to AiData only after every
                        // model has parsed, so a failure inside the inner loop drops this whole
                        // category, not just one model.
                        ArrayList<FunctionData> list = new ArrayList<>();
                        for (int j = 0; j < modelArray.length(); j++) {
                            // Gson maps the model object into a generic map, in which JSON numbers
                            // come back as Double and nested objects as maps. Only the name and
                            // image keys are read from this map.
                            HashMap<String, Object> retMap = new Gson().fromJson(modelArray.get(j).toString(), new TypeToken<HashMap<String, Object>>() {}.getType());
                            // A model without a "name" key gives null here, and toString then
                            // throws. The catch below only handles JSONException. The "image" value is
                            // passed on exactly as Gson produced it.
                            list.add(new FunctionData(retMap.get("name").toString(), retMap.get("image"), new Gson().fromJson(modelArray.get(j).toString(), CreateModelData.class), false));
                        }
                        // Stores the category with its id, its parsed models and its name. getInt
                        // throws JSONException when id is missing or cannot be read as a number;
                        // that ends the loop after this category's models were parsed but before
                        // the category is stored.
                        targetList.add(new AiData(dataObject.getInt("id"),  list, dataObject.getString("name")));
                    }
                } catch (JSONException e) {
                    // Parsing errors are only printed. Entries appended before the failure stay in
                    // targetList, so a partly valid response gives a partial AI list rather than
                    // an empty one.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds four rows with the chaining pattern: three direct entries, then three addFunction
     * results, each extended by the adds that follow it.
     */
    private void initGameGroups() {
        gameGroups = new ArrayList<>();
        ArrayList<FunctionData> functionDataList = new ArrayList<>();
        functionDataList.add(new FunctionData("DOS游戏", R.drawable.ic_function_10_1, false));
        functionDataList.add(new FunctionData("算命", R.drawable.ic_function_10_2, false));
        functionDataList.add(new FunctionData("FC模拟器", R.drawable.ic_function_10_3, false));
        // The returned list is row one and receives the next seven adds.
        ArrayList<FunctionData> functionDataList1 = FunctionListHelper.addFunction("数独", R.drawable.ic_function_10_4, false, functionDataList);
        functionDataList1.add(new FunctionData("益智类趣味小游戏", R.drawable.ic_function_10_5, false));
        functionDataList1.add(new FunctionData("2048", R.drawable.ic_function_10_6, false));
        functionDataList1.add(new FunctionData("见缝插针", R.drawable.ic_function_10_7, false));
        functionDataList1.add(new FunctionData("一个都不能死", R.drawable.ic_function_10_8, false));
        functionDataList1.add(new FunctionData("蔷薇花园", R.drawable.ic_function_10_9, false));
        functionDataList1.add(new FunctionData("宝可梦杂交器", R.drawable.ic_function_10_10, false));
        functionDataList1.add(new FunctionData("24点计算器", R.drawable.ic_function_10_11, false));
        ArrayList<FunctionData> functionDataList2 = FunctionListHelper.addFunction("幸运数字计算", R.drawable.ic_function_10_12, false, functionDataList1);
        functionDataList2.add(new FunctionData("生命数字密码", R.drawable.ic_function_10_13, false));
        functionDataList2.add(new FunctionData("挑战10秒", R.drawable.ic_function_10_14, false));
        functionDataList2.add(new FunctionData("井字棋", R.drawable.ic_function_10_15, false));
        functionDataList2.add(new FunctionData("MikuTag", R.drawable.ic_function_10_16, false));
        functionDataList2.add(new FunctionData("贪吃蛇", R.drawable.ic_function_10_17, false));
        functionDataList2.add(new FunctionData("人生重开模拟器", R.drawable.ic_function_10_18, false));
        functionDataList2.add(new FunctionData("小霸王游戏集合", R.drawable.ic_function_10_19, false));
        ArrayList<FunctionData> functionDataList3 = FunctionListHelper.addFunction("飘动的鳗鱼", R.drawable.ic_function_10_20, false, functionDataList2);
        functionDataList3.add(new FunctionData("无聊扑克", R.drawable.ic_function_10_21, false));
        functionDataList3.add(new FunctionData("在线魔方", R.drawable.ic_function_10_22, false));
        functionDataList3.add(new FunctionData("miku音乐游戏", R.drawable.ic_function_10_23, false));
        functionDataList3.add(new FunctionData("遥控小车", R.drawable.ic_function_10_24, false));
        functionDataList3.add(new FunctionData("童年电视", R.drawable.ic_function_10_25, false));
        functionDataList3.add(new FunctionData("黑白棋", R.drawable.ic_function_10_26, false));
        functionDataList3.add(new FunctionData("色彩敏感度测试", R.drawable.ic_function_10_27, false));
        functionDataList3.add(new FunctionData("扑克牌配对", R.drawable.ic_function_10_28, false));
        functionDataList3.add(new FunctionData("切积木", R.drawable.ic_function_10_29, false));
        // Stored in variable order; gameGroups has exactly four rows.
        gameGroups.add(functionDataList);
        gameGroups.add(functionDataList1);
        gameGroups.add(functionDataList2);
        gameGroups.add(functionDataList3);
    }

    /**
     * Builds three rows. Row zero uses the constructor that takes a second string after the label.
     * Row one starts as a new list instead of continuing from row zero, and only row two comes
     * from addFunction. Several labels here also appear in the home, management, game, video or
     * misc categories.
     */
    private void initRecommendGroups() {
        recommendGroups = new ArrayList<>();
        ArrayList<FunctionData> functionDataList = new ArrayList<>();
        // Each of these three entries passes a second string between the label and the icon,
        // unlike every other entry built in this class apart from the AI models.
        functionDataList.add(new FunctionData("亲戚称呼计算", "亲戚称呼轻松咯", R.drawable.ic_function_10_1, false));
        functionDataList.add(new FunctionData("音乐搜索器", "多种格式下载", R.drawable.ic_function_10_2, false));
        functionDataList.add(new FunctionData("FC模拟器", "上百种轻松游戏", R.drawable.ic_function_10_3, false));

        // A separate new list, not derived from row zero, so the addFunction chain for this
        // category starts from here.
        ArrayList<FunctionData> functionDataList1 = new ArrayList<>();
        functionDataList1.add(new FunctionData("查找应用", R.drawable.ic_function_12_1, false));
        functionDataList1.add(new FunctionData("VIP视频解析2", R.drawable.ic_function_12_2, false));
        functionDataList1.add(new FunctionData("快手/抖音图集下载", R.drawable.ic_function_12_3, false));
        // Chains from row one, not from row zero, so row two builds on the three entries just
        // added.
        ArrayList<FunctionData> functionDataList2 = FunctionListHelper.addFunction("时间屏幕", R.drawable.ic_function_12_4, false, functionDataList1);
        functionDataList2.add(new FunctionData("头像大全", R.drawable.ic_function_12_5, false));
        functionDataList2.add(new FunctionData("每日60秒早报", R.drawable.ic_function_12_6, false));
        functionDataList2.add(new FunctionData("短视频解析/去水印", R.drawable.ic_function_12_7, false));
        // recommendGroups ends with exactly three rows, index 0 being the entries that carry the
        // second string.
        recommendGroups.add(functionDataList);
        recommendGroups.add(functionDataList1);
        recommendGroups.add(functionDataList2);
    }

    /**
     * Holds a single row of eleven entries, all added directly, so recognitionGroups always has
     * exactly one row.
     */
    private void initRecognitionGroups() {
        recognitionGroups = new ArrayList<>();
        ArrayList<FunctionData> functionDataList = new ArrayList<>();
        functionDataList.add(new FunctionData("动物识别", R.drawable.ic_function_13_1, false));
        functionDataList.add(new FunctionData("果蔬识别", R.drawable.ic_function_13_2, false));
        functionDataList.add(new FunctionData("菜品识别", R.drawable.ic_function_13_3, false));
        functionDataList.add(new FunctionData("植物识别", R.drawable.ic_function_13_4, false));
        functionDataList.add(new FunctionData("货币识别", R.drawable.ic_function_13_5, false));
        functionDataList.add(new FunctionData("车型识别", R.drawable.ic_function_13_6, false));
        functionDataList.add(new FunctionData("品牌识别", R.drawable.ic_function_13_7, false));
        functionDataList.add(new FunctionData("地标识别", R.drawable.ic_function_13_8, false));
        functionDataList.add(new FunctionData("红酒识别", R.drawable.ic_function_13_9, false));
        functionDataList.add(new FunctionData("通用物体识别", R.drawable.ic_function_13_10, false));
        functionDataList.add(new FunctionData("OCR识别", R.drawable.ic_function_13_11, false));
        // The only add on recognitionGroups, which is why index 0 is its only valid row.
        recognitionGroups.add(functionDataList);
    }

    /**
     * Builds eight rows: three direct entries in row zero, then seven addFunction results, each
     * extended by the adds that follow it.
     */
    private void initSearchGroups() {
        searchGroups = new ArrayList<>();
        ArrayList<FunctionData> functionDataList = new ArrayList<>();
        functionDataList.add(new FunctionData("影视搜索(新)", R.drawable.ic_function_4_1, false));
        functionDataList.add(new FunctionData("网盘搜索器", R.drawable.ic_function_4_2, false));
        functionDataList.add(new FunctionData("每日应用", R.drawable.ic_function_4_3, false));
        // Becomes row one; its adds include a label that also heads a row of the home category.
        ArrayList<FunctionData> functionDataList1 = FunctionListHelper.addFunction("Q绑查询", R.drawable.ic_function_4_4, false, functionDataList);
        functionDataList1.add(new FunctionData("网盘搜索", R.drawable.ic_function_4_5, false));
        functionDataList1.add(new FunctionData("磁力搜索", R.drawable.ic_function_4_6, false));
        functionDataList1.add(new FunctionData("壁纸搜索", R.drawable.ic_function_4_7, false));
        functionDataList1.add(new FunctionData("域名拦截查询", R.drawable.ic_function_4_8, false));
        functionDataList1.add(new FunctionData("查找应用", R.drawable.ic_function_4_9, false));
        functionDataList1.add(new FunctionData("微信公众号封面", R.drawable.ic_function_4_10, false));
        functionDataList1.add(new FunctionData("QQ信息查询", R.drawable.ic_function_4_11, false));
        ArrayList<FunctionData> functionDataList2 = FunctionListHelper.addFunction("百度收录量查询", R.drawable.ic_function_4_12, false, functionDataList1);
        functionDataList2.add(new FunctionData("食物营养查询", R.drawable.ic_function_4_13, false));
        functionDataList2.add(new FunctionData("邮编查询", R.drawable.ic_function_4_14, false));
        functionDataList2.add(new FunctionData("表情包搜索", R.drawable.ic_function_4_15, false));
        functionDataList2.add(new FunctionData("表情包搜索2", R.drawable.ic_function_4_16, false));
        functionDataList2.add(new FunctionData("彩票开奖查询", R.drawable.ic_function_4_17, false));
        functionDataList2.add(new FunctionData("IP查询地理位置", R.drawable.ic_function_4_18, false));
        functionDataList2.add(new FunctionData("手机号归属地查询", R.drawable.ic_function_4_19, false));
        ArrayList<FunctionData> functionDataList3 = FunctionListHelper.addFunction("音乐搜索器", R.drawable.ic_function_4_20, false, functionDataList2);
        functionDataList3.add(new FunctionData("王者荣耀最低战力地区查询", R.drawable.ic_function_4_21, false));
        functionDataList3.add(new FunctionData("阿里图标库搜索", R.drawable.ic_function_4_22, false));
        functionDataList3.add(new FunctionData("摸头gif生成", R.drawable.ic_function_4_23, false));
        ArrayList<FunctionData> functionDataList4 = FunctionListHelper.addFunction("小鸡词典-网络流行词", R.drawable.ic_function_4_24, false, functionDataList3);
        functionDataList4.add(new FunctionData("常用电话号码在线查询", R.drawable.ic_function_4_25, false));
        functionDataList4.add(new FunctionData("世界各国首都查询表", R.drawable.ic_function_4_26, false));
        functionDataList4.add(new FunctionData("在线周公解梦查询工具", R.drawable.ic_function_4_27, false));
        functionDataList4.add(new FunctionData("Emoji表情大全", R.drawable.ic_function_4_28, false));
        functionDataList4.add(new FunctionData("押韵助手", R.drawable.ic_function_4_29, false));
        functionDataList4.add(new FunctionData("GIF搜索", R.drawable.ic_function_4_30, false));
        functionDataList4.add(new FunctionData("全网音乐搜索", R.drawable.ic_function_4_31, false));
        ArrayList<FunctionData> functionDataList5 = FunctionListHelper.addFunction("天气查询", R.drawable.ic_function_4_32, false, functionDataList4);
        functionDataList5.add(new FunctionData("快递查询", R.drawable.ic_function_4_33, false));
        functionDataList5.add(new FunctionData("快递查询②", R.drawable.ic_function_4_34, false));
        functionDataList5.add(new FunctionData("快递100查询", R.drawable.ic_function_4_35, false));
        functionDataList5.add(new FunctionData("Whois查询", R.drawable.ic_function_4_36, false));
        functionDataList5.add(new FunctionData("生肖计算年龄", R.drawable.ic_function_4_37, false));
        functionDataList5.add(new FunctionData("汉典", R.drawable.ic_function_4_38, false));
        // This label was already added to row one of this category with another icon; both entries
        // are kept, so the category lists it twice.
        functionDataList5.add(new FunctionData("磁力搜索", R.drawable.ic_function_4_39, false));
        ArrayList<FunctionData> functionDataList6 = FunctionListHelper.addFunction("全国车牌号简称", R.drawable.ic_function_4_40, false, functionDataList5);
        functionDataList6.add(new FunctionData("银行卡信息查询", R.drawable.ic_function_4_41, false));
        functionDataList6.add(new FunctionData("骚扰电话查询", R.drawable.ic_function_4_42, false));
        functionDataList6.add(new FunctionData("成语接龙", R.drawable.ic_function_4_43, false));
        functionDataList6.add(new FunctionData("历史价格查询", R.drawable.ic_function_4_44, false));
        functionDataList6.add(new FunctionData("歇后语查询", R.drawable.ic_function_4_45, false));
        ArrayList<FunctionData> functionDataList7 = FunctionListHelper.addFunction("世界各国首都", R.drawable.ic_function_4_46, false, functionDataList6);
        functionDataList7.add(new FunctionData("小霸王游戏搜索", R.drawable.ic_function_4_47, false));
        functionDataList7.add(new FunctionData("随机语录句子", R.drawable.ic_function_4_48, false));
        functionDataList7.add(new FunctionData("垃圾分类查询", R.drawable.ic_function_4_49, false));
        functionDataList7.add(new FunctionData("成语词典", R.drawable.ic_function_4_50, false));
        functionDataList7.add(new FunctionData("字典查询", R.drawable.ic_function_4_51, false));
        functionDataList7.add(new FunctionData("缩写查询", R.drawable.ic_function_4_52, false));
        // Stored in variable order, so searchGroups has exactly eight rows and index 7 is the last
        // chained list.
        searchGroups.add(functionDataList);
        searchGroups.add(functionDataList1);
        searchGroups.add(functionDataList2);
        searchGroups.add(functionDataList3);
        searchGroups.add(functionDataList4);
        searchGroups.add(functionDataList5);
        searchGroups.add(functionDataList6);
        searchGroups.add(functionDataList7);
    }

    /**
     * Builds twelve rows, the most of any category. Row zero has three direct entries, and each of
     * the eleven addFunction results becomes the next row, extended by the adds that follow it.
     */
    private void initImageGroups() {
        imageGroups = new ArrayList<>();
        ArrayList<FunctionData> functionDataList = new ArrayList<>();
        functionDataList.add(new FunctionData("acg图片", R.drawable.ic_function_3_1, false));
        functionDataList.add(new FunctionData("签名生成", R.drawable.ic_function_3_2, false));
        functionDataList.add(new FunctionData("随机腹肌照", R.drawable.ic_function_3_3, false));
        ArrayList<FunctionData> functionDataList1 = FunctionListHelper.addFunction("简笔画恐龙", R.drawable.ic_function_3_4, false, functionDataList);
        functionDataList1.add(new FunctionData("Q版暹罗猫", R.drawable.ic_function_3_5, false));
        functionDataList1.add(new FunctionData("懒加载gif", R.drawable.ic_function_3_6, false));
        functionDataList1.add(new FunctionData("摸鱼人日报", R.drawable.ic_function_3_7, false));
        functionDataList1.add(new FunctionData("生成马冬梅gif", R.drawable.ic_function_3_8, false));
        functionDataList1.add(new FunctionData("原神日历", R.drawable.ic_function_3_9, false));
        functionDataList1.add(new FunctionData("随机IKUN表情包", R.drawable.ic_function_3_10, false));
        functionDataList1.add(new FunctionData("黑丝举牌", R.drawable.ic_function_3_11, false));
        ArrayList<FunctionData> functionDataList2 = FunctionListHelper.addFunction("小人举牌生成", R.drawable.ic_function_3_12, false, functionDataList1);
        functionDataList2.add(new FunctionData("图片系列", R.drawable.ic_function_3_13, false));
        functionDataList2.add(new FunctionData("MC酱图片", R.drawable.ic_function_3_14, false));
        functionDataList2.add(new FunctionData("流光动图生成", R.drawable.ic_function_3_15, false));
        functionDataList2.add(new FunctionData("随机情侣头像", R.drawable.ic_function_3_16, false));
        // This entry and the next pass true as the last argument. Every other entry and
        // addFunction call in this category passes false.
        functionDataList2.add(new FunctionData("图片尺寸修改", R.drawable.ic_function_3_17, true));
        functionDataList2.add(new FunctionData("提高图片清晰度(支持三端mac/pc/Android)", R.drawable.ic_function_3_18, true));
        functionDataList2.add(new FunctionData("随机小姐姐", R.drawable.ic_function_3_19, false));
        ArrayList<FunctionData> functionDataList3 = FunctionListHelper.addFunction("随机三坑少女", R.drawable.ic_function_3_20, false, functionDataList2);
        functionDataList3.add(new FunctionData("[手写]我的爱只给xx", R.drawable.ic_function_3_21, false));
        functionDataList3.add(new FunctionData("[手写]以爱之名留在xx身边", R.drawable.ic_function_3_22, false));
        functionDataList3.add(new FunctionData("[手写]时间会验证我对xx的爱", R.drawable.ic_function_3_23, false));
        functionDataList3.add(new FunctionData("星露谷日历", R.drawable.ic_function_3_24, false));
        functionDataList3.add(new FunctionData("LOL推荐出装", R.drawable.ic_function_3_25, false));
        functionDataList3.add(new FunctionData("视频壁纸大全", R.drawable.ic_function_3_26, false));
        functionDataList3.add(new FunctionData("买家福利秀", R.drawable.ic_function_3_27, false));
        ArrayList<FunctionData> functionDataList4 = FunctionListHelper.addFunction("随机龙图", R.drawable.ic_function_3_28, false, functionDataList3);
        functionDataList4.add(new FunctionData("压缩GIF", R.drawable.ic_function_3_29, false));
        functionDataList4.add(new FunctionData("Bing每日一图", R.drawable.ic_function_3_30, false));
        functionDataList4.add(new FunctionData("WORD转TXT", R.drawable.ic_function_3_31, false));
        functionDataList4.add(new FunctionData("WORD转PDF", R.drawable.ic_function_3_32, false));
        functionDataList4.add(new FunctionData("WORD转HTML", R.drawable.ic_function_3_33, false));
        functionDataList4.add(new FunctionData("WORD转DOCX", R.drawable.ic_function_3_34, false));
        functionDataList4.add(new FunctionData("PDF转WORD", R.drawable.ic_function_3_35, false));
        functionDataList4.add(new FunctionData("WORD转XPS", R.drawable.ic_function_3_36, false));
        functionDataList4.add(new FunctionData("PDF转PPTX", R.drawable.ic_function_3_37, false));
        functionDataList4.add(new FunctionData("PDF转EXCEL", R.drawable.ic_function_3_38, false));
        functionDataList4.add(new FunctionData("PDF转TXT", R.drawable.ic_function_3_39, false));
        ArrayList<FunctionData> functionDataList5 = FunctionListHelper.addFunction("PDF转DOCX", R.drawable.ic_function_3_40, false, functionDataList4);
        functionDataList5.add(new FunctionData("图片拼接①", R.drawable.ic_function_3_41, false));
        functionDataList5.add(new FunctionData("图片转PDF", R.drawable.ic_function_3_42, false));
        functionDataList5.add(new FunctionData("图像对比度增强", R.drawable.ic_function_3_43, false));
        functionDataList5.add(new FunctionData("图片拼接②", R.drawable.ic_function_3_44, false));
        functionDataList5.add(new FunctionData("图片去水印AI版", R.drawable.ic_function_3_45, false));
        functionDataList5.add(new FunctionData("AI图像擦除", R.drawable.ic_function_3_46, false));
        functionDataList5.add(new FunctionData("情侣头像匹配", R.drawable.ic_function_3_47, false));
        functionDataList5.add(new FunctionData("图片变绿", R.drawable.ic_function_3_48, false));
        ArrayList<FunctionData> functionDataList6 = FunctionListHelper.addFunction("Cyberpunk2077", R.drawable.ic_function_3_49, false, functionDataList5);
        functionDataList6.add(new FunctionData("头像贴纸", R.drawable.ic_function_3_50, false));
        functionDataList6.add(new FunctionData("P站风格生成", R.drawable.ic_function_3_51, false));
        functionDataList6.add(new FunctionData("ACG表情包制作", R.drawable.ic_function_3_52, false));
        functionDataList6.add(new FunctionData("微博生成器", R.drawable.ic_function_3_53, false));
        functionDataList6.add(new FunctionData("youtube风格logo生成", R.drawable.ic_function_3_54, false));
        functionDataList6.add(new FunctionData("图片水印", R.drawable.ic_function_3_55, false));
        functionDataList6.add(new FunctionData("二维码生成", R.drawable.ic_function_3_56, false));
        ArrayList<FunctionData> functionDataList7 = FunctionListHelper.addFunction("九宫格切图", R.drawable.ic_function_3_57, false, functionDataList6);
        functionDataList7.add(new FunctionData("隐藏图制作", R.drawable.ic_function_3_58, false));
        functionDataList7.add(new FunctionData("纯色图制作", R.drawable.ic_function_3_59, false));
        functionDataList7.add(new FunctionData("图片取色", R.drawable.ic_function_3_60, false));
        functionDataList7.add(new FunctionData("图片像素化", R.drawable.ic_function_3_61, false));
        functionDataList7.add(new FunctionData("图片文字化", R.drawable.ic_function_3_62, false));
        functionDataList7.add(new FunctionData("图片批量压缩", R.drawable.ic_function_3_63, false));
        functionDataList7.add(new FunctionData("图片压缩", R.drawable.ic_function_3_64, false));
        ArrayList<FunctionData> functionDataList8 = FunctionListHelper.addFunction("毛玻璃图片生成", R.drawable.ic_function_3_65, false, functionDataList7);
        functionDataList8.add(new FunctionData("图片转黑白", R.drawable.ic_function_3_66, false));
        functionDataList8.add(new FunctionData("图片转素描图", R.drawable.ic_function_3_67, false));
        functionDataList8.add(new FunctionData("LowPoly图片生成", R.drawable.ic_function_3_68, false));
        functionDataList8.add(new FunctionData("壁纸大全", R.drawable.ic_function_3_69, false));
        functionDataList8.add(new FunctionData("GIF图片分解", R.drawable.ic_function_3_70, false));
        functionDataList8.add(new FunctionData("头像大全二", R.drawable.ic_function_3_71, false));
        functionDataList8.add(new FunctionData("头像大全", R.drawable.ic_function_3_72, false));
        functionDataList8.add(new FunctionData("王者一图识英雄", R.drawable.ic_function_3_73, false));
        functionDataList8.add(new FunctionData("王者荣耀图集", R.drawable.ic_function_3_74, false));
        functionDataList8.add(new FunctionData("黑白图上色", R.drawable.ic_function_3_75, false));
        functionDataList8.add(new FunctionData("以图搜图", R.drawable.ic_function_3_76, false));
        functionDataList8.add(new FunctionData("头像制作", R.drawable.ic_function_3_77, false));
        functionDataList8.add(new FunctionData("图片清晰度提升", R.drawable.ic_function_3_78, false));
        functionDataList8.add(new FunctionData("360识图", R.drawable.ic_function_3_79, false));
        functionDataList8.add(new FunctionData("视频转GIF", R.drawable.ic_function_3_80, false));
        ArrayList<FunctionData> functionDataList9 = FunctionListHelper.addFunction("百度识图", R.drawable.ic_function_3_82, false, functionDataList8);
        functionDataList9.add(new FunctionData("Ascii2d识图", R.drawable.ic_function_3_81, false));
        functionDataList9.add(new FunctionData("搜狗识图", R.drawable.ic_function_3_82, false));
        functionDataList9.add(new FunctionData("AGC识图", R.drawable.ic_function_3_83, false));
        functionDataList9.add(new FunctionData("以花识图", R.drawable.ic_function_3_84, false));
        functionDataList9.add(new FunctionData("saucenao", R.drawable.ic_function_3_85, false));
        functionDataList9.add(new FunctionData("次元搜图", R.drawable.ic_function_3_86, false));
        functionDataList9.add(new FunctionData("Yandex识图", R.drawable.ic_function_3_87, false));
        functionDataList9.add(new FunctionData("卡通形象生成", R.drawable.ic_function_3_88, false));
        functionDataList9.add(new FunctionData("二次元捏脸", R.drawable.ic_function_3_89, false));
        functionDataList9.add(new FunctionData("搞笑创意图片生成器", R.drawable.ic_function_3_90, false));
        functionDataList9.add(new FunctionData("BgRemover", R.drawable.ic_function_3_91, false));
        functionDataList9.add(new FunctionData("压缩图像文件", R.drawable.ic_function_3_92, false));
        functionDataList9.add(new FunctionData("HTML转图片", R.drawable.ic_function_3_93, false));
        functionDataList9.add(new FunctionData("万物皆可摸", R.drawable.ic_function_3_94, false));
        functionDataList9.add(new FunctionData("转换JPG", R.drawable.ic_function_3_95, false));
        functionDataList9.add(new FunctionData("电影字幕生成器", R.drawable.ic_function_3_96, false));
        functionDataList9.add(new FunctionData("像素肖像生成", R.drawable.ic_function_3_97, false));
        functionDataList9.add(new FunctionData("虚拟ai生成人脸", R.drawable.ic_function_3_98, false));
        functionDataList9.add(new FunctionData("纸片人制作", R.drawable.ic_function_3_99, false));
        functionDataList9.add(new FunctionData("AutoDraw", R.drawable.ic_function_3_100, false));
        functionDataList9.add(new FunctionData("文字生成图片", R.drawable.ic_function_3_101, false));
        ArrayList<FunctionData> functionDataList10 = FunctionListHelper.addFunction("图片无损压缩", R.drawable.ic_function_3_102, false, functionDataList9);
        functionDataList10.add(new FunctionData("视频转GIF②", R.drawable.ic_function_3_103, false));
        functionDataList10.add(new FunctionData("表情包大全", R.drawable.ic_function_3_104, false));
        functionDataList10.add(new FunctionData("AI发型设计", R.drawable.ic_function_3_104, false));
        functionDataList10.add(new FunctionData("pdf转图片", R.drawable.ic_function_3_105, false));
        functionDataList10.add(new FunctionData("在线抠图", R.drawable.ic_function_3_106, false));
        functionDataList10.add(new FunctionData("油画肖像生成", R.drawable.ic_function_3_107, false));
        functionDataList10.add(new FunctionData("PornHub风格图片生成", R.drawable.ic_function_3_108, false));
        functionDataList10.add(new FunctionData("三合一收款码", R.drawable.ic_function_3_109, false));
        functionDataList10.add(new FunctionData("图片转ASCII字符", R.drawable.ic_function_3_110, false));
        functionDataList10.add(new FunctionData("SVG波浪图生成", R.drawable.ic_function_3_111, false));
        functionDataList10.add(new FunctionData("图片格式转换", R.drawable.ic_function_3_112, false));
        functionDataList10.add(new FunctionData("图片占位符", R.drawable.ic_function_3_113, false));
        functionDataList10.add(new FunctionData("图片EXIF信息查看", R.drawable.ic_function_3_114, false));
        functionDataList10.add(new FunctionData("图片转BASE64", R.drawable.ic_function_3_115, false));
        functionDataList10.add(new FunctionData("图片加包浆", R.drawable.ic_function_3_116, false));
        functionDataList10.add(new FunctionData("在线网页截图", R.drawable.ic_function_3_117, false));
        // This label also occurs in row six of this category, so the image category lists it twice
        // with different icons.
        functionDataList10.add(new FunctionData("微博生成器", R.drawable.ic_function_3_118, false));
        functionDataList10.add(new FunctionData("以图搜番", R.drawable.ic_function_3_119, false));
        functionDataList10.add(new FunctionData("人脸相似度对比", R.drawable.ic_function_3_120, false));
        functionDataList10.add(new FunctionData("在线代码截图", R.drawable.ic_function_3_121, false));
        functionDataList10.add(new FunctionData("圆角图片生成", R.drawable.ic_function_3_122, false));
        ArrayList<FunctionData> functionDataList11 = FunctionListHelper.addFunction("ACG表情包制作", R.drawable.ic_function_3_123, false, functionDataList10);
        functionDataList11.add(new FunctionData("随机头像", R.drawable.ic_function_3_124, false));
        functionDataList11.add(new FunctionData("头像加圣诞帽", R.drawable.ic_function_3_125, false));
        functionDataList11.add(new FunctionData("Youtube风格图片生成", R.drawable.ic_function_3_126, false));
        functionDataList11.add(new FunctionData("随机壁纸", R.drawable.ic_function_3_127, false));
        functionDataList11.add(new FunctionData("图片提取文字", R.drawable.ic_function_3_128, false));
        functionDataList11.add(new FunctionData("抖音风格文字生成", R.drawable.ic_function_3_129, false));
        functionDataList11.add(new FunctionData("头像加口罩", R.drawable.ic_function_3_130, false));
        functionDataList11.add(new FunctionData("OCR识别2", R.drawable.ic_function_3_131, false));
        functionDataList11.add(new FunctionData("短信表情包", R.drawable.ic_function_3_132, false));
        functionDataList11.add(new FunctionData("图片无损放大", R.drawable.ic_function_3_133, false));
        functionDataList11.add(new FunctionData("图片去水印方法", R.drawable.ic_function_3_134, false));
        functionDataList11.add(new FunctionData("AI人工智能图片放大", R.drawable.ic_function_3_136, false));
        // Stored in variable order, giving imageGroups exactly twelve rows.
        imageGroups.add(functionDataList);
        imageGroups.add(functionDataList1);
        imageGroups.add(functionDataList2);
        imageGroups.add(functionDataList3);
        imageGroups.add(functionDataList4);
        imageGroups.add(functionDataList5);
        imageGroups.add(functionDataList6);
        imageGroups.add(functionDataList7);
        imageGroups.add(functionDataList8);
        imageGroups.add(functionDataList9);
        imageGroups.add(functionDataList10);
        imageGroups.add(functionDataList11);
    }

    /**
     * Builds three rows. The three direct entries in row zero pass true as their flag, while the
     * addFunction calls and every later add pass false.
     */
    private void initVideoGroups() {
        videoGroups = new ArrayList<>();
        ArrayList<FunctionData> functionDataList = new ArrayList<>();
        // The first of three entries passing true; nothing else in this category does.
        functionDataList.add(new FunctionData("短视频去水印", R.drawable.ic_function_5_1, true));
        functionDataList.add(new FunctionData("小世界解析", R.drawable.ic_function_5_2, true));
        functionDataList.add(new FunctionData("图集去水印", R.drawable.ic_function_5_3, true));
        ArrayList<FunctionData> functionDataList1 = FunctionListHelper.addFunction("QQ照片墙获取", R.drawable.ic_function_5_4, false, functionDataList);
        functionDataList1.add(new FunctionData("资源嗅探", R.drawable.ic_function_5_5, false));
        functionDataList1.add(new FunctionData("快手作品解析", R.drawable.ic_function_5_6, false));
        functionDataList1.add(new FunctionData("小红书提取图片", R.drawable.ic_function_5_7, false));
        functionDataList1.add(new FunctionData("小红书提取视频", R.drawable.ic_function_5_8, false));
        functionDataList1.add(new FunctionData("B站视频解析", R.drawable.ic_function_5_9, false));
        functionDataList1.add(new FunctionData("图片取直链", R.drawable.ic_function_5_10, false));
        functionDataList1.add(new FunctionData("视频提取音频", R.drawable.ic_function_5_11, false));
        ArrayList<FunctionData> functionDataList2 = FunctionListHelper.addFunction("B站封面提取", R.drawable.ic_function_5_12, false, functionDataList1);
        functionDataList2.add(new FunctionData("短视频解析/去水印", R.drawable.ic_function_5_13, false));
        functionDataList2.add(new FunctionData("抖音/快手去水印", R.drawable.ic_function_5_14, false));
        // The same label is in the home category's first row, with its own icon.
        functionDataList2.add(new FunctionData("快手/抖音图集下载", R.drawable.ic_function_5_15, false));
        functionDataList2.add(new FunctionData("网页图片提取", R.drawable.ic_function_5_16, false));
        functionDataList2.add(new FunctionData("蓝奏云直链提取", R.drawable.ic_function_5_17, false));
        functionDataList2.add(new FunctionData("网易云音乐解析", R.drawable.ic_function_5_18, false));
        functionDataList2.add(new FunctionData("VIP影视解析", R.drawable.ic_function_5_19, false));
        functionDataList2.add(new FunctionData("VIP视频解析2", R.drawable.ic_function_5_20, false));
        functionDataList2.add(new FunctionData("全名K歌音乐解析", R.drawable.ic_function_5_21, false));
        // Stored in variable order, giving videoGroups exactly three rows.
        videoGroups.add(functionDataList);
        videoGroups.add(functionDataList1);
        videoGroups.add(functionDataList2);
    }

    /**
     * Builds eight rows: three direct entries, then seven addFunction results, each extended by
     * the adds that follow it.
     */
    private void initTextGroups() {
        textGroups = new ArrayList<>();
        ArrayList<FunctionData> functionDataList = new ArrayList<>();
        functionDataList.add(new FunctionData("名人句子", R.drawable.ic_function_7_1, false));
        functionDataList.add(new FunctionData("获取人设", R.drawable.ic_function_7_2, false));
        functionDataList.add(new FunctionData("答案之书", R.drawable.ic_function_7_3, false));
        ArrayList<FunctionData> functionDataList1 = FunctionListHelper.addFunction("倒数日获取", R.drawable.ic_function_7_4, false, functionDataList);
        functionDataList1.add(new FunctionData("随机弱智吧问答", R.drawable.ic_function_7_5, false));
        functionDataList1.add(new FunctionData("第五人格随机发癫句子", R.drawable.ic_function_7_6, false));
        functionDataList1.add(new FunctionData("神回复", R.drawable.ic_function_7_7, false));
        functionDataList1.add(new FunctionData("我在人间凑数的日子", R.drawable.ic_function_7_8, false));
        functionDataList1.add(new FunctionData("脑筋急转弯", R.drawable.ic_function_7_9, false));
        functionDataList1.add(new FunctionData("舔狗日记", R.drawable.ic_function_7_10, false));
        functionDataList1.add(new FunctionData("随机笑话", R.drawable.ic_function_7_11, false));
        ArrayList<FunctionData> functionDataList2 = FunctionListHelper.addFunction("疯狂星期四", R.drawable.ic_function_7_12, false, functionDataList1);
        functionDataList2.add(new FunctionData("恋爱小游戏", R.drawable.ic_function_7_13, false));
        functionDataList2.add(new FunctionData("五笔编码", R.drawable.ic_function_7_14, false));
        functionDataList2.add(new FunctionData("拆字", R.drawable.ic_function_7_15, false));
        functionDataList2.add(new FunctionData("文本替换", R.drawable.ic_function_7_16, false));
        functionDataList2.add(new FunctionData("摩斯电码", R.drawable.ic_function_7_17, false));
        functionDataList2.add(new FunctionData("RC4加解密", R.drawable.ic_function_7_18, false));
        functionDataList2.add(new FunctionData("数字转上下标", R.drawable.ic_function_7_19, false));
        ArrayList<FunctionData> functionDataList3 = FunctionListHelper.addFunction("特殊文本生成", R.drawable.ic_function_7_20, false, functionDataList2);
        functionDataList3.add(new FunctionData("迷你英文生成", R.drawable.ic_function_7_21, false));
        functionDataList3.add(new FunctionData("艺术字体制作", R.drawable.ic_function_7_22, false));
        functionDataList3.add(new FunctionData("毒鸡汤", R.drawable.ic_function_7_23, false));
        ArrayList<FunctionData> functionDataList4 = FunctionListHelper.addFunction("对联生成器", R.drawable.ic_function_7_24, false, functionDataList3);
        functionDataList4.add(new FunctionData("原神一言", R.drawable.ic_function_7_25, false));
        functionDataList4.add(new FunctionData("污妖王", R.drawable.ic_function_7_26, false));
        functionDataList4.add(new FunctionData("评论区马屁精", R.drawable.ic_function_7_27, false));
        functionDataList4.add(new FunctionData("随机小说推文", R.drawable.ic_function_7_28, false));
        functionDataList4.add(new FunctionData("狗屁不通生成器", R.drawable.ic_function_7_29, false));
        functionDataList4.add(new FunctionData("随机一文", R.drawable.ic_function_7_30, false));
        functionDataList4.add(new FunctionData("疯狂星期四2", R.drawable.ic_function_7_31, false));
        ArrayList<FunctionData> functionDataList5 = FunctionListHelper.addFunction("Base64加解密", R.drawable.ic_function_7_32, false, functionDataList4);
        functionDataList5.add(new FunctionData("UTF-8转码", R.drawable.ic_function_7_33, false));
        functionDataList5.add(new FunctionData("emoji表情大全", R.drawable.ic_function_7_34, false));
        functionDataList5.add(new FunctionData("毒鸡汤②", R.drawable.ic_function_7_35, false));
        functionDataList5.add(new FunctionData("彩虹屁生成器", R.drawable.ic_function_7_36, false));
        functionDataList5.add(new FunctionData("暗语翻译器", R.drawable.ic_function_7_37, false));
        functionDataList5.add(new FunctionData("营销文案制作", R.drawable.ic_function_7_38, false));
        functionDataList5.add(new FunctionData("聊天机器人", R.drawable.ic_function_7_39, false));
        ArrayList<FunctionData> functionDataList6 = FunctionListHelper.addFunction("鬼畜字符生成器", R.drawable.ic_function_7_40, false, functionDataList5);
        functionDataList6.add(new FunctionData("文本差异比较", R.drawable.ic_function_7_41, false));
        functionDataList6.add(new FunctionData("彩色文字生成", R.drawable.ic_function_7_42, false));
        functionDataList6.add(new FunctionData("怪异英文字生成", R.drawable.ic_function_7_43, false));
        functionDataList6.add(new FunctionData("简体字繁体字互转", R.drawable.ic_function_7_44, false));
        functionDataList6.add(new FunctionData("汉字转拼音", R.drawable.ic_function_7_45, false));
        functionDataList6.add(new FunctionData("一个顶俩", R.drawable.ic_function_7_46, false));
        functionDataList6.add(new FunctionData("金额数字大写", R.drawable.ic_function_7_47, false));
        functionDataList6.add(new FunctionData("全能文本转换", R.drawable.ic_function_7_48, false));
        ArrayList<FunctionData> functionDataList7 = FunctionListHelper.addFunction("数字添加千分位", R.drawable.ic_function_7_49, false, functionDataList6);
        functionDataList7.add(new FunctionData("拼音字母表", R.drawable.ic_function_7_50, false));
        functionDataList7.add(new FunctionData("藏头诗生成", R.drawable.ic_function_7_51, false));
        functionDataList7.add(new FunctionData("王者荣耀特殊名称", R.drawable.ic_function_7_52, false));
        functionDataList7.add(new FunctionData("吃鸡彩色字体", R.drawable.ic_function_7_53, false));
        functionDataList7.add(new FunctionData("中英混排工具", R.drawable.ic_function_7_54, false));
        functionDataList7.add(new FunctionData("文章字数统计", R.drawable.ic_function_7_55, false));
        functionDataList7.add(new FunctionData("文本去重工具", R.drawable.ic_function_7_56, false));
        functionDataList7.add(new FunctionData("文本添加行号", R.drawable.ic_function_7_57, false));
        functionDataList7.add(new FunctionData("在线文本比较", R.drawable.ic_function_7_58, false));
        functionDataList7.add(new FunctionData("文本空行清楚", R.drawable.ic_function_7_59, false));
        functionDataList7.add(new FunctionData("SHA哈希加密", R.drawable.ic_function_7_60, false));
        functionDataList7.add(new FunctionData("AES加解密", R.drawable.ic_function_7_61, false));
        functionDataList7.add(new FunctionData("DES加解密", R.drawable.ic_function_7_62, false));
        // Stored in variable order, giving textGroups exactly eight rows.
        textGroups.add(functionDataList);
        textGroups.add(functionDataList1);
        textGroups.add(functionDataList2);
        textGroups.add(functionDataList3);
        textGroups.add(functionDataList4);
        textGroups.add(functionDataList5);
        textGroups.add(functionDataList6);
        textGroups.add(functionDataList7);
    }

    /**
     * Builds four rows: three direct entries, then three addFunction results, each extended by the
     * adds that follow it.
     */
    private void initDevGroups() {
        devGroups = new ArrayList<>();
        ArrayList<FunctionData> functionDataList = new ArrayList<>();
        functionDataList.add(new FunctionData("网页生成APP", R.drawable.ic_function_6_1, false));
        functionDataList.add(new FunctionData("颜色处理", R.drawable.ic_function_6_2, false));
        functionDataList.add(new FunctionData("格式转换神器", R.drawable.ic_function_6_3, false));
        ArrayList<FunctionData> functionDataList1 = FunctionListHelper.addFunction("Json格式化", R.drawable.ic_function_6_4, false, functionDataList);
        functionDataList1.add(new FunctionData("嗅探网页", R.drawable.ic_function_6_5, false));
        functionDataList1.add(new FunctionData("网页获源", R.drawable.ic_function_6_6, false));
        functionDataList1.add(new FunctionData("表白网页制作", R.drawable.ic_function_6_7, false));
        functionDataList1.add(new FunctionData("轻文档", R.drawable.ic_function_6_8, false));
        functionDataList1.add(new FunctionData("正则大全", R.drawable.ic_function_6_9, false));
        functionDataList1.add(new FunctionData("XML转JSON", R.drawable.ic_function_6_10, false));
        functionDataList1.add(new FunctionData("HTML转JSX", R.drawable.ic_function_6_11, false));
        ArrayList<FunctionData> functionDataList2 = FunctionListHelper.addFunction("正则表达式测试", R.drawable.ic_function_6_12, false, functionDataList1);
        functionDataList2.add(new FunctionData("JS代码压缩工具", R.drawable.ic_function_6_13, false));
        functionDataList2.add(new FunctionData("CSS代码压缩工具", R.drawable.ic_function_6_14, false));
        functionDataList2.add(new FunctionData("XML代码压缩工具", R.drawable.ic_function_6_15, false));
        ArrayList<FunctionData> functionDataList3 = FunctionListHelper.addFunction("HTML代码压缩工具", R.drawable.ic_function_6_16, false, functionDataList2);
        functionDataList3.add(new FunctionData("JS代码格式化", R.drawable.ic_function_6_17, false));
        functionDataList3.add(new FunctionData("CSS代码格式化", R.drawable.ic_function_6_18, false));
        functionDataList3.add(new FunctionData("XML代码格式化", R.drawable.ic_function_6_19, false));
        functionDataList3.add(new FunctionData("HTML代码格式化", R.drawable.ic_function_6_20, false));
        functionDataList3.add(new FunctionData("JSON格式化效验工具", R.drawable.ic_function_6_21, false));
        functionDataList3.add(new FunctionData("CSS气泡生成器", R.drawable.ic_function_6_22, false));
        functionDataList3.add(new FunctionData("常用Linux命令", R.drawable.ic_function_6_23, false));
        functionDataList3.add(new FunctionData("全能进制转换", R.drawable.ic_function_6_24, false));
        // Stored in variable order, giving devGroups exactly four rows.
        devGroups.add(functionDataList);
        devGroups.add(functionDataList1);
        devGroups.add(functionDataList2);
        devGroups.add(functionDataList3);
    }

    /**
     * Builds five rows: three direct entries, then four addFunction results, each extended by the
     * adds that follow it.
     */
    private void initCalculatorGroups() {
        calculatorGroups = new ArrayList<>();
        ArrayList<FunctionData> functionDataList = new ArrayList<>();
        functionDataList.add(new FunctionData("普通计算器", R.drawable.ic_function_8_1, false));
        functionDataList.add(new FunctionData("长度转换", R.drawable.ic_function_8_2, false));
        functionDataList.add(new FunctionData("科学计算器", R.drawable.ic_function_8_3, false));
        ArrayList<FunctionData> functionDataList1 = FunctionListHelper.addFunction("BMI计算器", R.drawable.ic_function_8_4, false, functionDataList);
        functionDataList1.add(new FunctionData("体积转换", R.drawable.ic_function_8_5, false));
        functionDataList1.add(new FunctionData("房贷计算器", R.drawable.ic_function_8_6, false));
        functionDataList1.add(new FunctionData("体脂计算器", R.drawable.ic_function_8_7, false));
        functionDataList1.add(new FunctionData("预产期计算器", R.drawable.ic_function_8_8, false));
        functionDataList1.add(new FunctionData("阴阳转换万年历", R.drawable.ic_function_8_9, false));
        functionDataList1.add(new FunctionData("在线度量转换器", R.drawable.ic_function_8_10, false));
        functionDataList1.add(new FunctionData("温度单位转换", R.drawable.ic_function_8_11, false));
        ArrayList<FunctionData> functionDataList2 = FunctionListHelper.addFunction("重量单位换算", R.drawable.ic_function_8_12, false, functionDataList1);
        functionDataList2.add(new FunctionData("长度单位转换", R.drawable.ic_function_8_13, false));
        functionDataList2.add(new FunctionData("速度单位转换", R.drawable.ic_function_8_14, false));
        functionDataList2.add(new FunctionData("力单位转换", R.drawable.ic_function_8_15, false));
        functionDataList2.add(new FunctionData("密度单位转换", R.drawable.ic_function_8_16, false));
        functionDataList2.add(new FunctionData("时间单位转换", R.drawable.ic_function_8_17, false));
        functionDataList2.add(new FunctionData("实时汇率转换", R.drawable.ic_function_8_18, false));
        functionDataList2.add(new FunctionData("储存数据单位转换", R.drawable.ic_function_8_19, false));
        ArrayList<FunctionData> functionDataList3 = FunctionListHelper.addFunction("功率单位转换", R.drawable.ic_function_8_20, false, functionDataList2);
        functionDataList3.add(new FunctionData("面积单位转换", R.drawable.ic_function_8_21, false));
        functionDataList3.add(new FunctionData("在线年龄计算器", R.drawable.ic_function_8_22, false));
        functionDataList3.add(new FunctionData("提前还款计算器", R.drawable.ic_function_8_23, false));
        functionDataList3.add(new FunctionData("大学生体测计算器", R.drawable.ic_function_8_24, false));
        functionDataList3.add(new FunctionData("购买能力评估计算器", R.drawable.ic_function_8_25, false));
        functionDataList3.add(new FunctionData("热量转换", R.drawable.ic_function_8_26, false));
        functionDataList3.add(new FunctionData("排卵期计算", R.drawable.ic_function_8_27, false));
        functionDataList3.add(new FunctionData("元素周期表", R.drawable.ic_function_8_28, false));
        functionDataList3.add(new FunctionData("税费计算器", R.drawable.ic_function_8_29, false));
        functionDataList3.add(new FunctionData("诉讼费计算器", R.drawable.ic_function_8_30, false));
        ArrayList<FunctionData> functionDataList4 = FunctionListHelper.addFunction("女性生理期计算", R.drawable.ic_function_8_31, false, functionDataList3);
        functionDataList4.add(new FunctionData("压力单位转换", R.drawable.ic_function_8_32, false));
        functionDataList4.add(new FunctionData("体积单位转换", R.drawable.ic_function_8_33, false));
        functionDataList4.add(new FunctionData("经纬度转换", R.drawable.ic_function_8_34, false));
        functionDataList4.add(new FunctionData("国学知识", R.drawable.ic_function_8_35, false));
        functionDataList4.add(new FunctionData("手语翻译", R.drawable.ic_function_8_36, false));
        // Stored in variable order, giving calculatorGroups exactly five rows.
        calculatorGroups.add(functionDataList);
        calculatorGroups.add(functionDataList1);
        calculatorGroups.add(functionDataList2);
        calculatorGroups.add(functionDataList3);
        calculatorGroups.add(functionDataList4);
    }

    /**
     * Builds rows as plain new lists with no addFunction chaining, and every entry uses the
     * two-argument constructor that takes only a label and the flag, with no icon resource.
     */
    private void initMiscGroups() {
        miscGroups = new ArrayList<>();
        ArrayList<FunctionData> functionDataList = new ArrayList<>();
        functionDataList.add(new FunctionData("获取qrsig(空间)", false));
        functionDataList.add(new FunctionData("获取qrsig(群)", false));
        functionDataList.add(new FunctionData("获取qrsig(音乐)", false));
        functionDataList.add(new FunctionData("搜索隐藏Q群", false));
        functionDataList.add(new FunctionData("喝水提醒", false));
        functionDataList.add(new FunctionData("游戏礼包领取", false));
        functionDataList.add(new FunctionData("幻兽帕鲁配种", false));
        functionDataList.add(new FunctionData("我不是盐神", false));
        functionDataList.add(new FunctionData("满分作文生成器", false));
        functionDataList.add(new FunctionData("圣诞节祝福", false));
        // Starts a new list rather than chaining, so row one shares nothing with row zero.
        ArrayList<FunctionData> functionDataList1 = new ArrayList<>();
        functionDataList1.add(new FunctionData("知乎搬运工", false));
        functionDataList1.add(new FunctionData("歌曲押韵助手", false));
        functionDataList1.add(new FunctionData("计算器套件", false));
        functionDataList1.add(new FunctionData("思想测验", false));
        functionDataList1.add(new FunctionData("藏经阁", false));
        functionDataList1.add(new FunctionData("点燃我，温暖你", false));
        functionDataList1.add(new FunctionData("爱心表白", false));
        functionDataList1.add(new FunctionData("专注度训练", false));
        ArrayList<FunctionData> functionDataList2 = new ArrayList<>();
        functionDataList2.add(new FunctionData("看小姐姐", false));
        functionDataList2.add(new FunctionData("二次元画像详细检索", false));
        functionDataList2.add(new FunctionData("B站弹幕查询", false));
        functionDataList2.add(new FunctionData("动漫在线观看", false));
        functionDataList2.add(new FunctionData("口红色号查询", false));
        functionDataList2.add(new FunctionData("斗图制作器", false));
        functionDataList2.add(new FunctionData("隔离食用手册", false));
        functionDataList2.add(new FunctionData("随缘画", false));
        functionDataList2.add(new FunctionData("做菜大全", false));
        functionDataList2.add(new FunctionData("文字动起来", false));
        functionDataList2.add(new FunctionData("此人不存在", false));
        functionDataList2.add(new FunctionData("召唤神龙", false));
        ArrayList<FunctionData> functionDataList3 = new ArrayList<>();
        functionDataList3.add(new FunctionData("网名生成器", false));
        functionDataList3.add(new FunctionData("3D乒乓球", false));
        functionDataList3.add(new FunctionData("合成大西瓜", false));
        functionDataList3.add(new FunctionData("清凉小风扇", false));
        functionDataList3.add(new FunctionData("据意查句", false));
        functionDataList3.add(new FunctionData("30直播", false));
        functionDataList3.add(new FunctionData("全国公众号码", false));
        functionDataList3.add(new FunctionData("截图搜字体", false));
        functionDataList3.add(new FunctionData("汉语方言发音字典", false));
        functionDataList3.add(new FunctionData("压缩包穷举密码", false));
        functionDataList3.add(new FunctionData("M3u8合成Mp4", false));
        functionDataList3.add(new FunctionData("视频体积压缩", false));
        functionDataList3.add(new FunctionData("视频防重复", false));
        functionDataList3.add(new FunctionData("网络测速", false));
        // The same label heads row zero of the recommend category, where that entry also carries a
        // second string.
        functionDataList3.add(new FunctionData("亲戚称呼计算", false));
        functionDataList3.add(new FunctionData("进制转换", false));
        functionDataList3.add(new FunctionData("日期计算器", false));
        functionDataList3.add(new FunctionData("QQ临时会话", false));
        functionDataList3.add(new FunctionData("搜索隐藏QQ", false));
        functionDataList3.add(new FunctionData("QQ单项好友管理", false));
        functionDataList3.add(new FunctionData("支付宝到账音效", false));
        ArrayList<FunctionData> functionDataList4 = new ArrayList<>();
        functionDataList4.add(new FunctionData("金属探测器", false));
        functionDataList4.add(new FunctionData("随机数生成", false));
        functionDataList4.add(new FunctionData("做决定/转盘", false));
        functionDataList4.add(new FunctionData("白板", false));
        functionDataList4.add(new FunctionData("海浪生成器", false));
        functionDataList4.add(new FunctionData("手鼓猫", false));
        functionDataList4.add(new FunctionData("聆 · 音", false));
        functionDataList4.add(new FunctionData("临时邮箱", false));
        functionDataList4.add(new FunctionData("视频解析下载", false));
        functionDataList4.add(new FunctionData("王者故事站", false));
        ArrayList<FunctionData> functionDataList5 = new ArrayList<>();
        functionDataList5.add(new FunctionData("绝绝子生成器", false));
        functionDataList5.add(new FunctionData("光线动画制作", false));
        functionDataList5.add(new FunctionData("天空有多高", false));
        functionDataList5.add(new FunctionData("QQ头像获取", false));
        functionDataList5.add(new FunctionData("女装国际尺码对照表", false));
        functionDataList5.add(new FunctionData("男装国际尺码对照表", false));
        functionDataList5.add(new FunctionData("帮你百度", false));
        functionDataList5.add(new FunctionData("音乐人声伴奏分离", false));
        ArrayList<FunctionData> functionDataList6 = new ArrayList<>();
        functionDataList5.add(new FunctionData("一首歌的时间", false));
        functionDataList5.add(new FunctionData("今天吃啥？", false));
        functionDataList5.add(new FunctionData("论文降重", false));
        functionDataList5.add(new FunctionData("台风预测", false));
        functionDataList6.add(new FunctionData("中国妖怪名单", false));
        functionDataList6.add(new FunctionData("天空有多高", false));
        functionDataList6.add(new FunctionData("艾宾浩斯记忆表", false));
        // Stored in variable order, seven rows in all. Rows zero to four hold 10, 8, 12, 21 and 10
        // entries.
        miscGroups.add(functionDataList);
        miscGroups.add(functionDataList1);
        miscGroups.add(functionDataList2);
        miscGroups.add(functionDataList3);
        miscGroups.add(functionDataList4);
        miscGroups.add(functionDataList5);
        miscGroups.add(functionDataList6);
    }

    /**
     * Returns the live field, not a copy. It is null before the first reloadGroups and a different
     * object after each one, so a caller should fetch it again after a reload instead of keeping
     * it.
     */
    public List<ArrayList<FunctionData>> getImageGroups() {
        return imageGroups;
    }

    /**
     * The combined list is built on the first call and reused after that. It keeps the list
     * objects that exist at that moment. A later reloadGroups assigns fresh lists to the fields
     * and clears this cached copy, so the next call rebuilds it. A call made before any reload
     * returns twelve null entries.
     */
    public ArrayList<List<ArrayList<FunctionData>>> getAllGroups() {
        // Apart from leaving out the AI list, the index order follows initGroups: 0 home, 1
        // management, 2 image, 3 search, 4 video, 5 dev, 6 text, 7 calculator, 8 misc, 9 game, 10
        // recommend and 11 recognition. Code that picks a category by index relies on this order.
        if (allGroups == null) {
            allGroups = new ArrayList<>();
            allGroups.add(homeGroups);
            allGroups.add(managementGroups);
            allGroups.add(imageGroups);
            allGroups.add(searchGroups);
            allGroups.add(videoGroups);
            allGroups.add(devGroups);
            allGroups.add(textGroups);
            allGroups.add(calculatorGroups);
            allGroups.add(miscGroups);
            allGroups.add(gameGroups);
            allGroups.add(recommendGroups);
            allGroups.add(recognitionGroups);
        }
        return allGroups;
    }

    /**
     * The rows returned depend on App.enabled at the time of the last reload, not at the time of
     * this call.
     */
    public List<ArrayList<FunctionData>> getHomeGroups() {
        return homeGroups;
    }

    /**
     * Always four rows once built; null before the first reload.
     */
    public List<ArrayList<FunctionData>> getGameGroups() {
        return gameGroups;
    }

    /**
     * Row zero of this result is the only row whose entries carry the second string.
     */
    public List<ArrayList<FunctionData>> getRecommendGroups() {
        return recommendGroups;
    }

    /**
     * Returns the list object that the pending or finished request writes into. A caller that
     * keeps it sees entries appear once the response is parsed, but a later reload assigns a new
     * list that this reference never receives.
     */
    public ArrayList<AiData> getAiDataList() {
        return aiList;
    }

    /**
     * Always a single row once built, so index 0 is the only valid row.
     */
    public List<ArrayList<FunctionData>> getRecognitionGroups() {
        return recognitionGroups;
    }

    /**
     * Returns the same object until the next reload replaces it; changes a caller makes to it are
     * seen by every other caller of this getter.
     */
    public List<ArrayList<FunctionData>> getManagementGroups() {
        return managementGroups;
    }

    /**
     * Null until the first reload, then the eight-row list built by initSearchGroups.
     */
    public List<ArrayList<FunctionData>> getSearchGroups() {
        return searchGroups;
    }

    /**
     * Returns the video category as built; the first row holds the three entries whose flag is
     * true.
     */
    public List<ArrayList<FunctionData>> getVideoGroups() {
        return videoGroups;
    }

    /**
     * Null until the first reload, then the four-row list built by initDevGroups.
     */
    public List<ArrayList<FunctionData>> getDevGroups() {
        return devGroups;
    }

    /**
     * Null until the first reload, then the five-row list built by initCalculatorGroups.
     */
    public List<ArrayList<FunctionData>> getCalculatorGroups() {
        return calculatorGroups;
    }

    /**
     * Null until the first reload, then the eight-row list built by initTextGroups.
     */
    public List<ArrayList<FunctionData>> getTextGroups() {
        return textGroups;
    }

    /**
     * Entries in this category have no icon resource, so code that draws icons for these rows
     * cannot rely on one being set.
     */
    public List<ArrayList<FunctionData>> getMiscGroups() {
        return miscGroups;
    }

    /**
     * Rebuilds every category from scratch and starts a new AI request. Each call replaces the
     * group fields with new lists. Callers that kept lists from an earlier call still hold the old
     * objects. The cached allGroups is cleared and rebuilt on the next getAllGroups call.
     */
    public void reloadGroups() {
        // Cleared before the rebuild, so the next getAllGroups call gathers the new field objects
        // instead of returning the ones from before this reload.
        allGroups = null;
        // Every category is rebuilt before this call returns; only the AI list is still waiting
        // for its response.
        initGroups();
    }

    public void doNothing() {
    }
}
