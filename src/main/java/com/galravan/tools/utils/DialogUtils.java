/*
 * Static helpers for an Android app: they format sizes and durations, read device, clipboard and
 * wallpaper data, copy files and save bitmaps, and build the Material dialogs the app shows. The
 * dialog flows share two static fields. loadingDialog is set by showLoadingDialog and closed by
 * dismissCurrentDialog. pendingFilePath is written by saveGifFromView and read later by
 * scanSavedFile and notifySavedAndScan. A save follows one path: a click dismisses the preview
 * dialog and shows the loading dialog; Glide loads the image; a worker thread writes the file;
 * MediaScannerConnection scans it; the callback closes the loading dialog and shows an Alerter
 * banner. Many of these methods cast the Context to Activity, so their callers must pass an
 * Activity.
 */
package com.galravan.tools.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PictureDrawable;
import android.graphics.drawable.RippleDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.galravan.tools.R;
import com.galravan.tools.entity.DataItem;
import com.galravan.tools.helper.AlerterBuilder;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.ui.activity.ActivityUtils;
import com.galravan.tools.ui.widget.DensityUtils;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tapadoo.alerter.Alerter;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.signature.ObjectKey;

public class DialogUtils {

    /**
     * Holds one loading dialog for the whole class. Each showLoadingDialog call replaces the
     * reference, so dismissCurrentDialog reaches only the dialog created last. An earlier one
     * still on screen can no longer be closed through this field.
     */
    private static AlertDialog loadingDialog;
    /**
     * Target path of the image copy in progress. saveGifFromView sets it on a worker thread, and
     * scanSavedFile and notifySavedAndScan read it afterwards. A second save started before the
     * first one's scan callback overwrites it, and both banners would then show the newer path.
     */
    private static String pendingFilePath;
    /**
     * Picks the unit from binary thresholds (1024, 1024², 1024³) and formats with "#.00", which
     * always prints two decimals. For example, 1536 falls in the KB branch, 1536 / 1024 = 1.5,
     * giving "1.50KB". 512 gives "512.00B". Negative sizes fall into the byte branch.
     */
    public static String formatFileSize(long fileS) {
        final DecimalFormat df = new DecimalFormat("#.00");
        final String wrongSize = "0B";
        // Zero is handled here because "#.00" has no required integer digit and would format 0 as
        // ".00".
        if (fileS == 0) {
            return wrongSize;
        }
        final String b;
        if (fileS < 1024) {
            b = "B";
            return df.format((double) fileS) + b;
        } else if (fileS < 1048576) {
            b = "KB";
            return df.format((double) fileS / 1024) + b;
        } else if (fileS < 1073741824) {
            b = "MB";
            return df.format((double) fileS / 1048576) + b;
        } else {
            b = "GB";
            return df.format((double) fileS / 1073741824) + b;
        }
    }

    /**
     * Delegates to dismissDialogSafely, so a null dialog, a hidden dialog or one whose Activity is
     * finishing or destroyed is left alone without an exception.
     */
    public static void dismissDialog(Dialog dialog) {
        dismissDialogSafely(dialog);
    }


    /**
     * The buttons are declared with null listeners, and their real handlers are attached in the
     * show listener. getButton only returns the buttons once the dialog has been shown, so the
     * handlers cannot be set earlier.
     */
    public static void showCopyDialog(final Context context, final String title, final String message) {
        AlertDialog.Builder dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.复制, null).setNegativeButton(R.string.取消, null);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // setupCopyButtons runs inside show(), so both buttons exist by then and their click
        // handlers replace the default ones.
        alertDialog.setOnShowListener(di -> setupCopyButtons(alertDialog, context, message, di));
        alertDialog.show();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        // Integer division happens before the multiply, so the width is rounded down to a multiple
        // of 9 pixels. For example, 1080 / 10 × 9 = 972, and a 1089-pixel screen also gives 108 ×
        // 9 = 972.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows a download dialog with a file-name field, a progress bar and cancel and save buttons.
     * Save hands every view and the arguments to startDownload, which starts the download and
     * drives the progress bar. Cancel only dismisses the dialog; it issues no PRDownloader call.
     */
    public static void showDownloadDialog(final Context context, final String title, final String message, final String downloadUrl, final String fileDirectory, final String defaultFileName) {
        final AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
        View dialogView = View.inflate(context, R.layout.dialog_download, null);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setView(dialogView);
        alertDialog.show();
        MaterialButton cancelButton = dialogView.findViewById(R.id.button1);
        MaterialButton saveButton = dialogView.findViewById(R.id.button2);
        ProgressBar progressBar = dialogView.findViewById(R.id.jdt);
        TextInputEditText nameInput = dialogView.findViewById(R.id.textInputEditText);
        TextInputLayout nameLayout = dialogView.findViewById(R.id.textInputLayout);
        // The field starts with the suggested name so the user can save at once. Clearing it makes
        // startDownload show an error instead of downloading.
        nameInput.setText(defaultFileName);
        nameInput.addTextChangedListener(new TextWatcher() {
            // Hides the error that startDownload sets as soon as the user begins editing the name
            // again.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                nameLayout.setErrorEnabled(false);
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            public void afterTextChanged(Editable s) { }
        });
        cancelButton.setText(R.string.取消);
        cancelButton.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
        saveButton.setText(R.string.保存);
        saveButton.setBackgroundColor(context.getResources().getColor(R.color.zts));
        cancelButton.setOnClickListener(view -> dismissDownloadDialog(alertDialog, view));
        // The save button and progress bar are passed through so the download callbacks can change
        // the button label and update the bar while the dialog is open.
        saveButton.setOnClickListener(view -> startDownload(nameInput, nameLayout, context, saveButton, progressBar, fileDirectory, downloadUrl, alertDialog, view));
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Writes the bitmap as PNG under the storage root plus directory and returns the absolute file
     * path. It returns null for a null bitmap or when any exception occurs while opening or
     * writing. A file with the same name is overwritten. PNG is lossless, so the quality value 100
     * has no effect on the output.
     */
    public static String saveBitmap(final Context context, Bitmap bm, String directory, String fileName) {
        if (bm == null) {
            return null;
        }
        @SuppressLint("SimpleDateFormat")
        final SimpleDateFormat sDateFormat = new SimpleDateFormat("HH-mm-ss");
        String date = sDateFormat.format(new java.util.Date());
        // directory is concatenated to the root exactly as given, so it needs its own leading and
        // trailing separators, as in "/夸父工具箱/x/".
        if (!FileUtils.exists(FileUtils.getStorageRoot().concat(directory))) {
            FileUtils.createDirectory(FileUtils.getStorageRoot().concat(directory));
        }
        File appDir = new File(FileUtils.getStorageRoot().concat(directory));
        File targetFile = new File(appDir, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(targetFile);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            return targetFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Returns the text after the first startMarker, cut at the first endMarker that follows it.
     * For example, with text "a[x]b", start "[" and end "]", the remainder is "x]b", "]" is found
     * at index 1, and the result is "x". An empty endMarker returns the whole remainder.
     */
    public static String extractBetween(Context context, String text, String startMarker, String endMarker) {
        String result;
        int fromFirst = text.indexOf(startMarker);
        // When startMarker is absent, indexOf returns -1, so the cut starts at its length minus
        // one. For a one-character marker this keeps the entire text.
        result = text.substring(fromFirst + startMarker.length());
        if (endMarker.equals("")) {
            return result;
        }
        try {
            // When endMarker is absent, indexOf returns -1 and substring throws. The catch turns
            // this case into an empty result.
            int fromSecond = result.indexOf(endMarker);
            result = result.substring(0, fromSecond);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A null or empty charsetName falls back to UTF-8, and an unsupported charset returns "".
     * Base64.DEFAULT wraps lines at 76 characters and ends the output with a newline, so callers
     * that need a single line must trim it.
     */
    public static String base64Encode(String data, String charsetName) {
        String charset = TextUtils.isEmpty(charsetName) ? "UTF-8" : charsetName;
        try {
            return Base64.encodeToString(data.getBytes(charset), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The dialog's context is unwrapped one level to reach the Activity it belongs to. Dismissing
     * is skipped when that Activity is finishing or destroyed. If the context is not a
     * ContextWrapper, the cast throws; the exception is printed and the dialog stays open. Every
     * exception here is swallowed.
     */
    private static void dismissDialogSafely(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                    return;
                }
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams the source into the destination in 1444-byte chunks, and try-with-resources closes
     * both streams. A missing source writes nothing and creates no destination file. A null path,
     * or an I/O error, is printed and not thrown. Callers therefore detect failure themselves, as
     * saveGifFromView does by comparing file lengths.
     */
    public static void copyFile(String copy, String paste) {
        try {
            if (new File(copy).exists()) {
                try (InputStream inStream = new FileInputStream(copy);
                     FileOutputStream fs = new FileOutputStream(paste)) {
                byte[] buffer = new byte[1444];
                int length;
                int byteSum = 0;
                while ((length = inStream.read(buffer)) != -1) {
                    byteSum += length;
                    // Prints the running byte total to standard output after every chunk.
                    System.out.println(byteSum);
                    fs.write(buffer, 0, length);
                }
                }
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes only the dialog last stored by showLoadingDialog, using the same null and lifecycle
     * guards as dismissDialog.
     */
    public static void dismissCurrentDialog() {
        dismissDialogSafely(loadingDialog);
    }

    /**
     * The float result is truncated toward zero by the int cast. For example, a converted value of
     * 27.5 pixels becomes 27.
     */
    public static int dpToPx(@NonNull Context context, float dp) {
        return (int) DensityUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    /**
     * Collects the names of every interface that is currently up. The result is true if any of
     * them is named tun0 or ppp0. An exception while listing ends the scan early, and the names
     * gathered so far decide the result. The context argument is not consulted.
     */
    public static boolean isVpnActive(Context context) {
        ArrayList<String> vpnList = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.isUp()) {
                    vpnList.add(intf.getName());
                }
            }
        } catch (Exception ignored) {
        }
        return vpnList.contains("tun0") || vpnList.contains("ppp0");
    }

    /**
     * Builds one text of Build fields, each line followed by a blank line except the final USER
     * entry. The 32-bit and 64-bit ABI sections are added only when the device reports at least
     * one ABI of that width.
     */
    public static String getDeviceInfo(Context context) {
        StringBuffer sb = new StringBuffer();
        sb.append(("主板： ")).append(Build.BOARD).append("\n\n");
        sb.append("系统启动程序版本号： " + Build.BOOTLOADER + "\n\n");
        sb.append("系统定制商： " + Build.BRAND + "\n\n");
        if (Build.SUPPORTED_32_BIT_ABIS.length != 0) {
            sb.append("cpu指令集:");
            sb.append(" [ 32位 ] ");
            sb.append("[ ");
            // The ternary puts " , " after every entry except the last. For example, {"a","b"}
            // becomes "a , b" inside the brackets.
            for (int i = 0; i < Build.SUPPORTED_32_BIT_ABIS.length; i++) {
                sb.append(i == Build.SUPPORTED_32_BIT_ABIS.length - 1 ? Build.SUPPORTED_32_BIT_ABIS[i] : Build.SUPPORTED_32_BIT_ABIS[i] + " , ");
            }
            sb.append(" ]");
            sb.append("\n\n");
        }
        if (Build.SUPPORTED_64_BIT_ABIS.length != 0) {
            sb.append("cpu指令集:");
            sb.append(" [ 64位 ] ");
            sb.append("[ ");
            for (int i = 0; i < Build.SUPPORTED_64_BIT_ABIS.length; i++) {
                sb.append(i == Build.SUPPORTED_64_BIT_ABIS.length - 1 ? Build.SUPPORTED_64_BIT_ABIS[i] : Build.SUPPORTED_64_BIT_ABIS[i] + " , ");
            }
            sb.append(" ]");
            sb.append("\n\n");
        }
        sb.append(("设置参数： ")).append(Build.DEVICE).append("\n\n");
        sb.append(("显示屏参数： ")).append(Build.DISPLAY).append("\n\n");
        sb.append(("无线电固件版本： ")).append(Build.getRadioVersion()).append("\n\n");
        sb.append(("硬件识别码： ")).append(Build.FINGERPRINT).append("\n\n");
        sb.append(("硬件名称： ")).append(Build.HARDWARE).append("\n\n");
        sb.append(("HOST: ")).append(Build.HOST).append("\n\n");
        sb.append(("修订版本列表： ")).append(Build.ID).append("\n\n");
        sb.append(("硬件制造商： ")).append(Build.MANUFACTURER).append("\n\n");
        sb.append(("版本： ")).append(Build.MODEL).append("\n\n");
        sb.append(("硬件序列号：")).append(Build.SERIAL).append("\n\n");
        sb.append(("手机制造商：")).append(Build.PRODUCT).append("\n\n");
        sb.append(("描述Build的标签：")).append(Build.TAGS).append("\n\n");
        sb.append(("TIME: ")).append(Build.TIME).append("\n\n");
        sb.append(("builder类型：")).append(Build.TYPE).append("\n\n");
        sb.append(("USER: ")).append(Build.USER);
        return sb.toString();
    }

    public static List<DataItem> parseDataItems(String htmlResponse, String divId) {
        List<DataItem> dataItems = new ArrayList<>();
        // 使用正则表达式解析指定id的div
        Pattern divPattern = Pattern.compile("<div class=\"menuDiv\" id=\"" + divId + "\">.*?<ul.*?>.*?(<pre>.*?</ul>)", Pattern.DOTALL);
        Matcher divMatcher = divPattern.matcher(htmlResponse);
        // Only the first div matching divId is used, and without a match the list stays empty.
        // divId is placed into the regex without quoting, so regex metacharacters in it change the
        // pattern. DOTALL lets each lazy .*? run across line breaks.
        if (divMatcher.find()) {
            String divContent = divMatcher.group(1);
            // The lazy groups split an entry of the form <pre><a href="u" …>t</a>（d）——已调用 into u,
            // t and d. Only groups 1 and 3 are kept, and entries whose href contains "PPT" are
            // skipped.
            Pattern pattern = Pattern.compile("<pre><a href=\"(.*?)\".*?>(.*?)</a>（(.*?)）——已调用");
            Matcher matcher = pattern.matcher(divContent);

            while (matcher.find()) {
                String downloadUrl = matcher.group(1);
                String date = matcher.group(3);
                if(!downloadUrl.contains("PPT")){
                    dataItems.add(new DataItem(downloadUrl, date));
                }
            }
        }
        return dataItems;
    }

    /**
     * Reads the whole response with the platform default charset and rebuilds it line by line.
     * Every line ends with "\n", including the last one. The call blocks on the network, so
     * Android refuses it on the main thread.
     */
    private static String readUrlContent(String urlString) throws IOException {
        StringBuilder content = new StringBuilder();
        URL url = new URL(urlString);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append("\n");
            }
        }
        return content.toString();
    }
    //加载图片，返回图片路径
    private static String loadImageFile(Context context, String url) {
        // downloadOnly asks Glide for the source file at its original size. The Future resolves to
        // the file in Glide's disk cache, so the returned path points into the cache and not into
        // a user folder.
        Future future = Glide.with(context)
                .load(url)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        String imagePath = null;
        try {
            // get() blocks until the file is cached, so this method must run on a worker thread,
            // as saveGifFromView does. Interruption or a failed download leaves imagePath null.
            File imageFile = (File) future.get();
            imagePath = imageFile.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return imagePath;
    }
    //通过URI返回文件路径
    public static String getPathFromUri(Context context, Uri uri) {
        // Asks the provider only for the DATA column and returns the first row's value. It returns
        // null when the query gives no cursor or an empty cursor. getColumnIndexOrThrow throws if
        // the provider does not expose that column.
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String path = null;
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst()) {
                path = cursor.getString(column_index);
            }
            cursor.close();
        }
        return path;
    }

    //返回后缀
    public static String getFileExtensionSuffix(Context context,String url) {
        // Round-trips the URL's extension through its MIME type and back, so only extensions known
        // to MimeTypeMap survive. For example, "…/a.png" gives image/png, then "png". An unknown
        // or missing extension makes a lookup return null, and the method returns "".
        String fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
        if (fileExtension == null) {
            return "";
        }
        // Repeats the lookup above. Null has already been excluded, so the result is the dot plus
        // the extension, such as ".png".
        return ".".concat(MimeTypeMap.getSingleton().getExtensionFromMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))));
    }

    //获取壁纸
    public static Bitmap getHomeWallpaper(Context context) {
        // Returns the decoded system wallpaper file at full size. Below API 24, where
        // getWallpaperFile does not exist, it returns null. It also returns null when the manager
        // gives no file or any exception occurs.
        ParcelFileDescriptor parcelFileDescriptor;
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                parcelFileDescriptor = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
            } else {
                parcelFileDescriptor = null;
            }
            if (parcelFileDescriptor == null) {
                return null;
            }
            // The bitmap is decoded before the descriptor is closed, because BitmapFactory reads
            // from that descriptor. Failures while closing are ignored.
            Bitmap src = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            try {
                parcelFileDescriptor.close();
            } catch (Exception ignored) {
            }
            return src;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取第一帧
    public static Bitmap getVideoFrame(String url) {
        // An empty header map is enough for setDataSource to accept a network URL or a local path.
        // An unreadable source throws a RuntimeException, which is printed, and the method returns
        // null.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            HashMap<String, String> headers = new HashMap();
            retriever.setDataSource(url, headers);
            // With no time argument, getFrameAtTime returns a frame near the start of the video,
            // or null when none can be extracted.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs in finally, so the retriever is released whether a frame, null or an
                // exception came from the lines above.
                retriever.release();
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //获取锁屏壁纸
    public static Bitmap getLockWallpaper(Context context) {
        // Same steps as getHomeWallpaper, but reads the FLAG_LOCK wallpaper file. It returns null
        // below API 24, when the manager has no file for that flag, or on any exception.
        ParcelFileDescriptor parcelFileDescriptor;
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                parcelFileDescriptor = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_LOCK);
            } else {
                parcelFileDescriptor = null;
            }
            if (parcelFileDescriptor == null) {
                return null;
            }
            Bitmap src = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            try {
                parcelFileDescriptor.close();
            } catch (Exception ignored) {
            }
            return src;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes focus first, then asks the input method to hide the keyboard attached to the view's
     * application window token. The view must be attached to a window for that token to identify
     * it.
     */
    public static void hideKeyboard(Context context, View view) {
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument checks whether the input method is active at all, so the
        // hide request is skipped when no input is in use.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    private static void setupCopyButtons(AlertDialog dialog, Context context, String message, DialogInterface dialogInterface) {
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // This replaces the default handler, so a click copies the message before dismissing
        // instead of only closing the dialog.
        positiveButton.setOnClickListener(view -> copyToClipboard(dialog, context, message, view));
        negativeButton.setOnClickListener(view -> dismissCopyDialog(dialog, view));
    }

    /**
     * Dismisses first, then stores the message as a plain-text clip labelled "clipboard" and shows
     * a success banner. The cast requires the dialog's context to be an Activity.
     */
    private static void copyToClipboard(AlertDialog dialog, Context context, String message, View view) {
        dialog.dismiss();
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("clipboard", message);
        cmb.setPrimaryClip(clipData);
        AlerterBuilder.buildAlerter((Activity) context, R.string.复制成功, R.string.已成功将内容复制到剪切板)
                .setBackgroundColorInt(context.getResources().getColor(R.color.success)).show();
    }

    public static boolean openQqScanner(Context context, String qq) {
        Intent intent = new Intent();
        // The qq argument is appended without encoding, so it must already be URL-safe.
        String url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + qq;
        intent.setData(Uri.parse(url));
        try {
            // Returns false when no installed app handles the link (ActivityNotFoundException) or
            // the start fails for another reason.
            context.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private static void dismissCopyDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Multiplying before dividing keeps the percentage exact in whole numbers. For example, 512 of
     * 2048 bytes gives 51200 / 2048 = 25. The button label changes on every progress callback,
     * replacing the text set when the download started.
     */
    private static void updateDownloadProgress(MaterialButton saveButton, ProgressBar progressBar, Progress progress) {
        long currentProgress = progress.currentBytes * 100 / progress.totalBytes;
        saveButton.setText(R.string.下载中);
        // Switches the bar to determinate mode, so the value set next is shown as a percentage.
        progressBar.setIndeterminate(false);
        progressBar.setProgress((int) currentProgress);
    }

    private static void dismissDownloadDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void onDownloadStart() {

    }

    private static void onDownloadPause() {

    }

    private static void onDownloadCancel() {

    }

    /**
     * Runs when the scan of pendingFilePath completes. It broadcasts the scanned URI, closes the
     * loading dialog and shows a banner. The banner shows pendingFilePath, not the path argument
     * from the scanner.
     */
    private static void notifySavedAndScan(Context context, String path, Uri uri) {
        Intent mediaScannerIntent = ViewIntentFactory.createViewIntent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        ((Activity) context).sendBroadcast(mediaScannerIntent);
        dismissCurrentDialog();
        Alerter.create((Activity) context).setTitle(R.string.保存成功)
                .setText(context.getString(R.string.已保存到) + pendingFilePath)
                .setBackgroundColorInt(context.getResources().getColor(R.color.success)).show();
    }

    /**
     * Passing null MIME types lets the scanner infer the type from the file extension. The
     * callback receives the scanned path and its content URI.
     */
    private static void scanSavedFile(Context context) {
        MediaScannerConnection.scanFile((Activity) context, new String[]{pendingFilePath}, null, ((str, uri) -> notifySavedAndScan(context, str, uri)));
    }

    private static void saveGifFromView(ImageView imageView, Context context, String url) {
        // The folder is created under the storage root before the copy. The target name is the
        // current time in milliseconds with a .gif suffix, or the URL's own for a still picture.
        if (!FileUtils.exists(FileUtils.getStorageRoot().concat("/神奇工具/gif生成/"))) {
            FileUtils.createDirectory(FileUtils.getStorageRoot().concat("/神奇工具/gif生成/"));
        }
        if (imageView.getDrawable() instanceof GifDrawable) {
            //判断是否是Gif
            pendingFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/神奇工具/gif生成/" + System.currentTimeMillis() + ".gif";
        } else {
            // A still picture takes its suffix from getFileExtensionSuffix, which can be "". In
            // that case the saved file has only the millisecond number as its name.
            pendingFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/神奇工具/gif生成/" + System.currentTimeMillis() + getFileExtensionSuffix(context, url);
        }
        // Runs on the worker thread from saveGifOnClick, so the blocking load is allowed here. A
        // failed copy closes the loading dialog and reports nothing.
        String sourcePath = loadImageFile(context, url);
        // copyFile reports no failure. A null sourcePath is caught inside it, and nothing is
        // written.
        copyFile(sourcePath, pendingFilePath);
        // Equal lengths are the only success test. A missing target has length 0, so a failed or
        // partial copy differs from the cached source and ends the flow quietly.
        if (sourcePath == null || new File(pendingFilePath).length() != new File(sourcePath).length()) {
            new Handler(Looper.getMainLooper()).post(DialogUtils::dismissCurrentDialog);
            return;
        }
        // The Thread is used only as a Runnable. Its run() executes on the main thread, and the
        // thread itself is never started.
        com.luck.picture.lib.thread.PictureThreadUtils.runOnUiThread(new Thread(() -> scanSavedFile(context)));
    }

    /**
     * The loading dialog is shown on the main thread before the worker starts. If showing it
     * throws, the exception is ignored and the save never begins. The worker reads the ImageView
     * only to check whether its drawable is a GifDrawable.
     */
    private static void saveGifOnClick(AlertDialog dialog, Context context, ImageView imageView, String url, View view) {
        dialog.dismiss();
        try {
            DialogUtils.showLoadingDialog(context);
            new Thread(() -> saveGifFromView(imageView, context, url)).start();
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs on the main thread, because combineImages posts it through a Handler on the main
     * looper.
     */
    private static void deliverBitmap(BitmapCallback callback, Bitmap combinedBitmap) {
        callback.onBitmapReady(combinedBitmap);
    }

    /**
     * Both submit().get() calls block, so this must run off the main thread; combineImagesAsync
     * ensures that. The output width is the sum of both widths and its height is the taller
     * height. For example, 300×200 and 400×250 give 700×250, with the second image drawn at x =
     * 300.
     */
    private static void combineImages(Context context, String firstImageUrl, String secondImageUrl, BitmapCallback callback) {
        try {
            Bitmap firstImageBitmap = Glide.with(context).asBitmap().load(firstImageUrl).submit().get();
            Bitmap secondImageBitmap = Glide.with(context).asBitmap().load(secondImageUrl).submit().get();
            // 在工作线程中创建Bitmap并处理
            Bitmap combinedBitmap = Bitmap.createBitmap(
                    firstImageBitmap.getWidth() + secondImageBitmap.getWidth(),
                    Math.max(firstImageBitmap.getHeight(), secondImageBitmap.getHeight()),
                    firstImageBitmap.getConfig()
            );
            // The area below the shorter image is never drawn on. The bitmap uses the first
            // image's config, so its pixel format follows that image.
            Canvas canvas = new Canvas(combinedBitmap);
            canvas.drawBitmap(firstImageBitmap, 0, 0, null);
            canvas.drawBitmap(secondImageBitmap, firstImageBitmap.getWidth(), 0, null);
            // 回到主线程设置到ImageView
            new Handler(Looper.getMainLooper()).post(() -> deliverBitmap(callback, combinedBitmap));
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the combined bitmap. combineImages calls it on the main thread, so the
     * implementation may touch views directly.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    private static void dismissTpDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Sets all four paddings to padding dp and adds the system window bottom inset to the bottom.
     * The initial padding is ignored, so any existing padding is replaced. For example, 16 dp at
     * density 2 with a 48-pixel bottom inset gives 32, 32, 32 and 80 pixels.
     */
    private static WindowInsetsCompat applyInsetsPadding(View view, int padding, View view1, WindowInsetsCompat insetsCompat, ViewUtils.RelativePadding initialPadding) {
        view1.setPadding(
                (int) ViewUtils.dpToPx(view.getContext(), padding),
                (int) ViewUtils.dpToPx(view.getContext(), padding),
                (int) ViewUtils.dpToPx(view.getContext(), padding),
                insetsCompat.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(view.getContext(), padding));
        // Returns the insets unconsumed, so child views still receive them.
        return insetsCompat;
    }

    /**
     * Requests the bitmap with the same signature as the preview, so the cache key matches the one
     * the preview used. A failed load closes the loading dialog. A successful load hands the
     * bitmap to a worker thread, because saveBitmap writes to disk.
     */
    private static void saveImagePairOnClick(AlertDialog dialog, Context context, ObjectKey signature, String url, String directory, View view) {
        dialog.dismiss();
        try {
            DialogUtils.showLoadingDialog(context);
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
            // SimpleTarget's no-argument constructor requests the original size, so the full image
            // is saved rather than the size the preview displayed.
            requestBuilder.signature(signature).load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            DialogUtils.dismissCurrentDialog();
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            new Thread(() -> saveImage(view, resource, directory, context)).start();
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    private static void saveImage(View view, Bitmap resource, String directory, Context context) {
        // The file name starts with "Image-" and ends with ".png", with a time of day in HH-mm-ss
        // between them. Two saves to the same directory within one second get the same name, and
        // saveBitmap overwrites the first file.
        String savePath = DialogUtils.saveBitmap(
                view.getContext(),
                resource,
                "/夸父工具箱/" + directory + "/",
                TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png"));
        // A null path means the write failed. The only step left is closing the loading dialog.
        if (savePath != null) {
            MediaScannerConnection.scanFile((Activity) view.getContext(),
                    new String[]{savePath}, null,
                    (filePath, scannedUrl) -> notifyImageSaved(view, context, savePath, filePath, scannedUrl));
        } else {
            DialogUtils.dismissCurrentDialog();
        }
    }

    /**
     * Runs from the scanner callback. The Activity hosting the banner is whichever one
     * ActivityUtils.resolveActivity returns for the view, the scan intent and the view. The banner
     * shows savePath, not the path reported by the scanner.
     */
    private static void notifyImageSaved(View view, Context context, String savePath, String filePath, Uri uri) {
        Intent mediaScannerIntent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        Alerter.create(ActivityUtils.resolveActivity((Activity) view.getContext(), mediaScannerIntent, view))
                .setTitle(R.string.保存成功)
                .setText(context.getString(R.string.已保存到) + savePath)
                .setBackgroundColorInt(context.getResources().getColor(R.color.success))
                .show();
    }

    private static void dismissLoadingDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * An empty name only shows the field error and starts nothing. Otherwise the file is saved
     * under the storage root plus fileDirectory, using the typed name. The name is appended
     * directly, so fileDirectory must end with a separator, as in "/dl/" + "a.zip".
     */
    private static void startDownload(TextInputEditText nameInput, TextInputLayout nameLayout, Context context, MaterialButton saveButton, ProgressBar progressBar, String fileDirectory, String downloadUrl, AlertDialog dialog, View view) {
        if (TextUtils.isEmpty(nameInput.getText())) {
            nameLayout.setError(context.getString(R.string.请输入文件名称));
            nameLayout.setErrorEnabled(true);
        } else {
            saveButton.setText(R.string.请稍等);
            progressBar.setVisibility(View.VISIBLE);
            if (!FileUtils.exists(FileUtils.getStorageRoot().concat(fileDirectory))) {
                FileUtils.createDirectory(FileUtils.getStorageRoot().concat(fileDirectory));
            }
            // This fixed browser user agent is sent with the download request.
            String userAgent = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Mobile Safari/537.36";
            PRDownloader.download(downloadUrl, FileUtils.getStorageRoot().concat(fileDirectory), String.valueOf(nameInput.getText()))
                    .setUserAgent(userAgent)
                    .build()
                    .setOnStartOrResumeListener(() -> onDownloadStart())
                    .setOnPauseListener(() -> onDownloadPause())
                    .setOnCancelListener(() -> onDownloadCancel())
                    .setOnProgressListener(progress -> updateDownloadProgress(saveButton, progressBar, progress))
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            progressBar.setVisibility(View.GONE);
                            dialog.dismiss();
                            // The path is rebuilt from the input field at completion time. It
                            // combines the root, the directory and the name in the same way as the
                            // download target above.
                            MediaScannerConnection.scanFile((Activity) context, new String[]{FileUtils.getStorageRoot().concat(fileDirectory) + nameInput.getText()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    Intent mediaScannerIntent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                    ((Activity) context).sendBroadcast(mediaScannerIntent);
                                    // The banner shows fileDirectory plus the name without the
                                    // storage root, so the message gives a path relative to that
                                    // root.
                                    Alerter.create((Activity) context).setTitle(R.string.保存成功).setText(context.getString(R.string.已保存到) + fileDirectory + nameInput.getText()).setBackgroundColorInt(context.getResources().getColor(R.color.success)).show();
                                }
                            });
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // Errors only raise a toast. The progress bar, the button label and
                            // the dialog stay as they were.
                            ToastUtils2.show("下载失败，失败原因：" + error.getServerErrorMessage());
                        }
                    });
        }
    }

    public static void showImageDialog(final Context context, final String imageUrl) {
        final AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
        View dialogView = View.inflate(context, R.layout.dialog_tp, null);
        alertDialog.setView(dialogView);
        alertDialog.show();
        ImageView imageView = dialogView.findViewById(R.id.imageView);
        MaterialButton cancelButton = dialogView.findViewById(R.id.button1);
        MaterialButton saveButton = dialogView.findViewById(R.id.button2);
        cancelButton.setText(R.string.取消);
        cancelButton.setBackgroundColor(context.getResources().getColor(R.color.zts));
        cancelButton.setTextColor(context.getResources().getColor(R.color.white));
        saveButton.setText(R.string.保存);
        saveButton.setBackgroundColor(context.getResources().getColor(R.color.zts));
        saveButton.setTextColor(context.getResources().getColor(R.color.white));

        //动态生成一个Key给当前URL
        String stringKey = String.valueOf(System.currentTimeMillis());
        // A new key on every call means cache entries from an earlier opening never match, so each
        // dialog loads the image again.
        ObjectKey signature = new ObjectKey(stringKey);
        //加载图片
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageUrl);
        // thumbnail(0.1f) shows a tenth-size version first, and IMMEDIATE priority puts this
        // request ahead of other queued Glide loads.
        requestBuilder
                .signature(signature)
                .thumbnail(0.1f)
                // No dontAnimate: it decodes a GIF as a still bitmap, and saveGifFromView gives a
                // .gif name only for a GifDrawable.
                .priority(Priority.IMMEDIATE)
                .into(imageView);


        //取消按钮的点击
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissDialog skips the dismiss if the dialog is not showing or its Activity is
                // finishing or destroyed.
                dismissDialog(alertDialog);
            }
        });
        //保存按钮的点击
        saveButton.setOnClickListener(view -> saveGifOnClick(alertDialog, context, imageView, imageUrl, view));
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    private static void combineImagesAsync(Context context, String firstImageUrl, String secondImageUrl, BitmapCallback callback) {
        // The callback reaches the main thread through the Handler post in combineImages, not
        // through this thread.
        new Thread(() -> combineImages(context, firstImageUrl, secondImageUrl, callback)).start();
    }

    /**
     * Returns "" when there is no clipboard service, no clip, no items, or when any exception
     * occurs.
     */
    public static String getClipboardText(final Context context) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null && clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                // String.valueOf turns an item without text, such as a URI clip, into the string
                // "null" rather than returning null.
                return String.valueOf(clipboardManager.getPrimaryClip().getItemAt(0).getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap. An intrinsic width or
     * height of 0 or less makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap svgToBitmap(PictureDrawable pictureDrawable) {
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        Bitmap bmpSVG = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpSVG);
        canvas.drawRect(0, 0, (float) (bmpSVG.getWidth() + 50), (float) (bmpSVG.getHeight() + 50), paint);
        // Stretches the picture to the full bitmap, which has the same size as its intrinsic
        // bounds.
        pictureDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        pictureDrawable.draw(canvas);
        return bmpSVG;
    }

    /**
     * Shows two images combined side by side, read from map keys "image_1" and "image_2", with a
     * looping Lottie spinner until Glide finishes. A missing key throws a NullPointerException at
     * toString(). The save button stores the two source images separately, not the combined
     * bitmap.
     */
    public static void showLoadingImagesDialog(final Context context, HashMap<String, Object> map) {
        final AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
        View dialogView = View.inflate(context, R.layout.dialog_tp, null);
        LinearLayout linearLayout = dialogView.findViewById(R.id.layout);
        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        lottieAnimationView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lottieAnimationView.setAnimation(R.raw.loading_animation);
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
        // The spinner is added to the layout and brought to the front so it stays visible over the
        // image area until one of the listener methods below hides it.
        linearLayout.addView(lottieAnimationView);
        lottieAnimationView.bringToFront();
        alertDialog.setView(dialogView);
        alertDialog.show();
        ImageView imageView = dialogView.findViewById(R.id.imageView);
        MaterialButton cancelButton = dialogView.findViewById(R.id.button1);
        MaterialButton saveButton = dialogView.findViewById(R.id.button2);
        cancelButton.setText(R.string.取消);
        cancelButton.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
        cancelButton.setTextColor(context.getResources().getColor(R.color.editTextColor));
        saveButton.setText(R.string.保存);
        saveButton.setBackgroundColor(context.getResources().getColor(R.color.zts));
        saveButton.setTextColor(context.getResources().getColor(R.color.white));
        // The callback runs on the main thread, which Glide requires for into(imageView).
        combineImagesAsync(context, map.get("image_1").toString(), map.get("image_2").toString(), new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(bitmap);
                requestBuilder
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .priority(Priority.IMMEDIATE)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException glideException, Object object, Target<Drawable> target, boolean b) {
                                // Returning false from either listener method lets Glide go on to
                                // set the result or the failure state on the ImageView. Both paths
                                // only stop and hide the spinner.
                                lottieAnimationView.cancelAnimation();
                                lottieAnimationView.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                lottieAnimationView.cancelAnimation();
                                lottieAnimationView.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(imageView);
            }
        });
        cancelButton.setOnClickListener(view -> dismissLoadingDialog(alertDialog, view));
        // The map is read again at click time, so the saved files come from the same keys as the
        // preview.
        saveButton.setOnClickListener(view -> saveTwoImages(alertDialog, context, map, view));
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Same spinner layout as showLoadingImagesDialog, but for a single URL. Saving goes through
     * saveImagePairOnClick into "/夸父工具箱/" + directory + "/".
     */
    public static void showLoadingImageDialog(final Context context, final String imageUrl, final String directory) {
        final AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
        View dialogView = View.inflate(context, R.layout.dialog_tp, null);
        LinearLayout linearLayout = dialogView.findViewById(R.id.layout);
        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        lottieAnimationView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lottieAnimationView.setAnimation(R.raw.loading_animation);
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
        linearLayout.addView(lottieAnimationView);
        lottieAnimationView.bringToFront();
        alertDialog.setView(dialogView);
        alertDialog.show();
        ImageView imageView = dialogView.findViewById(R.id.imageView);
        MaterialButton cancelButton = dialogView.findViewById(R.id.button1);
        MaterialButton saveButton = dialogView.findViewById(R.id.button2);
        cancelButton.setText(R.string.取消);
        cancelButton.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
        cancelButton.setTextColor(context.getResources().getColor(R.color.editTextColor));
        saveButton.setText(R.string.保存);
        saveButton.setBackgroundColor(context.getResources().getColor(R.color.zts));
        saveButton.setTextColor(context.getResources().getColor(R.color.white));
        //动态生成一个Key给当前URL
        String stringKey = String.valueOf(System.currentTimeMillis());
        ObjectKey signature = new ObjectKey(stringKey);
        //加载图片
        final RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageUrl);
        // The timestamp signature gives this preview a fresh cache entry. The save request reuses
        // the same signature object to find that entry.
        requestBuilder
                .signature(signature)
                .thumbnail(0.1f)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .placeholder(lottieAnimationView.getDrawable())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException glideException, Object object, Target<Drawable> target, boolean b) {
                        lottieAnimationView.cancelAnimation();
                        lottieAnimationView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        lottieAnimationView.cancelAnimation();
                        lottieAnimationView.setVisibility(View.GONE);
                        return false;
                    }
                }).into(imageView);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissTpDialog(alertDialog, view);
            }
        });
        // signature is passed on so the save request uses the same cache key as this preview.
        saveButton.setOnClickListener((view) -> saveImagePairOnClick(alertDialog, context, signature, imageUrl, directory, view));
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * doOnApplyWindowInsets belongs to the Material library's internal package, which is why the
     * restricted-API lint warning is suppressed.
     */
    @SuppressLint("RestrictedApi")
    public static void applyBottomInsets(View view, int padding) {
        // The listener receives the view's initial padding but ignores it, so each insets pass
        // sets the padding from padding and the bottom inset alone.
        ViewUtils.doOnApplyWindowInsets(view, ((view1, insetsCompat, initialPadding) -> applyInsetsPadding(view, padding, view1, insetsCompat, initialPadding)));
    }

    /**
     * Starts two independent Glide loads, and their saves can finish in either order. Only the
     * first load has a failure handler that closes the loading dialog. The first image goes
     * through the three-argument saveImage, the second through saveImage2, both into
     * "/夸父工具箱/随机情侣头像/".
     */
    private static void saveTwoImages(AlertDialog dialog, Context context, HashMap map, View view) {
        dialog.dismiss();
        try {
            DialogUtils.showLoadingDialog(context);
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
            requestBuilder.load(map.get("image_1"))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            DialogUtils.dismissCurrentDialog();
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            new Thread(() -> saveImage(view, resource, context)).start();
                        }
                    });
            Glide.with(context).asBitmap().load(map.get("image_2"))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            new Thread(() -> saveImage2(view, resource, context)).start();
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * On success the scan callback reaches broadcastAndNotifySaved, which closes the loading
     * dialog and shows the banner. This overload always writes to the fixed folder.
     */
    private static void saveImage(View view, Bitmap resource, Context context) {
        String savePath = DialogUtils.saveBitmap(
                view.getContext(),
                resource,
                "/夸父工具箱/随机情侣头像/",
                TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png"));
        if (savePath != null) {
            MediaScannerConnection.scanFile((Activity) view.getContext(),
                    new String[]{savePath}, null,
                    (filePath, scannedUrl) -> broadcastAndNotifySaved(view, context, savePath, filePath, scannedUrl));
        }
    }

    /**
     * Same as the three-argument saveImage, but with the "Image2-" prefix, which keeps this file's
     * name apart from the first image saved in the same second. Its scan callback goes to
     * notifyImageSaved instead.
     */
    private static void saveImage2(View view, Bitmap resource, Context context) {
        String savePath = DialogUtils.saveBitmap(
                view.getContext(),
                resource,
                "/夸父工具箱/随机情侣头像/",
                TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image2-"), ".png"));
        if (savePath != null) {
            MediaScannerConnection.scanFile((Activity) view.getContext(),
                    new String[]{savePath}, null,
                    (filePath, scannedUrl) -> notifyImageSaved(view, context, savePath, filePath, scannedUrl));
        } else {
            DialogUtils.dismissCurrentDialog();
        }
    }

    /**
     * Broadcasts the scanned URI, closes the loading dialog and shows a banner with savePath. The
     * casts require the view's context to be an Activity.
     */
    private static void broadcastAndNotifySaved(View view, Context context, String savePath, String filePath, Uri scannedUrl) {
        Intent mediaScannerIntent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scannedUrl);
        ((Activity) view.getContext()).sendBroadcast(mediaScannerIntent);
        dismissCurrentDialog();
        Alerter.create((Activity) view.getContext())
                .setTitle(R.string.保存成功)
                .setText(context.getString(R.string.已保存到) + savePath)
                .setBackgroundColorInt(context.getResources().getColor(R.color.success))
                .show();
    }

    /**
     * Shows a dialog containing only the looping wave animation, with the window widened to 9/10
     * of the screen width.
     */
    public static void showAuditionDialog(final Context context, String path) {
        final AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
        View dialogView = View.inflate(context, R.layout.layout_audition, null);
        LottieAnimationView lottieAnimationView = dialogView.findViewById(R.id.lottie);
        lottieAnimationView.setAnimation(R.raw.wave);
        lottieAnimationView.playAnimation();
        lottieAnimationView.loop(true);
        lottieAnimationView.bringToFront();
        alertDialog.setView(dialogView);
        alertDialog.show();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Starts the crop screen and returns the destination path at once. The file exists only after
     * the crop Activity has finished and returned to the calling Activity. Every call writes to
     * the same hidden ".Crop.jpg" in the public Pictures folder, so each crop replaces the
     * previous one.
     */
    @SuppressLint("WrongConstant")
    public static String cropImage(Context context, String sourcePath, float aspectWidth, float aspectHeight) {
        Uri sourceUri = Uri.fromFile(new File(sourcePath));
        File outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        File destinationFile = new File(outputDir, ".Crop.jpg");
        String destinationPath = destinationFile.getAbsolutePath();
        Uri destinationUri = Uri.fromFile(destinationFile);
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.OooOoOO(false);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(aspectWidth, aspectHeight);
        // The result is delivered to the calling Activity's onActivityResult, so context must be
        // an Activity that handles it.
        uCrop.start((Activity) context);
        return destinationPath;
    }

    /**
     * Rounds milliseconds to whole seconds before splitting them into minutes and seconds. For
     * example, 125600 ms rounds to 126 s and gives "02:06". Minutes are not capped at 59: 3725000
     * ms gives 3725 s and "62:05".
     */
    public static String formatDuration(long duration) {
        long minute = Math.round(duration / 1000.0) / 60;
        long second = Math.round(duration / 1000.0) % 60;
        String data = "";
        // Pads with one leading zero only below 10, so minutes of 100 or more print every digit.
        data = minute < 10 ? data + "0" : data;
        data += minute + ":";
        data = second < 10 ? data + "0" : data;
        data += second;
        return data;
    }

    public static void setRippleBackground(Context context, View view, int normalColor, int pressColor, int topLeftRadius,
                                           int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(normalColor);
        // setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, which is why bottomRightRadius comes before bottomLeftRadius. Each radius
        // is converted from dp through dpToPx.
        normalDrawable.setCornerRadii(new float[]{
                dpToPx(context, topLeftRadius), dpToPx(context, topLeftRadius),
                dpToPx(context, topRightRadius), dpToPx(context, topRightRadius),
                dpToPx(context, bottomRightRadius), dpToPx(context, bottomRightRadius),
                dpToPx(context, bottomLeftRadius), dpToPx(context, bottomLeftRadius)
        });
        // A single empty state set matches every view state, so the ripple color is pressColor
        // whatever state the view is in.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{new int[]{}},
                new int[]{pressColor}
        );
        // With a null mask, the ripple is clipped to the rounded content drawable, so it follows
        // the same corners.
        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, normalDrawable, null);
        view.setBackground(rippleDrawable);
    }

    /**
     * Must run on the main thread. It replaces loadingDialog with a new dialog, so the previous
     * one is no longer reachable through dismissCurrentDialog.
     */
    public static void showLoadingDialog(final Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Throws a NullPointerException when no view has focus. The exception is ignored, so
            // the dialog is still shown.
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {
        }
        loadingDialog = new MaterialAlertDialogBuilder(context).create();
        View dialogView = View.inflate(context, R.layout.loading, null);
        loadingDialog.setView(dialogView);
        loadingDialog.show();
        // A fully transparent window background leaves only the loading layout visible, with no
        // dialog card behind it.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        WindowManager.LayoutParams layoutParams = loadingDialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 4;
        // Height is also taken from widthPixels, so the window is square. For example, a
        // 1080-pixel width gives 216 × 4 = 864 by 864.
        layoutParams.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 4;
        loadingDialog.getWindow().setAttributes(layoutParams);
    }
}
