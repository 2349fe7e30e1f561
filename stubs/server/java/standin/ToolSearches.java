/*
 * Stand-in handlers (part of StandInServer) for apis.jxcxin.cn's Baidu index count (/api/baidu, 百度收录量查询)
 * and IP location (/api/ipcty, IP查询地理位置), so.picasso.adesk.com's wallpaper search (壁纸搜索), the IPTV
 * channel streams of ottrrs.hl.chinamobile.com (IPTV电视直播) and the live camera list
 * (config.example/tv/livelist.php, 直播中国), and the search pages of the three cloud-drive search sites
 * www.maoliyun.com, www.xiongdipan.com and www.aipanso.com (网盘搜索器), and www.lanzoui.com's file pages
 * (蓝奏云软件库: /b<folder> a folder page whose script holds the list request's values, /<id> a file's details,
 * /tp/<id> its download script) with lanzoui.com/filemoreajax.php listing a folder's files, and www.yikm.net's
 * game search page (小霸王游戏搜索: /search?name= lists the games whose name holds it, /play the game's page,
 * /img its cover). Each answers in the shape the screen parses, computed from what the request asks.
 */
package standin;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ToolSearches {
    private ToolSearches() {
    }

    private static final String[] PROVINCES = {"北京", "上海", "广东", "浙江", "江苏", "四川", "湖北", "山东"};

    /** Wallpapers a keyword finds: 45 for a keyword of two or more characters, none for a single one. */
    private static int wallpaperCount(String keyword) {
        return keyword.codePointCount(0, keyword.length()) >= 2 ? 45 : 0;
    }

    private static StandInServer.Response wallpapers(StandInServer.Request request, String kind) {
        String prefix = "/v1/search/" + kind + "/resource/";
        String keyword = request.path.substring(prefix.length());
        int skip = Integer.parseInt(request.param("skip") == null ? "0" : request.param("skip"));
        int limit = Integer.parseInt(request.param("limit") == null ? "30" : request.param("limit"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = skip; i < Math.min(wallpaperCount(keyword), skip + limit); i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            String id = kind + "-" + Integer.toHexString(keyword.hashCode()) + "-" + i;
            item.put("id", id);
            item.put("tag", new String[] {keyword});
            item.put("thumb", "http://img.picasso.adesk.com/thumb/" + id + ".jpg");
            item.put("img", "http://img.picasso.adesk.com/img/" + id + ".jpg?x=1");
            items.add(item);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put(kind, items);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("msg", "success");
        answer.put("res", res);
        answer.put("code", 0);
        return StandInServer.Response.json(new Gson().toJson(answer));
    }

    /** The games www.yikm.net lists, their id their place here + 3501. */
    static final String[] GAMES = {"超级马里奥", "超级马里奥3", "魂斗罗", "坦克大战", "拳皇97", "忍者神龟", "赤色要塞", "街头霸王2"};

    /**
     * The game search page: between 搜索结果 and the pager (上一页, 下一页), one card per game whose
     * name holds the name asked for (cover, and a link to its /play page with the name in t).
     */
    private static StandInServer.Response gameSearch(StandInServer.Request request) {
        String name = request.param("name") == null ? "" : request.param("name").trim();
        StringBuilder page = new StringBuilder("<html><body><h3>搜索结果：" + name + "</h3><div class=\"row\">");
        for (int i = 0; i < GAMES.length; i++) {
            if (!name.isEmpty() && GAMES[i].contains(name)) {
                int id = 3501 + i;
                page.append("<div class=\"col-md-3 col-xs-6\"><div class=\"card\"><img class=\"img img-raised\" src=\"https://")
                        .append(request.host).append("/img/").append(id).append(".png\"><h4 class=\"card-caption\"><a href=\"/play?id=")
                        .append(id).append("&amp;t=").append(java.net.URLEncoder.encode(GAMES[i], StandardCharsets.UTF_8)).append("\">")
                        .append(GAMES[i]).append("</a></h4></div></div>");
            }
        }
        page.append("</div><ul class=\"pagination\"><li>上一页</li><li>下一页</li></ul></body></html>");
        return new StandInServer.Response(200, "text/html; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A cloud-drive search page: three shares whose names hold the keyword on each of pages 1 and 2, none
     * after; each row's link, picture (/icon/<id>.png) and date are computed from the keyword and the row.
     */
    private static StandInServer.Response drivePage(StandInServer.Request request) {
        String keyword = request.param("k") == null ? "" : request.param("k");
        int page = Integer.parseInt(request.param("page") == null ? "1" : request.param("page"));
        StringBuilder html = new StringBuilder("<html><body><van-dropdown-menu><van-dropdown-item/></van-dropdown-menu>\n");
        String[] kinds = {"合集", "教程", "全集"};
        for (int i = (page - 1) * kinds.length; page <= 2 && !keyword.isEmpty() && i < page * kinds.length; i++) {
            String id = Integer.toHexString((request.host + keyword + i).hashCode());
            html.append("<van-row><van-cell thumb=\"/icon/").append(id).append(".png\" href=\"/s/").append(id)
                    .append("\"><template #title><span style=\"color:red\">").append(keyword).append("</span>").append(kinds[i % kinds.length])
                    .append("</template><template #bottom>时间: 2026-01-0").append(i + 1).append("</template></van-cell></van-row>\n");
        }
        html.append("<div>").append(request.host).append("</div></body></html>");
        return new StandInServer.Response(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A Lanzou file page: /tp/<id> holds the download link's two halves, /<id> the file's details. */
    private static StandInServer.Response lanzouFile(StandInServer.Request request) {
        String html;
        if (request.path.startsWith("/b")) {
            int fid = Math.abs(request.path.hashCode()) % 1000000;
            html = "<html><body><script>\nvar pgs;\nvar ibk = 'T" + fid + "';\nvar kdns = 'K" + fid + "';\npgs =1;\n"
                    + "function file(){\n$.ajax({ data : { 'lx':2, 'fid':" + fid + ", 'uid':'1234', 'pg':pgs, 'rep':'0', 't':ibk, 'k':kdns, 'up':1, 'vip':0 } });\n}\n"
                    + "//隐藏\n</script></body></html>";
        } else if (request.path.startsWith("/tp/")) {
            String id = request.path.substring(4);
            html = "<script>var vkjxld = 'https://developer.lanzoug.com/file/';\nvar hyggid = '" + id + "?sign=" + Integer.toHexString(id.hashCode()) + "';</script>";
        } else {
            String id = request.path.substring(1);
            html = "<html><head><meta name=\"description\" content=\"软件" + id + "的介绍 https://image.lanzoui.com/" + id + ".png\" /></head><body>"
                    + "<div class=\"appico\" style=\"background:url(https://image.lanzoui.com/ico/" + id + ".png)\"></div>"
                    + "<div class=\"appname\">软件" + id + ".apk</div>"
                    + "<span class=\"appinfoempty appinfoapk\">大小：" + (id.length() * 1.5) + " M</span>"
                    + "<a href=\"##\" id=\"submit\" target=\"_blank\" class=\"appa\" rel=\"noreferrer\">下载 (" + (id.length() * 1.5) + " M)</a></body></html>";
        }
        return new StandInServer.Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The files of a folder: three on page 1, none after; t and k must be the folder page's. */
    private static StandInServer.Response lanzouFolder(StandInServer.Request request) {
        String fid = String.valueOf(request.param("fid"));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!("T" + fid).equals(request.param("t")) || !("K" + fid).equals(request.param("k"))) {
            answer.put("zt", 3);
            answer.put("info", "来源错误");
            answer.put("text", 0);
            return StandInServer.Response.json(new Gson().toJson(answer));
        }
        List<Map<String, Object>> files = new ArrayList<>();
        for (int i = 1; "1".equals(request.param("pg")) && i <= 3; i++) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("icon", "apk");
            file.put("id", "i" + fid + "x" + i);
            file.put("ico", "");
            file.put("name_all", "应用" + fid + "-" + i + ".apk");
            file.put("size", (i * 1.5) + " M");
            file.put("time", i + " 天前");
            files.add(file);
        }
        answer.put("zt", 1);
        answer.put("info", "sucess");
        answer.put("text", files);
        return StandInServer.Response.json(new Gson().toJson(answer));
    }

    static void register() {
        StandInServer.route("lanzoui.com/filemoreajax.php", ToolSearches::lanzouFolder);
        StandInServer.route("www.lanzoui.com", ToolSearches::lanzouFile);
        // 网盘搜索器's three sites.
        for (String host : new String[] {"www.maoliyun.com", "www.xiongdipan.com", "www.aipanso.com"}) {
            StandInServer.route(host + "/search", ToolSearches::drivePage);
            StandInServer.route(host + "/icon/", request -> PictureFeeds.picture(request.path));
        }
        // 百度收录量查询: a domain name gets its count, computed from the name; anything else gets the
        // API's error (code 201, no data).
        StandInServer.route("apis.jxcxin.cn/api/baidu", request -> {
            String domain = request.param("domain") == null ? "" : request.param("domain").trim().toLowerCase();
            Map<String, Object> answer = new LinkedHashMap<>();
            if (!domain.matches("[a-z0-9-]+(\\.[a-z0-9-]+)+")) {
                answer.put("code", 201);
                answer.put("msg", "请输入正确的域名");
                return StandInServer.Response.json(new Gson().toJson(answer));
            }
            answer.put("code", 200);
            answer.put("msg", "查询成功");
            answer.put("data", "域名：" + domain + "\n百度收录量：" + (Math.abs(domain.hashCode()) % 100000) + "条");
            return StandInServer.Response.json(new Gson().toJson(answer));
        });
        // IP查询地理位置: an IPv4 address gets its province from its first number; anything else gets the
        // API's plain-text error.
        StandInServer.route("apis.jxcxin.cn/api/ipcty", request -> {
            String ip = request.param("ip") == null ? "" : request.param("ip").trim();
            if (!ip.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)")) {
                return StandInServer.Response.text("IP地址格式错误");
            }
            int first = Integer.parseInt(ip.substring(0, ip.indexOf('.')));
            return StandInServer.Response.text(ip + " 中国 " + PROVINCES[first % PROVINCES.length]);
        });
        // 壁纸搜索: the keyword is the last path segment; skip/limit page through its wallpapers.
        StandInServer.route("so.picasso.adesk.com/v1/search/vertical/resource/", request -> wallpapers(request, "vertical"));
        StandInServer.route("so.picasso.adesk.com/v1/search/wallpaper/resource/", request -> wallpapers(request, "wallpaper"));
        // IPTV电视直播: a channel address redirects to its stream of the day, named after the channel id.
        StandInServer.route("ottrrs.hl.chinamobile.com/PLTV/", request -> {
            String[] parts = request.path.split("/");
            String channel = parts.length > 4 ? parts[4] : "0";
            StandInServer.Response response = new StandInServer.Response(302, "text/plain", new byte[0]);
            response.headers.put("Location", "http://" + request.host + "/live/" + channel + "/playlist.m3u8");
            return response;
        });
        StandInServer.route("ottrrs.hl.chinamobile.com/live/", request -> new StandInServer.Response(200,
                "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\n" + request.path
                        .replace("playlist.m3u8", "800k.m3u8") + "\n").getBytes(StandardCharsets.UTF_8)));
        // 小霸王游戏搜索: the search page, each game's page (named by t) and its cover.
        StandInServer.route("www.yikm.net/search", ToolSearches::gameSearch);
        StandInServer.route("www.yikm.net/play", request -> new StandInServer.Response(200, "text/html; charset=utf-8",
                ("<html><head><title>" + request.param("t") + "</title></head><body>" + request.param("t") + " #" + request.param("id")
                        + "</body></html>").getBytes(StandardCharsets.UTF_8)));
        StandInServer.route("www.yikm.net/img/", request -> PictureFeeds.picture(request.path));
        // 直播中国: one "name,stream" line per camera, streams on the host asked.
        StandInServer.route("config.example/tv/livelist.php", request -> {
            StringBuilder lines = new StringBuilder();
            String[] cameras = {"黄山日出", "西湖断桥", "长城慕田峪", "泰山玉皇顶"};
            for (int i = 0; i < cameras.length; i++) {
                lines.append(i == 0 ? "" : "\n").append(cameras[i]).append(",https://").append(request.host)
                        .append("/tv/live/").append(i + 1).append(".m3u8");
            }
            return StandInServer.Response.text(lines.toString());
        });
    }
}
