package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galravan.tools.R;
import com.galravan.tools.ui.popup.OpenVipPopup;
import com.galravan.tools.ui.widget.ParseWebView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 蓝奏云直链提取: a member tool whose extraction asks a non-member to sign in first. */
@RunWith(RobolectricTestRunner.class)
public class LanzouActivityTest {
    @Test
    public void refusesAnEmptyLinkAsksForASignInAndShowsTheLinkExtracted() {
        SearchScreens.openHome();
        LanzouActivity screen = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        screen.findViewById(R.id.fab).performClick();
        assertEquals("请输入蓝奏云链接", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText("https://www.lanzoui.com/iabc123");
        screen.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();

        // The parse screen's answer (request 11) fills the card; an answer without OK is ignored.
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
        screen.onActivityResult(11, Activity.RESULT_CANCELED, new Intent().putExtra("url", "https://x/cancelled"));
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
        screen.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtra("url", "https://developer.lanzoug.com/file/abc.apk"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
        assertEquals("https://developer.lanzoug.com/file/abc.apk", ((TextView) screen.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void theParseScreenLoadsItsPageForTheLinkAndKeepsOtherSitesOutOfIt() {
        LanZouParseActivity parse = Robolectric.buildActivity(LanZouParseActivity.class,
                new Intent().putExtra("url", "https://www.lanzoui.com/iabc123")).setup().get();
        ParseWebView page = parse.findViewById(R.id.webView);
        assertEquals("https://app.example/page/lanzous.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("https://www.lanzoui.com/iabc123", page.getTarget());
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(page, "https://app.example/page/help.html"));
        assertTrue(client.shouldOverrideUrlLoading(page, "https://www.lanzoui.com/iabc123"));
    }
}
