/*
 * Background job that walks a directory tree and reports each matching file to a ResultReceiver
 * with code SCAN_ING. A file matches when ClassNameUtils.getLastSegment of its path equals the
 * requested suffix. enqueueWork packs the path, suffix and callback into the intent, and
 * onHandleWork hands the path to the recursive scan. A static volatile flag lets another thread
 * cancel the walk. A static instance field shows whether the service is alive, and onDestroy posts
 * an EmptyTypeB event on EventBus.
 */
package com.galravan.tools.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.galravan.tools.utils.ClassNameUtils;

import java.io.File;
import java.util.Objects;

import app.event.EmptyTypeB;

import app.receiver.ResultCallback;

import org.greenrobot.eventbus.EventBus;

public class ScanFileService extends JobIntentService {
    /**
     * Set in onCreate and cleared in onDestroy; isStart reads it.
     */
    private static ScanFileService instance;
    /**
     * Volatile, so a stop() call from another thread is seen by the worker thread.
     */
    private static volatile boolean isStop = false;

    /**
     * 扫描状态，扫描进行中
     */
    public static final int SCAN_ING = 1;
    /**
     * 扫描状态，扫描完成
     */
    public static final int SCAN_FINISH = 2;
    /**
     * Every scan is queued under this one job id.
     */
    public static final int DOWNLOAD_JOB_ID = 1000;
    private static final String ACTION_SCAN = "action.SCAN";
    public static final String RECEIVER = "receiver";
    public static final String PATH_TAG = "path";
    public static final String SUFFIX_TAG = "suffix";
    private static final String TAG = ScanFileService.class.getSimpleName();

    public static boolean isStart() {
        return instance != null;
    }

    public static void enqueueWork(Context context, String path, String suffix, ResultCallback callback) {
        Intent intent = new Intent(context, ScanFileService.class);
        intent.putExtra(RECEIVER, callback);
        intent.putExtra(PATH_TAG, path);
        intent.putExtra(SUFFIX_TAG, suffix);
        intent.setAction(ACTION_SCAN);
        // Resets the flag before queueing, so an earlier stop() does not cancel the new scan.
        isStop = false;
        enqueueWork(context, ScanFileService.class, DOWNLOAD_JOB_ID, intent);
    }

    public static void stop() {
        // The flag is checked only when scan is entered. Files in the directory loop already
        // running are still reported, but no further subdirectory is walked.
        isStop = true;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        // Subscribers learn from this event that the service has ended.
        EventBus.getDefault().post(new EmptyTypeB());
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onHandleWork(@NonNull Intent intent) {
        if (intent.getAction() != null) {
            switch (Objects.requireNonNull(intent.getAction())) {
                case ACTION_SCAN:
                    String path = intent.getStringExtra(PATH_TAG);
                    scan(intent, path);
                    break;
                default:
                    break;
            }
        }
    }

    public void scan(Intent i, String scanDirectory) {
        if (isStop) return;
        File scanDir = new File(scanDirectory);
        String type = i.getStringExtra(SUFFIX_TAG);
        ResultReceiver receiver = i.getParcelableExtra(RECEIVER);
        // A path that is not a directory, such as a single file or a path that does not exist, is
        // matched against the suffix directly.
        if (!scanDir.isDirectory()) {
            String typeTemp = ClassNameUtils.getLastSegment(scanDir.getAbsolutePath());
            if (type.equals(typeTemp)) {
                Bundle bundle = new Bundle();
                bundle.putString(PATH_TAG, scanDir.getAbsolutePath());
                receiver.send(SCAN_ING, bundle);
            }
            return;
        }

        File[] files = scanDir.listFiles();
        // listFiles returns null for an unreadable path, and empty directories have nothing to
        // walk.
        if (files == null || files.length <= 0)
            return;
        for (int i1 = 0; i1 < files.length; i1++) {
            // Entries that are neither files nor directories are skipped.
            if (files[i1].isFile()) {
                String typeTemp = ClassNameUtils.getLastSegment(files[i1].getAbsolutePath());
                if (type.equals(typeTemp)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(PATH_TAG, files[i1].getAbsolutePath());
                    receiver.send(SCAN_ING, bundle);
                }
            } else if (files[i1].isDirectory()) {
                // Recursion goes as deep as the directories are nested, and each call reads the
                // suffix and receiver again from the same intent.
                scan(i, files[i1].getAbsolutePath());
            }
        }
    }
}
