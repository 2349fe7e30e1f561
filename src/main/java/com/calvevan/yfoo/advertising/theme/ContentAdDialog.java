/*
 * Shows a content ad as a themed Dialog built from the adverts_img_dialog_3 layout. It fills the
 * title, content and button text from the ad's "data" object. Button and image taps, the task
 * handed to TaskRunner, show and dismiss handling, and OooO00o all run in native code. A single
 * allowBackCancel flag governs both forms of cancelling. All setup happens in the constructor,
 * before the dialog is shown.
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

public class ContentAdDialog extends Dialog {

    static {
        NativeUtil.classes4Init0(167);
    }

    public ContentAdDialog(@NonNull Context context, JSONObject adjsonObject, DialogCancelListener callback) throws JSONException {
        super(context, R.style.adverts_img_dialog_theme);
        // Each key is fetched up front, so a missing ad_id, data, img_link, icon_link, title,
        // content, onImageClick or btnOnClick throws JSONException and no dialog is produced. The
        // btn and allowBackCancel keys fail the same way further down.
        int adId = adjsonObject.getInt("ad_id");
        JSONObject data = adjsonObject.getJSONObject("data");
        String imgLink = data.getString("img_link");
        String iconLink = data.getString("icon_link");
        String title = data.getString("title");
        String content = data.getString("content");
        String onImageClick = data.getString("onImageClick");
        String btnOnClick = data.getString("btnOnClick");

        View view = View.inflate(context, R.layout.adverts_img_dialog_3, null);
        setContentView(view);

        // Lookups run on the inflated view. The layout must define image, icon, title, content and
        // confirm, or the later calls on these views throw NullPointerException.
        ImageView imageView = view.findViewById(R.id.image);
        ImageView iconView = view.findViewById(R.id.icon);
        TextView titleView = view.findViewById(R.id.title);
        TextView contentView = view.findViewById(R.id.content);
        Button button = view.findViewById(R.id.confirm);
        // Title and content are set as plain text here, whereas AlertAdDialog renders them through
        // Html.fromHtml.
        titleView.setText(title);
        contentView.setText(content);

        button.setText(data.getString("btn"));

        button.setOnClickListener(new View.OnClickListener() {
            static {
                NativeUtil.classes4Init0(263);
            }

            @Override
            public native void onClick(View v);
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            static {
                NativeUtil.classes4Init0(20);
            }

            @Override
            public native void onClick(View v);
        });

        // Only the exact value "true" enables both back-key and outside-touch cancelling. Values
        // such as "false", "TRUE" or "" keep the dialog open until code dismisses it.
        boolean allowCancel = data.getString("allowBackCancel").equals("true");
        setCancelable(allowCancel);
        setCanceledOnTouchOutside(allowCancel);

        // The task is handed to TaskRunner during construction, so it starts before show is
        // called.
        TaskRunner.execute(new Runnable() {
            static {
                NativeUtil.classes4Init0(40);
            }

            @Override
            public native void run();
        });

        // Registered once in the constructor, so the listener applies to every dismissal of this
        // instance.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            static {
                NativeUtil.classes4Init0(99);
            }

            @Override
            public native void onDismiss(DialogInterface dialog);
        });

        // The show listener is set after all views are filled, so it only sees a fully configured
        // dialog.
        setOnShowListener(new DialogInterface.OnShowListener() {
            static {
                NativeUtil.classes4Init0(161);
            }

            @Override
            public native void onShow(DialogInterface dialog);
        });
    }

    public native void OooO00o();

}
