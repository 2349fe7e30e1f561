/* Stand-in for the video parser library (com.calvevan.yfoo.videoparser), which no registry serves: a parse
 * service client. new Parser(context, endpointOrKey): when the second argument is an http(s) address (the
 * engine address handed out by tools.example/file/_init_.js) the share link goes there, otherwise it is a key
 * sent along to https://parser.example/api/parse.php. parse(text) picks the first link out of the (possibly
 * URL-encoded) share text and sends GET <endpoint>?url=<link>[&key=<key>] through OkHttp. The answer read:
 *   {"code":200, "msg":"...", "data":{"title":"...", "author":"...", "cover":"...", "video":"...", "music":"...",
 *    "images":["..."], "list":[{"title":"...", "url":"...", "cover":"...", "author":"..."}]}}
 * images (non-empty) -> parseSuccess(picture set); else video (non-empty) -> parseSuccess(video); else list
 * (non-empty) -> parseHome; a code other than 200, or nothing usable -> parseError. onEnd comes last every time.
 * Callers: manager.VideoParseDialogs, ui.activity.ShortVideoActivity, ui.activity.AtlasParseActivity. */
package com.calvevan.yfoo.videoparser;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Parser {

    static final String DEFAULT_ENDPOINT = "https://parser.example/api/parse.php";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>\\u3000-\\u303f\\u4e00-\\u9fa5\\uff00-\\uffef]+");

    private final Context context;
    private final String endpoint;
    private final String key;
    private OnParseListener listener = new ParseImpl();

    public Parser(Context context, String endpointOrKey) {
        this.context = context;
        String value = endpointOrKey == null ? "" : endpointOrKey.trim();
        if (value.startsWith("http://") || value.startsWith("https://")) {
            endpoint = value;
            key = null;
        } else {
            endpoint = DEFAULT_ENDPOINT;
            // Only a short token is a key; anything else (e.g. a whole script text) is not sent along.
            key = value.length() <= 128 && !value.matches(".*\\s.*") ? value : null;
        }
    }

    public void setParseListener(OnParseListener listener) {
        this.listener = listener == null ? new ParseImpl() : listener;
    }

    /** Parses the share text (or link) on a background thread; the listener hears the outcome. */
    public void parse(String text) {
        final String link = findLink(text);
        listener.onStart(platformOf(link));
        if (link.isEmpty()) {
            listener.parseError("-1", "没有找到链接");
            listener.onEnd();
            return;
        }
        HttpUrl base = HttpUrl.parse(endpoint);
        if (base == null) {
            listener.parseError("-1", "解析地址无效: " + endpoint);
            listener.onEnd();
            return;
        }
        HttpUrl.Builder url = base.newBuilder().addQueryParameter("url", link);
        if (key != null && !key.isEmpty()) {
            url.addQueryParameter("key", key);
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.parseError("-1", String.valueOf(e.getMessage()));
                listener.onEnd();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    deliver(body);
                } catch (Exception e) {
                    listener.parseError("-1", e.toString());
                } finally {
                    response.close();
                    listener.onEnd();
                }
            }
        });
    }

    private void deliver(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        int code = json.optInt("code", -1);
        String msg = json.optString("msg", "");
        if (code != 200) {
            listener.parseError(String.valueOf(code), msg);
            return;
        }
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            listener.parseError(String.valueOf(code), msg.isEmpty() ? "没有结果" : msg);
            return;
        }
        String title = data.optString("title", "");
        JSONArray images = data.optJSONArray("images");
        if (images != null && images.length() > 0) {
            String[] urls = new String[images.length()];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = images.optString(i);
            }
            listener.parseSuccess(body, urls, title);
            return;
        }
        String video = data.optString("video", "");
        if (!video.isEmpty()) {
            listener.parseSuccess(body, video, title, data.optString("cover", ""), data.optString("music", ""));
            return;
        }
        JSONArray list = data.optJSONArray("list");
        if (list != null && list.length() > 0) {
            int n = list.length();
            String[] titles = new String[n];
            String[] urls = new String[n];
            String[] covers = new String[n];
            String[] authors = new String[n];
            for (int i = 0; i < n; i++) {
                JSONObject item = list.optJSONObject(i);
                if (item == null) {
                    item = new JSONObject();
                }
                titles[i] = item.optString("title", "");
                urls[i] = item.optString("url", "");
                covers[i] = item.optString("cover", "");
                authors[i] = item.optString("author", "");
            }
            listener.parseHome(body, data.optString("author", ""), titles, urls, covers, authors);
            return;
        }
        listener.parseError(String.valueOf(code), msg.isEmpty() ? "没有结果" : msg);
    }

    /** The first http(s) link in the text; the text is URL-decoded first when it came encoded. */
    static String findLink(String text) {
        if (text == null) {
            return "";
        }
        String plain = text;
        if (!plain.contains("://") && plain.contains("%")) {
            try {
                plain = URLDecoder.decode(plain, "UTF-8");
            } catch (Exception ignored) {
                // Not valid percent-encoding: the text is used as it is.
            }
        }
        Matcher m = LINK.matcher(plain);
        return m.find() ? m.group() : "";
    }

    /** 1 douyin, 2 kuaishou, 3 xiaohongshu, 4 bilibili, 5 weibo, 6 weishi/QQ, 0 any other (or no link). */
    static int platformOf(String link) {
        String l = link.toLowerCase();
        if (l.contains("douyin") || l.contains("iesdouyin")) return 1;
        if (l.contains("kuaishou") || l.contains("gifshow") || l.contains("chenzhongtech")) return 2;
        if (l.contains("xiaohongshu") || l.contains("xhslink")) return 3;
        if (l.contains("bilibili") || l.contains("b23.tv")) return 4;
        if (l.contains("weibo")) return 5;
        if (l.contains("weishi") || l.contains("qq.com")) return 6;
        return 0;
    }
}
