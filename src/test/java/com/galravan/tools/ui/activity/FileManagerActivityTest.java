package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.fragment.RecentFileFragment;
import com.leinardi.android.speeddial.FabWithLabelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** 文件管理: the pictures tab lists the pictures; a tapped one opens its folder, where a checked file is deleted. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerActivityTest {
    private static File file(String path, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(path.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void listsThePicturesNewestFirstAndDeletesTheCheckedFileInItsFolder() throws Exception {
        File cat = file("DCIM/Camera/cat.png", 2_000_000L);
        file("DCIM/Camera/dog.jpg", 1_000_000L);
        file("Music/song.mp3", 3_000_000L);
        FileManagerActivity screen = Robolectric.buildActivity(FileManagerActivity.class, RoutedTitlesTest.open("文件管理")).setup().get();
        screen.binding.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        RecentFileFragment pictures = (RecentFileFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecentFileFragment && f.isResumed()).findFirst().get();
        assertTrue(SearchScreens.waitUntil(() -> pictures.adapter.getData().size() == 2));
        assertEquals("cat.png", pictures.adapter.getItem(0).getName());

        row((RecyclerView) pictures.getView(), 0).performClick();
        Intent folder = shadowOf(screen).getNextStartedActivity();
        FileActivity files = Robolectric.buildActivity(FileActivity.class, folder).setup().get();
        assertTrue(SearchScreens.waitUntil(() -> files.adapter.getData().size() == 2));
        assertEquals(cat.getParent(), files.binding.currentPathTv.getText().toString());
        ((CheckBox) row(files.binding.fileRecycleView, 0).findViewById(R.id.check)).performClick();
        files.binding.fabMenu.open();
        ((FabWithLabelView) files.binding.fabMenu.findViewById(R.id.file_delete)).getFab().performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(SearchScreens.waitUntil(() -> files.adapter.getData().size() == 1));
        assertFalse(cat.exists());
        assertEquals("dog.jpg", files.adapter.getItem(0).getName());
    }
}
