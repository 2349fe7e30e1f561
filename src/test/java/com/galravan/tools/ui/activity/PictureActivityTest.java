package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureActivityTest {
    @Test
    public void listsTheSeriesGroupsAndATapOpensOne() throws Exception {
        // 图片系列 reads the series page first, then opens the list.
        // The tool list on home opens it.
        ToolLauncher.openTool(Robolectric.buildActivity(HomeActivity.class).setup().get(), "图片系列");
        Intent[] started = new Intent[1];
        PickedPicture.await(() -> {
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null && started[0].getComponent().getClassName().equals(PictureActivity.class.getName());
        });

        PictureActivity screen = Robolectric.buildActivity(PictureActivity.class, started[0]).setup().get();
        RecyclerView groups = screen.findViewById(R.id.recycler);
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 1920);
        assertEquals(2, groups.getAdapter().getItemCount());
        View wallpapers = groups.getChildAt(1);
        assertEquals("壁纸", ((TextView) wallpapers.findViewById(R.id.title)).getText().toString());
        // Its PPT series is left out.
        assertEquals(2, ((RecyclerView) wallpapers.findViewById(R.id.rvs1)).getAdapter().getItemCount());

        assertEquals(View.GONE, wallpapers.findViewById(R.id.rvs1).getVisibility());
        groups.setItemAnimator(null);
        wallpapers.performClick();
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, groups.getChildAt(1).findViewById(R.id.rvs1).getVisibility());
    }

    @Test
    public void withoutTheSeriesPageItCloses() {
        ToolLauncher.itemGroups = null;
        ToolLauncher.pictureTitles = null;
        PictureActivity screen = Robolectric.buildActivity(PictureActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
    }
}
