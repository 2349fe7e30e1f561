/*
 * Shows sniffed media links, one map per entry, and picks an image, video or audio row from the
 * text under the 类型 key. Image rows load the link through Glide, video rows grab a frame from the
 * link on a background thread, and audio rows show text only. Every row shows the link and a
 * formatted size from 大小. getItemViewType, onCreateView and onBindView must agree on the numbers
 * 0, 1 and 2.
 */
package com.galravan.tools.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemSniffAudioBinding;
import com.galravan.tools.databinding.ItemSniffImageBinding;
import com.galravan.tools.databinding.ItemSniffVideoBinding;
import com.galravan.tools.ui.activity.ImageLoader2;
import com.galravan.tools.ui.activity.MapTextBinder;
import com.galravan.tools.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

public class ParseAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ParseAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> stringObjectHashMap) {
        // The contains checks run in order. For example, video/mp4 gives 1 and audio/mpeg gives 2,
        // while a missing key (the text null) or any other type falls back to image row 0.
        if (String.valueOf(stringObjectHashMap.get("类型")).contains("image")) {
            return 0;
        } else if (String.valueOf(stringObjectHashMap.get("类型")).contains("video")) {
            return 1;
        } else if (String.valueOf(stringObjectHashMap.get("类型")).contains("audio")) {
            return 2;
        } else {
            return 0;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> stringObjectHashMap, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        if (viewType == 0) {
            final ItemSniffImageBinding imageBinding = (ItemSniffImageBinding) viewBinding;
            // Loads the link as a drawable at original size, with no animation and at immediate
            // priority.
            ImageLoader2.handleTarget(true, Glide.with(context).asDrawable().load(String.valueOf(stringObjectHashMap.get("链接"))).dontAnimate().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).into(imageBinding.image));
            imageBinding.content.setText("图片");
            MapTextBinder.bindText(stringObjectHashMap, "链接", imageBinding.name);
            // A missing size becomes the text null, which is replaced by 0 before parsing. For
            // example, 2048.6 rounds to 2049 before formatting. Any other non-numeric text makes
            // parseDouble throw NumberFormatException.
            imageBinding.size.setText(DialogUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(stringObjectHashMap.get("大小")).replace("null", "0")))));
        }
        if (viewType == 1) {
            final ItemSniffVideoBinding videoBinding = (ItemSniffVideoBinding) viewBinding;
            // The video frame is fetched off the main thread, then shown on the UI thread
            final String link = String.valueOf(stringObjectHashMap.get("链接"));
            // Tagging the view with its link lets the callback tell whether the row was rebound to
            // another link before the frame arrived.
            videoBinding.image.setTag(link);
            Executors.newCachedThreadPool().execute(() -> {
                Bitmap bitmap = DialogUtils.getVideoFrame(link);
                ((Activity) context).runOnUiThread(() -> {
                    // Only a frame for the link still tagged on the view is shown, so a recycled
                    // row never receives an earlier entry's frame.
                    if (link.equals(videoBinding.image.getTag())) {
                        videoBinding.image.setImageBitmap(bitmap);
                    }
                });
            });
            videoBinding.content.setText("视频");
            MapTextBinder.bindText(stringObjectHashMap, "链接", videoBinding.name);
            videoBinding.size.setText(DialogUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(stringObjectHashMap.get("大小")).replace("null", "0")))));
        }
        // Audio rows get no image, only the name, label and size.
        if (viewType == 2) {
            final ItemSniffAudioBinding audioBinding = (ItemSniffAudioBinding) viewBinding;
            MapTextBinder.bindText(stringObjectHashMap, "链接", audioBinding.name);
            audioBinding.content.setText("音频");
            audioBinding.size.setText(DialogUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(stringObjectHashMap.get("大小")).replace("null", "0")))));
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return ItemSniffImageBinding.class;
        } else if (viewType == 1) {
            return ItemSniffVideoBinding.class;
        } else if (viewType == 2) {
            return ItemSniffAudioBinding.class;
        } else {
            // Unknown types fall back to the image binding, matching the default in
            // getItemViewType.
            return ItemSniffImageBinding.class;
        }
    }

}
