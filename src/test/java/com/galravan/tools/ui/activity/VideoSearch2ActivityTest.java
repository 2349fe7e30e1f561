package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.activity.movie.MovieDetailsActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoSearch2ActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** Types the title, presses search and waits for the state line to report. */
    private static VideoSearch2Activity search(String title) throws InterruptedException {
        VideoSearch2Activity screen = Robolectric.buildActivity(VideoSearch2Activity.class).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(title);
        screen.findViewById(R.id.button1).performClick();
        TextView state = screen.findViewById(R.id.state);
        PickedPicture.await(() -> !state.getText().toString().startsWith("正在"));
        return screen;
    }

    @Test
    public void listsTheTitlesFoundAndOpensOneWithItsStreamList() throws Exception {
        VideoSearch2Activity screen = search("流浪");
        assertEquals("共2个结果（第1/1页）", ((TextView) screen.findViewById(R.id.state)).getText().toString());
        RecyclerView rows = screen.findViewById(R.id.rv);
        assertEquals(2, rows.getAdapter().getItemCount());

        VideoWallpaperOneActivityTest.tapRow(rows, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("流浪地球2", opened.getStringExtra("name"));
        assertEquals("科幻片", opened.getStringExtra("pubdate"));
        // Of the share page list and the m3u8 list, the m3u8 one.
        String playUrl = opened.getStringExtra("playurl");
        assertTrue(playUrl, playUrl.matches("第1集\\$https://cj\\.lziapi\\.com/play/[0-9a-f]{8}/index\\.m3u8"));
    }

    @Test
    public void anEmptyTitleIsRefusedAndAnUnknownOneFindsNothing() throws Exception {
        VideoSearch2Activity screen = Robolectric.buildActivity(VideoSearch2Activity.class).setup().get();
        screen.findViewById(R.id.button1).performClick();
        assertEquals("请输入影视名称", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        screen = search("不存在的片");
        assertEquals("没有找到“不存在的片”", ((TextView) screen.findViewById(R.id.state)).getText().toString());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
