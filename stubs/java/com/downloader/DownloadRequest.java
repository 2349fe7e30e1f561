/* Stand-in for PRDownloader (com.downloader), which no registry serves: one download, run over OkHttp on a
 * background thread by start(); the listeners are called on the main thread. The file is written as
 * dirPath/fileName (the folder is created); a failed or cancelled download leaves no file behind. */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger(1);
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final DownloadRequestBuilder builder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final int id = IDS.getAndIncrement();
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private volatile boolean cancelled;
    private volatile Call call;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    /** Listener called when the download starts. */
    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /** Listener called when the download is paused (this stand-in never pauses). */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    /** Listener called when the download is cancelled. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public int getDownloadId() {
        return id;
    }

    /** Starts the download; returns its id (see PRDownloader.cancel). */
    public int start(OnDownloadListener listener) {
        PRDownloader.RUNNING.put(id, this);
        Thread t = new Thread(() -> run(listener), "PRDownloader-" + id);
        t.setDaemon(true);
        t.start();
        return id;
    }

    void cancel() {
        cancelled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private void run(OnDownloadListener listener) {
        File dir = new File(builder.dirPath);
        File target = new File(dir, builder.fileName);
        File part = new File(dir, builder.fileName + ".part");
        post(() -> {
            if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
        });
        try {
            Request.Builder rb = new Request.Builder().url(builder.url);
            if (builder.userAgent != null) {
                rb.header("User-Agent", builder.userAgent);
            }
            for (Map.Entry<String, String> h : builder.headers.entrySet()) {
                rb.header(h.getKey(), h.getValue());
            }
            call = CLIENT.newCall(rb.build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    fail(listener, new Error(true, false, response.code() + " " + response.message(), response.code()));
                    return;
                }
                ResponseBody body = response.body();
                long total = body == null ? -1 : body.contentLength();
                if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
                    throw new IOException("cannot create " + dir);
                }
                long done = 0;
                long lastReport = 0;
                try (InputStream in = body == null ? new java.io.ByteArrayInputStream(new byte[0]) : body.byteStream();
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        if (cancelled) break;
                        out.write(buf, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        if (total > 0 && onProgressListener != null && (now - lastReport >= 100 || done == total)) {
                            lastReport = now;
                            final Progress p = new Progress(done, total);
                            post(() -> onProgressListener.onProgress(p));
                        }
                    }
                }
                if (cancelled) {
                    part.delete();
                    post(() -> {
                        if (onCancelListener != null) onCancelListener.onCancel();
                    });
                    return;
                }
                if (target.exists()) {
                    target.delete();
                }
                if (!part.renameTo(target)) {
                    throw new IOException("cannot write " + target);
                }
                post(() -> {
                    if (listener != null) listener.onDownloadComplete();
                });
            }
        } catch (IOException | RuntimeException e) {
            part.delete();
            if (cancelled) {
                post(() -> {
                    if (onCancelListener != null) onCancelListener.onCancel();
                });
            } else {
                fail(listener, new Error(false, e instanceof IOException, String.valueOf(e.getMessage() != null ? e.getMessage() : e), 0));
            }
        } finally {
            PRDownloader.RUNNING.remove(id);
        }
    }

    private void fail(OnDownloadListener listener, Error error) {
        post(() -> {
            if (listener != null) listener.onError(error);
        });
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
