package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BdsllActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    private static BdsllActivity query(String domain) {
        BdsllActivity screen = Robolectric.buildActivity(BdsllActivity.class).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(domain);
        screen.findViewById(R.id.fab).performClick();
        return screen;
    }

    @Test
    public void showsTheIndexCountOfTheDomainTyped() throws Exception {
        BdsllActivity screen = query("www.example.com");
        TextView answer = screen.findViewById(R.id.textView);
        assertTrue(SearchScreens.waitUntil(() -> answer.getText().length() > 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
        assertTrue(answer.getText().toString(), answer.getText().toString().matches("域名：www\\.example\\.com\n百度收录量：\\d+条"));
    }

    @Test
    public void anEmptyDomainIsRefusedWithoutAQuery() throws Exception {
        BdsllActivity screen = query("");
        assertEquals("请输入域名", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        // A query opens the loading dialog on the tap, before it is sent: none opened, so no answer can come.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void aRefusedQueryIsReportedAndShowsNoCard() throws Exception {
        BdsllActivity screen = query("not a domain");
        assertTrue(SearchScreens.waitUntil(() -> "查询失败，请检查域名".equals(ShareParseScreensTest.toastText())));
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
    }
}
