/*
 * Stand-in handlers for the picture feeds and the picture recognition (part of StandInServer):
 * Bing每日一图 (api.oioweb.cn/api/bing, the last seven days), 随机龙图 (api.yujn.cn/api/long.php),
 * 随机三坑少女 (api.pearktrue.cn/api/beautifulgirl/), 随机小姐姐 (v2.api-m.com/api/meinvpic),
 * 买家福利秀 (api.uomg.com/api/rand.img3) and the pictures they point at; and the recognition types
 * of the AI demo API (cloud.baidu.com/aidemo: animal, plant, ingredient, dish, car, logo,
 * advanced_general, landmark, currency, red wine), which name what the posted picture mostly is
 * by its dominant colour, and its OCR (commontext), which reads the picture's size and colour. Every other demo type still goes to MediaApis. Also 头像大全's avatar site
 * (m.qqkw.com): each category's list pages (index.html, index_N.html, three pages of eight sets)
 * and each set's page of pictures. And the game's hero pages (pvp.qq.com/web201605/herodetail/m/ID.html)
 * with their skin names, for 王者荣耀图集. And the document converter (cdkm.com: its script naming
 * the upload page, the upload that converts the posted file to the asked format, and the download).
 */
package standin;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

final class PictureFeeds {
    private PictureFeeds() {
    }

    /** Each random feed hands out the next picture number on every request. */
    private static final AtomicInteger DRAWS = new AtomicInteger();

    /** Per recognition type, what a mostly red, green, blue or colourless picture shows. */
    private static final Map<String, String[]> LABELS = new LinkedHashMap<>();

    static {
        LABELS.put("animal", new String[] {"火烈鸟", "树蛙", "蓝鲸", "大熊猫"});
        LABELS.put("plant", new String[] {"月季", "绿萝", "鸢尾", "白桦"});
        LABELS.put("ingredient", new String[] {"番茄", "黄瓜", "蓝莓", "大蒜"});
        LABELS.put("dish", new String[] {"红烧肉", "清炒时蔬", "蓝莓山药", "白切鸡"});
        LABELS.put("car", new String[] {"法拉利488", "路虎揽胜", "宝马3系", "丰田凯美瑞"});
        LABELS.put("logo", new String[] {"可口可乐", "星巴克", "百事", "苹果"});
        LABELS.put("advanced_general", new String[] {"红色物体", "绿色植物", "蓝天", "白墙"});
        LABELS.put("landmark", new String[] {"天安门", "西湖", "东方明珠", "故宫"});
        LABELS.put("currency", new String[] {"人民币", "美元", "欧元", "日元"});
        LABELS.put("redwine", new String[] {"赤霞珠", "长相思", "黑皮诺", "霞多丽"});
    }

    private static StandInServer.Response json(Object answer) {
        return StandInServer.Response.json(new Gson().toJson(answer));
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /** A 16×12 one-colour PNG, its colour taken from the name. */
    static StandInServer.Response picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() & 0xFFFFFF).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new StandInServer.Response(200, "image/png", out.toByteArray());
    }

    // ---- picture feeds ----

    /** The last seven days' pictures, newest first. */
    private static StandInServer.Response bing(StandInServer.Request request) {
        List<Map<String, Object>> days = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 7; i++) {
            String date = today.minusDays(i).toString();
            days.add(map("date", date, "title", "必应 " + date, "url", "https://api.oioweb.cn/img/bing/" + date + ".png"));
        }
        return json(map("code", 200, "result", days, "msg", "success"));
    }

    /** 随机龙图: type=json names the next picture, any other type sends it. */
    private static StandInServer.Response dragon(StandInServer.Request request) throws IOException {
        String name = "long-" + DRAWS.incrementAndGet() + ".png";
        if (!"json".equals(request.param("type"))) {
            return picture(name);
        }
        return json(map("code", 200, "data", "https://api.yujn.cn/img/long/" + name));
    }

    /** 随机三坑少女: type=image sends the next picture, else its address as JSON. */
    private static StandInServer.Response girl(StandInServer.Request request) throws IOException {
        String name = "beautifulgirl-" + DRAWS.incrementAndGet() + ".png";
        if ("image".equals(request.param("type"))) {
            return picture(name);
        }
        return json(map("code", 200, "msg", "获取成功", "imgurl", "https://api.pearktrue.cn/img/" + name));
    }

    /** 随机小姐姐: the next picture's address. */
    private static StandInServer.Response meinv(StandInServer.Request request) {
        return json(map("code", 200, "msg", "success",
                "data", "https://v2.api-m.com/img/meinv-" + DRAWS.incrementAndGet() + ".png"));
    }

    /** 买家福利秀: a picture of the asked sort, as JSON when format=json; an unknown sort is an error. */
    private static StandInServer.Response buyerShow(StandInServer.Request request) throws IOException {
        String sort = request.param("sort") == null ? "胖次猫" : request.param("sort");
        if (!sort.equals("胖次猫") && !sort.equals("美女") && !sort.equals("买家秀")) {
            return json(map("code", -1, "msg", "sort参数错误"));
        }
        String name = "rand-" + DRAWS.incrementAndGet() + ".png";
        if (!"json".equals(request.param("format"))) {
            return picture(sort + name);
        }
        return json(map("code", 1, "imgurl", "https://api.uomg.com/img/" + sort + "/" + name));
    }

    // ---- avatar site ----

    /** The avatar categories the site lists, by path name. */
    private static final Map<String, String> AVATAR_CATEGORIES = new LinkedHashMap<>();

    static {
        AVATAR_CATEGORIES.put("qinglv", "情侣头像");
        AVATAR_CATEGORIES.put("nansheng", "男生头像");
        AVATAR_CATEGORIES.put("nvsheng", "女生头像");
        AVATAR_CATEGORIES.put("katong", "卡通头像");
        AVATAR_CATEGORIES.put("oumei", "欧美头像");
        AVATAR_CATEGORIES.put("weixin", "微信头像");
    }

    private static StandInServer.Response html(int status, String body) {
        return new StandInServer.Response(status, "text/html; charset=utf-8", body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * /touxiang/CAT/ or index.html is page 1, index_N.html page N (three pages of eight sets, set id
     * CAT page*100+i); /touxiang/CAT/ID.html is set ID with 4 + ID % 5 pictures; the rest is 404.
     */
    private static StandInServer.Response avatars(StandInServer.Request request) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("/touxiang/([a-z]+)/(?:(index)(?:_(\\d+))?\\.html|(\\d+)\\.html)?").matcher(request.path);
        if (request.path.startsWith("/uploads/")) {
            return picture(request.path);
        }
        if (!m.matches() || !AVATAR_CATEGORIES.containsKey(m.group(1))) {
            return html(404, "<html><body>404 Not Found</body></html>");
        }
        String cat = m.group(1);
        String name = AVATAR_CATEGORIES.get(cat);
        StringBuilder out = new StringBuilder("<html><body><h1>" + name + "</h1>");
        if (m.group(4) != null) {
            int id = Integer.parseInt(m.group(4));
            out.append("<ul class=\"txlist\">");
            for (int k = 1; k <= 4 + id % 5; k++) {
                out.append("<li><img src=\"http://m.qqkw.com/uploads/").append(cat).append('/').append(id).append('_').append(k)
                        .append(".jpg\" alt=\"\"></li>");
            }
            return html(200, out.append("</ul></body></html>").toString());
        }
        int page = m.group(3) == null ? 1 : Integer.parseInt(m.group(3));
        if (page < 1 || page > 3) {
            return html(404, "<html><body>404 Not Found</body></html>");
        }
        out.append("<div class=\"listmain\"><ul>");
        for (int i = 1; i <= 8; i++) {
            int id = page * 100 + i;
            out.append("<li><img src=\"/uploads/").append(cat).append('/').append(id).append(".jpg\" alt=\"\">")
                    .append("<a href=\"/touxiang/").append(cat).append('/').append(id).append(".html\">")
                    .append(name).append(id).append("</a></li>");
        }
        return html(200, out.append("</ul></div></body></html>").toString());
    }

    // ---- hero pages ----

    /** The page of hero ID (105 to 110, as in the hero list): 2 + ID % 3 skins in its hero-skin link. */
    private static StandInServer.Response heroPage(StandInServer.Request request) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(".*/m/(\\d+)\\.html").matcher(request.path);
        int id = m.matches() ? Integer.parseInt(m.group(1)) : 0;
        if (id < 105 || id > 110) {
            return html(404, "<html><body>404 Not Found</body></html>");
        }
        StringBuilder names = new StringBuilder();
        for (int k = 1; k <= 2 + id % 3; k++) {
            names.append(k > 1 ? "|" : "").append("皮肤").append(id).append('-').append(k).append('&').append(k - 1);
        }
        return html(200, "<html><body><div class=\"pic-pf\"><a href=\"\" class=\"hero-skin\" data-imgname=\""
                + names + "\">皮肤</a></div></body></html>");
    }

    // ---- document converter ----

    /** Converted files by "randomstr/filename". */
    private static final Map<String, byte[]> CONVERTED = new java.util.concurrent.ConcurrentHashMap<>();

    /** The value of one multipart form field (the file field: its file name), or null. */
    private static String part(String body, String name, boolean fileName) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"" + java.util.regex.Pattern.quote(name)
                + (fileName ? "\"; filename=\"([^\"]*)\"" : "\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r]*)\\r\\n")).matcher(body);
        return m.find() ? m.group(1) : null;
    }

    /**
     * The upload: a file part and the fields code (SOURCE-to-TARGET), targetformat and randomstr.
     * A supported target gives {"state":"SUCCESS","filename":NAME.TARGET,"outputsize":…}; no file,
     * no target or a code that doesn't match the file gives {"state":"FAILED"}.
     */
    private static StandInServer.Response convert(StandInServer.Request request) {
        String body = request.body;
        String file = part(body, "file", true);
        String target = part(body, "targetformat", false);
        String code = part(body, "code", false);
        String random = part(body, "randomstr", false);
        String ext = file == null || file.lastIndexOf('.') < 0 ? "" : file.substring(file.lastIndexOf('.') + 1).toLowerCase();
        List<String> targets = List.of("pdf", "txt", "html", "docx", "xps", "pptx", "xlsx");
        if (file == null || target == null || random == null || !targets.contains(target.toLowerCase())
                || !(ext + "-to-" + target.toLowerCase()).equals(code)) {
            return json(map("state", "FAILED"));
        }
        String name = file.substring(0, file.lastIndexOf('.')) + "." + target.toLowerCase();
        int start = body.indexOf("\r\n\r\n", body.indexOf("filename=\"" + file)) + 4;
        int size = Math.max(0, body.indexOf("\r\n--", start) - start);
        byte[] out = ("%PDF-1.4\n% " + file + " (" + size + " bytes) as " + target + "\n%%EOF\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        CONVERTED.put(random + "/" + name, out);
        return json(map("state", "SUCCESS", "filename", name, "outputsize", out.length + "B"));
    }

    private static StandInServer.Response converter(StandInServer.Request request) {
        if (request.path.equals("/assets/js/convert.min.js")) {
            return new StandInServer.Response(200, "application/javascript",
                    "var superJ={targetURL=\"https://cdkm.com/convert/doconvert.php\"};function go(){}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        if (request.path.equals("/convert/doconvert.php") && request.method.equals("POST")) {
            return convert(request);
        }
        byte[] file = request.path.startsWith("/convert/file/") ? CONVERTED.get(request.path.substring("/convert/file/".length())) : null;
        return file == null ? html(404, "<html><body>404 Not Found</body></html>") : new StandInServer.Response(200, "application/octet-stream", file);
    }

    // ---- recognition ----

    /** The demo API: recognition types here, the picture-processing types in MediaApis. */
    private static StandInServer.Response aiDemo(StandInServer.Request request) throws IOException {
        String type = request.param("type") == null ? "" : request.param("type");
        String kind = type.substring(type.lastIndexOf('/') + 1);
        boolean ocr = kind.equals("commontext");
        if (!ocr && (!LABELS.containsKey(kind) || !MediaApis.knownCookie(request.header("Cookie")))) {
            return MediaApis.aiDemo(request);
        }
        String image = request.param("image");
        BufferedImage in = null;
        if (image != null && image.contains(";base64,")) {
            try {
                in = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(image.substring(image.indexOf(',') + 1))));
            } catch (IllegalArgumentException e) {
                in = null;
            }
        }
        if (in == null) {
            return json(map("errno", 216201, "msg", "image format error"));
        }
        // The dominant channel (red, green, blue, or none when the picture is colourless) and its share.
        long[] sums = new long[3];
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                int rgb = in.getRGB(x, y);
                sums[0] += (rgb >> 16) & 0xff;
                sums[1] += (rgb >> 8) & 0xff;
                sums[2] += rgb & 0xff;
            }
        }
        long total = sums[0] + sums[1] + sums[2];
        int top = 0;
        for (int i = 1; i < 3; i++) {
            if (sums[i] > sums[top]) {
                top = i;
            }
        }
        double share = total == 0 ? 1.0 / 3 : (double) sums[top] / total;
        int index = share < 0.4 ? 3 : top;
        if (ocr) {
            // OCR (OcrHelper sends no cookie): the lines read are the picture's size and main colour.
            return json(map("errno", 0, "msg", "success", "data", map("words_result_num", 2, "words_result", List.of(
                    map("words", "图片 " + in.getWidth() + "×" + in.getHeight()),
                    map("words", "主色：" + new String[] {"红色", "绿色", "蓝色", "无"}[index])))));
        }
        String label = LABELS.get(kind)[index];
        String other = LABELS.get(kind)[(index + 1) % 4];
        String score = String.format("%.4f", share);
        String rest = String.format("%.4f", 1 - share);
        Object result;
        switch (kind) {
            case "landmark":
                result = map("landmark", label);
                break;
            case "currency":
                result = map("currencyName", label, "currencyCode", "CUR" + index, "currencyDenomination", "100", "year", "2020", "hasdetail", 0);
                break;
            case "redwine":
                result = map("wineNameCn", label, "classifyByColor", new String[] {"红葡萄酒", "白葡萄酒", "桃红葡萄酒", "白葡萄酒"}[index],
                        "classifyBySugar", "干型", "color", "宝石红", "countryCn", "法国", "countryEn", "France", "description", label + "，产自法国",
                        "wineryCn", new String[] {"拉图酒庄", "白马酒庄", "罗曼尼康帝酒庄", "勒弗莱酒庄"}[index]);
                break;
            case "advanced_general":
                result = List.of(map("keyword", label, "score", score, "root", "物体"), map("keyword", other, "score", rest, "root", "物体"));
                break;
            case "dish":
                result = List.of(map("name", label, "calorie", "150", "probability", score, "has_calorie", true),
                        map("name", other, "calorie", "80", "probability", rest, "has_calorie", true));
                break;
            case "car":
                result = List.of(map("name", label, "year", "2020", "score", score), map("name", other, "year", "2018", "score", rest));
                break;
            case "logo":
                result = List.of(map("name", label, "probability", score), map("name", other, "probability", rest));
                break;
            default:
                result = List.of(map("name", label, "score", score), map("name", other, "score", rest));
                break;
        }
        return json(map("errno", 0, "msg", "success", "data", map("log_id", total, "result", result)));
    }

    static void register() {
        StandInServer.route("api.oioweb.cn/api/bing", PictureFeeds::bing);
        StandInServer.route("api.oioweb.cn/img/bing/", request -> picture(request.path));
        StandInServer.route("api.yujn.cn/api/long.php", PictureFeeds::dragon);
        StandInServer.route("api.yujn.cn/img/", request -> picture(request.path));
        StandInServer.route("api.pearktrue.cn/api/beautifulgirl/", PictureFeeds::girl);
        StandInServer.route("api.pearktrue.cn/img/", request -> picture(request.path));
        StandInServer.route("v2.api-m.com/api/meinvpic", PictureFeeds::meinv);
        StandInServer.route("v2.api-m.com/img/", request -> picture(request.path));
        StandInServer.route("api.uomg.com/api/rand.img3", PictureFeeds::buyerShow);
        StandInServer.route("api.uomg.com/img/", request -> picture(request.path));
        StandInServer.route("cloud.baidu.com/aidemo", PictureFeeds::aiDemo);
        StandInServer.route("m.qqkw.com", PictureFeeds::avatars);
        StandInServer.route("cdkm.com", PictureFeeds::converter);
        StandInServer.route("pvp.qq.com/web201605/herodetail/m/", PictureFeeds::heroPage);
    }
}
