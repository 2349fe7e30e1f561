package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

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
}
