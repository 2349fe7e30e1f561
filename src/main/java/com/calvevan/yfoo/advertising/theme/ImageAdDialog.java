/*
 * Shows an image ad as a themed Dialog from the adverts_img_dialog_1 layout, which has an image
 * and a close control. Taps on either control, the task handed to TaskRunner, show and dismiss
 * handling, and OooO00o are all native. The allowBackCancel flag decides whether back presses and
 * outside touches close the dialog. Everything is wired in the constructor.
 */
package com.calvevan.yfoo.advertising.theme;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nmmedit.protect.NativeUtil;
import com.calvevan.yfoo.advertising.R;
import com.calvevan.yfoo.advertising.utils.TaskRunner;

import org.json.JSONException;
import org.json.JSONObject;

import dialog.DialogCancelListener;

public class ImageAdDialog extends Dialog {

    static {
        NativeUtil.classes4Init0(28);
    }

    public ImageAdDialog(@NonNull Context context, JSONObject adjsonObject, DialogCancelListener callback) throws JSONException {
        super(context, R.style.adverts_img_dialog_theme);
        // A missing ad_id, data, img_link or onImageClick key throws JSONException here, before
        // the layout is inflated.
        int adId = adjsonObject.getInt("ad_id");
        JSONObject data = adjsonObject.getJSONObject("data");
        String imgLink = data.getString("img_link");
        String onImageClick = data.getString("onImageClick");

        View view = View.inflate(context, R.layout.adverts_img_dialog_1, null);
        setContentView(view);

        ImageView imageView = view.findViewById(R.id.image);

        // The layout must contain a close view, otherwise findViewById returns null and
        // setOnClickListener throws NullPointerException.
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            static {
                NativeUtil.classes4Init0(137);
            }

            @Override
            public native void onClick(View v);
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            static {
                NativeUtil.classes4Init0(65);
            }

            @Override
            public native void onClick(View v);
        });

        // Exact match only: "true" allows cancelling by back key and outside touch, and any other
        // string, including "True", blocks both.
        boolean allowCancel = data.getString("allowBackCancel").equals("true");
        setCancelable(allowCancel);
        setCanceledOnTouchOutside(allowCancel);

        // Submitted while the constructor is still running, so it runs independently of whether
        // the dialog is ever shown.
        TaskRunner.execute(new Runnable() {
            static {
                NativeUtil.classes4Init0(38);
            }

            @Override
            public native void run();
        });

        // Dismiss handling is set once here and fires for every way the dialog closes, including
        // back-key cancels when allowed.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            static {
                NativeUtil.classes4Init0(102);
            }

            @Override
            public native void onDismiss(DialogInterface dialog);
        });

        setOnShowListener(new DialogInterface.OnShowListener() {
            static {
                NativeUtil.classes4Init0(212);
            }

            @Override
            public native void onShow(DialogInterface dialog);
        });
    }

    public native void OooO00o();

}
