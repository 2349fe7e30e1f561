/*
 * Stand-in handlers for the picture-AI, wallpaper/avatar, video and image-host services that the
 * picture and video tools call (part of StandInServer). Each answers in the shape the tool parses,
 * computed from what the request asks.
 */
package standin;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class MediaApis {
    private MediaApis() {
    }

    /** Cookies handed out by the AI demo page; the demo API answers only requests carrying one. */
    private static final Set<String> COOKIES = ConcurrentHashMap.newKeySet();

    /** The wallpaper categories (id, name); category id has id * 5 wallpapers. */
    private static final Object[][] WALLPAPER_CATEGORIES = {{5, "风景"}, {6, "动漫"}, {7, "萌宠"}};

    /** The video resource catalogue: name, type, remarks, director, lead actor. */
    private static final String[][] VIDEOS = {
            {"流浪地球", "科幻片", "HD", "郭帆", "吴京"}, {"流浪地球2", "科幻片", "HD", "郭帆", "吴京"},
            {"三体", "国产剧", "全30集", "杨磊", "张鲁一"}, {"狂飙", "国产剧", "全39集", "徐纪周", "张译"},
            {"满江红", "剧情片", "HD", "张艺谋", "沈腾"}};

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static StandInServer.Response json(Object answer) {
        return StandInServer.Response.json(new Gson().toJson(answer));
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    // ---- picture AI demo (BaiduAiService) ----

    /** Whether the Cookie header carries a cookie the demo page handed out. */
    static boolean knownCookie(String cookie) {
        boolean known = false;
        if (cookie != null) {
            for (String c : COOKIES) {
                known |= cookie.contains(c);
            }
        }
        return known;
    }

    static StandInServer.Response aiDemo(StandInServer.Request request) throws IOException {
        if (!knownCookie(request.header("Cookie"))) {
            return json(map("errno", 110, "msg", "cookie无效"));
        }
        String image = request.param("image");
        String type = request.param("type") == null ? "" : request.param("type");
        if (image == null || !image.startsWith("data:image/") || !image.contains(";base64,")) {
            return json(map("errno", 216201, "msg", "image format error"));
        }
        BufferedImage in;
        try {
            in = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(image.substring(image.indexOf(',') + 1))));
        } catch (IllegalArgumentException e) {
            in = null;
        }
        if (in == null) {
            return json(map("errno", 216201, "msg", "image format error"));
        }
        BufferedImage out;
        if (type.equals("colourize")) {
            out = colourize(in);
        } else if (type.endsWith("/image_definition_enhance")) {
            out = doubled(in);
        } else {
            return json(map("errno", 216100, "msg", "不支持的type：" + type));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(out, "png", png);
        return json(map("errno", 0, "msg", "success",
                "data", map("image", Base64.getEncoder().encodeToString(png.toByteArray()))));
    }

    /** Grey level g becomes the warm colour (g, 0.8 g, 0.6 g); alpha is kept. */
    static int colourize(int argb) {
        int g = (int) (0.299 * ((argb >> 16) & 0xff) + 0.587 * ((argb >> 8) & 0xff) + 0.114 * (argb & 0xff) + 0.5);
        return (argb & 0xff000000) | (g << 16) | ((g * 4 / 5) << 8) | (g * 3 / 5);
    }

    private static BufferedImage colourize(BufferedImage in) {
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                out.setRGB(x, y, colourize(in.getRGB(x, y)));
            }
        }
        return out;
    }

    /** Twice the size, each pixel doubled both ways. */
    private static BufferedImage doubled(BufferedImage in) {
        BufferedImage out = new BufferedImage(in.getWidth() * 2, in.getHeight() * 2, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                out.setRGB(x, y, in.getRGB(x / 2, y / 2));
            }
        }
        return out;
    }

    // ---- wallpaper and avatar catalogues ----

    private static StandInServer.Response wallpaperCategories(StandInServer.Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] c : WALLPAPER_CATEGORIES) {
            list.add(map("id", c[0], "name", c[1], "cover", "http://img.adesk.example/cover/" + c[0] + ".jpg"));
        }
        if ("true".equals(request.param("adult"))) {
            list.add(map("id", 99, "name", "性感", "cover", "http://img.adesk.example/cover/99.jpg"));
        }
        return json(map("code", 0, "res", map("category", list)));
    }

    /** /v1/vertical/category/{id}/vertical: the page limit/skip of category id's id * 5 wallpapers. */
    private static StandInServer.Response wallpapers(StandInServer.Request request) {
        Matcher m = Pattern.compile("/v1/vertical/category/(\\d+)/vertical").matcher(request.path);
        if (!m.matches()) {
            return wallpaperCategories(request);
        }
        int id = Integer.parseInt(m.group(1));
        boolean known = false;
        for (Object[] c : WALLPAPER_CATEGORIES) {
            known |= (int) c[0] == id;
        }
        int total = known ? id * 5 : 0;
        int limit = request.param("limit") == null ? 30 : Integer.parseInt(request.param("limit"));
        int skip = request.param("skip") == null ? 0 : Integer.parseInt(request.param("skip"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = skip; i < Math.min(total, skip + limit); i++) {
            String name = id + "-" + (i + 1);
            list.add(map("id", name, "thumb", "http://img.adesk.example/thumb/" + name + ".jpg",
                    "img", "http://img.adesk.example/img/" + name + ".jpg"));
        }
        return json(map("code", 0, "res", map("vertical", list)));
    }

    /** The video wallpaper and avatar categories ("*": adult, listed only when asked); the i-th has id 100 + i. */
    private static final String[] VIDEO_CATEGORIES = {"风景", "动漫", "游戏", "*美女"};
    private static final String[] AVATAR_CATEGORIES = {"情侣", "男生", "女生", "卡通", "*性感"};

    /**
     * One page (limit/skip) of a category's items under res.{key}: the category with id has (id - 99) * 20, an id
     * not in names (or an adult one not asked for) none; each named after its category and place, on img.adesk.example.
     */
    private static StandInServer.Handler categoryItems(String key, String[] names) {
        return request -> {
            String cid = request.param("cid") != null ? request.param("cid") : request.path.substring(request.path.lastIndexOf('/') + 1);
            int id = cid.matches("\\d{1,4}") ? Integer.parseInt(cid) : -1;
            boolean listed = id >= 100 && id < 100 + names.length && (!names[id - 100].startsWith("*") || "true".equals(request.param("adult")));
            int total = listed ? (id - 99) * 20 : 0;
            int limit = request.param("limit") == null ? 30 : Integer.parseInt(request.param("limit"));
            int skip = request.param("skip") == null ? 0 : Integer.parseInt(request.param("skip"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = skip; i < Math.min(total, skip + limit); i++) {
                String name = id + "-" + (i + 1);
                String picture = "http://img.adesk.example/" + key + "/" + name + ".jpg";
                list.add(map("id", name, "name", names[id - 100].replace("*", "") + " " + (i + 1), "thumb", picture, "img", picture,
                        "video", "http://img.adesk.example/" + key + "/" + name + ".mp4"));
            }
            return json(map("code", 0, "res", map(key, list)));
        };
    }

    /** A category list (video wallpapers, avatars): names from the service, adult ones only when asked. */
    private static StandInServer.Handler categories(String... names) {
        return request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                boolean adult = names[i].startsWith("*");
                if (adult && !"true".equals(request.param("adult"))) {
                    continue;
                }
                String name = adult ? names[i].substring(1) : names[i];
                list.add(map("id", 100 + i, "name", name,
                        "cover", "http://img.adesk.example/" + request.host + "/" + (100 + i) + ".jpg"));
            }
            return json(map("code", 0, "res", map("category", list)));
        };
    }

    // ---- bilibili video info ----

    private static StandInServer.Response bilibili(StandInServer.Request request) {
        String bvid = request.param("bvid");
        String aid = request.param("aid");
        String id;
        if (bvid != null && bvid.matches("BV[0-9A-Za-z]{10}")) {
            id = bvid;
        } else if (aid != null && aid.matches("[1-9]\\d*")) {
            id = "av" + aid;
        } else {
            return json(map("code", -400, "message", "请求错误", "ttl", 1));
        }
        if (id.endsWith("0000000000")) {
            return json(map("code", -404, "message", "啥都木有", "ttl", 1));
        }
        return json(map("code", 0, "message", "0", "data", map("bvid", id, "title", "视频 " + id,
                "pic", "http://i0.hdslb.example/bfs/archive/" + md5(id.getBytes(StandardCharsets.UTF_8)) + ".jpg")));
    }

    // ---- image host ----

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"file\"; filename=\"([^\"]*)\"\\r\\nContent-Type: ([^\\r]*)\\r\\n");

    /** Multipart field "file" → its address, named after the content's MD5 and the file's extension. */
    private static StandInServer.Response upload(StandInServer.Request request) {
        String type = request.header("Content-Type");
        Matcher m = PART.matcher(request.body);
        if (!"POST".equals(request.method) || type == null || !type.startsWith("multipart/form-data") || !m.find()) {
            return json(map("code", 400, "msg", "没有上传文件"));
        }
        if (!m.group(2).startsWith("image/")) {
            return json(map("code", 415, "msg", "只支持图片文件"));
        }
        String name = m.group(1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        int start = m.end();
        int end = request.body.indexOf("\r\n--", start);
        byte[] content = request.body.substring(start, end < 0 ? request.body.length() : end).getBytes(StandardCharsets.UTF_8);
        if (content.length == 0) {
            return json(map("code", 400, "msg", "文件为空"));
        }
        return json(map("code", 200, "msg", "上传成功", "url", "https://api.example/i/" + md5(content) + ext));
    }

    // ---- VIP parse lines and video resource search ----

    private static StandInServer.Response parseLines(StandInServer.Request request) {
        List<Map<String, Object>> lines = new ArrayList<>();
        String[] names = {"综合线路", "备用线路", "高速线路"};
        for (int i = 0; i < names.length; i++) {
            lines.add(map("name", names[i], "url", "https://jx" + (i + 1) + ".parser.example/?url="));
        }
        return json(map("code", 200, "lines", lines));
    }

    /** provide/vod ?ac=detail&wd=&pg=: the catalogue's titles containing wd, 20 a page. */
    private static StandInServer.Response vod(StandInServer.Request request) {
        String wd = request.param("wd") == null ? "" : request.param("wd").trim();
        int pg = request.param("pg") == null ? 1 : Math.max(1, Integer.parseInt(request.param("pg")));
        List<Map<String, Object>> matches = new ArrayList<>();
        for (String[] v : VIDEOS) {
            if (!wd.isEmpty() && v[0].contains(wd)) {
                String key = md5((request.host + v[0]).getBytes(StandardCharsets.UTF_8)).substring(0, 8);
                matches.add(map("vod_id", matches.size() + 1, "vod_name", v[0], "type_name", v[1], "vod_remarks", v[2],
                        "vod_pic", "https://" + request.host + "/pic/" + key + ".jpg",
                        "vod_content", v[0] + "的简介",
                        "vod_play_url", "第1集$https://" + request.host + "/share/" + key + "$$$第1集$https://"
                                + request.host + "/play/" + key + "/index.m3u8"));
            }
        }
        int pageCount = Math.max(1, (matches.size() + 19) / 20);
        List<Map<String, Object>> page = matches.subList(Math.min(matches.size(), (pg - 1) * 20), Math.min(matches.size(), pg * 20));
        return json(map("code", 1, "msg", "数据列表", "page", pg, "pagecount", pageCount, "limit", "20",
                "total", matches.size(), "list", page));
    }

    /**
     * 影视搜索's video config. Its search sites, each read by the SearchMethod branch of its source id: 1001 the
     * resource site's HTML pages below (result groups: detail link, name, type, update date; episodes as value,
     * name$address), 1006 123ku's XML list (last, id, tid, name, type, note), 3011 kkysw's result cards (link,
     * title, poster, status, type, 主演, 导演, synopsis), 2004 the drama site's API (VideoApi). Its "jiexi" names
     * the movie search's site (MovieSearcher: XPaths into 非凡's HTML pages, episodes as name$address).
     */
    private static StandInServer.Response videoConfig(StandInServer.Request request) {
        String host = "https://cj.lziapi.com";
        String ffzy = "https://www.ffzy.tv";
        String jiexi = new Gson().toJson(map("ziyuan_array", List.of(map("site", "非凡资源", "mainUrl", ffzy,
                "searchUrl", ffzy + "/index.php?m=vod-search-pg-1-wd-searchKey.html", "group", "//li[span[@class='xing_vb4']]",
                "title", "./span[@class='xing_vb4']/a", "href", "./span[@class='xing_vb4']/a/@href",
                "date", "./span[@class='xing_vb6']", "type", "./span[@class='xing_vb5']", "cover_url", "./img/@src",
                "playDetails", map("img", "//img[@class='lazy']/@src", "jianjie", "//span[@class='more']",
                        "playList", "//li[input]", "movieJiexi", false)))));
        return json(map("jiexi", jiexi, "video", List.of(map("sourceId", 1001, "siteName", "量子资源", "hostUrl", host,
                "searchUrl", host + "/index.php?m=vod-search-pg-1-wd-%s.html",
                "resultFind", "<li><span class=\"xing_vb4\"><a href=\"(.*?)\" target=\"_blank\">(.*?)</a></span> "
                        + "<span class=\"xing_vb5\">(.*?)</span> <span class=\"xing_vb6\">(.*?)</span></li>",
                "detailFind", map("infoFind", "<span class=\"more\" txt=\"(.*?)\">", "imageFind", "<img class=\"lazy\" src=\"(.*?)\""),
                "playerFind", "<li><input type=\"checkbox\" name=\"copy_sel\" value=\"(.*?)\" checked=\"\" />(.*?)\\$(.*?)</li>",
                "method", "GET", "signal", 3, "mode", 0),
                map("sourceId", 1006, "siteName", "123KU", "hostUrl", "http://www.123ku.com",
                        "searchUrl", "http://www.123ku.com/inc/123kum3u8.php?wd=%s",
                        "resultFind", "<video><last>(.*?)</last><id>(.*?)</id><tid>(.*?)</tid><name><!\\[CDATA\\[(.*?)\\]\\]></name>"
                                + "<type>(.*?)</type><dt>123kum3u8</dt><note><!\\[CDATA\\[(.*?)\\]\\]></note></video>",
                        "detailFind", map("infoFind", "<!--介绍开始-->(.*?)<!--介绍结束-->", "imageFind", ""),
                        "playerFind", "", "method", "GET", "signal", 3, "mode", 0),
                map("sourceId", 3011, "siteName", "KKYSW", "hostUrl", "https://www.kkysw.cn",
                        "searchUrl", "https://www.kkysw.cn/index.php/vod/search.html?wd=%s&submit=",
                        "resultFind", "<a class=\"vodlist_thumb lazyload\" href=\"(.*?)\"  title=\"(.*?)\" data-original=\"(.*?)\">"
                                + "[\\s\\S]*?<span class=\"pic_text text_right.*?\">(.*?)</span>[\\s\\S]*?<h4 class=\"vodlist_title\">"
                                + "<a href=\".*?\" title=\".*?\"><span class=\"info_right\">(.*?)</span>.*?</a></h4>[\\s\\S]*?"
                                + "<p class=\"vodlist_sub\"><span>主演：</span>([\\s\\S]*?)</p>[\\s\\S]*?<p class=\"vodlist_sub\">"
                                + "<span>导演：</span>(.*?)</p>[\\s\\S]*?<p class=\"vodlist_sub hidden_xs\"><span>简介：</span>([\\s\\S]*?)</p>",
                        "detailFind", map("infoFind", "", "imageFind", ""),
                        "playerFind", "<li><a href=\"/index.php/vod/play/(.*?)\">(.*?)</a></li>", "method", "GET", "signal", 4, "mode", 1),
                map("sourceId", 2004, "siteName", "WJD", "hostUrl", "", "searchUrl", "", "resultFind", "",
                        "detailFind", map("infoFind", "", "imageFind", ""), "playerFind", "", "method", "GET", "signal", 5, "mode", 0))));
    }

    /** 123ku's inc/123kum3u8.php?wd=: the catalogue's titles containing wd as its XML video list. */
    private static StandInServer.Response ku123(StandInServer.Request request) {
        String wd = request.param("wd") == null ? "" : request.param("wd").trim();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><rss><list>");
        for (int i = 0; i < VIDEOS.length; i++) {
            if (!wd.isEmpty() && VIDEOS[i][0].contains(wd)) {
                xml.append("<video><last>2024-05-1").append(i).append(" 20:3").append(i).append(":00</last><id>").append(i + 1)
                        .append("</id><tid>").append(i + 1).append("</tid><name><![CDATA[").append(VIDEOS[i][0])
                        .append("]]></name><type>").append(VIDEOS[i][1]).append("</type><dt>123kum3u8</dt><note><![CDATA[")
                        .append(VIDEOS[i][2]).append("]]></note></video>");
            }
        }
        return new StandInServer.Response(200, "text/xml; charset=utf-8",
                xml.append("</list></rss>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** kkysw's index.php/vod/search.html?wd=: a result card for each catalogue title containing wd. */
    private static StandInServer.Response kkysw(StandInServer.Request request) {
        String wd = request.param("wd") == null ? "" : request.param("wd").trim();
        StringBuilder html = new StringBuilder("<html><body><ul>\n");
        for (int i = 0; i < VIDEOS.length; i++) {
            if (!wd.isEmpty() && VIDEOS[i][0].contains(wd)) {
                String[] v = VIDEOS[i];
                String link = "/index.php/vod/detail/id/" + (i + 1) + ".html";
                html.append("<li><a class=\"vodlist_thumb lazyload\" href=\"").append(link).append("\"  title=\"").append(v[0])
                        .append("\" data-original=\"https://").append(request.host).append("/pic/").append(i + 1)
                        .append(".jpg\">\n<span class=\"pic_text text_right\">").append(v[2]).append("</span></a>\n")
                        .append("<h4 class=\"vodlist_title\"><a href=\"").append(link).append("\" title=\"").append(v[0])
                        .append("\"><span class=\"info_right\">").append(v[1]).append("</span>").append(v[0]).append("</a></h4>\n")
                        .append("<p class=\"vodlist_sub\"><span>主演：</span>").append(v[4]).append("</p>\n")
                        .append("<p class=\"vodlist_sub\"><span>导演：</span>").append(v[3]).append("</p>\n")
                        .append("<p class=\"vodlist_sub hidden_xs\"><span>简介：</span>").append(v[0]).append("的简介</p></li>\n");
            }
        }
        return new StandInServer.Response(200, "text/html; charset=utf-8",
                html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The drama site's API (VideoApi): "params" is 10 characters and the Base64 of the JSON asked; the answer is
     * {code 1, data.response: 10 characters and the Base64 of the JSON found}. search_home/getHodVod pages the
     * titles containing name; video_home/getVideo is one title by id, video_home/line its lines, video_home/drama
     * a line's episodes.
     */
    private static StandInServer.Response waijudi(StandInServer.Request request) {
        Map<?, ?> asked;
        try {
            asked = new Gson().fromJson(new String(Base64.getDecoder().decode(request.param("params").substring(10).replace(' ', '+')),
                    StandardCharsets.UTF_8), Map.class);
        } catch (RuntimeException e) {
            return json(map("code", 0, "msg", "参数错误"));
        }
        String action = request.path.substring(request.path.lastIndexOf('/') + 1);
        Object found = null;
        if (action.equals("getHodVod")) {
            String name = String.valueOf(asked.get("name")).trim();
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < VIDEOS.length; i++) {
                if (!name.isEmpty() && VIDEOS[i][0].contains(name)) {
                    items.add(map("id", i + 1, "name", VIDEOS[i][0], "type_name", VIDEOS[i][1], "vod_actor", VIDEOS[i][4],
                            "vod_remarks", VIDEOS[i][2], "vod_blurb", VIDEOS[i][0] + "的简介"));
                }
            }
            found = map("current_page", 1, "data", items, "last_page", 1, "per_page", "10", "total", items.size());
        } else {
            int id = asked.get("id") == null ? 0 : (int) Double.parseDouble(String.valueOf(asked.get("id")));
            if (id < 1 || id > VIDEOS.length) {
                return json(map("code", 0, "msg", "视频不存在"));
            }
            String[] v = VIDEOS[id - 1];
            if (action.equals("getVideo")) {
                found = map("id", id, "name", v[0], "type_name", v[1], "vod_director", v[3], "vod_actor", v[4],
                        "vod_remarks", v[2], "vod_content", v[0] + "的剧情");
            } else if (action.equals("line")) {
                found = List.of(map("vod_line_id", id * 10 + 1, "name", "线路1"));
            } else if (action.equals("drama")) {
                String line = String.valueOf(asked.get("vod_line_id"));
                List<Map<String, Object>> dramas = new ArrayList<>();
                for (int e = 1; e <= (v[2].equals("HD") ? 1 : 3); e++) {
                    dramas.add(map("id", id * 100 + e, "vod_id", id, "drama_name", "第" + e + "集",
                            "vod_drama_url", "https://" + request.host + "/waijudi/play/" + id + "/" + line + "/" + e + ".m3u8"));
                }
                found = dramas;
            }
        }
        if (found == null) {
            return json(map("code", 0, "msg", "未知接口"));
        }
        String body = new Gson().toJson(found);
        return json(map("code", 1, "msg", "ok", "data", map("response",
                md5(body.getBytes(StandardCharsets.UTF_8)).substring(0, 10)
                        + Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8)))));
    }

    /** index.php?m=vod-search-pg-1-wd-{name}.html lists the catalogue's titles containing name; m=vod-detail-id-{n}.html shows one. */
    private static StandInServer.Response vodPage(StandInServer.Request request) {
        String m = request.param("m") == null ? "" : request.param("m");
        Matcher search = Pattern.compile("vod-search-pg-\\d+-wd-(.*)\\.html").matcher(m);
        Matcher detail = Pattern.compile("vod-detail-id-(\\d+)\\.html").matcher(m);
        StringBuilder html = new StringBuilder("<html><body><ul>\n");
        if (search.matches()) {
            for (int i = 0; i < VIDEOS.length; i++) {
                if (!search.group(1).trim().isEmpty() && VIDEOS[i][0].contains(search.group(1).trim())) {
                    html.append("<li><span class=\"xing_vb4\"><a href=\"/index.php?m=vod-detail-id-").append(i + 1)
                            .append(".html\" target=\"_blank\">").append(VIDEOS[i][0]).append("</a></span> <span class=\"xing_vb5\">")
                            .append(VIDEOS[i][1]).append("</span> <span class=\"xing_vb6\">2024-05-1").append(i).append("</span></li>\n");
                }
            }
        } else if (detail.matches() && Integer.parseInt(detail.group(1)) - 1 < VIDEOS.length) {
            String[] v = VIDEOS[Integer.parseInt(detail.group(1)) - 1];
            String key = md5((request.host + v[0]).getBytes(StandardCharsets.UTF_8)).substring(0, 8);
            html.append("<img class=\"lazy\" src=\"https://").append(request.host).append("/pic/").append(key)
                    .append(".jpg\" alt=\"").append(v[0]).append("\" />\n<span class=\"more\" txt=\"").append(v[0])
                    .append("的简介\">").append(v[0]).append("的简介</span>\n<h3>ckm3u8</h3>\n");
            int episodes = v[2].equals("HD") ? 1 : 3;
            for (int n = 1; n <= episodes; n++) {
                // 非凡's pages list the newest episode first.
                int e = request.host.equals("www.ffzy.tv") ? episodes + 1 - n : n;
                String play = "https://" + request.host + "/play/" + key + "/" + e + "/index.m3u8";
                html.append("<li><input type=\"checkbox\" name=\"copy_sel\" value=\"").append(play).append("\" checked=\"\" />第")
                        .append(e).append("集$").append(play).append("</li>\n");
            }
            html.append("全选\n");
        } else {
            return new StandInServer.Response(404, "text/html; charset=utf-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        return new StandInServer.Response(200, "text/html; charset=utf-8",
                html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    static void register() {
        // BaiduAiService: the demo page hands out the cookie, the demo API processes the posted picture.
        StandInServer.route("ai.baidu.com/aidemo", request -> {
            String cookie = "AIDEMO_SESSION=" + md5((request.header("User-Agent") + COOKIES.size()).getBytes(StandardCharsets.UTF_8));
            COOKIES.add(cookie);
            StandInServer.Response response = new StandInServer.Response(200, "text/html; charset=utf-8",
                    "<html><body>AI demo</body></html>".getBytes(StandardCharsets.UTF_8));
            response.headers.put("Set-Cookie", cookie + "; path=/");
            return response;
        });
        StandInServer.route("cloud.baidu.com/aidemo", MediaApis::aiDemo);
        // 壁纸大全, 视频壁纸大全, 头像大全二.
        StandInServer.route("service.picasso.adesk.com/v1/vertical/category", MediaApis::wallpapers);
        StandInServer.route("service.videowp.adesk.com/v1/aibizhi/category", categories(VIDEO_CATEGORIES));
        StandInServer.route("service.videowp.adesk.com/v1/aibizhi/category/", categoryItems("videowp", VIDEO_CATEGORIES));
        StandInServer.route("service.aibizhi.adesk.com/v1/avatar/category", categories(AVATAR_CATEGORIES));
        StandInServer.route("service.aibizhi.adesk.com/v1/avatar/avatar", categoryItems("avatar", AVATAR_CATEGORIES));
        // Their pictures and 壁纸搜索's: a plain picture whose colour comes from the path.
        for (String host : new String[] {"img.adesk.example", "img.picasso.adesk.com"}) {
            StandInServer.route(host, request -> PictureFeeds.picture(request.path));
        }
        // B站封面提取.
        StandInServer.route("api.bilibili.com/x/web-interface/view", MediaApis::bilibili);
        // 图片取直链 and 以图搜图's upload.
        StandInServer.route("api.example/api/upload.php", MediaApis::upload);
        // VIP影视解析 / VIP视频解析 lines.
        StandInServer.route("config.example/tv/vipjiexi.php", MediaApis::parseLines);
        // 影视搜索: its video config and the search site it names.
        StandInServer.route("config.example/tv/videoconfig.php", MediaApis::videoConfig);
        StandInServer.route("cj.lziapi.com/index.php", MediaApis::vodPage);
        StandInServer.route("www.ffzy.tv/index.php", MediaApis::vodPage);
        StandInServer.route("www.123ku.com/inc/123kum3u8.php", MediaApis::ku123);
        StandInServer.route("www.kkysw.cn/index.php/vod/search.html", MediaApis::kkysw);
        StandInServer.route("api.example/waijudi/", MediaApis::waijudi);
        // 影视搜索2's resource sites.
        for (String host : new String[] {"cj.lziapi.com", "www.ffzy.tv", "suoniapi.com"}) {
            StandInServer.route(host + "/api.php/provide/vod", MediaApis::vod);
        }
    }
}
