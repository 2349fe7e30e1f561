/*
 * Stand-in handlers for the member tools' requests that had none (part of StandInServer): the
 * article pages of mp.weixin.qq.com with their cover address (微信公众号封面) and the covers
 * (mmbiz.qpic.cn), kuwo's song search (www.kuwo.cn, 音乐无损下载), and Baidu AI's image processing
 * (aip.baidubce.com: the OAuth token, contrast enhancing for 图像对比度增强, region inpainting for
 * 图片修复). Each answers in the shape its caller parses, computed from the request.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class MemberTools {
    private MemberTools() {
    }

    private static StandInServer.Response json(Object answer) {
        return StandInServer.Response.json(new Gson().toJson(answer));
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The picture sent as Base64 in "image" (a JSON body's member, or a form field), or null. */
    private static BufferedImage sentPicture(StandInServer.Request request) throws IOException {
        String image = request.param("image");
        if (request.body.startsWith("{")) {
            JsonElement field = JsonParser.parseString(request.body).getAsJsonObject().get("image");
            image = field == null ? null : field.getAsString();
        }
        return image == null ? null : ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image)));
    }

    /** {"log_id":..,"image":Base64 PNG} for the processed picture, or Baidu's error shape. */
    private static StandInServer.Response processed(BufferedImage image) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (image == null) {
            answer.put("error_code", 216201);
            answer.put("error_msg", "image format error");
        } else {
            answer.put("log_id", System.nanoTime());
            answer.put("image", Base64.getEncoder().encodeToString(png(image)));
        }
        return json(answer);
    }

    /** Stretches each colour channel's range to 0..255. */
    private static BufferedImage contrastEnhanced(BufferedImage in) {
        int[] low = {255, 255, 255};
        int[] high = {0, 0, 0};
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                for (int c = 0; c < 3; c++) {
                    int v = in.getRGB(x, y) >> (16 - 8 * c) & 0xFF;
                    low[c] = Math.min(low[c], v);
                    high[c] = Math.max(high[c], v);
                }
            }
        }
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                int rgb = 0;
                for (int c = 0; c < 3; c++) {
                    int v = in.getRGB(x, y) >> (16 - 8 * c) & 0xFF;
                    rgb = rgb << 8 | (high[c] == low[c] ? v : (v - low[c]) * 255 / (high[c] - low[c]));
                }
                out.setRGB(x, y, rgb);
            }
        }
        return out;
    }

    /**
     * Fills each rectangle of the JSON body's "rectangle" list with the mean colour of the pixels outside them.
     * The list may come as a JSON array or as a string holding one (Android's org.json writes a List so).
     */
    private static BufferedImage inpainted(BufferedImage in, String body) {
        List<int[]> boxes = new ArrayList<>();
        JsonElement list = JsonParser.parseString(body).getAsJsonObject().get("rectangle");
        for (JsonElement e : list.isJsonArray() ? list.getAsJsonArray() : JsonParser.parseString(list.getAsString()).getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            boxes.add(new int[] {r.get("left").getAsInt(), r.get("top").getAsInt(), r.get("width").getAsInt(), r.get("height").getAsInt()});
        }
        long[] sum = new long[3];
        long count = 0;
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                out.setRGB(x, y, in.getRGB(x, y));
                if (!inside(boxes, x, y)) {
                    count++;
                    for (int c = 0; c < 3; c++) {
                        sum[c] += in.getRGB(x, y) >> (16 - 8 * c) & 0xFF;
                    }
                }
            }
        }
        int mean = count == 0 ? 0 : (int) (sum[0] / count << 16 | sum[1] / count << 8 | sum[2] / count);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                if (inside(boxes, x, y)) {
                    out.setRGB(x, y, mean);
                }
            }
        }
        return out;
    }

    private static boolean inside(List<int[]> boxes, int x, int y) {
        for (int[] b : boxes) {
            if (x >= b[0] && x < b[0] + b[2] && y >= b[1] && y < b[1] + b[3]) {
                return true;
            }
        }
        return false;
    }

    static void register() {
        // 微信公众号封面: an article page (/s/<id>) whose script names its cover, made from the id.
        StandInServer.route("mp.weixin.qq.com/s/", request -> {
            String id = request.path.substring("/s/".length());
            String page = "<html><head><script>var msg_title = \"文章 " + id + "\";\nvar msg_cdn_url = \"https://mmbiz.qpic.cn/mmbiz_jpg/"
                    + id + "/0?wx_fmt=jpeg\";\n</script></head><body></body></html>";
            return new StandInServer.Response(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
        StandInServer.route("mmbiz.qpic.cn", request -> {
            BufferedImage cover = new BufferedImage(90, 40, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 40; y++) {
                for (int x = 0; x < 90; x++) {
                    cover.setRGB(x, y, request.path.hashCode() & 0xFFFFFF);
                }
            }
            return new StandInServer.Response(200, "image/png", png(cover));
        });
        // 音乐无损下载's search: three songs named after the key, the first with a lossless file.
        StandInServer.route("www.kuwo.cn/api/www/search/searchMusicBykeyWord", request -> {
            String key = request.param("key") == null ? "" : request.param("key").trim();
            List<Map<String, Object>> songs = new ArrayList<>();
            for (int i = 1; i <= 3 && !key.isEmpty(); i++) {
                Map<String, Object> song = new LinkedHashMap<>();
                song.put("rid", String.valueOf(Math.abs((key + i).hashCode())));
                song.put("name", key + "（" + i + "）");
                song.put("artist", "歌手" + i);
                song.put("album", key);
                song.put("hasLossless", i == 1);
                songs.add(song);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(songs.size()));
            data.put("list", songs);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", key.isEmpty() ? 400 : 200);
            answer.put("data", data);
            return json(answer);
        });
        // Baidu AI: a token for any key pair, then the image processing the app asks for.
        StandInServer.route("aip.baidubce.com/oauth/2.0/token", request -> {
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("access_token", "24." + MediaApis.md5(String.valueOf(request.param("client_id")).getBytes(StandardCharsets.UTF_8)));
            token.put("expires_in", 2592000);
            token.put("scope", "brain_all_scope");
            return json(token);
        });
        StandInServer.route("aip.baidubce.com/rest/2.0/image-process/v1/contrast_enhance", request -> {
            BufferedImage sent = sentPicture(request);
            return processed(sent == null ? null : contrastEnhanced(sent));
        });
        StandInServer.route("aip.baidubce.com/rest/2.0/image-process/v1/inpainting", request -> {
            BufferedImage sent = sentPicture(request);
            return processed(sent == null ? null : inpainted(sent, request.body));
        });
    }
}
