/*
 * Drives the purchase of vip goods against a payment server. It fetches the goods list, then the
 * pay modes for a chosen goods, requests an order, and routes the order response to a browser, a
 * QR code popup or an SDK payment depending on the pay mode. All members are static and share two
 * static caches, so each list is fetched again only while its cache is null or empty. startPay
 * calls requestPayLink and hands its raw response body to handlePayResult, which opens URLs
 * through openPayUrl. Results and failures reach callers only through the callback interfaces;
 * failure text is either the server's msg field or an exception's toString.
 */
package com.galravan.tools.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galravan.tools.entity.GoodsEntity;
import com.galravan.tools.entity.PayModeEntity;
import com.galravan.tools.fontidentify.ui.popup.MessageHelper;
import com.galravan.tools.helper.PopupHelper;
import com.galravan.tools.helper.UserManager;
import com.galravan.tools.pay.ali.AliPayInitializer;
import com.galravan.tools.ali.AlipayHelper;
import com.galravan.tools.utils.ActivityFinder;
import app.util2.ClipboardUtils;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belnofen.security.SecurityGuard;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 商品支付统一处理
 */
public class GoodsPayManager {
    // 项目专属的appTag
    public static String appTag = "tool2";
    private static String tag = "o0O00o0";
    // 商品信息缓存
    private static List<GoodsEntity> goodsCache;
    // 支付方式信息缓存
    private static List<PayModeEntity> payModeCache;


    public static String getTag() {
        return tag;
    }
    /**
     * Receives either the parsed goods list or a failure message for one fetchGoodsList call.
     */
    public interface GoodsListCallback {
        void onSuccess(List<GoodsEntity> goodsEntities);
        void onFailure(String errMsg);
    }

    public interface PayModeListCallback {
        void onSuccess(List<PayModeEntity> payModeEntities);
        void onFailure(String errMsg);
    }

    /**
     * On success carries the goods and pay mode that were passed in, unchanged, plus the raw
     * response body, which handlePayResult parses per platform.
     */
    public interface PayCallback {
        public void onSuccess(GoodsEntity goodsEntity, PayModeEntity payModeEntity, String orderResponse);
        public void onFailure(String errMsg);
    }

    /**
     * Replaces the cache as a whole; a null or empty list makes the next fetch go to the network
     * again.
     */
    public static void setGoodsCache(List<GoodsEntity> cache){
        goodsCache=cache;
    }
    public static void setPayModeCache(List<PayModeEntity> cache){
        payModeCache=cache;
    }

    /**
     * 获取商品列表
     */
    public static void fetchGoodsList(GoodsListCallback callback) {
        try {
            // A cache hit answers synchronously on the calling thread and sends no request; an
            // empty list counts as a miss.
            if (goodsCache!=null && goodsCache.size()>0){
                callback.onSuccess(goodsCache);
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("_ajax", "getAppConfig_goodsList");
            params.put("getType", "goodsList");
            params.put("tradeType", "vip");
            params.put("app", appTag);
            // Form-encoded POST with connect, read and write timeouts of 10000 ms each.
            OkHttpUtils.post().url("https://pay.example/v2/api.php").params(params).build().connTimeOut(10000).readTimeOut(10000).writeTimeOut(10000).execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    getTag();
                    try {
                        JSONObject responseObject = (JSONObject) JSON.parse(response);
                        // Only code 200 counts as success; any other code reports the msg field,
                        // which is null when the server omits it.
                        if (responseObject.getIntValue("code") == 200) {
                            JSONArray goodsArray = responseObject.getJSONArray("data");
                            Gson gson = new Gson();
                            List<GoodsEntity> goodsEntityList = new ArrayList<>();
                            // The envelope is parsed with fastjson, while each element of the data
                            // array is turned back into JSON text and mapped to a GoodsEntity by
                            // Gson; a missing data array throws and is reported through the catch
                            // below.
                            for (int i = 0; i < goodsArray.size(); i++) {
                                GoodsEntity ge = gson.fromJson(goodsArray.getJSONObject(i).toJSONString(), GoodsEntity.class);
                                goodsEntityList.add(ge);
                            }

                            // The cache is set before the callback runs, so a callback that
                            // fetches again gets this list without a new request.
                            setGoodsCache(goodsEntityList);
                            if (null != callback) {
                                callback.onSuccess(goodsEntityList);
                            }
                        } else {
                            if (null != callback) {
                                callback.onFailure(responseObject.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        // A body that is not a JSON object fails the cast and lands here as well.
                        e.printStackTrace();
                        if (null != callback) {
                            callback.onFailure(e.toString());
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (null != callback) {
                        callback.onFailure(e.toString());
                    }
                    getTag();
                    e.toString();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (null != callback) {
                callback.onFailure(e.toString());
            }
        }
    }

    /**
     * 请求支付订单数据
     */
    public static void requestPayLink(GoodsEntity goodsEntity, PayModeEntity payModeEntity, PayCallback callback) {
        try {
            // A logged-out user gets the failure text 未登录 (not logged in) at once and no order is
            // requested.
            if (!UserManager.isLoggedIn()) {
                callback.onFailure("未登录");
                return;
            }
            // Unlike the two fetch methods, the order is sent as a JSON body with the
            // application/json media type.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app", appTag);

            jsonObject.put("app_uid", UserManager.getId());
            jsonObject.put("channel", payModeEntity.getChannel());
            jsonObject.put("platform", payModeEntity.getPlatform());
            jsonObject.put("tradeType", "vip");
            jsonObject.put("tradeTitle", goodsEntity.getName());
            // tradeChannel is added only when AppConfigManager reports isSelfChannel as false.
            if (!AppConfigManager.getInstance().isSelfChannel()){
                jsonObject.put("tradeChannel",AppConfigManager.getInstance().getChannel());
            }
            OkHttpUtils.postString().url("https://pay.example/v2/").content(jsonObject.toJSONString()).mediaType(MediaType.parse("application/json; charset=utf-8")).build().connTimeOut(10000).readTimeOut(10000).writeTimeOut(10000).execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    getTag();
                    try {
                        JSONObject responseObject = (JSONObject) JSON.parse(response);
                        // On code 200 the response string is passed on unparsed, so each payment
                        // platform's own fields can be read later in handlePayResult.
                        if (responseObject.getIntValue("code") == 200) {
                            if (null != callback) {
                                callback.onSuccess(goodsEntity, payModeEntity, response);
                            }
                        } else {
                            if (null != callback) {
                                callback.onFailure(responseObject.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (null != callback) {
                            callback.onFailure(e.toString());
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (null != callback) {
                        callback.onFailure(e.toString());
                    }
                    getTag();
                    e.toString();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (null != callback) {
                callback.onFailure(e.toString());
            }
        }

    }


    /**
     * 获取支付方式列表
     */
    public static void fetchPayModes(GoodsEntity goodsEntity, PayModeListCallback modeListCallback) {
        try {
            // The login check comes before the cache check, so a logged-out user gets the failure
            // even when modes are cached.
            if (!UserManager.isLoggedIn()) {
                modeListCallback.onFailure("未登录");
                return;
            }
            // Any non-empty cache is returned before goodsEntity is read, so later calls get the
            // modes stored by the first successful fetch, whichever goods is passed.
            if (payModeCache!=null && payModeCache.size()>0){
                modeListCallback.onSuccess(payModeCache);
                return;
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("_ajax", "getAppConfig_payList");
            params.put("getType", "payList");
            params.put("tradeType", "vip");
            // The goods name is sent as tradeTitle and the user id as uid.
            params.put("tradeTitle", goodsEntity.getName());
            params.put("app", appTag);
            params.put("uid", UserManager.getId());
            OkHttpUtils.post().url("https://pay.example/v2/api.php").params(params).build().connTimeOut(10000).readTimeOut(10000).writeTimeOut(10000).execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    getTag();
                    try {
                        JSONObject responseObject = (JSONObject) JSON.parse(response);
                        if (responseObject.getIntValue("code") == 200) {
                            // Here data is an object holding a pay array and a single goods
                            // object, not an array as in the goods list response.
                            JSONObject jsonObject = responseObject.getJSONObject("data");
                            JSONArray payListArray = jsonObject.getJSONArray("pay");
                            JSON goodsInfoObject = jsonObject.getJSONObject("goods");

                            Gson gson = new Gson();

                            List<PayModeEntity> payModeEntityList = new ArrayList<>();
                            for (int i = 0; i < payListArray.size(); i++) {
                                PayModeEntity pme = gson.fromJson(payListArray.getJSONObject(i).toJSONString(), PayModeEntity.class);
                                // The same goods object is parsed again for every mode, so three
                                // modes give three separate Goods instances with identical
                                // content; startPay later reads the faka link from it.
                                pme.setGoods(gson.fromJson(goodsInfoObject.toJSONString(), PayModeEntity.Goods.class));
                                payModeEntityList.add(pme);
                            }

                            setPayModeCache(payModeEntityList);
                            if (null != modeListCallback) {
                                modeListCallback.onSuccess(payModeEntityList);
                            }
                        } else {
                            if (null != modeListCallback) {
                                modeListCallback.onFailure(responseObject.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (null != modeListCallback) {
                            modeListCallback.onFailure(e.toString());
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (null != modeListCallback) {
                        modeListCallback.onFailure(e.toString());
                    }
                    getTag();
                    e.toString();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (null != modeListCallback) {
                modeListCallback.onFailure(e.toString());
            }
        }
    }


    /**
     * Starts paying for goodsEntity with payModeEntity. A faka mode needs no order request: its
     * goods' faka link is opened directly and no success action is passed. Every other mode shows
     * a loading popup, requests an order and hands a successful response to handlePayResult
     * together with both runnables.
     */
    public static void startPay(Context context, GoodsEntity goodsEntity, PayModeEntity payModeEntity, Runnable successRunnable, Runnable payFinishedRunnable) {
        // A match on either the platform or the channel selects the faka path.
        if (payModeEntity.getPlatform().equals("faka") || payModeEntity.getChannel().equals("faka")) {
            openPayUrl(context, payModeEntity.getGoods().getFakaLink(), null);
        } else {
            // The popup is dismissed in both callback branches; the isShow check keeps an already
            // closed popup from being dismissed again.
            final BasePopupView loadingPopup = new XPopup.Builder(context).asLoading("正在获取支付链接...").show();
            GoodsPayManager.requestPayLink(goodsEntity, payModeEntity, new PayCallback() {
                @Override
                public void onSuccess(GoodsEntity goodsEntity, PayModeEntity payModeEntity, String orderResponse) {
                    if (loadingPopup.isShow()) {
                        loadingPopup.dismiss();
                    }
                    GoodsPayManager.handlePayResult(context, payModeEntity, orderResponse, successRunnable, payFinishedRunnable);

                }

                @Override
                public void onFailure(String errMsg) {
                    if (loadingPopup.isShow()) {
                        loadingPopup.dismiss();
                    }
                    // A failed order request only shows the reason to the user; neither runnable
                    // runs.
                    MessageHelper.showMessage("获取支付链接失败，失败原因：", errMsg);
                }

            });
        }

    }

    /**
     * Picks how to present the order by testing the platform, and for alipay also the channel, in
     * a fixed order where the first match wins. Exact names are tested before the lower-cased
     * substring checks, so platform adapay goes to the adapay branch, while adapay_h5 falls
     * through to the h5 branch and WX_SCAN, lower-cased to wx_scan, reaches the scan branch.
     */
    public static void handlePayResult(Context context, PayModeEntity payModeEntity, String response, Runnable successRunnable, Runnable payFinishedRunnable) {
        try {
            payModeEntity.getPlatform();

            // Both xunhupay and xunhuweb read data.payUrl; successRunnable runs once the browser
            // has been started, not after payment is confirmed.
            if (payModeEntity.getPlatform().equals("xunhupay")) {
                JSONObject jsonObject = (JSONObject) JSON.parse(response);
                String payUrl = jsonObject.getJSONObject("data").getString("payUrl");
                openPayUrl(context, payUrl, successRunnable);
            } else if (payModeEntity.getPlatform().equals("xunhuweb")) {
                JSONObject jsonObject = (JSONObject) JSON.parse(response);
                String payUrl = jsonObject.getJSONObject("data").getString("payUrl");
                openPayUrl(context, payUrl, successRunnable);
            } else if (payModeEntity.getPlatform().equals("adapay")) {
                // adapay nests the URL one level deeper, in data.pay_info.pay_info.
                JSONObject jsonObject = (JSONObject) JSON.parse(response);
                String payUrl = jsonObject.getJSONObject("data").getJSONObject("pay_info").getString("pay_info");
                openPayUrl(context, payUrl, successRunnable);
            } else if (payModeEntity.getPlatform().equals("jspay")) {
                // The QR popup is built from data.qrcode and is given successRunnable to run.
                JSONObject jsonObject = (JSONObject) JSON.parse(response);
                JSONObject dataObject = jsonObject.getJSONObject("data");
                String qrUrl = dataObject.getString("qrcode");
                dataObject.getString("code_url");

                PopupHelper.showWechatQrcodePayPopup(context, qrUrl, successRunnable);
            } else if (payModeEntity.getChannel().equals("alipay") && payModeEntity.getPlatform().equals("alipay")) {
                //检测阿里支付宝是否初始化完成
                if (!AlipayHelper.isConfigured()) {
                    // The initializer is called, but this payment still stops here and the user is
                    // asked to pick another pay mode.
                    AliPayInitializer.init();
                    ToastUtils2.showDefault("该支付初始化失败，请选择其他支付方式");
                    return;
                }

                //从返回的data字段解出订单信息，并发起调用。
                String orderInfoWrappedBySecurityGuard = ((JSONObject) JSON.parse(response)).getString("data");
                // For this mode data is a string that the SecurityGuard store decrypts into the
                // order JSON.
                String unwrappedOrderInfo = SecurityGuard.getInstance().getStore().decrypt(orderInfoWrappedBySecurityGuard);
                JSONObject orderInfoObject = (JSONObject) JSON.parse(unwrappedOrderInfo);
                // The four order fields are passed as strings, together with the activity found
                // from context.
                AlipayHelper.pay(
                        ActivityFinder.findActivity(context),
                        orderInfoObject.getString("tradeOrder"),
                        orderInfoObject.getString("tradeTitle"),
                        orderInfoObject.getString("tradeBody"),
                        orderInfoObject.getString("tradePrice"),
                        new AlipayHelper.PayResultListener() {
                            // Only a successful payment runs payFinishedRunnable; successRunnable
                            // is not used in this branch. A toast is shown for both outcomes.
                            private void notifyAliPayResult(boolean success,Runnable payFinishedRunnable) {
                                if (success) {
                                    if (payFinishedRunnable != null) {
                                        payFinishedRunnable.run();
                                    }
                                }
                                ToastUtils2.showDefault(success ? "支付宝支付成功" : "支付宝支付失败");
                            }

                            @Override
                            public void onResult(boolean success) {
                                Thread.currentThread().getName();
                                // Posting to the main thread makes the runnable and the toast run
                                // there, whatever thread delivers onResult.
                                MainThreadUtils.post(()->{
                                    notifyAliPayResult(success,payFinishedRunnable);
                                });
                            }
                        }
                );
            } else if (payModeEntity.getPlatform().toLowerCase().contains("h5")) {
                // Any platform containing h5 uses the same nested data.pay_info.pay_info URL as
                // adapay.
                JSONObject jsonObject = (JSONObject) JSON.parse(response);
                String payUrl = jsonObject.getJSONObject("data").getJSONObject("pay_info").getString("pay_info");
                openPayUrl(context, payUrl, successRunnable);
            } else if (payModeEntity.getPlatform().toLowerCase().contains("scan")) {
                // Any platform containing scan shows the same QR popup as jspay, built from
                // data.qrcode.
                JSONObject jsonObject = (JSONObject) JSON.parse(response);
                JSONObject dataObject = jsonObject.getJSONObject("data");
                String qrUrl = dataObject.getString("qrcode");
                dataObject.getString("code_url");

                PopupHelper.showWechatQrcodePayPopup(context, qrUrl, successRunnable);
            } else {
                // Reached when no branch matches; no runnable runs.
                ToastUtils2.showDefault("支付失败，失败原因：未匹配到支付方式");
            }
        } catch (Exception e) {
            // A missing field or a failed cast anywhere above ends in a toast with the exception
            // text; no callback or runnable is run.
            e.printStackTrace();
            ToastUtils2.showDefault("支付失败，失败原因：" + e);
        }
    }

    /**
     * Opens payUrl with ACTION_VIEW and runs successRunnable as soon as startActivity returns. If
     * startActivity throws, for example when no app handles the URL, or if successRunnable throws,
     * the URL is copied to the clipboard and a toast asks the user to open it by hand.
     */
    public static void openPayUrl(Context context, String payUrl, Runnable successRunnable) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
            if (successRunnable != null) {
                successRunnable.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showDefault("打开浏览器失败，已复制支付链接，请自行打开浏览器进行支付");
            ClipboardUtils.copyText(context, payUrl);
        }
    }


}
