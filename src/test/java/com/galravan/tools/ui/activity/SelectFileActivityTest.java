package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** The converters' file chooser: it lists the storage's files of the wanted type and hands back the one checked. */
@RunWith(RobolectricTestRunner.class)
public class SelectFileActivityTest {
    @Test
    public void listsTheFilesOfTheWantedTypeAndHandsBackTheOneChecked() throws Exception {
        File report = writeAReportAndANote();

        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<String> chosen = new AtomicReference<>();
        SelectFileActivity.start(app, new String[] {"docx"}, chosen::set);
        SelectFileActivity screen = Robolectric.buildActivity(SelectFileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        PickedPicture.await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);

        // Nothing checked yet.
        screen.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());

        VideoWallpaperOneActivityTest.tapRow(rows, 0);
        screen.findViewById(R.id.fab).performClick();
        assertEquals(report.getPath(), chosen.get());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keepsTheWantedTypeAndHandsBackTheFileAfterTheScreenIsRecreated() throws Exception {
        File report = writeAReportAndANote();

        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<String> chosen = new AtomicReference<>();
        SelectFileActivity.start(app, new String[] {"docx"}, chosen::set);
        // The phone turned: the screen is built again and its page restored.
        SelectFileActivity screen = Robolectric.buildActivity(SelectFileActivity.class, shadowOf(app).getNextStartedActivity()).setup().recreate().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        PickedPicture.await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);

        VideoWallpaperOneActivityTest.tapRow(rows, 0);
        screen.findViewById(R.id.fab).performClick();
        assertEquals(report.getPath(), chosen.get());
    }

    /** Documents/report.docx (the wanted type) beside Documents/notes.txt; returns the report. */
    private static File writeAReportAndANote() throws Exception {
        File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        docs.mkdirs();
        File report = new File(docs, "report.docx");
        Files.write(report.toPath(), new byte[] {1, 2, 3});
        Files.write(new File(docs, "notes.txt").toPath(), new byte[] {4});
        return report;
    }
}
