/* Stand-in for AppUpdate 3.x (com.azhon.appupdate), which no registry serves: holds the update to download
 * (apk URL, file name, icon, configuration); download() fetches the apk over OkHttp (see DownloadService)
 * into the app's external cache folder and reports to the configuration's listeners. */
package com.azhon.appupdate.manager;

import android.content.Context;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.service.DownloadService;

import java.io.File;

public class DownloadManager {
    private static DownloadManager instance;

    private final Context context;
    private String apkUrl = "";
    private String apkName = "";
    private int smallIcon = -1;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /** The manager made by getInstance(Context), or null when there is none yet. */
    public static synchronized DownloadManager getInstance() {
        return instance;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration != null ? configuration : new UpdateConfiguration();
        return this;
    }

    public UpdateConfiguration getConfiguration() {
        return configuration;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getApkName() {
        return apkName;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    /** Folder the apk is written to. */
    public File getDownloadPath() {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /** Starts downloading the apk (nothing happens while a download is already running). */
    public void download() {
        DownloadService.startDownload(context);
    }
}
