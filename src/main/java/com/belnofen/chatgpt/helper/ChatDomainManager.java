package com.belnofen.chatgpt.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.chatsettings.AppConfig;
import app.chatsettings.ChatSettings;
import callbacks.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Chooses the host the AI chat and creation requests go to. The list of candidate hosts comes from
 * the chat server ({@code http://gpt.<apiDomain>/domains.php}); each candidate is probed at
 * {@code http://gpt.<host>/test.php} (answer "ok") and the first that answers becomes the current
 * host ({@link AppConfig#apiDomain}). Results reach the callback on the main thread.
 */
public class ChatDomainManager {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(8, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final String DEFAULT_HOST = AppConfig.apiDomain;

    private static volatile String currentHost;

    /** The host that answered last, or null while none has. */
    public static String getCurrentHost() {
        return currentHost;
    }

    /** Loads the candidate hosts from the chat server, keeps them in ChatSettings.historyList, then checks them. */
    public static void loadDomains(final Callback<Void> callback) {
        new Thread(() -> {
            List<String> list = new ArrayList<>();
            try {
                String body = fetch("http://gpt." + AppConfig.apiDomain + "/domains.php");
                list = parseDomains(body);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The built-in host is always a candidate, so the list kept for later retries is
            // never empty.
            if (!list.contains(DEFAULT_HOST)) {
                list.add(DEFAULT_HOST);
            }
            synchronized (ChatSettings.historyList) {
                ChatSettings.historyList.clear();
                ChatSettings.historyList.addAll(list);
            }
            probe(list, callback);
        }).start();
    }

    /** Probes the given hosts in order and keeps the first that answers. */
    public static void checkDomains(List<String> domains, final Callback<Void> callback) {
        final List<String> copy = new ArrayList<>(domains);
        new Thread(() -> probe(copy, callback)).start();
    }

    /** Tells the user that no chat host could be reached. */
    public static void showDomainError(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("AI对话服务连接失败，请检查网络后重启应用再试。")
                .setPositiveButton("确定", null)
                .show();
    }

    private static void probe(List<String> domains, Callback<Void> callback) {
        for (String domain : domains) {
            if (domain == null || domain.trim().isEmpty()) continue;
            String host = domain.trim();
            try {
                String body = fetch("http://gpt." + host + "/test.php");
                if (body != null && body.trim().equals("ok")) {
                    currentHost = host;
                    AppConfig.apiDomain = host;
                    post(() -> callback.onSuccess(null));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        post(() -> callback.onFailure("对话域名均不可用"));
    }

    /** Accepts a JSON array of hosts, or an object whose "data" holds that array. */
    private static List<String> parseDomains(String body) {
        List<String> list = new ArrayList<>();
        if (body == null) return list;
        String text = body.trim();
        JSONArray array = null;
        if (text.startsWith("[")) {
            array = JSON.parseArray(text);
        } else if (text.startsWith("{")) {
            JSONObject object = JSON.parseObject(text);
            array = object.getJSONArray("data");
        }
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                String s = array.getString(i);
                if (s != null && !s.isEmpty()) list.add(s);
            }
        }
        return list;
    }

    private static String fetch(String url) throws Exception {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) return null;
            return response.body().string();
        }
    }

    private static void post(Runnable r) {
        mainHandler.post(r);
    }
}
