package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** 王者一图识英雄, 王者荣耀图集 and the skin screen: the hero list, and each hero's pictures or skins. */
@RunWith(RobolectricTestRunner.class)
public class SgameScreensTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void oneHeroPictureOpensTheTappedHerosBigPicture() throws Exception {
        SgameInfoActivity screen = Robolectric.buildActivity(SgameInfoActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        PickedPicture.await(() -> rows.getAdapter() != null);
        assertEquals(6, rows.getAdapter().getItemCount());

        VideoWallpaperOneActivityTest.tapRow(rows, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://game.gtimg.cn/images/yxzj/m/m201706/images/heropicdetail/106.jpg", opened.getStringExtra("网址"));
    }

    @Test
    public void galleryShowsTheFirstHerosSkinsThenTheTappedOnes() throws Exception {
        SgameImageActivity screen = Robolectric.buildActivity(SgameImageActivity.class).setup().get();
        RecyclerView heroes = screen.findViewById(R.id.rv);
        RecyclerView skins = screen.findViewById(R.id.rv1);
        PickedPicture.await(() -> skins.getAdapter() != null);
        assertEquals(6, heroes.getAdapter().getItemCount());
        // Hero 105's page names 2 + 105 % 3 = 2 skins.
        assertEquals(2, skins.getAdapter().getItemCount());

        RecyclerView.Adapter<?> before = skins.getAdapter();
        VideoWallpaperOneActivityTest.tapRow(heroes, 2);
        PickedPicture.await(() -> skins.getAdapter() != before);
        assertEquals(4, skins.getAdapter().getItemCount());
    }

    @Test
    public void skinScreenOpensTheTappedSkinsBigPicture() throws Exception {
        SgameActivity screen = Robolectric.buildActivity(SgameActivity.class).setup().get();
        PickedPicture.await(() -> screen.rv1.getAdapter().getItemCount() > 0);
        assertEquals(6, screen.rv.getAdapter().getItemCount());
        assertEquals(2, screen.rv1.getAdapter().getItemCount());

        // The hero strip scrolls sideways.
        screen.rv.scrollToPosition(2);
        VideoWallpaperOneActivityTest.tapRow(screen.rv, 2);
        PickedPicture.await(() -> screen.rv1.getAdapter().getItemCount() == 4);
        VideoWallpaperOneActivityTest.tapRow(screen.rv1, 3);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://game.gtimg.cn/images/yxzj/img201606/skin/hero-info/107/107-bigskin-4.jpg", opened.getStringExtra("网址"));
        assertEquals("皮肤107-4", opened.getStringExtra("名称"));
    }

    @Test
    public void aFailedSkinDownloadClosesTheLoadingDialog() throws Exception {
        SgameImageActivity screen = Robolectric.buildActivity(SgameImageActivity.class).setup().get();
        RecyclerView skins = screen.findViewById(R.id.rv1);
        PickedPicture.await(() -> skins.getAdapter() != null);
        VideoWallpaperOneActivityTest.tapRow(skins, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The stand-in has no skin pictures (game.gtimg.cn), so the download fails as on a lost network.
        assertTrue(SearchScreens.waitUntil(() -> !loading.isShowing()));
    }
}
