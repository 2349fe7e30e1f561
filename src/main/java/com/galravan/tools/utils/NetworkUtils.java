/*
 * Network and environment checks for Android: connectivity state, app version, a plain text fetch
 * over HTTP(S), proxy and VPN detection, and reading a file. checkInternetAccess ties them
 * together. It reports true at once when a system proxy or a tun0/ppp0 interface is found.
 * Otherwise it fetches a fixed page on a background thread and reports true only when fetchUrl
 * returns its certificate-failure sentinel, delivering that result on the main thread through the
 * shared mainHandler.
 */
package com.galravan.tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils {

    /** True when the phone has a connected network (it may still have no internet access). */
    public static boolean isNetworkAvailable(Context context) {
        // A missing connectivity service counts as no network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The installed app's versionCode, or 0 if the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // 根据 URL 地址读取网络内容
    public static String fetchUrl(String url_txt) {
        try {
            URL url = new URL(url_txt);
            StringBuilder text = new StringBuilder();
            // NO_PROXY opens the connection directly, ignoring any system proxy settings.
            Proxy proxy = Proxy.NO_PROXY;
            HttpURLConnection httpCon = (HttpURLConnection) url.openConnection(proxy);
            try {
                BufferedReader textReader = new BufferedReader(new InputStreamReader(httpCon.getInputStream(), StandardCharsets.UTF_8));
                try {
                    String in = null;
                    // readLine drops line breaks and lines are appended with no separator, so the
                    // body comes back joined into one line.
                    while((in = textReader.readLine()) != null) {
                        text.append(in);
                    }
                } finally {
                    textReader.close();
                }
            } finally {
                // The nested finally blocks close the reader and then disconnect, even when
                // reading throws.
                httpCon.disconnect();
            }
            return String.valueOf(text).trim();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields an empty string, except one whose message mentions
            // CertPathValidatorException, which yields the sentinel isProxy; String.valueOf turns
            // a null message into the text null rather than throwing.
            if (String.valueOf(e.getMessage()).contains("CertPathValidatorException")){
                return "isProxy";
            }
            return "";
        }
    }

    public interface ProxyCallback {
        void onResult(boolean isProxy);
    }
    /**
     * Created on first use by the background thread in checkInternetAccess and reused afterwards;
     * bound to the main looper.
     */
    public static Handler mainHandler;

    public static void checkInternetAccess(Context context, final ProxyCallback callback) {
        if (isProxySet(context) || isVpnActive()) {
            // In this branch the callback runs directly on the calling thread rather than being
            // posted.
            callback.onResult(true);
        }
        else {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The fetch runs off the calling thread because fetchUrl blocks until the
                    // response is read or fails.
                    String result = fetchUrl("https://www.baidu.com");
                    final boolean isProxy = result.contains("isProxy");
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                    // Posting to the main looper makes callback.onResult run on the main thread in
                    // this branch.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(isProxy);
                        }
                    });
                }
            });
            thread.start();
        }
    }

    // 检查是否 VPN 连接
    public static boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> interfaces = null;
            interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                for (NetworkInterface intf : Collections.list(interfaces)) {
                    // Interfaces that are down or have no addresses are ignored.
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    // Only the names tun0 and ppp0 count as VPN; any throwable during enumeration
                    // ends in false.
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isProxySet(Context context) {
        // From API 17 the JVM proxy properties are read; older releases use the android.net.Proxy
        // getters.
        boolean JELLY_BEAN_MR1_Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
        String proxyAddress;
        int proxyPort;
        if (JELLY_BEAN_MR1_Plus) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port becomes -1; a non-numeric port makes Integer.parseInt throw
            // NumberFormatException out of this method.
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }
        // A proxy counts only when a host is set and a port other than -1 is known.
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }

    public static String readFile(String filePath) {
        String line;
        try {
            // Lines are concatenated without separators, and any failure, including a missing
            // file, returns null.
            BufferedReader reader = new BufferedReader(new FileReader(filePath));
            try {
                StringBuilder result = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                return String.valueOf(result);
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
