package com.galravan.tools.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.galravan.tools.R;
import com.galravan.tools.helper.PictureSelectorHelper;
import com.galravan.tools.utils.ToastUtils2;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * Shows a centered dialog for choosing a picture from the camera or the gallery, or for
 * cancelling. Both picker routes share one result callback that fills in the media details and
 * passes the first picked item to the PictureListener. The popup dismisses itself right after it
 * launches a picker, so results arrive after it is gone. The cancel button closes it and then
 * tells the listener.
 */
public class UploadImagePopup extends CenterPopupView {
    public PictureListener mOnPictureListener;

    public UploadImagePopup(@NonNull Context context, PictureListener onPictureListener) {
        super(context);
        mOnPictureListener = onPictureListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_upload_image;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The radius is forced to 30 before the drawable is built, overriding any configured
        // value.
        popupInfo.borderRadius = 30.0F;
        View root = findViewById(R.id.root);
        // A color of -1 is 0xFFFFFFFF, which is opaque white.
        root.setBackground(XPopupUtils.createDrawable(-1, popupInfo.borderRadius));

        OnResultCallbackListener<LocalMedia> callback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Media info is filled in before the size check, so this also runs for an empty
                // result.
                PictureSelectorHelper.fillMediaInfo(getContext(), result);
                // Only the first item is delivered; any further selections are ignored.
                if (result.size() > 0) {
                    if (mOnPictureListener != null) {
                        mOnPictureListener.onPictureSelected(result.get(0));
                    }
                }
            }

            // Backing out of the picker does not call the listener's cancel; only the dialog's own
            // cancel button does.
            @Override
            public void onCancel() {

            }
        };
        findViewById(R.id.camera).setOnClickListener(v -> {
            // The camera needs an Activity; when the context doesn't resolve to one, a toast is
            // shown and the dialog stays open.
            Activity activity = ActivityUtils.getActivityByContext(getContext());
            if (activity == null) {
                ToastUtils2.showShort("拍照错误，请重试，Activity为空");
                return;
            }
            PictureSelectorHelper.openCamera(activity, callback);
            dismiss();
        });
        findViewById(R.id.photo).setOnClickListener(v -> {
            PictureSelectorHelper.openGallery(getContext(), callback);
            dismiss();
        });
        findViewById(R.id.cancel).setOnClickListener(v -> {
            // The dialog is dismissed before the listener is told, so the listener's code runs
            // with the popup already closing.
            dismiss();
            if (mOnPictureListener != null) {
                mOnPictureListener.cancel();
            }
        });
    }

    /**
     * Receives the chosen picture, or a cancel notice from the dialog's cancel button.
     */
    public interface PictureListener {
        void onPictureSelected(LocalMedia picture);

        void cancel();
    }

}
