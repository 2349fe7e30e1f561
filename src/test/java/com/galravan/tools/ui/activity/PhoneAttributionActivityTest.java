package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneAttributionActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void showsTheRegionAndCarrierOfTheNumberTyped() throws Exception {
        PhoneAttributionActivity screen = SearchScreens.search(PhoneAttributionActivity.class, "13823456789");
        assertTrue(SearchScreens.waitUntil(() -> screen.findViewById(R.id.card).getVisibility() == View.VISIBLE));
        assertEquals("号码：13823456789\n归属地：广东 广州\n运营商：中国移动\n区号：020\n邮编：510000",
                ((TextView) screen.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void refusesAnEmptyOrShortNumberAndSaysWhenNoRegionIsKnown() throws Exception {
        PhoneAttributionActivity screen = SearchScreens.search(PhoneAttributionActivity.class, "");
        assertEquals("请输入手机号", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        screen = SearchScreens.search(PhoneAttributionActivity.class, "1382345");
        assertEquals("请输入正确的11位手机号", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        PhoneAttributionActivity unknown = SearchScreens.search(PhoneAttributionActivity.class, "10023456789");
        assertTrue(SearchScreens.waitUntil(() -> "未查询到该号码的归属地".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, unknown.findViewById(R.id.card).getVisibility());
    }
}
