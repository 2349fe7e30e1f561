package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FontIdentifyActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void uploadsThePhotoOffersItsCharactersAndSearchesTheFontOfTheOneChosen() throws Exception {
        FontIdentifyActivity screen = Robolectric.buildActivity(FontIdentifyActivity.class).setup().get();
        // The camera answers with a photo of a line of three characters.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1_000_000L);
        screen.button1.performClick();
        File photo = PickedPicture.write("line.png", PickedPicture.halves(48, 16, Color.BLACK, Color.WHITE));
        LocalMedia media = LocalMedia.generateLocalMedia(photo.getPath(), "image/png");
        media.setRealPath(photo.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        assertEquals(photo.getPath(), screen.lj.getText().toString());

        screen.button2.performClick();
        Dialog[] popup = new Dialog[1];
        PickedPicture.await(() -> (popup[0] = ShadowDialog.getLatestDialog()) != null && popup[0].findViewById(R.id.recyclerView) != null
                && ((RecyclerView) popup[0].findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        ShareParseScreensTest.row(popup[0].findViewById(R.id.recyclerView), 0).performClick();
        popup[0].findViewById(R.id.startSearchLayout).performClick();
        PickedPicture.await(() -> "搜索图片成功2".equals(ShareParseScreensTest.toastText()));
    }
}
