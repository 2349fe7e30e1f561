/*
 * Stand-in handlers for the third-party web APIs that tools call (part of StandInServer). Each
 * answers in the shape the tool parses, computed from what the request asks.
 */
package standin;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Apis {
    private Apis() {
    }

    static void register() {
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
