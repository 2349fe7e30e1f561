package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserV2ActivityTest {
    private static BrowserV2Activity open(String url, String title) {
        // The agreement and settings links open it from a screen.
        BrowserV2Activity.open(Robolectric.buildActivity(PrivacyActivity.class).setup().get(), url, title);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(BrowserV2Activity.class, started).setup().get();
    }

    @Test
    public void theAgreementLinkLoadsItsPageUnderItsTitle() {
        // AgreementPopup's 用户协议 link.
        BrowserV2Activity page = open("https://app.example/law.txt", "用户协议");
        WebView web = page.findViewById(R.id.web);
        assertEquals("https://app.example/law.txt", shadowOf(web).getLastLoadedUrl());
        assertEquals("用户协议", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void textThatIsNoAddressIsShownEscapedUnderTheAppName() {
        BrowserV2Activity page = open("<b>夸父</b> & co", null);
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadDataWithBaseURL();
        assertTrue(shown.data, shown.data.contains(">&lt;b&gt;夸父&lt;/b&gt; &amp; co</div>"));
        assertEquals(page.getString(R.string.app_name), ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
