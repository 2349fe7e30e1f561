package com.galravan.tools.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.receiver.ResultCallback;

/** 安装包清理: ScanFileService walks a folder tree and reports every .apk file in it. */
@RunWith(RobolectricTestRunner.class)
public class ScanFileServiceTest {

    private static File file(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    /** Scans path for suffix with a fresh service and returns the paths it reported. */
    private static List<String> scan(String path, String suffix) {
        List<String> found = new ArrayList<>();
        ResultCallback callback = new ResultCallback(new Handler(Looper.getMainLooper()));
        callback.setListener((code, data) -> {
            assertEquals(ScanFileService.SCAN_ING, code);
            found.add(data.getString(ScanFileService.PATH_TAG));
        });
        Intent job = new Intent().putExtra(ScanFileService.RECEIVER, callback).putExtra(ScanFileService.SUFFIX_TAG, suffix);
        ScanFileService service = Robolectric.buildService(ScanFileService.class).create().get();
        service.scan(job, path);
        shadowOf(Looper.getMainLooper()).idle();
        return found;
    }

    @Test
    public void reportsTheApkFilesAtEveryDepthAndNothingElse() throws Exception {
        File root = new File(Environment.getExternalStorageDirectory(), "scan");
        File top = file(root, "game.apk");
        File deep = file(new File(root, "Download/old"), "tool.apk");
        file(root, "notes.txt");
        file(new File(root, "Download"), "apk");
        new File(root, "empty").mkdirs();

        List<String> found = scan(root.getAbsolutePath(), "apk");
        assertEquals(2, found.size());
        assertTrue(found.contains(top.getAbsolutePath()));
        assertTrue(found.contains(deep.getAbsolutePath()));

        // A single file is reported when it is an installer.
        assertEquals(List.of(top.getAbsolutePath()), scan(top.getAbsolutePath(), "apk"));
    }

    @Test
    public void aStoppedScanOrAMissingFolderReportsNothing() throws Exception {
        File root = new File(Environment.getExternalStorageDirectory(), "scan2");
        file(root, "a.apk");
        assertEquals(0, scan(new File(root, "missing").getAbsolutePath(), "apk").size());
        ScanFileService.stop();
        assertEquals(0, scan(root.getAbsolutePath(), "apk").size());
        // The next scan asked for runs again.
        ScanFileService.enqueueWork(RuntimeEnvironment.getApplication(), root.getAbsolutePath(), "apk",
                new ResultCallback(new Handler(Looper.getMainLooper())));
        assertEquals(1, scan(root.getAbsolutePath(), "apk").size());
    }
}
