package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.MediaScanner;
import standin.StandInServer;

/**
 * The picture tools of the tool list that answer with a picture dialog: fixed feeds, feeds whose answer
 * names the picture, pictures drawn from typed text (the input sheet's checks), the season picker of
 * 星露谷日历 and the hero search of LOL推荐出装.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaScanner.class)
public class PictureDialogToolsTest {
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        StandInServer.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Waits until the latest dialog is a picture dialog whose picture has loaded, then closes it. */
    private static void awaitPicture(String tool) throws InterruptedException {
        loadedPicture().dismiss();
    }

    /** Waits until the latest dialog is a picture dialog whose picture (or GIF) has loaded; that dialog. */
    private static Dialog loadedPicture() throws InterruptedException {
        PickedPicture.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ImageView image = dialog == null ? null : dialog.findViewById(R.id.imageView);
            return dialog.isShowing() && image != null
                    && (image.getDrawable() instanceof BitmapDrawable || image.getDrawable() instanceof GifDrawable);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the input sheet the tool opened and presses its confirm button; the sheet. */
    private static Dialog type(String text) {
        return type(ShadowDialog.getLatestDialog(), text);
    }

    private static Dialog type(Dialog sheet, String text) {
        ((TextInputEditText) sheet.findViewById(R.id.textInputEditText)).setText(text);
        sheet.findViewById(R.id.button2).performClick();
        return sheet;
    }

    private static String error(Dialog sheet) {
        return String.valueOf(((TextInputLayout) sheet.findViewById(R.id.textInputLayout)).getError());
    }

    @Test
    public void feedPicturesLoadIntoThePictureDialog() throws Exception {
        for (String tool : new String[] {"acg图片", "MC酱图片", "懒加载gif", "摸鱼人日报", "原神日历"}) {
            ToolLauncher.openTool(home, tool);
            awaitPicture(tool);
        }
    }

    /** 简笔画恐龙 and Q版暹罗猫 ask a server on port 56623. */
    @Test
    public void feedPicturesFromAnotherPortLoad() throws Exception {
        for (String tool : new String[] {"简笔画恐龙", "Q版暹罗猫"}) {
            ToolLauncher.openTool(home, tool);
            awaitPicture(tool);
        }
    }

    @Test
    public void picturesNamedByTheAnswerLoad() throws Exception {
        for (String tool : new String[] {"随机腹肌照", "随机IKUN表情包", "随机情侣头像"}) {
            ToolLauncher.openTool(home, tool);
            awaitPicture(tool);
        }
    }

    /** 保存 writes the picture, then the loading dialog closes under the 已保存到 banner. */
    @Test
    public void savingAPictureClosesTheLoadingDialog() throws Exception {
        for (String tool : new String[] {"acg图片", "随机情侣头像"}) {
            ToolLauncher.openTool(home, tool);
            loadedPicture().findViewById(R.id.button2).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            PickedPicture.await(() -> !loading.isShowing());
            assertTrue(tool, PickedPicture.textOnScreen(home).contains(home.getString(R.string.已保存到)));
        }
    }

    /** 懒加载gif's 保存 copies the GIF Glide downloaded into 神奇工具/gif生成. */
    @Test
    public void savingTheGifCopiesTheDownloadedFile() throws Exception {
        ToolLauncher.openTool(home, "懒加载gif");
        loadedPicture().findViewById(R.id.button2).performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "神奇工具/gif生成");
        PickedPicture.await(() -> folder.list() != null && folder.list().length == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("GIF8", new String(Files.readAllBytes(folder.listFiles()[0].toPath()), 0, 4, StandardCharsets.US_ASCII));
    }

    @Test
    public void handwritingTakesAtMostThreeCharacters() throws Exception {
        for (String tool : new String[] {"[手写]我的爱只给xx", "[手写]以爱之名留在xx身边", "[手写]时间会验证我对xx的爱", "流光动图生成"}) {
            ToolLauncher.openTool(home, tool);
            Dialog sheet = type("");
            assertEquals(tool, "输入不能为空/仅支持三长度以内的文字", error(sheet));
            type("王小明儿");
            assertEquals(tool, "输入不能为空/仅支持三长度以内的文字", error(sheet));
            type("王小明");
            awaitPicture(tool);
            sheet.dismiss();
        }
    }

    @Test
    public void placardAndSignatureTakeTheirLines() throws Exception {
        ToolLauncher.openTool(home, "黑丝举牌");
        Dialog sheet = type("一\n二\n三\n四");
        assertEquals("只支持最多3行文字", error(sheet));
        type("今天\n也要\n开心");
        awaitPicture("黑丝举牌");
        sheet.dismiss();

        ToolLauncher.openTool(home, "签名生成");
        sheet = type("我的小站");
        awaitPicture("签名生成");
        sheet.dismiss();
    }

    @Test
    public void stardewCalendarShowsTheSeasonPicked() throws Exception {
        ToolLauncher.openTool(home, "星露谷日历");
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(textIn(picker).contains("选择对应季节日历"));
        click(picker, "秋");
        awaitPicture("星露谷日历");
    }

    @Test
    public void lolBuildsFindTheHeroAndNameAnUnknownOne() throws Exception {
        ToolLauncher.openTool(home, "LOL推荐出装");
        Dialog sheet = type("疾风剑豪");
        awaitPicture("LOL推荐出装");

        type(sheet, "不存在");
        PickedPicture.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取错误:检查英雄名  例如:安妮搜索黑暗之女", ShadowToast.getTextOfLatestToast());
        sheet.dismiss();
    }

    static String textIn(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(textIn(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
