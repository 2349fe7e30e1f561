/*
 * Asks the user for the MANAGE_EXTERNAL_STORAGE permission through XXPermissions.
 * showPermissionDialog shows an explanatory dialog only when the permission is missing; its
 * buttons are wired once the dialog is showing, the positive one closing it and starting the
 * request, the negative one just closing it. The two requestStorageAccess methods skip the dialog
 * and differ in which outcomes get a toast. On a permanent denial every path opens the permission
 * settings screen for the denied list.
 */
package com.galravan.tools.manager;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.galravan.tools.R;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class StoragePermissionManager {
    /**
     * Created eagerly; the class holds no other state, so this one instance serves every caller.
     */
    private static StoragePermissionManager instance = new StoragePermissionManager();

    public static StoragePermissionManager getInstance() {
        return instance;
    }

    /**
     * 绑定对话框的按钮点击事件
     * @param dialog 对话框
     * @param context 上下文
     * @param dialogInterface 对话框接口
     */
    private void bindDialogButtons(AlertDialog dialog, Context context, DialogInterface dialogInterface) {
        // The buttons only exist once the dialog has been shown, which is why this runs from the
        // show listener rather than right after create.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        // A listener set straight on the button replaces the dialog's own close-on-click, so each
        // handler calls dismiss itself.
        positiveButton.setOnClickListener(view ->
                StoragePermissionManager.this.requestStorageFromDialog(dialog, context, view));
        negativeButton.setOnClickListener(view ->
                StoragePermissionManager.dismissDialog(dialog, view));
    }

    /**
     * 从对话框请求存储权限
     * @param dialog 对话框
     * @param context 上下文
     * @param view 视图
     */
    private void requestStorageFromDialog(AlertDialog dialog, Context context, View view) {
        // 关闭对话框
        dialog.dismiss();

        // 请求管理外部存储权限
        XXPermissions.with(context)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> denied, boolean neverAsk) {
                        // A denial without neverAsk does nothing here. Only neverAsk passes the
                        // denied list on to startPermissionActivity.
                        if (neverAsk) {
                            XXPermissions.startPermissionActivity(context, denied);
                        }
                    }

                    @Override
                    public void onGranted(List<String> granted, boolean allGranted) {
                        // 权限授予成功回调
                    }
                });
    }

    /**
     * 关闭对话框
     * @param dialog 要关闭的对话框
     * @param view 点击视图
     */
    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 显示权限申请对话框
     * @param context 上下文
     */
    public void showPermissionDialog(final Context context) {
        // 检查是否已有权限，没有的话显示对话框
        if (!XXPermissions.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // Both buttons get null listeners here; their real handlers are attached in
            // bindDialogButtons once the dialog is showing.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(R.string.申请, null)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();

            // 设置对话框标题
            dialog.setTitle(context.getString(R.string.申请权限));
            // 设置不可取消
            dialog.setCancelable(false);
            // Together with setCancelable(false), neither the back key nor a tap outside closes
            // the dialog, so only the two buttons can.
            dialog.setCanceledOnTouchOutside(false);
            // 设置对话框消息
            dialog.setMessage(Html.fromHtml(context.getString(R.string.储存权限)));
            // 设置对话框显示监听器
            dialog.setOnShowListener(dialogInterface ->
                    StoragePermissionManager.this.bindDialogButtons(dialog, context, dialogInterface));

            // 显示对话框
            dialog.show();

            // 设置对话框宽度（屏幕宽度的90%）
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Integer division runs first: a 1080-pixel-wide screen gives 1080 / 10 = 108, times 9
            // = 972; a 1085-pixel screen also gives 972, since the remainder is dropped.
            params.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
            // The width is changed after show(), and the attributes are written back to the window
            // so the new width takes effect.
            dialog.getWindow().setAttributes(params);
        }
    }

    /**
     * 判断是否有存储权限
     * @param context 上下文
     * @return 是否有权限
     */
    public boolean hasStoragePermission(Context context) {
        // The same check showPermissionDialog makes before deciding whether to show anything.
        return XXPermissions.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * 请求存储权限（简化版）
     * @param context 上下文
     */
    public void requestStorageAccess(final Context context) {
        // A plain denial passes silently; only a permanent denial (toast plus settings screen) or
        // a full grant is reported to the user.
        XXPermissions.with(context)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> denied, boolean neverAsk) {
                        if (neverAsk) {
                            ToastUtils2.show("存储权限获取失败");
                            XXPermissions.startPermissionActivity(context, denied);
                        }
                    }
                    @Override
                    public void onGranted(List<String> granted, boolean allGranted) {
                        if (allGranted) {
                            ToastUtils2.show("存储权限获取成功");
                        }
                    }
                });
    }

    /**
     * 强制请求存储权限（被永久拒绝时引导跳转设置）
     * @param context 上下文
     */
    public void requestStorageAccessVerbose(final Context context) {
        // Unlike requestStorageAccess, every denial gets a toast: a permanent one also opens the
        // settings screen, any other only shows a failure message.
        XXPermissions.with(context)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> denied, boolean neverAsk) {
                        if (neverAsk) {
                            ToastUtils2.show("被永久拒绝授权，请手动授予存储权限");
                            // 引导用户前往设置界面手动授予权限
                            XXPermissions.startPermissionActivity(context, denied);
                        } else {
                            ToastUtils2.show("获取存储权限失败");
                        }
                    }
                    @Override
                    public void onGranted(List<String> granted, boolean allGranted) {
                        if (allGranted) {
                            ToastUtils2.show("获取存储权限成功");
                        }
                    }
                });
    }
}
