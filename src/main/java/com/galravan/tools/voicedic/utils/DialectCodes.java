/*
 * Holds one language code string per Chinese dialect in public static fields. toDialectName maps a
 * dialect's Chinese name to its code by comparing the name with each dialect in turn.
 */
package com.galravan.tools.voicedic.utils;

public class DialectCodes {
    /**
     * These fields are not final, so any code can reassign them, and toDialectName returns
     * whatever value is current.
     */
    public static String wuxi = "Vusihlau";//无锡话
    public static String traditionalChinese = "TraditionalChinese";//广韵
    public static String taiwanese = "Taiwanese";//闽南话
    public static String hakka = "Hakka";//客家话
    public static String chaozhou = "Chaozhouese";//潮州话
    public static String shanghai = "Shanghaiese";//上海话
    public static String cantonese = "Cantonese";//广州话
    public static String suzhou = "Suzhouese";//苏州话
    public static String waitau = "Waitau";//围头话
    public static String nanjing = "Langjin";//南京话
    public static String wenzhou = "Wenzhouese";//温州话
    public static String mandarin = "Mandarin";//普通话


    /**
     * Any unknown name falls through to the Mandarin code, so a misspelt name gives a Mandarin
     * result instead of an error. A null name throws NullPointerException at the first equals.
     */
    public static String toDialectName(String name) {
        if (name.equals("广韵")) {
            return traditionalChinese;
        } else if (name.equals("闽南话")) {
            return taiwanese;
        } else if (name.equals("客家话")) {
            return hakka;
        } else if (name.equals("潮州话")) {
            return chaozhou;
        } else if (name.equals("广州话")) {
            return cantonese;
        } else if (name.equals("上海话")) {
            return shanghai;
        } else if (name.equals("苏州话")) {
            return suzhou;
        } else if (name.equals("围头话")) {
            return waitau;
        } else if (name.equals("无锡话")) {
            return wuxi;
        } else if (name.equals("南京话")) {
            return nanjing;
        } else if (name.equals("温州话")) {
            return wenzhou;
        } else if (name.equals("普通话")) {
            return mandarin;
        }
        return mandarin;
    }
}
