/*
 * Stand-in handlers for the third-party web APIs that tools call (part of StandInServer). Each
 * answers in the shape the tool parses, computed from what the request asks.
 */
package standin;

import android.icu.text.Transliterator;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Apis {
    private Apis() {
    }

    /** A few entries of the dictionary that 字典查询 and 成语词典 look words up in. */
    private static final Map<String, String[]> WORDS = Map.of(
            "画蛇添足", new String[] {"画蛇时给蛇添上脚，比喻做多余的事，反而弄巧成拙。", "《战国策·齐策二》", "弄巧成拙", "恰到好处"},
            "守株待兔", new String[] {"比喻死守狭隘经验，不知变通，或妄想不劳而获。", "《韩非子·五蠹》", "刻舟求剑", "随机应变"},
            "好", new String[] {"优点多的；使人满意的。", "", "佳", "坏"});

    /** The daily sentences of the text widgets: the day of the request picks one. */
    private static final String[][] DAILY = {
            {"Every day is a new beginning.", "每一天都是新的开始。", "春眠不觉晓，处处闻啼鸟。"},
            {"Little by little, one travels far.", "积跬步，以至千里。", "海上生明月，天涯共此时。"},
            {"Stay hungry, stay foolish.", "求知若饥，虚心若愚。", "会当凌绝顶，一览众山小。"}};

    /** The sentence categories of 一言, by their letter a..l. */
    private static final String[] HITOKOTO_TYPES = {
            "动画", "漫画", "游戏", "文学", "原创", "来自网络", "其他", "影视", "诗词", "网易云", "哲学", "抖机灵"};

    private static String[] today() {
        return DAILY[(int) (java.time.LocalDate.now().toEpochDay() % DAILY.length)];
    }

    static void register() {
        // 词霸 widgets (English sentence + its Chinese note), 一言 widget, 诗句 widget.
        StandInServer.route("open.iciba.com/dsapi", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("content", today()[0]);
            answer.put("note", today()[1]);
            answer.put("dateline", java.time.LocalDate.now().toString());
            return StandInServer.Response.json(new Gson().toJson(answer));
        });
        // Without c: the widget's sentence of the day. With c (随机语录句子): a sentence of that
        // category, from the category's name; an unknown category is a 400 error. encode=text (the
        // 我的 tab, home): the day's sentence as plain text.
        StandInServer.route("v1.hitokoto.cn", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            String c = request.param("c");
            if (c == null && "text".equals(request.param("encode"))) {
                return StandInServer.Response.text(today()[1]);
            }
            if (c == null) {
                answer.put("hitokoto", today()[1]);
                answer.put("from", "每日一言");
                return StandInServer.Response.json(new Gson().toJson(answer));
            }
            int kind = "abcdefghijkl".indexOf(c);
            if (c.length() != 1 || kind < 0) {
                answer.put("status", 400);
                answer.put("message", "未知的句子类型：" + c);
                return new StandInServer.Response(400, "application/json; charset=utf-8",
                        new Gson().toJson(answer).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            String name = HITOKOTO_TYPES[kind];
            answer.put("type", c);
            answer.put("hitokoto", "这是一句" + name + "类的句子。");
            answer.put("from", name);
            return StandInServer.Response.json(new Gson().toJson(answer));
        });
        StandInServer.route("api.woobx.cn/exempt/poetry", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 0);
            answer.put("result", Map.of("verse", today()[2]));
            return StandInServer.Response.json(new Gson().toJson(answer));
        });
        // 字典查询 and 成语词典: the entry for the word asked, its pinyin computed from the word.
        StandInServer.route("api.oioweb.cn/api/txt/dict", request -> {
            String text = request.param("text") == null ? "" : request.param("text").trim();
            String[] entry = WORDS.get(text);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 200);
            if (entry == null) {
                answer.put("result", null);
                answer.put("msg", "未找到 " + text);
                return StandInServer.Response.json(new Gson().toJson(answer));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("name", text);
            result.put("words", text);
            result.put("pinyin", Transliterator.getInstance("Han-Latin").transliterate(text));
            result.put("basic_explain", entry[0]);
            result.put("detail_explain", entry[0]);
            result.put("derivation", entry[1]);
            result.put("example", "他这样做真是" + text + "。");
            result.put("synonyms", List.of(entry[2]));
            result.put("antonyms", List.of(entry[3]));
            answer.put("result", result);
            return StandInServer.Response.json(new Gson().toJson(answer));
        });
        // 恋爱小游戏 (LoveGame): each message is a choice; the answer is the next scene and its options.
        StandInServer.route("xiaoapi.cn/API/yl_lazj.php", request -> {
            String msg = request.param("msg");
            Map<String, Object> data = new LinkedHashMap<>();
            if (msg == null || msg.isEmpty()) {
                return StandInServer.Response.json("{\"code\":400,\"msg\":\"msg is empty\"}");
            }
            boolean start = msg.equals("游戏开始");
            data.put("title", start ? "第一幕" : "你选择了：" + msg);
            data.put("text", start ? List.of("下雨的傍晚，你在书店门口遇见了她。") : List.of("她听了你的“" + msg + "”，笑着点了点头。"));
            data.put("opt", start ? List.of("借她一把伞", "陪她等雨停") : List.of(msg + "，然后约她喝咖啡", msg + "，然后说再见"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 200);
            answer.put("data", data);
            return StandInServer.Response.json(new Gson().toJson(answer));
        });
    }
}
