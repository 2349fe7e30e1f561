package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class DayNewsActivityTest {
    @Test
    public void showsTodaysDigestOneItemAParagraph() throws Exception {
        // 每日60秒早报 is a member tool: it opens from home.
        SearchScreens.openHome();
        DayNewsActivity screen = Robolectric.buildActivity(DayNewsActivity.class).setup().get();
        assertTrue(SearchScreens.waitUntil(() -> screen.news.getText().length() > 0));

        String today = LocalDate.now().toString();
        assertEquals(today, screen.date.getText().toString());
        assertEquals("【微语】" + today + "，愿你今天顺利。", screen.weiyu.getText().toString());
        assertEquals("1、" + today + " 第1条新闻\n\n2、" + today + " 第2条新闻\n\n3、" + today + " 第3条新闻\n\n",
                screen.news.getText().toString());
        assertEquals("每天60秒读懂世界", screen.title.getText().toString());
    }
}
