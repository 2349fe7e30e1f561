/*
 * Stand-in handlers for the lookup tools' web APIs (part of StandInServer): api.oioweb.cn's phone
 * number region (/api/common/teladress), waste sorting (/api/common/rubbish), sticker search
 * (/api/search/emoticon), abbreviation meanings (/api/txt/nbnhhsh) and short links
 * (/api/common/ShortUrl); the game's hero list (pvp.qq.com) and hero power regions
 * (api.xingzhige.com/API/wzpower/); api.tangdouz.com's sticker search and its pictures;
 * api.pearktrue.cn's chat replies (/api/lovetalk/); jiuli.xiaoapi.cn's QQ PC-online check; the app
 * service's QQ-bind and icon-library proxies (api.example/proxy/...); and the app-list service
 * (service.example/app/home, listView, searchApp). Each answers in the shape the screen parses,
 * computed from what the request asks; input the API can't answer gets its error shape.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class ApisLookup {
    private ApisLookup() {
    }

    /** Mobile number segments (first three digits) by carrier. */
    private static final Map<String, String> CARRIERS = new LinkedHashMap<>();
    /** Regions by the fourth digit of a number: province, city, area code, post code. */
    private static final String[][] REGIONS = {
            {"北京", "北京", "010", "100000"}, {"上海", "上海", "021", "200000"},
            {"广东", "广州", "020", "510000"}, {"广东", "深圳", "0755", "518000"},
            {"浙江", "杭州", "0571", "310000"}, {"江苏", "南京", "025", "210000"},
            {"四川", "成都", "028", "610000"}, {"湖北", "武汉", "027", "430000"},
            {"陕西", "西安", "029", "710000"}, {"天津", "天津", "022", "300000"}};

    /** The waste-sorting table: item and type (1 可回收物, 2 有害垃圾, 3 厨余垃圾, 4 其他垃圾). */
    private static final Map<String, Integer> RUBBISH = new LinkedHashMap<>();
    private static final String[] RUBBISH_EXPLAIN = {"",
            "适宜回收、可循环利用的生活废弃物", "对人体健康或自然环境造成直接或潜在危害的废弃物",
            "易腐烂的、含有机质的生活废弃物", "除上述几类以外的其他生活废弃物"};

    /** The hero list: number and name. */
    private static final Object[][] HEROES = {
            {105, "廉颇"}, {106, "小乔"}, {107, "赵云"}, {108, "墨子"}, {109, "妲己"}, {110, "嬴政"}};

    /** The chat-reply table: what the other person says and an answer. */
    private static final String[][] TALKS = {
            {"在干嘛", "在想你呀，你呢？"}, {"在干嘛呢", "刚忙完，正好等你消息"},
            {"晚安", "晚安，梦里见"}, {"我饿了", "走，带你去吃好吃的"}};

    /** The abbreviations known: abbreviation and its meanings. */
    private static final Map<String, String[]> ABBREVIATIONS = new LinkedHashMap<>();

    /** The icon library: name and the path drawn in its SVG. */
    private static final String[][] ICONS = {
            {"主页", "M2 12 L12 2 L22 12 Z"}, {"主页-填充", "M4 12 L12 4 L20 12 Z"},
            {"搜索", "M10 2 A8 8 0 1 0 10 18 A8 8 0 1 0 10 2"}, {"设置", "M4 4 H20 V20 H4 Z"},
            {"用户", "M12 2 A5 5 0 1 0 12 12 A5 5 0 1 0 12 2"}};

    /** The app catalogue of the app-list service. */
    private static final String[] APPS = {"微信", "微信输入法", "QQ", "QQ音乐", "支付宝", "高德地图", "网易云音乐", "哔哩哔哩"};

    static {
        for (String p : new String[] {"134", "135", "136", "137", "138", "139", "150", "151", "152", "157", "158",
                "159", "182", "183", "184", "187", "188", "198"}) {
            CARRIERS.put(p, "中国移动");
        }
        for (String p : new String[] {"130", "131", "132", "155", "156", "166", "185", "186"}) {
            CARRIERS.put(p, "中国联通");
        }
        for (String p : new String[] {"133", "153", "180", "181", "189", "199"}) {
            CARRIERS.put(p, "中国电信");
        }
        RUBBISH.put("电池", 2);
        RUBBISH.put("纽扣电池", 2);
        RUBBISH.put("废电池", 2);
        RUBBISH.put("塑料瓶", 1);
        RUBBISH.put("报纸", 1);
        RUBBISH.put("香蕉皮", 3);
        RUBBISH.put("剩饭", 3);
        RUBBISH.put("烟头", 4);
        RUBBISH.put("纸巾", 4);
        ABBREVIATIONS.put("yyds", new String[] {"永远的神", "永远单身"});
        ABBREVIATIONS.put("xswl", new String[] {"笑死我了"});
        ABBREVIATIONS.put("nbcs", new String[] {"nobody cares", "没人在乎"});
        ABBREVIATIONS.put("awsl", new String[] {"啊我死了"});
    }

    private static String param(StandInServer.Request request, String name) {
        String value = request.param(name);
        return value == null ? "" : value.trim();
    }

    /** {"code":code,"result":result,"msg":msg}, the api.oioweb.cn shape (result null on errors). */
    private static StandInServer.Response oioweb(int code, Object result, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("result", result);
        answer.put("msg", msg);
        return StandInServer.Response.json(new GsonBuilder().serializeNulls().create().toJson(answer));
    }

    /** {"code":code,"msg":msg[,"data":data]}. */
    private static StandInServer.Response coded(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        if (data != null) {
            answer.put("data", data);
        }
        return StandInServer.Response.json(new Gson().toJson(answer));
    }

    /** A small one-colour PNG, its colour taken from the name. */
    private static StandInServer.Response picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() & 0xFFFFFF).getRGB();
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new StandInServer.Response(200, "image/png", out.toByteArray());
    }

    /** Sticker names for a keyword: page 1 and 2 hold three each, later pages none. */
    private static List<String> stickers(String keyword, int page) {
        List<String> names = new ArrayList<>();
        if (!keyword.isEmpty() && page >= 1 && page <= 2) {
            for (int i = 1; i <= 3; i++) {
                names.add(keyword + "-" + ((page - 1) * 3 + i));
            }
        }
        return names;
    }

    /** A 32-bit QQ number (5 to 10 digits, not starting with 0), or -1. */
    private static long qqNumber(String qq) {
        if (!qq.matches("[1-9][0-9]{4,10}")) {
            return -1;
        }
        long n = Long.parseLong(qq);
        return n > 0xFFFFFFFFL ? -1 : n;
    }

    /** One app of the catalogue as the app-list service gives it. */
    private static Map<String, Object> app(String name, int index, String date) {
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("id", String.valueOf(1000 + index));
        app.put("app_id", "app" + (1000 + index));
        app.put("app_name", name);
        app.put("size", (10 + index * 7 % 90) + ".5M");
        app.put("down", 100 * (index + 1));
        app.put("date", date);
        app.put("time", date);
        app.put("app_icon", "https://service.example/app/icon/" + (1000 + index) + ".png");
        app.put("download_path", "down/" + (1000 + index) + ".apk");
        app.put("host", "service.example/app");
        return app;
    }

    static void register() {
        // 手机号归属地查询: an 11-digit number of a known segment gets its carrier and the region its
        // fourth digit names; anything else is an error without a result.
        StandInServer.route("api.oioweb.cn/api/common/teladress", request -> {
            String mobile = param(request, "mobile");
            String carrier = mobile.matches("1\\d{10}") ? CARRIERS.get(mobile.substring(0, 3)) : null;
            if (carrier == null) {
                return oioweb(400, null, "手机号码错误或未收录");
            }
            String[] region = REGIONS[mobile.charAt(3) - '0'];
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("prov", region[0]);
            result.put("city", region[1]);
            result.put("name", carrier);
            result.put("areaCode", region[2]);
            result.put("postCode", region[3]);
            return oioweb(200, result, "success");
        });
        // 垃圾分类查询: the items whose name holds the asked name, with their type.
        StandInServer.route("api.oioweb.cn/api/common/rubbish", request -> {
            String name = param(request, "name");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map.Entry<String, Integer> item : RUBBISH.entrySet()) {
                if (!name.isEmpty() && item.getKey().contains(name)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", item.getKey());
                    row.put("type", item.getValue());
                    row.put("explain", RUBBISH_EXPLAIN[item.getValue()]);
                    found.add(row);
                }
            }
            return found.isEmpty() ? oioweb(404, null, "未找到 " + name) : oioweb(200, found, "success");
        });
        // 王者荣耀 hero list (a static file on the game's site).
        StandInServer.route("pvp.qq.com/web201605/js/herolist.json", request -> {
            List<Map<String, Object>> heroes = new ArrayList<>();
            for (Object[] hero : HEROES) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ename", hero[0]);
                row.put("cname", hero[1]);
                row.put("hero_type", 1);
                heroes.add(row);
            }
            return StandInServer.Response.json(new Gson().toJson(heroes));
        });
        // 王者荣耀最低战力: a listed hero on a known platform gets powers computed from both; else an error.
        StandInServer.route("api.xingzhige.com/API/wzpower/", request -> {
            String name = param(request, "name");
            String type = param(request, "type");
            int hero = -1;
            for (Object[] h : HEROES) {
                if (h[1].equals(name)) {
                    hero = (Integer) h[0];
                }
            }
            int platform = List.of("aqq", "awx", "iqq", "iwx").indexOf(type);
            if (hero < 0 || platform < 0) {
                return coded(-1, "英雄或区服错误", null);
            }
            int base = 1000 + hero * 10 + platform * 100;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", name);
            data.put("province", "西藏");
            data.put("provincePower", base * 3);
            data.put("city", "阿里");
            data.put("cityPower", base * 2);
            data.put("area", "日土县");
            data.put("areaPower", base);
            data.put("updatetime", LocalDate.now().toString());
            return coded(200, "ok", data);
        });
        // 表情包搜索: three pictures named after the keyword on pages 1 and 2; none after.
        StandInServer.route("api.oioweb.cn/api/search/emoticon", request -> {
            String keyword = param(request, "keyword");
            int page = param(request, "page").matches("\\d{1,4}") ? Integer.parseInt(param(request, "page")) : 1;
            List<Map<String, Object>> result = new ArrayList<>();
            for (String name : stickers(keyword, page)) {
                result.add(Map.of("url", "https://api.oioweb.cn/img/emoticon/" + java.net.URLEncoder.encode(name, "UTF-8") + ".png"));
            }
            return result.isEmpty() ? oioweb(404, null, "没有更多了") : oioweb(200, result, "success");
        });
        StandInServer.route("api.oioweb.cn/img/emoticon/", request -> picture(request.path));
        // 表情包搜索2: a JSON list of {"thumbSrc","name"} for the keyword (nr); an empty keyword gets a
        // plain-text error, not a list.
        StandInServer.route("api.tangdouz.com/a/biaoq.php", request -> {
            String keyword = param(request, "nr");
            if (keyword.isEmpty()) {
                return StandInServer.Response.text("请输入内容");
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (String name : stickers(keyword, 1)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", name);
                row.put("thumbSrc", "https://api.tangdouz.com/a/img/" + java.net.URLEncoder.encode(name, "UTF-8") + ".png");
                result.add(row);
            }
            return StandInServer.Response.json(new Gson().toJson(result));
        });
        StandInServer.route("api.tangdouz.com/a/img/", request -> picture(request.path));
        // 恋爱话术: the lines that hold the keyword, each with its answer; none found is an error.
        StandInServer.route("api.pearktrue.cn/api/lovetalk/", request -> {
            String keyword = param(request, "keyword");
            List<Map<String, Object>> data = new ArrayList<>();
            for (String[] talk : TALKS) {
                if (!keyword.isEmpty() && talk[0].contains(keyword)) {
                    data.add(Map.of("question", talk[0], "answer", talk[1]));
                }
            }
            return data.isEmpty() ? coded(201, "未找到相关话术", null) : coded(200, "获取成功", data);
        });
        // 缩写查询: one entry per comma-separated abbreviation; unknown ones have no "trans".
        StandInServer.route("api.oioweb.cn/api/txt/nbnhhsh", request -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (String text : param(request, "text").split(",")) {
                String name = text.trim().toLowerCase();
                if (name.isEmpty()) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", name);
                if (ABBREVIATIONS.containsKey(name)) {
                    row.put("trans", ABBREVIATIONS.get(name));
                }
                result.add(row);
            }
            return result.isEmpty() ? oioweb(400, null, "text不能为空") : oioweb(200, result, "success");
        });
        // 短网址生成: an http(s) address gets a short link made from its hash; anything else an error.
        StandInServer.route("api.oioweb.cn/api/common/ShortUrl", request -> {
            String url = param(request, "url");
            if (!url.matches("(?i)https?://[^\\s/]+\\.[^\\s]+")) {
                return oioweb(400, null, "网址格式错误");
            }
            String code = Integer.toString(url.hashCode() & 0x7FFFFFFF, 36);
            return oioweb(200, Map.of("url", "https://t.oioweb.cn/" + code), "success");
        });
        // QQ电脑在线查询: a 32-bit QQ number gets its nickname and whether it is online (odd numbers
        // are); larger numbers don't exist.
        StandInServer.route("jiuli.xiaoapi.cn/i/qq/qq_pc_online.php", request -> {
            String qq = param(request, "qq");
            long n = qqNumber(qq);
            Map<String, Object> answer = new LinkedHashMap<>();
            if (n < 0) {
                answer.put("code", 201);
                answer.put("msg", "QQ号不存在");
                return StandInServer.Response.json(new Gson().toJson(answer));
            }
            answer.put("code", 200);
            answer.put("qq", qq);
            answer.put("name", "用户" + qq.substring(qq.length() - 4));
            answer.put("online", n % 2 == 1);
            return StandInServer.Response.json(new Gson().toJson(answer));
        });
        // Q绑查询 (the app service's proxy): a 32-bit QQ number gets a masked phone number made from
        // its digits and that number's region; larger numbers have no binding.
        StandInServer.route("api.example/proxy/qqBind", request -> {
            String qq = param(request, "qq");
            long n = qqNumber(qq);
            if (n < 0) {
                return coded(404, "未找到绑定信息", null);
            }
            String digits = String.format("%08d", n % 100000000);
            String[] region = REGIONS[(int) (n % 10)];
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("qq", qq);
            data.put("phone", "138" + digits.charAt(0) + "****" + digits.substring(4));
            data.put("area", region[0] + " " + region[1]);
            return coded(200, "ok", data);
        });
        // 阿里图标库搜索 (the app service's proxy): the icons whose name holds q, pageSize per page.
        StandInServer.route("api.example/proxy/iconfontSearch", request -> {
            String q = param(request, "q");
            int page = param(request, "page").matches("\\d{1,4}") ? Integer.parseInt(param(request, "page")) : 1;
            int size = param(request, "pageSize").matches("\\d{1,4}") ? Integer.parseInt(param(request, "pageSize")) : 54;
            List<Map<String, Object>> matches = new ArrayList<>();
            for (int i = 0; i < ICONS.length; i++) {
                if (!q.isEmpty() && ICONS[i][0].contains(q)) {
                    Map<String, Object> icon = new LinkedHashMap<>();
                    icon.put("id", i + 1);
                    icon.put("name", ICONS[i][0]);
                    icon.put("show_svg", "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 24 24\"><path d=\""
                            + ICONS[i][1] + "\"/></svg>");
                    matches.add(icon);
                }
            }
            int from = Math.min(matches.size(), Math.max(0, (page - 1) * size));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("icons", matches.subList(from, Math.min(matches.size(), from + size)));
            data.put("count", matches.size());
            return coded(200, "ok", data);
        });
        // The app-list service: home (today's apps, dated today, naming the host to keep using),
        // the news list by page (three pages of three) and the search by keyword and page (ten a page).
        StandInServer.route("service.example/app/home", request -> {
            String today = LocalDate.now().toString();
            List<Map<String, Object>> apps = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                apps.add(app(APPS[(int) ((LocalDate.now().toEpochDay() + i) % APPS.length)], i, today));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("host", "service.example/app");
            data.put("hosts", List.of("service.example/app"));
            data.put("today", apps);
            data.put("hot", List.of());
            data.put("advert", List.of());
            data.put("recommend", List.of());
            return coded(200, "ok", data);
        });
        StandInServer.route("service.example/app/listView", request -> {
            int page = param(request, "page").matches("\\d{1,4}") ? Integer.parseInt(param(request, "page")) : 1;
            List<Map<String, Object>> apps = new ArrayList<>();
            for (int i = 0; page <= 3 && "news".equals(param(request, "cate")) && i < 3; i++) {
                int index = (page - 1) * 3 + i;
                apps.add(app(APPS[index % APPS.length] + " " + page + "-" + (i + 1), index, LocalDate.now().minusDays(page).toString()));
            }
            return coded(200, "ok", apps);
        });
        StandInServer.route("service.example/app/searchApp", request -> {
            String keyword = param(request, "keyword");
            int page = param(request, "page").matches("\\d{1,4}") ? Integer.parseInt(param(request, "page")) : 1;
            if (keyword.isEmpty()) {
                return coded(400, "关键词不能为空", null);
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (int i = 0; i < APPS.length; i++) {
                if (APPS[i].toLowerCase().contains(keyword.toLowerCase())) {
                    found.add(app(APPS[i], i, LocalDate.now().toString()));
                }
            }
            int from = Math.min(found.size(), (page - 1) * 10);
            return coded(200, "ok", Map.of("search", found.subList(from, Math.min(found.size(), from + 10))));
        });
        StandInServer.route("service.example/app/icon/", request -> picture(request.path));
    }
}
