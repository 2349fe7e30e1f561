/* Stand-in for the M3U8 library (com.jeffmony.m3u8library), which no registry serves: turns an M3U8 playlist
 * into one MP4 file. VideoProcessManager.getInstance() is the shared instance, transformM3U8ToMp4(input, output,
 * listener) the conversion.
 * The playlist is read; each media segment (a path relative to the playlist, an absolute path, file:// or
 * http(s):// fetched over OkHttp; AES-128 segments decrypted with their EXT-X-KEY) is appended to one
 * MPEG-TS stream; that stream is then remuxed into MP4 with MediaExtractor + MediaMuxer. Where the platform
 * cannot remux it, the joined stream itself is written to the output. Progress (0-100, float) and the outcome
 * reach the listener on the main thread. A master playlist is followed to its first variant. */
package com.jeffmony.m3u8library;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.progress.DownloadListener2;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoProcessManager {
    private static volatile VideoProcessManager instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler main = new Handler(Looper.getMainLooper());

    private VideoProcessManager() {
    }

    /** The shared instance. */
    public static VideoProcessManager getInstance() {
        if (instance == null) {
            synchronized (VideoProcessManager.class) {
                if (instance == null) {
                    instance = new VideoProcessManager();
                }
            }
        }
        return instance;
    }

    /** Converts the playlist inputPath into the MP4 outputPath, on a background thread. */
    public void transformM3U8ToMp4(String inputPath, String outputPath, DownloadListener2 listener) {
        Thread t = new Thread(() -> {
            File joined = new File(outputPath + ".ts.part");
            try {
                List<Segment> segments = readPlaylist(inputPath, 0);
                if (segments.isEmpty()) {
                    throw new IOException("no media segments in " + inputPath);
                }
                try (OutputStream out = new FileOutputStream(joined)) {
                    byte[] buf = new byte[32 * 1024];
                    Map<String, byte[]> keys = new HashMap<>();
                    for (int i = 0; i < segments.size(); i++) {
                        Segment s = segments.get(i);
                        try (InputStream in = open(s, keys)) {
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                out.write(buf, 0, n);
                            }
                        }
                        progress(listener, 90f * (i + 1) / segments.size());
                    }
                }
                File output = new File(outputPath);
                if (!remux(joined, output)) {
                    copy(joined, output);
                }
                progress(listener, 100f);
                main.post(() -> {
                    if (listener != null) listener.onComplete();
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (listener != null) listener.onError(e);
                });
            } finally {
                joined.delete();
            }
        }, "m3u8-to-mp4");
        t.setDaemon(true);
        t.start();
    }

    private void progress(DownloadListener2 listener, float value) {
        main.post(() -> {
            if (listener != null) listener.onProgress(value);
        });
    }

    // ---- playlist ------------------------------------------------------------------------------

    private static final class Segment {
        final String location;
        final String keyMethod;
        final String keyUri;
        final byte[] iv;

        Segment(String location, String keyMethod, String keyUri, byte[] iv) {
            this.location = location;
            this.keyMethod = keyMethod;
            this.keyUri = keyUri;
            this.iv = iv;
        }
    }

    private List<Segment> readPlaylist(String location, int depth) throws IOException {
        if (depth > 3) throw new IOException("playlist nesting too deep");
        List<String> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(openRaw(location), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty()) lines.add(line);
            }
        }
        List<Segment> segments = new ArrayList<>();
        String keyMethod = "NONE";
        String keyUri = null;
        byte[] keyIv = null;
        long sequence = 0;
        boolean nextIsVariant = false;
        for (String line : lines) {
            if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                try {
                    sequence = Long.parseLong(line.substring(line.indexOf(':') + 1).trim());
                } catch (NumberFormatException ignored) {
                    // keep 0
                }
            } else if (line.startsWith("#EXT-X-KEY:")) {
                Map<String, String> attrs = attributes(line.substring(line.indexOf(':') + 1));
                keyMethod = attrs.getOrDefault("METHOD", "NONE");
                keyUri = attrs.containsKey("URI") ? resolve(location, attrs.get("URI")) : null;
                keyIv = attrs.containsKey("IV") ? hex(attrs.get("IV")) : null;
            } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                nextIsVariant = true;
            } else if (!line.startsWith("#")) {
                String target = resolve(location, line);
                if (nextIsVariant) {
                    // master playlist: follow the first variant
                    return readPlaylist(target, depth + 1);
                }
                byte[] iv = keyIv;
                if (iv == null && "AES-128".equalsIgnoreCase(keyMethod)) {
                    iv = ByteBuffer.allocate(16).putLong(8, sequence).array();
                }
                segments.add(new Segment(target, keyMethod, keyUri, iv));
                sequence++;
            }
        }
        return segments;
    }

    private static Map<String, String> attributes(String list) {
        Map<String, String> map = new HashMap<>();
        int i = 0;
        while (i < list.length()) {
            int eq = list.indexOf('=', i);
            if (eq < 0) break;
            String name = list.substring(i, eq).trim();
            int j = eq + 1;
            String value;
            if (j < list.length() && list.charAt(j) == '"') {
                int close = list.indexOf('"', j + 1);
                if (close < 0) close = list.length();
                value = list.substring(j + 1, close);
                j = close + 1;
            } else {
                int comma = list.indexOf(',', j);
                if (comma < 0) comma = list.length();
                value = list.substring(j, comma).trim();
                j = comma;
            }
            map.put(name.toUpperCase(), value);
            int comma = list.indexOf(',', j);
            if (comma < 0) break;
            i = comma + 1;
        }
        return map;
    }

    private static byte[] hex(String s) {
        String h = s.startsWith("0x") || s.startsWith("0X") ? s.substring(2) : s;
        if (h.length() % 2 == 1) h = "0" + h;
        byte[] out = new byte[16];
        byte[] raw = new byte[h.length() / 2];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        }
        System.arraycopy(raw, Math.max(0, raw.length - 16), out, Math.max(0, 16 - raw.length), Math.min(16, raw.length));
        return out;
    }

    private static boolean isRemote(String location) {
        String l = location.toLowerCase();
        return l.startsWith("http://") || l.startsWith("https://");
    }

    /** Resolves a playlist entry against the playlist's own location. */
    private static String resolve(String base, String entry) {
        if (isRemote(entry) || entry.startsWith("file:")) return entry;
        if (isRemote(base)) {
            HttpUrl resolved = HttpUrl.get(base).resolve(entry);
            return resolved != null ? resolved.toString() : entry;
        }
        if (entry.startsWith("/")) return entry;
        File parent = new File(base.startsWith("file:") ? Uri.parse(base).getPath() : base).getParentFile();
        return new File(parent, entry).getPath();
    }

    private InputStream openRaw(String location) throws IOException {
        if (isRemote(location)) {
            Response response = client.newCall(new Request.Builder().url(location).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new IOException("HTTP " + response.code() + " for " + location);
            }
            return response.body().byteStream();
        }
        String path = location.startsWith("file:") ? Uri.parse(location).getPath() : location;
        return new FileInputStream(path);
    }

    private InputStream open(Segment s, Map<String, byte[]> keys) throws Exception {
        InputStream in = openRaw(s.location);
        if (!"AES-128".equalsIgnoreCase(s.keyMethod) || s.keyUri == null) {
            return in;
        }
        byte[] key = keys.get(s.keyUri);
        if (key == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream k = openRaw(s.keyUri)) {
                byte[] buf = new byte[256];
                int n;
                while ((n = k.read(buf)) != -1) bytes.write(buf, 0, n);
            }
            key = bytes.toByteArray();
            keys.put(s.keyUri, key);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(s.iv));
        return new CipherInputStream(in, cipher);
    }

    // ---- output --------------------------------------------------------------------------------

    /** Remuxes the MPEG-TS file into an MP4 container; false when the platform cannot. */
    @SuppressLint("WrongConstant")
    private static boolean remux(File ts, File mp4) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            extractor.setDataSource(ts.getAbsolutePath());
            int tracks = extractor.getTrackCount();
            if (tracks <= 0) return false;
            muxer = new MediaMuxer(mp4.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] map = new int[tracks];
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < tracks; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    map[i] = -1;
                    continue;
                }
                extractor.selectTrack(i);
                map[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            muxer.start();
            started = true;
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) break;
                int track = extractor.getSampleTrackIndex();
                if (track >= 0 && map[track] >= 0) {
                    info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                    muxer.writeSampleData(map[track], buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
            started = false;
            return mp4.length() > 0;
        } catch (Exception | LinkageError e) {
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    if (started) muxer.stop();
                    muxer.release();
                } catch (Exception | LinkageError ignored) {
                    // already failed
                }
            }
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        }
    }
}
