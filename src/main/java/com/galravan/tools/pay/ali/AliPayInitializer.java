package com.galravan.tools.pay.ali;

import com.galravan.tools.ali.AlipayHelper;
import com.galravan.tools.ali.PayConfigLoader;

/**
 * Fetches the Alipay merchant settings from the pay server; PayConfigLoader hands them to
 * {@link AlipayHelper#configure}. Calling it again retries after a failure.
 */
public class AliPayInitializer {

    public static void init() {
        if (AlipayHelper.isConfigured()) return;
        PayConfigLoader.loadPayConfig();
    }
}
