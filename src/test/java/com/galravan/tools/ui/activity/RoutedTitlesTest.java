package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.ui.activity.memo.MemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Titles of the tool list whose screens were there but that no handler named. */
@RunWith(RobolectricTestRunner.class)
public class RoutedTitlesTest {
    /** Taps title in a group of the tool list; the screen it starts. */
    static Intent open(String title) {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, new Intent().putExtra("标题", "计算工具")).setup().get();
        ToolLauncher.openTool(tools, title);
        return shadowOf(tools).getNextStartedActivity();
    }

    @Test
    public void eachTitleOpensItsScreen() {
        Object[][] routes = {{"便签", MemoActivity.class}, {"图片批量压缩", PictureBatchCompressActivity.class},
                {"VIP视频解析2", VipVideoActivity.class}, {"网页图片提取", SniffingActivity.class},
                {"AI图像擦除", PictureRepairActivity.class}};
        for (Object[] route : routes) {
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), open((String) route[0]).getComponent().getClassName());
        }
    }
}
