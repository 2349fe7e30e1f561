package com.galravan.tools.helper;

import android.widget.Toast;

import com.galravan.tools.utils.DialogUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

class QqResponseCallback extends com.zhy.http.okhttp.callback.StringCallback {
    public final QqLookupListener outer;

    public QqResponseCallback(QqLookupListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(String response, int id) {
        HashMap map = new Gson().fromJson(response, new QqMapTypeToken(this).getType());
        DialogUtils.dismissCurrentDialog();
        // The response must have a "text" field; without one, toString throws after the loading
        // dialog is already gone.
        DialogUtils.showImageDialog(outer.context, map.get("text").toString());
    }

    @Override
    public void onError(Call call, Exception error, int id) {
        // The error text is shown first, then the loading dialog opened by QqLookupListener is
        // closed.
        com.shashank.sony.fancytoastlib.FancyToast.makeText(
                outer.activity,
                "获取失败:\n" + error.toString(),
                Toast.LENGTH_SHORT,
                com.shashank.sony.fancytoastlib.FancyToast.OooO0OO,
                true
        ).show();
        DialogUtils.dismissCurrentDialog();
    }
}
