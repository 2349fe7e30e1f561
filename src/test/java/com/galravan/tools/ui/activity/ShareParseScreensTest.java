package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** 短视频去水印, 小世界解析, 图集去水印, 抖音快手去水印 (both screens) and the picture-set screen they open. */
@RunWith(RobolectricTestRunner.class)
public class ShareParseScreensTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    static <T extends Activity> T parse(Class<T> screenClass, String input) {
        T screen = Robolectric.buildActivity(screenClass).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(input);
        screen.findViewById(R.id.fab).performClick();
        return screen;
    }

    /** The text of the latest toast (FancyToast shows its text in its own view). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The row view at position once the list has been laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent awaitStarted(Activity screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        PickedPicture.await(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String error(Activity screen) {
        CharSequence error = ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void shortVideoShowsTheParsedVideoInTheResultSheet() throws Exception {
        ShortVideoActivity screen = parse(ShortVideoActivity.class, "复制打开抖音，看看【好作品】 https://v.douyin.com/iR2kWq8/ 好看");
        PickedPicture.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("作品iR2kWq8", ((TextView) sheet.findViewById(R.id.text)).getText().toString());
        assertEquals("https://media.parser.example/iR2kWq8.jpg", ((TextView) sheet.findViewById(R.id.cover)).getText().toString());
        assertEquals("https://media.parser.example/iR2kWq8.mp4", ((TextView) sheet.findViewById(R.id.video)).getText().toString());

        sheet.findViewById(R.id.videoLayout).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://media.parser.example/iR2kWq8.mp4", opened.getStringExtra("url"));
    }

    @Test
    public void shortVideoRefusesAnEmptyInputAndReportsALinkTheServiceCannotParse() throws Exception {
        ShortVideoActivity empty = parse(ShortVideoActivity.class, "");
        assertEquals("输入不能为空", error(empty));

        parse(ShortVideoActivity.class, "https://www.example.com/watch/42");
        PickedPicture.await(() -> "解析失败，建议重试".equals(toastText()));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void smallWorldShowsTheWorkOfThePastedLink() throws Exception {
        Activity host = Robolectric.buildActivity(Base64Activity.class).setup().get();
        ToolLauncher.openTool(host, "小世界解析");
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.textInputEditText)).setText("看看这个小世界 https://xsj.qq.com/share/Ab12Cd 好看");
        input.findViewById(R.id.button2).performClick();
        PickedPicture.await(() -> ShadowDialog.getLatestDialog() != input && ShadowDialog.getLatestDialog().findViewById(R.id.cover) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("小世界作品Ab12Cd", ((TextView) sheet.findViewById(R.id.text)).getText().toString());
        assertEquals("https://media.parser.example/xsj/Ab12Cd.mp4", ((TextView) sheet.findViewById(R.id.video)).getText().toString());
    }

    /** A link the service cannot parse closes the loading dialog and says so. */
    @Test
    public void smallWorldReportsALinkItCannotParse() throws Exception {
        Activity host = Robolectric.buildActivity(Base64Activity.class).setup().get();
        ToolLauncher.openTool(host, "小世界解析");
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.textInputEditText)).setText("https://www.example.com/watch/42");
        input.findViewById(R.id.button2).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading != input && loading.isShowing());
        PickedPicture.await(() -> !loading.isShowing() && "解析失败，建议重试".equals(toastText()));
    }

    @Test
    public void atlasParseOpensThePictureSetOfANote() throws Exception {
        AtlasParseActivity screen = parse(AtlasParseActivity.class, "http://xhslink.com/a/note/Bx7Yq2");
        Intent opened = awaitStarted(screen);
        assertEquals(TujiActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Arrays.asList("https://media.parser.example/Bx7Yq2/1.jpg", "https://media.parser.example/Bx7Yq2/2.jpg",
                "https://media.parser.example/Bx7Yq2/3.jpg"), opened.getStringArrayListExtra("imgs"));
        assertEquals("作品Bx7Yq2", opened.getStringExtra("text"));

        assertEquals("输入不能为空", error(parse(AtlasParseActivity.class, "")));
    }

    @Test
    public void deWatermarkOffersTheVideoAndItsCover() throws Exception {
        DeWatermarkActivity screen = parse(DeWatermarkActivity.class, "https://v.kuaishou.com/Zx81Qa");
        PickedPicture.await(() -> screen.linear1.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.linear2.getVisibility());

        screen.button3.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://media.parser.example/Zx81Qa.jpg", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.web.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://media.parser.example/Zx81Qa.mp4", opened.getStringExtra("网址"));
        assertEquals("作品Zx81Qa", opened.getStringExtra("名称"));
    }

    @Test
    public void deWatermarkOpensAPictureSetAndReportsAFailedParse() throws Exception {
        Intent opened = awaitStarted(parse(DeWatermarkActivity.class, "看看 https://www.douyin.com/note/7300123"));
        assertEquals(TujiActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getStringArrayListExtra("imgs").size());

        DeWatermarkActivity failed = parse(DeWatermarkActivity.class, "没有链接的文字");
        PickedPicture.await(() -> "解析失败，建议重试".equals(toastText()));
        assertEquals(View.GONE, failed.linear1.getVisibility());
        assertEquals("输入不能为空", error(parse(DeWatermarkActivity.class, "")));
    }

    @Test
    public void deWatermark1PlaysTheVideoInItsWebView() throws Exception {
        DeWatermark1Activity screen = parse(DeWatermark1Activity.class, "https://v.douyin.com/Pq3Lm9/");
        PickedPicture.await(() -> screen.web.getVisibility() == View.VISIBLE);
        assertEquals("https://media.parser.example/Pq3Lm9.mp4", shadowOf(screen.webView).getLastLoadedUrl());
        screen.button1.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://media.parser.example/Pq3Lm9.mp4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("输入不能为空", error(parse(DeWatermark1Activity.class, "")));
    }

    @Test
    public void pictureSetListsItsPicturesAndCopiesTheOneTapped() throws Exception {
        ArrayList<String> imgs = new ArrayList<>(Arrays.asList("https://media.parser.example/a/1.jpg", "https://media.parser.example/a/2.jpg"));
        TujiActivity screen = Robolectric.buildActivity(TujiActivity.class,
                new Intent().putExtra("imgs", imgs).putExtra("text", "两张图")).setup().get();
        assertEquals("两张图", ((TextView) screen.findViewById(R.id.text)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 1).findViewById(R.id.cardview1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        sheet.findViewById(R.id.button3).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://media.parser.example/a/2.jpg", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TujiActivity none = Robolectric.buildActivity(TujiActivity.class).setup().get();
        assertNull(((RecyclerView) none.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void aPictureOfTheSetThatFailsToDownloadClosesTheLoadingDialog() throws Exception {
        TujiActivity screen = Robolectric.buildActivity(TujiActivity.class,
                new Intent().putExtra("imgs", new ArrayList<>(List.of("https://media.parser.example/a/gone"))).putExtra("text", "一张图")).setup().get();
        row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.cardview1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(SearchScreens.waitUntil(() -> !loading.isShowing()));
    }
}
