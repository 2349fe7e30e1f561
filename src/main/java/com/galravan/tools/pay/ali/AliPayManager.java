package com.galravan.tools.pay.ali;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order through the Alipay SDK once the merchant settings have been configured. The
 * callback hears true only when Alipay answers resultStatus 9000 (paid); any other answer or error
 * is false.
 */
public class AliPayManager {

    public interface AliPayCallback {
        void onResult(boolean success);
    }

    public static void configure(String partnerId, String sellerId, String appId, String privateKey, String notifyUrl) {
        AliPayConfig.partnerId = partnerId == null ? "" : partnerId;
        AliPayConfig.sellerId = sellerId == null ? "" : sellerId;
        AliPayConfig.appId = appId == null ? "" : appId;
        AliPayConfig.privateKey = privateKey == null ? "" : privateKey;
        AliPayConfig.notifyUrl = notifyUrl == null ? "" : notifyUrl;
    }

    /** Alipay can be used once the pay server gave an app id and a private key. */
    public static boolean isAvailable() {
        return !TextUtils.isEmpty(AliPayConfig.appId) && !TextUtils.isEmpty(AliPayConfig.privateKey);
    }

    public static void pay(final Activity activity, String price, String title, String body, String tradeNo,
                           final AliPayCallback callback) {
        if (activity == null || !isAvailable()) {
            if (callback != null) callback.onResult(false);
            return;
        }
        Map<String, String> params = OrderInfoUtil.buildOrderParamMap(AliPayConfig.appId, AliPayConfig.notifyUrl,
                tradeNo, title, body, price);
        final String orderInfo = OrderInfoUtil.buildOrderParam(params) + "&"
                + OrderInfoUtil.getSign(params, AliPayConfig.privateKey, true);
        new Thread(() -> {
            boolean paid = false;
            try {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                paid = TextUtils.equals(new PayResult(result).getResultStatus(), "9000");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (callback != null) callback.onResult(paid);
        }).start();
    }
}
