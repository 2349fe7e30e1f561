/*
 * Adds a time-limited signature to http or https URLs, using a key and a time offset read from
 * AmjStore. Both methods split the host from the URL and build a string from the stored key, host,
 * path and expiry time. They hash that string with SecretUtils.digest and add the result as
 * wsSecret, with the time as wsTime. AmjStore must be initialised and prevent_steal_time must hold
 * an integer, or parseInt throws.
 */
package com.galravan.tools.video.playback;

import android.text.TextUtils;

public class UrlSigner {
    /**
     * 获取当前时间的单位为秒的时间戳
     */
    private static long currentTimeSeconds()
    {
        // Integer division truncates, so 1999 ms gives 1 second.
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Returns null for empty input or input without an http or https scheme.
     */
    public static String sign(String url) {
//        解析路径，获取域名部分，路径先关的部分，秘钥
        if (TextUtils.isEmpty(url))
        {
            return null;
        }
        else
        {
            if (url.contains("https://") || url.contains("http://"))
            {
                // Skips the first colon and the two slashes after it; the host ends at the next
                // slash, so a URL with no slash after the host throws from substring.
                String remoteUrlSubfix = url.substring(url.indexOf(":") + 3);
                int slashOffset = remoteUrlSubfix.indexOf("/");
                //解析路径中的域名
                String sitename = remoteUrlSubfix.substring(0, slashOffset);
                // The path runs to the end of the URL, so any query string is part of the signed
                // text.
                String path = remoteUrlSubfix.substring(slashOffset, remoteUrlSubfix.length());
                String providerSecret = AmjStore.getString("prevent_steal_key");
                String privateKey = providerSecret + sitename + path ;
                // Example: with now at 1000 seconds and an offset of 300, wsTime is 1300 and the
                // signed text is key + host + path + "1300".
                String providerTime = String.valueOf(currentTimeSeconds() + Integer.parseInt(AmjStore.getString("prevent_steal_time")));
                privateKey += providerTime;
                String wsSecret = SecretUtils.digest(privateKey);
                // Uses & when the URL already has a query; a URL ending in /a.m3u8 gains
                // ?wsSecret=<digest>&wsTime=1300.
                url = url + (url.contains("?") ? "&" : "?") + "wsSecret=" + wsSecret + "&wsTime=" + providerTime;
                return url;
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Signs a path the caller gives instead of the URL's own: the result keeps only the scheme and
     * host from url, drops its path and query, and always starts the query with ?.
     */
    public static String signWithPath(String url, String path) {
//        解析路径，获取域名部分，路径先关的部分，秘钥
        if (TextUtils.isEmpty(url))
        {
            return null;
        }
        else
        {
            if (url.contains("https://") || url.contains("http://"))
            {
                // protocol keeps everything up to and including "://".
                String protocol = url.substring(0, url.indexOf(":") + 3);
                String remoteUrlSubfix = url.substring(url.indexOf(":") + 3);
                int slashOffset = remoteUrlSubfix.indexOf("/");
                //解析路径中的域名
                String sitename = remoteUrlSubfix.substring(0, slashOffset);
                String providerSecret = AmjStore.getString("prevent_steal_key");
                // path is joined straight after the host in both the signed text and the result,
                // so it should begin with a slash.
                String privateKey = providerSecret + sitename + path ;
                String providerTime = String.valueOf(currentTimeSeconds() + Integer.parseInt(AmjStore.getString("prevent_steal_time")));
                privateKey += providerTime;
                String wsSecret = SecretUtils.digest(privateKey);
                url = protocol + sitename + path + "?wsSecret=" + wsSecret + "&wsTime=" + providerTime;
                return url;
            }
            else
            {
                return null;
            }
        }
    }

}
