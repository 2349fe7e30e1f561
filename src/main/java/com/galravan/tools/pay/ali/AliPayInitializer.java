package com.galravan.tools.pay.ali;

import com.galravan.tools.ali.PayConfigLoader;

/**
 * Fetches the Alipay merchant settings from the pay server; PayConfigLoader hands them to
 * {@link AliPayManager#configure}. Calling it again retries after a failure.
 */
public class AliPayInitializer {

    public static void init() {
        if (AliPayManager.isAvailable()) return;
        PayConfigLoader.loadPayConfig();
    }
}
