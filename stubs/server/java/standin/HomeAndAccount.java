/*
 * Stand-in handlers for the home tabs' and the account screens' servers (part of StandInServer):
 * the AI creation forms (ai.ai068.com/api/creation/lists), the chat back end that writes an AI
 * form's answer (gpt.<chat host>/chat.php) and the VIP shop (pay.example/v2/api.php goods and pay
 * modes). Each answer is computed from the request; the shop never takes a payment.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeAndAccount {
    private HomeAndAccount() {
    }

    /** One AI form: its name, its category and its fields (as the form JSON the app reads from "content"). */
    private static Map<String, Object> form(int id, int category, String name, String tips, String fields) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", id);
        model.put("category_id", category);
        model.put("content", fields);
        model.put("model_id", id);
        model.put("image", "");
        model.put("is_collect", 0);
        model.put("name", name);
        model.put("tips", tips);
        model.put("time", 0);
        return model;
    }

    private static final Object[][] FORMS = {
        {1, "写作", form(101, 1, "周报助手", "把本周做的事写成周报",
                "[{\"type\":\"textarea\",\"title\":\"本周工作\",\"required\":true,\"placeholder\":\"做了哪些事\"},"
                        + "{\"type\":\"select\",\"title\":\"语气\",\"options\":[\"正式\",\"轻松\"]}]")},
        {1, "写作", form(102, 1, "标题生成", "为文章起几个标题",
                "[{\"type\":\"input\",\"title\":\"文章主题\",\"required\":true}]")},
        {2, "生活", form(201, 2, "起名大师", "按姓氏和性别起名",
                "[{\"type\":\"input\",\"title\":\"姓氏\",\"required\":true},{\"type\":\"radio\",\"title\":\"性别\",\"options\":\"男|女\"}]")},
    };

    /** The creation forms by category; the first category (全部) is the app's own and holds none. A keyword keeps the forms whose name holds it. */
    private static StandInServer.Response creationLists(StandInServer.Request request) {
        String keyword = request.param("keyword") == null ? "" : request.param("keyword").trim();
        Map<Integer, Map<String, Object>> categories = new LinkedHashMap<>();
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("id", 0);
        all.put("name", "全部");
        all.put("model", new ArrayList<>());
        categories.put(0, all);
        for (Object[] entry : FORMS) {
            @SuppressWarnings("unchecked")
            Map<String, Object> model = (Map<String, Object>) entry[2];
            if (!keyword.isEmpty() && !String.valueOf(model.get("name")).contains(keyword)) {
                continue;
            }
            Map<String, Object> category = categories.computeIfAbsent((Integer) entry[0], id -> {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", id);
                c.put("name", entry[1]);
                c.put("model", new ArrayList<>());
                return c;
            });
            @SuppressWarnings("unchecked")
            List<Object> models = (List<Object>) category.get("model");
            models.add(model);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("data", new ArrayList<>(categories.values()));
        return StandInServer.Response.json(new Gson().toJson(body));
    }

    /**
     * The chat back end: answers the last user message of the posted chat request. The answer
     * restates each "title：value" line of the prompt; streamed as server-sent events when asked.
     */
    private static StandInServer.Response chat(StandInServer.Request request) {
        String question = null;
        boolean stream = false;
        try {
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            stream = body.has("stream") && body.get("stream").getAsBoolean();
            JsonArray messages = body.getAsJsonArray("messages");
            for (JsonElement message : messages) {
                JsonObject m = message.getAsJsonObject();
                if ("user".equals(m.get("role").getAsString())) {
                    question = m.get("content").getAsString();
                }
            }
        } catch (RuntimeException e) {
            question = null;
        }
        if (question == null || question.trim().isEmpty()) {
            return StandInServer.Response.json("{\"error\":{\"message\":\"问题不能为空\"}}");
        }
        StringBuilder answer = new StringBuilder();
        String[] lines = question.trim().split("\n");
        answer.append(lines[0].replaceFirst("^请完成以下(.*)任务.*$", "$1")).append("：");
        for (int i = 1; i < lines.length; i++) {
            String[] pair = lines[i].split("：", 2);
            answer.append(pair.length == 2 ? pair[1] + "（" + pair[0] + "）" : lines[i]).append(i + 1 < lines.length ? "；" : "。");
        }
        String text = answer.toString();
        if (!stream) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("role", "assistant");
            message.put("content", text);
            Map<String, Object> choice = new LinkedHashMap<>();
            choice.put("message", message);
            choice.put("finish_reason", "stop");
            return StandInServer.Response.json(new Gson().toJson(Map.of("choices", List.of(choice))));
        }
        StringBuilder events = new StringBuilder();
        for (int i = 0; i < text.length(); i += 6) {
            JsonObject delta = new JsonObject();
            delta.addProperty("content", text.substring(i, Math.min(text.length(), i + 6)));
            JsonObject choice = new JsonObject();
            choice.add("delta", delta);
            JsonArray choices = new JsonArray();
            choices.add(choice);
            JsonObject chunk = new JsonObject();
            chunk.add("choices", choices);
            events.append("data: ").append(chunk).append("\n\n");
        }
        events.append("data: [DONE]\n\n");
        return new StandInServer.Response(200, "text/event-stream; charset=utf-8", events.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static StandInServer.Response answer(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        if (data != null) {
            body.put("data", data);
        }
        return StandInServer.Response.json(new Gson().toJson(body));
    }

    /** The VIP goods of one app: each a number of days at a price. */
    private static List<Map<String, Object>> goods(String app) {
        List<Map<String, Object>> list = new ArrayList<>();
        int[][] plans = {{30, 6}, {365, 30}, {36500, 58}};
        String[] names = {"月度会员", "年度会员", "永久会员"};
        for (int i = 0; i < plans.length; i++) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("name", names[i]);
            g.put("price", plans[i][1] + ".00");
            g.put("costPrice", plans[i][1] * 2 + ".00");
            g.put("describe", app + "会员" + plans[i][0] + "天");
            g.put("keyWords", List.of(plans[i][0] + "天"));
            list.add(g);
        }
        return list;
    }

    /** pay.example/v2/api.php: the goods list or the pay modes of one of the app's goods. */
    private static StandInServer.Response shop(StandInServer.Request request) {
        String app = request.param("app");
        if (app == null || app.isEmpty() || !"vip".equals(request.param("tradeType"))) {
            return answer(400, "参数错误", null);
        }
        List<Map<String, Object>> goods = goods(app);
        if ("goodsList".equals(request.param("getType"))) {
            return answer(200, "ok", goods);
        }
        if ("payList".equals(request.param("getType"))) {
            for (Map<String, Object> g : goods) {
                if (g.get("name").equals(request.param("tradeTitle"))) {
                    List<Map<String, Object>> pay = new ArrayList<>();
                    for (String[] mode : new String[][] {{"alipay", "支付宝"}, {"wechat", "微信支付"}}) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("channel", mode[0]);
                        m.put("platform", "xunhupay");
                        m.put("title", mode[1]);
                        pay.add(m);
                    }
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("pay", pay);
                    data.put("goods", g);
                    return answer(200, "ok", data);
                }
            }
            return answer(404, "商品不存在", null);
        }
        return answer(400, "未知的请求", null);
    }

    /**
     * pay.example/v2/: opens an order for one of the app's goods and answers the cashier page's
     * address, where the order waits unpaid (nothing here ever marks it paid).
     */
    private static StandInServer.Response order(StandInServer.Request request) {
        JsonObject order;
        try {
            order = JsonParser.parseString(request.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return answer(400, "参数错误", null);
        }
        String app = order.has("app") ? order.get("app").getAsString() : "";
        String title = order.has("tradeTitle") ? order.get("tradeTitle").getAsString() : "";
        for (Map<String, Object> g : goods(app)) {
            if (!app.isEmpty() && g.get("name").equals(title)) {
                String channel = order.has("channel") ? order.get("channel").getAsString() : "";
                String uid = order.has("app_uid") && !order.get("app_uid").isJsonNull() ? order.get("app_uid").getAsString() : "";
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("payUrl", "https://pay.example/v2/cashier?channel=" + channel + "&uid=" + uid
                        + "&amount=" + g.get("price") + "&state=unpaid");
                return answer(200, "ok", data);
            }
        }
        return answer(404, "商品不存在", null);
    }

    /** The cashier page of an order: it waits for a payment that never comes. */
    private static StandInServer.Response cashier(StandInServer.Request request) {
        String html = "<html><body>待支付 ￥" + request.param("amount") + "</body></html>";
        return new StandInServer.Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Shared links by id; each {skillId, title, description, url, nick, owner, create_time, status, star, stars}. */
    private static final Map<Long, Map<String, Object>> SKILLS = new java.util.concurrent.ConcurrentHashMap<>();
    private static final java.util.concurrent.atomic.AtomicLong NEXT_SKILL = new java.util.concurrent.atomic.AtomicLong(1);

    private static StandInServer.Response skillList(java.util.function.Predicate<Map<String, Object>> which, boolean byStars) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> skill : SKILLS.values()) {
            if (which.test(skill)) {
                Map<String, Object> row = new LinkedHashMap<>(skill);
                row.remove("owner");
                list.add(row);
            }
        }
        list.sort((a, b) -> byStars ? Long.compare((Long) b.get("star"), (Long) a.get("star"))
                : Long.compare((Long) b.get("skillId"), (Long) a.get("skillId")));
        return answer(200, "ok", list);
    }

    /** The shared link of this id, or null. */
    private static Map<String, Object> skill(String id) {
        return id == null || !id.matches("\\d+") ? null : SKILLS.get(Long.parseLong(id));
    }

    /**
     * The account API's community and donation commands (api.example/?r=kfc/...): shared links
     * are kept per signed-in user (x-uid); there is no review desk here, so a new link is listed
     * (status 1) for the others at once, and under 热门 by its stars (starSubmit stars it for the
     * signed-in user, or takes the star back); every other command goes on to the account handler.
     */
    private static StandInServer.Response community(StandInServer.Request request, StandInServer.Handler account) throws java.io.IOException {
        String com = request.param("r") == null ? "" : request.param("r").replaceFirst("^kfc/", "");
        String uid = request.header("x-uid");
        boolean signedIn = uid != null && !uid.isEmpty() && request.header("x-token") != null;
        switch (com) {
            case "submitSkill": {
                if (!signedIn) {
                    return answer(405, "未登录", null);
                }
                String title = request.param("title");
                String url = request.param("url");
                if (title == null || title.trim().isEmpty() || url == null || !url.matches("https?://.+")) {
                    return answer(400, "名称或地址无效", null);
                }
                long id = NEXT_SKILL.getAndIncrement();
                Map<String, Object> skill = new LinkedHashMap<>();
                skill.put("id", id);
                skill.put("skillId", id);
                skill.put("title", title.trim());
                skill.put("description", request.param("description"));
                skill.put("url", url);
                skill.put("nick", uid);
                skill.put("owner", uid);
                skill.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
                skill.put("status", 1);
                skill.put("star", 0L);
                skill.put("stars", "");
                SKILLS.put(id, skill);
                return answer(200, "提交成功", null);
            }
            case "getSelfSubmit":
                return signedIn ? skillList(skill -> uid.equals(skill.get("owner")), false) : answer(405, "未登录", null);
            case "getOtherSubmit":
                return skillList(skill -> Integer.valueOf(1).equals(skill.get("status")) && !String.valueOf(uid).equals(skill.get("owner")), false);
            case "getTopSubmit":
                return skillList(skill -> Integer.valueOf(1).equals(skill.get("status")), true);
            case "starSubmit": {
                Map<String, Object> skill = skill(request.param("skillId"));
                if (!signedIn) {
                    return answer(405, "未登录", null);
                }
                if (skill == null) {
                    return answer(404, "没有这条分享", null);
                }
                synchronized (skill) {
                    List<String> stars = new ArrayList<>(List.of(((String) skill.get("stars")).split(",")));
                    stars.remove("");
                    if (!stars.remove(uid)) {
                        stars.add(uid);
                    }
                    skill.put("stars", String.join(",", stars));
                    skill.put("star", (long) stars.size());
                }
                return answer(200, "ok", null);
            }
            case "deleteSelfSubmit": {
                Map<String, Object> skill = skill(request.param("skillId"));
                if (!signedIn || skill == null || !uid.equals(skill.get("owner"))) {
                    return answer(404, "没有这条分享", null);
                }
                SKILLS.remove(skill.get("skillId"));
                return answer(200, "删除成功", null);
            }
            default:
                return account.handle(request);
        }
    }

    static void register() {
        StandInServer.Handler account = BackEnd::account;
        StandInServer.route("api.example/", request -> community(request, account));
        StandInServer.route("ai.ai068.com/api/creation/lists", HomeAndAccount::creationLists);
        StandInServer.route("gpt.chatapp.example/chat.php", HomeAndAccount::chat);
        StandInServer.route("pay.example/v2/api.php", HomeAndAccount::shop);
        StandInServer.route("pay.example/v2/", HomeAndAccount::order);
        StandInServer.route("pay.example/v2/cashier", HomeAndAccount::cashier);
    }
}
