/* Stand-in for AppUpdate 3.x (com.azhon.appupdate), which no registry serves: the download of the update apk
 * described by DownloadManager, over OkHttp on a background thread; start/downloading/done/error reach the
 * configuration's listeners on the main thread. Starting the service (e.g. from a notification) starts the
 * same download. */
package com.azhon.appupdate.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadService extends Service {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private static volatile boolean running;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startDownload(getApplicationContext());
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Downloads DownloadManager's apk unless a download is already running. */
    public static synchronized void startDownload(Context context) {
        DownloadManager manager = DownloadManager.getInstance(context);
        if (running) {
            return;
        }
        running = true;
        Thread t = new Thread(() -> {
            try {
                run(manager);
            } finally {
                running = false;
            }
        }, "AppUpdate-download");
        t.setDaemon(true);
        t.start();
    }

    private static void run(DownloadManager manager) {
        Handler main = new Handler(Looper.getMainLooper());
        List<OnDownloadListener> listeners = new ArrayList<>(manager.getConfiguration().getListeners());
        main.post(() -> {
            for (OnDownloadListener l : listeners) l.start();
        });
        File dir = manager.getDownloadPath();
        String name = manager.getApkName() == null || manager.getApkName().isEmpty() ? "update.apk" : manager.getApkName();
        File apk = new File(dir, name);
        File part = new File(dir, name + ".part");
        try {
            Request request = new Request.Builder().url(manager.getApkUrl()).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("empty response");
                }
                long length = body.contentLength();
                final int max = length > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) length;
                if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
                    throw new IOException("cannot create " + dir);
                }
                long done = 0;
                long lastReport = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= 100 || done == length) {
                            lastReport = now;
                            final int progress = (int) Math.min(done, Integer.MAX_VALUE);
                            main.post(() -> {
                                for (OnDownloadListener l : listeners) l.downloading(max, progress);
                            });
                        }
                    }
                }
                if (apk.exists()) {
                    apk.delete();
                }
                if (!part.renameTo(apk)) {
                    throw new IOException("cannot write " + apk);
                }
                main.post(() -> {
                    for (OnDownloadListener l : listeners) l.done(apk);
                });
            }
        } catch (IOException | RuntimeException e) {
            part.delete();
            final Exception error = e;
            main.post(() -> {
                for (OnDownloadListener l : listeners) l.error(error);
            });
        }
    }
}
