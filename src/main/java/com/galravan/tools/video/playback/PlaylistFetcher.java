/*
 * Downloads a playlist text on a background AsyncTask and publishes one of its lines through the
 * static indexUrl field. fetch returns at once, and callers read indexUrl later; the field itself
 * does not show whether the download has finished, so an older value may still be there.
 */
package com.galravan.tools.video.playback;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class PlaylistFetcher {

    /**
     * Written by the background task and read from other threads; volatile makes each write
     * visible to those readers.
     */
    public static volatile String indexUrl;

    /**
     * 后台读取播放列表；最后一行以 index.m3u8 结尾时保存该行，否则为 null
     */
    public static void fetch(String url) {
        new AsyncTask<String, Void, Void>() {
            @Override
            public Void doInBackground(String... params) {
                try {
                    URL myUrl = new URL(params[0]);
                    URLConnection connection = myUrl.openConnection();
                    InputStream inputStream = connection.getInputStream();
                    try {
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream,"utf-8");
                    BufferedReader reader = new BufferedReader(inputStreamReader);
                    String line;
                    // Starts from the previous value so an empty response keeps it.
                    String result = indexUrl;
                    // Each line overwrites the result, so only the last line decides it. An
                    // empty body leaves the previous value.
                    while ((line = reader.readLine()) != null) {
                        // Example: a body of "#EXTM3U" then "720/index.m3u8" stores
                        // "720/index.m3u8"; if "#EXT-X-ENDLIST" followed as the last line, the
                        // result would be null.
                        if (line.endsWith("index.m3u8")) {
                            result = line;
                        } else {
                            result = null;
                        }
                    }
                    indexUrl = result;

                    reader.close();
                    inputStreamReader.close();
                    } finally {
                    // Closes the stream even when reading throws.
                    inputStream.close();
                    }
                } catch (MalformedURLException e) {
                    // A malformed URL leaves indexUrl unchanged, while any IO failure clears it to
                    // null.
                    e.printStackTrace();
                } catch (IOException e) {
                    indexUrl = null;
                    e.printStackTrace();
                }
                return null;
            }
        }.execute(url);
    }

}
