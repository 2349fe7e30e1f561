package com.galravan.tools.pay.ali;

/**
 * Alipay merchant settings as loaded from the pay server (empty until the config arrives).
 */
public class AliPayConfig {
    public static String partnerId = "";
    public static String sellerId = "";
    public static String appId = "";
    public static String privateKey = "";
    public static String notifyUrl = "";
}
