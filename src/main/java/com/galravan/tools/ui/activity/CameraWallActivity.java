/*
 * Asks for camera permission and then opens the system live-wallpaper picker preset to
 * CameraWallpaperService. A permission card is shown only while the camera is not granted; its
 * button requests the permission and hides the card once it is granted. The apply button checks
 * the permission again before launching the picker, since it may have been revoked after the card
 * was hidden.
 */
package com.galravan.tools.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityCameraWallBinding;
import com.galravan.tools.service.CameraWallpaperService;
import com.galravan.tools.utils.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class CameraWallActivity extends BaseActivity<ActivityCameraWallBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status-bar text and dark navigation icons are used unless the raw uiMode equals 33.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("透明桌面");
        binding.ctl.setSubtitle("将手机摄像头设置成壁纸");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        DialogUtils.applyBottomInsets(binding.linear,10);
        // If the camera is already granted at launch, the request card is never shown.
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA))  binding.qxCard.setVisibility(android.view.View.GONE);
        binding.qx.setOnClickListener(v -> XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when the user chose not to be asked again; the request dialog
                // can't reappear, so the app's system permission page is opened instead.
                if (never) XXPermissions.startPermissionActivity(CameraWallActivity.this, permissions);
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    // Animates the layout change so the content below moves smoothly as the card
                    // disappears.
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    binding.qxCard.setVisibility(android.view.View.GONE);
                }
            }
        }));
        binding.button1.setOnClickListener(v -> {
            if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
                try {
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    // The component extra preselects this app's wallpaper service in the picker
                    // instead of showing the full list.
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(context, CameraWallpaperService.class));
                    startActivity(intent);
                } catch (Exception e) {
                    // If no activity can handle the picker intent, starting it throws; the user
                    // gets a toast instead of a crash.
                    e.printStackTrace();
                    Toast.makeText(context, "无法打开动态壁纸设置", Toast.LENGTH_SHORT).show();
                }
            } else Toast.makeText(context, "请授予相关权限后才能够使用", Toast.LENGTH_SHORT).show();
        });
    }

}
