package com.galravan.tools.helper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.galravan.tools.R;
import com.galravan.tools.ui.activity.AppActivity;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.ui.activity.CameraWallActivity;
import com.galravan.tools.ui.activity.CompassActivity;
import com.galravan.tools.ui.activity.CompassServantActivity;
import com.galravan.tools.ui.activity.DayNewsActivity;
import com.galravan.tools.ui.activity.DrawActivity;
import com.galravan.tools.ui.activity.EmptyFolderClearActivity;
import com.galravan.tools.ui.activity.FloatingTimeActivity;
import com.galravan.tools.ui.activity.FontSizeActivity;
import com.galravan.tools.ui.activity.HistoryActivity;
import com.galravan.tools.ui.activity.HotSearchActivity;
import com.galravan.tools.ui.activity.IptvActivity;
import com.galravan.tools.ui.activity.KuaishouParseActivity;
import com.galravan.tools.ui.activity.LedActivity;
import com.galravan.tools.ui.activity.LevelActivity;
import com.galravan.tools.ui.activity.LiveChinaActivity;
import com.galravan.tools.ui.activity.LoveTalkActivity;
import com.galravan.tools.ui.activity.ProtractorActivity;
import com.galravan.tools.ui.activity.QqVoiceActivity;
import com.galravan.tools.ui.activity.RulerActivity;
import com.galravan.tools.ui.activity.ScreenActivity;
import com.galravan.tools.ui.activity.ShortUrlActivity;
import com.galravan.tools.ui.activity.TimeActivity;
import com.galravan.tools.ui.activity.TranslationActivity;
import com.galravan.tools.ui.activity.VideoParseActivity;
import com.galravan.tools.ui.activity.VideoSearch2Activity;
import com.galravan.tools.ui.activity.VideoSearchActivity;
import com.galravan.tools.ui.activity.VideoWallpaperActivity;
import com.galravan.tools.ui.activity.WifiActivity;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.RootUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import intents.IntentFactory;

/**
 * Maps a tool's display title to the screen or dialog that runs it. Some titles are matched
 * against string resources and some against fixed Chinese literals, so a resource-based title
 * follows the app locale while a literal one does not.
 */
public class ToolLauncher {

    /**
     * Run flag for the strobe thread in the flashlight dialog. It is public and static, so one
     * flag is shared by every dialog and thread that reads or writes it.
     */
    public static boolean enabled = false;

    /**
     * Opens the screen for a directly launched tool. Every branch is a separate if with no else,
     * so a title that matched two branches would start both screens; an unmatched title does
     * nothing.
     */
    private static void openTool(Context context, String title) {
        if (title.equals("空文件夹清理")) {
            EmptyFolderClearActivity.startSelf(context);
        }
        if (title.equals("今日热榜")) {
            // The browser screen takes its URL under the "网址" extra and its page title under the
            // "名称" extra.
            Intent intent = IntentFactory.withExtras("网址", "https://tophub.today/", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (title.equals("疫情防控版块")) {
            Intent intent = IntentFactory.withExtras("网址",
                    "https://news.qq.com/zt2020/page/feiyan.htm#/?showfxdq=1", "名称", title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
        if (title.equals("分贝仪")) {
            CompassServantActivity.start(context);
        }
        // This title is compared with the localized resource string, so it must be built from the
        // same resource to match.
        if (title.equals(context.getString(R.string.恋爱话术))) {
            ActivityLauncher.launchActivity(context, LoveTalkActivity.class);
        }
        if (title.equals(context.getString(R.string.QQ变音))) {
            ActivityLauncher.launchActivity(context, QqVoiceActivity.class);
        }
        if (title.equals("悬浮时间")) {
            ActivityLauncher.launchActivity(context, FloatingTimeActivity.class);
        }
        if (title.equals(context.getString(R.string.刻度尺))) {
            ActivityLauncher.launchActivity(context, RulerActivity.class);
        }
        if (title.equals(context.getString(R.string.IPTV电视直播))) {
            ActivityLauncher.launchActivity(context, IptvActivity.class);
        }
        if (title.equals(context.getString(R.string.直播中国))) {
            ActivityLauncher.launchActivity(context, LiveChinaActivity.class);
        }
        if (title.equals("全球直播")) {
            ExtraActivityLauncher.launchWithExtra(context, BrowserActivity.class, "网址", "https://www.skylinewebcams.com/");
        }
        if (title.equals(context.getString(R.string.影视搜索))) {
            ActivityLauncher.launchActivity(context, VideoSearchActivity.class);
        }
        if (title.equals("影视搜索2")) {
            ActivityLauncher.launchActivity(context, VideoSearch2Activity.class);
        }
        if (title.equals(context.getString(R.string.指南针))) {
            ActivityLauncher.launchActivity(context, CompassActivity.class);
        }
        if (title.equals(context.getString(R.string.水平仪))) {
            ActivityLauncher.launchActivity(context, LevelActivity.class);
        }
        if (title.equals(context.getString(R.string.量角器))) {
            // The protractor needs the camera. When this check with CAMERA returns false, only the
            // explanation dialog is shown and the protractor is not launched here.
            if (!com.hjq.permissions.XXPermissions.isGranted(context, "android.permission.CAMERA")) {
                AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.申请, null)
                        .setNegativeButton(R.string.拒绝, null).create();
                alertDialog.setTitle(context.getString(R.string.申请权限));
                alertDialog.setMessage(Html.fromHtml(context.getString(R.string.相机权限)));
                alertDialog.setOnShowListener(dialog -> onCameraPermissionDialogShown(alertDialog, context, dialog));
                alertDialog.show();
                // Width is set after show(), because the dialog applies its own window layout when
                // it is shown and would override an earlier value.
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                // Integer division runs first, so the width is nine tenths rounded down to a
                // multiple of nine: 1080 px gives 108 * 9 = 972, and 1079 px gives 107 * 9 = 963.
                layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
                alertDialog.getWindow().setAttributes(layoutParams);
            } else {
                ActivityLauncher.launchActivity(context, ProtractorActivity.class);
            }
        }
        if (title.equals(context.getString(R.string.时间屏幕))) {
            ActivityLauncher.launchActivity(context, TimeActivity.class);
        }
        if (title.equals(context.getString(R.string.LED手机字幕))) {
            ActivityLauncher.launchActivity(context, LedActivity.class);
        }
        if (title.equals(context.getString(R.string.短网址生成))) {
            ActivityLauncher.launchActivity(context, ShortUrlActivity.class);
        }
        if (title.equals(context.getString(R.string.简易画板))) {
            ActivityLauncher.launchActivity(context, DrawActivity.class);
        }
        if (title.equals(context.getString(R.string.每日60秒早报))) {
            ActivityLauncher.launchActivity(context, DayNewsActivity.class);
        }
        if (title.equals(context.getString(R.string.历史上的今天))) {
            ActivityLauncher.launchActivity(context, HistoryActivity.class);
        }
        if (title.equals("在线翻译")) {
            ActivityLauncher.launchActivity(context, TranslationActivity.class);
        }
        if (title.equals("万年历")) {
            ExtraActivityLauncher.launchWithExtra(context, BrowserActivity.class, "网址",
                    "https://www.beijing-time.org/jb.html#nongli");
        }
        if (title.equals("世界时间")) {
            ExtraActivityLauncher.launchWithExtra(context, BrowserActivity.class, "网址", "http://www.shijian.cc/");
        }
    }

    /**
     * Handles tools that first show a dialog or need a system check. As in openTool, every branch
     * is tested independently.
     */
    private static void showToolDialog(Context context, String title) {
        if (title.equals(context.getString(R.string.高级重启))) {
            // The order of this array defines the checked positions, so reordering it changes
            // which option each position means.
            CharSequence[] toolName1 = {context.getString(R.string.设备重启), context.getString(R.string.快速重启), context.getString(R.string.重启用户界面), context.getString(R.string.设备关机), context.getString(R.string.重启至REC模式), context.getString(R.string.重启至FAST模式), context.getString(R.string.重启至安全模式)};

            MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.确定, (dialog, which) ->
                    applyRebootOption(context, dialog, which)).setNegativeButton(R.string.取消, null).setSingleChoiceItems(toolName1, 1, null);
            AlertDialog alertDialog2 = materialAlertDialogBuilder2.create();
            alertDialog2.setTitle(context.getString(R.string.高级重启));
            alertDialog2.show();
            WindowManager.LayoutParams layoutParams2 = alertDialog2.getWindow().getAttributes();
            layoutParams2.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
            alertDialog2.getWindow().setAttributes(layoutParams2);
        }
        if (title.equals(context.getString(R.string.DPI修改))) {
            // DPI presets. Position 3 ("440") is checked when the dialog opens, and as with the
            // reboot list, a button's which argument is the button constant and not this position.
            CharSequence[] toolName1 = {"320", "360", "400", "440", "480", "520"};

            MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.确定, (dialog, which) ->
                    applyDensityPreset(context, dialog, which)).setNegativeButton(R.string.恢复, (dialog, which) ->
            {
                resetDensity(context, dialog, which);
            }).setNeutralButton(R.string.自定义, (dialog, which) ->
                    showCustomDensityDialog(context, dialog, which)).setSingleChoiceItems(toolName1, 3, null);
            AlertDialog alertDialog2 = materialAlertDialogBuilder2.create();
            alertDialog2.setTitle(context.getString(R.string.DPI修改));
            alertDialog2.show();
            WindowManager.LayoutParams layoutParams2 = alertDialog2.getWindow().getAttributes();
            layoutParams2.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
            alertDialog2.getWindow().setAttributes(layoutParams2);
        }
        if (title.equals(context.getString(R.string.电量伪装))) {
            MaterialAlertDialogBuilder materialAlertDialogBuilder3 = new MaterialAlertDialogBuilder(context);
            AlertDialog alertDialog3 = materialAlertDialogBuilder3.create();
            alertDialog3.setTitle(R.string.电量伪装);
            alertDialog3.setMessage(context.getString(R.string.电量伪装内容));

            View inflate = View.inflate(context, R.layout.dialog_edit, null);
            alertDialog3.setView(inflate);
            MaterialButton button1 = inflate.findViewById(R.id.button1);
            MaterialButton button2 = inflate.findViewById(R.id.button2);
            TextInputLayout textInputLayout = inflate.findViewById(R.id.textInputLayout);
            TextInputEditText textInputEditText = inflate.findViewById(R.id.textInputEditText);
            textInputLayout.setHint(context.getString(R.string.请输入电量值));
            // Any edit to the field clears an error shown on the layout, so a rejected value stops
            // being flagged once the user starts changing it.
            textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            button1.setText(R.string.恢复);
            button1.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
            button2.setText(R.string.修改);
            button2.setBackgroundColor(context.getResources().getColor(R.color.zts));
            // The restore and apply actions are the layout's own buttons rather than dialog
            // buttons, so those handlers decide for themselves whether the dialog closes.
            button1.setOnClickListener(v -> resetBattery(alertDialog3, context, title, v));
            button2.setOnClickListener(v -> applyBatteryLevel(textInputEditText, textInputLayout, context, alertDialog3, title, v));
            alertDialog3.show();
            WindowManager.LayoutParams layoutParams3 = alertDialog3.getWindow().getAttributes();
            layoutParams3.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
            alertDialog3.getWindow().setAttributes(layoutParams3);
        }


        if (title.equals(context.getString(R.string.隐藏状态栏导航栏))) {
            // Positions here follow this order: status bar, navigation bar, both, restore both.
            // Position 0 is checked by default.
            CharSequence[] toolName1 = {context.getString(R.string.隐藏状态栏), context.getString(R.string.隐藏导航栏), context.getString(R.string.全部隐藏), context.getString(R.string.全部恢复)};

            MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.确定, (dialog, which) ->
                    applyImmersiveMode(context, dialog, which)).setNegativeButton(R.string.取消, null).setSingleChoiceItems(toolName1, 0, null);
            AlertDialog alertDialog2 = materialAlertDialogBuilder2.create();
            alertDialog2.setTitle(context.getString(R.string.状态栏导航栏));
            alertDialog2.show();
            WindowManager.LayoutParams layoutParams2 = alertDialog2.getWindow().getAttributes();
            layoutParams2.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
            alertDialog2.getWindow().setAttributes(layoutParams2);
        }

        if (title.equals(context.getString(R.string.提取手机壁纸))) {
            // Position 0 is the home screen wallpaper and position 1 is the lock screen wallpaper.
            CharSequence[] toolName1 = {context.getString(R.string.提取桌面壁纸), context.getString(R.string.提取锁屏壁纸)};

            MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.确定, (dialog, which) ->
                    selectWallpaperToSave(context, dialog, which)).setNegativeButton(R.string.取消, null).setSingleChoiceItems(toolName1, 0, null);
            AlertDialog alertDialog2 = materialAlertDialogBuilder2.create();
            alertDialog2.setTitle(context.getString(R.string.提取手机壁纸));
            alertDialog2.show();
            WindowManager.LayoutParams layoutParams2 = alertDialog2.getWindow().getAttributes();
            layoutParams2.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
            alertDialog2.getWindow().setAttributes(layoutParams2);
        }

        if (title.equals(context.getString(R.string.查看设备信息))) {
            DialogUtils.showCopyDialog(context, context.getString(R.string.设备信息), DialogUtils.getDeviceInfo(context));
        }

        if (title.equals(context.getString(R.string.WIFI密码查看))) {
            // Reading saved WiFi passwords requires root. Without it, only an alert is shown.
            if (RootUtils.hasRoot()) {
                ActivityLauncher.launchActivity(context, WifiActivity.class);
            } else {
                // The cast requires the caller's context to be an Activity. Any other Context
                // would throw ClassCastException here.
                AlerterBuilder.buildAlerter((Activity) context, R.string.无Root权限, R.string.没有Root权限).setBackgroundColorInt(context.getResources().getColor(R.color.error)).show();
            }
        }
        if (title.equals(context.getString(R.string.应用管理Apk提取))) {
            ActivityLauncher.launchActivity(context, AppActivity.class);
        }
        if (title.equals(context.getString(R.string.屏幕坏点检测))) {
            ActivityLauncher.launchActivity(context, ScreenActivity.class);
        }
        if (title.equals("透明桌面")) {
            ActivityLauncher.launchActivity(context, CameraWallActivity.class);
        }
        if (title.equals("热搜榜单")) {
            ActivityLauncher.launchActivity(context, HotSearchActivity.class);
        }
        if (title.equals("快手作品解析")) {
            ActivityLauncher.launchActivity(context, KuaishouParseActivity.class);
        }
        if (title.equals("VIP影视解析")) {
            ActivityLauncher.launchActivity(context, VideoParseActivity.class);
        }

        if (title.equals(context.getString(R.string.系统界面调节工具))) {
            try {
                Intent intent = new Intent();
                // Explicit component inside the System UI package. If it is absent or not exported
                // on a device, startActivity throws.
                ComponentName cn = new ComponentName("com.android.systemui", "com.android.systemui.DemoMode");
                intent.setComponent(cn);
                context.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (title.equals(context.getString(R.string.桌面视频壁纸))) {
            ActivityLauncher.launchActivity(context, VideoWallpaperActivity.class);
        }
        if (title.equals(context.getString(R.string.系统字体大小调节))) {
            ActivityLauncher.launchActivity(context, FontSizeActivity.class
            );
        }
        if (title.equals(context.getString(R.string.振动器))) {
            // The flashlight dialog below reuses the dialog_vibration layout and relabels its two
            // buttons.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            MaterialAlertDialogBuilder materialAlertDialogBuilder1 = new MaterialAlertDialogBuilder(context);
            AlertDialog alertDialog = materialAlertDialogBuilder1.create();
            View inflate = View.inflate(context, R.layout.dialog_vibration, null);
            alertDialog.setView(inflate);
            Button alarmShutButton = inflate.findViewById(R.id.button1);
            Button alarmShutButton2 = inflate.findViewById(R.id.button2);
            alarmShutButton.setOnClickListener(v -> stopVibrationOnClick(vibrator, v));
            alarmShutButton2.setOnClickListener(v -> startVibrationPattern(vibrator, v));
            // Dismissing the dialog by any route, such as a button, back, or a tap outside,
            // reaches this listener. That makes it the place where vibration is stopped.
            alertDialog.setOnDismissListener(dialog -> stopVibrationOnCancel(vibrator, dialog));
            alertDialog.show();
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
            alertDialog.getWindow().setAttributes(layoutParams);
        }
        if (title.equals(context.getString(R.string.闪光灯))) {
            final CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(context);
            AlertDialog alertDialog2 = materialAlertDialogBuilder2.create();
            View inflate = View.inflate(context, R.layout.dialog_vibration, null);
            alertDialog2.setView(inflate);
            Button alarmShutButton = inflate.findViewById(R.id.button1);
            Button alarmShutButton2 = inflate.findViewById(R.id.button2);
            alarmShutButton.setText("取消闪光");
            alarmShutButton2.setText("闪光");
            alarmShutButton.setOnClickListener(v -> clearVibratingFlag(v));

            // Strobe loop run on its own thread. Each pass turns the torch on and then off with no
            // delay, so the flash rate depends only on how fast the camera service answers.
            final Runnable enableLight = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only the first camera id reported by the service is used.
                        String camId = manager.getCameraIdList()[0];
                        // setTorchMode exists only from API 23. On older devices the thread
                        // returns at once and nothing flashes.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 判断手机版本是否不低于23
                            // The loop re-reads the shared flag on every pass and stops once it
                            // becomes false. Each pass ends with the torch off, so a normal exit
                            // leaves it dark.
                            while (enabled) {
                                manager.setTorchMode(camId, true);
                                // Only CameraAccessException is caught. The thread then ends,
                                // possibly with the torch left in whatever state the last
                                // successful call set.
                                manager.setTorchMode(camId, false);
                            }
                        }
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            };
            alarmShutButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guard against starting a second strobe thread while one is still running.
                    if (!enabled) {
                        Thread t = new Thread(enableLight);
                        // The flag is set before start(), so the new thread's first check sees
                        // true and the loop does not exit immediately.
                        enabled = true;  //启动闪光灯时在这里修改flag
                        t.start();
                    }
                }
            });
            alertDialog2.show();
            // Closing the dialog clears the flag, which ends the strobe loop on its next check.
            // The listener is attached after show() but still fires on any later dismiss.
            alertDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    enabled = false;
                }
            });
        }
    }
}
