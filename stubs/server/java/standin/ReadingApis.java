/*
 * Stand-in handlers for the reading and web-page tools (part of StandInServer): the daily digest
 * (api.example/toolman/getMiniNews, 每日60秒早报), the hot-search lists (api.mse.360.cn and
 * tenapi.cn, 热搜榜单), the random article page (m.dushu.com/meiwen/random/, 随机一文), the
 * nonsense-article generator (api.setbug.com/tools/bullshit/, 狗屁不通生成器), the sign-holder
 * picture (www.atoolbox.net, 小人举牌生成), the picture series page (img.r10086.com, 图片系列),
 * the recommended-sites list (king.1foo.com/api/, 优质站点), the translator
 * (translate-api-fykz.xiangtatech.com, 在线翻译) and the search engine's pages (www.sogou.com,
 * 网页获源 / 资源嗅探). Each answer is computed from the request in the shape its screen parses.
 */
package standin;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

final class ReadingApis {
    private ReadingApis() {
    }

    /** The articles the random page serves in turn: title, author, paragraphs. */
    private static final String[][] ARTICLES = {
            {"春天的雨", "朱自清", "雨是最寻常的。", "一下就是三两天。"},
            {"秋夜", "鲁迅", "在我的后园，可以看见墙外有两株树。", "这上面的夜的天空，奇怪而高。"},
            {"荷塘月色", "朱自清", "这几天心里颇不宁静。", "月光如流水一般，静静地泻在这一片叶子和花上。"}};
    private static final AtomicInteger NEXT_ARTICLE = new AtomicInteger();

    /** Word tables of the translator: zh, en, jp, index for index. */
    private static final String[][] WORDS = {
            {"你好", "hello", "こんにちは"},
            {"世界", "world", "世界"},
            {"谢谢", "thank you", "ありがとう"},
            {"早上好", "good morning", "おはよう"}};
    private static final List<String> LANGS = List.of("zh", "en", "jp");

    /** The recommended sites: name, link. */
    private static final String[][] SITES = {
            {"开源中国", "https://www.oschina.net"},
            {"菜鸟教程", "https://www.runoob.com"},
            {"维基百科", "https://zh.wikipedia.org"}};

    /** The picture series page's groups: group name, then its series names. */
    private static final String[][] SERIES = {
            {"动漫", "风景动漫", "人物动漫"},
            {"壁纸", "手机壁纸", "电脑壁纸", "PPT模板"}};

    private static StandInServer.Response html(String html) {
        return new StandInServer.Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static StandInServer.Response status(int status, Object answer) {
        return new StandInServer.Response(status, "application/json; charset=utf-8",
                new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static void register() {
        // 每日60秒早报: today's digest; every item names today's date.
        StandInServer.route("api.example/toolman/getMiniNews", request -> {
            String today = LocalDate.now().toString();
            List<String> news = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                news.add(i + "、" + today + " 第" + i + "条新闻");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("date", today);
            data.put("weiyu", "【微语】" + today + "，愿你今天顺利。");
            data.put("news", news);
            data.put("head_image", "https://api.example/toolman/mini-news/" + today + "-head.png");
            data.put("image", "https://api.example/toolman/mini-news/" + today + ".png");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 200);
            answer.put("data", data);
            return StandInServer.Response.json(new Gson().toJson(answer));
        });
        // 热搜榜单 (微博/微信/B站 tabs): n rows of the platform named by ptag, each a search link.
        StandInServer.route("api.mse.360.cn/seaword/catrgory", request -> {
            String ptag = request.param("ptag") == null ? "" : request.param("ptag");
            int n = request.param("n") == null ? 10 : Integer.parseInt(request.param("n"));
            if (ptag.isEmpty()) {
                return status(400, Map.of("errno", 1, "msg", "缺少ptag"));
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = 1; i <= n; i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("text", ptag + "热搜" + i);
                row.put("heat", String.valueOf((n - i + 1) * 10000));
                row.put("href", "https://www.so.com/s?q=" + java.net.URLEncoder.encode(ptag + "热搜" + i, StandardCharsets.UTF_8));
                data.add(row);
            }
            return StandInServer.Response.json(new Gson().toJson(Map.of("errno", 0, "data", data)));
        });
        // 热搜榜单 (知乎/百度/抖音 tabs): /v2/<platform>hot, rows in the name/url/hot shape.
        StandInServer.route("tenapi.cn/v2", request -> {
            String platform = request.path.replaceFirst("^/v2/", "").replaceFirst("hot$", "");
            Map<String, String> names = Map.of("zhihu", "知乎", "baidu", "百度", "douyin", "抖音");
            if (!names.containsKey(platform)) {
                return status(404, Map.of("code", 404, "msg", "没有这个榜单"));
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = 1; i <= 10; i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", names.get(platform) + "热榜" + i);
                row.put("url", "https://" + platform + ".example/hot/" + i);
                row.put("hot", (11 - i) + "万");
                data.add(row);
            }
            return StandInServer.Response.json(new Gson().toJson(Map.of("code", 200, "data", data)));
        });
        // 随机一文: each request gets the next article of the table.
        StandInServer.route("m.dushu.com/meiwen/random", request -> {
            String[] a = ARTICLES[Math.floorMod(NEXT_ARTICLE.getAndIncrement(), ARTICLES.length)];
            StringBuilder body = new StringBuilder();
            for (int i = 2; i < a.length; i++) {
                body.append("<p>").append(a[i]).append("</p>");
            }
            return html("<html><body><div class=\"article-detail\"><h1>" + a[0] + "</h1>"
                    + "<div class=\"info\"><span class=\"border-right\">" + a[1] + "</span></div>"
                    + "<div class=\"text\">" + body + "</div></div></body></html>");
        });
        // 狗屁不通生成器: an article about title, sentences added until it holds num characters.
        StandInServer.route("api.setbug.com/tools/bullshit", request -> {
            String title = request.param("title");
            int num;
            try {
                num = Integer.parseInt(request.param("num"));
            } catch (RuntimeException e) {
                num = -1;
            }
            if (title == null || title.isEmpty() || num <= 0) {
                return status(400, Map.of("code", 400, "msg", "参数错误"));
            }
            String[] sentences = {"%s，到底应该如何实现。", "我们不得不面对一个非常尴尬的事实，那就是%s。",
                    "既然如此，%s的发生，到底需要如何做到，不%s的发生，又会如何产生。"};
            StringBuilder article = new StringBuilder();
            for (int i = 0; article.length() < num; i++) {
                article.append(sentences[i % sentences.length].replace("%s", title));
            }
            return StandInServer.Response.json(new Gson().toJson(Map.of("code", 200, "title", title, "article", article.toString())));
        });
        // 小人举牌生成: the posted text c gives the address of its picture (the text's UTF-8 bytes in
        // hex); that address serves a PNG whose width grows with the text.
        StandInServer.route("www.atoolbox.net/Api/GetHoldUpSignImage.php", request -> {
            String c = request.param("c");
            if (c == null || c.isEmpty()) {
                return new StandInServer.Response(400, "text/plain; charset=utf-8", "缺少内容".getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : c.getBytes(StandardCharsets.UTF_8)) {
                hex.append(String.format("%02x", b));
            }
            return StandInServer.Response.text("http://www.atoolbox.net/Api/HoldUpSign/" + hex + ".png");
        });
        StandInServer.route("www.atoolbox.net/Api/HoldUpSign/", request -> {
            String hex = request.path.replaceFirst("^/Api/HoldUpSign/", "").replaceFirst("\\.png$", "");
            if (!hex.matches("([0-9a-f]{2})+")) {
                return new StandInServer.Response(404, "text/plain", new byte[0]);
            }
            byte[] text = java.util.HexFormat.of().parseHex(hex);
            int chars = new String(text, StandardCharsets.UTF_8).length();
            BufferedImage sign = new BufferedImage(40 + 20 * chars, 60, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = sign.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, sign.getWidth(), sign.getHeight());
            g.dispose();
            // No fonts here to letter the sign: its top row carries the text's UTF-8 bytes as grey levels.
            for (int i = 0; i < text.length; i++) {
                sign.setRGB(i, 0, (text[i] & 0xFF) * 0x010101);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(sign, "png", png);
            return new StandInServer.Response(200, "image/png", png.toByteArray());
        });
        // 图片系列: the series page, one button and one menu div per group, each series linked on
        // the host asked for.
        StandInServer.route("img.r10086.com", request -> {
            StringBuilder page = new StringBuilder("<html><body>");
            for (String[] group : SERIES) {
                page.append("<input type=\"button\" name=\"Submit\" value=\"").append(group[0]).append("\" />\n");
            }
            for (String[] group : SERIES) {
                page.append("<div class=\"menuDiv\" id=\"").append(group[0]).append("\"><ul class=\"list\">\n");
                for (int i = 1; i < group.length; i++) {
                    page.append("<pre><a href=\"https://").append(request.host).append("/api.php?").append(group[i])
                            .append("\" target=\"_blank\">").append(group[i]).append("</a>（").append(group[i])
                            .append("）——已调用").append(i * 100).append("次</pre>\n");
                }
                page.append("</ul></div>\n");
            }
            return html(page.append("</body></html>").toString());
        });
        // 优质站点: the site list; ?q= keeps only the sites whose name holds it.
        StandInServer.route("king.1foo.com/api", request -> {
            String q = request.param("q");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] site : SITES) {
                if (q == null || site[0].contains(q)) {
                    list.add(Map.of("name", site[0], "link", site[1]));
                }
            }
            return StandInServer.Response.json(new Gson().toJson(Map.of("code", 200, "data", Map.of("list", list))));
        });
        // 在线翻译: each word of content (split on spaces/commas) looked up in the word table from the
        // source language (auto: Chinese when it has CJK characters, else English) to the target;
        // a word not in the table, or an unknown language, answers without "by".
        StandInServer.route("translate-api-fykz.xiangtatech.com/translation/webs/index", request -> {
            String content = request.param("content") == null ? "" : request.param("content").trim();
            String from = request.param("sgid");
            String to = request.param("egid");
            if ("auto".equals(from)) {
                from = content.matches(".*[\\u4e00-\\u9fff].*") ? "zh" : "en";
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            int f = LANGS.indexOf(from);
            int t = LANGS.indexOf(to);
            if (content.isEmpty() || f < 0 || t < 0) {
                answer.put("code", 400);
                answer.put("msg", "不支持的语言或内容为空");
                return StandInServer.Response.json(new Gson().toJson(answer));
            }
            StringBuilder by = new StringBuilder();
            for (String word : content.split("\\s*[,，]\\s*")) {
                String found = null;
                for (String[] row : WORDS) {
                    if (row[f].equalsIgnoreCase(word)) {
                        found = row[t];
                    }
                }
                if (found == null) {
                    answer.put("code", 500);
                    answer.put("msg", "无法翻译：" + word);
                    return StandInServer.Response.json(new Gson().toJson(answer));
                }
                by.append(by.length() == 0 ? "" : ("zh".equals(to) || "jp".equals(to) ? "，" : ", ")).append(found);
            }
            answer.put("code", 200);
            answer.put("by", by.toString());
            return StandInServer.Response.json(new Gson().toJson(answer));
        });
        // The search engine: /web?query=… is a results page titled by the words; any other path is
        // a page titled by its path.
        StandInServer.route("www.sogou.com", request -> {
            String query = request.param("query");
            String title = request.path.equals("/web") && query != null ? escape(query) + " - 搜狗搜索" : "搜狗" + escape(request.path);
            return html("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
        });
    }
}
