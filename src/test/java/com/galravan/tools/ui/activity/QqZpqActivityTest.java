package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;

/** QQ照片墙获取: the photo wall of the QQ number typed. */
@RunWith(RobolectricTestRunner.class)
public class QqZpqActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void listsThePhotoWallAndPreviewsAPicture() throws Exception {
        QqZpqActivity screen = SearchScreens.search(QqZpqActivity.class, "10001");
        RecyclerView rows = screen.findViewById(R.id.rv);
        // 10001 ends in 1: (1 % 3) + 2 pictures.
        assertEquals(3, rows.getAdapter().getItemCount());

        ShareParseScreensTest.row(rows, 2).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("图片查看", shadowTitle(preview));
    }

    @Test
    public void aSavedPictureClosesTheLoadingDialog() throws Exception {
        QqZpqActivity screen = SearchScreens.search(QqZpqActivity.class, "10001");
        ShareParseScreensTest.row(screen.findViewById(R.id.rv), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        File folder = new File(Environment.getExternalStorageDirectory(), "夸父工具箱/QQ照片墙");
        PickedPicture.await(() -> folder.list() != null && folder.list().length == 1);
        assertTrue(SearchScreens.waitUntil(() -> !loading.isShowing()));
    }

    private static String shadowTitle(Dialog dialog) {
        return String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getTitle());
    }

    @Test
    public void aNumberThatIsNoQqNumberShowsNoWallAndAnEmptyInputIsRefused() throws Exception {
        QqZpqActivity screen = SearchScreens.search(QqZpqActivity.class, "abc");
        RecyclerView rows = screen.findViewById(R.id.rv);
        // The answer has no photo list: the loading dialog closes and the list stays empty (laying it out must not fail).
        PickedPicture.await(() -> rows.getAdapter() != null && !ShadowDialog.getLatestDialog().isShowing());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(0, rows.getAdapter().getItemCount());

        QqZpqActivity empty = SearchScreens.search(QqZpqActivity.class, "");
        assertEquals("输入不能为空", ((TextInputLayout) empty.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(((RecyclerView) empty.findViewById(R.id.rv)).getAdapter());
    }
}
