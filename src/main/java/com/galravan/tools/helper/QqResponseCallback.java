/*
 * Handles the reply to a lookup started by QqLookupListener. It closes the loading dialog, parses
 * the JSON body into a map and shows the image found under "text" in a dialog. It shows an error
 * toast instead when parsing fails or the field is missing, and a network error shows a toast with
 * the exception text.
 */
package com.galravan.tools.helper;

import android.widget.Toast;

import com.galravan.tools.utils.DialogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

import okhttp3.Call;

class QqResponseCallback extends com.zhy.http.okhttp.callback.StringCallback {
    public final QqLookupListener outer;

    public QqResponseCallback(QqLookupListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(String response, int id) {
        // The dialog is dismissed before parsing, so it closes whatever the outcome.
        DialogUtils.dismissCurrentDialog();
        HashMap map = null;
        try {
            map = new Gson().fromJson(response, new QqMapTypeToken(this).getType());
        } catch (JsonParseException e) {
            // Malformed JSON leaves map null, which the check below turns into the failure toast
            // rather than a crash.
            map = null;
        }
        // A response that is empty, not JSON or without a "text" field is reported as a failure
        // after the loading dialog is gone.
        Object text = map == null ? null : map.get("text");
        if (text == null) {
            com.shashank.sony.fancytoastlib.FancyToast.makeText(
                    outer.activity,
                    "获取失败",
                    Toast.LENGTH_SHORT,
                    com.shashank.sony.fancytoastlib.FancyToast.ERROR,
                    true
            ).show();
            return;
        }
        // The value is passed on as a string, so a non-string JSON value is shown in its toString
        // form.
        DialogUtils.showImageDialog(outer.context, text.toString());
    }

    @Override
    public void onError(Call call, Exception error, int id) {
        com.shashank.sony.fancytoastlib.FancyToast.makeText(
                outer.activity,
                "获取失败:\n" + error.toString(),
                Toast.LENGTH_SHORT,
                com.shashank.sony.fancytoastlib.FancyToast.ERROR,
                true
        ).show();
        // On error the toast is shown first and the dialog is dismissed afterwards.
        DialogUtils.dismissCurrentDialog();
    }
}
