package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.service.ScanFileService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** 安装包清理: the scan lists each installation package on the storage; a tapped one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class ScanApkActivityTest {
    @Test
    public void listsThePackagesFoundAndDeletesTheOneTapped() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/old/game.apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[] {'P', 'K', 3, 4});
        }
        // The phone's package manager reads the archive.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        ScanApkActivity screen = Robolectric.buildActivity(ScanApkActivity.class, RoutedTitlesTest.open("安装包清理")).setup().get();
        shadowOf(screen.getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);

        // The phone runs the scan job the screen queued.
        Intent job = new Intent("action.SCAN").putExtra(ScanFileService.RECEIVER, screen.receiver)
                .putExtra(ScanFileService.PATH_TAG, Environment.getExternalStorageDirectory().getPath())
                .putExtra(ScanFileService.SUFFIX_TAG, "apk");
        ServiceController<ScanFileService> service = Robolectric.buildService(ScanFileService.class, job).create();
        service.get().onHandleWork(job);
        service.destroy();
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertEquals(1, screen.adapter.getData().size());
        assertEquals("game.apk", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.name)).getText().toString());
        assertEquals("共1个安装包，点击删除", screen.toolbar.getSubtitle().toString());

        list.getLayoutManager().findViewByPosition(0).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(apk.exists());
        assertEquals(0, screen.adapter.getData().size());
        assertEquals("共0个安装包，点击删除", screen.toolbar.getSubtitle().toString());
    }
}
