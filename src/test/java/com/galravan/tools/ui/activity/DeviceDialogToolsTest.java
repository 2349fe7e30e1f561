package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.ui.popup.MagnetRecommendPopup;
import com.galravan.tools.ui.popup.PanRecommendPopup;
import com.galravan.tools.utils.RootUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The device, QQ, sound and chooser tools of the tool list: each opens a dialog or popup on home and acts
 * from there (the root tools tell the user there is no root, the QQ tools hand the number to QQ's links,
 * the greeting cards and 论文降重 open the page picked, 获取qrsig shows the login code of its product).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDialogToolsTest {
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        // The root tools below (高级重启 among them) would really run their commands where su works.
        assertFalse("the shell must have no root here (stubs/bin/su first on the PATH)", RootUtils.hasRoot());
        StandInServer.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowDialog.reset();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // What home started on its own is not the tools' doing.
        }
    }

    private AlertDialog open(String tool) {
        ToolLauncher.openTool(home, tool);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types into the dialog_edit field of the dialog and presses its confirm button. */
    private static void confirm(AlertDialog dialog, String text) {
        ((TextInputEditText) dialog.findViewById(R.id.textInputEditText)).setText(text);
        dialog.findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(AlertDialog dialog) {
        return String.valueOf(((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getError());
    }

    private Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void deviceInfoShowsThePhonesModel() {
        AlertDialog dialog = open("查看设备信息");
        String info = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(info, info.contains("版本： " + Build.MODEL));
        assertTrue(info, info.contains("硬件制造商： " + Build.MANUFACTURER));
    }

    @Test
    public void batteryDisguiseChecksTheLevelAndNeedsRoot() {
        AlertDialog dialog = open("电量伪装");
        confirm(dialog, "");
        assertEquals("请输入电量值", error(dialog));
        confirm(dialog, "0");
        assertEquals("电量值不能为0", error(dialog));
        assertTrue(dialog.isShowing());

        // su refuses here: the dialog closes and the user is told there is no root.
        confirm(dialog, "50");
        assertFalse(dialog.isShowing());
        assertTrue(PickedPicture.textOnScreen(home).contains("没有Root权限"));
    }

    @Test
    public void rootChoicesTellTheUserThereIsNoRoot() {
        for (String tool : new String[] {"高级重启", "DPI修改", "隐藏状态栏/导航栏"}) {
            AlertDialog dialog = open(tool);
            assertFalse(tool, PickedPicture.textOnScreen(home).contains("没有Root权限"));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(tool, dialog.isShowing());
            assertTrue(tool, PickedPicture.textOnScreen(home).contains("没有Root权限"));
            // The banner goes after a few seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
    }

    @Test
    public void vibratorStartsAndStopsThePattern() {
        AlertDialog dialog = open("振动器");
        Vibrator vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
        dialog.findViewById(R.id.button2).performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(shadowOf(vibrator).isVibrating());
        dialog.findViewById(R.id.button2).performClick();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void flashlightWithoutAFlashSaysSoAndStops() throws Exception {
        // This phone has no camera, hence no flash.
        AlertDialog dialog = open("闪光灯");
        assertEquals("闪光", ((TextView) dialog.findViewById(R.id.button2)).getText().toString());
        dialog.findViewById(R.id.button2).performClick();
        PickedPicture.await(() -> "该设备没有可用的闪光灯".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ToolLauncher.enabled);
        dialog.dismiss();
    }

    @Test
    public void qqToolsHandTheNumberToQq() {
        AlertDialog chat = open("QQ临时会话");
        confirm(chat, "");
        assertEquals("请输入QQ帐号", error(chat));
        confirm(chat, "10001");
        assertFalse(chat.isShowing());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001&version=1", started().getDataString());

        confirm(open("搜索隐藏QQ"), "10002");
        assertEquals("mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=10002", started().getDataString());

        confirm(open("搜索隐藏Q群"), "123456");
        assertEquals("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=123456&card_type=group&source=qrcode",
                started().getDataString());
    }

    @Test
    public void arrivalSoundSpeaksTheAmount() {
        AlertDialog dialog = open("支付宝到账音效");
        confirm(dialog, "99999999999");
        assertEquals("输入金额太大了，我反应不过来了", ShadowToast.getTextOfLatestToast());

        confirm(dialog, "100");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(tts);
        // The speech engine comes up and speaks what was asked for meanwhile.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("支付宝到账100元", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void dpiCustomButtonOpensTheCustomDialogWhichNeedsAValue() {
        AlertDialog presets = open("DPI修改");
        presets.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog custom = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(custom != presets && custom.isShowing());
        confirm(custom, "");
        assertEquals("请输入DPI值", error(custom));
        confirm(custom, "400");
        assertFalse(custom.isShowing());
        assertTrue(PickedPicture.textOnScreen(home).contains("没有Root权限"));
    }

    @Test
    public void arrivalSoundAsksForTheAmountWhenItIsEmpty() {
        AlertDialog dialog = open("支付宝到账音效");
        confirm(dialog, "");
        assertEquals("请输入金额数量", error(dialog));
        assertTrue(ShadowToast.getTextOfLatestToast() == null);
    }

    @Test
    public void searchToolsRecommendTheirAppWhenItIsMissing() {
        ToolLauncher.openTool(home, "网盘搜索");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog pan = ShadowDialog.getLatestDialog();
        PanRecommendPopup panPopup = find(pan, PanRecommendPopup.class);
        assertNotNull(panPopup);
        panPopup.findViewById(R.id.down).performClick();
        assertEquals("https://downloads.example/pan", started().getDataString());
        panPopup.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ToolLauncher.openTool(home, "磁力搜索");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(ShadowDialog.getLatestDialog(), MagnetRecommendPopup.class));
    }

    @Test
    public void greetingCardsOpenTheStylePicked() {
        String[][] cases = {{"圣诞节祝福", "样式2", "https://www.greeting.example/demo/Christmas/v2/"},
                {"点燃我，温暖你", "样式13", "https://www.greeting.example/demo/love/v13/"},
                {"爱心表白", "样式1", "https://www.greeting.example/demo/love/"}};
        for (String[] c : cases) {
            ToolLauncher.openTool(home, c[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(c[0], PictureDialogToolsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), c[1]));
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = started();
            assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(c[2], page.getStringExtra("网址"));
            assertEquals(c[0], page.getStringExtra("名称"));
        }
    }

    @Test
    public void paperRewritingOpensTheSiteChosen() {
        AlertDialog chooser = open("论文降重");
        chooser.getListView().performItemClick(null, 1, 1);
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://www.papereasy.com/online/", started().getStringExtra("网址"));
    }

    @Test
    public void qrsigShowsTheLoginCodeOfEachProduct() throws Exception {
        String[][] cases = {{"获取qrsig(空间)", "kongjian-"}, {"获取qrsig(群)", "qun-"}, {"获取qrsig(音乐)", "qqmusic-"}};
        for (String[] c : cases) {
            ToolLauncher.openTool(home, c[0]);
            PickedPicture.await(() -> PictureDialogToolsTest.textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains("请使用QQ扫码登录"));
            String shown = PictureDialogToolsTest.textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(c[0] + ": " + shown, shown.contains("qrsig：" + c[1]));
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    private static <V extends android.view.View> V find(Dialog dialog, Class<V> type) {
        return findIn(dialog.getWindow().getDecorView(), type);
    }

    private static <V extends android.view.View> V findIn(android.view.View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            V found = findIn(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
