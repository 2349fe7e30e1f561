package com.galravan.tools.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.fragment.DetectFragment;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.RootUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

import sound.ArrivalSoundPlayer;

/**
 * Static handlers behind the tool dialogs. Every system change goes through RootUtils.execCommand
 * with true as the second argument. Each call is guarded by RootUtils.hasRoot(), and without root
 * only the no-root alert is shown.
 */
public class ToolLauncher {

    /**
     * Set to false only in clearVibratingFlag.
     */
    public static boolean enabled;

    /**
     * 识别
     *
     * @param c     上下文
     * @param title 标题
     */
    private static void startRecognition(Context c, String title) {
        // Only titles ending in 识别 open picture selection. Other titles do nothing.
        if (title.endsWith("识别")) {
            DetectFragment.newInstance().selectPicture(c, title);
        }
    }

    private static void dismissDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private static void applyBatteryLevel(TextInputEditText editText, TextInputLayout inputLayout, Context c, AlertDialog alertDialog, String title, View v) {
        try {
            // This parse only checks that the text fits in an int; the value is discarded. Larger
            // numbers stop here with a toast.
            Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils2.showDefault("输入数值太大了，我反应不过来了");
            return;
        }
        if (TextEmptyChecker.isEmpty(editText)) {
            inputLayout.setError(c.getString(R.string.请输入电量值));
            inputLayout.setErrorEnabled(true);
            return;
        }
        // Zero keeps the dialog open and shows the hint. Any other int dismisses it before the
        // root and VIP checks.
        if (Integer.parseInt(String.valueOf(editText.getText())) != 0) {
            alertDialog.dismiss();
            if (RootUtils.hasRoot()) {
                // The VIP check runs after dismiss(), so a denied user has already lost the
                // dialog.
                if (!VipFunctionManager.getInstance().checkFunctionAccess(c, title)) {
                    return;
                }
                RootUtils.execCommand(android.support.v4.media.OooO_2.OooO00o("dumpsys battery set level ")
                        .append((Object) editText.getText()).toString(), true);
            } else {
                AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
            }
            return;
        }
        inputLayout.setError(c.getString(R.string.电量伪装提示));
        inputLayout.setErrorEnabled(true);
    }

    private static void applyImmersiveMode(Context c, DialogInterface dialog, int which) {
        // getCheckedItemPosition() returns -1 when nothing is checked, and then nothing runs. The
        // positions must match the order of the list items shown in the dialog.
        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (position != -1) {
            if (RootUtils.hasRoot()) {
                if (position == 0) {
                    RootUtils.execCommand("settings put global policy_control immersive.status=*", true);
                }
                if (position == 1) {
                    RootUtils.execCommand("settings put global policy_control immersive.navigation=*", true);
                }
                if (position == 2) {
                    RootUtils.execCommand("settings put global policy_control immersive.full=*", true);
                }
                if (position == 3) {
                    // Writing null clears the policy_control value that positions 0 to 2 set.
                    RootUtils.execCommand("settings put global policy_control null", true);
                }
            } else {
                AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
            }
        }
    }

    private static void onHomeWallpaperFailed() {
        ToastUtils2.showDefault("提取手机壁纸失败");
        DialogUtils.dismissCurrentDialog();
    }

    private static void onHomeWallpaperScanned(Context c, String file, String path, Uri uri) {
        Intent intent = ViewIntentFactory.createViewIntent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
        ((Activity) c).sendBroadcast(intent);
        DialogUtils.dismissCurrentDialog();
        com.tapadoo.alerter.Alerter.create((Activity) c).setTitle(R.string.保存成功).setText("2131886972" + file).setBackgroundColorInt(c.getResources().getColor(R.color.success)).show();
    }

    private static void saveHomeWallpaper(Context c) {
        Bitmap homeWallpaper = DialogUtils.getHomeWallpaper(c);
        if (homeWallpaper == null) {
            // This runs on the worker thread started in selectWallpaperToSave. The toast and the
            // dialog dismissal are therefore posted to the main thread.
            MainThreadUtils.post(() -> onHomeWallpaperFailed());
            return;
        }
        StringBuilder name = android.support.v4.media.OooO_2.OooO00o("Image-");
        // The HH-mm-ss pattern formats 2:05:09 PM as 14-05-09. It carries no date.
        String file = DialogUtils.saveBitmap(c, homeWallpaper, "/夸父工具箱/桌面壁纸/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), name, ".png"));
        if (file != null) {
            // The callback gets the scanned path and uri once the file is indexed. Only then is
            // the loading dialog closed and success shown.
            MediaScannerConnection.scanFile((Activity) c, new String[]{file}, null, (path, uri) -> {
                onHomeWallpaperScanned(c, file, path, uri);
            });
        } else {
            DialogUtils.dismissCurrentDialog();
        }
    }

    private static void onLockWallpaperFailed() {
        ToastUtils2.showDefault("提取锁屏壁纸失败");
        DialogUtils.dismissCurrentDialog();
    }

    private static void onLockWallpaperScanned(Context c, String file, String path, Uri uri) {
        Intent intent = ViewIntentFactory.createViewIntent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
        ((Activity) c).sendBroadcast(intent);
        DialogUtils.dismissCurrentDialog();
        com.tapadoo.alerter.Alerter.create((Activity) c).setTitle(R.string.保存成功).setText("2131886972" + file).setBackgroundColorInt(c.getResources().getColor(R.color.success)).show();
    }

    private static void saveLockWallpaper(Context c) {
        Bitmap lockWallpaper = DialogUtils.getLockWallpaper(c);
        if (lockWallpaper == null) {
            MainThreadUtils.post(() -> onLockWallpaperFailed());
            return;
        }
        StringBuilder name = android.support.v4.media.OooO_2.OooO00o("Image-");
        String file = DialogUtils.saveBitmap(c, lockWallpaper, "/夸父工具箱/锁屏壁纸/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), name, ".png"));
        if (file != null) {
            MediaScannerConnection.scanFile((Activity) c, new String[]{file}, null, (path, uri) -> {
                onLockWallpaperScanned(c, file, path, uri);
            });
        } else {
            DialogUtils.dismissCurrentDialog();
        }
    }

    private static void selectWallpaperToSave(Context c, DialogInterface dialog, int which) {
        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (position != -1) {
            // The loading dialog opens before the thread starts. Every failure path, and the scan
            // callback, must dismiss it.
            DialogUtils.showLoadingDialog(c);
            if (position == 0) {
                try {
                    // Fetching the wallpaper and writing the bitmap happen off the main thread.
                    new Thread(() -> saveHomeWallpaper(c)).start();
                } catch (Exception e) {
                    DialogUtils.dismissCurrentDialog();
                }
            }
            if (position == 1) {
                try {
                    new Thread(() -> saveLockWallpaper(c)).start();
                } catch (Exception e) {
                    DialogUtils.dismissCurrentDialog();
                }
            }
        }
    }

    /**
     * Both this and stopVibrationOnCancel call cancel(). Closing the dialog by button or by back
     * both end the endless pattern.
     */
    private static void stopVibrationOnClick(Vibrator vibrator, View v) {
        vibrator.cancel();
    }

    private static void stopVibrationOnCancel(Vibrator vibrator, DialogInterface dialog) {
        vibrator.cancel();
    }

    private static void startVibrationPattern(Vibrator vibrator, View v) {
        // Repeat index 0 loops the whole pattern until cancel(): wait 100 ms, buzz 100 ms, pause
        // 100 ms, buzz 1000 ms. One cycle is 1300 ms.
        vibrator.vibrate(new long[]{100, 100, 100, 1000}, 0);
    }

    private static void clearVibratingFlag(View v) {
        enabled = false;
    }

    private static void applyRebootOption(Context c, DialogInterface dialog, int which) {
        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (position != -1) {
            if (RootUtils.hasRoot()) {
                if (position == 0) {
                    RootUtils.execCommand("reboot", true);
                }
                if (position == 1) {
                    // Restarting zygote restarts the Android framework without a full device
                    // reboot.
                    RootUtils.execCommand("setprop ctl.restart zygote", true);
                }
                if (position == 2) {
                    RootUtils.execCommand("killall com.android.systemui", true);
                }
                if (position == 3) {
                    RootUtils.execCommand("reboot -p", true);
                }
                if (position == 4) {
                    RootUtils.execCommand("reboot recovery", true);
                }
                if (position == 5) {
                    RootUtils.execCommand("reboot bootloader", true);
                }
                if (position == 6) {
                    RootUtils.execCommand("setprop persist.sys.safemode 1", true);
                }
            } else {
                AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
            }
        }
    }

    private static void bindDialogButtons(AlertDialog alertDialog, Context appCompatActivity, DialogInterface dialog) {
        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button button2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        // Replacing the button listeners stops the dialog from closing on its own. It closes only
        // where a handler dismisses it.
        button.setOnClickListener(v -> requestCameraForProtractor(alertDialog, appCompatActivity, v));
        button2.setOnClickListener(v -> dismissDialog(alertDialog, v));

    }

    private static void closeDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private static void applyDensity(TextInputEditText editText, TextInputLayout inputLayout, Context c, AlertDialog alertDialog, View v) {
        if (TextEmptyChecker.isEmpty(editText)) {
            inputLayout.setError(c.getString(R.string.请输入DPI值));
            inputLayout.setErrorEnabled(true);
        } else {
            int density;
            try {
                // Text is trimmed before parsing. A non-numeric or out-of-range value shows the
                // same hint as empty input.
                density = Integer.parseInt(editText.getText().toString().trim());
            } catch (NumberFormatException e) {
                inputLayout.setError(c.getString(R.string.请输入DPI值));
                inputLayout.setErrorEnabled(true);
                return;
            }
            alertDialog.dismiss();
            if (RootUtils.hasRoot()) {
                RootUtils.execCommand(android.support.v4.media.OooO_2.OooO00o("wm density ")
                        .append(density).toString(), true);
            } else {
                AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
            }
        }
    }

    private static void showCustomDensityDialog(Context c, DialogInterface dialog, int which) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(c);
        AlertDialog alertDialog = materialAlertDialogBuilder.create();
        alertDialog.setTitle(R.string.自定义);
        alertDialog.setMessage(c.getString(R.string.DPI提示));
        View view = View.inflate(c, R.layout.dialog_edit, null);
        alertDialog.setView(view);
        MaterialButton confirmButton = view.findViewById(R.id.button1);
        MaterialButton cancelButton = view.findViewById(R.id.button2);
        TextInputLayout inputLayout = view.findViewById(R.id.textInputLayout);
        TextInputEditText editText = view.findViewById(R.id.textInputEditText);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit clears a previously shown error.
                inputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // button1 is labelled and acts as cancel, and button2 applies the value. The labels must
        // stay paired with the listeners below.
        confirmButton.setText(R.string.取消);
        confirmButton.setBackgroundColor(c.getResources().getColor(R.color.itemBackColor));
        cancelButton.setText(R.string.修改);
        cancelButton.setBackgroundColor(c.getResources().getColor(R.color.zts));
        confirmButton.setOnClickListener(v -> closeDialog(alertDialog, v));
        cancelButton.setOnClickListener(v -> applyDensity(editText, inputLayout, c, alertDialog, v));
        alertDialog.show();
        // Attributes are changed after show(), once the window exists. Width is 9/10 of the screen
        // with integer division first: 1085 px gives 108 * 9 = 972.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        int width = c.getResources().getDisplayMetrics().widthPixels;
        params.width = width / 10 * 9;
        alertDialog.getWindow().setAttributes(params);
    }

    private static void resetBattery(AlertDialog alertDialog, Context c, String title, View v) {
        alertDialog.dismiss();
        if (RootUtils.hasRoot()) {
            // As in applyBatteryLevel, the dialog is dismissed before the VIP check.
            if (!VipFunctionManager.getInstance().checkFunctionAccess(c, title)) {
                return;
            }
            RootUtils.execCommand("dumpsys battery reset", true);
        } else {
            AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
        }
    }

    private static void openQqCard(TextInputEditText editText, TextInputLayout inputLayout, Context c, String title, AlertDialog alertDialog, View v) {
        if (TextUtils.isEmpty(editText.getText())) {
            inputLayout.setError(c.getString(R.string.请输入QQ帐号));
            inputLayout.setErrorEnabled(true);
        } else {
            // The VIP check comes before dismiss(), so a denied user keeps the dialog and the
            // typed number.
            if (!VipFunctionManager.getInstance().checkFunctionAccess(c, title)) {
                return;
            }
            alertDialog.dismiss();
            try {
                // startActivity throws when no app handles the mqqapi scheme. That is reported as
                // QQ not installed. The account text is appended as typed, without encoding.
                c.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=" + editText.getText())));
            } catch (Exception e) {
                ToastUtils2.showDefault("未安装QQ");
            }
        }
    }

    private static void cancelDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private static void dismissOnClick(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private static void playArrivalSound(Context c, TextInputEditText editText, View v) {
        // The access check uses a fixed feature name, not the dialog title.
        if (!VipFunctionManager.getInstance().checkFunctionAccess(c, "支付宝到账音效")) {
            return;
        }
        try {
            // The parse only bounds the amount to an int. play() receives the original text, not
            // the parsed value.
            Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils2.showDefault("输入金额太大了，我反应不过来了");
            return;
        }
        ArrivalSoundPlayer.getInstance(c).play(editText.getText().toString(), false, true);
    }

    private static void applyDensityPreset(Context c, DialogInterface dialog, int which) {
        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (position != -1) {
            if (RootUtils.hasRoot()) {
                if (position == 0) {
                    // The presets run from 320 to 520 in steps of 40, so position n sets 320 +
                    // 40n.
                    RootUtils.execCommand("wm density 320", true);
                }
                if (position == 1) {
                    RootUtils.execCommand("wm density 360", true);
                }
                if (position == 2) {
                    RootUtils.execCommand("wm density 400", true);
                }
                if (position == 3) {
                    RootUtils.execCommand("wm density 440", true);
                }
                if (position == 4) {
                    RootUtils.execCommand("wm density 480", true);
                }
                if (position == 5) {
                    RootUtils.execCommand("wm density 520", true);
                }
            } else {
                AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
            }
        }
    }

    private static void dismissDialogButton(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private static void openQqGroupCard(TextInputEditText editText, TextInputLayout inputLayout, Context c, String title, AlertDialog alertDialog, View v) {
        if (TextUtils.isEmpty(editText.getText())) {
            inputLayout.setErrorEnabled(true);
        } else {
            if (!VipFunctionManager.getInstance().checkFunctionAccess(c, title)) {
                return;
            }
            alertDialog.dismiss();
            try {
                c.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + editText.getText() + "&card_type=group&source=qrcode")));
            } catch (Exception e) {
                ToastUtils2.showDefault("未安装QQ");
            }
        }
    }

    private static void closeDialogView(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    /**
     * Unlike the card handlers, opening a chat has no VIP check.
     */
    private static void openQqChat(TextInputEditText editText, TextInputLayout inputLayout, Context c, AlertDialog alertDialog, View v) {
        if (TextUtils.isEmpty(editText.getText())) {
            inputLayout.setError(c.getString(R.string.请输入QQ帐号));
            inputLayout.setErrorEnabled(true);
        } else {
            alertDialog.dismiss();
            try {
                c.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + editText.getText() + "&version=1")));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils2.showDefault("没有安装QQ");
            }
        }
    }

    /**
     * The checked item is ignored here. This always restores the default density.
     */
    private static void resetDensity(Context c, DialogInterface dialog, int which) {
        if (RootUtils.hasRoot()) {
            RootUtils.execCommand("wm density reset", true);
        } else {
            AlerterBuilder.buildAlerter((Activity) c, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(c.getResources().getColor(R.color.error)).show();
        }
    }
}
