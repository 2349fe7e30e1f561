/*
 * Stand-in handlers for the share-link parse services (the parse engine address handed out by the app's
 * back end, the parse service itself, the Kuaishou photo-info API and the media files they point at) and
 * for the song search and song and photo-wall lookups (search.kuwo.cn, tenapi.cn, apis.jxcxin.cn, api.kit9.cn), and QQ小世界解析
 * (api.xingzhige.com/API/QQxsj/) (part of StandInServer).
 * Each answers in the shape the tool parses, computed from the link, id or number asked about.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ShareParseApis {
    private ShareParseApis() {
    }

    /** Where the parse engine answers (what tools.example/file/_init_.js hands out). */
    static final String PARSE_ENDPOINT = "https://parser.example/api/parse.php";
    /** Host of the parsed media files. */
    static final String MEDIA = "media.parser.example";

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

    /** The last non-empty path segment of a link ("" when it has none). */
    static String idOf(URI link) {
        String path = link.getPath() == null ? "" : link.getPath();
        String[] parts = path.split("/");
        for (int i = parts.length - 1; i >= 0; i--) {
            if (!parts[i].isEmpty()) {
                return parts[i];
            }
        }
        return "";
    }

    /**
     * GET ?url=link[&key=]: a short-video platform's link gives its work: a path with /note/ or /atlas/ a picture
     * set of three pictures, /user/ a user's page with two works, anything else a video; each address is
     * made from the link's last path segment. A link of another site or without a work id gives code 201.
     */
    private static StandInServer.Response parse(StandInServer.Request request) {
        String url = request.param("url");
        if (url == null || url.isEmpty()) {
            return json(map("code", 400, "msg", "缺少url参数"));
        }
        URI link;
        try {
            link = URI.create(url.trim());
        } catch (IllegalArgumentException e) {
            return json(map("code", 400, "msg", "链接格式错误"));
        }
        String host = link.getHost() == null ? "" : link.getHost();
        boolean known = false;
        for (String platform : new String[] {"douyin", "kuaishou", "gifshow", "xiaohongshu", "xhslink", "bilibili", "b23.tv",
                "weibo", "weishi"}) {
            known |= host.contains(platform);
        }
        String id = idOf(link);
        if (!known || id.isEmpty()) {
            return json(map("code", 201, "msg", "暂不支持该链接"));
        }
        String path = link.getPath();
        String base = "https://" + MEDIA + "/" + id;
        Map<String, Object> data = map("title", "作品" + id, "author", "作者" + id, "cover", base + ".jpg");
        if (path.contains("/note/") || path.contains("/atlas/")) {
            data.put("images", List.of(base + "/1.jpg", base + "/2.jpg", base + "/3.jpg"));
        } else if (path.contains("/user/")) {
            List<Map<String, Object>> works = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                works.add(map("title", id + "的作品" + i, "url", base + "/" + i + ".mp4", "cover", base + "/" + i + ".jpg",
                        "author", "作者" + id));
            }
            data.put("list", works);
        } else {
            data.put("video", base + ".mp4");
            data.put("music", base + ".mp3");
        }
        return json(map("code", 200, "msg", "解析成功", "data", data));
    }

    /**
     * POST {"photoId":..., "isLongVideo":...}: a photo id starting with "3x" is a video (photo.mainMvUrls and
     * coverUrls), any other a picture set of three (atlas.cdn + atlas.list); an empty id gives result 400.
     */
    private static StandInServer.Response kuaishouPhoto(StandInServer.Request request) {
        String photoId = "";
        try {
            JsonObject body = new Gson().fromJson(request.body, JsonObject.class);
            if (body != null && body.has("photoId") && !body.get("photoId").isJsonNull()) {
                photoId = body.get("photoId").getAsString().trim();
            }
        } catch (RuntimeException e) {
            photoId = "";
        }
        if (photoId.isEmpty() || !photoId.matches("[0-9A-Za-z_]+")) {
            return json(map("result", 400, "error_msg", "作品不存在"));
        }
        String base = "https://" + MEDIA + "/ks/" + photoId;
        Map<String, Object> photo = map("photoId", photoId, "caption", "快手作品" + photoId,
                "mainMvUrls", List.of(map("url", base + ".mp4")), "coverUrls", List.of(map("url", base + ".jpg")));
        Map<String, Object> answer = map("result", 1, "photo", photo, "photos", List.of());
        if (!photoId.startsWith("3x")) {
            answer.put("atlas", map("cdn", List.of(MEDIA), "list",
                    List.of("/ks/" + photoId + "/1.jpg", "/ks/" + photoId + "/2.jpg", "/ks/" + photoId + "/3.jpg")));
        }
        return json(answer);
    }

    /** The media files: .mp4 a few bytes of video/mp4, .mp3 audio/mpeg, a picture a small PNG coloured after its path. */
    private static StandInServer.Response media(StandInServer.Request request) throws IOException {
        String path = request.path;
        if (path.endsWith(".mp4")) {
            return new StandInServer.Response(200, "video/mp4", ("ftypmp4 " + path).getBytes(StandardCharsets.UTF_8));
        }
        if (path.endsWith(".mp3")) {
            return new StandInServer.Response(200, "audio/mpeg", ("ID3 " + path).getBytes(StandardCharsets.UTF_8));
        }
        if (path.endsWith(".jpg") || path.endsWith(".png")) {
            BufferedImage picture = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = picture.createGraphics();
            g.setColor(new Color(path.hashCode() & 0xffffff));
            g.fillRect(0, 0, 8, 8);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            return new StandInServer.Response(200, "image/png", png.toByteArray());
        }
        return new StandInServer.Response(404, "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
    }

    /** tenapi.cn/v2/songinfo/?id=: a numeric song id gives its name, singer and link; any other gives code 404. */
    private static StandInServer.Response songInfo(StandInServer.Request request) {
        String id = request.param("id") == null ? "" : request.param("id").trim();
        if (!id.matches("\\d{1,12}")) {
            return json(map("code", 404, "msg", "歌曲不存在"));
        }
        return json(map("code", 200, "msg", "解析成功", "data", map("id", id, "songs", "歌曲" + id, "sings", "歌手" + id,
                "album", "专辑" + id, "url", "https://music.163.com/song/media/outer/url?id=" + id + ".mp3")));
    }

    /** apis.jxcxin.cn/api/kge?url=: a share link carrying s=<id> gives that song's title and play link; else code 400. */
    private static StandInServer.Response kSong(StandInServer.Request request) {
        String url = request.param("url") == null ? "" : request.param("url");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[?&]s=([0-9A-Za-z_-]+)").matcher(url);
        if (!url.startsWith("http") || !m.find()) {
            return json(map("code", 400, "msg", "分享链接不正确"));
        }
        String id = m.group(1);
        return json(map("code", 200, "title", "K歌作品" + id, "author", "歌手" + id,
                "playurl", "https://node.kg.qq.com/play/" + id + ".m4a", "cover", "https://node.kg.qq.com/cover/" + id + ".jpg"));
    }

    /** api.kit9.cn qq_photo_wall?qq=: a QQ number (5-11 digits) gives (last digit % 3) + 2 pictures; else code 201 with no data. */
    private static StandInServer.Response photoWall(StandInServer.Request request) {
        String qq = request.param("qq") == null ? "" : request.param("qq").trim();
        if (!qq.matches("[1-9]\\d{4,10}")) {
            return json(map("code", 201, "msg", "QQ号格式错误"));
        }
        int n = (qq.charAt(qq.length() - 1) - '0') % 3 + 2;
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            pictures.add(map("pic", "https://" + MEDIA + "/qq/" + qq + "/" + i + ".jpg", "time", "2026-01-0" + i));
        }
        return json(map("code", 200, "msg", "获取成功", "data", pictures));
    }

    /**
     * search.kuwo.cn/r.s?all=words&rn=n: up to rn (at most 3) songs named after the words, each with its
     * MUSICRID (MUSIC_ + a number made from the words) and MINFO; blank words find nothing.
     */
    private static StandInServer.Response kuwoSearch(StandInServer.Request request) {
        String words = request.param("all") == null ? "" : request.param("all").trim();
        int rows = 3;
        try {
            rows = Math.min(3, Integer.parseInt(request.param("rn")));
        } catch (RuntimeException ignored) {
            // no rn: three rows
        }
        List<Map<String, Object>> songs = new ArrayList<>();
        int base = Math.abs(words.hashCode() % 100000) * 10;
        for (int i = 1; i <= rows && !words.isEmpty(); i++) {
            songs.add(map("SONGNAME", words + "（" + i + "）", "ARTIST", "歌手" + i, "ALBUM", words + "专辑",
                    "MUSICRID", "MUSIC_" + (base + i),
                    "MINFO", "level:h,bitrate:320,format:mp3,size:9.1Mb;level:s,bitrate:128,format:mp3,size:3.6Mb"));
        }
        return json(map("TOTAL", String.valueOf(songs.size()), "PN", "0", "RN", String.valueOf(rows), "abslist", songs));
    }

    /** QQ小世界解析 (?url=): the qq.com link in the text gives its work (data.item: title, cover, url), named after its last path segment. */
    private static StandInServer.Response smallWorld(StandInServer.Request request) {
        java.util.regex.Matcher found = java.util.regex.Pattern.compile("https?://[\\w.:/?=&%-]+").matcher(String.valueOf(request.param("url")));
        URI link = URI.create(found.find() ? found.group() : "");
        String id = idOf(link);
        if (link.getHost() == null || !link.getHost().endsWith("qq.com") || id.isEmpty()) {
            return json(map("code", -1, "msg", "请输入正确的QQ小世界链接"));
        }
        String base = "https://" + MEDIA + "/xsj/" + id;
        return json(map("code", 0, "msg", "解析成功", "data", map("item", map("title", "小世界作品" + id, "cover", base + ".jpg",
                "url", base + ".mp4"))));
    }

    public static void register() {
        StandInServer.route("search.kuwo.cn/r.s", ShareParseApis::kuwoSearch);
        StandInServer.route("tools.example/file/_init_.js", request -> StandInServer.Response.text(PARSE_ENDPOINT));
        StandInServer.route("parser.example/api/parse.php", ShareParseApis::parse);
        StandInServer.route("m.gifshow.com/rest/wd/photo/info", ShareParseApis::kuaishouPhoto);
        StandInServer.route(MEDIA, ShareParseApis::media);
        StandInServer.route("tenapi.cn/v2/songinfo", ShareParseApis::songInfo);
        StandInServer.route("apis.jxcxin.cn/api/kge", ShareParseApis::kSong);
        StandInServer.route("api.kit9.cn/api/qq_photo_wall", ShareParseApis::photoWall);
        StandInServer.route("api.xingzhige.com/API/QQxsj/", ShareParseApis::smallWorld);
    }
}
