/*
 * Stand-in handlers for the random video feeds (随机美女视频*, 随机帅哥视频, 随机超燃漫剪), the videos
 * they hand out, the horoscope pages the 星座 widget reads and the sign icons its picker shows
 * (part of StandInServer). Each answer is computed from what the request asks.
 */
package standin;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

final class FeedApis {
    private FeedApis() {
    }

    /** The categories xjj.7xnn.cn serves. */
    private static final List<String> CATEGORIES = Arrays.asList("suiji", "jipinyuzu", "xuejiexilie", "kawayi",
            "tianmeixilie", "nennenxilie", "wanmeishencai", "manyaoxilie", "qingchunxilie", "cosxilie", "jipinluoli",
            "nideyumeng", "yusixilie");

    /** The twelve signs m.xzw.com has a fortune page for, with their Chinese names. */
    private static final Map<String, String> SIGNS = new LinkedHashMap<>();

    static {
        String[] en = {"aries", "taurus", "gemini", "cancer", "leo", "virgo", "libra", "scorpio", "sagittarius",
                "capricorn", "aquarius", "pisces"};
        String[] zh = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座", "水瓶座", "双鱼座"};
        for (int i = 0; i < en.length; i++) {
            SIGNS.put(en[i], zh[i]);
        }
    }

    /** Each feed hands out its videos in turn. */
    private static final Map<String, AtomicInteger> TURNS = new LinkedHashMap<>();

    private static synchronized int next(String feed) {
        return TURNS.computeIfAbsent(feed, k -> new AtomicInteger()).incrementAndGet();
    }

    /** xjj.7xnn.cn/fetch_videos.php?category=c&count=n: a JSON array of n videos of category c ([] for an unknown one). */
    private static StandInServer.Response xjj(StandInServer.Request request) {
        String category = request.param("category");
        List<Map<String, Object>> videos = new ArrayList<>();
        if (category != null && CATEGORIES.contains(category)) {
            int count = request.param("count") == null ? 1 : Integer.parseInt(request.param("count"));
            int first = next("xjj/" + category);
            for (int i = 0; i < count; i++) {
                Map<String, Object> video = new LinkedHashMap<>();
                video.put("id", first + i);
                video.put("category", category);
                video.put("url", "https://xjj.7xnn.cn/videos/" + category + "/" + (first + i) + ".mp4");
                videos.add(video);
            }
        }
        return StandInServer.Response.json(new Gson().toJson(videos));
    }

    /** api.yujn.cn/api/<name>.php?type=json: {"code":200,"data":video}; type=text: the address alone. */
    private static StandInServer.Response yujn(StandInServer.Request request) {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1).replace(".php", "");
        String video = "https://api.yujn.cn/videos/" + name + "/" + next("yujn/" + name) + ".mp4";
        if ("text".equals(request.param("type"))) {
            return StandInServer.Response.text(video);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("data", video);
        return StandInServer.Response.json(new Gson().toJson(answer));
    }

    /** The video files: bytes naming the video asked for (404 for a name that is no .mp4). */
    private static StandInServer.Response video(StandInServer.Request request) {
        if (!request.path.endsWith(".mp4")) {
            return new StandInServer.Response(404, "text/plain", ("no video " + request.path).getBytes(StandardCharsets.UTF_8));
        }
        return new StandInServer.Response(200, "video/mp4",
                ("ftypmp42 stand-in video " + request.host + request.path).getBytes(StandardCharsets.UTF_8));
    }

    /** m.xzw.com/fortune/<sign>/: the sign's page, its summary in the description meta tag. */
    private static StandInServer.Response fortune(StandInServer.Request request) {
        String sign = request.path.replaceAll("^/fortune/([a-z]+)/?$", "$1");
        String name = SIGNS.get(sign);
        if (name == null) {
            return new StandInServer.Response(404, "text/html; charset=utf-8",
                    "<html><head><title>404</title></head></html>".getBytes(StandardCharsets.UTF_8));
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + name + "运势</title>"
                + "<meta name=\"description\" content=\"" + name + "今日运势：第" + (new ArrayList<>(SIGNS.keySet()).indexOf(sign) + 1)
                + "宫，宜静心\"></head><body>" + name + "</body></html>";
        return new StandInServer.Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** m.xzw.com/static/...: a plain square in a colour taken from the path, so each sign's icon is its own. */
    private static StandInServer.Response icon(StandInServer.Request request) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D paint = image.createGraphics();
        paint.setColor(Color.getHSBColor(Math.floorMod(request.path.hashCode() * 7, 360) / 360f, 0.6f, 0.9f));
        paint.fillRect(0, 0, 16, 16);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new StandInServer.Response(200, "image/png", out.toByteArray());
    }

    static void register() {
        StandInServer.route("xjj.7xnn.cn/fetch_videos.php", FeedApis::xjj);
        StandInServer.route("xjj.7xnn.cn/videos", FeedApis::video);
        StandInServer.route("api.yujn.cn/api", FeedApis::yujn);
        StandInServer.route("api.yujn.cn/videos", FeedApis::video);
        StandInServer.route("v2.api-m.com/api/meinv", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 200);
            answer.put("msg", "数据请求成功");
            answer.put("data", "https://v2.api-m.com/videos/meinv/" + next("api-m/meinv") + ".mp4");
            return StandInServer.Response.json(new Gson().toJson(answer));
        });
        StandInServer.route("v2.api-m.com/videos", FeedApis::video);
        StandInServer.route("www.hhlqilongzhu.cn/api/MP4_dongman.php", request -> "text".equals(request.param("type"))
                ? StandInServer.Response.text("https://www.hhlqilongzhu.cn/videos/dongman/" + next("dongman") + ".mp4")
                : StandInServer.Response.json("{\"code\":200,\"data\":\"https://www.hhlqilongzhu.cn/videos/dongman/"
                        + next("dongman") + ".mp4\"}"));
        StandInServer.route("www.hhlqilongzhu.cn/videos", FeedApis::video);
        StandInServer.route("m.xzw.com/fortune", FeedApis::fortune);
        StandInServer.route("m.xzw.com/static", FeedApis::icon);
    }
}
