package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.DialogFeeds;
import standin.StandInServer;

/**
 * The text tools of the tool list that answer with a copy dialog (title + text) instead of a screen:
 * fetched feeds, the 答案之书 question sheet, and the texts the app carries itself.
 */
@RunWith(RobolectricTestRunner.class)
public class TextDialogToolsTest {
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        StandInServer.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Opens the title as the tool list does and waits for the copy dialog headed title; its text. */
    private String open(String tool, String title) throws InterruptedException {
        ToolLauncher.openTool(home, tool);
        return awaitCopyDialog(title);
    }

    private static String awaitCopyDialog(String title) throws InterruptedException {
        PickedPicture.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView head = dialog == null ? null : dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            return dialog.isShowing() && head != null && title.equals(head.getText().toString());
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static boolean oneOf(String[] feed, String text) {
        return Arrays.asList(feed).contains(text);
    }

    @Test
    public void questionAndAnswerFeedsShowBothParts() throws Exception {
        String reply = open("神回复", "神回复").trim();
        assertTrue(reply, Arrays.stream(DialogFeeds.REPLIES).anyMatch(p -> reply.equals(p[0] + "\n" + p[1])));

        String ruozhiba = open("随机弱智吧问答", "随机弱智吧问答");
        assertTrue(ruozhiba, Arrays.stream(DialogFeeds.RUOZHIBA).anyMatch(p -> ruozhiba.equals("问:" + p[0] + "\n\n答:" + p[1])));

        String novel = open("随机小说推文", "随机小说推文").trim();
        assertTrue(novel, Arrays.stream(DialogFeeds.NOVELS).anyMatch(p -> novel.equals(p[0] + "\n" + p[1])));
    }

    @Test
    public void plainTextFeedsShowTheirAnswer() throws Exception {
        assertTrue(oneOf(DialogFeeds.PERSONAS, open("获取人设", "获取人设")));
        assertTrue(oneOf(DialogFeeds.DIRTY_JOKES, open("污妖王", "污妖王")));
        assertTrue(oneOf(DialogFeeds.FLATTERY, open("评论区马屁精", "评论区马屁精")));
        assertTrue(oneOf(DialogFeeds.JOKES, open("随机笑话", "随机笑话")));
    }

    @Test
    public void jsonFeedsShowTheirTextField() throws Exception {
        assertTrue(oneOf(DialogFeeds.KFC, open("疯狂星期四", "疯狂星期四")));
        // 疯狂星期四2 reads data.copywriting and shows it under the first one's title.
        assertTrue(oneOf(DialogFeeds.KFC2, open("疯狂星期四2", "疯狂星期四")));
        assertTrue(oneOf(DialogFeeds.POISON, open("毒鸡汤②", "毒鸡汤②")));
        assertTrue(oneOf(DialogFeeds.PRAISE, open("彩虹屁生成器", "彩虹屁生成器")));
        assertTrue(oneOf(DialogFeeds.GENSHIN, open("原神一言", "原神一言")));
    }

    @Test
    public void askedAgainAFeedShowsItsNextItem() throws Exception {
        String first = open("第五人格随机发癫句子", "第五人格随机发癫句子");
        assertTrue(first, oneOf(DialogFeeds.IDENTITY_V, first));
        ShadowDialog.getLatestDialog().dismiss();
        String next = open("第五人格随机发癫句子", "第五人格随机发癫句子");
        assertTrue(next, oneOf(DialogFeeds.IDENTITY_V, next));
        assertNotEquals(first, next);
    }

    @Test
    public void famousSayingsShowEvenWithCommasAndSpaces() throws Exception {
        // data is read back as JSON: a saying like "Stay hungry, stay foolish." must survive it.
        assertTrue(oneOf(DialogFeeds.SAYINGS, open("名人句子", "名人句子")));
    }

    @Test
    public void countdownDaysListOneLinePerDay() throws Exception {
        String[] days = open("倒数日获取", "倒数日获取").split("\n");
        assertEquals(4, days.length);
        assertTrue(days[0], days[0].matches("距离元旦还有\\d+天"));
        assertTrue(days[3], days[3].matches("距离圣诞节还有\\d+天"));
    }

    @Test
    public void bookOfAnswersAnswersTheQuestionTypedAndRefusesAnEmptyOne() throws Exception {
        ToolLauncher.openTool(home, "答案之书");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("答案之书", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        TextInputEditText input = sheet.findViewById(R.id.textInputEditText);
        TextInputLayout layout = sheet.findViewById(R.id.textInputLayout);

        sheet.findViewById(R.id.button2).performClick();
        assertEquals("输入不能为空", String.valueOf(layout.getError()));

        input.setText("能去旅行吗?");
        sheet.findViewById(R.id.button2).performClick();
        PickedPicture.await(() -> ShadowDialog.getLatestDialog() != sheet
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        String answer = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The question travels encoded (its "?" stays in the question) and the answer names it.
        assertTrue(answer, answer.startsWith("关于「能去旅行吗?」："));
    }

    @Test
    public void carriedTextsShowOneOfTheirOwn() throws Exception {
        com.galravan.tools.utils.QuoteStore store = new com.galravan.tools.utils.QuoteStore();
        assertTrue(oneOf(store.getQuotes(), open("我在人间凑数的日子", "我在人间凑数的日子")));
        assertTrue(oneOf(store.getPosts(), open("舔狗日记", "舔狗日记")));
        assertTrue(open("APK.1安装器", "温馨提示").startsWith("解决QQ/微信无法打开APK的问题"));
    }
}
