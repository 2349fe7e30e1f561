package com.galravan.tools.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galravan.tools.R;
import com.galravan.tools.utils.ActivityUtil;
import media.ImageLoader;
import com.luck.picture.lib.basic.o000oOoO_2;
import com.luck.picture.lib.config.OooOOOO_2;
import com.luck.picture.lib.utils.o00Oo0_2;

import java.io.File;
import java.util.ArrayList;

import engine.CompressEngine;
import app.picker.callback.ImageCropper;
import listener.SelectResultCallback;
import listener.UriListCallback;

/**
 * Static setup for the media picker, the cropper and the compressor. Both gallery entry points
 * share one style configuration so their screens look the same.
 */
public class PictureSelectorHelper {
    public static String TAG = "o00O00O";

    /**
     * 打开相册选择媒体
     *
     * @param context  上下文
     * @param listener 回调
     */
    public static void openGallery(Context context, SelectResultCallback<com.luck.picture.lib.entity.OooO00o_2> listener) {
        // A new style object is built and filled on every call, so nothing carries over between
        // calls.
        com.luck.picture.lib.style.OooO0OO_2 style = new com.luck.picture.lib.style.OooO0OO_2();
        configureSelectorStyle(context, style);

        o000oOoO_2.OooO0O0(context)
                .OooO(OooOOOO_2.OooO0OO())
                .OoooO(new ImageCompressor())
                .o0000O00(style)
                .OooooO0(ImageLoader.getInstance())
                .OoooooO(1)
                .OooO0o0(listener);
    }

    /**
     * Public wrapper so CropEngine can build the same options outside this class.
     */
    public static com.yalantis.ucrop.UCrop.Options getCropOptions(Context context, com.luck.picture.lib.style.OooO0OO_2 style) {
        return createCropOptions(context, style);
    }

    private static com.yalantis.ucrop.UCrop.Options createCropOptions(Context context, com.luck.picture.lib.style.OooO0OO_2 style) {
        com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();
        options.OooOoOO(true);
        options.OooOoO(true);
        options.Oooo00o(true);
        options.Oooo0(true);
        options.OooOO0O(false);
        options.OoooO0O(-1, -1);
        // Building options has a side effect: it creates the Sandbox directory when it is missing.
        options.OooOo(getSandboxDir(context));
        options.OooO0O0(false);
        options.Oooo0O0(getMimeTypes());
        options.OooO0o0(true);
        options.OooO0o(false);
        options.OooOooo(100.0F);

        int backgroundColor;
        // A null style, or a main style whose OooooO0() is 0, falls back to grey for both calls
        // and white for the final OoooO00 call.
        if (style == null || style.OooO0OO().OooooO0() == 0) {
            backgroundColor = ContextCompat.getColor(context, R.color.ps_color_grey);
            backgroundColor = ContextCompat.getColor(context, R.color.ps_color_grey);
            options.Oooo0OO(backgroundColor);
            options.Oooo0o(backgroundColor);
            backgroundColor = ContextCompat.getColor(context, R.color.ps_color_white);
        } else {
            com.luck.picture.lib.style.OooO_2 mainStyle = style.OooO0OO();
            boolean isDarkStatusBarBlack = mainStyle.Oooooo0();
            int statusBarColor = mainStyle.OooooO0();
            options.OooO0OO(isDarkStatusBarBlack);
            // A status bar colour is used only when o00Oo0_2.OooO0OO accepts it. Otherwise both
            // calls get grey, just as in the fallback branch.
            if (o00Oo0_2.OooO0OO(statusBarColor)) {
                options.Oooo0OO(statusBarColor);
                options.Oooo0o(statusBarColor);
            } else {
                options.Oooo0OO(ContextCompat.getColor(context, R.color.ps_color_grey));
                options.Oooo0o(ContextCompat.getColor(context, R.color.ps_color_grey));
            }
            com.luck.picture.lib.style.OooOO0_2 titleBarStyle = style.OooO0Oo();
            if (o00Oo0_2.OooO0OO(titleBarStyle.OooOoo())) {
                backgroundColor = titleBarStyle.OooOoo();
            } else {
                backgroundColor = ContextCompat.getColor(context, R.color.ps_color_white);
            }
        }
        // Every path above assigns backgroundColor before it is used here.
        options.OoooO00(backgroundColor);
        return options;
    }

    /**
     * 打开相机
     *
     * @param activity 上下文
     * @param listener 回调
     */
    public static void openCamera(Activity activity, SelectResultCallback<com.luck.picture.lib.entity.OooO00o_2> listener) {
        // The camera path gets the same ImageCompressor as the gallery paths, but no style and no
        // crop engine.
        o000oOoO_2.OooO00o(activity)
                .OooO0oo(OooOOOO_2.OooO0OO())
                .OooOOOo(null)
                .OooOo00(new ImageCompressor())
                .OooOO0O(true)
                .OooO0oO(listener);
    }

    private static CropEngine createEngine(Context context, com.luck.picture.lib.style.OooO0OO_2 style) {
        return new CropEngine(context, style);
    }


    /**
     * Always exactly two entries, both read from the picker config.
     */
    private static String[] getMimeTypes() {
        String mimeTypeImage = com.luck.picture.lib.config.OooOO0O.OooOo0o();
        String imageSuffix = com.luck.picture.lib.config.OooOO0O.OooOoo0();
        return new String[]{mimeTypeImage, imageSuffix};
    }

    /**
     * Never returns null. A null media gives "", otherwise the result of OooOO0O() or Oooo0o()
     * depending on OoooO().
     */
    public static String getAvailablePath(com.luck.picture.lib.entity.OooO00o_2 media) {
        if (media == null) {
            return "";
        }
        if (media.OoooO()) {
            return media.OooOO0O();
        }
        return media.Oooo0o();

    }

    /**
     * 配置选择器的UI样式
     *
     * @param context 上下文
     * @param style   选择器属性
     */
    private static void configureSelectorStyle(Context context, com.luck.picture.lib.style.OooO0OO_2 style) {
        com.luck.picture.lib.style.OooO_2 numberStyle = new com.luck.picture.lib.style.OooO_2();
        com.luck.picture.lib.style.OooOO0_2 titleBarStyle = new com.luck.picture.lib.style.OooOO0_2();
        com.luck.picture.lib.style.OooO0O0_2 bottomStyle = new com.luck.picture.lib.style.OooO0O0_2();
        numberStyle.o0000OoO(true);
        numberStyle.o0000oO(false);
        numberStyle.o0000(true);
        numberStyle.o0000OO0(R.drawable.ps_default_num_selector);
        numberStyle.o0000O00(R.drawable.ps_preview_checkbox_selector);
        numberStyle.o0000OOO(R.drawable.ps_select_complete_normal_bg);
        numberStyle.o0000Oo0(ContextCompat.getColor(context, R.color.ps_color_53575e));
        numberStyle.o0000OOo(context.getString(R.string.ps_send));
        numberStyle.o0OO00O(R.drawable.ps_preview_gallery_bg);
        numberStyle.o0O0O00(com.luck.picture.lib.utils.OooO_2.OooO00o(context, 52.0F));
        numberStyle.o0000O0O(context.getString(R.string.ps_select));
        numberStyle.o0000O(14);
        numberStyle.o000OO(ContextCompat.getColor(context, R.color.ps_color_white));
        numberStyle.o0000oo(com.luck.picture.lib.utils.OooO_2.OooO00o(context, 6.0F));
        numberStyle.o0000OO(R.drawable.ps_select_complete_bg);
        numberStyle.o0000o0(context.getString(R.string.ps_send_num));
        numberStyle.o0000o0O(ContextCompat.getColor(context, R.color.ps_color_white));
        numberStyle.o0000Ooo(ContextCompat.getColor(context, R.color.ps_color_black));
        numberStyle.o00000Oo(true);
        numberStyle.o0000O0(true);
        numberStyle.o0OOO0o(false);


        titleBarStyle.Oooo0OO(true);
        titleBarStyle.Oooo0(true);
        titleBarStyle.Oooo(R.drawable.ps_album_bg);

        titleBarStyle.OoooOo0(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.Oooo0oo(R.drawable.ps_ic_normal_back);

        bottomStyle.OoooO00(ContextCompat.getColor(context, R.color.ps_color_half_grey));
        bottomStyle.OoooO0(context.getString(R.string.ps_preview));
        bottomStyle.OoooO0O(ContextCompat.getColor(context, R.color.ps_color_9b));
        bottomStyle.OoooO(16);
        bottomStyle.OoooOoO(false);
        bottomStyle.OoooOO0(context.getString(R.string.ps_preview_num));
        bottomStyle.o000oOoO(ContextCompat.getColor(context, R.color.ps_color_white));

        style.OooO(titleBarStyle);
        style.OooO0oO(bottomStyle);
        style.OooO0oo(numberStyle);
    }

    /**
     * 获取沙盒目录，不存在时创建
     *
     * @param context 上下文
     * @return 沙盒目录路径
     */
    private static String getSandboxDir(Context context) {
        // context.getExternalFilesDir("") is used as the base, so the directory sits inside the
        // app's own external files area.
        File externalFilesDir = context.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // The trailing separator lets callers append a file name directly, for example
        // ".../Sandbox/" + name.
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * result and every entry in it must be non-null. Dimensions are re-read only when OoooO0() or
     * OooOooo() is 0.
     */
    public static void fillMediaInfo(Context context, ArrayList<com.luck.picture.lib.entity.OooO00o_2> result) {
        for (com.luck.picture.lib.entity.OooO00o_2 media : result) {
            if (media.OoooO0() == 0 || media.OooOooo() == 0) {
                com.luck.picture.lib.entity.OooO0o_2 imageExtraInfo;
                // Only the two types checked here get new values. Media matching neither keeps its
                // zero values.
                if (com.luck.picture.lib.config.OooOO0O.OooO(media.Oooo00O())) {
                    imageExtraInfo = com.luck.picture.lib.utils.OooOOO_2.OooOO0(context, media.Oooo0OO());
                    media.o00000OO(imageExtraInfo.OooO0o0());
                    media.o0ooOO0(imageExtraInfo.OooO0O0());
                } else if (com.luck.picture.lib.config.OooOO0O.OooOO0(media.Oooo00O())) {
                    imageExtraInfo = com.luck.picture.lib.utils.OooOOO_2.OooOOOO(context, media.Oooo0OO());
                    media.o00000OO(imageExtraInfo.OooO0o0());
                    media.o0ooOO0(imageExtraInfo.OooO0O0());
                }

            }
            media.OooOooO();
            media.OoooO();
            media.OooOO0O();
            media.Oooo0OO();
            media.Oooo0o();
            media.OoooOO0();
            media.OooOoOO();
            media.OoooOo0();
            media.Oooo0();
            media.Oooo0oO();
            media.OoooO00();
            media.Oooo();
            media.OoooO0();
            media.OooOooo();
            media.OooOOOo();
            media.OooOOO0();
            com.luck.picture.lib.utils.OooOo00_2.OooO(media.Oooo0oo());
        }
    }

    /**
     * 打开相册选择媒体，并提供裁剪
     *
     * @param context  上下文
     * @param listener 回调
     */
    public static void openGalleryWithCrop(Context context, SelectResultCallback<com.luck.picture.lib.entity.OooO00o_2> listener) {
        // The same style object goes to both the selector and the crop engine, so the crop
        // screen's colours follow the selector's.
        com.luck.picture.lib.style.OooO0OO_2 style = new com.luck.picture.lib.style.OooO0OO_2();
        configureSelectorStyle(context, style);

        o000oOoO_2.OooO0O0(context)
                .OooO(OooOOOO_2.OooO0OO())
                .OoooO(new ImageCompressor())
                .o000oOoO(createEngine(context, style))
                .o0000O00(style)
                .OooooO0(ImageLoader.getInstance())
                .OoooooO(1)
                .OooO0o0(listener);
    }

    /**
     * Passes each source Uri to the Luban compressor with the fixed argument 100. It reports one
     * result per source through the callback.
     */
    public static class ImageCompressor implements CompressEngine {

        @Override
        public void compress(Context context, ArrayList<Uri> source, UriListCallback callback) {
            top.zibin.luban.OooOO0O.OooOOOO(context)
                    .OooOoO0(source)
                    .OooOOOo(100)
                    .OooOooo(new top.zibin.luban.OooOo00_2() {
                        @Override
                        public String OooO00o(String filePath) {
                            // The original extension is kept, from the last dot onward. ".jpg" is
                            // used only when the path has no dot, so "/x/photo.png" keeps ".png".
                            int indexOf = filePath.lastIndexOf(".");
                            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                            return com.luck.picture.lib.utils.OooO0o_2.OooO0o0("CMP_") + postfix;
                        }
                    }).OooOoo(new top.zibin.luban.OooOOOO_2() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void OooO0O0(String sourcePath, File compressFile) {
                            // A null callback is tolerated. On success the compressed file's
                            // absolute path is reported.
                            if (callback != null) {
                                callback.onResult(sourcePath, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void OooO00o(String sourcePath, Throwable e) {
                            // On failure the source is still reported, with null in place of a
                            // compressed path.
                            if (callback != null) {
                                callback.onResult(sourcePath, null);
                            }
                        }
                    }).OooOOo();
        }
    }

    /**
     * Holds the context and style given at creation and rebuilds the crop options on every crop.
     */
    public static class CropEngine implements ImageCropper {
        private Context context;
        private com.luck.picture.lib.style.OooO0OO_2 style;

        public CropEngine(Context context, com.luck.picture.lib.style.OooO0OO_2 style) {
            this.context = context;
            this.style = style;
        }

        @Override
        public void startCrop(Fragment fragment, Uri srcUri, Uri outUri, ArrayList<String> dataSource, int requestCode) {
            // The options are rebuilt for each crop, so the sandbox directory check runs again
            // each time.
            com.yalantis.ucrop.UCrop.Options options = PictureSelectorHelper.getCropOptions(context, style);
            com.yalantis.ucrop.UCrop uCrop = com.yalantis.ucrop.UCrop.of(srcUri, outUri, dataSource);
            uCrop.withOptions(options);
            uCrop.OooOOO0(new com.yalantis.ucrop.OooOO0_2() {
                @Override
                public void OooO00o(Context context, String url, ImageView imageView) {
                    // Nothing is loaded into the ImageView when the context is no longer valid.
                    if (!ActivityUtil.isContextValid(context)) {
                        return;
                    }
                    // Loads the url with Glide using the fixed arguments 180, 180.
                    com.bumptech.glide.RequestBuilder placeholderOptions = com.bumptech.glide.Glide.with(context).load(url).override(180, 180);
                    placeholderOptions.into(imageView);
                }

                @Override
                public void OooO0O0(Context context, Uri source, int maxWidth, int maxHeight, com.yalantis.ucrop.OooOO0_2.OooO00o_2<Bitmap> call) {

                }
            });
            uCrop.OooOOo0(fragment.getActivity(), fragment, requestCode);
        }
    }

}
