/*
 * Stand-in handlers for the query tools' third-party web APIs (part of StandInServer):
 * api.oioweb.cn's domain block check (/api/site/waylay, 域名拦截查询), parcel tracking
 * (/api/common/delivery, 快递查询) and food nutrition search (/api/search/FoodHeat, 食物营养查询),
 * and jiuli.xiaoapi.cn's QQ level lookup (/i/qq/qq_level.php, QQ信息查询). Each answers in the shape
 * the screen parses, computed from what the request asks; unknown input gets the API's error shape
 * (code other than 200, no result).
 */
package standin;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApisQuery {
    private ApisQuery() {
    }

    /** A few foods of the nutrition table: description and kcal per 100 g. */
    private static final Map<String, String[]> FOODS = new LinkedHashMap<>();

    static {
        FOODS.put("苹果", new String[] {"水果，富含膳食纤维", "53"});
        FOODS.put("苹果汁", new String[] {"饮料，含糖较多", "47"});
        FOODS.put("米饭", new String[] {"主食，碳水化合物为主", "116"});
        FOODS.put("鸡蛋", new String[] {"蛋类，优质蛋白", "144"});
    }

    private static StandInServer.Response error(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("result", null);
        answer.put("msg", msg);
        return StandInServer.Response.json(new com.google.gson.GsonBuilder().serializeNulls().create().toJson(answer));
    }

    private static StandInServer.Response ok(Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("result", result);
        answer.put("msg", "success");
        return StandInServer.Response.json(new Gson().toJson(answer));
    }

    static void register() {
        // 域名拦截查询: a host name (letters, digits, dots, hyphens, with a dot) gets its status;
        // names starting with "blocked." are blocked by both WeChat (2) and QQ (3), others are normal
        // (WeChat 1, QQ 2). Anything else is an error without a result.
        StandInServer.route("api.oioweb.cn/api/site/waylay", request -> {
            String url = request.param("url") == null ? "" : request.param("url").trim().toLowerCase();
            String host = url.replaceFirst("^https?://", "").replaceFirst("/.*$", "");
            if (!host.matches("[a-z0-9-]+(\\.[a-z0-9-]+)+")) {
                return error(400, "请输入正确的域名");
            }
            boolean blocked = host.startsWith("blocked.");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("url", host);
            result.put("wechat", blocked ? 2 : 1);
            result.put("qq", blocked ? 3 : 2);
            result.put("isDomainICPOk", !blocked);
            result.put("ICPSerial", blocked ? "" : "京ICP备" + Math.abs(host.hashCode() % 100000000) + "号");
            result.put("Orgnization", blocked ? "" : host + " 运营者");
            return ok(result);
        });
        // 快递查询: a tracking number of 8 to 20 letters/digits gets its trace, newest first, each step
        // naming the number; anything else is an error without a result.
        StandInServer.route("api.oioweb.cn/api/common/delivery", request -> {
            String nu = request.param("nu") == null ? "" : request.param("nu").trim();
            if (!nu.matches("[A-Za-z0-9]{8,20}")) {
                return error(400, "快递单号错误");
            }
            List<Map<String, Object>> data = new ArrayList<>();
            String[][] steps = {
                    {"2026-01-03 10:00:00", "快件 " + nu + " 已签收"},
                    {"2026-01-02 08:30:00", "快件 " + nu + " 正在派送"},
                    {"2026-01-01 18:00:00", "快件 " + nu + " 已揽收"}};
            for (String[] step : steps) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("time", step[0]);
                item.put("context", step[1]);
                data.add(item);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("nu", nu);
            result.put("state", "3");
            result.put("data", data);
            return ok(result);
        });
        // 食物营养查询: the foods whose name holds the keyword; none found is an error without a result.
        StandInServer.route("api.oioweb.cn/api/search/FoodHeat", request -> {
            String keyword = request.param("keyword") == null ? "" : request.param("keyword").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, String[]> food : FOODS.entrySet()) {
                if (!keyword.isEmpty() && food.getKey().contains(keyword)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", food.getKey());
                    row.put("desc", food.getValue()[0]);
                    row.put("heat", food.getValue()[1] + "千卡/100克");
                    row.put("img", "https://api.oioweb.cn/img/food/" + rows.size() + ".png");
                    rows.add(row);
                }
            }
            return rows.isEmpty() ? error(404, "未找到 " + keyword) : ok(rows);
        });
        // QQ信息查询: a QQ number (5 to 11 digits, not starting with 0) gets a profile computed from the
        // number; anything else gets the error shape (code and msg only).
        StandInServer.route("jiuli.xiaoapi.cn/i/qq/qq_level.php", request -> {
            String qq = request.param("qq") == null ? "" : request.param("qq").trim();
            Map<String, Object> answer = new LinkedHashMap<>();
            if (!qq.matches("[1-9][0-9]{4,10}")) {
                answer.put("code", 201);
                answer.put("msg", "请输入正确的QQ号");
                return StandInServer.Response.json(new Gson().toJson(answer));
            }
            long n = Long.parseLong(qq);
            answer.put("code", 200);
            answer.put("qq", qq);
            answer.put("name", "用户" + qq.substring(qq.length() - 4));
            answer.put("level", (int) (n % 64) + 1);
            answer.put("iLoginDays", (int) (n % 365));
            answer.put("qid", "qid" + qq);
            answer.put("sex", n % 2 == 0 ? "女" : "男");
            answer.put("age", 18 + (int) (n % 30));
            return StandInServer.Response.json(new Gson().toJson(answer));
        });
    }
}
