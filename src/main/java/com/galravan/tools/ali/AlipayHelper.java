/*
 * Keeps payment settings in static fields and starts an Alipay payment on a background thread.
 * configure must run before pay, because pay reads appId, notifyUrl and privateKey to build and
 * sign the order string. configure also copies appId into AliPayConfig, which is the value
 * isConfigured checks. pay reports only one thing through the listener: whether the returned
 * status equals 9000.
 */
package com.galravan.tools.ali;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayHelper {
    private static String TAG = "AlipayHelper";
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;

    // 业务配置
    private static String partnerId;
    private static String sellerId;
    private static String appId;
    private static String privateKey;
    private static String notifyUrl;

    public static void configure(String partnerId, String sellerId, String appId, String privateKey, String notifyUrl) {
        AlipayHelper.partnerId = partnerId;
        AlipayHelper.sellerId = sellerId;
        AlipayHelper.appId = appId;
        AlipayHelper.privateKey = privateKey;
        AlipayHelper.notifyUrl = notifyUrl;
        // isConfigured reads the app id there.
        com.galravan.tools.pay.ali.AliPayConfig.appId = appId;
    }

    public static boolean isConfigured() {
        return !TextUtils.isEmpty(com.galravan.tools.pay.ali.AliPayConfig.appId);
    }

    /**
     * @param tradeNo  商户订单号
     */
    public static void pay(Activity activity, String tradeNo, String subject, String body, String price, PayResultListener listener) {
        // Builds the order parameters, then their encoded string and a signature made with
        // privateKey; the two are joined as orderParam&sign.
        Map<String, String> params = com.galravan.tools.pay.ali.OrderInfoUtil.buildOrderParamMap(appId, notifyUrl, tradeNo, subject, body, price);

        String orderParam = com.galravan.tools.pay.ali.OrderInfoUtil.buildOrderParam(params);

        String sign = com.galravan.tools.pay.ali.OrderInfoUtil.getSign(params, privateKey, true);

        final String orderInfo = orderParam + "&" + sign;

        // The payment call runs on this worker thread, and the listener is called on the same
        // thread, so a caller that updates views must switch threads itself.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);

                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                com.galravan.tools.pay.ali.PayResult payResult = new com.galravan.tools.pay.ali.PayResult(result);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    listener.onResult(true);
                } else {
                    listener.onResult(false);
                }
            }
        }).start();
    }


    /**
     * Receives true only for status 9000; any other status, including a missing one, gives false.
     */
    public interface PayResultListener {
        void onResult(boolean success);
    }
}
