package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.Member;

/** 应用管理(Apk提取): lists the installed apps, by kind (system, user, frozen) and by name; a member tool. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Before
    public void install() {
        install("com.android.camera2", "Camera", true, true);
        install("com.example.notes", "Notes", false, true);
        install("com.example.weather", "Weather", false, false);
    }

    private static void install(String pkg, String label, boolean system, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.applicationInfo.enabled = enabled;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The names the list shows, top to bottom. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
            adapter.onBindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.song)).getText().toString());
        }
        return names;
    }

    private static void press(AppActivity screen, int button) {
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsEveryAppThenFiltersByKindAndName() throws Exception {
        SearchScreens.openHome();
        AppActivity screen = Robolectric.buildActivity(AppActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> shown(list).contains("Weather")));
        assertTrue(shown(list).containsAll(List.of("Camera", "Notes", "Weather")));

        press(screen, R.id.b2);
        assertTrue(shown(list).contains("Camera"));
        assertFalse(shown(list).contains("Notes"));
        press(screen, R.id.b3);
        assertTrue(shown(list).contains("Notes"));
        assertFalse(shown(list).contains("Camera"));
        assertFalse("a frozen app is not among the user apps", shown(list).contains("Weather"));
        press(screen, R.id.b4);
        assertEquals(List.of("Weather"), shown(list));

        SearchView search = (SearchView) shadowOf(screen).getOptionsMenu().findItem(R.id.app_bar_search).getActionView();
        search.setQuery("NOT", false);
        assertEquals(List.of("Notes"), shown(list));
        search.setQuery("", false);
        assertTrue(shown(list).containsAll(List.of("Camera", "Notes", "Weather")));
    }

    /** 分享软件 copies the app's APK into 夸父工具箱/应用管理/安装包 and offers it to a chooser through the provider. */
    @Test
    public void sharingAnAppOffersItsApkToAChooser() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.apk");
        Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4});
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.example.notes").applicationInfo.sourceDir = apk.getPath();
        AppActivity screen = tapTheNotesRow();

        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().setItemChecked(7, true);
        menu.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] chooser = new Intent[1];
        assertTrue(SearchScreens.waitUntil(() -> chooser[0] != null || (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Uri stream = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        try (Cursor file = screen.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("Notes-2.1.apk", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(4, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    /** 提取APK of an app whose package file cannot be read says it failed, instead of naming a saved file. */
    @Test
    public void extractingAnUnreadableApkReportsAFailure() throws Exception {
        tapTheNotesRow();

        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().setItemChecked(3, true);
        menu.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(SearchScreens.waitUntil(() -> "提取失败".equals(ShareParseScreensTest.toastText())));
    }

    /** A member opens 应用管理 and taps the Notes row: its action menu shows. */
    private static AppActivity tapTheNotesRow() throws InterruptedException {
        SearchScreens.openHome();
        Member.signIn();
        AppActivity screen = Robolectric.buildActivity(AppActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> shown(list).contains("Notes")));
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, shown(list).indexOf("Notes"));
        row.itemView.findViewById(R.id.cardview1).performClick();
        return screen;
    }
}
