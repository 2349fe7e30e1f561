/*
 * Returns the host part of a URL string via java.net.URL; a malformed string throws
 * MalformedURLException to the caller.
 */
package com.galravan.tools.utils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 *URL 相关工具类
 */
public class UrlUtils2 {

    public static String getHost2(String url) throws MalformedURLException {
        URL u = new URL(url);
        return u.getHost();
    }

}
