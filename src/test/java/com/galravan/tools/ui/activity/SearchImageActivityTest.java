package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchImageActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** 以图搜图 is a member tool: it opens from home. */
    private static SearchImageActivity open() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        return Robolectric.buildActivity(SearchImageActivity.class).setup().get();
    }

    /** Taps the pick button, checks the chooser asks for an image and answers with picked. */
    private static void pick(SearchImageActivity screen, Uri picked) {
        screen.findViewById(R.id.button1).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent request = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(screen).clearNextStartedActivities();
    }

    @Test
    public void uploadsTheLocalPictureForItsAddressAndSearchingNeedsAVipSignIn() throws Exception {
        SearchImageActivity screen = open();
        TextInputEditText address = screen.findViewById(R.id.textInputEditText);
        File picture = PickedPicture.write("search.png", PickedPicture.halves(8, 8, Color.RED, Color.BLUE));
        pick(screen, Uri.fromFile(picture));
        PickedPicture.await(() -> address.getText().length() > 0);
        assertTrue(address.getText().toString(), address.getText().toString().matches("https://api\\.example/i/[0-9a-f]{32}\\.jpg"));
        assertEquals("图片已上传，请选择搜索引擎", ShadowToast.getTextOfLatestToast());

        LinearLayout engines = screen.findViewById(R.id.engines);
        assertEquals(SearchImageActivity.ENGINES.length, engines.getChildCount());
        ((Button) engines.getChildAt(0)).performClick();
        ShadowLooper.idleMainLooper();
        PictureClarityActivityTest.closeVipPopup();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void refusesANonAddressAndReportsAPictureItCannotRead() throws Exception {
        SearchImageActivity screen = open();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText("cat.png");
        ((LinearLayout) screen.findViewById(R.id.engines)).getChildAt(0).performClick();
        assertEquals("请输入图片链接或选择本地图片",
                ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        pick(screen, Uri.fromFile(new File(screen.getCacheDir(), "gone.png")));
        PickedPicture.await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("上传失败"));
    }
}
