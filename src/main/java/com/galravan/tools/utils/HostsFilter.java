/*
 * Keeps a process-wide set of host names read from asset files and answers whether a URL's host,
 * or any parent domain of it, is in that set. loadHostsAsync reads the assets "hosts" and "hosts1"
 * on an AsyncTask thread, adding each line as one entry, and marks the set loaded only after both
 * reads succeed. isBlockedUrl extracts the host with UrlUtils2.getHost2 and walks up its labels;
 * createBlockedResponse supplies an empty text/plain WebResourceResponse for a blocked request.
 */
package com.galravan.tools.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.HashSet;
import java.util.Set;

public class HostsFilter {
    private static final Set<String> blockedHosts = new HashSet<>();
    private static final String HOSTS_FILE = "hosts";

    /**
     * Stays false if either file fails to load, so a later loadHostsAsync call reads both files
     * again; entries already added remain in the set.
     */
    private static boolean setLoaded ;
    public static void setLoaded(boolean loaded) {
        setLoaded = loaded;
    }

    @WorkerThread
    public static void loadHosts(Context context,String hosts) throws IOException {
        readHostsFromAssets(context,hosts);
    }

    public static void addHost(String host) {
        blockedHosts.add(host);
    }

    public static WebResourceResponse createBlockedResponse() {
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
    }

    public static boolean isBlockedUrl(String url) {
        try {
            String host = UrlUtils2.getHost2(url);
            return isBlockedHost(host);
        } catch (MalformedURLException e) {
            // A URL that cannot be parsed counts as not blocked.
            e.toString();
        }
        return false;
    }

    public static void loadHostsAsync(Context context) {
        if(setLoaded){
            return;
        }
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    loadHosts(context, HOSTS_FILE);
                    // Both files feed the same set, so their entries merge and duplicates collapse
                    // into one.
                    loadHosts(context,"hosts1");
                    setLoaded(true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    // 主机名或其任一上级域名在列表中即视为拦截
    private static boolean isBlockedHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        boolean blocked = false;
        // Example: "a.ads.example.com" checks itself, then "ads.example.com", "example.com" and
        // "com"; "com" has no dot and returns false, so a single-label name never matches even if
        // it is listed.
        int dotIndex = host.indexOf(".");
        if (dotIndex >= 0) {
            // The length check ends the recursion on a trailing dot, as in "example.", instead of
            // recursing on an empty suffix.
            if (blockedHosts.contains(host) ||
                    (dotIndex + 1 < host.length() && isBlockedHost(host.substring(dotIndex + 1)))) {
                blocked = true;
            }
        }

        return blocked;
    }
    @WorkerThread
    private static void readHostsFromAssets(Context context,String file) throws IOException {
        InputStream inputStream = context.getAssets().open(file);
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

        String line;
        while ((line = bufferedReader.readLine()) != null) {
            // Lines are stored verbatim, with no trimming or comment handling, so each must be a
            // bare host name to match.
            blockedHosts.add(line);
        }

        bufferedReader.close();
        inputStreamReader.close();
        inputStream.close();
    }
}
