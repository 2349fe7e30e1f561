/*
 * Builds an AlertDialog.Builder from an ad JSON object whose "data" object supplies the HTML
 * title, HTML message, confirm label and two flags. Confirm clicks, dismiss handling and OooO0OO
 * are native. The constructor only configures the builder and never creates or shows the dialog.
 * The static getBuilder and getCallback accessors expose the private builder and callback to other
 * classes.
 */
package com.calvevan.yfoo.advertising.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;

import com.nmmedit.protect.NativeUtil;

import org.json.JSONException;
import org.json.JSONObject;

import dialog.DialogCancelListener;

public class AlertAdDialog {

    private AlertDialog.Builder builder;
    private Activity activity;

    private DialogCancelListener callback;

    static {
        NativeUtil.classes4Init0(84);
    }

    /**
     * Every key is read eagerly with getInt, getJSONObject or getString, so a missing ad_id, data,
     * onConfirmClick, title, confirm, content, showCancelBtn or allowBackCancel throws
     * JSONException out of the constructor.
     */
    public AlertAdDialog(Activity activity, JSONObject adjsonObject, DialogCancelListener callback) throws JSONException {
        this.activity = activity;
        this.callback = callback;
        int aid = adjsonObject.getInt("ad_id");
        JSONObject data = adjsonObject.getJSONObject("data");

        String onConfirmClick = data.getString("onConfirmClick");

        builder = new AlertDialog.Builder(activity).setTitle(Html.fromHtml(data.getString("title"))).setPositiveButton(data.getString("confirm"), new DialogInterface.OnClickListener() {
            static {
                NativeUtil.classes4Init0(120);
            }

            @Override
            public native void onClick(DialogInterface dialogInterface, int which);
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            static {
                NativeUtil.classes4Init0(34);
            }

            @Override
            public native void onDismiss(DialogInterface dialogInterface);
        }).setMessage(Html.fromHtml(data.getString("content")));

        // Only the exact string "true" adds the button, so "True", "1" or "" leave it off. With a
        // null listener, a tap simply closes the dialog, as AlertDialog buttons do by default.
        if (data.getString("showCancelBtn").equals("true")) {
            builder.setNegativeButton("取消", null);
        }

        // This uses the same exact match, so any value other than "true" means the back key cannot
        // cancel the dialog.
        builder.setCancelable(data.getString("allowBackCancel").equals("true"));
    }

    /**
     * A static accessor is needed because builder is private and holds a builder that has not been
     * shown yet.
     */
    public static AlertDialog.Builder getBuilder(AlertAdDialog alertAdDialog) {
        return alertAdDialog.builder;
    }

    public static DialogCancelListener getCallback(AlertAdDialog alertAdDialog) {
        return alertAdDialog.callback;
    }

    public native void OooO0OO();

}
