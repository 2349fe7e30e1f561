package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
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

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IpSiteActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** Types the address, presses the button and waits (at most 2 s) for the answer card's text. */
    private static String locate(String ip) throws InterruptedException {
        IpSiteActivity screen = Robolectric.buildActivity(IpSiteActivity.class).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(ip);
        screen.findViewById(R.id.fab).performClick();
        TextView answer = screen.findViewById(R.id.textView);
        SearchScreens.waitUntil(() -> answer.getText().length() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
        return answer.getText().toString();
    }

    @Test
    public void showsWhereTheAddressTypedIs() throws Exception {
        assertEquals("8.8.8.8 中国 北京", locate("8.8.8.8"));
        assertEquals("114.114.114.114 中国 广东", locate("114.114.114.114"));
    }

    @Test
    public void anEmptyAddressIsRefusedAndABadOneGetsTheServiceAnswer() throws Exception {
        IpSiteActivity screen = Robolectric.buildActivity(IpSiteActivity.class).setup().get();
        screen.findViewById(R.id.fab).performClick();
        assertEquals("请输入IP地址", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());

        assertEquals("IP地址格式错误", locate("300.1.2.3"));
    }
}
