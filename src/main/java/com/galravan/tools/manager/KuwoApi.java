package com.galravan.tools.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.galravan.tools.entity.KuwoDownloadInfo;
import com.galravan.tools.entity.KuwoMusicData;
import com.galravan.tools.ui.popup.KuwoMusicBrPopup;
import com.galravan.tools.utils.UrlParamEncoder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Kuwo music requests of the lossless music download screen: song search, play link, lyric (as LRC
 * text) and the download link of a chosen quality. Callbacks arrive on the main thread.
 * <ul>
 * <li>search: GET https://www.kuwo.cn/api/www/search/searchMusicBykeyWord?key=K&amp;pn=1&amp;rn=30&amp;httpsStatus=1
 *     → {"code":200,"data":{"list":[{"rid":..,"name":..,"artist":..,"album":..,"pic":..,"hasLossless":..}, ...]}}</li>
 * <li>play / download link: GET http(s)://(n)mobi.kuwo.cn/mobi.s?f=kuwo&amp;q=BASE64(query with type=convert_url2,
 *     br, format, rid) → text lines, one of them "url=LINK"</li>
 * <li>lyric: GET http://m.kuwo.cn/newh5/singles/songinfoandlrc?musicId=RID&amp;httpsStatus=1
 *     → {"data":{"lrclist":[{"lineLyric":"..","time":"12.34"}, ...]}}</li>
 * </ul>
 */
public class KuwoApi {

    /** Answer of one request. */
    public interface Callback<T> {
        void onSuccess(T result);

        void onError(String message);
    }

    private static final String SEARCH_URL = "https://www.kuwo.cn/api/www/search/searchMusicBykeyWord";
    private static final String LYRIC_URL = "http://m.kuwo.cn/newh5/singles/songinfoandlrc";
    private static final String PLAY_URL = "http://nmobi.kuwo.cn/mobi.s";
    private static final String DOWNLOAD_URL = "http://mobi.kuwo.cn/mobi.s";

    private static volatile KuwoApi instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static KuwoApi getInstance() {
        if (instance == null) {
            synchronized (KuwoApi.class) {
                if (instance == null) {
                    instance = new KuwoApi();
                }
            }
        }
        return instance;
    }

    /** Songs matching the keyword (first 30). */
    public void search(String keyword, Callback<List<KuwoMusicData>> callback) {
        HttpUrl url = HttpUrl.get(SEARCH_URL).newBuilder()
                .addQueryParameter("key", keyword)
                .addQueryParameter("pn", "1")
                .addQueryParameter("rn", "30")
                .addQueryParameter("httpsStatus", "1")
                .build();
        Request request = new Request.Builder().url(url)
                .header("Referer", "https://www.kuwo.cn/search/list?key=" + Uri.encode(keyword))
                .build();
        get(request, callback, body -> {
            JsonObject root = JsonParser.parseString(body).getAsJsonObject();
            List<KuwoMusicData> list = new ArrayList<>();
            JsonObject data = root.has("data") && root.get("data").isJsonObject() ? root.getAsJsonObject("data") : null;
            if (data != null && data.has("list") && data.get("list").isJsonArray()) {
                for (JsonElement item : data.getAsJsonArray("list")) {
                    list.add(gson.fromJson(item, KuwoMusicData.class));
                }
            } else if (root.has("code") && root.get("code").getAsInt() != 200) {
                throw new IOException(root.has("msg") ? root.get("msg").getAsString() : "code " + root.get("code"));
            }
            return list;
        });
    }

    /** A link the song can be played from (128k mp3). */
    public void getPlayUrl(String rid, Callback<String> callback) {
        Request request = new Request.Builder().url(convertUrl(PLAY_URL, rid, "128kmp3", "mp3")).build();
        get(request, callback, body -> {
            String link = lineValue(body, "url=");
            if (link.isEmpty()) {
                throw new IOException("没有播放链接");
            }
            return link;
        });
    }

    /** The song's lyric as LRC text ("[mm:ss.xx]line" per line); empty when it has none. */
    public void getLyric(String rid, Callback<String> callback) {
        HttpUrl url = HttpUrl.get(LYRIC_URL).newBuilder()
                .addQueryParameter("musicId", rid)
                .addQueryParameter("httpsStatus", "1")
                .build();
        get(new Request.Builder().url(url).build(), callback, body -> {
            JsonObject root = JsonParser.parseString(body).getAsJsonObject();
            StringBuilder lrc = new StringBuilder();
            JsonObject data = root.has("data") && root.get("data").isJsonObject() ? root.getAsJsonObject("data") : null;
            if (data != null && data.has("lrclist") && data.get("lrclist").isJsonArray()) {
                JsonArray lines = data.getAsJsonArray("lrclist");
                for (JsonElement element : lines) {
                    JsonObject line = element.getAsJsonObject();
                    double time = line.has("time") ? Double.parseDouble(line.get("time").getAsString()) : 0;
                    long centis = Math.round(time * 100);
                    lrc.append(String.format(Locale.US, "[%02d:%02d.%02d]", centis / 6000, (centis / 100) % 60, centis % 100))
                            .append(line.has("lineLyric") ? line.get("lineLyric").getAsString() : "")
                            .append('\n');
                }
            }
            return lrc.toString();
        });
    }

    /**
     * Lets the user pick a quality (lossless flac only when the song has it) in a bottom popup and
     * answers the picked one: its title, the request address of its download link (resolved later
     * with {@link #resolveDownloadUrl}) and the file name "name-artist.ext".
     */
    public void requestDownload(Context context, String artist, String name, String rid, Boolean hasLossless,
                                Callback<KuwoDownloadInfo> callback) {
        List<KuwoDownloadInfo> qualities = new ArrayList<>();
        String baseName = name + "-" + artist;
        if (Boolean.TRUE.equals(hasLossless)) {
            qualities.add(new KuwoDownloadInfo("无损音质（flac）", convertUrl(DOWNLOAD_URL, rid, "2000kflac", "flac"), baseName + ".flac"));
        }
        qualities.add(new KuwoDownloadInfo("高品音质（320k mp3）", convertUrl(DOWNLOAD_URL, rid, "320kmp3", "mp3"), baseName + ".mp3"));
        qualities.add(new KuwoDownloadInfo("标准音质（128k mp3）", convertUrl(DOWNLOAD_URL, rid, "128kmp3", "mp3"), baseName + ".mp3"));
        qualities.add(new KuwoDownloadInfo("流畅音质（aac）", convertUrl(DOWNLOAD_URL, rid, "100kaac", "aac"), baseName + ".aac"));
        new XPopup.Builder(context)
                .asCustom(new KuwoMusicBrPopup(context, qualities, callback::onSuccess))
                .show();
    }

    /**
     * Blocking: asks the download link request address and returns the link its answer names
     * ("url=..." line), or "" when there is none. Call it off the main thread.
     */
    public String resolveDownloadUrl(String requestUrl) {
        if (requestUrl == null || requestUrl.isEmpty()) {
            return "";
        }
        try (Response response = client.newCall(new Request.Builder().url(requestUrl).build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            return lineValue(body, "url=");
        } catch (Exception e) {
            return "";
        }
    }

    private static String convertUrl(String base, String rid, String br, String format) {
        String query = "user=0&android_id=0&prod=kwplayer_ar_8.5.5.0&corp=kuwo&newver=3&vipver=8.5.5.0"
                + "&source=kwplayer_ar_8.5.5.0_apk_keluze.apk&p2p=1&notrace=0&type=convert_url2&br=" + br
                + "&format=" + format + "&sig=0&rid=" + rid
                + "&priority=bitrate&loginUid=0&network=WIFI&loginSid=0&mode=down";
        return base + "?f=kuwo&q=" + new UrlParamEncoder().encode(query);
    }

    /** The rest of the first line that starts with key, trimmed; "" if none does. */
    private static String lineValue(String body, String key) {
        for (String line : body.split("\r?\n")) {
            String trimmed = line.trim();
            if (trimmed.startsWith(key)) {
                return trimmed.substring(key.length()).trim();
            }
        }
        return "";
    }

    private interface BodyReader<T> {
        T read(String body) throws Exception;
    }

    private <T> void get(Request request, Callback<T> callback, BodyReader<T> reader) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String message = e.getMessage() == null ? e.toString() : e.getMessage();
                mainHandler.post(() -> callback.onError(message));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        String message = "HTTP " + response.code();
                        mainHandler.post(() -> callback.onError(message));
                        return;
                    }
                    String body = response.body() == null ? "" : response.body().string();
                    T result = reader.read(body);
                    mainHandler.post(() -> callback.onSuccess(result));
                } catch (Exception e) {
                    String message = e.getMessage() == null ? e.toString() : e.getMessage();
                    mainHandler.post(() -> callback.onError(message));
                } finally {
                    response.close();
                }
            }
        });
    }
}
