/* Stand-in for AppUpdate 3.x (com.azhon.appupdate), which no registry serves: options of an update download
 * (the listener that hears its progress, the notification id and channel). */
package com.azhon.appupdate.config;

import android.app.NotificationChannel;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.util.ArrayList;
import java.util.List;

public class UpdateConfiguration {
    private int notifyId = 1011;
    private NotificationChannel notificationChannel;
    private final List<OnDownloadListener> listeners = new ArrayList<>();

    public UpdateConfiguration setListener(OnDownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    public List<OnDownloadListener> getListeners() {
        return listeners;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public UpdateConfiguration setNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    /** Channel to post the download notifications on; null = the default channel. */
    public NotificationChannel getNotificationChannel() {
        return notificationChannel;
    }

    public UpdateConfiguration setNotificationChannel(NotificationChannel notificationChannel) {
        this.notificationChannel = notificationChannel;
        return this;
    }
}
