/*
 * Shows an image ad with an optional tip line and a button, as a themed Dialog from the
 * adverts_img_dialog_2 layout. Text comes from the ad's "data" object. The button and image taps,
 * the task handed to TaskRunner, show and dismiss handling, and OooO00o run natively. The
 * allowBackCancel flag controls cancelling, and the whole dialog is configured in the constructor.
 */
package com.calvevan.yfoo.advertising.theme;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nmmedit.protect.NativeUtil;
import com.calvevan.yfoo.advertising.R;
import com.calvevan.yfoo.advertising.utils.TaskRunner;

import org.json.JSONException;
import org.json.JSONObject;

import dialog.DialogCancelListener;

public class TipImageAdDialog extends Dialog {

    static {
        NativeUtil.classes4Init0(46);
    }

    public TipImageAdDialog(@NonNull Context context, JSONObject adjsonObject, DialogCancelListener callback) throws JSONException {
        super(context, R.style.adverts_img_dialog_theme);
        // Reading all keys eagerly means a missing ad_id, data, img_link, tip, onImageClick or
        // btnOnClick throws JSONException. The btn and allowBackCancel keys are required later in
        // the same way.
        int adId = adjsonObject.getInt("ad_id");
        JSONObject data = adjsonObject.getJSONObject("data");
        String imgLink = data.getString("img_link");
        String tip = data.getString("tip");
        String onImageClick = data.getString("onImageClick");
        String btnOnClick = data.getString("btnOnClick");

        View view = View.inflate(context, R.layout.adverts_img_dialog_2, null);
        setContentView(view);

        // A tip of only whitespace counts as empty: "  " trims to length 0, so the view is set to
        // GONE and takes no space. Otherwise the view is made visible and receives the untrimmed
        // tip text.
        if (tip.trim().length() == 0) {
            ((TextView) view.findViewById(R.id.tip)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.tip)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tip)).setText(tip);
        }

        // Both views must exist in the layout, or the setText and setOnClickListener calls below
        // throw NullPointerException.
        ImageView imageView = view.findViewById(R.id.image);
        Button button = view.findViewById(R.id.confirm);

        button.setText(data.getString("btn"));

        button.setOnClickListener(new View.OnClickListener() {
            static {
                NativeUtil.classes4Init0(245);
            }

            @Override
            public native void onClick(View v);
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            static {
                NativeUtil.classes4Init0(328);
            }

            @Override
            public native void onClick(View v);
        });

        // A single exact-match flag covers both back-key and outside-touch cancelling, so "true"
        // enables both and any other string disables both.
        boolean allowCancel = data.getString("allowBackCancel").equals("true");
        setCancelable(allowCancel);
        setCanceledOnTouchOutside(allowCancel);

        // Started during construction, so it runs even if show is never called on this dialog.
        TaskRunner.execute(new Runnable() {
            static {
                NativeUtil.classes4Init0(305);
            }

            @Override
            public native void run();
        });

        // Set once here, so it fires for every dismissal of this instance.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            static {
                NativeUtil.classes4Init0(235);
            }

            @Override
            public native void onDismiss(DialogInterface dialog);
        });

        setOnShowListener(new DialogInterface.OnShowListener() {
            static {
                NativeUtil.classes4Init0(228);
            }

            @Override
            public native void onShow(DialogInterface dialog);
        });
    }

    public native void OooO00o();

}
