/*
 * Stand-in for so.17font.com's font recognition by picture (截图搜字体, part of StandInServer): the upload
 * (denoisePic) opens a session named after the picture, checkDenoise lists the characters cut out of it (one
 * square a character, as wide as the picture is high, at most six, served under /sofont/char/), recoFont takes
 * the chosen ones and checkReco names the font found, by how much of the chosen characters is ink (dark).
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class FontReco {
    private FontReco() {
    }

    private static final String CHARS = "https://so.17font.com/sofont/char/";
    /** The uploaded pictures by session, and the characters chosen in each. */
    private static final Map<String, BufferedImage> UPLOADS = new ConcurrentHashMap<>();
    private static final Map<String, String[]> CHOSEN = new ConcurrentHashMap<>();
    /** The fonts found for thin, regular and heavy strokes. */
    private static final String[] FONTS = {"思源宋体 Light", "思源黑体 Regular", "思源黑体 Heavy"};

    private static StandInServer.Response failed(String message) {
        return MediaApis.json(MediaApis.map("code", 0, "message", message));
    }

    private static BufferedImage character(BufferedImage upload, int index) {
        int side = upload.getHeight();
        return upload.getSubimage(Math.min(index * side, upload.getWidth() - 1), 0, Math.min(side, upload.getWidth() - index * side), side);
    }

    /** The share of dark pixels in the chosen characters' pictures. */
    private static double ink(BufferedImage upload, String[] chosen) {
        long dark = 0, all = 0;
        for (String address : chosen) {
            BufferedImage c = character(upload, Integer.parseInt(address.replaceAll(".*/(\\d+)\\.png$", "$1")) - 1);
            for (int y = 0; y < c.getHeight(); y++) {
                for (int x = 0; x < c.getWidth(); x++, all++) {
                    int rgb = c.getRGB(x, y);
                    dark += ((rgb >> 16 & 0xff) + (rgb >> 8 & 0xff) + (rgb & 0xff)) < 384 ? 1 : 0;
                }
            }
        }
        return all == 0 ? 0 : (double) dark / all;
    }

    private static StandInServer.Response handle(StandInServer.Request request) throws IOException {
        String session = request.param("session");
        BufferedImage upload = session == null ? null : UPLOADS.get(session);
        switch (request.path.substring(request.path.lastIndexOf('/') + 1)) {
            case "denoisePic":
                String body = request.body.trim();
                BufferedImage picture = null;
                try {
                    picture = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(body.substring(body.indexOf(',') + 1))));
                } catch (IllegalArgumentException e) {
                    picture = null;
                }
                if (!body.startsWith("data:image/") || picture == null) {
                    return failed("图片无法识别");
                }
                session = MediaApis.md5(body.getBytes(java.nio.charset.StandardCharsets.UTF_8)).substring(0, 16);
                UPLOADS.put(session, picture);
                return MediaApis.json(MediaApis.map("code", 1, "result", session));
            case "checkDenoise":
                if (upload == null) {
                    return failed("会话不存在");
                }
                List<String> images = new ArrayList<>();
                for (int i = 1; i <= Math.min(6, Math.max(1, upload.getWidth() / upload.getHeight())); i++) {
                    images.add(CHARS + session + "/" + i + ".png");
                }
                return MediaApis.json(MediaApis.map("code", 1, "result", MediaApis.map("status", 4, "imageList", images)));
            case "recoFont":
                String chars = request.param("charImages");
                if (upload == null || chars == null || !chars.matches("(" + CHARS + session + "/[1-6]\\.png,?)+")) {
                    return failed("请选择图片中的文字");
                }
                CHOSEN.put(session, chars.split(","));
                return MediaApis.json(MediaApis.map("code", 1, "message", "ok"));
            case "checkReco":
                if (upload == null) {
                    return failed("会话不存在");
                }
                if (!CHOSEN.containsKey(session)) {
                    return MediaApis.json(MediaApis.map("code", 1, "result", MediaApis.map("status", 2)));
                }
                double ink = ink(upload, CHOSEN.get(session));
                int font = ink < 0.2 ? 0 : ink < 0.5 ? 1 : 2;
                return MediaApis.json(MediaApis.map("code", 1, "result", MediaApis.map("status", 4, "recoFonts", List.of(MediaApis.map(
                        "fontId", String.valueOf(font + 1), "fontName", FONTS[font], "previewUrl", CHARS + session + "/1.png",
                        "similarity", Math.round(100 - 100 * Math.abs(ink - new double[] {0.1, 0.35, 0.75}[font])) / 100.0)))));
            default:
                return failed("unknown request");
        }
    }

    static void register() {
        StandInServer.route("so.17font.com/sofont/biz/vt/font/reco/", FontReco::handle);
        StandInServer.route("so.17font.com/sofont/char/", request -> {
            String[] parts = request.path.split("/");
            BufferedImage upload = UPLOADS.get(parts[3]);
            int index = Integer.parseInt(parts[4].replace(".png", "")) - 1;
            if (upload == null || index * upload.getHeight() >= upload.getWidth()) {
                return new StandInServer.Response(404, "text/plain", new byte[0]);
            }
            return new StandInServer.Response(200, "image/png", MemberTools.png(character(upload, index)));
        });
    }
}
