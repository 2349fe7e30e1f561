package com.galravan.tools.pay.ali;

/**
 * The Alipay app id as loaded from the pay server (empty until AlipayHelper.configure has it);
 * AlipayHelper.isConfigured reads it.
 */
public class AliPayConfig {
    public static String appId = "";
}
