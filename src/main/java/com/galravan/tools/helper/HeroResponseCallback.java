/*
 * Handles the HTTP reply to a hero search started by HeroSearchCallback. It parses the JSON body
 * into a map and closes the loading dialog, then either shows the returned image in a dialog or
 * shows a toast when the code is not 200.
 */
package com.galravan.tools.helper;

import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

class HeroResponseCallback extends com.zhy.http.okhttp.callback.StringCallback {
    public final HeroSearchCallback outer;

    public HeroResponseCallback(HeroSearchCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(String response, int id) {
        HashMap map = new Gson().fromJson(response, new HeroMapTypeToken(this).getType());
        // In an Object-valued map Gson turns every JSON number into a Double, so a code of 200
        // arrives as 200.0 and is compared as a double.
        double code = (Double) map.get("code");
        DialogUtils.dismissCurrentDialog();
        if (code != 200.0) {
            ToastUtils2.showDefault("获取错误:检查英雄名  例如:安妮搜索黑暗之女");
        } else {
            // The image dialog is shown in the context held by the HeroSearchCallback that started
            // the request.
            DialogUtils.showLoadingImageDialog(outer.context, map.get("imgurl").toString(), "LOL推荐出装");
        }
    }

    @Override
    public void onError(Call call, Exception error, int id) {
        // A failed request closes the loading dialog before the toast, so the dialog does not stay
        // open after an error.
        DialogUtils.dismissCurrentDialog();
        ToastUtils2.showDefault("获取失败,请检查网络");
    }
}
