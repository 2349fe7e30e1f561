/*
 * Posts and removes the notifications for an app update: a plain message, progress updates, a
 * notification that starts the download when tapped, and an install prompt. All of them use the
 * one notify ID from getConfig, so each replaces whichever is showing and cancelNotification
 * removes it. getConfig reads DownloadManager's configuration when that singleton exists and falls
 * back to a default UpdateConfiguration. From Android O on, only showNotification and
 * showDownloadNotification register the channel, so one of them must run before updateProgress or
 * showInstallNotification.
 */
package app.update2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.service.DownloadService;

import java.io.File;

public final class UpdateNotifier {
    /** 显示通知 */
    public static void showNotification(Context context, int iconId, String title, String subText) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering a channel ID that already exists does not reset it, so calling this
            // before every post is harmless.
            createChannel(manager);
        }
        // The default sound is added here and in showDownloadNotification but not in
        // updateProgress, so progress updates stay silent.
        NotificationCompat.Builder builder = buildNotification(context, iconId, title, subText)
                .setDefaults(NotificationCompat.DEFAULT_SOUND);
        manager.notify(getConfig().getNotifyId(), builder.build());
    }

    /** 创建通知渠道 */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createChannel(NotificationManager manager) {
        NotificationChannel customChannel = getConfig().getNotificationChannel();
        // A channel given in the configuration is used as is. Otherwise a low-importance channel
        // is built from the constants.
        if (customChannel == null) {
            customChannel = new NotificationChannel(UpdateConstants.CHANNEL_ID, UpdateConstants.CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            customChannel.enableLights(true);
            customChannel.setShowBadge(true);
        }
        manager.createNotificationChannel(customChannel);
    }

    /** 构建通知对象 */
    private static NotificationCompat.Builder buildNotification(Context context, int iconId, String title, String subText) {
        // Devices before O ignore the channel ID, so an empty one is passed, and getChannelId,
        // which needs O, is not called.
        String channelId = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? getChannelId() : "";
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(iconId)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentText(subText)
                .setAutoCancel(false)
                .setOngoing(true);
    }

    public static void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels by the shared ID, removing whichever of these notifications is showing.
        manager.cancel(getConfig().getNotifyId());
    }

    /** 获取通知渠道ID */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static String getChannelId() {
        NotificationChannel customChannel = getConfig().getNotificationChannel();
        // Falls back to the constant ID when there is no custom channel or its ID is empty. For
        // example, a custom channel with an empty ID resolves to appUpdate.
        if (customChannel == null) {
            return UpdateConstants.CHANNEL_ID;
        }
        String id = customChannel.getId();
        return TextUtils.isEmpty(id) ? UpdateConstants.CHANNEL_ID : id;
    }

    @NonNull
    private static UpdateConfiguration getConfig() {
        // When the singleton is null, every call builds a fresh default configuration, so the
        // notify ID and channel come from its defaults.
        if (DownloadManager.getInstance() == null) {
            return new UpdateConfiguration();
        }
        return DownloadManager.getInstance().getConfiguration();
    }

    public static boolean areNotificationsEnabled2(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 弹出通知提示安装
     *
     * @param context   上下文
     * @param iconId    通知图标
     * @param title     通知标题
     * @param subText   通知内容
     * @param authority FileProvider 授权
     * @param apkFile   安装包文件
     */
    public static void showInstallNotification(Context context, int iconId, String title, String subText, String authority, File apkFile) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the current notification under the shared ID before the install prompt is posted
        // under that same ID.
        manager.cancel(getConfig().getNotifyId());
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setAction(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authority, apkFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        // FLAG_IMMUTABLE stops whoever receives the PendingIntent from changing the install
        // intent.
        int intentFlags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent installPI = PendingIntent.getActivity(context, 0, installIntent, intentFlags);
        Notification notification = buildNotification(context, iconId, title, subText)
                .setContentIntent(installPI)
                .build();
        // Auto-cancel is set on the built notification so that tapping it dismisses it, even
        // though buildNotification turned auto-cancel off.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        manager.notify(getConfig().getNotifyId(), notification);
    }

    /**
     * 点击后启动下载服务的通知
     */
    public static void showDownloadNotification(Context context, int iconId, String title, String subText) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(manager);
        }
        // Tapping starts DownloadService through an explicit intent that carries no extras.
        Intent intent = new Intent(context, DownloadService.class);
        PendingIntent pi = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notification = buildNotification(context, iconId, title, subText)
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentIntent(pi)
                .setDefaults(NotificationCompat.DEFAULT_SOUND);
        manager.notify(getConfig().getNotifyId(), notification.build());
    }

    /**
     * 更新下载进度
     */
    public static void updateProgress(Context context, int iconId, String title, String subText, int maxProgress, int currentProgress) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = buildNotification(context, iconId, title, subText)
                .setProgress(maxProgress, currentProgress, maxProgress == -1);
        manager.notify(getConfig().getNotifyId(), builder.build());
    }

}
