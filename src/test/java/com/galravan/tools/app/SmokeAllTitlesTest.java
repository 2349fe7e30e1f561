package com.galravan.tools.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.galravan.tools.entity.FunctionData;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.manager.FunctionManager;
import com.galravan.tools.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SmokeAllTitlesTest {
    @Test
    public void all() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Set<String> titles = new LinkedHashSet<>();
        for (List<ArrayList<FunctionData>> groups : FunctionManager.getInstance().getAllGroups())
            for (ArrayList<FunctionData> g : groups) for (FunctionData f : g) titles.add(f.getName());
        StringBuilder out = new StringBuilder();
        for (String title : titles) {
            String res;
            try {
                ToolLauncher.openTool(home, title);
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(home).getNextStartedActivity();
                if (next == null) {
                    Dialog d = ShadowDialog.getLatestDialog();
                    res = d != null && d.isShowing() ? "DIALOG" : "NOTHING";
                    if (d != null) d.dismiss();
                } else if (next.getComponent() == null) {
                    res = "INTENT " + next.getAction() + " " + next.getDataString();
                } else {
                    String cls = next.getComponent().getClassName();
                    res = "OPEN " + cls + " " + (next.getStringExtra("网址") != null ? next.getStringExtra("网址") : "");
                    try {
                        @SuppressWarnings("unchecked")
                        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cls);
                        Activity a = Robolectric.buildActivity(c, next).setup().get();
                        shadowOf(Looper.getMainLooper()).idle();
                        a.finish();
                        res += " OK";
                    } catch (Throwable e) {
                        res += " CRASH " + brief(e);
                    }
                }
            } catch (Throwable e) {
                res = "THROW " + brief(e);
            }
            out.append(title).append("\t").append(res).append("\n");
        }
        try (PrintWriter w = new PrintWriter("/tmp/smoke/result.txt", "UTF-8")) { w.print(out); }
    }

    private static String brief(Throwable e) {
        Throwable r = e; while (r.getCause() != null) r = r.getCause();
        StringWriter sw = new StringWriter(); r.printStackTrace(new PrintWriter(sw));
        String[] lines = sw.toString().split("\n");
        StringBuilder b = new StringBuilder(lines[0]);
        for (int i = 1; i < lines.length && i < 6; i++) if (lines[i].contains("galravan") || lines[i].contains("belnofen") || lines[i].contains("calvevan")) b.append(" | ").append(lines[i].trim());
        return b.toString().replace("\t", " ");
    }
}
