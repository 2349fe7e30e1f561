/*
 * Stand-in handlers for the app's own back end (part of StandInServer): the server probe, the
 * app config with its update record, the background pages' colour and wallpaper lists, and the
 * account API (api.example/?r=kfc/...) that keeps registered users in memory. The stand-in makes
 * nobody VIP (the pay side answers unpaid); only test code marks an account as member (MEMBERS,
 * through the tests' standin.Member).
 */
package standin;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class BackEnd {
    /** The release the update check offers; its download is served below. */
    static final int LATEST_VERSION_CODE = 2;
    private static final Map<String, String> PASSWORDS = new ConcurrentHashMap<>();
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    /** Accounts that test code marks as members; nothing here adds to it. */
    static final java.util.Set<String> MEMBERS = ConcurrentHashMap.newKeySet();

    private BackEnd() {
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

    private static Map<String, Object> user(String name) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", String.valueOf(Math.abs(name.hashCode())));
        user.put("token", TOKENS.get(name));
        user.put("user", name);
        user.put("nick", name);
        user.put("vip", MEMBERS.contains(name) ? 1 : 0);
        return user;
    }

    static StandInServer.Response account(StandInServer.Request request) {
        String com = request.param("r") == null ? "" : request.param("r").replaceFirst("^kfc/", "");
        String name = request.param("user");
        String pass = request.param("pass");
        switch (com) {
            case "register":
                if (name == null || name.isEmpty() || pass == null || pass.isEmpty()) {
                    return answer(400, "用户名或密码不能为空", null);
                }
                if (PASSWORDS.putIfAbsent(name, pass) != null) {
                    return answer(400, "用户已存在", null);
                }
                return answer(200, "注册成功", null);
            case "login":
                if (name == null || pass == null || !pass.equals(PASSWORDS.get(name))) {
                    return answer(400, "用户名或密码错误", null);
                }
                TOKENS.put(name, UUID.randomUUID().toString());
                return answer(200, "登录成功", user(name));
            case "userInfo":
                String token = request.header("x-token");
                for (Map.Entry<String, String> entry : TOKENS.entrySet()) {
                    if (entry.getValue().equals(token)) {
                        return answer(200, "ok", user(entry.getKey()));
                    }
                }
                return answer(405, "未登录", null);
            default:
                return answer(404, "unknown request " + com, null);
        }
    }

    private static StandInServer.Response config(StandInServer.Request request) {
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("versionCode", LATEST_VERSION_CODE);
        update.put("minUpdateVersionCode", 1);
        update.put("versionName", "1." + LATEST_VERSION_CODE);
        for (String key : new String[] {"downUrl", "downUrl2", "downUrl3"}) {
            update.put(key, "https://downloads.example/tools-" + LATEST_VERSION_CODE + ".apk");
        }
        update.put("updateMsg", "版本 1." + LATEST_VERSION_CODE);
        update.put("isForce", false);
        // 1: the app offers the update in its update popup.
        update.put("mode", 1);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("update", update);
        Map<String, Object> style = new LinkedHashMap<>();
        style.put("themeStyle", 0);
        config.put("style", style);
        config.put("channel", request.param("channel"));
        return StandInServer.Response.json(new Gson().toJson(config));
    }

    /** A query parameter as a positive number, or fallback. */
    private static int number(StandInServer.Request request, String name, int fallback) {
        String value = request.param(name);
        return value != null && value.matches("\\d{1,3}") && Integer.parseInt(value) > 0 ? Integer.parseInt(value) : fallback;
    }

    /**
     * 背景设置's 推荐色块 (colorlist.php, {"data":[{"color":"#RRGGBB"}]}) and 推荐壁纸 (wallpaperlist.php,
     * {"data":[{"url":...}]}): page (default 1) of limit (default 12) items, each index its own hue.
     */
    private static StandInServer.Response backgrounds(StandInServer.Request request) {
        int page = number(request, "page", 1);
        int limit = number(request, "limit", 12);
        java.util.List<Map<String, Object>> data = new java.util.ArrayList<>();
        for (int i = (page - 1) * limit; i < page * limit; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            if (request.path.endsWith("colorlist.php")) {
                item.put("color", String.format("#%06X", java.awt.Color.HSBtoRGB(i * 0.618f, 0.5f, 0.9f) & 0xFFFFFF));
            } else {
                item.put("url", "https://config.example/app/wallpaper/" + (i + 1) + ".png");
            }
            data.add(item);
        }
        return answer(200, "ok", data);
    }

    static void register() {
        // ServerHelper.checkServer: a back-end host counts as up when /test.php answers "ok".
        for (String host : new String[] {"tools.example", "toolbox.example", "config.toolbox.example", "gpt.chatapp.example"}) {
            StandInServer.route(host + "/test.php", request -> StandInServer.Response.text("ok"));
        }
        // NetworkUtils.checkInternetAccess fetches this page over HTTPS to tell a proxy from a direct line.
        StandInServer.route("www.baidu.com", request -> new StandInServer.Response(200, "text/html; charset=utf-8",
                ("<html><body>" + request.path + "</body></html>").getBytes(StandardCharsets.UTF_8)));
        StandInServer.route("api.example", BackEnd::account);
        // ChatDomainManager: the chat hosts the back end serves from (each probed at gpt.<host>/test.php).
        StandInServer.route("gpt.chatapp.example/domains.php", request -> StandInServer.Response.json("[\"chatapp.example\"]"));
        // 历史上的今天: the events of the month and day asked for.
        StandInServer.route("api.example/toolman/getHistoryToday", request -> {
            String month = request.param("month");
            String day = request.param("day");
            java.util.List<Map<String, Object>> events = new java.util.ArrayList<>();
            if (month != null && day != null && month.matches("\\d{1,2}") && day.matches("\\d{1,2}")) {
                for (int year : new int[] {1949, 1978, 2008}) {
                    Map<String, Object> event = new LinkedHashMap<>();
                    event.put("year", String.valueOf(year));
                    event.put("title", year + "年" + Integer.parseInt(month) + "月" + Integer.parseInt(day) + "日的一件事");
                    events.add(event);
                }
                return answer(200, "ok", events);
            }
            return answer(400, "month and day are needed", null);
        });
        // The app config (AppConfigManager.getConfigUrl) and the theme config (LauncherActivity).
        StandInServer.route("config.toolbox.example/config/newconfig.php", BackEnd::config);
        StandInServer.route("config.example", BackEnd::config);
        StandInServer.route("config.example/app/colorlist.php", BackEnd::backgrounds);
        StandInServer.route("config.example/app/wallpaperlist.php", BackEnd::backgrounds);
        StandInServer.route("config.example/app/wallpaper/", request -> new StandInServer.Response(200, "image/png", DialogFeeds.png(request.path)));
        // The update's download: a file named after the version it asks for.
        StandInServer.route("downloads.example", request -> new StandInServer.Response(200,
                "application/vnd.android.package-archive", ("PK stand-in apk " + request.path).getBytes(StandardCharsets.UTF_8)));
    }
}
