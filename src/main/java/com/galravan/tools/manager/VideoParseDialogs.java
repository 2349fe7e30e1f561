/*
 * Collects a link or text from the user in bottom-sheet dialogs, resolves it to media, and shows
 * the result. Two parsing paths exist. showDspDialog sends the input to a remote JSON API and
 * passes title, cover and video URL to showParseResult. showSpspDialog and showTjxzDialog pass the
 * URL-encoded input to parseVideo, which drives a script-based Parser; it first fetches the script
 * URL through initParserAndParse when AppConfig.initScriptUrl is empty. Every parse goes through
 * the single shared instance, so the hasResult flag is shared by all Parser callbacks it creates.
 */
package com.galravan.tools.manager;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galravan.tools.R;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.helper.ActivityStarter;
import com.galravan.tools.ui.activity.BrowerActivity;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.ui.activity.PhotoActivity;
import com.galravan.tools.ui.activity.TujiActivity;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.UrlUtils;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.LoginSession;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lxj.xpopup.util.KeyboardUtils;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.calvevan.yfoo.videoparser.ParseImpl;
import com.calvevan.yfoo.videoparser.Parser;

import config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Stateless dialogs, except for the hasResult flag and the listener field, so callers use the
 * eager singleton from getInstance rather than creating instances.
 */
public class VideoParseDialogs {

    private static VideoParseDialogs sInstance = new VideoParseDialogs();

    /**
     * Callback for confirmed text input
     */
    public interface TextInputCallback {
        void onTextConfirmed(String text);
    }

    public TextInputCallback listener;

    // 防止重复解析结果
    public boolean hasResult = false;

    /**
     * Returns the instance created at class load; it is never null and is never replaced.
     */
    public static VideoParseDialogs getInstance() {
        return sInstance;
    }

    /**
     * Stores the callback in listener. showGifDialog does not read it; it takes its own callback
     * parameter.
     */
    public void setListener(TextInputCallback callback) {
        listener = callback;
    }

    /**
     * Builds the input sheet, then wires cancel, confirm and paste. The text only reaches callback
     * after onConfirmInput passes its empty-input and login checks.
     */
    public void showGifDialog(Activity activity, TextInputCallback callback) {
        // The BottomSheetEdit theme is shared by every sheet in this class, so they all look the
        // same.
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetEdit);
        View dialogView = View.inflate(activity, R.layout.dialog_gif_edit, null);
        dialog.setContentView(dialogView);
        // Clears the default sheet container background, so only the inflated layout's own
        // background is drawn.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
        // System bar styling is applied once the dialog is shown and uses the dialog as its
        // target, so the navigation bar colour follows the sheet.
        com.gyf.immersionbar.ImmersionBar.with(activity, dialog).autoDarkModeEnable(true).navigationBarColor(R.color.backgroundColor).navigationBarDarkIcon(true).init();

        MaterialButton cancelButton = dialogView.findViewById(R.id.button1);
        // Cancel hides the soft keyboard before dismissing, so the keyboard does not stay open
        // over the activity.
        cancelButton.setOnClickListener(v -> dismissSheet(dialog, v));

        MaterialButton suggestButton = dialogView.findViewById(R.id.button2);
        TextInputEditText textInputEditText = dialogView.findViewById(R.id.textInputEditText);
        // The lambda captures the same field, dialog and callback, so confirming reads the text at
        // tap time, not at build time.
        suggestButton.setOnClickListener(v ->
            onConfirmInput(textInputEditText, activity, dialog, callback, v));

        TextInputLayout textInputLayout = dialogView.findViewById(R.id.textInputLayout);
        // The end icon of the text layout replaces the field's content with the clipboard text
        // rather than appending to it.
        textInputLayout.setEndIconOnClickListener(v -> pasteClipboard(textInputEditText, activity, v));
    }

    /**
     * Offers two fixed options in a single-choice list and opens the chosen one in
     * BrowserActivity, passing the site address as an extra.
     */
    public void showSiteChooser(Context context) {
        String[] items = {"选项一：天都能免费使用3000字，分享微信朋友圈还能再使用3000-5000字。够用了！", "选项二：PaperEasy论文修改助手，这个只能免费试用1000字，但是有四个修改结果供参考使用，显然修改起来降重更带劲！"};
        // Item 0 is preselected, so pressing confirm without touching the list opens the first
        // option.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
            .setPositiveButton(R.string.确定, (dialog1, which) -> {
                // A checked position of -1 means nothing is selected, and then nothing is opened.
                // Only positions 0 and 1 map to an address.
                if (((AlertDialog) dialog1).getListView().getCheckedItemPosition() != -1) {
                    int selection = ((AlertDialog) dialog1).getListView().getCheckedItemPosition();
                    if (selection == 0) {
                        ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "https://www.beiying.net/");
                    }
                    if (selection == 1) {
                        ActivityStarter.startActivityWithExtra(context, BrowserActivity.class, "网址", "http://www.papereasy.com/online/");
                    }
                }
            })
            .setNegativeButton(R.string.取消, null)
            .setSingleChoiceItems(items, 0, null)
            .create();
        // The title is set on the created dialog, not the builder, and before show(), so it
        // appears when the dialog opens.
        dialog.setTitle("请选择操作");
        dialog.show();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Integer division runs first, so the width is nine tenths of the screen rounded down to a
        // multiple of nine. For example, 1085 px gives 1085 / 10 = 108, and 108 * 9 = 972.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(layoutParams);
    }

    // ==================== 短视频解析结果展示 ====================

    private void showParseResult(Activity activity, String title, final String cover, final String video) {
        // An empty or null title is replaced by a fixed placeholder so the title row is never
        // blank. The cover and video strings are shown as given.
        String displayTitle = TextUtils.isEmpty(title) ? "未知" : title;

        // Any failure while inflating or wiring the sheet is caught and printed, so a bad result
        // never crashes the caller's callback.
        try {
            final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetEdit);
            View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_dsp, null);
            // Tapping the cover row opens PhotoActivity and tapping the video row opens
            // BrowerActivity. Both receive the raw URL under the "url" extra.
            contentView.findViewById(R.id.coverLayout).setOnClickListener(v ->
                openPhotoViewer(activity, cover, v));
            contentView.findViewById(R.id.videoLayout).setOnClickListener(v ->
                openVideoPage(activity, video, v));
            dialog.setContentView(contentView);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            dialog.show();
            com.gyf.immersionbar.ImmersionBar.with(activity, dialog).autoDarkModeEnable(true).navigationBarColor(R.color.backgroundColor).navigationBarDarkIcon(true).init();

            AppCompatTextView titleTextView = contentView.findViewById(R.id.text);
            titleTextView.setText(displayTitle);
            AppCompatTextView coverTextView = contentView.findViewById(R.id.cover);
            // The cover and video URLs are shown as plain text so the user can see exactly what
            // the copy and download buttons act on.
            coverTextView.setText(cover);
            AppCompatTextView videoTextView = contentView.findViewById(R.id.video);
            videoTextView.setText(video);

            MaterialCardView copyButton = contentView.findViewById(R.id.copy);
            // Copies the text currently in the title view, which is the placeholder when no title
            // came back.
            copyButton.setOnClickListener(v -> copyText(activity, titleTextView, v));

            MaterialCardView downloadImgButton = contentView.findViewById(R.id.down_img);
            // The image download goes through Glide and the gallery scan in downloadCover. The
            // video download is handed to DialogUtils in saveVideo.
            downloadImgButton.setOnClickListener(v ->
                downloadCover(activity, cover, v));

            MaterialCardView downloadVideoButton = contentView.findViewById(R.id.down_video);
            downloadVideoButton.setOnClickListener(v ->
                saveVideo(activity, video, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an explicit intent from the activity's context. The view argument only matches the
     * click-listener shape and is not used.
     */
    private static void openPhotoViewer(Activity activity, String coverUrl, View v) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("url", coverUrl);
        activity.startActivity(intent);
    }

    /**
     * Same pattern as openPhotoViewer, but the target is BrowerActivity, which gets the video URL
     * as its "url" extra.
     */
    private static void openVideoPage(Activity activity, String videoUrl, View v) {
        Intent intent = new Intent(activity, BrowerActivity.class);
        intent.putExtra("url", videoUrl);
        activity.startActivity(intent);
    }

    /**
     * 复制标题文字到剪贴板
     */
    private static void copyText(Activity activity, AppCompatTextView titleTextView, View v) {
        ((ClipboardManager) activity.getSystemService("clipboard"))
            .setPrimaryClip(ClipData.newPlainText("clipboard", titleTextView.getText()));
        // The "clipboard" string passed to getSystemService is the value of
        // Context.CLIPBOARD_SERVICE, so the cast to ClipboardManager holds.
        FancyToast.makeText(activity, "复制成功", android.widget.Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
    }

    /**
     * Names the file from the current wall-clock time. For example, a tap at 14:05:09 produces
     * Video-14-05-09.mp4 in the short-video video folder.
     */
    private static void saveVideo(Activity activity, String videoUrl, View v) {
        try {
            // DialogUtils receives the title, the path text, the source URL, the relative folder
            // and the file name; the download itself happens there.
            DialogUtils.showDownloadDialog(activity, activity.getString(R.string.保存视频),
                activity.getString(R.string.视频保存路径), videoUrl,
                "/夸父工具箱/短视频解析/视频/",
                "Video-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp4");
        } catch (Exception e) {
        }
    }

    /**
     * The title argument is used both as the sheet heading and, in fetchVideoInfo, as the feature
     * name passed to the login check.
     */
    public void showDspDialog(Activity activity, String title) {
        try {
            BottomSheetDialog sheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetEdit);
            // Hiding the keyboard in the dismiss listener covers every way the sheet closes,
            // including swipe and back, not only the cancel button.
            sheetDialog.setOnDismissListener(dialog -> KeyboardUtils.hideSoftInput(sheetDialog.getWindow()));
            View dspDialogView = activity.getLayoutInflater().inflate(R.layout.dialog_general_edit, null);
            sheetDialog.setContentView(dspDialogView);
            sheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            sheetDialog.show();

            MaterialButton cancelButton = dspDialogView.findViewById(R.id.button1);

            AppCompatTextView titleView = dspDialogView.findViewById(R.id.title);
            titleView.setText(title);
            cancelButton.setOnClickListener(v ->
                dismissGeneralSheet(sheetDialog, v));

            MaterialButton confirmButton = dspDialogView.findViewById(R.id.button2);
            final TextInputEditText videoUrlInput = dspDialogView.findViewById(R.id.textInputEditText);
            // Confirm hands off the field, the sheet and the title. The sheet stays open until
            // fetchVideoInfo has passed its checks.
            confirmButton.setOnClickListener(v ->
                fetchVideoInfo(videoUrlInput, activity, title, sheetDialog, v));

            final TextInputLayout textInputLayout = dspDialogView.findViewById(R.id.textInputLayout);
            textInputLayout.setEndIconOnClickListener(v ->
                pasteClipboardForGeneral(videoUrlInput, activity, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the field with whatever DialogUtils reads from the clipboard.
     */
    private static void pasteClipboardForGeneral(TextInputEditText videoUrlInput, Activity activity, View v) {
        videoUrlInput.setText(DialogUtils.getClipboardText(activity));
    }

    /**
     * Hides the keyboard using the tapped view's token, then dismisses the sheet. The dismiss
     * listener hides it again through the window.
     */
    private static void dismissGeneralSheet(BottomSheetDialog sheetDialog, View v) {
        KeyboardUtils.hideSoftInput(v);
        sheetDialog.dismiss();
    }

    /**
     * 通过 API 获取视频下载直链
     */
    private void fetchVideoInfo(TextInputEditText videoUrlInput, Activity activity, String title, BottomSheetDialog sheetDialog, View v) {
        // The keyboard is hidden first, so the error toast or the loading dialog is not covered by
        // it.
        KeyboardUtils.hideSoftInput(v);
        // An empty field stops here with a toast, and the sheet stays open so the user can correct
        // the input.
        if (TextUtils.isEmpty(videoUrlInput.getText())) {
            FancyToast.makeText(activity, "输入不能为空", android.widget.Toast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            return;
        }
        // The login check runs after the empty check, so the user is never asked to log in over a
        // blank input. A false result leaves the sheet open.
        if (!VipFunctionManager.getInstance().requireLoginForFunction(activity, title)) {
            return;
        }
        // The sheet is dismissed only once both checks pass, just before the loading dialog
        // appears.
        sheetDialog.dismiss();

        DialogUtils.showLoadingDialog(activity);
        // The input is URL-encoded because it is appended as the value of the url query parameter.
        String url = UrlUtils.encode(String.valueOf(videoUrlInput.getText()));
        com.zhy.http.okhttp.OkHttpUtils.get()
            .url("https://api.xingzhige.com/API/QQxsj/?url=" + url)
            .build()
            .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    try {
                        // Expects data.item with title, cover and url keys. Any missing key or
                        // non-JSON body throws JSONException and ends in the failure toast.
                        JSONObject item = new JSONObject(response).getJSONObject("data").getJSONObject("item");
                        String videoTitle = item.getString("title");
                        String coverUrl = item.getString("cover");
                        String videoUrl = item.getString("url");
                        // The loading dialog is dismissed before the result sheet opens, so both
                        // are never shown at once.
                        DialogUtils.dismissCurrentDialog();
                        showParseResult(activity, videoTitle, coverUrl, videoUrl);
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                        DialogUtils.dismissCurrentDialog();
                        FancyToast.makeText(activity, "解析失败，建议重试", android.widget.Toast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network or HTTP errors get the same dismiss-and-toast handling as a
                    // malformed body, so the user sees one failure message either way.
                    DialogUtils.dismissCurrentDialog();
                    FancyToast.makeText(activity, "解析失败，建议重试", android.widget.Toast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                }
            });
    }

    /**
     * 下载封面图片并保存到相册
     */
    private void downloadCover(final Activity activity, String coverUrl, View v) {
        try {
            // The loading dialog opens before the Glide request. Every branch below, success or
            // failure, ends by dismissing it.
            DialogUtils.showLoadingDialog(activity);
            // Loads the cover as a Bitmap through Glide. The loading dialog shown just before
            // stays up until the save and scan finish, the save returns null or the load fails.
            com.bumptech.glide.Glide.with(activity).asBitmap().load(coverUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // The bitmap is written on a new thread so the file save does not run in
                    // Glide's delivery callback.
                    new Thread(() -> {
                        StringBuilder nameBuilder = new StringBuilder("Image-");
                        // The file name is built by TimestampFormatter from the "Image-" prefix,
                        // an HH-mm-ss format and the .png suffix, and goes into the cover folder.
                        String savedPath = DialogUtils.saveBitmap(activity, bitmap, "/夸父工具箱/短视频解析/封面/",
                            TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), nameBuilder, ".png"));
                        // A null path from saveBitmap skips the scan and only dismisses the
                        // loading dialog, without a message.
                        if (savedPath != null) {
                            // Once the media scanner has indexed the file, a scan broadcast is
                            // sent for the returned uri, so the gallery picks up the new image.
                            MediaScannerConnection.scanFile(activity, new String[]{savedPath}, null, (path, uri) -> {
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent.setData(uri);
                                activity.sendBroadcast(intent);
                                // The loading dialog is dismissed only after the scan completes,
                                // and then the saved path is shown in an alert.
                                DialogUtils.dismissCurrentDialog();
                                com.tapadoo.alerter.Alerter.create(activity).setTitle(R.string.保存成功).setText(activity.getString(R.string.已保存到) + savedPath).setBackgroundColorInt(activity.getResources().getColor(R.color.success)).show();
                            });
                        } else {
                            DialogUtils.dismissCurrentDialog();
                        }
                    }).start();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // On a failed load, the loading dialog is dismissed and a failure toast is
                    // shown. No file is written.
                    DialogUtils.dismissCurrentDialog();
                    FancyToast.makeText(activity, "保存失败", android.widget.Toast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Same sheet structure as showDspDialog, but confirming leads to parseVideo through
     * onConfirmRemoveWatermark instead of the remote API.
     */
    public void showSpspDialog(Activity activity) {
        try {
            final BottomSheetDialog sheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetEdit);
            // Hides the keyboard on any dismissal, as in showDspDialog.
            sheetDialog.setOnDismissListener(dialog ->
                KeyboardUtils.hideSoftInput(sheetDialog.getWindow()));
            View spspDialogView = activity.getLayoutInflater().inflate(R.layout.dialog_spsp_edit, null);
            sheetDialog.setContentView(spspDialogView);
            sheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            sheetDialog.show();

            MaterialButton cancelButton = spspDialogView.findViewById(R.id.button1);

            cancelButton.setOnClickListener(v ->
                dismissSpspSheet(sheetDialog, v));

            MaterialButton confirmButton = spspDialogView.findViewById(R.id.button2);
            final TextInputEditText videoUrlInput = spspDialogView.findViewById(R.id.textInputEditText);
            // Confirm reads the field only when tapped, so later edits and pastes are included.
            confirmButton.setOnClickListener(v ->
                onConfirmRemoveWatermark(videoUrlInput, activity, sheetDialog, v));

            final TextInputLayout textInputLayout = spspDialogView.findViewById(R.id.textInputLayout);
            textInputLayout.setEndIconOnClickListener(v ->
                pasteClipboardForSpsp(videoUrlInput, activity, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void pasteClipboardForSpsp(TextInputEditText videoUrlInput, Activity activity, View v) {
        videoUrlInput.setText(DialogUtils.getClipboardText(activity));
    }

    private static void dismissSpspSheet(BottomSheetDialog sheetDialog, View v) {
        KeyboardUtils.hideSoftInput(v);
        sheetDialog.dismiss();
    }

    /**
     * The order is: hide the keyboard, check for empty input, check login under a fixed feature
     * label, dismiss the sheet, encode the input, then parse.
     */
    private void onConfirmRemoveWatermark(TextInputEditText videoUrlInput, Activity activity, BottomSheetDialog sheetDialog, View v) {
        KeyboardUtils.hideSoftInput(v);
        if (TextUtils.isEmpty(videoUrlInput.getText())) {
            FancyToast.makeText(activity, "输入不能为空", android.widget.Toast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            return;
        }
        // The feature label is fixed here rather than taken from a dialog title as in
        // fetchVideoInfo.
        if (!VipFunctionManager.getInstance().requireLoginForFunction(activity, "短视频解析/去水印")) {
            return;
        }
        sheetDialog.dismiss();
        // The encoded text, not the raw input, is what parseVideo and the Parser receive.
        String videoUrl = UrlUtils.encode(String.valueOf(videoUrlInput.getText()));
        parseVideo(activity, videoUrl);
    }

    /**
     * 引擎初始化
     */
    public void initParserAndParse(Activity activity, final String videoUrl) {
        // Requests the init script. On success, the returned script URL is stored globally and
        // parseVideo is retried with the same input.
        new LoginSession(activity).request("GET", "https://tools.example/file/_init_.js", "?", new LoginSession.LoginCallback() {
            @Override
            public void onLoginSuccess(String msg, String scripUrl, HashMap<String, Object> params) {
                // Setting AppConfig.initScriptUrl first makes the retried parseVideo skip this
                // init step and build a Parser directly.
                AppConfig.initScriptUrl = scripUrl;
                parseVideo(activity, videoUrl);
            }

            @Override
            public void onLoginFailed(String errNo, String errStr) {
                // On failure nothing is stored, so the next parseVideo call will try the init
                // request again.
                ToastUtils2.showDefault("解析失败，解析引擎初始化失败。");
            }
        });
    }

    /**
     * 解析视频
     */
    public void parseVideo(final Activity activity, String videoUrl) {
        try {
            // With no script URL yet, the work is handed to initParserAndParse, which calls back
            // into this method once the URL is set.
            if (TextUtils.isEmpty(AppConfig.initScriptUrl)) {
                initParserAndParse(activity, videoUrl);
                return;
            }
            // Each call builds a new Parser, but all listeners write the same hasResult field on
            // the singleton.
            Parser parser = new Parser(activity, AppConfig.initScriptUrl);
            parser.setParseListener(new ParseImpl() {
                @Override
                public void onStart(int apiCode) {
                    super.onStart(apiCode);
                    // hasResult is reset at the start of every parse, so a success from an earlier
                    // parse does not hide this one's failure toast.
                    hasResult = false;
                    // The loading dialog is shown through MainThreadUtils.post rather than
                    // directly from the listener.
                    MainThreadUtils.post(() ->
                        DialogUtils.showLoadingDialog(activity));
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    // The end of a parse always dismisses the loading dialog. The failure toast
                    // appears only when neither parseSuccess overload set hasResult.
                    MainThreadUtils.post(() -> {
                        DialogUtils.dismissCurrentDialog();
                        if (!hasResult) {
                            FancyToast.makeText(activity, "解析失败，建议重试", android.widget.Toast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                        }
                    });
                }

                @Override
                public void parseSuccess(String jsUrl, final String[] imgUrl, final String desc) {
                    super.parseSuccess(jsUrl, imgUrl, desc);
                    Arrays.toString(imgUrl);
                    // Only the first success after onStart is handled. Later results, from either
                    // overload, return here.
                    if (hasResult) return;
                    hasResult = true;
                    MainThreadUtils.post(() -> {
                        DialogUtils.dismissCurrentDialog();
                        // The array is copied into an ArrayList so it can be put into the intent
                        // as a serializable extra under "imgs", with the description under "text".
                        ArrayList<String> elements = new ArrayList<>(Arrays.asList(imgUrl));
                        Intent intent = new Intent(activity, TujiActivity.class);
                        intent.putExtra("imgs", elements);
                        intent.putExtra("text", desc);
                        activity.startActivity(intent);
                    });
                }


                @Override
                public void parseSuccess(String jsUrl, final String videoUrl, final String videoTitle, final String videoCoverUrl, final String videoThumbUrl) {
                    super.parseSuccess(jsUrl, videoUrl, videoTitle, videoCoverUrl, videoThumbUrl);
                    // 视频解析成功界面
                    if (hasResult) return;
                    // Setting the flag before posting makes the check above stop a second success
                    // that arrives before the posted work runs.
                    hasResult = true;
                    MainThreadUtils.post(() -> {
                        // 显示结果
                        DialogUtils.dismissCurrentDialog();
                        // Video results reuse the same result sheet as the API path, with title,
                        // cover and video URL in that order.
                        showParseResult(activity, videoTitle, videoCoverUrl, videoUrl);
                    });
                }

                @Override
                public void parseHome(String jsUrl, String pan, String[] name, String[] videoUrl, String[] imgUrl, String[] userName) {
                    // Home-page results only reach the base implementation. They do not set
                    // hasResult, so onEnd still shows the failure toast.
                    super.parseHome(jsUrl, pan, name, videoUrl, imgUrl, userName);
                    Arrays.toString(videoUrl);
                }

                @Override
                public void parseError(final String msg, final String stack) {
                    // Errors are left to the base implementation. The user-facing failure toast
                    // comes from onEnd when hasResult stayed false.
                    super.parseError(msg, stack);
                }
            });
            parser.parse(videoUrl);
        } catch (Throwable th) {
            th.printStackTrace();
            // Exceptions thrown while building or starting the Parser are shown to the user with
            // the exception text.
            ToastUtils2.showDefault("解析失败，失败原因：" + th.toString());
        }
    }

    /**
     * Same layout pattern as showGifDialog, but confirming sends the input to parseVideo through
     * onConfirmParse.
     */
    public void showTjxzDialog(Activity activity) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetEdit);
        View dialogView = View.inflate(activity, R.layout.dialog_tjxz_edit, null);
        dialog.setContentView(dialogView);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
        com.gyf.immersionbar.ImmersionBar.with(activity, dialog).autoDarkModeEnable(true).navigationBarColor(R.color.backgroundColor).navigationBarDarkIcon(true).init();

        MaterialButton cancelButton = dialogView.findViewById(R.id.button1);
        cancelButton.setOnClickListener(v -> dismissTjxzSheet(dialog, v));

        MaterialButton suggestButton = dialogView.findViewById(R.id.button2);
        TextInputEditText textInputEditText = dialogView.findViewById(R.id.textInputEditText);
        // The confirm lambda calls the instance method onConfirmParse, because parseVideo needs
        // this instance's hasResult flag.
        suggestButton.setOnClickListener(v ->
            onConfirmParse(textInputEditText, activity, dialog, v));

        TextInputLayout textInputLayout = dialogView.findViewById(R.id.textInputLayout);
        textInputLayout.setEndIconOnClickListener(v ->
            pasteClipboardForTjxz(textInputEditText, activity, v));
    }

    private static void pasteClipboardForTjxz(TextInputEditText textInputEditText, Activity activity, View v) {
        textInputEditText.setText(DialogUtils.getClipboardText(activity));
    }

    private static void dismissTjxzSheet(BottomSheetDialog dialog, View v) {
        KeyboardUtils.hideSoftInput(v);
        dialog.dismiss();
    }

    // ==================== Private Helper Methods ====================

    private static void dismissSheet(BottomSheetDialog dialog, View v) {
        // Hides the keyboard through the tapped view before dismissing, since this sheet has no
        // dismiss listener for it.
        KeyboardUtils.hideSoftInput(v);
        dialog.dismiss();
    }

    /**
     * The callback receives the raw text, not URL-encoded, and only after the empty-input and
     * login checks pass.
     */
    private static void onConfirmInput(TextInputEditText textInputEditText, Activity activity, BottomSheetDialog dialog, TextInputCallback callback, View v) {
        KeyboardUtils.hideSoftInput(v);
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            FancyToast.makeText(activity, "输入不能为空", android.widget.Toast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            return;
        }
        // This uses the plain login check with no feature label, unlike the short-video paths.
        if (!VipFunctionManager.getInstance().requireLogin(activity)) {
            return;
        }
        // The sheet closes before the callback runs, so anything the callback opens appears on the
        // activity and not under the sheet.
        dialog.dismiss();
        // By this point getText() is known to be non-empty, so toString() is never called on null
        // here.
        callback.onTextConfirmed(textInputEditText.getText().toString());
    }

    private static void pasteClipboard(TextInputEditText textInputEditText, Activity activity, View v) {
        textInputEditText.setText(DialogUtils.getClipboardText(activity));
    }

    /**
     * Same checks as onConfirmInput, but the encoded text goes to parseVideo instead of a caller
     * callback.
     */
    private void onConfirmParse(TextInputEditText textInputEditText, Activity activity, BottomSheetDialog dialog, View v) {
        KeyboardUtils.hideSoftInput(v);
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            FancyToast.makeText(activity, "输入不能为空", android.widget.Toast.LENGTH_SHORT, FancyToast.ERROR, true).show();
            return;
        }
        // A false result from the login check leaves the sheet open with the typed text still in
        // it.
        if (!VipFunctionManager.getInstance().requireLogin(activity)) {
            return;
        }
        dialog.dismiss();
        // The input is URL-encoded before parsing, matching onConfirmRemoveWatermark, so both
        // paths give the Parser the same form of input.
        String webUrl = UrlUtils.encode(String.valueOf(textInputEditText.getText()));
        parseVideo(activity, webUrl);
    }
}
