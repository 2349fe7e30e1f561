package com.galravan.tools.ui.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Loads the list of VIP video parse lines used by VideoParseActivity and VipVideoActivity:
 * GET https://config.example/tv/vipjiexi.php answers {"lines":[{"name":"…","url":"…?url="}]};
 * a line's address followed by a video page address is the page that plays that video.
 */
public final class VipParseLines {

    public static final String LINES_URL = "https://config.example/tv/vipjiexi.php";

    /** One parse line: a label and the address prefix the video page address is appended to. */
    public static final class Line {
        public final String name;
        public final String url;

        public Line(String name, String url) {
            this.name = name;
            this.url = url;
        }

        /** The address that plays the given video page through this line. */
        public String build(String videoUrl) {
            return url + videoUrl.trim();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public interface Callback {
        void onLines(List<Line> lines);

        void onError(String message);
    }

    private VipParseLines() {
    }

    public static void load(Callback callback) {
        OkHttpUtils.get().url(LINES_URL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError("线路加载失败：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get("lines")),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                    List<Line> lines = new ArrayList<>();
                    if (list != null) {
                        for (HashMap<String, Object> item : list) {
                            Object name = item.get("name");
                            Object url = item.get("url");
                            if (url != null && String.valueOf(url).startsWith("http")) {
                                lines.add(new Line(name == null ? "线路" + (lines.size() + 1) : String.valueOf(name), String.valueOf(url)));
                            }
                        }
                    }
                    if (lines.isEmpty()) {
                        callback.onError("没有可用的解析线路");
                    } else {
                        callback.onLines(lines);
                    }
                } catch (Exception e) {
                    callback.onError("线路解析失败");
                }
            }
        });
    }

    /** True when text looks like a video page address (http or https). */
    public static boolean isVideoUrl(String text) {
        if (text == null) return false;
        String t = text.trim();
        return (t.startsWith("http://") || t.startsWith("https://")) && t.length() > 10 && !t.contains(" ");
    }
}
