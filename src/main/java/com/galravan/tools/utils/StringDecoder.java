/*
 * unwrap and identity return their input unchanged, while decode rebuilds a string and
 * Base64-decodes it a number of times. Input containing "{" passes through; otherwise it must
 * split into exactly two parts, a body led by a pass-count digit and a numeric length, and any
 * failure gives an empty string.
 */
package com.galravan.tools.utils;

import app.util2.StringUtils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class StringDecoder {
    public static String unwrap(String sp) {
        return sp;
    }

    public static String decode(String sp) {
        String decodeStr = "";
        try {
            if (!sp.contains("{")) {
                String[] s = sp.split("=!==");
                if (s.length != 2) {
                    return "";
                }
                String des = s[0];
                String lengthOri = s[1];
                int length_file = Integer.valueOf(lengthOri);
                String version_ = StringUtils.left(des, 1);
                int version = Integer.valueOf(version_);
                String b = StringUtils.left(des, length_file);
                String sec = StringUtils.right(b, b.length() - 1);
                // Appends a trailing piece of the body whose length is the body length minus the
                // prefix length and the pass count; e.g. body length 10, length 4 and count 2 give
                // a 4-character piece.
                sec += StringUtils.right(des, des.length() - (b.length() + version));
                // Base64-decode as many times as the leading version digit says
                int i = 0;
                while (i < version) {
                    sec = new String(Base64.decode(sec, Base64.DEFAULT));
                    i++;
                }
                decodeStr = sec;
            } else {
                decodeStr = sp;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return decodeStr;
    }

    public static String identity(String sp) throws UnsupportedEncodingException {
        return sp;
    }
}
