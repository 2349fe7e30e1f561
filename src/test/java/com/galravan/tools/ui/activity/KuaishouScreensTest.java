package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import standin.StandInServer;

/** 快手作品解析, 快手图集下载 and the Kuaishou sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouScreensTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** Types the link, presses parse and confirms the work type at position choice. */
    private static KuaishouParseActivity parseWork(String link, int choice) {
        KuaishouParseActivity screen = Robolectric.buildActivity(KuaishouParseActivity.class).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(link);
        screen.findViewById(R.id.fab).performClick();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        types.getListView().setItemChecked(choice, true);
        types.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return screen;
    }

    /** "kind：link" of each row of the list, sorted (rows arrive in no fixed order). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static TreeSet<String> rows(RecyclerView list) {
        TreeSet<String> rows = new TreeSet<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.content)).getText() + "："
                    + ((TextView) holder.itemView.findViewById(R.id.name)).getText());
        }
        return rows;
    }

    @Test
    public void videoWorkListsItsVideoAndCover() throws Exception {
        RecyclerView list = parseWork("https://m.gifshow.com/fw/photo/3xq7kw?photoId=3xq7kw&shareId=9", 0).findViewById(R.id.rv);
        PickedPicture.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(new TreeSet<>(Arrays.asList("视频：https://media.parser.example/ks/3xq7kw.mp4",
                "图片：https://media.parser.example/ks/3xq7kw.jpg")), rows(list));
    }

    @Test
    public void pictureWorkFillsTheGridAndAVideoIsNoPictureSet() throws Exception {
        RecyclerView grid = parseWork("https://m.gifshow.com/fw/photo/5p21?photoId=5p21&shareId=9", 1).findViewById(R.id.rv);
        PickedPicture.await(() -> grid.getAdapter().getItemCount() == 3);

        parseWork("https://m.gifshow.com/fw/photo/3xq7kw?photoId=3xq7kw&shareId=9", 1);
        PickedPicture.await(() -> "解析失败".equals(ShareParseScreensTest.toastText()));
    }

    @Test
    public void linkWithoutAWorkIdFailsAndAnEmptyInputIsRefused() throws Exception {
        KuaishouParseActivity screen = parseWork("https://m.gifshow.com/fw/photo/3xq7kw", 0);
        PickedPicture.await(() -> "解析失败".equals(ShareParseScreensTest.toastText()));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());

        KuaishouParseActivity empty = Robolectric.buildActivity(KuaishouParseActivity.class).setup().get();
        Dialog before = ShadowDialog.getLatestDialog();
        empty.findViewById(R.id.fab).performClick();
        assertEquals("输入不能为空", ((TextInputLayout) empty.findViewById(R.id.textInputLayout)).getError().toString());
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void pictureDownloaderOpensThePicturesOfTheSet() throws Exception {
        GifmakerPictureActivity screen = Robolectric.buildActivity(GifmakerPictureActivity.class).setup().get();
        screen.textInputEditText.setText("快手图集 https://v.m.chenzhongtech.com/fw/photo/5p21?photoId=5p21&cc=share");
        screen.fab.performClick();
        PickedPicture.await(() -> "共3张图片".equals(ShareParseScreensTest.toastText()));
        assertEquals(3, screen.rv.getAdapter().getItemCount());

        ShareParseScreensTest.row(screen.rv, 0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(TujiActivity.class.getName(), opened.getComponent().getClassName());
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            expected.add("https://media.parser.example/ks/5p21/" + i + ".jpg");
        }
        assertEquals(expected, opened.getStringArrayListExtra("imgs"));
    }

    @Test
    public void pictureDownloaderRefusesAVideoAndTextWithoutALink() throws Exception {
        GifmakerPictureActivity video = Robolectric.buildActivity(GifmakerPictureActivity.class).setup().get();
        video.textInputEditText.setText("https://m.gifshow.com/fw/photo/3xq7kw?photoId=3xq7kw");
        video.fab.performClick();
        PickedPicture.await(() -> "解析失败：该作品不是图集".equals(ShareParseScreensTest.toastText()));
        assertEquals(0, video.rv.getAdapter().getItemCount());

        GifmakerPictureActivity text = Robolectric.buildActivity(GifmakerPictureActivity.class).setup().get();
        text.textInputEditText.setText("一段没有链接的文字");
        text.fab.performClick();
        assertEquals("请输入快手图集分享链接", text.textInputLayout.getError().toString());
    }

    @Test
    public void signInAsksForThePhoneNumberFirst() {
        KuaiShouActivity screen = Robolectric.buildActivity(KuaiShouActivity.class).setup().get();
        screen.findViewById(R.id.verifyCodeBtn).performClick();
        assertEquals("请输入手机号", ((TextInputLayout) screen.findViewById(R.id.phoneInputLayout)).getError().toString());

        ((TextInputEditText) screen.findViewById(R.id.phoneInputEditText)).setText("13800138000");
        assertTrue(((TextInputLayout) screen.findViewById(R.id.phoneInputLayout)).getError() == null);
        screen.findViewById(R.id.verifyCodeBtn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
