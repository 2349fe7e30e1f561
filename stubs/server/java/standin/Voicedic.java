/*
 * Stand-in handler for the dialect dictionary's site, cn.voicedic.com (part of StandInServer), used by
 * 汉语方言发音字典: process.php answers the result table for the word and dialect asked (a heading row,
 * then one row per character the dialect's table knows, one cell per reading: the character, its reading
 * in brackets, a details link and the reading's sound), and sound/<dialect>/<reading>.wav answers a short
 * WAV tone whose pitch follows the reading.
 */
package standin;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class Voicedic {
    private Voicedic() {
    }

    /** Readings by dialect code (VoicedicApi's language) and character. */
    static final Map<String, Map<String, List<String>>> READINGS = Map.of(
            "Mandarin", Map.of("你", List.of("ni3"), "好", List.of("hao3", "hao4"), "中", List.of("zhong1", "zhong4"),
                    "国", List.of("guo2")),
            "Cantonese", Map.of("你", List.of("nei5"), "好", List.of("hou2", "hou3"), "中", List.of("zung1", "zung3"),
                    "国", List.of("gwok3")));

    static void register() {
        StandInServer.route("cn.voicedic.com/process.php", request -> {
            String language = request.param("language");
            String word = request.param("chinaword");
            Map<String, List<String>> table = READINGS.getOrDefault(language, Map.of());
            StringBuilder html = new StringBuilder("<html><body><table><tr><th>字</th><th>读音</th></tr>");
            if (word != null && "1".equals(request.param("page"))) {
                word.codePoints().mapToObj(Character::toString).distinct().filter(table::containsKey).forEach(c -> {
                    html.append("<tr>");
                    for (String reading : table.get(c)) {
                        html.append("<td>").append(c).append('[').append(reading).append(']')
                                .append("<a onclick=\"window.open('word.php?language=").append(language).append("&word=")
                                .append(c).append("')\">详情</a><audio src=\"sound/").append(language).append('/')
                                .append(reading).append(".wav\"></audio></td>");
                    }
                    html.append("</tr>");
                });
            }
            html.append("</table></body></html>");
            return new StandInServer.Response(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });
        StandInServer.route("cn.voicedic.com/sound/", request -> new StandInServer.Response(200, "audio/x-wav", tone(request.path)));
    }

    /** A 0.2 s 8 kHz mono 8-bit WAV tone, its pitch taken from the path. */
    private static byte[] tone(String path) {
        int rate = 8000;
        int samples = rate / 5;
        double pitch = 200 + Math.floorMod(path.hashCode(), 400);
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * pitch * i / rate)));
        }
        return wav.array();
    }
}
