/*
 * Wraps the PictureSelector library so that a caller can pick one image from the gallery, with or
 * without a uCrop step, or take one with the camera, and can then read paths and sizes off the
 * returned LocalMedia entries. Each gallery call first fills a new PictureSelectorStyle through
 * configureSelectorStyle and hands it to the selector. In the crop variant the same style also
 * goes to a CropEngine. When cropping starts, that engine asks getCropOptions for uCrop options
 * derived from the style, with output written to an app-specific Sandbox directory. All three
 * openers compress the picked file through ImageCompressor, which runs Luban and reports each
 * source path with its compressed path, or with null on failure.
 */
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
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.utils.StyleUtils;

import java.io.File;
import java.util.ArrayList;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public class PictureSelectorHelper {
    public static String TAG = "o00O00O";

    /**
     * 打开相册选择媒体
     *
     * @param context  上下文
     * @param listener 回调
     */
    public static void openGallery(Context context, OnResultCallbackListener<com.luck.picture.lib.entity.LocalMedia> listener) {
        // A new style is built on every call, and configureSelectorStyle replaces its main, title
        // and bottom bar sub-styles before setSelectorUIStyle receives it.
        com.luck.picture.lib.style.PictureSelectorStyle style = new com.luck.picture.lib.style.PictureSelectorStyle();
        configureSelectorStyle(context, style);

        // setMaxSelectNum(1) caps the selection at one image. ImageLoader's singleton serves as
        // the image engine, and a fresh ImageCompressor handles compression of the pick.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressor())
                .setSelectorUIStyle(style)
                .setImageEngine(ImageLoader.getInstance())
                .setMaxSelectNum(1)
                .forResult(listener);
    }

    /**
     * Called by CropEngine.onStartCrop each time a crop starts, so every crop gets a newly built
     * Options object rather than a shared one.
     */
    public static com.yalantis.ucrop.UCrop.Options getCropOptions(Context context, com.luck.picture.lib.style.PictureSelectorStyle style) {
        return createCropOptions(context, style);
    }

    /**
     * Builds uCrop options in a fixed order: a set of boolean and numeric flags, the output
     * directory from getSandboxDir, and the skip list from getMimeTypes. Bar colours are chosen
     * last, taken from the style when it has usable values and from the grey and white fallbacks
     * when it does not.
     */
    private static com.yalantis.ucrop.UCrop.Options createCropOptions(Context context, com.luck.picture.lib.style.PictureSelectorStyle style) {
        com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();
        options.OooOoOO(true);
        options.OooOoO(true);
        options.Oooo00o(true);
        options.Oooo0(true);
        options.OooOO0O(false);
        options.OoooO0O(-1, -1);
        // getSandboxDir creates the directory when it is missing and returns its path ending in a
        // separator.
        options.setCropOutputPathDir(getSandboxDir(context));
        options.OooO0O0(false);
        // Files whose MIME type is GIF or WebP, as returned by getMimeTypes, are handed to
        // setSkipCropMimeType.
        options.setSkipCropMimeType(getMimeTypes());
        options.OooO0o0(true);
        options.OooO0o(false);
        options.OooOooo(100.0F);

        // Holds the value for the final setBarColor call. Every path through the if/else assigns
        // it before that call, so it is never read unassigned.
        int backgroundColor;
        // A null style, or a main style whose getStatusBarColor() is 0, falls back to grey for both calls
        // and white for the final setBarColor call.
        if (style == null || style.getSelectMainStyle().getStatusBarColor() == 0) {
            backgroundColor = ContextCompat.getColor(context, R.color.ps_color_grey);
            backgroundColor = ContextCompat.getColor(context, R.color.ps_color_grey);
            options.setStatusBarColor(backgroundColor);
            options.Oooo0o(backgroundColor);
            // Reassigned after the status bar calls have used grey, so setBarColor later receives
            // white in this branch.
            backgroundColor = ContextCompat.getColor(context, R.color.ps_color_white);
        } else {
            com.luck.picture.lib.style.SelectMainStyle mainStyle = style.getSelectMainStyle();
            // The dark status bar flag is copied from the style only in this branch. The fallback
            // branch never calls isDarkStatusBarBlack on the options.
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            // A status bar colour is used only when StyleUtils.checkStyleValidity accepts it. Otherwise both
            // calls get grey, just as in the fallback branch.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.Oooo0o(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
                options.Oooo0o(ContextCompat.getColor(context, R.color.ps_color_grey));
            }
            com.luck.picture.lib.style.TitleBarStyle titleBarStyle = style.getTitleBarStyle();
            // The title bar background becomes the bar colour only when it passes the same
            // validity check as the status bar colour. Otherwise white is used, matching the
            // fallback branch.
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleBackgroundColor())) {
                backgroundColor = titleBarStyle.getTitleBackgroundColor();
            } else {
                backgroundColor = ContextCompat.getColor(context, R.color.ps_color_white);
            }
        }
        options.setBarColor(backgroundColor);
        return options;
    }

    /**
     * 打开相机
     *
     * @param activity 上下文
     * @param listener 回调
     */
    public static void openCamera(Activity activity, OnResultCallbackListener<com.luck.picture.lib.entity.LocalMedia> listener) {
        // Unlike the gallery openers, no style, image engine or crop engine is set here, and the
        // result is delivered through forResultActivity instead of forResult. Picks are still
        // compressed by ImageCompressor.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCameraInterceptListener(null)
                .setCompressEngine(new ImageCompressor())
                .isOriginalControl(true)
                .forResultActivity(listener);
    }

    /**
     * Gives each crop-enabled gallery call its own CropEngine, holding the same style instance the
     * selector received, so the crop bar colours follow the picker style.
     */
    private static CropEngine createEngine(Context context, com.luck.picture.lib.style.PictureSelectorStyle style) {
        return new CropEngine(context, style);
    }


    /**
     * Returns the two MIME types in order, GIF first and WebP second, both read from
     * PictureMimeType.
     */
    private static String[] getMimeTypes() {
        String mimeTypeImage = com.luck.picture.lib.config.PictureMimeType.ofGIF();
        String imageSuffix = com.luck.picture.lib.config.PictureMimeType.ofWEBP();
        return new String[]{mimeTypeImage, imageSuffix};
    }

    /**
     * Never returns null. A null media gives "", otherwise the result of getCompressPath() or getRealPath()
     * depending on isCompressed().
     */
    public static String getAvailablePath(com.luck.picture.lib.entity.LocalMedia media) {
        if (media == null) {
            return "";
        }
        // When isCompressed() is true, the compressed path is returned even if a crop path exists.
        // getCutPath() is never consulted here.
        if (media.isCompressed()) {
            return media.getCompressPath();
        }
        return media.getRealPath();

    }

    /**
     * 配置选择器的UI样式
     *
     * @param context 上下文
     * @param style   选择器属性
     */
    private static void configureSelectorStyle(Context context, com.luck.picture.lib.style.PictureSelectorStyle style) {
        // Mutates the given style in place and returns nothing. Three new sub-styles are filled
        // and then installed at the end, replacing whatever the style held before.
        com.luck.picture.lib.style.SelectMainStyle numberStyle = new com.luck.picture.lib.style.SelectMainStyle();
        com.luck.picture.lib.style.TitleBarStyle titleBarStyle = new com.luck.picture.lib.style.TitleBarStyle();
        com.luck.picture.lib.style.BottomNavBarStyle bottomStyle = new com.luck.picture.lib.style.BottomNavBarStyle();
        numberStyle.setSelectNumberStyle(true);
        numberStyle.setPreviewSelectNumberStyle(false);
        numberStyle.setPreviewDisplaySelectGallery(true);
        numberStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        numberStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        numberStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        numberStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        numberStyle.setSelectNormalText(context.getString(R.string.ps_send));
        numberStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        // Gallery item size and right margin are converted from dp to pixels with
        // DensityUtil.dip2px. For example, 52 dp on a screen of density 2.0 gives 104 px.
        numberStyle.setAdapterPreviewGalleryItemSize(com.luck.picture.lib.utils.DensityUtil.dip2px(context, 52.0F));
        numberStyle.setPreviewSelectText(context.getString(R.string.ps_select));
        numberStyle.setPreviewSelectTextSize(14);
        numberStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        numberStyle.setPreviewSelectMarginRight(com.luck.picture.lib.utils.DensityUtil.dip2px(context, 6.0F));
        numberStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        numberStyle.setSelectText(context.getString(R.string.ps_send_num));
        numberStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
        numberStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_black));
        numberStyle.setCompleteSelectRelativeTop(true);
        numberStyle.setPreviewSelectRelativeBottom(true);
        numberStyle.setAdapterItemIncludeEdge(false);


        // The title bar hides its cancel button, places the album title on the left, and uses its
        // own drawables for the album background, the right arrow and the preview back button.
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);

        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);

        bottomStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_half_grey));
        bottomStyle.setBottomPreviewNormalText(context.getString(R.string.ps_preview));
        bottomStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        bottomStyle.setBottomPreviewNormalTextSize(16);
        bottomStyle.setCompleteCountTips(false);
        bottomStyle.setBottomPreviewSelectText(context.getString(R.string.ps_preview_num));
        bottomStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));

        // The three sub-styles reach the caller's style only here, so any setter added above must
        // run before these lines.
        style.setTitleBarStyle(titleBarStyle);
        style.setBottomBarStyle(bottomStyle);
        style.setSelectMainStyle(numberStyle);
    }

    /**
     * 获取沙盒目录，不存在时创建
     *
     * @param context 上下文
     * @return 沙盒目录路径
     */
    private static String getSandboxDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir("");
        // The Sandbox folder sits under the app's external files directory, and mkdirs also
        // creates any missing parent folders.
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // The returned path ends with File.separator, for example <external files dir>/Sandbox/.
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * result and every entry in it must be non-null. Dimensions are re-read only when getWidth() or
     * getHeight() is 0.
     */
    public static void fillMediaInfo(Context context, ArrayList<com.luck.picture.lib.entity.LocalMedia> result) {
        // For an entry with zero width or height, images and videos have both dimensions replaced
        // by values MediaUtils reads from getPath(). Entries of any other MIME type keep their
        // zero values.
        for (com.luck.picture.lib.entity.LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                com.luck.picture.lib.entity.MediaExtraInfo imageExtraInfo;
                // The image check runs before the video check, so a MIME type that satisfies both
                // takes the image branch.
                if (com.luck.picture.lib.config.PictureMimeType.isHasImage(media.getMimeType())) {
                    imageExtraInfo = com.luck.picture.lib.utils.MediaUtils.getImageSize(context, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (com.luck.picture.lib.config.PictureMimeType.isHasVideo(media.getMimeType())) {
                    imageExtraInfo = com.luck.picture.lib.utils.MediaUtils.getVideoSize(context, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                }

            }
            media.getFileName();
            media.isCompressed();
            media.getCompressPath();
            media.getPath();
            media.getRealPath();
            media.isCut();
            media.getCutPath();
            media.isOriginal();
            media.getOriginalPath();
            media.getSandboxPath();
            media.getWatermarkPath();
            media.getVideoThumbnailPath();
            media.getWidth();
            media.getHeight();
            media.getCropImageWidth();
            media.getCropImageHeight();
            com.luck.picture.lib.utils.PictureFileUtils.formatAccurateUnitFileSize(media.getSize());
        }
    }

    /**
     * 打开相册选择媒体，并提供裁剪
     *
     * @param context  上下文
     * @param listener 回调
     */
    public static void openGalleryWithCrop(Context context, OnResultCallbackListener<com.luck.picture.lib.entity.LocalMedia> listener) {
        // Same setup as openGallery plus a crop engine. One style object goes to both
        // setSelectorUIStyle and createEngine, so the crop screen's bar colours come from that
        // same picker style.
        com.luck.picture.lib.style.PictureSelectorStyle style = new com.luck.picture.lib.style.PictureSelectorStyle();
        configureSelectorStyle(context, style);

        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressor())
                .setCropEngine(createEngine(context, style))
                .setSelectorUIStyle(style)
                .setImageEngine(ImageLoader.getInstance())
                .setMaxSelectNum(1)
                .forResult(listener);
    }

    /**
     * Holds no state. Each opener creates a new instance, and every call of onStartCompress starts
     * its own Luban run over the given URIs.
     */
    public static class ImageCompressor implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener callback) {
            // ignoreBy(100) sets Luban's size threshold at 100 KB, so smaller files are not
            // compressed. Each processed file then reaches one of the listener's callbacks.
            top.zibin.luban.Luban.with(context)
                    .load(source)
                    .ignoreBy(100)
                    .setRenameListener(new top.zibin.luban.OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Keeps the extension from the last dot in the path. For example,
                            // /x/photo.png gives .png, while a path with no dot at all gets .jpg.
                            int indexOf = filePath.lastIndexOf(".");
                            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                            // The new name is the one DateUtils.getCreateFileName builds from the
                            // prefix CMP_, followed by the kept extension.
                            return com.luck.picture.lib.utils.DateUtils.getCreateFileName("CMP_") + postfix;
                        }
                    }).setCompressListener(new top.zibin.luban.OnNewCompressListener() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String sourcePath, File compressFile) {
                            // callback may be null, in which case a result is dropped. Otherwise
                            // the source path is mapped to the absolute path of the compressed
                            // file.
                            if (callback != null) {
                                callback.onCallback(sourcePath, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String sourcePath, Throwable e) {
                            if (callback != null) {
                                // A failed file is still reported, with null as its value in place
                                // of a compressed path.
                                callback.onCallback(sourcePath, null);
                            }
                        }
                    }).launch();
        }
    }

    /**
     * Keeps the context and style given at construction. onStartCrop reads them on every crop to
     * build fresh options through getCropOptions.
     */
    public static class CropEngine implements CropFileEngine {
        private Context context;
        private com.luck.picture.lib.style.PictureSelectorStyle style;

        public CropEngine(Context context, com.luck.picture.lib.style.PictureSelectorStyle style) {
            this.context = context;
            this.style = style;
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri outUri, ArrayList<String> dataSource, int requestCode) {
            com.yalantis.ucrop.UCrop.Options options = PictureSelectorHelper.getCropOptions(context, style);
            com.yalantis.ucrop.UCrop uCrop = com.yalantis.ucrop.UCrop.of(srcUri, outUri, dataSource);
            uCrop.withOptions(options);
            // uCrop draws images through this Glide-backed engine. The URL variant is the only one
            // with a body.
            uCrop.setImageEngine(new com.yalantis.ucrop.UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Returns without loading, leaving the ImageView as it was, when
                    // ActivityUtil.isContextValid rejects the context.
                    if (!ActivityUtil.isContextValid(context)) {
                        return;
                    }
                    // override(180, 180) asks Glide to decode the image at 180 by 180 pixels
                    // before it is placed into imageView.
                    com.bumptech.glide.RequestBuilder placeholderOptions = com.bumptech.glide.Glide.with(context).load(url).override(180, 180);
                    placeholderOptions.into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri source, int maxWidth, int maxHeight, com.yalantis.ucrop.UCropImageEngine.OnCallbackListener<Bitmap> call) {

                }
            });
            // Starts uCrop with the fragment's host activity, the fragment itself and the
            // requestCode the selector passed in.
            uCrop.start(fragment.getActivity(), fragment, requestCode);
        }
    }

}
